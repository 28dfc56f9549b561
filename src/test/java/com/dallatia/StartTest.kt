/*
 * Runs a first launch end to end: splash, then walkthrough, then the dashboard once login_button
 * is clicked. Each hop is checked by the class named in the started intent, and the test ends when
 * the home feed list has rows.
 */
package com.dallatia

import androidx.recyclerview.widget.RecyclerView
import com.dallatia.home.view.DashboardBaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun backend() {
        // Reading the backend starts it once per run and sets the address properties before any
        // activity builds its client.
        TestBackend.backend
    }

    @Test
    fun firstRunShowsWalkthroughThenDashboardWithHomeFeed() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val walkthroughIntent = shadowOf(splash).nextStartedActivity
        assertEquals(WalkthroughActivity::class.java.name, walkthroughIntent.component?.className)
        val walkthrough = Robolectric.buildActivity(WalkthroughActivity::class.java, walkthroughIntent).setup().get()
        walkthrough.findViewById<android.view.View>(R.id.login_button).performClick()
        val dashboardIntent = shadowOf(walkthrough).nextStartedActivity
        assertEquals(DashboardBaseView::class.java.name, dashboardIntent.component?.className)
        val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java, dashboardIntent).setup().get()
        // Feed rows come from network answers, so the main looper is run until the adapter reports
        // items or the default 20 seconds pass.
        TestBackend.waitFor {
            (dashboard.findViewById<RecyclerView>(R.id.rv_shocial)?.adapter?.itemCount ?: 0) > 0
        }
        assertTrue(dashboard.findViewById<RecyclerView>(R.id.rv_shocial).adapter!!.itemCount > 0)
    }
}
