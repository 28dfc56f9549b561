/*
 * Creates PromosViewModel with its own new PromosRepository whenever the requested class accepts a
 * PromosViewModel. Otherwise it throws IllegalArgumentException instead of returning a mismatched
 * type.
 */
package com.dallatia.home.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dallatia.home.repository.PromosRepository
import com.dallatia.home.viewmodel.PromosViewModel

class PromosViewModelFactory():ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>):T{

        if (modelClass.isAssignableFrom(PromosViewModel::class.java)) {
            return PromosViewModel(PromosRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")

    }
}
