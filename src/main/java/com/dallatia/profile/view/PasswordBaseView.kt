/*
 * Shows a PIN screen for one profile, checks the entered PIN with the server, and then either
 * makes that profile the default or opens its edit screen. onCreateView reads the arguments
 * written by newInstance; onViewCreated wires the clicks, the PIN field listener and two LiveData
 * observers from MultiProfileViewModel. A complete PIN in the main field goes through
 * addTextChange to verifyPin. Its result arrives in verifyOtpObserver and, on success, reaches
 * setIntent after a short delay. The resend link opens PinBottomSheet, and the onPinSuccess
 * callback opens a second sheet where a new PIN is typed twice and then uploaded. The field
 * pswdPinDialog is shared state: while it is non-null, PIN field events drive the sheet's button
 * instead of verification.
 */
package com.dallatia.profile.view

import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentPasswordViewBinding
import com.dallatia.databinding.FragmentPinBottomSheetBinding
import com.dallatia.extentions.loadUserProfileImage
import com.dallatia.extentions.validateEmpty
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.profile.ForgotPin
import com.dallatia.profile.PinBottomSheet
import com.dallatia.profile.model.ProfileData
import com.dallatia.profile.viewmodel.MultiProfileViewModel
import com.dallatia.profile.viewmodelfactory.MultiProfileViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.vplayed.otpcustomview.otpedittext.OTPListener

/**
 * Acts as its own click listener, as the PIN field listener for both the screen and the sheet, and
 * as the ForgotPin callback, so all of these events lead into the methods below.
 */
