/*
 * Builds every requested ViewModel as a RatingViewModel with its own new RatingRepository.
 */
package com.dallatia.rating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RatingViewModelFactory: ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RatingViewModel(RatingRepository()) as T
    }
}
