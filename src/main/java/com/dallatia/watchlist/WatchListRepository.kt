/*
 * Runs the paged watch-list request and publishes the outcome through two LiveData holders: a
 * loading flag and a Resource-wrapped response. Both are posted with postValue, so the Retrofit
 * callbacks can update them off the main thread. Callers fetch the same holders through the
 * getters and observe them.
 */
package com.dallatia.watchlist

import androidx.lifecycle.MutableLiveData
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.watchlist.model.WatchListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WatchListRepository {

    private val isLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    private val wishListResponse: MutableLiveData<Resource<WatchListResponse>> by lazy {
        MutableLiveData<Resource<WatchListResponse>>()
    }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        return isLoading
    }

    fun getWishlistResponse(): MutableLiveData<Resource<WatchListResponse>> {
        return wishListResponse
    }

    /**
     * The loading flag takes the caller's choice at the start and is set back to false on every
     * outcome.
     */
    fun hitWishlistAPi(page: String, loadingRequired: Boolean) {
        isLoading.postValue(loadingRequired)
        val call = AppController.restClient?.calneNexServices?.getWatchLater(page)
        call?.enqueue(object :
            Callback<WatchListResponse> {
            override fun onResponse(call: Call<WatchListResponse>, response: Response<WatchListResponse>) {
                // A non-null body becomes a success Resource; a null body becomes an error
                // Resource built from the raw response.
                if (response.body() != null) {
                    isLoading.postValue(false)
                    wishListResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    wishListResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<WatchListResponse>, t: Throwable) {
                isLoading.postValue(false)
                wishListResponse.postValue(Resource.failureresponse(t, call))
            }
        })
    }

    /**
     * Posts null so observers receive a null value in place of the last result.
     */
    fun removeObservedData(){
        wishListResponse.postValue(null)
    }
}
