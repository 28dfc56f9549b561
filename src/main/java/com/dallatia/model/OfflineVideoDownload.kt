/*
 * Gson-mapped model of one downloadable video variant.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName

data class OfflineVideoDownload(
    @SerializedName("_id")
    val id: String,
    @SerializedName("resolution")
    val resolution: String?="",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("video_url")
    val videoUrl: String?=null,
    @SerializedName("size")
    val size: Long=0,
    @SerializedName("bitrate")
    val bitrate:Long=0
)
