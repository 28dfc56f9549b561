/*
 * Builds SignUpAndroidViewModel for ViewModelProvider with a new SignUpRepository seeded by the
 * given UserResponse.
 */
package com.dallatia.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dallatia.model.UserResponse

class SignUpFactory(var userResponse: UserResponse):ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SignUpAndroidViewModel::class.java)) {
            // The unchecked cast holds because the isAssignableFrom check above passed; any other
            // class falls through to the exception.
            return SignUpAndroidViewModel(
                SignUpRepository(
                    userResponse
                )
            ) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
