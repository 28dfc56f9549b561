/*
 * Lists a VPlayer's audio tracks for the audio and subtitle bottom sheet, one row per AudioTrack,
 * in the shared preset row layout.
 */
package com.dallatia.reeliesdrama.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalderio.vplayer.VPlayer
import com.zalderio.vplayer.helper.AudioTrack
import com.dallatia.R
import com.dallatia.reeliesdrama.TrackSelectionAudioSubtitleBottomSheet
import com.dallatia.reeliesdrama.holder.AudioSubtitleHolder
import java.util.ArrayList

class AudioListAdapter(private val vPlayer: VPlayer?, private val trackDetails:ArrayList<AudioTrack>?, private val trackSelectedPosition:Int?, private val bottomSheet:TrackSelectionAudioSubtitleBottomSheet?, private val trackType:Int?):
    RecyclerView.Adapter<AudioSubtitleHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioSubtitleHolder {
        return AudioSubtitleHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_quality_preset, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null track list shows no rows instead of failing.
        return trackDetails?.size ?: 0
    }

    override fun onBindViewHolder(holder: AudioSubtitleHolder, position: Int) {
        // The holder gets the whole list, the selected position, the player, the sheet and the
        // track type, and does all of the row's display and selection work itself.
        holder.bind(position,trackSelectedPosition,trackDetails,vPlayer,bottomSheet,trackType)
    }
}
