package com.dallatia.offline

import android.app.NotificationManager
import android.content.Intent
import android.os.AsyncTask
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.offlinedownload.OfflineDownloadBottomSheetFragment
import com.dallatia.offlinedownload.services.DownloadServices
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.dallatia.shodetailpage.view.DetailsViewModel
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    /** A season chosen on the detail page is downloaded by DownloadServices, episode by episode, into Room. */
    @Test
    fun seasonDownloadsThroughTheService() {
        TestBackend.signIn()
        val (intent, row) = chooseSeason()
        assertEquals(3, DatabaseHelper().getDownloadDataSeriesInQueue(row.id, row.seasonId).size)

        Robolectric.buildService(DownloadServices::class.java, intent).create().startCommand(0, 1)
        TestBackend.waitFor(60_000, stepMs = 200) { DatabaseHelper().getDownloadedData(row.slug)?.downloadStatus == 2 }
        val episodes = DatabaseHelper().getSeasonDownloadedSeason(row.id, row.seasonId)
        assertTrue(episodes.all { it.downloadStatus == 2 && it.downloadPercentage == 100 })
        // each episode's folder holds its cached playlist and segments
        assertTrue(episodes.all { ep -> File(ep.downloadPath).walk().count { it.name.endsWith(".exo") } >= 4 })
    }

    /** Coastline's first season chosen on its detail page: the service's start and the season's row. */
    private fun chooseSeason(): Pair<Intent, OfflineDownload> {
        val sheet = Offline.downloadSheet(Offline.dashboard(), "coastline", Offline::seasonChosen)
        sheet.requireView().findViewById<RecyclerView>(R.id.rv_offlinedownloads).getChildAt(0).performClick()
        sheet.requireView().findViewById<View>(R.id.offdownload_button).performClick()
        return Offline.startedService() to DatabaseHelper().getDownloadDataInQueue().single()
    }

    /** Runs [step] with the backend out of reach, until the running task has ended and its end is handled. */
    private fun failWhileDown(step: () -> Unit = {}) {
        TestBackend.backend.setDown(true)
        try {
            step()
            TestBackend.waitFor(stepMs = 200) { DownloadServices.downloadWorkerAsync?.status == AsyncTask.Status.FINISHED }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            TestBackend.backend.setDown(false)
        }
    }

    /** The notification's Pause, as a user ends a download that stopped. */
    private fun pause(row: OfflineDownload) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).getNotification(1)!!
            .actions[0].actionIntent.send()
        TestBackend.waitFor(stepMs = 200) { DatabaseHelper().getDownloadedData(row.slug)?.downloadStatus == 3 }
    }

    /** An episode whose download fails before any progress, the backend out of reach, is not taken as downloaded. */
    @Test
    fun failedEpisodeIsNotMarkedDownloaded() {
        TestBackend.signIn()
        val (intent, row) = chooseSeason()
        failWhileDown { Robolectric.buildService(DownloadServices::class.java, intent).create().startCommand(0, 1) }
        assertTrue(DatabaseHelper().getSeasonDownloadedSeason(row.id, row.seasonId).none { it.downloadStatus == 2 || it.downloadPercentage == 100 })
        pause(row)
    }

    /** The season's last episode failing partway, the backend out of reach, leaves the season not downloaded. */
    @Test
    fun failedLastEpisodeLeavesTheSeasonNotDownloaded() {
        TestBackend.signIn()
        val (intent, row) = chooseSeason()
        Robolectric.buildService(DownloadServices::class.java, intent).create().startCommand(0, 1)
        TestBackend.waitFor(60_000, stepMs = 200) {
            DatabaseHelper().getDownloadDataSeriesInQueue(row.id, row.seasonId).isEmpty() &&
                DatabaseHelper().getDownloadDataSeriesInDownloading(row.id, row.seasonId).any { it.downloadPercentage in 1..90 }
        }
        failWhileDown()
        assertNotEquals(2, DatabaseHelper().getDownloadedData(row.slug)!!.downloadStatus)
        pause(row)
    }

    /** The Quiet Harbour's download sheet on [dashboard], once its detail page has the qualities the backend offers. */
    private fun movieSheet(dashboard: DashboardBaseView) = Offline.downloadSheet(dashboard, "the-quiet-harbour") {
        ViewModelProvider(it)[DetailsViewModel::class.java].getOfflineDownloadResponse().value != null
    }

    /** A downloaded movie deleted from its detail page while a season downloads: the season's download goes on to the end. */
    @Test
    fun deletingADownloadedMovieLeavesTheRunningDownload() {
        val movie = Offline.storedMovie(TestBackend.signIn(), status = 2)
        val (intent, row) = chooseSeason()
        Robolectric.buildService(DownloadServices::class.java, intent).create().startCommand(0, 1)
        Offline.listServiceAsRunning()
        TestBackend.waitFor(stepMs = 200) { DatabaseHelper().getDownloadDataSeriesInDownloading(row.id, row.seasonId).any { it.downloadPercentage > 0 } }

        val dashboard = Offline.dashboard()
        dashboard.onItemClicked(DetailPageBaseView.newInstance(movie.slug)!!)
        val views = { id: Int -> dashboard.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(id) } }
        TestBackend.waitFor(stepMs = 200) { views(R.id.tv_sho_downloads_title).any { it.alpha == 1f && (it as TextView).text == "Downloaded" } }
        for (id in listOf(R.id.downloads_progress_viewgroup, R.id.select_delete_download, R.id.offdownload_delete_button)) {
            TestBackend.waitFor(stepMs = 200) { views(id).any { it.isShown } }
            views(id).first { it.isShown }.performClick()
        }
        TestBackend.waitFor(stepMs = 200) { DatabaseHelper().getDownloadedData(movie.slug)?.downloadStatus == 5 }
        TestBackend.waitFor(60_000, stepMs = 200) { DatabaseHelper().getDownloadedData(row.slug)?.downloadStatus == 2 }
    }

    /**
     * A movie's quality, from the list the backend offers, is downloaded by DownloadServices with its progress in Room;
     * ticking "Always use this quality" keeps the sheet open and keeps the choice.
     */
    @Test
    fun movieDownloadsInTheChosenQuality() {
        TestBackend.signIn()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000) // the phone has room for it
        val sheet = movieSheet(Offline.dashboard())
        val qualities = sheet.requireView().findViewById<RecyclerView>(R.id.rv_offlinedownloads)
        assertEquals(3, qualities.adapter!!.itemCount)
        sheet.requireView().findViewById<View>(R.id.default_checkbox_viewgroup).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.isAdded && sheet.dialog?.isShowing == true)
        assertTrue(sheet.requireView().findViewById<CheckBox>(R.id.offdownload_choosedefault).isChecked)
        qualities.getChildAt(1).performClick()
        sheet.requireView().findViewById<View>(R.id.offdownload_button).performClick()

        val intent = Offline.startedService()
        assertEquals(2, DatabaseHelper().getDownloadedData("the-quiet-harbour")!!.quality)
        assertEquals("true", AppController.getStringPreference("defaultDownloadQuality", "false"))
        Robolectric.buildService(DownloadServices::class.java, intent).create().startCommand(0, 1)
        TestBackend.waitFor(60_000, stepMs = 200) { DatabaseHelper().getDownloadedData("the-quiet-harbour")?.downloadStatus == 2 }
        val row = DatabaseHelper().getDownloadedData("the-quiet-harbour")!!
        assertEquals(100, row.downloadPercentage)
        assertTrue(File(row.downloadPath!!).walk().count { it.name.endsWith(".exo") } > 240)
        // the end of the download handled, as the next case's start needs
        TestBackend.waitFor(stepMs = 200) { DownloadServices.isDownloadInProgress == false }
    }

    /** Turned while the quality sheet shows: the screen comes back without the sheet, whose layout and qualities it no longer has. */
    @Test
    fun qualitySheetClosesWhenTheScreenIsRecreated() {
        TestBackend.signIn()
        val controller = Robolectric.buildActivity(DashboardBaseView::class.java)
        movieSheet(controller.setup().get())
        controller.recreate()
        TestBackend.waitFor { controller.get().supportFragmentManager.fragments.none { it is OfflineDownloadBottomSheetFragment } }
    }
}
