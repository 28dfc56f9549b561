/*
 * Models a Gson-read reply whose fields are all nullable, so keys absent from the JSON decode as
 * null.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson turns a JSON object in response into a map-like tree, so callers must cast it.
 */
data class PhonePePaymentSaveResponse(
    @Expose
    @SerializedName("statusCode") val statusCode: Int?,

    @Expose
    @SerializedName("message") val message: String?,

    @Expose
    @SerializedName("status") val status: String?,

    @Expose
    @SerializedName("response") val response: Any?, // null or object

    @Expose
    @SerializedName("error") val error: Boolean?
)
