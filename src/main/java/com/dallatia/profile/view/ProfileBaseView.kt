/*
 * Shows and edits the signed-in user's profile (first name, phone with dial code, email, date of
 * birth, gender, picture) and a summary of the active subscription. setProfileDetails fills the
 * form from the user record in DatabaseHelper when the fragment is created and on every resume.
 * Text watchers and bottom sheets validate edits and switch the save button on or off. Saving
 * sends a field map through ProfileViewModel, whose LiveData observers write the server's answer
 * back to the database and the form. Phone verification runs ProfileViewModel's verify call, then
 * LoginViewModel's phone login, then PhoneVerifyView. Gallery and camera images pass through
 * activity-result launchers, are recompressed, and are uploaded.
 */
package com.dallatia.profile.view

import android.Manifest
import android.Manifest.permission.CAMERA
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.common.view.CommonDialogBottomSheet
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.DobBottomSheetBinding
import com.dallatia.databinding.FragmentProfileBaseViewBinding
import com.dallatia.databinding.GenderBottomSheetBinding
import com.dallatia.databinding.SheetSelectProfilePictureBinding
import com.dallatia.extentions.validateEmail
import com.dallatia.extentions.validateEmpty
import com.dallatia.extentions.validateProfileMobileNumber
import com.dallatia.extentions.validateProfilePhone
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.home.viewmodel.ShocialViewModel
import com.dallatia.home.viewmodelfactory.ShocialViewModelFactory
import com.dallatia.login.LoginViewModel
import com.dallatia.login.LoginViewModelFactory
import com.dallatia.me.view.deleteaccount.DeleteAccount
import com.dallatia.model.Subscription
import com.dallatia.model.User
import com.dallatia.model.UserResponse
import com.dallatia.profile.ProfileViewModel
import com.dallatia.profile.ProfileViewModelFactory
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.DOBValidation
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.ehsanmashhadi.library.view.CountryPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.gson.Gson
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Callback
import retrofit2.Response
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Serves as the click listener for the back arrow, the select-picture view and the profile image,
 * all routed through onClick. Most other controls get their own lambdas in onFragmentCreated.
 */
class ProfileBaseView : BaseFragment(), View.OnClickListener {
    private lateinit var profileBinding: FragmentProfileBaseViewBinding
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Copied from the stored user's profilePicture in setProfileDetails.
     */
    var profileURL: String? = ""
    /**
     * Written when OK is pressed in the date sheet as year-month-day, with only the month
     * zero-padded. For example, picker values 2001, month index 2, day 7 give "2001-03-7".
     */
    private var dobFormat = "0000-00-00"
    /**
     * These three hold the date parsed from the date field when the date sheet opens. The month is
     * zero-based, as DatePicker.updateDate expects, so "15/08/1990" becomes 1990, 7 and 15.
     */
    private var selectedYear: Int = 0
    private var selectedMonth: Int = 0
    private var selectedDate: Int = 0
    /**
     * Set to "+1" in onCreateView and replaced by the country picker. It is sent as country_code
     * in both update maps and passed to PhoneVerifyView as dial_code.
     */
    private var dialCode: String? = ""
    /**
     * Upper-cased ISO code from the picker, "US" by default. It is sent as iso, given to
     * validateProfileMobileNumber, and passed to PhoneVerifyView as country_code.
     */
    private var countryCode: String? = ""
    /**
     * Digits kept for a full ddMMyyyy date; textChanged cuts longer input to this many digits.
     */
    private val MAX_LENGTH = 8
    /**
     * Up to this many digits count as the day part and go to DOBValidation.validateday alone.
     */
    private val MIN_LENGTH = 2
    /**
     * Assigned only when the stored user has a date of birth, so the date sheet checks
     * isInitialized before comparing against it.
     */
    private lateinit var initialDob : String
    private var selectedGenderText: String = ""
    /**
     * True when the stored user already has a phone. It hides the Verify link and lets
     * validatePhoneVerification pass without a verified number.
     */
    private var isPhoneNumberAvail = false
    private var is_role_user = false
    /**
     * Guards afterTextChanged on the date field against re-entry, because editingText replaces the
     * Editable's content and that change fires the same watcher again.
     */
    private var editing = false
    private var isConfigChanged = false
    /**
     * Set by the key listener from onDeleteDOB. When true, editingText skips reformatting for that
     * one change and clears the flag, so deleting a slash or digit is not undone at once.
     */
    private var isDeleteKeyPressed = false
    private var isDobDelete = false
    /**
     * These two use 1 for verified. That shows the success icon in updateClearButtonVisibility,
     * and the values are sent as is_email_verified and is_phone_verified.
     */
    private var isEmailVerified: Int = 0
    private var isPhoneVerified: Int = 0
    private var isFacebookLoginCancelled = false
    /**
     * Both this and the special flag below must be true for the delete button to show the
     * membership alert instead of opening DeleteAccount.
     */
    private var isUserSubscribedCurrent = false
    private var isUserSubscribedSpecail = false
    /**
     * 1 opens the cancel_stripe sheet and 2 the cancel_inapp sheet in
     * cancelSubscriptionFunctionality; any other value does nothing.
     */
    private var purchaseType: Int = 0
    private var profilePictureFilePath: String? = null
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var profileViewModelFactory: ProfileViewModelFactory
    private lateinit var shocialViewModel: ShocialViewModel
    /**
     * These two are non-null only while their sheet is open. The gender and date click handlers
     * open a new sheet only when the field is null, and every dismiss path resets it to null so
     * the sheet can open again.
     */
    var profileGenderDialog: BottomSheetDialog? = null
    var profileDobDialog: BottomSheetDialog? = null
    var profileSurveyDialog: BottomSheetDialog? = null
    /**
     * Formatted date text computed in onTextChanged and inserted by editingText. onTextChanged
     * compares incoming text against it so the watcher does not reprocess its own output.
     */
    private var updatedText: String? = null
    private var dobDialogView: DobBottomSheetBinding? = null
    private var selectProfilePicDialogView: SheetSelectProfilePictureBinding? =
        null
    var selectedId: String? = null
    var surveyText: String? = null
    private var genderDialogView: GenderBottomSheetBinding? = null
    private lateinit var userDetails: User
    private var is_studio_user = false
    /**
     * Receives a permission-to-granted map. An empty map is ignored. Otherwise the first denied
     * entry shows the explanation dialog once, and the loop stops there.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.isEmpty()) return@registerForActivityResult
            for ((_, granted) in permissions) {
                if (!granted) {
                    showPermissionDeniedDialog()
                    break
                }
            }
        }

    /**
     * Only CAMERA is checked. The launcher runs only when something is missing, so no system
     * prompt appears when the permission is already held.
     */
    private fun requestPermissionsIfNeeded() {
        val permissionsToRequest = mutableListOf<String>()

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest += CAMERA
        }



