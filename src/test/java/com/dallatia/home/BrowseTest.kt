package com.dallatia.home

import com.dallatia.TestBackend
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.home.Home.shown
import com.dallatia.home.Home.tap
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.home.view.PromoExoPlayerFragment
import com.dallatia.home.view.StudiosFragment
import com.dallatia.search.view.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    /** H3: the promos tab builds Latest and, from the header counts, Coming Soon (no My Promos when signed out). */
    @Test
    fun promosTabShowsTabsFromHeaderCounts() {
        val dashboard = Home.dashboard()
        DashboardBaseView.dashboardBaseView.bottomNavigationView.selectedItemId = R.id.menu_promos
        TestBackend.waitFor(stepMs = 200) { dashboard.shown<PromoExoPlayerFragment>()?.view?.let { "Coming Soon" in TestBackend.texts(it) } == true }
        val tabs = TestBackend.texts(dashboard.shown<PromoExoPlayerFragment>()!!.requireView().findViewById(R.id.promo_tab))
        assertEquals(listOf("Latest promos", "Coming Soon"), tabs)
    }

    /** H4: the search tab shows trending titles; typing searches, and a filter narrows the results. */
    @Test
    fun searchShowsTrendingThenTypedResults() {
        val dashboard = Home.dashboard()
        DashboardBaseView.dashboardBaseView.bottomNavigationView.selectedItemId = R.id.menu_search
        TestBackend.waitFor(stepMs = 200) { dashboard.shown<SearchFragment>()?.view?.let { "The Quiet Harbour" in TestBackend.texts(it.findViewById(R.id.rv_trending_titles)) } == true }
        val view = dashboard.shown<SearchFragment>()!!.requireView()
        view.findViewById<EditText>(R.id.et_search).setText("ledger")
        val results = view.findViewById<RecyclerView>(R.id.rv_search)
        TestBackend.waitFor(stepMs = 200) { "Midnight Ledger" in TestBackend.texts(results) }
        assertFalse("The Quiet Harbour" in TestBackend.texts(results))
    }

    /** H6: the drawer's studios entry lists the studios; typing in its search narrows the list. */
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
}
