/*
 * Gson model whose seven properties are all non-null strings except the integer maxAmount, each
 * read from the key of the same name.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentFlow(
    @SerializedName("type")
    @Expose
    val type: String,

    @SerializedName("merchantSubscriptionId")
    @Expose
    val merchantSubscriptionId: String,

    @SerializedName("authWorkflowType")
    @Expose
    val authWorkflowType: String,

    @SerializedName("amountType")
    @Expose
    val amountType: String,

    @SerializedName("maxAmount")
    @Expose
    val maxAmount: Int,

    @SerializedName("frequency")
    @Expose
    val frequency: String,

    @SerializedName("subscriptionId")
    @Expose
    val subscriptionId: String
)
