package com.dallatia.me.view.paymenthistory.view

import androidx.lifecycle.MutableLiveData

import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * [PaymentHistoryRepository] class will be working as repository for the payment history screens
 */

class PaymentHistoryRepository{
    /**
     * Progress bar liveData
     */
    private val isLoadingData: MutableLiveData<Boolean> by lazy {
        // Created lazily once, so every caller gets the same LiveData instance.
        MutableLiveData()
    }
    private fun isLoading(): MutableLiveData<Boolean> {
        return isLoadingData
    }

    /**
     * LiveData holding the payment history response
     */
    private val paymentHistoryApiResponseData: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    // Getter for the payment history response
    private fun getPaymentHistoryApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return paymentHistoryApiResponseData
    }

    /**
     * This method will be called whenever we need to get payment based payment history
     * @param limit [Int]
     * @param pageNumber [Int]
     * @param to [String]
     * @param dataType [String]
     * @return [MutableLiveData]
     */
    fun hitPaymentHistoryApiRequest(limit: Int, pageNumber: Int, to: String, dataType: String, loadingRequired: Boolean):MutableLiveData<Resource<DetailsResponse>>{
        // Posts the loading flag before the request. postValue may be called from any thread.
        isLoading().postValue(loadingRequired)
        val response = AppController.restClient?.calneNexServices?.paymentHistoryPayments(limit, pageNumber, to)
        return hitPaymentHistoryResponse(response)
    }

    /**
     * This method will be called whenever we need to get payment history
     * @param limit [Int]
     * @param pageNumber [Int]
     * @return [MutableLiveData]
     */
    fun hitCoinsPaymentHistoryApiRequest(limit: Int, pageNumber: Int, loadingRequired: Boolean):MutableLiveData<Resource<DetailsResponse>>{
        isLoading().postValue(loadingRequired)
        val response = AppController.restClient?.calneNexServices?.coinsPaymentHistory(limit, pageNumber)
        return hitPaymentHistoryResponse(response)
    }

    private fun hitPaymentHistoryResponse(commonApiRequest: Call<DetailsResponse>?): MutableLiveData<Resource<DetailsResponse>> {
        // If the client or service is null, nothing is enqueued, and the same LiveData is returned
        // with its old value.
        commonApiRequest?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // A null body is posted as an error even when the status code is successful.
                if(response.body() != null) {
                    if (response.isSuccessful) {
                        isLoading().postValue(false)
                        getPaymentHistoryApiResponse().postValue(Resource.successResp(response))
                    } else {
                        getPaymentHistoryApiResponse().postValue(Resource.errorresponse(response))
                        isLoading().postValue(false)
                    }
                }
                else{
                    getPaymentHistoryApiResponse().postValue(Resource.errorresponse(response))
                    isLoading().postValue(false)
                }
            }

            // Network and conversion failures are posted as a failure resource after loading is
            // cleared.
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading().postValue(false)
                getPaymentHistoryApiResponse().postValue(Resource.failureresponse(t, call))
            }
        })
        // Returned before the response arrives, and the result comes later through postValue. Both
        // endpoints share this one LiveData, so observers see whichever response lands last.
        return getPaymentHistoryApiResponse()
    }

    fun setPaymentHistoryApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return getPaymentHistoryApiResponse()
    }

    fun getLoadingStatus(): MutableLiveData<Boolean>{
        return isLoading()
    }

    fun clearLiveDataVale(){
        // Posts null as the cleared state, so observers must handle a null value.
        getPaymentHistoryApiResponse().postValue(null)
    }

}
