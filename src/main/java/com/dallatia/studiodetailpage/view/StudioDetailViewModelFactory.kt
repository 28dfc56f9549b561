/*
 * Builds a StudioDetailViewModel backed by its own new StudioDetailRepository whenever a
 * ViewModelProvider asks this factory for a model.
 */
package com.dallatia.studiodetailpage.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StudioDetailViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StudioDetailViewModel(
            StudioDetailRepository()
        ) as T
    }
}
