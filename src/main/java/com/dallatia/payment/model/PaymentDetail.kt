/*
 * Gson model of one payment record, with optional nested instrument and rail objects read from
 * keys of the same names.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson skips Kotlin null checks, so a missing key can still leave state or transactionId null.
 */
data class PaymentDetail(
    @SerializedName("transactionId")
    @Expose
    val transactionId: String,
    @SerializedName("paymentMode")
    @Expose
    val paymentMode: String?,
    @SerializedName("timestamp")
    @Expose
    val timestamp: Long,
    @SerializedName("amount")
    @Expose
    val amount: Int,
    @SerializedName("state")
    @Expose
    val state: String,
    @SerializedName("instrument")
    @Expose
    val instrument: PaymentInstrument?,
    @SerializedName("rail")
    @Expose
    val rail: PaymentRail?
)
