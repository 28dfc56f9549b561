/*
 * Shows a bottom-sheet confirmation whose texts and confirm action depend on a title argument. A
 * title of "deleteaccount" asks to delete the account, "rolestudioaccount" shows a studio or role
 * notice with no confirm button, and any other title asks to remove the profile. newInstance packs
 * the arguments, onCreateView reads them and sets up how the sheet expands and hides, and
 * onViewCreated picks the texts and wires the buttons. Confirming a deletion calls the delete
 * endpoint; on a successful response a toast appears and, 800 ms later, a shared runnable clears
 * local data and restarts at SplashActivity. Dismiss, cancel and destroy remove that pending
 * runnable from the shared main-thread handler.
 */
package com.dallatia.profile

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.SplashActivity
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.LayoutRemoveBottomSheetBinding
import com.dallatia.shodetailpage.model.DetailsResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment reads four argument keys in onCreateView, so it is meant to be built through
 * newInstance, which sets all of them.
 */
class RemoveDialogBottomSheet : BottomSheetDialogFragment() {

    private lateinit var commonBottomSheetBinding: LayoutRemoveBottomSheetBinding
    private var title: String? = null
    private var subTitle: String = ""
    /**
     * Derived from title in onViewCreated; it decides both the shown texts and whether btnOk calls
     * deleteAccount.
     */
    private var isDelete: Boolean = false
    private var isDeleteRole: Boolean = false
    private var isStudio: Boolean = false
    private var isRole: Boolean = false
    /**
     * Main-thread handler created in onViewCreated; deleteAccount posts runnable on it and
     * onDismiss, onCancel and onDestroy remove it, so these methods share it.
     */
    private var handler: Handler? = null
    /**
     * Must be assigned in onViewCreated before deleteAccount, onDismiss or onCancel read it.
     */
    private lateinit var runnable: Runnable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the dialog the RatingDialogStyle theme in the normal style.
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        commonBottomSheetBinding =
            LayoutRemoveBottomSheetBinding.inflate(inflater, container, false)

