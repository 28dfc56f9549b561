package com.dallatia.offline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.database.DatabaseHelper
import com.dallatia.offlinedownload.OfflineDownloadBottomSheetFragment
import com.dallatia.offlinedownload.services.DownloadServices
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.dallatia.shodetailpage.view.EpisodesFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    /** O1: a season chosen on the detail page is downloaded by DownloadServices, episode by episode, into Room. */
    @Test
    fun seasonDownloadsThroughTheService() {
        Offline.signIn()
        val dashboard = Offline.dashboard()
        dashboard.onItemClicked(DetailPageBaseView.newInstance("coastline")!!)
        Offline.waitFor { dashboard.supportFragmentManager.fragments.any { it is DetailPageBaseView } }
        val detail = dashboard.supportFragmentManager.fragments.first { it is DetailPageBaseView }
        Offline.waitFor { detail.view?.findViewById<View>(R.id.iv_sho_downloads)?.let { it.isShown && it.alpha == 1f } == true && EpisodesFragment.currentSeasonListId.isNotEmpty() }
        detail.requireView().findViewById<View>(R.id.iv_sho_downloads).performClick()
        Offline.waitFor { dashboard.supportFragmentManager.fragments.any { it is OfflineDownloadBottomSheetFragment } }
        val sheet = dashboard.supportFragmentManager.fragments.filterIsInstance<OfflineDownloadBottomSheetFragment>().first()
        Offline.waitFor { (sheet.view?.findViewById<RecyclerView>(R.id.rv_offlinedownloads)?.childCount ?: 0) > 0 }
        sheet.requireView().findViewById<RecyclerView>(R.id.rv_offlinedownloads).getChildAt(0).performClick()
        sheet.requireView().findViewById<View>(R.id.offdownload_button).performClick()

        val app = RuntimeEnvironment.getApplication()
        var intent: android.content.Intent? = null
        Offline.waitFor { intent = shadowOf(app).nextStartedService; intent != null }
        assertEquals(DownloadServices::class.java.name, intent!!.component!!.className)
        val row = DatabaseHelper().getDownloadDataInQueue().single()
        assertEquals(3, DatabaseHelper().getDownloadDataSeriesInQueue(row.id, row.seasonId).size)

        Robolectric.buildService(DownloadServices::class.java, intent).create().startCommand(0, 1)
        Offline.waitFor(60_000) { DatabaseHelper().getDownloadedData(row.slug)?.downloadStatus == 2 }
        val episodes = DatabaseHelper().getSeasonDownloadedSeason(row.id, row.seasonId)
        assertTrue(episodes.all { it.downloadStatus == 2 && it.downloadPercentage == 100 })
        // each episode's folder holds its cached playlist and segments
        assertTrue(episodes.all { ep -> File(ep.downloadPath).walk().count { it.name.endsWith(".exo") } >= 4 })
    }
}
