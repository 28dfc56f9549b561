/*
 * Pairs an Order under the JSON key data with a customerid string.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName(
        "data"
    ) val data: Order,
    @SerializedName("customerid") val customerid: String
)
