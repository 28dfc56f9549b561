package com.dallatia.profile.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentProfileBaseViewBinding
import com.dallatia.databinding.SheetSelectProfilePictureBinding
import com.dallatia.extentions.validateEmpty
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.profile.ProfileViewModel
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProfileBaseView() : BaseFragment(), View.OnClickListener {
    private var selectProfilePicDialogView: SheetSelectProfilePictureBinding? = null

    private lateinit var profileViewModel: ProfileViewModel

    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>

    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>

    private var photoUri: Uri? = null

    private var isDeleteKeyPressed: Boolean = false

    private var isConfigChanged: Boolean = false

    private var isPhoneNumberAvail: Boolean = false

    private var profileDobDialog: BottomSheetDialog? = null

    private var profileGenderDialog: BottomSheetDialog? = null

    private lateinit var profileBinding: FragmentProfileBaseViewBinding


    private fun onDeleteDOB() {
        profileBinding.editAge.setOnKeyListener { v, keyCode, event ->
            Log.e("OnDeleteKeyPressed", "isDeleteKeyPressed")
            // The listener always returns false, so the key still reaches the field and deletes
            // normally; it only records whether a delete happened with the cursor past position 0.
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

    private fun buttonClickValidation(context: Context) {
        val firstname = profileBinding.editFirstname.text.toString().trim()

        // Verification state is read from the label text, so this only passes while the label
        // shows exactly "Verified".
        val isVerifyBtnEnabled = profileBinding.tvVerify.text == "Verified"

        // Each validator returns true on error. Because of &&, the phone check runs only once the
        // name passes, so only one field is flagged and focused at a time.
        if (validateFirstName(firstname, profileBinding.mtilName).not()
            && validatePhoneVerification(isVerifyBtnEnabled).not()
        ) {
            if (Utils.checkNetConnection(context)) {
                profileBinding.editFirstname.isCursorVisible = false
                val currentUser = DatabaseHelper().getCurrentUserDetails()
                // A user with no stored phone goes through updateProfileDetails; anyone with a
                // phone already saved goes through updateSecondTime.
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


    private fun validatePhoneVerification(verified: Boolean): Boolean {
        // The phone passes if the label says verified or isPhoneNumberAvail is set; otherwise the
        // mobile field gets the error and focus.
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
     * Returns true when the name is invalid. The caller trims first, so "  Al " fails the
     * 3-character minimum.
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

            v?.id == R.id.iv_back_press -> {
                mActivity?.onBackPressed()
                // Clears the "profilepage" preference when the user leaves via the back button.
                AppController.storeStringPreference("profilepage", "no")
                val dashBoardBaseView = mActivity as? DashboardBaseView
                dashBoardBaseView?.getNavigationVisible()
            }
        }
    }


    override fun onThemeUpdated() {
        super.onThemeUpdated()
        isConfigChanged = true
        // Detaching and reattaching rebuilds this fragment's view so it picks up the new theme
        // colours. commitAllowingStateLoss lets this run even after state has been saved.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        // The picture sheet is not part of the fragment view, so the rebuild above does not reach
        // it and its colours are set here.
        updateBackgroundColor(selectProfilePicDialogView?.viewParentSelectProfile)
        updateTextColor(selectProfilePicDialogView?.materialTextView28)

        // Check if a BottomSheet is showing and refresh its theme
        profileDobDialog?.let {
            if (it.isShowing) {
                // An open sheet is closed and built again so its contents use the new theme.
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


    private fun clearEditTextFocus() {

        // Only fields that already hold text lose focus; empty fields keep theirs.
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

    private fun openProfilePictureDialog() {
        selectProfilePicDialogView =
            SheetSelectProfilePictureBinding.inflate(layoutInflater, null, false)

        val profilePictureDialog =
            BottomSheetDialog(requireActivity())

        // The binding was assigned just above, which is what the !! relies on.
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
     * 0 opens the gallery; any other value opens the camera.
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
                // The URI is kept in a field so the camera result can find the file. It is null if
                // the file could not be created.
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


    private fun getBitmapFromUri(uri: Uri): Bitmap {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(requireContext().contentResolver, uri)
            ImageDecoder.decodeBitmap(source)
        } else {
            MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
        }
    }


    private fun createImageFileUri(): Uri? {
        val imageFile: File? = try {
            createImageFile()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        return imageFile?.let {
            // The authority must match a FileProvider declared with the suffix ".provider", or
            // getUriForFile throws.
            FileProvider.getUriForFile(
                requireContext(),
                requireContext().applicationContext.packageName + ".provider",
                it
            )
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())
        // createTempFile adds random characters after this prefix, so two captures in the same
        // second still get different files.
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir =
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image =
            File.createTempFile(imageFileName, ".jpg", storageDir)


        return image
    }


    private fun saveImageToExternalStorage(bitmap: Bitmap): File {
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())

        // Unlike createImageFile, this name has no random part, so two saves in the same second
        // write to the same file.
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
                // Integer division rounds down, so 600,000 bytes counts as 585 KB.
                val imageSizeInKB = smallOutputStream.toByteArray().size / 1024
                quality -= 5

            } while (imageSizeInKB > 500 && quality > 5)

            // The final bytes are written straight to the file. The in-memory streams above are
            // used only to measure size.
            val fos = FileOutputStream(imageFile)
            fos.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it)
            }

            Log.d(
                "Camera FilePath",
                "Image saved successfully | Size: ${imageFile.length() / 1024} KB"
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return imageFile
    }

}
