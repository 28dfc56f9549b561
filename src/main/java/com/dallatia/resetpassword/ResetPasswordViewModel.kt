/*
 * Passes request maps to the repository and exposes its result and loading LiveData to the UI.
 * Both fields start as empty LiveData and are swapped for the repository's instances only when
 * their getters run, so observers must use what the getters return.
 */
package com.dallatia.resetpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallatia.app.Resource
import com.dallatia.model.UserResponse

class ResetPasswordViewModel(
    var userResponse: UserResponse,
    var resetPasswordRepository: ResetPasswordRepository
) :
    ViewModel() {

    private var resetPasswordResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
    private var isLoading: MutableLiveData<Boolean> = MutableLiveData()


    fun hitResetPwdResponse(loginMap:HashMap<String, String>) {
        resetPasswordRepository.hitResetPasswordResponse(loginMap)
    }

    fun getResetPasswordResponse(): MutableLiveData<Resource<UserResponse>> {
        resetPasswordResponse = resetPasswordRepository.getResetPasswordResponse()
        return resetPasswordResponse
    }

    fun progressBarVisibility(): MutableLiveData<Boolean> {
        isLoading = resetPasswordRepository.getLoading()
        return isLoading
    }

}
