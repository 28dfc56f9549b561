/*
 * Drives the watch list and watch history screens: listing and deleting entries, closing the
 * remove sheet when the screen is recreated, and asking a signed-out user to log in. Entries are
 * added by calling the REST services directly before the dashboard opens, and totals are read back
 * through the same services. Deletes that need confirming go through confirmSheet, which finds a
 * CommonDialogBottomSheet by its tag and presses OK. Waits also require the first row's view
 * holder, so that taps land on a row that is bound.
 */
package com.dallatia.me

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.common.view.CommonDialogBottomSheet
import com.dallatia.common.view.OnItemDeleteBottomSheet
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.me.view.myhistory.view.MyHistoryAdapter
import com.dallatia.me.view.myhistory.view.MyHistoryBaseView
import com.dallatia.watchlist.view.WatchListBaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WatchListHistoryTest {
    private val services get() = AppController.getRestClient()!!.calneNexServices

    @Before
    fun backend() {
        TestBackend.backend
    }

    @After
    fun close() = MeFlow.close()

    /**
     * Polls the fragment manager under tag until a CommonDialogBottomSheet there has a view, then
     * presses OK. The as? cast treats a fragment of any other type under that tag as absent.
     */
    private fun confirmSheet(dashboard: androidx.fragment.app.FragmentActivity, tag: String) {
        var sheet: CommonDialogBottomSheet? = null
        TestBackend.waitFor { sheet = dashboard.supportFragmentManager.findFragmentByTag(tag) as? CommonDialogBottomSheet; sheet?.view != null }
        sheet!!.requireView().findViewById<View>(R.id.btnOk).performClick()
    }

    @Test
    fun watchListShowsTitlesAndDeletesOne() {
        TestBackend.signIn()
        services.watchLater(hashMapOf("master_details_id" to "the-quiet-harbour")).execute()
        services.watchLater(hashMapOf("master_details_id" to "midnight-ledger")).execute()
        val dashboard = MeFlow.dashboard()
        val screen = MeFlow.open<WatchListBaseView>(dashboard, R.id.rl_my_watchlist_section)
        val grid = screen.requireView().findViewById<RecyclerView>(R.id.rvWatchList)
        // The item count alone is not enough: the row at position 0 must also be laid out before
        // it can be tapped.
        TestBackend.waitFor { grid.adapter!!.itemCount == 2 && grid.findViewHolderForAdapterPosition(0) != null }
        screen.requireView().findViewById<View>(R.id.edit_watchlist).performClick()
        // The holder is awaited again after edit mode is turned on, before its delete button is
        // looked up.
        TestBackend.waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete_button).performClick()
        confirmSheet(dashboard, "mywatchlist")
        TestBackend.waitFor { grid.adapter!!.itemCount == 1 }
        // Two entries with one deleted, so the backend reports a total of 1.
        assertEquals(1, services.getWatchLater("1").execute().body()!!.response.total)
    }

    @Test
    fun historyDeletesOneThenAll() {
        TestBackend.signIn()
        for (id in listOf("t-harbour", "t-ledger", "t-lanterns")) {
            // Adds three history entries through the watch history call before the screen opens.
            services.castWatchHistory(mapOf("media_id" to id, "watched_duration" to "30")).execute()
        }
        val dashboard = MeFlow.dashboard()
        val screen = MeFlow.open<MyHistoryBaseView>(dashboard, R.id.rl_my_history_section)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_my_history)
        TestBackend.waitFor { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(0) != null }
        // A single delete has no confirm sheet: the backend total drops to 2 and the list follows.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete_watch).performClick()
        TestBackend.waitFor { services.getMyHistory("1").execute().body()!!.response.total == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        screen.requireView().findViewById<View>(R.id.tv_delete_all).performClick()
        // Deleting everything does go through a confirm sheet, tagged "myhistory".
        confirmSheet(dashboard, "myhistory")
        TestBackend.waitFor { services.getMyHistory("1").execute().body()!!.response.total == 0 }
    }

    /** Rotated while the remove sheet that an archived title's tap opens shows: the screen comes back without the sheet. */
    @Test
    fun removeSheetClosesWhenTheScreenIsRecreated() {
        TestBackend.signIn()
        services.castWatchHistory(mapOf("media_id" to "t-harbour", "watched_duration" to "30")).execute()
        val controller = Robolectric.buildActivity(DashboardBaseView::class.java)
        val dashboard = MeFlow.launch(controller)
        val screen = MeFlow.open<MyHistoryBaseView>(dashboard, R.id.rl_my_history_section)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_my_history)
        TestBackend.waitFor { list.adapter!!.itemCount == 1 }
        // Builds and shows the sheet directly, as a tap on the title would, with the history
        // adapter and the one id that was added.
        OnItemDeleteBottomSheet(list.adapter as MyHistoryAdapter, "delete", "", dashboard, "t-harbour").show(dashboard.supportFragmentManager, "delete")
        TestBackend.shown<OnItemDeleteBottomSheet>(dashboard, stepMs = 100)
        controller.recreate()
        // Recreation rebuilds the activity, and the new fragment manager must hold no such sheet.
        MeFlow.waitFor { controller.get().supportFragmentManager.fragments.none { it is OnItemDeleteBottomSheet } }
    }

    @Test
    fun signedOutUserIsAskedToLogInInsteadOfSeeingTheWatchList() {
        // With no stored user, the dashboard opens signed out.
        com.dallatia.database.DatabaseHelper().deleteUserDetailsFromDb()
        val dashboard = MeFlow.dashboard()
        dashboard.findViewById<View>(R.id.rl_my_watchlist_section).performClick()
        MeFlow.waitFor { dashboard.supportFragmentManager.fragments.any { it is LoginNewBottomSheet } }
        // The tap shows the login sheet and never adds the watch list screen.
        assertTrue(dashboard.supportFragmentManager.fragments.none { it is WatchListBaseView })
    }
}
