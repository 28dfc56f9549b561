package com.dallatia.model

import com.google.gson.annotations.SerializedName

data class SeasonDetail(
    @SerializedName("_id") val pid: String,
    val title: String
)
