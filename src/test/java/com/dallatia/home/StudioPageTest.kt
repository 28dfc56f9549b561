package com.dallatia.home

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.TestBackend.texts
import com.dallatia.TestBackend.waitFor
import com.dallatia.common.view.HomeSeeAllBaseViewFragment
import com.dallatia.databinding.FragmentStudioDetailBaseViewBinding
import com.dallatia.common.view.HomeViewAllPageFragment
import com.dallatia.home.Home.tap
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.home.view.StudiosFragment
import com.dallatia.search.view.SearchFragment
import com.dallatia.studiodetailpage.view.ReportStudioBottomSheet
import com.dallatia.studiodetailpage.view.StudioDetailBaseViewFragment
import com.dallatia.studiodetailpage.view.StudioGenreFragment
import com.dallatia.studiodetailpage.view.ThankyouBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A studio's page, opened from the drawer's studio list or from search, in a phone's window: the page does
 * not scroll, so its genre list takes the height left under the tabs, which Robolectric's 470dp default lacks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StudioPageTest {
    private fun DashboardBaseView.page(): FragmentStudioDetailBaseViewBinding =
        DataBindingUtil.getBinding(TestBackend.shown<StudioDetailBaseViewFragment>(this).requireView())!!

    /** Opens the drawer's studio list on [dashboard] and taps the studio called [name]. */
    private fun openStudio(dashboard: DashboardBaseView, name: String) {
        dashboard.tap(R.id.rl_channel_section)
        tapRow(TestBackend.shown<StudiosFragment>(dashboard).requireView().findViewById(R.id.rv_studio), name)
    }

    /** Taps the row of [list] that shows [text]. */
    private fun tapRow(list: RecyclerView, text: String) {
        waitFor(stepMs = 200) { (0 until list.childCount).any { text in texts(list.getChildAt(it)) } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }.performClick()
    }

    private fun genreTab(dashboard: DashboardBaseView): RecyclerView? =
        dashboard.supportFragmentManager.fragments.filterIsInstance<StudioDetailBaseViewFragment>().lastOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<StudioGenreFragment>()?.lastOrNull()?.view
            ?.let { v -> listOf(R.id.rv_studio_genre_all, R.id.rv_studio_genre).map { v.findViewById<RecyclerView>(it) }.firstOrNull { it.visibility == View.VISIBLE && it.childCount > 0 } }

    /**
     * The list's studio opens on its name, genre tabs and a row per genre, whose see-all fills its grid;
     * following adds the viewer to its followers, a genre tab lists that genre's titles, a report
     * is taken, and sharing is counted.
     */
    @Test
    fun studioFromTheListShowsItsPageFollowReportAndShare() {
        TestBackend.signIn(name = "Nadia")
        val dashboard = Home.dashboard()
        openStudio(dashboard, "Northlight Studios")
        TestBackend.shown<StudioDetailBaseViewFragment>(dashboard)
        val page = dashboard.page()
        waitFor(stepMs = 200) { page.studioDetailTab.childCount == 4 && genreTab(dashboard) != null }
        assertEquals("Northlight Studios", page.tvStudioName.text.toString())
        assertEquals(listOf("All", "Watch Free", "Drama", "Thriller"), texts(page.studioDetailTab))
        assertEquals("0", page.tvStudioFollowerCount.text.toString())
        assertTrue("genre tabs on the first screen", page.studioDetailTab.bottom <= page.root.height)
        waitFor(stepMs = 200) { texts(genreTab(dashboard)!!).containsAll(listOf("Drama", "Thriller", "Coastline")) }
        TestBackend.holders(genreTab(dashboard)!!).map { it.itemView.findViewById<TextView>(R.id.tv_title) }.first { it?.text?.toString() == "Drama" }!!.performClick()
        // Each see-all page shows its own genre: Drama's holds the drama, not the Thriller page built after it.
        val seeAll = TestBackend.shown<HomeSeeAllBaseViewFragment>(dashboard)
        waitFor(stepMs = 200) {
            seeAll.childFragmentManager.fragments.filterIsInstance<HomeViewAllPageFragment>().mapNotNull { it.view?.let(::texts) }
                .any { "The Quiet Harbour" in it }
        }
        dashboard.onBackPressed()

        page.cvFollowingState.performClick()
        waitFor(stepMs = 200) { page.tvStudioFollowerCount.text.toString() == "1" && page.tvFollowed.text.toString() == "Followed by Nadia" }

        page.studioDetailTab.getChildAt(3).performClick()
        waitFor(stepMs = 200) { genreTab(dashboard)?.let { texts(it) }?.let { "Coastline" in it && "The Quiet Harbour" !in it } == true }

        page.ivVerticalDot.performClick()
        val report = TestBackend.shown<ReportStudioBottomSheet>(dashboard).requireView()
        tapRow(report.findViewById(R.id.rv_report), "Spam or misleading")
        report.findViewById<View>(R.id.report_studio_button).performClick()
        TestBackend.shown<ThankyouBottomSheet>(dashboard)

        page.cvToolbarShare.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(dashboard).nextStartedActivity.action)
        waitFor { TestBackend.backend.shareCount("st-northlight") == 1 }
    }

    /** A second studio's page, opened over the first from the drawer's list and closed again, leaves the first page following and counting for its own studio. */
    @Test
    fun firstStudioPageStillWorksAfterASecondOneCloses() {
        TestBackend.signIn(name = "Nadia")
        val dashboard = Home.dashboard()
        openStudio(dashboard, "Northlight Studios")
        val first = dashboard.page()
        waitFor(stepMs = 200) { first.studioDetailTab.childCount == 4 && genreTab(dashboard) != null }
        assertEquals("Northlight Studios", first.tvStudioName.text.toString())
        val followers = first.tvStudioFollowerCount.text.toString().toInt()

        dashboard.openDrawer()
        openStudio(dashboard, "Riverbank Pictures")
        waitFor(stepMs = 200) { dashboard.page().tvStudioName.text.toString() == "Riverbank Pictures" }
        dashboard.onBackPressed()
        dashboard.onBackPressed()

        first.cvFollowingState.performClick()
        waitFor(stepMs = 200) { first.tvStudioFollowerCount.text.toString() == "${followers + 1}" }
        assertEquals("Northlight Studios", first.tvStudioName.text.toString())
    }

    /** A studio found by typing in the search tab opens its page. */
    @Test
    fun studioFromSearchOpensItsPage() {
        val dashboard = Home.dashboard()
        DashboardBaseView.dashboardBaseView.bottomNavigationView.selectedItemId = R.id.menu_search
        val search = TestBackend.shown<SearchFragment>(dashboard, stepMs = 200).requireView()
        search.findViewById<EditText>(R.id.et_search).setText("riverbank")
        tapRow(search.findViewById(R.id.rv_search), "Riverbank Pictures")
        waitFor(stepMs = 200) { dashboard.page().tvStudioName.text.toString() == "Riverbank Pictures" }
    }
}
