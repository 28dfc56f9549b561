/*
 * Builds ResetPasswordViewModel instances for a ViewModelProvider, giving each one a new
 * ResetPasswordRepository built from the same UserResponse; a request for any other class throws.
 */
package com.dallatia.resetpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dallatia.model.UserResponse

class ResetPasswordFactory(
        var userResponse: UserResponse,
        ) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Use .isAssignableFrom
        return if (modelClass.isAssignableFrom(ResetPasswordViewModel::class.java)) {
            // A new repository is made on each create call, so its LiveData holders belong to that
            // one view model.
            val repository = ResetPasswordRepository(userResponse)
            ResetPasswordViewModel(userResponse, repository) as T // Unchecked cast
        } else {
            // If the class is not supported, throw an exception
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
