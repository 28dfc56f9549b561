/*
 * Gson model for a plan that is also Serializable, so whole instances can go through Java
 * serialization.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Properties without an annotation, such as name and slug, match JSON keys of the same name.
 */
data class Plan(
    @SerializedName("_id") val id: String,
    val name: String,
    val price: String,
    @SerializedName("is_base_plan")   val isBasePlan: Boolean,
    @SerializedName("total_coins")     val totalCoins: String,
    val slug: String,
) : Serializable
