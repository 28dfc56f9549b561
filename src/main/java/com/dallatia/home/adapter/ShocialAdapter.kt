/*
 * Shows the home screen rows with ShocialHolder, passing each holder the whole data and
 * shocialData lists, its position and this adapter. updateValue replaces the content: it moves "My
 * List" entries to the end, drops repeated titles, sorts by type and redraws. The shared
 * isHomeLoadingRequired flag turns the last row into a skeleton loader; updateValue and
 * onDeleteEmptyContinueWatching clear it. removeEmptyView and onDeleteEmptyContinueWatching remove
 * single rows.
 */
package com.dallatia.home.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.home.holder.ShocialHolder
import com.dallatia.home.view.ShocialFragment
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data

class ShocialAdapter(private var context: Context?, private var data: ArrayList<Data>, private  val onAudioPlayerClicked: OnAudioPlayerClicked, private  var  onClickActionAdapterItem : OnClickActionAdapterItem?,private val supportFragmentManager: FragmentManager?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val STREAMINGITEM = 1
        const val STREAMINGLOADING = 2

        var isHomeLoadingRequired = false


    }

    private  var  shocailHolder :ShocialHolder? = null
    /**
     * updateValue replaces this with the caller's list itself, so the reordering below also
     * changes the caller's list.
     */
    private var shocialData = ArrayList<Data>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == STREAMINGLOADING) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.skeleton_paginate_home,parent,false)
            return LoadingHolder(view)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_studio_genre, parent, false)
        return ShocialHolder(view,onAudioPlayerClicked)
    }

    override fun getItemCount(): Int {
        return data.size
    }
    override fun getItemViewType(position: Int): Int {
        // The loader depends only on the flag, so with one item, position 0 becomes the loader.
        return if (position == data.size - 1 && isHomeLoadingRequired){
            STREAMINGLOADING
        }
        else{
            STREAMINGITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShocialHolder){
            shocailHolder = holder
            shocailHolder?.bind(
                context,
                data,
                shocialData,
                onClickActionAdapterItem,
                this,
                position,
                supportFragmentManager

            )
        }
    }

    fun updateValue(apiData: MutableList<Data>, apiShocialData: ArrayList<Data>) {
        isHomeLoadingRequired = false
        data.clear()
        data.addAll(apiData)
        shocialData = apiShocialData


        // Move the "My List" entry to the end of both lists
        val myListData = apiShocialData.firstOrNull { it.title == "My List" }
        // Remove then add moves only the first matching entry to the end.
        myListData?.let {
            shocialData.remove(myListData)
            shocialData.add(myListData)
        }

        val myListItem = data.firstOrNull { it.title == "My List" }
        myListItem?.let {
            data.remove(myListItem)
            data.add(myListItem)
        }

        // Example: titles [A, My List, B, A] become [A, B, A, My List] after the move, then [A, B,
        // My List] after removing duplicates.
        data= removeDuplicatesByTitle(data)
        if (data.size>1) {
            // sortBy is stable, so items of equal type keep their order; "My List" ends up last
            // only among items of its own type.
            data.sortBy { it.type }
        }
        data.forEach {
            Log.e("ShocailItem", "data: ${it.title}")
            Log.e("ShocailItem", "shocialData type: ${it.type}")
        }
        notifyDataSetChanged()

    }

    fun removeDuplicatesByTitle(dataList: ArrayList<Data>): ArrayList<Data> {
        // The set holds one null, so of the items with a null title only the first is kept.
        val uniqueTitles = HashSet<String?>()
        val uniqueDataList = ArrayList<Data>()

        for (data in dataList) {
            if (uniqueTitles.add(data.title)) {
                uniqueDataList.add(data)
            }
        }

        return uniqueDataList
    }

    fun removeEmptyView(position: Int) {
        // A position inside the list removes that row. A position equal to the size removes the
        // last row instead. Any other position is ignored.
        if(position<data.size) {
            data.removeAt(position)
            notifyItemRemoved(position)
        }
        else if(position>0&&position==data.size){
            data.removeAt(position-1)
            notifyItemRemoved(position-1)
        }
    }


    fun clearAllData() {
        data.clear()
        notifyDataSetChanged()
    }

    fun clearAllList(){
        data.clear()
        notifyDataSetChanged()
    }



    /**
     * An out-of-range position throws inside removeAt before the fragment flag is cleared, so the
     * error is logged and isContinueWatchingPresent keeps its value.
     */
    fun onDeleteEmptyContinueWatching(position: Int) {
        isHomeLoadingRequired = false
        try {
            if(data.isNotEmpty()) {
                data.removeAt(position)
            }
            ShocialFragment.isContinueWatchingPresent = false
            notifyDataSetChanged()

        } catch (e: Exception) {
            Log.e("Error", ":$e")
        }
    }
}