        title = arguments?.getString(ARG_NAME).toString()
        subTitle = arguments?.getString(STUDIO_TITLE).toString()
        // The !! requires an arguments bundle to exist; a key that is missing from an existing
        // bundle still reads as false.
        isStudio = arguments?.getBoolean(ISSTUDIO)!!
        isRole = arguments?.getBoolean(ISROLE)!!

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        (this).dialog?.setOnShowListener {

            // Posting to the main looper moves the sheet lookup to a later pass of the message
            // loop, after the show callback has returned.
            Handler(Looper.getMainLooper()).post {
                val bottomSheetDialog = dialog as? BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
                // Opens the sheet fully expanded rather than at its peek height.
                bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
                bottomSheet?.let { bSheet ->
                    BottomSheetBehavior.from(bSheet).apply {
                        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                when (newState) {
                                    // While the user drags, the sheet height is reset to
                                    // WRAP_CONTENT so it sizes to its content.
                                    BottomSheetBehavior.STATE_DRAGGING -> {
                                        val layoutParams: ViewGroup.LayoutParams =
                                            bottomSheet.layoutParams
                                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        AnimationUtils.loadAnimation(context, R.anim.slide_up_login)
                                        bottomSheet.layoutParams = layoutParams
                                    }

                                    // Swiping the sheet fully away dismisses the fragment, which
                                    // also reaches onDismiss and removes any pending cleanup.
                                    BottomSheetBehavior.STATE_HIDDEN -> {
                                        dismiss()
                                    }
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                        })
                    }

                }
            }

        }

        // A tap outside cancels the dialog and so reaches onCancel.
        dialog?.setCanceledOnTouchOutside(true)



        return commonBottomSheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))

        // These are exact, case-sensitive matches. For example, "deleteaccount" sets isDelete,
        // "rolestudioaccount" sets isDeleteRole, and any other title leaves both false, selecting
        // the remove-profile texts.
        isDelete = title?.equals("deleteaccount")!!
        isDeleteRole = title?.equals("rolestudioaccount")!!

        handler = Handler(Looper.getMainLooper())

        // Logout cleanup: it first dismisses the sheet, then clears five local tables and all
        // stored preferences, cancels every posted notification, and starts SplashActivity with
        // NEW_TASK and CLEAR_TASK so the old back stack is dropped before the current activity
        // finishes.
        runnable = Runnable {
            dismiss()
            try {
                DatabaseHelper().deleteUserDetailsFromDb()
                DatabaseHelper().deleteUserSocialDetailsFromDb()
                DatabaseHelper().deleteVideoPaymentDetailsFromDB()
                DatabaseHelper().deleteNotificationStatus()
                DatabaseHelper().deleteFriendsSyncStatus()
                AppController.clearAllPreferenceValue()
                sendEmptyTagAfterLogout()
                (activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                val loginIntent =
                    Intent(activity, SplashActivity::class.java)
                loginIntent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity?.startActivity(loginIntent)
                activity?.finish()
            } catch (ex: Exception) {
                ex.message
            }
        }

        if (isDelete) {
            commonBottomSheetBinding.materialTextView1.text = getString(R.string.delete_account)
            commonBottomSheetBinding.materialTextView2.text = getString(R.string.remove_delete)
            commonBottomSheetBinding.btnOk.text = getString(R.string.yes_delete_account)
        } else if (isDeleteRole) {
            commonBottomSheetBinding.materialTextView1.text = getString(R.string.delete_account)
            commonBottomSheetBinding.materialTextView2.text =
                getString(if (isStudio) R.string.studio_delete else R.string.role_delete)
            // With the confirm button gone, this notice can only be closed by cancel, a swipe or a
            // tap outside.
            commonBottomSheetBinding.btnOk.visibility=View.GONE

        } else {
            commonBottomSheetBinding.materialTextView1.text = getString(R.string.remove_profile)
            commonBottomSheetBinding.materialTextView2.text = getString(R.string.remove_app_language)
            commonBottomSheetBinding.btnOk.text = getString(R.string.yes_remove)
        }
        commonBottomSheetBinding.btnCancel.setOnClickListener { dismiss() }
        // Only the delete case contacts the server; every other case dismisses and passes subTitle
        // to Utils.sendOkBtnAction.
        commonBottomSheetBinding.btnOk.setOnClickListener {
            if (isDelete) {
                GlobalScope.launch(Dispatchers.Main) { deleteAccount() }
            } else{
                dismiss()
                Utils().sendOkBtnAction(activity, subTitle)
            }
        }

    }

    /**
     * Sets the invite-home, renewal-subscription-home and invite preference flags to false, then
     * builds a tag object whose name, phone, email, dob and gender fields are all empty.
     */
    fun sendEmptyTagAfterLogout() {
        AppController.storeBooleanPreferenceInviteHome(false)
        AppController.storeBooleanPreferenceRenewalSubscriptionHome(false)
        AppController.storeBooleanPreferenceInvite(false)
        val tag = JSONObject()
        tag.put("name", "")
        tag.put("phone", "")
        tag.put("email", "")
        tag.put("dob", "")
        tag.put("gender", "")
    }

    companion object {
        const val ARG_NAME = "title"
        const val STUDIO_TITLE = "studiotitle"
        const val ISSTUDIO = "isstudio"
        const val ISROLE = "isrole"
        /**
         * Both flags default to false; the returned fragment is never null even though the type
         * allows it.
         */
        fun newInstance(title: String?,studioTitle:String, isStudio : Boolean = false, isRole : Boolean = false): RemoveDialogBottomSheet? {
            val args = Bundle()
            args.putString(ARG_NAME, title)
            args.putString(STUDIO_TITLE, studioTitle)
            args.putBoolean(ISSTUDIO, isStudio)
            args.putBoolean(ISROLE, isRole)
            val fragment = RemoveDialogBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    fun deleteAccount() {
        // The request runs asynchronously; if the rest client or its service is null, the safe
        // calls send nothing and the sheet stays open.
        AppController.getRestClient()?.calneNexServices?.deleteAccount()?.enqueue(object : Callback<DetailsResponse> {
            // On a network failure, only a log entry is written and the sheet closes; no local
            // data is cleared.
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                Logger().logInfo("error: ${t.message}")
                dismiss()
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                // A response that arrives after the fragment has been detached is ignored
                // entirely.
                if (isAdded) {
                    if (!response.isSuccessful) {
                        Logger().logInfo("failure")
                        dismiss()
                        return
                    }

                    val body = response.body()

                    // A missing body or message falls back to a fixed success text for the toast.
                    val message = body?.message ?: "Operation successful"
                    activity?.applicationContext?.let {
                        Utils.showCustomToast(
                            it,
                            message,
                            true
                        )
                    }

                    // Run the logout cleanup after a short delay
                    handler?.postDelayed(runnable, 800)
                }
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Removing the pending cleanup here ties the logout to the sheet still being open.
        handler?.removeCallbacks(runnable)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        handler?.removeCallbacks(runnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every callback and message on this handler, not only runnable.
        handler?.removeCallbacksAndMessages(null)
    }
}
