/*
 * Holds one video item's fields as Gson reads them from JSON. Snake_case keys such as "video_url"
 * and "hls_playlist_url" map through @SerializedName, while unannotated properties like
 * description, title and viewCount must match their JSON keys exactly. Nested objects go into
 * NextEpisode, MasterDetailsId, StudioDetails, AccessValidity and NewImageData.
 */
package com.dallatia.player.model

import com.google.gson.annotations.SerializedName
import com.dallatia.model.StudioDetails
import com.dallatia.shodetailpage.model.NewImageData

/**
 * Unless an instance creator is registered, Gson fills this class without calling its constructor,
 * so a missing key leaves even a non-null property such as hlsUrl null at runtime. Durations stay
 * strings.
 */
data class Data(
        @SerializedName("_id")
        val id: String,
        val description: String,
        val slug: String,
        val thumbnailImage: String,
        val title: String,
        @SerializedName("video_url")
        val videoUrl: String,
        @SerializedName("season_id")
        val season_id: String,
        @SerializedName("hls_playlist_url")
        val hlsUrl: String,
        @SerializedName("is_transcoded")
        val istranscoded: Boolean?,
        @SerializedName("video_duration")
        val videoDuration: String,

        val nextEpisode: NextEpisode?,
        @SerializedName("is_allow")
        val isAllow: Boolean?,
        @SerializedName("watched_duration")
        val watchedDuration: String,
        @SerializedName("is_geo_restricted")
        val isGeoRestricted: Boolean,
        @SerializedName("master_details_id")
        val masterDetailsId: MasterDetailsId?,
        @SerializedName("studio_details")
        val studioDetails: StudioDetails,
        val viewCount: Int,
        @SerializedName("feelers_count")
        val feelersCount: Int,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("updated_at")
        val updatedAt: String,
        @SerializedName("__v")
        val v: Int,
        @SerializedName("is_rating")
        val isRating: Boolean,
        @SerializedName("access_validity")
        val  accessValidity: AccessValidity,
        @SerializedName("is_guds")
        val isGuds: Int,
        @SerializedName("new_thumbnail_images")
        val newThumbnailImages: NewImageData
)
