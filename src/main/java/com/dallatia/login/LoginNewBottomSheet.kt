/*
 * Shows a login bottom sheet where the user signs in with a phone number and an OTP, or with
 * Facebook or Google. For the phone path, the typed number is checked as it changes, parsed
 * against the chosen country and sent through LoginViewModel. The phone observer then reads the
 * HTTP code and opens the OTP screen or the device-limit sheet. For both social paths,
 * successResult builds successResultMap from the stored social login row, sends it with
 * hitSocialLoginApi, and the social observer saves the user and routes onward. The two
 * social-registration flags, the companion's name and email fields, and the login_type preference
 * carry state between these steps. The dismiss broadcast receiver is registered in onCreate and
 * unregistered in onDismiss and onCancel.
 */
package com.dallatia.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ehsanmashhadi.library.view.CountryPicker
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.EventTracker
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.AppDatabase
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.SocialLogin
import com.dallatia.databinding.FragmentLoginNewBottomSheetBinding
import com.dallatia.extentions.validateMobileNumberEditText
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.logout.view.LogoutUsersFragment
import com.dallatia.model.User
import com.dallatia.model.UserResponse
import com.dallatia.otp.view.PhoneOTPBaseView
import com.dallatia.playerhelper.players.AudioPlayerManager
import com.dallatia.profile.MultiProfileLoginBaseView
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.dallatia.sociallogin.view.FacebookLogIn
import com.dallatia.termsandservice.PrivacyAndPolicy
import com.dallatia.termsandservice.TermsOfService
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.util.Locale

/**
 * Implements ContinueLoginListener so that the device-limit sheet created in
 * showLogoutUserBottomSheet can call onContinue and rerun the login that was refused.
 */
