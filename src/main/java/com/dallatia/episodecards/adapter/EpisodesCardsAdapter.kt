/*
 * Inflates holder_episode_cards into an EpisodeHolder per row and binds every holder with the same
 * current_position and callback. episodeData only sets the item count; its items are never passed
 * to holders, which derive their number and lock state from their own adapter position and
 * AppController. The position argument reaches bind unchanged.
 */
package com.dallatia.episodecards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.episodecards.EpisodeHolder
import com.dallatia.model.Data
import com.dallatia.player.interfaces.BottomSheetStateCallBack

class EpisodesCardsAdapter(private val current_position: Int,
                           private val episodeData: ArrayList<Data>,
                           private val bottomSheetCallBack: BottomSheetStateCallBack) :
    RecyclerView.Adapter<EpisodeHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.holder_episode_cards, parent, false)
        return EpisodeHolder(view)
    }
    override fun onBindViewHolder(holder: EpisodeHolder, position: Int) {
        holder.bind(current_position,bottomSheetCallBack,position)
    }
    override fun getItemCount(): Int {
        return episodeData.size
    }
}
