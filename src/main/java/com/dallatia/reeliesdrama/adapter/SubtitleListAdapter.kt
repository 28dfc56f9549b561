/*
 * Row adapter for the audio and subtitle bottom sheet that sizes itself by a list of VideoTrack
 * and inflates the shared preset row layout for each AudioSubtitleHolder.
 */
package com.dallatia.reeliesdrama.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalderio.vplayer.VPlayer
import com.zalderio.vplayer.helper.VideoTrack
import com.dallatia.R
import com.dallatia.reeliesdrama.TrackSelectionAudioSubtitleBottomSheet
import com.dallatia.reeliesdrama.holder.AudioSubtitleHolder

class SubtitleListAdapter(private val vPlayer: VPlayer?, private val videoTrackResolutionDetails:MutableList<VideoTrack>?, private val audioTrackSelectedPosition:Int?, private val bottomSheet:TrackSelectionAudioSubtitleBottomSheet?, private val trackType:Int?):
    RecyclerView.Adapter<AudioSubtitleHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioSubtitleHolder {
        // Uses the same row layout as the preset and audio lists, so every track sheet has the
        // same rows.
        return AudioSubtitleHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_quality_preset, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // Zero rows when the list is null.
        return videoTrackResolutionDetails?.size ?: 0
    }

    override fun onBindViewHolder(holder: AudioSubtitleHolder, position: Int) {

    }
}