class LoginNewBottomSheet : BottomSheetDialogFragment() , LogoutUsersFragment.ContinueLoginListener{
    /**
     * View binding inflated in onCreateView; any access from a callback before that point throws
     * because the property is lateinit.
     */
    private lateinit var activityLogin : FragmentLoginNewBottomSheetBinding
    private lateinit var loginViewModelFactory: LoginViewModelFactory
    /**
     * Created in onViewCreated, before initObserver and the click listeners that use it; both
     * observers depend on this one instance.
     */
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Set from the view model's access token in initGoogleObserver, then passed with !! into
     * handleSignInResult as the stored social access token.
     */
    var serverAuthToken: String? = null
    lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Built only in successResult, with nullable values read from the stored social row.
     * onContinue checks isInitialized on it to tell a social retry from a phone retry.
     */
    private lateinit var successResultMap: HashMap<String, String?>
    private lateinit var loadingProgressbar: ProgressDialogDarkBackground
    /**
     * Defaults are set in onCreateView ("+91" and "IN") and replaced by the country picker.
     * countryCode is the region used by the phone number parse and by
     * validateMobileNumberEditText.
     */
    private var dialCode :String =""
    private var countryCode :String =""
    /**
     * The sheet's design_bottom_sheet container, captured in the show listener. Until the dialog
     * is shown it is null, so every setupFullHeight call guarded by ?.let does nothing.
     */
    private var bottomLoginSheet: FrameLayout? = null
    /**
     * While this flag or isFacebookLoginCancelled is true, the full-height header shows the
     * create-account text and a 200 phone response shows "Mobile number already exists" instead of
     * opening OTP.
     */
    private var isNewShocialLoginUser : Boolean = false
    /**
     * Read from the INVITE_EMAIL argument; it goes to the OTP and profile screens and is compared
     * with the logged-in email in setIntent.
     */
    private var inviteMailId : String =""
    private var isFacebookLoginCancelled : Boolean = false
    /**
     * Created in showLogoutUserBottomSheet and dismissed in handleSuccessResponse after a
     * successful social login, in each case only when it has been initialized.
     */
    lateinit var logOutBottomSheet: LogoutUsersFragment
    private val TAG = "LoginNewBottomSheet"
    /**
     * Incremented each time setupFullHeight takes the full-height branch.
     */
    private var fullscreenAnimated = 0
    /**
     * Registered in onCreate, because activity result launchers must be registered before the
     * fragment is started. openGoogleSignIn launches it.
     */
    private var registerActivityResult: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the ARG_NAME_EMAIL argument; only the exact text "fullscreen" opens the sheet at full
     * height when it is shown.
     */
    private var isOpenWithFullScreen: String? = null
    /**
     * Last seen orientation and night mode, compared in onConfigurationChanged to work out which
     * setting changed.
     */
    private var defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT
    private var defaultNightMode = Configuration.UI_MODE_NIGHT_UNDEFINED
    /**
     * These fields are shared by every instance. newUserEmailId and newFirstName are sent with the
     * 203 OTP intent and cleared whenever the social-registration flags are reset.
     */
    companion object {
        const val ARG_NAME = "phone"
        const val ARG_NAME_EMAIL = "email"
        const val INVITE_EMAIL = "inviteemail"
        var emailTemp =""
        var newUserEmailId =""
        var newFirstName =""
        /**
         * Packs the arguments. The fullScreen value is stored under ARG_NAME_EMAIL and read back
         * into isOpenWithFullScreen, and an empty inviteMailId is the default.
         */
        fun newInstance(phone: String?, fullScreen : String?, inviteMailId: String =""): LoginNewBottomSheet? {
            val fragment = LoginNewBottomSheet()
            val args = Bundle()
            args.putString(ARG_NAME, phone)
            args.putString(ARG_NAME_EMAIL, fullScreen)
            args.putString(INVITE_EMAIL, inviteMailId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Pauses audio, sets the dialog style, listens for KEY_LOGIN_DISMISS broadcasts until
     * onDismiss or onCancel, and registers the Google sign-in launcher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AudioPlayerManager.playerPauseRequest()
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            mLoginDismiss, IntentFilter(Constants.KEY_LOGIN_DISMISS)
        )
        // Every result hides the blur shown by openGoogleSignIn. Only RESULT_OK passes the intent,
        // with request code 2000, to onValidatingActivityResult, whose Task is handed to
        // initGoogleObserver.
        registerActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            Log.e("requestCode1", result.resultCode.toString())
            activityLogin.blurBackground?.visibility = View.GONE
            if (result.resultCode == Activity.RESULT_OK) {
                loginViewModel.onValidatingActivityResult(2000,result.resultCode, result.data).observe(this) { task ->
                    initGoogleObserver(task!!)
                }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        // Loads the saved locale before inflation so the sheet's strings come from the chosen
        // language.
        DashboardBaseView.loadLocale()
        DashboardBaseView.language?.let { Log.e("language", it) }
        activityLogin = FragmentLoginNewBottomSheetBinding.inflate(inflater, container, false)
        // The string template turns a missing argument into the text "null", so that value never
        // equals "fullscreen" and leaves inviteMailId non-empty.
        isOpenWithFullScreen = "${arguments?.getString(ARG_NAME_EMAIL)}"
        inviteMailId = "${arguments?.getString(INVITE_EMAIL)}"
        // Starts with India; the flag is looked up by the drawable name "in", and getIdentifier
        // returns 0 when no such drawable exists.
        countryCode = "in".uppercase(Locale.getDefault())
        dialCode = "+91"
        val resources: Resources = requireActivity().resources
        val resourceId = resources.getIdentifier("in", "drawable", context?.packageName)
        activityLogin.ivFlagIcon?.setImageResource(resourceId)
        // Posting to a Handler runs this after the dialog has laid out its content, so the
        // design_bottom_sheet view can be found and expanded.
        this.dialog?.setOnShowListener { dialog ->
            val handler = Handler()
            handler.post {
                val bottomSheetDialog: BottomSheetDialog? = this@LoginNewBottomSheet.dialog as? BottomSheetDialog
                val bottomSheet = bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                bottomLoginSheet = bottomSheet
                // A full-screen open goes straight to full height. Otherwise the sheet keeps its
                // wrapped height and the phone field is made focusable, so tapping it fires the
                // focus listener that expands the sheet.
                if(isOpenWithFullScreen == "fullscreen"){
                    bottomLoginSheet?.let { setupFullHeight(it,1) }
                }else{
                    activityLogin.userPhone.isCursorVisible = true
                    activityLogin.userPhone.isFocusable = true
                    activityLogin.userPhone.isFocusableInTouchMode = true
                }

                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // Forcing the expanded state whenever dragging starts stops the user from
                    // swiping the sheet down. The close icon and outside taps still close it.
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // Keep the sheet expanded while it is being dragged
                            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }
                    })
                }
            }
        }
        // An outside tap cancels the dialog, which runs onCancel and its callback and unregisters
        // the receiver.
        dialog?.setCanceledOnTouchOutside(true)


        return activityLogin.root
    }


    /**
     * Reads is_logged_in_dismiss, defaulting to false, so a broadcast without that extra leaves
     * the sheet open.
     */
    val mLoginDismiss: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val isLoggedInDismiss = intent.getBooleanExtra("is_logged_in_dismiss", false)
            onLoginDismiss(isLoggedInDismiss)
        }
    }
    /**
     * dismissAllowingStateLoss lets a broadcast close the sheet even after the activity has saved
     * its state. Clearing BaseActivity.isDialogClose stops onResume from dismissing a second time.
     */
    open fun onLoginDismiss(isLoggedInDismiss: Boolean) {
        if (isLoggedInDismiss) {
            dismissAllowingStateLoss()
            DetailPageBaseView.callBack()
            BaseActivity.isDialogClose = false
        }
    }

    /**
     * A flag of 1 gives full height, no dim and a header chosen by the social flags; any other
     * value gives wrapped height, 0.8 dim and the sign-in header. The layoutParams are assigned
     * back so the new height is laid out.
     */
    private fun setupFullHeight(bottomSheet: View, fullScreenFlag : Int) {
        val layout = bottomSheet.layoutParams
         if (fullScreenFlag == 1) {
             layout.height = (WindowManager.LayoutParams.MATCH_PARENT)
             activityLogin.userPhone.isCursorVisible = true
             activityLogin.userPhone.isFocusable = true
             activityLogin.userPhone.isFocusableInTouchMode = true
             this.dialog?.window?.setDimAmount(0f)
             if (isNewShocialLoginUser || isFacebookLoginCancelled) {
                 activityLogin.loginHeaderText.text = getString(R.string.new_to_vplayed)
                 activityLogin.dummyText.text = getString(R.string.hint_create_new_account)
             } else {
                 activityLogin.loginHeaderText.text = getString(R.string.new_signin_header)
             }
             val slideUpAnimation = AnimationUtils.loadAnimation(
                 context, R.anim.slide_up_login
             )
             bottomSheet.layoutParams = layout
             fullscreenAnimated++
             if(isOpenWithFullScreen != "fullscreen"){
                 if (fullscreenAnimated == 0) {
                     bottomSheet.startAnimation(slideUpAnimation)
                 }
             }
         } else {
             layout.height = (WindowManager.LayoutParams.WRAP_CONTENT)
             activityLogin.userPhone.isCursorVisible = true
             activityLogin.userPhone.isFocusable = true
             activityLogin.userPhone.isFocusableInTouchMode = true
             this.dialog?.window?.setDimAmount(0.8f)
             activityLogin.loginHeaderText.text = getString(R.string.new_signin_header)
             bottomSheet.layoutParams = layout
         }
    }

    /**
     * When the social options are still showing, any pending social-registration state is cleared
     * first, so typing a number starts a fresh phone login rather than a registration.
     */
    private fun onPhoneClicked() {
        Log.e("userPone","setOnClickListener")
        if(activityLogin.gpShocialLoginOption.isVisible &&  isNewShocialLoginUser == true){
            Log.e("userPone","isNewShocialLoginUser")
            isNewShocialLoginUser = false
            newUserEmailId = ""
            newFirstName = ""
        }
        if(activityLogin.gpShocialLoginOption.isVisible &&  isFacebookLoginCancelled == true){
            Log.e("userPone","isFacebookLoginCancelled")
            isFacebookLoginCancelled = false
            newUserEmailId = ""
            newFirstName = ""
        }
        showMobileNumberOption()
    }

    // This event is triggered soon after onCreateView().
    // Any view setup should occur here.  E.g., view lookups and attaching view listeners.
    @SuppressLint("DiscouragedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stores the starting night mode so onConfigurationChanged can spot a switch between light
        // and dark.
        defaultNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // An empty UserResponse is the factory's constructor argument for the view model.
        val usermodel = UserResponse()
        // On selection, the code is uppercased into countryCode, the dial code and flag are
        // updated, and the OTP button is enabled if the field has any text. The seven-digit length
        // rule is not checked again here.
        activityLogin.selectCountry.setOnClickListener {
            val picker = CountryPicker.Builder(activity)
                .setCountrySelectionListener {
                    Logger().logInfo("name::" + it.code)
                    Logger().logInfo("flag::" + it.flagName)
                    countryCode = it.code.uppercase()
                    dialCode = it.dialCode
                    // getIdentifier returns 0 for an unknown flag name; the null check only covers
                    // a missing context.
                    val resourceId = context?.resources?.getIdentifier(it.flagName, "drawable", context?.packageName)
                    if(resourceId != null){
                        activityLogin.ivFlagIcon.setImageResource(resourceId)
                    }
                    activityLogin.tvCountryCode.text = it.dialCode
                    if (activityLogin.userPhone.text!!.isNotEmpty()) {
                        activityLogin.tvErrorMobile?.visibility = View.INVISIBLE
                        activityLogin.mtilLoginPhone.error = null
                        disableButton(1)
                    }
                }// dial code of the country (Ex.+91)
                .showingDialCode(true)
                // flag of the country is shown in the dialog.
                .showingFlag(true)
                // country list dialog will have searchbar inside of it.
                .enablingSearch(true)
                // set the style for dialog.
                .setStyle(R.style.CountryPickerDarkStyle)
                // to build the picker.
                .build()
            // to show the picker dialog.
            picker.show(activity as AppCompatActivity)
        }
        // Scoped to this fragment, so the view model outlives the detach and attach done in
        // onConfigurationChanged. initObserver must run after this assignment.
        loginViewModelFactory = LoginViewModelFactory(usermodel)
        loginViewModel = ViewModelProvider(this, loginViewModelFactory).get(LoginViewModel::class.java)
        loadingProgressbar = ProgressDialogDarkBackground(requireContext())
        initObserver()
        activityLogin.iconClose.setOnClickListener {
            dismiss()
            DetailPageBaseView.callBack()
        }
        // login_type is saved before the request so that handleSuccessResponse can read it when
        // tracking the login or registration.
        activityLogin.getOtp.setOnClickListener {
            AppController.storeStringPreference("login_type", "normal")
            onClickGetOtpCheck()
        }
        activityLogin.userPhone.setOnClickListener {
            onPhoneClicked()
        }

        // Gaining focus swaps the social buttons for the phone form and expands the sheet, unless
        // it was already opened full screen.
        activityLogin.userPhone.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Log.e("userPonehasFocus", "setOnClickListener")

                activityLogin.choosePhone.visibility = View.VISIBLE
                activityLogin.gpShocialLoginOption.visibility = View.GONE
                activityLogin.loginFbBtn.visibility = View.GONE
                activityLogin.ivBackLogin.visibility = View.VISIBLE
                if (isOpenWithFullScreen != "fullscreen") {
                    bottomLoginSheet?.let { setupFullHeight(it, 1) }
                }
            }
        }

        activityLogin.ivBackLogin.setOnClickListener {
            onBackLoginButtonClicked()
        }

        // The network check runs first, so offline taps only show a snackbar. login_type is
        // written after the Facebook activity has been started.
        activityLogin.loginFbBtn.setOnClickListener {
            val netAvailiable: Boolean = Utils.checkNetConnection(requireContext())
            if (netAvailiable) {
                onFacebookClick()
                AppController.storeStringPreference("login_type", "facebook")
            } else {
                val msg = resources.getString(R.string.msg_no_internet)
                snackbar(msg, R.drawable.ic_order_failed)
            }

        }
        activityLogin.loginGoogleBtn.setOnClickListener {
            val netAvailiable: Boolean = Utils.checkNetConnection(requireContext())
            if (netAvailiable) {
                onGoogleSignInClick()
                AppController.storeStringPreference("login_type", "google")
            } else {
                val msg = resources.getString(R.string.msg_no_internet)
                snackbar(msg, R.drawable.ic_order_failed)
            }
        }
        activityLogin.tvPrivacyPolicy.setOnClickListener {
            val mainIntent = Intent(activity, PrivacyAndPolicy::class.java)
            activity?.startActivity(mainIntent)
        }

        activityLogin.tvTermsOfUse.setOnClickListener {
            val mainIntent = Intent(activity, TermsOfService::class.java)
            activity?.startActivity(mainIntent)
        }

        // Attached last, after the other listeners, so that typing updates the OTP button's
        // enabled state.
        mobileNumberTextChangeValidation()
    }

    /**
     * An orientation change between landscape and portrait only records the new orientation, and
     * the night-mode branch is not checked in that case. Example: rotating and switching theme in
     * one change updates only the orientation. A pure light/dark switch clears the view model data
     * and rebuilds the view.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newOrientation: Int = newConfig.orientation
        // Check for dark mode status
        val nightModeFlags = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (defaultOrientationConfiguration != newOrientation &&
            (newOrientation == Configuration.ORIENTATION_LANDSCAPE || newOrientation == Configuration.ORIENTATION_PORTRAIT)) {
            // Set the new orientation
            defaultOrientationConfiguration = newOrientation
        } else if ((nightModeFlags == Configuration.UI_MODE_NIGHT_YES || nightModeFlags == Configuration.UI_MODE_NIGHT_NO) && nightModeFlags != defaultNightMode) {
            defaultNightMode = nightModeFlags
            /*This will be called when device is changed between Light & Dark mode.*/
            loginViewModel.clearViewModelData()
            // Detach the fragment
            parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
            // Attach the fragment
            parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        }
    }


    /**
     * The trim predicate strips spaces and control characters from both ends.
     * validateMobileNumberEditText returns true when there is an error, and in that case the OTP
     * button is disabled.
     */
    private fun onClickGetOtpCheck() {
        val phoneNumber = "${activityLogin.userPhone.text}".trim { it <= ' ' }
        val mtilLoginPhone = activityLogin.mtilLoginPhone
        val userPhone = activityLogin.userPhone
        val iserror = validateMobileNumberEditText(requireContext(),phoneNumber,mtilLoginPhone, userPhone, activityLogin.tvErrorMobile!!,countryCode)
        if (!iserror) {
            onLoginWithOTPClick()
        }else{
            disableButton(0)
        }
    }


    /**
     * Also called from onContinue to retry after the device limit. The number is parsed against
     * countryCode and reduced to its national number. Example: "+91 98765 43210" with "IN" gives
     * "9876543210". If parsing fails, the trimmed text is sent as typed.
     */
    fun onLoginWithOTPClick() {
        val netAvailiable: Boolean = Utils.checkNetConnection(requireContext())
        if (netAvailiable) {
            Log.e(TAG, "Target HITTTTT")
            val map = HashMap<String, String>()
            var phoneNumber = "${activityLogin.userPhone.text}".trim { it <= ' ' }
            try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                val phone = phoneUtil.parse(phoneNumber, countryCode)
                phoneNumber = phone.nationalNumber.toString()
            } catch (e: Exception) {
                Logger().logError(e)
            }
                // The result comes back through getPhoneResponse to phoneLoginResponse;
                // is_phone_verified is sent as "0".
                map["deviceDetail"] = Build.BRAND + " " + Build.DEVICE
                map["device_type"] = "android"
                map["browsername"] = ""
                map["phone"] = phoneNumber
                map["is_phone_verified"] = "0"
                loginViewModel.hitPhoneLoginResponse(map)
        } else {
            val msg = resources.getString(R.string.msg_no_internet)
            snackbar(msg, R.drawable.ic_order_failed)
        }
    }

    /**
     * Undoes the phone form: hides the keyboard, clears the number and errors, resets
     * social-registration state and restores the header. The sheet returns to full height only if
     * it was opened full screen.
     */
    private fun onBackLoginButtonClicked() {
        hideKeyboard()
        // Turning focus off stops the field from grabbing focus and expanding the sheet again.
        // setupFullHeight turns focus back on.
        activityLogin.userPhone.isFocusable = false
        activityLogin.userPhone.setText(null)
        activityLogin.mtilLoginPhone.error = null
        activityLogin.tvErrorMobile?.visibility = View.INVISIBLE
        if (isNewShocialLoginUser) {
            Log.e("userPone", "isNewShocialLoginUser")
            isNewShocialLoginUser = false
            newUserEmailId = ""
            newFirstName = ""
        }
        if (isFacebookLoginCancelled ) {
            Log.e("userPone", "isFacebookLoginCancelled")
            isFacebookLoginCancelled = false
            newUserEmailId = ""
            newFirstName = ""
        }
        if (isOpenWithFullScreen == "fullscreen") {
            activityLogin.loginHeaderText.text = getString(R.string.new_signin_header)
            activityLogin.dummyText.text = getString(R.string.new_signin_sub_header)
            bottomLoginSheet?.let { setupFullHeight(it, 1) }
        } else {
            activityLogin.loginHeaderText.text = getString(R.string.new_signin_header)
            activityLogin.dummyText.text = getString(R.string.new_signin_sub_header)
            bottomLoginSheet?.let { setupFullHeight(it, 0) }
        }


        activityLogin.choosePhone.visibility = View.GONE
        activityLogin.gpShocialLoginOption.visibility = View.VISIBLE
        activityLogin.loginFbBtn.visibility = View.VISIBLE
        activityLogin.ivBackLogin.visibility = View.INVISIBLE
    }


    private fun setErrorText(msg:String) {
        activityLogin.tvErrorMobile?.visibility = View.VISIBLE
        activityLogin.tvErrorMobile?.text = msg
    }

    /**
     * Both observers use viewLifecycleOwner, so this must run from onViewCreated or later.
     */
    private fun initObserver() {
        phoneLoginObserver(loginViewModel)
        socialLoginObserver(loginViewModel)
    }

    private fun showMobileNumberOption() {
        activityLogin.choosePhone.visibility = View.VISIBLE
        activityLogin.gpShocialLoginOption.visibility = View.GONE
        activityLogin.ivBackLogin.visibility = View.VISIBLE
        bottomLoginSheet?.let { setupFullHeight(it,1) }
    }

    /**
     * Null values are skipped; every other value goes to phoneLoginResponse.
     */
    fun phoneLoginObserver(loginViewModel: LoginViewModel) {
        loginViewModel.getPhoneResponse().observe(viewLifecycleOwner) { phoneResponse ->
            if (phoneResponse == null) {
                return@observe
            }
            phoneLoginResponse(phoneResponse)
        }


    }
    /**
     * The HTTP code is checked before status, so 200, 203 and 202 are handled whatever the status
     * is. 200 opens OTP for an existing account, 203 opens OTP with registration extras, and 202
     * shows the device-limit sheet. Other codes fall back to LOADING, ERROR or the message.
     */
    private fun phoneLoginResponse(phoneResponse: Resource<UserResponse>) {
        Log.e("loginObserver", "Login Observer")
        // errorResponse holds the HTTP response on success as well, which is why its code() drives
        // every branch.
        if (phoneResponse?.errorResponse?.code() == 200) {
            loadingProgressbar.dismiss()
            val loginUser = phoneResponse.data
            Log.e("loginUser","${loginUser?.userDetails}")
                Log.e("loginObserver", "Login Observer")
                if(isNewShocialLoginUser == true || isFacebookLoginCancelled == true){
                    setErrorText("Mobile number already exists")
                }else {
                    // PhoneNumber is the raw field text, not the parsed national number; the dial
                    // code and country code travel alongside it.
                    val mainIntent = Intent(activity, PhoneOTPBaseView::class.java)
                    mainIntent.putExtra("dial_code", dialCode)
                    mainIntent.putExtra("country_code", countryCode)
                    mainIntent.putExtra("PhoneNumber", "${activityLogin.userPhone.text}")
                    mainIntent.putExtra("inviteMailId", inviteMailId)
                    startActivity(mainIntent)
                }

        }else if (phoneResponse?.errorResponse?.code() == 203){
            loadingProgressbar.dismiss()
            Log.e("loginObserver", "Login Observer 203")
            // The registration extras let the OTP screen carry on a social sign-up
            // (shocialloginnewuser, redirecttoregister and the stored name and email) or a plain
            // new phone account.
            val mainIntent = Intent(activity, PhoneOTPBaseView::class.java)
            mainIntent.putExtra("dial_code",dialCode)
            mainIntent.putExtra("country_code",countryCode)
            mainIntent.putExtra("PhoneNumber","${activityLogin.userPhone.text}")
            mainIntent.putExtra("shocialloginnewuser",isNewShocialLoginUser)
            mainIntent.putExtra("redirecttoregister",isFacebookLoginCancelled)
            mainIntent.putExtra("isNewLogin",true)
            mainIntent.putExtra("newUserEmailId",newUserEmailId)
            mainIntent.putExtra("newUserFirstName",newFirstName)
            mainIntent.putExtra("inviteMailId",inviteMailId)
            startActivity(mainIntent)
        }else if(phoneResponse?.errorResponse?.code() == 202){
            Log.e("loginObserver", "Login Observer 202")
            showLogoutUserBottomSheet(phoneResponse)
        }
        else if (phoneResponse.status == Resource.ErrorStatus.LOADING) {
            loadingProgressbar.showProgress()
        }else if (phoneResponse.status == Resource.ErrorStatus.ERROR) {
            loadingProgressbar.dismiss()
            phoneResponse.errorResponse?.let {
                Utils.onSuccessErrorCustomSnakbar(
                    activityLogin.root, requireActivity(), it
                )
            }
        } else {
            loadingProgressbar.dismiss()
            Log.e(TAG, "PhoneLoginFailed")
            phoneResponse.message?.let { snackbar(it, R.drawable.ic_order_failed) }
        }
    }


    override fun onContinue() {
        // Reruns the login that hit the device limit: the social one once its request map is
        // built, otherwise the phone one.
        if (::successResultMap.isInitialized) getCurrentUserData() else onLoginWithOTPClick()
    }

    override fun changeNumber() {
        TODO("Not yet implemented")
    }

    /**
     * Builds a new sheet only when none exists or the current one is hidden, so repeated 202
     * responses do not stack sheets. If devices or deviceLimit is null, the !! throws
     * NullPointerException. Passing this as the listener routes Continue back to onContinue.
     */
    private fun showLogoutUserBottomSheet(phoneResponse: Resource<UserResponse>) {
        if (!::logOutBottomSheet.isInitialized || (::logOutBottomSheet.isInitialized && !::logOutBottomSheet.get().isVisible)) {
            val devices: List<User.DeviceDetail>? =
                phoneResponse.data?.userDetails?.devices
            val deviceLimit: String? =phoneResponse.data?.userDetails?.deviceLimit
            logOutBottomSheet = devices?.let {
                deviceLimit?.let { deviceLimit ->
                    LogoutUsersFragment.newInstance(
                        it,
                        deviceLimit,this)
                }
            }!!
            val fragmentManager: FragmentManager? = activity?.supportFragmentManager
            if (fragmentManager != null) {
                logOutBottomSheet.show(fragmentManager, "add_to_album")
            }
        }
    }

    /**
     * Hides the keyboard using the phone field's window token.
     */
    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activityLogin.userPhone.windowToken, 0)
    }


    /*Facebook sign in*/
    private fun onFacebookClick() {
        // Clears both social flags and starts FacebookLogIn. The result arrives in
        // onActivityResult under FACEBOOK_SET_REQUEST with the progress dialog still showing.
        loadingProgressbar.showProgress()
        isFacebookLoginCancelled = false
        isNewShocialLoginUser = false
        val mainIntent = Intent(activity, FacebookLogIn::class.java)
        startActivityForResult(mainIntent, Constants.FACEBOOK_SET_REQUEST)
    }

    /*GMail signIn*/
    private fun onGoogleSignInClick() {
        // launch returns at once, so the progress dialog is dismissed straight away; the blur
        // background covers the wait until the launcher callback hides it.
        loadingProgressbar.showProgress()
        isFacebookLoginCancelled = false
        isNewShocialLoginUser = false
        openGoogleSignIn()
        loadingProgressbar.dismiss()
    }

    /**
     * Asks for email, an ID token and a server auth code. The client is kept in
     * mGoogleSignInClient so signOut can use it after the account has been stored.
     */
    private fun openGoogleSignIn() {
        val gso = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestServerAuthCode("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()
        // With no attached activity, nothing is launched and the blur stays hidden.
        activity?.let {
            mGoogleSignInClient = GoogleSignIn.getClient(it, gso)
            val signInIntent: Intent = mGoogleSignInClient.signInIntent
            registerActivityResult?.launch(signInIntent)
            activityLogin.blurBackground?.visibility = View.VISIBLE
        }
    }

    /**
     * Handles the Facebook result only. RESULT_FIRST_USER continues with the stored social row.
     * RESULT_OK is treated as an unfinished sign-in: it sets isFacebookLoginCancelled and switches
     * to phone entry with the create-account header. Any other combination shows the failure
     * snackbar.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("requestCode", requestCode.toString())
        Log.e("requestCode", resultCode.toString())
        Log.e("data", data.toString())
        activityLogin.blurBackground?.visibility = View.GONE
        if (requestCode == Constants.FACEBOOK_SET_REQUEST && resultCode == Activity.RESULT_FIRST_USER) {
            successResult()
        } else if (requestCode == Constants.FACEBOOK_SET_REQUEST && resultCode == Activity.RESULT_OK){
            if (loadingProgressbar.isShowing){
                loadingProgressbar.dismiss()
            }
            isFacebookLoginCancelled = true
            showMobileNumberOption()
        }else {
            if (loadingProgressbar.isShowing){
                loadingProgressbar.dismiss()}
            snackbar("Failed to login. Try again", R.drawable.ic_order_failed)
            Log.e("OnResultCode", "FacebookResultcancelled")
        }
    }

    /**
     * Each getCurrentSocialUserDetails call reads the stored row again. If no row exists, every
     * social field is null, which is why the map's values are nullable. The device token defaults
     * to "0" when no device ID has been saved.
     */
    private fun successResult() {
        loadingProgressbar.showProgress()
        successResultMap = HashMap()
        successResultMap.put(Constants.LOGIN_TYPE, AppDatabase.getInstance().socialLoginDao().getCurrentSocialUserDetails()?.getloginType())
        successResultMap.put(Constants.EMAIL_ID, AppDatabase.getInstance().socialLoginDao().getCurrentSocialUserDetails()?.getemail())
        successResultMap.put(Constants.FIRST_NAME, AppDatabase.getInstance().socialLoginDao().getCurrentSocialUserDetails()?.getfirstName())
        successResultMap.put(Constants.USER_NAME, AppDatabase.getInstance().socialLoginDao().getCurrentSocialUserDetails()?.getuserName())
        successResultMap.put(Constants.SOCIAL_LOGIN_ACCESS_TOKEN, AppDatabase.getInstance().socialLoginDao().getCurrentSocialUserDetails()?.getsocialLoginAccessToken())
        successResultMap.put(Constants.PROFILE_PICTURE, AppDatabase.getInstance().socialLoginDao().getCurrentSocialUserDetails()?.getprofilePicture())
        successResultMap.put(Constants.SOCIAL_LOGIN_USER_ID, AppDatabase.getInstance().socialLoginDao().getCurrentSocialUserDetails()?.getid())
        successResultMap["deviceDetail"] =  Build.BRAND + " " + Build.MODEL
        successResultMap["browsername"] =  ""
        successResultMap["push_notification_status"] = "1"
        successResultMap["notification_status"] = "1"
        successResultMap[Constants.DEVICE_TOKEN] = AppController.getStringPreference(Constants.MOBILE_DEVICE_ID, "0")
        successResultMap[Constants.DEVICE_TYPE] = Constants.DEVICE_NAME
        successResultMap[Constants.TYPE] = "email"
        successResultMap["device_type"] =  "android"

        getCurrentUserData()
    }
    /**
     * getResult throws ApiException when Google sign-in failed, and a null id or ID token makes !!
     * throw. The stored social row is deleted and replaced before successResult reads it, and the
     * Google client is signed out at the end.
     */
    private fun handleSignInResult(
        completedTask: Task<GoogleSignInAccount>,
        accessToken: String
    )   {
        val account = completedTask.getResult(ApiException::class.java)
        val loginType = Constants.USING_GOOGLE_PLUS
        val userName = account?.displayName
        val emailId = account?.email
        val id = account?.id!!
        val token = account?.idToken!!
        val profileUrl = "${account?.photoUrl}"
        Log.e("tokenlengt",  token.length.toString())
        val userDetails = SocialLogin(id, loginType, "", "", emailId, userName, userName, profileUrl, accessToken)
        DatabaseHelper().deleteUserSocialDetailsFromDb()
        DatabaseHelper().storeSocialLoginUserDetails(userDetails)
        successResult()
        signOut()
    }

    /**
     * signOut is skipped, with a log message, if openGoogleSignIn never created the client.
     */
    private fun signOut() {
        if (::mGoogleSignInClient.isInitialized) {
            mGoogleSignInClient.signOut()!!
        } else {
            // Handle the case where mGoogleSignInClient is not initialized
            Log.e("Login", "GoogleSignInClient is not initialized yet.")
        }
    }

    /**
     * Each access token the view model emits is stored and runs handleSignInResult with the same
     * completed Task.
     */
    private fun initGoogleObserver(task : Task<GoogleSignInAccount>){
        loginViewModel.getAccessToken().observe(this){
            serverAuthToken = it
             handleSignInResult(task, serverAuthToken!!)
         }

    }

    private fun getCurrentUserData() {
        val email = AppDatabase.getInstance().socialLoginDao().getCurrentSocialUserDetails()?.getemail()
        if(email != "") {
            if (loadingProgressbar.isShowing){
                loadingProgressbar.dismiss()
            }
            // The unchecked cast lets null map values reach hitSocialLoginApi unchanged.
            loginViewModel.hitSocialLoginApi(successResultMap as HashMap<String, String>)

        } else {
            if (loadingProgressbar.isShowing){
                loadingProgressbar.dismiss()
            }
            val msg = getString(R.string.login_again)
            snackbar(msg, R.drawable.ic_order_failed)
        }
    }


    /**
     * A null value only dismisses the progress dialog; everything else goes to onLoginApiResponse.
     */
    fun socialLoginObserver(loginViewModel: LoginViewModel) {
        try {
            loginViewModel.getSocialLoginResponse().observe(viewLifecycleOwner) { socialLoginResponse ->
                if (socialLoginResponse != null) {
                  onLoginApiResponse(socialLoginResponse)
                } else {
                    loadingProgressbar.dismiss()
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }


    /*Handle social login API response*/
    private fun onLoginApiResponse(socialLoginResponse: Resource<UserResponse>) {
        Log.e(TAG, "onLoginApiResponse" + socialLoginResponse.errorResponse?.body())
        if (socialLoginResponse.errorResponse?.code() == 200) {
            loadingProgressbar.dismiss()
            handleSuccessResponse(socialLoginResponse)
        }else if (socialLoginResponse.errorResponse?.code() == 202){
            showLogoutUserBottomSheet(socialLoginResponse)
            loadingProgressbar.dismiss()
        } else if (socialLoginResponse.status == Resource.ErrorStatus.LOADING) {
            loadingProgressbar.showProgress()
        } else if (socialLoginResponse.status == Resource.ErrorStatus.ERROR) {
            Log.e(TAG, "googleeeErrrorrr")
            loadingProgressbar.dismiss()
            Utils.onSuccessErrorCustomSnakbar(
                activityLogin.root, requireActivity(),
                socialLoginResponse.errorResponse!!
            )
        } else {
            loadingProgressbar.dismiss()
             snackbar(socialLoginResponse.message ?: "Failed", R.drawable.ic_order_failed)
            Log.e(TAG, "googleFailed")
        }
    }

    /*Handle API response*/
    private fun handleSuccessResponse(socialLoginResponse: Resource<UserResponse>) {
        if (socialLoginResponse.errorResponse!!.body()!!.error == false) {
            if (::logOutBottomSheet.isInitialized) {
                logOutBottomSheet.dismiss()
            }
            val userProfileDetails = socialLoginResponse.data?.userDetails
            Log.e("loginUser","${userProfileDetails}")
            // Each flag is true only for a non-empty list. Example: null gives false, an empty
            // list gives false, and one entry gives true.
            userProfileDetails?.isRolesUser = userProfileDetails?.rolesUser != null && !userProfileDetails.rolesUser!!.isEmpty()
            userProfileDetails?.isStudioUser= userProfileDetails?.studioUser != null && !userProfileDetails.studioUser!!.isEmpty()
            DatabaseHelper().deleteUserDetailsFromDb()
            DatabaseHelper().storeLoginUserDetails(userProfileDetails!!)
            // Example: profileCout 2 opens MultiProfileLoginBaseView; 1 or 0 marks the user logged
            // in and reloads the dashboard.
            if (userProfileDetails?.profileCout!! > 1) {
                val mainIntent = Intent(activity, MultiProfileLoginBaseView::class.java)
                mainIntent.putExtra("inviteMailId",inviteMailId)
                startActivity(mainIntent)
                dismiss()
                Log.e("loginUser","inviteMailId")
            } else{
                DatabaseHelper().updateLogInStatus(true)
                if (DatabaseHelper().getLoggedInStatus()) {
                    Utils().hitImpressionApiRequest()
                }
                Utils().sendExtendedOneSignalTag()
                (activity as DashboardBaseView).reload_socail_user()
                dismiss()
                Log.e("loginUser","updateLogInStatus")
            }

            // Runs after dismiss and uses only the saved details and preferences. login_type
            // defaults to "normal" when no button stored a type.
            val loginType = AppController.getStringPreference("login_type", "normal")
            if (userProfileDetails.isNewUsers) {
                EventTracker.trackUserRegister(loginType!!, userProfileDetails.userId)
            }else{
                EventTracker.trackUserLogin(loginType!!, userProfileDetails.userId, false)
            }

        }

    }


    /**
     * Captures the decor view and activity before dismiss. When an invite email is set and differs
     * from the logged-in email, it shows a snackbar 1000 ms later on the activity's window, which
     * is still there after the sheet closes. The text "null" from a missing argument also counts
     * as set.
     */
    private fun setIntent() {
        val currentUserDetails = DatabaseHelper().getCurrentUserDetails()
        val view = activity?.window?.decorView?.rootView
        val actiityResume = activity
        try {
            if (inviteMailId != "" && currentUserDetails?.email != inviteMailId) {
                Handler().postDelayed({
                    if (view != null && actiityResume != null) {
                        val snackbar = SimpleCustomSnackbar.make(
                            view,
                            "You have logged in as different user.  Please login using $inviteMailId to continue.",
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_failed,
                            null,
                            ContextCompat.getColor(actiityResume, R.color.black_1)
                        )
                        if (snackbar != null) {
                            snackbar.show()
                        }
                    }
                }, 1000)
            }
        }catch (e :Exception){

        }
        dismiss()
        DetailPageBaseView.callBack()
        Utils().sendLoginSuccessNotification(activity, true)
    }



    /**
     * 1 enables the OTP button with the gradient style; any other value disables it and greys its
     * text.
     */
    private fun disableButton(flag : Int) {
        if (flag == 1) {
            activityLogin.getOtp.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_gradient_background)
            activityLogin.getOtp.isEnabled = true
            activityLogin.getOtp.setTextColor(resources.getColor(R.color.day_night_white_both))
        } else {
            activityLogin.getOtp.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_normal_background)
            activityLogin.getOtp.isEnabled = false
            activityLogin.getOtp.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }

    /**
     * BaseActivity.isDialogClose is a shared flag; when it is set on return to this screen, the
     * sheet closes and the flag is reset.
     */
    override fun onResume() {
        super.onResume()
        Log.e("Login_issue", BaseActivity.isDialogClose.toString())
        if (BaseActivity.isDialogClose) {
            dismiss()
            DetailPageBaseView.callBack()
            BaseActivity.isDialogClose = false
        }
    }

    /**
     * Dismissal and cancellation both run the detail-page callback and unregister the receiver
     * added in onCreate.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        DetailPageBaseView.callBack()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(
            mLoginDismiss
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        DetailPageBaseView.callBack()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(
            mLoginDismiss
        )
    }

    /**
     * Only afterTextChanged does any work; it rechecks the number after each edit.
     */
    private fun mobileNumberTextChangeValidation() {
        activityLogin.userPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                validatePhoneText()
            }
        })
    }
    /**
     * Empty text changes nothing, so the button keeps its last state. Otherwise errors are cleared
     * and the raw character count decides. Example: "98765" has 5 characters and disables the
     * button, while "9876543" has 7 and enables it.
     */
    private fun validatePhoneText() {
        if(activityLogin.userPhone.text.toString().isNotEmpty()) {
            activityLogin.mtilLoginPhone.error = null
            activityLogin.tvErrorMobile?.visibility = View.INVISIBLE
            if(activityLogin.userPhone.text!!.length >=7) {
                activityLogin.tvErrorMobile?.visibility = View.INVISIBLE
                activityLogin.mtilLoginPhone.error = null
                disableButton(1)
            }else {
                disableButton(0)
            }
        }
    }

    /**
     * SimpleCustomSnackbar.make may return null, and in that case nothing is shown.
     */
    private fun snackbar(message: String, resIcon: Int){
        var snackbar = SimpleCustomSnackbar.make(
            activityLogin.root,
            message,
            Snackbar.LENGTH_SHORT,
            null,
            resIcon,
            null,
            ContextCompat.getColor(requireContext(), R.color.black_1))
        if (snackbar != null) {
            snackbar.show()}
    }
}
