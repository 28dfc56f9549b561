/*
 * Sends analytics events through the tracking SDK from one shared object, with a public method for
 * each user action. Each method builds an SDK event from a fixed event code, fills its ev map
 * through mapOfParams, sometimes adds revenue and currency or logs the payload as JSON, then hands
 * it to safeTrack. User and device ids are read from the app's stored preferences at call time, so
 * they reflect whatever was saved last. The object has no fields, so nothing is kept between
 * calls.
 */
package com.dallatia.app

import android.util.Log
import com.google.gson.Gson
import com.solsavik.sdk.SolsavikEvent
import com.solsavik.sdk.SolsavikSDK

object EventTracker {

    // A safe function to convert params, skipping nulls
    private fun mapOfParams(vararg pairs: Pair<String, Any?>): Map<String, Any> {
        // Builds a new insertion-ordered map and drops pairs whose value is null, so that key is
        // absent rather than null; for example ("a" to 1, "b" to null) yields {a=1}, and a
        // repeated key keeps its last value.
        val map = mutableMapOf<String, Any>()
        for ((k, v) in pairs) {
            if (v != null) map[k] = v
        }
        return map
    }

    // Safely track event
    private fun safeTrack(event: SolsavikEvent, logMessage: String) {
        // Only exceptions thrown inside this block are caught and logged with the message;
        // anything thrown while building the event before this call, such as a bad price string,
        // still reaches the caller.
        try {
            SolsavikSDK.trackEvent(event)
            Log.d("Solsavik", logMessage)
        } catch (e: Exception) {
            Log.e("Solsavik", "Failed to track event: $logMessage", e)
        }
    }

    // --- User Tracking ---
    fun trackUserRegister(method: String, userId: String) {
        val event = SolsavikEvent("fXWPIjwWDr")
        val device_id = AppController.getStringPreference("device_id", "")
        event.ev = mapOfParams(
            "method" to method,
            "userId" to userId,
            "deviceId" to device_id
        )
        // Logs the payload as JSON at error level before sending, including the user and device
        // ids; this happens even if tracking then fails.
        Log.e("Solsavik"," trackUserRegister Tracked:"+Gson().toJson(event.ev))
        safeTrack(event, "User Register Tracked")
    }

    fun trackUserLogin(method: String, userId: String, isNewUser: Boolean) {
        val event = SolsavikEvent("o91gt1Q0PK")
        val device_id = AppController.getStringPreference("device_id", "")
        event.ev = mapOfParams(
            "method" to method,
            "userId" to userId,
            "deviceId" to device_id
        )
        Log.e("Solsavik"," trackUserLogin Tracked:"+Gson().toJson(event.ev))
        safeTrack(event, "User Login Tracked")
    }

    // --- Search ---
    fun trackSearch(keyword: String, category: String, resultsCount: Int) {
        val event = SolsavikEvent("y29K7TBz2m")
        event.ev = mapOfParams(
            "keyword" to keyword,
            "category" to category,
            "resultsCount" to resultsCount
        )
        safeTrack(event, "Search Event Tracked")
    }

    // --- Content ---
    fun trackViewContent(title: String, slug: String, contentId: String, genre: String, language: String, durationAvailable: String) {
        val event = SolsavikEvent("FfUYzHNI7v")
        // Reads the stored user id on each call instead of taking it as a parameter, so the event
        // carries whatever id was saved last, or the "" default.
        val userid = AppController.getStringPreference("user_id", "")

        event.ev = mapOfParams(
            "content_id" to contentId,
            "genre" to genre,
            "language" to language,
            "title" to title,
            "slug" to slug,
            "duration_available" to durationAvailable,
            "user_id" to userid
        )
        safeTrack(event, "Content View Tracked")
    }

    fun trackPlayVideo(title: String, slug: String, contentId: String, genre: String, deviceType: String) {
        val event = SolsavikEvent("NPl4L2i3Yd")
        val userid = AppController.getStringPreference("user_id", "")

        // Key names here are camelCase while trackViewContent uses snake_case (content_id vs
        // contentId), so anything reading these events must use each event's own keys.
        event.ev = mapOfParams(
            "contentId" to contentId,
            "genre" to genre,
            "deviceType" to deviceType,
            "title" to title,
            "slug" to slug,
            "user_id" to userid
        )
        safeTrack(event, "Play Video Tracked")
    }

    fun trackCompleteVideo(title: String, slug: String, contentId: String, durationWatched: Int, percentCompletion: Int) {
        val event = SolsavikEvent("UixZ83i9W6")
        val userid = AppController.getStringPreference("user_id", "")

        event.ev = mapOfParams(
            "contentId" to contentId,
            "title" to title,
            "slug" to slug,
            "durationWatched" to durationWatched,
            "percentCompletion" to percentCompletion,
            "user_id" to userid
        )
        safeTrack(event, "Complete Video Tracked")
    }

    // --- Subscription ---

