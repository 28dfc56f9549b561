/*
 * Reply envelope pairing an error flag, message and status fields with a PurchaseResponsedata
 * payload.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName

data class BulkResponse(
    val error: Boolean,
    val message: String,
    @SerializedName("response")
    val response: PurchaseResponsedata,
    val status: String,
    val statusCode: Int
)
