/*
 * Request body with one reason string, which Gson writes under the key cancel_reason.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelSubscriptionRequest(
    @SerializedName("cancel_reason")
    @Expose
    val cancelReason: String
)
