/*
 * Shows a bottom-sheet dialog that asks the user to confirm removing an item. The constructor
 * values are the only input. onCreate applies the dialog style. onCreateView inflates the layout
 * and, once the dialog is shown, forces the sheet fully expanded and keeps it there. onViewCreated
 * picks the message from title and wires the buttons, and only a confirm reaches
 * onItemRemoveAction.
 */
package com.dallatia.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.databinding.LayoutCommonBottomSheetBinding
import com.dallatia.interfaces.OnItemRemoveAction

/**
 * Confirmation sheet for removing an item. The title selects the message, and id, type and
 * mContext are handed back unchanged to onItemRemoveAction when the user confirms.
 */
class OnItemDeleteBottomSheet(
    val onItemRemoveAction: OnItemRemoveAction? = null,
    val title: String = "",
    val type: String = "",
    val mContext: Context? = null,
    val id: String = ""
) :
    BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated, so onCreateView must run before
     * onViewCreated.
     */
    private lateinit var commonBottomSheetBinding: LayoutCommonBottomSheetBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is not attached, the method returns before the style is applied and
        // before the restore check runs.
        if (!isAdded) return
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Re-created by the framework, the sheet has no item to remove, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        commonBottomSheetBinding = LayoutCommonBottomSheetBinding.inflate(inflater,container,false)

        // The dialog window resizes when the soft keyboard opens, so the sheet stays above the
        // keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        dialog?.setOnShowListener {
            // Posting defers the lookup and expansion to a later turn of the current thread's
            // looper, after the show callback has returned.
            Handler().post {
                val bottomSheetDialog = dialog as? BottomSheetDialog
                // This is the Material library's own sheet container. If the dialog is not a
                // BottomSheetDialog or the view is not a FrameLayout, the result is null and both
                // blocks below are skipped.
                val bottomSheetInternal = bottomSheetDialog?.findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
                ) as? FrameLayout
                if (bottomSheetInternal != null) {
                    BottomSheetBehavior.from(bottomSheetInternal).state =
                        BottomSheetBehavior.STATE_EXPANDED
                }

                if(bottomSheetInternal != null) {
                    val bottomSheetBehavior: BottomSheetBehavior<*> =
                        BottomSheetBehavior.from(bottomSheetInternal)
                    // Keep the sheet expanded whenever the user starts dragging it
                    bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }

                    })
                }
            }
        }


        // A tap outside the sheet cancels it, which also leaves onItemRemoveAction uncalled.
        dialog?.setCanceledOnTouchOutside(true)
        return commonBottomSheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is compared by exact string. Any other value, including the default empty
        // string, gets the generic message, and all three branches use the same confirm label.
        if(title == "revokePrivate")
        {
            commonBottomSheetBinding.materialTextView2.text= getString(R.string.remove_private_content_confirmation)
            commonBottomSheetBinding.btnOk.text= getString(R.string.yes_remove)
        }
        else if(title == "revokeScheduled")
        {
            commonBottomSheetBinding.materialTextView2.text= getString(R.string.remove_access_revoke_confirmation)
            commonBottomSheetBinding.btnOk.text= getString(R.string.yes_remove)
        }
        else
        {
            commonBottomSheetBinding.materialTextView2.text= getString(R.string.remove_content_not_available_confirmation)
            commonBottomSheetBinding.btnOk.text= getString(R.string.yes_remove)
        }

        commonBottomSheetBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        commonBottomSheetBinding.btnOk.setOnClickListener {
            // The sheet closes before the callback runs, so the callback works with the dialog
            // already dismissing.
            dismiss()
            // If onItemRemoveAction is null, confirming only closes the sheet. If it is set,
            // mContext must be non-null, or the !! throws a NullPointerException.
            onItemRemoveAction?.onItemRemovedClicked(id, type, mContext!!)

        }


    }



}
