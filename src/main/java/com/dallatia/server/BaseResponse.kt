/*
 * Holds the server's reply as mapped by Gson: error and status fields, a required "response" body,
 * and optional location fields that default to empty strings.
 */
package com.dallatia.server

import com.google.gson.annotations.SerializedName
import com.dallatia.home.model.Response

data class BaseResponse(
    val error: Boolean?,
    val message: String?,
    val status: String?,
    val ip: String?,
    val statusCode: Int?,
    @SerializedName("response")
    val response: Response,
    var city: String? = "",
    var country: String? = "",
    var countryCode: String? = "",
    var regionName: String? = "",
    var zip: String? = "",
    var lat: String? = "",
    var lon: String? = "",
    var query: String? = "",
    var timezone: String? = "",
    var region: String? = "",
)
