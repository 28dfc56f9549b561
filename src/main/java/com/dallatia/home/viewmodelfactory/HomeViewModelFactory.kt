/*
 * Builds HomeViewModel on a fresh HomeRepository when modelClass is HomeViewModel or a supertype
 * of it. The unchecked cast relies on that check, and anything else throws.
 */
package com.dallatia.home.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dallatia.home.repository.HomeRepository
import com.dallatia.home.viewmodel.HomeViewModel

class HomeViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            return HomeViewModel(HomeRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
