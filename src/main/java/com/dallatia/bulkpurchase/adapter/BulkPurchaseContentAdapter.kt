/*
 * Shows a paged list of Data tiles through HomeTileOneHolder, keeping the list inside the adapter
 * rather than in the caller. insertApiData replaces the list on page 1 and appends on later pages,
 * redrawing everything each time, and records the purchase flag that every bound tile receives.
 * clearAll empties the list, insertApiEmptyData places one item at a given index, and
 * updatePaymentSuccessState redraws the rows whose pid matches. A shared companion flag turns the
 * last position into a skeleton row.
 */
package com.dallatia.bulkpurchase.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.home.holder.HomeTileOneHolder
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data

class BulkPurchaseContentAdapter(
    private var context: FragmentActivity,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var homePageVideoList = ArrayList<Data>()
    /**
     * Nullable only by its type; each insertApiData call sets it from the non-null isPurchaseId,
     * and it is passed unchanged to every bound tile.
     */
    private var isPurchase: Boolean? = false

    companion object {
        const val LOADING = 1
        const val STREAM = 2
        // When set, the last row is shown as a loading skeleton
        var isStreamLoadingRequired = false
    }

    @SuppressLint("NotifyDataSetChanged")
    fun insertApiData(
        data: List<Data>?,
        currentPage: Int,
        isPurchaseId: Boolean
    ) {
        isPurchase = isPurchaseId
        // Page 1 resets the list. With 5 old items and 10 arriving on page 1, the list ends at 10,
        // while the same 10 on page 2 would make it 15.
        if (currentPage == 1 && !homePageVideoList.isEmpty()) {
            homePageVideoList.clear()
        }
        // A null page adds nothing, but the page 1 clear above and the full refresh below still
        // happen.
        if (data != null) {
            homePageVideoList.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADING -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.skeleton_tile_type1,
                    parent, false
                )
                LoadingHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.holder_bulk_type_one,
                    parent, false
                )
                HomeTileOneHolder(view, null)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeTileOneHolder -> holder.bind(
                context,
                homePageVideoList[position],
                onClickActionAdapterItem,
                isPurchase
            )
        }
    }

    override fun getItemCount(): Int {
        return homePageVideoList.size
    }

    /**
     * While the shared flag is set, the last index becomes LOADING and is inflated as a skeleton
     * instead of its tile, for example index 9 of 10 items.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == (homePageVideoList.size - 1) &&
            isStreamLoadingRequired
        ) LOADING else STREAM
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAll() {
        homePageVideoList.clear()
        notifyDataSetChanged()
    }

    fun insertApiEmptyData(data: Data?, position: Int) {
        if (data != null) {
            // position must lie within 0..size or add throws, and a null item leaves both the list
            // and the view untouched.
            homePageVideoList.add(position, data)
            notifyItemInserted(position)
        }
    }

    fun updatePaymentSuccessState(videoId: String) {
        // Every row whose pid equals videoId is redrawn, so duplicates are all refreshed. No data
        // changes here; the holder rebinds from the item it already has.
        for (i in 0 until homePageVideoList.size) {
            if (homePageVideoList[i].pid == videoId) {
                notifyItemChanged(i)
            }
        }
    }
}
