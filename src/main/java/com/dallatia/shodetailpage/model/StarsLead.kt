/*
 * Holds a lead name and a cast name, read from snake_case keys through Gson's SerializedName.
 */
package com.dallatia.shodetailpage.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StarsLead(
    @SerializedName("lead_name")
    val leadName: String,
    @SerializedName("cast_name")
    val castName: String
): Serializable
