/*
 * Holds one special subscription offer as Gson maps it from the JSON keys named in each
 * SerializedName, and is Serializable so it can be written whole by Java serialization.
 */
package com.dallatia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson sets these properties by reflection, so a key missing from the JSON can leave a non-null
 * type holding null.
 */
data class SpecialSubscriptionDetail(

    @SerializedName("offer_day_text") val offerDayText : String,
    @SerializedName("name") val name : String,
    @SerializedName("submit_button_text") val submitButtonText : String,
    @SerializedName("offer_days") val offerDays : Int,
    @SerializedName("offer_amount") val offerAmount : Int,
    @SerializedName("android") val android : Boolean,
    @SerializedName("ios") val ios : Boolean,
    @SerializedName("description") val description : List<OfferDescription>

) : Serializable
