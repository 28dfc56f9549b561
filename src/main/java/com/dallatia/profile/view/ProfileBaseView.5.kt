package com.dallatia.profile.view

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentProfileBaseViewBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.model.User
import com.dallatia.profile.ProfileViewModel
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar

class ProfileBaseView : BaseFragment(), View.OnClickListener {

    private lateinit var profileBinding: FragmentProfileBaseViewBinding
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private var userDetails: User? = null

    companion object {
        /**
         * Shared by every instance and set after any 200 upload response.
         */
        var isProfileUpdated = false
    }

    /**
     * Contact fields the account already has are dimmed and locked; missing ones stay editable so
     * the user can add them.
     */
    private fun disableEmailPhone(user: User) {
        Log.e("disableEmailPhone", "disableEmailPhone called")
        if (user.phone != null) {
            // The country picker is only needed while entering a new number.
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

    private fun initProfilePictureUpload(profileViewModel: ProfileViewModel) {
        profileViewModel.profilePicDetails.observe(viewLifecycleOwner) {
            if (it.status === Resource.ErrorStatus.LOADING) {
                progressLoading.showProgress()
            } else if (it.errorResponse?.code() == 200) {
                // Only a body with error == false refreshes the avatar, local database and
                // dashboard; an error body leaves all three untouched.
                if (it.errorResponse!!.body()!!.error == false) {
                    val profileImageUploadedSuccessfully: User? = it.errorResponse?.body()?.userDetails
                    Utils.glideLoadCircularImage(
                        activity,
                        "https://cdn.app-assets.example/" + profileImageUploadedSuccessfully?.profilePicture,
                        profileBinding.profileImage
                    )
                    // The local copy and the dashboard avatar receive the same path so they stay
                    // in sync.
                    DatabaseHelper().updateProfilePicture(profileImageUploadedSuccessfully?.profilePicture!!)
                    (activity as DashboardBaseView).reloadtheImage(profileImageUploadedSuccessfully.profilePicture!!)
                    Log.e("ProfileUrl", "initProfilePictureUpload")
                    Log.e("ProfileUrl", "initProfilePictureUpload:${profileImageUploadedSuccessfully.profilePicture!!}")
                }

                progressLoading.dismiss()
                isProfileUpdated = true
                val bar = SimpleCustomSnackbar.make(
                    (profileBinding.root),
                    it.errorResponse?.body()?.message!!,
                    -1,
                    null,
                    R.drawable.ic_order_success,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )
                bar?.show()
            } else if (it.status === Resource.ErrorStatus.ERROR) {
                // ERROR status passes true; any other non-200 result passes false.
                setApiErrorMessage(it, true)
            } else {
                setApiErrorMessage(it, false)
            }
        }
    }

    private fun initProfileVerifyPhone(profileViewModel: ProfileViewModel) {
        profileViewModel.profileVerifyOTPResponse.observe(viewLifecycleOwner) {
            if (it.status === Resource.ErrorStatus.LOADING) {
                progressLoading.showProgress()
            } else if (it.errorResponse?.code() == 200) {
                // A successful verification continues into the OTP login flow; this branch does
                // not dismiss the progress dialog.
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

}
