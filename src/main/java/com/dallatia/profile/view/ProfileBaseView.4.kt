package com.dallatia.profile.view

import android.content.Context
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentProfileBaseViewBinding
import com.dallatia.model.User
import com.dallatia.model.UserResponse
import com.dallatia.profile.ProfileViewModel
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class ProfileBaseView : BaseFragment(), View.OnClickListener {
    private var isEmailVerified = 0
    private var isPhoneVerified = 0
    private lateinit var profileBinding: FragmentProfileBaseViewBinding
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private var userDetails: User? = null
    private var isSelectedGender = ""
    private var dialCode: String? = null
    private var countryCode: String? = null

    private fun updateSecondTime(profileViewModel: ProfileViewModel) {
        val userDetail = DatabaseHelper().getCurrentUserDetails()
        val inputMailId = profileBinding.editEmail.text.toString().replace(" ", "")
        // The phone comes from the stored user record, not the editable mobile field, so edits in
        // that field are not sent from here.
        val inputMobileNo = (userDetail?.phone ?: "").replace(" ", "")
        val inputFirstName = profileBinding.editFirstname.text.toString().trim()
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val dateInputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        var inputBirthDate: String
        try {
            val birthDate = profileBinding.editAge.text.toString()
            inputBirthDate = ""
            if (birthDate.isNotEmpty()) {
                // Converts the user's "dd/MM/yyyy" entry to the "yyyy-MM-dd" form sent as "dob".
                // For example, "05/03/1990" becomes "1990-03-05". If parsing fails, the error is
                // logged and the method returns before anything is uploaded.
                val date = dateInputFormat.parse(birthDate)!!
                inputBirthDate = outputFormat.format(date)
            }
        } catch (e: Exception) {
            Logger().logError(e)
            return
        }

        val profileHashMap = hashMapOf<String, String>()
        // When dialCode or countryCode is null, toString() sends the literal text "null".
        profileHashMap["country_code"] = dialCode.toString()
        profileHashMap["first_name"] = inputFirstName

        profileHashMap["is_phone_verified"] = isPhoneVerified.toString()

        // Phone, dob and gender are sent only when non-empty. Email and both verified flags are
        // always sent.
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
        val age = calculateAge(inputBirthDate)
        // Convert gender code to a human-readable string
        val genderString = when (isSelectedGender) {
            "1" -> "male"
            "2" -> "female"
            "3" -> "others"
            else -> "unknown"
        }
        // User properties are set only when both a birth date and a gender code are present.
        if (inputBirthDate.isNotEmpty() && isSelectedGender.isNotEmpty()) {
            setUserProperties(genderString, age, inputBirthDate)
        }
    }

    private fun uploadProfilePicture(
        pictureUrl: File, profileViewModel: ProfileViewModel
    ) {
        profileViewModel.hitUploadProfilePicture(pictureUrl)
    }

    private fun initProfileUpdateObserver(
        profileViewModel: ProfileViewModel, context: Context
    ) {
        // The observer is bound to viewLifecycleOwner, which exists only while the fragment has a
        // view, so registration is skipped otherwise.
        if (!isAdded || view == null) return

        profileViewModel.profileDetailsResponse.observe(viewLifecycleOwner) {
            Log.d("ObserverCheck", "ProfileDetailsResponse triggered")
            // Branch order matters: LOADING is tested before any HTTP code, and 200 before 422,
            // before the generic ERROR status. Anything else falls through to a plain message.
            when {
                it.status == Resource.ErrorStatus.LOADING -> {
                    progressLoading.showProgress()
                }

                it.errorResponse?.code() == 200 -> {
                    progressLoading.dismiss()
                    // Only a 200 whose body has error == false refreshes the profile. Any other
                    // 200 only dismisses the progress dialog.
                    if (it.errorResponse!!.body()!!.error == false) {
                        val notificationList = listOf(
                            it.errorResponse?.body()?.userDetails?.pushNotification,
                            it.errorResponse?.body()?.userDetails?.emailNotification,
                            it.errorResponse?.body()?.userDetails?.notificationStatus
                        )

                        // Check if any notification setting is null
                        val allNotificationsAvailable = notificationList.all { it != null }

                        // Local settings change only when all three notification flags arrived.
                        // filterNotNull then keeps them in their original order at indices 0 to 2.
                        if (allNotificationsAvailable) {
                            val filteredNotifications = notificationList.filterNotNull()
                            val updateSettings = DatabaseHelper()
                            updateSettings.updateSettings(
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
                            // There are three stores. The first is the full profile when phone,
                            // gender and dob are all present. The second stores an empty phone
                            // when only dob and gender are present. The third falls back to "" and
                            // gender 0 for whatever is missing.
                            if (!updatedUser.phone.isNullOrEmpty() && updatedUser.gender != null && updatedUser.gender.toString()
                                    .isNotEmpty() && updatedUser.dob != null && updatedUser.dob.toString().isNotEmpty()
                            ) {
                                DatabaseHelper().updateProfileWithoutImage(
                                    updatedUser.firstName!!,
                                    "",
                                    updatedUser.email!!,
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
                                    updatedUser.email!!,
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
                            // The picture URL is kept both in the "profileurl" preference and in
                            // the local database.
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
                        // The shared flag is cleared only after a successful update, and the
                        // change is then broadcast.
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

                // A 422 re-enables the mobile number, country picker and Verify button so the user
                // can correct the number and try again.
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
     * With error true, the raw errorResponse is shown when present. Otherwise the Resource message
     * is shown when present. The progress dialog is dismissed in every case.
     */
    private fun setApiErrorMessage(it: Resource<UserResponse>, error: Boolean) {
        progressLoading.dismiss()
        if (error) {
            if (it.errorResponse != null) Utils.onSuccessError(
                profileBinding.root, requireActivity(), it.errorResponse
            )
        } else {
            if (it.message != null) SimpleCustomSnackbar.make(
                profileBinding.root,
                it.message,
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

    companion object {
        /**
         * Held in the companion object, so the flag is shared by every instance for the life of
         * the process.
         */
        var isProfileUpdated = false
    }
}
