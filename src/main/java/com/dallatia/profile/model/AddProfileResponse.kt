/*
 * Holds the server's reply to adding a profile, with Gson mapping each JSON key to a field and
 * response carrying a ProfileData.
 */
package com.dallatia.profile.model

import com.google.gson.annotations.SerializedName

data class AddProfileResponse(
    @SerializedName("error")
    val error: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("response")
    val response: ProfileData,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusCode")
    val statusCode: Int
)