    fun trackStartFreeTrial(user_id: String, current_date:String, plan_name:String, planId: String, price: String, currency: String, plan_duration: String, paymentMethod: String) {
        // Builds the same payload, revenue and currency as trackPurchaseSubscription; only the
        // event code differs.
        val event = SolsavikEvent("3miga0tJ7J")

        event.ev = mapOfParams(
            "plan_id" to planId,
            "price" to price,
            "currency" to currency,
            "plan_duration" to plan_duration,
            "payment_method" to paymentMethod,
            "plan_name"   to plan_name,
            "user_id"    to user_id,
            "transaction_date" to current_date
        )
        event.revenue=price.toDouble()
        event.currency=currency
        Log.e("Solsavik"," Subscription Purchase Tracked:"+Gson().toJson(event.ev))
        // trackPurchaseSubscription uses the same log message, so logs alone do not tell the two
        // apart.
        safeTrack(event, "Subscription Purchase Tracked")
    }


    fun trackPurchaseSubscription(user_id: String, current_date:String, plan_name:String, planId: String, price: String, currency: String, plan_duration: String, paymentMethod: String) {
        val event = SolsavikEvent("FLnx5uu4rA")

        event.ev = mapOfParams(
            "plan_id" to planId,
            "price" to price,
            "currency" to currency,
            "plan_duration" to plan_duration,
            "payment_method" to paymentMethod,
            "plan_name"   to plan_name,
            "user_id"    to user_id,
            "transaction_date" to current_date
        )
        event.revenue=price.toDouble()
        event.currency=currency
        Log.e("Solsavik"," Subscription Purchase Tracked:"+Gson().toJson(event.ev))
        safeTrack(event, "Subscription Purchase Tracked")
    }

    /**
     * Price arrives as a Double and goes only into the ev map; unlike the string-priced methods,
     * revenue and currency are not set on the event itself.
     */
    fun trackPurchaseSuceess(planId: String, price: Double, currency: String, billingCycle: String, paymentMethod: String) {
        val event = SolsavikEvent("1xfRi0hXDo")
        event.ev = mapOfParams(
            "planId" to planId,
            "price" to price,
            "currency" to currency,
            "billingCycle" to billingCycle,
            "paymentMethod" to paymentMethod
        )
        safeTrack(event, "Subscription Purchase Tracked")
    }

    fun trackRenewSubscription(planId: String, renewalCount: Int, price: Double, currency: String) {
        // This event and trackSubscriptionEnd use readable names as their codes rather than the
        // short codes the other methods pass.
        val event = SolsavikEvent("renew_subscription")
        event.ev = mapOfParams(
            "planId" to planId,
            "renewalCount" to renewalCount,
            "price" to price,
            "currency" to currency
        )
        safeTrack(event, "Subscription Renewal Tracked")
    }

    fun trackSubscriptionEnd(planId: String, expiryDate: String) {
        val event = SolsavikEvent("subscription_end")
        event.ev = mapOfParams(
            "planId" to planId,
            "expiryDate" to expiryDate
        )
        safeTrack(event, "Subscription End Tracked")
    }

    // --- One-Time Purchase ---
    fun trackOneTimePurchase(itemId: String, itemType: String, value: Double, currency: String, paymentMethod: String) {
        // Shares its event code with trackPurchaseSuceess, so receivers can only separate the two
        // by their keys, itemId and itemType versus planId and billingCycle.
        val event = SolsavikEvent("1xfRi0hXDo")
        event.ev = mapOfParams(
            "itemId" to itemId,
            "itemType" to itemType,
            "value" to value,
            "currency" to currency,
            "paymentMethod" to paymentMethod
        )
        safeTrack(event, "One-Time Purchase Tracked")
    }

    // --- Ad Tracking ---
    fun trackAdImpression(adUnit: String, placement: String, adNetwork: String, contentId: String?) {
        val event = SolsavikEvent("GfoUt0zC74")
        event.ev = mapOfParams(
            "adUnit" to adUnit,
            "placement" to placement,
            "adNetwork" to adNetwork,
            "contentId" to (contentId ?: "")
        )
        safeTrack(event, "Ad Impression Tracked")
    }

    fun trackAdClick(adUnit: String, adNetwork: String) {
        val event = SolsavikEvent("4hYNCDGUoR")
        event.ev = mapOfParams(
            "adUnit" to adUnit,
            "adNetwork" to adNetwork
        )
        safeTrack(event, "Ad Click Tracked")
    }

    // --- App Lifecycle ---

    fun trackAppUninstall(deviceId: String) {
        val event = SolsavikEvent("AYG23NXnfC")
        // The device id comes from the caller here, not from stored preferences as in the login
        // and register methods.
        event.ev = mapOfParams("deviceId" to deviceId)
        safeTrack(event, "App Uninstall Tracked")
    }

    fun trackAppLogout(deviceId: String) {
        val event = SolsavikEvent("pr1kg0PakC")
        event.ev = mapOfParams("deviceId" to deviceId)
        safeTrack(event, "App Logout Tracked")
    }

    fun trackAppOpen(deviceId: String, sessionId: String) {
    }

    fun trackAppFirstOpen(deviceId: String, os: String, appVersion: String) {
    }

}
