/*
 * Holds one price entry with coin and balance fields, read from JSON by Gson, and is Serializable
 * so a PurchaseResponsedata holding a list of these can be serialized.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A plain class, so equality is by identity; note balance_amount is an Int while amount and
 * balance_coin are Double.
 */
class Prices(
    @SerializedName("_id"                  ) val id                 : String,
    @SerializedName("currency"             ) val currency           : String,
    @SerializedName("balance_coin"             ) val balanceCoin            : Double,
    @SerializedName("currency_type") val currencyType: Int,
    @SerializedName("balance_amount"             ) val balanceAmount            : Int,
    @SerializedName("amount"               ) val amount             : Double,
    @SerializedName("coin_value"           ) val coinValue          : Double,
    @SerializedName("discounted_price"     ) val discountedPrice    : Double,
    @SerializedName("discounted_percentage") val discountedPercentage: Double,
    ) : Serializable
