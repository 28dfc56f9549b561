/*
 * Exposes login, sign-up, phone and email one-time-code, social and Google sign-in calls to the UI
 * by forwarding each one to a LoginRepository. The request methods named hit… pass the caller's
 * string map to the repository and return nothing. The matching getters fetch a MutableLiveData
 * from the repository, keep it in a private field and hand it back for observing. Nothing is
 * computed here, and the fields only remember the last LiveData each getter returned.
 */
package com.dallatia.login

import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.dallatia.app.Resource
import com.dallatia.model.UserResponse
import java.util.HashMap

/**
 * Turns off lint's MutableLiveData null-safety check for every member of this class.
 */
@SuppressLint("NullSafeMutableLiveData")
class LoginViewModel(
    var userResponse: UserResponse,
    var loginRepository: LoginRepository
) :
    ViewModel() {
    /**
     * Each field starts as an empty MutableLiveData and is replaced by the repository's instance
     * whenever its getter runs, so observers should use the getter's return value.
     */
    private var signUpAuthResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
    private var loginPhoneResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
    private var loginMPhoneResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
    private var loginEmailResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
    private var loginSocialResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
    private var loginEmailOtpResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
    private var loginResponse: MutableLiveData<Task<GoogleSignInAccount>> = MutableLiveData()
    private var accessToken: MutableLiveData<String> = MutableLiveData()

    fun hitLoginResponse(loginMap: HashMap<String, String>) {
        loginRepository.hitLoginResponse(loginMap)
    }

    fun hitMOTPResponse(loginMap: HashMap<String, String>) {
        loginRepository.hitPhoneMOTPResponse(loginMap)
    }

    fun hitMOTPverifyResponse(loginMap: HashMap<String, String>) {
        loginRepository.hitPhoneMOTPVerifyResponse(loginMap)
    }

    fun getLoginResponse(): MutableLiveData<Resource<UserResponse>> {
        // Stores into loginPhoneResponse, the same field getPhoneResponse uses, so that field
        // holds whichever of the two was fetched last.
        loginPhoneResponse = loginRepository.getLoginResponse()
        return loginPhoneResponse
    }

    fun hitPhoneLoginResponse(loginMap: HashMap<String, String>) {
        loginRepository.hitPhoneLoginResponse(loginMap)
    }

    fun hitSignUpAuthResponse(loginMap: HashMap<String, String>) {
        loginRepository.hitSignUpAuthResponse(loginMap)
    }

    fun getPhoneResponse(): MutableLiveData<Resource<UserResponse>> {
        loginPhoneResponse = loginRepository.getPhoneResponse()
        return loginPhoneResponse
    }

    fun getPhoneMOTPResponse(): MutableLiveData<Resource<UserResponse>> {
        loginMPhoneResponse = loginRepository.getPhoneMOTPResponse()
        return loginMPhoneResponse
    }

    fun gettSignUpAuthResponse(): MutableLiveData<Resource<UserResponse>> {
        signUpAuthResponse = loginRepository.getSignUpAuthResponse()
        return signUpAuthResponse
    }

    fun hitEmailLoginResponse(loginMap: HashMap<String, String>) {
        loginRepository.hitEmailLoginResponse(loginMap)
    }

    fun getEmailResponse(): MutableLiveData<Resource<UserResponse>> {
        loginEmailResponse = loginRepository.getEmailResponse()
        return loginEmailResponse
    }

    fun hitSocialLoginApi(loginMap: HashMap<String, String>) {
        loginRepository.hitSocialLoginResponse(loginMap)
    }

    fun getSocialLoginResponse(): MutableLiveData<Resource<UserResponse>> {
        loginSocialResponse = loginRepository.getSocialLogin()
        return loginSocialResponse
    }

    /**
     * Unlike the other requests, this one passes the email address and a type string directly
     * instead of a map.
     */
    fun loginEmailOtpResponse(emailId: String, type: String) {
        loginRepository.hitEmailLoginOtpResponse(emailId, type)
    }

    fun getEmailoTPResponse(): MutableLiveData<Resource<UserResponse>> {
        loginEmailOtpResponse = loginRepository.getEmailoTPResponse()
        return loginEmailOtpResponse
    }

    /**
     * Hands the request code, the result code and a possibly null Intent to the repository, and
     * returns the LiveData carrying the Google sign-in Task.
     */
    fun onValidatingActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): MutableLiveData<Task<GoogleSignInAccount>> {
        loginResponse =
            loginRepository.onValidatingActivityResult(requestCode, resultCode, data)
        return loginResponse
    }

    /**
     * Only the repository clears its data, and the LiveData references cached in this view model
     * stay as they are.
     */
    fun clearViewModelData() {
        loginRepository.removeMutableData()
    }
    fun getAccessToken(): MutableLiveData<String> {
        accessToken = loginRepository.getGoogleLoginAccessToken()
        return accessToken
    }

}
