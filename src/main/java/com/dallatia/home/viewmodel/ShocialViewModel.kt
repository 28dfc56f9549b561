/*
 * Routes the social tab's many requests through ShocialRepository: continue watching, private
 * screening, tile list, coin package and balance, base plan, following, banner, user profile and
 * trending studios. Each hit method only forwards to the repository. Each getter casts the
 * repository's LiveData to MutableLiveData, stores it in the matching field and returns it.
 * getLoadingStatus and getPrivateScreeningLoadingStatus return two separate flags from the
 * repository.
 */
package com.dallatia.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallatia.app.Resource
import com.dallatia.home.model.HomeResponse
import com.dallatia.home.repository.ShocialRepository
import com.dallatia.search.pojo.SearchResult
import com.dallatia.shodetailpage.model.DetailsResponse

class ShocialViewModel(private val shocialRepository: ShocialRepository) : ViewModel() {
    private var continueWatching = MutableLiveData<Resource<HomeResponse>>()
    private var privateScreening = MutableLiveData<Resource<HomeResponse>>()
    private var shocialApiResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var coinPackageResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var profileApiResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var progressBarStatus = MutableLiveData<Boolean>()
    private var bannerResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var userProfileResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var trendingStudios = MutableLiveData<Resource<SearchResult>>()
    private var basePlanApiResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var shocialFollowingApiResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var privateProgressBarStatus = MutableLiveData<Boolean>()

    fun hitContinueWatchApi(page: String,hitString: String) {
        shocialRepository.hitContinueWatchingApi(page)
    }

    fun hitPrivateScreeningApi(page: String,isLoadingRequired:Boolean) {
        shocialRepository.hitPrivateScreeningApi(page,isLoadingRequired)
    }

    fun hitHomePageTileListItemApi(pageNumber: Int,hitString: String) {
        shocialRepository.hitHomePageTileListItemApi(pageNumber)
    }

    /**
     * Starts the coin package request. Its result is observed through getCoinPackageDetails.
     */
    fun hitCoinPackageApi() {
        shocialRepository.hitCoinPackageApi()
    }

    fun hitCoinBalanceApi() {
        shocialRepository.hitCoinBalanceApiRequest()
    }

    fun hitBasePlanCheckApi() {
        shocialRepository.hitBasePlanApi()
    }

    fun hitShocialFollowingApi(isLoaderRequest:Boolean,hitString: String) {
        shocialRepository.hitShocialFollowingApi(isLoaderRequest)
    }

    fun hitHomeBannerApi() {
        shocialRepository.hitHomeBannerApi()
    }

    fun getHomeBannerResponse(): MutableLiveData<Resource<DetailsResponse>> {
        // This cast requires the repository to return a MutableLiveData at runtime; any other
        // LiveData type throws ClassCastException here. The type argument is not checked, because
        // generics are erased. The same holds for every cast in this class.
        bannerResponse = shocialRepository.getHomeBannerResponse() as MutableLiveData<Resource<DetailsResponse>>
        return bannerResponse
    }

    fun getSocialApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        shocialApiResponse = shocialRepository.setSocialApiResponse() as MutableLiveData<Resource<DetailsResponse>>
        return shocialApiResponse
    }

    /**
     * The coin balance requested by hitCoinBalanceApi arrives in the field named
     * profileApiResponse. That field is distinct from the user-profile LiveData returned by
     * getUserProfileResponse.
     */
    fun getCoinBalance(): MutableLiveData<Resource<DetailsResponse>> {
        profileApiResponse = shocialRepository.setCoinApiResponse() as MutableLiveData<Resource<DetailsResponse>>
        return profileApiResponse
    }

    fun hitUserProfileApiResponse() {
        shocialRepository.hitUserProfileApi()
    }

    fun getUserProfileResponse(): MutableLiveData<Resource<DetailsResponse>> {
        userProfileResponse = shocialRepository.getUserProfileResponse() as MutableLiveData<Resource<DetailsResponse>>
        return userProfileResponse
    }

    fun getCoinPackageDetails(): MutableLiveData<Resource<DetailsResponse>> {
        coinPackageResponse = shocialRepository.setCoinPackageApiResponse() as MutableLiveData<Resource<DetailsResponse>>
        return coinPackageResponse
    }

    fun getBasePlanApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        basePlanApiResponse = shocialRepository.setBasePlanAPiResponse() as MutableLiveData<Resource<DetailsResponse>>
        return basePlanApiResponse
    }

    fun getContinueWatchResponse(): MutableLiveData<Resource<HomeResponse>> {
        continueWatching = shocialRepository.getResponseContinueWatching() as MutableLiveData<Resource<HomeResponse>>
        return continueWatching
    }

    /**
     * Private screening has its own loading flag, from getPrivateScreeningLoadingStatus, which is
     * separate from the one returned by getLoadingStatus.
     */
    fun getPrivateScreeningResponse(): MutableLiveData<Resource<HomeResponse>> {
        privateScreening = shocialRepository.getResponsePrivateScreening() as MutableLiveData<Resource<HomeResponse>>
        return privateScreening
    }

    /**
     * No cast is needed here, because the repository already returns MutableLiveData<Boolean>, as
     * it does for getLoadingStatus.
     */
    fun getPrivateScreeningLoadingStatus(): MutableLiveData<Boolean> {
        privateProgressBarStatus = shocialRepository.getPrivateScreeningLoadingStatus()
        return privateProgressBarStatus
    }

    /**
     * Delegates to the repository's setEmptyMutableValueForContinueWatching. Nothing held in this
     * ViewModel changes.
     */
    fun removeDefaultValueInContinueWatching(){
        shocialRepository.setEmptyMutableValueForContinueWatching()
    }

    /**
     * Delegates to the repository's setEmptyMutableValueForFirstApiCall. No field here is touched.
     */
    fun removeDefaultValueInFirstApiRequest(){
        shocialRepository.setEmptyMutableValueForFirstApiCall()
    }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        progressBarStatus = shocialRepository.getLoadingStatus()
        return progressBarStatus
    }

    fun hitTrendingStudios() {
        shocialRepository.trendingStudios()
    }

    /**
     * The payload here is SearchResult, not DetailsResponse, so observers of trending studios read
     * a different model from the other getters.
     */
    fun getTrendingStudios(): MutableLiveData<Resource<SearchResult>> {
        trendingStudios = shocialRepository.getTrendingStudioResponse() as MutableLiveData<Resource<SearchResult>>
        return trendingStudios
    }

    fun getShocialFollowingApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        shocialFollowingApiResponse = shocialRepository.setSocialFollowingApiResponse() as MutableLiveData<Resource<DetailsResponse>>
        return shocialFollowingApiResponse
    }
}
