/*
 * A ViewModel factory that builds a PaytmViewModel on a repository made from the OrderResponse
 * given to this factory.
 */
package com.dallatia.payment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dallatia.payment.PaytmRepository
import com.dallatia.payment.model.OrderResponse

class PaytmViewModelFactory(private val orderResponse: OrderResponse) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check also passes when a supertype of PaytmViewModel is requested. Any other class
        // throws.
        if (modelClass.isAssignableFrom(PaytmViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PaytmViewModel(PaytmRepository(orderResponse)) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
