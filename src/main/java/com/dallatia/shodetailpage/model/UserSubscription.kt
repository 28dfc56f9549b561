/*
 * Holds a subscribed flag, the active subscription and a balance amount.
 */
package com.dallatia.shodetailpage.model

data class UserSubscription(
    val is_user_subscribed: Boolean,
    val active_subscription: ActiveSubscription,
    val balance_amount: Double
)
