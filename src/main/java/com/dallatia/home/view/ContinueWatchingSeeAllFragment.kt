/*
 * Shows a paged grid of continue-watching items under a toolbar whose title comes from the slug
 * argument passed to newInstance. onFragmentCreated builds the grid and adapter, requests the
 * first page and then calls initObserver. initObserver subscribes to the ViewModel's loading flag,
 * which toggles the shimmer, and to its response, which appends items and stores the next-page
 * token. onPaginate reuses that token for later pages. onThemeUpdated resets the token and
 * detaches and re-attaches the fragment so the screen is built again.
 */
package com.dallatia.home.view

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentContinueWatchingSeeAllBinding
import com.dallatia.extentions.setImageResource
import com.dallatia.home.adapter.ContinueWatchingAdapter
import com.dallatia.home.model.HomeResponse
import com.dallatia.home.viewmodel.HomeViewModel
import com.dallatia.home.viewmodelfactory.HomeViewModelFactory
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.views.customview.GridLayoutItemDecorator
import com.dallatia.views.customview.SimpleCustomSnackbar

class ContinueWatchingSeeAllFragment : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem {

    companion object {
        /**
         * Bundle key for the screen title; newInstance writes it and onCreateView reads it back.
         */
        const val TITLE = "slug"
        fun newInstance(slug: String): ContinueWatchingSeeAllFragment {
            val args = Bundle()
            args.putString(TITLE, slug)
            val fragment = ContinueWatchingSeeAllFragment()
            fragment.arguments = args
            return fragment
        }
        /**
         * Lives on the companion object, so one value is shared by every instance of this
         * fragment.
         */
        var updateContinueWatchingAfterSeeAllDelete : Boolean = false
    }

