/*
 * Makes ChangePasswordViewModel for a ViewModelProvider. Any other requested class throws, so this
 * factory serves only that one ViewModel.
 */
package com.dallatia.changepassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChangePasswordViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each ViewModel gets a new ChangePasswordRepository.
        if (modelClass.isAssignableFrom(ChangePasswordViewModel::class.java)) {
            return ChangePasswordViewModel(ChangePasswordRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
