package com.dallatia.profile.view

import android.text.TextUtils
import android.view.View
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentProfileBaseViewBinding
import com.dallatia.model.User
import com.dallatia.profile.ProfileViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProfileBaseView: BaseFragment(), View.OnClickListener {

    private var dialCode: String? = null
    private var countryCode: String? = null
    private var isPhoneVerified: Int = 0
    private var isEmailVerified: Int = 0
    private var isSelectedGender: String = ""
    private var initialDob: String = "" // e.g. "dd/MM/yyyy"
    private lateinit var profileBinding: FragmentProfileBaseViewBinding

    private fun setProfileUserName(userDetails: User) {
        val firstName = userDetails.firstName
        // TextUtils.isEmpty is false only for non-null, non-empty text, so the !! that follows
        // cannot throw.
        if (!TextUtils.isEmpty(firstName) && firstName!!.isNotEmpty()) {
            profileBinding.userName.text = firstName
        } else {
            profileBinding.userName.text = "Gudie${userDetails.userId}"
        }
        // The edit field gets the raw first name even when the label shows the fallback.
        profileBinding.editFirstname.setText(firstName)
    }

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
            if (!validatePhoneNumber(userDetails.phone!!)) {
                // Show the number with its dial prefix, read-only
                val dialPrefix = if (TextUtils.isEmpty(userDetails.countryCode)) {
                    "+1"
                } else {
                    val cc = userDetails.countryCode
                    // A stored code "91" becomes "+91" and "+91" is kept as is, so the field reads
                    // e.g. "+91-5550100".
                    if (cc?.subSequence(0, 1) == "+") userDetails.countryCode.toString()
                    else "+${userDetails.countryCode}"
                }

                profileBinding.selectCountry.visibility = View.GONE
                profileBinding.editMobileNo.alpha = 0.3f
                profileBinding.editMobileNo.isEnabled = false
                profileBinding.editMobileNo.setText("$dialPrefix-${userDetails.phone}")
            } else {
                // This branch shows the number without a prefix and also dims and disables the
                // country controls.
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
            // With `or`, both prefix checks always run; any other value is treated as a path on
            // the asset host.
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

    private fun setUserDOB(userDetails: User) {
        if (userDetails.dob != null && userDetails.dob!!.isNotEmpty()) {
            // Stored as "yyyy-MM-dd", shown as "dd/MM/yyyy"
            val alterPattern = "yyyy-MM-dd"
            val format = "dd/MM/yyyy"
            val inFormat = SimpleDateFormat(alterPattern, Locale.getDefault())
            val outdate = SimpleDateFormat(format, Locale.getDefault())

            // Example: "1990-04-23" becomes "23/04/1990", which is also kept in initialDob.
            val date: Date = inFormat.parse(userDetails.dob!!)
            val dob = outdate.format(date)

            initialDob = dob
            // Also show to UI right away:
            profileBinding.editAge.setText(dob)
        }
    }

    private fun setUserGender(userDetails: User) {
        // Null or 0 leaves both the label and isSelectedGender untouched. An unknown code clears
        // isSelectedGender but keeps the previous label text.
        if (userDetails.gender == null || userDetails.gender == 0) {
            // no gender set
        }else{
            when (userDetails.gender) {
                1 -> {
                    profileBinding.editGender.text = context?.resources?.getString(R.string.male_gender)
                    isSelectedGender = "1"
                }
                2 -> {
                    profileBinding.editGender.text = context?.resources?.getString(R.string.female_gender)
                    isSelectedGender = "2"
                }
                else -> {
                    isSelectedGender = ""
                }
            }
        }
    }

    private fun updateProfileDetails(profileViewModel: ProfileViewModel) {
        DatabaseHelper().getCurrentUserDetails()
        // Spaces are removed anywhere in email and phone. The first name is only trimmed at its
        // ends.
        val editedEmail = profileBinding.editEmail.text.toString().replace(" ", "")
        val editedMobileNo = profileBinding.editMobileNo.text.toString().replace(" ", "")
        val editedFirstName = profileBinding.editFirstname.text.toString().trim()

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val requestedDob = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        var editedDob = ""

        try {
            val formattingDob = profileBinding.editAge.text.toString()
            if (formattingDob.isNotEmpty() && formattingDob.length > 0) {
                // Example: "23/04/1990" is sent as "1990-04-23". If parsing fails, editedDob stays
                // "" and dob is left out of the request.
                val date: Date = requestedDob.parse(formattingDob)
                editedDob = sdf.format(date)
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }

        // Build request map – optional fields are added only when non-empty
        val requestMap: HashMap<String, Any> = HashMap()
        // A null dialCode or countryCode is sent as the text "null".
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
        // Email is always sent, even when empty, unlike phone, dob and gender.
        requestMap["email"] = editedEmail
        requestMap["is_email_verified"] = isEmailVerified.toString()

        profileViewModel.hitUploadProfileDetails(requestMap)

        // User properties derived from the submitted profile
        val age = if (editedDob.isNotEmpty() && editedDob.length > 0) {
            // A result of -1 from calculateAge is reported as age 0, the same as a missing dob.
            val a = calculateAge(editedDob); if (a != -1) a else 0
        } else 0
        val genderVal = when (isSelectedGender) {
            "1" -> "male"
            "2" -> "female"
            "3" -> "others"
            else -> "unknown"
        }
        // User properties are set only when both dob and gender are known, after the upload has
        // already been requested.
        if (editedDob.isNotEmpty() && isSelectedGender.isNotEmpty()) {
            setUserProperties(genderVal, age, editedDob)
        }
    }


}
