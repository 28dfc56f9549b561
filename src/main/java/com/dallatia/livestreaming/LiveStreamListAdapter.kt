/*
 * Feeds a RecyclerView with LiveData rows, each bound by a LiveStreamHolder, and grows or shrinks
 * the backing list in place as pages arrive or entries are removed. The shared companion flag
 * isStreamLoadingRequired decides whether the last row is drawn as a loading skeleton instead of a
 * stream.
 */
package com.dallatia.livestreaming

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.livestreaming.holder.LiveStreamHolder
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data
import com.dallatia.model.LiveData

class LiveStreamListAdapter(
    private var context: Context?,
    private var data: ArrayList<LiveData>,
    private val onAudioPlayerClicked: OnAudioPlayerClicked,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
    private val supportFragmentManager: FragmentManager?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var liveData = ArrayList<Data>()
    companion object {
        // As companion state, this one value is shared by every instance of this adapter.
        var isStreamLoadingRequired: Boolean = false
        const val LOADING = 1
        const val STREAM = 2
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LOADING) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(
                R.layout.skeleton_paginate_home, parent, false
            )
            LoadingHolder(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(
                R.layout.adapter_studio_live, parent, false
            )
            LiveStreamHolder(view, this.onAudioPlayerClicked)
        }
    }
    override fun getItemCount(): Int {
        return data.size
    }
    override fun getItemViewType(position: Int): Int {
        // The loading row takes over the last data position rather than adding a row. For example,
        // with 5 items and the flag set, position 4 gets LOADING and positions 0 to 3 get STREAM.
        return if ((position == (data.size - 1)) && isStreamLoadingRequired) {
            LOADING
        } else {
            STREAM
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LiveStreamHolder)
            // LoadingHolder rows are left unbound; stream holders receive the full list together
            // with their position.
            holder.bind(context, data, onClickActionAdapterItem, this, position, supportFragmentManager)
    }
    fun updateApiData(apiData: List<LiveData>) {
        // Appending at the current end and notifying only that range leaves existing rows in
        // place; an empty list inserts nothing.
        val start = data.size
        data.addAll(start, apiData)
        notifyItemRangeInserted(start, apiData.size)
    }
    fun removeEmptyView(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }
    fun clearAllData() {
        data.clear()
        notifyDataSetChanged()
    }
}
