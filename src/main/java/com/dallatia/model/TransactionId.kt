/*
 * Holds one purchase record that Gson maps from JSON keys such as "_id" and "plan_id", with nested
 * Genre and Plan objects, and is Serializable so it can be passed as one object.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName
import com.dallatia.shodetailpage.model.Genre
import java.io.Serializable

data class TransactionId(
    @SerializedName("_id")
    var pid: String,
    @SerializedName("calnenex_receipt")
    var calnenexReceipt: String,
    @SerializedName("master_details_id")
    val masterDetailsId: Genre,
    @SerializedName("plan_id")
    val planId: Plan,
    val coins: Int,
    val currency: String?,
) : Serializable
