/*
 * Holds one transaction record that Gson maps from JSON keys of the same names; all five fields
 * are non-null, with amount an Int.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocalTransaction(
	@SerializedName("id")
	@Expose
	val id: String,
	@SerializedName("status")
	@Expose
	val status: String,
	@SerializedName("amount")
	@Expose
	val amount: Int,
	@SerializedName("currency")
	@Expose
	val	currency:String,
	@SerializedName("updatedAt")
	@Expose
	val updatedAt:String
)
