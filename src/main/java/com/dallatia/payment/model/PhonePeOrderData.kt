/*
 * Gson-mapped payload of three strings: a UPI id, a subscription id and a target app.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only subscriptionId is renamed, to the snake_case key subscription_id; the other keys match
 * their property names.
 */
data class PhonePeOrderData(
    @SerializedName("upiId")
    @Expose
    val upiId: String,
    @SerializedName("subscription_id")
    @Expose
    val subscriptionId: String,
    @SerializedName("targetApp")
    @Expose
    val targetApp: String,
)
