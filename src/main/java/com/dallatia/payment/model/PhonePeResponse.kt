/*
 * Holds three non-null strings that Gson maps from the orderId, state and intentUrl JSON keys.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhonePeResponse(
    @Expose
    @SerializedName("orderId") val orderId: String,

    @Expose
    @SerializedName("state") val state: String,

    @Expose
    @SerializedName("intentUrl") val intentUrl: String
)
