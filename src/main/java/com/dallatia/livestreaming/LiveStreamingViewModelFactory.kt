/*
 * Supplies LiveStreamingViewModel instances, each built with a new LiveRepository, and rejects any
 * other requested class.
 */
package com.dallatia.livestreaming

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class LiveStreamingViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for LiveStreamingViewModel or any supertype of it passes this check.
        return if (modelClass.isAssignableFrom(LiveStreamingViewModel::class.java)) {
            LiveStreamingViewModel(
                LiveRepository()
            ) as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }

    }
}
