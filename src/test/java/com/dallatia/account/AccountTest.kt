/*
 * Drives account screens against the test backend: setting, resetting and changing a password,
 * picking a language, opening the terms pages, logging out and deleting the account. Each test
 * either signs in through TestBackend or starts logged out via Account.dashboard, then works the
 * real views. It checks both the local database or preferences and the backend's own record. After
 * each test, settle waits for pending calls so that none lands in the next test.
 */
package com.dallatia.account

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.SplashActivity
import com.dallatia.TestBackend
import com.dallatia.TestBackend.backend
import com.dallatia.TestBackend.waitFor
import com.dallatia.app.AppController
import com.dallatia.changepassword.view.ChangePasswordBaseView
import com.dallatia.common.view.CommonDialogBottomSheet
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.language.LanguageSettingsBaseView
import com.dallatia.me.view.deleteaccount.DeleteAccount
import com.dallatia.otp.view.EmailOtpBaseView
import com.dallatia.profile.RemoveDialogBottomSheet
import com.dallatia.profile.view.ProfileBaseView
import com.dallatia.resetpassword.view.ResetPasswordBaseView
import com.dallatia.termsandservice.PrivacyAndPolicy
import com.dallatia.termsandservice.TermsOfService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @After
    fun settle() = TestBackend.settle()

    /**
     * Read through a getter on each use, so it always reaches the current app's rest client.
     */
    private val api get() = AppController.getRestClient()!!.calneNexServices

    /** Sets a password the way the reset does: code to the email, verified, then the new password. */
    private fun passwordSet(email: String, password: String) {
        // Goes through the API only, using the reset code the backend recorded. lastOtp(email)!!
        // throws if no code was sent.
        api.sendOtp(email, "reset_otp").execute()
        api.verifyOtp(mapOf("email" to email, "otp" to backend.lastOtp(email)!!, "type" to "reset_otp")).execute()
        api.resetPassword(hashMapOf("email" to email, "password" to password, "password_confirmation" to password)).execute()
    }

    @Test
    fun aPasswordIsSetFromTheDrawerWithTheCodeEmailedToTheAccount() {
        val email = "r${System.nanoTime()}@mail.example"
        // Signed in with an email so the profile is complete. No password is set yet, so the
        // drawer entry opens the email code screen.
        TestBackend.signIn(email = email)
        val dashboard = Account.dashboard(keepUser = true)
        dashboard.findViewById<View>(R.id.rl_password_section).performClick()
        val otp = Account.started(dashboard, EmailOtpBaseView::class.java)
        // The screen sends the first code as it opens, and the test waits until the backend has
        // recorded it.
        waitFor { backend.lastOtp(email) != null }
        // Once the countdown is over the code can be sent again; the screen counts down anew.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61))
        otp.findViewById<View>(R.id.phone_resend_otp).performClick()
        waitFor { otp.findViewById<View>(R.id.timeout_phone_otp).visibility == View.VISIBLE }
        // lastOtp now gives the resent code, so this checks that the code from the second send is
        // accepted.
        Account.enterCode(otp, backend.lastOtp(email))
        val reset = Account.started(otp, ResetPasswordBaseView::class.java)
        reset.findViewById<EditText>(R.id.reset_new_password).setText("sunrise42")
        reset.findViewById<EditText>(R.id.reset_confirm_password).setText("sunrise42")
        reset.findViewById<View>(R.id.save_password).performClick()
        // The reset screen finishes once the new password is saved.
        waitFor { reset.isFinishing }
        // The password is set: the drawer entry now changes it, with this one as the old one.
        assertEquals(1, DatabaseHelper().currentUserDetails!!.setpassword)
        // A 200 from the backend shows that it stored sunrise42, not only the local flag.
        assertEquals(200, api.changePassword(mapOf("old_password" to "sunrise42", "password" to "sunset421", "password_confirmation" to "sunset421")).execute().code())
    }

    @Test
    fun aWrongEmailCodeOpensNoReset() {
        val email = "w${System.nanoTime()}@mail.example"
        TestBackend.signIn(email = email)
        val dashboard = Account.dashboard(keepUser = true)
        dashboard.findViewById<View>(R.id.rl_password_section).performClick()
        val otp = Account.started(dashboard, EmailOtpBaseView::class.java)
        waitFor { backend.lastOtp(email) != null }
        // Listening starts before the code is entered, so a snackbar that shows and hides within
        // one idle is still caught.
        val shown = TestBackend.snackbarTexts(otp)
        // Picks a code that surely differs from the real one: 111111 when the real one is 000000,
        // otherwise 000000.
        Account.enterCode(otp, if (backend.lastOtp(email) == "000000") "111111" else "000000")
        TestBackend.awaitSnackbar(shown, "Invalid OTP")
        assertFalse(otp.isFinishing)
        // No code was verified, so the backend refuses a reset for this email with 403.
        assertEquals(403, api.resetPassword(hashMapOf("email" to email, "password" to "sunrise42", "password_confirmation" to "sunrise42")).execute().code())
    }

    @Test
    fun changePasswordFromTheDrawer() {
        val email = "c${System.nanoTime()}@mail.example"
        TestBackend.signIn(email = email)
        // The password is set through the API. The local flag is then set by hand, so the drawer
        // entry opens the change screen instead of the code screen.
        passwordSet(email, "firstpass1")
        DatabaseHelper().updateSetPassword(1) // as the reset from the drawer leaves it
        val dashboard = Account.dashboard(keepUser = true)
        dashboard.findViewById<View>(R.id.rl_password_section).performClick()
        val screen = TestBackend.shown<ChangePasswordBaseView>(dashboard).requireView()
        screen.findViewById<EditText>(R.id.old_password).setText("firstpass1")
        screen.findViewById<EditText>(R.id.new_password).setText("secondpass2")
        screen.findViewById<EditText>(R.id.confirm_password).setText("secondpass2")
        // The change screen is a fragment of the dashboard, so its snackbars appear in the
        // dashboard's views.
        val shown = TestBackend.snackbarTexts(dashboard)
        screen.findViewById<View>(R.id.save_password).performClick()
        TestBackend.awaitSnackbar(shown, "Password changed successfully")
        // firstpass1 is no longer the password, so this second change must be refused.
        screen.findViewById<EditText>(R.id.old_password).setText("firstpass1")
        screen.findViewById<EditText>(R.id.new_password).setText("thirdpass3")
        screen.findViewById<EditText>(R.id.confirm_password).setText("thirdpass3")
        screen.findViewById<View>(R.id.save_password).performClick()
        TestBackend.awaitSnackbar(shown, "Old password is incorrect")
    }

    @Test
    fun theChosenLanguageIsStoredAndOutlivesLoggedOutRequests() {
        val dashboard = Account.dashboard()
        val screen = openLanguages(dashboard)
        // Row 1 is clicked, then the confirmation dialog's OK. The screen closes once the choice
        // is applied.
        rowsOf(screen).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_language_name).performClick()
        TestBackend.shown<CommonDialogBottomSheet>(dashboard).requireView().findViewById<View>(R.id.btnOk).performClick()
        waitFor { !screen.isAdded }
        assertEquals("hi", AppController.getStringPreference("language", "en"))
        // Opening the list again sends a request without a token; the choice stays and is marked.
        val again = openLanguages(dashboard)
        assertEquals("hi", AppController.getStringPreference("language", "en"))
        assertEquals(View.VISIBLE, rowsOf(again).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_select_lang).visibility)
    }

    private fun openLanguages(dashboard: DashboardBaseView): LanguageSettingsBaseView {
        dashboard.findViewById<View>(R.id.rl_language).performClick()
        var screen: LanguageSettingsBaseView? = null
        waitFor {
            // lastOrNull with isAdded skips an earlier language screen that may still be in the
            // list, so the second open returns the new one. The wait ends only when all 3 rows
            // have loaded.
            screen = dashboard.supportFragmentManager.fragments.filterIsInstance<LanguageSettingsBaseView>().lastOrNull { it.isAdded }
            (screen?.view?.findViewById<RecyclerView>(R.id.rv_language_list)?.adapter?.itemCount ?: 0) == 3
        }
        return screen!!
    }

    private fun rowsOf(screen: LanguageSettingsBaseView): RecyclerView =
        screen.requireView().findViewById<RecyclerView>(R.id.rv_language_list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    @Test
    fun termsAndPrivacyPagesOpenFromTheLoginSheet() {
        val dashboard = Account.dashboard()
        val sheet = Account.openLoginSheet(dashboard).requireView()
        sheet.findViewById<View>(R.id.tv_terms_of_use).performClick()
        // Both pages are started from the dashboard, the sheet's host, and started takes the
        // matching intent from its queue.
        val terms = Account.started(dashboard, TermsOfService::class.java)
        assertEquals(backend.baseUrl() + "terms-of-service", shadowOf(terms.findViewById<WebView>(R.id.wv_termsofservice)).lastLoadedUrl)
        sheet.findViewById<View>(R.id.tv_privacy_policy).performClick()
        val privacy = Account.started(dashboard, PrivacyAndPolicy::class.java)
        assertEquals(backend.baseUrl() + "privacy-policy", shadowOf(privacy.findViewById<WebView>(R.id.wv_termsofservice)).lastLoadedUrl)
        // What the web views load: a page of each, with its title.
        assertTrue(URL(backend.baseUrl() + "terms-of-service").readText().contains("<title>Terms of use</title>"))
        assertTrue(URL(backend.baseUrl() + "privacy-policy").readText().contains("<title>Privacy policy</title>"))
    }

    @Test
    fun logOutFromTheDrawerEndsTheSession() {
        val phone = TestBackend.signIn().phone!!
        val dashboard = Account.dashboard(keepUser = true)
        dashboard.findViewById<View>(R.id.rl_logout_section).performClick()
        // Logging out first asks for confirmation in a dialog.
        TestBackend.shown<CommonDialogBottomSheet>(dashboard).requireView().findViewById<View>(R.id.btnOk).performClick()
        // Waits for both sides: the local logged-in flag and the device that the sign-in
        // registered on the backend. Stepping the clock lets delayed work run.
        waitFor(stepMs = 100) { !DatabaseHelper().loggedInStatus && backend.deviceCount(phone) == 0 }
        assertNull(DatabaseHelper().currentUserDetails)
    }

    @Test
    fun deleteAccountFromTheProfile() {
        val phone = TestBackend.signIn().phone!!
        val dashboard = Account.dashboard(keepUser = true)
        dashboard.findViewById<View>(R.id.rl_header_profile).performClick()
        // Deletion runs through the profile, the delete option and the confirm dialog. The app
        // then restarts at the splash screen.
        TestBackend.shown<ProfileBaseView>(dashboard).requireView().findViewById<View>(R.id.delete_profile).performClick()
        TestBackend.shown<DeleteAccount>(dashboard).requireView().findViewById<View>(R.id.ll_buy).performClick()
        TestBackend.shown<RemoveDialogBottomSheet>(dashboard).requireView().findViewById<View>(R.id.btnOk).performClick()
        Account.started(dashboard, SplashActivity::class.java)
        assertNull(DatabaseHelper().currentUserDetails)
        // deviceCount throws for a phone the backend no longer has, so a failure shows the account
        // is gone there.
        assertTrue(runCatching { backend.deviceCount(phone) }.isFailure)
    }
}
