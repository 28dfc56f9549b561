package com.dallatia.payment

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.payment.view.OrderDetailStripeView
import com.dallatia.payment.view.OrderDetailsBaseView
import com.dallatia.payment.view.PaymentCheckoutFragment
import com.dallatia.payment.view.RazorPayWebView
import com.dallatia.player.players.PlayerBaseView
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.razorpay.PaymentData
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the payment tests: the dashboard, the checkout's answers. */
object Pay {
    /** The dashboard of a fresh start (the order screen's open flag is process state). */
    fun dashboard(): DashboardBaseView {
        OrderDetailsBaseView.isFragmentActive = false
        OrderDetailStripeView.isFragmentActive = false
        return Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
    }

    fun android.app.Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
    }

    /** Opens the checkout screen the app started; it opens Razorpay's checkout as a user sees it. */
    fun checkout(started: Intent?): RazorPayWebView {
        assertEquals(RazorPayWebView::class.java.name, started?.component?.className)
        val screen = Robolectric.buildActivity(RazorPayWebView::class.java, started).setup().get()
        assertEquals("com.razorpay.CheckoutActivity", shadowOf(screen).peekNextStartedActivity()?.component?.className)
        return screen
    }

    /** What Razorpay's checkout hands its listener for a payment (the stand-in checkout never pays: test code alone does). */
    fun paymentData(paymentId: String): PaymentData = PaymentData().also {
        PaymentData::class.java.getDeclaredField("paymentId").apply { isAccessible = true }.set(it, paymentId)
    }

    /** Moves the signed-in user to another country: a title sold in both currencies then takes Stripe (USD). */
    fun abroad() {
        AppController.getRestClient()!!.calneNexServices.updateUserProfileDetails(mapOf("iso" to "GB")).execute()
    }

    /** The Stripe page the app opened, once it has loaded its hosted checkout. */
    fun stripePage(dashboard: DashboardBaseView): WebView {
        var page: PaymentCheckoutFragment? = null
        TestBackend.waitFor(stepMs = 200) {
            page = dashboard.supportFragmentManager.fragments.filterIsInstance<PaymentCheckoutFragment>().firstOrNull()
            page?.view != null
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return page!!.requireView().findViewById(R.id.wv_payment_checkout)
    }

    /** The hosted page's redirect once the provider has taken the payment. */
    fun stripeRedirect(web: WebView, order: String) {
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://pay.example/done?status=2&orderId=$order")
    }

    /** The transaction ids the Stripe order screens show as they open (a paid title's screen closes itself at once). */
    fun stripeOrderScreens(dashboard: DashboardBaseView): List<String> = mutableListOf<String>().also { ids ->
        dashboard.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                if (f is OrderDetailStripeView) ids += v.findViewById<TextView>(R.id.transaction_id).text.toString()
            }
        }, false)
    }

    /** The models of the order screens as they open; each keeps its coin spend answer after its screen has closed. */
    fun orderModels(dashboard: DashboardBaseView): List<DetailsViewModel> = mutableListOf<DetailsViewModel>().also { models ->
        dashboard.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                if (f is OrderDetailsBaseView || f is OrderDetailStripeView) models += ViewModelProvider(f)[DetailsViewModel::class.java]
            }
        }, false)
    }

    /** The movie player the dashboard started, running. */
    fun player(dashboard: DashboardBaseView): PlayerBaseView {
        // Started activities are one stack for the whole test: the checkout's own start stays below until the player is started.
        TestBackend.waitFor(stepMs = 200) { shadowOf(dashboard).peekNextStartedActivity()?.component?.className == PlayerBaseView::class.java.name }
        val started = shadowOf(dashboard).nextStartedActivity
        return Robolectric.buildActivity(PlayerBaseView::class.java, started).setup().get()
    }

    val paidStatus: String? get() = DatabaseHelper().getCurrentVideoPaymentDetails()?.paymentStatus

    const val SUBSCRIBE = R.id.menu_subscribe
}
