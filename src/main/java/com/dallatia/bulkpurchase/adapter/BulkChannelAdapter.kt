/*
 * Shows a list of Data items as bulk purchase rows, appending each page passed to updateApiData
 * onto the caller's list and notifying only the inserted range. The row type is chosen per
 * position. While the shared isBulkLoadingRequired flag is set, the last position is inflated as a
 * skeleton LoadingHolder instead of a data row, and that holder is never bound. Data rows are
 * BulkPurchaseSeeAllHolder instances bound to their item and the click callback.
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
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data

class BulkChannelAdapter(
    val context: Context,
    private val bulkPurchaseData: ArrayList<Data>,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Because the flag lives in the companion object, it is one value shared by every instance of
     * this adapter.
     */
    companion object {
        const val BULKITEM = 1
        const val LOADING_BULKALL = 3
        // When set, the last row is shown as a loading skeleton
        var isBulkLoadingRequired = false
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateApiData(data: List<Data>) {
        // Clearing the flag first makes getItemViewType return BULKITEM for every position until a
        // caller sets the flag again.
        isBulkLoadingRequired = false
        // With 10 items held and 5 new ones, positionStart is 10 and positions 10..14 are
        // announced as inserted.
        val positionStart = bulkPurchaseData.size
        bulkPurchaseData.addAll(data)
        notifyItemRangeInserted(positionStart, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADING_BULKALL -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.skeleton_bulk_purchase,
                    parent, false
                )
                LoadingHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.holder_flick_type_bulk,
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
        // Only data rows are bound; a LoadingHolder falls through the when and keeps its inflated
        // skeleton layout. The item is read at holder.adapterPosition rather than at the position
        // argument.
        when (holder) {
            is BulkPurchaseSeeAllHolder ->
                holder.bind(
                    bulkPurchaseData[holder.adapterPosition],
                    onClickActionAdapterItem,
                    context
                )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == (bulkPurchaseData.size - 1) &&
            isBulkLoadingRequired
        ) {
            Log.e("seeall", "seeall")
            LOADING_BULKALL
        } else {
            BULKITEM
        }
    }
}
