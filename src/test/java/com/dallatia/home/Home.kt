package com.dallatia.home

import android.view.View
import androidx.fragment.app.Fragment
import com.dallatia.TestBackend
import com.dallatia.home.view.DashboardBaseView
import org.robolectric.Robolectric

/** Shared setup of the home tests: the dashboard as the start reaches it. */
object Home {
    fun dashboard(): DashboardBaseView {
        TestBackend.backend
        return Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
    }

    inline fun <reified T : Fragment> DashboardBaseView.shown(): T? =
        supportFragmentManager.fragments.lastOrNull { it is T && it.isVisible } as T?

    fun DashboardBaseView.tap(id: Int) {
        findViewById<View>(id).performClick()
    }
}
