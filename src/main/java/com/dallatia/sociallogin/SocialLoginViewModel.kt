/*
 * Forwards sign-in results and token requests to the repository and returns the repository's own
 * LiveData, so the activity observes exactly what the repository posts. The two private fields are
 * overwritten on each call and only keep the last LiveData handed out.
 */
package com.dallatia.sociallogin

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

class SocialLoginViewModel(var socialLoginRepository: SocialLoginRepository) :
    ViewModel() {

    private var loginResponse = MutableLiveData<Task<GoogleSignInAccount>>()
    private var accessToken = MutableLiveData<String>()

    fun onValidatingActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): MutableLiveData<Task<GoogleSignInAccount>> {
        loginResponse = socialLoginRepository.onValidatingActivityResult(
            requestCode, resultCode, data
        )
        return loginResponse
    }

    fun getAccessToken(): MutableLiveData<String> {
        accessToken = socialLoginRepository.getGoogleLoginAccessToken()
        return accessToken
    }
}
