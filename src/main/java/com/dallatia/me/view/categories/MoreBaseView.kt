/*
 * Shows a horizontal strip of genre tabs and, below it, a child fragment that lists content for
 * the selected genre. Once the fragment is created, it asks a view model shared with the activity
 * for the genre list and observes the result. It builds the tab labels with a leading "all" entry
 * and swaps in a MoreGenreFragment for the chosen slug. Tab clicks, login and regained
 * connectivity re-show or re-request the list. selectedTab and isRequiredTabUpdate carry state
 * between these calls.
 */
package com.dallatia.me.view.categories

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.BaseActivity
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentMoreBinding
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.home.view.ShocialFragment
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.model.GenreData
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.studiodetailpage.view.TabsListener

class MoreBaseView : BaseFragment(),View.OnClickListener,
    OnClickActionAdapterItem, OnClickSeeMore, TabsListener {

    /**
     * Index into genreTypeStudioList of the tab whose genre is shown, kept so that a reloaded
     * response re-shows the same genre.
     */
    private var selectedTab = 0
    private lateinit var categoriesViewModel: CategoriesViewModel
    private var tabViewAdapter: TabViewMoreAdapter? = null
    /**
     * When false, a success response only re-shows the current genre and appends no tabs; login
     * clears it and regained connectivity sets it.
     */
    private var isRequiredTabUpdate = true
    private val genreTypeStudioList = ArrayList<GenreData>()
    /**
     * LinkedHashSet keeps tab labels in insertion order and drops repeated titles.
     */
    private val tabs: LinkedHashSet<String> = LinkedHashSet()
    private var title = ""

    companion object {
        /**
         * Held in the companion object, so every instance shares one binding and each onCreateView
         * reassigns it.
         */
        lateinit var moviesBinding: FragmentMoreBinding
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        moviesBinding = FragmentMoreBinding.inflate(inflater, container, false)
        return moviesBinding.root
    }

    /**
     * Sets up nothing and returns false if the fragment is not attached; otherwise it wires the
     * view model, tab strip, back button and observer, then returns true.
     */
    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        if (!isAdded) {
            Log.w("MoreBaseView", "Fragment is not attached to a context")
            return false
        }
        val factory = CategoriesViewModelFactory()
        val activity = requireContext()
        // Both branches scope the view model to the hosting activity, so it and its response
        // outlive this fragment's view.
        if(activity is BaseActivity){
            categoriesViewModel = ViewModelProvider(activity, factory).get(CategoriesViewModel::class.java)
        }else {
            categoriesViewModel = ViewModelProvider(requireActivity(), factory).get(CategoriesViewModel::class.java)
        }
        moviesBinding.studioDetailTab.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Starts with no labels; they arrive through updateData once the genre response succeeds.
        tabViewAdapter = TabViewMoreAdapter(requireContext(), arrayListOf(), 40, tabsListener = this)
        moviesBinding.studioDetailTab.adapter = tabViewAdapter
        // The result of this request reaches the observer registered in initObserver below.
        categoriesViewModel.hitMoreGenreApiRequest()
        moviesBinding.ivBackPress.setOnClickListener(this@MoreBaseView)
        if (Utils().isTablet(requireContext())){
            moviesBinding.toolbarTitle.textSize = 20f
        }else{
            moviesBinding.toolbarTitle.textSize = 15f
        }
        initObserver()
        (this.activity as DashboardBaseView).setBackPressedOnce(false)
        return true
    }

    /**
     * Detaching and then reattaching in two transactions rebuilds this fragment's view, so
     * onCreateView inflates it again with the new theme's resources.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        var fragmentTransaction: FragmentTransaction = parentFragmentManager.beginTransaction()
        fragmentTransaction.detach(this).commitAllowingStateLoss()
        fragmentTransaction = parentFragmentManager.beginTransaction()
        fragmentTransaction.attach(this).commitAllowingStateLoss()
    }
    private fun initObserver() {
        // Registers the observer only when the fragment is at least STARTED; otherwise no genre
        // response is handled by this call.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            categoriesViewModel.getGenreResponse().observe(viewLifecycleOwner) {
                if (it != null) {
                    // A 200 code on errorResponse counts as success; other responses fall through
                    // to the status checks, and a status other than ERROR or FAILURE is ignored.
                    if (it.errorResponse?.code() == 200){
                        setSuccessResponse(it)
                    }else if (it.status == Resource.ErrorStatus.ERROR) {
                        Utils.onSuccessError(
                            moviesBinding.root, requireActivity(),
                            it.errorResponse!!
                        )
                    } else if (it.status == Resource.ErrorStatus.FAILURE) {
                        Utils().handlingInternetConnection(requireActivity(),it,onClickActionReplaceFragment!!)
                    }
                }
            }
        }
    }

    private fun setSuccessResponse(resource: Resource<DetailsResponse>) {
        if(isRequiredTabUpdate){
            // The first tab is an "all" entry with slug "0", so index 0 maps to it and API genres
            // start at index 1; for example, two returned genres give three tabs.
            genreTypeStudioList.add(GenreData("null", getString(R.string.age_restriction_all), "0", ""))
            resource.data?.response!!.resData.forEach { data ->
                data.let { pd ->
                    genreTypeStudioList.add(GenreData(pd.pid, pd.title, pd.slug, ""))
                }
            }
            for (i in 0 until genreTypeStudioList.size) {
                tabs.add("" + genreTypeStudioList[i].genreDataTitle)
            }
            tabViewAdapter?.updateData(tabs)
        }
        // Runs even when the tabs were not rebuilt, so a refresh after login re-shows
        // selectedTab's genre.
        replaceGenreFragmentFromTabSelected(selectedTab)
    }

    /**
     * Does nothing for an empty list; any exception, such as an index beyond the list, is
     * swallowed.
     */
    private fun replaceGenreFragmentFromTabSelected(selected: Int) {
        try {
            if (genreTypeStudioList.isNotEmpty()) {
                val fragment = MoreGenreFragment.newInstance(genreTypeStudioList[selected].genreDataSlug, title)
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.fl_studio_detail_genre, fragment)
                    commitAllowingStateLoss()
                }
            }
        }catch(e: Exception){

        }
    }
    /**
     * Changes selectedTab only when the network is reachable; offline, a snackbar shows and the
     * current genre stays.
     */
    override fun tabClicked(position: Int) {
        try {
            context?.let {
                if (Utils.checkNetConnection(it)) {
                    selectedTab = position
                    replaceGenreFragmentFromTabSelected(position)
                } else {
                    snackBarBuilder(
                        it,
                        "failure",
                        it.resources.getString(R.string.msg_no_internet)
                    )
                }
            }
        }catch (e: Exception){

        }
    }

    override fun onClick(view: View?) {
        view?.let { v ->
            if (v.id == R.id.iv_back_press) {
                // Navigation is skipped if the activity is not a DashboardBaseView or is finishing
                // or destroyed.
                val home = (activity as? DashboardBaseView)?.takeIf { !it.isFinishing && !it.isDestroyed }
                home?.replaceFragment(ShocialFragment())
                ((activity as? DashboardBaseView)?.navigationVisible)
            }
        }
    }
    /**
     * Refetches after login while keeping the existing tab labels.
     */
    override fun onUserLoginSucceed(isLoggedIn: Boolean) {
        isRequiredTabUpdate = false
        categoriesViewModel.hitMoreGenreApiRequest()
    }

    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        isRequiredTabUpdate = true
        categoriesViewModel.hitMoreGenreApiRequest()
        return true
    }

    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }

    /**
     * Goes back to tab 0, the "all" entry, under the same connectivity check as a tab click.
     */
    override fun onClickSeeMore(studioDetailBaseViewBinding: FragmentMoreBinding) {
        tabClicked(0)
    }
}
