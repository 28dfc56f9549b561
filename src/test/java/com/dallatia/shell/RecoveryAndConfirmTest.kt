package com.dallatia.shell

import com.dallatia.R
import com.dallatia.SplashActivity
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.common.ApiOnFailureFragment
import com.dallatia.common.InternetConnectionFragment
import com.dallatia.common.view.CommonDialogBottomSheet
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.view.DashboardBaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** S4 (no internet, failed call) and S5 (confirm sheets) from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class RecoveryAndConfirmTest {
    @Before
    fun backend() {
        TestBackend.backend
    }

    @Test
    fun retryOnTheNoInternetScreenRestartsTheApp() {
        val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
        dashboard.onInternetFailure("offline")
        TestBackend.waitFor(stepMs = 100) { dashboard.supportFragmentManager.fragments.any { it is InternetConnectionFragment } }
        dashboard.findViewById<android.view.View>(R.id.retry_button).performClick()
        assertTrue(dashboard.isFinishing)
        assertEquals(SplashActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component?.className)
    }

    @Test
    fun retryOnTheFailedCallScreenRepeatsTheCallAndGoesBack() {
        val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
        dashboard.onApiFailure(AppController.getRestClient()!!.calneNexServices.getBundleConfigurationDetails())
        TestBackend.waitFor(stepMs = 100) { dashboard.supportFragmentManager.fragments.any { it is ApiOnFailureFragment<*> } }
        dashboard.findViewById<android.view.View>(R.id.btn_retry_api).performClick()
        TestBackend.waitFor { dashboard.supportFragmentManager.fragments.none { it is ApiOnFailureFragment<*> } }
    }

    @Test
    fun logoutConfirmedInTheSheetSignsTheUserOut() {
        TestBackend.signIn()
        val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
        dashboard.openDrawer()
        dashboard.findViewById<android.view.View>(R.id.rl_logout_section).performClick()
        TestBackend.waitFor { dashboard.supportFragmentManager.fragments.any { it is CommonDialogBottomSheet } }
        val sheet = dashboard.supportFragmentManager.fragments.first { it is CommonDialogBottomSheet }
        sheet.requireView().findViewById<android.view.View>(R.id.btnOk).performClick()
        TestBackend.waitFor { !DatabaseHelper().loggedInStatus }
        assertTrue(DatabaseHelper().getUserAccessToken().isNullOrEmpty())
    }
}
