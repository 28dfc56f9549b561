/*
 * Gson order body for a plan with a coupon, holding LiveCouponSpecificNotes along with an amount
 * and a currency.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LivePlanOrderDetails {
    @SerializedName("amount")
    @Expose
    private var amount: Double? = null

    @SerializedName("notes")
    @Expose
    var notes: LiveCouponSpecificNotes? = null

    @SerializedName("currency")
    @Expose
    private var currency: String = "INR"

    /**
     * Returns null until setAmount is called, because amount starts unset.
     */
    fun getAmount(): Double? = amount

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }

}
