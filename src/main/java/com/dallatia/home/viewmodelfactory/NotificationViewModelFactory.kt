/*
 * Gives ViewModelProvider a NotificationViewModel backed by a new NotificationRepository on each
 * create call. The isAssignableFrom check guards the cast to T, and any other class raises
 * IllegalArgumentException.
 */
package com.dallatia.home.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dallatia.home.repository.NotificationRepository
import com.dallatia.home.viewmodel.NotificationViewModel

class NotificationViewModelFactory() : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NotificationViewModel::class.java)) {
            return NotificationViewModel(NotificationRepository()) as T}
        throw IllegalArgumentException("Unknown class name")
    }
}
