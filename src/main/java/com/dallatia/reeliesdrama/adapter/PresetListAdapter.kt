/*
 * Lists a VPlayer's video tracks for TrackSelectionVideoBottomSheet and hands each row's display
 * and click work to PresetHolder.
 */
package com.dallatia.reeliesdrama.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalderio.vplayer.VPlayer
import com.zalderio.vplayer.helper.VideoTrack
import com.dallatia.R
import com.dallatia.reeliesdrama.TrackSelectionVideoBottomSheet
import com.dallatia.reeliesdrama.holder.PresetHolder

class PresetListAdapter(private val vPlayer: VPlayer?, private val videoTrackResolutionDetails:List<VideoTrack>?, private val videoTrackSelectedPosition:Int?, private val bottomSheet:TrackSelectionVideoBottomSheet?):RecyclerView.Adapter<PresetHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetHolder {
        return PresetHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_quality_preset, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder never runs with a null list.
        return videoTrackResolutionDetails?.size ?: 0
    }

    override fun onBindViewHolder(holder: PresetHolder, position: Int) {
        // The list size goes in as the last argument, with 0 for a null list, alongside the
        // position, the selected index, the player and the sheet.
        holder.bind(position,videoTrackSelectedPosition,videoTrackResolutionDetails,vPlayer,bottomSheet, videoTrackResolutionDetails?.size ?: 0)
    }
}
