/*
 * Wraps a nullable ad URL read from the ad_url key; Serializable.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdMobData(
    @SerializedName("ad_url")
    val adUrl: String?
) : Serializable
