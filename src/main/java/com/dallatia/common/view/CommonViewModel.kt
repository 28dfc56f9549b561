/*
 * A ViewModel that passes page requests to CommonRepository and exposes the repository's own
 * LiveData for the loading flag and the response. Both hitApiRequest overloads forward unchanged,
 * and the getters fetch the repository objects, so observers must subscribe through them.
 */
package com.dallatia.common.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse

class CommonViewModel(var commonRepository: CommonRepository) : ViewModel() {

    fun hitApiRequest(
        url: String?,
        pageNumber: Int,
        isLoaderRequired: Boolean
    ) {
        commonRepository.hitApiRequest(url,pageNumber, isLoaderRequired)
    }

    /**
     * These initial objects are replaced by the repository's instances on the first getter call.
     */
    private var progressBarStatus = MutableLiveData<Boolean>()
    private var commonApiResponse = MutableLiveData<Resource<DetailsResponse>>()

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        progressBarStatus = commonRepository.getLoadingStatus()
        return progressBarStatus
    }

    fun getShoDetailsResponse(): MutableLiveData<Resource<DetailsResponse>> {
        commonApiResponse = commonRepository.setCommonApiResponse()
        return commonApiResponse
    }

    fun hitApiRequest(
        url: String?,
        pageNumber: String?,
        isLoaderRequired: Boolean
    ) {
        commonRepository.hitApiRequest(url,pageNumber, isLoaderRequired)
    }




}
