/*
 * Builds SocialLoginViewModel with a fresh SocialLoginRepository, so each ViewModel owns its own
 * token state; asking for any other class throws IllegalArgumentException.
 */
package com.dallatia.sociallogin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SocialLoginViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SocialLoginViewModel::class.java)) {
            return SocialLoginViewModel(
                SocialLoginRepository()
            ) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
