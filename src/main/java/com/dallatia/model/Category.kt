/*
 * Maps the JSON data array to a list of Data entries.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName

data class Category(
        @SerializedName("data")
        val categoryData: List<Data>
)