        if (permissionsToRequest.isNotEmpty()) {
            permissionLauncher.launch(permissionsToRequest.toTypedArray())
        }
    }

    /**
     * Inflates the binding and preloads the US flag and dial code before the picker's locale
     * detection may replace them. getIdentifier looks the flag up by drawable name. The analytics
     * instance created here is the one setUserProperties uses.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        profileBinding = FragmentProfileBaseViewBinding.inflate(inflater, container, false)
        countryCode = "us".uppercase(Locale.getDefault())
        dialCode = "+1"
        val flagName = "us"
        val resourceId =
            resources.getIdentifier(flagName, "drawable", context?.packageName)

        profileBinding.ivFlagIcon?.setImageResource(resourceId)
        firebaseAnalytics = Firebase.analytics
        return profileBinding.root
    }

    private var hitApiSurvey = false
    private var isSelectedGender: String = ""
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var loginViewModelFactory: LoginViewModelFactory
    private var stripeSubscriptionId: String? = ""
    private var inAppPurchaseId: String? = ""
    private var isNewShocialLoginUser = false


    /**
     * Builds the country picker, creates the login view model and its observer, and registers both
     * image launchers. The observers use viewLifecycleOwner, so they end with this view and are
     * set up again when the view is rebuilt.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty UserResponse is used only as the argument for LoginViewModelFactory; the log
        // prints its default userDetails.
        val userResponse = UserResponse()
        Log.e("disableEmailPhone", "userResponse" + userResponse.userDetails)

        // The locale-detection callback and the manual selection listener do the same work. Each
        // stores the upper-cased code and dial code, swaps the flag drawable found by name and
        // shows the dial code.
        val picker = CountryPicker.Builder(activity)
            .enableAutoDetectCountry(CountryPicker.DetectionMethod.LOCALE) {
                Logger().logInfo("name::" + it.code)// get country info
                Logger().logInfo("flag::" + it.flagName)// get flag resource name
                countryCode = it.code.uppercase(Locale.getDefault())
                dialCode = it.dialCode
                val flagName = it.flagName
                val resourceId =
                    requireActivity().getResources()
                        .getIdentifier(flagName, "drawable", context?.packageName)

                profileBinding.ivFlagIcon?.setImageResource(resourceId)
                profileBinding.tvCountryCode?.text = it.dialCode


                // The mobile error is cleared only when the field holds text, since another
                // country may accept a number that was rejected before. The watcher checks the
                // number again only on the next edit.
                if (profileBinding.editMobileNo.text!!.length > 0) {
                    profileBinding.tvErrorMobile?.visibility = View.INVISIBLE
                    profileBinding.mtilEditMobileNumber?.error = null
                }

            } // this will try to auto detect the user country from locale
            .setPreSelectedCountry("India")
            .setCountrySelectionListener { country ->
                Logger().logInfo("name::" + country.code)// get country info
                Logger().logInfo("flag::" + country.flagName)// get flag resource name
                countryCode = country.code.uppercase(Locale.getDefault())
                dialCode = country.dialCode
                val flagName = country.flagName
                val resourceId =
                    requireActivity().getResources()
                        .getIdentifier(flagName, "drawable", context?.packageName)

                profileBinding.ivFlagIcon?.setImageResource(resourceId)
                profileBinding.tvCountryCode?.text = country.dialCode
                if (profileBinding.editMobileNo.text!!.length > 0) {
                    profileBinding.tvErrorMobile?.visibility = View.INVISIBLE
                    profileBinding.mtilEditMobileNumber?.error = null

                }


            }
            .showingDialCode(true)
            .showingFlag(true)
            .enablingSearch(true)
            .setStyle(R.style.CountryPickerDarkStyle)
            .build()
        // The picker dialog uses the support fragment manager of the clicked view's context, so
        // that context must be an AppCompatActivity.
        profileBinding.selectCountry.setOnClickListener {
            picker.showDialog(
                (it.context as AppCompatActivity).supportFragmentManager
            )
        }


        // Scoped to this fragment through ViewModelProvider, so the same instance survives view
        // rebuilds while the fragment lives.
        loginViewModelFactory = LoginViewModelFactory(userResponse)
        loginViewModel =
            ViewModelProvider(this, loginViewModelFactory).get(LoginViewModel::class.java)
        phoneLoginObserver(loginViewModel)
        // launchWhenStarted holds the callApi call until the lifecycle reaches STARTED.
        lifecycleScope.launchWhenStarted {
            callApi()
        }

        // Gallery result: handled only on RESULT_OK with data. The picked URI becomes a File
        // through the MediaStore DATA path or, failing that, a copied temp file. It is compressed
        // toward 250–500 KB and uploaded. Any exception on the way is logged and reported with a
        // toast.
        pickImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val selectedImageUri: Uri? = result.data?.data
                selectedImageUri?.let { uri ->

                    try {
                        // Get the file path from Uri

                        val filePath = getFilePathFromUri(uri)
                        // A null path means the URI exposed no DATA value, so the stream is copied
                        // into the app's pictures folder to get a readable file.
                        val file = if (filePath != null) {
                            File(filePath)
                        } else {
                            copyUriToTempFile(uri)
                        }

                        if (file != null) {
                            val originalSizeKB = file.length() / 1024  // KB format

                            Log.d(
                                "Gallery FilePath",
                                "Original File Path: $file | Size: $originalSizeKB KB"
                            )

                            // The returned file may be the original when decoding fails, writing
                            // fails or the result is under 250 KB, so the upload can receive
                            // either file.
                            val compressedFile = compressImageToRange(file, 250, 500)
                            val compressedSizeKB = compressedFile.length() / 1024  //KB format

                            Log.d(
                                "Gallery FilePath",
                                "Compressed File Path: $compressedFile | Size: $compressedSizeKB KB"
                            )

                            // Upload compressed image
                            uploadProfilePicture(compressedFile, profileViewModel)
                        } else {
                            Log.e("Gallery FilePath", "Failed to get image file from URI")
                            Toast.makeText(
                                requireContext(),
                                "Failed to select image",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {
                        Logger().logError(e)
                        Toast.makeText(
                            requireContext(),
                            "Error processing image",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
        // Camera result: the camera writes to photoUri through EXTRA_OUTPUT, so the result
        // intent's data is not read. The bitmap is decoded from that URI, saved as a new JPEG of
        // at most about 500 KB and uploaded. A null photoUri or a decode error leaves bitmap null
        // and nothing is uploaded.
        takePhotoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Log.d("Camera FilePath", "Image taken")
                val bitmap = try {
                    photoUri?.let { getBitmapFromUri(it) }
                } catch (e: Exception) {
                    Logger().logError(e)
                    null
                }
                if (bitmap != null) {
                    Log.d("Camera FilePath", "Image save called")
                    try {
                        val savedFile = saveImageToExternalStorage(bitmap)
                        uploadProfilePicture(savedFile, profileViewModel)
                    } catch (e: IOException) {
                        Logger().logError(e)
                    }
                }
            }
        }

        // Stored as "yes" while this screen is open; the back arrow in onClick writes "no".
        AppController.storeStringPreference("profilepage", "yes")
        (activity as? DashboardBaseView)?.setBackPressedOnce(false)
    }

    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>
    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    private var photoUri: Uri? = null

    companion object {
        /**
         * Shared by every instance. A successful picture upload sets it to true; a successful
         * details update resets it to false.
         */
        var isProfileUpdated = false
    }

    /**
     * Reloads from the database on each resume, so changes written while the fragment was paused,
     * such as after the phone verification screen, show up in the form.
     */
    override fun onResume() {
        super.onResume()
        Log.e("ProfileBaseView-", "onresume")
        // Refresh UI with latest user details
        setProfileDetails()
    }


    /**
     * Decodes the file no larger than 1080×1920 through Utils, then measures JPEG sizes in memory
     * from quality 100 downward in steps of 5. The pass stops at the first size within maxKB or
     * when quality would fall to 5. If no pass fits, the last pass is at 10, the loop leaves 5,
     * and the restored 10 is used.
     */
    fun compressImageToRange(file: File, minKB: Int, maxKB: Int): File {
        // Decode the bitmap from the file
        val bitmap =
            Utils().decodeSampledBitmapFromFile(file.absolutePath, 1080, 1920)
        if (bitmap == null) {
            Log.e("ProfileBaseView", "Failed to decode bitmap from file: ${file.absolutePath}")
            return file
        }
        // Written beside the source with a compressed_ prefix, replacing any earlier file of that
        // name.
        val compressedFile = File(file.parent, "compressed_${file.name}")

        var quality = 100
        var sizeInKB: Int
        var format = Bitmap.CompressFormat.JPEG

        do {
            // Compress to current quality
            val stream = java.io.ByteArrayOutputStream()
            bitmap.compress(format, quality, stream)
            val bytes = stream.toByteArray()
            // Integer division rounds down, so an output of 511,999 bytes counts as 499 KB and
            // ends the loop when maxKB is 500.
            sizeInKB = bytes.size / 1024

            // Reduce quality for next iteration if needed
            quality -= 5

        } while (sizeInKB > maxKB && quality > 5)
        quality += 5

        // The file is written at the quality of the last measured pass. For example,
        // if the pass at 85 is the first to fit, 85 is used here.
        try {
            FileOutputStream(compressedFile).use { outputStream ->
                // Save the compressed image to the file
                bitmap.compress(format, quality, outputStream)
            }
        } catch (e: java.lang.Exception) {
            // On a write failure the original file is returned. The finally block still recycles
            // the bitmap, so it can never be used after this method.
            Logger().logError(e)
            return file
        } finally {
            // Recycle the bitmap to free memory
            bitmap.recycle()
        }

        // Check the final size against the requested minimum
        val finalSizeInKB = compressedFile.length() / 1024
        // With minKB 250, a compressed result of 120 KB is dropped and the original file is
        // returned for upload instead; the compressed copy stays on disk.
        return if (finalSizeInKB >= minKB) {
            compressedFile
        } else {
            // If below min size, return the original file
            file
        }
    }


    /**
     * Only the camera permission gates the picture dialog, so the gallery option is also
     * unavailable until CAMERA is granted.
     */
    private fun arePermissionsGranted(): Boolean {

        val cameraPermission = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        )
        return cameraPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * "Grant Again" calls the request path again; "Cancel" only closes the dialog.
     */
    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(requireContext()).setTitle("Permission Required")
            .setMessage("Camera permission is needed for this feature.")
            .setPositiveButton("Grant Again") { _, _ ->
                requestPermissionsIfNeeded() // Re-trigger requestPermissions
            }.setNegativeButton("Cancel", null).show()
    }


    /**
     * Chooses the cancellation sheet from purchaseType and shows it through the host activity's
     * fragment manager when mActivity is set.
     */
    private fun cancelSubscriptionFunctionality() {
        if (purchaseType == 1) {

            var commonDialogBottomSheet = CommonDialogBottomSheet.newInstance("cancel_stripe", "")
            mActivity?.supportFragmentManager?.let {
                commonDialogBottomSheet?.show(it, "cancel_stripe")
            }
        } else if (purchaseType == 2) {

            var commonDialogBottomSheet = CommonDialogBottomSheet.newInstance("cancel_inapp", "")
            mActivity?.supportFragmentManager?.let {
                commonDialogBottomSheet?.show(it, "cancel_inapp")
            }
        }


    }

    /**
     * Refreshes the tick icons after the verification flags are copied from the stored user.
     */
    private fun setVerifiedEmailPhno() {
        updateClearButtonVisibility(isEmailVerified, profileBinding.editEmail)
        updateClearButtonVisibility(isPhoneVerified, profileBinding.editMobileNo)
    }

    /**
     * A value of 1 puts the success drawable at the end. Any other value clears it; the start, top
     * and bottom drawables are always set to null.
     */
    private fun updateClearButtonVisibility(isVerified: Int, editText: TextInputEditText) {
        val endIcon: Drawable? = if (isVerified == 1) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_success)!!
        } else null
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, endIcon, null)
    }

    /**
     * Obtains fragment-scoped view models, attaches observers, starts the subscription request,
     * wires the controls and fills the form. It returns true to BaseFragment.
     */
    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()

        profileViewModelFactory = ProfileViewModelFactory()
        profileViewModel = ViewModelProvider(
            this,
            profileViewModelFactory
        ).get(ProfileViewModel::class.java)

        val factory = ShocialViewModelFactory()
        shocialViewModel =
            ViewModelProvider(this, factory).get(ShocialViewModel::class.java)

        // The observers are bound to the current view's lifecycle owner and end with it, so they
        // are attached again for every new view, including one rebuilt after a theme change.
        initProfileUpdateObserver(profileViewModel, requireContext())
        initProfilePictureUpload(profileViewModel)
        initProfileVerifyPhone(profileViewModel)
        // Enqueued on every call, so a rebuilt view fetches the subscription summary again.
        getSubscriptionDetails()

        progressLoading = ProgressDialogDarkBackground(requireActivity())
        profileBinding.ivBackPress.setOnClickListener(this)
        profileBinding.selectPicture.setOnClickListener(this)
        profileBinding.profileImage.setOnClickListener(this)
        // Saving goes through buttonClickValidation, which chooses between the two update paths.
        profileBinding.saveProfile.setOnClickListener {
            buttonClickValidation(requireContext())
        }

        profileBinding.deleteProfile.setOnClickListener {
            Log.e("DeleteAccount", "isUserSubscribedCurrent:" + isUserSubscribedCurrent)
            Log.e("DeleteAccount", "isUserSubscribedSpecail:" + isUserSubscribedSpecail)

            // Deletion is blocked only when the payment status marks the subscription current and
            // it is also special; otherwise DeleteAccount opens with the studio and role flags.
            if (isUserSubscribedCurrent && isUserSubscribedSpecail) {
                showMembershipBottomAlert()
            } else {
                val fragment = DeleteAccount.newInstance(is_studio_user, is_role_user)
                onClickActionReplaceFragment?.onItemClicked(fragment)
            }

        }
        profileBinding.tvVerify.setOnClickListener {
            verifyMobile()
        }
        // The null check stops a second sheet from opening while one is showing.
        profileBinding.tvEditGender.setOnClickListener {
            if (profileGenderDialog == null)
                showGenderBottomSheet()
        }

        profileBinding.tvEditDob.setOnClickListener {
            if (profileDobDialog == null)
                showDobBottomSheet()
        }
        // A placeholder is shown first; setProfileDetails replaces it when the user has a picture.
        Utils.glideLoadDrawableCircularImage(
            activity,
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_profile_placeholder
            ),
            profileBinding.profileImage
        )

        setProfileDetails()
        // Called after setProfileDetails, so the first fill of the fields happens before any
        // watcher is attached and does not run them.
        validation()

        return true
    }

    /**
     * Sends the field text as typed, spaces included; the answer arrives in
     * initProfileVerifyPhone.
     */
    private fun verifyMobile() {
        profileViewModel.hitProfileVerifyApi(profileBinding.editMobileNo.text.toString())
    }

    /**
     * The sheet cannot be cancelled by back or outside taps; only OK dismisses it.
     */
    fun showMembershipBottomAlert() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val contentView = LayoutInflater.from(requireContext())
            .inflate(R.layout.bottom_alert_membership, null)

        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.setCancelable(false)

        val tvTitle = contentView.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = contentView.findViewById<TextView>(R.id.tvMessage)
        val btnOk = contentView.findViewById<AppCompatButton>(R.id.btnOk)

        tvTitle.text = "Membership Active: Action Required"
        tvMessage.text = "To delete your account, you must first cancel your current subscription."
        btnOk.setOnClickListener { bottomSheetDialog.dismiss() }

        bottomSheetDialog.show()
    }


    /**
     * Nothing changes when the database has no current user. userDetails is assigned only here,
     * and the gender OK handler and first-name watcher read it, so those need at least one fill
     * with a user. Verify is shown only when no phone is stored.
     */
    private fun setProfileDetails() {

        val user: User? = DatabaseHelper().getCurrentUserDetails()
        user?.let {
            userDetails = user
            setProfileUserName(user)
            setProfilePhone(user)
            setProfileEmail(user)

            isEmailVerified = user.emailVerified
            isPhoneVerified = user.phoneVerified
            isPhoneNumberAvail = !user.phone.isNullOrEmpty()
            if (isPhoneNumberAvail) {
                profileBinding.tvVerify.visibility = View.GONE
            } else {
                profileBinding.tvVerify.visibility = View.VISIBLE
            }

            isEmailVerified = user.emailVerified
            isPhoneVerified = user.phoneVerified
            profileURL = user.profilePicture
            is_role_user = user.isRolesUser
            is_studio_user = user.isStudioUser

            setUserProfilePicture(user)
            setUserDOB(user)

            setUserGender(user)
            setVerifiedEmailPhno()


        }

    }

    /**
     * Falls back to "Gudie" plus the user id for the header, so user 42 shows "Gudie42". The edit
     * field gets the raw first name even when it is null.
     */
    private fun setProfileUserName(userDetails: User) {
        val firstName = userDetails.firstName
        if (!TextUtils.isEmpty(firstName) && firstName!!.isNotEmpty()) {
            profileBinding.userName.text = firstName
        } else {
            profileBinding.userName.text = "Gudie${userDetails.userId}"
        }
        profileBinding.editFirstname.setText(firstName)
    }

    /**
     * Three layouts result. With no phone, the country selector and mobile field are editable.
     * When validatePhoneNumber returns true, the field is locked and shows the number with a dial
     * prefix. Otherwise the locked field shows the number as stored and the selector is dimmed.
     */
    private fun setProfilePhone(userDetails: User) {
        // If phone is empty → show country selector
        if (TextUtils.isEmpty(userDetails.phone) || userDetails.phone!!.isEmpty()) {
            profileBinding.selectCountry.visibility = View.VISIBLE
            profileBinding.selectCountry.alpha = 1.0f
            profileBinding.selectCountry.isEnabled = true
            profileBinding.tvCountryCode.alpha = 1.0f
            profileBinding.tvCountryCode.isEnabled = true
            profileBinding.editMobileNo.alpha = 1.0f
            profileBinding.editMobileNo.isEnabled = true
        } else {
            // Prefix example: country code "44" and phone "12345" show "+44-12345". A code already
            // starting with "+" is kept as is, and an empty code gives "+1". The isEmpty check
            // runs first, so subSequence never sees an empty string.
            if (!validatePhoneNumber(userDetails.phone!!)) {
                // Show the number with its dial prefix, read-only
                val dialPrefix = if (TextUtils.isEmpty(userDetails.countryCode)) {
                    "+1"
                } else {
                    val cc = userDetails.countryCode
                    if (cc?.subSequence(0, 1) == "+") userDetails.countryCode.toString()
                    else "+${userDetails.countryCode}"
                }

                profileBinding.selectCountry.visibility = View.GONE
                profileBinding.editMobileNo.alpha = 0.3f
                profileBinding.editMobileNo.isEnabled = false
                profileBinding.editMobileNo.setText("$dialPrefix-${userDetails.phone}")
            } else {
                profileBinding.selectCountry.visibility = View.GONE
                profileBinding.editMobileNo.setText("${userDetails.phone}")
                profileBinding.editMobileNo.alpha = 0.3f
                profileBinding.editMobileNo.isEnabled = false
                profileBinding.selectCountry.alpha = 0.3f
                profileBinding.selectCountry.isEnabled = false
                profileBinding.tvCountryCode.alpha = 0.3f
                profileBinding.tvCountryCode.isEnabled = false
            }
        }
    }

    /**
     * A stored email locks the field at 30% opacity; without one it stays editable.
     */
    private fun setProfileEmail(userDetails: User) {
        // A known email is shown read-only; otherwise the field stays editable
        if (!TextUtils.isEmpty(userDetails.email) && userDetails.email!!.isNotEmpty()) {
            profileBinding.editEmail.alpha = 0.3f
            profileBinding.editEmail.isEnabled = false
            profileBinding.editEmail.setText(userDetails.email)
        } else {
            profileBinding.editEmail.alpha = 1.0f
            profileBinding.editEmail.isEnabled = true
        }
    }

    private fun setUserProfilePicture(userDetails: User) {
        // Load the profile picture when one is set
        if (userDetails.profilePicture != null && userDetails.profilePicture != "" && userDetails.profilePicture!!.isNotEmpty()) {
            if (userDetails.profilePicture!!.startsWith("https://") or userDetails.profilePicture!!.startsWith("http://")) {
                // Full URL as-is
                Utils.glideLoadCircularImage(activity, userDetails.profilePicture, profileBinding.profileImage)
            } else {
                // Prepend asset host
                val url = "https://cdn.example/${userDetails.profilePicture}"
                Utils.glideLoadCircularImage(activity, url, profileBinding.profileImage)
            }
        }
    }

    /**
     * Converts the stored yyyy-MM-dd value for display, so "1990-08-15" becomes "15/08/1990". The
     * result is kept in initialDob for later change detection.
     */
    private fun setUserDOB(userDetails: User) {
        if (userDetails.dob != null && userDetails.dob!!.isNotEmpty()) {
            // Stored as "yyyy-MM-dd", shown as "dd/MM/yyyy"
            val alterPattern = "yyyy-MM-dd"
            val format = "dd/MM/yyyy"
            val inFormat = SimpleDateFormat(alterPattern, Locale.getDefault())
            val outdate = SimpleDateFormat(format, Locale.getDefault())

            val date: Date = inFormat.parse(userDetails.dob!!)
            val dob = outdate.format(date)

            initialDob = dob
            // Also show to UI right away:
            profileBinding.editAge.setText(dob)
        }
    }

    /**
     * Codes 1, 2 and 3 set the text and code. Null or 0 leaves both the field and isSelectedGender
     * as they were, and any other number clears only the code.
     */
    private fun setUserGender(userDetails: User) {
        if (userDetails.gender == null || userDetails.gender == 0) {
            // no gender set
        }else{
            when (userDetails.gender) {
                1 -> {
                    profileBinding.editGender.setText(context?.resources?.getString(R.string.male_gender))
                    isSelectedGender = "1"
                }
                2 -> {
                    profileBinding.editGender.setText(context?.resources?.getString(R.string.female_gender))
                    isSelectedGender = "2"
                }
                3 -> {
                    profileBinding.editGender.setText(context?.resources?.getString(R.string.others_gender))
                    isSelectedGender = "3"
                }
                else -> {
                    isSelectedGender = ""
                }
            }
        }
    }

    /**
     * Used when the stored user has no phone, so the phone comes from the edited field with spaces
     * removed. A date shown as "15/08/1990" is sent as "1990-08-15". A parse failure is logged and
     * the dob key is left out. Phone, dob and gender are added only when non-empty; email is
     * always sent.
     */
    private fun updateProfileDetails(profileViewModel: ProfileViewModel) {
        DatabaseHelper().getCurrentUserDetails()
        val editedEmail = profileBinding.editEmail.text.toString().replace(" ", "")
        val editedMobileNo = profileBinding.editMobileNo.text.toString().replace(" ", "")
        val editedFirstName = profileBinding.editFirstname.text.toString().trim()

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val requestedDob = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        var editedDob = ""

        try {
            val formattingDob = profileBinding.editAge.text.toString()
            if (formattingDob.isNotEmpty() && formattingDob.length > 0) {
                val date: Date = requestedDob.parse(formattingDob)
                editedDob = sdf.format(date)
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }

        // Build request map – optional fields are added only when non-empty
        val requestMap: HashMap<String, String> = HashMap()
        requestMap["country_code"] = dialCode.toString()
        requestMap["iso"] = countryCode.toString()
        requestMap["first_name"] = editedFirstName
        requestMap["is_phone_verified"] = isPhoneVerified.toString()
        requestMap["device_type"] = "android"

        if (editedMobileNo.isNotEmpty() && editedMobileNo.length > 0)
            requestMap["phone"] = editedMobileNo
        if (editedDob.isNotEmpty() && editedDob.length > 0)
            requestMap["dob"] = editedDob
        if (isSelectedGender.isNotEmpty() && isSelectedGender.length > 0)
            requestMap["gender"] = isSelectedGender
        requestMap["email"] = editedEmail
        requestMap["is_email_verified"] = isEmailVerified.toString()

        profileViewModel.hitUploadProfileDetails(requestMap)

        // User properties derived from the submitted profile
        val age = if (editedDob.isNotEmpty() && editedDob.length > 0) {
            val a = calculateAge(editedDob); if (a != -1) a else 0
        } else 0
        val genderVal = when (isSelectedGender) {
            "1" -> "male"
            "2" -> "female"
            "3" -> "others"
            else -> "unknown"
        }
        if (editedDob.isNotEmpty() && isSelectedGender.isNotEmpty()) {
            setUserProperties(genderVal, age, editedDob)
        }
    }


    /**
     * Used when a phone is already stored, so the phone comes from the database record, not the
     * locked field. Unlike updateProfileDetails, an unparseable date aborts the save before any
     * request is sent.
     */
    private fun updateSecondTime(profileViewModel: ProfileViewModel) {
        val userDetail = DatabaseHelper().getCurrentUserDetails()
        val inputMailId = profileBinding.editEmail.text.toString().replace(" ", "")
        val inputMobileNo = (userDetail?.phone ?: "").replace(" ", "")
        val inputFirstName = profileBinding.editFirstname.text.toString().trim()
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val dateInputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        var inputBirthDate: String
        try {
            val birthDate = profileBinding.editAge.text.toString()
            inputBirthDate = ""
            if (birthDate.isNotEmpty()) {
                val date = dateInputFormat.parse(birthDate)!!
                inputBirthDate = outputFormat.format(date)
            }
        } catch (e: Exception) {
            Logger().logError(e)
            return
        }

        val profileHashMap = hashMapOf<String, String>()
        profileHashMap["country_code"] = dialCode.toString()
        profileHashMap["first_name"] = inputFirstName

        profileHashMap["is_phone_verified"] = isPhoneVerified.toString()

        if (inputMobileNo.isNotEmpty()) {
            profileHashMap["phone"] = inputMobileNo
        }
        if (inputBirthDate.isNotEmpty()) {
            profileHashMap["dob"] = inputBirthDate
        }
        if (isSelectedGender.isNotEmpty()) {
            profileHashMap["gender"] = isSelectedGender
        }
        profileHashMap["email"] = inputMailId
        profileHashMap["is_email_verified"] = isEmailVerified.toString()
        profileHashMap["iso"] = countryCode.toString()

        profileViewModel.hitUploadProfileDetails(profileHashMap)
        // The age may be -1 when the date is empty, but setUserProperties is then skipped by the
        // check below.
        val age = calculateAge(inputBirthDate)
        // Convert gender code to a human-readable string
        val genderString = when (isSelectedGender) {
            "1" -> "male"
            "2" -> "female"
            "3" -> "others"
            else -> "unknown"
        }
        if (inputBirthDate.isNotEmpty() && isSelectedGender.isNotEmpty()) {
            setUserProperties(genderString, age, inputBirthDate)
        }
    }

    private fun uploadProfilePicture(
        pictureFile: File, profileViewModel: ProfileViewModel
    ) {
        // The result is delivered to the observer set up in initProfilePictureUpload.
        profileViewModel.hitUploadProfilePicture(pictureFile)
    }

    /**
     * Does nothing when the fragment is detached or has no view, because observing needs
     * viewLifecycleOwner. The when branches are checked in order, so LOADING comes before the HTTP
     * code checks. An HTTP 200 whose body reports an error only dismisses the progress dialog.
     */
    private fun initProfileUpdateObserver(
        profileViewModel: ProfileViewModel, context: Context
    ) {
        if (!isAdded || view == null) return

        profileViewModel.getProfileDetailsResponse().observe(viewLifecycleOwner) {
            Log.d("ObserverCheck", "ProfileDetailsResponse triggered")
            when {
                it.status == Resource.ErrorStatus.LOADING -> {
                    progressLoading.showProgress()
                }

                it.errorResponse?.code() == 200 -> {
                    progressLoading.dismiss()
                    if (it.errorResponse!!.body()!!.error == false) {
                        // Order matters: updateSettings receives push, email, then status. The
                        // update runs only when all three values are present.
                        val notificationList = listOf(
                            it.errorResponse?.body()?.userDetails?.pushNotification,
                            it.errorResponse?.body()?.userDetails?.emailNotification,
                            it.errorResponse?.body()?.userDetails?.notificationStatus
                        )

                        // Check if any notification setting is null
                        val allNotificationsAvailable = notificationList.all { it != null }

                        if (allNotificationsAvailable) {
                            val filteredNotifications = notificationList.filterNotNull()
                            DatabaseHelper().updateSettings(
                                filteredNotifications[0],
                                filteredNotifications[1],
                                filteredNotifications[2]
                            )
                        }

                        val updatedUser = it.errorResponse!!.body()!!.userDetails
                        profileBinding.editFirstname.setText(updatedUser!!.firstName)
                        profileBinding.userName.setText(updatedUser.firstName)
                        profileBinding.userMobileNumber.text = updatedUser.phone
                        profileBinding.editMobileNo.setText(updatedUser.phone)
                        disableEmailPhone(updatedUser)

                        Log.e("Profileurl", "response:" + Gson().toJson(updatedUser))
                        try {
                            // Three database writes, from most to least complete. With phone,
                            // gender and dob, all three are written. With dob and gender but no
                            // phone, an empty phone is written. Otherwise missing values default
                            // to empty strings or gender 0. The second argument is always empty.
                            if (!updatedUser.phone.isNullOrEmpty() && updatedUser.gender != null && updatedUser.gender.toString()
                                    .isNotEmpty() && updatedUser.dob != null && updatedUser.dob.toString().isNotEmpty()
                            ) {
                                DatabaseHelper().updateProfileWithoutImage(
                                    updatedUser.firstName!!,
                                    "",
                                    updatedUser.email ?: "",
                                    updatedUser.phone!!,
                                    updatedUser.dob!!,
                                    updatedUser.gender!!,
                                    updatedUser.countryCode,
                                    updatedUser.phoneVerified
                                )

                            } else if (!updatedUser.dob.isNullOrEmpty() && updatedUser.gender != null && updatedUser.gender.toString().isNotEmpty()) {
                                DatabaseHelper().updateProfileWithoutImage(
                                    updatedUser.firstName!!,
                                    "",
                                    updatedUser.email ?: "",
                                    "",
                                    updatedUser.dob!!,
                                    updatedUser.gender!!,
                                    updatedUser.countryCode,
                                    updatedUser.phoneVerified
                                )
                            } else {
                                DatabaseHelper().updateProfileWithoutImage(
                                    updatedUser.firstName ?: "",
                                    "",
                                    updatedUser.email ?: "",
                                    updatedUser.phone ?: "",
                                    updatedUser.dob ?: "",
                                    updatedUser.gender ?: 0,
                                    updatedUser.countryCode,
                                    updatedUser.phoneVerified
                                )
                            }
                            // The preference and the database picture are updated only for a
                            // non-empty path; an empty one keeps the previous picture.
                            if (!updatedUser.profilePicture.isNullOrEmpty() && updatedUser.profilePicture!!.isNotEmpty()) {
                                val profileImgUrl = updatedUser.profilePicture
                                AppController.storeStringPreference("profileurl", profileImgUrl)
                                DatabaseHelper().updateProfilePicture(
                                    updatedUser.profilePicture!!
                                )
                            }

                        } catch (e: Exception) {
                            Log.e("Error", ":$e")
                        }
                        // Reset after a successful details save, while a successful picture upload
                        // sets it to true.
                        isProfileUpdated = false
                        Utils().sendProfileUpdated(context)
                        Utils().sendExtendedOneSignalTag()
                        SimpleCustomSnackbar.make(
                            profileBinding.root,
                            it.errorResponse?.body()?.message!!,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_success,
                            null,
                            ContextCompat.getColor(requireContext(), R.color.black_1)
                        )?.show()
                    }
                }

                // A 422 reopens the phone fields and the green Verify link so the user can correct
                // the number, then shows the server's error.
                it.errorResponse?.code() == 422 -> {
                    profileBinding.editMobileNo.alpha = 1.0f
                    profileBinding.editMobileNo.isEnabled = true
                    profileBinding.selectCountry.alpha = 1.0f
                    profileBinding.selectCountry.isEnabled = true
                    profileBinding.tvCountryCode.alpha = 1.0f
                    profileBinding.tvCountryCode.isEnabled = true
                    profileBinding.tvVerify.text = "Verify"
                    profileBinding.tvVerify.isEnabled = true
                    profileBinding.tvVerify.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.green
                        )
                    )
                    setApiErrorMessage(it, true)
                }

                it.status == Resource.ErrorStatus.ERROR -> {
                    setApiErrorMessage(it, true)
                }

                else -> {
                    setApiErrorMessage(it, false)
                }
            }
        }
    }

    /**
     * Always dismisses the progress dialog first. When error is true it shows the raw response
     * through Utils; otherwise it shows resource.message. When the chosen value is null, nothing
     * is shown.
     */
    private fun setApiErrorMessage(resource: Resource<UserResponse>, error: Boolean) {
        progressLoading.dismiss()
        if (error) {
            if (resource.errorResponse != null) Utils.onSuccessError(
                profileBinding.root, requireActivity(), resource.errorResponse!!
            )
        } else {
            if (resource.message != null) SimpleCustomSnackbar.make(
                profileBinding.root,
                resource.message,
                Snackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(
                    requireContext(), R.color.black_1
                )
            )?.show()
        }
    }

    /**
     * Unlike setProfilePhone, only null counts as missing here, so an empty phone or email string
     * still locks the field.
     */
    private fun disableEmailPhone(user: User) {
        Log.e("disableEmailPhone", "disableEmailPhone called")
        if (user.phone != null) {
            profileBinding.selectCountry.visibility = View.GONE
            profileBinding.editMobileNo.alpha = 0.3f
            profileBinding.editMobileNo.isEnabled = false
            profileBinding.editMobileNo.setText("${user.phone}")
            profileBinding.selectCountry.visibility = View.GONE
            Log.e("disableEmailPhone", "user.phone called")
        } else {
            profileBinding.selectCountry.visibility = View.VISIBLE
            profileBinding.selectCountry.isEnabled = true
            profileBinding.tvCountryCode.isEnabled = true
            profileBinding.selectCountry.alpha = 1f
            profileBinding.tvCountryCode.alpha = 1f
            profileBinding.editMobileNo.alpha = 1f
            profileBinding.editMobileNo.isEnabled = true
        }
        if (user.email != null) {
            Log.e("disableEmailPhone", "user.email called")
            profileBinding.editEmail.alpha = 0.3f
            profileBinding.editEmail.isEnabled = false
            profileBinding.editEmail.setText(user.email)
        } else {
            profileBinding.editEmail.alpha = 1f
            profileBinding.editEmail.isEnabled = true
        }
    }

    /**
     * On HTTP 200 with error false, the returned path is loaded with the asset host prefix, saved
     * to the database and passed to the dashboard's reloadtheImage. The progress dialog is
     * dismissed and the server message shown for any 200, including one whose body reports an
     * error.
     */
    private fun initProfilePictureUpload(profileViewModel: ProfileViewModel) {
        profileViewModel.getProfilePicDetails().observe(viewLifecycleOwner) {
            if (it.status === Resource.ErrorStatus.LOADING) {
                progressLoading.showProgress()
            } else if (it.errorResponse?.code() == 200) {
                if (it.errorResponse!!.body()!!.error == false) {
                    val profileImageUploadedSuccessfully: User? = it.errorResponse?.body()?.userDetails
                    Utils.glideLoadCircularImage(
                        activity,
                        "https://cdn.app-assets.example/" + profileImageUploadedSuccessfully?.profilePicture,
                        profileBinding.profileImage
                    )
                    DatabaseHelper().updateProfilePicture(profileImageUploadedSuccessfully?.profilePicture!!)
                    (activity as? DashboardBaseView)?.reloadtheImage(profileImageUploadedSuccessfully.profilePicture!!)
                    Log.e("ProfileUrl", "initProfilePictureUpload")
                    Log.e("ProfileUrl", "initProfilePictureUpload:${profileImageUploadedSuccessfully.profilePicture!!}")
                }

                progressLoading.dismiss()
                isProfileUpdated = true
                val bar = SimpleCustomSnackbar.make(
                    (profileBinding.root),
                    it.errorResponse?.body()?.message!!,
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_success,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )
                bar?.show()
            } else if (it.status === Resource.ErrorStatus.ERROR) {
                setApiErrorMessage(it, true)
            } else {
                setApiErrorMessage(it, false)
            }
        }
    }

    /**
     * A successful verify response does not dismiss the progress dialog. It starts
     * onLoginWithOTPClick, and phoneLoginObserver dismisses the dialog when the login answer
     * arrives.
     */
    private fun initProfileVerifyPhone(profileViewModel: ProfileViewModel) {
        profileViewModel.getProfileVerifyOTPResponse().observe(viewLifecycleOwner) {
            if (it.status === Resource.ErrorStatus.LOADING) {
                progressLoading.showProgress()
            } else if (it.errorResponse?.code() == 200) {
                if (it.errorResponse!!.body()!!.error == false) {
                    onLoginWithOTPClick()
                }
            } else if (it.status === Resource.ErrorStatus.ERROR) {
                setApiErrorMessage(it, true)
            } else {
                setApiErrorMessage(it, false)
            }
        }
    }

    /**
     * The options are preselected by comparing the field text with the literals "Male", "Female"
     * and "Other", so a field text matching none of them opens the sheet with nothing checked.
     */
    private fun showGenderBottomSheet() {

        // This local shadows the field, which only receives the value on OK. Pressing OK without
        // tapping any option keeps the current selection.
        var isSelectedGender = this.isSelectedGender
        val mLayoutInflater: LayoutInflater = layoutInflater
        genderDialogView = GenderBottomSheetBinding.inflate(mLayoutInflater, null, false)
        profileGenderDialog = BottomSheetDialog(requireActivity())
        profileGenderDialog?.setContentView(genderDialogView!!.root)
        if (profileBinding.editGender.text!!.isNotEmpty()) {
            val selectedGender = profileBinding.editGender.text.toString()
            if (selectedGender == "Male") {
                genderDialogView?.genderMale?.isChecked = true
            } else if (selectedGender == "Female") {
                genderDialogView?.genderFemale?.isChecked = true
            } else if (selectedGender == "Other") {
                genderDialogView?.genderOthers?.isChecked = true
            }
        }
        // The options are unchecked by hand in each listener so that only one stays checked, and
        // each listener records its code in the local copy.
        genderDialogView?.genderMale?.setOnClickListener {
            genderDialogView?.genderFemale?.isChecked = false
            genderDialogView?.genderOthers?.isChecked = false
            isSelectedGender = "1"
        }
        genderDialogView?.genderFemale?.setOnClickListener {
            genderDialogView?.genderMale?.isChecked = false
            genderDialogView?.genderOthers?.isChecked = false
            isSelectedGender = "2"

        }
        genderDialogView?.genderCancel?.setOnClickListener {
            profileGenderDialog!!.dismiss()
            profileGenderDialog = null
        }
        genderDialogView?.genderOthers?.setOnClickListener {
            genderDialogView?.genderMale?.isChecked = false
            genderDialogView?.genderFemale?.isChecked = false
            isSelectedGender = "3"
        }
        // After OK, the saved gender's text is compared with the chosen text. If a user with saved
        // gender 2 picks "1", the texts differ and disableButton(1) runs. A null saved gender
        // becomes "null", maps to "", and so any pick counts as a change.
        genderDialogView?.genderOk?.setOnClickListener {
            profileBinding.mtilEditGender.error = null
            // store the selection only once it is confirmed
            this.isSelectedGender =
                isSelectedGender
            selectedGenderText = getGenderText(isSelectedGender)
            profileBinding.editGender.setText(selectedGenderText)

            val savedAPIGender = userDetails.gender

            val currentGender = getGenderText(savedAPIGender.toString())

            if (currentGender != profileBinding.editGender.text.toString()) {
                disableButton(1)
            } else {
                disableButton(0)
            }

            profileGenderDialog!!.dismiss()
            profileGenderDialog = null


        }



        profileGenderDialog?.show()

        clearEditTextFocus()
        // The listener consumes every key by returning true; only back closes the sheet and clears
        // the reference.
        profileGenderDialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                profileGenderDialog?.dismiss()
                profileGenderDialog = null
            }
            true
        }



        profileGenderDialog?.setOnCancelListener { dialog ->
            dialog.dismiss()
            profileGenderDialog = null
        }

    }

    /**
     * Used both for the chosen code and for the saved API gender turned into a string.
     */
    private fun getGenderText(selectedGender: String): String {
        var selectedGenderText = ""


        // Only "1", "2" and "3" map to text; any other code yields an empty string.
        if (selectedGender == "1") {
            selectedGenderText = getString(R.string.male_gender)
        } else if (selectedGender == "2") {
            selectedGenderText = getString(R.string.female_gender)
        } else if (selectedGender == "3") {
            selectedGenderText = getString(R.string.others_gender)
        }


        return selectedGenderText
    }

    /**
     * The picker's maximum date is today minus 18 years, so no birth date making the user younger
     * than 18 can be picked. The current field value preselects the picker when it parses; a parse
     * failure is only logged.
     */
    private fun showDobBottomSheet() {


        val mLayoutInflater: LayoutInflater = layoutInflater
        val minAge = Calendar.getInstance()

        dobDialogView = DobBottomSheetBinding.inflate(mLayoutInflater, null, false)
        profileDobDialog = BottomSheetDialog(requireActivity())
        profileDobDialog?.setContentView(dobDialogView!!.root)
        minAge.add(Calendar.YEAR, -18)

        profileDobDialog?.apply {
            val datePickerCalendar = findViewById<DatePicker>(R.id.datePicker)
            datePickerCalendar?.maxDate = minAge.timeInMillis
        }
        if (profileBinding.editAge.text!!.isNotEmpty()) {
            try {
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
                val monthFormat = SimpleDateFormat("MM", Locale.getDefault())
                val dayFormat = SimpleDateFormat("dd", Locale.getDefault())

                val date = simpleDateFormat.parse(profileBinding.editAge.text.toString())!!
                selectedYear = Integer.parseInt(yearFormat.format(date))
                selectedMonth = Integer.parseInt(monthFormat.format(date)) - 1
                selectedDate = Integer.parseInt(dayFormat.format(date))

                profileDobDialog?.apply {
                    val datePickerCalendar = findViewById<DatePicker>(R.id.datePicker)
                    datePickerCalendar?.updateDate(selectedYear, selectedMonth, selectedDate)
                }


            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
        profileDobDialog!!.findViewById<AppCompatButton>(R.id.dob_cancel)?.setOnClickListener {

            profileDobDialog!!.dismiss()
            profileDobDialog = null
        }
        // Builds "month-day-year" from the picker, parses it with MM-d-yyyy and formats it as
        // dd/MM/yyyy. Month index 0, day 5, year 2000 gives "1-5-2000" and then "05/01/2000".
        // Setting the field text also runs the date watcher.
        profileDobDialog!!.findViewById<AppCompatButton>(R.id.dob_ok)?.setOnClickListener {
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val pickerDateFormat = SimpleDateFormat("MM-d-yyyy", Locale.getDefault())
            val month =
                addZeroForSingleDigit(profileDobDialog!!.findViewById<DatePicker>(R.id.datePicker)!!.month + 1)
            val year = profileDobDialog!!.findViewById<DatePicker>(R.id.datePicker)?.year
            val day =
                profileDobDialog!!.findViewById<DatePicker>(R.id.datePicker)?.dayOfMonth

            dobFormat = "$year-$month-$day"
            val date = pickerDateFormat.parse(
                "${
                    profileDobDialog!!.findViewById<DatePicker>(R.id.datePicker)!!.month + 1
                }-${profileDobDialog!!.findViewById<DatePicker>(R.id.datePicker)?.dayOfMonth}-${
                    profileDobDialog!!.findViewById<DatePicker>(
                        R.id.datePicker
                    )?.year
                }"
            )
            val selectedDate = simpleDateFormat.format(date!!)
            profileBinding.editAge.setText(selectedDate)
            profileDobDialog!!.dismiss()

            profileBinding.mtilEditAge.error = null

            profileDobDialog = null

            // When no stored date exists, initialDob is unset and the save button is turned off
            // even though a date was picked.
            if (::initialDob.isInitialized && initialDob != selectedDate) {
                disableButton(1)
            } else {
                disableButton(0)
            }

        }




        profileDobDialog?.show()

        clearEditTextFocus()
        profileDobDialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                profileDobDialog?.dismiss()
                profileDobDialog = null
            }
            true
        }



        profileDobDialog?.setOnCancelListener { dialog ->
            dialog.dismiss()
            profileDobDialog = null
        }
    }




    /**
     * Pads only values below 10: 3 becomes "03" and 11 stays "11".
     */
    fun addZeroForSingleDigit(month: Int): String {
        return (if (month < 10) "0$month" else month).toString()
    }


    /**
     * Attaches the watchers for name, phone, email and date, plus the delete-key listener for the
     * date field. Each call adds new watchers without removing old ones.
     */
    private fun validation() {

        profileBinding.editFirstname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                // A leading space is trimmed with setText, which runs this watcher again on the
                // trimmed text, where the validation branch then runs.
                if (profileBinding.editFirstname.text!!.startsWith(" ")) {
                    profileBinding.editFirstname.setText(profileBinding.editFirstname.text.toString().trim())
                } else {
                    validateFirstName(profileBinding.editFirstname.text.toString(), profileBinding.mtilName)
                    // The save button is enabled only when the name differs from the stored one. A
                    // stored name of null always takes the disabling branch.
                    if (userDetails.firstName != null && (userDetails.firstName != s.toString())) {
                        disableButton(1)
                    } else {
                        disableButton(0)
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Picks the validator from whether the database holds a phone. Both branches grey out and
        // disable Verify when the validator returns true, and make it green and enabled when it
        // returns false. countryCode is non-null because onCreateView always sets it.
        profileBinding.editMobileNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                if (DatabaseHelper().currentUserDetails?.phone != null) {

                    if (validateProfilePhone(
                            profileBinding.mtilEditMobileNumber, profileBinding.editMobileNo.text.toString()
                        )
                    ) {

                        if (context != null) {
                            profileBinding.tvVerify.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
                            profileBinding.tvVerify.isEnabled = false
                        }

                    } else {
                        // isAdded and the context check stop requireContext from throwing when the
                        // watcher fires while the fragment is detached.
                        if (isAdded) {
                            profileBinding.tvVerify.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                            profileBinding.tvVerify.isEnabled = true
                        }

                    }
                } else {

                    if (validateProfileMobileNumber(
                            requireContext(),
                            profileBinding.editMobileNo.text.toString().trim(),
                            profileBinding.mtilEditMobileNumber,
                            profileBinding.editMobileNo,
                            profileBinding.tvErrorMobile,
                            countryCode!!
                        )
                    ) {

                        profileBinding.tvVerify.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
                        profileBinding.tvVerify.isEnabled = false
                    } else {
                        profileBinding.tvVerify.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                        profileBinding.tvVerify.isEnabled = true

                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Only validates; email edits never change the save button.
        profileBinding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                context?.let {
                    validateEmail(
                        it, profileBinding.mtilEditEmail, profileBinding.editEmail.text.toString()
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        profileBinding.editFirstname.setOnClickListener {
            profileBinding.editFirstname.isCursorVisible = true
        }

        // onTextChanged works out the new formatted text from the digits alone, and
        // afterTextChanged writes it into the field. For example, "15/0" gives the digits "150",
        // which take the textChanged path.
        profileBinding.editAge.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // The updatedText comparison skips text this watcher inserted itself, and the
                // editing check skips changes made inside afterTextChanged.
                if (text.toString() != updatedText && !editing) {
                    Log.e("OnDeleteKeyPressed", isDeleteKeyPressed.toString())
                    val digits = text.toString().replace("\\D".toRegex(), "")
                    val digitsInput = digits.length
                    // One or two digits are validated as a day only, so "3" or "31" are not split
                    // into parts.
                    if (digitsInput <= MIN_LENGTH) {
                        updatedText = DOBValidation.validateday(digits)
                    } else {
                        textChanged(digitsInput, digits)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                if (!editing) {
                    editing = true
                    if (profileBinding.editAge.text.toString().isNotEmpty()) {
                        val cursorpos = profileBinding.editAge.selectionEnd
                        val prevlen = profileBinding.editAge.text!!.length
                        val modifiedlen =
                            profileBinding.editAge.text.toString().replace("\\D".toRegex(), "").length
                        editingText(editable, modifiedlen, prevlen, cursorpos)
                    }
                    editing = false
                }
            }
        })
        onDeleteDOB()
    }


    //This method is used for editing and processing the inserted DOB values
    private fun editingText(editable: Editable?, modifiedlen: Int, prevlen: Int, cursorpos : Int) {
        if (!isDeleteKeyPressed) {
            editable?.clear()
            editable?.insert(0, updatedText!!)

            if (modifiedlen <= prevlen && cursorpos < modifiedlen) {
                profileBinding.editAge.setSelection(cursorpos)
            } else {
                profileBinding.editAge.setSelection(profileBinding.editAge.text!!.length)
            }
        } else {
            isDeleteKeyPressed = false
        }
    }

    //This method is used for DOB text validation
    private fun textChanged(digitsInput: Int, digits: String) {
        val cleanC: String = if (digitsInput > MAX_LENGTH) {
            digits.substring(0, MAX_LENGTH)
        } else {
            digits
        }
        when {
            digitsInput <= 4 -> {
                val monthPart = DOBValidation.validateMonth(
                    cleanC.substring(2),
                    cleanC.substring(0, 2),
                    profileBinding.mtilEditAge
                )
                updatedText = String.format(
                    Locale.US, "%s/%s", monthPart.substring(0, 2),
                    monthPart.substring(2)
                )
            }
            else -> {
                val yearPart = cleanC.substring(0, 2) + cleanC.substring(2, 4) + DOBValidation.validateYear(
                    cleanC.substring(4)
                )
                updatedText = String.format(Locale.US, "%s/%s/%s",yearPart.substring(0, 2),yearPart.substring(2,4) , yearPart.substring(4))
            }
        }
    }


    /**
     * Records a delete key press only when the cursor is not at the start. The listener returns
     * false, so the field still handles the key itself.
     */
    private fun onDeleteDOB() {
        profileBinding.editAge.setOnKeyListener { v, keyCode, event ->
            Log.e("OnDeleteKeyPressed", "isDeleteKeyPressed")
            isDeleteKeyPressed = if (keyCode == KeyEvent.KEYCODE_DEL) {
                // If the delete key is pressed and selection is not at position 0
                profileBinding.editAge.selectionEnd != 0
            } else {
                Log.e("isDeleteKeyPresed", "isDeleteKeyPressed")
                false
            }
            false
        }
    }

    /**
     * Both validators return true on an error, so the save proceeds only when the name is valid
     * and the phone either shows "Verified" or is already stored. The database decides the
     * request: no stored phone goes to updateProfileDetails, otherwise updateSecondTime.
     */
    private fun buttonClickValidation(context: Context) {
        val firstname = profileBinding.editFirstname.text.toString().trim()

        val isVerifyBtnEnabled = profileBinding.tvVerify.text == "Verified"

        if (validateFirstName(firstname, profileBinding.mtilName).not()
            && validatePhoneVerification(isVerifyBtnEnabled).not()
        ) {
            if (Utils.checkNetConnection(context)) {
                profileBinding.editFirstname.isCursorVisible = false
                val currentUser = DatabaseHelper().getCurrentUserDetails()
                if (currentUser?.phone.isNullOrEmpty()) {
                    updateProfileDetails(profileViewModel)
                } else {
                    updateSecondTime(profileViewModel)
                }

            } else {
                SimpleCustomSnackbar.make(
                    profileBinding.root,
                    requireContext().resources.getString(R.string.msg_no_internet),
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )
                    ?.show()
            }
        }
    }


    /**
     * Returns true, after setting the error and focusing the field, only when the Verify text is
     * not "Verified" and no phone is stored.
     */
    private fun validatePhoneVerification(verified: Boolean): Boolean {
        if (verified || isPhoneNumberAvail) {
            return false
        } else {
            profileBinding.mtilEditMobileNumber.error =
                (this@ProfileBaseView.getString(R.string.phone_number_verified))
            profileBinding.mtilEditMobileNumber.requestFocus()
            return true
        }
    }


    /**
     * Returns true when there is an error. An empty name gets the empty message, and "Al" at two
     * characters gets the length message. At three characters or more the error is cleared.
     */
    fun validateFirstName(name: String, id: TextInputLayout): Boolean {
        if (name.validateEmpty()) {
            id.error = (this@ProfileBaseView.getString(R.string.empty_first_name))
            id.requestFocus()
            return true
        } else if (name.length < 3) {
            id.error = (this@ProfileBaseView.getString(R.string.min_name_length))
            id.requestFocus()
            return true
        } else {
            id.error = null
            return false
        }
    }


    /**
     * Both picture views need a network connection and the camera permission before the sheet
     * opens. When permission is requested, the sheet does not open afterwards, so the user taps
     * again.
     */
    override fun onClick(v: View?) {
        when {
            v?.id == R.id.profile_image -> {
                if (Utils.checkNetConnection(requireContext())) {
                    if (arePermissionsGranted())
                        openProfilePictureDialog()
                    else
                        requestPermissionsIfNeeded()
                } else {
                    SimpleCustomSnackbar.make(
                        profileBinding.root,
                        requireContext().resources.getString(R.string.msg_no_internet),
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )?.show()
                }
            }

            v?.id == R.id.select_picture -> {
                if (Utils.checkNetConnection(requireContext())) {
                    if (arePermissionsGranted())
                        openProfilePictureDialog()
                    else
                        requestPermissionsIfNeeded()
                } else {
                    SimpleCustomSnackbar.make(
                        profileBinding.root,
                        requireContext().resources.getString(R.string.msg_no_internet),
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )?.show()
                }
            }

            // Goes back through the host activity, marks the screen closed in preferences and asks
            // the dashboard to show its navigation again.
            v?.id == R.id.iv_back_press -> {
                mActivity?.onBackPressed()
                AppController.storeStringPreference("profilepage", "no")
                (mActivity as? DashboardBaseView)?.getNavigationVisible()
            }
        }
    }


    /**
     * Detaching and re-attaching rebuilds this fragment's view with the new theme. Open bottom
     * sheets are dismissed and rebuilt so they also use the new colors, and the picture sheet's
     * views are recolored directly.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        isConfigChanged = true
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        updateBackgroundColor(selectProfilePicDialogView?.viewParentSelectProfile)
        updateTextColor(selectProfilePicDialogView?.materialTextView28)

        // Check if a BottomSheet is showing and refresh its theme
        profileDobDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                it.setDismissWithAnimation(false)
                showDobBottomSheet()
            }
        }
        profileGenderDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                it.setDismissWithAnimation(false)
                showGenderBottomSheet()
            }
        }
    }

    private fun updateBackgroundColor(layout: ConstraintLayout?) {
        layout?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.background_day_night_primary
            )
        )
    }

    private fun updateTextColor(textView: TextView?) {
        textView?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.text_day_night_primary
            )
        )
    }


    /**
     * Only non-empty fields lose focus before a sheet opens.
     */
    private fun clearEditTextFocus() {

        if (profileBinding.editFirstname.text.toString().length > 0) {
            profileBinding.editFirstname.clearFocus()
        }
        if (profileBinding.editMobileNo.text.toString().length > 0) {
            profileBinding.editMobileNo.clearFocus()
        }


        if (profileBinding.editEmail.text.toString().length > 0) {
            profileBinding.editEmail.clearFocus()
        }
    }

    /**
     * A new sheet binding is inflated on each open; the field keeps the latest one so
     * onThemeUpdated can recolor it.
     */
    private fun openProfilePictureDialog() {
        selectProfilePicDialogView =
            SheetSelectProfilePictureBinding.inflate(layoutInflater, null, false)

        val profilePictureDialog =
            BottomSheetDialog(requireActivity())

        profilePictureDialog.setContentView(selectProfilePicDialogView!!.root)
        profilePictureDialog.show()

        selectProfilePicDialogView!!.selectGallery.setOnClickListener {
            chooseImage(0)
            profilePictureDialog.dismiss()
        }

        selectProfilePicDialogView!!.selectCamera.setOnClickListener {
            chooseImage(1)
            profilePictureDialog.dismiss()
        }
    }


    /**
     * 0 starts a gallery pick; any other value starts the camera. When createImageFileUri returns
     * null, the camera starts without an output URI, and the camera result handler later finds
     * photoUri null and skips the upload.
     */
    private fun chooseImage(option: Int) {
        when (option) {
            0 -> {
                val pickIntent = Intent(Intent.ACTION_PICK)
                pickIntent.type = "image/*"
                pickImageLauncher.launch(pickIntent)
            }

            else -> {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                photoUri = createImageFileUri()
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    photoUri
                )
                takePhotoLauncher.launch(takePictureIntent)
                Log.d("Camera FilePath", "Intent called")
            }
        }
    }


    /**
     * ImageDecoder is used from API 28 on; older versions use the MediaStore helper.
     */
    private fun getBitmapFromUri(uri: Uri): Bitmap {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(requireContext().contentResolver, uri)
            ImageDecoder.decodeBitmap(source)
        } else {
            MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
        }
    }


    /**
     * The authority is the package name plus ".provider", which must match a FileProvider declared
     * for the app. An IOException while creating the file yields null.
     */
    private fun createImageFileUri(): Uri? {
        val imageFile: File? = try {
            createImageFile()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        return imageFile?.let {
            FileProvider.getUriForFile(
                requireContext(),
                requireContext().applicationContext.packageName + ".provider",
                it
            )
        }
    }

    /**
     * File.createTempFile adds a random part after the timestamp prefix, so names stay unique
     * within one second. A null context makes the directory null, and Java then uses the default
     * temp directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir =
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }


    /**
     * Unlike compressImageToRange, quality is not raised back after the loop. If the pass at 85 is
     * the first under 500 KB, the loop leaves 80 and the file is written at 80. If no pass fits,
     * the last pass is at 10 and the file is written at 5.
     */
    private fun saveImageToExternalStorage(bitmap: Bitmap): File {
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())

        val imageFileName = "JPEG_$timeStamp.jpg"
        val storageDir =
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        val imageFile = File(storageDir, imageFileName)

        try {

            var quality = 100

            // Lower the JPEG quality in steps of 5 until the image fits in 500 KB
            do {
                val smallOutputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, smallOutputStream)
                val imageSizeInKB = smallOutputStream.toByteArray().size / 1024
                quality -= 5

            } while (imageSizeInKB > 500 && quality > 5)

            val written = FileOutputStream(imageFile).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it)
            }
            // A false result from compress becomes an IOException. The catch deletes the partial
            // file and rethrows, and the camera handler logs it without uploading.
            if (!written) throw IOException("Image could not be written")

            Log.d(
                "Camera FilePath",
                "Image saved successfully | Size: ${imageFile.length() / 1024} KB"
            )
        } catch (e: IOException) {
            e.printStackTrace()
            imageFile.delete()
            throw e
        }

        return imageFile
    }

    /**
     * Returns null when there is no cursor or no row. A provider without the DATA column makes
     * getColumnIndexOrThrow throw, which the gallery handler's catch reports with a toast.
     */
    private fun getFilePathFromUri(uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context?.contentResolver?.query(uri, projection, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                return it.getString(columnIndex)
            }
        }
        return null
    }

    /**
     * Copies the stream into a timestamped temp file in the app's pictures folder and returns null
     * on any exception.
     */
    private fun copyUriToTempFile(uri: Uri): File? {
        try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val storageDir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val tempFile = File.createTempFile("TEMP_${timeStamp}_", ".jpg", storageDir)

            context?.contentResolver?.openInputStream(uri)?.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }

            Log.d(
                "Gallery FilePath",
                "Copied URI to temp file: ${tempFile.absolutePath} | Size: ${tempFile.length() / 1024} KB"
            )
            return tempFile
        } catch (e: Exception) {
            Log.e("Gallery FilePath", "Error copying URI to temp file", e)
            return null
        }
    }

    // Returns true when the parsed number is neither a mobile nor a fixed-line-or-mobile number
    private fun validatePhoneNumber(phoneNumber: String?): Boolean {
        val phoneUtil = PhoneNumberUtil.getInstance()
        var phoneNumberObj: PhoneNumber? = null
        try {
            val userDetails = DatabaseHelper().getCurrentUserDetails()

            // Default region is "US" when the user has no country code, otherwise an empty region
            val countryCode = if (TextUtils.isEmpty(userDetails?.countryCode)) {
                "US"
            } else {
                Log.e("PhoneAuth-", "validatePhoneNumber" + userDetails?.countryCode)
                ""
            }
            Logger().logInfo("testing_code:" + countryCode)

            // Parse the phone number with the chosen region
            phoneNumberObj = phoneUtil.parse(phoneNumber, countryCode)
            val numberType = phoneUtil.getNumberType(phoneNumberObj)
            return if (numberType.toString() == "MOBILE" || numberType.toString() == "FIXED_LINE_OR_MOBILE") {
                false
            } else {
                true
            }

        } catch (e: NumberParseException) {
            System.err.println("NumberParseException was thrown: $e")
        }
        return false;
    }

    /**
     * Runs asynchronously through Retrofit, and failures are ignored, so the section stays as laid
     * out. The section is shown only when the user is subscribed. The plan name comes from the
     * subscription whose pid matches the active subscription id. Any exception, including a
     * missing list, is logged, and the fields set up to that point stay as they are.
     */
    private fun getSubscriptionDetails() {

        val getSubscriptioList: retrofit2.Call<DetailsResponse>? =
            AppController.restClient?.calneNexServices?.hitSubscriptionApiRequest()
        getSubscriptioList?.enqueue(object : Callback<DetailsResponse> {
            // The annotation marks this callback as needing API 26, for LocalDateTime and
            // DateTimeFormatter.
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onResponse(
                call: retrofit2.Call<DetailsResponse>,
                response: Response<DetailsResponse>,
            ) {
                if (response.isSuccessful) {
                    try {
                        val subscriptionList = response.body()?.response?.subscriptionList?.subscriptions
                        val packageDatabase: List<Subscription>? = subscriptionList as ArrayList<Subscription>?
                        val userSubscriptionSubs = response.body()?.response?.subscriptionList?.userSubscription?.activeSubscription
                        val subscribedData =
                            response.body()?.response?.subscriptionList?.userSubscription?.isUserSubscribed
                        val userSubscription =
                            response.body()?.response?.subscriptionList?.userSubscription

                        if (subscribedData == true) {
                            profileBinding.suscriptionSection.visibility = View.VISIBLE
                            profileBinding.tvCurrentPlan.visibility = View.VISIBLE
                        }

                        for (i in packageDatabase!!.indices) {
                            if (packageDatabase[i].pid == userSubscriptionSubs?.subscriptionId) {
                                profileBinding.titleName.text = packageDatabase[i].name
                            }
                        }
                        val currencySub = userSubscriptionSubs?.currency?.let { Utils.isolateCurrencySymbol(it) }
                        profileBinding.tvPrice.text = currencySub + userSubscriptionSubs?.getPrice()

                        val currentTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
                        // One is added to the day difference, so a result of 29 from daybetween is
                        // shown as "30 DAYS".
                        val totalDays: Long = Utils().daybetween(currentTime, userSubscriptionSubs?.endEate)+1
                        Log.d("totalDays====",totalDays.toString())
                        Log.d("startDays====",userSubscriptionSubs?.startDate.toString())
                        Log.d("endDays====",userSubscriptionSubs?.endEate.toString())

                        profileBinding.expiryDate.text = "${totalDays} DAYS"

                        isUserSubscribedSpecail =
                            userSubscription?.activeSubscription?.subscriptionInfo?.specialSubscription
                                ?: false
                        val paymentStatus =
                            userSubscription?.activeSubscription?.paymentId?.subscriptionStatus

                        // Only a payment status of 2 marks the subscription as current for the
                        // delete-account check.
                        if(paymentStatus==2){
                            isUserSubscribedCurrent=true
                        }else{
                            isUserSubscribedCurrent=false
                        }
                    } catch (e: Exception) {
                        Logger().logError(e)
                    }
                }
            }

            override fun onFailure(
                call: retrofit2.Call<DetailsResponse>,
                t: Throwable,
            ) {
            }
        })
    }

    /**
     * Sends a phone login request marked as verified, with the brand and device name. The phone is
     * taken from the field, trimmed. Without a connection it only shows the no-internet snackbar.
     */
    private fun onLoginWithOTPClick() {
        if (Utils.checkNetConnection(requireContext())) {
            val params: HashMap<String, String> = HashMap()

            params["deviceDetail"] =
                Build.BRAND.toString() + " " + android.os.Build.DEVICE.toString()
            params["browsername"] = ""
               params["phone"] = profileBinding.editMobileNo.text.toString().trim()
            params["is_phone_verified"] = "1"

            loginViewModel.hitPhoneLoginResponse(params)

        } else {
            snackbar(resources.getString(R.string.msg_no_internet), com.dallatia.R.drawable.ic_order_failed)
        }
    }

    private fun snackbar(message: String,drawable:Int) {
        val snackbar = SimpleCustomSnackbar.make(
            view= profileBinding.root, // Parent view
            message = message,
            duration = Snackbar.LENGTH_SHORT,
            actionText = null,
            iconResId = drawable,
            actionClickListener = null,
            backgroundColor = ContextCompat.getColor(requireContext(),R.color.black_1)
        )
        snackbar?.show()
    }

    /**
     * Codes 200 and 203 both open PhoneVerifyView with the dial code, country code, phone, email,
     * header name and edit flags, using request code 202. A 202 response is ignored. The status
     * branches then handle loading, error and other messages.
     */
    private fun phoneLoginObserver(loginViewModel: LoginViewModel) {
        loginViewModel.getPhoneResponse().observe(viewLifecycleOwner) { responses ->
            if (responses?.errorResponse != null && responses.errorResponse!!.code() == 200) {
                progressLoading.dismiss()
                Log.e("loginUser", responses.data?.userDetails.toString())

                Log.e("loginObserver", "Login Observer")
                val intent = Intent(activity, PhoneVerifyView::class.java)
                intent.putExtra("dial_code", dialCode)
                intent.putExtra("country_code", countryCode)
                intent.putExtra("PhoneNumber", profileBinding.editMobileNo.text.toString())
                intent.putExtra("profile", true)
                intent.putExtra("newUserEmailId", profileBinding.editEmail.text.toString())
                intent.putExtra("newUserFirstName", profileBinding.userName.text.toString())
                intent.putExtra("isFromProfileEdit", true)
                startActivityForResult(intent, 202)
            } else if (responses?.errorResponse != null && responses.errorResponse!!.code() == 203) {
                progressLoading.dismiss()
                val intent = Intent(activity, PhoneVerifyView::class.java)
                intent.putExtra("dial_code", dialCode)
                intent.putExtra("country_code", countryCode)
                intent.putExtra("PhoneNumber", profileBinding.editMobileNo.text.toString())
                intent.putExtra("profile", true)
                intent.putExtra("newUserEmailId", profileBinding.editEmail.text.toString())
                intent.putExtra("newUserFirstName", profileBinding.userName.text.toString())
                intent.putExtra("isFromProfileEdit", true)
                startActivityForResult(intent, 202)
            } else if (responses?.errorResponse != null && responses.errorResponse!!.code() == 202) {
                // Nothing is done for this response code
            } else if (responses.status == Resource.ErrorStatus.LOADING) {
                progressLoading.showProgress()
            } else if (responses.status == Resource.ErrorStatus.ERROR) {
                progressLoading.dismiss()
                responses.errorResponse?.let {
                    Utils.onSuccessErrorCustomSnakbar(profileBinding.root, requireActivity(),
                        it
                    )
                }
            } else {
                progressLoading.dismiss()
                Log.e("dallatia", "PhoneLoginFailed")
                responses.message?.let { snackbar(it, R.drawable.ic_order_failed) }

            }
        }
    }

    /**
     * Flag 1 enables the button only when the name is longer than two characters. Every other
     * case, including "Al" with flag 1, falls through to the disabled style.
     */
    private fun disableButton(flag: Int) {
        if (flag == 1) {
            if (profileBinding.editFirstname.text.toString().length > 2){
                profileBinding.saveProfile.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_gradient_background)
                profileBinding.saveProfile.isEnabled = true
                profileBinding.saveProfile.setTextColor(resources.getColor(R.color.day_night_white_both))
                return
            }

        }

        try {
            if (requireContext() != null){
                profileBinding.saveProfile.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_normal_background)
            }
            profileBinding.saveProfile.isEnabled = false
            profileBinding.saveProfile.setTextColor(resources.getColor(R.color.text_hint_color))

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Counts full years only, so one day before the 30th birthday it returns 29. Blank or
     * unparseable input returns -1.
     */
    @SuppressLint("NewApi")
    fun calculateAge(birthDateString: String?): Int {
        if (birthDateString.isNullOrBlank()) return -1 // or handle error as needed

        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        return try {
            val birthDate = LocalDate.parse(birthDateString, inputFormatter)
            val today = LocalDate.now()
            Period.between(birthDate, today).years
        } catch (e: Exception) {
            -1 // or handle error as needed
        }
    }

    /**
     * Sets gender, age and date_of_birth as analytics user properties and logs them together in a
     * user_properties_set event.
     */
    private fun setUserProperties(gender: String?, age: Int, date_of_birth: String?) {
        firebaseAnalytics.setUserProperty("gender", gender)
        firebaseAnalytics.setUserProperty("age", age.toString())
        firebaseAnalytics.setUserProperty("date_of_birth", date_of_birth)
        val bundle = Bundle()
        bundle.putString("gender", gender)
        bundle.putString("date_of_birth", date_of_birth)
        bundle.putInt("age", age)
        firebaseAnalytics.logEvent("user_properties_set", bundle)
        Log.e("user_properties_set", "called" + firebaseAnalytics)
        Log.e("user_properties_set", ":" + bundle)
    }

    override fun commonBottomSheetConfirmation(position: String) {
        val setParams = HashMap<String, String>()
        setParams["stripe_subscription_id"] = stripeSubscriptionId.toString()

    }
}
