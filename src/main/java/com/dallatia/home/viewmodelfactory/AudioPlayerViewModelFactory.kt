/*
 * Supplies ViewModelProvider with AudioPlayerViewModel instances, each built on a new
 * AudioRepository. Any modelClass that AudioPlayerViewModel cannot be assigned to raises
 * IllegalArgumentException.
 */
package com.dallatia.home.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dallatia.home.repository.AudioRepository
import com.dallatia.home.viewmodel.AudioPlayerViewModel

class AudioPlayerViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(AudioPlayerViewModel::class.java)) {
            throw IllegalArgumentException("Unknown class name")
        }
        return AudioPlayerViewModel(AudioRepository()) as T
    }
}
