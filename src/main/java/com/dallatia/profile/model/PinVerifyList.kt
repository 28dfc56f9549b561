package com.dallatia.profile.model

import com.google.gson.annotations.SerializedName

/**
 * Payload of the PIN check; the profile under "data" carries pinVerified.
 */
data class PinVerifyList(
    @SerializedName("data")
    val resData: ProfileData
)
