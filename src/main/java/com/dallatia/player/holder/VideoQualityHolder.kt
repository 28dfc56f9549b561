/*
 * Binds one row of a video quality list. It shows the track's quality name and marks the currently
 * selected track. Tracks whose numeric quality exceeds maxVideoResolution are greyed out and
 * ignore clicks. Clicks on allowed rows pass the track position, selectionType and
 * defaultAudioLang to OnTrackSelectionCallback.
 */
package com.dallatia.player.holder

import android.content.Context
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnenex.player.interfaces.OnTrackSelectionCallback
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.player.model.VideoTrackSelection

class VideoQualityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var ivTrackImage: ImageView? = null
    private var tvTrackName: CheckedTextView? = itemView.findViewById(R.id.tv_track_name)
    private var parent: ConstraintLayout? = itemView.findViewById(R.id.parent)

    fun bind(
        videoTrackSelection: VideoTrackSelection?,
        selectedVideoPosition: Int,
        onTrackSelection: OnTrackSelectionCallback,
        selectionType: Int,
        maxVideoResolution: Int?,
        context: Context
    ) {
        // The number comes from stripping every "p" and parsing, so "720p" gives 720. A name that
        // does not parse, such as one containing "original", is logged and leaves 0, which never
        // exceeds the cap.
        var qualityValue = 0
        try {
            qualityValue = videoTrackSelection?.qualityName?.replace("p", "")?.toInt() ?: 0
        } catch (e: Exception) {
            Logger().logError(e)
        }
        if (videoTrackSelection?.qualityName?.contains("original") == true || videoTrackSelection?.qualityName?.contains("Original") == true
            || videoTrackSelection?.qualityName?.contains("unknown") == true) {
            tvTrackName?.text = "Default"
        } else {
            tvTrackName?.text = videoTrackSelection?.qualityName
        }
        // The selected check runs before the cap check, so a selected row shows as checked in
        // white even when it is above the cap.
        if (videoTrackSelection != null && videoTrackSelection.position != null && selectedVideoPosition == videoTrackSelection.position!!) {
            tvTrackName?.isChecked = true
            tvTrackName?.setTextColor(ContextCompat.getColor(context, R.color.day_night_text_white))
        } else {
            // A null or zero maxVideoResolution means no cap. With a cap of 480, a 720 row gets
            // gray_32 instead of gray_1.
            if (maxVideoResolution != null && maxVideoResolution != 0 && qualityValue > maxVideoResolution) {
                tvTrackName?.setTextColor(ContextCompat.getColor(context, R.color.gray_32))
                tvTrackName?.isChecked = false
            } else {
                tvTrackName?.setTextColor(ContextCompat.getColor(context, R.color.gray_1))
                tvTrackName?.isChecked = false
            }
        }
        parent?.setOnClickListener {
            // This repeats the cap test above, so a row shown as over the cap ignores clicks. A
            // track with a null position is never reported.
            if (!(maxVideoResolution != null && maxVideoResolution != 0 && qualityValue > maxVideoResolution)) {
                videoTrackSelection.let {
                    if (it != null) {
                        if (it.position != null) {
                            onTrackSelection.onVideoQualitySelected(
                                it.position!!,
                                selectionType,
                                it.defaultAudioLang
                            )
                        }
                    }
                }
            }
        }
    }
}
