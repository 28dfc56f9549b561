/*
 * Constructs StudioViewModel around a freshly created StudioRepository when modelClass accepts
 * StudioViewModel. It throws IllegalArgumentException for any class failing that check.
 */
package com.dallatia.home.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dallatia.home.repository.StudioRepository
import com.dallatia.home.viewmodel.StudioViewModel

class StudioViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(StudioViewModel::class.java)) {
            return StudioViewModel(StudioRepository()) as T}
        throw IllegalArgumentException("Unknown class name")
    }
}
