/*
 * Shows a styled AlertDialog with a message, a positive button and, for DIALOG_DUAL only, a
 * negative button. It reports the pressed button to the registered CommonDialogClosedListener. The
 * listener is read at click time, so it may be set before or after showAlertDialog.
 */
package com.dallatia.views

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dallatia.R

/**
 * This class is used to show Custom Alert Dialog
 */
class CommonAlertDialog(private var context: Context?) {

    /**
     * Dialog types
     */
    enum class DIALOGTYPE {
        DIALOG_SINGLE, DIALOG_DUAL, DIALOG_TRIPLE
    }

    /**
     * Common dialog closed listener
     */
    interface CommonDialogClosedListener {
        /**
         * isSuccess is true for the positive button and false for the negative one.
         */
        fun onDialogClosed(dialogAction: DIALOGTYPE?, isSuccess: Boolean)
    }

    /**
     * Triple option dialog closed listener
     */
    interface CommonTripleDialogClosedListener {
        fun onTripleOptionDialogClosed(dialogType: DIALOGTYPE?, position: Int)
    }

    private var listener: CommonDialogClosedListener? = null
    private var commonTripleDialogClosedListener: CommonTripleDialogClosedListener? = null

    fun setOnDialogCloseListener(listener: CommonDialogClosedListener?) {
        this.listener = listener
    }

    fun setOnTripleDialogCloseListener(listener: CommonTripleDialogClosedListener?) {
        commonTripleDialogClosedListener = listener
    }

    fun showAlertDialog(
        msg: String?,
        positiveString: String?,
        negativeString: String?,
        dialogType: DIALOGTYPE,
        isCancelable: Boolean
    ) {
        // context must be non-null here, or the !! throws.
        val builder = AlertDialog.Builder(context!!, R.style.AlertDialogStyle)
        builder.setMessage(msg)
        // DIALOG_SINGLE and DIALOG_TRIPLE get only the positive button.
        if (dialogType == DIALOGTYPE.DIALOG_DUAL) {
            builder.setNegativeButton(
                negativeString
            ) { dialog, _ ->
                dialog.dismiss()
                if (listener != null) {
                    listener!!.onDialogClosed(dialogType, false)
                }
            }
        }
        builder.setPositiveButton(
            positiveString
        ) { dialog, _ ->
            if (listener != null) {
                listener!!.onDialogClosed(dialogType, true)
            }
            dialog.dismiss()
        }
        // Dismissing by back press or outside touch calls no listener, since only button clicks
        // notify it.
        if (!isCancelable) {
            builder.setCancelable(false)
        }
        builder.create().show()
    }
}
