/*
 * Subscription name that holds only its English text, under the key en.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubscriptionName(
        @Expose @SerializedName("en") val en: String
)
