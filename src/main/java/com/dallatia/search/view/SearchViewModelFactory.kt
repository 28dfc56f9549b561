/*
 * Creates SearchViewModel for a ViewModelProvider and rejects any other ViewModel class.
 */
package com.dallatia.search.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SearchViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each SearchViewModel receives a freshly built SearchRepository.
        if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            return SearchViewModel(SearchRepository()) as T}
        // Any other requested class fails here.
        throw IllegalArgumentException("Unknown class name")
    }
}
