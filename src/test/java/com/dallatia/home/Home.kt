package com.dallatia.home

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.dallatia.TestBackend
import com.dallatia.home.view.DashboardBaseView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared setup of the home tests: the dashboard as the start reaches it, and a clock-advancing wait. */
object Home {
    fun dashboard(): DashboardBaseView {
        TestBackend.backend
        return Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
    }

    /** Runs the main looper, moving its clock on, until [done] holds (screens post delayed work). */
    fun waitFor(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    inline fun <reified T : Fragment> DashboardBaseView.shown(): T? =
        supportFragmentManager.fragments.lastOrNull { it is T && it.isVisible } as T?

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun DashboardBaseView.tap(id: Int) {
        findViewById<View>(id).performClick()
    }
}
