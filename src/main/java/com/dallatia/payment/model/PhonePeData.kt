/*
 * Gson-mapped data block of a PhonePe order reply, holding order, subscription and transaction
 * ids, a payment URL, a nested PhonePeResponse and SubscriptionDetails.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null in Kotlin, but Gson does not enforce that, so an absent key can still
 * leave one null.
 */
data class PhonePeData(
    @SerializedName("merchantOrderId")
    @Expose
    val merchantOrderId: String,

    @SerializedName("merchantSubscriptionId")
    @Expose
    val merchantSubscriptionId: String,

    @SerializedName("transactionId")
    @Expose
    val transactionId: String,

    @SerializedName("phonepeResponse")
    @Expose
    val phonepeResponse: PhonePeResponse,

    @SerializedName("paymentUrl")
    @Expose
    val paymentUrl: String,

    @SerializedName("subscription")
    @Expose
    val subscription: SubscriptionDetails
)
