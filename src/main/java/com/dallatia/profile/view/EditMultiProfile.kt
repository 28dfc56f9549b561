/*
 * Edits one viewing profile, chosen by id: its name, autoplay switches, maturity rating, PIN lock
 * and picture, which it saves or deletes through MultiProfileViewModel. onViewCreated requests the
 * profile details, registers LiveData observers for the details, update, picture-upload, delete
 * and maturity results, and wires the click handlers. Each request observer shows or dismisses the
 * shared progressLoading dialog and sends failures to setApiErrorMessage. When a new picture was
 * picked, saving takes two steps: the details update succeeds first, then its observer starts the
 * picture upload, and that upload's success closes the screen. The PIN sheet asks for the PIN
 * twice, keeping the first entry in otpText, which the update request later sends.
 */
package com.dallatia.profile.view

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dallatia.CacheHelper.EditProfileCache
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentEditProfileViewBinding
import com.dallatia.databinding.FragmentPinBottomSheetBinding
import com.dallatia.databinding.SheetSelectProfilePictureBinding
import com.dallatia.extentions.loadUserProfileImage
import com.dallatia.extentions.validateEmpty
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.profile.DataTransfer
import com.dallatia.profile.ForgotPin
import com.dallatia.profile.MaturityBottomSheet
import com.dallatia.profile.PinBottomSheet
import com.dallatia.profile.RemoveDialogBottomSheet
import com.dallatia.profile.model.AddProfileResponse
import com.dallatia.profile.model.ProfileData
import com.dallatia.profile.viewmodel.MultiProfileViewModel
import com.dallatia.profile.viewmodelfactory.MultiProfileViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.vplayed.otpcustomview.otpedittext.OTPListener
import java.io.File

class EditMultiProfile : BaseFragment(), OTPListener, DataTransfer, ForgotPin {
    private lateinit var profileBinding: FragmentEditProfileViewBinding
    private lateinit var profileViewModelFactory: MultiProfileViewModelFactory
    private lateinit var profileViewModel: MultiProfileViewModel
    private lateinit var progressLoading: ProgressDialogDarkBackground
    /**
     * Non-null while a PIN sheet exists; the click handlers check it so a second sheet is not
     * stacked on top. It is cleared by the dismiss listener and by pinDismiss.
     */
    var profilePinDialog: BottomSheetDialog? = null
    /**
     * Binding of the PIN sheet currently built; each showPinBottomSheet call replaces it.
     */
    private var pinDialogView: FragmentPinBottomSheetBinding? = null
    private var isConfigChanged = false
    /**
     * Becomes true once a picture is picked in onMutiProfileImageUpdated. The update observer then
     * chains the picture upload instead of closing the screen at once.
     */
    private var editing = false
    private var selectProfilePicDialogView: SheetSelectProfilePictureBinding? = null
    /**
     * Local image file picked by the user; when non-null, uploadProfilePicture sends upload type
     * 2.
     */
    private var profilePictureFilePath: File? = null
    /**
     * Full path of a picked stock image, used for upload type 1 when no local file is set.
     */
    private var profilePictureImagePath: String? = ""
    /**
     * Picture list from the last successful details load, handed to ProfilePicUploadView by the
     * three picture views.
     */
    private var profileImgList: ArrayList<String> = ArrayList()
    /**
     * Profile id from the arguments; every request and every isCurrentProfile check uses it.
     */
    private var user_id: String? = ""
    var PinDialog: PinBottomSheet? = null
    /**
     * Rating code mapped to a label by getMaturityText; it stays 1 until the details or a maturity
     * selection arrive.
     */
    private var maturity_id: Int = 1
    /**
     * First PIN entry from the PIN sheet, also set by onPinSetRedirection; updateProfileDetails
     * sends it as "PIN" only when the lock switch is on and the value is non-empty.
     */
    private var otpText: String? = ""
    lateinit var listener: DataTransfer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment implements DataTransfer itself, so listener is just this fragment.
        listener = this
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        profileBinding = FragmentEditProfileViewBinding.inflate(inflater, container, false)
        EditProfileCache.imgList
        // newInstance stores the id under EDITPROFILEID; without that argument user_id is null.
        user_id = arguments?.getString(EDITPROFILEID)
        return profileBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileViewModelFactory = MultiProfileViewModelFactory()
        // The ViewModel is scoped to the fragment, not to its view, so it outlives the view
        // recreation done in onThemeUpdated.
        profileViewModel =
            ViewModelProvider(this, profileViewModelFactory)[MultiProfileViewModel::class.java]
        // Initialize the ProgressDialog
        progressLoading = ProgressDialogDarkBackground(requireActivity())
        onClickListener()

