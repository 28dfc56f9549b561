/*
 * Robolectric tests of the episode card sheet on the drama screen. openSheet goes from the
 * dashboard's feed to the Coastline tile in the New Releases row, builds the drama activity from
 * the intent the tap started, and waits for three pager pages. It then opens the sheet under the
 * tag episode_cards and keeps the activity controller in dramaController, so a test can re-create
 * the screen. Each test sets up the user first, through the app's REST client or the backend (a
 * paid subscription order, or a logged watch), because the cards drawn afterwards reflect that
 * state. locks reads the lock icon visibility of each laid-out card, in child order.
 */
package com.dallatia.home

import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.episodecards.EpisodeCardsBottomSheetFragment
import com.dallatia.home.Home.shown
import com.dallatia.home.view.ShocialFragment
import com.dallatia.payment.model.Notes
import com.dallatia.payment.model.OrderDetails
import com.dallatia.reeliesdrama.DallatiaDaramaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.backend.recordPayment

@RunWith(RobolectricTestRunner::class)
class EpisodeCardsTest {
    /**
     * Set only inside openSheet, so reading it in a test that never opened the sheet throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dramaController: ActivityController<DallatiaDaramaActivity>

    /** The series tapped on the home feed, opened on its drama screen with the episode sheet up. */
    private fun openSheet(): Pair<DallatiaDaramaActivity, View> {
        val dashboard = Home.dashboard()
        val feed = dashboard.shown<ShocialFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_shocial)
        // The row rebinds as the signed-in rows arrive: look it up again, scrolled to the series, until it shows.
        val tile = {
            val row = (0 until feed.childCount).map { feed.getChildAt(it) }.firstOrNull { "New Releases" in TestBackend.texts(it) }
                ?.findViewById<RecyclerView>(R.id.rv_genre_section)?.also { it.scrollToPosition(3) }
            row?.let { (0 until it.childCount).map { i -> it.getChildAt(i) }.firstOrNull { v -> "Coastline" in TestBackend.texts(v) } }
        }
        // The lambda runs again after the wait instead of reusing a result from it. Each run looks
        // the row up afresh and scrolls it to position 3, since the row's children can be replaced
        // between calls.
        TestBackend.waitFor(stepMs = 200) { tile() != null }
        tile()!!.performClick()
        // Robolectric only records started activities, so the drama screen is built below from
        // this recorded intent.
        val intent = shadowOf(dashboard).nextStartedActivity

