/*
 * Hosts a collapsing app bar over a tab layout and view pager, creates the view model, and routes
 * every search tap to a SearchFragment through the parent's replace callback. onCreateView
 * inflates the binding that every later method reads, so the others depend on it having run first.
 * The pager starts with one Studio page. Any login, watch-later, flicks, internet or theme event
 * replaces the adapter with a single Streaming page. App bar scrolling toggles the search icon and
 * the toolbar background, using a color read in onViewCreated.
 */
package com.dallatia.home.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.databinding.FragmentHomeBinding
import com.dallatia.home.adapter.HomeViewPagerAdapter
import com.dallatia.home.viewmodel.HomeViewModel
import com.dallatia.home.viewmodelfactory.HomeViewModelFactory
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.search.view.SearchFragment
import com.dallatia.shodetailpage.model.ViewPagerModel
import com.dallatia.views.ProgressDialogDarkBackground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class HomeFragment : BaseFragment(), View.OnClickListener, OnClickActionAdapterItem, AppBarLayout.OnOffsetChangedListener {

    private lateinit var fragmentHomeBinding: FragmentHomeBinding

    private lateinit var homeViewModelFactory: HomeViewModelFactory
    private lateinit var homeViewModel: HomeViewModel

    private lateinit var progressLoading: ProgressDialogDarkBackground

    private var backgroundPaletteColor = 0

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        fragmentHomeBinding = FragmentHomeBinding.inflate(inflater, container, false)
        return fragmentHomeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModelFactory = HomeViewModelFactory()
        // ViewModelProvider scoped to this fragment returns the same HomeViewModel on later calls
        // for as long as the fragment lives.
        homeViewModel = ViewModelProvider(this, homeViewModelFactory).get(HomeViewModel::class.java)

        progressLoading = ProgressDialogDarkBackground(view.context)
        // The search tag sits inside the included empty view, so it is looked up by id rather than
        // through the binding; all three search controls share this listener.
        fragmentHomeBinding.emptyView.findViewById<CardView>(R.id.search_tag).setOnClickListener(this)
        fragmentHomeBinding.searchTagFlicks.setOnClickListener(this)
        fragmentHomeBinding.ivSearch.setOnClickListener(this)

        initView()
        // Sets backgroundPaletteColor, which stays 0 (fully transparent as an ARGB int) until this
        // runs.
        updatePaletteColor()
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        updateFragmentData()
    }


    private fun initView() {

        val fragmentBottomTab = fragmentHomeBinding.flicksTabLayout

        // The tabs take their titles and count from the pager's adapter, which is assigned further
        // down and replaced later by updateFragmentData.
        fragmentBottomTab.setupWithViewPager(fragmentHomeBinding.pager)

        fragmentHomeBinding.appBarLayout.addOnOffsetChangedListener(this)

        val homeDatas: MutableList<ViewPagerModel> = ArrayList()
        // The int given with each title is read by HomeViewPagerAdapter; this list holds a single
        // Studio page.
        homeDatas.add(ViewPagerModel("Studio", 2))
        fragmentHomeBinding.pager.adapter = HomeViewPagerAdapter(homeDatas, childFragmentManager)
    }

     override fun onClick(v: View?) {
        // A null view makes every comparison false, so nothing happens.
        if (v?.id == R.id.search_tag
                || v?.id == R.id.search_tag_flicks
                || v?.id == R.id.iv_search) {
            onItemClicked(SearchFragment())
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        // Safe call: if the host has not set onClickActionReplaceFragment, the click is dropped.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    override fun onUserLoginSucceed(isLoggedIn: Boolean) {
        Log.e("Login_SheetFragment", "HomeFragment")
        updateFragmentData()
    }

    /**
     * Like the other event hooks here, this calls the base implementation first, then swaps the
     * pager content and reports true.
     */
    override fun onWatchLaterUpdated(): Boolean {

        super.onWatchLaterUpdated()
        updateFragmentData()
        return true

    }

    override fun onFlicksUpdated(): Boolean {
        super.onFlicksUpdated()
        updateFragmentData()
        return true
    }

    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        updateFragmentData()
        return true
    }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }

    private fun updateFragmentData() {

        // Runs on the main dispatcher because it replaces the pager adapter, which touches views.
        GlobalScope.launch(Dispatchers.Main) {
            val mList: MutableList<ViewPagerModel> = ArrayList()
            // Unlike initView's Studio page, this builds a single Streaming page, so after any
            // update the pager shows Streaming instead.
            mList.add(ViewPagerModel("Streaming", 1))

            fragmentHomeBinding.pager.adapter = HomeViewPagerAdapter(mList, childFragmentManager)
        }
    }


    @SuppressLint("RestrictedApi")
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

        // Posting defers the view changes to a later message on the app bar's thread instead of
        // making them inside the offset callback.
        appBarLayout?.post {
            try {
                // verticalOffset is 0 when fully expanded and falls to -totalScrollRange when
                // fully collapsed. With a range of 300, an offset of -300 gives 300 - 300 = 0 and
                // shows the icon, while -120 hides it.
                val scrollValue = abs(verticalOffset)
                // Fully collapsed: show the search icon over a solid toolbar
                if (scrollValue - fragmentHomeBinding.appBarLayout.totalScrollRange == 0) {
                    fragmentHomeBinding.ivSearch.visibility = View.VISIBLE
                    fragmentHomeBinding.toolbarParent.setBackgroundColor(backgroundPaletteColor)
                } else {
                    fragmentHomeBinding.ivSearch.visibility = View.GONE

                    // Any state short of fully collapsed clears the toolbar background so the
                    // content underneath shows through.
                    fragmentHomeBinding.toolbarParent.setBackgroundColor(ContextCompat.getColor(requireActivity(), android.R.color.transparent))
                }
            } catch (ex: java.lang.Exception) {
                Logger().logError(ex)
            }
        }
    }

    /**
     * True means there is no studio data, so the main content is hidden and the empty view with
     * its search tag is shown; false restores the content.
     */
    fun onStudioDataEmpty(status : Boolean){
        if(status){
            fragmentHomeBinding.htabMaincontent.visibility = View.GONE
            fragmentHomeBinding.emptyView.visibility = View.VISIBLE
        }else{
            fragmentHomeBinding.htabMaincontent.visibility = View.VISIBLE
            fragmentHomeBinding.emptyView.visibility = View.GONE
        }
    }

    private fun updatePaletteColor() {
        // Read once for each view creation; a theme update runs updateFragmentData but does not
        // re-read this color.
        backgroundPaletteColor = ContextCompat.getColor(requireContext(), R.color.toolbar_home)
    }
}
