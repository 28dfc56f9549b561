/*
 * Gson-mapped status details for one merchant order, pairing an optional local transaction with
 * optional PhonePe status info and a statusMatches flag.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check localTransaction and phonePeStatus, since either may be absent while
 * merchantOrderId and statusMatches are always declared non-null.
 */
data class PhonePeOrderStatusData(
    @SerializedName("merchantOrderId")
    @Expose
    val merchantOrderId: String,

    @SerializedName("localTransaction")
    @Expose
    val localTransaction: LocalTransaction?,

    @SerializedName("phonePeStatus")
    @Expose
    val phonePeStatus: PhonePeStatusInfo?,

    @SerializedName("statusMatches")
    @Expose
    val statusMatches: Boolean
)
