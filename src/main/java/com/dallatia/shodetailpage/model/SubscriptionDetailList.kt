/*
 * Describes one subscription plan, stored as an element of SubscriptionList.subscriptions. Its
 * properties keep snake_case names such as device_limit and in_app_purchase_id, whereas StarsLead
 * maps such keys through SerializedName. Like SubscriptionData, it carries days together with
 * prices.
 */
package com.dallatia.shodetailpage.model

data class SubscriptionDetailList(
    val _id: String,
    val device_limit: Int,
    val is_superadmin: Boolean,
    val category: Int,
    val status: Boolean,
    val is_active: Boolean,
    val is_archived: Boolean,
    val name: String,
    val description: String,
    val days: Int,
    val in_app_purchase_id: String,
    val prices: Price,
    val slug: String,
    val rank: String,
    val creator_id: String,
    val updator_id: String,
    val created_at: String,
    val updated_at: String,
    val is_default: Boolean,
    val subscription_type: Int
)
