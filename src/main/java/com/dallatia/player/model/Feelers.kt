package com.dallatia.player.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the keys "_id", "feel" and "feel_count" into these fields.
 */
data class Feelers(
        @SerializedName("_id")
        val _id: String,
        @SerializedName("feel")
        val feel: Int,
        @SerializedName("feel_count")
        val feelCount: Int
)
