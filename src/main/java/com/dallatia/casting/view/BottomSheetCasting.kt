/*
 * Shows the progress of starting a cast, swapping a progress view for a connected view as the base
 * class forwards connection states. State 1 shows progress, state 2 shows connected, and any other
 * value leaves the views as they are. The shared isBottomSheetVisible flag turns true when the
 * layout is inflated and false on dismiss or cancel. When the network becomes unavailable the
 * sheet dismisses itself if it is showing.
 */
package com.dallatia.casting.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallatia.app.Logger
import com.dallatia.databinding.BottomSheetCastingBinding

/**
 * This sheet will display the UI about the Casting Initiation and completion
 */
internal class BottomSheetCasting : BaseBottomSheetFragment() {
    private lateinit var bottomSheetCastingBinding: BottomSheetCastingBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This override does not call the base onCreateView, so the outside-touch setting made
        // there is not applied to this sheet.
        bottomSheetCastingBinding = BottomSheetCastingBinding.inflate(
            inflater, container, false
        )
        isBottomSheetVisible = true
        return bottomSheetCastingBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * For example -1 from a broadcast without the extra matches neither branch and changes
     * nothing.
     */
    override fun onCastingConnectionState(connectionState: Int) {
        super.onCastingConnectionState(connectionState)
        // 1: connecting, 2: connected
        when (connectionState) {
            1 -> {
                progressView()
            }
            2 -> {
                connectedView()
            }
        }
    }

    private fun progressView() {
        try {
            bottomSheetCastingBinding.lavProgress.visibility = View.VISIBLE
            bottomSheetCastingBinding.lavConnected.visibility = View.GONE
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    private fun connectedView() {
        try {
            bottomSheetCastingBinding.lavProgress.visibility = View.GONE
            bottomSheetCastingBinding.lavConnected.visibility = View.VISIBLE
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isBottomSheetVisible = false
    }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel is followed by a dismiss, so both paths clear the flag.
        isBottomSheetVisible = false
    }

    override fun onNetworkUnavailable() {
        super.onNetworkUnavailable()
        try {
            // isVisible is false once the sheet is hidden or detached, so dismiss is only called
            // on a showing sheet.
            if (isVisible)
                dismiss()

        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    companion object {
        /**
         * One flag for all instances of this sheet.
         */
        var isBottomSheetVisible = false
    }
}
