package com.dallatia.home

import com.dallatia.TestBackend
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.common.holder.TileTwoHolder
import com.dallatia.home.Home.shown
import com.dallatia.home.Home.tap
import com.dallatia.home.adapter.PromoMediaRecyclerAdapter
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.home.view.PromoExoPlayerFragment
import com.dallatia.home.view.PromoTabsFragment
import com.dallatia.home.view.StudiosFragment
import com.dallatia.me.MeFlow
import com.dallatia.model.Data
import com.dallatia.player.Viewer
import com.dallatia.player.players.PromoPlayerBaseView
import com.dallatia.search.view.SearchFragment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    /** The promos tab builds Latest and, from the header counts, Coming Soon (no My Promos when signed out). */
    @Test
    fun promosTabShowsTabsFromHeaderCounts() {
        val dashboard = promosTab()
        val tabs = TestBackend.texts(dashboard.shown<PromoExoPlayerFragment>()!!.requireView().findViewById(R.id.promo_tab))
        assertEquals(listOf("Latest promos", "Coming Soon"), tabs)
    }

    /**
     * Full screen on a promo that has been archived offers to remove it (the stand-in archives none: the playing one is
     * marked archived as a server sends it); confirming takes it out of the viewer's promos.
     */
    @Test
    fun archivedPromoFullScreenOffersItsRemoval() {
        val token = TestBackend.signIn().accesstoken!!
        AppController.getRestClient()!!.calneNexServices.likeUnLikePromos(hashMapOf("promo_id" to "pr-harbour")).execute()
        AppController.storePlayOption(true) // the profile's promo autoplay
        val list = promosTab().shown<PromoExoPlayerFragment>()!!.requireView().findViewById<View>(R.id.rv_promos)
        TestBackend.waitFor(stepMs = 200) { list.findViewById<View>(R.id.iv_full_screen) != null }
        val playing = PromoMediaRecyclerAdapter.adapterPlayPosition
        assertEquals("pr-harbour", PromoTabsFragment.mediaDatas[playing].pid)
        val archived = Gson().toJsonTree(PromoTabsFragment.mediaDatas[playing]).asJsonObject.apply { addProperty("is_archived", true) }
        PromoTabsFragment.mediaDatas[playing] = Gson().fromJson(archived, Data::class.java)

        list.findViewById<View>(R.id.iv_full_screen).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.collect_now).performClick()
        TestBackend.waitFor { "\"is_guds\":0" in Viewer.get("mediaview/api/v1/watch/sho-promos/promo/pr-harbour", token) }
    }

    /** The search tab shows trending titles; typing searches, and a filter narrows the results to its kind, each listed once. */
    @Test
    fun searchShowsTrendingThenTypedResults() {
        val dashboard = Home.dashboard()
        DashboardBaseView.dashboardBaseView.bottomNavigationView.selectedItemId = R.id.menu_search
        TestBackend.waitFor(stepMs = 200) { dashboard.shown<SearchFragment>()?.view?.let { "The Quiet Harbour" in TestBackend.texts(it.findViewById(R.id.rv_trending_titles)) } == true }
        val view = dashboard.shown<SearchFragment>()!!.requireView()
        view.findViewById<View>(R.id.video_selector).performClick()
        view.findViewById<EditText>(R.id.et_search).setText("harbour")
        val results = view.findViewById<RecyclerView>(R.id.rv_search)
        TestBackend.waitFor(stepMs = 200) { "The Quiet Harbour" in TestBackend.texts(results) }
        MeFlow.settle()
        assertEquals(1, results.adapter!!.itemCount) // the film alone: not the audio "Harbour Theme", and once
    }

    /** The drawer's studios entry lists the studios; typing in its search narrows the list. */
    @Test
    fun studiosListAndSearch() {
        val dashboard = Home.dashboard()
        dashboard.tap(R.id.rl_channel_section)
        TestBackend.waitFor(stepMs = 200) { dashboard.shown<StudiosFragment>()?.view?.let { "Riverbank Pictures" in TestBackend.texts(it) } == true }
        val view = dashboard.shown<StudiosFragment>()!!.requireView()
        view.findViewById<EditText>(R.id.et_studio_search).setText("north")
        val list = view.findViewById<RecyclerView>(R.id.rv_studio)
        TestBackend.waitFor(stepMs = 200) { "Northlight Studios" in TestBackend.texts(list) && "Riverbank Pictures" !in TestBackend.texts(list) }
    }

    /** The dashboard on its promos tab, once the tabs from the header counts are in. */
    private fun promosTab(): DashboardBaseView {
        val dashboard = Home.dashboard()
        DashboardBaseView.dashboardBaseView.bottomNavigationView.selectedItemId = R.id.menu_promos
        TestBackend.waitFor(stepMs = 200) { dashboard.shown<PromoExoPlayerFragment>()?.view?.let { "Coming Soon" in TestBackend.texts(it) } == true }
        return dashboard
    }

    /** The home feed's promo tile reports its share, and watching it in the promo player counts a view of it. */
    @Test
    fun promoShareAndWatchAreCounted() {
        val dashboard = Home.dashboard()
        val tile = TestBackend.holder(dashboard.window.decorView) { it is TileTwoHolder && "The Quiet Harbour - Trailer" in TestBackend.texts(it.itemView) }
        tile.itemView.findViewById<View>(R.id.share_promo).performClick()
        TestBackend.waitFor { TestBackend.backend.shareCount("pr-harbour") == 1 }

        tile.itemView.performClick()
        val intent = generateSequence { shadowOf(dashboard).nextStartedActivity }.first { it.component?.className == PromoPlayerBaseView::class.java.name }
        val player = Robolectric.buildActivity(PromoPlayerBaseView::class.java, intent).setup()
        TestBackend.waitFor { player.get().activityPromoPlayerBinding.playerView.player?.currentMediaItem != null }
        player.pause().stop()
        // Stopped, the promo player presses its own play button at each state change and so keeps the
        // main looper busy for good: the report is awaited on the backend alone, then the player closes.
        val end = System.currentTimeMillis() + 20_000
        while ("\"view_count\":1" !in Viewer.get("mediaview/api/v1/watch/sho-promos/promo/pr-harbour", "")) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
        player.destroy()
    }
}
