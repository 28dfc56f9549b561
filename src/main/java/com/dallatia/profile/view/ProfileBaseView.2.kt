package com.dallatia.profile.view

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.common.view.CommonDialogBottomSheet
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentProfileBaseViewBinding
import com.dallatia.home.viewmodel.ShocialViewModel
import com.dallatia.home.viewmodelfactory.ShocialViewModelFactory
import com.dallatia.me.view.deleteaccount.DeleteAccount
import com.dallatia.model.User
import com.dallatia.profile.ProfileViewModel
import com.dallatia.profile.ProfileViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileBaseView : BaseFragment(), View.OnClickListener {
    private var isConfigChanged: Boolean = false
    private lateinit var profileBinding: FragmentProfileBaseViewBinding
    private lateinit var userDetails: User

    private var purchaseType = 0
    private var isUserSubscribedCurrent: Boolean = false
    private var isUserSubscribedSpecail: Boolean = false
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private var profileURL: String? = ""
    private lateinit var profileViewModelFactory: ProfileViewModelFactory
    private lateinit var profileViewModel: ProfileViewModel
    private var isEmailVerified: Int = 0
    private var isPhoneVerified: Int = 0
    private var isPhoneNumberAvail: Boolean = false

    private lateinit var shocialViewModel: ShocialViewModel
    private var is_studio_user: Boolean = false
    private var is_role_user: Boolean = false

    private var profileDobDialog: BottomSheetDialog? = null
    private var profileGenderDialog: BottomSheetDialog? = null


    override fun onResume() {
        super.onResume()
        Log.e("ProfileBaseView-", "onresume")
        // Refresh UI with latest user details
        setProfileDetails()
    }


    companion object {
        /**
         * Shared by every instance and kept for the whole process, not per fragment.
         */
        var isProfileUpdated: Boolean = false
    }
    /**
     * Returns a JPEG copy named "compressed_<name>" in the same folder, or the original file when
     * decoding fails, writing fails, or the result is under minKB. A leftover copy with that name
     * is overwritten.
     */
    fun compressImageToRange(file: File, minKB: Int, maxKB: Int): File {
        // Decode the bitmap from the file
        val bitmap =
            Utils().decodeSampledBitmapFromFile(file.absolutePath, 1080, 1920)
        // Nothing is written when decoding fails, so the caller gets the original path back.
        if (bitmap == null) {
            Log.e("ProfileBaseView", "Failed to decode bitmap from file: ${file.absolutePath}")
            return file
        }
        val compressedFile = File(file.parent, "compressed_${file.name}")

        var quality = 100
        var sizeInKB: Int
        var format = Bitmap.CompressFormat.JPEG

        // Each pass measures the size at the current quality, then lowers quality by 5. The loop
        // ends once a pass fits maxKB or quality reaches 5, so the lowest quality measured is 10.
        do {
            // Compress to current quality
            val stream = java.io.ByteArrayOutputStream()
            // Encoding is repeated in memory so that only the final file write touches disk.
            bitmap.compress(format, quality, stream)
            val bytes = stream.toByteArray()
            // Integer division rounds down, so 1535 bytes counts as 1 KB.
            sizeInKB = bytes.size / 1024

            // Reduce quality for next iteration if needed
            quality -= 5

        } while (sizeInKB > maxKB && quality > 5)

        // The file is written with the quality value left after the last decrement. For example,
        // if the pass at 85 is the first to fit, 80 is used here.
        try {
            FileOutputStream(compressedFile).use { outputStream ->
                // Save the compressed image to the file
                bitmap.compress(format, quality, outputStream)
            }
        } catch (e: java.lang.Exception) {
            // On a write error the caller falls back to the original file rather than a partial
            // copy.
            Logger().logError(e)
            return file
        } finally {
            // Recycle the bitmap to free memory
            bitmap.recycle()
        }

        // Check the final size against the requested minimum
        val finalSizeInKB = compressedFile.length() / 1024
        // compressedFile stays on disk even when the original is returned.
        return if (finalSizeInKB >= minKB) {
            compressedFile
        } else {
            // If below min size, return the original file
            file
        }
    }


    /**
     * Only the camera permission is checked; storage access is not part of this test.
     */
    private fun arePermissionsGranted(): Boolean {

        val cameraPermission = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        )
        return cameraPermission == PackageManager.PERMISSION_GRANTED
    }

    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(requireContext()).setTitle("Permission Required")
            .setMessage("Camera permission is needed for this feature.")
            .setPositiveButton("Grant Again") { _, _ ->
                requestPermissionsIfNeeded() // Re-trigger requestPermissions
            }.setNegativeButton("Cancel", null).show()
    }


    /**
     * Only 1 and 2 map to a cancel sheet; any other purchaseType shows nothing.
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

    // Switches to the IO dispatcher; the block uses no fragment state
    private suspend fun callApi(): Unit = withContext(Dispatchers.IO) {
    }


    private fun setVerifiedEmailPhno() {
        updateClearButtonVisibility(isEmailVerified, profileBinding.editEmail)
        updateClearButtonVisibility(isPhoneVerified, profileBinding.editMobileNo)
    }

    private fun updateClearButtonVisibility(isVerified: Int, editText: TextInputEditText) {
        // Only the value 1 counts as verified. Any other value sets a null end icon, which removes
        // an earlier check mark.
        val endIcon: Drawable? = if (isVerified == 1) {
            // getDrawable returning null would throw here.
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_success)!!
        } else null
        // This call replaces all four compound drawables, not only the end one.
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, endIcon, null)
    }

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

        // The observers are attached only while isConfigChanged is false, so they are not
        // registered twice on the same view models.
        if (!isConfigChanged) {
            initProfileUpdateObserver(profileViewModel, requireContext())
            initProfilePictureUpload(profileViewModel)
            initProfileVerifyPhone(profileViewModel)
        }
        getSubscriptionDetails()

        progressLoading = ProgressDialogDarkBackground(requireActivity())
        profileBinding.ivBackPress.setOnClickListener(this)
        profileBinding.selectPicture.setOnClickListener(this)
        profileBinding.profileImage.setOnClickListener(this)
        profileBinding.saveProfile.setOnClickListener {
            buttonClickValidation(requireContext())
        }

        profileBinding.deleteProfile.setOnClickListener {
            Log.e("DeleteAccount", "isUserSubscribedCurrent:" + isUserSubscribedCurrent)
            Log.e("DeleteAccount", "isUserSubscribedSpecail:" + isUserSubscribedSpecail)

            // Deletion is blocked only when both subscription flags are true; otherwise the delete
            // screen opens.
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
        profileBinding.tvEditGender.setOnClickListener {
            // A new sheet is built only while the field is null, so repeated taps do not stack
            // dialogs.
            if (profileGenderDialog == null)
                showGenderBottomSheet()
        }

        profileBinding.tvEditDob.setOnClickListener {
            if (profileDobDialog == null)
                showDobBottomSheet()
        }
        // The placeholder is shown first so the image view is never empty while setProfileDetails
        // loads the real picture.
        Utils.glideLoadDrawableCircularImage(
            activity,
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_profile_placeholder
            ),
            profileBinding.profileImage
        )

        setProfileDetails()
        validation()

        return true
    }

    private fun verifyMobile() {
        profileViewModel.hitProfileVerifyApi(profileBinding.editMobileNo.text.toString())
    }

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


    private fun setProfileDetails() {

        // The user is re-read from the database on every call, so edits made elsewhere show up on
        // resume. A null user leaves all fields and views unchanged.
        val user: User? = DatabaseHelper().getCurrentUserDetails()
        user?.let {
            userDetails = user
            setProfileUserName(user)
            setProfilePhone(user)
            setProfileEmail(user)

            isEmailVerified = user.emailVerified
            isPhoneVerified = user.phoneVerified
            isPhoneNumberAvail = !user.phone.isNullOrEmpty()
            // Verify is offered only when no phone number is stored.
            if (isPhoneNumberAvail) {
                profileBinding.tvVerify.visibility = View.GONE
            } else {
                profileBinding.tvVerify.visibility = View.VISIBLE
            }

            isEmailVerified = user.emailVerified
            isPhoneVerified = user.phoneVerified
            profileURL = user.profilePicture
            is_role_user = user.isRolesUser()
            is_studio_user = user.isStudioUser()

            setUserProfilePicture(user)
            setUserDOB(user)

            setUserGender(user)
            setVerifiedEmailPhno()


        }

    }
}
