/*
 * Shows a list of studio Data rows in a RecyclerView and pages in more of them as the user
 * scrolls. When the last real row is bound and fewer items are loaded than the total from the
 * server, onScrollPagination asks for the next page. The caller then hands it to updateApiData,
 * which appends the items and turns off the loading row. The loading flag lives in the companion
 * object, so every adapter instance shares it. A row click builds a studio detail fragment and
 * passes it to the click callback, and removeSelectedItem reports the new count to the
 * following-studio view set through setFollowingViewInstancwe.
 */
package com.dallatia.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.home.holder.StudioHolder
import com.dallatia.home.viewmodel.StudioViewModel
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.myfollowingstudio.MyFollowingStudioBase
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data
import com.dallatia.studiodetailpage.view.StudioDetailBaseViewFragment

class StudioAdapter(
    val context: Context?,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
    private var studioFollowingData: ArrayList<Data>,
    private val studioViewModel: StudioViewModel,
    private val onScrollPagination: OnScrollPagination,
    private val supportFragmentManager: FragmentManager,
    private val removeUnFollowItem: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    // viewHolder types
    companion object {
        const val STUDIOITEM = 1
        const val STUDIOLOADING = 2
        /**
         * One flag shared by every StudioAdapter instance; while it is true, the last position is
         * drawn as the loading skeleton instead of a studio row, and updateApiData sets it back to
         * false.
         */
        var isLoadingRequired = false
    }

    /**
     * Total item count from the server, compared with the list size to decide whether another page
     * exists; it stays 0 until updateApiData runs, so no pagination fires before the first page
     * arrives.
     */
    private var itemTotalSize = 0
    /**
     * Must be set through setFollowingViewInstancwe before removeSelectedItem runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var myFollowingStudioBase: MyFollowingStudioBase

    private val TAG = StudioAdapter::class.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            STUDIOLOADING -> {
                LoadingHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.skeleton_single_paginate_studio, parent, false)
                )
            }
            else -> {
                StudioHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_studio, parent, false)
                )
            }
        }
    }

    override fun getItemCount() = studioFollowingData.size

    override fun getItemViewType(position: Int): Int {
        //for displaying Loading_item at bottom of rv
        return when (position) {
            // Only the last index can become the loading row: with 10 items and the flag set,
            // position 9 returns STUDIOLOADING and that Data item is not drawn as a studio; with
            // an empty list, size - 1 is -1 and no position matches.
            studioFollowingData.size - 1 -> {
                if (isLoadingRequired) {
                    STUDIOLOADING
                } else STUDIOITEM
            }
            else -> STUDIOITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        //bind view holder data according to their own functions defined in their own classes
        when (holder) {

            is StudioHolder -> {
                // Passes the adapter itself, so the holder can call back into it, for example
                // removeSelectedItem.
                holder.bind(
                    position,
                    studioFollowingData[position],
                    context,
                    studioViewModel,
                    this,
                    supportFragmentManager,
                    removeUnFollowItem
                )

                holder.itemView.setOnClickListener {

                    // Uses the position captured when the row was bound, so the click reads
                    // whichever item sits at that index.
                    val studioId = studioFollowingData[position].pid.toString()

                    Intent().also {

                        it.putExtra(Constants.INTENT_KEY_STUDIO_ID, studioId)
                        it.putExtra(
                            Constants.INTENT_KEY_SLUG,
                            studioFollowingData[position].slug
                        )
                        // Only navigates when a callback was given; the `!!` throws if newInstance
                        // returns null for this slug.
                        onClickActionAdapterItem?.apply {
                            onItemClicked(
                                StudioDetailBaseViewFragment.newInstance(
                                    studioFollowingData[position].slug
                                )!!
                            )
                        }
                    }
                }

                //(studioFollowingData.size < itemTotalSize) for pagination and limit of total list of items
                if (position == studioFollowingData.size - 1 && studioFollowingData.size < itemTotalSize) {
                    //call api for next list
                    onScrollPagination.onPaginate()
                    // Example: with 20 items loaded out of 45, binding position 19 requests the
                    // next page.
                    return
                }
            }
        }
    }

    /**
     * Appends rather than replaces, so pages add up; it also stores the total that the next
     * pagination check compares against.
     */
    fun updateApiData(apiData: List<Data>, total: Int) {
        isLoadingRequired = false
        studioFollowingData.addAll(apiData)
        itemTotalSize = total
        notifyDataSetChanged()
    }

    fun clearData() {
        // Points the field at a new empty list instead of clearing the old one, so the list passed
        // to the constructor keeps its items; itemTotalSize is left unchanged.
        studioFollowingData = ArrayList()
        Logger().logInfo(TAG, "STUDIO_LIST_SIZE:" + studioFollowingData.size)
        notifyDataSetChanged()
    }

    /**
     * The position must lie in 0 until size, or removeAt throws IndexOutOfBoundsException.
     */
    fun removeSelectedItem(position: Int){
        studioFollowingData.removeAt(position)
        notifyDataSetChanged()
        myFollowingStudioBase.updateItemRemoved(studioFollowingData.size)
    }


    fun setFollowingViewInstancwe(myFollowingStudioBases:MyFollowingStudioBase) {
        this.myFollowingStudioBase = myFollowingStudioBases
    }
}
