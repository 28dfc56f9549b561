/*
 * Shows one scrolling list of live-stream sections, filled by three API calls made one after
 * another. Setup builds the list and adapter, sends the first request and attaches the observers.
 * Each observer moves on to the next request, with type 1, then 2, then 3, whether its call
 * succeeded or failed, and the third ends the chain. An empty or failed last section can bring up
 * the empty layout. A loading flag from the view model switches a shimmer placeholder, and a theme
 * change clears the view model and rebuilds the view.
 */
package com.dallatia.livestreaming

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentLiveStreamingBinding
import com.dallatia.extentions.setImageResource
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.model.Data
import com.dallatia.model.LiveData
import com.dallatia.shodetailpage.model.DetailsResponse

/**
 * Acts as its own click listener for the back button and as the adapter's item-action callback,
 * which passes fragments on to the host's replace handler.
 */
class LiveStreamBaseView : BaseFragment(), View.OnClickListener,
    OnClickActionAdapterItem {
    /**
     * Used only for the first request. Every later call in the chain asks for page 1, and a theme
     * change resets this to 1.
     */
    private var pageNumber = 1
    private lateinit var liveViewModel: LiveStreamingViewModel
    private lateinit var liveBaseViewBinding: FragmentLiveStreamingBinding
    private lateinit var adapter: LiveStreamListAdapter

    private var totalPage = 0
    private val apiShocialData = ArrayList<Data>()
    private val apiUpdatedData = ArrayList<Data>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        liveBaseViewBinding = FragmentLiveStreamingBinding.inflate(inflater, container, false)
        return liveBaseViewBinding.root
    }

    override fun onFragmentCreated(): Boolean {
        // The view model is created here, before initGridViewThree runs, because that method calls
        // liveViewModel and uses the binding, so both must already be set. Always returns true.
        super.onFragmentCreated()
        val factory = LiveStreamingViewModelFactory()

        liveViewModel =
            ViewModelProvider(this, factory)[LiveStreamingViewModel::class.java]

        liveBaseViewBinding.ivBackPress.setOnClickListener(this)

        initGridViewThree()
        return true
    }

    private fun initGridViewThree() {
        // Keeps up to 150 off-screen item views cached instead of rebinding them. Nested scrolling
        // is off, so the list takes no part in a parent's nested scroll.
        liveBaseViewBinding.rvStreaming.setItemViewCacheSize(150)
        liveBaseViewBinding.rvStreaming.layoutManager = LinearLayoutManager(activity)
        liveBaseViewBinding.rvStreaming.isNestedScrollingEnabled = false
        initAdapter()
        liveBaseViewBinding.rvStreaming.adapter = adapter
        // The first request goes out before the observers attach. An observer gets the latest
        // stored value once it becomes active, so a reply that arrives first is still handled.
        liveViewModel.hitLiveStreamingApi(pageNumber, 10, 1, true)
        initObserver()
    }

    private fun initAdapter() {
        // Starts with an empty list, and sections are added later through updateApiData.
        // onAudioPlayerClickedListener must be non-null at this point or the !! throws.
        adapter = LiveStreamListAdapter(context, ArrayList(), this.onAudioPlayerClickedListener!!, this, mActivity?.supportFragmentManager)
    }


    private fun initObserver() {
        // True starts the shimmer. False or null stops it.
        liveViewModel.loadingStatus.observe(viewLifecycleOwner) { shouldShowLoading ->
            if (shouldShowLoading == true) {
                startShimmer()
            } else {
                stopShimmer()
            }
        }

        // Observe live videos
        liveViewModel.liveStreamingResponse.observe(viewLifecycleOwner) { apiResult ->
            if (apiResult != null) {
                // A response counts as success only when errorResponse is set and its HTTP code is
                // 200. The status checks run only otherwise. Example: code 200 goes to
                // updateLiveVideoListData, while status ERROR shows the error and still requests
                // type 2.
                if (apiResult.errorResponse != null && apiResult.errorResponse!!.code() == 200) {
                    updateLiveVideoListData(apiResult)
                } else if (apiResult.status == Resource.ErrorStatus.ERROR) {
                    stopShimmer()
                    Utils.onSuccessError(
                        liveBaseViewBinding.root,
                        requireActivity(),
                        apiResult.errorResponse!!
                    )
                    // Go on with the upcoming streams in case of error
                    liveViewModel.hitLiveStreamingApi(
                        1,
                        10,
                        2,
                        false
                    )
                } else if (apiResult.status == Resource.ErrorStatus.FAILURE) {
                    stopShimmer()
                    // Go on with the upcoming streams in case of failure
                    liveViewModel.hitLiveStreamingApi(
                        1,
                        10,
                        2,
                        false
                    )
                }
            }
        }

        // Observe upcoming streams
        upcomingObserver()

        // Observe recently streamed videos
        recentlyStreamedObserver()
    }

    private fun recentlyStreamedObserver() {
        liveViewModel.recentlyStreamingResponse.observe(viewLifecycleOwner) { apiResult ->
            if (apiResult != null) {
                // Last step of the chain, so nothing further is requested whatever the outcome. On
                // ERROR the empty layout can appear, but FAILURE only stops the shimmer.
                if (apiResult.errorResponse != null && apiResult.errorResponse!!.code() == 200) {

                    setSuccessResponse(apiResult)
                    stopShimmer()

                } else if (apiResult.status == Resource.ErrorStatus.ERROR) {
                    stopShimmer()
                    Utils.onSuccessError(
                        liveBaseViewBinding.root,
                        requireActivity(),
                        apiResult.errorResponse!!
                    )
                    setEmptyLayout()
                } else if (apiResult.status == Resource.ErrorStatus.FAILURE) {
                    stopShimmer()

                }
            }
        }
    }

    private fun upcomingObserver() {
        liveViewModel.upcomingStreamingResponse.observe(viewLifecycleOwner) { apiResult ->
            if (apiResult != null) {
                Log.e("Testing_value", apiResult.toString())
                // Same success test as the live observer. On success, error or failure the chain
                // continues with type 3.
                if (apiResult.errorResponse != null && apiResult.errorResponse!!.code() == 200) {
                    updateUpcomingVideoListData(apiResult)
                } else if (apiResult.status == Resource.ErrorStatus.ERROR) {
                    stopShimmer()
                    Utils.onSuccessError(
                        liveBaseViewBinding.root,
                        requireActivity(),
                        apiResult.errorResponse!!
                    )
                    // Go on with the recently streamed videos in case of error
                    liveViewModel.hitLiveStreamingApi(
                        1,
                        10,
                        3,
                        false
                    )
                } else if (apiResult.status == Resource.ErrorStatus.FAILURE) {
                    stopShimmer()
                    // Go on with the recently streamed videos in case of failure
                    liveViewModel.hitLiveStreamingApi(
                        1,
                        10,
                        3,
                        false
                    )
                }
            }
        }
    }

    private fun updateLiveVideoListData(apiResult: Resource<DetailsResponse>) {
        // A section is added only when the body's error flag is false and resData is non-empty, so
        // an empty live result adds nothing. Type 2 is requested below in every case.
        if (apiResult.data != null && !apiResult.data!!.error && !apiResult.data!!.response.resData.isEmpty()) {
            val resData: java.util.ArrayList<Data> = apiResult.data!!.response.resData
            val apiShocialData: java.util.ArrayList<LiveData> = java.util.ArrayList<LiveData>()
            val liveData = LiveData()
            // Intent type 1 and the ongoing title mark this as the live section. The paging fields
            // are copied from the response unchanged.
            liveData.setVideoType(1)
            liveData.setData(resData)
            liveData.setTitle(getString(R.string.ongoing_live))
            liveData.setIntentType(1)
            liveData.setTotal(apiResult.data!!.response.total)
            liveData.setNext(apiResult.data!!.response.next)
            liveData.setCurrentPage(apiResult.data!!.response.currentPage)
            liveData.setTotalPages(apiResult.data!!.response.totalPages)
            // Wrapped in a one-element list, which is the form updateApiData takes. Unlike the
            // other two sections, this update runs right away instead of being posted.
            apiShocialData.add(liveData)

            // Update the adapter with the new data
            adapter.updateApiData(apiShocialData)
        }
        liveViewModel.hitLiveStreamingApi(1, 10, 2,false)
    }

    private fun updateUpcomingVideoListData(apiResult: Resource<DetailsResponse>) {
        // Same checks as the live section, with intent type 2 and the upcoming title. Type 3 is
        // requested afterwards whatever the body held.
        if (apiResult.data != null && !apiResult.data!!.error && !apiResult.data!!.response.resData.isEmpty()) {
            val resData: java.util.ArrayList<Data> = apiResult.data!!.response.resData
            val apiShocialData: java.util.ArrayList<LiveData> = java.util.ArrayList<LiveData>()
            val liveData = LiveData()
            liveData.setVideoType(1)
            liveData.setData(resData)
            liveData.setTitle(getString(R.string.upcoming_live))
            liveData.setIntentType(2)
            liveData.setTotal(apiResult.data!!.response.total)
            liveData.setNext(apiResult.data!!.response.next)
            liveData.setCurrentPage(apiResult.data!!.response.currentPage)
            liveData.setTotalPages(apiResult.data!!.response.totalPages)
            // The update below is queued with post, so it runs after the current UI work finishes
            // rather than at once.
            apiShocialData.add(liveData)

            // Use post to update the adapter safely
            liveBaseViewBinding.rvStreaming.post {
                // Update the adapter with the new data
                adapter.updateApiData(apiShocialData)
            }
        }
        liveViewModel.hitLiveStreamingApi(1, 10, 3,false)
    }


    /**
     * Builds the third section, with intent type 3. An empty resData shows the empty layout. A
     * body with its error flag set changes nothing here, and the caller still stops the shimmer.
     */
    private fun setSuccessResponse(apiResult: Resource<DetailsResponse>) {
        // Check for success response
        if (apiResult.data!=null && !apiResult.data!!.error) {
            if (apiResult.data!!.response.resData.isNotEmpty()) {
                val resData: java.util.ArrayList<Data> = apiResult.data!!.response.resData
                val apiShocialData: java.util.ArrayList<LiveData> =
                    java.util.ArrayList()

                val liveData = LiveData()
                liveData.videoType = 1
                liveData.data = resData
                liveData.title = getString(R.string.recently_streamed)
                liveData.intentType = 3
                liveData.total = apiResult.data!!.response.total
                liveData.next = apiResult.data!!.response.next
                liveData.currentPage = apiResult.data!!.response.currentPage
                liveData.totalPages = apiResult.data!!.response.totalPages
                apiShocialData.add(liveData)

                // Use post to update the adapter safely
                liveBaseViewBinding.rvStreaming.post {
                    // Update the adapter with the new data
                    adapter.updateApiData(apiShocialData)
                }
            } else {
                setEmptyLayout()
            }
        }
    }

    private fun setEmptyLayout() {
        // The placeholder appears only if the adapter has no items at all, so sections added
        // earlier keep the list visible. The icon and text are set on child views looked up by id
        // inside emptyView.
        if (adapter.itemCount == 0) {
            liveBaseViewBinding.emptyView.visibility = View.VISIBLE
            liveBaseViewBinding.rvStreaming.visibility = View.GONE
            setImageResource(
                liveBaseViewBinding.emptyView.findViewById<View?>(R.id.iv_empty) as ImageView,
                R.drawable.ic_audio_empty
            )
            (liveBaseViewBinding.emptyView.findViewById<View?>(R.id.tv_empty_text) as MaterialTextView).text =
                getString(R.string.live_videos_not_available)
        } else {
            liveBaseViewBinding.emptyView.visibility = View.GONE
            liveBaseViewBinding.rvStreaming.visibility = View.VISIBLE
        }
    }

    private fun startShimmer() {
        // Hides the list while the placeholder animates. stopShimmer undoes both changes, so the
        // list is shown again even when it holds nothing.
        liveBaseViewBinding.rvStreaming.visibility = View.GONE
        liveBaseViewBinding.shimmerLive.visibility = View.VISIBLE
        liveBaseViewBinding.shimmerLive.startShimmer()
    }

    private fun stopShimmer() {
        liveBaseViewBinding.rvStreaming.visibility = View.VISIBLE
        liveBaseViewBinding.shimmerLive.visibility = View.GONE
        liveBaseViewBinding.shimmerLive.stopShimmer()
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Resets paging and clears the view model's data, then detaches and reattaches this
        // fragment in two transactions. That destroys and recreates its view, so the layout is
        // inflated again under the new theme. commitAllowingStateLoss lets the commits run even
        // after state was saved.
        pageNumber = 1
        liveViewModel.clearMutableData()
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_press -> {
                // The dispatcher handles the back action first. After that, only a
                // DashboardBaseView host is asked to show its navigation, and any other host skips
                // that call.
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.getNavigationVisible()
            }
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        // Passes adapter clicks to the host's replace callback, and does nothing if that callback
        // is null.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    override fun onItemPayment(fragment: Fragment) {
        // Only calls the base implementation and adds no handling of its own.
        super.onItemPayment(fragment)

    }

}
