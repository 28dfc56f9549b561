/*
 * Holds one id, which Gson reads from the JSON field named _id.
 */
package com.dallatia.shodetailpage.model

import com.google.gson.annotations.SerializedName

data class default_profile(@SerializedName("_id") val id: String)
