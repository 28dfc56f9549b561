package com.dallatia.payment.properties

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body of the Stripe pay-per-view and donation orders.
 */
data class PaperViewPaymentProperties(
    @SerializedName("amount")
    @Expose
    val amount: Int?,
    @SerializedName("currency")
    @Expose
    val currency: String,
    @SerializedName("video_id")
    @Expose
    val pid: String?,
    @SerializedName("type")
    @Expose
    val type: String,
    @SerializedName("sho_type")
    @Expose
    val shoType: Int?
)
