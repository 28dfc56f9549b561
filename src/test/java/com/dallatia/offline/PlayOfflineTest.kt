package com.dallatia.offline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.offlinedownload.view.DownloadsFragment
import com.dallatia.player.players.OfflineShoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PlayOfflineTest {
    /** O3: a finished download, tapped in Downloads, opens OfflineShoPlayer on the stored (encrypted) playlist. */
    @Test
    fun downloadedTitlePlaysInOfflinePlayer() {
        val user = Offline.signIn()
        val conn = URL(TestBackend.backend.baseUrl() + "mediaview/api/v1/download/t-harbour/1?domain_type=2").openConnection() as HttpURLConnection
        conn.setRequestProperty("Authorization", "Bearer " + user.accesstoken)
        val signed = JsonParser.parseString(conn.inputStream.bufferedReader().readText()).asJsonObject
            .getAsJsonObject("response").get("signedKey").asString
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "harbour").apply { mkdirs() }
        DatabaseHelper().storeOfflineData(OfflineDownload("t-harbour", user.userId, "The Quiet Harbour", 1, "the-quiet-harbour",
            folder.path, 2, 100, "calnenex_the-quiet-harbour_gskey_" + user.userId, signed, 1, 0, "", 0, "", "", "", 0, false, "the-quiet-harbour"))

        val dashboard = Offline.dashboard()
        dashboard.findViewById<View>(R.id.rl_downloads_section).performClick()
        Offline.waitFor { dashboard.supportFragmentManager.fragments.any { it is DownloadsFragment && it.view != null } }
        val list = dashboard.supportFragmentManager.fragments.first { it is DownloadsFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_downloads)
        Offline.waitFor { list.isShown && list.childCount > 0 }
        list.getChildAt(0).performClick()
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(OfflineShoPlayer::class.java.name, intent.component!!.className)

        val player = Robolectric.buildActivity(OfflineShoPlayer::class.java, intent).setup().get()
            .findViewById<StyledPlayerView>(R.id.player_view).player!!
        Offline.waitFor { player.duration > 0 }
        assertEquals(6000L, player.duration)
    }
}
