/*
 * Maps a season's JSON _id and title; seasonId is reassignable while the title stays fixed.
 */
package com.dallatia.shodetailpage.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SeasonId(
    @SerializedName("_id") var seasonId: String,
    @SerializedName("title") val seasonTitle: String,
) : Serializable {
}
