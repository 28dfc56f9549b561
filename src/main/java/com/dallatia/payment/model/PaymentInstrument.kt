/*
 * Gson model for a payment instrument where only type is non-null; the nullable account fields
 * stay null when their keys are absent.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentInstrument(
    @SerializedName("type")
    @Expose
    val type: String,
    @SerializedName("maskedAccountNumber")
    @Expose
    val maskedAccountNumber: String?,
    @SerializedName("ifsc")
    @Expose
    val ifsc: String?,
    @SerializedName("accountHolderName")
    @Expose
    val accountHolderName: String?,
    @SerializedName("accountType")
    @Expose
    val accountType: String?
)
