package com.dallatia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A friend who rated or commented: the name and picture shown beside the rating.
 */
data class FriendsRatingList(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("profile_picture")
    val profilePicture: String
) : Serializable
