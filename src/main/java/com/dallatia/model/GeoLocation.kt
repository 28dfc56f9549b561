package com.dallatia.model

import com.google.gson.annotations.SerializedName

/**
 * The decoded geo token; only its currency is read.
 */
data class GeoLocation(
    @SerializedName("currency")
    val currency: String?
)
