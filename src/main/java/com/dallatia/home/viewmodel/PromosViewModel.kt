/*
 * Drives the promos tabs. The all, coming-soon and MyGud list requests and the head-count request
 * that returns PromoTabResponse all run inside PromosRepository, and the getters hand back the
 * LiveData taken from it. The after-watch promo call works differently: it is invoked inside
 * viewModelScope.launch here, and its outcome is posted to a private LiveData.
 */
package com.dallatia.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.dallatia.app.Resource
import com.dallatia.home.model.PromoTabResponse
import com.dallatia.home.repository.PromosRepository
import com.dallatia.player.model.PlayerDetails
import com.dallatia.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.launch

class PromosViewModel(private val promosRepository: PromosRepository) : ViewModel() {

    private var allPromosResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var comingSoonPromosResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var myGudPromosResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var headCountPromosResponse = MutableLiveData<Resource<PromoTabResponse>>()
    private var afterWatchPromoResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var afterWatchPromoApiResponse = MutableLiveData<Resource<PlayerDetails>>()
    private var progressBarStatus = MutableLiveData<Boolean>()

    fun hitPromosApiResponse(promoIds: ArrayList<String>, pageNumber: Int, isLoaderRequest: Boolean) {
        promosRepository.hitAllPromosApiApi(promoIds, pageNumber, isLoaderRequest)
    }

    fun getAllPromosApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        allPromosResponse = promosRepository.setAllPromosResponse()
        return allPromosResponse
    }

    /**
     * pageNumber defaults to null, and that null is forwarded unchanged, so callers may leave it
     * out. The MyGud request below takes its page as a nullable String instead.
     */
    fun hitComingSoonPromosApiResponse(pageNumber: Int?=null, isLoaderRequest: Boolean) {
        promosRepository.hitComingSoonPromosApiApi(pageNumber, isLoaderRequest)
    }

    fun getComingSoonPromosApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        comingSoonPromosResponse = promosRepository.setComingSoonPromosResponse()
        return comingSoonPromosResponse
    }

    fun hitMyGudPromosApiResponse(pageNumber: String?=null, isLoaderRequest: Boolean) {
        promosRepository.hitMyGudPromosApiApi(pageNumber, isLoaderRequest)
    }

    fun getMyGudPromosApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        myGudPromosResponse = promosRepository.setMyGudPromosResponse()
        return myGudPromosResponse
    }

    fun hitPromosHeadCountApiResponse() {
        promosRepository.hitHeadCountPromosApi()
    }

    fun getPromosHeadCountApiResponse(): MutableLiveData<Resource<PromoTabResponse>> {
        headCountPromosResponse = promosRepository.setPromosHeadCountResponse()
        return headCountPromosResponse
    }

    /**
     * postValue may be called from any thread. If several posts land before the main thread runs,
     * observers see only the last one.
     */
    fun hitAfterWatchPromoApiResponse(requestObject: JsonObject) {
        viewModelScope.launch {
            try {
                val response =
                    promosRepository.hitAfterWatchPromoApi(requestObject)
                // A null response posts nothing, so observers keep their previous value. A
                // non-null response posts success only when it is successful and has a body.
                if (response != null){
                    if (response.isSuccessful && response.body() != null)
                        afterWatchPromoApiResponse.postValue(Resource.successResp(response))
                    else
                        afterWatchPromoApiResponse.postValue(Resource.errorresponse(response))
                }
               } catch (e: Exception) {
                afterWatchPromoApiResponse.postValue(Resource.failure(e.message ?: e.toString(), null))
            }
        }
    }

    /**
     * This reads a repository property rather than calling a method, unlike the other getters.
     * Like them, it replaces the field with the repository's instance.
     */
    fun getLoadingStatus(): MutableLiveData<Boolean> {
        progressBarStatus = promosRepository.loadingStatus
        return progressBarStatus
    }

    fun clearAllData(){
        promosRepository.clearStoredData()
    }
}
