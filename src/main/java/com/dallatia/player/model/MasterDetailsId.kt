package com.dallatia.player.model

import com.dallatia.shodetailpage.model.NewImageData
import com.google.gson.annotations.SerializedName

/**
 * The title a promo belongs to.
 */
data class MasterDetailsId(
    @SerializedName("_id")
    val _id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("poster_image")
    val posterImage: String?,
    @SerializedName("studio_id")
    val studioId: String?,
    @SerializedName("ads_url")
    val adsUrl: String?,
    @SerializedName("new_thumbnail_images")
    val newThumbnailImages: NewImageData?
)
