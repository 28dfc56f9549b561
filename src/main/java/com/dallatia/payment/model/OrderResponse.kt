/*
 * Gson reads the response key into orderDetails, which is readable only through getOrderDetails
 * and stays null if the key is absent.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dallatia.model.ResponseStatus

class OrderResponse : ResponseStatus() {

    fun getOrderDetails(): Response? {
        return orderDetails
    }

    @SerializedName("response")
    @Expose
    private var orderDetails: Response? = null
}
