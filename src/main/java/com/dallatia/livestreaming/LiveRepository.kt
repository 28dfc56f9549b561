/*
 * Fetches live-streaming data over Retrofit and hands each result to its own LiveData holder. Each
 * hit method builds a call from AppController.restClient and enqueues it to run asynchronously.
 * Its callback then wraps the outcome in a Resource: failure for a thrown error, successResp for a
 * successful HTTP status, and errorresponse for any other status. The three list methods call the
 * same endpoint and differ only in which holder receives the result, so the type argument decides
 * what kind of list comes back. Callers start a request with a hit method and observe the matching
 * getter, and clearData resets all four result holders to null.
 */
package com.dallatia.livestreaming

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveRepository {

    /**
     * Holders are created lazily on first access. A null value means there is no result yet or
     * that clearData has reset it, so observers must handle null.
     */
    private val liveStreamingResponse: MutableLiveData<Resource<DetailsResponse>?> by lazy { MutableLiveData() }
    private val upcomingStreamingResponse: MutableLiveData<Resource<DetailsResponse>?> by lazy { MutableLiveData() }
    private val recentlyStreamingResponse: MutableLiveData<Resource<DetailsResponse>?> by lazy { MutableLiveData() }
    private val liveStreamingDetailResponse: MutableLiveData<Resource<DetailsResponse>?> by lazy { MutableLiveData() }
    /**
     * Because one flag serves every request, when requests overlap the first one to finish posts
     * false while the others are still in flight.
     */
    private val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Returns at once, before any response arrives. The page result is delivered only through
     * liveStreamingResponse.
     */
    fun hitLiveStreamingList(pageNumber: Int, limit: Int, type: Int,isLoadingRequired: Boolean) {
        // The single isLoading flag is shared by all four requests. It is set before enqueueing,
        // and every callback path posts false. If restClient or calneNexServices is null, nothing is
        // enqueued and the flag keeps this value.
        isLoading.postValue(isLoadingRequired)
        // Arguments are passed as limit, type, pageNumber, which is not this method's parameter
        // order. For example, hitLiveStreamingList(2, 10, 1, true) requests limit 10, type 1, page
        // 2.
        val call =
            AppController.restClient?.calneNexServices?.getLiveStreamingList(
                limit,
                type,
                pageNumber
            )

        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                // A transport failure carries no HTTP response, so the Throwable's message is
                // used, falling back to toString when the message is null.
                liveStreamingResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                // isSuccessful covers status codes 200 to 299. Any other status, such as 404,
                // takes the errorresponse branch with the raw response.
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    liveStreamingResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    liveStreamingResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * Sends the same request as hitLiveStreamingList. Only the destination holder differs, so the
     * caller must pass the type that selects recent streams.
     */
    fun hitRecentlyStreamingList(pageNumber: Int, limit: Int, type: Int, isLoadingRequired: Boolean) {
        isLoading.postValue(isLoadingRequired)
        val call =
            AppController.restClient?.calneNexServices?.getLiveStreamingList(
                limit,
                type,
                pageNumber
            )

        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                recentlyStreamingResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    recentlyStreamingResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    recentlyStreamingResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * Sends the same request as the other list methods, with results landing in
     * upcomingStreamingResponse.
     */
    fun hitUpcomingStreamingList(pageNumber: Int, limit: Int, type: Int, isLoadingRequired: Boolean) {
        isLoading.postValue(isLoadingRequired)
        val call =
            AppController.restClient?.calneNexServices?.getLiveStreamingList(
                limit,
                type,
                pageNumber
            )

        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                upcomingStreamingResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    upcomingStreamingResponse.postValue(Resource.successResp(response))
                    Log.e("Tezting_valuee",response.isSuccessful.toString())
                } else {
                    isLoading.postValue(false)
                    upcomingStreamingResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * Fetches a single stream's details, passing the slug unchanged to the service.
     */
    fun hitLiveStreamingDetailList(slug: String, isLoadingRequired: Boolean) {
        isLoading.postValue(isLoadingRequired)
        val call =
            AppController.restClient?.calneNexServices?.getLiveStreamingDetailList(
                slug
            )

        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                liveStreamingDetailResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    liveStreamingDetailResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    liveStreamingDetailResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * Returns the mutable holder itself, so any caller can also post to it.
     */
    fun getLoadingStatus(): MutableLiveData<Boolean> {
        return this.isLoading
    }

    /**
     * postValue is asynchronous, and LiveData delivers only the latest pending value. If a
     * callback still in flight posts before these nulls are dispatched, only the later value
     * reaches observers. isLoading is left unchanged.
     */
    fun clearData() {

        liveStreamingResponse.postValue(null)
        upcomingStreamingResponse.postValue(null)
        recentlyStreamingResponse.postValue(null)
        liveStreamingDetailResponse.postValue(null)

    }

    /**
     * Each call returns the same instance, so an observer attached once sees every later result
     * and every clear.
     */
    fun getLiveStreamingList(): MutableLiveData<Resource<DetailsResponse>?> {
        return this.liveStreamingResponse
    }

    fun getUpcomingStreamingList(): MutableLiveData<Resource<DetailsResponse>?> {
        return this.upcomingStreamingResponse
    }

    fun getRecentlyStreamingList(): MutableLiveData<Resource<DetailsResponse>?> {
        return this.recentlyStreamingResponse
    }

    fun getLiveStreamingListDetailResponse(): MutableLiveData<Resource<DetailsResponse>?> {
        return this.liveStreamingDetailResponse
    }
}
