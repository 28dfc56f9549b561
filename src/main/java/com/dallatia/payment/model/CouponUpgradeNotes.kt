/*
 * Order body shaped like CouponOrderDetails but with an Int amount, so the amount has no
 * fractional part; notes, upgrade flag and INR default match.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponUpgradeNotes {
    @SerializedName("amount")
    @Expose
    private var amount: Int? = null

    @SerializedName("notes")
    @Expose
    var notes: CouponNotes? = null

    /**
     * Serialized as false unless setUpgrade(true) runs first.
     */
    @SerializedName("upgrade")
    @Expose
    private var upgrade:Boolean=false

    @SerializedName("currency")
    @Expose
    private var currency: String = "INR"

    fun setUpgrade(upgrade: Boolean) {
        this.upgrade = upgrade
    }

    /**
     * Returns null until setAmount is called.
     */
    fun getAmount(): Int? = amount

    fun setAmount(amount: Int) {
        this.amount = amount
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }

}
