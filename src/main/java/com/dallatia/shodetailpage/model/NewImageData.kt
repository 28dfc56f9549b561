/*
 * Pairs a default and a webp DefaultData variant of one image, both reassignable and Serializable.
 */
package com.dallatia.shodetailpage.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewImageData(
    @SerializedName("default") var default: DefaultData,
    @SerializedName("webp") var webp: DefaultData,
) : Serializable{
}
