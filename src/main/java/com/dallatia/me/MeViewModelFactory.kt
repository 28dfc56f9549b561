/*
 * Supplies ViewModelProvider with a MeViewModel backed by a new MeRepository, and throws
 * IllegalArgumentException for any other requested class.
 */
package com.dallatia.me

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MeViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(MeViewModel::class.java)) {
            MeViewModel(MeRepository()) as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
