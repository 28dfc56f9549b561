package com.dallatia.app

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

object TransactionTooLargeFixer {

    /**
     * Recursively disables auto-save state (which saves to OS Bundle) for views.
     * This helps prevent "TransactionTooLargeException" crashes.
     */
    fun disableAutoSave(view: View?) {
        // Scroll position and progress of these views are not restored after recreation.
        if (view is RecyclerView || view is ViewPager || view is SeekBar) {
            view?.isSaveEnabled = false
        } else if (view is TextView) {
            // Disable saving for large text views or inputs
            if (view.getText().length > 100 || view.isFocusable) {
                view.isSaveEnabled = false
            }
        }

        // Children are still visited, because disabling a parent does not stop its children
        // saving.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                disableAutoSave(view.getChildAt(i))
            }
        }
    }

}
