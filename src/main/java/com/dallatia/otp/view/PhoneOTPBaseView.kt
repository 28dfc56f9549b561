/*
 * Runs the phone one-time-password screen: it reads the number from the launching intent,
 * normalises it with libphonenumber, then sends and checks a code by one of two routes. When the
 * dial code is "+91" the code is sent and matched through LoginViewModel backend calls; any other
 * dial code goes through Firebase phone auth, whose callbacks drive updateUI. On success both
 * routes reach updateVerifyStatus, and observeVerifyOtpResponse handles the login reply: store the
 * user and close (200), offer device logout (202), or hand off to sign-up or profile update (203).
 * Fields such as phoneNumberWithoutCode, otpverified and the loading dialog carry state between
 * these asynchronous callbacks.
 */
package com.dallatia.otp.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthSettings
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.EventTracker
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.ActivityOtpBinding
import com.dallatia.extentions.validateEmpty
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.login.LoginViewModel
import com.dallatia.login.LoginViewModelFactory
import com.dallatia.logout.view.LogoutUsersFragment
import com.dallatia.model.User
import com.dallatia.model.UserResponse
import com.dallatia.profile.MultiProfileLoginBaseView
import com.dallatia.profile.ProfileViewModel
import com.dallatia.profile.ProfileViewModelFactory
import com.dallatia.signup.view.SignUpNewBaseView
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.vplayed.otpcustomview.otpedittext.OTPListener
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Listens to its own buttons (onClick), to the OTP input (addTextChange from OTPListener) and to
 * the device-logout bottom sheet (onContinue, changeNumber, onUserLoginSucceed), so control
 * re-enters this activity from all three.
 */
class PhoneOTPBaseView : BaseActivity(), View.OnClickListener, OTPListener, LogoutUsersFragment.ContinueLoginListener {

    private lateinit var loginViewModel: LoginViewModel
    private lateinit var loginViewModelFactory: LoginViewModelFactory
    private lateinit var auth: FirebaseAuth
    /**
     * Display and Firebase form "dialCode-nationalNumber", built in onCreate; the same string is
     * shown in txtUserOtpId, passed to Firebase and passed to the logout sheet.
     */
    private var phoneNumber: String? = null
    /**
     * National digits only, with no dial code; this is the "phone" value in every backend request,
     * and those requests use !! on it.
     */
    private var phoneNumberWithoutCode : String ? = null
    /**
     * Set once the activity has handled a configuration change; from then on setOtpCallBackMethod
     * skips starting a new Firebase verification and registering another observer.
     */
    private var isOTPConfigChanged = false
    private var dialCode:String=""
    private var countryCode:String=""

    /**
     * Firebase verification id saved in onCodeSent and read by checkOtp; until a code is sent it
     * still holds its initial value.
     */
    private var storedVerificationId: String? = ""
    private lateinit var loadingProgress: ProgressDialogDarkBackground
    private var isNewLogin = false
    private var fromDetailsPage: Boolean = false
    private var fromLoginPage: Boolean = false
    private var fromSignUpPage: Boolean = false
    private var newShocialLoginUser: Boolean = false
    private var redirectToRegister: Boolean = false
    private var newUserEmailId: String? = null
    private var newUserFirstName: String? = null
    private var inviteMailId:String? = ""
    private var profile: Boolean = false
    /**
     * 0 until a Firebase sign-in succeeds, then 1; passed to the local profile update in
     * errorResponse and to the sign-up screen as "otpverified". The "+91" route leaves it at 0.
     */
    private var otpverified :Int = 0
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var profileViewModelFactory: ProfileViewModelFactory
    /**
     * Kept so a later 200 login reply can dismiss the device-limit sheet opened by
     * showLogoutUserBottomSheet.
     */
    private var logOutBottomSheet : LogoutUsersFragment? = null

    /**
     * Assigned only in setCallback, so startPhoneNumberVerification and resendVerificationCode
     * must run after it; the "+91" route never assigns it and also never calls those methods.
     */
    private lateinit var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    private lateinit var phoneAuthScreenBinding: ActivityOtpBinding
    /**
     * Null until Firebase reports a sent code; resendVerificationCode then adds it to force a
     * fresh SMS, and without it the request is a plain new verification.
     */
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * At most one countdown runs: setOtpTimer cancels the previous one before creating the next,
     * and onDestroy cancels it so ticks stop touching the views.
     */
    private var countDownTimer: CountDownTimer? = null
    private var firebaseAuthSettings: FirebaseAuthSettings? = null

