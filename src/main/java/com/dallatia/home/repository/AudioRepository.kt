/*
 * Fetches a paged genre-tab item list and publishes the result to a LiveData that callers read
 * through getHomePageApiResponse. It also sends an audio play count from a coroutine on the IO
 * dispatcher. If the REST client or its service is null, no request is made and nothing is posted.
 */
package com.dallatia.home.repository

import androidx.lifecycle.MutableLiveData
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.player.model.PlayerDetails
import com.dallatia.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback

class AudioRepository {
    /**
     * This LiveData is created on first access, and each result replaces the previous one, so
     * observers only see the latest page.
     */
    private val onHomePageApiResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }

    fun hitHomePageApiRequest(pageNumber: Int,itemID:String) {
        val call = AppController.getRestClient()?.calneNexServices?.getGenreTabCurrentItemApi(
            itemID,
            pageNumber
        )
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: retrofit2.Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    onHomePageApiResponse.postValue(Resource.successResp(response))
                } else {
                    onHomePageApiResponse.postValue(Resource.errorresponse(response))
                }
            }

            // A network or conversion failure posts a failure that carries the exception message,
            // or an empty string when the exception has none.
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                onHomePageApiResponse.postValue(
                    Resource.failure(
                        t.message ?: "",
                        null
                    )
                )
            }

        })
    }

    fun getHomePageApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return onHomePageApiResponse
    }
    /**
     * Returns null when no REST client is available. The caller must handle that case and must
     * call this from a coroutine.
     */
    suspend fun hitAudioPlayCount(videoId: String?): retrofit2.Response<PlayerDetails>?{
        return withContext(Dispatchers.IO){
               AppController.getRestClient()?.calneNexServices?.hitAudioPlayCount(videoId)
            }
    }

}
