package com.dallatia.login

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Callback that keeps the sheet expanded whenever the user starts dragging it
class ExpandOnDragCallback(private val from: BottomSheetBehavior<*>) :
    BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Slide offset is not used; only state changes matter.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Forcing EXPANDED as soon as a drag starts stops the user from dragging the sheet down to
        // collapse or hide it.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            from.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
