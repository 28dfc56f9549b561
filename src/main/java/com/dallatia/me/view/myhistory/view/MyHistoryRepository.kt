/*
 * Fetches watch-history pages and deletes history through the shared REST client, publishing
 * results through two LiveData fields that last as long as the repository. hitApiRequest posts the
 * loading flag, queues the page request, and later posts a Resource for success, an HTTP error or
 * a network failure. It returns the same LiveData on every call, so observers see one page after
 * another. deleteAllMyHistory only logs its outcome.
 */
package com.dallatia.me.view.myhistory.view

import androidx.lifecycle.MutableLiveData

import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyHistoryRepository {
    private val myHistoryApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData() }
    private val isLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

fun hitApiRequest(pageNumber: String,isLoadingRequired: Boolean): MutableLiveData<Resource<DetailsResponse>> {
    // postValue lets this run from any thread; the result arrives later on the Retrofit callback.
    isLoading.postValue(isLoadingRequired)
    val getMyHistoryApi: Call<DetailsResponse>? =
        AppController.getRestClient()?.calneNexServices?.getMyHistory(pageNumber)
    // If the client or service is null, nothing is queued and the loading flag keeps the requested
    // value.
    getMyHistoryApi?.enqueue(object : Callback<DetailsResponse> {
        override fun onResponse(
            call: Call<DetailsResponse>,
            response: Response<DetailsResponse>
        ) {
            // A null body is reported as an error, even for a 2xx status.
            if (response.body() != null) {
                if (response.isSuccessful) {
                   isLoading.postValue(false)
                    myHistoryApiResponse.postValue(
                        Resource.successResp(
                            response
                        )
                    )
                } else {
                    myHistoryApiResponse.postValue(
                        Resource.errorresponse(
                            response
                        )
                    )
                    isLoading.postValue(false)

                }
            } else {
                myHistoryApiResponse.postValue(
                    Resource.errorresponse(
                        response
                    )
                )
                isLoading.postValue(false)
            }
        }

        override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            isLoading.postValue(false)
            myHistoryApiResponse.postValue(Resource.failureresponse(t, call))
        }
    })
    return myHistoryApiResponse
}

fun deleteAllMyHistory(){
   AppController.getRestClient()?.calneNexServices?.deleteMyHistory()
       ?.enqueue(object:Callback<DetailsResponse>{
           override fun onResponse(
               call: Call<DetailsResponse>,
               response: Response<DetailsResponse>
           ) {
               Logger().logInfo("RESPONSE")
           }

           override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
               Logger().logInfo("FAILURE")
           }
       })

}

   fun setMyHistoryApiResponse():MutableLiveData<Resource<DetailsResponse>>{
       return myHistoryApiResponse
   }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        return isLoading
    }
}
