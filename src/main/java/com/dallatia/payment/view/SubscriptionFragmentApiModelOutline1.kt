/*
 * Declares an empty abstract class that has no members, fields or methods.
 */
package com.dallatia.payment.view

abstract class SubscriptionFragmentApiModelOutline1
