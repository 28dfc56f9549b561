/*
 * Drives a title's detail page under Robolectric through DetailFlow: sign in, go from the splash
 * to the dashboard, open a slug, then act on the page's binding. Fixed slugs name the catalogue's
 * titles: a movie, a series with two seasons, a live title, a rental and a subscription title. The
 * result of a tap is checked as an activity started from the dashboard, a fragment in its manager,
 * or a field of a fresh detail answer from DetailFlow.services. waitFor polls for anything that
 * arrives asynchronously.
 */
package com.dallatia.detail

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.shodetailpage.view.AboutFragment
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.shodetailpage.view.AudioFragment
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.dallatia.shodetailpage.view.EpisodesFragment
import com.dallatia.shodetailpage.view.SelectEpisodeDialogBottomSheet
import com.dallatia.shodetailpage.view.MoreLikeThisFragment
import com.dallatia.TestBackend
import com.dallatia.detail.DetailFlow.binding
import com.dallatia.detail.DetailFlow.click
import com.dallatia.detail.DetailFlow.shown
import com.dallatia.livestreaming.LiveStreamingPlayer
import com.dallatia.payment.view.SubscriptionFragment
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.player.players.PlayerBaseView
import com.dallatia.player.players.SeriesPlayerBaseView
import com.dallatia.profile.view.ProfileBaseView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The title's detail page for a movie, a series and a live title, and the checks and buttons on it. */
@RunWith(RobolectricTestRunner::class)
class DetailPageTest {
    @Before
    fun backend() {
        // The value is unused: only reading the backend property matters.
        TestBackend.backend
    }

    @After
    fun settle() = TestBackend.settle()

    /**
     * Finds the first child fragment of the given class in this page's child manager, then the
     * view with id in it; this is null while the tab's fragment or view doesn't exist yet, so
     * waitFor can retry.
     */
    private fun <T : View> Fragment.tab(type: Class<out Fragment>, id: Int): T? =
        childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view?.findViewById(id)

    /**
     * Reads isWatchLater from a new detail request, so the value is the backend's, not the page's:
     * 1 when saved, 0 when not.
     */
    private fun isWatchLater(slug: String) =
        DetailFlow.services.getDetailsBySearchName(slug).execute().body()!!.response.resShoDetails.isWatchLater

    @Test
    fun movieShowsInfoKeepsWatchLaterSharesAndPlays() {
        DetailFlow.signIn()
        val (dashboard, page) = DetailFlow.open("the-quiet-harbour")
        val b = binding()
        assertEquals("The Quiet Harbour", b.toolbarMovieTitleName.text.toString())
        assertEquals("Watch now", b.tvVideoPrice.text.toString())
        // Tab titles in pager order; indexOf on them picks the tabs below.
        val tabs = (0 until b.pager.adapter!!.count).map { b.pager.adapter!!.getPageTitle(it).toString() }
        assertEquals(listOf("Promos", "Audios", "About", "Ratings"), tabs)
        b.pager.currentItem = tabs.indexOf("Audios")
        // Switching tabs creates the tab's fragment, and its list is then polled: Audios must hold
        // 1 entry, and About's related list must hold any.
        TestBackend.waitFor { page.tab<RecyclerView>(AudioFragment::class.java, R.id.rv_audio)?.adapter?.itemCount == 1 }
        b.pager.currentItem = tabs.indexOf("About")
        TestBackend.waitFor { (page.tab<RecyclerView>(AboutFragment::class.java, R.id.rv_related_sho)?.adapter?.itemCount ?: 0) > 0 }
        // The About tab's title header opens MoreLikeThisFragment on the dashboard, whose grid is
        // then polled.
        click(page.tab<View>(AboutFragment::class.java, R.id.title_header)!!)
        val moreLikeThis = dashboard.shown(MoreLikeThisFragment::class.java)!!
        TestBackend.waitFor { (moreLikeThis.requireView().findViewById<RecyclerView>(R.id.rv_grid_view).adapter?.itemCount ?: 0) > 0 }

        // Watch later toggles: the first tap saves it, the test waits for the button to be
        // clickable again, and the second tap removes it.
        click(b.cvWatchLaterHeader)
        TestBackend.waitFor { isWatchLater("the-quiet-harbour") == 1 }
        TestBackend.waitFor { b.cvWatchLaterHeader.isClickable }
        click(b.cvWatchLaterHeader)
        TestBackend.waitFor { isWatchLater("the-quiet-harbour") == 0 }

        click(b.cvShareHeader)
        // Share starts a chooser activity from the dashboard.
        val chooser = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)

