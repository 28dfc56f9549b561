/*
 * Builds the tabs of a detail pager from a list of ViewPagerModel entries, one page per entry.
 * Each entry's type picks the fragment to create and its title labels the tab. Every fragment is
 * built from the same Data object, some from only its pid. The pager calls getItem, getCount and
 * getPageTitle with positions from 0 to count minus 1, so the list must not change size while the
 * pager holds it.
 */
package com.dallatia.shodetailpage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dallatia.model.Data
import com.dallatia.shodetailpage.model.ViewPagerModel
import com.dallatia.shodetailpage.view.AboutFragment
import com.dallatia.shodetailpage.view.AudioFragment
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.dallatia.shodetailpage.view.EpisodesFragment
import com.dallatia.shodetailpage.view.PromoFragment
import com.dallatia.shodetailpage.view.RatingCommentsFragment

class ViewPagerAdapter(
    supportFragmentManager: FragmentManager,
    private val genreTypeStudioList: ArrayList<ViewPagerModel>,
    private val shoDetailData: Data,
    private val showhide: Any?,
    private val detailPageBaseView: DetailPageBaseView
) : FragmentStatePagerAdapter(supportFragmentManager) {

    /**
     * Mandatory Methods
     */
    override fun getItem(position: Int): Fragment {
        // Type values map to fragments: 0 About, 1 Promo, 2 Episodes, 3 Audio, 5 RatingComments,
        // and 4 or any other value falls back to About; e.g. types [0, 2, 5] give About, Episodes,
        // RatingComments.
        when (genreTypeStudioList[position].type) {
            0 -> {
                return AboutFragment.newInstance(shoDetailData)
            }
            1 -> {
                // The pid and shoType come from the shared Data, and showhide is passed through
                // unchanged.
                return PromoFragment.newInstance(
                    shoDetailData.pid,
                    shoDetailData.shoType,
                    showhide
                )
            }
            2 -> {
                return EpisodesFragment.newInstance(shoDetailData, detailPageBaseView)
            }
            3 -> {
                return AudioFragment.newInstance(shoDetailData.pid)
            }
            5 -> {
                return RatingCommentsFragment.newInstance(shoDetailData.pid)
            }
            else -> return AboutFragment.newInstance(shoDetailData)
        }
    }

    override fun getCount(): Int {
        return genreTypeStudioList.size
    }

    /*
    * Our custom tab-layout tab-title
    * */
    override fun getPageTitle(position: Int): CharSequence? {
        return genreTypeStudioList[position].title
    }
}