    private lateinit var watchLaterSeeAllBindingFragment: FragmentContinueWatchingSeeAllBinding
    private lateinit var watchLaterViewModel: HomeViewModel
    /**
     * Paging token sent to hitContinueWatchApi. It starts at "0" and is replaced by flicksNextPage
     * after each non-empty page. An empty string means no further page, so onPaginate stops
     * requesting.
     */
    private var pageNumberData: String = "0"
    private lateinit var watchLaterContinueWatchingAdapter : ContinueWatchingAdapter
    private var screenTitle = "Continue watching"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        watchLaterSeeAllBindingFragment = FragmentContinueWatchingSeeAllBinding.inflate(inflater, container, false)
        // If no slug was passed, toString on the null result gives the text "null", and that
        // becomes the title.
        screenTitle = arguments?.getString(TITLE).toString()
        return  watchLaterSeeAllBindingFragment.root

    }

    /**
     * All setup happens only while the fragment is added; the method returns true either way.
     */
    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        val factory = HomeViewModelFactory()
        if (isAdded) {
            watchLaterViewModel = ViewModelProvider(this, factory)[HomeViewModel::class.java]
            watchLaterSeeAllBindingFragment.apply {
                toolbarTitle.text = screenTitle
                // Dispatches a normal back press, then also shows ShocialFragment if the hosting
                // activity is still alive.
                ivBackPress.setOnClickListener {
                    mActivity?.onBackPressedDispatcher?.onBackPressed()
                    (activity as? DashboardBaseView)?.takeIf { !it.isFinishing && !it.isDestroyed }?.apply {
                        replaceFragment(ShocialFragment())
                    }
                    (activity as? DashboardBaseView)?.navigationVisible
                }

                /* set Adapter */
                rvSeeAll.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)

                // Tablets get 4 columns and phones get 3, each with a spacing decoration of 25
                // built for the same column count.
                if (Utils().isTablet(requireContext())) {
                    rvSeeAll.layoutManager = GridLayoutManager(activity,4)
                    rvSeeAll.addItemDecoration(GridLayoutItemDecorator().apply { spacesItemDecoration(25,4) })
                }
                else{
                    rvSeeAll.layoutManager = GridLayoutManager(activity,3)
                    rvSeeAll.addItemDecoration(GridLayoutItemDecorator().apply { spacesItemDecoration(25,3) })
                }
                // The fragment itself fills three listener parameters, so clicks, payment actions
                // and paging from the adapter come back to the overrides below.
                watchLaterContinueWatchingAdapter = ContinueWatchingAdapter(requireActivity(),ArrayList(),this@ContinueWatchingSeeAllFragment,2,this@ContinueWatchingSeeAllFragment, activity?.supportFragmentManager!!,this@ContinueWatchingSeeAllFragment)
                rvSeeAll.adapter = watchLaterContinueWatchingAdapter
                // Requests the first page with the starting token "0". An exception thrown
                // synchronously is only logged, leaving the list empty.
                try{
                    watchLaterViewModel.hitContinueWatchApi(pageNumberData, true)
                }catch (e:Exception){
                   Log.e("Error",":$e")
                }
            }
            // Registered after the first request. LiveData hands an active observer its latest
            // value, so a response that is already stored still arrives.
            initObserver()
            if (Utils().isTablet(requireContext())) watchLaterSeeAllBindingFragment.toolbarTitle.setTextSize(20.0f)
            else watchLaterSeeAllBindingFragment.toolbarTitle.setTextSize(15.0f)

        }
        return true
    }

    override fun onItemPayment(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemPayment(fragment)
    }

    private fun initObserver() {
        // Observers are attached only if the lifecycle has reached STARTED at the time of this
        // call; otherwise nothing is observed.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
            watchLaterViewModel.getContinueWatchingLoadingStatus().observe(viewLifecycleOwner){
                if(it==true){
                    startSeeAllContinueWatch()
                }else{
                    stopSeeAllContinueWatch()
                }
            }
            watchLaterViewModel.getContinueWatchResponse().observe(viewLifecycleOwner){
                // The !! throws if the LiveData emits null.
                watchLaterResponse(it!!)
            }
        }
    }

    private fun watchLaterResponse(response: Resource<HomeResponse>?) {
        if (response!=null){
            // The adapter is cleared only when the token is empty. For example, if page "0"
            // returned no next page, the next response delivered replaces the list instead of
            // appending to it.
            if (TextUtils.isEmpty(pageNumberData)) {
                watchLaterContinueWatchingAdapter.clearAll()
            }
            // Success is detected by an HTTP code of 200 on errorResponse. An empty flicksData
            // list leaves both the token and the adapter unchanged.
            if(response.errorResponse?.code() == 200) {
                val flicksData = response.data?.response?.flicksData!!
                if (flicksData.isNotEmpty()) {
                    // A missing next page becomes "", which ends pagination.
                    pageNumberData = response.data?.response?.flicksNextPage ?: ""
                    watchLaterContinueWatchingAdapter.updateApiData(flicksData,response.data!!.response.flicksTotal)
                }
            }
            else if (response.status == Resource.ErrorStatus.ERROR && response.errorResponse?.code()!= 401) {
                ContinueWatchingAdapter.setLoadingRequired(false)
                Utils.onSuccessError(
                    watchLaterSeeAllBindingFragment.root,
                    requireActivity(),
                    response.errorResponse!!
                )
            }
            else if (response.status != Resource.ErrorStatus.LOADING) {
                ContinueWatchingAdapter.setLoadingRequired(false)
                SimpleCustomSnackbar.make(watchLaterSeeAllBindingFragment.root,response.message!!, Snackbar.LENGTH_SHORT, null,
                    R.drawable.ic_order_failed, null, ContextCompat.getColor(requireContext(),R.color.black_1))?.show()
            }
        }
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Token and ViewModel values are reset before the detach and attach. Detach destroys the
        // view and attach recreates it, so the list is rebuilt from the first page.
        pageNumberData = "0"
        watchLaterViewModel.clearAllValue()
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    override fun onPaginate() {
        // Skips the request when no next page is known.
        if (!TextUtils.isEmpty(pageNumberData)) {
            ContinueWatchingAdapter.setLoadingRequired(true)
            watchLaterViewModel.hitContinueWatchApi(pageNumberData, false)
        }
    }

    /**
     * While loading, the list is hidden behind the shimmer placeholder.
     */
    private fun startSeeAllContinueWatch() {
        watchLaterSeeAllBindingFragment.shimmerSeeAllContinueWatching.visibility = View.VISIBLE
        watchLaterSeeAllBindingFragment.shimmerSeeAllContinueWatching.startShimmer()
        watchLaterSeeAllBindingFragment.rvSeeAll.visibility = View.GONE
    }

    /**
     * Reverses startSeeAllContinueWatch, so the list is visible again whether or not items
     * arrived.
     */
    private fun stopSeeAllContinueWatch() {
       watchLaterSeeAllBindingFragment.shimmerSeeAllContinueWatching.stopShimmer()
        watchLaterSeeAllBindingFragment.shimmerSeeAllContinueWatching.visibility = View.GONE
        watchLaterSeeAllBindingFragment.rvSeeAll.visibility = View.VISIBLE
    }

    /**
     * Replaces the list with the empty-state layout, setting its icon and text through the ids
     * inside that included view.
     */
    fun setContinueWathingEmptyView() {
        watchLaterSeeAllBindingFragment.emptySeeAll.findViewById<ImageView>(R.id.iv_empty)
            .setImageResource(R.drawable.ic_empty_watchlist)
        watchLaterSeeAllBindingFragment.rvSeeAll.visibility = View.GONE
        watchLaterSeeAllBindingFragment.emptySeeAll.visibility = View.VISIBLE
        watchLaterSeeAllBindingFragment.emptySeeAll.findViewById<MaterialTextView>(R.id.tv_empty_text).text =
            getString(R.string.empty_my_history)
    }

    /**
     * Forwards to onClickActionReplaceFragment; nothing happens when that is null.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }


}
