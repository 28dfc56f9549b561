/*
 * Gson-mapped, Serializable episode record; the "season_id" key must hold a full SeasonDetail
 * object, not a bare id.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfflineDownloadEpisode(
    @SerializedName("_id")
    val episodeId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("season_id")
    val seasonId: SeasonDetail
) : Serializable
