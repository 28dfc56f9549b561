/*
 * Top-level envelope: error, message and status fields surround the paged Response.
 */
package com.dallatia.watchlist.model

data class WatchListResponse(
    val error: Boolean,
    val message: String,
    val response: Response,
    val status: String,
    val statusCode: Int
)
