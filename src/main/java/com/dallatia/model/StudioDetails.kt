/*
 * Maps one studio record from JSON and is Serializable; the follow and publish states arrive as
 * Int values, not Booleans.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only the id and follow state are var, so they can be changed on an existing instance; every
 * other field is fixed once parsed.
 */
data class StudioDetails(

    @SerializedName(value = "id")
    var sdId: String,

    @SerializedName(value = "is_followed")
    var sdIsFollowed: Int,

    @SerializedName(value = "follow_count")
    val sdFollowCount: Int,

    @SerializedName(value = "is_published")
    val sdIsPublished: Int,

    @SerializedName(value = "name")
    val sdName: String,

    @SerializedName(value = "profile_picture")
    val sdProfilePicture: String,

    @SerializedName(value = "slug")
    val sdSlug: String

): Serializable
