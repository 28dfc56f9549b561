package com.dallatia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One genre tab: id, title and slug (slug "0" is the local "All" tab).
 */
data class GenreData(
    @SerializedName("_id")
    val genreDataId: String,
    @SerializedName("title")
    val genreDataTitle: String,
    @SerializedName("slug")
    val genreDataSlug: String,
    @SerializedName("image")
    val genreDataImage: String
) : Serializable
