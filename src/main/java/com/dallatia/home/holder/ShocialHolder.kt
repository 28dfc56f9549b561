/*
 * Binds one horizontal row of the home screen from a Data entry: bind sets the row title by tile
 * type and gives the row a new HomeTileAdapter seeded with the first page. It also wires the
 * header so a tap opens the matching see-all fragment through OnClickActionAdapterItem. The holder
 * passes itself to that adapter, and onPaginate picks one of four request paths by type and
 * apiType. Each Retrofit callback clears the shared HomeTileAdapter.loadingRequired flag, then
 * appends a page only if the holder still shows the adapter that sent the request. Paging state
 * sits in fields that bind sets or resets, so bind must run before any click or pagination.
 */
package com.dallatia.home.holder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.bulkpurchase.view.BulkPurchaseSeeAllFragment
import com.dallatia.common.view.HomeSeeAllBaseViewFragment
import com.dallatia.home.adapter.HomeTileAdapter
import com.dallatia.home.adapter.ShocialAdapter
import com.dallatia.home.model.HomeResponse
import com.dallatia.home.view.ContinueWatchingSeeAllFragment
import com.dallatia.home.view.PrivateScreeningSeeAllFragment
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnDeleteContinueWatching
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.shodetailpage.model.DetailsResponse

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Covers the deprecated ViewHolder position and adapterPosition properties read in onCLick and
 * deleteContinueWatching.
 */
