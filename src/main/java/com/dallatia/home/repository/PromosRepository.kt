/*
 * Sends promo-related network requests through AppController's rest client and publishes each
 * outcome as a Resource in a LiveData that callers observe. The three paged list requests (all
 * promos, coming soon, my gud) each post to their own LiveData and share one loading flag: it is
 * set to the caller's choice before the call is enqueued and reset to false in both callbacks. The
 * head-count request never touches the loading flag. The after-watch call is a suspend function
 * that returns the raw Retrofit response instead of posting it. Callers should obtain the LiveData
 * from the matching getter and observe it, because results arrive later from asynchronous
 * callbacks.
 */
package com.dallatia.home.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.home.model.PromoTabResponse
import com.dallatia.player.model.PlayerDetails
import com.dallatia.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromosRepository {
     /**
      * Holds no value until hitAllPromosApiApi completes, then a success, error or failure
      * Resource; clearStoredData sets it back to null.
      */
     private val promosApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val comingSoonpromosApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
     private val myGudpromosApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val promosHeadCountApiResponse: MutableLiveData<Resource<PromoTabResponse>> by lazy { MutableLiveData<Resource<PromoTabResponse>>() }
    private val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
   /**
    * Returns the isLoading instance itself, so both names refer to the one flag shared by all
    * three paged requests.
    */
   val loadingStatus: MutableLiveData<Boolean>
        get() = isLoading

    fun hitAllPromosApiApi(promoIds:ArrayList<String>, pageNumber:Int,loadingProgressRequired: Boolean) {
        // Passing false means observers see no loading state even while the request is running.
        isLoading.postValue(loadingProgressRequired)

        // Builds a body shaped like {"promoIds": [...]}; for example, ids "a" and "b" give
        // {"promoIds":["a","b"]}, and an empty list sends an empty array.
        val requestBody = JsonObject()
        val jsonArray = JsonArray()
        for (value in promoIds) {
            jsonArray.add(value)
        }
        requestBody.add("promoIds", jsonArray)

        // When restClient or calneNexServices is null, no request is sent and isLoading keeps the
        // value posted above.
        val call = AppController.restClient?.calneNexServices?.getAllPromos(requestBody,pageNumber,true)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                // failureresponse receives the call as well as the throwable, so it has the
                // request details available.
                promosApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                isLoading.postValue(false)
                // Non-2xx replies still arrive in onResponse, so isSuccessful routes them to
                // errorresponse rather than successResp.
                if (response.isSuccessful) promosApiResponse.postValue(Resource.successResp(response)) else promosApiResponse.postValue(Resource.errorresponse(response))
            }
        })
    }
    fun setAllPromosResponse(): MutableLiveData<Resource<DetailsResponse>> = promosApiResponse
    /**
     * pageNumber is nullable and is passed unchanged to the service.
     */
    fun hitComingSoonPromosApiApi(pageNumber: Int?, loadingProgressRequired: Boolean) {
        isLoading.postValue(loadingProgressRequired)
        val call = AppController.restClient?.calneNexServices?.getComingSoonPromo(pageNumber)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                comingSoonpromosApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                isLoading.postValue(false)
                if (response.isSuccessful) comingSoonpromosApiResponse.postValue(Resource.successResp(response))
                else comingSoonpromosApiResponse.postValue(Resource.errorresponse(response))
            }
        })
    }

    fun setComingSoonPromosResponse(): MutableLiveData<Resource<DetailsResponse>> = comingSoonpromosApiResponse

    /**
     * pageNumber is a String here, unlike the Int used by the other two paged requests.
     */
    fun hitMyGudPromosApiApi(pageNumber: String?, loadingProgressRequired: Boolean) {
        isLoading.postValue(loadingProgressRequired)
        val call = AppController.restClient?.calneNexServices?.getMyGudPromos(pageNumber)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                myGudpromosApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                isLoading.postValue(false)
                if (response.isSuccessful)
                    myGudpromosApiResponse.postValue(Resource.successResp(response))
                else myGudpromosApiResponse.postValue(Resource.errorresponse(response))
            }
        })
    }

    fun setMyGudPromosResponse(): MutableLiveData<Resource<DetailsResponse>> = myGudpromosApiResponse

    /**
     * No loading value is posted, so this request leaves the shared progress state unchanged, even
     * while a paged request is running.
     */
    fun hitHeadCountPromosApi() {
        val call = AppController.restClient?.calneNexServices?.getPromoHeadCount()
        call?.enqueue(object : Callback<PromoTabResponse>{
            override fun onResponse(call: Call<PromoTabResponse>, response: Response<PromoTabResponse>) {
              if (response.isSuccessful)
                  promosHeadCountApiResponse.postValue(Resource.successResp(response))
              else promosHeadCountApiResponse.postValue(Resource.errorresponse(response))
            }

            override fun onFailure(call: Call<PromoTabResponse>, t: Throwable) {
                promosHeadCountApiResponse.postValue(Resource.failureresponse(t,call))
            }
        })
    }
    fun setPromosHeadCountResponse(): MutableLiveData<Resource<PromoTabResponse>> = promosHeadCountApiResponse

    /**
     * Switches to Dispatchers.IO for the call and returns null when the rest client or service is
     * missing; any exception thrown by the call reaches the caller.
     */
    suspend fun hitAfterWatchPromoApi(requestObject: JsonObject): Response<PlayerDetails>? {
        return withContext(Dispatchers.IO) {
            AppController.restClient?.calneNexServices?.afterWatchPromo(requestObject)
        }
    }

    /**
     * Only the all-promos LiveData is reset; the coming-soon, my-gud and head-count values are
     * kept. Observers receive null and must handle it.
     */
    fun clearStoredData() {
        promosApiResponse.postValue(null)
    }
}
