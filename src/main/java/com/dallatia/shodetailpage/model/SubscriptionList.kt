/*
 * Groups the list of available plans with the user's own subscription and a title.
 */
package com.dallatia.shodetailpage.model

data class SubscriptionList(
    val subscriptions: ArrayList<SubscriptionDetailList>,
    val user_subscription: UserSubscription,
    val title: String
)
