/*
 * Holds one record decoded from JSON by Gson, binding each annotated property to the JSON key
 * named in its @SerializedName rather than to the Kotlin property name. The record nests further
 * records of the same type in genreList, plus the imported Data, Prices, AdMob and NewImageData
 * types, so one parse fills the whole tree.
 */
package com.dallatia.shodetailpage.model

import com.google.gson.annotations.SerializedName
import com.dallatia.model.AdMob
import com.dallatia.model.Data
import com.dallatia.model.Prices
import java.io.Serializable

/**
 * Implementing Serializable means Java serialization of an instance also writes every nested
 * value, so each nested type must be serializable too. The unannotated ads property is matched by
 * its own name, and the var properties can be changed after parsing.
 */
data class Genre(
        @SerializedName("_id")
        var genreId: String,
        @SerializedName("slug")
        val genreSlug: String,
        @SerializedName("sho_type")
        val genreShoType: Int,
        @SerializedName("guds_count")
        var genreGudsCount: Int,
        @SerializedName("age_limit")
        val genreAgeLimit: Int,
        @SerializedName("is_guds")
        var genreIsGuds: Int,
        @SerializedName("description")
        var description: String,
        @SerializedName("title_image")
        var titleImage: String,
        @SerializedName("music_by")
        val musicBy: List<String>,
        @SerializedName("duration")
        val genreDuration: String,
        @SerializedName("poster_image")
        val genrePosterImage: String,
        @SerializedName("thumbnail_image")
        val genreThumbnailImage: String,
        @SerializedName("genre")
        val genreList: List<Genre>,
        @SerializedName("directed_by")
        val directedBy: List<String>,
        @SerializedName("video_url")
        val genreVideoUrl: String,
        @SerializedName("title")
        val genreTitle: String,
        @SerializedName("meta_types")
        val metaTypes: Data,
        @SerializedName("status")
        var status: Int,
        @SerializedName("scheduled")
        var scheduled: Boolean,
        @SerializedName("video_thumbnail")
        val videoThumbnailImage: String,
        @SerializedName("new_thumbnail_images")
        val newThumbnailImages: NewImageData,
        @SerializedName("monetization")
        val monetization: Int,
        @SerializedName("prices")
        val prices: List<Prices>,
        var ads: List<AdMob>): Serializable
