/*
 * Runs a screen that creates a new profile from a typed name, with an optional PIN and an optional
 * picture. Confirm checks the name and the network, then sends the details through the view model.
 * When the details succeed, the observer either closes the screen or, if a picture was picked (the
 * editing flag), uploads that picture using the returned id; the upload observer then closes the
 * screen. The PIN is entered twice in a bottom sheet: the first entry is kept in otpText, and a
 * match plays an animation whose end turns the PIN switch on.
 */
package com.dallatia.profile.view

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentAddProfileViewBinding
import com.dallatia.databinding.FragmentPinBottomSheetBinding
import com.dallatia.databinding.SheetSelectProfilePictureBinding
import com.dallatia.extentions.validateEmpty
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.profile.model.AddProfileResponse
import com.dallatia.profile.viewmodel.MultiProfileViewModel
import com.dallatia.profile.viewmodelfactory.MultiProfileViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.vplayed.otpcustomview.otpedittext.OTPListener
import java.io.File

/**
 * Acts as the click listener for the back arrow and the profile image, and as the OTPListener
 * whose addTextChange callback enables or disables the PIN sheet's verify button.
 */
class AddMultiProfileBaseView : BaseFragment(), View.OnClickListener, OTPListener {
    /**
     * A chosen local picture file; while it is non-null, uploadProfilePicture sends it as type 2
     * and ignores profilePictureImagePath.
     */
    private var profilePictureFilePath: File? = null
    /**
     * A remote picture URL; it starts empty and is only ever given string values here, so the !!
     * in uploadProfilePicture cannot fail.
     */
    private var profilePictureImagePath: String? = ""
    /**
     * Null means no PIN sheet is open; the switch and row handlers only build a sheet when it is
     * null, and the sheet's dismiss listener resets it.
     */
    var addPinDialog: BottomSheetDialog? = null
    private var addPinDialogView: FragmentPinBottomSheetBinding? = null
    /**
     * Holds the first PIN entry during confirmation, then the confirmed PIN; it is sent only while
     * the switch is checked, so a stale value left behind when the row unchecks the switch is not
     * sent.
     */
    private var otpText: String? = ""
    private var isConfigChanged = false
    private var selectProfilePicDialogView: SheetSelectProfilePictureBinding? = null
    private lateinit var addProfileBinding: FragmentAddProfileViewBinding
    private lateinit var addProfileViewModel: MultiProfileViewModel
    private lateinit var profileViewModelFactory: MultiProfileViewModelFactory
    private lateinit var addLoading: ProgressDialogDarkBackground
    /**
     * Becomes true once any picture is chosen; it decides whether a successful details call is
     * followed by a picture upload or ends the screen at once.
     */
    private var editing = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        addProfileBinding = FragmentAddProfileViewBinding.inflate(inflater, container, false)
        return addProfileBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the starting state of the confirm button from any text already in the field; an
        // empty name leaves it disabled.
        buttonValidation(addProfileBinding.addUserName.text.toString())
    }

    /**
     * Builds the view model with this fragment as the store owner, so detaching and reattaching in
     * onThemeUpdated keeps the same instance and its pending results.
     */
    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        profileViewModelFactory = MultiProfileViewModelFactory()
        addProfileViewModel = ViewModelProvider(
            this,
            profileViewModelFactory
        ).get(MultiProfileViewModel::class.java)
        addLoading = ProgressDialogDarkBackground(requireActivity())

        addProfileBinding.ivBackPress.setOnClickListener(this)
        addProfileBinding.selectPicture.setOnClickListener {
            onClickActionReplaceFragment?.onItemClicked(ProfilePicUploadView.newInstance(ArrayList(), ""))
        }
        addProfileBinding.profileImage.setOnClickListener(this)
        addProfileBinding.uploadProfile.setOnClickListener {
            onClickActionReplaceFragment?.onItemClicked(ProfilePicUploadView.newInstance(ArrayList(), ""))
        }
        addProfileBinding.llConfirm.setOnClickListener {
            buttonClickValidation(requireContext())
        }
        // If the switch is off, tapping the row opens the PIN sheet unless one is already open. If
        // it is on, the tap turns it off and disables it, so it can only come back on through a
        // completed PIN.
        addProfileBinding.pinLayer.setOnClickListener {
            if (!addProfileBinding.swAddPin.isChecked) {
                if (addPinDialog == null) {
                    addPinBottomSheet()
                }
            } else {
                addProfileBinding.swAddPin.isChecked = false
                addProfileBinding.swAddPin.isEnabled = false
            }
        }
        // The switch starts disabled and is enabled only by pinAddDismiss or onPinSetRedirection,
        // so its click listener cannot fire before a PIN exists.
        addProfileBinding.swAddPin.isEnabled = false
        // On click the switch toggles first, so a checked switch becomes unchecked and the checked
        // listener disables it; this handler then opens a fresh sheet for a new PIN.
        addProfileBinding.swAddPin.setOnClickListener {
            if (addPinDialog == null) {
                addPinBottomSheet()
            }
        }
        // Every uncheck also disables the switch, whatever caused it, which keeps the switch from
        // being re-checked without going through the sheet.
        addProfileBinding.swAddPin.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                addProfileBinding.swAddPin.isChecked = false
                addProfileBinding.swAddPin.isEnabled = false
            }
        }
        // Shows a placeholder until onMutiProfileImageUpdated loads a chosen picture.
        Utils.glideLoadDrawableCircularImage(
            activity,
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_profile_placeholder),
            addProfileBinding.profileImage
        )
        // Observers are registered on every pass, bound to the current view lifecycle owner.
        // getViewLifecycleOwner throws without a view, hence the view check.
        if (view != null) {
            initProfileUpdateObserver(addProfileViewModel, requireContext())
            addProfilePictureUpload(addProfileViewModel)
        }
        validation()
        return true
    }

    /**
     * Sends the trimmed name and the switch state as the text "true" or "false". For example, "
     * Ann " with the switch on and otpText "1234" gives first_name=Ann, is_pin_lock_enable=true
     * and PIN=1234. With the switch off, no PIN key is sent at all.
     */
    fun addProfileDetails(addProfileViewModel: MultiProfileViewModel) {
        val params: HashMap<String, Any> = hashMapOf()
        val firstName = addProfileBinding.addUserName.text.toString().trim()
        params["first_name"] = firstName
        params["is_pin_lock_enable"] = addProfileBinding.swAddPin.isChecked.toString()
        if (addProfileBinding.swAddPin.isChecked && otpText.toString().isNotEmpty()) {
            params["PIN"] = otpText.toString()
        }
        addProfileViewModel.hitMultiProfileDetails(params)
    }

    /**
     * Expects the profile id from a successful details response, so it runs only after
     * addProfileDetails has succeeded while editing is true.
     */
    fun uploadProfilePicture(id: String, addProfileViewModel: MultiProfileViewModel) {
        // A local file takes precedence whenever one is set. Picking a remote image clears it.
        // Type 2 sends the file. Type 1 sends the URL built in
        // onMutiProfileImageUpdated.
        if (profilePictureFilePath != null) {
            addProfileViewModel.hitUploadProfilePicture(id, profilePictureFilePath!!, 2, "")
        } else {
            // This branch is reached only with no file, so the null file goes through unchanged
            // and the URL from onMutiProfileImageUpdated is what is uploaded.
            addProfileViewModel.hitUploadProfilePicture(
                id,
                profilePictureFilePath,
                1,
                profilePictureImagePath!!
            )
        }
    }

    /**
     * Handles the details call. LOADING shows the progress dialog. HTTP 200 dismisses it, and if
     * the body reports no error the returned name is put in the field. Any other code, or a
     * missing response, goes to setAddApiErrorMessage.
     */
    fun initProfileUpdateObserver(
        addProfileViewModel: MultiProfileViewModel,
        context: Context
    ) {
        addProfileViewModel.getMultiProfileDetailsResponse()
            .observe(viewLifecycleOwner, Observer {
                if (it.status == Resource.ErrorStatus.LOADING) {
                    addLoading.showProgress()
                } else {
                    // A 200 whose body has error set to true dismisses the progress dialog and
                    // shows nothing else.
                    if (it.errorResponse != null && it.errorResponse!!.code() == 200) {
                        addLoading.dismiss()
                        if (!it.errorResponse!!.body()!!.error) {
                            val response = it.errorResponse?.body()?.response
                            addProfileBinding.addUserName.setText(response?.firstName)
                            // When a picture was picked, the screen stays open and closing it is
                            // left to the upload observer; the !! assumes the server returns an
                            // id.
                            if (editing) {
                                val id = response?.id!!
                                uploadProfilePicture(id, addProfileViewModel)
                            } else {
                                Utils().sendMultiProfileAdded(context)
                                SimpleCustomSnackbar.make(
                                    addProfileBinding.root,
                                    it.errorResponse?.body()?.message!!,
                                    Snackbar.LENGTH_SHORT,
                                    null,
                                    R.drawable.ic_order_success, null,
                                    ContextCompat.getColor(requireContext(), R.color.black_1)
                                )?.show()
                                // Only the no-picture path ends the screen here, after sending the
                                // profile-added notice and showing the success snackbar.
                                activity?.supportFragmentManager?.popBackStackImmediate()
                            }

                        }
                    } else {
                        // ERROR status passes the raw response to Utils for display; every other
                        // non-loading failure shows the wrapper's message text.
                        if (it.status == Resource.ErrorStatus.ERROR) {
                            setAddApiErrorMessage(it, true)
                        } else {
                            setAddApiErrorMessage(it, false)
                        }
                    }
                }
            })
    }

    /**
     * Always dismisses the progress dialog first. If the chosen field (the raw response or the
     * message) is null, nothing is shown.
     */
    private fun setAddApiErrorMessage(response: Resource<AddProfileResponse>, isApiError: Boolean) {
        addLoading.dismiss()
        isApiError.let {
            if (it) {
                response.errorResponse?.apply {
                    Utils.onSuccessError(addProfileBinding.root, requireActivity(), this)
                }
            } else {
                response.message?.run {
                    SimpleCustomSnackbar.make(
                        addProfileBinding.root,
                        this,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed, null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )?.show()
                }
            }
        }
    }

    /**
     * Handles the picture upload started from the details observer. Any 200 shows the body message
     * as a success snackbar, but the profile-added notice and closing the screen happen only when
     * the body reports no error.
     */
    private fun addProfilePictureUpload(addProfileViewModel: MultiProfileViewModel) {
        addProfileViewModel.getProfilePicDetails().observe(viewLifecycleOwner, Observer {
            if (it.status == Resource.ErrorStatus.LOADING) {
                addLoading.showProgress()
            } else {
                if (it.errorResponse != null && it.errorResponse!!.code() == 200) {
                    addLoading.dismiss()
                    SimpleCustomSnackbar.make(
                        addProfileBinding.root,
                        it.errorResponse?.body()?.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_success, null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )?.show()
                    if (!it.errorResponse!!.body()!!.error) {
                        Utils().sendMultiProfileAdded(context)
                        activity?.supportFragmentManager?.popBackStackImmediate()
                    }
                } else {
                    if (it.status == Resource.ErrorStatus.ERROR) {
                        setAddApiErrorMessage(it, true)
                    } else {
                        setAddApiErrorMessage(it, false)
                    }
                }
            }
        })
    }

    /***
     * Handle add pin.
     * */
    private fun addPinBottomSheet() {
        // Each call inflates a new binding and a new dialog, so the sheet always starts at the
        // first-entry step with the new-PIN texts, whatever otpText holds.
        addPinDialogView = FragmentPinBottomSheetBinding.inflate(layoutInflater, null, false)
        addPinDialog = BottomSheetDialog(requireActivity(), R.style.BottomDialogStyle)
        addPinDialogView?.passwordScreen?.visibility = View.VISIBLE
        addPinDialogView?.passwrdSuccess?.visibility = View.GONE
        addPinDialogView?.loginHeaderText?.text = (getString(R.string.new_pin_header))
        addPinDialogView?.subText?.text = (getString(R.string.new_pin_subtxt))
        // The verify button stays disabled until the OTP field reports enough input through
        // addTextChange(true).
        disableAddEmailVerifyOTPButton(0)
        //Set the Bottom Sheet Cancel able
        addPinDialog?.setCanceledOnTouchOutside(true)
        addPinDialogView?.editOtp?.requestFocusOTP()
        addPinDialogView?.editOtp?.textOnChangeListener(this)

        addPinDialogView?.showPasswrd?.setOnClickListener {
            addPinDialogView?.showPasswrd?.visibility = View.GONE
            addPinDialogView?.hidePasswrd?.visibility = View.VISIBLE
            addPinDialogView?.editOtp?.isPassword(false)
        }
        addPinDialogView?.hidePasswrd?.setOnClickListener {
            addPinDialogView?.showPasswrd?.visibility = View.VISIBLE
            addPinDialogView?.hidePasswrd?.visibility = View.GONE
            addPinDialogView?.editOtp?.isPassword(true)
        }
        // Both the end and a cancel of the success animation call pinAddDismiss, so a confirmed
        // PIN always turns the switch on.
        addPinDialogView?.successImg?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Logger().logInfo("onAnimationStart")
            }

            override fun onAnimationEnd(animation: Animator) {
                pinAddDismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
                pinAddDismiss()
            }

            override fun onAnimationRepeat(animation: Animator) {
                Logger().logInfo("OnAnimationRepeat")
            }
        })
        addPinDialogView?.buttonVerifyOtp?.setOnClickListener {
            verifyAddPin()
        }
        // The binding was inflated a few lines above, so root is present for the !!.
        addPinDialog?.setContentView(addPinDialogView?.root!!)
        addPinDialog?.show()
        clearEditTextFocus()
        // Resetting the field lets the row and switch handlers open a new sheet after any
        // dismissal, including a tap outside.
        addPinDialog?.setOnDismissListener {
            addPinDialog = null
        }
    }

    /**
     * Enables the switch before checking it; checking it true does not trip the disable-on-uncheck
     * listener. The dismiss listener also nulls the field, so the explicit null only matters if
     * that listener was removed.
     */
    private fun pinAddDismiss() {
        addProfileBinding.swAddPin.isEnabled = true
        addPinDialog?.dismiss()
        addPinDialog = null
        addProfileBinding.swAddPin.isChecked = true
    }

    /**
     * A two-step flow keyed on the button's label: the new-PIN label stores the first entry,
     * relabels the sheet for confirmation and clears the field; the confirm label hands the second
     * entry to confirmAddPin. If the switch is already checked, pressing verify instead unchecks
     * it, which also disables it, and forgets the PIN.
     */
    private fun verifyAddPin() {
        if (!addProfileBinding.swAddPin.isChecked) {
            if (addPinDialogView?.buttonVerifyOtp!!.text.toString() == getString(R.string.new_pin_btn_title)) {
                val pin = addPinDialogView?.editOtp?.getOtp().toString()
                if (validateEmpty(pin)) {
                    SimpleCustomSnackbar.make(
                        addPinDialogView?.root!!,
                        "Pin is required", Snackbar.LENGTH_SHORT, null,
                        R.drawable.ic_order_failed, null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )?.show()
                } else {
                    otpText = pin
                    addPinDialogView?.buttonVerifyOtp?.setText(getString(R.string.confirm_pin_btn_title))
                    addPinDialogView?.loginHeaderText?.text = (getString(R.string.new_pin_confrm_title))
                    addPinDialogView?.subText?.text = (getString(R.string.new_pin_confirm_subtxt))
                    addPinDialogView?.editOtp?.setOTP("")
                }
            } else if (addPinDialogView?.buttonVerifyOtp!!.text.toString() == getString(R.string.confirm_pin_btn_title)) {
                val pin = addPinDialogView?.editOtp?.getOtp()
                confirmAddPin(pin.toString())
            }
        } else {
            addProfileBinding.swAddPin.isChecked = false
            otpText = ""
        }
    }

    /**
     * Compares the second entry with the stored first one. For example, 1234 then 1243 shows the
     * mismatch snackbar and stays on the confirm step with 1234 kept, so the user can retry. A
     * match swaps in the success view, and its animation leads to pinAddDismiss.
     */
    private fun confirmAddPin(strOtp: String) {
        if (validateEmpty(strOtp)) {
            SimpleCustomSnackbar.make(
                addPinDialogView?.root!!,
                "Pin is required", Snackbar.LENGTH_SHORT, null,
                R.drawable.ic_order_failed, null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()
        } else {
            if (strOtp == otpText) {
                otpText = strOtp
                addPinDialogView?.passwordScreen?.visibility = View.GONE
                addPinDialogView?.passwrdSuccess?.visibility = View.VISIBLE
                addPinDialogView?.successImg?.playAnimation()
            } else {
                SimpleCustomSnackbar.make(
                    addPinDialogView?.root!!,
                    "Enter Pin Does Not Matched", Snackbar.LENGTH_SHORT, null,
                    R.drawable.ic_order_failed, null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
            }
        }
    }

    /**
     * A leading space makes the watcher replace the text with its trimmed form. That setText runs
     * the watcher again, and the second pass updates the button. For example, " ab" becomes "ab",
     * which is two characters and so leaves confirm disabled. The trim also drops trailing spaces
     * in that case.
     */
    private fun validation() {
        addProfileBinding.addUserName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!addProfileBinding.addUserName.text!!.startsWith(" ")) {
                    buttonValidation(addProfileBinding.addUserName.text.toString())
                } else {
                    addProfileBinding.addUserName.setText(addProfileBinding.addUserName.text.toString().trim())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The cursor is hidden when the form is submitted; tapping the field shows it again.
        addProfileBinding.addUserName.setOnClickListener {
            addProfileBinding.addUserName.isCursorVisible = true
        }
    }

    /**
     * Uses the untrimmed text, so "ab " counts three characters and enables confirm, yet the
     * trimmed check on click rejects it with the minimum-length message.
     */
    private fun buttonValidation(name: String) {
        if (validateAddName(name)) {
            disableAddButton(0)
        } else {
            disableAddButton(1)
        }
    }

    /**
     * Goes ahead only when validateAddFirstName reports no problem and a connection is present;
     * otherwise a snackbar explains why.
     */
    fun buttonClickValidation(context: Context) {
        if (!validateAddFirstName(addProfileBinding.addUserName.text.toString().trim())) {
            if (Utils.checkNetConnection(context)) {
                addProfileBinding.addUserName.isCursorVisible = false
                addProfileDetails(addProfileViewModel)
            } else {
                SimpleCustomSnackbar.make(
                    addProfileBinding.root,
                    requireContext().resources.getString(R.string.msg_no_internet),
                    Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
            }
        }
    }

    /**
     * Returns true when the name is invalid and shows the reason. Emptiness is tested first, so an
     * empty name gets the empty-name message rather than the length one.
     */
    fun validateAddFirstName(name: String): Boolean {
        return when {
            validateEmpty(name) -> {
                snackBar(getString(R.string.empty_user_name))
                true
            }

            name.length < 3 -> {
                snackBar(getString(R.string.min_name_length))
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Applies the same rules as validateAddFirstName without a snackbar, for live button state
     * while typing.
     */
    fun validateAddName(name: String): Boolean {
        return validateEmpty(name) || name.length < 3
    }

    fun snackBar(message: String) {
        SimpleCustomSnackbar.make(
            addProfileBinding.root,
            message, Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null,
            ContextCompat.getColor(requireContext(), R.color.black_1)
        )?.show()
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                // The back arrow goes through the activity's back dispatcher, so it pops this
                // screen the same way the system back key does.
                R.id.iv_back_press -> {
                    mActivity?.onBackPressedDispatcher?.onBackPressed()
                    (activity as? DashboardBaseView)?.run {
                        navigationVisible
                    }
                }

                // Tapping the image opens the same picture screen as the select and upload
                // controls.
                R.id.profile_image -> {
                    onClickActionReplaceFragment?.onItemClicked(ProfilePicUploadView.newInstance(ArrayList(), ""))
                }
            }
        }
    }

    /**
     * Detaching and reattaching rebuilds this fragment's view so it takes the new theme colours,
     * then recolours the picture sheet views if they exist. An open PIN sheet is rebuilt: its
     * dismiss listener is removed first because Dialog delivers dismiss callbacks later through a
     * message, and that late callback would null the new sheet's reference.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        isConfigChanged = true
        parentFragmentManager.beginTransaction().detach(this)
            .commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this)
            .commitAllowingStateLoss()
        updateBackgroundColor(selectProfilePicDialogView?.viewParentSelectProfile)
        updateTextColor(
            selectProfilePicDialogView?.materialTextView28
        )
        if (addPinDialog != null) {
            if (addPinDialog!!.isShowing) {
                addPinDialog?.setOnDismissListener(null)
                addPinDialog?.dismiss()
                addPinDialog?.setDismissWithAnimation(false)
                addPinBottomSheet()
            }
        }
    }

    private fun updateBackgroundColor(
        layout: androidx.constraintlayout.widget.ConstraintLayout?
    ) {
        layout?.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), R.color.background_day_night_primary)
        )
    }

    private fun updateTextColor(textView: TextView?) {
        textView?.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.text_day_night_primary)
        )
    }

    /***
     * Clear focus of the edit text.
     */
    private fun clearEditTextFocus() {
        if (addProfileBinding.addUserName.text.toString().isNotEmpty()) {
            addProfileBinding.addUserName.clearFocus()
        }
    }

    /***
     * Disable Pin verify button.
     * @param flag is for btn enable or disable.
     * */
    private fun disableAddEmailVerifyOTPButton(flag: Int) {
        // A flag of 1 enables the verify button with the gradient style; any other value disables
        // it and greys its text.
        if (flag == 1) {
            addPinDialogView?.buttonVerifyOtp?.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.button_gradient_background
            )
            addPinDialogView?.buttonVerifyOtp?.isEnabled = true
            addPinDialogView?.buttonVerifyOtp?.setTextColor(resources.getColor(R.color.white))
        } else {
            addPinDialogView?.buttonVerifyOtp?.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.button_normal_background
            )
            addPinDialogView?.buttonVerifyOtp?.isEnabled = false
            addPinDialogView?.buttonVerifyOtp?.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }

    /***
     * Disabled add Button.
     * @param flag is for btn enable or disable.
     * */
    private fun disableAddButton(flag: Int) {
        // A flag of 1 enables confirm with the gradient style; any other value disables it. The
        // tvPrice view is the label whose colour follows that state.
        if (flag == 1) {
            addProfileBinding.llConfirm.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.button_gradient_background
            )
            addProfileBinding.llConfirm.isEnabled = true
            addProfileBinding.tvPrice.setTextColor(resources.getColor(R.color.white))
        } else {
            addProfileBinding.llConfirm.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.button_normal_background
            )
            addProfileBinding.llConfirm.isEnabled = false
            addProfileBinding.tvPrice.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }

    /**
     * Called by the OTP field as input changes, so verify is usable only while the field reports a
     * complete entry.
     */
    override fun addTextChange(isEnableButton: Boolean) {
        if (isEnableButton) {
            disableAddEmailVerifyOTPButton(1)
        } else {
            disableAddEmailVerifyOTPButton(0)
        }
    }

    /**
     * Takes a PIN set outside the sheet: enables and checks the switch and stores the PIN for
     * addProfileDetails.
     */
    override fun onPinSetRedirection(pin: String?) {
        super.onPinSetRedirection(pin)
        addProfileBinding.swAddPin.isEnabled = true
        addProfileBinding.swAddPin.isChecked = true
        otpText = pin
    }

    /**
     * Sets editing in both cases, so the next successful details call uploads a picture. Type 1
     * appends img to the asset base URL and clears the file so the upload sends the URL; any other
     * type stores the file, which the upload prefers over any earlier URL.
     */
    override fun onMutiProfileImageUpdated(type: Int, img: String?, file: File?) {
        super.onMutiProfileImageUpdated(type, img, file)
        editing = true
        if (type == 1) {
            profilePictureImagePath = "https://assets.example/" + img
            profilePictureFilePath = null
            Utils.glideLoadCircularImage(
                activity, "https://assets.example/" + img,
                addProfileBinding.profileImage
            )
        } else {
            profilePictureFilePath = file
            Utils.glideLoadLocalCircularImage(activity, file, addProfileBinding.profileImage)
        }
    }
}
