package com.dallatia.views.customview

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * Builds the app's snackbar: white text with an optional leading icon on a bar of the given
 * colour, and an optional action.
 */
class SimpleCustomSnackbar private constructor() {

    companion object {
        const val LENGTH_SHORT = Snackbar.LENGTH_SHORT

        /**
         * @param iconResId drawable shown before the text, or null for none
         * @param backgroundColor colour (not a resource id) of the bar
         * @return the snackbar, not yet shown, or null when view has no parent to show it in
         */
        fun make(
            view: View,
            message: CharSequence?,
            duration: Int,
            actionText: CharSequence?,
            iconResId: Int?,
            actionClickListener: View.OnClickListener?,
            backgroundColor: Int
        ): Snackbar? {
            val snackbar = try {
                Snackbar.make(view, message ?: "", duration)
            } catch (e: IllegalArgumentException) {
                return null
            }
            snackbar.setBackgroundTint(backgroundColor)
            snackbar.setTextColor(Color.WHITE)
            if (actionText != null) {
                snackbar.setAction(actionText, actionClickListener)
            }
            if (iconResId != null) {
                val text = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                text.setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0)
                text.compoundDrawablePadding = (8 * view.resources.displayMetrics.density).toInt()
            }
            return snackbar
        }
    }
}
