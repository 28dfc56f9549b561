package com.dallatia.player

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calnenex.socket.DeviceRestrictionSocket
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.detail.DetailFlow
import com.dallatia.home.holder.HomeTileOneHolder
import com.dallatia.home.holder.HomeTileThreeHolder
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.livestreaming.LiveSeeAllBaseViewFragment
import com.dallatia.livestreaming.LiveStreamBaseView
import com.dallatia.livestreaming.LiveStreamingDetailPage
import com.dallatia.livestreaming.LiveStreamingPlayer
import com.dallatia.player.fragments.SeasonListFragment
import com.dallatia.player.fragments.SeriesListFragment
import com.dallatia.player.players.PlayerBaseView
import com.dallatia.player.players.PromoPlayerBaseView
import com.dallatia.player.players.SeriesPlayerBaseView
import com.dallatia.playerhelper.AudioPlayerBottomSheet
import com.dallatia.playerhelper.AudioPlayerFragment
import com.dallatia.playerhelper.players.AudioPlayerManager
import com.dallatia.reeliesdrama.DallatiaDaramaActivity
import com.dallatia.reeliesdrama.ReelsActivity
import com.dallatia.server.Location
import com.google.android.exoplayer2.Player
import com.zalderio.vplayer.VPlayerView
import io.socket.client.IO
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.backend.LiveSocket

