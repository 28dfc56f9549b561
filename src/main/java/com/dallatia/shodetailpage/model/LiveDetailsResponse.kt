/*
 * Wraps a live-details reply: error flag, message, status text and code, ip, and a Data payload.
 */
package com.dallatia.shodetailpage.model

import com.dallatia.model.Data

data class LiveDetailsResponse(
	val error: Boolean,
	val message: String,
	val response: Data,
	val status: String,
	val ip: String,
	val statusCode: Int,
)
