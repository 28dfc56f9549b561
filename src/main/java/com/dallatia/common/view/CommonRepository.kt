/*
 * Fetches paged DetailsResponse data with Retrofit and publishes the outcome through two LiveData
 * objects that live as long as the repository. Both hitApiRequest overloads build the request with
 * a page size of 10 and pass it to hitCommonPaginationApiRequest. That method posts the loader
 * flag, enqueues the call, and on response or failure posts a Resource and clears the flag. Every
 * request hands back the same commonDataApiResponse instance, so observers receive the latest
 * result of whichever request finished last.
 */
package com.dallatia.common.view

import androidx.lifecycle.MutableLiveData

import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommonRepository {

    /**
     * Created lazily once and shared by all requests.
     */
    private val isLoading by lazy { MutableLiveData<Boolean>() }

    private val commonDataApiResponse by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    fun hitApiRequest(
        url: String?,
        pageNumber: Int,
        isLoaderRequired: Boolean
    ): MutableLiveData<Resource<DetailsResponse>> {
        // If restClient is null, the call is null and nothing is enqueued, so the loader flag
        // stays at isLoaderRequired.
        val commonApiRequest = AppController.restClient?.getCalneNexServices()
            ?.getCommonDataFromUrl(url,pageNumber, 10)
        return hitCommonPaginationApiRequest(isLoaderRequired, commonApiRequest)
    }

    fun hitApiRequest(
        url: String?,
        pageNumber: String?,
        isLoaderRequired: Boolean
    ): MutableLiveData<Resource<DetailsResponse>> {
        val commonApiRequest = AppController.restClient?.getCalneNexServices()
            ?.getCommonDataFromUrl(url,pageNumber, 10)
        return hitCommonPaginationApiRequest(isLoaderRequired, commonApiRequest)
    }

    private fun hitCommonPaginationApiRequest(
        isLoaderRequired: Boolean,
        commonApiRequest: Call<DetailsResponse>?
    ): MutableLiveData<Resource<DetailsResponse>> {
        // postValue can be used from any thread, and it is posted before the call is enqueued.
        isLoading.postValue(isLoaderRequired)
        commonApiRequest?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                // A null body counts as an error even when the HTTP status is a success, for
                // example an empty 204 reply.
                if (response.body() != null) {
                    if (response.isSuccessful) {
                        isLoading.postValue(false)
                        commonDataApiResponse.postValue(
                            Resource.
                            successResp(response)
                        )
                    }
                    else {
                        commonDataApiResponse.postValue(
                            Resource.errorresponse(response)
                        )
                        isLoading.postValue(false)
                    }
                } else {
                    commonDataApiResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }
            }

            // Covers network or conversion failures; the message falls back to t.toString() when
            // it is null.
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                commonDataApiResponse.postValue(
                    Resource.failure<DetailsResponse>
                        (t.message ?: t.toString(), null)
                )
            }
        })
        // Returns before the callback runs, so callers must observe the LiveData to get the
        // result.
        return commonDataApiResponse
    }

    /**
     * This is a getter despite its name and returns the shared response LiveData.
     */
    fun setCommonApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return commonDataApiResponse
    }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        return isLoading
    }


}
