/*
 * Shows the tiles from Utils().shocialDataList in a tabbed pager, leaving out private and
 * type-five tiles, and opens it at the tile the caller picked. newInstance packs the position, the
 * source and the title into the arguments, and onCreateView reads them back. onViewCreated then
 * sets up the toolbar, the back button and a page listener, and calls updateData to fill the
 * pager. selectedTab always holds an index into the full list, so a reload after login or after a
 * flicks update looks up the same tile again, even when filtering shifts the pager indices.
 */
package com.dallatia.common.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentSeeAllBinding
import com.dallatia.home.adapter.HomeTileAdapter
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.home.view.ShocialFragment
import com.dallatia.model.Data

class HomeSeeAllBaseViewFragment : BaseFragment() {

    companion object {
        /**
         * The value "All" is used as the argument key for the toolbar title.
         */
        const val STUDIONAME = "All"

        /**
         * position indexes the full, unfiltered list. When selectedFrom is 1, the toolbar shows
         * the dashboard_home string instead of studiotitle, and selectedFrom is also handed to the
         * pager adapter.
         */
        fun newInstance(
            position: Int,
            selectedFrom: Int,
            studiotitle: String? = ""
        ): HomeSeeAllBaseViewFragment {
            val arguments = Bundle().apply {
                putInt(HOMESEEALLPOSITION, position)
                putInt(HOMESEEALLSELECTEDFROM, selectedFrom)
                putString(STUDIONAME, studiotitle)
            }
            return HomeSeeAllBaseViewFragment().apply { this.arguments = arguments }
        }

        const val HOMESEEALLPOSITION = "seeallposition"
        const val HOMESEEALLSELECTEDFROM = "seeallselectedfrom"

    }

    private var position: Int? = 0
    private var selectedTab: Int? = 0
    private var selectedFrom : Int? = 0
    private var studioTitle :String? = ""
    private lateinit var homeSeeAllBindingFragment: FragmentSeeAllBinding

    private lateinit var viewPager: ViewPager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        homeSeeAllBindingFragment = FragmentSeeAllBinding.inflate(inflater, container, false)
        // getInt gives 0 for a missing key, so position becomes null only when there are no
        // arguments at all.
        position = arguments?.getInt(HOMESEEALLPOSITION)
        selectedFrom = arguments?.getInt(HOMESEEALLSELECTEDFROM)
        studioTitle = arguments?.getString(STUDIONAME)
        // Always a full-list index; updateData and onFlicksUpdated translate it, and
        // onPageSelected maps the pager index back to the full list.
        selectedTab = position
        return homeSeeAllBindingFragment.root
    }

    /**
     * Finds the tile at selectedTab in the full list and returns its index in the filtered list.
     * Example: full [A(private), B, C] and selectedTab 2 gives C, which is index 1 in [B, C].
     * indexOf returns -1 if that tile was filtered out. An out-of-range selectedTab raises an
     * exception, which is logged, and selectedTab is returned unchanged.
     */
    private fun selectedPosition(shocialDataArrayList: ArrayList<Data>): Int? {
        return try {
            Log.e("selectedTab", ":" + selectedTab)
            val list = Utils().shocialDataList
            val currentFlick = list[selectedTab!!]
            shocialDataArrayList.indexOf(currentFlick)
        } catch (e: Exception) {
            Logger().logError(e)
            selectedTab!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeSeeAllBindingFragment.toolbarTitle.text = if(selectedFrom == 1){
            activity?.getString(R.string.dashboard_home)
        }
        else{
            studioTitle
        }

        if(Utils().isTablet(requireContext())){
            homeSeeAllBindingFragment.toolbarTitle.setTextSize(20f)
        }
        else
        {
            homeSeeAllBindingFragment.toolbarTitle.setTextSize(15f)
        }
        // Pops the back stack, then swaps in ShocialFragment only while the activity is neither
        // finishing nor destroyed, and restores the navigation.
        homeSeeAllBindingFragment.ivBackPress.setOnClickListener {
            this.mActivity?.onBackPressedDispatcher?.onBackPressed()
            (activity as? DashboardBaseView)?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.replaceFragment(ShocialFragment())
            (activity as? DashboardBaseView)?.getNavigationVisible()
        }
        homeSeeAllBindingFragment.shocialTab.setupWithViewPager(homeSeeAllBindingFragment.vpShocialDetails)
        // The adapter starts empty and is filled by updateData or onFlicksUpdated. It must be
        // built before updateData runs, because viewPager is lateinit.
        viewPager = ViewPager(childFragmentManager, arrayListOf(), selectedFrom!!)

        homeSeeAllBindingFragment.vpShocialDetails.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                val list = Utils().shocialDataList
                // Converts a pager index back to a full-list index. Example: full [A(private), B,
                // C] and page 1 gives C, so selectedTab becomes 2. If no tile exists at that page,
                // the raw page index is kept.
                val pageItem = list.filter { it.type != HomeTileAdapter.TILE_TYPE_PRIVATE && it.type != HomeTileAdapter.TILE_TYPE_FIVE }.getOrNull(position)
                selectedTab = pageItem?.let { list.indexOf(it) } ?: position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
        })
        // Runs after the listener is attached, so the setCurrentItem call inside may fire
        // onPageSelected, which writes back the same tile's full-list index.
        updateData()
    }

    /**
     * Rebuilds the pages after login, keeping the selected tile.
     */
    override fun onUserLoginSucceed(success: Boolean) {
        updateData()
    }

  override  fun onFlicksUpdated():Boolean{
      // Uses the same rebuild sequence as updateData, then also returns the base class result.
      homeSeeAllBindingFragment.vpShocialDetails.adapter = viewPager
      viewPager.clearAllData()
      val streamservice: ArrayList<Data> = arrayListOf()
      val list = Utils().shocialDataList
      for (item in list) {
          if(item.type != HomeTileAdapter.TILE_TYPE_PRIVATE && item.type != HomeTileAdapter.TILE_TYPE_FIVE){
              streamservice.add(item)
          }
      }
      viewPager.addDetails(streamservice)
      // Maps selectedTab from a full-list index to a pager index.
      homeSeeAllBindingFragment.vpShocialDetails.setCurrentItem(selectedPosition(streamservice)!!)
      return super.onFlicksUpdated()
  }

    /**
     * Reattaches the adapter, clears its data, refills it with the filtered tiles and restores the
     * selection through selectedPosition.
     */
    private fun updateData() {
        homeSeeAllBindingFragment.vpShocialDetails.adapter = viewPager
        viewPager.clearAllData()
        val streamservice: ArrayList<Data> = arrayListOf()
        val list = Utils().shocialDataList
        for (item in list) {
            if(item.type != HomeTileAdapter.TILE_TYPE_PRIVATE && item.type != HomeTileAdapter.TILE_TYPE_FIVE){
                streamservice.add(item)
            }
        }
        viewPager.addDetails(streamservice)
        homeSeeAllBindingFragment.vpShocialDetails.setCurrentItem(selectedPosition(streamservice)!!)
    }

}
