/*
 * Starts the dashboard and checks what its start-up work leaves behind. The first test checks the
 * four support flags that AppController takes from the bundle configuration. The second checks
 * that the force-update dialog appears only when the remote config publishes a higher live version
 * code.
 */
package com.dallatia.shell

import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.home.view.DashboardBaseView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The bundle configuration and the force-update check that every start runs. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    /**
     * The value is not used. It is read before each test so that the backend is in place before
     * any activity is built.
     */
    @Before
    fun backend() {
        TestBackend.backend
    }

    @Test
    fun bundleConfigurationFromTheBackendSetsTheSupportFlags() {
        // The flag lives in a static that outlives one test, so it is cleared first. That lets the
        // wait below tell this start's answer from a value left by an earlier test.
        AppController.castingSupportStatus = null
        Robolectric.buildActivity(DashboardBaseView::class.java).setup()
        // Only casting is waited for. The other three flags are read as soon as it is set, so they
        // are expected to arrive in the same answer.
        TestBackend.waitFor { AppController.castingSupportStatus != null }
        // The list order is rtl, casting, picture-in-picture, screen recording, so the expected
        // answer has casting on and rtl off.
        assertEquals(listOf(false, true, true, false), listOf(AppController.rtlSupportStatus,
            AppController.castingSupportStatus, AppController.picInPicSupportStatus, AppController.screenRecordSupportStatus))
    }

    @Test
    fun forceUpdateAsksOnlyWhenTheStoreVersionIsNewer() {
        FirebaseRemoteConfig.publish(mapOf("is_force_update_required_live" to "true", "live_current_version_code" to "31"))
        Robolectric.buildActivity(DashboardBaseView::class.java).setup()
        // The condition is already true, so this only gives the start-up check a turn before the
        // dialog is looked for.
        TestBackend.waitFor { true }
        assertNull(ShadowDialog.getLatestDialog())

        // Only the version code differs from the first publish, rising from 31 to 32, and that
        // alone must bring up the dialog.
        FirebaseRemoteConfig.publish(mapOf("is_force_update_required_live" to "true", "live_current_version_code" to "32",
            "play_store_url" to "market://details?id=com.dallatia"))
        Robolectric.buildActivity(DashboardBaseView::class.java).setup()
        TestBackend.waitFor { ShadowDialog.getLatestDialog() != null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
