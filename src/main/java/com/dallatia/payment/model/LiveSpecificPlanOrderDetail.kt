/*
 * Gson order body that pairs LiveSpecificNotes with an amount and a currency; it is the couponless
 * counterpart of LivePlanOrderDetails.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveSpecificPlanOrderDetail {
    @SerializedName("amount")
    @Expose
    private var amount: Double? = null

    @SerializedName("notes")
    @Expose
    var notes: LiveSpecificNotes? = null

    /**
     * Defaults to INR; call setCurrency before serializing to send another currency code.
     */
    @SerializedName("currency")
    @Expose
    private var currency: String = "INR"

    fun getAmount(): Double? = amount

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }

}
