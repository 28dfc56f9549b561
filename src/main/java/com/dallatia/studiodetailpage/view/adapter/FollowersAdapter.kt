/*
 * Lists studio followers page by page. Binding the last row asks OnScrollPagination for more rows
 * while fewer are loaded than itemTotalSize, and updateApiData appends the returned page and
 * stores the new total. The view model and this adapter are passed into each FollowersHolder.
 */
package com.dallatia.studiodetailpage.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data
import com.dallatia.studiodetailpage.view.StudioDetailViewModel
import com.dallatia.studiodetailpage.view.holder.FollowersHolder

class FollowersAdapter(
    val context: Context, private var followersData: ArrayList<Data>, private var itemTotalSize: Int, private var studioDetailViewModel: StudioDetailViewModel, private val onScrollPagination: OnScrollPagination
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var isLoadingAdded: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 2) {
            val loadingView = LayoutInflater.from(parent.context).inflate(R.layout.skeleton_myfriends_list, parent, false)
            return LoadingHolder(loadingView)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_follower_list, parent, false)
            return FollowersHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return followersData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Setting the flag does not refresh the list by itself, so the last row becomes a skeleton
        // only when it is next rebound.
        return if (position == followersData.size - 1 && isLoadingAdded) 2
        else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FollowersHolder) {
            holder.bind(context, position, followersData[position], studioDetailViewModel, this)
            // Example: with 20 of 45 loaded, more rows are requested at position 19, again at 39,
            // and requests stop once 45 are loaded.
            if (position == followersData.size - 1) {
                loadMoreFriendsAdapter(followersData.size)
            }
        }
    }

    /*Load More Adapter*/
    private fun loadMoreFriendsAdapter(size: Int) {
        if (size < itemTotalSize) {
            isLoadingAdded = true
            onScrollPagination.onPaginate()
        }
    }

    /**
     * Update Followers Data
     */
    fun updateApiData(data: List<Data>?, totalItemCount: Int?) {
        isLoadingAdded = false
        // A null total becomes 0, which stops further paging because no list size is below it.
        itemTotalSize = totalItemCount ?: 0

        if (data != null) {
            // Captured before addAll so the insert notification starts at the first new row.
            val insertStart = followersData.size
            followersData.addAll(data)
            notifyItemRangeInserted(insertStart, data.size)
        }
    }

    fun clearData() {
        followersData.clear()
        notifyDataSetChanged()
    }

    fun removeSelectedItem(position: Int) {
        followersData.removeAt(position)
        notifyDataSetChanged()
    }
}
