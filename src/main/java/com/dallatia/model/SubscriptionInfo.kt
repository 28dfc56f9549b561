/*
 * Holds a days_remaining count and message text mapped from JSON, and is Java-serializable.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubscriptionInfo(
    @SerializedName("days_remaining")
    var remainingDays: Int,
    @SerializedName("message")
    var message : String,
) : Serializable
