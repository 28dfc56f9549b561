/*
 * An access period that Gson fills from the JSON keys _id, days, hrs and value. @Keep keeps the
 * class when code is shrunk.
 */
package com.dallatia.player.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccessPeriod(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("days")
    val days: Int,
    @SerializedName("hrs")
    val hrs: Int,
    @SerializedName("value")
    val value: String
)
