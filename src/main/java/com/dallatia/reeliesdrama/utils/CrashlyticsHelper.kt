/*
 * Wraps the Firebase Crashlytics and Analytics singletons so callers can send breadcrumb logs,
 * recorded exceptions, custom keys and a user id to crash reports, and named events with
 * parameters to analytics.
 */
package com.dallatia.reeliesdrama.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsHelper(private val context: Context) {

    private val crashlytics = FirebaseCrashlytics.getInstance()
    private val analytics = FirebaseAnalytics.getInstance(context)

    fun logEvent(message: String) {
        crashlytics.log(message)
    }

    fun logException(exception: Exception) {
        crashlytics.recordException(exception)
    }

    /**
     * Each entry goes to the setCustomKey overload for its runtime type; any other type, such as
     * Long or Float, is stored as its toString text, so 5L becomes "5".
     */
    fun addCustomKeys(data: Map<String, Any>) {
        data.forEach { (key, value) ->
            when (value) {
                is String -> crashlytics.setCustomKey(key, value)
                is Int -> crashlytics.setCustomKey(key, value)
                is Boolean -> crashlytics.setCustomKey(key, value)
                is Double -> crashlytics.setCustomKey(key, value)
                else -> crashlytics.setCustomKey(key, value.toString())
            }
        }
    }

    fun setUserId(userId: String) {
        crashlytics.setUserId(userId)
    }

    fun logAnalyticsEvent(eventName: String, params: Bundle) {
        analytics.logEvent(eventName, params)
    }
}
