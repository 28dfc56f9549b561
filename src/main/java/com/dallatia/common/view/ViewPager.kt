/*
 * Supplies one page fragment per Data entry for a ViewPager. When selectedFrom is 1 it builds
 * ViewAllPagerFragment, and otherwise HomeViewAllPageFragment. The list passed in is the one that
 * clearAllData and addDetails change, so the caller sees those changes.
 */
package com.dallatia.common.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.dallatia.model.Data

class ViewPager(
    supportFragmentManager: FragmentManager,
    private val data: ArrayList<Data>,
    private val selectedFrom: Int,
) : FragmentStatePagerAdapter(supportFragmentManager) {
    override fun getItem(position: Int): Fragment {
        return if (selectedFrom==1){
            ViewAllPagerFragment.newInstance(data[position])

        }else {
            HomeViewAllPageFragment.newInstance(data[position])
        }
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
        // cleared or appended entries actually show.
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Each tab label is the entry's own title.
        return data[position].title
    }

    fun clearAllData() {
        data.clear()
        notifyDataSetChanged();
    }

    fun addDetails(shocialData: ArrayList<Data>) {
        data.addAll(shocialData)
        notifyDataSetChanged();
    }

}
