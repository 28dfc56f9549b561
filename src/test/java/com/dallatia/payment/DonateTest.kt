package com.dallatia.payment

import android.widget.TextView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.payment.view.OrderDetailsBaseView
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.dallatia.shodetailpage.view.SupportUsBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DonateTest {
    private val backend = TestBackend.backend

    /** P5 donate: Support us on a title's page takes an amount (0 is refused) and pays it through Razorpay. */
    @Test
    fun donateThroughSupportUs() {
        val phone = Pay.signIn()
        val dashboard = Pay.dashboard()
        // What a home tile of the title does.
        dashboard.onItemClicked(DetailPageBaseView.newInstance("the-quiet-harbour")!!)
        Pay.waitFor { dashboard.findViewById<android.view.View>(R.id.cc_support_us)?.isShown == true }
        dashboard.findViewById<android.view.View>(R.id.cc_support_us).performClick()
        var sheet: SupportUsBottomSheet? = null
        Pay.waitFor {
            sheet = dashboard.supportFragmentManager.fragments.filterIsInstance<SupportUsBottomSheet>().firstOrNull()
            sheet?.view != null
        }
        val donate = sheet!!.requireView().findViewById<android.view.View>(R.id.rr_donate_btn)
        sheet!!.requireView().findViewById<TextView>(R.id.et_amount).text = "0"
        assertTrue(!donate.isEnabled)
        sheet!!.requireView().findViewById<TextView>(R.id.et_amount).text = "50"
        donate.performClick()
        Pay.waitFor { shadowOf(dashboard).peekNextStartedActivity() != null }
        val checkout = Pay.checkout(shadowOf(dashboard).nextStartedActivity)
        assertTrue(backend.recordPayment(backend.lastOrderId(phone)))
        checkout.onPaymentSuccess("pay_gift", Pay.paymentData("pay_gift"))
        Pay.waitFor { checkout.isFinishing }
        assertEquals("2", Pay.paidStatus)
        // The paid order's screen closes itself and the payment screen, back to the title's page.
        Pay.waitFor { dashboard.supportFragmentManager.fragments.none { it is OrderDetailsBaseView || it is TransparentPaymentFragment } }
        assertTrue(dashboard.supportFragmentManager.fragments.last { it.isVisible } is DetailPageBaseView)
    }
}
