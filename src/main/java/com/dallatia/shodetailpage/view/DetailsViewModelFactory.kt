/*
 * Builds DetailsViewModel for ViewModelProvider and hands the same order to both the view model
 * and its DetailsRepository; any other requested class throws IllegalArgumentException.
 */
package com.dallatia.shodetailpage.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dallatia.payment.model.OrderResponse

class DetailsViewModelFactory(var order: OrderResponse = OrderResponse()) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(DetailsViewModel::class.java)) {
            throw IllegalArgumentException("Unknown class name")
        }
        return DetailsViewModel(order = order, detailsRepository = DetailsRepository(orderResponse = order)) as T
    }
}
