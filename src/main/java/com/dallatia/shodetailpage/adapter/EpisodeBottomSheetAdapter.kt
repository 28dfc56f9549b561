/*
 * Lists a season's episodes as Media rows in a bottom sheet. Each row is bound by
 * EpisodeListHolder together with the fixed seasonIndex and the OnSeasonSelected callback, so a
 * tapped row can report which season it came from.
 */
package com.dallatia.shodetailpage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.interfaces.OnSeasonSelected
import com.dallatia.payment.model.Media
import com.dallatia.shodetailpage.holder.EpisodeListHolder

/**
 * The list and seasonIndex are fixed at construction, so showing a different season needs a new
 * adapter.
 */
class EpisodeBottomSheetAdapter(private val starsLeads: List<Media>, private val seasonIndex:Int, private val onItemClick: OnSeasonSelected) : RecyclerView.Adapter<EpisodeListHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeListHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.adapter_episode_list, parent, false)
        return EpisodeListHolder(view)
    }

    override fun getItemCount(): Int {
        return starsLeads.size
    }

    override fun onBindViewHolder(holder: EpisodeListHolder, position: Int) {
        holder.bind(starsLeads[position],seasonIndex,onItemClick)
    }

}
