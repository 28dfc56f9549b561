/*
 * Holds five string values mapped from JSON keys by Gson, and is Serializable for Java
 * serialization.
 */
package com.dallatia.shodetailpage.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DefaultData (

    @SerializedName("tc") var tc: String,
    @SerializedName("tl") var tl: String,
    @SerializedName("tm") var tm: String,
    @SerializedName("web") var web: String,
    @SerializedName("mobile") var mobile: String

):Serializable
