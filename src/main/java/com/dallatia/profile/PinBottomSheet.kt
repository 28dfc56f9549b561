/*
 * Shows a bottom sheet that asks the user for a one-time code and, once that code is accepted,
 * calls listner.onPinSuccess() and closes itself; isDelete only changes the header and button
 * wording. setProfileDetails reads the stored user, and isPhoneVerified then picks both the code
 * view and the route. A verified phone with dial code "+91" goes through the LoginViewModel server
 * calls. A verified phone with any other dial code goes through Firebase phone auth and
 * pinCallbacks. Anything else goes to the email address through MultiProfileViewModel.
 * setProfileDetails must run before otpLayout and otpSetUP, and setCallback must run before any
 * Firebase request. Every route shares the loader, the verify button state and the single
 * 60-second countDownTimer that governs the resend button.
 */
package com.dallatia.profile

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthSettings
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.dallatia.R
import com.dallatia.app.BaseActivity
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentOtpBottomSheetBinding
import com.dallatia.extentions.validateEmpty
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.login.LoginViewModel
import com.dallatia.login.LoginViewModelFactory
import com.dallatia.model.UserResponse
import com.dallatia.profile.model.AddProfileResponse
import com.dallatia.profile.viewmodel.MultiProfileViewModel
import com.dallatia.profile.viewmodelfactory.MultiProfileViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.vplayed.otpcustomview.otpedittext.OTPListener
import com.vplayed.otpcustomview.otpedittext.OtpTextView
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * The listener is passed through the constructor, not the arguments bundle, so it exists only on
 * the instance made by newInstance. The OTPListener and OnClickListener roles feed addTextChange
 * and onClick.
 */
class PinBottomSheet(var listner: ForgotPin? = null) : BottomSheetDialogFragment(), OTPListener, View.OnClickListener {
    /**
     * Last orientation seen by onConfigurationChanged; it starts as portrait whatever the real
     * orientation is.
     */
    private var defaultOrientationConfiguration: Int =
        Configuration.ORIENTATION_PORTRAIT
    /**
     * Night-mode bits captured in onViewCreated; each configuration change is compared against
     * them to decide whether to rebuild the view.
     */
    private var defaultNightMode = Configuration.UI_MODE_NIGHT_UNDEFINED
    /**
     * Set to true on the first configuration change and never reset here; setOtpPinCallBackMethod
     * starts verification only while it is still false.
     */
    private var isPinOTPConfigChanged = false
    /**
     * Token from Firebase's onCodeSent; resendVerificationCode passes it along so Firebase treats
     * the request as a resend. Before any code is sent it is null and a plain request is made.
     */
    private var resendPinToken: ForceResendingToken? = null
    /**
     * The emailed code parsed to Int in checkOtp; it is kept so the verify observer can write it
     * back into the code view on success.
     */
    private var OTPCode = 0
    /**
     * Always starts with "+" once setProfileDetails finds a user, and falls back to "+91" when the
     * stored country code is empty; exactly "+91" selects the server route.
     */
    private var dialCode = ""
    /**
     * Read from the arguments in onCreateView and sent with every email send and verify request.
     */
    private var userId = ""
    /**
     * True picks the remove-PIN button text and the otp_title header; false picks the confirm and
     * forget wording.
     */
    private var isDelete: Boolean = false
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var pinLoader: ProgressDialogDarkBackground
    /**
     * Verification id from Firebase's onCodeSent, combined with the typed code in
     * verifyPhoneNumberWithPin.
     */
    private var storedPinVerificationId: String? = ""
    /**
     * Assigned only by setCallback, which otpSetUP calls before starting Firebase verification;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pinCallbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    /**
     * At most one live timer: setOtpTimer cancels the previous one before starting another, and
     * success paths and onDismiss cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var auth: FirebaseAuth
    /**
     * Raw number from the user record; the "+91" route sends it as "phone" without the dial code.
     */
    private var phoneNumberWithoutCode: String? = null
    /**
     * Built in otpSetUP as dial code, hyphen, number; for example "+44" and "12345678" give
     * "+44-12345678". This string goes to Firebase and to phoneEncode.
     */
    private var phoneNumber: String? = null
    private lateinit var loginViewModelFactory: LoginViewModelFactory
    private var firebaseAuthSettings: FirebaseAuthSettings? = null
    private lateinit var activityLogin: FragmentOtpBottomSheetBinding
    /**
     * Holds the bottom sheet container found in the show listener; null until the dialog has been
     * shown.
     */
    private var bottomLoginSheet: FrameLayout? = null
    private lateinit var multiViewModel: MultiProfileViewModel
    /**
     * Copied from the stored user; 1 means verified.
     */
    private var isEmailVerified=0
    /**
     * Only the value 1 selects the phone route; any other value, including the default 0 when no
     * user is stored, selects email.
     */
    private var isPhoneVerified=0
    private var emailID:String? = null

