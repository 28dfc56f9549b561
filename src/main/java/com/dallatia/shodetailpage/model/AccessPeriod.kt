/*
 * Holds one access period parsed by Gson, binding each property to its JSON key through
 * @SerializedName.
 */
package com.dallatia.shodetailpage.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All values are strings except isPlayed, and Serializable allows Java object serialization.
 */
data class AccessPeriod (

    @SerializedName("days") var days: String,
    @SerializedName("hrs") var hrs: String,
    @SerializedName("value") var value: String,
    @SerializedName("expiry_date") var expiryDate: String,
    @SerializedName("expiry_time_play") var expiryTimePlay: String,
    @SerializedName("is_played") var isPlayed: Boolean,

    ):Serializable
