package com.dallatia.payment.properties

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body of the Stripe subscription order.
 */
data class SubscriptionPaymentProperties(
    @SerializedName("amount")
    @Expose
    val amount: Double,
    @SerializedName("currency")
    @Expose
    val currency: String,
    @SerializedName("type")
    @Expose
    val type: String,
    @SerializedName("subscription_id")
    @Expose
    val subscriptionId: String,
    @SerializedName("video_id")
    @Expose
    val videoId: String?,
    @SerializedName("coupon_text")
    @Expose
    val couponText: String
)
