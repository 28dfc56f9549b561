package com.dallatia.profile.model

import com.google.gson.annotations.SerializedName

/**
 * The default profile images reply; the images sit under "response".
 */
data class MultiProfileImageResponse(
    @SerializedName("error")
    val error: Boolean,
    @SerializedName("response")
    val response: ArrayList<ImageData>
)
