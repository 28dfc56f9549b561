package com.dallatia.payment

import android.content.pm.PackageInfo
import android.view.View
import android.webkit.WebView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.payment.model.SpecificNotes
import com.dallatia.payment.model.SpecificPlanOrderDetail
import com.dallatia.payment.view.OrderDetailStripeView
import com.dallatia.payment.view.ProceedToPayBottomSheet
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import standin.backend.recordPayment

@RunWith(RobolectricTestRunner::class)
class RentTest {
    private val backend = TestBackend.backend

    /** A rental title's price opens Pay to Rent, Razorpay takes the payment, its coins unlock the title and it plays. */
    @Test
    fun rentPaysAndPlays() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.google.android.webview" })
        val phone = TestBackend.signIn(email = "payer@example.com").phone!!
        val dashboard = Pay.dashboard()
        val orderModels = Pay.orderModels(dashboard)
        // What a home tile of the title does.
        dashboard.onItemClicked(DetailPageBaseView.newInstance("midnight-ledger")!!)
        TestBackend.waitFor(stepMs = 200) { dashboard.findViewById<View>(R.id.movie_price_coin)?.isShown == true }
        dashboard.findViewById<View>(R.id.movie_price_coin).performClick()
        var sheet: ProceedToPayBottomSheet? = null
        TestBackend.waitFor(stepMs = 200) {
            sheet = dashboard.supportFragmentManager.fragments.filterIsInstance<ProceedToPayBottomSheet>().firstOrNull()
            sheet?.view != null
        }
        sheet!!.requireView().findViewById<View>(R.id.payment_pay_now).performClick()
        TestBackend.waitFor(stepMs = 200) { shadowOf(dashboard).peekNextStartedActivity() != null }
        val checkout = Pay.checkout(shadowOf(dashboard).nextStartedActivity)
        assertTrue(backend.recordPayment(backend.lastOrderId(phone)))
        checkout.onPaymentSuccess("pay_rent", Pay.paymentData("pay_rent"))
        TestBackend.waitFor(stepMs = 200) { checkout.isFinishing }
        assertEquals("2", Pay.paidStatus)
        val player = Pay.player(dashboard)
        // The coin spend's answer reads as the app's model: the title now rented.
        val spend = orderModels.first().getWatchShoSeriesApiResponse().value!!
        assertEquals(Resource.ErrorStatus.SUCCESS, spend.status)
        assertEquals("t-ledger", spend.data!!.response.resData.single().masterDetailsId.genreId)
        TestBackend.waitFor { player.activityPlayerBinding.playerView.player?.currentMediaItem?.localConfiguration?.uri?.path == "/media/t-ledger/stream.mp3" }
    }

    /** Coins sent below the title's coin price are refused as too few, and the title stays locked. */
    @Test
    fun spendBelowCoinPriceIsRefused() {
        val phone = TestBackend.signIn(email = "payer@example.com").phone!!
        val services = AppController.getRestClient()!!.calneNexServices
        // Coins to spend: a paid order for the title credits its price, as in the checkout.
        services.createOrder(SpecificPlanOrderDetail().apply { setAmount(4900.0); notes = SpecificNotes("purchase", "t-ledger") }).execute()
        assertTrue(backend.recordPayment(backend.lastOrderId(phone)))
        services.saveTransaction(JsonObject().apply { addProperty("order_id", backend.lastOrderId(phone)) }).execute()
        assertEquals(402, services.hitWatchVideoShoSeries(3.0, "INR", 1, "t-ledger", 3.0, 1, "st-riverbank").execute().code())
        assertEquals(0, services.getPaymentDetailsBySearchName("midnight-ledger").execute().body()!!.response.resShoDetails.isAllowed)
    }

    /** Abroad, the rental's price opens Stripe's hosted page; returns the dashboard, the page and its order. */
    private fun stripeRental(phone: String): Triple<DashboardBaseView, WebView, String> {
        Pay.abroad()
        val dashboard = Pay.dashboard()
        dashboard.onItemClicked(DetailPageBaseView.newInstance("midnight-ledger")!!)
        TestBackend.waitFor(stepMs = 200) { dashboard.findViewById<View>(R.id.movie_price_coin)?.isShown == true }
        dashboard.findViewById<View>(R.id.movie_price_coin).performClick()
        return Triple(dashboard, Pay.stripePage(dashboard), backend.lastOrderId(phone))
    }

    /** Abroad, the rental takes Stripe's hosted page; once paid, the order screen spends the credited coins and plays. */
    @Test
    fun stripeRentalPaysAndPlays() {
        val (dashboard, web, order) = stripeRental(TestBackend.signIn(email = "payer@example.com").phone!!)
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("stripe/checkout/$order"))
        val screens = Pay.stripeOrderScreens(dashboard)
        assertTrue(backend.recordPayment(order))
        Pay.stripeRedirect(web, order)
        Pay.player(dashboard)
        assertEquals(listOf(order), screens)
        assertTrue(dashboard.supportFragmentManager.fragments.none { it is OrderDetailStripeView })
    }

    /**
     * A return link that says success for an unpaid order: the coin spend is refused, the stored coin balance stays,
     * and the player it opens gets no stream.
     */
    @Test
    fun unpaidStripeReturnGetsNoStream() {
        val (dashboard, web, order) = stripeRental(TestBackend.signIn(email = "payer@example.com").phone!!)
        val coins = DatabaseHelper().getUserAvailableCoins()
        Pay.stripeRedirect(web, order)
        val player = Pay.player(dashboard)
        TestBackend.waitFor { player.activityPlayerBinding.paymentPromoLayout.visibility == View.VISIBLE }
        assertNull(player.activityPlayerBinding.playerView.player)
        assertEquals(coins, DatabaseHelper().getUserAvailableCoins())
    }
}
