package com.dallatia.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.otp.view.PhoneOTPBaseView
import com.vplayed.otpcustomview.otpedittext.OtpTextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the sign-in and account jobs: the dashboard, the login sheet, the code screen. */
object Account {
    private var serial = (System.nanoTime() / 1000 % 100_000).toInt()

    /** A new Indian mobile number, national form. */
    fun freshPhone(): String = "98" + (System.currentTimeMillis() % 1_000_000).toString().padStart(6, '0') +
        (++serial % 100).toString().padStart(2, '0')

    val backend get() = TestBackend.backend

    /** Runs the main looper, letting its clock move on, until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The dashboard of a logged-out user once its home feed has loaded. */
    fun dashboard(): DashboardBaseView {
        backend
        DatabaseHelper().deleteUserDetailsFromDb()
        DatabaseHelper().deleteUserSocialDetailsFromDb()
        // A log-in of an earlier test leaves this shared flag set, which closes a new sheet at once.
        BaseActivity.isDialogClose = false
        val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
        waitFor { (dashboard.findViewById<RecyclerView>(R.id.rv_shocial)?.adapter?.itemCount ?: 0) > 0 }
        return dashboard
    }

    /** Registers a user on the backend (unless given) and stores the sign-in the way the phone log-in does. */
    fun signedIn(name: String = "Mira", phone: String = freshPhone().also { backend.addUser(it, name) }): String {
        val response = AppController.getRestClient()!!.calneNexServices
            .loginViaPhone(hashMapOf("phone" to phone, "is_phone_verified" to "1", "device_type" to "android")).execute()
        DatabaseHelper().deleteUserDetailsFromDb()
        DatabaseHelper().storeLoginUserDetails(response.body()!!.userDetails!!)
        DatabaseHelper().updateLogInStatus(true)
        return phone
    }

    /** Taps the drawer's profile header, which asks a logged-out user to log in. */
    fun openLoginSheet(dashboard: DashboardBaseView): LoginNewBottomSheet {
        dashboard.findViewById<View>(R.id.rl_header_profile).performClick()
        var sheet: LoginNewBottomSheet? = null
        waitFor { sheet = dashboard.supportFragmentManager.fragments.filterIsInstance<LoginNewBottomSheet>().firstOrNull(); sheet?.view != null }
        return sheet!!
    }

    /** Types the number into the sheet and asks for a code; returns the code screen that opens. */
    fun requestCode(dashboard: DashboardBaseView, sheet: LoginNewBottomSheet, phone: String): PhoneOTPBaseView {
        val view = sheet.requireView()
        view.findViewById<View>(R.id.user_phone).performClick()
        view.findViewById<EditText>(R.id.user_phone).setText(phone)
        view.findViewById<View>(R.id.get_otp).performClick()
        return started(dashboard, PhoneOTPBaseView::class.java)
    }

    /** Types the code and taps verify. */
    fun enterCode(screen: Activity, code: String?) {
        screen.findViewById<OtpTextView>(R.id.new_edit_otp).setOTP(code)
        screen.findViewById<View>(R.id.button_verify_otp).performClick()
    }

    /** Waits for [from] to start an activity of [type], and builds it from that intent. */
    fun <T : Activity> started(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        waitFor {
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            intent != null
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Waits until a fragment of this type is shown by the activity with its view, and returns it. */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T {
        var found: T? = null
        waitFor { found = activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull(); found?.view != null }
        return found!!
    }

    /** Whether a text view under [root] shows [text] (snackbars included). */
    fun hasText(root: View, text: String): Boolean = when (root) {
        is android.widget.TextView -> root.text.toString().contains(text)
        is android.view.ViewGroup -> (0 until root.childCount).any { hasText(root.getChildAt(it), text) }
        else -> false
    }
}