@Suppress("DEPRECATION")
class ShocialHolder(
    itemView: View,
    onAudioPlayerClicked: OnAudioPlayerClicked?

) : RecyclerView.ViewHolder(itemView), OnScrollPagination, OnDeleteContinueWatching {

    private var shocialHolderTag = ShocialHolder::class.simpleName
    private var mContext: Context? = null
    private var homeTileAdapter: HomeTileAdapter? = null
    private var tvTitle: TextView? = null
    private var lyTitle: RelativeLayout? = null
    private var listItems: RecyclerView? = null
    private var mEmptyView: TextView? = null
    private var parent: ConstraintLayout? = null
    /**
     * Besides the header text, the title picks the response section in
     * hitShocialFollowingTileApiRequest and forms the pagination key for apiType 1 rows.
     */
    private var mTitle = ""
    private var mId = ""
    /**
     * A value of 1 makes updateData and onPaginate page the row with the string cursor
     * pageNumberForShocialData rather than with numbered pages.
     */
    private var apiType: Int = 0
    private var type: Int = 0
    /**
     * Kept so deleteContinueWatching can tell the outer adapter which row to drop.
     */
    private var refreshShocialAdapter: ShocialAdapter? = null

    /************** Pagination Variables ************/
    private var pageNumber = 1
    /**
     * String cursor for apiType 1 rows. It is copied from the row's nextPage in updateData and
     * handed to every HomeTileAdapter.updateData call. bind does not reset it.
     */
    private var pageNumberForShocialData: String? = ""
    /**
     * Upper bound for numbered paging in onPaginate. When null, no numbered request is made.
     */
    private var lastPageNumber: Int? = 0
    private var totalItems: Int? = 0
    /**
     * Cursor for the continue-watching and private-screening rows. It starts from the row's
     * nextPage and is replaced from each successful response.
     */
    private var nextPageNumber = ""

    /***************** Audio Interface *******/
    private var onAudioPlayerClicked: OnAudioPlayerClicked? = null

    init {
        tvTitle = itemView.findViewById(R.id.tv_title)
        lyTitle = itemView.findViewById(R.id.title_header)
        listItems = itemView.findViewById(R.id.rv_genre_section)
        mEmptyView = itemView.findViewById(R.id.empty_view)
        parent = itemView.findViewById(R.id.parent)
        this.onAudioPlayerClicked = onAudioPlayerClicked

    }

    fun bind(
        context: Context?,
        data: ArrayList<Data>,
        shocialData: ArrayList<Data>,
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        socialAdapter: ShocialAdapter,
        position: Int,
        supportFragmentManager: FragmentManager?
    ) {
        mContext = context
        type = data[position].type
        Logger().logInfo("TILE_TYPE:::" + type)
        mTitle = data[position].title
        Logger().logInfo("TILE_TITLE:::" + mTitle)
        mId = data[position].pid
        Logger().logInfo("TILE_ID:::" + data[position].categoryId)
        apiType = data[position].apiType
        // A recycled holder may still carry the page count of the row it showed before, so
        // numbered paging starts over here.
        pageNumber = 1
        // Continue-watching and private-screening rows take a fixed localized title and seed their
        // own cursor. All other rows show the server title.
        if (type == HomeTileAdapter.TILE_TYPE_ZERO) {
            nextPageNumber = data[position].nextPage
            tvTitle?.text = context?.getString(R.string.continue_watching)
        } else if (type == HomeTileAdapter.TILE_TYPE_PRIVATE) {
            nextPageNumber = data[position].nextPage
            tvTitle?.text = context?.getString(R.string.special_screening)
        } else if (type == HomeTileAdapter.TILE_TYPE_FIVE) {
            // This row shows no title, and tapping its header opens the bulk purchase screen.
            tvTitle?.text = ""
        } else {
            tvTitle?.text = mTitle
        }
        listItems?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Keeps up to 150 off-screen tiles of this row ready without rebinding them.
        this.listItems?.setItemViewCacheSize(150)

        // A new adapter on each bind means callbacks still pending from an earlier bind fail their
        // requestAdapter check and are ignored.
        homeTileAdapter = HomeTileAdapter(
            context,
            ArrayList(),
            this,
            onAudioPlayerClicked,
            onClickActionAdapterItem,
            this, "", 3, supportFragmentManager
        )
        refreshShocialAdapter = socialAdapter
        if (data[position].data.isEmpty()) {
            // Launching on the main dispatcher defers the removal until after this bind returns.
            // That way the outer adapter is not changed while it is still binding this row.
            GlobalScope.launch(Dispatchers.Main) {
                socialAdapter.removeEmptyView(position)
            }
        } else {
            // Runs before the adapter update so that pageNumberForShocialData already holds this
            // row's cursor. It also advances pageNumber from 1 to 2, ready for the first
            // pagination request.
            updateData(data[position].data, data[position])
            homeTileAdapter?.updateData(
                data[position].data,
                data[position].total,
                data[position].currentPage,
                data[position].totalPages,
                pageNumberForShocialData
            )

        }

        listItems?.adapter = homeTileAdapter


        // Both the header layout and the title text open the same see-all screen.
        lyTitle?.setOnClickListener {
            onCLick(
                context,
                onClickActionAdapterItem,
                data,
                shocialData
            )
        }
        tvTitle?.setOnClickListener {
            onCLick(
                context,
                onClickActionAdapterItem,
                data,
                shocialData
            )
        }
    }

    /**
     * Chooses the see-all fragment by the type stored in bind and hands it to the click listener.
     */
    fun onCLick(
        context: Context?,
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        data: ArrayList<Data>,
        shocialData: ArrayList<Data>
    ) {
        if (type == HomeTileAdapter.TILE_TYPE_ZERO) {
            val intent: Intent = Intent().putExtra(
                Constants.INTENT_KEY_TITLE,
                context?.getString(R.string.continue_watching)
            )
            onClickActionAdapterItem?.onItemClicked(
                ContinueWatchingSeeAllFragment.newInstance(
                    context?.getString(R.string.continue_watching)!!
                )
            )
        } else if (type == HomeTileAdapter.TILE_TYPE_PRIVATE) {
            val intent: Intent = Intent().putExtra(
                Constants.INTENT_KEY_TITLE,
                context?.getString(R.string.special_screening)
            )
            onClickActionAdapterItem?.onItemClicked(
                context?.getString(R.string.special_screening)
                    ?.let { PrivateScreeningSeeAllFragment.newInstance(it) }!!
            )
        } else if (type == HomeTileAdapter.TILE_TYPE_FIVE) {
            onClickActionAdapterItem?.onItemClicked(
                bulkInstance()
            )
        } else {
            // In this method, position is the ViewHolder's own position in the outer list. The
            // last logged number is that position minus the count of rows in data that are not in
            // shocialData.
            Log.e(
                "Postion_selected",
                position.toString() + " " + data.size + " " + shocialData.size + " " + (position - (data.size - shocialData.size)) + " " + data[position].title
            )
            // The shared see-all list is cleared and refilled with shocialData before the fragment
            // is created.
            Utils().removeSeeAllListItems()
            Utils().addSeeAllListItems(shocialData)
            // The fragment gets this row's index within shocialData. indexOf gives -1 if the row's
            // Data is not in that list.
            onClickActionAdapterItem?.onItemClicked(
                HomeSeeAllBaseViewFragment.newInstance(
                    shocialData.indexOf(data[position]),
                    1
                )
            )
        }
    }

    /**
     * Builds the bulk purchase screen with a fixed title and the mId stored by the last bind.
     */
    fun bulkInstance(): Fragment {
        var bulkPurchaseSeeAll = BulkPurchaseSeeAllFragment()
        val args = Bundle()
        args.putString("bulk_title", "Bulk Purchase")
        args.putString("bulk_ID", mId)
        args.putInt("bulk_Home", 1)
        bulkPurchaseSeeAll.arguments = args
        return bulkPurchaseSeeAll
    }

    /**
     * Update the dataset
     */
    private fun updateData(data: List<Data>, coverData: Data) {
        // For cursor rows, every tile takes the row's type and the row's nextPage becomes the new
        // cursor. For example, a first page with totalPages 3 leaves lastPageNumber 3 and
        // pageNumber 2.
        if (apiType == 1) {
            for (i in 0 until data.size) {
                data[i].type = coverData.type
            }
            pageNumberForShocialData = coverData.nextPage
        }
        lastPageNumber = coverData.totalPages
        pageNumber++
        lastPageNumber = coverData.totalPages
        totalItems = coverData.total
    }

    /**
     * The type checks come before the apiType check. A continue-watching or private-screening row
     * therefore always uses its own cursor request, whatever its apiType.
     */
    override fun onPaginate() {
        if (type == HomeTileAdapter.TILE_TYPE_ZERO) {
            HomeTileAdapter.loadingRequired = true
            hitContinueWatchApiRequest()
        } else if (type == HomeTileAdapter.TILE_TYPE_PRIVATE) {
            HomeTileAdapter.loadingRequired = true
            hitPrivateScreenApiRequest()
        } else if (apiType == 1) {
            // The section key comes from the title, and the request always asks for 4 items.
            hitShocialFollowingTileApiRequest(
                AppController.getRestClient()?.getCalneNexServices()
                    ?.shocialPaginationTypeTwo(getPaginationItemKey(mTitle), pageNumberForShocialData, 4)
            )
        } else {
            if (lastPageNumber != null) {
                // With lastPageNumber 3, pages 2 and 3 are requested. After that, pageNumber is 4
                // and nothing more is sent.
                if (pageNumber <= lastPageNumber!!) {
                    HomeTileAdapter.loadingRequired = true
                    hitShocialHolderPaginationApiRequest(
                        AppController.getRestClient()?.getCalneNexServices()
                            ?.getHomePageCurrentItemApi(mId, pageNumber, 50)
                    )
                }
            }
        }
    }

    /**
     * Loads the next private-screening page using the nextPageNumber cursor.
     */
    private fun hitPrivateScreenApiRequest() {

        val apiCall =
            AppController.getRestClient()?.getCalneNexServices()?.getPrivateScreening("", nextPageNumber)
        val requestAdapter = homeTileAdapter
        apiCall?.enqueue(object : Callback<HomeResponse> {
            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                HomeTileAdapter.loadingRequired = false
            }

            override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {

                if (response.isSuccessful) {

                    Logger().logInfo("testing_loading")

                    try {
                        HomeTileAdapter.loadingRequired = false
                        // The holder was rebound to another row after this request was sent, so
                        // the page is dropped.
                        if (requestAdapter !== homeTileAdapter) return
                        val privateScreeningApi = response.body()!!.response.flicksData
                        privateScreeningSuccessResponse(privateScreeningApi, response)
                    } catch (e: Exception) {
                    }
                } else {
                    HomeTileAdapter.loadingRequired = false
                    Logger().logInfo(shocialHolderTag, "API ERROR RESPONSE")
                }
            }
        })

    }

    /**
     * Marks each returned item as a private-screening tile with the response's totals and cursor,
     * then appends the batch. Any exception here skips the append and the cursor update.
     */
    private fun privateScreeningSuccessResponse(
        privateScreeningApi: List<Data>,
        response: Response<HomeResponse>
    ) {
        try {
            for (i in 0 until privateScreeningApi.size) {
                privateScreeningApi[i].title =
                    mContext?.getString(R.string.special_screening)!!
                privateScreeningApi[i].type = HomeTileAdapter.TILE_TYPE_PRIVATE
                privateScreeningApi[i].apiType = 1
                privateScreeningApi[i].totalPages = response.body()!!.response.flicksTotalPages
                if (response.body()?.response?.next != null) {
                    privateScreeningApi[i].nextPage = response.body()!!.response.next.toString()
                }
                privateScreeningApi[i].total = response.body()!!.response.flicksTotal
            }

            // The totals passed here are the holder's own, from the last updateData call, not the
            // ones just read from the response.
            homeTileAdapter?.updateData(
                privateScreeningApi,
                totalItems,
                pageNumber,
                lastPageNumber,
                pageNumberForShocialData
            )
            pageNumber++
            nextPageNumber = response.body()!!.response.next.toString()
        } catch (e: Exception) {
        }
    }

    /**
     * Appends the next numbered page of a regular row of 50 items.
     */
    private fun hitShocialHolderPaginationApiRequest(apiCall: Call<DetailsResponse>?) {
        val requestAdapter = homeTileAdapter
        apiCall?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                HomeTileAdapter.loadingRequired = false
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    Logger().logInfo("testing_loading")
                    HomeTileAdapter.loadingRequired = false
                    if (requestAdapter !== homeTileAdapter) return
                    val data: List<Data> =
                        response.body()!!.response.category.categoryData
                    homeTileAdapter?.updateData(
                        data,
                        totalItems,
                        pageNumber,
                        lastPageNumber,
                        pageNumberForShocialData
                    )
                    // pageNumber only advances on success. After a failure, the next scroll asks
                    // for the same page again.
                    pageNumber++
                } else {
                    HomeTileAdapter.loadingRequired = false
                    // Redraws the row once the request fails, after loadingRequired has been
                    // cleared.
                    homeTileAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Appends the next cursor page of a user section. The section is chosen by comparing the row
     * title with localized strings.
     */
    private fun hitShocialFollowingTileApiRequest(apiCall: Call<DetailsResponse>?) {
        val requestAdapter = homeTileAdapter
        apiCall?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                HomeTileAdapter.loadingRequired = false
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                try {
                    if (response.isSuccessful) {

                        Logger().logInfo("testing_loading")
                        HomeTileAdapter.loadingRequired = false
                        if (requestAdapter !== homeTileAdapter) return
                        val data: List<Data>
                        val apiResponse = response.body()!!.response
                        // Only the following-studios section reads its current page. The other
                        // sections report page 0 to the adapter.
                        var currentPageCount: Int = 0
                        var currentItemsCount: Int? = null
                        var lastPageCount: Int? = null
                        // The match is exact text equality, so a title that differs from the
                        // resource string falls through to the watch-list branch.
                        if (mTitle == mContext?.getString(R.string.following_stuios)) {
                            currentPageCount = apiResponse.followingStudios.currentPage
                            currentItemsCount = apiResponse.followingStudios.total
                            lastPageCount = apiResponse.followingStudios.totalPages
                            apiResponse.followingStudios.type = HomeTileAdapter.TILE_TYPE_FOUR
                            // updateData stamps the tiles and moves pageNumberForShocialData
                            // forward before the adapter receives that cursor below.
                            updateData(
                                apiResponse.followingStudios.data,
                                apiResponse.followingStudios
                            )
                            data = apiResponse.followingStudios.data
                        } else if (mTitle == mContext?.getString(R.string.my_favourite_audios)) {
                            currentItemsCount = apiResponse.myFavouriteAudios.total
                            lastPageCount = apiResponse.myFavouriteAudios.totalPages
                            apiResponse.myFavouriteAudios.type = HomeTileAdapter.TILE_TYPE_THREE
                            updateData(
                                apiResponse.myFavouriteAudios.data,
                                apiResponse.myFavouriteAudios
                            )
                            data = apiResponse.myFavouriteAudios.data
                        } else if (mTitle == mContext?.getString(R.string.my_gud_promos)) {
                            currentItemsCount = apiResponse.myGudPromos.total
                            lastPageCount = apiResponse.myGudPromos.totalPages
                            apiResponse.myGudPromos.type = HomeTileAdapter.TILE_TYPE_TWO
                            updateData(
                                apiResponse.myGudPromos.data,
                                apiResponse.myGudPromos
                            )
                            data = apiResponse.myGudPromos.data
                        } else {
                            currentItemsCount = apiResponse.myWatchList.total
                            lastPageCount = apiResponse.myWatchList.totalPages
                            apiResponse.myWatchList.type = HomeTileAdapter.TILE_TYPE_ONE
                            updateData(
                                apiResponse.myWatchList.data,
                                apiResponse.myWatchList
                            )
                            data = apiResponse.myWatchList.data
                        }
                        homeTileAdapter?.updateData(
                            data,
                            currentItemsCount,
                            currentPageCount,
                            lastPageCount,
                            pageNumberForShocialData
                        )

                    } else {
                        HomeTileAdapter.loadingRequired = false
                    }
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Loads the next continue-watching page using the nextPageNumber cursor.
     */
    private fun hitContinueWatchApiRequest() {
        val apiCall = AppController.getRestClient()?.getCalneNexServices()?.getWatchHistory(nextPageNumber)
        val requestAdapter = homeTileAdapter
        apiCall?.enqueue(object : Callback<HomeResponse> {
            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                HomeTileAdapter.loadingRequired = false
                Logger().logInfo(shocialHolderTag, "XAPI ERROR RESPONSE")
            }

            override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
                if (response.isSuccessful) {
                    HomeTileAdapter.loadingRequired = false
                    if (requestAdapter !== homeTileAdapter) return
                    val flicksData = response.body()!!.response.flicksData
                    // This row passes 0 as its page number. Its position in the list is tracked
                    // only by the cursor.
                    homeTileAdapter?.updateData(
                        flicksData,
                        response.body()!!.response.flicksTotal,
                        0,
                        response.body()!!.response.flicksTotalPages,
                        pageNumberForShocialData
                    )
                    // The next request will continue from the cursor this response returns.
                    nextPageNumber = response.body()!!.response.flicksNextPage
                } else {
                    HomeTileAdapter.loadingRequired = false
                    Logger().logInfo(shocialHolderTag, "XAPI ERROR RESPONSE")
                }
            }
        })
    }

    /**
     * Turns a title such as "My Watch List" into the key "my_watch_list". The root locale keeps
     * the lowercase result the same on every device language.
     */
    private fun getPaginationItemKey(title: String): String {
        return title.replace(" ", "_").lowercase(Locale.ROOT)
    }

    /**
     * Asks the outer adapter to handle an emptied continue-watching row at this holder's current
     * position.
     */
    override fun deleteContinueWatching() {
        refreshShocialAdapter?.onDeleteEmptyContinueWatching(adapterPosition)

    }


    /**
     * Clears the title's compound drawables and stops it from taking clicks. The next bind calls
     * setOnClickListener again, which makes it clickable once more.
     */
    override fun updatePagination() {
        tvTitle?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        tvTitle?.isClickable = false
    }

}
