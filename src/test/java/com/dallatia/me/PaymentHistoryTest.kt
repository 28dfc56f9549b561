/*
 * Robolectric tests of the payment history screen. detailSheet creates a subscription order
 * through REST, marks it paid on the backend and saves its transaction with a UPI mode. It then
 * opens the history's first page, taps the single row and returns the detail sheet. One test
 * checks what the sheet shows; the other checks that recreating the activity drops the sheet.
 */
package com.dallatia.me

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.me.view.paymenthistory.view.PaymentHistoryBaseView
import com.dallatia.me.view.paymenthistory.view.PaymentHistoryBottomSheet
import com.dallatia.me.view.paymenthistory.view.PaymentHistoryFragments
import com.dallatia.payment.model.Notes
import com.dallatia.payment.model.OrderDetails
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.backend.recordPayment

@RunWith(RobolectricTestRunner::class)
class PaymentHistoryTest {
    @Before
    fun backend() {
        TestBackend.backend
    }

    @After
    fun close() = MeFlow.close()

    /** A paid monthly plan, its row in the payment history tapped: the detail sheet. */
    private fun detailSheet(dashboard: DashboardBaseView): PaymentHistoryBottomSheet {
        // The signed-in user's phone is kept because the backend looks up that user's last order
        // by it.
        val phone = TestBackend.signIn().phone!!
        val order = OrderDetails().apply {
            setAmount(19900.0)
            // The note names the order's plan, and the history row built from this order is
            // expected to read Monthly.
            notes = Notes("subscription", "plan-monthly", "app")
        }
        val services = AppController.getRestClient()!!.calneNexServices
        services.createOrder(order).execute()
        // recordPayment marks the order as paid on the backend, so it counts as a paid plan in the
        // history.
        TestBackend.backend.recordPayment(TestBackend.backend.lastOrderId(phone))
        // The checkout's save names the method paid with, as RazorPayWebView's does.
        services.saveTransaction(JsonObject().apply { addProperty("order_id", TestBackend.backend.lastOrderId(phone)); addProperty("transc_mode", "upi") }).execute()
        val screen = MeFlow.open<PaymentHistoryBaseView>(dashboard, R.id.rl_payment_history_section)
        val pager = screen.requireView().findViewById<ViewPager>(R.id.vp_payment_history)
        // instantiateItem returns the pager's first page fragment directly; its view is then
        // waited for before the list is read.
        val page = pager.adapter!!.instantiateItem(pager, 0) as PaymentHistoryFragments
        MeFlow.waitFor { page.view != null }
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_payment_history)
        MeFlow.waitFor { list.adapter!!.itemCount == 1 }
        val row = MeFlow.row(list, 0)
        assertEquals("Monthly", row.findViewById<TextView>(R.id.tv_title).text.toString())
        row.findViewById<View>(R.id.parent).performClick()
        var sheet: PaymentHistoryBottomSheet? = null
        // The sheet is added after the tap, so fragments are searched on each pass until one has a
        // view.
        MeFlow.waitFor { sheet = dashboard.supportFragmentManager.fragments.filterIsInstance<PaymentHistoryBottomSheet>().firstOrNull(); sheet?.view != null }
        return sheet!!
    }

    @Test
    fun paymentHistoryListsPaidPlanAndShowsDetails() {
        val sheet = detailSheet(MeFlow.dashboard())
        assertEquals("Monthly", sheet.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        // The payment details load after the sheet shows, so the test waits until the saved "upi"
        // mode appears as "UPI".
        MeFlow.waitFor { "UPI" in TestBackend.texts(sheet.requireView().findViewById(R.id.rv_payment_details)) }
    }

    /** Rotated while the detail sheet shows: the screen comes back without the sheet, whose payment it no longer has. */
    @Test
    fun detailSheetClosesWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(DashboardBaseView::class.java)
        detailSheet(MeFlow.launch(controller))
        controller.recreate()
        // Waits until no detail sheet is left among the recreated activity's fragments.
        MeFlow.waitFor { controller.get().supportFragmentManager.fragments.none { it is PaymentHistoryBottomSheet } }
    }
}
