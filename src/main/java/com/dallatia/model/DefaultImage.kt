package com.dallatia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An image set of which only the default path is read.
 */
data class DefaultImage(
    @SerializedName("default")
    val defaultImage: String?
) : Serializable
