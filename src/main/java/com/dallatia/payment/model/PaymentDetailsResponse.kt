/*
 * Response wrapper with no annotations, so Gson matches JSON keys to property names exactly.
 */
package com.dallatia.payment.model

data class PaymentDetailsResponse(
    val error: Boolean,
    val message: String,
    val response: PaymentResponse,
    val status: String,
    val ip: String,
    val statusCode: Int
)
