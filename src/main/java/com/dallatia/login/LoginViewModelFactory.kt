/*
 * Builds a LoginViewModel with a new LoginRepository that wraps the same UserResponse, and rejects
 * every other requested class.
 */
package com.dallatia.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dallatia.model.UserResponse

class LoginViewModelFactory(
    var userResponse: UserResponse
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(
                userResponse,
                LoginRepository(userResponse)
            ) as T
        }
        // Reached for any class that LoginViewModel cannot be assigned to, so asking this factory
        // for another view model fails at creation.
        throw IllegalArgumentException("Unknown class name")
    }
}
