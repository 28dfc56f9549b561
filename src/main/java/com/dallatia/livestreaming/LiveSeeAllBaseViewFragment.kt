/*
 * Shows a two-column grid of live streams. The first page comes from a LiveData in the fragment
 * arguments, and later pages are fetched through LiveStreamingViewModel as the list scrolls.
 * onCreateView reads the arguments. onFragmentCreated builds the view model and adapter, shows the
 * first page, then subscribes to the view model's loading and response streams. pageNumber and
 * totalPage are shared by the first load, each accepted response and onPaginate, and every
 * accepted page advances pageNumber by one. The static LiveSeeAllAdapter.isStreamLoadingRequired
 * flag is raised before each page request and lowered when a request ends in error or failure.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentLiveSeeAllBinding
import com.dallatia.extentions.setImageResource
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.LiveData
import com.dallatia.shodetailpage.model.DetailsResponse

/**
 * Serves as its own back-button click listener, pagination callback and item-click relay for the
 * adapter.
 */
class LiveSeeAllBaseViewFragment : BaseFragment(), View.OnClickListener,  OnScrollPagination,OnClickActionAdapterItem {
    private lateinit var liveBaseViewBinding: FragmentLiveSeeAllBinding
    private lateinit var data: LiveData
    private lateinit var adapter: LiveSeeAllAdapter
    private var type: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        liveBaseViewBinding = FragmentLiveSeeAllBinding.inflate(inflater, container, false)
        // The non-null cast fails if the "see_all_data_list" argument is missing or of another
        // type, so callers must supply a LiveData under that key.
        data = this.arguments?.getSerializable("see_all_data_list") as LiveData
        return liveBaseViewBinding.root
    }

    private lateinit var liveViewModel: LiveStreamingViewModel
    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        val factory = LiveStreamingViewModelFactory()
        // The view model is scoped to this fragment, so it outlives view rebuilds such as the
        // detach and attach in onThemeUpdated.
        liveViewModel = ViewModelProvider(this, factory)[LiveStreamingViewModel::class.java]
        liveBaseViewBinding.ivBackPress.setOnClickListener(this)
        initGridViewThree()
        return true
    }

    private fun initGridViewThree() {
        initAdapter()
        liveBaseViewBinding.rvStreaming.layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        val gridLayoutManager = GridLayoutManager(activity, 2)
        liveBaseViewBinding.rvStreaming.layoutManager = gridLayoutManager
        liveBaseViewBinding.rvStreaming.adapter = adapter
        val liveData = data
        // type is sent with every later page request; a null intentType throws here.
        type = liveData.intentType!!
        viewDataSet(liveData)
        // When the first page has items, it fills the adapter and moves pageNumber from 1 to 2, so
        // the first onPaginate asks for page 2.
        if (liveData.data == null || liveData.data!!.isEmpty()) {
            setEmptyLayout()
        } else {
            liveBaseViewBinding.emptyView.visibility = View.GONE
            liveBaseViewBinding.rvStreaming.visibility = View.VISIBLE
            adapter.updateValue(liveData.data!!, liveData.total!!)
            totalPage = liveData.totalPages!!
            pageNumber++
        }
        stopShimmer()
        initObserver()
    }

    private fun viewDataSet(liveData: LiveData) {
        liveBaseViewBinding.toolbarTitle.text = liveData.title
        liveBaseViewBinding.ivPlayingLive.visibility =
            if (liveData.intentType != null && liveData.intentType == 1)
                View.VISIBLE
            else
                View.GONE
    }

    private var totalPage: Int = 0
    private fun initAdapter() {
        // Throws if onAudioPlayerClickedListener is still null at this point.
        adapter = LiveSeeAllAdapter(
            context,
            ArrayList(),
            this,
            onAudioPlayerClickedListener!!,
            this
        )
    }
    private var pageNumber = 1
    private fun initObserver() {
        // A true value hides the list behind the shimmer placeholder; false or null shows the list
        // again.
        liveViewModel.loadingStatus.observe(viewLifecycleOwner) {
            if (it == true)
                startShimmer()
            else
                stopShimmer()
        }
        liveViewModel.liveStreamingResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                // A response counts as success only when its errorResponse exists and carries HTTP
                // code 200; anything else falls through to the status checks below.
                if (it.errorResponse != null && it.errorResponse!!.code() == 200) {
                    setSuccessResponse(it)
                } else {
                    // ERROR hides the shimmer, lowers the loading flag and reports errorResponse,
                    // which must be non-null here; FAILURE does the same without a message; other
                    // statuses change nothing.
                    if (it.status == Resource.ErrorStatus.ERROR) {
                        stopShimmer()
                        LiveSeeAllAdapter.isStreamLoadingRequired = false
                        Utils.onSuccessError(liveBaseViewBinding.root, requireActivity(), it.errorResponse!!)
                    } else if (it.status == Resource.ErrorStatus.FAILURE) {
                        stopShimmer()
                        LiveSeeAllAdapter.isStreamLoadingRequired = false
                    }
                }
            }
        }
    }
    private fun setSuccessResponse(value: Resource<DetailsResponse>) {
        val liveStreamResponse = value.data
        if (liveStreamResponse != null) {
            // A missing body or one with error set is ignored, so pageNumber stays put and the
            // next onPaginate requests the same page again.
            if (!liveStreamResponse.error) {
                // An empty page switches to the empty layout and hides the list, even if earlier
                // pages are already showing.
                if (liveStreamResponse.response.resData.isEmpty()) {
                    setEmptyLayout()
                } else {
                    liveBaseViewBinding.emptyView.visibility = View.GONE
                    liveBaseViewBinding.rvStreaming.visibility = View.VISIBLE
                    adapter.updateValue(
                        liveStreamResponse.response.resData,
                        liveStreamResponse.response.total
                    )
                    totalPage = liveStreamResponse.response.totalPages
                    pageNumber++
                }
            }
        }
    }
    private fun setEmptyLayout() {
        liveBaseViewBinding.emptyView.visibility = View.VISIBLE
        liveBaseViewBinding.rvStreaming.visibility = View.GONE
        setImageResource(
            liveBaseViewBinding.emptyView.findViewById<ImageView>(R.id.iv_empty),
            R.drawable.ic_audio_empty
        )
        liveBaseViewBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_text)
            .text = getString(R.string.live_videos_not_available)
    }
    private fun startShimmer() {
        liveBaseViewBinding.rvStreaming.visibility = View.GONE
        liveBaseViewBinding.shimmerLive.visibility = View.VISIBLE
        liveBaseViewBinding.shimmerLive.startShimmer()
    }
    private fun stopShimmer() {
        liveBaseViewBinding.rvStreaming.visibility = View.VISIBLE
        liveBaseViewBinding.shimmerLive.visibility = View.GONE
        liveBaseViewBinding.shimmerLive.stopShimmer()
    }
    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        pageNumber = 1
        // Resetting pageNumber makes later paginated requests start again from page 1 after the
        // view is rebuilt.
        liveViewModel.clearMutableData()
        // Detach and re-attach so the view is rebuilt with the new theme
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }
    override fun onItemClicked(fragment: Fragment) {
        // Forwards the chosen fragment to the host's replace-fragment listener; nothing happens if
        // that listener is null.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_press -> {
                // Hands the press to the activity's back dispatcher, so it is handled like a
                // system back press.
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                val baseView = activity
                if (baseView is DashboardBaseView) {
                    baseView.navigationVisible
                }
            }
        }
    }
    override fun onPaginate() {
        Log.e("Data_load","${pageNumber} ${totalPage}")
        // Pages are requested 10 items at a time with the argument's type. For example, with
        // totalPages 3, pages 2 and 3 are fetched, after which pageNumber is 4 and requests stop.
        if (pageNumber <= totalPage) {
            LiveSeeAllAdapter.isStreamLoadingRequired = true
            liveViewModel.hitLiveAllDataApi(pageNumber, 10, type, false)
        }
    }
}