@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {
    @Before
    fun backend() {
        TestBackend.backend
    }

    /** An answer or a toast still on its way when a case ends would reach the next case's main thread before its app is set up. */
    @After
    fun settle() = TestBackend.settle()

    private fun playing(player: Player?): String? = player?.currentMediaItem?.localConfiguration?.uri?.path

    /** The Quiet Harbour's player, once its stream plays. */
    private fun moviePlayer(): ActivityController<PlayerBaseView> {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerBaseView::class.java)
            .putExtra("id", "t-harbour").putExtra("slug", "the-quiet-harbour").putExtra("shoType", "1")
        val controller = Robolectric.buildActivity(PlayerBaseView::class.java, intent).setup()
        TestBackend.waitFor { playing(controller.get().activityPlayerBinding.playerView.player) != null }
        return controller
    }

    /** Coastline's first episode in the series player, once its stream plays. */
    private fun seriesPlayer(): ActivityController<SeriesPlayerBaseView> {
        val intent = Intent(RuntimeEnvironment.getApplication(), SeriesPlayerBaseView::class.java)
            .putExtra("id", "e-coastline-101").putExtra("slug", "coastline-s1-e1").putExtra("shoType", "2")
        val controller = Robolectric.buildActivity(SeriesPlayerBaseView::class.java, intent).setup()
        TestBackend.waitFor { playing(controller.get().activitySeriesPlayerBinding.playerView.player) == "/media/e-coastline-101/stream.mp3" }
        return controller
    }

    /** Taps the player's audio and subtitle button and waits for its track sheet. */
    private fun openTrackSheet(player: PlayerBaseView) {
        player.activityPlayerBinding.playerView.findViewById<View>(R.id.exo_subtitle_audio).performClick()
        TestBackend.waitFor { player.supportFragmentManager.fragments.any { it is AudioSubtitleBottomSheet } }
    }

    /** The movie's stream from the backend plays, the quality sheet opens, leaving reports watch history. */
    @Test
    fun moviePlaysAndReportsWatchHistory() {
        val token = TestBackend.signIn().accesstoken!!
        val controller = moviePlayer()
        val player = controller.get()
        assertEquals("/media/t-harbour/stream.mp3", playing(player.activityPlayerBinding.playerView.player))
        assertEquals(View.VISIBLE, player.activityPlayerBinding.playerView.visibility)

        player.activityPlayerBinding.playerView.findViewById<View>(R.id.exo_settings).performClick()
        TestBackend.waitFor { player.supportFragmentManager.fragments.any { it is VideoQualitySettingsBottomSheet } }
        openTrackSheet(player)

        controller.pause().stop()
        TestBackend.waitFor { Viewer.get("useractions/api/v1/watch-history", token).contains("\"media_id\":\"t-harbour\"") }
    }

    /** Turned while the track sheet shows: the player comes back without the sheet, whose player it no longer has. */
    @Test
    fun trackSheetClosesWhenThePlayerIsRecreated() {
        TestBackend.signIn()
        val controller = moviePlayer()
        openTrackSheet(controller.get())
        controller.recreate()
        TestBackend.waitFor { controller.get().supportFragmentManager.fragments.none { it is AudioSubtitleBottomSheet } }
    }

    /** A paused movie, skipped ahead and left before it has loaded, stays paused when it loads in the background. */
    @Test
    fun pausedMovieStaysPausedWhenReadyInTheBackground() {
        TestBackend.signIn()
        val controller = moviePlayer()
        val view = controller.get().activityPlayerBinding.playerView
        TestBackend.waitFor(stepMs = 100) { view.player?.isPlaying == true }

        view.findViewById<View>(R.id.exo_play_pause).performClick()
        view.findViewById<View>(R.id.exo_ffwd).performClick()
        controller.pause().stop()
        // A paused player set to play in the background flips on and off without end, so the first flip fails here.
        view.player!!.addListener(object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = assertFalse("set to play in the background", playWhenReady)
        })
        TestBackend.waitFor { view.player!!.playbackState == Player.STATE_READY }
        assertFalse(view.player!!.playWhenReady)
    }

    /** An episode plays, and next moves on to the following episode of the series, whose play is counted. */
    @Test
    fun seriesPlaysEpisodeThenNext() {
        val token = TestBackend.signIn().accesstoken!!
        val view = seriesPlayer().get().activitySeriesPlayerBinding.playerView
        TestBackend.waitFor { view.findViewById<TextView>(R.id.exo_duration).text.toString() == "25:00" }

        view.findViewById<View>(R.id.player_custom_next).performClick()
        TestBackend.waitFor { playing(view.player) == "/media/e-coastline-102/stream.mp3" }
        TestBackend.waitFor { Viewer.get("mediaview/api/v1/watch/series/series-data/coastline-s1-e2", token).contains("\"view_count\":1") }
    }

    /** The series player's episode list, from the title's page, starts the episode tapped. */
    @Test
    fun seriesPlayerEpisodeListStartsTheTappedEpisode() {
        DetailFlow.signIn()
        val (dashboard, _) = DetailFlow.open("coastline")
        val pager = DetailFlow.binding().pager
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == "Episodes" }
        TestBackend.waitFor { AppController.episodeArrayList.size == 3 }
        DetailFlow.click(DetailFlow.binding().moviePrice)
        val series = Robolectric.buildActivity(SeriesPlayerBaseView::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        TestBackend.waitFor { playing(series.activitySeriesPlayerBinding.playerView.player) == "/media/e-coastline-101/stream.mp3" }
        series.activitySeriesPlayerBinding.playerView.findViewById<View>(R.id.exo_season).performClick()
        val list = TestBackend.shown<SeriesListFragment>(series).requireView().findViewById<RecyclerView>(R.id.rv_episodes)
        TestBackend.waitFor { list.adapter?.itemCount == 3 }
        list.scrollToPosition(1)
        TestBackend.waitFor { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals("26m 00s", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.episode_duration).text.toString())
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cardView).performClick()
        val next = shadowOf(series).nextStartedActivity
        assertEquals(SeriesPlayerBaseView::class.java.name, next.component?.className)
        assertEquals("e-coastline-102", next.getStringExtra("id"))
    }

    /** The season list, open over the series player when the screen is re-created (turned), closes and leaves the episode list. */
    @Test
    fun seasonListClosesWhenSeriesPlayerIsRecreated() {
        TestBackend.signIn()
        val controller = seriesPlayer()
        controller.get().activitySeriesPlayerBinding.playerView.findViewById<View>(R.id.exo_season).performClick()
        TestBackend.shown<SeriesListFragment>(controller.get()).requireView().findViewById<View>(R.id.tv_episode_name).performClick()
        TestBackend.shown<SeasonListFragment>(controller.get())

        controller.recreate()
        TestBackend.waitFor { controller.get().supportFragmentManager.findFragmentById(R.id.frame_layout) is SeriesListFragment }
    }

    /** The drawer's Live shows the live title in its ongoing row; the row's see-all lists it, and its tile opens its live page. */
    @Test
    fun drawerLiveListsOngoingTitlesAndOpensOne() {
        val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
        dashboard.findViewById<View>(R.id.rl_live_streaming).performClick()
        val rows = TestBackend.shown<LiveStreamBaseView>(dashboard).requireView().findViewById<RecyclerView>(R.id.rv_streaming)
        TestBackend.waitFor(stepMs = 200) { "City Marathon Live" in TestBackend.texts(rows) }
        assertEquals(1, rows.adapter!!.itemCount)
        val row = rows.getChildAt(0)
        assertEquals(dashboard.getString(R.string.ongoing_live), row.findViewById<TextView>(R.id.tv_title).text.toString())
        row.findViewById<View>(R.id.ic_more).performClick()
        val all = TestBackend.shown<LiveSeeAllBaseViewFragment>(dashboard).requireView()
        TestBackend.waitFor(stepMs = 200) { "City Marathon Live" in TestBackend.texts(all) }
        dashboard.onBackPressed()
        row.findViewById<RecyclerView>(R.id.rv_genre_section).getChildAt(0).performClick()
        val page = TestBackend.shown<LiveStreamingDetailPage>(dashboard).requireView()
        TestBackend.waitFor { page.findViewById<TextView>(R.id.tv_title_name).text.toString() == "City Marathon Live" }
    }

    /** The dashboard with the live title's page in its main frame. */
    private fun livePage(): Pair<DashboardBaseView, Fragment> {
        val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
        dashboard.supportFragmentManager.beginTransaction()
            .replace(R.id.main_frame, LiveStreamingDetailPage.newInstance("city-marathon-live")!!).commitNow()
        return dashboard to dashboard.supportFragmentManager.findFragmentById(R.id.main_frame)!!
    }

    /** The live page's watch later adds the stream to the watch list and, once that is answered, takes it off again. */
    @Test
    fun livePageWatchLaterAddsThenRemoves() {
        TestBackend.signIn()
        val page = livePage().second.requireView()
        TestBackend.waitFor { page.findViewById<TextView>(R.id.tv_title_name).text.toString() == "City Marathon Live" }
        val button = page.findViewById<View>(R.id.cv_watch_later)
        val listed = { DetailFlow.services.getDetailsBySearchName("city-marathon-live").execute().body()!!.response.resShoDetails.isWatchLater }
        button.performClick()
        TestBackend.waitFor { listed() == 1 && button.isClickable }
        button.performClick()
        TestBackend.waitFor { listed() == 0 }
    }

    /** The drama screen pages through the series' episodes with watch later, quality and episode sheets; past the free quota the subscription shows. */
    @Test
    fun dramaPagesEpisodesAndLocksPastFreeQuota() {
        TestBackend.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), DallatiaDaramaActivity::class.java)
            .putExtra(Constants.INTENT_KEY_SLUG, "coastline")
        val drama = Robolectric.buildActivity(DallatiaDaramaActivity::class.java, intent).setup().get()
        val pager = drama.findViewById<ViewPager2>(R.id.reels_fragment_view_pager)
        TestBackend.waitFor { (pager.adapter?.itemCount ?: 0) == 3 }
        val container = drama.findViewById<View>(R.id.subscribe_fragment_container)
        assertEquals(View.GONE, container.visibility)

        val page = drama.supportFragmentManager.fragments.first { it.isResumed && it.view != null }.requireView()
        page.findViewById<View>(R.id.vi_my_list).performClick()
        TestBackend.waitFor { drama.watchLaterStatus == 1 }
        page.findViewById<View>(R.id.vi_settings).performClick()
        TestBackend.waitFor { drama.supportFragmentManager.findFragmentByTag("video_quality") != null }
        page.findViewById<View>(R.id.vi_episodes).performClick()
        TestBackend.waitFor { drama.supportFragmentManager.findFragmentByTag("episode_cards") != null }

        pager.setCurrentItem(2, false)
        TestBackend.waitFor { container.visibility == View.VISIBLE }
        assertTrue(drama.isEpisodeLocked(2))
    }

    /** From the home feed a movie tile and a series tile each open the drama screen, which plays the movie and the first episode. */
    @Test
    fun homeMovieAndSeriesTilesPlayInDrama() {
        TestBackend.signIn()
        for ((title, media) in listOf("The Quiet Harbour" to "/media/t-harbour/stream.mp3", "Coastline" to "/media/e-coastline-101/stream.mp3")) {
            val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
            TestBackend.holder(dashboard.window.decorView, dx = 400, dy = 0) { (it as? HomeTileOneHolder)?.mTitle?.text?.toString() == title }.itemView.performClick()
            TestBackend.waitFor(stepMs = 200) { shadowOf(dashboard).peekNextStartedActivity() != null }
            val drama = Robolectric.buildActivity(DallatiaDaramaActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
            TestBackend.waitFor(stepMs = 100) {
                val player = drama.supportFragmentManager.fragments.firstOrNull { it.isResumed && it.view != null }
                    ?.requireView()?.findViewById<VPlayerView>(R.id.video_player)?.player
                player?.currentMediaItem?.localConfiguration?.uri?.path == media && player.isPlaying
            }
        }
    }

    /** The reels screen, re-created (turned), opens again on its reels. */
    @Test
    fun reelsScreenOpensAgainWhenRecreated() {
        val controller = Robolectric.buildActivity(ReelsActivity::class.java).setup()
        controller.recreate()
        assertNotNull(controller.get().findViewById<ViewPager2>(R.id.reels_view_pager).adapter)
    }

    /** A promo clip plays, and clapping likes it for the viewer. */
    @Test
    fun promoPlaysAndClapLikesIt() {
        val token = TestBackend.signIn().accesstoken!!
        val intent = Intent(RuntimeEnvironment.getApplication(), PromoPlayerBaseView::class.java)
            .putExtra("id", "pr-harbour").putExtra("slug", "the-quiet-harbour-trailer").putExtra("shoType", "1")
        val promo = Robolectric.buildActivity(PromoPlayerBaseView::class.java, intent).setup().get()
        TestBackend.waitFor { playing(promo.activityPromoPlayerBinding.playerView.player) == "/media/pr-harbour/stream.mp3" }

        // The clap answers once the promo list has come in (the like count shows); a clap in flight blocks the next.
        TestBackend.waitFor { promo.activityPromoPlayerBinding.tvGudCount.text.isNotEmpty() }
        TestBackend.waitFor {
            val liked = Viewer.get("mediaview/api/v1/sho-details/sho-promos/t-harbour", token).contains("\"is_guds\":1")
            if (!liked && promo.activityPromoPlayerBinding.clClap.isClickable) promo.activityPromoPlayerBinding.clClap.performClick()
            liked
        }
    }

    /** The promo player's share icon opens the share chooser with the promo's link; no loading dialog stays over the player. */
    @Test
    fun promoShareOpensTheChooser() {
        TestBackend.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), PromoPlayerBaseView::class.java)
            .putExtra("id", "pr-harbour").putExtra("slug", "the-quiet-harbour-trailer").putExtra("shoType", "1")
        val promo = Robolectric.buildActivity(PromoPlayerBaseView::class.java, intent).setup().get()
        TestBackend.waitFor { promo.activityPromoPlayerBinding.tvGudCount.text.isNotEmpty() }
        // Taps within half a second of the last (the clock starts near zero) are taken as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        promo.activityPromoPlayerBinding.ivShare.performClick()
        val chooser = generateSequence { shadowOf(promo).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
        assertNotNull("no share chooser", chooser)
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("Watch The Quiet Harbour - Trailer On Demo OTT https://streamapp.example/promo-detail/the-quiet-harbour-trailer/1/sho", text)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    /** The home screen's music tile tapped on [dashboard]: the mini audio player, its track loaded. */
    private fun miniAudioPlayer(dashboard: DashboardBaseView): AudioPlayerFragment {
        TestBackend.holder(dashboard.window.decorView, stepMs = 0) { it is HomeTileThreeHolder }.itemView.performClick()
        TestBackend.waitFor { dashboard.supportFragmentManager.fragments.any { it is AudioPlayerFragment } }
        TestBackend.waitFor { AudioPlayerManager.playerInstance?.currentMediaItem != null }
        val mini = dashboard.supportFragmentManager.fragments.filterIsInstance<AudioPlayerFragment>().first()
        TestBackend.waitFor { mini.view != null }
        return mini
    }

    /** A music tile on the home screen opens the mini audio player on that track; the heart adds it to favourites. */
    @Test
    fun homeMusicTileOpensMiniAudioPlayer() {
        val token = TestBackend.signIn().accesstoken!!
        val mini = miniAudioPlayer(Robolectric.buildActivity(DashboardBaseView::class.java).setup().get())
        assertEquals("/media/au-harbour-theme/theme.mp3", playing(AudioPlayerManager.playerInstance))
        mini.requireView().findViewById<View>(R.id.iv_favourite).performClick()
        TestBackend.waitFor { Viewer.get("mediaview/api/v1/watch/audio/au-harbour-theme", token).contains("\"is_guds\":1") }
    }

    /** Turned while the full audio player shows: the screen comes back without that sheet, whose mini player it no longer has. */
    @Test
    fun fullAudioPlayerClosesWhenTheScreenIsRecreated() {
        TestBackend.signIn()
        val controller = Robolectric.buildActivity(DashboardBaseView::class.java).setup()
        miniAudioPlayer(controller.get()).requireView().findViewById<View>(R.id.parent_layout).performClick()
        TestBackend.shown<AudioPlayerBottomSheet>(controller.get())
        controller.recreate()
        TestBackend.waitFor { controller.get().supportFragmentManager.fragments.none { it is AudioPlayerBottomSheet } }
    }

    /**
     * The live page's watch button opens the live player on the event's stream; playing, its socket hears
     * the viewer count, and the same viewer watching on a second device drops this device's socket.
     */
    @Test
    fun livePlayerHearsViewerCountAndKeepsOneDevicePerViewer() {
        val socket = LiveSocket.host!!
        val viewer = TestBackend.signIn()
        val intent = liveIntent()
        val live = Robolectric.buildActivity(LiveStreamingPlayer::class.java, intent).setup().get()
        TestBackend.waitFor { playing(live.activityLivePlayerBinding.playerView.player) != null }
        assertEquals("/media/t-marathon/stream.mp3", playing(live.activityLivePlayerBinding.playerView.player))
        val count = live.activityLivePlayerBinding.ivCount
        val liveId = intent.getStringExtra("id")!!
        TestBackend.waitFor(stepMs = 1000) { count.text.toString() == "1" && socket.devices(liveId, viewer.userId) == 1 }

        val otherDevice = IO.socket(URI.create(socket.url), IO.Options().apply { path = "/notify/socket.io/"; forceNew = true })
        otherDevice.connect().emit("plyrAnalytics",
            JSONObject().put("event", "playing").put("user_id", viewer.userId).put("master_details_id", liveId))
        TestBackend.waitFor { count.text.toString() == "2" && DeviceRestrictionSocket.isReconnected == true }
        assertEquals(1, socket.watchers(liveId))
        otherDevice.close()
    }

    /**
     * Turned while its socket still connects (the first connection stalls, the next gets through), the live player
     * closes the stalled socket before it opens another: when the stalled one fails at last, the player still holds
     * its own socket, and closing the player takes the viewer out of the room.
     */
    @Test
    fun liveSocketStillConnectingIsClosedWhenThePlayerTurns() {
        val socket = LiveSocket.host!!
        TestBackend.signIn()
        val intent = liveIntent()
        val liveId = intent.getStringExtra("id")!!
        // Opened and closed, a live player leaves no socket of the app's connected.
        val first = Robolectric.buildActivity(LiveStreamingPlayer::class.java, intent).setup()
        TestBackend.waitFor(stepMs = 1000) { socket.watchers(liveId) == 1 }
        first.pause().stop().destroy()
        TestBackend.waitFor { socket.watchers(liveId) == 0 }

        // A socket host that takes the connection and never answers.
        val stalled = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        val held = CopyOnWriteArrayList<java.net.Socket>()
        thread(isDaemon = true) { runCatching { while (true) held += stalled.accept() } }
        System.setProperty("dallatia.socketUrl", "ws://127.0.0.1:${stalled.localPort}")
        val live = Robolectric.buildActivity(LiveStreamingPlayer::class.java, intent).setup()
        TestBackend.waitFor { held.isNotEmpty() }
        System.setProperty("dallatia.socketUrl", socket.url)
        live.recreate()
        TestBackend.waitFor(stepMs = 1000) { socket.watchers(liveId) == 1 }
        stalled.close()
        held.forEach { it.close() }
        Thread.sleep(1000) // the stalled connection's failure reaches the app's socket
        live.pause().stop().destroy()
        TestBackend.waitFor { socket.watchers(liveId) == 0 }
    }

    /** The live player that the live page's watch button opens. */
    private fun liveIntent(): Intent {
        // What the geolocation lookup stores; the player's socket reports carry it.
        AppController.setLocation(Location(city = "Pune", country = "India", countryCode = "IN"))
        val (dashboard, page) = livePage()
        TestBackend.waitFor {
            page.requireView().findViewById<View>(R.id.tv_following_state).performClick()
            shadowOf(dashboard).peekNextStartedActivity() != null
        }
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(LiveStreamingPlayer::class.java.name, intent.component?.className)
        return intent
    }

    /** A movie playing through the ad stand-in goes to picture in picture when the viewer leaves, and plays on. */
    @Test
    fun playingMovieEntersPictureInPictureOnLeaving() {
        TestBackend.signIn()
        val controller = moviePlayer()
        val view = controller.get().activityPlayerBinding.playerView
        TestBackend.waitFor(stepMs = 100) { view.player?.isPlaying == true }

        controller.userLeaving().pause()
        assertTrue(controller.get().isInPictureInPictureMode)
        val at = view.player!!.currentPosition
        TestBackend.waitFor(stepMs = 1000) { view.player!!.currentPosition > at + 3000 }
        assertTrue(view.player!!.isPlaying)
    }
}
