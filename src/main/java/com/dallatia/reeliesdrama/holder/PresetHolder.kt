/*
 * Binds one video-quality row in a bottom sheet and sets its check mark and label from a
 * resolution list. On a tap it gives the row's track index to the player, then copies the player's
 * reported selection into DallatiaDaramaActivity.onVideoTrackSelected. Afterwards it closes the
 * sheet and calls btnActionPlay.
 */
package com.dallatia.reeliesdrama.holder

import android.util.Log
import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.zalderio.vplayer.VPlayer
import com.zalderio.vplayer.helper.VideoTrack
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.reeliesdrama.DallatiaDaramaActivity
import com.dallatia.reeliesdrama.TrackSelectionVideoBottomSheet

class PresetHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
{
    private var checkedTextView: CheckedTextView? = null

    init{
        checkedTextView = itemView.findViewById(R.id.checkedTextView)
    }

    fun bind(
        position: Int, videoTrackSelectedPosition: Int?, videoTrackResolutionDetails: List<VideoTrack>?,
        vPlayer: VPlayer?, bottomSheet: TrackSelectionVideoBottomSheet?, totalSize: Int
    )
    {
        // A selection of 0 checks row 0 directly. Any other value counts back from the end of the
        // list. For example, with totalSize 5 and a selection of 2, row 3 is checked.
        if (videoTrackSelectedPosition != null && videoTrackSelectedPosition == 0) {
            Logger().logInfo("SELECTED_POSITION::$videoTrackSelectedPosition")
            checkedTextView?.isChecked = position == videoTrackSelectedPosition
        } else {
            Logger().logInfo("SELECTED_POSITION::1::${totalSize - videoTrackSelectedPosition!!}")
            checkedTextView?.isChecked = if (position == totalSize - videoTrackSelectedPosition) {
                true
            } else {
                false
            }
        }
        // A resolution of 100000 marks the automatic track
        checkedTextView?.text =
            if (videoTrackResolutionDetails?.get(position)?.resolution == 100000) "Auto" else videoTrackResolutionDetails?.get(
                position
            )?.resolution.toString() + "p"

        // The player receives the track's own selectedPosition, not the row index. It receives 0
        // when the track or the value is missing.
        checkedTextView?.setOnClickListener { v ->
            Logger().logInfo(
                "SELECTED_POSITION::1::2::"
                        + videoTrackResolutionDetails?.get(position)?.selectedPosition
            )
            if (vPlayer != null) {
                vPlayer.onVideoTrackSelected(videoTrackResolutionDetails?.get(position)?.selectedPosition ?: 0)
            }

            Log.e("PresetLog", "before onselect onVideoTrackSelected : ${DallatiaDaramaActivity.onVideoTrackSelected}",)
            // Stores the player's selection after the change in the static field on
            // DallatiaDaramaActivity.
            DallatiaDaramaActivity.onVideoTrackSelected = vPlayer?.getVideoTrackSelectedPosition()!!
            Log.e("PresetLog", "after onselect onVideoTrackSelected : ${DallatiaDaramaActivity.onVideoTrackSelected}",)

            // The sheet closes only after the shared field has been updated, so code that reacts
            // to the dismissal sees the new selection.
            bottomSheet?.dismiss()
            vPlayer?.btnActionPlay()
        }
    }
}
