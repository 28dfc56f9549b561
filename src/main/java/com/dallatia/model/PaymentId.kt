/*
 * Gson model for one payment record: each property is filled from the JSON key named in its
 * @SerializedName annotation.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName

 /**
  * Only id, amount, userId and price have no default. The null defaults apply only when Kotlin
  * code calls this constructor. Gson sets fields straight from JSON, so an absent key leaves its
  * field null.
  */
 data class PaymentId (
    @SerializedName("_id") val id: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("user_id") val userId: String,
    @SerializedName("price") val price: Double,
    @SerializedName("payment_receipt") val paymentReceipt: String? = null,
    @SerializedName("calnenex_receipt") val calnenexReceipt: String? = null,
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("currency_type") val currencyType: Int? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("classification") val classification: Int? = null,
    @SerializedName("transc_mode") val transcMode: String? = null,
    @SerializedName("payment_type") val paymentType: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("transc_date") val transcDate: String? = null,
    @SerializedName("__v") val version: Int? = null,
    @SerializedName("cancel_reason") val cancelReason: String? = null,
    @SerializedName("subscription_status") val subscriptionStatus: Int? = null
)
