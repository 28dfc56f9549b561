/*
 * Models a Gson-read order reply with identifiers, a state string, an integer amount, an optional
 * flow object and an optional detail list.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only paymentFlow and paymentDetails are declared nullable, though Gson can still leave the
 * non-null properties null when their keys are absent.
 */
data class PhonePeRawResponse(
    @Expose
    @SerializedName("merchantId") val merchantId: String,

    @Expose
    @SerializedName("merchantOrderId") val merchantOrderId: String,

    @Expose
    @SerializedName("orderId") val orderId: String,

    @Expose
    @SerializedName("state") val state: String,

    @Expose
    @SerializedName("amount") val amount: Int,

    @Expose
    @SerializedName("paymentFlow") val paymentFlow: PaymentFlow?,

    @Expose
    @SerializedName("paymentDetails") val paymentDetails: List<PaymentDetail>?
)
