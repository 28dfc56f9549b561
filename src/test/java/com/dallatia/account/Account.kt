package com.dallatia.account

import com.dallatia.TestBackend
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend.backend
import com.dallatia.TestBackend.waitFor
import com.dallatia.app.BaseActivity
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.otp.view.PhoneOTPBaseView
import com.vplayed.otpcustomview.otpedittext.OtpTextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Shared steps of the sign-in and account jobs: the dashboard, the login sheet, the code screen. */
object Account {
    /** The screen that [started] built last, to re-create it as a turn does. */
    lateinit var lastStarted: ActivityController<*>

    /** The dashboard once its home feed has loaded; logged out unless [keepUser]. */
    fun dashboard(keepUser: Boolean = false): DashboardBaseView {
        backend
        if (!keepUser) {
            DatabaseHelper().deleteUserDetailsFromDb()
            DatabaseHelper().deleteUserSocialDetailsFromDb()
        }
        // A log-in of an earlier test leaves this shared flag set, which closes a new sheet at once.
        BaseActivity.isDialogClose = false
        val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
        waitFor { (dashboard.findViewById<RecyclerView>(R.id.rv_shocial)?.adapter?.itemCount ?: 0) > 0 }
        return dashboard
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

    /**
     * Waits until the code screen has the answer that the code went out (its resend countdown runs):
     * the answer and the verification share one channel, so a code typed before it may be lost.
     */
    fun codeSent(screen: Activity) = waitFor { screen.findViewById<TextView>(R.id.timeout_phone_otp).text.isNotEmpty() }

    /** Types the code and taps verify. */
    fun enterCode(screen: Activity, code: String?) {
        screen.findViewById<OtpTextView>(R.id.new_edit_otp).setOTP(code)
        screen.findViewById<View>(R.id.button_verify_otp).performClick()
    }

    /** Once the screen has the code sent to [to], types it as a user reads it and taps verify. */
    fun enterSentCode(screen: Activity, to: String) {
        codeSent(screen)
        enterCode(screen, backend.lastOtp(to))
    }

    /** Waits for [from] to start an activity of [type] (after its delayed work), and builds it from that intent. */
    fun <T : Activity> started(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        waitFor(stepMs = 100) {
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            intent != null
        }
        return Robolectric.buildActivity(type, intent).also { lastStarted = it }.setup().get()
    }
}
