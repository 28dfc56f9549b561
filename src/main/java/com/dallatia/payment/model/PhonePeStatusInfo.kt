/*
 * Carries a PhonePe payment status, mapped to JSON keys through SerializedName. Order id, status,
 * amount and currency are non-null, while code, message, transaction id, payment details and the
 * nested PhonePeRawResponse are nullable.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhonePeStatusInfo(
    @Expose @SerializedName("success") val success: Boolean,
    @Expose @SerializedName("code") val code: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("transactionId") val transactionId: String?,
    @Expose @SerializedName("merchantOrderId") val merchantOrderId: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("amount") val amount: Int,
    @Expose @SerializedName("currency") val currency: String,
    @Expose @SerializedName("paymentMethod") val paymentMethod: String?,
    @Expose @SerializedName("paymentDateTime") val paymentDateTime: String?,
    @Expose @SerializedName("rawResponse") val rawResponse: PhonePeRawResponse?
)
