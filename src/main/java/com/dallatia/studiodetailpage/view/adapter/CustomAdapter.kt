/*
 * Feeds one RecyclerView with two sections: grouped rows from bulkData first, then single tiles
 * from genreTypeStudioList, so adapter positions for tiles are offset by the bulk row count. When
 * the last tile is bound and fewer tiles are loaded than the reported total, the adapter asks the
 * OnScrollPagination listener for the next page, which the caller then appends through
 * updateValue. A shared companion flag turns the final position into a loading skeleton.
 */
package com.dallatia.studiodetailpage.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.home.holder.HomeTileOneHolder
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data
import com.dallatia.studiodetailpage.view.holder.CustomHolder

class CustomAdapter(
    private var context: Context?, private var bulkData: ArrayList<List<Data>>, private val genreTypeStudioList: ArrayList<Data>, private var studioID: String, private var onClickActionAdapterItem: OnClickActionAdapterItem?, private val onPaginate: OnScrollPagination, private val supportFragmentManager: FragmentManager?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemTotalSize: Int = 0
    /**
     * Holds the most recently bound CustomHolder.
     */
    private var shocailHolder: CustomHolder? = null
    private var shocialData: ArrayList<Data> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            STREAMINGBULK -> {
                val addView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_bulk_row_studio, parent, false)
                CustomHolder(addView)
            }

            STREAMINGLOADING -> {
                val loadingView = LayoutInflater.from(parent.context).inflate(R.layout.skeleton_paginate_home, parent, false)
                LoadingHolder(loadingView)
            }

            else -> {
                val mainTileView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_bulk_row_management, parent, false)
                HomeTileOneHolder(mainTileView, null)
            }
        }
    }

    override fun getItemCount(): Int = bulkData.size + genreTypeStudioList.size

    companion object {
        /**
         * Lives in the companion, so it is shared by every CustomAdapter instance rather than kept
         * per list.
         */
        var isHomeLoadingRequired = false
        const val STREAMINGBULK = 1
        const val STREAMINGITEM = 2
        const val STREAMINGLOADING = 3
    }

    override fun getItemViewType(position: Int): Int {
        // The loading check comes first, so the final position becomes a skeleton even when it
        // would otherwise be a tile. Example: 2 bulk rows and 5 tiles give 7 items; positions 0
        // and 1 are bulk, 2 to 6 are tiles, and 6 is loading while the flag is set.
        return if (position == bulkData.size + genreTypeStudioList.size - 1 && isHomeLoadingRequired) STREAMINGLOADING
        else if (position < bulkData.size) STREAMINGBULK
        else STREAMINGITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CustomHolder -> {
                shocailHolder = holder
                holder.bind(context, bulkData[position], onClickActionAdapterItem, studioID)
            }

            is HomeTileOneHolder -> {
                // Converts the adapter position to a tile index; for example, position 4 with 2
                // bulk rows is tile 2.
                val mPos = position - bulkData.size
                holder.bind(context, genreTypeStudioList[mPos], onClickActionAdapterItem)

                if (mPos == genreTypeStudioList.size - 1) {
                    if (genreTypeStudioList.size < itemTotalSize) {
                        onPaginate.onPaginate()
                    } else {
                        Logger().logInfo("TAG", "TOTAL PAGE LOADED.")
                    }
                }
            }
        }
    }

    fun updateValue(data: List<Data>?, total: Int?) {
        // New tiles go after all existing items. Both arguments must be non-null, because the !!
        // throws otherwise.
        val start = bulkData.size + genreTypeStudioList.size
        genreTypeStudioList.addAll(data!!)
        itemTotalSize = total!!
        notifyItemRangeInserted(start, data.size)
    }

    fun updateBulkValue(data: ArrayList<List<Data>>?) {
        // Bulk rows are inserted before the tiles, so every tile shifts down by data.size
        // positions.
        val start = bulkData.size
        bulkData.addAll(data!!)
        notifyItemRangeInserted(start, data.size)
    }

    /**
     * position is a tile index, not an adapter position, so the bulk count is added back for the
     * notification.
     */
    fun removeEmptyView(position: Int) {
        genreTypeStudioList.removeAt(position)
        notifyItemRemoved(position + bulkData.size)
    }

    fun clearAllData() {
        bulkData.clear()
        genreTypeStudioList.clear()
        notifyDataSetChanged()
    }
}
