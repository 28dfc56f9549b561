package com.dallatia.reeliesdrama.utils

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The constructor is private, so instances come only from getInstance.
 */
class GoogleMobileRewardAdsConsentManager private constructor(context: Context) {

    private val consentInformation = UserMessagingPlatform.getConsentInformation(context)

    /**
     * Returns true if the application can request ads.
     */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /**
     * Returns true if a privacy options entry point is required.
     */
    val isPrivacyOptionsRequired: Boolean
        get() = (consentInformation.privacyOptionsRequirementStatus
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)

    /** Interface definition for a callback to be invoked when consent gathering is complete.  */
    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    /** Helper method to call the UMP SDK methods to request consent information and load/show a
     * consent form if necessary.  */
    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        // No test devices or debug geography are added, so these settings leave the request
        // unchanged.
        val debugSettings = ConsentDebugSettings.Builder(activity).build()
        val params = ConsentRequestParameters
            .Builder()
            .setConsentDebugSettings(debugSettings)
            .build()

        // The listener is called once per gatherConsent call, with the request error if the update
        // fails, otherwise with the form result.
        consentInformation.requestConsentInfoUpdate(activity, params,
            {
                // The form is shown only when the consent status requires one; otherwise the
                // callback runs with a null error.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->

                    // Consent has been gathered
                    onConsentGatheringCompleteListener.consentGatheringComplete(loadAndShowError)

                }
            },
            { requestConsentError ->
                // Consent gathering failed.
                onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError)
            })
    }

    /**
     * Helper method to call the UMP SDK method to show the privacy options form.
     */
    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(
            activity, onConsentFormDismissedListener
        )
    }

    // Make this a singleton.
    companion object {

        // Volatile ensures visibility changes in this variable to all threads.
        @Volatile
        private var instance: GoogleMobileRewardAdsConsentManager? = null

        fun getInstance(context: Context) =
                // return this instance or if null
                // then call this synchronized block
            instance ?: synchronized(this) {
                // Checked again inside the lock so that two threads passing the outer null check
                // still create only one instance; the context from the first call is the one kept.
                instance ?: GoogleMobileRewardAdsConsentManager(context).also { instance = it }
            }


    }
}
