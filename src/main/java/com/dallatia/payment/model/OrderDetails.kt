/*
 * Order request body of amount, currency, notes and upgrade flag that Gson writes under the
 * @SerializedName keys.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderDetails{
    @Expose
    @SerializedName("amount")
    var amount: Double? = null
        /**
         * The private setter means amount changes only through setAmount, which takes a non-null
         * Double, so once set it cannot go back to null.
         */
        private set

    @Expose
    @SerializedName("currency")
    var currency: String = "INR"

    @Expose
    @SerializedName("notes")
    var notes: Notes? = null

    @Expose
    @SerializedName("upgrade")
    var upgrade: Boolean = false

    fun setAmount(amount: Double) {
        this.amount = amount
    }
}