        click(b.moviePrice)
        assertEquals(PlayerBaseView::class.java.name, shadowOf(dashboard).nextStartedActivity.component?.className)
    }

    /** A second title's page, opened over the first and closed again, leaves the first page's watch later on its own button. */
    @Test
    fun firstPageKeepsItsWatchLaterAfterASecondPageCloses() {
        DetailFlow.signIn()
        val (dashboard, _) = DetailFlow.open("the-quiet-harbour")
        val b = binding()
        // A second page is opened and closed over this one before the tap, which must still reach
        // this page's own button and its activated icon.
        openAndCloseOver(dashboard, "coastline")
        click(b.cvWatchLaterHeader)
        TestBackend.waitFor { isWatchLater("the-quiet-harbour") == 1 }
        TestBackend.waitFor { b.cvWatchLaterHeader.isClickable && b.ivWatchLater.isActivated }
    }

    /** A live title's page, opened over a movie's and closed again, leaves the movie's About tab with its makers. */
    @Test
    fun firstPageAboutShowsItsMakersAfterALivePageCloses() {
        DetailFlow.signIn()
        val (dashboard, page) = DetailFlow.open("the-quiet-harbour")
        val b = binding()
        openAndCloseOver(dashboard, "city-marathon-live", 4)
        // The About tab's index is found by title; first throws if it is missing.
        b.pager.currentItem = (0 until b.pager.adapter!!.count).first { b.pager.adapter!!.getPageTitle(it) == "About" }
        TestBackend.waitFor { page.tab<View>(AboutFragment::class.java, R.id.header_sho_makers) != null }
        assertEquals(View.VISIBLE, page.tab<View>(AboutFragment::class.java, R.id.header_sho_makers)!!.visibility)
    }

    /** Opens the page of [slug] over the one shown (a live tile passes type 4), waits for its title and goes back. */
    private fun openAndCloseOver(dashboard: DashboardBaseView, slug: String, type: Int? = null) {
        val second = DetailPageBaseView.newInstance(slug) as DetailPageBaseView
        if (type != null) second.requireArguments().putInt(Constants.INTENT_KEY_TYPE, type)
        // Added through onItemClicked as a tile would add it; back closes it, and waiting for
        // !isAdded makes sure it is gone before the caller goes on.
        dashboard.onItemClicked(second)
        TestBackend.waitFor { second.view != null && second.detailPageBaseView.toolbarMovieTitleName.text.isNotEmpty() }
        dashboard.onBackPressed()
        TestBackend.waitFor { !second.isAdded }
    }

    /** A movie left at a fraction of a second resumes there, in whole seconds, instead of failing to play. */
    @Test
    fun movieResumesFromAFractionalWatchedDuration() {
        DetailFlow.signIn()
        // Watch history of 30.5 seconds before opening: the player then gets 31 whole seconds,
        // 31000 ms.
        DetailFlow.services.castWatchHistory(mapOf("media_id" to "t-harbour", "watched_duration" to "30.5")).execute()
        val (dashboard, _) = DetailFlow.open("the-quiet-harbour")
        // The watched-time view turns visible once the history is shown.
        TestBackend.waitFor { binding().watchedTime.visibility == View.VISIBLE }
        click(binding().moviePrice)
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(PlayerBaseView::class.java.name, intent?.component?.className)
        assertEquals(31000L, intent.getLongExtra("watched_duration", 0))
    }

    /** Coastline's page on its Episodes tab, its season name tapped: the dashboard and the season picker. */
    private fun seasonPicker(): Pair<DashboardBaseView, SelectEpisodeDialogBottomSheet> {
        DetailFlow.signIn()
        val (dashboard, page) = DetailFlow.open("coastline")
        val b = binding()
        val titles = (0 until b.pager.adapter!!.count).map { b.pager.adapter!!.getPageTitle(it).toString() }
        b.pager.currentItem = titles.indexOf("Episodes")
        // Waits for season 1's three episodes in AppController.episodeArrayList, which is shared
        // app-wide and filled by the page.
        TestBackend.waitFor { AppController.episodeArrayList.map { it.slug } == listOf("coastline-s1-e1", "coastline-s1-e2", "coastline-s1-e3") }
        // Tapping the season name opens SelectEpisodeDialogBottomSheet on the dashboard.
        click(page.tab<View>(EpisodesFragment::class.java, R.id.tv_episode_name)!!)
        return dashboard to dashboard.shown(SelectEpisodeDialogBottomSheet::class.java)!!
    }

    @Test
    fun seriesPicksASeasonAndPlaysItsFirstEpisode() {
        val (dashboard, picker) = seasonPicker()
        val b = binding()
        val seasons = picker.requireDialog().findViewById<RecyclerView>(R.id.rl_episode_list)
        // An exact 1080 by 1920 measure and layout create the rows, so getChildAt(1) is the second
        // season.
        seasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        seasons.layout(0, 0, 1080, 1920)
        assertEquals(2, seasons.adapter!!.itemCount)
        click(seasons.getChildAt(1))
        // Picking season 2 replaces the list with its two episodes; play then starts the series
        // player on the first of them, coastline-s2-e1.
        TestBackend.waitFor { AppController.episodeArrayList.map { it.slug } == listOf("coastline-s2-e1", "coastline-s2-e2") }
        click(b.moviePrice)
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(SeriesPlayerBaseView::class.java.name, intent.component?.className)
        assertEquals("coastline-s2-e1", intent.getStringExtra("slug"))
    }

    /** Turned while the season picker shows: the page comes back without the picker, whose episode list it no longer has. */
    @Test
    fun seasonPickerClosesWhenTheScreenIsRecreated() {
        seasonPicker()
        // Recreates through the controller that DetailFlow.open kept; the new dashboard from get()
        // must end up without the picker.
        DetailFlow.controller.recreate()
        TestBackend.waitFor { DetailFlow.controller.get().shown(SelectEpisodeDialogBottomSheet::class.java) == null }
    }

    @Test
    fun liveTitleHidesWatchLaterAndOpensTheLivePlayer() {
        DetailFlow.signIn()
        // Type 4 is what a live tile passes.
        val (dashboard, _) = DetailFlow.open("city-marathon-live", 4)
        val b = binding()
        // Watch later is gone and the playing-live mark is shown.
        assertEquals(View.GONE, b.cvWatchLaterHeader.visibility)
        assertEquals(View.VISIBLE, b.ivPlayingLive.visibility)
        click(b.moviePrice)
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(LiveStreamingPlayer::class.java.name, intent.component?.className)
        assertEquals("city-marathon-live", intent.getStringExtra("slug"))
        assertTrue(intent.getStringExtra("video_url")!!.isNotEmpty())
    }

    @Test
    fun rentalNotPaidShowsPriceAndOpensPaymentThatStaysUnpaid() {
        DetailFlow.signIn()
        val (dashboard, _) = DetailFlow.open("midnight-ledger")
        val b = binding()
        assertEquals(View.VISIBLE, b.moviePriceCoin.visibility)
        // The rental shows its price, ₹49, on the coin button.
        assertEquals("₹49", b.tvCoinCount.text.toString())
        click(b.moviePriceCoin)
        // The tap opens TransparentPaymentFragment, and the backend still reports isAllowed 0, as
        // nothing was paid.
        assertNotNull(dashboard.shown(TransparentPaymentFragment::class.java))
        assertEquals(0, DetailFlow.services.getDetailsBySearchName("midnight-ledger").execute().body()!!.response.resShoDetails.isAllowed)
    }

    @Test
    fun subscriptionTitleWithoutPlanOpensPlans() {
        DetailFlow.signIn()
        val (dashboard, _) = DetailFlow.open("paper-lanterns")
        assertEquals("Subscribe", binding().tvVideoPrice.text.toString())
        click(binding().moviePrice)
        assertNotNull(dashboard.shown(SubscriptionFragment::class.java))
    }

    @Test
    fun playWithIncompleteProfileAsksForTheProfile() {
        // Signed in without the email that DetailFlow.signIn adds, so the profile is incomplete:
        // play opens ProfileBaseView and starts no activity.
        TestBackend.signIn().phone!!
        val (dashboard, _) = DetailFlow.open("the-quiet-harbour")
        click(binding().moviePrice)
        assertNotNull(dashboard.shown(ProfileBaseView::class.java))
        assertEquals(null, shadowOf(dashboard).nextStartedActivity)
    }

    @Test
    fun signedOutWatchLaterAsksToSignIn() {
        // No user in the database: watch later opens the login sheet instead.
        DatabaseHelper().deleteUserDetailsFromDb()
        val (dashboard, _) = DetailFlow.open("the-quiet-harbour")
        click(binding().cvWatchLaterHeader)
        assertNotNull(dashboard.shown(LoginNewBottomSheet::class.java))
    }

    @Test
    fun titleOutsideTheCountryAsksForRelease() {
        DetailFlow.signIn()
        // The profile's iso is set to US before opening midnight-ledger. Its price text asks for a
        // release, a tap switches it to release requested at once, and the backend's flag then
        // follows.
        DetailFlow.services.updateUserProfileDetails(mapOf("iso" to "US")).execute()
        val (dashboard, _) = DetailFlow.open("midnight-ledger")
        assertEquals(dashboard.getString(R.string.request_release), binding().tvVideoPrice.text.toString())
        click(binding().moviePrice)
        assertEquals(dashboard.getString(R.string.release_requested), binding().tvVideoPrice.text.toString())
        TestBackend.waitFor {
            DetailFlow.services.getDetailsBySearchName("midnight-ledger").execute().body()!!.response.resShoDetails.isReleaseRequested == 1
        }
    }

    @Test
    fun titleAboveTheProfileMaturityIsHidden() {
        val phone = DetailFlow.signIn()
        // Maturity 3 on the profile; the ready check waits for the restriction view instead of the
        // default title check.
        TestBackend.backend.setMaturity(phone, 3)
        DetailFlow.open("midnight-ledger") { binding().maturityRestriction.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding().maturityRestriction.visibility)
        assertEquals(View.GONE, binding().detailLayout.visibility)
    }

    /** The title's line reads the catalogue's age code and its duration in seconds: an 18+ film of 01h 45m 12s. */
    @Test
    fun titleLineShowsAgeAndDurationInTheAppsUnits() {
        DetailFlow.signIn()
        DetailFlow.open("midnight-ledger")
        val line = binding().tvShoSeriesDetails.text.toString()
        // 01h 45m 12s is 6312 seconds; the failure message is the line itself.
        assertTrue(line, line.contains("18+") && line.contains("01h 45m 12s"))
    }

    /** A slug the catalogue lacks says the title is not available and leaves the page. */
    @Test
    fun unknownTitleSaysItIsNotAvailableAndGoesBack() {
        var shown = emptyList<String>()
        // Snackbar texts are taken in started, right after the dashboard starts and before the
        // page opens, and ready is { true } because this page never gets a title.
        val (dashboard, page) = DetailFlow.open("no-such-title", started = { shown = TestBackend.snackbarTexts(it) }) { true }
        val notice = dashboard.getString(R.string.sho_series_private)
        TestBackend.awaitSnackbar(shown, notice)
        // Polled every 500 ms until the page is removed.
        TestBackend.waitFor(stepMs = 500) { !page.isAdded }
    }
}
