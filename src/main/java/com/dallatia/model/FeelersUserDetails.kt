package com.dallatia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user behind a feeler: name and picture.
 */
data class FeelersUserDetails(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("profile_picture")
    val profilePicture: String
) : Serializable
