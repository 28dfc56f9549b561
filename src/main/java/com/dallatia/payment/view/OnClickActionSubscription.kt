/*
 * Declares a click callback that receives a subscription, the user's subscription and a position.
 */
package com.dallatia.payment.view

import com.dallatia.model.Subscription

interface OnClickActionSubscription {
    fun onClicked(data: Subscription, userSubscription: Subscription, position:Int)
}
