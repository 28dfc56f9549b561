/*
 * Shows Data items as bulk purchase rows and drives endless scrolling. Binding the last loaded row
 * asks OnScrollPagination for another page while fewer items are loaded than the last reported
 * total. Each page arrives through updateApiData, which appends to the caller's list, stores the
 * new total and notifies only the inserted range. A shared companion flag renders the last
 * position as a skeleton LoadingHolder, and no pagination request is made while that flag is set.
 * clearAll empties the list but keeps the stored total.
 */
package com.dallatia.bulkpurchase.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.bulkpurchase.holder.BulkPurchaseSeeAllHolder
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data

class BulkPurchaseSeeAllAdapter(
    val context: Context,
    private val bulkPurchaseData: ArrayList<Data>,
    private val onScrollPagination: OnScrollPagination,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var lastClickTime: Long = 0
    /**
     * Holds the total item count reported with the latest page. It stays 0 until the first
     * updateApiData, so no pagination request can be made before then.
     */
    private var itemTotalSize = 0

    companion object {
        const val BULK_ITEM = 1
        const val LOADING_BULK_CONTENT = 3
        // When set, the last row is shown as a loading skeleton
        var isBulkLoadingRequired = false
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateApiData(data: List<Data>, total: Int) {
        // With 10 items held and a page of 10 with total 25, positionStart is 10, positions 10..19
        // are inserted and 25 is stored.
        isBulkLoadingRequired = false
        val positionStart = bulkPurchaseData.size
        bulkPurchaseData.addAll(data)
        itemTotalSize = total
        notifyItemRangeInserted(positionStart, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADING_BULK_CONTENT -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.skeleton_bulk_purchase,
                    parent, false
                )
                LoadingHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.holder_bulk_purchase_see_all,
                    parent, false
                )
                BulkPurchaseSeeAllHolder(view, null)
            }
        }
    }

    override fun getItemCount(): Int {
        return bulkPurchaseData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BulkPurchaseSeeAllHolder -> {
                holder.bind(
                    bulkPurchaseData[holder.adapterPosition],
                    onClickActionAdapterItem,
                    context
                )
                // Only the last data row triggers loading, and only while no skeleton is shown.
                // Each bind of that row under these conditions runs the check again.
                if (position == bulkPurchaseData.size - 1 &&
                    !isBulkLoadingRequired
                ) {
                    loadNextPageContinueWatching()
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        return if (position == (bulkPurchaseData.size - 1) &&
            isBulkLoadingRequired
        ) {
            Log.e("seeall", "seeall")
            LOADING_BULK_CONTENT
        } else {
            BULK_ITEM
        }
    }

    private fun loadNextPageContinueWatching() {
        // Continuing the example, binding position 19 with 20 of 25 items loaded calls onPaginate.
        // Once all 25 are loaded the condition fails and the requests stop.
        if (bulkPurchaseData.size < itemTotalSize) {
            onScrollPagination.onPaginate()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAll() {
        bulkPurchaseData.clear()
        notifyDataSetChanged()
    }

}
