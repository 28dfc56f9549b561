package com.dallatia.profile.model

import com.google.gson.annotations.SerializedName

/**
 * The profile list reply; the profiles and the limit sit under "response".
 */
data class MultiProfileResponse(
    @SerializedName("response")
    val response: SwitchProfileResponse
)
