/*
 * Runs the one-time-code check for an email address. onCreate reads the email, OTP type and origin
 * flags from the launching intent, wires up the OTP input and the buttons, and starts a 60-second
 * resend countdown. Taps on verify and resend pass a network check and then call OTPViewModel, and
 * this activity observes the two responses that come back. A successful "reset_otp" check opens
 * the password reset screen. Any other successful check replaces the stored user details, sets the
 * logged-in flag and closes the screen after a short delay. The countdown and setLoginPassword
 * between them decide whether the resend link and the login-with-password option are shown.
 */
package com.dallatia.otp.view

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.dallatia.R
import com.dallatia.app.BaseActivity
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.ActivityOtpBinding
import com.dallatia.extentions.validateEmpty
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.UserResponse
import com.dallatia.otp.OTPViewModel
import com.dallatia.otp.OTPViewModelFactory
import com.dallatia.resetpassword.view.ResetPasswordBaseView
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.vplayed.otpcustomview.otpedittext.OTPListener

/**
 * As the OTPListener, this activity hears from the OTP input through addTextChange, which turns
 * the verify button on or off; onUserLoginSucceed closes the screen whenever it is called.
 */
class EmailOtpBaseView : BaseActivity(), OTPListener {
    private lateinit var emailOtpViewModel: OTPViewModel
    private lateinit var emailOtpBinding: ActivityOtpBinding
    private lateinit var otpViewModelFactory: OTPViewModelFactory
    private var emailId : String? = null
    private lateinit var loadingProgress: ProgressDialogDarkBackground
    private var countDownTimer: CountDownTimer? = null
    private var isConfigChanged = false
    /**
     * Comes from the "from_detail_page" extra and is passed on unchanged to the password reset
     * screen.
     */
    private var fromDetailsPage = false
    /**
     * Comes from the "OtpType" extra and is sent as "type" with both verify and resend requests;
     * the value "reset_otp" picks the reset-password branch after a successful check.
     */
    private var loginOtpType: String? = null
    /**
     * Comes from the "from_login" extra; when true, setLoginPassword keeps the login-with-password
     * option invisible.
     */
    private var fromLoginPage :Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel factory is built with a new, empty UserResponse.
        otpViewModelFactory  = OTPViewModelFactory(UserResponse())
        emailOtpViewModel = ViewModelProvider(this, otpViewModelFactory)[OTPViewModel::class.java]
        emailOtpBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp)
        loadingProgress = ProgressDialogDarkBackground(this)
        // The "sent" snackbar and the countdown start as soon as the screen opens, before any
        // response arrives, so the resend link stays hidden for the first 60 seconds.
        SimpleCustomSnackbar.make(emailOtpBinding.root, "OTP sent successfully", Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_success, null, ContextCompat.getColor(this, R.color.black_1))?.show()
        setOtpTimer()

        emailId = intent.getStringExtra("Email")
        loginOtpType = intent.getStringExtra("OtpType")
        fromDetailsPage = intent.getBooleanExtra("from_detail_page",false)
        fromLoginPage = intent.getBooleanExtra("from_login",false)
        emailOtpBinding.txtUserOtpId.text = emailId
        // Registers this activity so that typing in the OTP field calls addTextChange and switches
        // the verify button state.
        emailOtpBinding.newEditOtp?.textOnChangeListener(this)

        emailOtpBinding.ivBackPress.setOnClickListener {
            onBackPressed()
        }

        emailOtpBinding.loginWithPassword.setOnClickListener{
            // Opens the password login sheet with the email and an empty second argument.
            val lgSheet = LoginNewBottomSheet.newInstance(emailId,"")
            lgSheet?.show(supportFragmentManager,"add_to_album")
        }

        emailOtpBinding.tvChangeNumber.setOnClickListener {
            onBackPressed()
        }

        // Both observers are bound to this activity's lifecycle, so they only deliver responses
        // while the screen is active.
        if (!isConfigChanged) {
            /** Initialize Observer */
            loginViaEmailObserver()
            verifyOtpObserver()
        }


        emailOtpBinding.buttonVerifyOtp.setOnClickListener{
            val connection = Utils.checkNetConnection(this)
            if (connection) {
                val otpCode = emailOtpBinding.newEditOtp?.otp.toString()
                // The request body holds the email, the entered code and the OTP type; it is built
                // before the empty check but is only sent when the code is not empty.
                val maps = HashMap<String, String>()
                maps["email"] = "$emailId"
                maps["otp"] = otpCode
                maps["type"] = loginOtpType!!

                if (otpCode.validateEmpty()) {
                    SimpleCustomSnackbar.make(emailOtpBinding.root, "OTP is required", Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null, ContextCompat.getColor(this, R.color.black_1))?.show()
                } else {
                    emailOtpViewModel.hitVerifyOtpResponse(maps)
                }
            } else {
                SimpleCustomSnackbar.make(emailOtpBinding.root, resources.getString(R.string.msg_no_internet), Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null, ContextCompat.getColor(this, R.color.black_1))?.show()
            }
        }

        emailOtpBinding.phoneResendOtp.setOnClickListener{
            val connection = Utils.checkNetConnection(this)
            if (connection) {

                // Resend clears the typed code and disables verify before asking for a new code;
                // the countdown restarts only when the resend response's body reports statusCode
                // 200.
                emailOtpBinding.newEditOtp?.setOTP("")
                disableEmailVerifyOTPButton(0)
                emailOtpViewModel.hitResendEmailOtpResponse("$emailId",loginOtpType!!)
            } else {
                SimpleCustomSnackbar.make(emailOtpBinding.root, resources.getString(R.string.msg_no_internet), Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null, ContextCompat.getColor(this, R.color.black_1))?.show()
            }
        }
    }

    private fun loginViaEmailObserver() {
        // The success path needs a non-null response whose errorResponse code is 200; the body's
        // statusCode 200 then chooses between a success snackbar with a timer restart and a
        // failure snackbar. Other responses are handled by status: LOADING shows the progress
        // dialog, ERROR hands errorResponse to Utils.onSuccessError, and any other status shows
        // response.message.
        emailOtpViewModel.getEmailResendOtpResponse().observe(this) { response ->
            if (response != null && response.errorResponse?.code() == 200) {
                loadingProgress.dismiss()

                val statusCheck = response.data
                if (statusCheck != null && statusCheck.statusCode == 200) {
                    SimpleCustomSnackbar.make(emailOtpBinding.root, response.data.message!!, Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_success, null, ContextCompat.getColor(this, R.color.black_1))?.show()
                    setOtpTimer()

                } else {
                    SimpleCustomSnackbar.make(emailOtpBinding.root, response.data?.message!!, Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null, ContextCompat.getColor(this, R.color.black_1))?.show()
                }
            } else {
                when (response.status) {
                    Resource.ErrorStatus.LOADING -> {
                        loadingProgress.showProgress()
                    }
                    Resource.ErrorStatus.ERROR -> {
                        loadingProgress.dismiss()
                        Utils.onSuccessError(emailOtpBinding.root, this, response.errorResponse!!)
                    }
                    else -> {
                        SimpleCustomSnackbar.make(emailOtpBinding.root, response.message!!, Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null, ContextCompat.getColor(this, R.color.black_1))?.show()
                        loadingProgress.dismiss()
                    }
                }
            }
        }
    }

    private fun verifyOtpObserver() {
        // Uses the same HTTP-200 check as the resend observer, but every failure branch also calls
        // setLoginPassword, so the password option can show up after a failed check.
        emailOtpViewModel.getVerifyOtpResponse().observe(this) { response ->
            if (response != null && response.errorResponse?.code() == 200) {
                loadingProgress.dismiss()
                // A "reset_otp" verification leads to the password reset screen, forwarding the
                // email and the detail-page and me-page flags, and this screen closes.
                if (loginOtpType == "reset_otp") {
                    /** <----------Intent Reset Password Base View----------> */
                    val intent = Intent(this, ResetPasswordBaseView::class.java).apply {
                        putExtra("ResetEmail",emailId)
                        /** <---------Check Come from DetailsView------------> **/
                        putExtra("from_detail_page",fromDetailsPage)
                        // Reads the flag from this activity's launching intent, not from the
                        // Intent being built, and passes it on; it defaults to false.
                        putExtra("from_me_page", this@EmailOtpBaseView.intent.getBooleanExtra("from_me_page", false))
                    }
                    startActivity(intent)
                    // Finishing here takes this screen off the back stack, so going back from the
                    // reset screen does not return to it.
                    finish()
                } else {
                    val userDetailsObject = response.data?.userDetails

                    if (userDetailsObject != null) {
                        // Sets the roles and studio flags before storing: true only when the
                        // list is present and non-empty, false when null or empty.
                        userDetailsObject.isRolesUser = userDetailsObject.rolesUser?.isNotEmpty() ?: false
                        userDetailsObject.isStudioUser = userDetailsObject.studioUser?.isNotEmpty() ?: false

                    }

                    /**Save user details to Database*/
                    // Order matters: old user details are deleted before the new ones are stored,
                    // then the logged-in flag is set.
                    DatabaseHelper().deleteUserDetailsFromDb()
                    DatabaseHelper().storeLoginUserDetails(userDetailsObject!!)
                    DatabaseHelper().updateLogInStatus(true)

                    SimpleCustomSnackbar.make(emailOtpBinding.root, response.data?.message!!, Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_success, null, ContextCompat.getColor(this, R.color.black_1))?.show()

                    // setIntent runs 300 ms later on the current thread's looper, so the success
                    // snackbar is posted before the screen finishes.
                    Handler().postDelayed({
                        setIntent()
                    }, 300)
                }
            } else {
                when (response.status) {
                    Resource.ErrorStatus.LOADING -> {
                        loadingProgress.showProgress()
                    }
                    Resource.ErrorStatus.ERROR -> {
                        setLoginPassword()
                        loadingProgress.dismiss()
                        Utils.onSuccessError(emailOtpBinding.root, this, response.errorResponse!!)
                    }
                    else -> {
                        setLoginPassword()
                        loadingProgress.dismiss()
                        // The message falls back in order: the body's message, then
                        // response.message, then an empty string.
                        SimpleCustomSnackbar.make(emailOtpBinding.root, response.data?.message ?: response.message.orEmpty(), Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null, ContextCompat.getColor(this, R.color.black_1))?.show()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling here stops later ticks and onFinish from changing views on a destroyed
        // activity.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /** <------Notify login success and close this screen-------> **/
    private fun setIntent() {
        // Sends the login-success notification through Utils, then closes this screen.
        Utils().sendLoginSuccessNotification(this,true)
        finish()
    }

    /** <-------Set Resend OTP TIme ----------> */
    private fun setOtpTimer(){
        // Counts 60 s in 1 s steps; onTick gets the remaining milliseconds, so 59000 shows "59s".
        // Each call cancels any running timer and assigns a fresh one to countDownTimer.
        countDownTimer?.cancel()
        // Every tick sets the same views again: the resend link is hidden, the countdown and its
        // label are shown, and the password option is made invisible.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                emailOtpBinding.phoneResendOtp.visibility= View.GONE
                emailOtpBinding.timeoutPhoneOtp.visibility = View.VISIBLE
                emailOtpBinding.tvResendCode.visibility = View.VISIBLE
                emailOtpBinding.loginWithPassword.visibility= View.INVISIBLE
                emailOtpBinding.timeoutPhoneOtp.text = "" + millisUntilFinished / 1000 + "s"
            }

            override fun onFinish() {
                emailOtpBinding.timeoutPhoneOtp.visibility = View.GONE
                emailOtpBinding.tvResendCode.visibility = View.GONE
                emailOtpBinding.phoneResendOtp.visibility= View.VISIBLE
                // After 60 seconds the resend link comes back, and fromLoginPage decides whether
                // the password option appears.
                setLoginPassword()
            }
        }
        (countDownTimer as CountDownTimer).start()
    }

    /** <-------Set Back OnPress----------> */
    override fun onBackPressed(){
        // Both the back arrow and the change-email link come here; finish() is called after the
        // default back handling.
        super.onBackPressed()
        finish()
    }

    /**This method check what is Login Password Button based on the FromLoginPage**/
    private fun setLoginPassword(){
        // INVISIBLE, unlike GONE, keeps the button's layout space, so the layout does not shift.
        if (fromLoginPage){
         emailOtpBinding.loginWithPassword.visibility= View.INVISIBLE
        }else{
           emailOtpBinding.loginWithPassword.visibility= View.VISIBLE
        }
    }

    /**
     * Closes the screen whatever the flag's value, and logs under a fixed tag.
     */
    override fun onUserLoginSucceed(isLoginScuceed: Boolean) {
        Log.e("Login_Sheet", "EmailOtpbaseVIew")
        finish()
    }

    /**
     * Despite the name, an argument of 1 enables the button with the gradient background and dark
     * text; any other value, for example the 0 passed on resend, disables it with the normal
     * background and the hint color.
     */
    private fun disableEmailVerifyOTPButton(checkButtonCondition : Int){
        if (checkButtonCondition == 1){
            emailOtpBinding.buttonVerifyOtp.background = ContextCompat.getDrawable(this,R.drawable.button_gradient_background)
            emailOtpBinding.buttonVerifyOtp.isEnabled = true
            emailOtpBinding.buttonVerifyOtp.setTextColor(resources.getColor(R.color.dark_black))
        }else{
            emailOtpBinding.buttonVerifyOtp.background = ContextCompat.getDrawable(this,R.drawable.button_normal_background)
            emailOtpBinding.buttonVerifyOtp.isEnabled = false
            emailOtpBinding.buttonVerifyOtp.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }

    /**
     * Maps the listener's flag to that method's values: true becomes 1 and enables verify, false
     * becomes 0 and disables it.
     */
    override fun addTextChange(isEnableButton: Boolean) {
        if (isEnableButton)
            disableEmailVerifyOTPButton(1)
        else disableEmailVerifyOTPButton(0)
    }
}
