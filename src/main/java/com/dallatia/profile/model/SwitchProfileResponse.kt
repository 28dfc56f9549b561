/*
 * Wraps the profile list read from key "data", plus an optional profileMaxLimit.
 */
package com.dallatia.profile.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SwitchProfileResponse(
    @SerializedName("data")
    val resData: ArrayList<ProfileData>,
    @SerializedName("profileMaxLimit")
    val profileMaxLimit:Int?
)
