/*
 * Gson model for a payment rail: type is non-null, while utr, vpa and umn are nullable and stay
 * null when absent.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentRail(
    @SerializedName("type")
    @Expose
    val type: String,
    @SerializedName("utr")
    @Expose
    val utr: String?,
    @SerializedName("vpa")
    @Expose
    val vpa: String?,
    @SerializedName("umn")
    @Expose
    val umn: String?
)
