package com.dallatia.offline

import android.os.Looper
import com.dallatia.TestBackend
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.model.User
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Shared setup of the offline tests: a signed-in user stored as the app's log-in stores it, and the dashboard. */
object Offline {
    private var serial = 0

    /** Registers a fresh number, signs it in on the backend and stores the answer's user in Room in place of any other, as the log-in does. */
    fun signIn(): User {
        val backend = TestBackend.backend
        val phone = "7" + (System.nanoTime() % 1_000_000_000L).toString().padStart(9, '0') + (serial++)
        backend.addUser(phone, "Offline")
        val conn = URL(backend.baseUrl() + "users/api/v1/auth/phone-login").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        conn.outputStream.use { it.write("phone=$phone&is_phone_verified=1&device_name=robolectric&device_type=android".toByteArray()) }
        val body = JsonParser.parseString(conn.inputStream.bufferedReader().readText()).asJsonObject
        val user = Gson().fromJson(body.getAsJsonObject("response"), User::class.java)
        DatabaseHelper().deleteUserDetailsFromDb()
        DatabaseHelper().storeLoginUserDetails(user)
        return user
    }

    fun dashboard(): DashboardBaseView = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()

    /** Runs the main looper, moving its clock on, until [done] holds. */
    fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
