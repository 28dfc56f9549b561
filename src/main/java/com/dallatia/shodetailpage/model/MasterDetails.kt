/*
 * Describes one show's master record, mapping snake_case JSON keys such as sho_id and poster_image
 * onto m- and md-prefixed properties through Gson's SerializedName. Every property is read-only.
 */
package com.dallatia.shodetailpage.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implementing Serializable lets Java serialization write the whole record.
 */
data class MasterDetails (
    @SerializedName("title") val mTitle: String,
    @SerializedName("_id") val mdId: String,
    @SerializedName("poster_image") val mdPosterImage: String,
    @SerializedName("sho_id") val mdShoId: String,
    @SerializedName("sho_type") val mdShoType:Int,
    @SerializedName("slug") val mSlug:String,
    @SerializedName("studio_id") val mdStudioId:String,
    @SerializedName("thumbnail_image") val mdThumbnailImage: String,
    ):Serializable