    /**
     * setStyle must run here, before the dialog is created, for DialogStyle to take effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Re-created by the framework, the sheet has no listener to report the code to, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    /**
     * Requires arguments holding ISOTP and USERID as newInstance sets them; a missing bundle or
     * user id throws NullPointerException through the !! operators.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        DashboardBaseView.loadLocale()
        DashboardBaseView.language?.let { Log.e("language", it) }
        val bundle = arguments
        isDelete = bundle!!.getBoolean(ISOTP)
        userId = bundle.getString(USERID)!!
        activityLogin = FragmentOtpBottomSheetBinding.inflate(inflater, container, false)
        // Posting to a Handler lets the dialog finish laying out first, so the design_bottom_sheet
        // container can be found.
        dialog?.setOnShowListener {
            Handler().post {
                val bottomSheetDialog = dialog as? BottomSheetDialog
                // Container view that BottomSheetDialog wraps the content in
                val sheet = bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout

                // Opens the sheet at full height straight away instead of the peek height.
                sheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
                bottomLoginSheet = sheet
                sheet?.let {
                    val behavior:BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                    // Whenever the user starts dragging, the state is set back to expanded, so the
                    // sheet cannot be dragged to collapse or hide.
                    behavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback(){
                        override fun onStateChanged(pinBottomSheet: View, newState : Int){
                            when(newState){
                                BottomSheetBehavior.STATE_DRAGGING->{
                                    behavior.state=BottomSheetBehavior.STATE_EXPANDED
                                }
                            }
                        }
                        override fun onSlide(pinBottomSheet:View,slideOffset:Float){}

                    })

                }
            }
        }
        // Tapping outside the sheet does not close it; onViewCreated sets the same flag again.
        dialog?.setCanceledOnTouchOutside(false)

        return activityLogin.root

    }


    /**
     * setProfileDetails has to run before the visibility lines, otpLayout and otpSetUP, because
     * all of them read isPhoneVerified; loginViewModel has to exist before otpSetUP, which may
     * call it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps only the night-mode bits of uiMode so later comparisons ignore the other UI mode
        // flags.
        defaultNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        pinLoader = ProgressDialogDarkBackground(requireContext())
        activityLogin.lifecycleOwner = this
        auth = FirebaseAuth.getInstance()
        firebaseAuthSettings = auth.firebaseAuthSettings
        setProfileDetails()
        val userResponse= UserResponse()
        loginViewModelFactory = LoginViewModelFactory(userResponse)
        loginViewModel = ViewModelProvider(this,loginViewModelFactory).get(LoginViewModel::class.java)
        // Exactly one of the two code views is shown, chosen by the same test that otpLayout uses.
        activityLogin.editOtp?.visibility=if(isPhoneVerified==1) VISIBLE else GONE
        activityLogin.emailOtp?.visibility=if(isPhoneVerified==1) GONE else VISIBLE

        activityLogin.passwordScreen?.visibility=VISIBLE
        activityLogin.resendLay?.visibility=VISIBLE


        dialog?.setCanceledOnTouchOutside(false)
        activityLogin.buttonVerifyOtp?.text=getString(if(isDelete) R.string.remove_pin_btn_title else R.string.confirm_pin_btn_title)

        otpLayout().requestFocusOTP()
        // Registers this sheet so addTextChange enables or disables the verify button as the user
        // types.
        otpLayout().textOnChangeListener(this)

        activityLogin.buttonVerifyOtp.setOnClickListener(this)
        activityLogin.phoneResendOtp.setOnClickListener(this)
        // The resend label stays hidden until a send succeeds and a timer starts.
        activityLogin.tvResendCode.visibility = GONE
        otpLayout().requestFocusOTP()

        // Back press or cancel just dismisses; the listener is not called.
        dialog?.setOnCancelListener { dialog -> dialog.dismiss() }
        activityLogin.loginHeaderText.text=getString(if(isDelete) R.string.otp_title else R.string.otp_forget)
        // The first code is requested as soon as the view is created, and again whenever the view
        // is rebuilt.
        otpSetUP(isPhoneVerified)
    }

    /**
     * Returns the phone code view when isPhoneVerified is 1, otherwise the email one; a binding
     * without that view throws NullPointerException through !!.
     */
    private fun otpLayout(): OtpTextView =  (if(isPhoneVerified==1) activityLogin.editOtp else activityLogin.emailOtp)!!

