package com.dallatia.offline

import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.offlinedownload.services.DownloadServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DownloadsScreenTest {
    private fun stored(userId: String, slug: String, status: Int = 2) = OfflineDownload(
        "pid-$slug", userId, slug, 1, slug, "", status, 100, "", "", 1, 0, "", 0, "", "", "", 0, false, slug
    ).also { DatabaseHelper().storeOfflineData(it) }

    /** On the Downloads [screen]: Select, tick the box of the row that [row] gives, Delete and confirm. */
    private fun delete(screen: View, row: () -> View) {
        screen.findViewById<View>(R.id.tv_downloads_select).performClick()
        row().findViewById<CheckBox>(R.id.iv_select_itemtodelete).isChecked = true
        screen.findViewById<View>(R.id.toolbar_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * The drawer's Downloads lists the user's downloads after re-validating each with the backend:
     * a title that is gone (404) or no longer allowed (a rental not paid) is marked deleted (5).
     */
    @Test
    fun downloadsListKeepsOnlyTitlesStillAllowed() {
        val user = TestBackend.signIn()
        stored(user.userId, "the-quiet-harbour")
        stored(user.userId, "withdrawn-title")
        stored(user.userId, "midnight-ledger")
        val list = Offline.downloads(Offline.dashboard()).findViewById<RecyclerView>(R.id.rv_downloads)
        val status = { slug: String -> DatabaseHelper().getDownloadListData(user.userId).single { it.slug == slug }.downloadStatus }
        TestBackend.waitFor(stepMs = 200) { status("withdrawn-title") == 5 && status("midnight-ledger") == 5 && list.adapter?.itemCount == 1 }
        assertEquals(2, status("the-quiet-harbour"))
    }

    /** Select, tick a download, Delete and confirm: the download's row is removed and the empty view shows. */
    @Test
    fun selectedDownloadIsDeleted() {
        val user = TestBackend.signIn()
        stored(user.userId, "the-quiet-harbour")
        val screen = Offline.downloads(Offline.dashboard())
        val list = screen.findViewById<RecyclerView>(R.id.rv_downloads)
        TestBackend.waitFor(stepMs = 200) { list.isShown && list.childCount == 1 }
        delete(screen) { list.getChildAt(0) }
        TestBackend.waitFor(stepMs = 200) { screen.findViewById<View>(R.id.empty_view).isShown }
        assertNull(DatabaseHelper().getDownloadedData("the-quiet-harbour"))
    }

    /** A finished download deleted while another one downloads (the service running): the other goes on to the end. */
    @Test
    fun deletingAFinishedDownloadLeavesTheRunningOne() {
        val app = RuntimeEnvironment.getApplication()
        val user = TestBackend.signIn()
        val movie = Offline.storedMovie(user, status = 3)
        stored(user.userId, "coastline")
        val screen = Offline.downloads(Offline.dashboard())
        val list = screen.findViewById<RecyclerView>(R.id.rv_downloads)
        // [slug]'s row, scrolled into view; the list shows the rows in the database's order
        val row = { slug: String ->
            val at = DatabaseHelper().getDownloadedListExcludeCancel(user.userId).indexOfFirst { it.slug == slug }
            list.scrollToPosition(at)
            TestBackend.waitFor(stepMs = 200) { list.findViewHolderForAdapterPosition(at) != null }
            list.findViewHolderForAdapterPosition(at)!!.itemView
        }
        TestBackend.waitFor(stepMs = 200) { list.isShown && list.adapter?.itemCount == 2 }
        row(movie.slug).performClick()
        Robolectric.buildService(DownloadServices::class.java).create().withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        TestBackend.waitFor(stepMs = 200) { DatabaseHelper().getDownloadedData(movie.slug)!!.downloadStatus == 1 }
        Offline.listServiceAsRunning()

        delete(screen) { row("coastline") }
        TestBackend.waitFor(stepMs = 200) { DatabaseHelper().getDownloadedData("coastline") == null }
        TestBackend.waitFor(60_000, stepMs = 200) { DatabaseHelper().getDownloadedData(movie.slug)!!.downloadStatus == 2 }
        // the end of the download handled, so that its thread no longer writes to this case's databases when the next case starts
        TestBackend.waitFor(stepMs = 200) { DownloadServices.isDownloadInProgress == false }
    }
}
