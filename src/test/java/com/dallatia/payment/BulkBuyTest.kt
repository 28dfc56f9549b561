package com.dallatia.payment

import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.bulkpurchase.view.BulkPurchaseContentFragment
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.payment.view.OrderDetailStripeView
import com.dallatia.payment.view.PaymentCheckoutFragment
import com.dallatia.shodetailpage.view.DetailPageBaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.time.Duration
import standin.backend.recordPayment

@RunWith(RobolectricTestRunner::class)
class BulkBuyTest {
    private val backend = TestBackend.backend

    /** Opens a bundle's page as its see-all tile does and taps Buy. */
    private fun buy(dashboard: DashboardBaseView, bundleId: String) {
        dashboard.onItemClicked(BulkPurchaseContentFragment().apply {
            arguments = Bundle().apply { putString("Bulk_Purchase_Id", bundleId) }
        })
        TestBackend.waitFor(stepMs = 200) { dashboard.findViewById<View>(R.id.cc_bottom)?.isShown == true }
        // The device's WebView, which the Razorpay checkout needs.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        dashboard.findViewById<View>(R.id.ll_buy).performClick()
    }

    /** Buy on a Razorpay bundle pays an order for the bundle; the page then shows it bought (no Buy bar). */
    @Test
    fun buyBundleThroughRazorpay() {
        val phone = TestBackend.signIn(email = "payer@example.com").phone!!
        val dashboard = Pay.dashboard()
        buy(dashboard, "bulk-coast")
        TestBackend.waitFor(stepMs = 200) { shadowOf(dashboard).peekNextStartedActivity() != null }
        val checkout = Pay.checkout(shadowOf(dashboard).nextStartedActivity)
        assertTrue(backend.recordPayment(backend.lastOrderId(phone)))
        checkout.onPaymentSuccess("pay_bulk", Pay.paymentData("pay_bulk"))
        TestBackend.waitFor(stepMs = 200) { checkout.isFinishing }
        assertEquals("2", Pay.paidStatus)
        TestBackend.waitFor(stepMs = 200) { dashboard.findViewById<View>(R.id.cc_bottom)?.visibility == View.GONE }
    }

    /** Taps Buy on the Stripe bundle and returns the hosted page, once the user has spent a while on it. */
    private fun stripePage(dashboard: DashboardBaseView): WebView {
        buy(dashboard, "bulk-river")
        return Pay.stripePage(dashboard)
    }

    /** A Stripe bundle opens its hosted page; the page's redirect after payment opens the Stripe order screen; the rental in the bundle then offers Watch now. */
    @Test
    fun buyBundleThroughStripe() {
        val phone = TestBackend.signIn(email = "payer@example.com").phone!!
        val dashboard = Pay.dashboard()
        val web = stripePage(dashboard)
        val order = backend.lastOrderId(phone)
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("stripe/checkout/$order"))
        assertTrue(backend.recordPayment(order))
        Pay.stripeRedirect(web, order)
        TestBackend.waitFor(stepMs = 200) { dashboard.supportFragmentManager.fragments.any { it is OrderDetailStripeView && it.view != null } }
        assertEquals(order, dashboard.findViewById<TextView>(R.id.transaction_id).text.toString())
        TestBackend.waitFor(stepMs = 200) { dashboard.findViewById<View>(R.id.cc_bottom)?.visibility == View.GONE }
        // Midnight Ledger, a rental in the bundle, offers Watch now instead of its price.
        dashboard.onItemClicked(DetailPageBaseView.newInstance("midnight-ledger")!!)
        TestBackend.waitFor(stepMs = 200) { dashboard.findViewById<TextView>(R.id.tv_video_price)?.text.toString() == dashboard.getString(R.string.watch_now) }
    }

    /** A redirect the provider has not paid fulfils nothing: the bundle still offers Buy after the reload. */
    @Test
    fun unpaidStripeRedirectLeavesBundleUnbought() {
        val phone = TestBackend.signIn(email = "payer@example.com").phone!!
        val dashboard = Pay.dashboard()
        val web = stripePage(dashboard)
        Pay.stripeRedirect(web, backend.lastOrderId(phone))
        TestBackend.waitFor(stepMs = 200) { dashboard.supportFragmentManager.fragments.any { it is OrderDetailStripeView && it.view != null } }
        TestBackend.waitFor(stepMs = 200) { dashboard.supportFragmentManager.fragments.none { it is PaymentCheckoutFragment } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.cc_bottom).visibility)
    }
}
