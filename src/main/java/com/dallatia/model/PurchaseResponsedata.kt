/*
 * Describes a purchasable item read from JSON by Gson: its flags, description and days, a list of
 * Prices, and a page of Data entries with paging fields. It implements Serializable, so
 * serializing it also needs every element of prices and data to be serializable.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PurchaseResponsedata(
    @SerializedName("_id") var pid: String,
    @SerializedName("status"                 ) val status               : Any,
    @SerializedName("is_active"    ) val isActive              : Boolean,
    @SerializedName("is_archieved" ) val isArchieved           : Boolean,
    @SerializedName("banner_img") var bannerImg: String? = null,
    @SerializedName("name"  ) val name                 : String?,
    @SerializedName("description"            ) val description          : String,
    @SerializedName("days"                   ) val days                 : Int,
    @SerializedName("prices"                 ) val prices               : List<Prices>,
    @SerializedName("studio_id"              ) val studioId             : String,
    @SerializedName("rank"                   ) val rank                 : String?,
    @SerializedName("created_at"             ) val createdAt            : String,
    @SerializedName("is_purchased"           ) var isPurchased          : Boolean,
    @SerializedName("studio_slug"            ) val studioSlug           : String,
    @SerializedName("studio_name"            ) val studioName           : String,
    @SerializedName("data") var data: MutableList<Data>,
    @SerializedName("totalPages") var totalPages: Int?,
    @SerializedName("total") var total: Int?,
    @SerializedName("currentPage") val currentPage: Int,
    @SerializedName("next") var next: String,
    @SerializedName("payment_type") val paymentType: Int
    ) : Serializable {

}
