package com.dallatia.payment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.dallatia.app.Resource
import com.dallatia.payment.PaytmRepository
import com.dallatia.payment.model.OrderResponse

/**
 * Reports a Razorpay checkout outcome to the server through PaytmRepository. The result arrives
 * through the repository's LiveData.
 */
class PaytmViewModel(private val paytmRepository: PaytmRepository) : ViewModel() {

    fun saveRazorPayTransaction(jsonObject: JsonObject) {
        paytmRepository.hitSaveRazorPayTransaction(jsonObject)
    }

    val saveRazorPayTransactionResponse: MutableLiveData<Resource<OrderResponse>>
        get() = paytmRepository.saveRazorPayTransactionResponse
}
