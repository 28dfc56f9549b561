/*
 * Binds one row of an audio or subtitle track list shown in a bottom sheet. The row is checked
 * when its position equals the selected position. Tapping it sends the choice to the player,
 * dismisses the sheet and calls btnActionPlay.
 */
package com.dallatia.reeliesdrama.holder

import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.zalderio.vplayer.VPlayer
import com.zalderio.vplayer.helper.AudioTrack
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.reeliesdrama.TrackSelectionAudioSubtitleBottomSheet

class AudioSubtitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var checkedTextView: CheckedTextView? = null

    init{
        checkedTextView = itemView.findViewById(R.id.checkedTextView)
    }

    fun bind(
        position: Int,
        trackSelectedPosition: Int?, trackDetails: ArrayList<AudioTrack>?, vPlayer: VPlayer?,
        bottomSheet: TrackSelectionAudioSubtitleBottomSheet?, trackType: Int?
    ){
        Logger().logInfo("SELECTED_POSITION::$trackSelectedPosition")
        // A null selection leaves every row unchecked. For example, with a selection of 2, only
        // the row at position 2 is checked.
        checkedTextView?.isChecked = !(trackSelectedPosition==null)&&(position == trackSelectedPosition)
        checkedTextView?.text = trackDetails?.get(position)?.audioTrackName
        checkedTextView?.setOnClickListener {
            // Track type 1 is audio; anything else is a subtitle track
            if (trackType != null && trackType == 1) {
                vPlayer?.apply {
                    onAudioTrackSelected(trackDetails?.get(position)?.audioTrackLanguage.toString())
                }
            } else {
                vPlayer?.onSubtitleSelected(position)
            }
            // The sheet is dismissed before btnActionPlay, so playback continues without the sheet
            // left open.
            bottomSheet?.dismiss()
            vPlayer?.btnActionPlay()

        }
    }
}
