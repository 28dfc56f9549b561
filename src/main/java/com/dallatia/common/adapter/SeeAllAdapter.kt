/*
 * Shows a growing list of Data items as tiles, asks its host for more when the last tile is bound,
 * and routes each tap by tileType. Pages arrive through updateApiData, which appends items and
 * stores the server total and page numbers. onBindViewHolder compares the list size with that
 * total to decide whether to call onPaginate. The two player paths also reset the shared
 * AppController.episodeArrayList for series items.
 */
package com.dallatia.common.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.common.holder.SeeAllHolder
import com.dallatia.home.adapter.ContinueWatchingAdapter
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data
import com.dallatia.player.players.PlayerBaseView
import com.dallatia.player.players.PromoPlayerBaseView
import com.dallatia.shodetailpage.view.DetailPageBaseView
import java.util.concurrent.TimeUnit

class SeeAllAdapter(

    private val seeAllData: ArrayList<Data>,
    val context: Context,
    private val onScrollPagination: OnScrollPagination,
    private val tileType: Int,
    private val onClickActionAdapterItem: OnClickActionAdapterItem,
    private val onAudioPlayerClicked: OnAudioPlayerClicked,
    private val pid: String?,
    private val requestFrom: Int,
    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * isLoadingRequired lives in the companion object, so one value is shared by every
     * SeeAllAdapter instance.
     */
    companion object {
        const val SEEALLITEM = 1
        var isLoadingRequired: Boolean = false
        const val SEEALLLOADING = 2

    }

    /**
     * Together with currentPage and totalpage, this value is only passed on to the audio player
     * callback.
     */
    private var shocialDataNextPageNumber:String? = ""
    private var currentPage = 0
    /**
     * Server item total; it stays 0 until the first updateApiData, so no pagination request fires
     * before then.
     */
    private var itemTotalSize = 0
    private var totalpage = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == SEEALLLOADING) LoadingHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.skeleton_paginate_watch_list, parent, false)
        )
        else SeeAllHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_common_see_all, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return seeAllData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the final position can become a loading row, and only while isLoadingRequired is
        // true. That row is bound by LoadingHolder, so it gets no click handler and triggers no
        // pagination.
        return if (position == seeAllData.size - 1 && isLoadingRequired) SEEALLLOADING else SEEALLITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SeeAllHolder) {
            holder.bind(context, seeAllData[position],tileType)
            holder.itemView.setOnClickListener {
                // 1 opens the detail page for the item's slug, and 3 hands the item, the whole
                // list and the paging state to the audio callback. 0 starts the video player, and
                // any other value starts the promo player.
                when(tileType){
                    1 -> {
                        onClickActionAdapterItem.onItemClicked(
                            DetailPageBaseView.newInstance(
                                seeAllData[position].slug
                            )!!
                        )
                    }
                    3 -> {
                        onAudioPlayerClicked.onClickAudioPlayer(seeAllData[position],seeAllData,pid,position,requestFrom,currentPage,shocialDataNextPageNumber,totalpage)
                    }
                    0 -> {
                        setPlayerTileType(position,context)
                    }
                    else -> {
                        setUnKnownTileType(position,seeAllData,context)
                    }
                }
            }
            // For example, with 20 of 45 items loaded, binding position 19 calls onPaginate.
            if (position == seeAllData.size - 1)  if( seeAllData.size < itemTotalSize) { onScrollPagination.onPaginate() }
        }
    }

    private fun setPlayerTileType(position: Int, context: Context){
        // For series items (shoType 2), pid is overwritten with mediaId, and the shared episode
        // list is left holding only this item before the player starts.
        if(seeAllData[position].shoType == 2){
            seeAllData[position].pid = seeAllData[position].mediaId

            if(!AppController.episodeArrayList.isEmpty()) {
                AppController.episodeArrayList.clear()
            }

            AppController.episodeArrayList.add(seeAllData[position])
        }

        val intent = Intent(context, PlayerBaseView::class.java)
        intent.putExtra("id", seeAllData[position].mediaId)
        intent.putExtra("slug", seeAllData[position].slug)
        intent.putExtra("title", seeAllData[position].title)
        intent.putExtra("shoType", seeAllData[position].shoType.toString())
        intent.putExtra("promo", false)
        intent.putExtra("sub_title_list", ContinueWatchingAdapter.subtitleListsAdapter)
        // watchedDuration is in seconds and is sent as milliseconds: 90 becomes 90000, and null
        // becomes 0.
        intent.putExtra("watched_duration", if (seeAllData[position].watchedDuration != null) TimeUnit.SECONDS.toMillis(seeAllData[position].watchedDuration!!.toLong()) else 0L)
        intent.putExtra("master_title", seeAllData[position].title)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Same episode-list reset as setPlayerTileType but without rewriting pid. The promo player
     * receives pid rather than mediaId as its id, and the seeAllData parameter shadows the field.
     */
    private fun setUnKnownTileType(position: Int,seeAllData:ArrayList<Data>, context: Context){
        if(seeAllData[position].shoType == 2){
            if(!AppController.episodeArrayList.isEmpty()) {
                AppController.episodeArrayList.clear()
            }
            AppController.episodeArrayList.add(seeAllData[position])
        }
        val intent = Intent(context, PromoPlayerBaseView::class.java)
        intent.putExtra("id", seeAllData[position].pid)
        intent.putExtra("slug", seeAllData[position].slug)
        intent.putExtra("shoType", seeAllData[position].shoType.toString())
        context.startActivity(intent)
    }

    fun updateApiData(
        data: List<Data>,
        total: Int,
        currentPageNumber: Int,
        totalPagesNumber: Int,
        pageNumberData: String?
    ) {
        // Cleared first so the last position binds as a normal tile again once items are appended.
        isLoadingRequired = false
        this.seeAllData.addAll(data)
        currentPage = currentPageNumber
        totalpage = totalPagesNumber
        this.itemTotalSize = total
        this.shocialDataNextPageNumber = pageNumberData
        // new items start where the list ended before the insert
        notifyItemRangeInserted(this.seeAllData.size - data.size, data.size)
    }
}
