/*
 * Drives the PhonePe e-mandate path of the Subscribe tab against the shared test backend. Each
 * test signs in, has the backend offer the trial to that phone, then opens a fresh dashboard
 * through Pay.dashboard. It waits in plans() until a view that fits the user's state is shown.
 * Robolectric only records the intent the dashboard starts, so the tests build
 * PhonePeEMandateActivity from it themselves. The backend learns of each payment only through
 * recordPayment, which tells apart the app's pending, failed and approved outcomes. Those outcomes
 * are read from the latest dialog, from AppController's preferences and from the plan screen.
 */
package com.dallatia.payment

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.payment.Pay.tap
import com.dallatia.payment.model.PhonePeOrderData
import com.dallatia.payment.view.SubscriptionFragment
import com.dallatia.phonepe.PhonePeEMandateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.recordPayment

@RunWith(RobolectricTestRunner::class)
class MandateTest {
    /**
     * The backend all three tests share: offerTrial, lastOrderId and recordPayment act on the
     * signed-in phone's orders there.
     */
    private val backend = TestBackend.backend

    /** The Subscribe tab of a user the trial offer is made to, once the plans have loaded. */
    private fun plans(dashboard: DashboardBaseView, shown: Int): SubscriptionFragment {
        // The fragment can be created after the tap, so each poll looks it up again and keeps the
        // last one found; the final !! relies on the wait having ended with it present.
        dashboard.tap(Pay.SUBSCRIBE)
        var plans: SubscriptionFragment? = null
        TestBackend.waitFor(stepMs = 200) {
            plans = dashboard.supportFragmentManager.fragments.filterIsInstance<SubscriptionFragment>().firstOrNull()
            // The caller picks [shown]: the trial button for a user without a mandate, the cancel
            // button for one with an active mandate.
            plans?.view?.findViewById<View>(shown)?.isShown == true
        }
        return plans!!
    }

