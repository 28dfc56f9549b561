package com.dallatia

import com.dallatia.home.view.DashboardBaseView
import org.junit.Assert.assertEquals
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
        TestBackend.backend
    }

    @Test
    fun firstRunShowsWalkthroughThenDashboard() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val walkthroughIntent = shadowOf(splash).nextStartedActivity
        assertEquals(WalkthroughActivity::class.java.name, walkthroughIntent.component?.className)
        val walkthrough = Robolectric.buildActivity(WalkthroughActivity::class.java, walkthroughIntent).setup().get()
        walkthrough.findViewById<android.view.View>(R.id.login_button).performClick()
        val dashboardIntent = shadowOf(walkthrough).nextStartedActivity
        assertEquals(DashboardBaseView::class.java.name, dashboardIntent.component?.className)
        Robolectric.buildActivity(DashboardBaseView::class.java, dashboardIntent).setup()
    }
}
