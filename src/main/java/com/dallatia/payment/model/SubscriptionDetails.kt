/*
 * Holds a subscription's id, localized name and whole-number amount, each mapped to a JSON key.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubscriptionDetails(
        @Expose @SerializedName("id") val id: String,
        @Expose @SerializedName("name") val name: SubscriptionName,
        @Expose @SerializedName("amount") val amount: Int
)
