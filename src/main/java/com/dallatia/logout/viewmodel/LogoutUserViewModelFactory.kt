/*
 * Supplies view models by always building a LogoutUsersViewModel with a fresh
 * LogoutUserRepository.
 */
package com.dallatia.logout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dallatia.logout.repository.LogoutUserRepository

class LogoutUserViewModelFactory:ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is not checked; the result is cast to T.
        return LogoutUsersViewModel(LogoutUserRepository()) as T
    }
}
