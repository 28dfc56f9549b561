/*
 * Lets the user set a new profile picture by picking one from the gallery or taking one with the
 * camera, and lists pictures to choose from. Tapping the profile area checks the network and the
 * media and camera permissions, then opens a bottom sheet. Each sheet button stores its source in
 * choosen before a second permission check starts the picker or the camera. The result callbacks
 * turn the image into a File, pass it to Utils().setMultiProfileImage and pop the back stack. The
 * list shows up to four previously used pictures from the fragment arguments, plus default
 * pictures loaded through MultiProfileViewModel.
 */
package com.dallatia.profile.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentProfilePicViewBinding
import com.dallatia.databinding.SheetSelectProfilePictureBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.profile.adapter.ProfilePicListAdapter
import com.dallatia.profile.model.ImageList
import com.dallatia.profile.model.MultiProfileImageResponse
import com.dallatia.profile.viewmodel.MultiProfileViewModel
import com.dallatia.profile.viewmodelfactory.MultiProfileViewModelFactory
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Listens for clicks on the back and profile views, and passes itself to ProfilePicListAdapter so
 * adapter item clicks come back through onItemClicked.
 */
class ProfilePicUploadView : BaseFragment(), View.OnClickListener, OnClickActionAdapterItem {

    private lateinit var fragmentMultiProfileBinding: FragmentProfilePicViewBinding
    private lateinit var liveViewModel: MultiProfileViewModel
    private lateinit var adapter: ProfilePicListAdapter
    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>
    /**
     * Content URI the camera writes into. It is kept across recreation through
     * onSaveInstanceState, because the camera result callback reads it after the camera activity
     * returns.
     */
    private var photoUri: Uri? = null
    /**
     * Previously used picture paths from the arguments. Only the first four are shown.
     */
    private var profileImgList: ArrayList<String> = arrayListOf()

    private var userName = ""

    /**
     * Binding of the sheet that is currently open. It is replaced on every open so onThemeUpdated
     * can recolor the latest sheet. It stays null until the sheet has been opened once.
     */
    private var selectProfilePicDialogView: SheetSelectProfilePictureBinding? = null

    val REQUEST_CODE_PERMISSIONS = 101

    /**
     * Picture source chosen in the sheet: 0 is the gallery and 1 is the camera. The permission
     * callback and chooseImage read it later, and any value other than 0 takes the camera path.
     */
    var choosen = 2

