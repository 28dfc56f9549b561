package com.dallatia.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads the keys "_id", "feel", "feel_count", "feel_arrangement" and "mapper" into these
 * fields. Serializable because Data, which holds a list of these, is.
 */
data class Feelers(
        @SerializedName("_id")
        val _id: String,
        @SerializedName("feel")
        val feel: Int,
        @SerializedName("feel_count")
        val feelCount: Int,
        @SerializedName("feel_arrangement")
        val feelArrangement: Int,
        @SerializedName("mapper")
        val mapper: List<Int>
) : Serializable
