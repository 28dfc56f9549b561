package com.dallatia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One numbered line of a special offer's description.
 */
data class OfferDescription(
    @SerializedName("text")
    val text: String?
) : Serializable
