/*
 * Exposes sign-up requests to the UI by forwarding them to SignUpRepository and returning the
 * repository's LiveData.
 */
package com.dallatia.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallatia.app.Resource
import com.dallatia.model.UserResponse

class SignUpAndroidViewModel(var signUpRepository: SignUpRepository) : ViewModel() {

    private var signUpApiResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()

    fun hitSigninResponse(hashMap: HashMap<String, String>) {
        signUpRepository.hitSigninResponse(hashMap)
    }

    val siginResponse: MutableLiveData<Resource<UserResponse>>
        get() {
            // Each read replaces the field with the repository's LiveData, so observers receive
            // whatever the repository posts.
            signUpApiResponse = signUpRepository.siginResponse
            return signUpApiResponse
        }
}
