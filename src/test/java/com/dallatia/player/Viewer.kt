package com.dallatia.player

import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.database.DatabaseHelper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/** A fresh viewer on the stand-in backend, signed in on the app the way the OTP screen stores the login. */
object Viewer {
    private val serial = AtomicInteger()

    /** Returns the access token. */
    fun signIn(): String {
        val phone = "7" + (System.currentTimeMillis() % 100_000_000).toString().padStart(8, '0') + serial.incrementAndGet() % 10
        TestBackend.backend.addUser(phone, "Viewer")
        val api = AppController.getRestClient()!!.calneNexServices
        api.sendMOTP(hashMapOf("phone" to phone)).execute()
        api.verifyMOTP(hashMapOf("phone" to phone, "otp" to TestBackend.backend.lastOtp(phone)!!)).execute()
        val user = api.loginViaPhone(hashMapOf("phone" to phone, "is_phone_verified" to "1")).execute().body()!!.userDetails!!
        DatabaseHelper().deleteUserDetailsFromDb()
        DatabaseHelper().storeLoginUserDetails(user)
        DatabaseHelper().updateLogInStatus(true)
        return user.accesstoken!!
    }

    /** The backend's answer to a GET as this viewer. */
    fun get(path: String, token: String): String {
        val c = URL(TestBackend.backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer $token")
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }
}
