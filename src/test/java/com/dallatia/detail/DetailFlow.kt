package com.dallatia.detail

import android.view.View
import androidx.fragment.app.Fragment
import com.dallatia.R
import com.dallatia.SplashActivity
import com.dallatia.TestBackend
import com.dallatia.WalkthroughActivity
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.shodetailpage.view.DetailPageBaseView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Shared steps of the detail tests: sign in as the login screens do, start the app, open a title as its home tile does. */
object DetailFlow {
    val services get() = AppController.getRestClient()!!.calneNexServices

    /** The dashboard that [open] started last, to re-create it as a turn does. */
    lateinit var controller: ActivityController<DashboardBaseView>

    fun newPhone(name: String = "Rita"): String = TestBackend.freshPhone().also { TestBackend.backend.addUser(it, name) }

    /** A new user signed in as the OTP screen does, with an email so that the profile is complete; returns the phone. */
    fun signIn(): String = TestBackend.freshPhone().also { TestBackend.signIn(it, email = "$it@mail.example") }

    /**
     * Starts the app (splash, then the dashboard) and opens the title's page; a live tile passes type 4. Once the page is [ready],
     * waits for its calls to be answered: the price buttons are set only by the watch-duration answer, which comes after the title.
     */
    fun open(
        slug: String, type: Int? = null, started: (DashboardBaseView) -> Unit = {},
        ready: () -> Boolean = { binding().toolbarMovieTitleName.text.isNotEmpty() && binding().progress.visibility == View.GONE },
    ): Pair<DashboardBaseView, DetailPageBaseView> {
        TestBackend.backend
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        if (next.component?.className == WalkthroughActivity::class.java.name) {
            val walk = Robolectric.buildActivity(WalkthroughActivity::class.java, next).setup().get()
            walk.findViewById<View>(R.id.login_button).performClick()
            next = shadowOf(walk).nextStartedActivity
        }
        val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java, next).also { controller = it }.setup().get()
        started(dashboard)
        val page = (DetailPageBaseView.newInstance(slug) as DetailPageBaseView).also { opened = it }
        if (type != null) page.requireArguments().putInt(Constants.INTENT_KEY_TYPE, type)
        dashboard.onItemClicked(page)
        TestBackend.waitFor { page.view != null && ready() }
        TestBackend.settle()
        return dashboard to page
    }

    /** The page that [open] opened last. */
    private lateinit var opened: DetailPageBaseView

    fun binding() = opened.detailPageBaseView

    fun click(view: View) {
        view.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    fun <T : Fragment> DashboardBaseView.shown(type: Class<T>): T? =
        supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()
}