    /**
     * Fills the subtitle with the masked destination and sends the first code along the route that
     * isPhoneOtp and dialCode select.
     */
    private fun otpSetUP(isPhoneOtp: Int) {

        if(isPhoneOtp==1) {//phone
        Logger().logInfo("testing_number_1:" + phoneNumberWithoutCode + "::country_code::" + dialCode)
            try {
            phoneNumber = "$dialCode-${phoneNumberWithoutCode}"
        } catch (e: Exception) {
            Logger().logError(e)
        }
       // The subtitle joins the plain prompt with a masked number from phoneEncode in the regular
       // font and primary text colour; for example "+44-12345678" is shown as "**5678".
       activityLogin.subText.text = TextUtils.concat( getString(R.string.otp_subtxt)," ", Utils.getTextWithFont(activity?.getString(
            R.string.txt_otp_bold, phoneEncode(phoneNumber)
        ),R.font.sofia_pro_regular,
        ContextCompat.getColor(requireContext(), R.color.text_day_night_primary),
        requireContext()))

        // The Firebase callbacks must exist before startPinVerification hands them to
        // PhoneAuthOptions.
        setCallback()


      // phoneNumber was just assigned a non-null string, so this block always runs on the phone
      // route.
      phoneNumber?.let {
            if (!pinLoader.isShowing()) {
                pinLoader.showProgress()
            }
            try {
                // The observer is registered before hitMOTPResponse sends the request, so the send
                // reply reaches observeVerifyMOtpResponse and starts the timer.
                if (dialCode == "+91") {
                    observeVerifyMOtpResponse()
                    val mMap = HashMap<String, String>()
                    mMap["phone"] = phoneNumberWithoutCode!!
                    loginViewModel.hitMOTPResponse(mMap)
                } else {
                    // Any other dial code goes to Firebase, which sends the SMS and reports back
                    // through pinCallbacks.
                    startPinVerification(it)
                }

            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }else{

        // multiViewModel is created only on this branch; resendOTP and checkOtp read it only when
        // isPhoneVerified is not 1, which is when this branch has run.
        multiViewModel = ViewModelProvider(this,MultiProfileViewModelFactory()).get(MultiProfileViewModel::class.java)

        activityLogin.subText.text = TextUtils.concat( getString(R.string.otp_subtxt)," ", Utils.getTextWithFont(activity?.getString(
            R.string.txt_otp_bold, emailEncode( emailID)
        ),R.font.sofia_pro_regular,
        ContextCompat.getColor(requireContext(), R.color.text_day_night_primary),
        requireContext()))
        // Asks the server to email a code to the user identified by userId; the reply is handled
        // by senderOTPObserver.
        multiViewModel.hitProfileSendApi(userId)

        // The observers are bound to the view lifecycle, so they are registered for each new view.
        initEmailOtpObserver(multiViewModel)
    }
    }
    /**
     * Handles the replies of the "+91" server route on the view lifecycle. Any status other than
     * LOADING first hides the loader. An HTTP 200 is then routed by its exact message text. Codes
     * 202 and 203 are only logged. Any other reply shows either the error response through
     * Utils.onSuccessError or the resource message.
     */
    private fun observeVerifyMOtpResponse(){
        Log.e("check_user_login", "observeVerifyOtpResponse")
        loginViewModel.getPhoneMOTPResponse().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.ErrorStatus.LOADING -> {
                    pinLoader.showProgress()
                    Log.e("check_user_login", "observeVerifyOtpResponse LOADING")
                }

                else -> {
                    pinLoader.dismiss()
                    if (it.errorResponse?.code() == 200) {
                        pinLoader.dismiss()
                        Log.e("check_user_login", "observeVerifyOtpResponse 200")
                        val msg: String? = it.errorResponse?.body()?.message
                        Log.e("check_user_login", "observeVerifyOtpResponse 200 message:" + msg)
                        Log.e("check_user_login", "observeVerifyOtpResponse 200 message:" + it.errorResponse?.body())
                        Log.e("check_user_login", "observeVerifyOtpResponse 200 errorResponse : " + it.errorResponse)
                        Log.e("check_user_login", "observeVerifyOtpResponse 200 data :" + it.data)
                        Log.e("check_user_login", "observeVerifyOtpResponse 200 it :" + it)


                        // Exact, case-sensitive text matches: "OTP Matched" completes the flow,
                        // "OTP sent!" starts the countdown, "Invalid OTP" shows the message, and
                        // any other text does nothing visible.
                        when {
                            it.errorResponse?.body()?.message == "OTP Matched" -> verifyMOtpStatus()
                            it.errorResponse?.body()?.message== "OTP sent!" -> setOtpTimer()
                            it.errorResponse?.body()?.message== "Invalid OTP" -> { val snackBar = SimpleCustomSnackbar.make(
                                activityLogin.root,
                                it.errorResponse?.body()?.message!!,
                                SimpleCustomSnackbar.LENGTH_SHORT,
                                null,
                                R.drawable.ic_order_failed,
                                null,
                                ContextCompat.getColor(requireContext(), R.color.black_1)
                            )
                                snackBar?.show()
                            }
                        }
                    } else if (it.errorResponse?.code() == 202) {
                        Log.e("check_user_login", "observeVerifyOtpResponse 202")

                    } else if (it.errorResponse?.code() == 203) {
                        Log.e("check_user_login", "observeVerifyOtpResponse 203")
                    } else {
                        if (it.status == Resource.ErrorStatus.ERROR) {
                            Log.e("check_user_login", "observeVerifyOtpResponse ERROR")

                            it.errorResponse?.let {
                                Utils.onSuccessError(
                                    activityLogin.root,
                                    requireActivity(),
                                    it
                                )
                                Log.e("check_user_login", "observeVerifyOtpResponse ERROR" + it)
                            }
                        } else {
                            val msg = it.message
                            if (msg != null) {
                                val snackBar = SimpleCustomSnackbar.make(
                                    activityLogin.root,
                                    msg,
                                    SimpleCustomSnackbar.LENGTH_SHORT,
                                    null,
                                    R.drawable.ic_order_failed,
                                    null, ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.black_1
                                    )
                                )
                                snackBar?.show()
                                Log.e("check_user_login", "observeVerifyOtpResponse ERROR" + msg)
                            }
                        }
                    }


                }
            }

        })
    }

    /**
     * Completion for the server route. It requires a connection; otherwise it shows the
     * no-internet message and the sheet stays open with the code still typed in.
     */
    private fun verifyMOtpStatus(){
        if (Utils.checkNetConnection(requireActivity())) {
            countDownTimer?.cancel()
            // The listener is told before dismiss so it acts while the sheet is still attached.
            listner?.onPinSuccess()
            dismiss()
        } else {
            val snackBar = SimpleCustomSnackbar.make(
                activityLogin.root,
                resources.getString(R.string.msg_no_internet),
                SimpleCustomSnackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )
            snackBar?.show()
        }
    }
    private fun  emailEncode(emailID: String?): String?{
        return if(emailID?.contains("@")==true) {
            val parts = emailID.split("@");
            val tail = parts[0].takeLast(2);
             TextUtils.concat("**", tail, "@", parts[1]).toString()
        }else{
            emailID
        }
    }



    /**
     * Both observers bind to viewLifecycleOwner, so this has to be called after the view exists
     * and again for each new view.
     */
    fun initEmailOtpObserver(profileViewModel: MultiProfileViewModel) {
        senderOTPObserver(profileViewModel)
        verifyOTP(profileViewModel)
    }

    /**
     * On HTTP 200 with error false, isVerified 1 writes the code back and completes through
     * verifyEmailOtpStatus, while any other value closes the sheet without calling the listener.
     * On HTTP 200 with error true, only the loader is hidden. Other replies go to
     * setApiErrorMessage, which passes the error response when the status is ERROR.
     */
    private fun verifyOTP(profileViewModel: MultiProfileViewModel) {
        profileViewModel.getProfileVerifyOTPResponse().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.ErrorStatus.LOADING -> {
                    pinLoader.showProgress()
                }

                else -> {

                    if (it.errorResponse?.code() == 200) {
                        pinLoader.dismiss()
                        if (!it.errorResponse!!.body()!!.error) {
                            val isVerify = it.errorResponse?.body()?.response!!.isVerified!!
                            if (isVerify == 1) {
                                verifyEmailOtpStatus(OTPCode)
                            }else{
                                dismiss()
                            }
                          }
                    } else if (it.status == Resource.ErrorStatus.ERROR) {
                        setApiErrorMessage(it, true)
                    } else {
                        setApiErrorMessage(it, false)
                    }
                }
            }
        }
    }

    /**
     * A successful send reveals the resend label, restarts the 60-second countdown and confirms
     * with a success snackbar. Failures go to setApiErrorMessage just as in verifyOTP.
     */
    private fun senderOTPObserver(profileViewModel: MultiProfileViewModel) {
        profileViewModel.getProfileSendOTPResponse().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.ErrorStatus.LOADING -> {
                    pinLoader.showProgress()
                }

                else -> {
                    if (it.errorResponse?.code() == 200) {
                        pinLoader.dismiss()
                        if (!it.errorResponse!!.body()!!.error) {

                            activityLogin.tvResendCode.visibility=VISIBLE
                            setOtpTimer()

                            val snackBar = SimpleCustomSnackbar.make(
                                activityLogin.root,
                                getString(R.string.sent_otp_registered_email),
                                SimpleCustomSnackbar.LENGTH_SHORT,
                                null,
                                R.drawable.ic_order_success,
                                null, ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.black_1
                                )
                            )
                            snackBar?.show()
                        }
                    } else if (it.status == Resource.ErrorStatus.ERROR) {
                        setApiErrorMessage(it, true)
                    } else {
                        setApiErrorMessage(it, false)
                    }
                }
            }
        }
    }

    /**
     * Always hides the loader first. With isError set, the raw error response goes to
     * Utils.onSuccessError; otherwise the resource message is shown, and nothing is shown when
     * that message is null.
     */
    private fun setApiErrorMessage(resource: Resource<AddProfileResponse>, isError: Boolean) {
        pinLoader.dismiss()
        if (isError) {
            resource.errorResponse?.let { Utils.onSuccessError(activityLogin.root, requireActivity(), it) }
        } else {
            resource.message?.let {
                val snackBar = SimpleCustomSnackbar.make(
                    activityLogin.root,
                    it, SimpleCustomSnackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null, ContextCompat.getColor(requireContext(), R.color.black_1)
                )
                snackBar?.show()
            }
        }
    }




    /**
     * Keeps only the last four characters behind "**"; a null or empty number is returned
     * unchanged.
     */
    private fun phoneEncode(phoneNumber: String?): String?{
        return if(phoneNumber != null && phoneNumber.length >0){
             val encode=phoneNumber.substring(phoneNumber.length - 4, (phoneNumber.length));
            TextUtils.concat("**",encode).toString() ;
        }else{
            phoneNumber
        }
    }
    /**
     * Copies phone, country code, verification flags and email from the stored user. With no
     * stored user every field keeps its default, so isPhoneVerified stays 0 and the email route is
     * taken.
     */
    private fun setProfileDetails() {
        val userData = DatabaseHelper().currentUserDetails
        if (userData != null) {
            phoneNumberWithoutCode = userData.phone
            val dial = if (TextUtils.isEmpty(userData.countryCode)) {
                "+91"
            } else {
                // Adds a leading "+" when the stored code lacks one; for example "44" becomes
                // "+44" and "+44" is kept as it is.
                if (userData.countryCode?.subSequence(0, 1) == "+") userData.countryCode else "+${userData.countryCode}"
            }
            dialCode = dial.toString()
            isEmailVerified=userData.emailVerified
            isPhoneVerified=userData.phoneVerified
            emailID=userData.email
        }

    }

    /**
     * Builds the Firebase callbacks. Instant or automatic verification signs in directly. A
     * failure goes to showPinFailed. A sent code stores the id and token and updates the UI. A
     * timeout only hides the loader. Exceptions raised inside onVerificationCompleted and
     * onCodeSent are caught and the callback returns.
     */
    private fun setCallback() {
        // Initialize phone auth callbacks
        pinCallbacks =
            object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                override fun onVerificationCompleted(pinCredential: PhoneAuthCredential) {
                    Log.d(TAG, "onVerificationCompleted:$pinCredential")
                    try {
                        if (pinLoader.isShowing()) {
                            pinLoader.dismiss()
                        }
                        setUpCredential(pinCredential)
                    } catch (e: Exception) {
                        return
                    }

                }

                override fun onVerificationFailed(e: FirebaseException) {

                    try {
                        showPinFailed(e)
                    } catch (e: Exception) {
                        Logger().logError(e)
                        return
                    }

                }

                override fun onCodeSent(pinId: String, pinToken: ForceResendingToken
                ) {
                    try {
                        if (pinLoader.isShowing()) {
                            pinLoader.dismiss()
                        }
                        // Both values are needed later: the id for verifyPhoneNumberWithPin and
                        // the token for resendVerificationCode.
                        storedPinVerificationId = pinId
                        resendPinToken = pinToken
                        updateUI(STATE_CODE_SENT)
                    } catch (e: Exception) {
                        return
                    }
                }

                override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
                    if (pinLoader.isShowing()) {
                        pinLoader.dismiss()
                    }
                    super.onCodeAutoRetrievalTimeOut(verificationId)
                }
            }
    }

    /**
     * ISOTP and USERID are the argument keys that onCreateView reads; the STATE values are the
     * cases updateUI tells apart.
     */
    companion object {
        const val TAG = "PinBottomSheet"
        const val ISOTP = "isotp"
        const val USERID = "userid"
        private const val STATE_CODE_SENT = 2
        private const val STATE_VERIFY_FAILED = 3
        private const val STATE_VERIFY_SUCCESS = 4
        private const val STATE_SIGNIN_SUCCESS = 6
        /**
         * Puts the user id and the delete flag in the arguments, so they survive recreation; the
         * listener goes through the constructor only.
         */
        fun newInstance(userID: String, isDeleteFunction: Boolean, listener: ForgotPin): PinBottomSheet? {
            val pinFragment = PinBottomSheet(listener)
            val args = Bundle()
            args.putString(USERID, userID)
            args.putBoolean(ISOTP, isDeleteFunction)
            pinFragment.arguments = args
            return pinFragment
        }
    }

    /**
     * Starts Firebase verification for phoneNumber only while no configuration change has been
     * recorded and phoneNumber is set.
     */
    private fun setOtpPinCallBackMethod() {
        if (!isPinOTPConfigChanged) {
            phoneNumber?.let {
                if (!pinLoader.isShowing()) {
                    pinLoader.showProgress()
                }
                try {
                    startPinVerification(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("OTPEXCEPTION", Unit.toString())
                }
            }
        }
    }


    /**
     * Handles configuration changes. A switch between portrait and landscape only records the new
     * orientation and returns, without looking at night mode in that call. Other changes return
     * when the night mode is unchanged. A switch to day or night rebuilds the view, which runs
     * onViewCreated and otpSetUP again and so requests another code.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isPinOTPConfigChanged = true
        val orientation = newConfig.orientation

        val nightMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK

        if (defaultOrientationConfiguration != orientation) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
                defaultOrientationConfiguration = orientation
                return
            }
        }
        // Any other change that leaves the night mode as it was keeps the view.
        if (nightMode == defaultNightMode) {
            return
        }
        defaultNightMode = nightMode

        when (nightMode) {

            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_YES -> {


                // Detach and then attach in two transactions destroys and re-inflates the view so
                // the new theme colours apply; commitAllowingStateLoss lets this run even after
                // the state has been saved.
                parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
                parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss();


            }
        }
    }


    /**
     * Invalid credentials mark the UI as failed and show Firebase's message, too many requests
     * shows the message only, and any other failure just reveals the resend button. The loader is
     * hidden in every case.
     */
    private fun showPinFailed(e: FirebaseException) {
        when (e) {
            is FirebaseAuthInvalidCredentialsException -> {
                // Invalid request
                updateUI(STATE_VERIFY_FAILED)
                showFirebaseException(
                    e.message.toString()
                )
            }
            is FirebaseTooManyRequestsException -> {
                // The SMS quota for the project has been exceeded
                showFirebaseException(e.message.toString())
            }
            else -> {
                activityLogin.phoneResendOtp.visibility = View.VISIBLE
            }
        }
        if (pinLoader.isShowing()) {
            pinLoader.dismiss()
        }
    }

    private fun showFirebaseException(content: String) {
        val snackBar = SimpleCustomSnackbar.make(
            activityLogin.root,
            content ,
            SimpleCustomSnackbar.LENGTH_SHORT,
            null,
            R.drawable.ic_order_failed, null, ContextCompat.getColor(
                requireContext(),
                R.color.black_1
            )
        )
        snackBar?.show()
    }

    /**
     * Asks Firebase to send an SMS to the full number with a 60-second timeout and the host
     * activity bound to the callbacks. If building or starting the request throws, the loader is
     * hidden and the error is logged.
     */
    private fun startPinVerification(phoneNumber: String) {


        try {

            val options = PhoneAuthOptions.newBuilder(auth)
                .setPhoneNumber(phoneNumber)       // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(requireActivity())                 // Activity (for callback binding)
                .setCallbacks(pinCallbacks)          // OnVerificationStateChangedCallbacks
                .build()

            PhoneAuthProvider.verifyPhoneNumber(options)
        } catch (e: Exception) {
            if (pinLoader.isShowing()) {
                pinLoader.dismiss()
            }
            Logger().logError(e)

        }

    }

    /**
     * Builds a credential from the stored verification id and the typed code and signs in with it.
     * A null id makes !! throw, the exception is caught, and the method returns without any
     * message.
     */
    private fun verifyPhoneNumberWithPin(verificationId: String?, code: String) {
        try {
            val credential = PhoneAuthProvider.getCredential(verificationId!!, code)
            setUpCredential(credential)
        } catch (e: Exception) {
            return
        }

    }

    /**
     * On success it goes to updateUI with no credential. On failure it hides the loader and shows
     * a message only for FirebaseAuthInvalidCredentialsException. Both listeners are tied to the
     * activity's lifecycle.
     */
    private fun setUpCredential(credential: PhoneAuthCredential) {
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity(), OnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Sign in success
                    Log.d(
                        "PhoneAuthActivity",
                        "signInWithCredential:success"
                    )
                    updateUI(STATE_SIGNIN_SUCCESS)
                } else {
                    // Sign in failed, display a message
                    if (pinLoader.isShowing()) {
                        pinLoader.dismiss()
                    }
                    Log.w(
                        "PhoneAuthActivity",
                        "signInWithCredential:failure",
                        task.exception
                    )
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        // The verification code entered was invalid
                        showFirebaseException("Please enter a valid otp")
                    }
                }
            }).addOnFailureListener(requireActivity()
            ) {
                if (pinLoader.isShowing()) {
                    pinLoader.dismiss()
                }

            }
    }

    /**
     * Same request as startPinVerification, plus the resend token when one was received.
     */
    private fun resendVerificationCode(
        phoneNumber: String,
        token: ForceResendingToken?
    ) {
        try {


            val optionsBuilder = PhoneAuthOptions.newBuilder(auth)
                .setPhoneNumber(phoneNumber)       // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(requireActivity())                 // Activity (for callback binding)
                .setCallbacks(pinCallbacks)          // OnVerificationStateChangedCallbacks
            if (token != null) {
                optionsBuilder.setForceResendingToken(token) // callback's ForceResendingToken
            }
            PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build())
        } catch (e: Exception) {
            if (pinLoader.isShowing()) {
                pinLoader.dismiss()
            }
            Logger().logError(e)
        }

    }

    /**
     * Every call in this class leaves cred null, so on success verifyOtpStatus does not write an
     * SMS code into the view.
     */
    private fun updateUI(uiState: Int, cred: PhoneAuthCredential? = null) {
        when (uiState) {

            STATE_CODE_SENT -> {
                activityLogin.tvResendCode.visibility=VISIBLE
                setOtpTimer()
                val snackBar = SimpleCustomSnackbar.make(
                    activityLogin.root,
                    getString(R.string.sent_otp_registered_number),
                    SimpleCustomSnackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_success,
                    null, ContextCompat.getColor(requireActivity(), R.color.black_1)
                )
                snackBar?.show()
            }
            // Shows the resend button at once and hides the countdown and its label.
            STATE_VERIFY_FAILED -> {
                activityLogin.phoneResendOtp.visibility = VISIBLE
                activityLogin.timeoutPhoneOtp.visibility = View.GONE
                activityLogin.tvResendCode.visibility =GONE
            }
            STATE_SIGNIN_SUCCESS, STATE_VERIFY_SUCCESS -> {


                try {
                    verifyOtpStatus(cred)
                } catch (e: Exception) {
                    return
                }

            }

        }
    }

    /**
     * The verify button is disabled first so repeated taps do not send twice, and it is re-enabled
     * only for an empty code or when the text changes. The phone route with "+91" asks the server
     * to check phone and code, with the result reaching observeVerifyMOtpResponse. The other phone
     * numbers and the email route go through checkOtp.
     */
    override fun onClick(view: View) {
        view.id.let {
            when (it) {
                R.id.button_verify_otp -> {
                    disableEmailVerifyOTPButton(0)
                    val code = otpLayout().otp.toString()
                    if (validateEmpty(code)) {
                        val snackBar = SimpleCustomSnackbar.make(
                            activityLogin.root,
                            getString(R.string.otp_required),
                            SimpleCustomSnackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_failed, null,
                            ContextCompat.getColor(requireContext(), R.color.black_1)
                        )
                        snackBar?.show()
                        disableEmailVerifyOTPButton(1)

                    } else {
                       if(isPhoneVerified==1) {
                           if (dialCode == "+91") {
                               val mMap = HashMap<String, String>()
                               mMap["phone"] = phoneNumberWithoutCode!!
                               mMap["otp"] = code
                               loginViewModel.hitMOTPverifyResponse(mMap)

                           } else {//for other country
                               checkOtp(code)
                           }
                       }else{//for email
                           checkOtp(code)
                       }

                    }
                }
                R.id.phone_resend_otp -> {
                    resendOTP()
                }
            }
        }
    }

    /**
     * Needs a connection. It clears the typed code and shows the loader, then resends along the
     * same route the first code took. Any exception, such as a null number reaching !!, hides the
     * loader and is logged.
     */
    private fun resendOTP() {
        if (Utils.checkNetConnection(requireContext())) {
            try {
                pinLoader.showProgress()
                otpLayout().setOTP("")
                if (isPhoneVerified == 1) {
                    disableEmailVerifyOTPButton(0)
                    if (dialCode == "+91") {
                        val mMap = HashMap<String, String>()
                        mMap["phone"] = phoneNumberWithoutCode!!
                        loginViewModel.hitMOTPResponse(mMap)
                    } else {
                        // Passing resendPinToken lets Firebase send again; when it is null this
                        // acts as a fresh request.
                        resendVerificationCode(phoneNumber!!, resendPinToken)
                    }
                } else {//email
                    multiViewModel.hitProfileSendApi(userId)
                }
            } catch (e: Exception) {
                if (pinLoader.isShowing()) {
                    pinLoader.dismiss()
                }
                Logger().logError(e)
            }

        } else {
            val snackBar = SimpleCustomSnackbar.make(
                activityLogin.root,
                resources.getString(R.string.msg_no_internet),
                SimpleCustomSnackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed, null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )
            snackBar?.show()
        }
    }

    /**
     * Needs a connection. A phone code is checked through Firebase. An email code must parse as an
     * Int: for example "12a4" throws NumberFormatException, which shows otp_invalid and re-enables
     * the button, while "0123" parses to 123 and is sent as 123.
     */
    private fun checkOtp(code: String) {
        if (Utils.checkNetConnection(requireContext())) {


            try {
                if (isPhoneVerified == 1) {
                    verifyPhoneNumberWithPin(storedPinVerificationId, code)
                } else {
                    OTPCode = code.toInt()
                    multiViewModel.hitProfileVerifyApi(userId, OTPCode)
                }
            } catch (e: Exception) {
                val snackBar = SimpleCustomSnackbar.make(
                    activityLogin.root,
                    getString(R.string.otp_invalid),
                    SimpleCustomSnackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed, null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )
                snackBar?.show()
                disableEmailVerifyOTPButton(1)
                Logger().logError(e)
            }

        } else {
            val snackBar = SimpleCustomSnackbar.make(
                activityLogin.root,
                resources.getString(R.string.msg_no_internet),
                SimpleCustomSnackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null, ContextCompat.getColor(requireContext(), R.color.black_1)
            )
            snackBar?.show()
        }
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks. Each tick hides the resend button and shows whole
     * seconds left; for example 59400 ms displays "59s". At the end the resend button reappears
     * and the countdown and its label are hidden.
     */
    private fun setOtpTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                activityLogin.phoneResendOtp.visibility = VISIBLE
                activityLogin.timeoutPhoneOtp.visibility = View.GONE
                activityLogin.tvResendCode.visibility =GONE
            }

            override fun onTick(millisUntilFinished: Long) {
                activityLogin.phoneResendOtp.visibility = View.GONE
                activityLogin.timeoutPhoneOtp.visibility = VISIBLE
                activityLogin.tvResendCode.visibility =VISIBLE
                activityLogin.timeoutPhoneOtp.text = (millisUntilFinished / 1000).toString() + "s"
            }
        }.start()
    }

    /**
     * Runs after a successful Firebase sign-in. With a connection it stops the timer, writes the
     * SMS code into the view when a credential is present, notifies the listener and closes.
     * Offline, it shows the no-internet message and the sheet stays open.
     */
    private fun verifyOtpStatus(cred: PhoneAuthCredential?) {
        if (Utils.checkNetConnection(requireContext())) {
            countDownTimer?.cancel()
            cred?.let {
                setOtp(it.smsCode)
            }

            listner?.onPinSuccess()
            dismiss()
        } else {
            val snackBar = SimpleCustomSnackbar.make(
                activityLogin.root,
                resources.getString(R.string.msg_no_internet),
                SimpleCustomSnackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null, ContextCompat.getColor(
                    requireContext(),
                    R.color.black_1
                )
            )
            snackBar?.show()
        }
    }
    /**
     * Email counterpart of verifyOtpStatus; it writes the Int code back as text, so a code sent as
     * 123 is shown as "123".
     */
    private fun verifyEmailOtpStatus(otp:Int) {
        if (Utils.checkNetConnection(requireContext())) {
            countDownTimer?.cancel()
            setOtp(otp.toString())

            listner?.onPinSuccess()
            dismiss()
        } else {
            val snackBar = SimpleCustomSnackbar.make(
                activityLogin.root,
                resources.getString(R.string.msg_no_internet),
                SimpleCustomSnackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )
            snackBar?.show()
        }
    }

    /**
     * A null code leaves the view as it is.
     */
    private fun setOtp(smsCode: String?) {
        smsCode?.let { otpLayout().setOTP(it)
         }
    }


    /**
     * BaseActivity.isDialogClose is shared static state; the first sheet to resume while it is set
     * dismisses itself and clears the flag.
     */
    override fun onResume() {
        super.onResume()
        Log.e("Login_issue", BaseActivity.isDialogClose.toString())
        if (BaseActivity.isDialogClose) {
            dismiss()
            BaseActivity.isDialogClose = false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the timer so its ticks do not keep touching the binding after the sheet has
        // closed.
        countDownTimer?.cancel()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("requestCode", requestCode.toString())
        Log.e("requestCode", resultCode.toString())
        Log.e("data", data.toString())
    }
    /**
     * OTPListener callback from the code view: true enables the verify button and false disables
     * it.
     */
    override fun addTextChange(isEnableButton: Boolean) {
        if(isEnableButton) {
            disableEmailVerifyOTPButton(1)
        }
        else
        {
            disableEmailVerifyOTPButton(0)
        }
    }
    /**
     * A flag of 1 enables the button with the gradient background and white text; any other value
     * disables it with the normal background and hint colour. Both the phone and email routes use
     * it.
     */
    private fun disableEmailVerifyOTPButton(flag:Int)
    {
        if(flag==1)
        {
            activityLogin.buttonVerifyOtp?.background=ContextCompat.getDrawable(requireActivity(),R.drawable.button_gradient_background)
            activityLogin.buttonVerifyOtp?.isEnabled=true
            activityLogin.buttonVerifyOtp?.setTextColor(resources.getColor(R.color.white))
        }else
        {
            activityLogin.buttonVerifyOtp?.background=ContextCompat.getDrawable(requireActivity(),R.drawable.button_normal_background)
            activityLogin.buttonVerifyOtp?.isEnabled=false
            activityLogin.buttonVerifyOtp?.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }
}
