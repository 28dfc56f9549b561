/*
 * Robolectric tests of the drawer screens for followed studios, liked promos, the genre-tabbed
 * more screen, the movies grid and go premium. Most tests sign in, prepare the backend through
 * REST calls before the dashboard launches, open the screen with MeFlow.open, and check list
 * counts, texts or the activity a tap starts. Every activity started through MeFlow is destroyed
 * after each test.
 */
package com.dallatia.me

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.me.view.categories.GoPremiumBaseView
import com.dallatia.me.view.categories.MoreBaseView
import com.dallatia.me.view.categories.MoreGenreFragment
import com.dallatia.me.view.categories.MoviesBaseView
import com.dallatia.me.view.myfollowingstudio.MyFollowingStudioBase
import com.dallatia.me.view.mygudpromos.MyGudPromosBaseView
import com.dallatia.player.players.PromoPlayerBaseView
import com.dallatia.reeliesdrama.DallatiaDaramaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The drawer's following studios, my promos, more (genres), my movies and go premium. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {
    /**
     * A getter, so each use fetches the REST client's services again instead of keeping one from
     * an earlier test.
     */
    private val services get() = AppController.getRestClient()!!.calneNexServices

    @Before
    fun backend() {
        TestBackend.backend
    }

    @After
    fun close() = MeFlow.close()

    @Test
    fun followingStudiosListsTheFollowedOneAndUnfollowsIt() {
        TestBackend.signIn()
        // The studio is followed through REST before the dashboard launches, so the screen's first
        // load already lists it.
        services.followStudio(hashMapOf("follow" to "1", "studio" to "riverbank-pictures")).execute()
        val dashboard = MeFlow.dashboard()
        val screen = MeFlow.open<MyFollowingStudioBase>(dashboard, R.id.tv_following_studio)
        val grid = screen.requireView().findViewById<RecyclerView>(R.id.rv_following_studio)
        MeFlow.waitFor { grid.adapter!!.itemCount == 1 }
        val card = MeFlow.row(grid, 0)
        assertEquals("Riverbank Pictures", card.findViewById<TextView>(R.id.tv_studio_name).text.toString())
        // The follow card asks for confirmation in an AlertDialog; the latest dialog's positive
        // button confirms the unfollow.
        card.findViewById<View>(R.id.cv_follow_studio).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Once the backend reports no followed studios, the grid must be empty and its empty view
        // shown.
        MeFlow.waitFor { services.getFollowingStudioApi(1).execute().body()!!.response.total == 0 }
        assertEquals(0, grid.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.empty_view).visibility)
    }

    @Test
    fun myPromosListsLikedPromosNewestFirstAndPlaysOne() {
        TestBackend.signIn()
        // The promos are liked in this order, so the newest-first list must put the later one,
        // Coastline, on top.
        for (id in listOf("pr-harbour", "pr-coastline")) services.likeUnLikePromos(hashMapOf("promo_id" to id)).execute()
        val dashboard = MeFlow.dashboard()
        val screen = MeFlow.open<MyGudPromosBaseView>(dashboard, R.id.rl_promo_section)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_promo)
        MeFlow.waitFor { list.adapter!!.itemCount == 2 }
        val titles = (0..1).map { MeFlow.row(list, it).findViewById<TextView>(R.id.tv_title).text.toString() }
        assertEquals(listOf("Coastline - Teaser", "The Quiet Harbour - Trailer"), titles)
        MeFlow.row(list, 0).findViewById<View>(R.id.cardView).performClick()
        // Tapping a promo card starts the promo player; the shadow records the intent, whose "id"
        // extra names the promo on top.
        val started = shadowOf(dashboard).nextStartedActivity
        assertEquals(PromoPlayerBaseView::class.java.name, started.component?.className)
        assertEquals("pr-coastline", started.getStringExtra("id"))
    }

    @Test
    fun moreShowsGenreTabsAndTheirTitles() {
        TestBackend.signIn()
        val dashboard = MeFlow.dashboard()
        val screen = MeFlow.open<MoreBaseView>(dashboard, R.id.rl_more_section)
        val tabs = screen.requireView().findViewById<RecyclerView>(R.id.studio_detail_tab)
        // The more screen shows five genre tabs; the first tab's grid holds six titles, and
        // selecting the second tab narrows it to two.
        MeFlow.waitFor { tabs.adapter?.itemCount == 5 }
        fun grid(): RecyclerView? = screen.childFragmentManager.fragments.filterIsInstance<MoreGenreFragment>()
            .firstOrNull()?.view?.findViewById(R.id.rv_studio_genre)
        MeFlow.waitFor { grid()?.adapter?.itemCount == 6 }
        MeFlow.row(tabs, 1).performClick()
        MeFlow.waitFor { grid()?.adapter?.itemCount == 2 }
    }

    @Test
    fun moviesGridOpensTheTitle() {
        TestBackend.signIn()
        val dashboard = MeFlow.dashboard()
        val screen = MeFlow.open<MoviesBaseView>(dashboard, R.id.rl_category_section)
        val grid = screen.requireView().findViewById<RecyclerView>(R.id.rv_movies)
        // The grid holds three titles, and tapping the first starts the drama activity with that
        // title's slug.
        MeFlow.waitFor { grid.adapter!!.itemCount == 3 }
        MeFlow.row(grid, 0).performClick()
        val started = shadowOf(dashboard).nextStartedActivity
        assertEquals(DallatiaDaramaActivity::class.java.name, started.component?.className)
        assertEquals("the-quiet-harbour", started.getStringExtra(Constants.INTENT_KEY_SLUG))
    }

    @Test
    fun goPremiumOpensFromTheDrawer() {
        val dashboard = MeFlow.dashboard()
        // Passes once MeFlow.open finds the premium screen shown after the drawer row is tapped;
        // nothing else is checked.
        MeFlow.open<GoPremiumBaseView>(dashboard, R.id.cv_premium)
    }
}
