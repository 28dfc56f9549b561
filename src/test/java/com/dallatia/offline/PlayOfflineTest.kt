/*
 * Checks that a downloaded movie, tapped in the Downloads list, launches OfflineShoPlayer and that
 * its player reads the stored playlist to its full length.
 */
package com.dallatia.offline

import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.player.players.OfflineShoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayOfflineTest {
    /** A finished download, tapped in Downloads, opens OfflineShoPlayer on the stored (encrypted) playlist. */
    @Test
    fun downloadedTitlePlaysInOfflinePlayer() {
        Offline.storedMovie(TestBackend.signIn(), status = 2)
        val dashboard = Offline.dashboard()
        val list = Offline.downloads(dashboard).findViewById<RecyclerView>(R.id.rv_downloads)
        TestBackend.waitFor(stepMs = 200) { list.isShown && list.childCount > 0 }
        list.getChildAt(0).performClick()
        // Robolectric records the launch instead of starting it, so the player activity is built
        // from that intent below.
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(OfflineShoPlayer::class.java.name, intent.component!!.className)

        // player!! fails if setup has not attached a player to the view.
        val player = Robolectric.buildActivity(OfflineShoPlayer::class.java, intent).setup().get()
            .findViewById<StyledPlayerView>(R.id.player_view).player!!
        // The duration is unknown until the playlist has been loaded, so the test waits for a
        // positive value.
        TestBackend.waitFor(stepMs = 200) { player.duration > 0 }
        // the stand-in's playlist: 240 segments of 2 s
        assertEquals(480_000L, player.duration)
    }
}
