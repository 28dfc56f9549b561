/*
 * Tests the Razorpay subscription checkout and coupons reached from the Subscribe tab. plans()
 * waits until the plan list holds two plans, and the price view that price() finds doubles as the
 * pay button. A tap makes the dashboard start RazorPayWebView. Pay.checkout builds that screen and
 * checks that it goes on to start Razorpay's CheckoutActivity. The tests decide the outcome by
 * recording a payment on the backend, or not, before the checkout's success callback. Each result
 * is then read as the payment status stored locally, where "2" is paid and "1" is not.
 */
package com.dallatia.payment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import androidx.lifecycle.ViewModelProvider
import com.dallatia.coupon.CouponCodeBaseView
import com.dallatia.coupon.CouponViewModel
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.payment.Pay.tap
import com.dallatia.payment.view.OrderDetailsBaseView
import com.dallatia.payment.view.SubscriptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.razorpay.CheckoutActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.recordPayment

@RunWith(RobolectricTestRunner::class)
class SubscribeTest {
    /**
     * Backend that records provider payments and reports each phone's last order.
     */
    private val backend = TestBackend.backend

    private fun plans(dashboard: DashboardBaseView): SubscriptionFragment {
        dashboard.tap(Pay.SUBSCRIBE)
        var plans: SubscriptionFragment? = null
        // Waiting on exactly two rows makes the plans' answer arrive before any price is read or
        // tapped.
        TestBackend.waitFor(stepMs = 200) {
            plans = dashboard.supportFragmentManager.fragments.filterIsInstance<SubscriptionFragment>().firstOrNull()
            (plans?.view?.findViewById<RecyclerView>(R.id.rv_select_plan)?.adapter?.itemCount ?: 0) == 2
        }
        return plans!!
    }

    /**
     * Tapping this text starts checkout for the selected plan.
     */
    private fun price(plans: SubscriptionFragment) = plans.requireView().findViewById<TextView>(R.id.tv_subscripton_price)

    /**
     * The Subscribe tab lists the plans; closing the stand-in checkout leaves the order unpaid (the app's
     * failure path), and paying the default plan goes through Razorpay to the order details.
     */
    @Test
    fun subscribePaysThroughRazorpay() {
        val phone = TestBackend.signIn(email = "payer@example.com").phone!!
        val dashboard = Pay.dashboard()
        val plans = plans(dashboard)
        // The default plan's price.
        assertTrue(price(plans).text.contains("199"))
        price(plans).performClick()
        TestBackend.waitFor(stepMs = 200) { shadowOf(dashboard).peekNextStartedActivity() != null }
        val closed = Pay.checkout(shadowOf(dashboard).nextStartedActivity)
        // The intent RazorPayWebView started is built into a live CheckoutActivity, so its own
        // Close control can be tapped as a user would.
        val standIn = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(closed).nextStartedActivity).setup().get()
        // single() fails the test unless exactly one view carries the text Close.
        ArrayList<View>().also { standIn.window.decorView.findViewsWithText(it, "Close", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        TestBackend.waitFor(stepMs = 200) { closed.isFinishing }
        // A closed checkout stores the order as unpaid ("1").
        assertEquals("1", Pay.paidStatus)
        // The failure path still opens the order details; isFragmentActive is process-wide state,
        // which Pay.dashboard resets.
        TestBackend.waitFor(stepMs = 200) { OrderDetailsBaseView.isFragmentActive }
        dashboard.onBackPressedDispatcher.onBackPressed()
        // The second attempt starts only once the order details have closed.
        TestBackend.waitFor(stepMs = 200) { !OrderDetailsBaseView.isFragmentActive }
        price(plans).performClick()
        TestBackend.waitFor(stepMs = 200) { shadowOf(dashboard).peekNextStartedActivity() != null }
        val checkout = Pay.checkout(shadowOf(dashboard).nextStartedActivity)
        // Recording the payment before the success callback lets the app's check of the order find
        // it paid.
        assertTrue(backend.recordPayment(backend.lastOrderId(phone)))
        checkout.onPaymentSuccess("pay_sub", Pay.paymentData("pay_sub"))
        TestBackend.waitFor(stepMs = 200) { checkout.isFinishing }
        assertEquals("2", Pay.paidStatus)
        TestBackend.waitFor(stepMs = 200) { dashboard.supportFragmentManager.fragments.any { it is OrderDetailsBaseView } }
    }

    /** Without the provider's payment, a success reported by the checkout unlocks nothing. */
    @Test
    fun unpaidOrderStaysPending() {
        val phone = TestBackend.signIn(email = "payer@example.com").phone!!
        val dashboard = Pay.dashboard()
        price(plans(dashboard)).performClick()
        TestBackend.waitFor(stepMs = 200) { shadowOf(dashboard).peekNextStartedActivity() != null }
        val checkout = Pay.checkout(shadowOf(dashboard).nextStartedActivity)
        // The callback reports success with a payment the backend never recorded.
        checkout.onPaymentSuccess("pay_forged", Pay.paymentData("pay_forged"))
        TestBackend.waitFor(stepMs = 200) { checkout.isFinishing }
        assertNotEquals("2", Pay.paidStatus)
        // The order still exists on the backend; only its payment is missing.
        assertTrue(backend.lastOrderId(phone) != null)
        // A new dashboard still offers the plan at full price, so nothing was unlocked.
        val again = plans(Pay.dashboard())
        assertTrue(price(again).text.contains("199"))
    }

    /** Coupon: a typed code is checked by the server and lowers the amount to pay; a wrong one is refused. */
    @Test
    fun couponLowersThePrice() {
        TestBackend.signIn(email = "payer@example.com")
        val dashboard = Pay.dashboard()
        val plans = plans(dashboard)
        plans.requireView().findViewById<TextView>(R.id.tv_coupon).performClick()
        var sheet: CouponCodeBaseView? = null
        // The coupon sheet is ready once its list holds one coupon.
        TestBackend.waitFor(stepMs = 200) {
            sheet = dashboard.supportFragmentManager.fragments.filterIsInstance<CouponCodeBaseView>().firstOrNull()
            (sheet?.view?.findViewById<RecyclerView>(R.id.rv_coupon_list)?.adapter?.itemCount ?: 0) == 1
        }
        val code = sheet!!.requireView().findViewById<TextView>(R.id.ed_coupon_code)
        code.text = "NOPE"
        sheet!!.requireView().findViewById<android.view.View>(R.id.cv_apply_coupon).performClick()
        // The server's refusal comes back as HTTP 406 in the sheet's own CouponViewModel, and the
        // sheet stays open.
        TestBackend.waitFor(stepMs = 200) { ViewModelProvider(sheet!!)[CouponViewModel::class.java].getCouponValidation().value?.errorResponse?.code() == 406 }
        assertTrue(sheet!!.isAdded)
        code.text = "WELCOME20"
        sheet!!.requireView().findViewById<android.view.View>(R.id.cv_apply_coupon).performClick()
        // The valid code lowers the shown price from 199 to 159, and the coupon field then shows
        // the applied code.
        TestBackend.waitFor(stepMs = 200) { price(plans).text.contains("159") }
        assertEquals("WELCOME20", plans.requireView().findViewById<TextView>(R.id.tv_try_new).text.toString())
    }
}
