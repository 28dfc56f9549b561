/*
 * Feeds a RecyclerView from a growing list of Data: updateValue appends each page, and when the
 * last row binds while fewer than itemTotalSize rows are loaded, onPaginate asks the caller for
 * the next page. The companion flag isHomeLoadingRequired is shared by every instance; it turns
 * the last row into a skeleton loading row, and updateValue clears it. Each HomeHolder receives
 * the whole list, the shared title list and the index of the most recently bound private tile.
 */
package com.dallatia.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.home.holder.HomeHolder
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data

class HomeAdapter(private var context: Context?,
                  private var data: ArrayList<Data>,
                  private var updateFrom:Int,
                  private var onPaginate: OnScrollPagination?,
                  private val onAudioPlayerClicked: OnAudioPlayerClicked,
                  private var onClickActionAdapterItem: OnClickActionAdapterItem?,
                  private var supportFragmentManager: FragmentManager,
                  private var studioTitle: String? ="")
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var titleData: ArrayList<Data> = ArrayList()
    companion object{
        // Kept in the companion, so the last bound private tile position outlives any single
        // adapter, and clearAllData does not reset it.
        private var checkPrivateScreenItem: Int = -1
        var isHomeLoadingRequired: Boolean = false
        const val STREAMINGLOADING = 2
        const val STREAMINGITEM = 1
    }
    /**
     * Appends rather than replaces, so call clearAllData first to start over; total is the full
     * count that later stops pagination.
     */
    fun updateValue(apiData:List<Data>,total:Int) {
        isHomeLoadingRequired=false
        data.addAll(apiData)
        itemTotalSize = total
        notifyDataSetChanged()
    }
    fun updateValue(apiData:List<Data>,total:Int,titleData: List<Data>) {
        isHomeLoadingRequired=false
        data.addAll(apiData)
        this.titleData.addAll(titleData)
        itemTotalSize = total
        notifyDataSetChanged()
    }

    /**
     * Full number of rows available, compared with data.size in onBindViewHolder to decide whether
     * another page is needed.
     */
    private var itemTotalSize = 0
    fun clearAllData(){
        data.clear()
        titleData.clear()
        notifyDataSetChanged()
    }
    fun removeEmptyView(position:Int){
        data.removeAt(position)
        notifyItemRemoved(position)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType==STREAMINGLOADING) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.skeleton_paginate_home, parent,false)
            LoadingHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_studio_holder, parent,false)
            HomeHolder(view,onAudioPlayerClicked)
        }
    }

    override fun getItemCount(): Int = data.size
    override fun getItemViewType(position: Int): Int {
        // Only the last position can become a loading row, and only while the flag is set. With 10
        // rows and the flag true, position 9 is a LoadingHolder, which onBindViewHolder skips, so
        // it never triggers onPaginate.
        return if (position==data.size-1&& isHomeLoadingRequired) {
            STREAMINGLOADING
        }else{
            STREAMINGITEM
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeHolder) {
                try {
                    if (data[position].type == HomeTileAdapter.TILE_TYPE_PRIVATE){
                        checkPrivateScreenItem = position
                    }
                    holder.setContext(context)
                    holder.bind(
                        data, updateFrom, onClickActionAdapterItem, position, checkPrivateScreenItem,
                        studioTitle,titleData
                    )
                    // With 10 rows loaded, binding position 9 stops paging when itemTotalSize is
                    // 10, but calls onPaginate when it is 25.
                    if (position==data.size-1&&data.size>=itemTotalSize){
                        Logger().logInfo("TAG","TOTAL PAGE LOADED.")
                    }else if (position==data.size-1){
                        onPaginate?.onPaginate()
                    }
                } catch (e: Exception) {
                    // A failure anywhere in binding is only logged, so the row keeps whatever the
                    // holder had set before the exception.
                    Logger().logError(e);
                }
        }
    }
}
