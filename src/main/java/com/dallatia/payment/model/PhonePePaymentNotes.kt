/*
 * Gson-mapped note holding one subscription id under the key subscription_id.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhonePePaymentNotes(
    @SerializedName("subscription_id")
    @Expose
    val subscriptionId: String
)
