/*
 * Describes one special offer on a subscription plan, read from JSON by Gson through the keys
 * named in each SerializedName annotation.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a JSON object missing any key still maps to an instance.
 */
data class NewSpecialSubscriptionDetail(
    @SerializedName("offer_day_text") val offerDayText: String? = null,
    @SerializedName("submit_button_text") val submitButtonText: String? = null,
    @SerializedName("offer_days") val offerDays: Int? = null,
    @SerializedName("offer_amount") val offerAmount: Double? = null,
    @SerializedName("android") val android: Boolean = false,
    @SerializedName("ios") val ios: Boolean = false,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("description") val description: List<SpecialDescription>? = emptyList()
)
