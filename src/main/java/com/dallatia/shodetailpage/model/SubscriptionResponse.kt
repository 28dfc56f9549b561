/*
 * Holds an API reply: status code, messages, error flag and subscription payload.
 */
package com.dallatia.shodetailpage.model

data class SubscriptionResponse(
    val statusCode: Int,
    val message: String,
    val status: String,
    val response: SubscriptionListResponse,
    val error: Boolean
)
