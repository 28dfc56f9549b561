/*
 * Shows the available video tracks as selectable rows. The adapter holds no state of its own and
 * never changes its list after construction. Each bind passes the row's track, together with the
 * shared selected index, callback, selection type, resolution cap and context, to
 * VideoQualityHolder, which builds the row.
 */
package com.dallatia.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnenex.player.interfaces.OnTrackSelectionCallback
import com.dallatia.R
import com.dallatia.player.holder.VideoQualityHolder
import com.dallatia.player.model.VideoTrackSelection

class VideoQualityAdapter(
    private val videoList: List<VideoTrackSelection>,
    private val selectedVideoPosition: Int,
    private val onTrackSelection: OnTrackSelectionCallback,
    private val selectionType: Int,
    private val maxVideoResolution: Int?,
    private val context: Context,
) : RecyclerView.Adapter<VideoQualityHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VideoQualityHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.selector_holder, parent, false)
    )
    /**
     * Every argument except the track is the same for all rows, and maxVideoResolution may be
     * null.
     */
    override fun onBindViewHolder(holder: VideoQualityHolder, position: Int) {
        holder.bind(
            videoList[position],
            selectedVideoPosition,
            onTrackSelection,
            selectionType,
            maxVideoResolution,
            context
        )
    }

    override fun getItemCount() = videoList.size
}
