/*
 * Gson fills these fields from the JSON keys named in SerializedName. The id is typed Any so it
 * accepts a number or a string, and isFollowed is the only mutable field, kept as an Int.
 */
package com.dallatia.home.model

import com.google.gson.annotations.SerializedName

data class KnownStudioData(

    @SerializedName("id")
    val knownStudioId: Any,
    @SerializedName("name")
    val knownStudioName: String,
    @SerializedName("follow_count")
    val followCount: Int,
    @SerializedName("profile_picture")
    val profilePicture: String,
    @SerializedName("slug")
    val knownStudioSlug: String,
    @SerializedName("is_followed")
    var isFollowed:Int
)