        // The controller is stored before setup, so it is kept even if setup throws.
        val drama = Robolectric.buildActivity(DallatiaDaramaActivity::class.java, intent).also { dramaController = it }.setup().get()
        val pager = drama.findViewById<ViewPager2>(R.id.reels_fragment_view_pager)
        // A missing adapter counts as zero. Three is the number of pages the first season is
        // expected to open with.
        TestBackend.waitFor { (pager.adapter?.itemCount ?: 0) == 3 }
        // The current page is taken as the first resumed fragment that has a view; other pager
        // pages are not expected to be resumed.
        val page = drama.supportFragmentManager.fragments.first { it.isResumed && it.view != null }.requireView()
        page.findViewById<View>(R.id.vi_episodes).performClick()
        TestBackend.waitFor { (drama.supportFragmentManager.findFragmentByTag("episode_cards") as? EpisodeCardsBottomSheetFragment)?.view != null }
        return drama to drama.supportFragmentManager.findFragmentByTag("episode_cards")!!.requireView()
    }

    /**
     * Visibility constants come back in child order, so comparing to a list checks both lock state
     * and position, over laid-out cards only.
     */
    private fun locks(cards: RecyclerView): List<Int> =
        (0 until cards.childCount).map { cards.getChildAt(it).findViewById<View>(R.id.lock_image).visibility }

    /** A subscriber's sheet numbers the season's episodes without locks; a card plays it, a season change loads that season. */
    @Test
    fun subscriberPicksEpisodeAndSeason() {
        val phone = TestBackend.signIn().phone!!
        // Creates the order through the app's own REST client. Its payment is then recorded on the
        // backend under the last order id for this phone, so the user is a subscriber before the
        // feed loads.
        AppController.getRestClient()!!.calneNexServices.createOrder(OrderDetails().apply {
            setAmount(19900.0)
            notes = Notes("subscription", "plan-monthly", "app")
        }).execute()
        TestBackend.backend.recordPayment(TestBackend.backend.lastOrderId(phone))
        val (drama, sheet) = openSheet()
        val cards = sheet.findViewById<RecyclerView>(R.id.rvEpisodeCards)
        TestBackend.waitFor { cards.childCount == 3 }
        // flatMap joins every text under each card's count view, so the list matches only if each
        // card holds exactly its number.
        assertEquals(listOf("1", "2", "3"), (0 until 3).flatMap { TestBackend.texts(cards.getChildAt(it).findViewById(R.id.count_text)) })
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), locks(cards))

        // Clicking the third card must both move the pager to index 2 and dismiss the sheet before
        // the wait ends.
        cards.getChildAt(2).findViewById<View>(R.id.episode_layout).performClick()
        val pager = drama.findViewById<ViewPager2>(R.id.reels_fragment_view_pager)
        TestBackend.waitFor(stepMs = 200) { pager.currentItem == 2 && drama.supportFragmentManager.findFragmentByTag("episode_cards") == null }

        // The page is looked up again because the resumed page changed with the pager move; the
        // sheet is reopened from it.
        val page = drama.supportFragmentManager.fragments.first { it.isResumed && it.view != null }.requireView()
        page.findViewById<View>(R.id.vi_episodes).performClick()
        TestBackend.waitFor { drama.supportFragmentManager.findFragmentByTag("episode_cards")?.view != null }
        val seasons = drama.supportFragmentManager.findFragmentByTag("episode_cards")!!.requireView().findViewById<Spinner>(R.id.sp_season)
        TestBackend.waitFor { seasons.adapter.count == 2 }
        // Selecting index 1 picks the second of the two seasons without animation. The pager is
        // then expected to rebuild with that season's two pages.
        seasons.setSelection(1, false)
        TestBackend.waitFor { (pager.adapter?.itemCount ?: 0) == 2 }
    }

    /** Without a subscription, once an episode is watched, the cards past the free quota lock and don't open, and the season can't change. */
    @Test
    fun nonSubscriberCardsLockPastFreeQuota() {
        TestBackend.signIn().phone!!
        // Logs a 30-unit watch of the first episode before the sheet opens. The cards are then
        // expected to read GONE, VISIBLE, VISIBLE: only the first is open.
        AppController.getRestClient()!!.calneNexServices
            .castWatchHistory(mapOf("media_id" to "e-coastline-101", "watched_duration" to "30")).execute()
        val (drama, sheet) = openSheet()
        val cards = sheet.findViewById<RecyclerView>(R.id.rvEpisodeCards)
        TestBackend.waitFor { cards.childCount == 3 }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), locks(cards))

        cards.getChildAt(2).findViewById<View>(R.id.episode_layout).performClick()
        TestBackend.waitFor { true }
        // The sheet still being present shows that the click on a locked card neither played the
        // episode nor closed the sheet.
        assertNotNull(drama.supportFragmentManager.findFragmentByTag("episode_cards"))
        assertFalse(sheet.findViewById<Spinner>(R.id.sp_season).isEnabled)
    }

    /** The sheet up when the screen is re-created, as on a rotation, closes instead of crashing. */
    @Test
    fun sheetClosesWhenTheScreenIsRecreated() {
        TestBackend.signIn()
        openSheet()
        // recreate destroys the activity and builds a new one from saved state, and
        // dramaController.get() then returns the new instance. The assertion expects no restored
        // episode_cards fragment on it.
        dramaController.recreate()
        TestBackend.waitFor { true }
        assertNull(dramaController.get().supportFragmentManager.findFragmentByTag("episode_cards"))
    }
}
