/*
 * Wraps a subscription status reply as a success flag, a message and a
 * PhonePeSubscriptionStatusData body under data that may be null.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhonePeSubscriptionStatusResponse(
    @Expose @SerializedName("success") val success: Boolean,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("data") val data: PhonePeSubscriptionStatusData?
)
