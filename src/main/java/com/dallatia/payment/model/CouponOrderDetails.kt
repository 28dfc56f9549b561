/*
 * Gson order body for a coupon, with amount, notes, an upgrade flag and currency; most fields are
 * private, so they are changed through setters.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponOrderDetails {
    /**
     * Stays null until setAmount runs, and Gson's default settings leave null fields out of the
     * JSON.
     */
    @SerializedName("amount")
    @Expose
    private var amount: Double? = null

    @SerializedName("notes")
    @Expose
    var notes: CouponNotes? = null

    @SerializedName("upgrade")
    @Expose
    private var upgrade:Boolean=false

    @SerializedName("currency")
    @Expose
    private var currency: String = "INR"

    fun setUpgrade(upgrade: Boolean) {
        this.upgrade = upgrade
    }

    fun getAmount(): Double? = amount

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }

}
