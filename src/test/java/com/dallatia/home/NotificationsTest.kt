/*
 * Robolectric tests of the notification bell and its list on the home tab. withTwoNotifications
 * adds a user with two notifications on the backend, signs in through the Account login steps and
 * waits for the bell's dot. openList then taps the bell and waits for the expected row count.
 * unread and listed query the server through the app's REST client and execute synchronously, so
 * they report server state rather than the screen. The tests compare that state with the list, the
 * local database's notification count and the dot.
 */
package com.dallatia.home

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.account.Account
import com.dallatia.app.AppController
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.Home.shown
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.home.view.NotificationFragment
import com.dallatia.home.view.ShocialFragment
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.app.Constants
import com.dallatia.reeliesdrama.DallatiaDaramaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * Waits first for the fragment's view, then for the adapter to hold rows items and at least
     * one child. That keeps callers' getChildAt(0) from returning null.
     */
    private fun openList(dashboard: DashboardBaseView, rows: Int): RecyclerView {
        dashboard.shown<ShocialFragment>()!!.requireView().findViewById<View>(R.id.iv_notification_bell).performClick()
        TestBackend.waitFor(stepMs = 200) { dashboard.shown<NotificationFragment>()?.view != null }
        val list = dashboard.shown<NotificationFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_notification)
        TestBackend.waitFor(stepMs = 200) { list.adapter!!.itemCount == rows && list.childCount > 0 }
        return list
    }

    /**
     * Retrofit's body() is null on an unsuccessful response, so a failed call throws here instead
     * of returning a count.
     */
    private fun unread(): Int =
        AppController.getRestClient()!!.calneNexServices.getUnreadNotificationCount().execute().body()!!.response.unreadNotifications

    /**
     * Reads total from page 1, which is the server's whole count rather than the size of that
     * page.
     */
    private fun listed(): Int =
        AppController.getRestClient()!!.calneNexServices.getNotifications(1).execute().body()!!.response.notification.total

    private fun bellDot(dashboard: DashboardBaseView): Int =
        dashboard.shown<ShocialFragment>()!!.requireView().findViewById<View>(R.id.iv_batch_icon).visibility

    /** A user with two unread notifications, signed in from the dashboard; the app's own count call sets the bell's dot. */
    private fun withTwoNotifications(): DashboardBaseView {
        // A fresh phone means the user's notifications are only the two added here, so the counts
        // start at 2.
        val phone = TestBackend.freshPhone()
        TestBackend.backend.addUser(phone, "Asha")
        TestBackend.backend.addNotification(phone, "New episodes", "coastline")
        TestBackend.backend.addNotification(phone, "Now streaming", "the-quiet-harbour")
        val dashboard = Account.dashboard()
        // Opens the login sheet, requests a code for the phone, then enters the code that was
        // sent, in that order.
        Account.enterSentCode(Account.requestCode(dashboard, Account.openLoginSheet(dashboard), phone), phone)
        TestBackend.waitFor(stepMs = 200) { bellDot(dashboard) == View.VISIBLE }
        return dashboard
    }

    /** The bell lists the user's notifications; a tap marks it read (server and badge count) and opens the title. */
    @Test
    fun tapMarksReadAndOpensTitle() {
        val dashboard = withTwoNotifications()
        val list = openList(dashboard, 2)
        // The first row must show The Quiet Harbour and the sho_caps string.
        assertEquals(true, TestBackend.texts(list.getChildAt(0)).any { "The Quiet Harbour" in it })
        assertEquals(true, dashboard.getString(R.string.sho_caps) in TestBackend.texts(list.getChildAt(0)))

        list.getChildAt(0).performClick()
        // The tap must start the drama screen with the title's slug as an extra. The server's
        // unread count must then drop from 2 to 1, and the local stored count must follow.
        val started = shadowOf(dashboard).nextStartedActivity
        assertEquals(DallatiaDaramaActivity::class.java.name, started.component?.className)
        assertEquals("the-quiet-harbour", started.getStringExtra(Constants.INTENT_KEY_SLUG))
        TestBackend.waitFor(stepMs = 200) { unread() == 1 }
        assertEquals(1, DatabaseHelper().getNotificationStatus()!![0].notificationCount)
    }

    /** The row menu hides one notification; clear all, once confirmed, empties the list and takes the bell's dot away. */
    @Test
    fun hideOneThenClearAll() {
        val dashboard = withTwoNotifications()
        val list = openList(dashboard, 2)

        // The row menu is read from NotificationFragment's static customPowerMenu once it is set.
        // Item 0 is the hide entry, and hiding must bring both the adapter and the server total to
        // 1.
        list.getChildAt(0).findViewById<View>(R.id.iv_more_option).performClick()
        TestBackend.waitFor(stepMs = 200) { NotificationFragment.customPowerMenu != null }
        NotificationFragment.customPowerMenu!!.menuListView.performItemClick(null, 0, 0)
        TestBackend.waitFor(stepMs = 200) { list.adapter!!.itemCount == 1 && listed() == 1 }

        val fragment = dashboard.shown<NotificationFragment>()!!.requireView()
        // Clear all opens a confirmation dialog; its positive button is what sends the clear.
        fragment.findViewById<View>(R.id.tv_notification_delete_all).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The stand-in clears the list before the app has read its answer, so the wait covers both.
        TestBackend.waitFor(stepMs = 200) { listed() == 0 && fragment.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fragment.findViewById<View>(R.id.empty_view).visibility)
        // After clearing, the local stored count is 0 and the bell's dot is GONE.
        assertEquals(0, DatabaseHelper().getNotificationStatus()!![0].notificationCount)
        assertEquals(View.GONE, bellDot(dashboard))
        // The empty list stops asking for itself: the app's calls all end.
        TestBackend.settle()
    }

    /** Signed out, the bell asks for a login instead of opening the list. */
    @Test
    fun signedOutBellAsksToLogIn() {
        // No sign-in happens here, so the bell's tap runs with no user.
        val dashboard = Account.dashboard()
        dashboard.shown<ShocialFragment>()!!.requireView().findViewById<View>(R.id.iv_notification_bell).performClick()
        TestBackend.waitFor(stepMs = 200) { dashboard.supportFragmentManager.fragments.any { it is LoginNewBottomSheet } }
        // No NotificationFragment may be visible, since shown returns null only when none is.
        assertNull(dashboard.shown<NotificationFragment>())
    }
}
