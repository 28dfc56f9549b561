/*
 * Shows the player's video tracks as a fully expanded bottom-sheet list and tells the caller once
 * when the sheet closes. onCreateView inflates the binding, and onViewCreated fills the list from
 * vPlayer's track details and selected position. onCancel and onDismiss share the cancelReported
 * flag so onBottomSheetDismissed fires only once per closing.
 */
package com.dallatia.reeliesdrama

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalderio.vplayer.VPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dallatia.casting.view.BaseBottomSheetFragment
import com.dallatia.databinding.BottomSheetPresetBinding
import com.dallatia.player.interfaces.BottomSheetStateCallBack
import com.dallatia.reeliesdrama.adapter.PresetListAdapter

class TrackSelectionVideoBottomSheet (private val bottomSheetCallBack:BottomSheetStateCallBack, private val vPlayer: VPlayer?): BaseBottomSheetFragment() {

    private lateinit var bottomSheetPresetBinding: BottomSheetPresetBinding

    /**
     * Set when onCancel has already reported the closing, because DialogFragment runs onDismiss
     * after onCancel; without it the callback would fire twice.
     */
    private var cancelReported = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bottomSheetPresetBinding = BottomSheetPresetBinding.inflate(inflater, container, false)
        return bottomSheetPresetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opened fully so the whole track list shows without a drag.
        BottomSheetBehavior.from(bottomSheetPresetBinding.bottomSheetLayout).state =
            BottomSheetBehavior.STATE_EXPANDED
        bottomSheetPresetBinding.rvPresetList.layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        // The sheet passes itself to the adapter along with vPlayer; a null vPlayer gives null
        // details, so the list is empty.
        bottomSheetPresetBinding.rvPresetList.adapter = PresetListAdapter(vPlayer,vPlayer?.getVideoTrackResolutionDetails(),vPlayer?.getVideoTrackSelectedPosition(),this)

    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        bottomSheetCallBack.onBottomSheetDismissed()
        cancelReported = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!cancelReported) bottomSheetCallBack.onBottomSheetDismissed()
        cancelReported = false
        vPlayer?.btnActionPlay()
    }
}
