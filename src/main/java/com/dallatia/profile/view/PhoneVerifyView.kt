/*
 * Runs the phone-number OTP verification screen, taking the dial code, country code and number
 * from the launching intent. Dial code "+91" goes through the login view model's hitMOTPResponse
 * and hitMOTPverifyResponse calls, whose replies observeVerifyMOtpResponse tells apart by message
 * text. Any other dial code goes through Firebase phone auth: onCodeSent stores a verification id
 * that the verify button later pairs with the typed code to sign in. Both paths end in
 * updateVerifyStatus, which posts the verified phone to the profile view model and lets
 * initProfileUpdateObserver store the user and finish. A 60-second CountDownTimer, shared by both
 * paths, drives the resend and timeout views and is cancelled on success and in onDestroy.
 */
package com.dallatia.profile.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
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
import com.dallatia.R
import com.dallatia.app.BaseActivity
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentPhoneVerifyBinding
import com.dallatia.extentions.validateEmpty
import com.dallatia.login.LoginViewModel
import com.dallatia.login.LoginViewModelFactory
import com.dallatia.logout.view.LogoutUsersFragment
import com.dallatia.model.User
import com.dallatia.model.UserResponse
import com.dallatia.otp.view.PhoneOTPBaseView
import com.dallatia.profile.MultiProfileLoginBaseView
import com.dallatia.profile.ProfileViewModel
import com.dallatia.profile.ProfileViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.vplayed.otpcustomview.otpedittext.OTPListener
import java.util.concurrent.TimeUnit

