package com.dallatia

import android.os.Looper
import com.dallatia.app.AppController
import com.dallatia.database.DatabaseHelper
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import standin.backend.StandInBackend

/** One stand-in backend for the whole test run, with the app's base URL setting pointed at it. */
object TestBackend {
    val backend: StandInBackend by lazy {
        StandInBackend.start(0).also { System.setProperty("dallatia.baseUrl", it.baseUrl()) }
    }

    /** Runs the main looper until [done] holds: network answers arrive from OkHttp's threads. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Signs in by phone code through the app's own calls and stores the user as the OTP screen does. */
    fun signIn(phone: String) {
        val services = AppController.getRestClient()!!.calneNexServices
        backend.addUser(phone, "Asha")
        services.sendMOTP(hashMapOf("phone" to phone)).execute()
        services.verifyMOTP(hashMapOf("phone" to phone, "otp" to backend.lastOtp(phone))).execute()
        val login = services.loginViaPhone(hashMapOf("phone" to phone, "is_phone_verified" to "1",
            "deviceDetail" to "Robolectric", "device_type" to "android")).execute()
        assertEquals(200, login.code())
        val user = login.body()!!.userDetails!!
        user.loginstatus = true
        DatabaseHelper().deleteUserDetailsFromDb()
        DatabaseHelper().storeLoginUserDetails(user)
    }
}
