/*
 * Drives the dashboard into its no-internet screen, its failed-call screen and its logout sheet,
 * and checks where each button leads. openWatchListWhileDown is the shared setup. It waits for the
 * home feed, takes the backend down, opens the watch list so that its call lands on
 * ApiOnFailureFragment, and then brings the backend back up. The retry that each test clicks
 * afterwards therefore finds a working backend.
 */
package com.dallatia.shell

import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.SplashActivity
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.common.ApiOnFailureFragment
import com.dallatia.common.InternetConnectionFragment
import com.dallatia.common.view.CommonDialogBottomSheet
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.watchlist.view.WatchListBaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The no-internet and failed-call screens, and the confirm sheets, from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class RecoveryAndConfirmTest {
    /**
     * The value is not used. It is read before each test so that the backend exists before the
     * dashboard's first calls.
     */
    @Before
    fun backend() {
        TestBackend.backend
    }

    /** Opens the watch list from [dashboard]'s drawer while the backend is down, waits for the failed-call screen, and brings the backend back. */
    private fun openWatchListWhileDown(dashboard: DashboardBaseView) {
        // Waiting for the home feed first lets its calls finish while the backend is still up. The
        // failure that follows then comes from the watch list's call, not from the home feed.
        TestBackend.waitFor(stepMs = 100) { (dashboard.findViewById<RecyclerView>(R.id.rv_shocial)?.adapter?.itemCount ?: 0) > 0 }
        TestBackend.backend.setDown(true)
        dashboard.openDrawer()
        // performClick runs the row's listener directly, without any touch dispatch.
        dashboard.findViewById<android.view.View>(R.id.rl_my_watchlist_section).performClick()
        // The fragment must also have a view, because the retry button is looked up in the view
        // tree next.
        TestBackend.waitFor(stepMs = 100) { dashboard.supportFragmentManager.fragments.any { it is ApiOnFailureFragment<*> && it.view != null } }
        // Up again before any retry, so the call the retry repeats can succeed.
        TestBackend.backend.setDown(false)
    }

    @Test
    fun retryOnTheNoInternetScreenRestartsTheApp() {
        val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
        // Calls the dashboard's own internet-failure handler directly; the network itself is never
        // cut.
        dashboard.onInternetFailure("offline")
        TestBackend.waitFor(stepMs = 100) { dashboard.supportFragmentManager.fragments.any { it is InternetConnectionFragment } }
        dashboard.findViewById<android.view.View>(R.id.retry_button).performClick()
        // Retry finishes the dashboard and starts SplashActivity, a full restart rather than a
        // reload in place.
        assertTrue(dashboard.isFinishing)
        assertEquals(SplashActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component?.className)
    }

    @Test
    fun retryOnTheFailedCallScreenGoesBackToTheScreenWhoseCallFailed() {
        TestBackend.signIn()
        // Puts one title on the watch list before the dashboard opens, which is why the grid later
        // waits for exactly one item.
        AppController.getRestClient()!!.calneNexServices.watchLater(hashMapOf("master_details_id" to "the-quiet-harbour")).execute()
        val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
        openWatchListWhileDown(dashboard)
        dashboard.findViewById<android.view.View>(R.id.btn_retry_api).performClick()
        // The failure screen must be gone entirely, not just hidden behind the restored screen.
        TestBackend.waitFor(stepMs = 100) { dashboard.supportFragmentManager.fragments.none { it is ApiOnFailureFragment<*> } }
        val watchList = TestBackend.shown<WatchListBaseView>(dashboard, stepMs = 100)
        val grid = watchList.requireView().findViewById<RecyclerView>(R.id.rvWatchList)
        TestBackend.waitFor(stepMs = 100) { grid.adapter?.itemCount == 1 }
        // The watch list is the screen on top, not the home feed reloading below it.
        val main = dashboard.findViewById<android.view.ViewGroup>(R.id.main_frame)
        // The last child of main_frame is drawn on top. Matching it to the watch list's view shows
        // that the retry brought back the screen whose call failed.
        assertEquals(watchList.view, main.getChildAt(main.childCount - 1))
    }

    /** Rotated while the failed-call screen shows: the screen comes back with one that retries, not one left without its call. */
    @Test
    fun failedCallScreenStillRetriesAfterTheScreenIsRecreated() {
        TestBackend.signIn()
        val controller = Robolectric.buildActivity(DashboardBaseView::class.java).setup()
        val dashboard = controller.get()
        openWatchListWhileDown(dashboard)
        // Destroys and rebuilds the activity as a rotation does, while the failure screen is
        // showing.
        controller.recreate()
        // The watch list shows its failed call again; its retry brings the list back, with no screen left over.
        val restored = controller.get()
        TestBackend.waitFor(stepMs = 100) { restored.supportFragmentManager.fragments.any { it is ApiOnFailureFragment<*> && it.view != null } }
        restored.findViewById<android.view.View>(R.id.btn_retry_api).performClick()
        TestBackend.waitFor(stepMs = 100) { restored.supportFragmentManager.fragments.none { it is ApiOnFailureFragment<*> } }
        // The watch list must show again after the retry on the rebuilt screen.
        TestBackend.shown<WatchListBaseView>(restored, stepMs = 100)
    }

    @Test
    fun logoutConfirmedInTheSheetSignsTheUserOut() {
        TestBackend.signIn()
        val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
        dashboard.openDrawer()
        // The logout row does not sign out by itself; it only opens the confirm sheet.
        dashboard.findViewById<android.view.View>(R.id.rl_logout_section).performClick()
        TestBackend.waitFor { dashboard.supportFragmentManager.fragments.any { it is CommonDialogBottomSheet } }
        val sheet = dashboard.supportFragmentManager.fragments.first { it is CommonDialogBottomSheet }
        // btnOk is the confirm button of CommonDialogBottomSheet.
        sheet.requireView().findViewById<android.view.View>(R.id.btnOk).performClick()
        // A new DatabaseHelper is read on each pass, so the wait sees the stored sign-in state as
        // logout changes it.
        TestBackend.waitFor { !DatabaseHelper().loggedInStatus }
        // Signing out must also clear the stored access token, leaving it null or empty.
        assertTrue(DatabaseHelper().getUserAccessToken().isNullOrEmpty())
    }
}
