/*
 * Carries a media item that Gson reads from JSON, mapping underscored keys to properties and
 * nesting subtitle and episode lists.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.SerializedName
import com.dallatia.home.model.PrivateEpisodeResponse
import com.dallatia.model.SubtitleList
import java.io.Serializable

/**
 * Implements Serializable; videoDuration is the only non-null property, the others are nullable,
 * and all are mutable.
 */
data class Media (
    @SerializedName("_id")
    var id:String?,
    @SerializedName("slug")
    var slug:String?,
    @SerializedName("title")
    var title:String?,
    @SerializedName("studio_id")
    var studioId:String?,
    @SerializedName("subtitles")
    var subtitles:List<SubtitleList>?,
    @SerializedName("video_duration")
    var videoDuration:String,

    @SerializedName("episodes_slug")
    var episodeSlug: List<PrivateEpisodeResponse>?,

):Serializable
