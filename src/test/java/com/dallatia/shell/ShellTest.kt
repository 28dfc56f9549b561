/*
 * Checks the app's outer frame. The walkthrough pager turns its pages by itself, the bottom tabs
 * swap the screen in tab_frame, the drawer rows open their screens, and two backs leave home. A
 * dashboard opened with the download-redirect extra shows one Downloads screen, and still only one
 * after the activity is recreated. The inMainFrame helper reads the current tab screen.
 * openedFromDownloadNotification builds the redirected dashboard and returns only once its
 * DownloadsFragment is attached, so the tests that use it start from that state.
 */
package com.dallatia.shell

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.WalkthroughActivity
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.home.view.PromoExoPlayerFragment
import com.dallatia.search.view.SearchFragment
import com.dallatia.home.view.ShocialFragment
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.me.view.categories.MoreBaseView
import com.dallatia.offlinedownload.view.DownloadsFragment
import com.dallatia.payment.view.SubscriptionFragment
import com.dallatia.webview.CalnenexUrlView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The walkthrough pages and the dashboard's tabs, drawer, back and download redirect. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @Before
    fun backend() {
        TestBackend.backend
    }

    /**
     * Looks up the fragment now in tab_frame, the container whose content each bottom tab
     * replaces.
     */
    private fun FragmentActivity.inMainFrame() = supportFragmentManager.findFragmentById(R.id.tab_frame)

    /** The dashboard as the download notification opens it, once its Downloads screen is there. */
    private fun openedFromDownloadNotification(): ActivityController<DashboardBaseView> {
        // An explicit intent to the dashboard with this boolean extra set to true is what makes it
        // open Downloads.
        val redirect = Intent(RuntimeEnvironment.getApplication(), DashboardBaseView::class.java).putExtra("is_redirect_offline_download", true)
        val controller = Robolectric.buildActivity(DashboardBaseView::class.java, redirect).setup()
        // Returning the controller rather than the activity lets a caller recreate the activity
        // later.
        TestBackend.waitFor { controller.get().supportFragmentManager.fragments.any { it is DownloadsFragment } }
        return controller
    }

    @Test
    fun walkthroughPagesAdvanceByThemselvesAndWrap() {
        val walkthrough = Robolectric.buildActivity(WalkthroughActivity::class.java).setup().get()
        val pager = walkthrough.findViewById<ViewPager>(R.id.walkthrough_pager)
        // No swipe is sent: reaching page 1 shows the pager moves by itself.
        TestBackend.waitFor { pager.currentItem == 1 }
        // Coming back to page 0 after page 1 without a swipe means the pager went past its last
        // page and wrapped to the first.
        TestBackend.waitFor { pager.currentItem == 0 }
    }

    @Test
    fun bottomTabsSwapTheMainScreen() {
        val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
        val tabs = dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        // The home tab's ShocialFragment is the first screen. Each selectedItemId set below
        // selects a tab as a tap would, and the wait after it checks the swap.
        TestBackend.waitFor { dashboard.inMainFrame() is ShocialFragment }
        tabs.selectedItemId = R.id.menu_promos
        TestBackend.waitFor { dashboard.inMainFrame() is PromoExoPlayerFragment }
        tabs.selectedItemId = R.id.menu_search
        TestBackend.waitFor { dashboard.inMainFrame() is SearchFragment }
        tabs.selectedItemId = R.id.menu_subscribe
        TestBackend.waitFor { dashboard.inMainFrame() is SubscriptionFragment }
    }

    @Test
    fun drawerOpensScreensTheWebPageAndAsksForLoginForOwnData() {
        val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
        dashboard.openDrawer()
        dashboard.findViewById<android.view.View>(R.id.rl_more_section).performClick()
        TestBackend.waitFor { dashboard.supportFragmentManager.fragments.any { it is MoreBaseView } }
        // The drawer is opened again before the next row is clicked.
        dashboard.openDrawer()
        dashboard.findViewById<android.view.View>(R.id.rl_privacy_policy).performClick()
        var page: android.webkit.WebView? = null
        // The WebView gets its URL some time after the fragment is added, so its last loaded URL
        // is polled until one is there.
        TestBackend.waitFor(stepMs = 100) {
            page = dashboard.supportFragmentManager.fragments.filterIsInstance<CalnenexUrlView>().firstOrNull()?.view?.findViewById(R.id.web_view)
            page?.let { shadowOf(it).lastLoadedUrl } != null
        }
        // The privacy page is the backend's base URL plus privacy-policy, so the page comes from
        // the backend the app talks to.
        assertEquals(TestBackend.backend.baseUrl() + "privacy-policy", shadowOf(page).lastLoadedUrl)
        // The history row shows the user's own data, so it brings up the login sheet rather than a
        // history screen.
        dashboard.findViewById<android.view.View>(R.id.rl_my_history_section).performClick()
        TestBackend.waitFor { dashboard.supportFragmentManager.fragments.any { it is LoginNewBottomSheet } }
    }

    @Test
    fun backTwiceOnHomeLeavesAndDownloadNotificationOpensDownloads() {
        val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
        TestBackend.waitFor { dashboard.inMainFrame() is ShocialFragment }
        dashboard.onBackPressed()
        // The first back on home only warns and keeps the dashboard open.
        assertFalse(dashboard.isFinishing)
        dashboard.onBackPressed()
        // A second back straight after the first finishes the activity.
        assertTrue(dashboard.isFinishing)

        val second = openedFromDownloadNotification().get()
        // The redirect extra must add Downloads exactly once, not once per path that handles the
        // extra.
        assertEquals(1, second.supportFragmentManager.fragments.count { it is DownloadsFragment })
    }

    /** Rotated while the Downloads screen that the download notification opened shows: still one Downloads screen and one back entry. */
    @Test
    fun downloadNotificationScreenIsNotAddedAgainOnRotation() {
        val controller = openedFromDownloadNotification()
        // Rebuilds the activity as a rotation does; the redirect extra is still in its intent.
        controller.recreate()
        val restored = controller.get()
        TestBackend.waitFor { restored.supportFragmentManager.fragments.any { it is DownloadsFragment } }
        assertEquals(1, restored.supportFragmentManager.fragments.count { it is DownloadsFragment })
        // One back entry means the restored state was reused and the redirect did not add
        // Downloads a second time.
        assertEquals(1, restored.supportFragmentManager.backStackEntryCount)
    }
}