class PasswordBaseView : BaseFragment(),
    View.OnClickListener,
    OTPListener,
    ForgotPin  {
    private lateinit var fragmentMultiProfileBinding: FragmentPasswordViewBinding
    /**
     * Binding of the new-PIN sheet, created in showPasswordPinBottomSheet and kept after the sheet
     * closes. It is null only before the first sheet is shown, so button updates do nothing until
     * then.
     */
    private var pawdPinDialogView: FragmentPinBottomSheetBinding? = null
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private lateinit var profileViewModelFactory: MultiProfileViewModelFactory
    private lateinit var profileViewModel: MultiProfileViewModel
    var PinDialog: PinBottomSheet? = null
    /**
     * Non-null only while the new-PIN sheet is open. pinDismiss and the dismiss listener clear it,
     * and addTextChange branches on it.
     */
    var pswdPinDialog: BottomSheetDialog? = null
    private var profileImg = ""
    private var userID = ""
    private var userName = ""
    /**
     * First PIN typed in the sheet. It is kept for the confirmation step to compare against and
     * for updateProfileDetails to send.
     */
    private var otpText: String? = ""
    private var isSelect = false
    private var isAutoPromo: Boolean? = false
    private var isAutoPlayNext: Boolean? = false

    /**
     * Comes only from the arguments; setIntent copies it, together with the two autoplay flags,
     * into the stored profile.
     */
    private var isDefaultProfile: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentMultiProfileBinding = FragmentPasswordViewBinding.inflate(inflater, container, false)
        val args = arguments
        // An absent string argument becomes the text "null" here, not an empty string, because
        // toString is called on the nullable result.
        profileImg = args?.getString(PROFILEIMG).toString()
        userID = args?.getString(PROFILEID).toString()
        userName = args?.getString(PROFILENAME).toString()
        isSelect = args?.getBoolean(SELECT) ?: false
        // These three keys are literals, so they must stay identical to the ones written in
        // newInstance.
        isDefaultProfile = args?.getInt("IS_DEFAULT_PROFILE") ?: 0
        isAutoPromo = args?.getBoolean("PROFILE_AUTOPLAY_PROMO") ?: false
        isAutoPlayNext = args?.getBoolean("PROFILE_AUTOPLAY_PREVIEW") ?: false
        return fragmentMultiProfileBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileViewModelFactory = MultiProfileViewModelFactory()
        // Scoped to this fragment, so both observers below and the verify and upload calls share
        // one view model instance.
        profileViewModel = ViewModelProvider(this, profileViewModelFactory).get(MultiProfileViewModel::class.java)

        progressLoading = ProgressDialogDarkBackground(requireActivity())

        fragmentMultiProfileBinding.showPasswrd.setOnClickListener(this)
        fragmentMultiProfileBinding.hidePasswrd.setOnClickListener(this)
        fragmentMultiProfileBinding.ivBackPress.setOnClickListener(this)
        fragmentMultiProfileBinding.phoneResendOtp.setOnClickListener(this)

        loadImage()
        fragmentMultiProfileBinding.editOtp.requestFocusOTP()
        // The same listener is later registered on the sheet's field, so addTextChange cannot tell
        // which field fired and relies on pswdPinDialog instead.
        fragmentMultiProfileBinding.editOtp.textOnChangeListener(this)

        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again if the view is recreated.
        verifyOtpObserver()

        initProfileUpdateObserver(profileViewModel, requireContext())
    }

    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        return true
    }


    companion object {
        const val PROFILEIMG = "profileimg"
        const val PROFILEID = "profileid"
        const val PROFILENAME = "profilename"
        const val SELECT = "isselect"

        /**
         * Bundles exactly the values onCreateView reads. With the bare constructor, the string
         * fields would end up as "null".
         */
        fun newInstance(
            id: String,
            img: String,
            name: String,
            isSelect: Boolean,
            isDefault: Int,
            isAutoPlayPromo: Boolean,
            isAutoPlayNext: Boolean
        ): PasswordBaseView = PasswordBaseView().apply {
            arguments = bundleOf(
                PROFILEIMG to img,
                PROFILEID to id,
                PROFILENAME to name,
                SELECT to isSelect,
                "IS_DEFAULT_PROFILE" to isDefault,
                "PROFILE_AUTOPLAY_PROMO" to isAutoPlayPromo,
                "PROFILE_AUTOPLAY_PREVIEW" to isAutoPlayNext
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_press -> {
                // Back is dispatched first; after that, the host is checked and, if it is a
                // DashboardBaseView, its navigationVisible property is read.
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                if (activity is DashboardBaseView) {
                    val dashboardFragment = activity as DashboardBaseView?
                    if (dashboardFragment != null) {
                        dashboardFragment.navigationVisible}
                }
            }
            R.id.show_passwrd -> {
                fragmentMultiProfileBinding.showPasswrd.visibility = View.GONE
                fragmentMultiProfileBinding.hidePasswrd.visibility = View.VISIBLE
                // Turns masking of the digits off. The two icons swap so only the action that
                // still applies is visible.
                fragmentMultiProfileBinding.editOtp.isPassword(false)
            }
            R.id.hide_passwrd -> {
                fragmentMultiProfileBinding.showPasswrd.visibility = View.VISIBLE
                fragmentMultiProfileBinding.hidePasswrd.visibility = View.GONE
                fragmentMultiProfileBinding.editOtp.isPassword(true)
            }
            R.id.phone_resend_otp ->{
                // This fragment is handed over as the ForgotPin callback, whose onPinSuccess opens
                // the new-PIN sheet. A new sheet instance is made on each tap.
                PinDialog = PinBottomSheet.newInstance(userID,false,this)
                PinDialog!!.show(activity?.supportFragmentManager!!, "add_to_album")
            }
        }
    }

    private fun loadImage() {
        var imagePath = ""
        if (profileImg.isNotEmpty()) {
            imagePath = if (!profileImg.startsWith("http://") && !profileImg.startsWith("https://")) {
                "https://cdn.example/" + profileImg
            } else {
                profileImg
            }
            fragmentMultiProfileBinding.profileImage?.let {
                it.loadUserProfileImage(requireContext(), imagePath, userName)
            }
        } else {
            // An empty path still goes to the loader, together with the user name.
            fragmentMultiProfileBinding.profileImage?.let {
                it.loadUserProfileImage(requireContext(), "", userName)
            }
        }
    }

    /**
     * Receives true when the field is complete and false otherwise. With no sheet open, a complete
     * PIN is verified at once. With the sheet open, the flag only enables (1) or disables (0) the
     * sheet's button, so typing in either field never triggers verification then.
     */
    override fun addTextChange(isEnableButton: Boolean) {
        if (isEnableButton && pswdPinDialog == null) {
            verifyPin()
        } else if (isEnableButton) {
            disablePwdPinVerifyOTPButton(1)
        } else {
            disablePwdPinVerifyOTPButton(0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Drawables and colors are resolved again so that the current configuration's day/night
        // resource variants replace those picked at inflation.
        fragmentMultiProfileBinding.ivBackPress.setImageDrawable(ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.ic_arrow_back_24px_black_white
        ))
        fragmentMultiProfileBinding.parent.setBackgroundColor(ContextCompat.getColor(requireActivity(),
            R.color.background_day_night_primary))
        fragmentMultiProfileBinding.toolbar.setBackgroundColor(ContextCompat.getColor(requireActivity(),
            R.color.background_day_night_primary))
        fragmentMultiProfileBinding.nsScrollView.setBackgroundColor(ContextCompat.getColor(requireActivity(),
            R.color.background_day_night_primary))

        changeTextColor(fragmentMultiProfileBinding.titleText, R.color.text_day_night_primary)
        changeTextColor(fragmentMultiProfileBinding.phoneOtpText, R.color.text_day_night_secondary)

        fragmentMultiProfileBinding.editOtp.setTextColor(ContextCompat.getColor(requireActivity(),
            R.color.text_day_night_primary))
    }

    private fun changeTextColor(textView: TextView, color: Int) {
        textView.setTextColor(ContextCompat.getColor(requireActivity(), color))
    }

    private fun verifyPin() {
        // Offline, nothing is sent; only a snackbar is shown.
        if (Utils.checkNetConnection(requireActivity())) {
            val otp: String = fragmentMultiProfileBinding.editOtp.otp.toString()
            val otpList = HashMap<String, Int>()
            if (!otp.validateEmpty()) {
                // The PIN is sent as an Int, so leading zeros are lost: 0427 goes out as 427.
                otpList["PIN"] = otp.toInt()
                profileViewModel.hitVerifyOtpResponse(userID, otpList)
            } else {
                SimpleCustomSnackbar.make(
                    fragmentMultiProfileBinding.root, "OTP is required", Snackbar.LENGTH_SHORT,
                    null, R.drawable.ic_order_failed, null, ContextCompat.getColor(requireActivity(), R.color.black_1)
                )?.show()
            }
        } else {
            SimpleCustomSnackbar.make(
                fragmentMultiProfileBinding.root,
                resources.getString(R.string.msg_no_internet),
                Snackbar.LENGTH_SHORT,
                null, R.drawable.ic_order_failed, null, ContextCompat.getColor(requireActivity(), R.color.black_1)
            )?.show()
        }
    }

    private fun verifyOtpObserver() {
        profileViewModel.getVerifyOtpResponse().observe(viewLifecycleOwner) {
            // A response with code 200 is handled before its status is looked at. Within it,
            // pinVerified decides between the success path and a shake with an error snackbar.
            if (it?.errorResponse?.code() == 200!!) {
                progressLoading.dismiss()
                if (it.errorResponse!!.body()!!.response.resData.pinVerified == true) {
                    SimpleCustomSnackbar.make(
                        fragmentMultiProfileBinding.root, "Success", Snackbar.LENGTH_SHORT,
                        null, R.drawable.ic_order_success, null, ContextCompat.getColor(requireActivity(), R.color.black_1)
                    )?.show()

                    // The 300 ms delay lets the success snackbar appear before setIntent pops this
                    // fragment off the back stack.
                    Handler().postDelayed({
                        setIntent()
                    },300)
                } else {
                    animViewer()
                    SimpleCustomSnackbar.make(
                        fragmentMultiProfileBinding.root,
                        getString(R.string.incorrect_number),
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(requireActivity(), R.color.black_1)
                    )?.show()
                }
            } else if (it?.status == Resource.ErrorStatus.LOADING) {
                // LOADING shows the progress dialog; every other branch of this observer dismisses
                // it.
                progressLoading.showProgress()
            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                progressLoading.dismiss()
                animViewer()
                Utils.onSuccessError(fragmentMultiProfileBinding.root, requireActivity(), it.errorResponse!!)
            } else {
                // Any remaining state falls back to the resource's own message text.
                progressLoading.dismiss()
                animViewer()
                SimpleCustomSnackbar.make(
                    fragmentMultiProfileBinding.root,
                    it?.message!!,
                    Snackbar.LENGTH_SHORT,
                    null, R.drawable.ic_order_failed, null, ContextCompat.getColor(requireActivity(), R.color.black_1)
                )?.show()
            }
        }
    }

    private fun animViewer() {
        // Shakes the PIN field to signal a rejected or failed attempt; each failure branch of
        // verifyOtpObserver calls it.
        val mAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake_pswd)
        fragmentMultiProfileBinding.editOtp.startAnimation(mAnimation)
    }

    /**
     * Reports the result of the PIN upload sent by updateProfileDetails. The success snackbar
     * shows only when the body's error flag is false; a 200 with error true just closes the
     * progress dialog.
     */
    fun initProfileUpdateObserver(profileViewModel: MultiProfileViewModel, context: Context) {
        profileViewModel.getProfileDetailsResponse().observe(viewLifecycleOwner) {
            if (it.status == Resource.ErrorStatus.LOADING) {
                progressLoading.showProgress()
            } else if (it.errorResponse != null && it.errorResponse?.code() == 200) {
                progressLoading.dismiss()
                if (!it.errorResponse?.body()?.error!!) {
                    SimpleCustomSnackbar.make(
                        fragmentMultiProfileBinding.root,
                        getString(R.string.confirm_pin_updated),
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_success,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )?.show()
                }
            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                progressLoading.dismiss()
                Utils.onSuccessError(fragmentMultiProfileBinding.root, requireActivity(), it.errorResponse!!)
            } else {
                progressLoading.dismiss()
                SimpleCustomSnackbar.make(
                    fragmentMultiProfileBinding.root,
                    it?.message!!,
                    Snackbar.LENGTH_SHORT,
                    null, R.drawable.ic_order_failed, null, ContextCompat.getColor(requireActivity(), R.color.black_1)
                )?.show()
            }
        }
    }

    private fun setIntent() {
        // With isSelect, the stored default profile is overwritten with this profile's id, name,
        // picture and flags, then saved, mirrored into preferences and broadcast before popping.
        // Otherwise only the added notice is sent, and after popping, the edit screen for userID
        // is opened through onClickActionReplaceFragment.
        if (isSelect) {
            val profile = DatabaseHelper().getCurrentUserDetails()!!.defaultProfile
            profile.id = userID
            profile.firstName = userName
            // The picture list holds just the single value received as an argument.
            profile.profilePicture = listOf(profileImg)
            profile.isDefaultProfile = isDefaultProfile
            profile.autoPlayNextEpisode = isAutoPlayNext ?: false
            profile.autoPlayPreview = isAutoPromo ?: false
            DatabaseHelper().updateDefaultProfile(profile)
            storePreference(profile)
            Utils().sendMultiProfileList(context)
            activity?.supportFragmentManager?.popBackStackImmediate()
        } else {
            Utils().sendMultiProfileAdded(context)
            activity?.supportFragmentManager?.popBackStackImmediate()
            onClickActionReplaceFragment?.let {
                it.onItemClicked(EditMultiProfile.newInstance(userID, ArrayList())!!)
            }
        }
    }

    private fun storePreference(user: ProfileData?) {
        user?.let {
            // Preferences change only when this profile is the active one.
            if (Utils.isCurrentProfile(it.id!!)) {
                AppController.storePlayOption(it.autoPlayPreview!!)  //Store Preview option into Preference
                AppController.storePreviewOption(it.autoPlayNextEpisode!!) //Store AutoPlay option into Preference
            }
        }
    }

    /**
     * ForgotPin callback; it leads into choosing a new PIN.
     */
    override fun onPinSuccess() {
        showPasswordPinBottomSheet()
    }

    private fun showPasswordPinBottomSheet() {
        pawdPinDialogView = FragmentPinBottomSheetBinding.inflate(layoutInflater, null, false)
        // Assigned before the field listener is attached, so addTextChange already routes sheet
        // input to the button state.
        pswdPinDialog = BottomSheetDialog(requireActivity())
        pawdPinDialogView?.passwordScreen?.visibility = View.VISIBLE
        pawdPinDialogView?.passwrdSuccess?.visibility = View.GONE
        pawdPinDialogView?.loginHeaderText?.text = getString(R.string.new_pin_header)
        pawdPinDialogView?.subText?.text = getString(R.string.new_pin_subtxt)
        // The button starts disabled until addTextChange reports a complete PIN.
        disablePwdPinVerifyOTPButton(0)
        pswdPinDialog?.setCanceledOnTouchOutside(true)
        pawdPinDialogView?.editOtp?.requestFocusOTP()
        pawdPinDialogView?.editOtp?.textOnChangeListener(this)
        pawdPinDialogView?.showPasswrd?.setOnClickListener {
            pawdPinDialogView?.showPasswrd?.visibility = View.GONE
            pawdPinDialogView?.hidePasswrd?.visibility = View.VISIBLE
            pawdPinDialogView?.editOtp?.isPassword(false)
        }
        pawdPinDialogView?.hidePasswrd?.setOnClickListener {
            pawdPinDialogView?.showPasswrd?.visibility = View.VISIBLE
            pawdPinDialogView?.hidePasswrd?.visibility = View.GONE
            pawdPinDialogView?.editOtp?.isPassword(true)
        }
        pawdPinDialogView?.successImg?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The upload starts as the success animation begins. The sheet closes when the
                // animation ends or is cancelled, and the result shows on this fragment through
                // initProfileUpdateObserver.
                updateProfileDetails(profileViewModel)
            }

            override fun onAnimationEnd(animation: Animator) {
                pinDismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
                pinDismiss()
            }

            override fun onAnimationRepeat(animation: Animator) {
                Logger().logInfo("OnAnimationRepeat")
            }

        })
        pawdPinDialogView?.buttonVerifyOtp?.setOnClickListener {
            verifyOtp()
        }
        pswdPinDialog?.setContentView(pawdPinDialogView?.root!!)
        pswdPinDialog?.show()

        pswdPinDialog?.setOnDismissListener {
            pswdPinDialog = null // Make sure pswdPinDialog is set to null when dismissed
        }
    }

    private fun pinDismiss() {
        // Dismissing also fires the dismiss listener, which clears the same field. With it null,
        // later input in the main field goes back to verifyPin.
        pswdPinDialog?.dismiss()
        pswdPinDialog = null
    }


    private fun verifyOtp() {
        // The button text is the only marker of the step: the new-PIN title means the first entry,
        // and the confirm title means the second.
        val buttontext = pawdPinDialogView!!.buttonVerifyOtp.text.toString()
        if (buttontext == getString(R.string.new_pin_btn_title)) {
            val otp: String = pawdPinDialogView?.editOtp?.otp.toString()
            if (otp.validateEmpty()) {
                SimpleCustomSnackbar.make(
                    pawdPinDialogView!!.root,"Pin is required", Snackbar.LENGTH_SHORT,
                    null, R.drawable.ic_order_failed, null, ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
            } else {
                // The first entry is stored and the field cleared, so the same field takes the
                // confirmation.
                otpText = otp
                pawdPinDialogView?.buttonVerifyOtp?.text = getString(R.string.confirm_pin_btn_title)
                pawdPinDialogView?.loginHeaderText?.text = getString(R.string.new_pin_confrm_title)
                pawdPinDialogView?.subText?.text = getString(R.string.new_pin_confirm_subtxt)
                pawdPinDialogView?.editOtp?.setOTP("")
            }
        } else if (buttontext == getString(R.string.confirm_pin_btn_title)) {
            val verifyOTP: String = pawdPinDialogView?.editOtp?.otp.toString()
            if (verifyOTP.validateEmpty()) {
                SimpleCustomSnackbar.make(
                    pawdPinDialogView!!.root,"Pin is required", Snackbar.LENGTH_SHORT,
                    null, R.drawable.ic_order_failed, null, ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
            } else if (verifyOTP == otpText) {
                // On a match, the main screen's field is cleared too and the success view replaces
                // the form. Playing the animation is what starts the upload.
                otpText = verifyOTP
                fragmentMultiProfileBinding.editOtp.setOTP("")
                pawdPinDialogView?.passwordScreen?.visibility = View.GONE
                pawdPinDialogView?.passwrdSuccess?.visibility = View.VISIBLE
                pawdPinDialogView?.successImg?.playAnimation()
            } else {
                // A mismatch keeps the stored first PIN, so the user can retry the confirmation
                // without choosing again.
                SimpleCustomSnackbar.make(
                    pawdPinDialogView!!.root,"Enter Pin Does Not Matched", Snackbar.LENGTH_SHORT,
                    null, R.drawable.ic_order_failed, null, ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
            }
        }
    }

    /**
     * Always sends is_pin_lock_enable as true. The PIN is added as a string, unlike verifyPin,
     * which sends it as an Int.
     */
    fun updateProfileDetails(profileViewModel: MultiProfileViewModel) {
        val hashMap = HashMap<String, Any>()
        hashMap["is_pin_lock_enable"] = true
        if (otpText.toString().isNotEmpty()) {
            hashMap["PIN"] = otpText.toString()
        }
        profileViewModel.hitUploadPinDetails(userID, hashMap)
    }

    /**
     * Takes 1 to enable and any other value to disable. Both branches only touch the sheet's
     * button, so nothing changes while pawdPinDialogView is still null.
     */
    private fun disablePwdPinVerifyOTPButton(isEnable: Int) {
        if (isEnable == 1) {
            pawdPinDialogView?.buttonVerifyOtp?.background = ContextCompat.getDrawable(requireActivity(), R.drawable.button_gradient_background)
            pawdPinDialogView?.buttonVerifyOtp?.isEnabled = true
            pawdPinDialogView?.buttonVerifyOtp?.setTextColor(resources.getColor(R.color.white))
        } else {
            pawdPinDialogView?.buttonVerifyOtp?.background = ContextCompat.getDrawable(requireActivity(), R.drawable.button_normal_background)
            pawdPinDialogView?.buttonVerifyOtp?.isEnabled = false
            pawdPinDialogView?.buttonVerifyOtp?.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }

}
