/*
 * Gson-mapped wrapper for an order-status reply, with a success flag, a message and optional
 * status data.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because data is nullable, a reply can carry a success flag and message with no details.
 */
data class PhonePeOrderStatusResponse(
    @SerializedName("success")
    @Expose
    val success: Boolean,

    @SerializedName("message")
    @Expose
    val message: String,

    @SerializedName("data")
    @Expose
    val data: PhonePeOrderStatusData?
)
