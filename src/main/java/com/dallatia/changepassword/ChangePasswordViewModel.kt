/*
 * Delegates the change-password call to the repository and exposes its shared LiveData.
 * hitChangePassword drops the returned object, so observers must call getChangePasswordResponse,
 * which swaps apiResponse's initial empty instance for the repository's.
 */
package com.dallatia.changepassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallatia.app.Resource
import com.dallatia.model.UserResponse

import java.util.HashMap

class ChangePasswordViewModel(private val changePasswordRepository: ChangePasswordRepository): ViewModel() {
    var apiResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()

     fun hitChangePassword(map: HashMap<String,String>) {
        changePasswordRepository.hitChangePasswordApi(map)
    }

    fun getChangePasswordResponse() : MutableLiveData<Resource<UserResponse>> {
        apiResponse = changePasswordRepository.getPasswordResponse()
        return apiResponse
    }
}
