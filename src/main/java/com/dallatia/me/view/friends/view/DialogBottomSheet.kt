/*
 * A confirmation bottom sheet whose message and OK label depend on title: "unfollowstudio" loads
 * the unfollow strings, "emailinvite" sets a follow prompt, and any other value keeps the layout's
 * own text. Once shown, the sheet is expanded and pushed back to expanded whenever a drag starts.
 * OK dismisses and then calls the optional EmailInviteInterface, while Cancel only dismisses.
 */
package com.dallatia.me.view.friends.view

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
import com.dallatia.interfaces.EmailInviteInterface

class DialogBottomSheet(val emailInviteInterface: EmailInviteInterface? = null,val title:String = "") : BottomSheetDialogFragment(){
  private lateinit var dialogBottomSheetBinding: LayoutCommonBottomSheetBinding
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.DialogStyle)
    // Re-created by the framework, the sheet has no interface to answer, so it closes.
    if (savedInstanceState != null) {
      dismiss()
    }
  }
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {

    dialogBottomSheetBinding= LayoutCommonBottomSheetBinding.inflate(inflater,container,false)
    // Lets the window resize when the soft keyboard opens.
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    dialog?.setOnShowListener { dialogInterface ->
      Handler().post(Runnable {
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheetInternal =
          bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
        if (bottomSheetInternal != null) {
          BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
         }

        if (bottomSheetInternal != null) {
          val behaviour: BottomSheetBehavior<*> =
            BottomSheetBehavior.from(bottomSheetInternal)
          // Keep the sheet expanded when the user starts dragging it
          behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
              bottomSheet: View,
              newState: Int
            ) {
              // Reverting to expanded as soon as a drag starts means the sheet cannot be swiped
              // down, so it closes through the buttons or an outside touch.
              if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
              }
            }

            override fun onSlide(
              bottomSheet: View,
              slideOffset: Float
            ) {
            }
          })
        }
      })

    }


    dialog?.setCanceledOnTouchOutside(true)


    return dialogBottomSheetBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Matching is exact and case-sensitive, so any other title leaves the layout's default message
    // and button text.
    when (title == "unfollowstudio"){
      true ->{
        dialogBottomSheetBinding.materialTextView2.text=resources.getString(R.string.txt_studio_unfollow_confirmation)
        dialogBottomSheetBinding.btnOk.text=resources.getString(R.string.yes_unfollow)
      }
    else ->{
       if(title=="emailinvite"){
         dialogBottomSheetBinding.materialTextView2.text="Your friend already in streamora. you want to follow?"
         dialogBottomSheetBinding.btnOk.text="Yes,Follow"
       }
      }
    }

    dialogBottomSheetBinding.btnCancel.setOnClickListener {
      dismiss()
    }
    dialogBottomSheetBinding.btnOk.setOnClickListener {
      // Dismiss runs before the callback, so the sheet closes even when emailInviteInterface is
      // null.
      dismiss()
      emailInviteInterface?.inviteDialogInterface()
    }
  }
}
