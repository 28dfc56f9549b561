/*
 * Returns a ShocialViewModel wrapping a new ShocialRepository if modelClass is assignable from
 * ShocialViewModel. That check makes the cast to T hold, and other classes throw
 * IllegalArgumentException.
 */
package com.dallatia.home.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dallatia.home.repository.ShocialRepository
import com.dallatia.home.viewmodel.ShocialViewModel

class ShocialViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ShocialViewModel::class.java)) {
            return ShocialViewModel(ShocialRepository()) as T}
        throw IllegalArgumentException("Unknown class name")
    }
}
