/*
 * Gives ViewModelProvider a way to build BulkViewModel with its repository, since the default
 * factory cannot pass constructor arguments.
 */
package com.dallatia.bulkpurchase.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dallatia.bulkpurchase.repository.BulkRepository
import com.dallatia.bulkpurchase.viewmodel.BulkViewModel

class BulkViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BulkViewModel::class.java)) {
            // Each call builds a new BulkRepository, so every BulkViewModel has its own repository
            // and LiveData.
            return BulkViewModel(BulkRepository()) as T
        }
        // Any other requested class ends here with an exception.
        throw IllegalArgumentException("Unknown class name")
    }
}
