/*
 * Declares SubscriptionBaseView as a SubscriptionFragment subclass, adding or overriding nothing.
 */
package com.dallatia.payment.view

class SubscriptionBaseView : SubscriptionFragment()
