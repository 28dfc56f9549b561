/*
 * Maps a PIN check reply: an error flag, a message, status text, a numeric statusCode and a
 * PinVerifyList payload read from the key "response".
 */
package com.dallatia.profile.model

import com.google.gson.annotations.SerializedName

data class VerifyPinResponse(
    @SerializedName("error")
    val error: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("response")
    val response: PinVerifyList,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusCode")
    val statusCode: Int
)
