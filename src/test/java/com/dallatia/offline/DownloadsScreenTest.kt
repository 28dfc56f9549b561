package com.dallatia.offline

import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DownloadsScreenTest {
    private fun stored(userId: String, slug: String, status: Int = 2) = OfflineDownload(
        "pid-$slug", userId, slug, 1, slug, "", status, 100, "", "", 1, 0, "", 0, "", "", "", 0, false, slug
    ).also { DatabaseHelper().storeOfflineData(it) }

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
        screen.findViewById<View>(R.id.tv_downloads_select).performClick()
        list.getChildAt(0).findViewById<CheckBox>(R.id.iv_select_itemtodelete).isChecked = true
        screen.findViewById<View>(R.id.toolbar_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestBackend.waitFor(stepMs = 200) { screen.findViewById<View>(R.id.empty_view).isShown }
        assertNull(DatabaseHelper().getDownloadedData("the-quiet-harbour"))
    }
}
