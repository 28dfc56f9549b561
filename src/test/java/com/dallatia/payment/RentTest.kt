package com.dallatia.payment

import android.content.pm.PackageInfo
import android.view.View
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.payment.view.ProceedToPayBottomSheet
import com.dallatia.shodetailpage.view.DetailPageBaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class RentTest {
    private val backend = TestBackend.backend

    /** P2: a rental title's price opens Pay to Rent, Razorpay takes the payment, its coins unlock the title and it plays. */
    @Test
    fun rentPaysAndPlays() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.google.android.webview" })
        val phone = Pay.signIn()
        val dashboard = Pay.dashboard()
        // What a home tile of the title does.
        dashboard.onItemClicked(DetailPageBaseView.newInstance("midnight-ledger")!!)
        Pay.waitFor { dashboard.findViewById<View>(R.id.movie_price_coin)?.isShown == true }
        dashboard.findViewById<View>(R.id.movie_price_coin).performClick()
        var sheet: ProceedToPayBottomSheet? = null
        Pay.waitFor {
            sheet = dashboard.supportFragmentManager.fragments.filterIsInstance<ProceedToPayBottomSheet>().firstOrNull()
            sheet?.view != null
        }
        sheet!!.requireView().findViewById<View>(R.id.payment_pay_now).performClick()
        Pay.waitFor { shadowOf(dashboard).peekNextStartedActivity() != null }
        val checkout = Pay.checkout(shadowOf(dashboard).nextStartedActivity)
        assertTrue(backend.recordPayment(backend.lastOrderId(phone)))
        checkout.onPaymentSuccess("pay_rent", Pay.paymentData("pay_rent"))
        Pay.waitFor { checkout.isFinishing }
        assertEquals("2", Pay.paidStatus)
        Pay.waitFor { shadowOf(dashboard).peekNextStartedActivity() != null }
        assertTrue(shadowOf(dashboard).nextStartedActivity.component!!.className.endsWith("PlayerBaseView"))
    }
}
