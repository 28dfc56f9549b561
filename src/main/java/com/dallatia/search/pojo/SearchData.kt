/*
 * Describes one search item for Gson. SerializedName maps the snake_case JSON keys onto these
 * properties, and shoseries and studio hold nested SearchData lists.
 */
package com.dallatia.search.pojo

import com.google.gson.annotations.SerializedName
import com.dallatia.shodetailpage.model.NewImageData

/**
 * The holders show title, falling back to name when title is empty, and load image as the row
 * picture.
 */
data class SearchData(
    val id: String,
    val name: String,
    val slug: String,
    @SerializedName("audio_id")
    val audioID: String,
    @SerializedName("studio_id")
    val studioID: String,
    @SerializedName("sho_type")
    val shoType: Int,
    val title: String,
    @SerializedName("thumbnail_image")
    val thumbnailImage: String,
    @SerializedName("profile_picture")
    val profilePicture: String,
    @SerializedName("artist_name")
    val artistName: String,
    @SerializedName("audio_url")
    val audioUrl: String,
    val image: String,
    val shoseries: List<SearchData>,
    val studio: List<SearchData>,
    @SerializedName("new_thumbnail_images")
    val newThumbnailImages: NewImageData
)
