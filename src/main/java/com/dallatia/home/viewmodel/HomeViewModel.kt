/*
 * Passes home-screen requests straight to HomeRepository and returns the repository's own LiveData
 * for the home page, the continue-watching list and their two loading flags. A caller starts a
 * load with a hit method and observes the matching getter. Each getter swaps the private field for
 * the repository's instance, so the fields are only placeholders until a getter runs.
 */
package com.dallatia.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallatia.app.Resource
import com.dallatia.home.model.HomeResponse
import com.dallatia.home.repository.HomeRepository
import com.dallatia.shodetailpage.model.DetailsResponse

class HomeViewModel(private val homeRepository: HomeRepository) : ViewModel() {
    private var continueWatching = MutableLiveData<Resource<HomeResponse>>()
    private var homePageApiResponse = MutableLiveData<Resource<HomeResponse>>()
    private var bannerResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var progressBarStatus = MutableLiveData<Boolean>()
    private var continueProgressBarStatus = MutableLiveData<Boolean>()
    /**
     * Here page is a String, while hitLatestHomeDataApiRequest takes an Int pageNumber. Both
     * forward isLoadingRequired unchanged.
     */
    fun hitContinueWatchApi(page: String, isLoadingRequired: Boolean) {
        homeRepository.hitContinueWatchingApi(page, isLoadingRequired)
    }

    fun getContinueWatchResponse(): MutableLiveData<Resource<HomeResponse>> {
        continueWatching = homeRepository.getResponseContinueWatching()
        return continueWatching
    }

    fun getHomePageApiResponse(): MutableLiveData<Resource<HomeResponse>> {
        homePageApiResponse = homeRepository.getHomePageApiResponse()
        return homePageApiResponse
    }

    fun hitLatestHomeDataApiRequest(pageNumber: Int, isLoadingRequired: Boolean) {
        homeRepository.hitHomePageApiRequest(pageNumber, isLoadingRequired)
    }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        progressBarStatus = homeRepository.getLoadingStatus()
        return progressBarStatus
    }

    fun getContinueWatchingLoadingStatus(): MutableLiveData<Boolean> {
        continueProgressBarStatus = homeRepository.getContinueLoadingStatus()
        return continueProgressBarStatus
    }

    /**
     * Only delegates to the repository's clearData. The LiveData fields held here are not reset.
     */
    fun clearAllValue(){
        homeRepository.clearData()
    }
}
