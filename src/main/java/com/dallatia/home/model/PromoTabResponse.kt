/*
 * Has the same envelope as HomeResponse, plus an ip string.
 */
package com.dallatia.home.model

data class PromoTabResponse(
    val error: Boolean,
    val message: String,
    val response: Response,
    val status: String,
    val ip: String,
    val statusCode: Int
)
