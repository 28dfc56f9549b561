/*
 * Gson-mapped search reply: matched Data items, a trending SearchData block and totalPages.
 */
package com.dallatia.search.pojo

import com.google.gson.annotations.SerializedName
import com.dallatia.model.Data

data class SearchResponse(
    @SerializedName("data") val searchData : List<Data>,
    @SerializedName("trending_sho_series") val trendingShoSeries : SearchData,
    val totalPages:Int,
)
