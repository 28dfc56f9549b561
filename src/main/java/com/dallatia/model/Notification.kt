/*
 * Gson-mapped model of one page of results, a Data list with paging counters.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only totalPages and total can be reassigned after parsing.
 */
data class Notification(
    @SerializedName("data")
    val categoryData: List<Data>,
    @SerializedName("totalPages")
    var totalPages: Int,
    @SerializedName("total")
    var total: Int,
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("next")
    val nextPage: Int
):Serializable
