/*
 * Runs the Retrofit calls for studio lists and posts each reply into LiveData that observers read.
 * Every list request goes through the private enqueue helper. That helper posts a success, error
 * or failure Resource to the LiveData it is given, and does nothing when the rest client or
 * service yields a null call. Only replies headed for studioApiResponse reset the loading flag, so
 * the bulk request never changes it.
 */
package com.dallatia.home.repository

import androidx.lifecycle.MutableLiveData
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Studio lists for StudioViewModel. The all-studios search and the following-studios list share one
 * LiveData and one loading flag; the bulk-purchase rows of a studio have their own.
 */
class StudioRepository {
    private val studioApiResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val bulkStudioApiResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val isLoading by lazy { MutableLiveData<Boolean>() }

    fun hitApiAllStudio(pageNumber: Int, searchKey: String, isLoadingRequired: Boolean) {
        // Posted before the request is queued, so a caller passing false gets no loading state for
        // background paging; the reply resets the flag to false.
        isLoading.postValue(isLoadingRequired)
        enqueue(AppController.getRestClient()?.calneNexServices?.getAllStudioApi(pageNumber, searchKey), studioApiResponse)
    }

    fun hitApiFollowingStudio(pageNumber: Int, isLoadingRequired: Boolean) {
        isLoading.postValue(isLoadingRequired)
        enqueue(AppController.getRestClient()?.calneNexServices?.getFollowingStudioApi(pageNumber), studioApiResponse)
    }

    fun hitBulkStudio(id: String, pageNumber: Int) {
        enqueue(AppController.getRestClient()?.calneNexServices?.getBulkStudioApi(id, pageNumber), bulkStudioApiResponse)
    }

    /**
     * The follow state is already shown by the caller, so the reply is not observed.
     */
    fun hitFollowUnFollowStudiosApi(followState: HashMap<String, String>) {
        AppController.getRestClient()?.calneNexServices?.followStudio(followState)
            ?.enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {}
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {}
            })
    }

    /**
     * All-studio and following-studio replies land in the same LiveData, so an observer sees
     * whichever reply is posted last.
     */
    private fun enqueue(call: Call<DetailsResponse>?, result: MutableLiveData<Resource<DetailsResponse>>) {
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // This identity check on the shared LiveData keeps bulk replies from clearing a
                // loading flag they never set.
                if (result === studioApiResponse) isLoading.postValue(false)
                // Non-2xx replies still arrive in onResponse and become an error Resource; only
                // transport failures reach onFailure.
                result.postValue(
                    if (response.isSuccessful) Resource.successResp(response) else Resource.errorresponse(response)
                )
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                if (result === studioApiResponse) isLoading.postValue(false)
                result.postValue(Resource.failureresponse(t, call))
            }
        })
    }

    /**
     * Returns the LiveData shared by both list requests, not one that holds following studios
     * only.
     */
    fun getFollowingStudioApiResponse(): MutableLiveData<Resource<DetailsResponse>> = studioApiResponse

    fun getBulkApiResponse(): MutableLiveData<Resource<DetailsResponse>> = bulkStudioApiResponse

    fun getLoadingStatus(): MutableLiveData<Boolean> = isLoading
}
