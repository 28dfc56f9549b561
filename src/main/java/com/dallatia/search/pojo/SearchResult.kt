/*
 * Wraps a SearchResponse with the reply's error flag, message, status text and code.
 */
package com.dallatia.search.pojo

data class SearchResult(
    val error:Boolean,
    val message:String,
    val response: SearchResponse,
    val status:String,
    val statusCode:Int
)
