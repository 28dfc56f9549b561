/*
 * Shows one home tile's items as a paged list in a RecyclerView, with a list or two-column grid
 * chosen from the tile's type. newInstance stores the tile's Data. onFragmentCreated picks the
 * layout, builds the adapter and requests page 1, and onPaginate requests later pages while
 * pageNumber is within totalPages. Each successful response advances pageNumber and adds its
 * category data to the adapter, clearing the adapter first when the response is for page 1. The
 * adapter, pageNumber and data are shared by these calls, so the adapter must exist before any
 * response arrives.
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
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.databinding.FragmentViewAllShocialBinding
import com.dallatia.home.adapter.HomeTileAdapter
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.customview.GridLayoutItemDecorator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeViewAllPageFragment : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem {

    /**
     * Passed into the adapter when it is built, so every branch of onFragmentCreated sets it
     * before initHomeAdapter runs.
     */
    private var cardType = 0

    private lateinit var homeViewAllAdapter: ViewAllAdapter

    /**
     * The next page to request. It starts at 1, is reset to 1 in onFragmentCreated and grows only
     * on a successful response, so after page 1 loads it is 2 and onPaginate asks for page 2.
     */
    private var pageNumber: Int = 1
    private var data: Data? = null

    private lateinit var homeViewAllPageFragment: FragmentViewAllShocialBinding

    companion object {
        fun newInstance(data: Data): HomeViewAllPageFragment {
            val fragment = HomeViewAllPageFragment()
            // If data stays null, onFragmentCreated takes the else branch for its layout and sends
            // no request.
            fragment.data = data
            return fragment
        }
    }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept because onFragmentCreated and the grid setup methods reach
        // rvGridView through it.
        homeViewAllPageFragment = FragmentViewAllShocialBinding.inflate(inflater, container, false)
        return homeViewAllPageFragment.root
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Detaching and then attaching destroys and rebuilds the view, so onCreateView runs again
        // with the current theme.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    override fun onFragmentCreated(): Boolean {

        // TILE_TYPE_TWO gets a single-column vertical list. ONE and THREE get a two-column grid
        // with spacing 15, and FOUR and SIX one with spacing 25. Any other type, including null
        // data, is handled as ONE.
        when (data?.type) {

            HomeTileAdapter.TILE_TYPE_TWO -> {
                cardType = HomeTileAdapter.TILE_TYPE_TWO

                initHomeAdapter()
                homeViewAllPageFragment.rvGridView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                homeViewAllPageFragment.rvGridView.adapter = homeViewAllAdapter
            }

            HomeTileAdapter.TILE_TYPE_ONE -> {
                setCardTypeOne()
            }
            HomeTileAdapter.TILE_TYPE_THREE -> {
                cardType = HomeTileAdapter.TILE_TYPE_THREE
                initGridViewOne()
            }
            HomeTileAdapter.TILE_TYPE_FOUR -> {
                cardType = HomeTileAdapter.TILE_TYPE_FOUR
                initGridViewTwo()
            }
            HomeTileAdapter.TILE_TYPE_SIX -> {
                cardType = HomeTileAdapter.TILE_TYPE_SIX
                initGridViewTwo()
            }
            else -> {
                setCardTypeOne()
            }
        }

        // With pageNumber back at 1, the first response clears the adapter before its items go in.
        pageNumber = 1

        data?.let {
            // If the rest client or service is null the call is null, and the request method then
            // does nothing.
            val apiSearchCall = AppController.getRestClient()?.calneNexServices?.getGenreTabCurrentItemApi(it.pid, 1)
            Log.e("apiGenreCall", apiSearchCall.toString())

            hitShocialHolderPaginationApiRequest(apiSearchCall)
        }
        return true
    }


    private fun setCardTypeOne() {
        cardType = HomeTileAdapter.TILE_TYPE_ONE
        initGridViewOne()

    }

    private fun initGridViewOne() {
        initHomeAdapter()

        homeViewAllPageFragment.rvGridView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The grid manager is assigned last, so it is the one used and items lay out in two
        // columns.
        homeViewAllPageFragment.rvGridView.layoutManager = GridLayoutManager(activity, 2)

        val gridLayoutItemDecorator = GridLayoutItemDecorator()
        gridLayoutItemDecorator.spacesItemDecoration(15, 2)
        homeViewAllPageFragment.rvGridView.addItemDecoration(gridLayoutItemDecorator)
        homeViewAllPageFragment.rvGridView.adapter = homeViewAllAdapter
    }


    private fun initGridViewTwo() {
        initHomeAdapter()

        homeViewAllPageFragment.rvGridView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        homeViewAllPageFragment.rvGridView.layoutManager = GridLayoutManager(context, 2)

        val gridLayoutItemDecorator = GridLayoutItemDecorator()
        gridLayoutItemDecorator.spacesItemDecoration(25, 2)
        homeViewAllPageFragment.rvGridView.addItemDecoration(gridLayoutItemDecorator)
        homeViewAllPageFragment.rvGridView.adapter = homeViewAllAdapter


    }

    private fun initHomeAdapter() {

        Log.e("CARD_TYPE", cardType.toString())

        // The !! throws NullPointerException if onAudioPlayerClickedListener is unset. The list
        // starts empty, so items arrive only through updateValue.
        homeViewAllAdapter = ViewAllAdapter(context, ArrayList<Data>(), this@HomeViewAllPageFragment, onAudioPlayerClickedListener!!,
                this@HomeViewAllPageFragment, cardType, 2, mActivity?.supportFragmentManager)
    }


    //====================================================================================================
    //====================ONPAGINIZE   =======================================================================
    //====================================================================================================

    override fun onPaginate() {
        val mData = data
        // No request is made when totalPages is null. With totalPages 3, page 3 is requested while
        // pageNumber is 3; after it loads pageNumber is 4 and later calls do nothing.
        if (mData?.totalPages != null && mData.totalPages != null && pageNumber <= mData.totalPages!!) {
            val apiSearchCall = AppController.getRestClient()?.calneNexServices?.getGenreTabCurrentItemApi(mData.pid, pageNumber)
            Log.e("apiGenreCall", apiSearchCall.toString())

            hitShocialHolderPaginationApiRequest(apiSearchCall)
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        // Nothing happens when onClickActionReplaceFragment is null.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    private fun hitShocialHolderPaginationApiRequest(apiCall: Call<DetailsResponse>?) {

        apiCall?.enqueue(object : Callback<DetailsResponse> {

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    // A pageNumber still at 1 marks the first page, so old items are dropped
                    // before new ones are added.
                    if (pageNumber == 1) {
                        homeViewAllAdapter.clearAll()
                    }
                    // The counter advances before the body is read. The category!! throws if the
                    // body, its response or category is null.
                    pageNumber++
                    val category = response.body()?.response?.category!!
                    homeViewAllAdapter.updateValue(category.categoryData, response.body()?.response?.total)
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                // Failures are only logged and pageNumber is unchanged, so the next onPaginate
                // requests the same page again.
                Logger().logInfo("home_shocial_HolderTag", "API ERROR RESPONSE")
            }
        })
    }

}
