/*
 * Builds MyHistoryViewModel for a ViewModelProvider, giving it a new MyHistoryRepository each
 * time, and throws for any other requested class.
 */
package com.dallatia.me.view.myhistory.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyHistoryViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MyHistoryViewModel::class.java)) {
            return MyHistoryViewModel(MyHistoryRepository()) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
