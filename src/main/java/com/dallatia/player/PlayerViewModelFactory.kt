/*
 * Builds PlayerViewModel with a new PlayerRepository. Any other requested class throws
 * IllegalArgumentException, so each ViewModel gets its own repository.
 */
package com.dallatia.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PlayerViewModelFactory:ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PlayerViewModel::class.java)) {
            return PlayerViewModel(PlayerRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
