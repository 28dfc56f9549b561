/*
 * One page of a paged listing as Gson reads it: the items, paging counters such as current and
 * next page, totals, and three integer counts for promo and coming-soon sections.
 */
package com.dallatia.home.model

import com.google.gson.annotations.SerializedName
import com.dallatia.model.Data

/**
 * Fields are non-nullable in Kotlin, but Gson can still leave them null or zero when a key is
 * missing.
 */
data class Response(
    @SerializedName("data")
    val flicksData: List<Data> ,
    @SerializedName("nextPage")
    val flicksNextPage: String ,
    @SerializedName("recordsPerPage")
    val flicksRecordsPerPage: Int ,
    @SerializedName("total")
    val flicksTotal: Int ,
    @SerializedName("totalPages")
    val flicksTotalPages: Int ,
    @SerializedName("next")
    val next: Int ,
    @SerializedName("currentPage")
    val currentPage:Int,
    @SerializedName("latest_promos")
    val latestPromos:Int,
    @SerializedName("coming_soon")
    val comingSoon:Int,
    @SerializedName("gud_promos")
    val gudPromos:Int
)
