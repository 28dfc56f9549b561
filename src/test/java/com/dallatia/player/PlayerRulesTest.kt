/*
 * Robolectric cases check that the player screens follow the backend's access rules: an unpaid
 * rental gets no stream, an unsubscribed series gets no next-episode address, a locked movie opens
 * under the subscription page, and continue watching resumes at the last episode watched. Each
 * case signs in, starts an activity with an intent naming a title, and then polls with waitFor
 * until the backend's answer reaches the screen before it asserts.
 */
package com.dallatia.player

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.Constants
import com.dallatia.player.players.PlayerBaseView
import com.dallatia.player.players.SeriesPlayerBaseView
import com.dallatia.reeliesdrama.DallatiaDaramaActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerRulesTest {
    @Before
    fun backend() {
        // The property is only read, so whatever its getter sets up happens before each case; its
        // value is not used.
        TestBackend.backend
    }

    /** A rental not paid for: the player shows the payment overlay, and the backend gives it no stream to play. */
    @Test
    fun unpaidRentalShowsPaymentOverlay() {
        TestBackend.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerBaseView::class.java)
            .putExtra("id", "t-ledger").putExtra("slug", "midnight-ledger").putExtra("shoType", "1")
        val player = Robolectric.buildActivity(PlayerBaseView::class.java, intent).setup().get()
        // The overlay appears only after the backend answers, so the case polls for it instead of
        // checking right after setup.
        TestBackend.waitFor { player.activityPlayerBinding.paymentPromoLayout.visibility == View.VISIBLE }
        // No player is attached, which shows that no stream was handed over.
        assertNull(player.activityPlayerBinding.playerView.player)
    }

    /** A subscription series unsubscribed: the series player gets no address for the next episode either. */
    @Test
    fun unsubscribedSeriesGetsNoNextEpisodeAddress() {
        TestBackend.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), SeriesPlayerBaseView::class.java)
            .putExtra("id", "e-saltmarsh-101").putExtra("slug", "saltmarsh-s1-e1").putExtra("shoType", "2")
        val series = Robolectric.buildActivity(SeriesPlayerBaseView::class.java, intent).setup().get()
        // The view model comes from the activity's own provider, so it is the same instance the
        // series player fills, and its live data can be read directly.
        val answer = ViewModelProvider(series)[PlayerViewModel::class.java].getWatchDetailsResponse()
        // The case waits for a 200 answer, so the refusal shows up in the data and not as an error
        // code.
        TestBackend.waitFor { answer.value?.errorResponse?.code() == 200 }
        assertEquals("", answer.value!!.errorResponse!!.body()!!.response.data[0].nextEpisode!!.videoUrl)
    }

    /** A movie the viewer may not watch yet (an unpaid rental) opens on the drama screen locked, under the subscription page. */
    @Test
    fun dramaLocksMovieNotAllowed() {
        TestBackend.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), DallatiaDaramaActivity::class.java)
            .putExtra(Constants.INTENT_KEY_SLUG, "midnight-ledger")
        val drama = Robolectric.buildActivity(DallatiaDaramaActivity::class.java, intent).setup().get()
        val pager = drama.findViewById<ViewPager2>(R.id.reels_fragment_view_pager)
        TestBackend.waitFor { (pager.adapter?.itemCount ?: 0) == 1 }
        assertEquals(View.VISIBLE, drama.findViewById<View>(R.id.subscribe_fragment_container).visibility)
    }

    /** Continue watching opens the drama at the episode watched last, not at the first. */
    @Test
    fun dramaContinueWatchingOpensLastEpisode() {
        val token = TestBackend.signIn().accesstoken!!
        // A watch of the second episode is posted straight to the backend, so the history exists
        // before the drama screen asks for it.
        val c = URL(TestBackend.backend.baseUrl() + "useractions/api/v1/watch-history").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer $token")
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write("media_id=e-coastline-102&watched_duration=40".toByteArray()) }
        // Reading the response code waits for the post to be answered.
        assertEquals(200, c.responseCode)

        val intent = Intent(RuntimeEnvironment.getApplication(), DallatiaDaramaActivity::class.java)
            .putExtra(Constants.INTENT_KEY_SLUG, "coastline").putExtra("continue_watching", true)
        val drama = Robolectric.buildActivity(DallatiaDaramaActivity::class.java, intent).setup().get()
        val pager = drama.findViewById<ViewPager2>(R.id.reels_fragment_view_pager)
        TestBackend.waitFor { (pager.adapter?.itemCount ?: 0) == 3 }
        // Index 1 is the second of the three episodes, e-coastline-102, the one just posted to the
        // history.
        assertEquals(1, pager.currentItem)
    }
}
