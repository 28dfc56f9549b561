/*
 * Holds one price entry that Gson fills from JSON, mapping each snake_case key such as is_archived
 * or discounted_price to a Kotlin property.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName

/**
 * A data class, so two prices with equal fields compare equal; unlike Prices it is not
 * Serializable.
 */
data class Price(
    //********** PricesRelatedData
    @SerializedName("is_active" ) val isActive           : Boolean,
    @SerializedName("is_archived" ) val isArchived         : Boolean,
    @SerializedName("_id"                  ) val id                 : String,
    @SerializedName("currency"             ) val currency           : String,
    @SerializedName("currency_type") val currencyType: Int,
    @SerializedName("currency_sign"           ) val currencySign             : String,
    @SerializedName("amount"               ) val amount             : Double,
    @SerializedName("discounted_price"     ) val discountedPrice    : Double,
    @SerializedName("discounted_percentage") val discountedPercentage: Double,
    )
