/*
 * Shows the studios the user follows as a paged two-column grid, requesting pages from
 * StudioViewModel and rendering them through StudioAdapter. onFragmentCreated wires the view
 * model, grid and adapter, requests page 1, then subscribes the observers. The following-list
 * observer records totalPages and advances pageNumber, and onPaginate and onInternetAvailable
 * compare these two to decide whether another request is due. A loading LiveData swaps a shimmer
 * placeholder with the list. Login success and configuration changes restart paging at page 1.
 */
package com.dallatia.me.view.myfollowingstudio

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.MyFollowingStudioFragmentBinding
import com.dallatia.home.adapter.StudioAdapter
import com.dallatia.home.viewmodel.StudioViewModel
import com.dallatia.home.viewmodelfactory.StudioViewModelFactory
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.views.customview.GridLayoutItemDecorator

class MyFollowingStudioBase : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem {

    /**
     * Next page to request; it starts at 1 and goes up by one after each successful response.
     */
    private var pageNumber: Int = 1
    /**
     * totalPages from the latest successful response; while it is still 0, onPaginate never
     * requests anything.
     */
    private var lastPageNumber = 0

    private lateinit var myFollowingStudioBase: MyFollowingStudioFragmentBinding
    private lateinit var studioViewModel: StudioViewModel
    private lateinit var studioAdapter: StudioAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        myFollowingStudioBase = MyFollowingStudioFragmentBinding.inflate(inflater, container, false)
        return myFollowingStudioBase.root
    }

    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        val studioViewModelFactory = StudioViewModelFactory()
        studioViewModel =
            ViewModelProvider(this, studioViewModelFactory)[StudioViewModel::class.java]
        myFollowingStudioBase.rvFollowingStudio.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Two spans, matching the span count of 2 passed to the item decorator below.
        myFollowingStudioBase.rvFollowingStudio.layoutManager =
            GridLayoutManager(activity, 2)
        val gridLayoutItemDecorator = GridLayoutItemDecorator()
        gridLayoutItemDecorator.spacesItemDecoration(25, 2)
        myFollowingStudioBase.rvFollowingStudio.addItemDecoration(gridLayoutItemDecorator)
        val studioList = ArrayList<Data>()
        // The adapter starts with an empty list and pages are appended through updateApiData; the
        // !! throws if the fragment has no activity.
        studioAdapter = StudioAdapter(
            activity, this,
            studioList, studioViewModel, this, (activity?.supportFragmentManager)!!, true
        )
        myFollowingStudioBase.rvFollowingStudio.adapter = studioAdapter
        // The request is issued before observers exist; LiveData hands an active observer its
        // current value, so an early result is still delivered.
        studioViewModel.hitFollowingStudio(pageNumber = pageNumber, isLoadingRequired = true)
        onInitApiObserver()
        studioAdapter.setFollowingViewInstancwe(this)
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Paging restarts at 1 because detaching and reattaching rebuilds this fragment's view;
        // commitAllowingStateLoss lets these commits run even after state has been saved.
        pageNumber = 1
        super.onConfigurationChanged(newConfig)
        parentFragmentManager.beginTransaction().detach(this)
            .commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this)
            .commitAllowingStateLoss()
    }

    override fun onPaginate() {
        // With totalPages 3, after pages 1 and 2 pageNumber is 3, so 3 <= 3 requests page 3; after
        // that pageNumber is 4 and scrolling requests nothing more.
        if (pageNumber <= lastPageNumber) {
            StudioAdapter.isLoadingRequired = true
            // Later pages pass false for the view model's loading flag, unlike the first request,
            // which passes true.
            studioViewModel.hitFollowingStudio(pageNumber, isLoadingRequired = false)
        }
    }

    private fun onInitApiObserver() {

        studioViewModel.getLoadingStatus().observe(viewLifecycleOwner) {

            if (it == true) {
                startStudioShimmer()
            } else {
                stopStudioShimmer()
            }
        }
        studioViewModel.getApiResponseStudioFollowing().observe(viewLifecycleOwner) { apiStudioResponse ->

            if (apiStudioResponse?.errorResponse != null && apiStudioResponse.errorResponse?.code() == 200) {

                // Reached only when errorResponse exists with code 200; data must then be non-null
                // or the !! throws.
                val resData = apiStudioResponse.data!!
                lastPageNumber = resData.response.totalPages
                // For example, after page 1 of 4 arrives, lastPageNumber is 4 and pageNumber
                // becomes 2.
                pageNumber++

                val studio = resData.response.resData

                // An empty page hides the list and shows the following-studio empty message in its
                // place.
                if (studio.isEmpty()) {
                    myFollowingStudioBase.emptyView.visibility = View.VISIBLE
                    myFollowingStudioBase.rvFollowingStudio.visibility = View.GONE
                    myFollowingStudioBase.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_text).text =
                        getString(R.string.empty_my_follow_studio)
                } else {
                    myFollowingStudioBase.emptyView.visibility = View.GONE
                    myFollowingStudioBase.rvFollowingStudio.visibility = View.VISIBLE
                    // The adapter gets this page's items along with the overall total count.
                    studioAdapter.updateApiData(studio, resData.response.total)

                }
            } else if (apiStudioResponse.status == Resource.ErrorStatus.ERROR) {
                // ERROR status shows the empty message and hands errorResponse, which must be
                // non-null, to Utils for display.
                myFollowingStudioBase.emptyView.visibility = View.VISIBLE
                myFollowingStudioBase.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_text).text =
                    getString(R.string.empty_my_follow_studio)

                myFollowingStudioBase.rvFollowingStudio.visibility = View.GONE
                Utils.onSuccessError(
                    myFollowingStudioBase.root, requireActivity(),
                    apiStudioResponse.errorResponse!!
                )
            } else if (apiStudioResponse.status == Resource.ErrorStatus.FAILURE) {
                // FAILURE status goes to the connection handler, and the replace-fragment callback
                // must be set or the !! throws.
                Utils().handlingInternetConnection(
                    requireActivity(), apiStudioResponse, onClickActionReplaceFragment!!
                )
            }
        }
    }

    /**
     * The placeholder and the list are never shown at the same time; this hides the list while a
     * load runs.
     */
    private fun startStudioShimmer() {
        myFollowingStudioBase.rvFollowingStudio.visibility = View.GONE
        myFollowingStudioBase.shimmerStudios.visibility = View.VISIBLE
        myFollowingStudioBase.shimmerStudios.findViewById<ShimmerFrameLayout>(R.id.shimmer)
            .startShimmer()
    }

    private fun stopStudioShimmer() {
        myFollowingStudioBase.rvFollowingStudio.visibility = View.VISIBLE
        myFollowingStudioBase.shimmerStudios.visibility = View.GONE
        myFollowingStudioBase.shimmerStudios.findViewById<ShimmerFrameLayout>(R.id.shimmer)
            .stopShimmer()
    }

    /**
     * Forwards navigation to the host callback and does nothing if none is set.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        // After reconnecting, this reloads the page that was pending, if any, with the full loader.
        if (pageNumber == 1 || pageNumber <= lastPageNumber) {
            // The pageNumber == 1 case covers the state before any success, when lastPageNumber is
            // still 0.
            studioViewModel.hitFollowingStudio(pageNumber, true)
        }
        return true
    }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }

    /**
     * Receives the remaining item count, and only a count of zero changes the screen.
     */
    fun updateItemRemoved(size: Int) {
        if (size == 0) {
            myFollowingStudioBase.emptyView.visibility = View.VISIBLE
            myFollowingStudioBase.rvFollowingStudio.visibility = View.GONE
            myFollowingStudioBase.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_text).text =
                getString(R.string.empty_my_follow_studio)
        }
    }

    override fun onUserLoginSucceed(isLoggedIn: Boolean) {
        val studioList = ArrayList<Data>()
        // A fresh adapter with an empty list drops every loaded item; isLoggedIn is not read.
        studioAdapter = StudioAdapter(
            activity, this,
            studioList, studioViewModel, this,
            getActivity()?.supportFragmentManager!!, true
        )
        myFollowingStudioBase.rvFollowingStudio.adapter = studioAdapter
        pageNumber = 1
        // Page 1 is requested with the full loader, matching the pageNumber reset just above.
        studioViewModel.hitFollowingStudio(1, true)
    }

}