        // The result arrives through the observer registered just below. LiveData hands an
        // observer the latest value when it starts observing, so registering after the request
        // does not lose the result.
        profileViewModel.hitViewProfileDetails(
            user_id ?: ""
        )

        // Observers are bound to the view lifecycle, so they are registered again for every
        // recreated view, just as the details request above runs again.
        initProfileDataObserver(
            profileViewModel
        )
        initProfileUpdateObserver(
            profileViewModel, requireContext()
        )
        initProfilePictureUpload(profileViewModel)
        initProfileDeleteObserver(profileViewModel, requireContext())
        initMaturitySelection(profileViewModel)
        // Stores the "profilepage" preference flag as "yes" each time the view is created.
        AppController.storeStringPreference("profilepage", "yes")
        // Attaches the name watcher that enables or disables the confirm button.
        validation()
    }

    private fun onClickListener() {
        profileBinding.ivBackPress.setOnClickListener {
            mActivity?.onBackPressedDispatcher?.onBackPressed()
            (activity as? DashboardBaseView)?.navigationVisible
        }
        // The three picture views all open the same ProfilePicUploadView with the current picture
        // list and trimmed name; the picked image comes back through onMutiProfileImageUpdated.
        profileBinding.editSelectPicture.setOnClickListener {
            onClickActionReplaceFragment?.onItemClicked(
                ProfilePicUploadView.newInstance(
                    profileImgList, profileBinding.userName.text.toString().trim()
                )
            )
        }
        profileBinding.editProfileImage.setOnClickListener {
            onClickActionReplaceFragment?.onItemClicked(
                ProfilePicUploadView.newInstance(
                    profileImgList, profileBinding.userName.text.toString().trim()
                )
            )
        }
        profileBinding.editUploadProfile.setOnClickListener {
            onClickActionReplaceFragment?.onItemClicked(
                ProfilePicUploadView.newInstance(
                    profileImgList, profileBinding.userName.text.toString().trim()
                )
            )
        }
        // Shows the remove confirmation sheet; its confirmation comes back through
        // commonBottomSheetConfirmation, which then asks for the PIN before deleting.
        profileBinding.tvRemove.setOnClickListener {
            val removeSheet = RemoveDialogBottomSheet.newInstance("removeprofile", "")
            activity?.supportFragmentManager?.let {
                removeSheet?.show(it, "removeprofile")
            }

        }

        // Tapping the whole row flips the switch, so the row acts as one toggle.
        profileBinding.playLayer.setOnClickListener {
            profileBinding.swPlay.isChecked = !profileBinding.swPlay.isChecked
        }

        profileBinding.previewLayer.setOnClickListener {
            profileBinding.swPreview.isChecked = !profileBinding.swPreview.isChecked
        }
        // When the lock is off, the row opens the PIN sheet, and the switch stays unchecked until
        // pinDismiss checks it after the success animation. When the lock is on, the row turns it
        // off and disables the switch until the PIN flow or onPinSetRedirection enables it again.
        profileBinding.pinLayer.setOnClickListener {
            if (!profileBinding.swPin.isChecked) {
                if (profilePinDialog == null) {
                    showPinBottomSheet()

                }
            } else {
                profileBinding.swPin.isChecked = false
                profileBinding.swPin.isEnabled = false
            }
        }

        profileBinding.ratingLayer.setOnClickListener {
            onMaturityFragment(maturity_id)
        }

        // Tapping the switch opens the PIN sheet as the row does. Unchecking is handled by the
        // change listener below.
        profileBinding.swPin.setOnClickListener {

            if (profilePinDialog == null) {
                showPinBottomSheet()


            }
        }


        profileBinding.llConfirm.setOnClickListener {
            buttonClickValidation(requireContext())
        }
        // Every uncheck also disables the switch. After that, the lock can only be turned back on
        // through the PIN sheet opened from the row.
        profileBinding.swPin.setOnCheckedChangeListener { _, isChecked ->

            if (!isChecked) {
                profileBinding.swPin.isChecked = false
                profileBinding.swPin.isEnabled = false
            }
        }
    }

    private fun initMaturitySelection(profileViewModel: MultiProfileViewModel) {

        // Receives the value posted by hitMaturitySelection, which onItemPosition calls after a
        // choice in MaturityBottomSheet. It updates both the stored code and its label.
        profileViewModel.maturitySelection.observe(viewLifecycleOwner) { response ->
            Log.e("Position_Selection", response.toString())
            maturity_id = response!!
            profileBinding.maturityTxt.text = getMaturityText(maturity_id)
        }

    }

    /**
     * Maps rating codes 1 to 4 to display labels; for example 3 gives "U/A 13+". Null or any other
     * value gives an empty label.
     */
    private fun getMaturityText(maturityRating: Int?): String {

        when (maturityRating) {
            1 -> {
                return "U"
            }

            2 -> {
                return "U/A 7+"
            }

            3 -> {
                return "U/A 13+"
            }

            4 -> {
                return "U/A 18+"
            }

            else -> {
                return ""
            }
        }
    }

    /**
     * Collects the form into the request map. The switch states are sent as the strings "true" or
     * "false", and the rating is sent as an Int. For example, if the lock is on and otpText is
     * "1234", "PIN" is added. If the lock came on from the server with no new entry, otpText is
     * empty and no PIN key is sent.
     */
    fun updateProfileDetails(
        profileViewModel: MultiProfileViewModel
    ) {
        val queryParams = HashMap<String, Any>()
        queryParams["first_name"] = profileBinding.userName.text.toString().trim()
        queryParams["is_pin_lock_enable"] = profileBinding.swPin.isChecked.toString()
        queryParams["auto_play_preview"] = profileBinding.swPreview.isChecked.toString()
        queryParams["auto_play_next_episode"] = profileBinding.swPlay.isChecked.toString()
        queryParams["maturity_rating"] = maturity_id

        if (profileBinding.swPin.isChecked) {
            if (otpText.toString().isNotEmpty()) {
                queryParams["PIN"] = otpText.toString()
            }
        }

        profileViewModel.hitUploadProfileDetails(
            user_id!!, queryParams
        )

    }

    /**
     * Type 2 uploads the local file with an empty path, and type 1 sends the stock image path with
     * a null file. The update observer calls this only after a successful update while editing is
     * true.
     */
    fun uploadProfilePicture(
        id: String, profileViewModel: MultiProfileViewModel
    ) {
        if (profilePictureFilePath != null) {
            profileViewModel.hitUploadProfilePicture(
                id, profilePictureFilePath!!, 2, ""
            )
        } else {
            profileViewModel.hitUploadProfilePicture(
                id, profilePictureFilePath, 1, profilePictureImagePath!!
            )
        }
    }

    fun initProfileUpdateObserver(
        profileViewModel: MultiProfileViewModel, context: Context

    ) {
        // Handles results of hitUploadProfileDetails; its success branch ends the save unless a
        // picture upload must follow.
        profileViewModel.getProfileDetailsResponse().observe(viewLifecycleOwner) { response ->
            when {
                response.status == Resource.ErrorStatus.LOADING -> {
                    progressLoading.showProgress()
                }
                // errorResponse carries the HTTP response for both outcomes; a 200 code routes
                // here even when the body's error flag is set.
                response.errorResponse != null && response.errorResponse?.code() == 200 -> {
                    progressLoading.dismiss()
                    // A body error flag of true only dismisses the progress dialog and shows
                    // nothing.
                    if (!response.errorResponse?.body()!!.error) {

                        val profileDataItem = response.errorResponse?.body()?.response
                        storePreference(profileDataItem)
                        // With a newly picked picture, the screen stays open. The upload observer
                        // shows the message and closes it once the upload finishes.
                        if (editing) {
                            val id = profileDataItem?.id
                            uploadProfilePicture(
                                id!!, profileViewModel
                            )
                        } else {
                            // Notifies the rest of the app through Utils.sendMultiProfileAdded,
                            // then confirms with the server message and leaves the screen.
                            Utils().sendMultiProfileAdded(context)
                            SimpleCustomSnackbar.make(
                                profileBinding.root,
                                response.errorResponse?.body()?.message!!,
                                BaseTransientBottomBar.LENGTH_SHORT,
                                null,
                                R.drawable.ic_order_success,
                                null,
                                ContextCompat.getColor(requireContext(), R.color.black_1)
                            )?.show()
                            activity?.supportFragmentManager?.popBackStackImmediate()

                        }
                    }


                    return@observe
                }
                // ERROR results show the server's error through Utils.onSuccessError; every other
                // non-loading status shows the resource message.
                response.status == Resource.ErrorStatus.ERROR -> {
                    /* If Error occurred */
                    setApiErrorMessage(response, true)
                }
                else -> {
                    /* Any other Response */
                    setApiErrorMessage(response, false)
                }
            }
        }
    }

    fun initProfileDeleteObserver(
        profileViewModel: MultiProfileViewModel, context: Context
    ) {
        // Handles results of hitDeleterofileDetails, which onPinSuccess starts after the PIN
        // check.
        profileViewModel.getDeleteProfileDetailsResponse().observe(viewLifecycleOwner) { response ->
            when {
                response.status == Resource.ErrorStatus.LOADING -> {
                    progressLoading.showProgress()
                }
                response.errorResponse != null && response.errorResponse?.code() == 200 -> {
                    progressLoading.dismiss()
                    if (!response.errorResponse?.body()!!.error) {
                        val isDeleted = response.errorResponse!!.body()!!.response!!.isDeleted
                        // The screen closes only when the server reports isDeleted as 1; any other
                        // value dismisses the progress dialog and stays on the screen.
                        if (isDeleted == 1) {

                            // Deleting the active profile blanks the stored default profile id so
                            // it no longer points at the deleted profile.
                            if (Utils.isCurrentProfile(user_id!!)) {
                                multiProfileId()
                            }

                            Utils().sendMultiProfileAdded(context)
                            SimpleCustomSnackbar.make(
                                profileBinding.root,
                                response.errorResponse?.body()?.message!!,
                                BaseTransientBottomBar.LENGTH_SHORT,
                                null,
                                R.drawable.ic_order_success,
                                null,
                                ContextCompat.getColor(requireContext(), R.color.black_1)
                            )?.show()
                            activity?.supportFragmentManager?.popBackStackImmediate()
                        }

                    }


                    return@observe
                }
                response.status == Resource.ErrorStatus.ERROR -> {
                    /* If Error occurred */
                    setApiErrorMessage(response, true)
                }
                else -> {
                    /* Any other Response */
                    setApiErrorMessage(response, false)
                }
            }
        }
    }

    /**
     * Reads the current user record, blanks its default profile id and writes it back, but only
     * when that id is non-empty. The returned empty string is ignored by the caller.
     */
    private fun multiProfileId(): String {
        val info = DatabaseHelper().currentUserDetails!!

        val profileDataItem = info.defaultProfile
        if (profileDataItem != null && profileDataItem.id != null && profileDataItem.id!!.isNotEmpty()) {
            profileDataItem.id = ""
            DatabaseHelper().updateDefaultProfile(profileDataItem)
        }

        return ""
    }

    fun initProfileDataObserver(
        profileViewModel: MultiProfileViewModel
    ) {
        // Handles the details request made in onViewCreated; the success path fills the form
        // through userSuccessResponse.
        profileViewModel.getUserProfileDetailsResponse().observe(viewLifecycleOwner) { response ->
            when {
                response.status == Resource.ErrorStatus.LOADING -> {
                    progressLoading.showProgress()
                }
                response.errorResponse != null && response.errorResponse?.code() == 200 -> {
                    progressLoading.dismiss()
                    userSuccessResponse(response)
                    return@observe
                }
                response.status == Resource.ErrorStatus.ERROR -> {
                    /* If Error occurred */
                    setApiErrorMessage(response, true)
                }
                else -> {
                    /* Any other Response */
                    setApiErrorMessage(response, false)
                }
            }
        }
    }

    private fun userSuccessResponse(response: Resource<AddProfileResponse>) {
        // A body with error set to true leaves the form and picture list untouched.
        if (!response.errorResponse!!.body()!!.error) {
            // profileImgList is rebuilt from the server's picture list on every successful load. That
            // list is what the three picture views hand to ProfilePicUploadView.
            profileImgList.clear()
            val profileDataItem = response.errorResponse?.body()?.response
            profileBinding.userName.setText(profileDataItem!!.firstName)
            // The switches are set from the server values here, before the name watcher or the
            // save reads them.
            profileBinding.swPlay.isChecked = profileDataItem.autoPlayNextEpisode!!
            profileBinding.swPreview.isChecked = profileDataItem.autoPlayPreview!!
            profileBinding.swPin.isChecked = profileDataItem.isPinLockEnable!!
            maturity_id = profileDataItem.maturityRating!!

            profileBinding.maturityTxt.text = getMaturityText(maturity_id)



            // The remove button is hidden for the default profile and for the currently active
            // profile. It is shown only for other, non-default profiles; for example,
            // isDefaultProfile 0 on a profile that is not current makes it visible.
            if (profileDataItem.isDefaultProfile == 1) {
                profileBinding.tvRemove.visibility = View.GONE
            } else if (!Utils.isCurrentProfile(user_id!!)) {
                profileBinding.tvRemove.visibility = View.VISIBLE
            } else {
                profileBinding.tvRemove.visibility = View.GONE
            }

            profileImgList.addAll(profileDataItem.profilePicture!!)
            storePreference(profileDataItem)
            // Only the first picture entry is used. An absolute http or https value is kept as it
            // is, a non-empty relative path gets the asset base prefix, and anything else leaves
            // an empty path. loadUserProfileImage then receives that empty path together with the
            // name.
            var profilePicture = ""
            if (profileDataItem.profilePicture != null && !profileDataItem.profilePicture.isNullOrEmpty()) {
                if (profileDataItem.profilePicture != null && profileDataItem.profilePicture!![0] != null && profileDataItem.profilePicture!![0]!!.startsWith(
                        "http://"
                    )
                ) {
                    profilePicture = profileDataItem.profilePicture!![0]!!
                } else if (profileDataItem.profilePicture != null && profileDataItem.profilePicture!![0] != null && profileDataItem.profilePicture!![0]!!.startsWith(
                        "https://"
                    )
                ) {
                    profilePicture = profileDataItem.profilePicture!![0]!!
                } else if (profileDataItem.profilePicture!![0] != null && profileDataItem.profilePicture!![0]!!.isNotEmpty()) {
                    profilePicture =
                        "https://asset.example/" + profileDataItem.profilePicture!![0]
                }

            }

            loadImage(profilePicture, profileDataItem.firstName!!)
        }
    }

    /**
     * Writes the autoplay options into app preferences only when the edited profile is the active
     * one; a null profile is ignored.
     */
    private fun storePreference(user: ProfileData?) {
        if (user != null) {
            if (Utils.isCurrentProfile(user_id!!)) {
                AppController.storePlayOption(user.autoPlayPreview!!)
                AppController.storePreviewOption(user.autoPlayNextEpisode!!)
            }
        }
    }

    /**
     * Hides the progress and shows the API error or message.
     */
    private fun setApiErrorMessage(
        response: Resource<AddProfileResponse>,
        isErrorResponse: Boolean
    ) {
        // The progress dialog is always dismissed, even when there is no error body or message to
        // show.
        progressLoading.dismiss()
        if (isErrorResponse) {
            val errorResponse = response.errorResponse
            errorResponse?.let {
                Utils.onSuccessError(
                    profileBinding.root,
                    requireActivity(),
                    it
                )
            }
        } else {
            val message = response.message
            message?.let { messageText ->
                SimpleCustomSnackbar.make(
                    profileBinding.root,
                    messageText,
                    BaseTransientBottomBar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
            }
        }
    }

    private fun initProfilePictureUpload(profileViewModel: MultiProfileViewModel) {
        // Handles the upload started by uploadProfilePicture, the last step of a save with a new
        // picture.
        profileViewModel.getProfilePicDetails().observe(viewLifecycleOwner) { response ->
            when {
                response.status == Resource.ErrorStatus.LOADING -> {
                    progressLoading.showProgress()
                }
                response.errorResponse != null && response.errorResponse?.code() == 200 -> {
                    progressLoading.dismiss()
                    val profileDataItem = response.errorResponse?.body()?.response
                    // The condition skips only a non-null, empty picture list. A non-empty list
                    // stores its first entry in the local database, while a null item or null list
                    // falls through the safe calls without writing.
                    if (profileDataItem == null || profileDataItem.profilePicture == null || profileDataItem.profilePicture?.size != 0) {
                        if (profileDataItem != null) {
                            profileDataItem.profilePicture?.get(0)
                                ?.let { profilePicture ->

                                    DatabaseHelper().updateProfilePicture(
                                        profilePicture
                                    )
                                }
                        }
                        Log.e("MultiProfileViewModel", "initProfilePictureUpload")
                        Log.e("MultiProfileViewModel", "initProfilePictureUpload:" + profileDataItem)
                    }
                    // The server message is shown whatever the error flag says, but the screen
                    // closes and the app is notified only when the flag is false.
                    SimpleCustomSnackbar.make(
                        profileBinding.root,
                        response.errorResponse?.body()?.message!!,
                        BaseTransientBottomBar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_success,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )?.show()
                    if (!response.errorResponse?.body()!!.error) {
                        Utils().sendMultiProfileAdded(context)
                        activity?.supportFragmentManager?.popBackStackImmediate()
                    }

                    return@observe
                }
                response.status == Resource.ErrorStatus.ERROR -> {
                    setApiErrorMessage(response, true)
                }
                else -> {
                    setApiErrorMessage(response, false)
                }
            }
        }
    }

    /**
     * Builds a fresh binding and dialog on every call, starting at the first-entry step with the
     * new-PIN texts. The verify button stays disabled until the OTP field reports complete input
     * through addTextChange.
     */
    private fun showPinBottomSheet() {
        pinDialogView = FragmentPinBottomSheetBinding.inflate(layoutInflater, null, false)
        profilePinDialog = BottomSheetDialog(requireActivity(), R.style.BottomDialogStyle)
        pinDialogView?.passwordScreen?.visibility = View.VISIBLE
        pinDialogView?.passwrdSuccess?.visibility = View.GONE
        pinDialogView?.loginHeaderText?.text = getString(R.string.new_pin_header)
        pinDialogView?.subText?.text = getString(R.string.new_pin_subtxt)
        disableEmailVerifyOTPButton(0)
        profilePinDialog?.setCanceledOnTouchOutside(true)
        pinDialogView?.editOtp?.requestFocusOTP()
        pinDialogView?.editOtp?.textOnChangeListener(this)
        pinDialogView?.showPasswrd?.setOnClickListener {
            pinDialogView?.showPasswrd?.visibility = View.GONE
            pinDialogView?.hidePasswrd?.visibility = View.VISIBLE
            pinDialogView?.editOtp?.isPassword(false)
        }
        pinDialogView?.hidePasswrd?.setOnClickListener {
            pinDialogView?.showPasswrd?.visibility = View.VISIBLE
            pinDialogView?.hidePasswrd?.visibility = View.GONE
            pinDialogView?.editOtp?.isPassword(true)
        }
        // Once the success animation ends or is cancelled, pinDismiss closes the sheet. The lock
        // switch turns on only at that point.
        pinDialogView?.successImg?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                Logger().logInfo("onAnimationStart")
            }

            override fun onAnimationEnd(animator: Animator) {
                pinDismiss()

            }

            override fun onAnimationCancel(animator: Animator) {
                pinDismiss()
            }

            override fun onAnimationRepeat(animator: Animator) {
                Logger().logInfo("OnAnimationRepeat")
            }
        })



        pinDialogView?.buttonVerifyOtp?.setOnClickListener {
            verifyPin()
        }

        profilePinDialog?.setContentView(pinDialogView?.root!!)
        profilePinDialog?.show()
        clearEditTextFocus()

        // The identity check means a late dismiss from an older sheet, such as the one replaced in
        // onThemeUpdated, does not clear the reference to the newer sheet.
        profilePinDialog?.setOnDismissListener {
            if (profilePinDialog === it) {
                profilePinDialog = null
            }
        }

    }

    /**
     * Enables the switch before checking it, because the change listener disables the switch on
     * any uncheck and a disabled state would otherwise remain.
     */
    private fun pinDismiss() {
        profileBinding.swPin.isEnabled = true
        profilePinDialog?.dismiss()
        profilePinDialog = null
        profileBinding.swPin.isChecked = true
    }

    /**
     * Acts as a two-step machine keyed on the button text, and only while the switch is off. For
     * example, a first entry of "1234" is stored and the sheet moves to the confirm texts with the
     * field cleared. A second "1234" plays the success animation, while "1243" shows a mismatch
     * and stays on the confirm step. If the switch is already on, a tap turns it off and clears
     * otpText.
     */
    private fun verifyPin() {
        if (!profileBinding.swPin.isChecked) {
            val buttonText: String = pinDialogView?.buttonVerifyOtp!!.text.toString()

            if (buttonText == getString(R.string.new_pin_btn_title)) {

                val otp = pinDialogView?.editOtp?.otp.toString()


                if (validateEmpty(otp)) {
                    SimpleCustomSnackbar.make(
                        pinDialogView?.root!!,
                        "Pin is required",
                        BaseTransientBottomBar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )?.show()
                    return
                } else {
                    otpText = otp
                    pinDialogView?.buttonVerifyOtp?.text =
                        getString(R.string.confirm_pin_btn_title)
                    pinDialogView?.loginHeaderText?.text =
                        getString(R.string.new_pin_confrm_title)
                    pinDialogView?.subText?.text = getString(R.string.new_pin_confirm_subtxt)
                    pinDialogView?.editOtp?.setOTP("")
                }
            } else if (buttonText == getString(R.string.confirm_pin_btn_title)) {
                confirmPin(
                    pinDialogView?.editOtp?.otp.toString()
                )
            }
        } else {
            profileBinding.swPin.isChecked = false
            otpText = ""
        }
    }

    /**
     * An empty confirmation shows "Pin is required". Otherwise the entry must equal otpText before
     * the success screen and animation appear.
     */
    private fun confirmPin(otp: String) {
        if (validateEmpty(otp)) {
            SimpleCustomSnackbar.make(
                pinDialogView?.root!!,
                "Pin is required",
                BaseTransientBottomBar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()
        } else {
            if (otp == otpText) {
                otpText = otp
                pinDialogView?.passwordScreen?.visibility = View.GONE
                pinDialogView?.passwrdSuccess?.visibility = View.VISIBLE

                pinDialogView?.successImg?.playAnimation()

            } else {
                SimpleCustomSnackbar.make(
                    pinDialogView?.root!!,
                    "Enter Pin Does Not Matched",
                    BaseTransientBottomBar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
            }
        }
    }

    /**
     * The watcher trims a leading space by setting the trimmed text, which fires afterTextChanged
     * again with the new value. For example, " Ann" becomes "Ann", which then passes
     * buttonValidation. Trailing spaces are removed in the same setText call.
     */
    private fun validation()
    {
        profileBinding.userName.addTextChangedListener(object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                if (!profileBinding.userName.text!!.startsWith(" ")) {
                    buttonValidation(profileBinding.userName.text.toString())

                } else {
                    profileBinding.userName.setText(profileBinding.userName.text.toString().trim())

                }
            }


        })


        // The cursor is shown again on tap; buttonClickValidation hides it when a save starts.
        profileBinding.userName.setOnClickListener {
            profileBinding.userName.isCursorVisible = true
        }
    }

    /**
     * validateFirstName returns true for an invalid name, so the save runs only for a valid name
     * and only when Utils.checkNetConnection reports a connection.
     */
    fun buttonClickValidation(context: Context) {


        if (!validateFirstName(profileBinding.userName.text.toString().trim())) {

            if (Utils.checkNetConnection(context)) {
                profileBinding.userName.isCursorVisible = false
                updateProfileDetails(
                    profileViewModel
                )
            } else {
                SimpleCustomSnackbar.make(
                    profileBinding.root,
                    requireContext().resources.getString(R.string.msg_no_internet),
                    BaseTransientBottomBar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
            }


        }
    }

    /**
     * validateUserName returns true for an invalid name, so an invalid name disables the confirm
     * button and a valid one enables it.
     */
    private fun buttonValidation(userName: String){


        if (validateUserName(userName)) {

            disableUserButton(0)
        } else {

            disableUserButton(1)
        }



    }

    /**
     * Returns true, meaning invalid, for a name validateEmpty reports as empty or one shorter than
     * 3 characters; "ab" gives true and "abc" gives false.
     */
    fun validateUserName(name: String): Boolean {
        if (validateEmpty(
                name
            ) || name.length < 3
        ) {
            return true

        } else {
            return false
        }
    }

    /**
     * Uses the same rule as validateUserName, but shows a snackbar naming the reason. Empty is
     * checked before length, so only one message appears.
     */
    fun validateFirstName(name: String): Boolean {

        if (validateEmpty(
                name
            )
        ) {
            snackBar(getString(R.string.empty_user_name))
            return true

        } else if (name.length < 3) {
            snackBar(getString(R.string.min_name_length))
            return true
        } else {
            return false
        }
    }

    fun snackBar(message: String) {
        SimpleCustomSnackbar.make(
            profileBinding.root,
            message,
            BaseTransientBottomBar.LENGTH_SHORT,
            null,
            R.drawable.ic_order_failed,
            null,
            ContextCompat.getColor(requireContext(), R.color.black_1)
        )?.show()
    }

    /**
     * Detaching and then reattaching recreates the view so colors are re-read for the new theme.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Sets isConfigChanged to true.
        isConfigChanged = true
        // The detach and attach are separate transactions that allow state loss, so they also run
        // after the state has been saved.
        parentFragmentManager.beginTransaction().detach(this)
            .commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this)
            .commitAllowingStateLoss()
        updateBackgroundColor(selectProfilePicDialogView?.viewParentSelectProfile)
        updateTextColor(selectProfilePicDialogView?.materialTextView28)

        // An open PIN sheet is dismissed without animation and rebuilt, so it takes the new theme;
        // the rebuilt sheet starts again at the first PIN step.
        profilePinDialog?.let {
            // Handle the situation where the BottomSheetDialog is already showing

            if (it.isShowing) {
                // If the dialog is showing, dismiss it
                it.dismiss()
                it.setDismissWithAnimation(false)
                showPinBottomSheet()
            }


        }


    }

    private fun updateBackgroundColor(layout: ConstraintLayout?) {
        layout?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(), R.color.background_day_night_primary
            )
        )
    }

    private fun updateTextColor(textView: TextView?) {
        textView?.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.text_day_night_primary)
        )
    }

    /**
     * Only a non-empty name field gives up focus when the PIN sheet opens.
     */
    private fun clearEditTextFocus() {

        if (profileBinding.userName.text.toString().isNotEmpty()) {
            profileBinding.userName.clearFocus()
        }


    }
    /**
     * Enables (1) or disables (any other value) the PIN button.
     */
    private fun disableEmailVerifyOTPButton(isEnable: Int) {
        if (isEnable == 1) {
            pinDialogView?.buttonVerifyOtp?.background = ContextCompat.getDrawable(
                requireActivity(), R.drawable.button_gradient_background
            )
            pinDialogView?.buttonVerifyOtp?.isEnabled = true
            pinDialogView?.buttonVerifyOtp?.setTextColor(resources.getColor(R.color.white))
        } else {
            pinDialogView?.buttonVerifyOtp?.background = ContextCompat.getDrawable(
                requireActivity(), R.drawable.button_normal_background
            )
            pinDialogView?.buttonVerifyOtp?.isEnabled = false
            pinDialogView?.buttonVerifyOtp?.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }

    /**
     * OTPListener callback from the PIN field; it enables the verify button only when that field
     * reports true.
     */
    override fun addTextChange(isEnableButton: Boolean) {
        if (isEnableButton) {
            disableEmailVerifyOTPButton(1)
        } else {
            disableEmailVerifyOTPButton(0)
        }
    }

    /**
     * DataTransfer callback carrying a PIN set elsewhere. It turns the lock on and stores the PIN
     * so the next save sends it.
     */
    override fun onPinSetRedirection(pin: String?) {
        super.onPinSetRedirection(pin)
        profileBinding.swPin.isEnabled = true
        profileBinding.swPin.isChecked = true
        otpText = pin

    }

    /**
     * Result from ProfilePicUploadView, and the reason the next save adds a picture upload. Type 1
     * is a stock image given as a relative path, prefixed with the asset base and clearing any
     * local file. Any other type is a local file, shown as a circular image.
     */
    override fun onMutiProfileImageUpdated(type: Int, profileImg: String?, profileFile: File?) {
        super.onMutiProfileImageUpdated(type, profileImg, profileFile)
        editing = true

        if (type == 1) {
            profilePictureFilePath = null
            profilePictureImagePath =
                "https://asset.example/" + profileImg
            loadImage(
                profilePictureImagePath!!,
                profileBinding.userName.text.toString().trim()
            )
        } else {
            profilePictureFilePath = profileFile
            Utils.glideLoadLocalCircularImage(
                activity, profileFile, profileBinding.editProfileImage
            )
        }

    }

    /**
     * Renders the picture, or the name when the path is empty, through loadUserProfileImage.
     */
    private fun loadImage(profilePictureImagePath: String, userName: String) {
        if (profileBinding.editProfileImage != null) {
            loadUserProfileImage(
                profileBinding.editProfileImage, requireContext(), profilePictureImagePath, userName
            )
        }
    }

    /**
     * Passes the current rating under "MATURITY_ID". The sheet reports a choice through
     * onItemPosition, which posts it to the maturitySelection observer.
     */
    private fun onMaturityFragment(maturityId: Int) {
        val bottomSheet = MaturityBottomSheet(this)
        val bundle = Bundle()
        bundle.putInt("MATURITY_ID", maturityId)
        bottomSheet.arguments = bundle
        bottomSheet.show(
            mActivity!!.supportFragmentManager, "maturity_rating"
        )
    }

    override fun onItemPosition(id: Int) {
        Log.e("Position_Selection", id.toString())
        profileViewModel.hitMaturitySelection(id)
    }

    /**
     * Runs after the remove confirmation and ignores position. It opens a PinBottomSheet for this
     * profile, and a correct PIN arrives in onPinSuccess.
     */
    override fun commonBottomSheetConfirmation(position: String) {
        super.commonBottomSheetConfirmation(position)

        PinDialog = PinBottomSheet.newInstance(user_id ?: "", true, this)
        PinDialog?.show(
            activity?.supportFragmentManager!!, "add_to_album"
        )
    }

    /**
     * Starts the delete request; initProfileDeleteObserver handles its result.
     */
    override fun onPinSuccess() {
        profileViewModel.hitDeleterofileDetails(user_id ?: "")
    }


    /**
     * Value 1 enables the confirm button with the gradient style; any other value disables it with
     * the hint colour.
     */
    private fun disableUserButton(isEnable: Int) {
        if (isEnable == 1) {
            profileBinding.llConfirm.background = ContextCompat.getDrawable(
                requireActivity(), R.drawable.button_gradient_background
            )
            profileBinding.llConfirm.isEnabled = true
            profileBinding.tvPrice?.setTextColor(resources.getColor(R.color.white))
        } else {
            profileBinding.llConfirm.background = ContextCompat.getDrawable(
                requireActivity(), R.drawable.button_normal_background
            )
            profileBinding.llConfirm.isEnabled = false
            profileBinding.tvPrice?.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }

    companion object {
        const val EDITPROFILEID = "editprofileid"

        @JvmStatic
        fun newInstance(id: String, img: ArrayList<String>): Fragment {
            EditProfileCache.imgList = img
            return EditMultiProfile().apply {
                arguments = Bundle().apply {
                    putString(EDITPROFILEID, id)

                }
            }
        }
    }
}
