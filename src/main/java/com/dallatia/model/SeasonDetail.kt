/*
 * Pairs a season id, read from _id, with its title.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SeasonDetail(
    @SerializedName("_id") val pid: String,
    val title: String
) : Serializable
