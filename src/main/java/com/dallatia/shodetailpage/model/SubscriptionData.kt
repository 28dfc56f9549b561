/*
 * Pairs a number of days with the Price that goes with it.
 */
package com.dallatia.shodetailpage.model

data class SubscriptionData(
    val days: Int,
    val prices: Price
)
