/*
 * Shows the home content as a paginated vertical list, with a shimmer placeholder while loading
 * and an empty-state panel that offers a search shortcut. On view creation it requests
 * continue-watching data for logged-in users, or page 1 of the latest home data otherwise. The
 * continue-watching observer then requests page 1 itself. When continue-watching has items, they
 * are folded into one tile in the shared updatedData buffer. The home observer adds each page's
 * items to that buffer, hands it to the adapter and clears it. Adapter pagination callbacks
 * request further pages while pageNumber does not exceed lastPageNumber.
 */
package com.dallatia.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentStreamingBinding
import com.dallatia.home.adapter.HomeAdapter
import com.dallatia.home.adapter.HomeTileAdapter
import com.dallatia.home.model.HomeResponse
import com.dallatia.home.viewmodel.HomeViewModel
import com.dallatia.home.viewmodelfactory.HomeViewModelFactory
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.search.view.SearchFragment
import com.dallatia.views.ProgressDialogDarkBackground

/**
 * Receives the audio-player callback, which is handed to HomeAdapter, and the parent HomeFragment,
 * which is told when there is no data to show.
 */
class StreamingFragment(
    private val onAudioPlayerClicked: OnAudioPlayerClicked,
    private val homeFragment: HomeFragment
) : BaseFragment(), OnScrollPagination,
    OnClickActionAdapterItem, View.OnClickListener {

    private lateinit var fragmentStreamingBinding: FragmentStreamingBinding
    private lateinit var homeViewModelFactory: HomeViewModelFactory
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var homeAdapter: HomeAdapter
    /**
     * Next page to request. It starts at 1 and goes up by one after each non-empty page is
     * delivered.
     */
    private var pageNumber: Int = 1
    /**
     * Total page count from the latest response. With flicksTotalPages 3, pages 2 and 3 are
     * requested; after page 3, pageNumber is 4 and onPaginate stops.
     */
    private var lastPageNumber: Int = 1
    /**
     * Buffer that gathers rows, meaning a continue-watching tile plus page items, until they are
     * passed to updateValue.
     */
    private var updatedData: ArrayList<Data> = ArrayList()
    private lateinit var progressLoading: ProgressDialogDarkBackground

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentStreamingBinding = FragmentStreamingBinding.inflate(inflater, container, false)
        return fragmentStreamingBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModelFactory = HomeViewModelFactory()
        homeViewModel =
            ViewModelProvider(this, homeViewModelFactory)[HomeViewModel::class.java]
        progressLoading = ProgressDialogDarkBackground(view.context)
        fragmentStreamingBinding.emptyData.findViewById<CardView>(R.id.search_tag)
            .setOnClickListener(this)
        fragmentStreamingBinding.rvStreaming.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Keeps up to 50 offscreen item views so rows scrolled back into view are not rebound.
        fragmentStreamingBinding.rvStreaming.setItemViewCacheSize(50)
        // The adapter starts empty, and the fragment itself is passed in two places to supply the
        // callbacks it implements.
        homeAdapter = HomeAdapter(
            context, arrayListOf(), 1, this,
            onAudioPlayerClicked, this,requireActivity().supportFragmentManager
        )
        fragmentStreamingBinding.rvStreaming.adapter = homeAdapter

        // Logged-in users get continue-watching first, and the home data request follows from
        // initContinueWatchingObserver.
        if (DatabaseHelper().loggedInStatus) {
            homeViewModel.hitContinueWatchApi("", false)
        } else {
            homeViewModel.hitLatestHomeDataApiRequest(1,true)
        }
        // Observers are registered after the requests. LiveData delivers its latest value once an
        // observer is active, so an early result is not lost.
        initContinueWatchingObserver()
        initHomeObserverData()

    }

    private fun initHomeObserverData() {

        // While loading is true, the shimmer replaces the list.
        homeViewModel.getLoadingStatus().observe(viewLifecycleOwner) {
            if (it == true) {
                startHomeListShimmer()
            } else {
                stopHomeListShimmer()
            }
        }
        homeViewModel.getHomePageApiResponse().observe(viewLifecycleOwner)
        {
            // Counts as success only when the wrapped HTTP response code is 200.
            if (it != null && it.errorResponse?.code() == 200) {

                val studioHomeData = it.data?.response?.flicksData
                // Page items are appended after any continue-watching tile already in the buffer.
                updatedData.addAll(studioHomeData!!)
                if (updatedData.isEmpty()) {
                    // The empty state appears only when the adapter has no rows, so an empty later
                    // page leaves the existing list in place.
                    if (homeAdapter.itemCount == 0) {
                        homeFragment.onStudioDataEmpty(true)
                        fragmentStreamingBinding.emptyData.visibility = View.VISIBLE
                        fragmentStreamingBinding.rvStreaming.visibility = View.GONE
                    }
                    HomeAdapter.isHomeLoadingRequired = false
                } else {
                    fragmentStreamingBinding.emptyData.visibility = View.GONE
                    fragmentStreamingBinding.rvStreaming.visibility = View.VISIBLE
                    pageNumber += 1
                    lastPageNumber = it.data.response.flicksTotalPages
                    // Passes the total plus one, so flicksTotal 40 becomes 41.
                    homeAdapter.updateValue(updatedData, it.data.response.flicksTotal + 1)
                    updatedData.clear()

                }

            } else {
                // FAILURE goes to the connection handling in Utils. Other errors show the empty
                // panel only when nothing is listed.
                if (it.status == Resource.ErrorStatus.FAILURE
                ) {
                    Utils().handlingInternetConnection(
                        requireActivity(),
                        it,
                        onClickActionReplaceFragment!!
                    )
                } else {
                    if (homeAdapter.itemCount == 0) {
                        fragmentStreamingBinding.emptyData.visibility = View.VISIBLE
                        fragmentStreamingBinding.rvStreaming.visibility = View.GONE
                    }
                    stopHomeListShimmer()
                }
            }
        }
    }

    private fun initContinueWatchingObserver()
    {
        homeViewModel.getContinueWatchResponse().observe(viewLifecycleOwner){
            if (it!=null && it.errorResponse?.code() == 200)
            {
                // Page 1 is requested whether or not continue-watching has items.
                homeViewModel.hitLatestHomeDataApiRequest(1,true)
                // The buffer is cleared first so that at most one continue-watching tile is
                // queued.
                updatedData.clear()
                val continueWatchingData = it.data?.response?.flicksData
                if (continueWatchingData?.isNotEmpty()!!)
                {
                    extendedSuccessResponse(continueWatchingData, it)
                }
            }
            else if (it.status == Resource.ErrorStatus.LOADING)
            {
            }
            else
            {
                // On error, home data is still requested and the shimmer is stopped.
                homeViewModel.hitLatestHomeDataApiRequest(1,true)
                stopHomeListShimmer()
            }
        }
    }


    /**
     * Repurposes the first continue-watching item as a container tile. It gets TILE_TYPE_ZERO, a
     * blank pid, the response's paging fields and the full list as its data. Only this tile is
     * added to updatedData.
     */
    private fun extendedSuccessResponse(continueWatchingData: List<Data>, response: Resource<HomeResponse>) {
        continueWatchingData[0].type = HomeTileAdapter.TILE_TYPE_ZERO
        continueWatchingData[0].pid = ""
        continueWatchingData[0].totalPages = response.data!!.response.flicksTotalPages
        // nextPage is overwritten only when the response supplies one.
        if (response.data!!.response.flicksNextPage!=null) {
            continueWatchingData[0].nextPage = response.data!!.response.flicksNextPage
        }
        continueWatchingData[0].total = response.data!!.response.flicksTotal
        continueWatchingData[0].data = response.data!!.response.flicksData
        updatedData.add(continueWatchingData[0])
    }

    /**
     * Sets the shared adapter flag, then requests pageNumber with false, unlike the true used for
     * page 1.
     */
    override fun onPaginate() {
        if (pageNumber <= lastPageNumber) {
            HomeAdapter.isHomeLoadingRequired = true
            homeViewModel.hitLatestHomeDataApiRequest(pageNumber,false)
        }
    }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }

    /**
     * Forwards to the replace-fragment callback and does nothing when that callback is null.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    private fun startHomeListShimmer() {
            fragmentStreamingBinding.shimmered.startShimmer()
            fragmentStreamingBinding.shimmered.visibility = View.VISIBLE
            fragmentStreamingBinding.rvStreaming.visibility = View.GONE
    }

    private fun stopHomeListShimmer() {
            fragmentStreamingBinding.shimmered.stopShimmer()
            fragmentStreamingBinding.shimmered.visibility = View.GONE
            fragmentStreamingBinding.rvStreaming.visibility = View.VISIBLE
    }

    /**
     * Only the search card in the empty panel is handled, and it opens SearchFragment through the
     * same replace callback.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.search_tag) {
            onClickActionReplaceFragment?.onItemClicked(SearchFragment())
        }
    }
}
