/*
 * Finishes a sign-up after phone verification by asking for a first name and sending it with the
 * phone, dial code and country ISO taken from the launching intent. onCreate reads the extras,
 * builds both view models and pre-fills the fields from any stored social-login row. It then wires
 * the text watchers and the button and registers both observers. profileVerify sends the request
 * map to the profile view model for a new social user, and to the sign-up view model otherwise.
 * Each observer shows progress and errors, writes the returned user to the local database, and
 * then opens the multi-profile screen or marks the user logged in and closes.
 */
package com.dallatia.signup.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.dallatia.R
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.EventTracker
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.AppDatabase
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.ActivitySignUpNewBaseViewBinding
import com.dallatia.extentions.hideKeyBoard
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.extentions.validateFirstName
import com.dallatia.model.User
import com.dallatia.model.UserResponse
import com.dallatia.profile.MultiProfileLoginBaseView
import com.dallatia.profile.ProfileViewModel
import com.dallatia.profile.ProfileViewModelFactory
import com.dallatia.signup.SignUpAndroidViewModel
import com.dallatia.signup.SignUpFactory
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar

/**
 * Sign-up form screen; its results arrive asynchronously through LiveData observers registered
 * once at the end of onCreate.
 */
class SignUpNewBaseView : BaseActivity() {

    private lateinit var registerBinding: ActivitySignUpNewBaseViewBinding
    /**
     * Always sent as login_type, for social users too, because nothing reassigns it.
     */
    private val loginType: String = Constants.NORMAL_LOGIN
    /**
     * The four contact fields are overwritten from intent extras in onCreate; getStringExtra gives
     * null for a missing key, so the initial empty strings do not survive it.
     */
    private var emailTemp:String?=""
    private var phoneTemp:String?=""
    private var dialCode:String ?=""
    private var countryCode:String ?=""
    private lateinit var progressDialogDarkBackground: ProgressDialogDarkBackground

    private lateinit var singUpAndroidViewModel: SignUpAndroidViewModel
    private lateinit var signUpFactory: SignUpFactory
    private lateinit var profileViewModel: ProfileViewModel
    /**
     * Chooses the request endpoint in profileVerify and whether setSocialUserDetails pre-fills the
     * form.
     */
    private var newShocialLoginUser: Boolean = false
    /**
     * Carried unchanged from the intent into DatabaseHelper.updateProfileWithoutImage after a
     * successful profile update.
     */
    private var otpverified:Int =0

    private lateinit var profileViewModelFactory: ProfileViewModelFactory
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any registerBinding access below, since it inflates the layout and
        // assigns the lateinit binding.
        registerBinding = DataBindingUtil.setContentView<ActivitySignUpNewBaseViewBinding>(
            this,
            R.layout.activity_sign_up_new_base_view
        )
        phoneTemp = intent.getStringExtra("phoneNumber")
        emailTemp = intent.getStringExtra("email")
        dialCode = intent.getStringExtra("dial_code")
        countryCode = intent.getStringExtra("country_code")
        // Defaults to 0 and false when the caller did not put these extras.
        otpverified = intent.getIntExtra("otpverified",0)
        newShocialLoginUser = intent.getBooleanExtra("shocialloginnewuser", false)

        val userResponse = UserResponse()
        // SignUpFactory gets a fresh, empty UserResponse each time the activity is created.
        signUpFactory = SignUpFactory(userResponse)
        profileViewModelFactory = ProfileViewModelFactory()
        profileViewModel = ViewModelProvider(this, profileViewModelFactory).get(ProfileViewModel::class.java)
        singUpAndroidViewModel = ViewModelProvider(this, signUpFactory).get(SignUpAndroidViewModel::class.java)
        progressDialogDarkBackground= ProgressDialogDarkBackground(this)