    /**
     * Sets up view models, binding and Firebase, reads the intent extras, wires the click
     * listeners, then starts sending the code by the route chosen from the dial code.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init view model
        loginViewModelFactory = LoginViewModelFactory(UserResponse())
        loginViewModel = ViewModelProvider(this, loginViewModelFactory).get(LoginViewModel::class.java)
        loadingProgress = ProgressDialogDarkBackground(this@PhoneOTPBaseView)
        profileViewModelFactory = ProfileViewModelFactory()
        profileViewModel = ViewModelProvider(this, profileViewModelFactory).get(ProfileViewModel::class.java)
        phoneAuthScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp)
        phoneAuthScreenBinding.lifecycleOwner = this
        auth = FirebaseAuth.getInstance()

        firebaseAuthSettings = auth.firebaseAuthSettings

        // A missing extra concatenates as the text "null", so this string is never null; the
        // phoneNumber?.let below therefore always runs.
        phoneNumber = intent.getStringExtra("dial_code") + "-" + intent.getStringExtra("PhoneNumber")
        dialCode = intent.getStringExtra("dial_code").toString()
        countryCode = intent.getStringExtra("country_code").toString()
        phoneNumberWithoutCode = intent.getStringExtra("PhoneNumber")
        newShocialLoginUser = intent.getBooleanExtra("shocialloginnewuser", false)
        redirectToRegister = intent.getBooleanExtra("redirecttoregister", false)
        profile = intent.getBooleanExtra("profile", false)
        newUserEmailId = intent.getStringExtra("newUserEmailId")
        newUserFirstName = intent.getStringExtra("newUserFirstName")
        inviteMailId = intent.getStringExtra("inviteMailId")
        Logger().logInfo("testing_number_1:"+phoneNumberWithoutCode+"::country_code::"+countryCode)
        // parse throws when the input cannot be read for the given region; the catch keeps the raw
        // extras unchanged. For region "GB", "020 7946 0000" becomes national number 2079460000,
        // so phoneNumber becomes "+44-2079460000".
        try {
            val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
            // Normalise the entered number to its national form for the selected region
            val parsedPhoneNumber: Phonenumber.PhoneNumber = phoneNumberUtil.parse(phoneNumberWithoutCode, countryCode)
            phoneNumberWithoutCode = parsedPhoneNumber?.nationalNumber?.toString()?:phoneNumberWithoutCode
            phoneNumber = dialCode+"-"+phoneNumberWithoutCode
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
        Logger().logInfo("testing_number_2:"+phoneNumberWithoutCode)

        isNewLogin = intent.getBooleanExtra("isNewLogin", false)
        fromDetailsPage = intent.getBooleanExtra("from_detail_page", false)
        fromLoginPage = intent.getBooleanExtra("from_login", false)
        fromSignUpPage = intent.getBooleanExtra("from_signup", false)
        phoneAuthScreenBinding.buttonVerifyOtp.setOnClickListener(this)
        phoneAuthScreenBinding.phoneResendOtp.setOnClickListener(this)
        phoneAuthScreenBinding.loginWithPassword.setOnClickListener(this)
        phoneAuthScreenBinding.tvChangeNumber.setOnClickListener(this)
        phoneAuthScreenBinding.tvResendCode.visibility = View.GONE
        phoneAuthScreenBinding.ivBackPress.setOnClickListener {
            onBackPressed()
        }
        // Focus goes to the OTP field straight away so the user can type the code while it is
        // being sent.
        phoneAuthScreenBinding.newEditOtp?.requestFocusOTP()
        phoneAuthScreenBinding.txtUserOtpId.text = phoneNumber
        // A new login swaps the title and hides the password-login option; the code-sent snackbar
        // text also depends on isNewLogin.
        if (isNewLogin) {
            phoneAuthScreenBinding.titleText.text = getString(R.string.otp_new)
            phoneAuthScreenBinding.loginWithPassword.visibility = View.INVISIBLE
        }
        phoneAuthScreenBinding.newEditOtp?.textOnChangeListener(this)
        phoneNumber?.let { phone ->
            if (!loadingProgress.isShowing) loadingProgress.showProgress()
            try {
                // Backend route: both observers are registered before the send request so that the
                // first LiveData emission, including LOADING, is handled.
                if(dialCode=="+91"){
                    observeVerifyMOtpResponse()
                    observeVerifyOtpResponse()
                    val jsonObj= java.util.HashMap<String, String>()
                    jsonObj["phone"] = phoneNumberWithoutCode!!
                    loginViewModel.hitMOTPResponse(jsonObj)
                }else{
                    // setCallback itself calls setOtpCallBackMethod, which starts a verification
                    // while isOTPConfigChanged is false, and the next line starts another one for
                    // the same number.
                    setCallback()
                    startPhoneNumberVerification(phone)
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    /**
     * Builds the Firebase callbacks that turn verification events into updateUI states, then hands
     * over to setOtpCallBackMethod.
     */
    private fun setCallback() {
        callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                // This callback will be invoked in two situations:
                // 1 - Instant verification. In some cases the phone number can be instantly
                //     verified without needing to send or enter a verification code.
                // 2 - Auto-retrieval. On some devices Google Play services can automatically
                //     detect the incoming verification SMS and perform verification without
                //     user action.
                Log.d(TAG, "onVerificationCompleted:$credential")
                // Instant or auto-retrieved verification skips the typed code entirely and signs
                // in with the supplied credential; exceptions here are swallowed, so a failure
                // leaves the screen as it is.
                try {
                    if (loadingProgress.isShowing) loadingProgress.dismiss()
                    signInWithPhoneAuthCredential(credential)
                } catch (e: Exception) {
                }

            }

