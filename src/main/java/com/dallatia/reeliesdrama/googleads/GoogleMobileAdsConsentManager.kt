/*
 * Holds one shared consent helper built on the User Messaging Platform and reports when a consent
 * flow ends. gatherConsent first refreshes the consent information, then shows the consent form
 * only if it is needed, and hands any FormError (or null) to the caller's listener. canRequestAds
 * and isPrivacyOptionsRequired read the same ConsentInformation, so their values reflect the
 * latest completed update. The companion object builds the single instance lazily; the context
 * from the first getInstance call is the one kept.
 */
package com.dallatia.reeliesdrama.googleads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class GoogleMobileAdsConsentManager private constructor(context: Context) {

    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /**
     * Queried on every read rather than cached, so it changes as soon as an update or form changes
     * the stored consent.
     */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Both outcomes reach the same listener. An update failure passes its error straight through.
     * On success the form step runs, and its error, which is null when nothing failed, is passed
     * on. Callers therefore wait on one callback whichever path is taken.
     */
    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        // The debug settings are built from the activity with nothing else set and are attached to
        // every request.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .build()

        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()

        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error ->
                    onConsentGatheringCompleteListener.consentGatheringComplete(
                        error
                    )
                }
            },
            { error -> onConsentGatheringCompleteListener.consentGatheringComplete(error) })
    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }
    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    companion object {
        // Volatile makes sure all threads see the latest value of instance
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * The unlocked check is the fast path once the instance exists. The second check inside
         * synchronized stops two threads that both saw null from each building an instance. Once
         * an instance exists, the context passed on later calls is ignored.
         */
        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
        }
    }}