        // Lets LiveData-bound expressions in the layout follow this activity's lifecycle.
        registerBinding.lifecycleOwner = this
        // clicking on view
        onClickItems(registerBinding)
        // Runs before the email field is hidden, so a social email may be filled in and disabled
        // even though the field is then not shown.
        setSocialUserDetails(newShocialLoginUser)
        registerBinding.userNewEmail.visibility=View.GONE

        registerBinding.userNewEmail.addTextChangedListener(object : TextWatcher {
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

                // Clears the email error as soon as at least one character is present; an emptied
                // field keeps any earlier error.
                if (registerBinding.userNewEmail.text!!.length > 0) {
                    registerBinding.mtrlUserEmail.error = null
                }

            }
        })

        registerBinding.newUserName.addTextChangedListener(object : TextWatcher {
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
                // A leading space makes the watcher replace the text with its trimmed form, which
                // fires afterTextChanged again. The second pass sees no leading space, so it
                // stops. Example: " Ann " becomes "Ann", and a lone " " becomes empty.
                if (!registerBinding.newUserName?.text!!.startsWith(" ")) {
                    if (registerBinding.newUserName.text!!.length > 0) {
                        registerBinding.mtilUserFirstName.error = null
                    }
                } else {
                    registerBinding.newUserName.setText(
                        registerBinding.newUserName?.text.toString().trim()
                    )
                }
            }
        })
        registerBinding.userSignupBtn.setOnClickListener {
            onSignUpClickEvent()

        }



        // Registered after the click listener but within onCreate, before any user tap can trigger
        // a request.
        initObserver()
        initProfileUpdateObserver(profileViewModel = profileViewModel, this)
    }

    private fun onSignUpClickEvent() {
        val firstName = registerBinding.newUserName.text.toString().trim()
        // The request goes out only when validateFirstName returns false, with mtilUserFirstName
        // passed for it to use.
        if (!validateFirstName(this, firstName, registerBinding.mtilUserFirstName)) {
            hideKeyBoard(this)
            // Without a connection only the no-internet snackbar appears, and no request is made.
            if (Utils.checkNetConnection(this)) {
                val hashMap = HashMap<String, String>()
                hashMap["first_name"] = registerBinding. newUserName.text.toString().trim()
                // toString() on a null extra produces the text "null" rather than an empty value.
                hashMap["phone"] = phoneTemp.toString()
                hashMap["device_type"] = "android"
                hashMap["iso"] = countryCode.toString()
                hashMap["country_code"] = dialCode.toString()
                profileVerify(hashMap)
            } else {
                SimpleCustomSnackbar.make(
                    registerBinding.root,
                    this.resources.getString(R.string.msg_no_internet),
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(this,R.color.black_1)
                )
                    ?.show()
            }
        }
    }

    /**
     * Reads the current social-login row synchronously from AppDatabase on the calling thread.
     * Fields are filled only for a new social user whose row exists, and empty email or name
     * strings are skipped.
     */
    private fun setSocialUserDetails(newShocialLoginUser: Boolean) {
        val db = AppDatabase.getInstance()
        val query = db.socialLoginDao()
        val socialData = query.getCurrentSocialUserDetails()
        if (newShocialLoginUser) {
            if (socialData != null) {
                if (socialData.email != "") {
                    registerBinding.userNewEmail.setText(socialData.email)
                    // The email is locked and dimmed to 0.3 alpha so the social address cannot be
                    // edited.
                    registerBinding.userNewEmail.isEnabled = false
                    registerBinding.userNewEmail.alpha=0.3f

                }
                if (socialData.firstName != "") {
                    registerBinding.newUserName.setText(socialData.firstName)
                    // Puts the cursor after the pre-filled name.
                    registerBinding.newUserName.setSelection(registerBinding.newUserName.length())
                }

            }
        }

    }
    /**
     * When a configuration change reaches this activity without recreating it, the background,
     * title style, logo and field text colours are re-read from resources so day/night variants
     * apply.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        registerBinding.scrollView2?.setBackgroundColor(ContextCompat.getColor(this,
            R.color.background_day_night_primary))
        registerBinding.materialTextView29.setTextAppearance(this,
            R.style.TextAppearance_App_TextView_Bold)
        registerBinding.appCompatImageView2.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_vplayed_logo_splash))
        changeTextColor(registerBinding.newUserName, R.color.text_day_night_primary)
        changeTextColor(registerBinding.userNewEmail, R.color.text_day_night_primary)

    }

    private fun changeTextColor(editText: TextInputEditText, color: Int) {
        val textColor: Int = ContextCompat.getColor(this, color)
        editText.setTextColor(textColor)
    }

    /**
     * Adds the fields common to both paths. is_phone_verified and both notification flags are
     * always "1". A new social user goes to hitUploadProfileDetails, answered in
     * initProfileUpdateObserver; everyone else goes to hitSigninResponse, answered in
     * initObserver.
     */
    private fun profileVerify(hashMap: HashMap<String, String>) {

        hashMap["login_type"] = loginType
        hashMap["is_phone_verified"] = "1"
        if (newShocialLoginUser) {
            hashMap["push_notification_status"] = "1"
            hashMap["notification_status"] = "1"
            profileViewModel.hitUploadProfileDetails(hashMap)
        } else {
            hashMap["push_notification_status"] = "1"
            hashMap["notification_status"] = "1"
            singUpAndroidViewModel.hitSigninResponse(hashMap)
        }

    }
    /**
     * The when branches are checked in order: LOADING first, then success, which is an HTTP code
     * of 200 on errorResponse, then ERROR, and any other state falls through to a snackbar built
     * from it.message!!.
     */
    fun initProfileUpdateObserver(
        profileViewModel: ProfileViewModel,
        context: Context
    ) {

        profileViewModel.getProfileDetailsResponse().observe(this, { it ->
            when {
                it.status == Resource.ErrorStatus.LOADING -> {
                    progressDialogDarkBackground.showProgress()
                }
                it.errorResponse != null && it.errorResponse!!.code() == 200 -> {
                    progressDialogDarkBackground.dismiss()
                    it.data?.message?.let {
                        SimpleCustomSnackbar.make(
                            registerBinding.root,
                            it,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_success,
                            null,ContextCompat.getColor(this,R.color.black_1)
                        )?.show()

                    }
                    val userProfileDetails = it.errorResponse?.body()
                    // Counts as updated only when the body's error field is exactly false; a null
                    // body leaves the dialog dismissed with nothing else done.
                    val isProfileUpdated = userProfileDetails?.error == false


                    if (isProfileUpdated) {
                        //store latest updated values in local database
                        val userDetails = it.data?.userDetails
                        // The local profile is rewritten only if first name, email, phone and
                        // country code are all non-null. Example: a null email skips the database
                        // write but still reaches the profile-count check.
                        userDetails?.firstName?.let { firstName ->
                            userDetails.email?.let { email ->
                                userDetails.phone?.let { phone ->
                                    userDetails.countryCode?.let { userCountryCode ->
                                        DatabaseHelper().updateProfileWithoutImage(
                                            firstName,
                                            "",
                                            email,
                                            phone,
                                            "",
                                            0,
                                            userCountryCode,
                                            otpverified
                                        )
                                    }
                                }
                            }
                        }
                        // Requires userDetails to be present. Example: profileCout 2 opens the
                        // multi-profile screen; 1 or 0 marks the user logged in, sends the login
                        // notification and closes.
                        if (userDetails!!.profileCout>1){
                            setIntent()
                        }else {
                            DatabaseHelper().updateLogInStatus(true)
                            Utils().sendLoginSuccessNotification(this, false)
                            finish()
                        }
                    }
                }
                it.status == Resource.ErrorStatus.ERROR -> {
                    progressDialogDarkBackground.dismiss()
                    // The error is shown only when errorResponse is non-null; otherwise the dialog
                    // just closes.
                    registerBinding.root?.let {
                        rootView ->
                        it.errorResponse?.let { errorResponse ->
                            Utils.onSuccessError( rootView,this,
                                errorResponse
                            )
                        }
                    }

                }
                else -> {
                    progressDialogDarkBackground.dismiss()
                    SimpleCustomSnackbar.make(
                        registerBinding.root,
                        it.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(context,R.color.black_1)
                    )
                        ?.show()
                }
            }
        })
    }

    /**
     * Back arrow: clears the stored social-login row and reports an unsuccessful sign-in before
     * closing, the same steps as onBackPressed.
     */
    fun onClickItems(registerBinding: ActivitySignUpNewBaseViewBinding) {
        registerBinding.signupBackButton.setOnClickListener {
            DatabaseHelper().deleteUserSocialDetailsFromDb()
            snackBarBuilder(this,"failure",getString(R.string.signin_unsuccessful))
            finish()
        }

    }

    private fun initObserver() {
        // The HTTP 200 check comes before LOADING here, the reverse of the profile observer. The
        // ERROR branch requires errorResponse to be non-null.
        singUpAndroidViewModel.siginResponse.observe(this, Observer {
            if (it.errorResponse != null && it.errorResponse!!.code() == 200) {
                progressDialogDarkBackground.dismiss()
                // setResponesuccess may start another activity and call finish() before the
                // success snackbar below is built.
                setResponesuccess(it)
                it.data?.message?.let {
                    SimpleCustomSnackbar.make(
                        registerBinding.root,
                        it,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_success,
                        null,
                        ContextCompat.getColor(this,R.color.black_1)
                    )?.show()
                }
            } else if (it.status == Resource.ErrorStatus.LOADING) {
                progressDialogDarkBackground.showProgress()
            } else if (it.status == Resource.ErrorStatus.ERROR) {

                progressDialogDarkBackground.dismiss()
                Utils.onSuccessError(
                    registerBinding.root,
                    this,
                    it.errorResponse!!
                )

            }else{
                progressDialogDarkBackground.dismiss()
                SimpleCustomSnackbar.make(
                    registerBinding.root,
                    it.message!!,
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(this,R.color.black_1)
                )
                    ?.show()
            }

        })
    }

    private fun setResponesuccess(resource: Resource<UserResponse>) {
        val userDetails: User? = resource.data?.userDetails
        // Each flag is true only when its list is non-null and non-empty. Example: a null or empty
        // rolesUser gives isRolesUser = false.
        userDetails?.isRolesUser = (userDetails?.rolesUser as Collection<*>?)?.isNotEmpty() ?: false
        userDetails?.isStudioUser = (userDetails?.studioUser as Collection<*>?)?.isNotEmpty() ?: false
        // The previous login user details are deleted before the new user is stored.
        // storeLoginUserDetails needs a non-null user, enforced by !!.
        DatabaseHelper().deleteUserDetailsFromDb()
        DatabaseHelper().storeLoginUserDetails(userDetails!!)
        // Records the registration as "normal" with the returned user id.
        EventTracker.trackUserRegister("normal", userDetails.userId)
        // Same routing as the profile path: more than one profile opens profile selection;
        // otherwise the user is logged in directly.
        if (userDetails.profileCout>1){
            setIntent()
        }else {
            DatabaseHelper().updateLogInStatus(true)
            Utils().sendLoginSuccessNotification(this, false)
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The cleanup after super.onBackPressed() matches the back arrow: it drops the
        // social-login row and shows the unsuccessful sign-in message.
        DatabaseHelper().deleteUserSocialDetailsFromDb()
        snackBarBuilder(this,"failure",getString(R.string.signin_unsuccessful))
        finish()
    }

    /**
     * A no-argument overload, separate from Activity.setIntent(Intent). It opens
     * MultiProfileLoginBaseView with an empty inviteMailId and finishes this screen.
     */
    private fun setIntent() {
        val multiProfileIntent = Intent(this, MultiProfileLoginBaseView::class.java)
        multiProfileIntent.putExtra("inviteMailId", "")
        startActivity(multiProfileIntent)
        finish()
    }


}
