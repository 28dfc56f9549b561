/*
 * Holds one active subscription that Gson maps from snake_case JSON keys, keeping the price as a
 * raw JSON element so that getPrice can handle values that are not numbers.
 */
package com.dallatia.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ActiveSubscription(
    @SerializedName("_id")
    var id: String,
    @SerializedName("subscription_id")
    var subscriptionId: String,
    @SerializedName("merchant_subscription_id")
    var merchantSubscriptionId: String,
    @SerializedName("merchant_order_id")
    var merchantOrderId: String,
    @SerializedName("price")
    private val priceElement: JsonElement,
    @SerializedName("currency")
    var currency: String,
    @SerializedName("start_date")
    var startDate: String,
    @SerializedName("end_date")
    var endEate: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("subscription_info")
    var subscriptionInfo: NewSubscriptionInfo,
    @SerializedName("payment_id")
    var paymentId: PaymentId
){
    /**
     * The price is truncated to an Int only when the JSON value is a number, so 49.99 becomes 49,
     * while a numeric string such as "49", a JSON null, an object or an array gives 0.
     */
    fun getPrice(): Int {
        return if (priceElement.isJsonPrimitive && priceElement.asJsonPrimitive.isNumber) {
            priceElement.asDouble.toInt()
        } else {
            0
        }
    }
}
