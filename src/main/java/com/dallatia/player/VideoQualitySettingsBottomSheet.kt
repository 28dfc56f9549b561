/*
 * Shows a bottom sheet with a vertical list of video quality choices for the ExoPlayer passed in.
 * onCreateView inflates the binding, which onViewCreated then needs: it expands the sheet, sets up
 * the list and passes the fragment, player, list and maxVideoResolution to
 * TrackSelectionHelper.selectVideoTrack. A sheet callback dismisses the fragment once the sheet
 * reaches the hidden state.
 */
package com.dallatia.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dallatia.casting.view.BaseBottomSheetFragment
import com.dallatia.databinding.BottomSheetSettingsBinding

class VideoQualitySettingsBottomSheet(private val player: ExoPlayer):BaseBottomSheetFragment() {

    private lateinit var bottomSheetSettingsBinding : BottomSheetSettingsBinding
    /**
     * Starts at 0 rather than null and nothing here changes it, so selectVideoTrack always gets 0.
     */
    private var maxVideoResolution : Int ? = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bottomSheetSettingsBinding =BottomSheetSettingsBinding.inflate(inflater,container,false)
        return bottomSheetSettingsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The behavior belongs to the parent of the fragment's view, and from() throws if that
        // parent's layout params carry no BottomSheetBehavior.
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(requireView().parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The width is in pixels, so the sheet's width limit does not scale with screen density.
        behavior.maxWidth = 720

        //recycler view setup
        bottomSheetSettingsBinding.rvQualityList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        bottomSheetSettingsBinding.rvQualityList.isNestedScrollingEnabled = false

        TrackSelectionHelper(requireContext())
            .selectVideoTrack(this, player, bottomSheetSettingsBinding.rvQualityList, maxVideoResolution)

        //behaviour setup
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only a hidden sheet is dismissed; a drag that settles back open keeps it.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) bottomSheet.post {
                    dismissAllowingStateLoss()
                    // Removal runs in the posted block after the dismiss, so the callback is not
                    // taken off while the behavior is still sending this state change.
                    behavior.removeBottomSheetCallback(this)
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

}
