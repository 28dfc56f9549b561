package com.dallatia.shodetailpage.model

/**
 * The envelope most API calls return; the payload sits under "response".
 */
data class DetailsResponse(
    val error: Boolean,
    val message: String,
    val status: String,
    val statusCode: Int,
    val ip: String,
    val response: Response
)
