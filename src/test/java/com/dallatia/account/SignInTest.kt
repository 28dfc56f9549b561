/*
 * Drives the app's sign-in screens under Robolectric against TestBackend. It covers phone and
 * one-time code, a United Kingdom number whose code is looked up through PhoneAuthProvider, the
 * device-limit sheet, and Google and Facebook results fed back into the dashboard. Most tests
 * register a phone from freshPhone, build the dashboard with Account.dashboard, open the login
 * sheet, request and enter a code, then poll with waitFor until the code screen is finishing. They
 * then check DatabaseHelper's logged-in state and stored user, and the backend's device count. The
 * backend and the app database are shared state, and settle runs after every test.
 */
package com.dallatia.account

import com.dallatia.TestBackend
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.FacebookGraph
import com.dallatia.TestBackend.backend
import com.dallatia.TestBackend.freshPhone
import com.dallatia.TestBackend.waitFor
import com.dallatia.account.Account.enterCode
import com.dallatia.account.Account.enterSentCode
import com.dallatia.database.DatabaseHelper
import com.dallatia.logout.view.LogoutUsersFragment
import com.dallatia.otp.view.PhoneOTPBaseView
import com.dallatia.profile.MultiProfileLoginBaseView
import com.dallatia.sociallogin.view.FacebookLogIn
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.internal.FacebookInitProvider
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.PhoneAuthProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @After
    fun settle() = TestBackend.settle()

    @Test
    fun phoneLogInWithTheCodeSentToTheNumber() {
        val phone = freshPhone()
        // The phone is registered under the name Asha, so the firstName check below ties the
        // stored user to this number.
        backend.addUser(phone, "Asha")
        val dashboard = Account.dashboard()
        // openLoginSheet runs first, as an argument. requestCode gets both the dashboard and the
        // sheet, and returns the code screen, a PhoneOTPBaseView as atTheDeviceLimit types it.
        val otp = Account.requestCode(dashboard, Account.openLoginSheet(dashboard), phone)
        enterSentCode(otp, phone)
        // Polls every 100 ms until the code screen is finishing; the database checks below are
        // only made after that.
        waitFor(stepMs = 100) { otp.isFinishing }
        assertTrue(DatabaseHelper().loggedInStatus)
        assertEquals("Asha", DatabaseHelper().currentUserDetails!!.firstName)
        // One device on the backend, the one this log-in added.
        assertEquals(1, backend.deviceCount(phone))
    }

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneThenLogsIn() {
        val phone = freshPhone()
        backend.addUser(phone, "Ben")
        val dashboard = Account.dashboard()
        val otp = Account.requestCode(dashboard, Account.openLoginSheet(dashboard), phone)
        Account.codeSent(otp)
        // The snackbar texts already shown are taken before the wrong code is entered, and this
        // list is what awaitSnackbar is given as its first argument.
        val shown = TestBackend.snackbarTexts(otp)
        // The wrong code is whichever of 000000 and 111111 differs from the one sent: if the
        // backend sent 000000, 111111 is entered, otherwise 000000, so it can't match by chance.
        enterCode(otp, if (backend.lastOtp(phone) == "000000") "111111" else "000000")
        TestBackend.awaitSnackbar(shown, "Invalid OTP")
        assertFalse(DatabaseHelper().loggedInStatus)
        // The same code screen, still open after the refusal, then takes the code the backend
        // sent.
        enterCode(otp, backend.lastOtp(phone))
        waitFor(stepMs = 100) { otp.isFinishing }
        assertTrue(DatabaseHelper().loggedInStatus)
    }

    @Test
    fun severalProfilesOpenTheProfileChoice() {
        val phone = freshPhone()
        backend.addUser(phone, "Cara")
        backend.addProfile(phone, "Kids")
        val dashboard = Account.dashboard()
        val otp = Account.requestCode(dashboard, Account.openLoginSheet(dashboard), phone)
        enterSentCode(otp, phone)
        // With the user plus the Kids profile, the code screen starts MultiProfileLoginBaseView
        // instead of finishing, and profileCout counts both: 2.
        Account.started(otp, MultiProfileLoginBaseView::class.java)
        assertEquals(2, DatabaseHelper().currentUserDetails!!.profileCout)
    }

    @Test
    fun otherCountriesVerifyThroughFirebaseAfterAWrongCode() {
        // 7400 followed by six digits from the clock: nanoTime 123456789000 / 1000 = 123456789, %
        // 1,000,000 = 456789, padded to six digits, giving 7400456789.
        val phone = "7400" + (System.nanoTime() / 1000 % 1_000_000).toString().padStart(6, '0')
        backend.addUser(phone, "Dev")
        val dashboard = Account.dashboard()
        val sheet = Account.openLoginSheet(dashboard)
        // The country picker opens as a dialog; its first EditText gets the country name and the
        // first row of its first ListView is clicked.
        sheet.requireView().findViewById<View>(R.id.select_country).performClick()
        val picker = ShadowDialog.getLatestDialog()
        findFirst(picker.window!!.decorView, EditText::class.java)!!.setText("United Kingdom")
        findFirst(picker.window!!.decorView, ListView::class.java)!!.performItemClick(null, 0, 0)
        val otp = Account.requestCode(dashboard, sheet, phone)
        Account.codeSent(otp)
        // The code is looked up under +44-<phone>, the number as the United Kingdom choice gives
        // it; a null here fails the test through !!.
        val sent = PhoneAuthProvider.codeSentTo("+44-$phone")!!
        val shown = TestBackend.snackbarTexts(otp)
        enterCode(otp, if (sent == "000000") "111111" else "000000")
        // This path refuses with "Please enter a valid otp", not the "Invalid OTP" of the backend
        // path.
        TestBackend.awaitSnackbar(shown, "Please enter a valid otp")
        assertFalse(DatabaseHelper().loggedInStatus)
        enterCode(otp, sent)
        waitFor(stepMs = 100) { otp.isFinishing }
        assertTrue(DatabaseHelper().loggedInStatus)
        assertEquals("Dev", DatabaseHelper().currentUserDetails!!.firstName)
    }

    /** [name]'s account, already used on two other devices, logging in here: the phone and the code screen, its code entered. */
    private fun atTheDeviceLimit(name: String): Pair<String, PhoneOTPBaseView> {
        val phone = freshPhone()
        backend.addUser(phone, name)
        backend.signInElsewhere(phone, "Tablet")
        backend.signInElsewhere(phone, "TV")
        val dashboard = Account.dashboard()
        val otp = Account.requestCode(dashboard, Account.openLoginSheet(dashboard), phone)
        // Returns right after the code is entered, without waiting, so callers find the device
        // sheet themselves through TestBackend.shown.
        enterSentCode(otp, phone)
        return phone to otp
    }

    @Test
    fun atTheDeviceLimitOneDeviceIsSignedOutAndTheLogInGoesOn() {
        val (phone, otp) = atTheDeviceLimit("Esha")
        val devices = TestBackend.shown<LogoutUsersFragment>(otp)
        val rows = devices.requireView().findViewById<RecyclerView>(R.id.rv_logged_in_users)
        // Measuring and laying out at 1000 by 2000 creates the row views, so
        // findViewHolderForAdapterPosition(0) returns a holder instead of null.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        // Two rows: Tablet and TV, the devices added by signInElsewhere.
        assertEquals(2, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button_sign_out).performClick()
        // Signing out the first row takes the backend from 2 devices to 1; only then is the
        // continue button waited for and clicked.
        waitFor { backend.deviceCount(phone) == 1 }
        waitFor { devices.requireView().findViewById<View>(R.id.signout_continue).visibility == View.VISIBLE }
        devices.requireView().findViewById<View>(R.id.signout_continue).performClick()
        waitFor(stepMs = 100) { otp.isFinishing }
        assertTrue(DatabaseHelper().loggedInStatus)
        // Back to 2 after continuing: the device left plus this one.
        assertEquals(2, backend.deviceCount(phone))
    }

    @Test
    fun signingOutAllDevicesLetsTheLogInGoOn() {
        val (phone, otp) = atTheDeviceLimit("Farah")
        TestBackend.shown<LogoutUsersFragment>(otp).requireView().findViewById<View>(R.id.logout_all_devices_text).performClick()
        waitFor(stepMs = 100) { otp.isFinishing }
        assertTrue(DatabaseHelper().loggedInStatus)
        // Signing out all devices leaves only this one, so the count is 1.
        assertEquals(1, backend.deviceCount(phone))
    }

    /** Turned while the device sheet shows: the code screen comes back with the account's two devices listed, and no sheet left without them. */
    @Test
    fun deviceSheetComesBackWithItsDevicesWhenTheScreenIsRecreated() {
        // Waits until the device sheet is shown, so the recreate happens with it on screen.
        TestBackend.shown<LogoutUsersFragment>(atTheDeviceLimit("Gita").second)
        // Account.lastStarted is recreated; its get() then gives the new code screen, not the old
        // instance.
        Account.lastStarted.recreate()
        val otp = Account.lastStarted.get() as PhoneOTPBaseView
        TestBackend.shown<LogoutUsersFragment>(otp)
        // Every LogoutUsersFragment in the new screen must list 2 devices; on failure the message
        // is the list of counts, such as [2, 0].
        val listed = otp.supportFragmentManager.fragments.filterIsInstance<LogoutUsersFragment>()
            .map { it.requireView().findViewById<RecyclerView>(R.id.rv_logged_in_users).adapter!!.itemCount }
        assertTrue(listed.toString(), listed.all { it == 2 })
    }

    @Test
    fun googleLogInSignsInTheAccountOfThatEmail() {
        val dashboard = Account.dashboard()
        val sheet = Account.openLoginSheet(dashboard)
        sheet.requireView().findViewById<View>(R.id.login_google_btn).performClick()
        // The Google button starts an activity for a result; this request's intent is what the
        // answer below is matched to.
        val chooser = shadowOf(dashboard).nextStartedActivityForResult
        val email = "g${System.nanoTime()}@mail.example"
        // The account is built with GoogleSignInAccount.zab from JSON: serverAuthCode is one the
        // backend issued for this email, and expirationTime is an hour past now in seconds.
        val account = GoogleSignInAccount.zab(
            """{"id":"g-${System.nanoTime()}","tokenId":"id-token","email":"$email","displayName":"Gita",
               "serverAuthCode":"${backend.issueGoogleCode(email)}","expirationTime":${System.currentTimeMillis() / 1000 + 3600},
               "obfuscatedIdentifier":"x","grantedScopes":[]}""")
        // The account and a success status go under the keys googleSignInAccount and
        // googleSignInStatus.
        val result = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        // Delivered with RESULT_OK as the answer to the chooser request, as if the account had
        // been picked.
        shadowOf(dashboard).receiveResult(chooser.intent, Activity.RESULT_OK, result)
        waitFor { DatabaseHelper().loggedInStatus }
        assertEquals(email, DatabaseHelper().currentUserDetails!!.email)
        // The dashboard's user-name view shows the displayName, Gita.
        assertEquals("Gita", dashboard.findViewById<android.widget.TextView>(R.id.tv_user_name).text.toString())
    }

    @Test
    fun facebookLogInSignsInTheAccountOfThatEmail() {
        val email = "f${System.nanoTime()}@mail.example"
        // The Graph profile answer carries this email and the first name Farid, checked at the
        // end.
        FacebookGraph.answerMe("""{"id":"fb-${System.nanoTime()}","first_name":"Farid","last_name":"Khan","email":"$email"}""")
        // Android runs the SDK's manifest provider at the start, which initializes it; Robolectric doesn't.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.dallatia.FacebookInitProvider")
        val dashboard = Account.dashboard()
        Account.openLoginSheet(dashboard).requireView().findViewById<View>(R.id.login_fb_btn).performClick()
        val toLogIn = shadowOf(dashboard).nextStartedActivityForResult
        // FacebookLogIn is built from the very intent the dashboard started, so its extras are the
        // app's own.
        val logIn = Robolectric.buildActivity(FacebookLogIn::class.java, toLogIn.intent).setup().get()
        // The SDK starts its own log-in screen; its answer is a token for the permissions asked.
        val toFacebook = shadowOf(logIn).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, toFacebook.intent.component!!.className)
        // The LoginClient.Request in that intent supplies the application id and permissions for
        // the token below.
        val request = toFacebook.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token", request.applicationId, "fb-user", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        // The token result goes to FacebookLogIn with RESULT_OK.
        shadowOf(logIn).receiveResult(toFacebook.intent, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        // Once FacebookLogIn finishes, its own result code and intent are handed to the dashboard
        // as the answer to the first request, joining the two steps by hand.
        waitFor { logIn.isFinishing }
        shadowOf(dashboard).receiveResult(toLogIn.intent, shadowOf(logIn).resultCode, shadowOf(logIn).resultIntent)
        waitFor { DatabaseHelper().loggedInStatus }
        assertEquals(email, DatabaseHelper().currentUserDetails!!.email)
        assertEquals("Farid", dashboard.findViewById<android.widget.TextView>(R.id.tv_user_name).text.toString())
    }

    /**
     * Depth-first search from root, the root itself first, then children in order; returns the
     * first view of the type, or null if there is none.
     */
    private fun <T : View> findFirst(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) findFirst(root.getChildAt(i), type)?.let { return it }
        return null
    }
}
