/*
 * Lists the tiles of one "view all" page and pages in more as the user reaches the end. Rows are
 * built from the caller's list, which updateValue appends to and clearAll empties. Each bind of
 * the final row checks the loaded count against the server total and may call onPaginate. The
 * caller then answers with updateValue, which clears the shared loading flag and adds the page.
 * Clicks go to the promo player, the audio callback or the item callbacks, depending on the tile
 * type.
 */
package com.dallatia.common.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.common.holder.TileTwoHolder
import com.dallatia.home.adapter.HomeTileAdapter
import com.dallatia.home.holder.HomeTileFourHolder
import com.dallatia.home.holder.HomeTileOneHolder
import com.dallatia.home.holder.HomeTileThreeHolder
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnItemRemoveAction
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data
import com.dallatia.player.players.PromoPlayerBaseView

/**
 * The tiles of one "view all" page, all of the card type init: 2 promos, 3 audios, 4 studios,
 * 6 and anything else titles (the tiles of the home rows). fragmentNumber is the screen the audio
 * player is told the list came from. While the shared loading flag is set the last row shows a
 * skeleton; binding the last row asks for the next page while fewer than the total are loaded.
 */
class ViewAllAdapter(
    private val context: Context?,
    private val viewAllData: ArrayList<Data>,
    private val onScrollPagination: OnScrollPagination,
    private val onAudioPlayerClicked: OnAudioPlayerClicked,
    private val onClickActionAdapterItem: OnClickActionAdapterItem,
    private val init: Int,
    private val fragmentNumber: Int,
    private val supportFragmentManager: FragmentManager?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemRemoveAction {

    /**
     * The server total from the last updateValue; a null value turns off the next-page check.
     */
    private var itemTotalSize: Int? = 0
    /**
     * Counts updateValue calls since construction or the last clearAll, and goes to the audio
     * player as the page.
     */
    private var currentPage = 0

    companion object {
        private const val VIEW_ALL_LOADING = -100
        /**
         * Kept in the companion, so one flag is shared by every ViewAllAdapter in the process.
         */
        private var seeAllLoading = false

        fun setSeeAllLoading(loading: Boolean) {
            seeAllLoading = loading
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The skeleton holder gets no data in onBindViewHolder, since no when branch matches
            // it.
            VIEW_ALL_LOADING -> LoadingHolder(inflater.inflate(R.layout.skeleton_paginate_home, parent, false))
            HomeTileAdapter.TILE_TYPE_TWO -> TileTwoHolder(inflater.inflate(R.layout.holder_tile_two, parent, false))
            HomeTileAdapter.TILE_TYPE_THREE -> HomeTileThreeHolder(
                inflater.inflate(R.layout.holder_flicks_type_three, parent, false), onAudioPlayerClicked, fragmentNumber
            )
            HomeTileAdapter.TILE_TYPE_FOUR -> HomeTileFourHolder(inflater.inflate(R.layout.holder_flicks_type_four, parent, false), onAudioPlayerClicked)
            HomeTileAdapter.TILE_TYPE_SIX -> HomeTileOneHolder(inflater.inflate(R.layout.holder_flick_type_six, parent, false), onAudioPlayerClicked)
            else -> HomeTileOneHolder(inflater.inflate(R.layout.holder_flicks_type_one, parent, false), onAudioPlayerClicked)
        }
    }

    override fun getItemCount(): Int = viewAllData.size

    /**
     * The last row becomes the skeleton only while loading is flagged and the list holds more than
     * one item. For example, with 10 items and the flag set, position 9 is the skeleton and
     * positions 0 to 8 use init.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == viewAllData.size - 1 && position != 0 && seeAllLoading) VIEW_ALL_LOADING else init

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = viewAllData[position]
        when (holder) {
            is HomeTileOneHolder -> {
                // As on the home rows, type-six tiles are shown as shoType 4.
                if (init == HomeTileAdapter.TILE_TYPE_SIX) data.shoType = 4
                holder.bind(context, data, onClickActionAdapterItem)
            }
            is TileTwoHolder -> {
                holder.bind(context, data)
                // The click opens the promo player with the tile's pid, slug and genre shoType as
                // string extras.
                holder.itemView.setOnClickListener {
                    onAudioPlayerClicked.onClickedVideo()
                    val intent = Intent(context, PromoPlayerBaseView::class.java)
                    intent.putExtra("id", data.pid)
                    intent.putExtra("slug", data.slug)
                    intent.putExtra("shoType", data.masterDetailsId.genreShoType.toString())
                    context?.startActivity(intent)
                }
            }
            is HomeTileThreeHolder -> {
                holder.bind(context, data)
                holder.itemView.setOnClickListener {
                    // Passes the whole list and the tapped position, so the player can move
                    // through the other tiles.
                    onAudioPlayerClicked.onClickAudioPlayer(
                        data, viewAllData, data.pid, position, fragmentNumber, currentPage, null, currentPage
                    )
                }
            }
            is HomeTileFourHolder ->
                holder.bind(context, data, position, this, onClickActionAdapterItem, supportFragmentManager)
        }
        // Worked case: with 20 loaded and a total of 45, binding position 19 asks for the next
        // page. Once 45 are loaded, the size is no longer below the total and paging stops.
        itemTotalSize?.let {
            if (position == viewAllData.size - 1 && viewAllData.size < it) {
                Logger().logInfo("LOADING NEXT PAGE")
                onScrollPagination.onPaginate()
            }
        }
    }

    /**
     * Appends a page. total is the server's item count; a null total stops the paging.
     */
    fun updateValue(items: List<Data>?, total: Int?) {
        // The flag is cleared before the notify calls, so the rebound rows go back to normal
        // tiles.
        seeAllLoading = false
        currentPage++
        itemTotalSize = total
        // An empty or null page adds nothing but still refreshes every row, which drops the
        // skeleton.
        if (items.isNullOrEmpty()) {
            notifyDataSetChanged()
            return
        }
        // Only the new range is announced, so the rows already shown are not rebound.
        val start = viewAllData.size
        viewAllData.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    fun clearAll() {
        viewAllData.clear()
        // The loaded count and page are reset, but itemTotalSize keeps its last value until the
        // next updateValue.
        currentPage = 0
        notifyDataSetChanged()
    }

    override fun onItemRemovedClicked(id: String, type: String, context: Context) {
        // Matches on either mediaId or pid and removes only the first match; an id with no match
        // changes nothing.
        val index = viewAllData.indexOfFirst { it.mediaId == id || it.pid == id }
        if (index >= 0) {
            viewAllData.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}
