package com.dallatia.payment

import android.widget.TextView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.payment.view.OrderDetailStripeView
import com.dallatia.payment.view.OrderDetailsBaseView
import com.dallatia.payment.view.PaymentCheckoutFragment
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.dallatia.shodetailpage.view.SupportUsBottomSheet
import com.dallatia.home.view.DashboardBaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.recordPayment

@RunWith(RobolectricTestRunner::class)
class DonateTest {
    private val backend = TestBackend.backend

    /** Opens the quiet harbour's page as its home tile does and taps Support us; returns the sheet that opens. */
    private fun supportUs(dashboard: DashboardBaseView): SupportUsBottomSheet {
        dashboard.onItemClicked(DetailPageBaseView.newInstance("the-quiet-harbour")!!)
        TestBackend.waitFor(stepMs = 200) { dashboard.findViewById<android.view.View>(R.id.cc_support_us)?.isShown == true }
        dashboard.findViewById<android.view.View>(R.id.cc_support_us).performClick()
        return TestBackend.shown<SupportUsBottomSheet>(dashboard, stepMs = 200)
    }

    /** Donate: Support us on a title's page takes an amount (0 is refused) and pays it through Razorpay. */
    @Test
    fun donateThroughSupportUs() {
        val phone = TestBackend.signIn(email = "payer@example.com").phone!!
        val dashboard = Pay.dashboard()
        val sheet = supportUs(dashboard)
        val donate = sheet.requireView().findViewById<android.view.View>(R.id.rr_donate_btn)
        sheet.requireView().findViewById<TextView>(R.id.et_amount).text = "0"
        assertTrue(!donate.isEnabled)
        sheet.requireView().findViewById<TextView>(R.id.et_amount).text = "50"
        donate.performClick()
        TestBackend.waitFor(stepMs = 200) { shadowOf(dashboard).peekNextStartedActivity() != null }
        val checkout = Pay.checkout(shadowOf(dashboard).nextStartedActivity)
        assertTrue(backend.recordPayment(backend.lastOrderId(phone)))
        checkout.onPaymentSuccess("pay_gift", Pay.paymentData("pay_gift"))
        TestBackend.waitFor(stepMs = 200) { checkout.isFinishing }
        assertEquals("2", Pay.paidStatus)
        // The paid order's screen closes itself and the payment screen, back to the title's page.
        TestBackend.waitFor(stepMs = 200) { dashboard.supportFragmentManager.fragments.none { it is OrderDetailsBaseView || it is TransparentPaymentFragment } }
        assertTrue(dashboard.supportFragmentManager.fragments.last { it.isVisible } is DetailPageBaseView)
    }

    /** Donate abroad: the gift is asked in dollars and taken on Stripe's hosted page; once paid, the order screen closes back to the page. */
    @Test
    fun donateThroughStripe() {
        val phone = TestBackend.signIn(email = "payer@example.com").phone!!
        Pay.abroad()
        val dashboard = Pay.dashboard()
        val sheet = supportUs(dashboard)
        assertEquals("$", sheet.requireView().findViewById<TextView>(R.id.tv_currency).text.toString())
        sheet.requireView().findViewById<TextView>(R.id.et_amount).text = "5"
        sheet.requireView().findViewById<android.view.View>(R.id.rr_donate_btn).performClick()
        val web = Pay.stripePage(dashboard)
        val order = backend.lastOrderId(phone)
        val screens = Pay.stripeOrderScreens(dashboard)
        assertTrue(backend.recordPayment(order))
        Pay.stripeRedirect(web, order)
        TestBackend.waitFor(stepMs = 200) { screens.isNotEmpty() && dashboard.supportFragmentManager.fragments.none { it is OrderDetailStripeView || it is PaymentCheckoutFragment } }
        assertEquals(listOf(order), screens)
        assertTrue(dashboard.supportFragmentManager.fragments.last { it.isVisible } is DetailPageBaseView)
        assertEquals(null, shadowOf(dashboard).nextStartedActivity)
    }
}
