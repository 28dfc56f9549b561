/*
 * Holds one price entry: currency details, active and archived flags, base amount, discounted
 * amount and an Int discount percentage.
 */
package com.dallatia.shodetailpage.model

data class Price(
    val is_active: Boolean,
    val is_archived: Boolean,
    val _id: String,
    val currency: String,
    val currency_type: Int,
    val currency_sign: String,
    val amount: Double,
    val discounted_price: Double,
    val discounted_percentage: Int
)
