/*
 * Wraps one page of watchlist entries with the paging counts the server returns.
 */
package com.dallatia.watchlist.model

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val wlData: MutableList<Data>,
    val nextPage: Any,
    val recordsPerPage: Int,
    val total: Int,
    val totalPages: Int
)
