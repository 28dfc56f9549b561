/*
 * Subscription status payload: status and merchant subscription id are required, subscriptionId is
 * nullable, and details is typed Any, so its JSON shape is left open.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhonePeSubscriptionStatusData(
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("merchantSubscriptionId") val merchantSubscriptionId: String,
    @Expose @SerializedName("subscriptionId") val subscriptionId: String?,
    @Expose @SerializedName("details") val details: Any?
)
