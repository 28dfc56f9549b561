/*
 * Forwards paged payment and coin history requests to the repository. Results and loading state
 * arrive only through the repository's LiveData, which both request kinds share, so the latest
 * reply overwrites the earlier one. clearAllDataInLiveData posts null, so observers must accept
 * null.
 */
package com.dallatia.me.view.paymenthistory.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse

class PaymentHistoryViewModel(var paymentHistoryRepository: PaymentHistoryRepository): ViewModel() {
    /**
     * Declaring LiveDataObject
     */
    private var progressBarStatus: MutableLiveData<Boolean> = MutableLiveData()
    private var commonApiResponse: MutableLiveData<Resource<DetailsResponse>> = MutableLiveData()

    /**
     * @param limit [Int]
     * @param pageNumber [Int]
     * @param to [String]
     * @param dataType [String]
     */
    fun hitApiRequest(limit: Int, pageNumber: Int, to: String, dataType: String, isLoadingRequired: Boolean){
        // The returned LiveData is ignored; callers observe getPaymentHistoryApiResponse instead.
        paymentHistoryRepository.hitPaymentHistoryApiRequest(limit, pageNumber, to, dataType, isLoadingRequired)
    }

    /**
     * @param limit [Int]
     * @param pageNumber [Int]
     */
    fun hitCoinsApiRequest(limit: Int, pageNumber: Int, isLoadingRequired: Boolean){
        paymentHistoryRepository.hitCoinsPaymentHistoryApiRequest(limit, pageNumber, isLoadingRequired)
    }

    fun getLoadingStatus(): MutableLiveData<Boolean>{
        // Replaces the field with the repository's instance, so observers get the LiveData the
        // repository posts to.
        progressBarStatus = paymentHistoryRepository.getLoadingStatus()
        return progressBarStatus
    }

    fun getPaymentHistoryApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        commonApiResponse = paymentHistoryRepository.setPaymentHistoryApiResponse()
        return commonApiResponse
    }

    fun clearAllDataInLiveData(){
        paymentHistoryRepository.clearLiveDataVale()
    }
}
