package com.dallatia.player

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.player.fragments.FeelersFragment
import com.dallatia.player.players.PlayerBaseView
import com.google.android.exoplayer2.Player
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerFeelersTest {
    @Before
    fun backend() {
        TestBackend.backend
    }

    /** Pausing the movie opens the feelers; a friend's reaction on the timeline, picked, seeks the movie to it. */
    @Test
    fun pausedMovieShowsFriendsFeelersAndPickingOneSeeks() {
        val friend = "6" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')
        val friendToken = tokenFor(friend)
        // The friend, in the friend's own app, reacted with a heart (feel 2) six seconds in.
        assertEquals(200, post("useractions/api/v1/feelers", friendToken,
            """{"master_details_id":"t-harbour","_id":"t-harbour","feel_type":"2","seconds":6,"sho_type":1,"is_notify":false}"""))
        TestBackend.backend.addFriend(TestBackend.signIn().phone!!, friend)

        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerBaseView::class.java)
            .putExtra("id", "t-harbour").putExtra("slug", "the-quiet-harbour").putExtra("shoType", "1")
        val player = Robolectric.buildActivity(PlayerBaseView::class.java, intent).setup().get()
        val view = player.activityPlayerBinding.playerView
        // The viewer pauses as the movie comes up; paused and ready, the feelers open three seconds on.
        TestBackend.waitFor { view.player != null }
        // The feelers open with the title's details, whose answer can come after the stream's.
        TestBackend.settle()
        val seeks = mutableListOf<Long>()
        view.player!!.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks.add(new.positionMs)
            }
        })
        view.findViewById<View>(R.id.exo_play_pause).performClick()
        TestBackend.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            player.supportFragmentManager.findFragmentById(R.id.frame_layout) is FeelersFragment
        }
        val feelers = player.supportFragmentManager.findFragmentById(R.id.frame_layout)!!.requireView()

        tap(feelers, R.id.rv_feelers) { it.itemView }
        tap(feelers, R.id.rv_feelers_single_item) { it.itemView.findViewById(R.id.tv_feeler_all) }
        val sections = listOf(R.id.rl_feeler_section_1, R.id.rl_feeler_section_2, R.id.rl_feeler_section_3, R.id.rl_feeler_section_4)
        TestBackend.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            val heart = sections.flatMap { rows(feelers, it) }.map { it.itemView.findViewById<View>(R.id.layout_luv) }
                .firstOrNull { it.visibility == View.VISIBLE }
            heart?.performClick()
            heart != null
        }
        tap(feelers, R.id.rv_feel_item_duration) { it.itemView }

        TestBackend.waitFor { 6000L in seeks }
    }

    /** A viewer without friends' reactions who pauses the movie gets the feelers once, with their empty state. */
    @Test
    fun pausedMovieWithoutFriendsShowsEmptyFeelersOnce() {
        TestBackend.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerBaseView::class.java)
            .putExtra("id", "t-harbour").putExtra("slug", "the-quiet-harbour").putExtra("shoType", "1")
        val player = Robolectric.buildActivity(PlayerBaseView::class.java, intent).setup().get()
        val view = player.activityPlayerBinding.playerView
        TestBackend.waitFor { view.player != null }
        // The feelers open with the title's details, whose answer can come after the stream's.
        TestBackend.settle()
        view.findViewById<View>(R.id.exo_play_pause).performClick()
        TestBackend.waitFor(stepMs = 1000) { player.supportFragmentManager.findFragmentById(R.id.frame_layout) is FeelersFragment }

        assertEquals(1, player.supportFragmentManager.backStackEntryCount)
        val feelers = player.supportFragmentManager.findFragmentById(R.id.frame_layout)!!.requireView()
        // The friends' answer is in once the promo layer steps back.
        TestBackend.waitFor { feelers.findViewById<View>(R.id.upcoming_promo_layer).visibility == View.INVISIBLE }
        assertEquals(View.VISIBLE, feelers.findViewById<View>(R.id.empty_feelers).visibility)
    }

    private fun rows(root: View, id: Int): List<RecyclerView.ViewHolder> {
        val r = root.findViewById<RecyclerView>(id)
        return (0 until r.childCount).map { r.getChildViewHolder(r.getChildAt(it)) }
    }

    /** Waits for the list's first row, then taps the view [pick] finds in it. */
    private fun tap(root: View, list: Int, pick: (RecyclerView.ViewHolder) -> View) {
        TestBackend.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            rows(root, list).isNotEmpty()
        }
        pick(rows(root, list).first()).performClick()
    }

    private fun tokenFor(phone: String): String {
        TestBackend.backend.addUser(phone, "Mira")
        val api = AppController.getRestClient()!!.calneNexServices
        api.sendMOTP(hashMapOf("phone" to phone)).execute()
        api.verifyMOTP(hashMapOf("phone" to phone, "otp" to TestBackend.backend.lastOtp(phone)!!)).execute()
        return api.loginViaPhone(hashMapOf("phone" to phone, "is_phone_verified" to "1")).execute().body()!!.userDetails!!.accesstoken!!
    }

    private fun post(path: String, token: String, json: String): Int {
        val c = URL(TestBackend.backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer $token")
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.responseCode
    }
}
