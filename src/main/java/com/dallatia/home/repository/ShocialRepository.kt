/*
 * Wraps a set of asynchronous Retrofit requests, each of which reports its outcome through its own
 * LiveData holder that callers reach through the accessor methods further down. A typical hit
 * method posts a loading Resource, takes a call from the service on AppController's rest client
 * and enqueues it, then posts a success, error-response or failure Resource from the callback. Two
 * Boolean holders carry spinner state: isLoading is shared by the home tile and following
 * requests, and isPrivateLoading belongs to private screening. If the rest client or service is
 * null, nothing is enqueued, and only a loading state, where one was posted, is left behind. Every
 * update uses postValue, so callback threads can write safely, but values posted in quick
 * succession can merge so that observers see only the last one.
 */
package com.dallatia.home.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.home.model.HomeResponse
import com.dallatia.search.pojo.SearchResult
import com.dallatia.shodetailpage.model.DetailsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShocialRepository {
    /**
     * Each holder is created lazily on its first access from a hit method or an accessor, and the
     * same instance is returned on every later access, so observers registered early stay
     * attached.
     */
    private val socialApiResponse: MutableLiveData<Resource<DetailsResponse?>> by lazy { MutableLiveData() }
    private val coinApiResponse: MutableLiveData<Resource<DetailsResponse?>> by lazy { MutableLiveData() }
    private val coinPackageApiResponse: MutableLiveData<Resource<DetailsResponse?>> by lazy { MutableLiveData() }
    private val continueWatchingResponse: MutableLiveData<Resource<HomeResponse?>> by lazy { MutableLiveData() }
    private val privateScreeningResponse: MutableLiveData<Resource<HomeResponse?>> by lazy { MutableLiveData() }
    /**
     * Spinner flag used only by hitPrivateScreeningApi, kept apart from isLoading so the two
     * screens cannot clear each other's indicator.
     */
    private val isPrivateLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Shared spinner flag: hitShocialFollowingApi sets it, and both that method and
     * hitHomePageTileListItemApi post false when they complete.
     */
    private val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    private val socialFollowingDataResponse: MutableLiveData<Resource<DetailsResponse?>> by lazy { MutableLiveData() }
    private val homeBannnerResponse: MutableLiveData<Resource<DetailsResponse?>> by lazy { MutableLiveData() }
    private val userProfilesResponse: MutableLiveData<Resource<DetailsResponse?>> by lazy { MutableLiveData() }
    private val basePlanResponse: MutableLiveData<Resource<DetailsResponse?>> by lazy { MutableLiveData() }
    private val trendingStudios: MutableLiveData<Resource<SearchResult?>> by lazy { MutableLiveData() }

    /**
     * Requests page pageNumber with the fixed arguments 1 and 100. It never sets isLoading to true
     * itself, yet both callbacks post false. So if this call finishes while a following request is
     * still in flight, the shared spinner is cleared early.
     */
    fun hitHomePageTileListItemApi(pageNumber: Int) {
        socialApiResponse.postValue(Resource.loading())
        val call = AppController.getRestClient()?.calneNexServices?.getHomePageApiData(pageNumber, 1, 100)
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                isLoading.postValue(false)
                // When the throwable has no message, toString() is used, which gives at least its
                // class name. As a result the failure text is never null.
                socialApiResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(call: Call<DetailsResponse?>, response: Response<DetailsResponse?>) {
                isLoading.postValue(false)
                // isSuccessful covers only HTTP 2xx codes. Any other status goes to errorresponse
                // with the raw Response, so the error body stays available to observers.
                if (response.isSuccessful)
                    socialApiResponse.postValue(Resource.successResp(response))
                else
                    socialApiResponse.postValue(Resource.errorresponse(response))
            }
        })

    }

    fun hitHomeBannerApi() {
        homeBannnerResponse.postValue(Resource.loading())
        val call = AppController.getRestClient()?.calneNexServices?.getBanner()
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                // failurestatus also carries the Throwable itself, unlike the failure variant used
                // by most other methods. Observers of the banner and profile holders can therefore
                // tell the exception type apart, for example a timeout from no connectivity.
                homeBannnerResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(call: Call<DetailsResponse?>, response: Response<DetailsResponse?>) {
                if (response.isSuccessful)
                    homeBannnerResponse.postValue(Resource.successResp(response))
                else
                    homeBannnerResponse.postValue(Resource.errorresponse(response))
            }
        })
    }

    fun hitUserProfileApi() {
        userProfilesResponse.postValue(Resource.loading())
        val call = AppController.getRestClient()?.calneNexServices?.getProfileDetails()
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                userProfilesResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(call: Call<DetailsResponse?>, response: Response<DetailsResponse?>) {
                if (response.isSuccessful)
                    userProfilesResponse.postValue(Resource.successResp(response))
                else
                    userProfilesResponse.postValue(Resource.errorresponse(response))
            }
        })
    }

    /**
     * page is passed through as a string unchanged. The loading state is posted before the call is
     * built, so observers switch to loading even when no call is made.
     */
    fun hitContinueWatchingApi(page: String) {
        continueWatchingResponse.postValue(Resource.loading())
        val call = AppController.getRestClient()?.calneNexServices?.getWatchHistory(page)
        call?.enqueue(object : Callback<HomeResponse?> {
            override fun onFailure(call: Call<HomeResponse?>, t: Throwable) {
                continueWatchingResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(call: Call<HomeResponse?>, response: Response<HomeResponse?>) {
                if (response.isSuccessful) {
                    // Writes the body's toString() at error log level on every successful
                    // response. It only logs and does not change the posted result.
                    Log.e("Continue watching", ":" + response.body())
                    continueWatchingResponse.postValue(Resource.successResp(response))
                } else
                    continueWatchingResponse.postValue(Resource.errorresponse(response))
            }
        })
    }

    /**
     * isLoadingRequired decides whether the spinner flag goes true for this request. It is reset
     * to false on every completion path, whatever value was passed in.
     */
    fun hitPrivateScreeningApi(page: String, isLoadingRequired: Boolean) {
        privateScreeningResponse.postValue(Resource.loading())
        isPrivateLoading.postValue(isLoadingRequired)
        // The first argument is passed as an empty string and only page varies between calls.
        val call = AppController.getRestClient()?.calneNexServices?.getPrivateScreening("", page)
        call?.enqueue(object : Callback<HomeResponse?> {
            override fun onFailure(call: Call<HomeResponse?>, t: Throwable) {
                privateScreeningResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
                isPrivateLoading.postValue(false)
            }

            override fun onResponse(call: Call<HomeResponse?>, response: Response<HomeResponse?>) {
                // Both branches clear the flag before posting the result, so an observer that
                // reacts to the result already sees the spinner turned off.
                if (response.isSuccessful) {
                    isPrivateLoading.postValue(false)
                    privateScreeningResponse.postValue(Resource.successResp(response))
                } else {
                    isPrivateLoading.postValue(false)
                    privateScreeningResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * No loading state is posted here. Until the callback fires, observers keep whatever value
     * they last received, which may be an earlier package result.
     */
    fun hitCoinPackageApi() {
        val call = AppController.getRestClient()?.calneNexServices?.getCoinsPlan()
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                coinPackageApiResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(call: Call<DetailsResponse?>, response: Response<DetailsResponse?>) {
                if (response.isSuccessful)
                    coinPackageApiResponse.postValue(Resource.successResp(response))
                else
                    coinPackageApiResponse.postValue(Resource.errorresponse(response))
            }
        })
    }

    /**
     * Like hitCoinPackageApi, this method posts nothing before the response. A stale balance stays
     * visible until the new Resource arrives.
     */
    fun hitCoinBalanceApiRequest() {
        val call = AppController.getRestClient()?.calneNexServices?.getCoinBalance()
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                coinApiResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(call: Call<DetailsResponse?>, response: Response<DetailsResponse?>) {
                if (response.isSuccessful)
                    coinApiResponse.postValue(Resource.successResp(response))
                else
                    coinApiResponse.postValue(Resource.errorresponse(response))
            }
        })
    }

    /**
     * The flag is set from the argument before the loading Resource, so a caller can fetch quietly
     * by passing false. Both callbacks reset it to false, and the request always uses the fixed
     * argument 10.
     */
    fun hitShocialFollowingApi(loadingProgressRequired: Boolean) {
        isLoading.postValue(loadingProgressRequired)
        socialFollowingDataResponse.postValue(Resource.loading())
        val call = AppController.getRestClient()?.calneNexServices?.getShocialDetailsSecondItems(10)
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                isLoading.postValue(false)
                socialFollowingDataResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(call: Call<DetailsResponse?>, response: Response<DetailsResponse?>) {
                isLoading.postValue(false)
                if (response.isSuccessful)
                    socialFollowingDataResponse.postValue(Resource.successResp(response))
                else
                    socialFollowingDataResponse.postValue(Resource.errorresponse(response))
            }
        })
    }

    /**
     * Follows the same pattern as the coin methods: no loading state, and only the final success,
     * error or failure is posted.
     */
    fun hitBasePlanApi() {
        val call = AppController.getRestClient()?.calneNexServices?.getBasePlan()
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                basePlanResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(call: Call<DetailsResponse?>, response: Response<DetailsResponse?>) {
                if (response.isSuccessful)
                    basePlanResponse.postValue(Resource.successResp(response))
                else
                    basePlanResponse.postValue(Resource.errorresponse(response))
            }
        })
    }

    /**
     * The method shares its name with the property. Inside it, trendingStudios without parentheses
     * resolves to the LiveData property, so postValue writes to that holder and does not recurse.
     */
    fun trendingStudios (){
            val call = AppController.getRestClient()?.calneNexServices?.getSearchTrendingResultShocial()
            call?.enqueue(object : Callback<SearchResult?> {
                override fun onFailure(call: Call<SearchResult?>, t: Throwable) {
                    trendingStudios.postValue(Resource.failure(t.message ?: t.toString(), null))
                }

                override fun onResponse(call: Call<SearchResult?>, response: Response<SearchResult?>) {
                    if (response.isSuccessful)
                        trendingStudios.postValue(Resource.successResp(response))
                    else
                        trendingStudios.postValue(Resource.errorresponse(response))
                }
            })
         }


    /**
     * Only returns the holder and assigns nothing. Because the type is MutableLiveData, callers
     * can also post into it directly, which would bypass the request flow.
     */
    fun setSocialApiResponse(): MutableLiveData<Resource<DetailsResponse?>> {
        return socialApiResponse
    }

    fun getResponseContinueWatching(): MutableLiveData<Resource<HomeResponse?>> {
        return continueWatchingResponse
    }

    fun getResponsePrivateScreening(): MutableLiveData<Resource<HomeResponse?>> {
        return privateScreeningResponse
    }

    /**
     * Returns the live flag instance that hitPrivateScreeningApi updates. Observing it gives true
     * or false, and before the first request it gives no value at all.
     */
    fun getPrivateScreeningLoadingStatus(): MutableLiveData<Boolean> {
        return isPrivateLoading
    }

    fun setCoinApiResponse(): MutableLiveData<Resource<DetailsResponse?>> {
        return coinApiResponse
    }

    fun setCoinPackageApiResponse(): MutableLiveData<Resource<DetailsResponse?>> {
        return coinPackageApiResponse
    }

    fun setBasePlanAPiResponse(): MutableLiveData<Resource<DetailsResponse?>> {
        return basePlanResponse
    }

    /**
     * Exposes the flag shared by two requests, so a single observer sees spinner changes from both
     * the home tile and the following calls.
     */
    fun getLoadingStatus(): MutableLiveData<Boolean> {
        return isLoading
    }

    fun getHomeBannerResponse(): MutableLiveData<Resource<DetailsResponse?>> {
        return homeBannnerResponse
    }

    fun getUserProfileResponse(): MutableLiveData<Resource<DetailsResponse?>> {
        return userProfilesResponse
    }

    fun getTrendingStudioResponse(): MutableLiveData<Resource<SearchResult?>> {
        return trendingStudios
    }

    /**
     * Posts null rather than a Resource, so observers of this holder must check for null before
     * reading the status. Because postValue is asynchronous, a loading value posted right after
     * may replace it before delivery.
     */
    fun setEmptyMutableValueForContinueWatching() {
        continueWatchingResponse.postValue(null)
    }

    /**
     * Clears the home tile holder in the same way, and observers receive null. If
     * hitHomePageTileListItemApi runs straight afterwards, its loading post can merge with this
     * one.
     */
    fun setEmptyMutableValueForFirstApiCall() {
        socialApiResponse.postValue(null)
    }

    /**
     * Returns the holder written by hitShocialFollowingApi, which receives loading first and then
     * exactly one outcome for each enqueued call.
     */
    fun setSocialFollowingApiResponse(): MutableLiveData<Resource<DetailsResponse?>> {
        return socialFollowingDataResponse
    }


}
