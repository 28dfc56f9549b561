/*
 * Gives a ViewPager one page per ViewPagerModel and titles each page from its model. Every
 * position gets a new ShocialFragment built with no arguments, so the pages differ only in their
 * titles.
 */
package com.dallatia.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dallatia.home.view.ShocialFragment
import com.dallatia.shodetailpage.model.ViewPagerModel

class HomeViewPagerAdapter(private val flicksType: List<ViewPagerModel>, supportFragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(supportFragmentManager) {
    override fun getItem(position: Int): Fragment {
        return ShocialFragment();
    }

    override fun getCount(): Int = flicksType.size

    override fun getPageTitle(position: Int): CharSequence? {
        return flicksType[position].title;
    }
}
