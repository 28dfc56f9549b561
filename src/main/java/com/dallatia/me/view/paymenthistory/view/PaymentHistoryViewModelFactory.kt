/*
 * Builds PaymentHistoryViewModel with a new repository for ViewModelProvider; requesting any other
 * class throws IllegalArgumentException.
 */
package com.dallatia.me.view.paymenthistory.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PaymentHistoryViewModelFactory():ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if(modelClass.isAssignableFrom(PaymentHistoryViewModel::class.java)){
            return PaymentHistoryViewModel((PaymentHistoryRepository())) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
