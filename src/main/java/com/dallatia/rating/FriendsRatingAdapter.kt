/*
 * Backs a paged list of friends' ratings. updateApiData appends each page and records the server's
 * total. Binding the last real row calls onScrollPagination.onPaginate while fewer items are
 * loaded than that total. The last position is drawn as a loading skeleton instead while
 * isLoadingAdded is true.
 */
package com.dallatia.rating

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data

class FriendsRatingAdapter(
    val context: Context,
    private var myFriendsData: ArrayList<Data>,
    private var ratingViewModel: RatingViewModel,
    private val onScrollPagination: OnScrollPagination

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     * Stays at 0 until the first updateApiData, so no page is requested before then. clearData
     * does not reset it.
     */
    private var itemTotalSize = 0

    companion object {
        const val ITEM = 1
        const val LOADING = 2
        /**
         * Lives in the companion object, so it is shared by every adapter instance. updateApiData
         * sets it back to false.
         */
        var isLoadingAdded = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LOADING) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.skeleton_myfriends_list, parent, false)
            LoadingHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_friends_list_comments, parent, false)
            FriendsRatingHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return myFriendsData.size
    }

    override fun getItemViewType(position: Int): Int {

        // The loading row replaces the last data row rather than adding one: with 10 items and the
        // flag set, position 9 becomes the skeleton.
        return if (position == myFriendsData.size - 1 && isLoadingAdded) LOADING
        else
            ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FriendsRatingHolder -> {
                holder.bind(context, position, myFriendsData[position],ratingViewModel,this)
                // Only a FriendsRatingHolder can trigger paging, so no request is made while the
                // last row shows the skeleton. A rebind of the last row can call onPaginate again.
                if (position == myFriendsData.size - 1) {
                    loadMoreFriendsAdapter(myFriendsData.size)

                }
            }
        }
    }


    private fun loadMoreFriendsAdapter(size: Int) {
        // With 20 loaded and a total of 45 the next page is requested; at 45 of 45 paging stops.
        if (size < itemTotalSize) {
            onScrollPagination.onPaginate()
        }
    }

    fun updateApiData(data: List<Data>, totalItemCount: Int) {
        isLoadingAdded = false
        this.myFriendsData.addAll(data)
        this.itemTotalSize = totalItemCount
        notifyDataSetChanged()
    }

    fun clearData() {
        myFriendsData.clear()
        notifyDataSetChanged()
    }



}
