/*
 * Bottom sheet that lists a player's audio tracks and subtitle tracks in two vertical lists.
 * newInstance stores the player and a dismiss callback on the fragment. onViewCreated stretches
 * the sheet to full height, expands it, and fills each list with an AudioListAdapter built from
 * the player's track details and selected position. onDismiss notifies the callback.
 */
package com.dallatia.reeliesdrama

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalderio.vplayer.VPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dallatia.casting.view.BaseBottomSheetFragment
import com.dallatia.databinding.BottomSheetVerticalAudioSubTitleBinding
import com.dallatia.player.interfaces.BottomSheetStateCallBack
import com.dallatia.reeliesdrama.adapter.AudioListAdapter

class TrackSelectionAudioSubtitleBottomSheet : BaseBottomSheetFragment() {
    private lateinit var bottomSheetPresetBinding: BottomSheetVerticalAudioSubTitleBinding
    /**
     * Set only through newInstance; when it is null, both lists receive null track data and a null
     * selection.
     */
    private var vPlayer: VPlayer? = null
    /**
     * Notified from onDismiss; when it is null, the dismissal is not reported.
     */
    private var bottomSheetCallBack: BottomSheetStateCallBack? = null

    companion object {
        /**
         * Assigns the player and callback straight to the new fragment's fields; nothing is put in
         * its arguments.
         */
        fun newInstance(
            vPlayer: VPlayer?,
            bottomSheetCallBack: BottomSheetStateCallBack
        ): TrackSelectionAudioSubtitleBottomSheet {
            val fragment = TrackSelectionAudioSubtitleBottomSheet()
            fragment.vPlayer = vPlayer
            fragment.bottomSheetCallBack = bottomSheetCallBack
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so onViewCreated relies on this assignment having run first.
        bottomSheetPresetBinding =
            BottomSheetVerticalAudioSubTitleBinding.inflate(inflater, container, false)
        return bottomSheetPresetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val bottomSheetContainer = bottomSheetPresetBinding.audioSubtitleParent
        // BottomSheetBehavior.from throws unless this container's layout params carry a
        // BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(bottomSheetContainer)
        val bottomSheetUnit = bottomSheetContainer.layoutParams
        // MATCH_PARENT height plus requestLayout makes the sheet fill the available height on the
        // next layout pass.
        bottomSheetUnit.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheetContainer.requestLayout()
        // A zero peek height with the expanded state opens the sheet fully, with no partly shown
        // resting height.
        behavior.peekHeight = 0
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = true

        // Last argument: 1 = audio track list
        bottomSheetPresetBinding.rvAudioList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Each adapter gets the player, that list's tracks, the selected index and this fragment.
        bottomSheetPresetBinding.rvAudioList.adapter =
            AudioListAdapter(
                vPlayer,
                vPlayer?.getAudioTrackDetails(),
                vPlayer?.getAudioTrackSelectedPosition(),
                this,
                1,
            )


        // Last argument: 2 = subtitle track list
        bottomSheetPresetBinding.rvSubTitleList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        bottomSheetPresetBinding.rvSubTitleList.adapter =
            AudioListAdapter(
                vPlayer,
                vPlayer?.getSubtitleTrackDetails(),
                vPlayer?.getSubtitleTrackSelectedPosition(),
                this,
                2,
            )

    }


    /**
     * A cancel is followed by onDismiss, which reports onBottomSheetDismissed once for the close.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after super, so the fragment's own dismiss handling finishes before the caller is
        // told.
        bottomSheetCallBack?.onBottomSheetDismissed()
    }

}
