/*
 * Gson order body that pairs an amount and a currency with CouponSpecificNotes for a coupon order
 * bound to one plan; unlike CouponOrderDetails, it has no upgrade flag.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponSpecificPlanOrderDetail {
    @SerializedName("amount")
    @Expose
    private var amount: Double? = null

    @SerializedName("notes")
    @Expose
    var notes: CouponSpecificNotes? = null

    /**
     * Sent as INR unless setCurrency changes it before serialization.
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
