/*
 * Holds three mutable, non-null strings that Gson maps from the classification, subscription_id
 * and subscription_from JSON keys.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Notes(
	@SerializedName("classification")
	@Expose
	var classification : String,
	@SerializedName("subscription_id")
	@Expose
	var subscriptionId : String,
	@SerializedName("subscription_from")
	@Expose
	var subscriptionFrom : String){

}
