/*
 * Drives a download's Pause and Cancel notification actions through DownloadServices under
 * Robolectric. Each case stores a paused movie, opens Downloads, taps its row and feeds the start
 * intent the app recorded into one ServiceController. It then polls Room and the notification with
 * TestBackend.waitFor until the awaited status shows. The notification with id 1 carries the
 * actions, Pause first and Cancel second, so each tap waits until that notification shows a
 * percentage.
 */
package com.dallatia.offline

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.offlinedownload.services.DownloadServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadControlsTest {
    /**
     * A paused download, tapped in Downloads, runs again; the notification's Pause pauses it (3) and,
     * once resumed, its Cancel deletes it (5): its files go and the list empties.
     */
    @Test
    fun runningDownloadPausesResumesAndCancels() {
        val app = RuntimeEnvironment.getApplication()
        val movie = Offline.storedMovie(TestBackend.signIn(), status = 3)
        val screen = Offline.downloads(Offline.dashboard())
        val list = screen.findViewById<RecyclerView>(R.id.rv_downloads)
        val status = { DatabaseHelper().getDownloadedData(movie.slug)!!.downloadStatus }
        val notification = { shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1) }
        // One service instance serves both resumes, so the second start reuses the state the pause
        // left.
        val service = Robolectric.buildService(DownloadServices::class.java).create()
        fun resume() {
            TestBackend.waitFor(stepMs = 200) { list.isShown && list.childCount == 1 }
            list.getChildAt(0).performClick()
            // Robolectric only records startService; the recorded intent is handed to the built
            // service here, as start id 1 each time.
            service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
            TestBackend.waitFor(stepMs = 200) {
                // Waiting for a text ending in "%" makes sure the progress notification, whose
                // actions are tapped next, has been posted.
                status() == 1 && notification()?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.endsWith("%") == true
            }
        }

        resume()
        // PendingIntent.send delivers the action as the system would; the wait below is what
        // confirms the service acted on it.
        notification()!!.actions[0].actionIntent.send()
        TestBackend.waitFor(stepMs = 200) { status() == 3 }
        resume()
        notification()!!.actions[1].actionIntent.send()
        TestBackend.waitFor(stepMs = 200) { status() == 5 && screen.findViewById<View>(R.id.empty_view).isShown }
        assertFalse(File(movie.downloadPath!!).exists())
    }

    /**
     * Shared by the helpers below; getNotification returns null until notification 1 has been
     * posted.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private fun status(slug: String) = DatabaseHelper().getDownloadedData(slug)!!.downloadStatus
    private fun notification() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)

    /** A paused movie tapped in Downloads runs again until the notification's Pause pauses it: the dashboard, the movie and the service. */
    private fun resumeThenPause(): Triple<DashboardBaseView, OfflineDownload, ServiceController<DownloadServices>> {
        val movie = Offline.storedMovie(TestBackend.signIn(), status = 3)
        val dashboard = Offline.dashboard()
        val list = Offline.downloads(dashboard).findViewById<RecyclerView>(R.id.rv_downloads)
        val service = Robolectric.buildService(DownloadServices::class.java).create()
        // The row is tapped only once the list shows exactly the one stored movie.
        TestBackend.waitFor(stepMs = 200) { list.isShown && list.childCount == 1 }
        list.getChildAt(0).performClick()
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        TestBackend.waitFor(stepMs = 200) { status(movie.slug) == 1 }
        notification()!!.actions[0].actionIntent.send()
        TestBackend.waitFor(stepMs = 200) { status(movie.slug) == 3 }
        // The controller is returned so callers can send further starts to the same service or
        // destroy it.
        return Triple(dashboard, movie, service)
    }

    /** Once a paused movie has shown its notification, a season download that starts next is the one its Cancel deletes. */
    @Test
    fun cancelActsOnTheCurrentDownload() {
        val (dashboard, movie, service) = resumeThenPause()
        val sheet = Offline.downloadSheet(dashboard, "coastline", Offline::seasonChosen)
        sheet.requireView().findViewById<RecyclerView>(R.id.rv_offlinedownloads).getChildAt(0).performClick()
        sheet.requireView().findViewById<View>(R.id.offdownload_button).performClick()
        val start = Offline.startedService()
        // single() fails unless exactly one row is queued, the season just chosen.
        val season = DatabaseHelper().getDownloadDataInQueue().single()
        // Start id 2, as the service already took start 1 for the movie.
        service.withIntent(start).startCommand(0, 2)
        TestBackend.waitFor(stepMs = 200) { notification()?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.endsWith("%") == true }
        notification()!!.actions[1].actionIntent.send()
        TestBackend.waitFor(stepMs = 200) { status(season.slug) == 5 }
        // The paused movie keeps status 3 and its files, so Cancel touched only the season.
        assertEquals(3, status(movie.slug))
        assertTrue(File(movie.downloadPath!!).exists())
    }

    /** After a pause has released the wake lock, the system stops the service without a crash. */
    @Test
    fun serviceStopsAfterAPause() {
        resumeThenPause().third.destroy()
    }
}
