/*
 * Binds one horizontal row of the home or studio screen to a section's tiles and pages more tiles
 * into it as the user scrolls. bind copies the section's type, apiType and pid into fields, sets
 * the header title, and builds a fresh HomeTileAdapter seeded with the first page. The adapter
 * calls back through onPaginate, which chooses between a cursor-based watch-history request and a
 * numbered-page request. Every callback resets the loading flag that is shared through
 * HomeTileAdapter. A tap on the header opens a see-all fragment picked by the section type.
 */
package com.dallatia.home.holder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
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
import com.dallatia.home.model.HomeResponse
import com.dallatia.home.view.ContinueWatchingSeeAllFragment
import com.dallatia.home.view.PrivateScreeningSeeAllFragment
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnDeleteContinueWatching
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Category
import com.dallatia.model.Data
import com.dallatia.shodetailpage.model.DetailsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeHolder(
    itemView: View,
    private var onAudioPlayerClicked: OnAudioPlayerClicked?
) : RecyclerView.ViewHolder(itemView), OnScrollPagination, OnDeleteContinueWatching {
    private var TAG: String? = HomeHolder::class.simpleName

    /**
     * Next page number to request. bind resets it, updateData moves it past the page that came
     * with the section, and it advances only after a successful paged response.
     */
    private var pageNumber: Int = 1

    /**
     * Total page count from the section; paging stops once pageNumber goes past it. A null value
     * blocks numbered paging entirely.
     */
    private var lastPageNumber: Int? = 0

    /**
     * Section pid, set in updateData. It is handed to the adapter and the bulk fragment, and used
     * as the id in paging requests.
     */
    private var itemId: String = ""

    private var type: Int = 0

    private var apiType: Int = 0

    /**
     * A value of 1 routes paging to the home-page endpoint; any other value uses the genre/studio
     * endpoint.
     */
    private var requestPaginationFrom: Int = 1

    private var studioId: String = ""

    /**
     * Opaque cursor for watch-history paging. It is taken from the section at bind time and
     * replaced by flicksNextPage after each successful response.
     */
    private var nextPageNumber: String = ""
    private val handler = Handler()

    private var homeTileAdapter: HomeTileAdapter? = null

    private var mTitle: TextView? = itemView.findViewById(R.id.tv_title)
    private var lyTitle: RelativeLayout? = itemView.findViewById(R.id.title_header)
    private var listItems: RecyclerView? = itemView.findViewById(R.id.rv_genre_section)
    private var mEmptyView: TextView? = itemView.findViewById(R.id.empty_view)
    private var parent: ConstraintLayout? = itemView.findViewById(R.id.parent)

    /**
     * Stores the section's nextPage, but only when apiType is 1.
     */
    private var pageNumberForShocialData: String? = ""

    /**
     * Must be set before bind, because bind passes it to the layout manager and the adapter.
     */
    private var context: Context? = null

    fun setContext(mContext: Context?) {
        context = mContext
    }

    /**
     * The order matters: type and apiType must be set before typeValidations and updateData read
     * them. updateData must also run before the adapter is built, because it sets the itemId the
     * adapter receives. Rebinding replaces homeTileAdapter, which makes in-flight responses for
     * the old adapter stale.
     */
    fun bind(
        data: ArrayList<Data>,
        updateFrom: Int,
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        position: Int,
        checkPrivateScreenItem: Int,
        studioTitle: String?,
        titleData: ArrayList<Data>
    ) {
        requestPaginationFrom = updateFrom
        pageNumber = 1
        studioId = data[position].studioId
        type = data[position].type
        apiType = data[position].apiType
        typeValidations(data, position)

        listItems?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Keeps up to 50 off-screen tile views attached instead of recycling them.
        listItems?.setItemViewCacheSize(50)
        updateData(data[position].data, data[position])
        homeTileAdapter = HomeTileAdapter(
            context,
            ArrayList(),
            this@HomeHolder,
            onAudioPlayerClicked,
            onClickActionAdapterItem,
            this@HomeHolder,
            itemId,
            updateFrom,
            null
        ).apply {
            // Inside apply, this five-argument call goes to the adapter's updateData. The adapter
            // is built with an empty list and then filled with the section's first page and its
            // totals.
            updateData(data[position].data, data[position].total, data[position].currentPage, data[position].totalPages, "")

        }
        listItems?.adapter = homeTileAdapter
        // The header row and the title text both lead to the same navigation.
        lyTitle?.setOnClickListener {
            onCLick(onClickActionAdapterItem, data, checkPrivateScreenItem, studioTitle, titleData, updateFrom)
        }
        mTitle?.setOnClickListener {

            onCLick(onClickActionAdapterItem, data, checkPrivateScreenItem, studioTitle, titleData, updateFrom)

        }
    }

    /**
     * Picks the see-all destination from the type saved at bind time. Continue-watching, bulk and
     * private-screening sections get fixed fragments. Every other type opens the generic see-all
     * fragment, positioned at this section's index within titleData.
     */
    fun onCLick(
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        data: ArrayList<Data>,
        checkPrivateScreenItem: Int,
        studioTitle: String?,
        titleData: ArrayList<Data>,
        updateFrom: Int
    ) {
        when (type) {
            HomeTileAdapter.TILE_TYPE_ZERO -> {
                val intent = Intent()
                intent.putExtra(Constants.INTENT_KEY_TITLE, "Continue watching")
                onClickActionAdapterItem?.onItemClicked(ContinueWatchingSeeAllFragment.newInstance("Continue watching"))
            }
            HomeTileAdapter.TILE_TYPE_FIVE -> {
                onClickActionAdapterItem?.onItemClicked(bulkInstance())
            }
            HomeTileAdapter.TILE_TYPE_PRIVATE -> {
                val intent = Intent()
                intent.putExtra(Constants.INTENT_KEY_TITLE, "Special Screening")
                onClickActionAdapterItem?.onItemClicked(PrivateScreeningSeeAllFragment.newInstance("Special Screening"))
            }
            else -> {
                @Suppress("DEPRECATION")
                var position = this.position
                // Adapter positions after checkPrivateScreenItem are shifted back by one before
                // indexing data. For example, with checkPrivateScreenItem = 2 and position 5, the
                // holder reads data[4]. A value of -1 disables the shift.
                if (checkPrivateScreenItem != -1 && position > checkPrivateScreenItem) {
                    position -= 1
                }
                Log.e("Title_Position", getTitlePosition(titleData, data[position]).toString())

                val intent = Intent()
                intent.putExtra(Constants.INTENT_KEY_TITLE, data[position].title)
                if (requestPaginationFrom == 1) { //request from home screen movies
                    intent.putExtra(
                        Constants.INTENT_KEY_URL, "https://api.streaming.example/mediaview/api/v1/home/all/" + data[position].pid
                    )
                } else {
                    intent.putExtra(
                        Constants.INTENT_KEY_URL, "https://api.streaming.example/mediaview/api/v1/studio-categories/all/" + data[position].pid
                    )
                }
                intent.putExtra(Constants.KEY_TYPE_TILE, data[position].type)

                intent.putExtra(Constants.PID, data[position].pid)
                intent.putExtra(Constants.REQUEST_FROM, updateFrom)
                // Replaces the shared see-all list with titleData before the fragment opens. The
                // fragment gets only an index into that list.
                Utils().removeSeeAllListItems()
                Utils().addSeeAllListItems(titleData);
                onClickActionAdapterItem?.onItemClicked(
                    HomeSeeAllBaseViewFragment.newInstance(
                        getTitlePosition(titleData, data[position]), 2, studioTitle
                    )
                )
            }
        }
    }

    /**
     * Uses Data equality through indexOf. A section missing from titleData yields -1; the value
     * stays 0 only if indexOf throws.
     */
    private fun getTitlePosition(titleData: ArrayList<Data>, data: Data): Int {
        var index = 0
        try {
            index = titleData.indexOf(data)
        } catch (e: Exception) {
        }
        return index
    }


    /**
     * Sets the header text from the section type. Only continue-watching sections pick up the
     * nextPage cursor here.
     */
    private fun typeValidations(data: ArrayList<Data>, position: Int) {
        when (type) {
            HomeTileAdapter.TILE_TYPE_ZERO -> {
                nextPageNumber = data[position].nextPage
                mTitle?.text = "Continue watching"
            }
            HomeTileAdapter.TILE_TYPE_FIVE -> {
                mTitle?.text = ""
            }
            else -> {
                mTitle?.text = data[position].title
            }
        }
    }

    /**
     * Builds the bulk-purchase see-all fragment. Its arguments carry the current itemId, so this
     * must run after bind.
     */
    fun bulkInstance(): Fragment {
        val bulkPurchaseSeeAll = BulkPurchaseSeeAllFragment()
        val args = Bundle()
        args.putString("bulk_title", "Bulk Purchase")
        args.putString("bulk_ID", itemId)
        args.putInt("bulk_Home", 2)

        //set Fragmentclass Arguments
        bulkPurchaseSeeAll.setArguments(args)

        return bulkPurchaseSeeAll
    }

    /**
     * When apiType is 1, every tile takes the cover section's type, and the cover's nextPage is
     * stored. An apiType of 0, or any other value, leaves the tiles unchanged. In every case it
     * records the pid and the total page count.
     */
    private fun updateData(data: List<Data>, coverData: Data) {
        when (apiType) {
            0 -> {
                // do nothing
            }
            1 -> {
                for (i in 0 until data.size) {
                    data[i].type = coverData.type
                }
                pageNumberForShocialData = coverData.nextPage
            }
        }

        // bind resets this to 1 and it becomes 2 here, because page 1 arrived with the home
        // data. The first paginated request therefore asks for page 2.
        pageNumber += 1
        itemId = coverData.pid
        Logger().logInfo("P_ID:" + itemId)
        this.lastPageNumber = coverData.totalPages
    }

    /**
     * Called by the adapter when the row needs more tiles. Continue-watching sections always
     * request, driven by the cursor, and ignore page counts. Other sections request only while
     * pageNumber <= lastPageNumber. For example, with totalPages 3, bind leaves pageNumber at 2,
     * so pages 2 and 3 are fetched, and at 4 paging stops.
     */
    override fun onPaginate() {
        if (type == HomeTileAdapter.TILE_TYPE_ZERO) {
            // loadingRequired is reached through the class, so one flag is shared by every holder.
            // Each callback path sets it back to false.
            HomeTileAdapter.loadingRequired = true
            hitContinueWatchApiRequest()
            return
        }

        if (lastPageNumber != null) {
            if (pageNumber <= lastPageNumber!!) {
                HomeTileAdapter.loadingRequired = true
                if (requestPaginationFrom == 1)
                    hitHomePagePaginationApiRequest()
                else
                    hitDetailPagePaginationApiRequest()
                Logger().logInfo(TAG, "testing scroll:" + itemId)
            }
        }
    }

    private fun hitContinueWatchApiRequest() {
        var apiCall = AppController.restClient?.calneNexServices?.getWatchHistory(nextPageNumber)
        // Captures the adapter that was current when the request started.
        val requestAdapter = homeTileAdapter
        if (apiCall != null) {
            apiCall.enqueue(object : Callback<HomeResponse> {

                override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                    HomeTileAdapter.loadingRequired = false
                    Logger().logInfo(TAG, "XAPI ERROR RESPONSE")
                }

                override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
                    if (response.isSuccessful) {
                        HomeTileAdapter.loadingRequired = false
                        // A response that arrives after a rebind is dropped so that old tiles
                        // don't land in the new section's adapter. The loading flag is already
                        // cleared above.
                        if (requestAdapter !== homeTileAdapter) return
                        val contentList = response.body()!!.response.flicksData
                        if (homeTileAdapter != null) {
                            // Watch history has no numbered current page, so 0 is passed. Totals
                            // come from the flicks fields.
                            homeTileAdapter?.updateData(contentList, response.body()!!.response.flicksTotal, 0, response.body()!!.response.flicksTotalPages, "")
                        }

                        nextPageNumber = response.body()!!.response.flicksNextPage
                    } else {
                        HomeTileAdapter.loadingRequired = false
                        Logger().logInfo(TAG, "XAPI ERROR RESPONSE")

                    }
                }

            })

        }
    }

    /**
     * The home endpoint takes the section pid, the page number and a page size of 50.
     */
    private fun hitHomePagePaginationApiRequest() {
        val apiCall =
            AppController.restClient?.calneNexServices?.getHomePageCurrentItemApi(
                itemId,
                pageNumber, 50
            )
        hitHomeHolderPaginationApiRequest(apiCall)
    }

    /**
     * The genre/studio endpoint takes only the pid and the page number.
     */
    private fun hitDetailPagePaginationApiRequest() {
        val apiCall =
            AppController.restClient?.calneNexServices?.getGenreTabCurrentItemApi(itemId, pageNumber)
        hitHomeHolderPaginationApiRequest(apiCall)
    }

    /**
     * Shared callback for both numbered-page endpoints. On a failed or stale request pageNumber is
     * left as it is, so the next scroll asks for the same page again.
     */
    private fun hitHomeHolderPaginationApiRequest(apiCall: Call<DetailsResponse>?) {
        val requestAdapter = homeTileAdapter
        if (apiCall != null) {
            apiCall.enqueue(object : Callback<DetailsResponse> {

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    HomeTileAdapter.loadingRequired = false
                    Logger().logInfo(TAG, "XAPI ERROR RESPONSE")
                }

                override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                    // Clears the loading flag before dropping a stale response, so the shared flag
                    // is not left set.
                    if (requestAdapter !== homeTileAdapter) {
                        HomeTileAdapter.loadingRequired = false
                        return
                    }
                    if (response.isSuccessful) {
                        HomeTileAdapter.loadingRequired = false
                        val category: Category = response.body()!!.response.category
                        if (homeTileAdapter != null) {
                            homeTileAdapter?.updateData(category.categoryData, response.body()!!.response.total, response.body()!!.response.currentPage, response.body()!!.response.totalPages, "")
                        }

                        // Advances only after the page has been handed to the adapter.
                        pageNumber += 1
                    } else {
                        HomeTileAdapter.loadingRequired = false
                        Logger().logInfo(TAG, "XAPI ERROR RESPONSE")

                    }
                }

            })
        }
    }

    override fun updatePagination() {
    }

    override fun deleteContinueWatching() {

    }
}
