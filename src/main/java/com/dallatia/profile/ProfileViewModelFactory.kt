/*
 * Creates a ProfileViewModel on a new ProfileRepository each time. A class that
 * PaytmViewModel-style check rejects, one neither ProfileViewModel nor its supertype, throws
 * IllegalArgumentException.
 */
package com.dallatia.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfileViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
            ProfileViewModel(ProfileRepository()) as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
