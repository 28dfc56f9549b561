/*
 * Promo payload whose "data" key carries one Data object, not a list.
 */
package com.dallatia.player.model

import com.google.gson.annotations.SerializedName

data class PromoResponse(
    @SerializedName("data")
    val data: Data

)
