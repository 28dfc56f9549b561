/*
 * Gson-mapped ad settings with a nullable duration text and nullable nested AdMobData,
 * Serializable.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdMob(
    @SerializedName("ad_duration")
    val adDuration: String?,
    @SerializedName("ad_id")
    val adId: AdMobData?
) : Serializable
