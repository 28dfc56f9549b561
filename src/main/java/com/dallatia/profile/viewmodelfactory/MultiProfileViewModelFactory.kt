/*
 * Creates a MultiProfileViewModel for MultiProfileViewModel or any of its supertypes, and throws
 * IllegalArgumentException for anything else.
 */
package com.dallatia.profile.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dallatia.profile.repository.MultiProfileRepository
import com.dallatia.profile.viewmodel.MultiProfileViewModel

class MultiProfileViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call makes a new MultiProfileRepository, so no two ViewModels share one.
        return if (modelClass.isAssignableFrom(MultiProfileViewModel::class.java)) {
            MultiProfileViewModel(MultiProfileRepository()) as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
