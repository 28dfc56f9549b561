/*
 * Pages a list of friends into a RecyclerView and lets a row toggle a friend's block state on the
 * server. Binding the last row asks onScrollPagination for another page while fewer items are
 * loaded than the total given to updateApiData. updateApiData then appends that page. A block
 * toggle sends the inverted is_block value through the REST client, and on a 200 status the last
 * bound holder removes the friend. The loading flag lives in the companion, so every instance of
 * this adapter shares it.
 */
package com.dallatia.me.view.followingfriends.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Utils
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.followingfriends.holder.MyFriendsHolder
import com.dallatia.me.view.friends.FriendsViewModel
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data
import com.dallatia.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowingFriendsAdapter(
    val context: Context,
    private var myFriendsData: ArrayList<Data>,
    private var myFriendsViewModel: FriendsViewModel,
    private val onScrollPagination: OnScrollPagination,
    private val supportFragmentManager: FragmentManager,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Total count reported with each page. It stays 0 until updateApiData runs, which keeps
     * pagination off until the first page arrives.
     */
    private var itemTotalSize: Int = 0

    companion object {
        const val ITEM = 1
        const val LOADING = 2
        /**
         * Within this class the flag is only ever cleared, in updateApiData.
         */
        var isLoadingAdded = false
    }

    /**
     * Most recently bound friend row; the block callbacks reach removeFriends and failureResponse
     * through it, whichever row that happens to be.
     */
    private var myHolder : MyFriendsHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LOADING) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.skeleton_myfriends_list, parent, false)
            LoadingHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_following_my_friends, parent, false)
            MyFriendsHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return myFriendsData.size
    }

    override fun getItemViewType(position: Int): Int {
        // The skeleton replaces the last data row rather than adding an item: with 10 items and
        // the flag set, position 9 is LOADING and positions 0 to 8 are ITEM.
        return if (position == myFriendsData.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is MyFriendsHolder) {
            holder.bind(
                context,
                position,
                myFriendsData[position],
                myFriendsViewModel,
                this,
                supportFragmentManager
            )
            myHolder = holder
            // Reaching the last row triggers paging: with 20 loaded of 45, onPaginate is called;
            // with 45 of 45, it is not. A LoadingHolder in the last slot never reaches this check.
            if (position == myFriendsData.size - 1) {
                loadMoreFriendsAdapter(myFriendsData.size)
            }
        }
    }

    fun removeFriendsList(position: Int) {
        if (Utils.checkNetConnection(context)) {
            val map = HashMap<String, String>().apply {
                put("id", myFriendsData[position].id.toString())
                // Toggle the current block state
                if (myFriendsData[position].isBlock) {
                    put("is_block", "false")
                } else {
                    put("is_block", "true")
                }
            }
            // The friend object is captured before the async call, so the response acts on that
            // friend even if positions shift meanwhile.
            val friend = myFriendsData[position]
            // If the REST client or its service is null, call is null and the tap does nothing,
            // with no message shown.
            val call  = AppController.restClient?.calneNexServices?.blockFriend(map)
            call?.enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    if (response.body() != null && response.body()
                            ?.statusCode == 200
                    ) {
                        // This identity check skips the update when the friend has already left
                        // the list, for example after clearData or removeSelectedItem ran while
                        // the request was in flight.
                        if (myFriendsData.any { it === friend }) {
                            myHolder?.removeFriends(friend)
                            notifyDataSetChanged()
                        }
                    } else {
                        // A null body or any status other than 200 is handed to the holder to
                        // report.
                        myHolder?.failureResponse(response, context)
                    }
                }

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    snackBarBuilder(context, "failure", "Something went wrong")
                }

            })
        } else {
            snackBarBuilder(
                context,
                "failure",
                context.resources.getString(R.string.msg_no_internet)
            )
        }
    }

    private fun loadMoreFriendsAdapter(dataSize: Int) {
        if (dataSize < itemTotalSize) {
            onScrollPagination.onPaginate()
        }
    }

    /**
     * Appends the page rather than replacing the list, so reloading from the start needs clearData
     * first.
     */
    fun updateApiData(data: List<Data>, totalItemCount: Int) {
        isLoadingAdded = false
        myFriendsData.addAll(data)
        itemTotalSize = totalItemCount
        notifyDataSetChanged()
    }

    /**
     * Leaves itemTotalSize unchanged.
     */
    fun clearData() {
        myFriendsData.clear()
        notifyDataSetChanged()
    }

    fun removeSelectedItem(position: Int) {
        // The position must lie inside the list, or removeAt throws.
        myFriendsData.removeAt(position)
        notifyDataSetChanged()
    }
}
