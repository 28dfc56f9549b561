package com.dallatia.profile.view

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ehsanmashhadi.library.view.CountryPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.databinding.DobBottomSheetBinding
import com.dallatia.databinding.FragmentProfileBaseViewBinding
import com.dallatia.databinding.GenderBottomSheetBinding
import com.dallatia.databinding.SheetSelectProfilePictureBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.home.viewmodel.ShocialViewModel
import com.dallatia.login.LoginViewModel
import com.dallatia.login.LoginViewModelFactory
import com.dallatia.model.User
import com.dallatia.model.UserResponse
import com.dallatia.profile.ProfileViewModel
import com.dallatia.profile.ProfileViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground
import java.io.File
import java.util.Locale

class ProfileBaseView : BaseFragment(), View.OnClickListener {
    private lateinit var profileBinding: FragmentProfileBaseViewBinding
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    var profileURL: String? = ""
    private var dobFormat = "0000-00-00"
    private var selectedYear: Int = 0
    private var selectedMonth: Int = 0
    private var selectedDate: Int = 0
    private var dialCode: String? = ""
    private var countryCode: String? = ""
    private val MAX_LENGTH = 8
    private val MIN_LENGTH = 2
    private var initialDob: String = ""
    private var selectedGenderText: String = ""
    private var isPhoneNumberAvail = false
    private var is_role_user = false
    private var editing = false
    private var isConfigChanged = false
    private var isDeleteKeyPressed = false
    private var isDobDelete = false
    private var isEmailVerified: Int = 0
    private var isPhoneVerified: Int = 0
    private var isFacebookLoginCancelled = false
    private var isUserSubscribedCurrent = false
    private var isUserSubscribedSpecail = false
    private var purchaseType: Int = 0
    private var profilePictureFilePath: String? = null
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var profileViewModelFactory: ProfileViewModelFactory
    private lateinit var shocialViewModel: ShocialViewModel
    var profileGenderDialog: BottomSheetDialog? = null
    var profileDobDialog: BottomSheetDialog? = null
    var profileSurveyDialog: BottomSheetDialog? = null
    private var updatedText: String? = null
    private var dobDialogView: DobBottomSheetBinding? = null
    private var selectProfilePicDialogView: SheetSelectProfilePictureBinding? =
        null
    var selectedId: String? = null
    var surveyText: String? = null
    private var genderDialogView: GenderBottomSheetBinding? = null
    private lateinit var userDetails: User
    private var is_studio_user = false
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.isEmpty()) return@registerForActivityResult
            // The loop stops at the first denied permission so the denial dialog is shown only
            // once.
            for ((_, granted) in permissions) {
                if (!granted) {
                    showPermissionDeniedDialog()
                    break
                }
            }
        }

    private fun requestPermissionsIfNeeded() {
        val permissionsToRequest = mutableListOf<String>()

        // Only permissions not yet granted are requested. A granted camera permission leaves the
        // list empty.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest += CAMERA
        }



        // The launcher is never started with an empty array, so no system prompt appears when
        // nothing is missing.
        if (permissionsToRequest.isNotEmpty()) {
            permissionLauncher.launch(permissionsToRequest.toTypedArray())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        profileBinding = FragmentProfileBaseViewBinding.inflate(inflater, container, false)
        // The country defaults to "US" with dial code "+1" until the picker's locale detection or
        // the user's selection replaces both.
        countryCode = "us".uppercase(Locale.getDefault())
        dialCode = "+1"
        val flagName = "us"
        // getIdentifier returns 0 when no drawable has this name.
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


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userResponse = UserResponse()
        Log.e("disableEmailPhone", "userResponse" + userResponse.userDetails)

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


                // The mobile error is cleared only when a number has already been typed. An empty
                // field keeps its error after the country changes.
                if (profileBinding.editMobileNo.text.length > 0) {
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
                if (profileBinding.editMobileNo.text.length > 0) {
                    profileBinding.tvErrorMobile?.visibility = View.INVISIBLE
                    profileBinding.mtilEditMobileNumber?.error = null

                }


            }
            .showingDialCode(true)
            .showingFlag(true)
            .enablingSearch(true)
            .setStyle(R.style.CountryPickerDarkStyle)
            .build()
        profileBinding.selectCountry.setOnClickListener {
            picker.showDialog(
                (it.context as AppCompatActivity).supportFragmentManager
            )
        }


        loginViewModelFactory = LoginViewModelFactory(userResponse)
        loginViewModel =
            ViewModelProvider(this, loginViewModelFactory).get(LoginViewModel::class.java)
        phoneLoginObserver(loginViewModel)
        // callApi waits until the fragment reaches STARTED before it runs.
        lifecycleScope.launchWhenStarted {
            callApi()
        }

        pickImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val selectedImageUri: Uri? = result.data?.data
                selectedImageUri?.let { uri ->

                    try {
                        // Get the file path from Uri

                        val filePath = getFilePathFromUri(uri)
                        // If the Uri gives no direct file path, its content is copied into a
                        // temporary file instead.
                        val file = if (filePath != null) {
                            File(filePath)
                        } else {
                            copyUriToTempFile(uri)
                        }

                        // A null file here means both the path lookup and the copy failed, so the
                        // user gets a toast and nothing is uploaded.
                        if (file != null) {
                            // Integer division truncates, e.g. 1,500,000 bytes gives 1464 KB.
                            val originalSizeKB = file.length() / 1024  // KB format

                            Log.d(
                                "Gallery FilePath",
                                "Original File Path: $file | Size: $originalSizeKB KB"
                            )

                            // The bounds 250 and 500 are passed in KB, matching the units logged
                            // before and after compression.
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
                        // Any exception from reading, copying, compressing or uploading ends here.
                        // The user sees a toast instead of a crash.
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
        takePhotoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Log.d("Camera FilePath", "Image taken")
                // photoUri must be set before the camera intent is launched. If it is null or no
                // bitmap is decoded, nothing is saved or uploaded.
                val bitmap = photoUri?.let { getBitmapFromUri(it) }
                if (bitmap != null) {
                    Log.d("Camera FilePath", "Image save called")
                    // The captured photo is saved to a file first and then uploaded. Unlike
                    // gallery images, it does not go through compressImageToRange.
                    val savedFile = saveImageToExternalStorage(bitmap)
                    uploadProfilePicture(savedFile, profileViewModel)
                }
            }
        }

        // Stores a "yes" flag under "profilepage" in the app's string preferences.
        AppController.storeStringPreference("profilepage", "yes")
        (activity as DashboardBaseView).setBackPressedOnce(false)
    }

    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>
    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    private var photoUri: Uri? = null

    companion object {
        /**
         * This lives in the companion object, so the flag is shared by every ProfileBaseView
         * instance and survives view recreation.
         */
        var isProfileUpdated = false
    }
}
