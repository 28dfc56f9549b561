/*
 * Holds the home response envelope: error flag, message, status text, status code and a Response
 * payload.
 */
package com.dallatia.home.model

data class HomeResponse(
    val error: Boolean,
    val message: String,
    val response: Response,
    val status: String,
    val statusCode: Int
)
