/*
 * Shows a confirmation bottom sheet whose message and confirm label are chosen by a key string,
 * and runs the matching action when the user confirms. newInstance stores the key and a second
 * value in the fragment arguments. onCreateView reads them back and registers a show listener that
 * expands the sheet and dismisses it when hidden. onViewCreated fills in the text and wires both
 * buttons. On confirm, logout and account deletion reset the AppController episode counters and
 * call Utils routines, while every other key goes to Utils().sendOkBtnAction with the second
 * value.
 */
package com.dallatia.common.view

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.LayoutCommonBottomSheetBinding
import com.dallatia.home.view.DashboardBaseView

class CommonDialogBottomSheet : BottomSheetDialogFragment() {

    /**
     * Key compared against string literals in onViewCreated, both to pick the text and to pick the
     * OK action.
     */
    private var dialogTitle: String?= null
    /**
     * Extra value appended to the mywatchlist message and passed to sendOkBtnAction on the default
     * OK path.
     */
    private var dialogSubTitle = ""
    private lateinit var commonBottomSheetBinding: LayoutCommonBottomSheetBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so that RatingDialogStyle is applied to it.
        setStyle(
            STYLE_NORMAL,
            R.style.RatingDialogStyle
        )
    }
    companion object {

        const val ARG_NAME = "title"
        const val STUDIO_TITLE = "studiotitle"

        /**
         * Puts both values in the arguments Bundle, so onCreateView can read them even after the
         * fragment is recreated; the return value is never null.
         */
        fun newInstance(dialogTitle: String?, dialogSubTitle: String):
                CommonDialogBottomSheet? {
            val fragment = CommonDialogBottomSheet()
            val args = Bundle().apply {
                putString(ARG_NAME, dialogTitle)
                putString(STUDIO_TITLE, dialogSubTitle)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        commonBottomSheetBinding =
            LayoutCommonBottomSheetBinding.inflate(inflater, container, false)
        // Calling toString on a nullable String turns a missing argument into the text "null", so
        // no key branch matches and the OK button takes the default path.
        dialogTitle = arguments?.getString(ARG_NAME).toString()
        dialogSubTitle = arguments?.getString(STUDIO_TITLE).toString()
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )
        // The listener fires once the dialog is shown, and the post runs the body on a later pass
        // of the current thread's looper.
        dialog?.setOnShowListener { _ ->
            Handler().post {

                // design_bottom_sheet is the Material FrameLayout that wraps this fragment's root
                // view, and it is the view that carries the BottomSheetBehavior.
                val sheetInternal: FrameLayout? = (dialog as? BottomSheetDialog)?.
                findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout

                sheetInternal?.apply {
                    // Opens the sheet fully expanded rather than at its peek height.
                    BottomSheetBehavior.from(sheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
                }
                sheetInternal?.apply {
                    val behavior = BottomSheetBehavior.from(sheetInternal)
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {

                            when (newState) {
                                // When a drag starts, the container height is reset to
                                // WRAP_CONTENT, so the sheet keeps sizing itself to its content.
                                BottomSheetBehavior.STATE_DRAGGING -> {

                                    val layoutParams = bottomSheet.layoutParams
                                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    val slideAnimation = AnimationUtils.loadAnimation(
                                        this@CommonDialogBottomSheet.context,
                                        R.anim.slide_up_login
                                    )
                                    bottomSheet.layoutParams = layoutParams
                                }

                                // Swiping the sheet away also removes the fragment, not only the
                                // visible sheet.
                                BottomSheetBehavior.STATE_HIDDEN -> {
                                    dismiss()
                                }
                            }
                        }
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {

                        }
                    })
                }
            }
        }
        // A tap outside the sheet cancels the dialog.
        dialog?.setCanceledOnTouchOutside(true)
        return commonBottomSheetBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        // A key that matches none of these branches keeps the text and label defined in the
        // layout.
        if (dialogTitle == "logout"){
            commonBottomSheetBinding.materialTextView2.text = getString(R.string.logout_alert_message)
            commonBottomSheetBinding.btnOk.text = getString(R.string.yes_logout)
        }
        else if (dialogTitle == "unfollowstudio"){
            commonBottomSheetBinding.materialTextView2.text = getString(R.string.unfollow_this_studio_confirmation)
            commonBottomSheetBinding.btnOk.text = getString(R.string.yes_unfollow)

        }

        else if (dialogTitle == "myhistory"){
            commonBottomSheetBinding.materialTextView2.text = getString(R.string.delete_all_history)
            commonBottomSheetBinding.btnOk.text = getString(R.string.yes_delete)
        }

        else if (dialogTitle == "mywatchlist"){
            // With a subtitle of "Show A", the message reads as the string resource followed by
            // "Show A?".
            commonBottomSheetBinding.materialTextView2.text = getString(R.string.myhistory_delete_confirmation) + dialogSubTitle +"?"
            commonBottomSheetBinding.btnOk.text = getString(R.string.yes_delete)
        }
        else if (dialogTitle == "changelanguage"){
            commonBottomSheetBinding.materialTextView2.text = getString(R.string.change_app_language)
            commonBottomSheetBinding.btnOk.text = getString(R.string.yes_change)
        }
        else if (dialogTitle == "removeprofile"){
            commonBottomSheetBinding.materialTextView2.text = getString(R.string.remove_app_language)
            commonBottomSheetBinding.btnOk.text = getString(R.string.yes_remove)
        }

        else  if (dialogTitle == "accountDelete"){
            commonBottomSheetBinding.materialTextView2.text =
                "Are you sure, you want to delete your account? "
            commonBottomSheetBinding.btnOk.text = getString(R.string.yes_delete)
        }
        commonBottomSheetBinding.btnCancel.setOnClickListener {
            dismiss()
        }

        commonBottomSheetBinding.btnOk.setOnClickListener {
            // Logout dismisses the sheet first, then clears both episode counters, then signs the
            // user out.
            if (dialogTitle == "logout"){
                dismiss()
                AppController.free_episode_count = 0
                AppController.watched_episode_count = 0
                logoutUser()
            } else if (dialogTitle == "accountDelete"){
                AppController.free_episode_count = 0
                AppController.watched_episode_count = 0
                dismiss()
                // The user id comes from the local database; if no user is stored, userId is null
                // and is sent as the text "null".
                val userData = DatabaseHelper().getCurrentUserDetails()
                val userId = userData?.userId
                (DashboardBaseView.dashboardBaseView.naviView.findViewById<View>(R.id.scroll) as NestedScrollView).smoothScrollTo(0,0)
                Utils().sendAccountDeleteAction(requireActivity(), requireContext(), userId.toString())

            }

            else {
                dismiss()
                // activity is passed as is, so it may be null here.
                Utils().sendOkBtnAction(activity, dialogSubTitle)
            }

        }
    }

    /**
     * Logs out through Utils, anchored to the dashboard root view, and asks for no login bottom
     * sheet afterwards.
     */
    fun logoutUser() {
        Utils.logoutUser(
            requireActivity(),
            DashboardBaseView.dashboardBaseView.root,
            isLoginBottomSheetRequired = false
        )
    }


}
