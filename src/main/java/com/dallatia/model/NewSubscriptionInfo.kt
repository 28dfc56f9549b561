/*
 * Describes a subscription plan read from JSON by Gson, with a localized name and description, a
 * price list and any special offers held as NewSpecialSubscriptionDetail entries.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName

/**
 * Keys map through SerializedName, so Kotlin names differ from the JSON ones, as _id becomes id
 * and __v becomes version; specialSubscription and specialSubscriptionDetails are separate fields,
 * and nothing here ties one to the other.
 */
data class NewSubscriptionInfo(
    @SerializedName("_id") val id: String,
    @SerializedName("device_limit") val deviceLimit: Int,
    @SerializedName("is_superadmin") val isSuperadmin: Boolean,
    @SerializedName("category") val category: Int,
    @SerializedName("status") val status: Boolean,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("is_archived") val isArchived: Boolean,
    @SerializedName("name") val name: LocalizedText? = null,
    @SerializedName("description") val description: LocalizedText? = null,
    @SerializedName("days") val days: Int,
    @SerializedName("in_app_purchase_id") val inAppPurchaseId: String? = null,
    @SerializedName("prices") val prices: List<Price>? = emptyList(),
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("rank") val rank: String? = null,
    @SerializedName("creator_id") val creatorId: String? = null,
    @SerializedName("updator_id") val updatorId: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("__v") val version: Int? = null,
    @SerializedName("special_subscription") val specialSubscription: Boolean = false,
    @SerializedName("special_subscription_details") val specialSubscriptionDetails: List<NewSpecialSubscriptionDetail>? = emptyList()
)
