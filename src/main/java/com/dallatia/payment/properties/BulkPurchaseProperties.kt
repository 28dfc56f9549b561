package com.dallatia.payment.properties

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body of the Stripe order for a bulk purchase.
 */
data class BulkPurchaseProperties(
    @SerializedName("amount")
    @Expose
    val amount: Int,
    @SerializedName("currency")
    @Expose
    val currency: String,
    @SerializedName("type")
    @Expose
    val type: String,
    @SerializedName("video_id")
    @Expose
    val videoId: String?
)
