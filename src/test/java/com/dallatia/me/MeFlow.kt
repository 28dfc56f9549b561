package com.dallatia.me

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.dallatia.TestBackend
import com.dallatia.home.view.DashboardBaseView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Steps of the me and profile jobs: the dashboard, drawer rows tapped by id, screens ended after each test. */
object MeFlow {
    private val started = mutableListOf<ActivityController<*>>()

    fun dashboard(): DashboardBaseView = launch(Robolectric.buildActivity(DashboardBaseView::class.java))

    fun <T : Activity> launch(controller: ActivityController<T>): T = controller.also { started += it }.setup().get()

    /** Ends the test's screens, so their broadcast receivers don't act in later tests. */
    fun close() {
        started.forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
    }

    /** Screens set themselves up 250 ms after their view: the looper's clock moves on while waiting. */
    fun waitFor(done: () -> Boolean) = TestBackend.waitFor(stepMs = 100, done = done)

    /** Taps a drawer row and returns the screen it stacked on the dashboard. */
    inline fun <reified T : Fragment> open(dashboard: DashboardBaseView, rowId: Int): T {
        dashboard.findViewById<View>(rowId).performClick()
        return TestBackend.shown<T>(dashboard, stepMs = 100).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
    }

    /** The view holder at a list position once the list has laid it out. */
    fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): View {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Lets answers that change nothing to wait for arrive (half a second). */
    fun settle() {
        val end = System.currentTimeMillis() + 500
        waitFor { System.currentTimeMillis() > end }
    }
}
