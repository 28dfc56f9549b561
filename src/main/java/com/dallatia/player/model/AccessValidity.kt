/*
 * An access expiry that Gson parses: the play expiry time and the expiry date as raw strings, plus
 * whether it was played.
 */
package com.dallatia.player.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccessValidity(
    @SerializedName("expiry_time_play")
    val expiryTimePlay: String,
    @SerializedName("expiry_date")
    val expiryDate: String,
    @SerializedName("is_played")
    val isPlayed: Boolean,
)
