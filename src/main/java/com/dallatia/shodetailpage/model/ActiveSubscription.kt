/*
 * Holds an active subscription record with price, currency, dates and nested SubscriptionData;
 * only subscription_from may be null.
 */
package com.dallatia.shodetailpage.model

data class ActiveSubscription(
    val _id: String,
    val subscription_from: String?,
    val category: Int,
    val auto_renewal: Boolean,
    val user_id: String,
    val subscription_id: String,
    val name: String,
    val subscription_data: SubscriptionData,
    val currency: String,
    val currency_type: Int,
    val price: Double,
    val payment_id: String,
    val start_date: String,
    val end_date: String,
    val created_at: String,
    val updated_at: String,
    val __v: Int
)
