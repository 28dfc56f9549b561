/*
 * Shows a paginated "see all" list for one `Data` item in a RecyclerView, choosing the layout from
 * the item's tile type and loading pages from one of two endpoints. `onFragmentCreated` shows the
 * shimmer, builds the adapter and layout manager for the tile type, hides the shimmer, then sends
 * the first request. `onPaginate` asks for later pages. Both route through
 * `hitStudioSeeALlShocialHolderPaginationApiRequest`, whose callback passes the body to `apiCall`
 * or `apiCallForFollowingSection`; those advance the page state and hand items to
 * `viewAllAdapter.updateValue`. `newInstance` must set `data` before the fragment is created, or
 * nothing loads.
 */
package com.dallatia.common.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentViewAllShocialBinding
import com.dallatia.home.adapter.HomeTileAdapter
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.customview.GridLayoutItemDecorator
import java.util.Locale
import retrofit2.Callback
import retrofit2.Response

class ViewAllPagerFragment : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem {
    private lateinit var viewAllPagerBinding: FragmentViewAllShocialBinding
    private lateinit var viewAllAdapter: ViewAllAdapter
    /**
     * Set only by `newInstance`. While null, `onFragmentCreated` and `onPaginate` do nothing
     * beyond starting the shimmer.
     */
    private var data: Data? = null

