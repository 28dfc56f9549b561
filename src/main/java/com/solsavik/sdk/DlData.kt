/*
 * Holds three nullable JSON fields, url, dlv and sdkparams, mapped to Kotlin names by Moshi.
 */
package com.solsavik.sdk

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DlData(
    @Json(name = "url") val url: String?,
    @Json(name = "dlv") val dlv: String?,
    @Json(name = "sdkparams") val sdkParams: MutableMap<String, Any?>?
)
