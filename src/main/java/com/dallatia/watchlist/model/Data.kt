/*
 * Holds one watchlist entry as Gson builds it from JSON. Each SerializedName maps a snake_case key
 * onto a wl-prefixed property, and monetization, which has none, is read from the key of the same
 * name.
 */
package com.dallatia.watchlist.model

import com.google.gson.annotations.SerializedName
import com.dallatia.model.Prices
import com.dallatia.shodetailpage.model.NewImageData

/**
 * Both id and _id are read, into wlId and wlMasterDetailsId. wlIsArchived is typed Any, so Gson
 * stores whatever JSON type arrives, such as a Double for a number or a Boolean.
 */
data class Data(
    @SerializedName("age_limit")
    val wlAgeLimit: Int,
    @SerializedName("created_at")
    val wlCreatedAt: String,
    @SerializedName("id")
    val wlId: String,
    @SerializedName("is_active")
    val wlIsActive: Int,
    @SerializedName("is_archived")
    val wlIsArchived: Any,
    @SerializedName("_id")
    val wlMasterDetailsId: String,
    @SerializedName("published_at")
    val wlPublishedAt: String,
    @SerializedName("sho_type")
    val wlShoType: Int,
    @SerializedName("slug")
    val wlSlug: String,
    @SerializedName("studio_id")
    val wlStudioId: String,
    @SerializedName("thumbnail_image")
    val wlThumbnailImage: String,
    @SerializedName("title")
    val wlTitle: String,
    @SerializedName("updated_at")
    val wlUpdatedAt: String,
    @SerializedName("user_id")
    val wlUserId: String,
    val monetization: Int,
    @SerializedName("prices")
    val prices: MutableList<Prices>,
    @SerializedName("video_duration")
    val wlVideoDuration: String,
    @SerializedName("new_thumbnail_images")
    val newThumbnailImages: NewImageData
)
