/*
 * Holds one picture option read by Gson, with the JSON key "_id" filling pid.
 */
package com.dallatia.profile.model

import com.google.gson.annotations.SerializedName

data class ImageData(
    @SerializedName("_id")
    var pid: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("profile_picture")
    val profilePicture: String)
