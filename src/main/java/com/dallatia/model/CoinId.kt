/*
 * A currency record with id, currency and sign, mapped from the _id and currency_sign keys;
 * Serializable.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CoinId(
        @SerializedName("_id")
        val id: String,
        val currency: String,
        @SerializedName("currency_sign")
        val currencySignature: String
) : Serializable
