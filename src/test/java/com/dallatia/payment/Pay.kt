package com.dallatia.payment

import android.content.Intent
import android.os.Looper
import android.view.View
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.model.User
import com.dallatia.payment.view.OrderDetailsBaseView
import com.dallatia.payment.view.RazorPayWebView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.razorpay.PaymentData
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** Shared setup of the payment tests: a signed-in user, the dashboard, the checkout's answers. */
object Pay {
    private val serial = AtomicInteger()

    /** A new user, with an email as payments need, signed in as the phone sign-in leaves the app; returns the phone. */
    fun signIn(): String {
        val phone = "93%08d".format(System.nanoTime() % 100_000_000 + serial.incrementAndGet())
        TestBackend.backend.addUser(phone, "Payer")
        val session = post("users/api/v1/auth/phone-login", "phone=$phone&is_phone_verified=1", null)
        val user = Gson().fromJson(post("users/api/v1/auth/update-profile", "email=p$phone@example.com",
            session["access_token"].asString), User::class.java)
        DatabaseHelper().deleteUserDetailsFromDb()
        DatabaseHelper().storeLoginUserDetails(user)
        DatabaseHelper().updateLogInStatus(true)
        return phone
    }

    private fun post(path: String, form: String, token: String?): JsonObject {
        val http = URL(TestBackend.backend.baseUrl() + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        if (token != null) http.setRequestProperty("Authorization", "Bearer $token")
        http.outputStream.use { it.write(form.toByteArray()) }
        return JsonParser.parseString(http.inputStream.bufferedReader().readText()).asJsonObject["response"].asJsonObject
    }

    /** The dashboard of a fresh start (the order screen's open flag is process state). */
    fun dashboard(): DashboardBaseView {
        OrderDetailsBaseView.isFragmentActive = false
        return Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
    }

    /** Runs the main looper, moving its clock on, until [done] holds. */
    fun waitFor(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun android.app.Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
    }

    /** Opens the checkout screen the app started; it opens Razorpay's checkout as a user sees it. */
    fun checkout(started: Intent?): RazorPayWebView {
        assertEquals(RazorPayWebView::class.java.name, started?.component?.className)
        val screen = Robolectric.buildActivity(RazorPayWebView::class.java, started).setup().get()
        assertEquals("com.razorpay.CheckoutActivity", shadowOf(screen).nextStartedActivity?.component?.className)
        return screen
    }

    /** What Razorpay's checkout hands its listener for a payment. */
    fun paymentData(paymentId: String): PaymentData = PaymentData().also {
        PaymentData::class.java.getDeclaredMethod("setPaymentId", String::class.java).apply { isAccessible = true }.invoke(it, paymentId)
    }

    val paidStatus: String? get() = DatabaseHelper().getCurrentVideoPaymentDetails()?.paymentStatus

    const val SUBSCRIBE = R.id.menu_subscribe
}
