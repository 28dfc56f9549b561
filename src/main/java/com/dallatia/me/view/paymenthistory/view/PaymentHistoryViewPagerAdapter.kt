/*
 * Supplies view pager pages from a list of ViewPagerModel entries, where the list size sets the
 * page count and each entry's title labels its tab.
 */
package com.dallatia.me.view.paymenthistory.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dallatia.shodetailpage.model.ViewPagerModel

class PaymentHistoryViewPagerAdapter(
    supportFragmentManager: FragmentManager,
    private val paymentHistoryType: ArrayList<ViewPagerModel>
) : FragmentStatePagerAdapter(supportFragmentManager) {
    override fun getItem(position: Int): Fragment {
        // Each position gets a fresh fragment with no arguments, so pages differ only by title.
        return PaymentHistoryFragments()
    }

    override fun getCount(): Int {
        return paymentHistoryType.size
    }

    override fun getPageTitle(position: Int) = paymentHistoryType[position].title

}