class PhoneVerifyView : BaseActivity(), OTPListener,
    LogoutUsersFragment.ContinueLoginListener {
    private lateinit var auth: FirebaseAuth
    private var firebaseAuthSettings: FirebaseAuthSettings? = null
    private lateinit var phoneVerifyBinding: FragmentPhoneVerifyBinding
    /**
     * Compared with "+91" to choose between the server OTP path and Firebase phone auth. It is
     * also sent as "country_code" in the profile update maps.
     */
    private var dialCode: String = ""
    private var countryCode : String = ""
    /**
     * Holds the single running resend countdown so setOtpTimer, the success paths and onDestroy
     * can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Dial code and number joined by a hyphen. It is shown on screen and passed to Firebase and to
     * the logout sheet.
     */
    private var phoneNumber: String? = null
    /**
     * Number without the dial code, sent as "phone" in every server request map. The !! at those
     * uses requires the PhoneNumber extra to be present.
     */
    private var phoneNumberWithoutCode: String? = null
    /**
     * Passed unchanged to MultiProfileLoginBaseView when the user has more than one profile.
     */
    private var inviteMailId: String? = ""
    private lateinit var loadingProgress: ProgressDialogDarkBackground
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var loginViewModelFactory: LoginViewModelFactory
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var profileViewModelFactory: ProfileViewModelFactory
    private var logOutBottomSheet: LogoutUsersFragment? = null
    /**
     * Set only in onCodeSent. verifyCode reads it, so verifying before a code has been sent throws
     * and ends up in verifyCode's catch.
     */
    private lateinit var verificationId: String

    /**
     * Reads the intent extras and wires the OTP view and both view models. It then starts the OTP
     * request for the chosen path and attaches the verify and change-number click handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phoneVerifyBinding =
            DataBindingUtil.setContentView(this, R.layout.fragment_phone_verify)
        phoneVerifyBinding.lifecycleOwner = this
        auth = FirebaseAuth.getInstance()
        firebaseAuthSettings = auth.firebaseAuthSettings
        val verifyIntent = this.intent
        // Built by string interpolation: for example, dial_code "+1" and PhoneNumber "5550100"
        // give "+1-5550100". A missing extra appears as the text null in place of that part.
        phoneNumber =
            "${verifyIntent.getStringExtra("dial_code")}-${verifyIntent.getStringExtra(
                "PhoneNumber"
            )}"
        dialCode =
            verifyIntent.getStringExtra("dial_code").toString()
        countryCode =
            verifyIntent.getStringExtra("country_code").toString()
        phoneNumberWithoutCode = verifyIntent.getStringExtra(
            "PhoneNumber"
        )
        inviteMailId =verifyIntent.getStringExtra("inviteMailId")
        loadingProgress = ProgressDialogDarkBackground(this)
        // Focuses the OTP input. Registering this activity as its OTPListener below lets
        // addTextChange toggle the verify button as digits are typed.
        phoneVerifyBinding.newEditOtp?.requestFocusOTP()
        phoneVerifyBinding.txtUserOtpId.setText("$phoneNumber")
        phoneVerifyBinding.newEditOtp?.textOnChangeListener(this)
        profileViewModelFactory = ProfileViewModelFactory()
        profileViewModel = ViewModelProvider(
            this,
            profileViewModelFactory).get(ProfileViewModel::class.java)
        val userResponse = UserResponse()
        // An empty UserResponse is handed to the factory that builds the LoginViewModel.
        loginViewModelFactory = LoginViewModelFactory(userResponse)
        loginViewModel = ViewModelProvider(
            this,
            loginViewModelFactory
        ).get(LoginViewModel::class.java)
        if (phoneNumber != null) {
            if (!loadingProgress.isShowing)
                // The progress dialog stays up until a callback or an observer dismisses it.
                loadingProgress.showProgress()
            try {
                // With "+91", both observers are attached before the request is sent, so the
                // LOADING state and the result are both handled. Any other dial code goes to
                // Firebase with the full hyphenated number.
                if (dialCode == "+91") {
                    observeVerifyMOtpResponse()
                    observeVerifyOtpResponse()
                    val map = HashMap<String, String>()
                    map["phone"] = phoneNumberWithoutCode!!
                    loginViewModel.hitMOTPResponse(map)
                } else {
                    sendVerificationCode(phoneNumber!!)
                }
            } catch (e: Exception) {
                // A failure while starting either request is only logged, and the progress dialog
                // stays shown.
                Logger().logError(e)
            }
        }
        phoneVerifyBinding.buttonVerifyOtp.setOnClickListener {
            // Disables the button at once so repeated taps do not send again. Each early exit that
            // allows another try re-enables it with disableOTPButton(1).
            disableOTPButton(0)
            val optValue =
                phoneVerifyBinding.newEditOtp?.getOtp().toString()

            // When validateEmpty(optValue) is true, the otp_required snackbar is shown, the button
            // is re-enabled and nothing is sent.
            if (validateEmpty(optValue) )
            {
                SimpleCustomSnackbar.make(
                    phoneVerifyBinding.root, getString(R.string.otp_required), Snackbar.LENGTH_SHORT,
                    null, R.drawable.ic_order_failed, null,
                    ContextCompat.getColor(this, R.color.black_1)
                )?.show()
                disableOTPButton(1)
                return@setOnClickListener
            }

            // The server path sends phone, device type and code to hitMOTPverifyResponse, whose
            // reply arrives in observeVerifyMOtpResponse. The Firebase path builds a credential
            // from the stored verification id and the typed code.
            if (dialCode == "+91") {
                val map = HashMap<String, String>()
                map["phone"] = phoneNumberWithoutCode!!
                map["device_type"] = "android"
                map["otp"] = optValue
                loginViewModel.hitMOTPverifyResponse(map)
            } else {
                verifyCode(optValue)
            }

        }
        phoneVerifyBinding.tvChangeNumber.setOnClickListener {
           // Signs out of Firebase and closes the screen so another number can be entered from the
           // caller.
           signOut()
            finish()
        }

    }

    /**
     * Flag 1 enables the verify button with the gradient style. Any other value, such as 0,
     * disables it with the plain background and hint-coloured text.
     */
    private fun disableOTPButton(flag: Int) {
        if (flag == 1) {
            phoneVerifyBinding.buttonVerifyOtp.background =
                ContextCompat.getDrawable(this, R.drawable.button_gradient_background)
            phoneVerifyBinding.buttonVerifyOtp.isEnabled = true
            phoneVerifyBinding.buttonVerifyOtp.setTextColor(resources.getColor(R.color.white))
        } else {
            phoneVerifyBinding.buttonVerifyOtp.background =
                ContextCompat.getDrawable(this, R.drawable.button_normal_background)
            phoneVerifyBinding.buttonVerifyOtp.isEnabled = false
            phoneVerifyBinding.buttonVerifyOtp.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }

    /**
     * Starts Firebase phone verification for the hyphenated number and routes its callbacks. A
     * credential delivered directly signs in at once; a sent code stores the verification id and
     * starts the resend timer; a failure goes to verifyFailed.
     */
    private fun sendVerificationCode(phoneNumber: String) {

        val options = PhoneAuthOptions.newBuilder(this.auth)
            .setPhoneNumber(phoneNumber)
            .setTimeout(0L, TimeUnit.SECONDS)
            .setActivity(this)
            .setCallbacks(object :
                PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    try {
                        if (loadingProgress.isShowing)
                            loadingProgress.dismiss()
                        // A credential completed without typing skips the verify button and signs
                        // in directly, closing the progress dialog first.
                        signInWithPhoneAuthCredential(credential)

                    } catch (e: Exception) {
                    }

                }

                override fun onVerificationFailed(e: FirebaseException) {
                    try {
                        // Errors thrown while reacting to the failure are logged instead of
                        // propagating back into Firebase.
                        verifyFailed(e)
                    } catch (e: Exception) {
                        Logger().logError(e)
                    }
                }

                override fun onCodeSent(
                    verificationId: String,
                    token: PhoneAuthProvider.ForceResendingToken
                ) {
                    try {
                        if (loadingProgress.isShowing)
                            loadingProgress.dismiss()
                        // Stored on the activity, not the callback's parameter, so verifyCode can
                        // later pair it with the typed code.
                        this@PhoneVerifyView.verificationId = verificationId

                        // Save verification ID so it can be used later
                        if (loadingProgress.isShowing)
                            loadingProgress.dismiss()
                        // STATE_CODE_SENT shows the resend text, restarts the countdown and
                        // confirms with a snackbar.
                        updateUI(PhoneOTPBaseView.STATE_CODE_SENT)
                    } catch (e: Exception) {
                    }

                }

                override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
                    // When auto-retrieval stops waiting, only the progress dialog is closed; the
                    // user can still type the code.
                    if (loadingProgress.isShowing)
                        loadingProgress.dismiss()
                    super.onCodeAutoRetrievalTimeOut(verificationId)
                }
            }).build()
        PhoneAuthProvider.verifyPhoneNumber(options)
        // Attaches the getPhoneResponse observer on this path as well, since onCreate attaches it
        // only for "+91".
        observeVerifyOtpResponse()
    }

    /**
     * Opens the LogoutUsersFragment sheet with the user's devices and device limit from the reply.
     * If either of those is missing, or phoneNumber is null, no sheet is shown, but the progress
     * dialog is still dismissed.
     */
    private fun showLogoutUserBottomSheet(data: Resource<UserResponse>) {
        val devices = data.data?.userDetails?.devices
        val deviceLimit = data.data?.userDetails?.deviceLimit
        val logOutBottomSheet =
            phoneNumber?.let {
                if (devices != null && deviceLimit != null)
                    LogoutUsersFragment.newInstance(
                        devices,
                        deviceLimit,
                        this, it
                    )
                else null
            }
        logOutBottomSheet?.show(this.supportFragmentManager, "add_to_album")
        if (loadingProgress.isShowing)
            loadingProgress.dismiss()
    }


    /**
     * Handles the replies read from getPhoneMOTPResponse. Response codes are checked before
     * status, so a 200 reply counts as a result even when its status is ERROR.
     */
    private fun observeVerifyMOtpResponse() {
        Log.e("check_user_login", "observeVerifyOtpResponse")
        loginViewModel.getPhoneMOTPResponse().observe(this) {
            when (it.status) {
                Resource.ErrorStatus.LOADING -> {
                    loadingProgress.showProgress()
                    Log.e("check_user_login", "observeVerifyOtpResponse LOADING")
                }
                else -> {
                    when {
                        it.errorResponse?.code() == 200 -> {
                            // Every 200 reply closes the progress dialog before its message text
                            // is examined.
                            loadingProgress.dismiss()
                            Log.e("check_user_login", "observeVerifyOtpResponse 200")
                            Log.e(
                                "check_user_login",
                                "observeVerifyOtpResponse 200 message:" + it.errorResponse?.body()?.message
                            )
                            Log.e(
                                "check_user_login",
                                "observeVerifyOtpResponse 200 message:" + it.errorResponse?.body()
                                    .toString()
                            )
                            Log.e(
                                "check_user_login",
                                "observeVerifyOtpResponse 200 errorResponse : " + it.errorResponse
                            )
                            Log.e(
                                "check_user_login",
                                "observeVerifyOtpResponse 200 data :" + it.data.toString()
                            )
                            Log.e(
                                "check_user_login",
                                "observeVerifyOtpResponse 200 it :" + it
                            )
                            // The exact message text picks the step: "OTP Matched" finishes
                            // verification, "OTP sent!" starts the 60-second timer, and "Invalid
                            // OTP" shows the resource message, whose !! requires it to be set. Any
                            // other 200 message only closes the progress dialog.
                            if (it.errorResponse?.body()?.message =="OTP Matched"){
                                verifyMOtpStatus()
                            }else if(it.errorResponse?.body()?.message =="OTP sent!"){
                                setOtpTimer()
                            }else if (it.errorResponse?.body()?.message == "Invalid OTP"){
                                SimpleCustomSnackbar.make(
                                    phoneVerifyBinding.root, it.message!!, Snackbar.LENGTH_SHORT,
                                    null, R.drawable.ic_order_failed, null,
                                    ContextCompat.getColor(this, R.color.black_1)
                                )?.show()
                            }
                        }
                        it.errorResponse?.code() == 202 -> {
                            Log.e("check_user_login", "observeVerifyOtpResponse 202")
                            // Code 202 opens the device logout sheet, which calls back through
                            // onContinue or changeNumber.
                            showLogoutUserBottomSheet(it)
                        }
                        it.errorResponse?.code() == 203 -> {
                            // Code 203 is only logged on this path, and the progress dialog is not
                            // dismissed here.
                            Log.e("check_user_login", "observeVerifyOtpResponse 203")
                        }
                        it.status == Resource.ErrorStatus.ERROR -> {
                            Log.e("check_user_login", "observeVerifyOtpResponse ERROR")
                            // An error without an errorResponse closes the dialog and shows
                            // nothing else.
                            dismissDialog()
                            if (it.errorResponse != null) {
                                Utils.onSuccessError(
                                    phoneVerifyBinding.root,
                                    this,
                                    it.errorResponse!!
                                )
                                Log.e("check_user_login", "observeVerifyOtpResponse ERROR"+it.errorResponse)
                            }
                        }
                        else -> {
                            // Any other state closes the dialog and shows the message only when
                            // one is present.
                            dismissDialog()
                            it.message?.let { message ->
                                SimpleCustomSnackbar.make(
                                    phoneVerifyBinding.root, message, Snackbar.LENGTH_SHORT,
                                    null, R.drawable.ic_order_failed, null,
                                    ContextCompat.getColor(this, R.color.black_1)
                                )?.show()
                                Log.e("check_user_login", "observeVerifyOtpResponse ERROR"+it.message)
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Handles getPhoneResponse replies. A 200 reply stores the returned user and moves on; 202
     * asks which device to log out; 203 posts the phone as verified through updatePhoneAuthStatus.
     */
    private fun observeVerifyOtpResponse() {
        loginViewModel.getPhoneResponse().observe(this) {
            when (it.status) {
                Resource.ErrorStatus.LOADING -> {
                    loadingProgress.showProgress()
                }
                else -> {
                    when {
                        it.errorResponse?.code() == 200 -> {
                            logOutBottomSheet?.dismiss()
                            successResponse(it)
                            // setIntent runs 300 ms later on the main thread and reads userDetails
                            // from the reply again. The !! calls there need both the body and
                            // userDetails to be present.
                            Handler().postDelayed({
                                val detailsClass = it.errorResponse!!.body()!!.userDetails!!
                                setIntent(detailsClass)

                            }, 300L)
                        }
                        it.errorResponse?.code() == 202 -> {
                            showLogoutUserBottomSheet(it)
                        }
                        it.errorResponse?.code() == 203 -> {
                            updatePhoneAuthStatus()

                        }
                        // Status ERROR is reached only when the code is none of 200, 202 or 203.
                        it.status == Resource.ErrorStatus.ERROR -> {
                            dismissDialog()
                            if (it.errorResponse != null) {
                                Utils.onSuccessError(
                                    phoneVerifyBinding.root,
                                    this,
                                    it.errorResponse!!
                                )
                            }
                        }
                        else -> {
                            dismissDialog()
                            it.message?.let { message ->
                                SimpleCustomSnackbar.make(
                                    phoneVerifyBinding.root, message, Snackbar.LENGTH_SHORT,
                                    null, R.drawable.ic_order_failed, null,
                                    ContextCompat.getColor(this, R.color.black_1)
                                )?.show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes the progress dialog only when it is visible, so callers can call it in any state.
     */
    private fun dismissDialog() {
        if (loadingProgress.isShowing) {
            loadingProgress.dismiss()
        }
    }

    /**
     * Runs after the server reports "OTP Matched". With a connection, the countdown is stopped and
     * the verified phone is posted; without one, only a snackbar appears.
     */
    private fun verifyMOtpStatus() {
        val isNetConnected = Utils.checkNetConnection(this)
        if (isNetConnected) {
            countDownTimer?.cancel()
            updateVerifyStatus()
        } else {
            SimpleCustomSnackbar.make(
                phoneVerifyBinding.root, resources.getString(R.string.msg_no_internet), Snackbar.LENGTH_SHORT,
                null, R.drawable.ic_order_failed, null,
                ContextCompat.getColor(this, R.color.black_1)
            )?.show()
        }
    }

    /**
     * Builds the same map as updateVerifyStatus plus a "device_type" entry. It also requires
     * phoneNumber to be non-null and non-empty, and the reply lands in initProfileUpdateObserver.
     */
    private fun updatePhoneAuthStatus() {
        val isNetConnected = Utils.checkNetConnection(this)
        if (isNetConnected) {
            if (phoneNumber != "" && phoneNumber != null) {
                val map = HashMap<String, String>()
                map["phone"] = phoneNumberWithoutCode!!
                map["country_code"] = dialCode
                map["device_type"] = "android"
                map["login_type"] = "normal"
                map["is_phone_verified"] = "1"
                map["notification_status"] = "" + 1
                map["push_notification_status"] = "" + 1
                map["deviceDetail"] = Build.BRAND + " " + Build.DEVICE
                map["iso"] = countryCode
                Log.e("Phoneauth-","" + map)
                profileViewModel.hitUploadProfileDetails(
                    map
                )
                // The observer is attached after the request is sent. Its hasObservers guard keeps
                // repeated calls from adding a second observer.
                initProfileUpdateObserver(profileViewModel, this)
            }
        } else {
            SimpleCustomSnackbar.make(
                phoneVerifyBinding.root, resources.getString(R.string.msg_no_internet), Snackbar.LENGTH_SHORT,
                null, R.drawable.ic_order_failed, null,
                ContextCompat.getColor(this, R.color.black_1)
            )?.show()
        }
    }

    /**
     * Stores the user from a 200 reply. It signs out of Firebase, derives the role and studio
     * flags, replaces the stored user details, and marks the login complete when there is at most
     * one profile.
     */
    private fun successResponse(
        resource: Resource<UserResponse>
    ) {
        if (loadingProgress.isShowing)
            loadingProgress.dismiss()

        signOut()

        val detailsClass: User? = resource.errorResponse?.body()?.userDetails
        // A non-empty rolesUser list sets isRolesUser to true, while an empty or null list sets it
        // to false. studioUser sets isStudioUser the same way.
        if (detailsClass?.rolesUser?.isEmpty() == false) {
            detailsClass.isRolesUser = true
        } else {
            detailsClass?.isRolesUser = false
        }
        if (detailsClass?.studioUser?.isEmpty() == false) {
            detailsClass.isStudioUser = true
        } else {
            detailsClass?.isStudioUser = false
        }
        // Clears earlier stored user details before storing these ones. The !! requires the body
        // to carry userDetails.
        DatabaseHelper().deleteUserDetailsFromDb()
        DatabaseHelper().storeLoginUserDetails(detailsClass!!)
        // With profileCout 0 or 1, the login is marked complete here. With 2 or more, setIntent
        // opens the profile picker instead.
        if (detailsClass.profileCout <=1){
            DatabaseHelper().updateLogInStatus(true)
        }


    }

    /**
     * Firebase sign-out errors are logged rather than thrown, so callers can finish right after.
     */
    private fun signOut() {
        try {
            this.auth.signOut()
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Verifies the entered otp against the stored verification id,
     * showing an error message when offline or when verification cannot start.
     * */
    private fun verifyCode(otp: String) {
        val isNetConnected = Utils.checkNetConnection(this)
        if (isNetConnected) {
            try {
                // Reading verificationId before onCodeSent has set it throws here. The catch then
                // shows the invalid-OTP snackbar and re-enables the button.
                verifyPhoneNumberWithCode(verificationId, otp)
            } catch (e: Exception) {

                SimpleCustomSnackbar.make(
                    phoneVerifyBinding.root, getString(R.string.otp_invalid), Snackbar.LENGTH_SHORT,
                    null, R.drawable.ic_order_failed, null,
                    ContextCompat.getColor(this, R.color.black_1)
                )?.show()
                disableOTPButton(1)
                Logger().logError(e)
            }
        } else {

            // When offline, the button stays disabled until addTextChange enables it again on the
            // next OTP edit.
            SimpleCustomSnackbar.make(
                phoneVerifyBinding.root, resources.getString(R.string.msg_no_internet), Snackbar.LENGTH_SHORT,
                null, R.drawable.ic_order_failed, null,
                ContextCompat.getColor(this, R.color.black_1)
            )?.show()
        }
    }

    /**
     * Method used to verify phone number  with credentials
     */

    private fun verifyPhoneNumberWithCode(verificationId: String, code: String) {
        // Exceptions from building the credential or starting sign-in are dropped here, so they
        // never reach verifyCode's catch.
        try {
            val credential = PhoneAuthProvider.getCredential(verificationId, code)
            signInWithPhoneAuthCredential(
                credential
            )
        } catch (e: Exception) {
        }

    }

    /**
     * Signs in with the credential. Success moves to STATE_SIGNIN_SUCCESS, which posts the
     * verified phone. A failure closes the progress dialog, and an invalid code also shows a
     * message.
     */
    private fun signInWithPhoneAuthCredential(
        credential: PhoneAuthCredential
    ) {
        this.auth.signInWithCredential(
            credential
        )
            .addOnCompleteListener(this@PhoneVerifyView) { task ->
                if (task.isSuccessful) {
                    Log.d(
                        "PhoneAuthActivity",
                        "signInWithCredential:success"
                    )
                    updateUI(PhoneOTPBaseView.STATE_SIGNIN_SUCCESS)

                } else {
                    if (loadingProgress.isShowing)
                        loadingProgress.dismiss()
                    Log.w("PhoneAuthActivity", "signInWithCredential:failure", task.exception)
                    // Only FirebaseAuthInvalidCredentialsException gets a message; other failures
                    // just close the dialog.
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        showFirebaseException("Please enter a valid otp")
                    }

                }

            }.addOnFailureListener(this@PhoneVerifyView) {
                if (loadingProgress.isShowing)
                    loadingProgress.dismiss()
            }
    }

    /**
     * When a credential is given, its SMS code is copied into the OTP view before posting.
     * updateUI passes none after sign-in, so that step is skipped there.
     */
    private fun verifyOtpStatus(cred: PhoneAuthCredential?) {
        val isNetConnected = Utils.checkNetConnection(this)
        if (isNetConnected) {
            countDownTimer?.cancel()
            if (cred != null) {
                setOtp(cred.smsCode)
            }
            updateVerifyStatus()
        } else {
            SimpleCustomSnackbar.make(
                phoneVerifyBinding.root, resources.getString(R.string.msg_no_internet), Snackbar.LENGTH_SHORT,
                null, R.drawable.ic_order_failed, null,
                ContextCompat.getColor(this, R.color.black_1)
            )?.show()
        }
    }

    private fun setOtp(smsCode: String?) {
        // A null SMS code leaves the OTP view as the user typed it.
        if (smsCode != null) {
            phoneVerifyBinding.newEditOtp?.setOTP(smsCode)
        }
    }

    /**
     * Posts the verified phone with its dial code, ISO country code, device details and
     * notification flags to hitUploadProfileDetails. It is reached from the server match, from
     * Firebase sign-in and from the logout sheet's onContinue, and the !! requires the PhoneNumber
     * extra.
     */
    private fun updateVerifyStatus() {
        val isNetConnected = Utils.checkNetConnection(this)
        if (isNetConnected) {
            val map = HashMap<String, String>()
            map["phone"] = phoneNumberWithoutCode!!
            map["country_code"] = dialCode
            map["login_type"] = "normal"
            map["is_phone_verified"] = "1"
            map["notification_status"] = "" + 1
            map["push_notification_status"] = "" + 1
            map["deviceDetail"] = Build.BRAND + " " + Build.DEVICE
            map["iso"] = countryCode
            Log.e("Phoneauth-","" + map)
           profileViewModel.hitUploadProfileDetails(
                map
            )
            initProfileUpdateObserver(profileViewModel, this)
        } else {
            SimpleCustomSnackbar.make(
                phoneVerifyBinding.root, resources.getString(R.string.msg_no_internet), Snackbar.LENGTH_SHORT,
                null, R.drawable.ic_order_failed, null,
                ContextCompat.getColor(this, R.color.black_1)
            )?.show()
        }

    }

    /**
     * With more than one profile, opens MultiProfileLoginBaseView and passes inviteMailId.
     * Otherwise it sends the login-success notification. This screen closes in both cases.
     */
    private fun setIntent(detailsClass: User) {
        if (detailsClass.profileCout > 1) {
            val avatarListIntent =
                Intent(this, MultiProfileLoginBaseView::class.java)
            avatarListIntent.putExtra(
                "inviteMailId", inviteMailId)
            this.startActivity(avatarListIntent)
            finish()
        } else {
            Utils().sendLoginSuccessNotification(this, true)
            finish()
        }
    }

    /**
     * Observes profile upload replies at most once per view model: the early return avoids a
     * second observer when updateVerifyStatus runs again. A 200 reply shows the server message as
     * a success snackbar and then calls errorResponse.
     */
    fun initProfileUpdateObserver(profileViewModel: ProfileViewModel, context: Context) {
        Log.e("PhoneAuth-","initProfileUpdateObserver")
        if (profileViewModel.getProfileDetailsResponse().hasObservers()) return
        profileViewModel.getProfileDetailsResponse().observe(this) {
            Log.e("PhoneAuth-","getProfileDetailsResponse")
            when (it.status) {
                Resource.ErrorStatus.LOADING -> {
                    loadingProgress.showProgress()
                }
                else -> {
                    when {
                        it.errorResponse?.code() == 200 -> {
                            if (loadingProgress.isShowing) {
                                loadingProgress.dismiss()
                            }
                            it.data?.message?.let{ message ->
                                Log.e("PhoneAuth-","getMessage " + message)
                                SimpleCustomSnackbar.make(
                                    phoneVerifyBinding.root, message, Snackbar.LENGTH_SHORT,
                                    null, R.drawable.ic_order_success, null,
                                    ContextCompat.getColor(this, R.color.black_1)
                                )?.show()
                            }

                            Log.e("PhoneAuth-","errorResponse  init")
                            errorResponse(it)
                        }
                        // An ERROR status with a non-200 code closes the dialog and reports the
                        // raw response when there is one.
                        it.status == Resource.ErrorStatus.ERROR -> {
                            if (loadingProgress.isShowing) {
                                loadingProgress.dismiss()
                            }
                            if (it.errorResponse != null) {
                                Utils.onSuccessError(
                                    phoneVerifyBinding.root,
                                    this,
                                    it.errorResponse!!
                                )
                            }
                        }
                        else -> {
                            if (loadingProgress.isShowing) {
                                loadingProgress.dismiss()
                            }

                            // This branch requires the resource to carry a message, because of the
                            // !!.
                            SimpleCustomSnackbar.make(
                                phoneVerifyBinding.root, it.message!!, Snackbar.LENGTH_SHORT,
                                null, R.drawable.ic_order_failed, null,
                                ContextCompat.getColor(context, R.color.black_1)
                            )?.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only when the body's error flag is exactly false; true or null does nothing. It
     * refreshes the stored profile details, then finishes, marking the login complete when there
     * is at most one profile.
     */
    private fun errorResponse(resource: Resource<UserResponse>) {
        Log.e("PhoneAuth-","errorResponse  called")

        if (resource.errorResponse?.body()?.error == false) {
            val detailsClass: User? = resource.data?.userDetails
            // Stored social details are cleared before the profile fields are written.
            DatabaseHelper().deleteUserSocialDetailsFromDb()
            Log.e("PhoneAuth-","Name:"+detailsClass?.firstName+",email:"+detailsClass?.email+",phone:"+detailsClass?.phone+",countryCode:" +detailsClass?.countryCode)
            // The stored profile is updated only when first name, email and phone are all present.
            // A missing field skips only this update, not the steps below.
            detailsClass?.firstName?.let { firstName ->
                detailsClass?.email?.let { email ->
                    detailsClass?.phone?.let { phone ->
                            DatabaseHelper().updateProfileWithoutImage(
                                firstName,
                                "",
                                email, phone, "", 0, dialCode, 1
                            )
                    }
                }
            }


            // userDetails must be present, because the !! on profileCout throws on null. For
            // example, profileCout 1 marks the login complete, sends the success notification and
            // finishes, while 3 only finishes.
            if (detailsClass?.profileCout!! <=1){
                DatabaseHelper().updateLogInStatus(true)
                Utils().sendLoginSuccessNotification(this, true)
                finish()
            }else{
                finish()
            }

        }
    }

    /**
     * OTPListener callback from the OTP view: true enables the verify button and false disables
     * it.
     */
    override fun addTextChange(isEnableButton: Boolean) {
        if (isEnableButton) {
            disableOTPButton(1)
        } else {
            disableOTPButton(0)
        }
    }


    /**
     * Maps a Firebase verification error to the UI. Invalid credentials show the failed state and
     * the message; too many requests show only the message; any other error just reveals the
     * resend control. The progress dialog closes in every case.
     */
    private fun verifyFailed(e: FirebaseException) {
        when (e) {
            is FirebaseAuthInvalidCredentialsException -> {
                // Invalid request
                updateUI(PhoneOTPBaseView.STATE_VERIFY_FAILED)
                showFirebaseException(e.message.toString())
            }
            is FirebaseTooManyRequestsException -> {
                // Too many requests have been made
                showFirebaseException(e.message.toString())
            }
            else -> {
                phoneVerifyBinding.phoneResendOtp.visibility = View.VISIBLE
            }
        }
        if (loadingProgress.isShowing)
            loadingProgress.dismiss()
    }

    private fun showFirebaseException(message: String) {
        SimpleCustomSnackbar.make(
            phoneVerifyBinding.root, message, Snackbar.LENGTH_SHORT,
            null, R.drawable.ic_order_failed, null,
            ContextCompat.getColor(this, R.color.black_1)
        )?.show()

    }

    /**
     * UI states: 2 code sent, 3 verification failed, 4 and 6 verification completed.
     */
    private fun updateUI(
        uistate: Int,
        cred: PhoneAuthCredential? = null
    ) {
        // Only the three states below change anything; any other value leaves the UI as it is.
        when (uistate) {
            PhoneOTPBaseView.STATE_CODE_SENT -> {
                phoneVerifyBinding.tvResendCode.visibility = View.VISIBLE
                setOtpTimer()
                SimpleCustomSnackbar.make(
                    phoneVerifyBinding.root, getString(R.string.sen_otp_given_number), Snackbar.LENGTH_SHORT,
                    null, R.drawable.ic_order_success, null,
                    ContextCompat.getColor(this, R.color.black_1)
                )?.show()
            }
            PhoneOTPBaseView.STATE_VERIFY_FAILED -> {
                // On a failed verification, the resend control is shown and the countdown and
                // resend text are hidden.
                phoneVerifyBinding.phoneResendOtp.visibility = View.VISIBLE
                phoneVerifyBinding.timeoutPhoneOtp.visibility = View.GONE
                phoneVerifyBinding.tvResendCode.visibility = View.GONE
            }
            PhoneOTPBaseView.STATE_VERIFY_SUCCESS,
            PhoneOTPBaseView.STATE_SIGNIN_SUCCESS -> {
                try {
                    // Both success states post the verified phone, and errors from that step are
                    // dropped.
                    verifyOtpStatus(cred)
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun setOtpTimer() {
        // Cancels the earlier timer first so only one countdown runs at a time.
        countDownTimer?.cancel()
        // Lasts 60 s with 1 s ticks. Each tick hides the resend control and shows the whole
        // seconds left: for example, 42900 ms left reads "42s". When it finishes, the resend
        // control is shown again.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                phoneVerifyBinding.phoneResendOtp.visibility = View.INVISIBLE
                phoneVerifyBinding.timeoutPhoneOtp.visibility = View.VISIBLE
                phoneVerifyBinding.tvResendCode.visibility = View.VISIBLE
                phoneVerifyBinding.timeoutPhoneOtp.text = "${(millisUntilFinished) / 1000}s"
            }
            override fun onFinish() {
                phoneVerifyBinding.phoneResendOtp.visibility = View.VISIBLE
                phoneVerifyBinding.timeoutPhoneOtp.visibility = View.GONE
                phoneVerifyBinding.tvResendCode.visibility = View.GONE
            }
        }.start()
    }

    /**
     * Called by LogoutUsersFragment when the user continues from the device sheet; it posts the
     * verified phone again.
     */
    override fun onContinue() {
        updateVerifyStatus()
    }

    /**
     * The sheet's change-number choice signs out of Firebase and closes this screen, just as
     * tvChangeNumber does.
     */
    override fun changeNumber() {
        signOut()
        finish()
    }

    override fun onDestroy() {
        // Stops the countdown so no tick or finish touches the views after the activity is
        // destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

}
