/*
 * Gson-mapped reply to a cancellation, holding a success flag, a message and an optional data
 * payload.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because data is typed Any?, Gson fills it with generic maps, lists or primitives, not a model
 * class.
 */
data class CancelSubscriptionResponse(
    @SerializedName("success")
    @Expose
    val success: Boolean,

    @SerializedName("message")
    @Expose
    val message: String,

    @SerializedName("data")
    @Expose
    val data: Any? = null
)
