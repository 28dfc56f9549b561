/*
 * Wraps one SubscriptionList as the only field of this response type.
 */
package com.dallatia.shodetailpage.model

data class SubscriptionListResponse(
    val subscriptionList: SubscriptionList
)
