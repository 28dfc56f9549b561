/*
 * Creates CommonViewModel with a new CommonRepository, and throws IllegalArgumentException for any
 * other requested class.
 */
package com.dallatia.common.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CommonViewModelFactory() : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself returns a
        // CommonViewModel.
        if (modelClass.isAssignableFrom(CommonViewModel::class.java)) {
            return CommonViewModel(CommonRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }

}