    /**
     * Starts at 1 and goes up after each successful response. For `apiType` other than 1 it is the
     * next page sent to `getHomePageAllItemApi` and checked against `totalPages`.
     */
    private var pageNumber = 1
    /**
     * Sent only with the first `apiType` 1 request and never reassigned here, so that request
     * always carries its initial value.
     */
    private var pageNumberForShocialData: String? = ""
    /**
     * Cursor copied from the response's `next`/`nextPage` field and sent by `onPaginate` for
     * `apiType` 1. When a response lacks it, the previous value stays.
     */
    private var nextPageNumber: String = ""
    /**
     * Passed into `ViewAllAdapter` by `initAdapter`, so each branch below sets it before building
     * the adapter.
     */
    private var cardType = 0
    /**
     * Copied from `data` in `onFragmentCreated`. The response callback reads this field to pick
     * its parser, while `onPaginate` reads `data.apiType` directly.
     */
    private var apiType = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        viewAllPagerBinding = FragmentViewAllShocialBinding.inflate(inflater, container, false)
        return viewAllPagerBinding.root
    }

    override fun onFragmentCreated(): Boolean {
        startInitialViewPagerShimmer()
        data?.let {
            Log.e("CARD_TYPE2", it.type.toString())
            // `TILE_TYPE_TWO` gets a vertical list. `THREE` gets a grid with spacing 15, `FOUR`
            // and `SIX` a grid with spacing 20, and any other type is treated as `TILE_TYPE_ONE`
            // with spacing 25.
            when (it.type) {
                HomeTileAdapter.TILE_TYPE_TWO -> {
                    cardType = HomeTileAdapter.TILE_TYPE_TWO
                    initAdapter()
                    viewAllPagerBinding.rvGridView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    viewAllPagerBinding.rvGridView.adapter = viewAllAdapter
                    // The shimmer is hidden as soon as the adapter is attached, before any data
                    // has arrived.
                    stopInitialViewPagerShimmer()
                }
                HomeTileAdapter.TILE_TYPE_THREE -> {
                    cardType = HomeTileAdapter.TILE_TYPE_THREE
                    initGridViewAudio()
                    stopInitialViewPagerShimmer()
                }
                HomeTileAdapter.TILE_TYPE_FOUR -> {
                    cardType = HomeTileAdapter.TILE_TYPE_FOUR
                    initGridViewTwo()
                    stopInitialViewPagerShimmer()
                }
                HomeTileAdapter.TILE_TYPE_SIX -> {
                    cardType = HomeTileAdapter.TILE_TYPE_SIX
                    initGridViewTwo()
                    stopInitialViewPagerShimmer()
                }
                else -> {
                    cardType = HomeTileAdapter.TILE_TYPE_ONE
                    initGridViewOne()
                    stopInitialViewPagerShimmer()
                }
            }
            apiType = it.apiType

            // `apiType` 1 asks for 24 items keyed by the title, e.g. "Following Studios" becomes
            // "following_studios", and "My List" is first replaced so it becomes "my_watch_list".
            // Other types request page 1 with 50 items by `pid`.
            if (apiType == 1) {
                var title = it.title
                if (it.title.equals("My List")) {
                    title = "my_watch_list"
                }
                hitStudioSeeALlShocialHolderPaginationApiRequest(AppController.restClient?.calneNexServices?.shocialPaginationTypeTwo(
                    getPaginationItemKey(title), pageNumberForShocialData, 24))

            } else {
                hitStudioSeeALlShocialHolderPaginationApiRequest(AppController.restClient?.calneNexServices?.getHomePageAllItemApi(it.pid, 1, 50))
            }
        }

        return true
    }

    companion object {
        /**
         * Stores `data` on the new instance. It is not put in the arguments bundle.
         */
        fun newInstance(data: Data): ViewAllPagerFragment {
            val fragment = ViewAllPagerFragment()
            Log.e("selectedTab", "companion:" + data.title)
            fragment.data = data
            return fragment
        }
    }

    /**
     * Uses 4 columns on a tablet and 3 otherwise, with spacing 15. Each call adds another item
     * decoration to the RecyclerView.
     */
    private fun initGridViewAudio() {
        initAdapter()
        val currentContext = context
        if (currentContext != null && Utils().isTablet(currentContext)) {
            viewAllPagerBinding.rvGridView.layoutManager = GridLayoutManager(activity, 4)
            val gridLayoutItemDecorator = GridLayoutItemDecorator()
            gridLayoutItemDecorator.spacesItemDecoration(15, 4)
            viewAllPagerBinding.rvGridView.addItemDecoration(gridLayoutItemDecorator)
            viewAllPagerBinding.rvGridView.adapter = viewAllAdapter
        } else {
            viewAllPagerBinding.rvGridView.layoutManager = GridLayoutManager(activity, 3)
            val gridLayoutItemDecorator = GridLayoutItemDecorator()
            gridLayoutItemDecorator.spacesItemDecoration(15, 3)
            viewAllPagerBinding.rvGridView.addItemDecoration(gridLayoutItemDecorator)
            viewAllPagerBinding.rvGridView.adapter = viewAllAdapter
        }
    }

    /**
     * Same column rule as `initGridViewAudio`, but with spacing 25.
     */
    private fun initGridViewOne() {
        initAdapter()
        val currentContext = context
        if (currentContext != null && Utils().isTablet(currentContext)) {
            viewAllPagerBinding.rvGridView.layoutManager = GridLayoutManager(activity, 4)
            val gridLayoutItemDecorator = GridLayoutItemDecorator()
            gridLayoutItemDecorator.spacesItemDecoration(25, 4)
            viewAllPagerBinding.rvGridView.addItemDecoration(gridLayoutItemDecorator)
            viewAllPagerBinding.rvGridView.adapter = viewAllAdapter
        } else {
            viewAllPagerBinding.rvGridView.layoutManager = GridLayoutManager(activity, 3)
            val gridLayoutItemDecorator = GridLayoutItemDecorator()
            gridLayoutItemDecorator.spacesItemDecoration(25, 3)
            viewAllPagerBinding.rvGridView.addItemDecoration(gridLayoutItemDecorator)
            viewAllPagerBinding.rvGridView.adapter = viewAllAdapter
        }
    }

    /**
     * Same column rule with spacing 20. This one builds the GridLayoutManager from `context`
     * instead of `activity`.
     */
    private fun initGridViewTwo() {
        initAdapter()
        val currentContext = context
        if (currentContext != null && Utils().isTablet(currentContext)) {
            viewAllPagerBinding.rvGridView.layoutManager = GridLayoutManager(context, 4)
            val gridLayoutItemDecorator = GridLayoutItemDecorator()
            gridLayoutItemDecorator.spacesItemDecoration(20, 4)
            viewAllPagerBinding.rvGridView.addItemDecoration(gridLayoutItemDecorator)
            viewAllPagerBinding.rvGridView.adapter = viewAllAdapter
        } else {
            viewAllPagerBinding.rvGridView.layoutManager = GridLayoutManager(context, 3)
            val gridLayoutItemDecorator = GridLayoutItemDecorator()
            gridLayoutItemDecorator.spacesItemDecoration(20, 3)
            viewAllPagerBinding.rvGridView.addItemDecoration(gridLayoutItemDecorator)
            viewAllPagerBinding.rvGridView.adapter = viewAllAdapter
        }
    }

    /**
     * Rebuilds the adapter with an empty list and passes this fragment as two of the arguments.
     * Throws if `getOnAudioPlayerClickedListener()` returns null.
     */
    private fun initAdapter() {
        Log.e("CARD_TYPE", cardType.toString())
        viewAllAdapter = ViewAllAdapter(context,
            arrayListOf(),
            this,
            getOnAudioPlayerClickedListener()!!,
            this,
            cardType,
            3,
            mActivity?.supportFragmentManager)
    }

    /**
     * For `apiType` 1 it always requests the page named by `nextPageNumber`, with no end check
     * here. Otherwise it requests only while `pageNumber <= totalPages`, and nothing happens when
     * `totalPages` is null. Example: with `totalPages` 3, the first response makes `pageNumber` 2,
     * then pages 2 and 3 load, and after page 3 it is 4, so requests stop.
     */
    override fun onPaginate() {
        data?.let {
            if (it.apiType == 1) {
                // Sets the adapter's shared loading flag before the request. Neither this method
                // nor the callbacks clear it.
                ViewAllAdapter.setSeeAllLoading(true)
                hitStudioSeeALlShocialHolderPaginationApiRequest(AppController.restClient?.calneNexServices?.shocialPaginationTypeTwo(
                    getPaginationItemKey(if (it.title.equals("My List")) "my_watch_list" else it.title), nextPageNumber, 24))
            } else {
                it.totalPages?.let { tp ->
                    if(pageNumber <= tp) {
                        ViewAllAdapter.setSeeAllLoading(true)
                        hitStudioSeeALlShocialHolderPaginationApiRequest(AppController.restClient?.calneNexServices?.getHomePageAllItemApi(it.pid, pageNumber, 50))
                    }

                }
            }
        }
    }

    /**
     * Forwards to the replace-fragment listener when one is present, and otherwise drops the
     * click.
     */
    override fun onItemClicked(fragment: Fragment) {
        getOnClickActionReplaceFragment()?.onItemClicked(fragment)
    }

    /**
     * Uses the interface's default implementation.
     */
    override fun onItemPayment(fragment: Fragment) {
        super<OnClickActionAdapterItem>.onItemPayment(fragment)
    }

    /**
     * Runs the call asynchronously. Only successful responses are handled, and `body()!!` throws
     * if a successful response has no body. A null `apiCall`, from a missing client or service,
     * sends nothing.
     */
    private fun hitStudioSeeALlShocialHolderPaginationApiRequest(apiCall: retrofit2.Call<DetailsResponse>?) {

        apiCall?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                    call: retrofit2.Call<DetailsResponse>,
                    response: Response<DetailsResponse>,
            ) {
                if (response.isSuccessful) {
                    if (apiType == 1) {
                        apiCallForFollowingSection(response.body()!!.response)
                    } else {
                        apiCall(response.body()!!.response)
                    }
                }
            }

            // Failures are only logged, so page state is not advanced.
            override fun onFailure(call: retrofit2.Call<DetailsResponse>, t: Throwable) {
                Logger().logInfo("shocialHolderTag", "API ERROR RESPONSE")
            }
        })
    }

    /**
     * Increments the page before updating, so the next `onPaginate` asks for the following page.
     */
    private fun apiCall(apiData: com.dallatia.shodetailpage.model.Response) {
        pageNumber++
        viewAllAdapter.updateValue(apiData.category.categoryData, apiData.total)
    }

    private fun apiCallForFollowingSection(apiData: com.dallatia.shodetailpage.model.Response) {
        // Picks the response section by the item's title. Any other title, "My List" included,
        // reads `myWatchList`. A null section changes nothing, not even `pageNumber`. A null
        // `total` still advances the page but skips the adapter update.
        when (data?.title) {
            "Following Studios" -> {
                if (apiData.followingStudios != null){
                    apiData.followingStudios.next?.let {
                        nextPageNumber = it
                    }
                    pageNumber++
                    apiData.followingStudios.total?.let {
                        viewAllAdapter.updateValue(apiData.followingStudios.data, it.toInt())
                    }
                }
            }

            "My Promos" -> {
                if (apiData.myGudPromos != null){
                    apiData.myGudPromos.nextPage?.let {
                        nextPageNumber = it
                    }
                    pageNumber++
                    apiData.myGudPromos.total?.let {
                        viewAllAdapter.updateValue(apiData.myGudPromos.data, it.toInt())
                    }
                }
            }

            "My Favourite Audios" -> {
                if (apiData.myFavouriteAudios != null){
                    apiData.myFavouriteAudios.nextPage?.let {
                        nextPageNumber = it
                    }
                    pageNumber++
                    apiData.myFavouriteAudios.total?.let {
                        viewAllAdapter.updateValue(apiData.myFavouriteAudios.data, it.toInt())
                    }
                }
            }

            else -> {
                if (apiData.myWatchList != null){
                    apiData.myWatchList.nextPage?.let {
                        nextPageNumber = it
                    }
                    pageNumber++
                    apiData.myWatchList.total?.let {
                        viewAllAdapter.updateValue(
                                apiData.myWatchList.data, it.toInt()
                        )
                    }
                }

            }
        }

    }

    /**
     * Example: "My Favourite Audios" becomes "my_favourite_audios". Only spaces are replaced.
     */
    private fun getPaginationItemKey(title: String): String {
        return title.replace(" ", "_").lowercase(Locale.ROOT)
    }

    /**
     * Hides the list while the shimmer runs. `stopInitialViewPagerShimmer` reverses both
     * visibilities.
     */
    private fun startInitialViewPagerShimmer() {
        viewAllPagerBinding.seeAllShimmer.startShimmer()
        viewAllPagerBinding.seeAllShimmer.visibility = View.VISIBLE
        viewAllPagerBinding.rvGridView.visibility = View.GONE
    }

    private fun stopInitialViewPagerShimmer() {
        viewAllPagerBinding.seeAllShimmer.stopShimmer()
        viewAllPagerBinding.seeAllShimmer.visibility = View.GONE
        viewAllPagerBinding.rvGridView.visibility = View.VISIBLE
    }
}
