package com.dallatia.me

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.view.DashboardBaseView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Shared set-up for the me and profile jobs: a signed-in user on the dashboard, drawer rows tapped by id. */
object MeFlow {
    private var serial = (System.nanoTime() % 100_000).toInt()

    fun freshPhone(): String = "70" + (System.currentTimeMillis() % 1_000_000).toString().padStart(6, '0') +
        (++serial % 100).toString().padStart(2, '0')

    /** Registers a user on the backend and signs in the way the app's phone log-in stores it. */
    fun signIn(name: String = "Asha", phone: String? = null): String {
        val number = phone ?: freshPhone().also { TestBackend.backend.addUser(it, name) }
        val response = AppController.getRestClient()!!.calneNexServices
            .loginViaPhone(hashMapOf("phone" to number, "is_phone_verified" to "1", "device_type" to "android")).execute()
        DatabaseHelper().deleteUserDetailsFromDb()
        DatabaseHelper().storeLoginUserDetails(response.body()!!.userDetails!!)
        DatabaseHelper().updateLogInStatus(true)
        return number
    }

    private val started = mutableListOf<ActivityController<*>>()

    fun dashboard(): DashboardBaseView = launch(Robolectric.buildActivity(DashboardBaseView::class.java))

    fun <T : Activity> launch(controller: ActivityController<T>): T = controller.also { started += it }.setup().get()

    /** Ends the test's screens, so their broadcast receivers don't act in later tests. */
    fun close() {
        started.forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
    }

    /** Taps a drawer row and returns the screen it stacked on the dashboard. */
    inline fun <reified T : Fragment> open(dashboard: DashboardBaseView, rowId: Int): T {
        dashboard.findViewById<View>(rowId).performClick()
        var screen: T? = null
        waitFor { screen = dashboard.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull(); screen != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return screen!!
    }

    /** Like TestBackend.waitFor, with the main looper's clock moving on (screens set up 250 ms after their view). */
    fun waitFor(done: () -> Boolean) = TestBackend.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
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
