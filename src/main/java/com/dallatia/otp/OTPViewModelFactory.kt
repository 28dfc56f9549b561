/*
 * Builds an OTPViewModel with a new OTPRepository, both given the same userResponse. Requesting
 * any class that cannot hold an OTPViewModel throws IllegalArgumentException.
 */
package com.dallatia.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dallatia.model.UserResponse

class OTPViewModelFactory(userResponse: UserResponse) : ViewModelProvider.NewInstanceFactory() {

    var userResponse: UserResponse = userResponse
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(OTPViewModel::class.java)) {
            throw IllegalArgumentException("Unknown class name")
        }
        // The cast holds because the check above ensures T is a supertype of OTPViewModel.
        return OTPViewModel(userResponse, OTPRepository(userResponse)) as T
    }
}
