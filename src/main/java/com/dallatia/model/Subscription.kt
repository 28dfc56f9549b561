/*
 * Models one subscription record that Gson maps from snake_case JSON keys. Name and description
 * arrive either as a plain string or as an object of translations, and their getters read its "en"
 * entry. Java serialization swaps the object for a JsonForm holding its Gson text, and reading
 * parses that text into a new Subscription.
 */
package com.dallatia.model

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Subscription(
    @SerializedName("_id")
    var pid: String,
    @SerializedName("is_default")
    var isDefault: Boolean,
    @SerializedName("name")
    private val nameElement: JsonElement,
    @SerializedName("description")
    private val descriptionElement: JsonElement,
    @SerializedName("days")
    var days: Int,
    @SerializedName("category")
    var category: Int,
    @SerializedName("prices")
    var prices: Prices,
    @SerializedName("is_user_subscribed")
    var isUserSubscribed: Boolean,
    @SerializedName("active_subscription")
    var activeSubscription: ActiveSubscription,
    @SerializedName("subscription_id")
    var subscriptionId: Subscription,
    @SerializedName("start_date")
    var startDate: String,
    @SerializedName("end_date")
    var endDate: String,
    @SerializedName("subscription_type")
    var subscriptionType: Int,

    @SerializedName("balance_amount")
    var balanceAmount: Int,
    @SerializedName("studio_id")
    var studioId: String,
    @SerializedName("special_subscription")
    val specialSubscription : Boolean,
    @SerializedName("special_subscription_details")
    val specialSubscriptionDetails : List<SpecialSubscriptionDetail>?,

    ) : Serializable
{
    // An object gives its "en" string, or "" if that key is absent; any other element is read as a
    // string, so {"en":"Gold"} and "Gold" both give "Gold".
    val name: String
        get() = if (nameElement.isJsonObject) {
            nameElement.asJsonObject.get("en")?.asString ?: ""
        } else {
            nameElement.asString
        }

    // Follows the same rule as name, except that a null element gives "" through the elvis
    // fallback.
    val description: String
        get() = descriptionElement?.let {
            when {
                it.isJsonObject -> it.asJsonObject.get("en")?.asString ?: ""
                else -> it.asString
            }
        } ?: ""

    // The JsonElement fields are not Serializable, so Java serialization writes the Subscription
    // as its JSON text and reads it back through Gson, as it was parsed.
    private fun writeReplace(): Any = JsonForm(Gson().toJson(this))

    private class JsonForm(private val json: String) : Serializable {
        // Runs when the stream is read, so callers get the parsed Subscription rather than the
        // JsonForm.
        private fun readResolve(): Any = Gson().fromJson(json, Subscription::class.java)
    }
}
