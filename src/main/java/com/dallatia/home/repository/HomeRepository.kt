/*
 * Runs two separate requests, the continue-watching history and a home feed of 50 items per page,
 * each with its own result LiveData and loading flag. Each hit method posts the loading flag and
 * enqueues a Retrofit call. In the callback it clears the flag and posts a success, error or
 * failure Resource, and the getters expose these LiveData objects for observation. Every update
 * goes through postValue, so several posts made before the main thread runs can merge into only
 * the last value.
 */
package com.dallatia.home.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.home.model.HomeResponse
import retrofit2.Call
import retrofit2.Callback

class HomeRepository {
    private val continueWatchingResponse by lazy { MutableLiveData<Resource<HomeResponse>>() }
    private val onHomePageApiResponse by lazy { MutableLiveData<Resource<HomeResponse>>() }
    private val isLoading by lazy { MutableLiveData<Boolean>() }
    private val isContinueLoading by lazy { MutableLiveData<Boolean>() }

    /**
     * isLoadingRequired only sets the flag. A loading Resource is posted either way, so observers
     * of the result see a loading state on every call.
     */
    fun hitContinueWatchingApi(page: String,isLoadingRequired: Boolean) {
        isContinueLoading.postValue(isLoadingRequired)
        continueWatchingResponse.postValue(Resource.loading())
        val call = AppController.getRestClient()?.calneNexServices?.getWatchHistory(page)
        call?.enqueue(object : Callback<HomeResponse> {
            override fun onResponse(call: Call<HomeResponse>, response: retrofit2.Response<HomeResponse>) {
                if (response.isSuccessful) {
                    Log.e("Continue watching", ":" + response.body())
                    isContinueLoading.postValue(false)
                    continueWatchingResponse.postValue(Resource.successResp(response))
                } else {
                    isContinueLoading.postValue(false)
                    continueWatchingResponse.postValue(Resource.errorresponse(response))
                }
            }

            // On failure the result is posted before the flag is cleared, which is the reverse of
            // the order in onResponse.
            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                continueWatchingResponse.postValue(Resource.failure(t.message ?: "" , null))
                isContinueLoading.postValue(false)
            }
        })
    }

    /**
     * Unlike the continue-watching call, no loading Resource is posted first, so the result
     * LiveData keeps its previous value until the callback runs.
     */
    fun hitHomePageApiRequest(pageNumber: Int,isLoadingRequired: Boolean) {
        isLoading.postValue(isLoadingRequired)
        val call = AppController.getRestClient()?.calneNexServices?.getHomePageApi(pageNumber,50)
        call?.enqueue(object : Callback<HomeResponse> {
            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                isLoading.postValue(false)
                // failureresponse gets both the throwable and the call, while the
                // continue-watching failure path passes only the message.
                onHomePageApiResponse.postValue(Resource.failureresponse(t, call))
            }
            override fun onResponse(
                call: Call<HomeResponse>,
                response: retrofit2.Response<HomeResponse>
            ) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    onHomePageApiResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    onHomePageApiResponse.postValue(Resource.errorresponse(response))
                }
            }

        })
    }

    fun getHomePageApiResponse(): MutableLiveData<Resource<HomeResponse>> {
        return onHomePageApiResponse
    }
    fun getResponseContinueWatching(): MutableLiveData<Resource<HomeResponse>> {
        return continueWatchingResponse
    }
    fun getLoadingStatus(): MutableLiveData<Boolean> {
        return isLoading
    }
    fun getContinueLoadingStatus(): MutableLiveData<Boolean> {
        return isContinueLoading
    }

    /**
     * Resets only the continue-watching result to null, so its observers must accept null. The
     * home feed result and both loading flags are left unchanged.
     */
    fun clearData() {
        continueWatchingResponse.postValue(null)
    }
}