    companion object {
        private const val PHOTO_URI = "photo_uri"
        const val PROFILEIMGLIST = "profileimglist"
        const val PROFILENAME = "profilename"
        /**
         * Puts the picture list (as a Serializable) and the user name into the arguments bundle.
         * onCreateView reads them back under the same keys.
         */
        fun newInstance(img: ArrayList<String>,username: String): ProfilePicUploadView {
            val args = Bundle()
            args.putSerializable(PROFILEIMGLIST, img)
            args.putString(PROFILENAME, username)

            val fragment = ProfilePicUploadView()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Second permission check, run after a sheet button is pressed. When nothing is missing it
     * calls chooseImage at once. Otherwise the missing permissions go to
     * permissionRequestLauncher, and its callback decides whether to continue.
     */
    private fun checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Log.e("checkPermissions", "TIRAMISU")
            val permissions = mutableListOf<String>()
            // From Android 13 notifications also need a runtime grant, so POST_NOTIFICATIONS is
            // asked for here as well. The permission callback does not block on it.
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.POST_NOTIFICATIONS)
            }
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            }
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA)
            }

            if (permissions.isNotEmpty()) {
                permissionRequestLauncher.launch(permissions.toTypedArray())
            } else {
                Log.e("checkPermissions", "TIRAMISU1")
                Log.e("checkPermissions", "choosen $choosen")
                chooseImage(choosen)
            }
        } else {
            // Below Android 13 gallery access is covered by READ_EXTERNAL_STORAGE instead of
            // READ_MEDIA_IMAGES. CAMERA is still requested even when the gallery was chosen.
            Log.e("checkPermissions", "M")
            val permissions = mutableListOf<String>()
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA)
            }

            if (permissions.isNotEmpty()) {
                permissionRequestLauncher.launch(permissions.toTypedArray())
            } else {
                chooseImage(choosen)
            }
        }
    }

    /**
     * Registered in a property initializer, so it exists before the fragment starts, as
     * registerForActivityResult requires. The first denied entry that the chosen source needs
     * sends the whole map to handleDeniedPermissions and skips chooseImage.
     */
    private val permissionRequestLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        for ((name, isGranted) in permissions) {
            // Notifications are not needed to pick an image, and the camera is not needed for the gallery.
            if (!isGranted && name != Manifest.permission.POST_NOTIFICATIONS && !(choosen == 0 && name == Manifest.permission.CAMERA)) {
                Log.e("checkPermissions", "All permissions denied")
                handleDeniedPermissions(permissions)
                return@registerForActivityResult
            }
        }
        // For example, with choosen = 0, READ_MEDIA_IMAGES granted and CAMERA denied, the loop
        // skips the camera entry and reaches this point, so the gallery opens.
        Log.e("checkPermissions", "All permissions granted")
        chooseImage(choosen)
    }

    /**
     * Opens the picture sheet once media and camera access are granted. After a permanent denial
     * the user is pointed to settings.
     */
    private val sheetPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val denied = permissions.filter { !it.value }
        // If some permissions are denied but the system would still show a rationale for each of
        // them, neither branch runs and the sheet stays closed until the next tap.
        if (denied.isEmpty()) {
            openProfilePictureDialog()
        } else if (denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it.key) }) {
            showPermissionDeniedSnackbar()
        }
    }

    /**
     * Requests media and camera access through sheetPermissionLauncher, which opens the picture
     * sheet, not the picker.
     */
    private fun requestPermission() {
        // Asks only for the permissions that are still missing. onClick calls this only after
        // arePermissionsGranted returned false, so the list is not empty there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissions = mutableListOf<String>()
            if (PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            }
            if (PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA)
            }

            if (permissions.isNotEmpty()) {
                sheetPermissionLauncher.launch(permissions.toTypedArray())
            }
        } else {
            val permissions = mutableListOf<String>()

            if (PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA)
            }

            if (permissions.isNotEmpty()) {
                sheetPermissionLauncher.launch(permissions.toTypedArray())
            }
        }
    }

    // Function to request required permissions
    private fun requestPermissions(permissions: List<String>) {
        // Sends the request back through permissionRequestLauncher, so its callback runs again on
        // the new result and can still reach chooseImage.
        permissionRequestLauncher.launch(permissions.toTypedArray())
    }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }

    // Function to open app settings
    private fun openAppSettings() {
        // The package: URI opens this app's own details page in system settings.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentMultiProfileBinding =
            FragmentProfilePicViewBinding.inflate(inflater, container, false)
        val args = arguments
        // Reads back the arguments written by newInstance. The user name is passed to the adapter
        // in initAdapter.
        profileImgList = args?.getSerializable(PROFILEIMGLIST) as ArrayList<String>
        userName = args?.getString(PROFILENAME).toString()
        // Restores the camera target so a result that arrives after the fragment was recreated
        // still finds the file.
        savedInstanceState?.getParcelable<Uri>(PHOTO_URI)?.let { photoUri = it }
        return fragmentMultiProfileBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(PHOTO_URI, photoUri)
    }

    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        // Use the MultiProfileViewModelFactory to get ViewModel
        val factory = MultiProfileViewModelFactory()
        // The ViewModel is scoped to this fragment, so it survives configuration changes as long
        // as the fragment stays in place.
        liveViewModel = ViewModelProvider(this, factory)[MultiProfileViewModel::class.java]

        fragmentMultiProfileBinding.ivBackPress.setOnClickListener(this)
        fragmentMultiProfileBinding.clProfile.setOnClickListener(this)

        // Initialize the GridView
        initGridViewThree()

        return true
    }

    /**
     * Tries to read a direct file path from the MediaStore DATA column. It returns null when the
     * resolver gives no cursor or no row. The gallery callback then falls back to copyUriToFile.
     */
    private fun getFilePathFromUri(uri: Uri): String? {
        var filePath: String? = null
        // Query to find the file path from the content URI
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        context?.contentResolver?.query(uri, projection, null, null, null)?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                filePath = it.getString(columnIndex)
            }
        }
        return filePath
    }

    /**
     * Copies the content behind the URI into a new temp file from createImageFile, closing both
     * streams. It returns null if the stream cannot be opened or an IOException occurs.
     */
    private fun copyUriToFile(uri: Uri): File? {
        return try {
            val file = createImageFile()
            val input = requireContext().contentResolver.openInputStream(uri) ?: return null
            input.use { FileOutputStream(file).use { output -> it.copyTo(output) } }
            file
        } catch (e: IOException) {
            Logger().logError(e)
            null
        }
    }

    private fun initGridViewThree() {
        // Keeps up to 150 off-screen item views instead of rebinding them when they scroll back.
        fragmentMultiProfileBinding.rvStreaming.setItemViewCacheSize(150)
        fragmentMultiProfileBinding.rvStreaming.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        fragmentMultiProfileBinding.rvStreaming.isNestedScrollingEnabled = false
        // The adapter must exist before it is attached and before recentImageList clears it. The
        // observer is attached last, after the default picture request has been made.
        initAdapter()
        fragmentMultiProfileBinding.rvStreaming.adapter = adapter
        recentImageList()

        initObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result callbacks are registered in onViewCreated, which runs before the fragment
        // starts. registerForActivityResult must be called before that point.
        pickImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    val selectedImageUri = result.data?.data // Get selected image URI
                    selectedImageUri?.let { uri ->
                        val filePathFromUri = getFilePathFromUri(uri) ?: copyUriToFile(uri)?.path
                        filePathFromUri?.let { path ->
                            try {
                                val file = File(path)
                                Log.d("Gallery FilePath", "Image File Path: $file")
                                // The call is inside try so a failure is logged and the screen
                                // stays open. The back stack is popped only after the call
                                // returns.
                                Utils().setMultiProfileImage(context, 2, "", file)
                                activity?.supportFragmentManager?.popBackStackImmediate()
                            } catch (e: Exception) {
                                Logger().logError(e)
                            }
                        }

                    }
                }
            }

        // With EXTRA_OUTPUT set, the camera writes the full image to photoUri and returns no data
        // of its own. This is why only the result code is checked.
        takePhotoLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    Log.d("Camera FilePath", "Image taken")
                    photoUri?.let { photo ->
                        // Handle the captured photo if needed
                        val capturedImage = try {
                            // Decoding the image confirms the camera actually wrote a picture. Any
                            // failure here yields null, and the remaining steps are skipped.
                            getBitmapFromUri(photo) // Check if photo is captured
                        } catch (e: Exception) {
                            Logger().logError(e)
                            null
                        }
                        capturedImage?.let {
                            // If photo exists, save it to external storage
                            Log.d("Camera FilePath", "Image save called")
                            try {
                                // Re-encodes the decoded bitmap into a second JPEG file, and that
                                // file is passed on instead of the file behind photoUri.
                                val filePathFromUri = saveImageToExternalStorage(it)
                                Utils().setMultiProfileImage(context, 2, "", filePathFromUri)
                                activity?.supportFragmentManager?.popBackStackImmediate()
                            } catch (e: IOException) {
                                Logger().logError(e)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Checks every denied entry in the map. If any of them is permanently denied, meaning no
     * rationale would be shown, it points the user to settings. Otherwise it asks again for all
     * denied entries.
     */
    private fun handleDeniedPermissions(permissions: Map<String, Boolean>) {
        val deniedPermissions = permissions.filter { !it.value }
        if (deniedPermissions.isNotEmpty()) {
            val permanentlyDenied = deniedPermissions.filter { !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it.key) }

            if (permanentlyDenied.isNotEmpty()) {
                showPermissionDeniedSnackbar()
            } else {
                requestPermissions(deniedPermissions.keys.toList())
            }
        }
    }

    private fun showPermissionDeniedSnackbar() {
        SimpleCustomSnackbar.make(
            fragmentMultiProfileBinding.root, "Permission Denied. Please enable permissions in settings.", Snackbar.LENGTH_LONG,
            backgroundColor = ContextCompat.getColor(
                requireContext(), R.color.black_1
            ),
            iconResId = R.drawable.ic_order_failed, actionText = null, actionClickListener = null
        )?.show()
    }

    /**
     * Decodes with ImageDecoder on Android 9 and later, and with the older MediaStore call below
     * that. Either path throws if the image cannot be read, and the camera callback catches that.
     */
    private fun getBitmapFromUri(uri: Uri): Bitmap {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(requireContext().contentResolver, uri)
            ImageDecoder.decodeBitmap(source)
        } else {
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
        }
    }

    // Create the URI for the image that will be used for the camera
    private fun createImageFileUri(): Uri? {
        // Returns null when the file cannot be created. The camera intent is then launched with a
        // null output.
        val photoFile: File? = try {
            createImageFile()  // Create the file
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }

        return photoFile?.let {
            // getUriForFile needs a FileProvider registered under this authority whose paths
            // include the file's directory. Otherwise it throws IllegalArgumentException.
            FileProvider.getUriForFile(
                requireContext(),
                requireContext().applicationContext.packageName + ".provider",
                it
            ) // Return the URI for the file
        }
    }

    // Create the image file in the app's media directory
    private fun createImageFile(): File {
        // The timestamp is only a prefix. createTempFile adds a unique part, so two calls in the
        // same second still get different files.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // getExternalFilesDir can return null. In that case createTempFile falls back to the
        // default temp directory.
        val storageDir: File? = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timestamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir
        )
    }

    private fun saveImageToExternalStorage(bitmap: Bitmap): File {
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // The name has one-second resolution with no unique part. A second save in the same second
        // reuses the same name.
        val filename = "JPEG_${timestamp}.jpg"
        // getExternalFilesDir is app-specific storage, so writing here needs no storage
        // permission.
        val file = File(context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename)

        try {
            val fos = FileOutputStream(file)
            // JPEG at quality 90. On a failed write, the file is deleted and the IOException is
            // passed on to the caller.
            val written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.flush()
            fos.close()
            if (!written) throw IOException("Image could not be written")
            Log.d("Camera FilePath", "Image saved successfully")
        } catch (e: IOException) {
            e.printStackTrace()
            file.delete()
            throw e
        }
        return file // Return the File object
    }

    /**
     * Rebuilds the list. A "previously used" row of type 1 is added only when there are picture
     * paths. The default picture request is made in every case, and its response adds a separate
     * row in setSuccessResponse.
     */
    private fun recentImageList() {
        // Clear the existing list before adding new data
        adapter.clearAllData()

        // Add profile data to the list if profileImgList is not empty
        if (profileImgList.isNotEmpty()) {
            val list = arrayListOf<ImageList>()
            list.add(
                ImageList().apply {
                    this.title = getString(R.string.previously_used)
                    this.type = 1
                    this.profilePicture = profileImage(profileImgList)
                }
            )
            // The update is posted to the RecyclerView's queue, so it runs after the current pass
            // on the main thread.
            fragmentMultiProfileBinding.rvStreaming.post {
                adapter.updateApiData(list) // Update the adapter with the recent list
            }
        }
        liveViewModel.hitDefaultProfileImage()
    }

    /**
     * Keeps at most the first four paths. For example, six paths give a list of the first four,
     * and a null or empty list is returned as it is.
     */
    private fun profileImage(imageList: ArrayList<String>?): ArrayList<String>? {
        if (imageList.isNullOrEmpty()) return imageList

        val list = arrayListOf<String>()
        for (n in imageList) {
            if (list.size < 4) {
                list.add(n)
            }
        }
        return list
    }

    private fun initAdapter() {
        adapter = ProfilePicListAdapter(context, ArrayList(), this, userName)
    }

    private fun initObserver() {
        liveViewModel.getDefaultProfileImageResponse().observe(
            viewLifecycleOwner,
            Observer { res ->
                res?.let {
                    // Success is taken from an error response whose code() is 200. Any other
                    // response with status ERROR or FAILURE is shown through Utils.onSuccessError.
                    if (res.errorResponse != null && res.errorResponse!!.code() == 200) {
                        setSuccessResponse(res)
                    } else {
                        when (res.status) {
                            Resource.ErrorStatus.ERROR,
                            Resource.ErrorStatus.FAILURE -> {
                                Utils.onSuccessError(
                                    fragmentMultiProfileBinding.root,
                                    requireActivity(),
                                    res.errorResponse!!
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        )
    }

    private fun setSuccessResponse(resource: Resource<MultiProfileImageResponse>) {
        // Adds the default-pictures row of type 2 only when data is present, error is false and
        // the response list is not empty. Otherwise no row is added.
        if (resource.data != null && !resource.data.error && resource.data.response.isNotEmpty()) {
            val list = arrayListOf<ImageList>()
            list.add(
                ImageList().apply {
                    this.title = getString(R.string.default_img)
                    this.type = 2
                    this.defaultProfileImg = resource.data.response
                }
            )
            fragmentMultiProfileBinding.rvStreaming.post {
                adapter.updateApiData(list)
            }
        }
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()

        // The sheet views exist only after openProfilePictureDialog has run, so both calls accept
        // null.
        updateBackgroundColor(selectProfilePicDialogView?.viewParentSelectProfile)
        updateTextColor(selectProfilePicDialogView?.materialTextView28)

        // Detaching and re-attaching recreates the fragment's view with the new theme.
        // commitAllowingStateLoss does not throw if state was already saved.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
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

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_press -> {
                // Goes back through the activity's back dispatcher, then asks DashboardBaseView,
                // if that is the host, to show its navigation.
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.getNavigationVisible()
            }

            R.id.cl_profile -> {

                if (Utils.checkNetConnection(requireContext())) {
                    // The sheet opens directly only when media and camera access are both granted.
                    // Otherwise sheetPermissionLauncher opens it after the grant.
                    if (arePermissionsGranted()) {
                        openProfilePictureDialog()
                    } else {
                        requestPermission()
                    }

                } else {
                    SimpleCustomSnackbar.make(
                        fragmentMultiProfileBinding.root, requireContext().resources
                            .getString(R.string.msg_no_internet), Snackbar.LENGTH_SHORT,
                        backgroundColor = ContextCompat.getColor(requireContext(), R.color.black_1),
                        iconResId = R.drawable.ic_order_failed, actionText = null, actionClickListener = null
                    )?.show()
                }
            }
        }
    }

    /**
     * Checks only media and camera access. Notifications are not required to open the sheet,
     * unlike in checkPermissions.
     */
    private fun arePermissionsGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                    PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        } else {
            PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun openProfilePictureDialog() {

        selectProfilePicDialogView =
            SheetSelectProfilePictureBinding.inflate(layoutInflater, null, false)

        //Dialog
        val bottomSheetDialog = BottomSheetDialog(requireActivity())
        // The delete option is hidden, so the sheet offers only the gallery and the camera.
        selectProfilePicDialogView?.selectDelete!!.visibility = View.GONE
        bottomSheetDialog.setContentView(selectProfilePicDialogView?.root!!)
        bottomSheetDialog.show()

        selectProfilePicDialogView?.selectGallery?.setOnClickListener {
            // choosen must be set before checkPermissions, because both checkPermissions and the
            // asynchronous permission callback pass it to chooseImage.
            choosen = 0
            checkPermissions()
            bottomSheetDialog.dismiss()
        }

        selectProfilePicDialogView?.selectCamera?.setOnClickListener {
            choosen = 1
            checkPermissions()
            bottomSheetDialog.dismiss()
        }
    }

    private fun chooseImage(option: Int) {
        if (option == 0) {
            // ACTION_PICK with an image MIME type lets the user pick an image. The result URI is
            // handled by pickImageLauncher.
            val intent = Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
            }
            pickImageLauncher.launch(intent)
        } else {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Saved in the field, because takePhotoLauncher reads it when the camera returns.
            // onSaveInstanceState keeps it if the fragment is recreated.
            photoUri = createImageFileUri()  // Get the content URI for the image
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            takePhotoLauncher.launch(intent)
            Log.d("Camera FilePath", "Intent called")
        }
    }


    /**
     * Passes the fragment on to onClickActionReplaceFragment. Nothing happens if that is null.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }
}
