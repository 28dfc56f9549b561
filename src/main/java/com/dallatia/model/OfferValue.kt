/*
 * Gson-mapped, Serializable price value whose amount is an integer, so fractional prices cannot be
 * held.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferValue(
    @SerializedName("_id") var pid: String,
    @SerializedName("currency") var currency: String,
    @SerializedName("currency_type") var currencyType: Int,
    @SerializedName("amount") var amount: Int
) : Serializable{

}