    /** The trial offer's button opens the PhonePe mandate; a UPI id's mandate polls pending until the user approves it. */
    @Test
    fun mandateByUpiIdPollsUntilApproved() {
        val phone = TestBackend.signIn(email = "payer@example.com").phone!!
        backend.offerTrial(phone)
        val dashboard = Pay.dashboard()
        val plans = plans(dashboard, R.id.spl_btn)
        // The price shown on the trial offer.
        assertEquals("₹2", plans.requireView().findViewById<TextView>(R.id.show_price).text.toString())
        plans.requireView().findViewById<View>(R.id.spl_btn).performClick()
        val started = shadowOf(dashboard).nextStartedActivity
        assertEquals(PhonePeEMandateActivity::class.java.name, started.component?.className)
        // setup() runs the started intent through create, start and resume, as the platform would
        // on launch.
        val mandate = Robolectric.buildActivity(PhonePeEMandateActivity::class.java, started).setup().get()
        mandate.tap(R.id.cardVpa)
        mandate.findViewById<TextView>(R.id.etUpiId).text = "asha@ybl"
        mandate.tap(R.id.btnContinue)
        // The mandate's order id is saved in a preference once the order is created; matching the
        // backend's last order shows the collect request went out for this user.
        TestBackend.waitFor { AppController.getStringPreference(Constants.RECURRING_ORDOER_ID, "") == backend.lastOrderId(phone) }
        // The collect request waits for the user: polls every 7 s answer pending, the countdown runs on.
        val polled = System.currentTimeMillis() + 1_500
        TestBackend.waitFor(stepMs = 200) { System.currentTimeMillis() > polled }
        // After about 1.5 s, a pending answer must not have ended the flow: no failure dialog with
        // a retry button, and the countdown still visible.
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnFailureRetry))
        assertTrue(mandate.findViewById<View>(R.id.timerLayout).isShown)
        // Only now is the order paid on the backend, so the next poll is the first that can report
        // success.
        assertTrue(backend.recordPayment(backend.lastOrderId(phone)))
        TestBackend.waitFor(stepMs = 200) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnSuccessContinue) != null }
        // The subscribed flag is set along with the success dialog; waiting for both avoids a race
        // before the continue tap.
        TestBackend.waitFor { AppController.isUserSubscribed == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSuccessContinue).performClick()
        assertTrue(mandate.isFinishing)
    }

    /** With a UPI app: the installed app is listed and gets the mandate; back unapproved, the first check ends it as failed. */
    @Test
    fun mandateInUpiAppUnapprovedFails() {
        val phone = TestBackend.signIn(email = "payer@example.com").phone!!
        backend.offerTrial(phone)
        val gPay = ComponentName("com.google.android.apps.nbu.paisa.user", "com.google.pay.Mandate")
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Registering the activity with a VIEW filter for the upi scheme makes the package manager
        // report exactly one UPI app, which the list count below checks.
        packages.addActivityIfNotPresent(gPay)
        packages.addIntentFilterForActivity(gPay, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("upi") })
        val dashboard = Pay.dashboard()
        plans(dashboard, R.id.spl_btn).requireView().findViewById<View>(R.id.spl_btn).performClick()
        val mandate = Robolectric.buildActivity(PhonePeEMandateActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val apps = mandate.findViewById<RecyclerView>(R.id.rvPaymentMethods)
        assertEquals(1, apps.adapter!!.itemCount)
        apps.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestBackend.waitFor { shadowOf(mandate).peekNextStartedActivity() != null }
        val upi = shadowOf(mandate).nextStartedActivity
        assertEquals(gPay.packageName, upi.`package`)
        // The UPI link carries the backend's order id in its tr parameter.
        assertEquals(backend.lastOrderId(phone), upi.data!!.getQueryParameter("tr"))
        // The app answers OK with a submitted status, but no payment was recorded, so the backend
        // still reports the order as pending.
        shadowOf(mandate).receiveResult(upi, Activity.RESULT_OK, Intent().putExtra("Status", "SUBMITTED"))
        TestBackend.waitFor(stepMs = 200) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnFailureCancel) != null }
        // The first line of the failure details gives the backend's status as it stood at the
        // check.
        assertEquals("Status: ORDER_PENDING", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvFailureDetails).text.lines()[0])
    }

    /** An active mandate shows on the plan screen with Cancel; cancelling keeps access to the end date. */
    @Test
    fun cancelMandateFromPlanScreen() {
        val phone = TestBackend.signIn(email = "payer@example.com").phone!!
        backend.offerTrial(phone)
        val services = AppController.getRestClient()!!.calneNexServices
        // The order is made directly through the REST client rather than the UI, then paid, so an
        // active mandate exists before the dashboard opens.
        val order = services.createPhonePeOrder(PhonePeOrderData("", "plan-trial", "com.phonepe.app")).execute().body()!!.data
        assertTrue(backend.recordPayment(order.merchantOrderId))
        val dashboard = Pay.dashboard()
        val plans = plans(dashboard, R.id.btnCancelSubscription).requireView()
        // The plan screen shows the subscription id the order returned.
        assertEquals(order.merchantSubscriptionId, plans.findViewById<TextView>(R.id.tvSubscriptionId).text.toString())
        plans.findViewById<View>(R.id.btnCancelSubscription).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirmCancel).performClick()
        // Cancelling hides the cancel button once the backend confirms.
        TestBackend.waitFor(stepMs = 200) { plans.findViewById<View>(R.id.btnCancelSubscription).visibility == View.GONE }
        assertEquals("Expiry Date", plans.findViewById<TextView>(R.id.txtnextbilling).text.toString())
        // The label now reads as an expiry date, and the subscription layout stays shown: access
        // runs to the end date.
        assertTrue(plans.findViewById<View>(R.id.special_subscription_layout).isShown)
    }
}
