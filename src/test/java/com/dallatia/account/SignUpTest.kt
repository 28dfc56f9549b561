/*
 * Signs up a number the backend has no user for: after the code, the app starts SignUpNewBaseView,
 * where a first name is entered and sent. The test then checks that the user is logged in, the
 * stored first name, and that the backend has one device.
 */
package com.dallatia.account

import android.view.View
import android.widget.EditText
import com.dallatia.R
import com.dallatia.TestBackend.backend
import com.dallatia.TestBackend.freshPhone
import com.dallatia.TestBackend.waitFor
import com.dallatia.account.Account.enterSentCode
import com.dallatia.database.DatabaseHelper
import com.dallatia.signup.view.SignUpNewBaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own: screens that the other log-in tests leave open answer the app's log-in broadcasts. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Test
    fun aNewNumberSignsUpWithAFirstName() {
        val phone = freshPhone()
        val dashboard = Account.dashboard()
        val otp = Account.requestCode(dashboard, Account.openLoginSheet(dashboard), phone)
        enterSentCode(otp, phone)
        // No addUser beforehand, so the code screen starts the sign-up screen instead of
        // finishing.
        val signUp = Account.started(otp, SignUpNewBaseView::class.java)
        signUp.findViewById<EditText>(R.id.new_user_name).setText("Ravi")
        signUp.findViewById<View>(R.id.user_signup_btn).performClick()
        // Polled every 100 ms until the sign-up screen is finishing.
        waitFor(stepMs = 100) { signUp.isFinishing }
        assertTrue(DatabaseHelper().loggedInStatus)
        assertEquals("Ravi", DatabaseHelper().currentUserDetails!!.firstName)
        assertEquals(1, backend.deviceCount(phone))
    }
}