            override fun onVerificationFailed(e: FirebaseException) {
                // This callback is invoked in an invalid request for verification is made,
                // for instance if the the phone number format is not valid.
                try {
                    verifyFailed(e)
                } catch (e: Exception) {
                    Logger().logError(e)
                }
            }

            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                // The SMS verification code has been sent to the provided phone number, we
                // now need to ask the user to enter the code and then construct a credential
                // by combining the code with a verification ID.
                try {
                    // The verification id and token are stored before updateUI so that a quick
                    // verify or resend click already finds them set.
                    if (loadingProgress.isShowing) loadingProgress.dismiss()
                    // Save verification ID and resending token so we can use them later
                    storedVerificationId = verificationId
                    resendToken = token
                    updateUI(STATE_CODE_SENT)
                } catch (e: Exception) {
                }

            }

            // When auto-retrieval gives up, only the loader is dismissed; the user can still type
            // the code, which checkOtp matches against storedVerificationId.
            override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
                if (loadingProgress.isShowing) loadingProgress.dismiss()
                super.onCodeAutoRetrievalTimeOut(verificationId)
            }
        }
        setOtpCallBackMethod()

    }

    /**
     * Registers the login-reply observer and starts a verification, but only before any
     * configuration change, so a rotation handled here does not send a second SMS or add a second
     * observer.
     */
    private fun setOtpCallBackMethod() {
        if(!isOTPConfigChanged){
            phoneNumber?.let { phone ->
                if (!loadingProgress.isShowing) loadingProgress.showProgress()
                try {
                    startPhoneNumberVerification(phone)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("OTPEXCEPTION", Unit.toString())
                }
            }
            observeVerifyOtpResponse()
        }
    }

    /**
     * Handles the change in place, so no state is lost: the day/night colours are re-applied to
     * each view and the verify button state is recomputed from whatever OTP is already typed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isOTPConfigChanged=true
        phoneAuthScreenBinding.ivBackPress.setImageDrawable(
            ContextCompat.getDrawable(this,R.drawable.ic_arrow_back_24px_black_white))
        phoneAuthScreenBinding.parent.setBackgroundColor(ContextCompat.getColor(this,R.color.background_day_night_primary))
        phoneAuthScreenBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.background_day_night_primary))
        phoneAuthScreenBinding.nsScrollView.setBackgroundColor(ContextCompat.getColor(this,R.color.background_day_night_primary))
        changeTextColor(phoneAuthScreenBinding.timeoutPhoneOtp,R.color.text_day_night_primary)
        changeTextColor(phoneAuthScreenBinding.titleText,R.color.text_day_night_primary)
        changeTextColor(phoneAuthScreenBinding.phoneOtpText,R.color.text_day_night_secondary)
        changeTextColor(phoneAuthScreenBinding.txtUserOtpId,R.color.text_day_night_primary)
        changeTextColor(phoneAuthScreenBinding.tvResendCode,R.color.text_day_night_secondary)
        phoneAuthScreenBinding.newEditOtp?.setTextColor(ContextCompat.getColor(this,R.color.text_day_night_primary))
        // Same emptiness check the verify click uses: an empty code disables the button, any typed
        // code enables it.
        if (phoneAuthScreenBinding.newEditOtp?.otp.toString().validateEmpty()) {
            disableOTPButton(0)
        } else {
            disableOTPButton(1)
        }
    }

    private fun changeTextColor(txtView: TextView, color: Int) {
        txtView.setTextColor(ContextCompat.getColor(this, color))
    }

    /**
     * Maps Firebase failures to UI: bad number or request shows the resend button and the error
     * text; quota exceeded shows only the text; any other failure just reveals the resend button.
     * The loader is dismissed in every case.
     */
    private fun verifyFailed(e: FirebaseException) {
        if (e is FirebaseAuthInvalidCredentialsException) {
            // Invalid request
            updateUI(STATE_VERIFY_FAILED)
            showFirebaseException(e.message.toString())
        } else if (e is FirebaseTooManyRequestsException) {
            // The SMS quota for the project has been exceeded
            showFirebaseException(e.message.toString())
        } else {
            phoneAuthScreenBinding.phoneResendOtp.visibility = View.VISIBLE
        }
        if (loadingProgress.isShowing) loadingProgress.dismiss()
    }

    /**
     * Shows the given message in a short failure snackbar anchored to the screen root.
     */
    private fun showFirebaseException(msg: String) {
        // OTP Failed
        val bar = SimpleCustomSnackbar.make(
            phoneAuthScreenBinding.root, msg,
            Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed,
            null, ContextCompat.getColor(this, R.color.black_1)
        )
        bar?.show()
    }

    /**
     * Starts Firebase phone verification with a 60-second timeout, the same length as setOtpTimer;
     * results arrive asynchronously through callbacks, and synchronous errors are only logged
     * after the loader is closed.
     */
    private fun startPhoneNumberVerification(phoneNumber: String) {
        try {
            val options = PhoneAuthOptions.newBuilder(auth).setPhoneNumber(phoneNumber)  // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(this) // Activity (for callback binding)
                .setCallbacks(callbacks) // OnVerificationStateChangedCallbacks
                .build()
            PhoneAuthProvider.verifyPhoneNumber(options)
        } catch (ex: Exception) {
            if (loadingProgress.isShowing) loadingProgress.dismiss()
            Logger().logError(ex)
        }
    }

    /**
     * Builds a credential from the stored verification id and the typed code; a null id fails at
     * the !! and any exception is rethrown to checkOtp, which shows otp_invalid and re-enables the
     * button.
     */
    private fun verifyPhoneNumberWithCode(verificationId: String?, code: String) {
        try {
            val credential = PhoneAuthProvider.getCredential(verificationId!!, code)
            signInWithPhoneAuthCredential(credential)
        } catch (ex: Exception) {
            throw ex
        }
    }

    /**
     * Same request as startPhoneNumberVerification, plus the resend token when one exists, so
     * Firebase sends a new SMS instead of reusing the pending one.
     */
    private fun resendVerificationCode(
        phoneNumber: String,
        token: PhoneAuthProvider.ForceResendingToken?
    ) {
        try {
            val options = PhoneAuthOptions.newBuilder(auth).setPhoneNumber(phoneNumber)  // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(this) // Activity (for callback binding)
                .setCallbacks(callbacks) // OnVerificationStateChangedCallbacks
            if (token != null) {
                options.setForceResendingToken(token) // callback's ForceResendingToken
            }
            PhoneAuthProvider.verifyPhoneNumber(options.build())
        } catch (ex: Exception) {
            if (loadingProgress.isShowing) loadingProgress.dismiss()
            Logger().logError(ex)
        }
    }

    /**
     * On success marks otpverified as 1 and moves to the backend login through updateUI; on
     * failure closes the loader and shows a message only when the code itself was rejected, other
     * errors are only logged.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {

        auth.signInWithCredential(credential)

            .addOnCompleteListener(this) { task ->

                if (task.isSuccessful) {

                    otpverified = 1
                    // Sign in success, update UI with the signed-in user's information
                    Log.d(TAG, "signInWithCredential:success")

                    updateUI(STATE_SIGNIN_SUCCESS)

                } else {
                    if (loadingProgress.isShowing) loadingProgress.dismiss()
                    // Sign in failed, display a message and update the UI
                    Log.w(TAG, "signInWithCredential:failure", task.exception)

                    if (task.exception is FirebaseAuthInvalidCredentialsException) {

                        // The verification code entered was invalid
                        showFirebaseException("Please enter a valid otp")

                    }

                }

            }.addOnFailureListener(this) { exception ->
                if (loadingProgress.isShowing) loadingProgress.dismiss()
            }

    }

    /**
     * Ends the Firebase session; it is called whenever the screen is left or the backend login
     * takes over, and errors are logged, not thrown.
     */
    private fun signOut() {
        try {
            auth.signOut()
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    /**
     * Central state switch for the Firebase route. The success states both go to verifyOtpStatus;
     * the only caller with STATE_SIGNIN_SUCCESS passes no credential, so cred is null there.
     */
    private fun updateUI(uiState: Int, cred: PhoneAuthCredential? = null) {
        when (uiState) {
            STATE_INITIALIZED -> {}
            STATE_CODE_SENT -> {
                // Code sent: shows the resend hint, restarts the 60-second countdown and picks the
                // snackbar text by whether this is a new login.
                phoneAuthScreenBinding.tvResendCode.visibility = View.VISIBLE
                setOtpTimer()
                if(isNewLogin){
                    val bar = SimpleCustomSnackbar.make(phoneAuthScreenBinding.root, getString(R.string.sen_otp_given_number),
                        Snackbar.LENGTH_SHORT, null,
                        R.drawable.ic_order_success, null, ContextCompat.getColor(this, R.color.black_1))
                    bar?.show()
                }else{
                    val bar = SimpleCustomSnackbar.make(phoneAuthScreenBinding.root, getString(R.string.sent_otp_registered_number),
                        Snackbar.LENGTH_SHORT, null,
                        R.drawable.ic_order_success, null, ContextCompat.getColor(this, R.color.black_1))
                    bar?.show()
                }
            }
            STATE_VERIFY_FAILED -> {
                // Verification failed: the resend button appears at once and the countdown views
                // are hidden.
                phoneAuthScreenBinding.phoneResendOtp.visibility = View.VISIBLE
                phoneAuthScreenBinding.timeoutPhoneOtp.visibility = View.GONE
                phoneAuthScreenBinding.tvResendCode.visibility = View.GONE
            }
            STATE_VERIFY_SUCCESS, STATE_SIGNIN_SUCCESS -> try {
                verifyOtpStatus(cred)
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Dispatches the screen buttons; each network action first checks connectivity and the dial
     * code picks backend or Firebase calls.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_verify_otp -> {
                // The button is disabled before any check to block double taps; every early exit
                // that should allow a retry re-enables it with disableOTPButton(1).
                disableOTPButton(0)
                val mOPT = phoneAuthScreenBinding.newEditOtp?.otp.toString()
                if (mOPT.validateEmpty()) {
                    val bar = SimpleCustomSnackbar.make(phoneAuthScreenBinding.root, getString(R.string.otp_required),
                        Snackbar.LENGTH_SHORT, null,
                        R.drawable.ic_order_failed, null, ContextCompat.getColor(this, R.color.black_1))
                    bar?.show();
                    disableOTPButton(1)
                    return;
                }
                // Backend route: the phone, a fixed "android" device type and the typed code go to
                // hitMOTPverifyResponse, and the reply is handled in observeVerifyMOtpResponse.
                if(dialCode=="+91"){
                    val jsonObj= java.util.HashMap<String, String>()
                    jsonObj["phone"] = phoneNumberWithoutCode!!
                    jsonObj["device_type"] = "android"
                    jsonObj["otp"] = mOPT
                    loginViewModel.hitMOTPverifyResponse(jsonObj)
                }else{
                    checkOtp(mOPT)
                }
            }
            // Resend clears the typed code and disables verify before asking for a new code, so an
            // old code cannot be submitted against the new request.
            R.id.phone_resend_otp -> {
                val checkNetConnection = Utils.checkNetConnection(this)

                if (checkNetConnection) {
                    try {
                        loadingProgress.showProgress()
                        phoneAuthScreenBinding.newEditOtp?.setOTP("")
                        disableOTPButton(0)
                        if(dialCode=="+91"){
                            val jsonObj= java.util.HashMap<String, String>()
                            jsonObj["phone"] = phoneNumberWithoutCode!!
                            loginViewModel.hitMOTPResponse(jsonObj)
                        }else{
                            resendVerificationCode(phoneNumber!!, resendToken)
                        }
                    } catch (ex: Exception) {
                        if (loadingProgress.isShowing) loadingProgress.dismiss()
                        Logger().logError(ex)
                    }
                } else {
                    val bar = SimpleCustomSnackbar.make(phoneAuthScreenBinding.root, getString(R.string.msg_no_internet),
                        Snackbar.LENGTH_SHORT, null, com.dallatia.R.drawable.ic_order_failed,
                        null, ContextCompat.getColor(this, com.dallatia.R.color.black_1))
                    bar?.show()
                }
            }
            // Changing the number ends any Firebase session and closes this screen, returning to
            // the screen that launched it.
            R.id.tv_change_number -> {
                signOut();
                finish()
            }
        }
    }

    /**
     * Firebase route only: checks connectivity, then verifies the typed code; a thrown error shows
     * otp_invalid, re-enables the button and is logged.
     */
    private fun checkOtp(mOPT: String) {
        val checkNetConnection = Utils.checkNetConnection(this)
        if (checkNetConnection) {
            try {
                verifyPhoneNumberWithCode(storedVerificationId, mOPT)
            } catch (ex: Exception) {
                val bar = SimpleCustomSnackbar.make(phoneAuthScreenBinding.root, getString(R.string.otp_invalid),
                    Snackbar.LENGTH_SHORT, null,
                    R.drawable.ic_order_failed, null, ContextCompat.getColor(this, R.color.black_1))
                bar?.show();
                disableOTPButton(1)
                Logger().logError(ex)

            }
        } else {
            val bar = SimpleCustomSnackbar.make(phoneAuthScreenBinding.root, getString(R.string.msg_no_internet),
                Snackbar.LENGTH_SHORT, null, com.dallatia.R.drawable.ic_order_failed,
                null, ContextCompat.getColor(this, com.dallatia.R.color.black_1))
            bar?.show()
        }
    }

    /**
     * Starts a 60-second countdown ticking each second. Each tick hides resend and shows the
     * remaining whole seconds, so 42,700 ms left shows "42s"; on finish resend reappears and the
     * countdown views hide.
     */
    private fun setOtpTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
            override fun onFinish() {
                phoneAuthScreenBinding.phoneResendOtp.visibility = View.VISIBLE
                phoneAuthScreenBinding.timeoutPhoneOtp.visibility = View.GONE
                phoneAuthScreenBinding.tvResendCode.visibility = View.GONE
            }

            override fun onTick(millisUntilFinished: Long) {
                phoneAuthScreenBinding.phoneResendOtp.visibility = View.INVISIBLE
                phoneAuthScreenBinding.timeoutPhoneOtp.visibility = View.VISIBLE
                phoneAuthScreenBinding.tvResendCode.visibility = View.VISIBLE
                phoneAuthScreenBinding.timeoutPhoneOtp.text = (millisUntilFinished / 1000).toString() + "s"
            }

        }
        countDownTimer?.start()
    }

    /**
     * Backend route after "OTP Matched": stops the countdown and sends the login request; without
     * a connection only a snackbar is shown.
     */
    private fun verifyMOtpStatus() {
        val checkNetConnection = Utils.checkNetConnection(this)
        if (checkNetConnection) {
            if (countDownTimer != null) {
                countDownTimer?.cancel()
            }
            updateVerifyStatus()
        } else {
            val bar = SimpleCustomSnackbar.make(phoneAuthScreenBinding.root, getString(R.string.msg_no_internet),
                Snackbar.LENGTH_SHORT, null, com.dallatia.R.drawable.ic_order_failed,
                null, ContextCompat.getColor(this, com.dallatia.R.color.black_1))
            bar?.show()

        }
    }

    /**
     * Firebase route after sign-in: stops the countdown, fills the OTP field from the credential's
     * SMS code when one is given, then sends the login request.
     */
    private fun verifyOtpStatus(cred: PhoneAuthCredential?) {
        val checkNetConnection = Utils.checkNetConnection(this)
        if (checkNetConnection) {
            if (countDownTimer != null) {
                countDownTimer?.cancel()
            }
            if (cred != null) {
                setOtp(cred.smsCode)
            }
            updateVerifyStatus()
        } else {
            val bar = SimpleCustomSnackbar.make(phoneAuthScreenBinding.root, getString(R.string.msg_no_internet),
                Snackbar.LENGTH_SHORT, null, com.dallatia.R.drawable.ic_order_failed,
                null, ContextCompat.getColor(this, com.dallatia.R.color.black_1))
            bar?.show()

        }
    }

    /**
     * Only a non-null code is written into the OTP view; a null code leaves the field as it is.
     */
    private fun setOtp(smsCode: String?) {
        smsCode?.let {
            phoneAuthScreenBinding.newEditOtp?.setOTP(smsCode)
        }
    }

    /**
     * Sends the phone login request with is_phone_verified "1" and the device brand and device
     * name joined by a space; the reply goes to observeVerifyOtpResponse. Also re-run by
     * onContinue after the user frees a device.
     */
    private fun updateVerifyStatus() {
        val checkNetConnection = Utils.checkNetConnection(this)
        if (checkNetConnection) {
            val jsonObj = HashMap<String, String>()
            jsonObj["deviceDetail"] = Build.BRAND.toString() + " " + Build.DEVICE
            jsonObj["browsername"] = ""
            jsonObj["phone"] = phoneNumberWithoutCode!!
            jsonObj["is_phone_verified"] = "1"
            loginViewModel.hitPhoneLoginResponse(jsonObj)
        } else {
            val bar = SimpleCustomSnackbar.make(phoneAuthScreenBinding.root, getString(R.string.msg_no_internet),
                Snackbar.LENGTH_SHORT, null, com.dallatia.R.drawable.ic_order_failed,
                null, ContextCompat.getColor(this, com.dallatia.R.color.black_1))
            bar?.show()
        }
    }

    /**
     * Profile mode only: after a 203 reply, uploads the verified phone with dial code and region
     * to the profile, provided a non-null, non-empty email and first name came in the intent;
     * otherwise nothing is sent.
     */
    private fun updatePhoneAuthStatus() {
        if (profile) {
            val checkNetConnection = Utils.checkNetConnection(this)
            if (checkNetConnection) {
                if ((newUserEmailId != "") && (newUserFirstName != "") &&
                    newUserFirstName!=null && newUserEmailId!=null) {
                    val jsonObj = HashMap<String, String>()
                    jsonObj["phone"] = phoneNumberWithoutCode!!
                    jsonObj["country_code"] = dialCode
                    jsonObj["login_type"] = "normal"
                    jsonObj["is_phone_verified"] = "1"
                    jsonObj["deviceDetail"] = Build.BRAND.toString() + " " + Build.DEVICE
                    jsonObj["iso"] = countryCode
                    Log.e("Phoneauth-",""+jsonObj)
                    profileViewModel.hitUploadProfileDetails(jsonObj)
                    initProfileUpdateObserver(profileViewModel, this)
                }
            } else {
                val bar = SimpleCustomSnackbar.make(phoneAuthScreenBinding.root, getString(R.string.msg_no_internet),
                    Snackbar.LENGTH_SHORT, null, com.dallatia.R.drawable.ic_order_failed,
                    null, ContextCompat.getColor(this, com.dallatia.R.color.black_1))
                bar?.show()
            }
        }
    }

    /**
     * Social sign-up only: like updatePhoneAuthStatus but also sends first name and email, and
     * runs only when the intent marked a new social-login user with both values present.
     */
    private fun updateSignupAuthStatus() {
        if (newShocialLoginUser) {
            val checkNetConnection = Utils.checkNetConnection(this)
            if (checkNetConnection) {
                if ((newUserEmailId != "") && (newUserFirstName != "") &&
                    newUserFirstName!=null && newUserEmailId!=null) {
                    val jsonObj = HashMap<String, String>()
                    jsonObj["phone"] = phoneNumberWithoutCode!!
                    jsonObj["country_code"] = dialCode
                    jsonObj["login_type"] = "normal"
                    jsonObj["is_phone_verified"] = "1"
                    jsonObj["deviceDetail"] = Build.BRAND.toString() + " " + Build.DEVICE
                    jsonObj["first_name"] = newUserFirstName!!
                    jsonObj["email"] = newUserEmailId!!
                    jsonObj["iso"] = countryCode
                    profileViewModel.hitUploadProfileDetails(jsonObj)
                    initProfileUpdateObserver(profileViewModel, this)
                }
            } else {
                val bar = SimpleCustomSnackbar.make(phoneAuthScreenBinding.root, getString(R.string.msg_no_internet),
                    Snackbar.LENGTH_SHORT, null, com.dallatia.R.drawable.ic_order_failed,
                    null, ContextCompat.getColor(this, com.dallatia.R.color.black_1))
                bar?.show()
            }
        }
    }

    /**
     * Handles profile-upload replies: LOADING shows the loader; HTTP 200 shows the server message
     * and goes on to errorResponse; ERROR status uses the shared error display; anything else
     * shows resource.message. Each call adds another observer to the same LiveData.
     */
    fun initProfileUpdateObserver(profileViewModel: ProfileViewModel, context: Context) {

        // The observer is tied to this activity's lifecycle, so it stops delivering once the
        // activity is destroyed.
        profileViewModel.getProfileDetailsResponse().observe(this, { resource ->

            if (resource.status == Resource.ErrorStatus.LOADING) {
                loadingProgress.showProgress()
                return@observe
            }

            if (resource.errorResponse?.code() == 200) {
                if (loadingProgress.isShowing) loadingProgress.dismiss()
                val responseStatus = resource.data
                if (responseStatus != null) {
                    responseStatus.message?.let {
                        val bar = SimpleCustomSnackbar.make(
                            phoneAuthScreenBinding.root,
                            it,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_success,
                            null,
                            ContextCompat.getColor(this, R.color.black_1)
                        )
                        bar?.show()
                    }
                }
                errorResponse(resource)

            } else if (resource.status == Resource.ErrorStatus.ERROR) {
                if (loadingProgress.isShowing) loadingProgress.dismiss()
                resource.errorResponse?.let {
                    Utils.onSuccessError(
                        phoneAuthScreenBinding.root,
                        this, it
                    )
                }

            } else {
                if (loadingProgress.isShowing) loadingProgress.dismiss()
                val bar = SimpleCustomSnackbar.make(
                    phoneAuthScreenBinding.root,
                    resource.message!!,
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(context, R.color.black_1)
                )
                bar?.show()
            }

        })
    }

    /**
     * Runs after a 200 profile upload. Only when the body reports error == false does it refresh
     * the local profile, then either finish as a single-profile login or open profile selection
     * through setIntent.
     */
    private fun errorResponse(resource: Resource<UserResponse>) {
        val statusCheck =
            resource.errorResponse?.body()?.error == false
        if (statusCheck) {
            val user = resource.data?.userDetails
            // Old social-login details are cleared first; the profile row is rewritten only when
            // first name, email, phone and country code are all present.
            DatabaseHelper().deleteUserSocialDetailsFromDb()

            user?.firstName?.let { firstName ->
                user.email?.let { email ->
                    user.phone?.let { phone ->
                        user.countryCode?.let { userCountryCode ->
                            DatabaseHelper().updateProfileWithoutImage(
                                firstName, "",
                                email, phone, "", 0,
                                userCountryCode,otpverified
                            )
                        }
                    }
                }
            }
            // One profile or fewer means the login is complete here: the local status is set, the
            // success notification sent, and the screen closes.
            if(user?.profileCout!! <= 1){
                DatabaseHelper().updateLogInStatus(true)
                Utils().sendLoginSuccessNotification(this,true)
                val currentUser = DatabaseHelper().currentUserDetails
                var rootview = window?.decorView?.rootView
                try{
                    // If the user arrived from an invite and the stored email differs, a warning
                    // is shown and the screen closes one second later so the snackbar can be seen;
                    // with no root view, or on any error, it closes at once.
                    if(inviteMailId !=null && inviteMailId !="" &&
                        currentUser?.email!=inviteMailId){
                        if(rootview!=null){
                            val bar = SimpleCustomSnackbar.make(rootview, "You have logged in as different user.  Please login using $inviteMailId to continue.",
                                Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null,
                                ContextCompat.getColor(this, R.color.black_1))
                            bar?.show()

                            Handler().postDelayed({
                                finish()
                            },1000)
                        }else{
                            finish()
                        }
                    }else{
                        finish()
                    }

                }catch (ex:Exception){
                    finish()
                }
            }else{
                setIntent(resource.errorResponse!!.body()!!.userDetails!!)
            }

        }

    }

    /**
     * Handles backend OTP replies for the "+91" route. Within HTTP 200, the message text picks the
     * action: "OTP Matched" logs in, "OTP sent!" starts the countdown, "Invalid OTP" shows it; any
     * other 200 message only closes the loader.
     */
    private fun observeVerifyMOtpResponse() {
        Log.e("check_user_login","observeVerifyOtpResponse")
        loginViewModel.getPhoneMOTPResponse().observe(this, {
            if (it.status == Resource.ErrorStatus.LOADING) {
                loadingProgress.showProgress()
                Log.e("check_user_login","observeVerifyOtpResponse LOADING")
                return@observe
            }else if (it.errorResponse?.code() == 200) {
                loadingProgress.dismiss()
                Log.e("check_user_login","observeVerifyOtpResponse 200")
                Log.e("check_user_login","observeVerifyOtpResponse 200 message:"+it.errorResponse?.body()?.message)
                Log.e("check_user_login","observeVerifyOtpResponse 200 message:"+it.errorResponse?.body().toString())
                Log.e("check_user_login","observeVerifyOtpResponse 200 errorResponse : "+it.errorResponse)
                Log.e("check_user_login","observeVerifyOtpResponse 200 data :"+it.data.toString())
                Log.e("check_user_login","observeVerifyOtpResponse 200 it :"+it)
                if(it.errorResponse?.body()?.message=="OTP Matched"){
                    verifyMOtpStatus()
                }else if(it.errorResponse?.body()?.message=="OTP sent!"){
                    setOtpTimer()
                }else if(it.errorResponse?.body()?.message=="Invalid OTP"){
                    val bar = SimpleCustomSnackbar.make(phoneAuthScreenBinding.root, it.errorResponse?.body()?.message!!,
                        Snackbar.LENGTH_SHORT, null,
                        R.drawable.ic_order_failed, null, ContextCompat.getColor(this, R.color.black_1))
                    bar?.show()
                }
            }
            else if (it.errorResponse?.code() == 202) {
                Log.e("check_user_login","observeVerifyOtpResponse 202")
                showLogoutUserBottomSheet(it)
            } else if (it.errorResponse?.code() == 203) {
                Log.e("check_user_login","observeVerifyOtpResponse 203")

            } else if (it.status == Resource.ErrorStatus.ERROR) {
                Log.e("check_user_login","observeVerifyOtpResponse ERROR")
                dismissDialog()
                it.errorResponse?.let { errorResponse ->
                    Utils.onSuccessError(phoneAuthScreenBinding.root, this, errorResponse)
                    Log.e("check_user_login","observeVerifyOtpResponse ERROR"+errorResponse.toString())
                }
            } else {
                dismissDialog()
                it.message?.let { error ->
                    val bar = SimpleCustomSnackbar.make(phoneAuthScreenBinding.root, error,
                        Snackbar.LENGTH_SHORT, null,
                        R.drawable.ic_order_failed, null, ContextCompat.getColor(this, R.color.black_1))
                    bar?.show() ?: false
                    Log.e("check_user_login","observeVerifyOtpResponse ERROR"+error)
                }
            }
        })
    }

    /**
     * Handles the phone login reply from updateVerifyStatus for both routes, choosing the next
     * screen by HTTP code.
     */
    private fun observeVerifyOtpResponse() {
        Log.e("check_user_login","otp matched observeVerifyOtpResponse")
        loginViewModel.getPhoneResponse().observe(this, {
            if (it.status == Resource.ErrorStatus.LOADING) {
                loadingProgress.showProgress()
                return@observe
            } else if (it.errorResponse?.code() == 200) {
                Log.e("check_user_login"," otp matched observeVerifyOtpResponse")
                logOutBottomSheet?.dismiss()
                successResponse(it)
                if(!profile){
                    Handler().postDelayed({
                        setIntent(it.errorResponse!!.body()!!.userDetails!!)
                    }, 300)
                }
            } else if (it.errorResponse?.code() == 202) {
                showLogoutUserBottomSheet(it)
            } else if (it.errorResponse?.code() == 203) {
                if (!profile) {
                    checkErrorResponse()
                } else {
                    updatePhoneAuthStatus()
                }
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                dismissDialog()
                it.errorResponse?.let { errorResponse ->
                    Utils.onSuccessError(phoneAuthScreenBinding.root, this, errorResponse)
                }
            } else {
                dismissDialog()
                it.message?.let { error ->
                    val bar = SimpleCustomSnackbar.make(phoneAuthScreenBinding.root, error,
                        Snackbar.LENGTH_SHORT, null,
                        R.drawable.ic_order_failed, null, ContextCompat.getColor(this, R.color.black_1))
                    bar?.show() ?: false
                }
            }
        })
    }

    /**
     * Closes the loader only if it is open, so it can be called from any branch.
     */
    private fun dismissDialog() {
        if (loadingProgress.isShowing) loadingProgress.dismiss()
    }

    /**
     * The sheet is built only when the reply carries devices, a device limit and user details and
     * phoneNumber is set; otherwise nothing is shown and logOutBottomSheet becomes null. The
     * loader is closed in both cases.
     */
    private fun showLogoutUserBottomSheet(resource: Resource<UserResponse>) {
        val newBottomSheet = resource.data?.userDetails?.devices?.let { devices ->
            resource.data?.userDetails?.deviceLimit?.let { deviceLimit ->
                phoneNumber?.let { phoneNumber ->
                    resource.data?.userDetails?.let {
                        resource.data?.let { userResponse ->
                            LogoutUsersFragment.newInstance(devices, deviceLimit, this, phoneNumber)
                        }
                    }
                }
            }
        }
        newBottomSheet?.show(supportFragmentManager, "add_to_album")
        logOutBottomSheet = newBottomSheet
        if (loadingProgress.isShowing) loadingProgress.dismiss()
    }


    /**
     * Stores a logged-in user from a 200 login reply: closes the loader, ends the Firebase
     * session, derives the role flags, saves episode counters and replaces the local user before
     * tracking the login.
     */
    private fun successResponse(resource: Resource<UserResponse>) {
        var usersDetails: User? = null
        if (loadingProgress.isShowing) {
            loadingProgress.dismiss()
        }
        signOut()
        usersDetails = resource.errorResponse?.body()?.userDetails

        usersDetails?.let { user ->

            user.isRolesUser = !user.rolesUser.isNullOrEmpty()
            user.isStudioUser = !user.studioUser.isNullOrEmpty()
        }
        AppController.watched_episode_count = usersDetails?.watchedEpisodeCount
        AppController.free_episode_count = usersDetails?.freeEpisodeCount

        Log.e("EPLOCK","watched_episode_count:"+AppController.watched_episode_count)
        Log.e("EPLOCK","free_episode_count:"+AppController.free_episode_count)
        DatabaseHelper().deleteUserDetailsFromDb()
        // The !! requires user details in the reply; everything below reads usersDetails as
        // non-null.
        DatabaseHelper().storeLoginUserDetails(usersDetails!!)

        // The login type tracked here comes from stored preferences, "normal" when unset.
        var loginType: String? = AppController.getStringPreference("login_type", "normal")
        EventTracker.trackUserLogin(loginType!!, usersDetails.userId, false)

        // With one profile or none the local login is marked complete and, for a mismatching
        // invite email, a warning is shown; closing the screen is left to setIntent in the
        // observer.
        if(usersDetails.profileCout <= 1){
            DatabaseHelper().updateLogInStatus(true)
            val currentUser = DatabaseHelper().currentUserDetails
            var rootview = phoneAuthScreenBinding.root
            try{
                if(inviteMailId !=null && inviteMailId !="" &&
                    currentUser?.email!=inviteMailId){
                    if(rootview!=null){
                        val bar = SimpleCustomSnackbar.make(rootview, "You have logged in as different user.  Please login using $inviteMailId to continue.",
                             Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null,
                            ContextCompat.getColor(this, R.color.black_1))
                        bar?.show()
                    }
                }

            }catch (ex:Exception){
            }
        }
    }

    /**
     * Runs on a 203 login reply outside profile mode. A new social user finishes sign-up here
     * through updateSignupAuthStatus; anyone else is sent to the sign-up screen with the dial
     * code, region, national number, email and otpverified, and this screen closes.
     */
    private fun checkErrorResponse() {
        Log.e("check_user_login","check")
        if (loadingProgress.isShowing) loadingProgress.dismiss()
        signOut();

        if (newShocialLoginUser) {
            updateSignupAuthStatus()
        } else {
            val intent = Intent(this, SignUpNewBaseView::class.java)
            intent.putExtra("dial_code", dialCode)
            intent.putExtra("country_code", countryCode)
            intent.putExtra("phoneNumber", phoneNumberWithoutCode)
            intent.putExtra("email", LoginNewBottomSheet.emailTemp)
            intent.putExtra("otpverified", otpverified)
            // CLEAR_TOP with SINGLE_TOP reuses an existing sign-up screen in the task instead of
            // stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
            val currentUser = DatabaseHelper().currentUserDetails
            var rootview = window?.decorView?.rootView
            try{
                if(inviteMailId !=null && inviteMailId !="" &&
                    currentUser?.email!=inviteMailId){
                    if(rootview!=null) {
                        // The invite warning is posted one second later, while this screen
                        // finishes right below.
                        Handler().postDelayed({
                            val bar = rootview?.let { view ->
                                SimpleCustomSnackbar.make(
                                    view,
                                    "You have logged in as different user.  Please login using $inviteMailId to continue.",
                                    Snackbar.LENGTH_SHORT,
                                    null,
                                    R.drawable.ic_order_failed,
                                    null,
                                    ContextCompat.getColor(this, R.color.black_1)
                                )
                            }
                            bar?.show()
                        }, 1000)
                    }
                }

            }catch (ex:Exception){
            }
            finish()
            // Sends the login notification with false, unlike the successful paths, which pass
            // true.
            Utils().sendLoginSuccessNotification(this,false)
        }
    }

    /**
     * Takes a User, so it is a separate overload from Activity.setIntent(Intent). More than one
     * profile opens profile selection, passing the invite email on; otherwise the success
     * notification is sent. Both cases close this screen.
     */
    private fun setIntent(user: User) {
        if (user.profileCout > 1) {
            var intent = Intent(this, MultiProfileLoginBaseView::class.java)
            intent.putExtra("inviteMailId", inviteMailId)
            startActivity(intent);
            finish()
        } else {
            Utils().sendLoginSuccessNotification(this,true)
            finish()
        }
    }


    /**
     * Numeric UI states passed to updateUI; only the values listed in its when branches have an
     * effect.
     */
    companion object {
        const val TAG = "PhoneAuthActivity"
        const val STATE_INITIALIZED = 1
        const val STATE_CODE_SENT = 2
        const val STATE_VERIFY_FAILED = 3
        const val STATE_VERIFY_SUCCESS = 4
        const val STATE_SIGNIN_FAILED = 5
        const val STATE_SIGNIN_SUCCESS = 6
    }

    /**
     * Leaving by back also ends any Firebase session, so a half-finished phone sign-in is not
     * kept.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        signOut();
        finish()
    }


    /**
     * Called by the device-logout sheet once a device has been freed; retries the same login
     * request.
     */
    override fun onContinue() {
        updateVerifyStatus()
    }

    override fun changeNumber() {
        signOut()
        finish()
    }

    override fun onUserLoginSucceed(showLoader: Boolean) {
            finish()
    }

    /**
     * 1 enables the verify button with the gradient style; any other value disables it and greys
     * the text.
     */
    private fun disableOTPButton(bit: Int) {
        if (bit == 1) {
            phoneAuthScreenBinding.buttonVerifyOtp.background =
                ContextCompat.getDrawable(this, R.drawable.button_gradient_background)
            phoneAuthScreenBinding.buttonVerifyOtp.isEnabled = true
            phoneAuthScreenBinding.buttonVerifyOtp.setTextColor(resources.getColor(R.color.white))

        } else {
            phoneAuthScreenBinding.buttonVerifyOtp.background =
                ContextCompat.getDrawable(this, R.drawable.button_normal_background)
            phoneAuthScreenBinding.buttonVerifyOtp.isEnabled = false
            phoneAuthScreenBinding.buttonVerifyOtp.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }

    /**
     * Called by the OTP view as input changes; mirrors its flag onto the verify button.
     */
    override fun addTextChange(isEnableButton: Boolean) {
        if (isEnableButton)
            disableOTPButton(1)
        else
            disableOTPButton(0)
    }
    
     /**
      * Stops the countdown and closes the loader so neither outlives the activity; a still-showing
      * dialog would otherwise leak its window.
      */
     override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        if (loadingProgress.isShowing)
            loadingProgress.dismiss()
    }

}
