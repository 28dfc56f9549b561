/*
 * Robolectric tests that take the dashboard's home feed into a bundle's screens. bundlesRow waits
 * for the feed list to show "Coast Collection" and returns the laid-out row holding it. content
 * waits for the bundle content fragment to show "Coastline" and returns its view. Both tests call
 * bundlesRow, click something in the row, and then call content, which waits only on what that
 * click opened. The second test taps buy twice on the same content view: first with the stored
 * user deleted, then after a sign-in.
 */
package com.dallatia.home

import com.dallatia.TestBackend
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.bulkpurchase.view.BulkPurchaseContentFragment
import com.dallatia.bulkpurchase.view.BulkPurchaseSeeAllFragment
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.Home.shown
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.home.view.ShocialFragment
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.profile.view.ProfileBaseView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BulkPurchaseTest {
    /** The home feed's bundles row, once it has come in. */
    private fun bundlesRow(dashboard: DashboardBaseView): View {
        // The list is awaited before its children are searched, because the row only appears after
        // the feed data arrive.
        val list = dashboard.shown<ShocialFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_shocial)
        TestBackend.waitFor(stepMs = 200) { "Coast Collection" in TestBackend.texts(list) }
        // Only children the RecyclerView has laid out are searched, and first throws if none of
        // them holds the bundle name.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { "Coast Collection" in TestBackend.texts(it) }
    }

    private fun content(dashboard: DashboardBaseView): View {
        // Home.shown takes the last visible fragment of the type, so a hidden bundle content
        // fragment left in the manager is not returned.
        TestBackend.waitFor(stepMs = 200) { dashboard.shown<BulkPurchaseContentFragment>()?.view?.let { "Coastline" in TestBackend.texts(it) } == true }
        return dashboard.shown<BulkPurchaseContentFragment>()!!.requireView()
    }

    /** The bundles row's see-all lists the bundles; one opens its titles with price, discount and rent days. */
    @Test
    fun seeAllThenBundleContent() {
        val dashboard = Home.dashboard()
        bundlesRow(dashboard).findViewById<View>(R.id.title_header).performClick()
        TestBackend.waitFor(stepMs = 200) {
            dashboard.shown<BulkPurchaseSeeAllFragment>()?.view?.let { TestBackend.texts(it).containsAll(listOf("Coast Collection", "Riverbank Nights")) } == true
        }
        val seeAll = dashboard.shown<BulkPurchaseSeeAllFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_bulk_purchase_see_all)
        // Opens the first laid-out bundle in the see-all list. The checks below expect it to list
        // The Quiet Harbour at exactly "249", with a discount shown and a 7-day rent.
        seeAll.getChildAt(0).findViewById<View>(R.id.rr_parent).performClick()

        val view = content(dashboard)
        assertEquals(true, "The Quiet Harbour" in TestBackend.texts(view.findViewById(R.id.rv_bulk_purchase)))
        assertEquals("249", view.findViewById<TextView>(R.id.tv_amount).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_price_discount).visibility)
        assertEquals("Rent for 7 days", view.findViewById<TextView>(R.id.tv_rent_period).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cc_bottom).visibility)
    }

    /** Buy asks a signed-out user to log in, and a user without an email on the profile to complete it. */
    @Test
    fun buyNeedsLoginThenCompleteProfile() {
        // Deletes the stored user so the first buy runs signed out. The login sheet is looked for
        // among all of the manager's fragments, without any visibility test.
        DatabaseHelper().deleteUserDetailsFromDb()
        val dashboard = Home.dashboard()
        bundlesRow(dashboard).findViewById<RecyclerView>(R.id.rv_genre_section).getChildAt(0)
            .findViewById<View>(R.id.rr_parent).performClick()
        val view = content(dashboard)
        view.findViewById<View>(R.id.ll_buy).performClick()
        TestBackend.waitFor(stepMs = 200) { dashboard.supportFragmentManager.fragments.any { it is LoginNewBottomSheet } }

        // Only the sign-in matters here; the phone is asserted non-null and dropped. The second
        // buy reuses the same content view without reopening it.
        TestBackend.signIn().phone!!
        view.findViewById<View>(R.id.ll_buy).performClick()
        TestBackend.waitFor(stepMs = 200) { dashboard.shown<ProfileBaseView>() != null }
    }
}
