/*
 * Holds one episode record that Gson builds from JSON. Each property is bound to its snake_case
 * key through SerializedName, so renaming a Kotlin property leaves the JSON format unchanged.
 */
package com.dallatia.player.model

import com.google.gson.annotations.SerializedName
import com.dallatia.shodetailpage.model.NewImageData

/**
 * The _id property keeps the raw key name. newThumbnailImages nests a NewImageData object beside
 * the plain thumbnailImage string.
 */
data class NextEpisode (

  @SerializedName("_id"               ) val _id              : String,
  @SerializedName("view_count"        ) val viewCount        : Int,
  @SerializedName("title"             ) val title            : String,
  @SerializedName("season_id"         ) val seasonId         : String,
  @SerializedName("master_details_id" ) val masterDetailsId  : String,
  @SerializedName("slug"              ) val slug             : String,
  @SerializedName("created_at"        ) val createdAt        : String,
  @SerializedName("video_url"         ) val videoUrl         : String,
  @SerializedName("thumbnail_image"   ) val thumbnailImage   : String,
  @SerializedName("new_thumbnail_images") val newThumbnailImages: NewImageData

)
