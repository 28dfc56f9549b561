/*
 * Robolectric tests of the dashboard's home tab feed. Each test builds a fresh dashboard and waits
 * for the feed list rv_shocial to show the named rows. Some then tap a row's title_header and
 * check the see-all screen that opens. A row is found by matching texts among the list's laid-out
 * children, so it must be attached for the lookup to succeed.
 */
package com.dallatia.home

import com.dallatia.TestBackend
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.common.view.HomeSeeAllBaseViewFragment
import com.dallatia.home.Home.shown
import com.dallatia.home.view.PrivateScreeningSeeAllFragment
import com.dallatia.home.view.ShocialFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    /** The home tab fills its rows from the catalogue's home rows, the special screening row among them. */
    @Test
    fun homeFeedShowsCatalogueRows() {
        val dashboard = Home.dashboard()
        val list = dashboard.shown<ShocialFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_shocial)
        // containsAll accepts the four row names in any order and alongside any other texts.
        TestBackend.waitFor(stepMs = 200) { TestBackend.texts(list).containsAll(listOf("New Releases", "Live Now", "Studios", "Special screening")) }
        assertTrue("The Quiet Harbour" in TestBackend.texts(list))
    }

    /** The special screening row's title opens its see-all grid, paged from the backend. */
    @Test
    fun specialScreeningSeeAllListsItsTitles() {
        val dashboard = Home.dashboard()
        val list = dashboard.shown<ShocialFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_shocial)
        TestBackend.waitFor(stepMs = 200) { "Special screening" in TestBackend.texts(list) }
        // first throws NoSuchElementException if no laid-out row holds the heading.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { "Special screening" in TestBackend.texts(it) }
        row.findViewById<View>(R.id.title_header).performClick()
        TestBackend.waitFor(stepMs = 200) { dashboard.shown<PrivateScreeningSeeAllFragment>()?.view?.let { "Paper Lanterns" in TestBackend.texts(it) } == true }
    }

    /** Each row's header opens the see-all on that row's own tab, listing that row's titles. */
    @Test
    fun rowHeadersOpenTheirOwnSeeAll() {
        // Each pair is a row heading and a title its see-all must list. A new dashboard per pair
        // makes each header click start from the feed rather than from the previous see-all.
        for ((row, title) in listOf("New Releases" to "Midnight Ledger", "Live Now" to "City Marathon Live")) {
            val dashboard = Home.dashboard()
            val list = dashboard.shown<ShocialFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_shocial)
            TestBackend.waitFor(stepMs = 200) { TestBackend.texts(list).containsAll(listOf("New Releases", "Live Now")) }
            (0 until list.childCount).map { list.getChildAt(it) }.first { row in TestBackend.texts(it) }
                .findViewById<View>(R.id.title_header).performClick()
            val seeAll = TestBackend.shown<HomeSeeAllBaseViewFragment>(dashboard, stepMs = 200)
            val tabs = seeAll.requireView().findViewById<TabLayout>(R.id.shocial_tab)
            TestBackend.waitFor(stepMs = 200) {
                // The child page whose menu is visible is taken as the shown one. Until it has a
                // view, the check stays false.
                val page = seeAll.childFragmentManager.fragments.firstOrNull { it.isMenuVisible }?.view
                // The selected tab's text must equal the row heading, so opening the see-all on
                // another tab fails even if the title appears elsewhere.
                tabs.getTabAt(tabs.selectedTabPosition)?.text == row && page != null && title in TestBackend.texts(page)
            }
        }
    }
}
