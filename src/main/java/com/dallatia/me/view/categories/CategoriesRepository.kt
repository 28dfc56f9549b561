/*
 * Sends the category screen's network requests through AppController's rest client and publishes
 * each result as a Resource in one of five LiveData holders, plus one shared Boolean loading flag.
 * A hit method enqueues a Retrofit call and returns its holder at once. The callback later posts
 * success, error or failure into that holder from the background. The set methods and
 * getLoadingStatus return the same holders without starting a request, so observers can attach
 * before or after a request. Holders belong to each instance, so only users of the same repository
 * share results.
 */
package com.dallatia.me.view.categories

import androidx.lifecycle.MutableLiveData
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoriesRepository {
    /**
     * Shared by the movies, genre, all-genres and genre-tab requests, while the language list
     * never touches it. Values go through postValue, so if true and then false are posted before
     * the main thread runs, observers may see only false.
     */
    private val isLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    /**
     * Created on first use and then kept for the repository's life, so an observer attached once
     * gets every later result. The same holds for each lazy holder below.
     */
    private val moviesApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData()
    }

    private val genreApiResponse : MutableLiveData<Resource<DetailsResponse>> by lazy{
        MutableLiveData()
    }
    private val genreAllApiResponse : MutableLiveData<Resource<DetailsResponse>> by lazy{
        MutableLiveData()
    }
    private val genreTabApiResponse : MutableLiveData<Resource<DetailsResponse>> by lazy{
        MutableLiveData()
    }
    private val languageListResponse: MutableLiveData<Resource<DetailsResponse>> by lazy{
        MutableLiveData()
    }
    /**
     * Posts loadingRequired before enqueuing, so passing false starts no loading state, and every
     * callback branch posts false when the call ends. Both branches pass the fixed first argument
     * "14" and the page as a String.
     */
    fun hitMoviesApiResponse(type:String,pageNumber:String,loadingRequired: Boolean) : MutableLiveData<Resource<DetailsResponse>>{
        isLoading.postValue(loadingRequired)
        // type "1" requests movies, anything else web series
        val commonApiRequest =  if(type == "1")
            AppController.restClient?.calneNexServices?.getMovies("14",pageNumber)
         else
            AppController.restClient?.calneNexServices?.getWebSeries("14",pageNumber)
        return hitMoviesWebSeriesApi(commonApiRequest)
    }

    /**
     * Movies and web series both post into moviesApiResponse, so an observer cannot tell which
     * type produced a value. If restClient or calneNexServices is null, nothing is enqueued and the
     * existing LiveData is returned unchanged.
     */
    private fun hitMoviesWebSeriesApi(commonApiRequest: retrofit2.Call<DetailsResponse>?): MutableLiveData<Resource<DetailsResponse>> {
        commonApiRequest?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: retrofit2.Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                moviesApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(call: retrofit2.Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // Nested ifs give three outcomes: a non-null body with a 2xx code becomes
                // successResp, while a non-null body with another code and a null body both become
                // errorresponse. Retrofit leaves the body null for non-2xx codes, so errors
                // normally take the outer else.
                if (response.body() != null) if (response.isSuccessful) {
                    isLoading.postValue(false)
                    moviesApiResponse.postValue(Resource.successResp(response))
                } else {
                    moviesApiResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }
                else {
                    moviesApiResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }
            }
        })
        // Returned before the callback runs, so it still holds the previous result, or nothing;
        // the caller must observe it to see this request's outcome.
        return moviesApiResponse
    }

    /**
     * Never posts true to isLoading, yet each outcome posts false, which also ends a loading state
     * started by another request still in flight.
     */
    fun hitGenresApiResponse() : MutableLiveData<Resource<DetailsResponse>>{
        val commonApiRequest =  AppController.restClient?.calneNexServices?.getGenresList()

        commonApiRequest?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: retrofit2.Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                genreApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(call: retrofit2.Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.body() != null) if (response.isSuccessful) {
                    isLoading.postValue(false)
                    genreApiResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    genreApiResponse.postValue(Resource.errorresponse(response))
                }
                else {
                    isLoading.postValue(false)
                    genreApiResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return genreApiResponse
    }

    /**
     * Each page replaces the previous value in genreAllApiResponse rather than adding to it, so
     * observers receive one page per value.
     */
    fun hitGenresALlApiResponse(isLoadingRequired: Boolean,pageNumber: Int) : MutableLiveData<Resource<DetailsResponse>>{
        isLoading.postValue(isLoadingRequired)
        val commonApiRequest =  AppController.restClient?.calneNexServices?.getMoreAllCategories(pageNumber)
        commonApiRequest?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: retrofit2.Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                genreAllApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(call: retrofit2.Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.body() != null) if (response.isSuccessful) {
                    isLoading.postValue(false)
                    genreAllApiResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    genreAllApiResponse.postValue(Resource.errorresponse(response))
                }
                else {
                    isLoading.postValue(false)
                    genreAllApiResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return genreAllApiResponse
    }

    /**
     * Overloads the no-argument hitGenresApiResponse but posts into genreTabApiResponse instead of
     * genreApiResponse.
     */
    fun hitGenresApiResponse(slug:String,isLoadingRequired: Boolean,pageNumber: Int) : MutableLiveData<Resource<DetailsResponse>>{
        isLoading.postValue(isLoadingRequired)
        val commonApiRequest =  AppController.restClient?.calneNexServices?.getMoreCategories(slug,pageNumber)
        commonApiRequest?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: retrofit2.Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                genreTabApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(call: retrofit2.Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.body() != null) if (response.isSuccessful) {
                    isLoading.postValue(false)
                    genreTabApiResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    genreTabApiResponse.postValue(Resource.errorresponse(response))
                }
                else {
                    isLoading.postValue(false)
                    genreTabApiResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return genreTabApiResponse
    }

    /**
     * Neither the start nor any callback branch touches isLoading.
     */
    fun hitLanguageList() : MutableLiveData<Resource<DetailsResponse>>{
        val commonApiRequest = AppController.restClient?.calneNexServices?.getLanguageList()
        commonApiRequest?.enqueue(object : Callback<DetailsResponse>{
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                languageListResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.body() != null) if (response.isSuccessful) {
                    languageListResponse.postValue(Resource.successResp(response))
                } else {
                    languageListResponse.postValue(Resource.errorresponse(response))
                }
                else {
                    languageListResponse.postValue(Resource.errorresponse(response))
                }
            }
                                      }
        )
        return languageListResponse
    }
      /**
       * Returns the existing holder without starting a request or changing its value, as do the
       * four set methods below.
       */
      fun setMoviesApiResponse() : MutableLiveData<Resource<DetailsResponse>>{
          return moviesApiResponse
      }
    fun setGenreApiResponse() : MutableLiveData<Resource<DetailsResponse>>{
        return genreApiResponse
    }
    fun setGenreAllApiResponse() : MutableLiveData<Resource<DetailsResponse>>{
        return genreAllApiResponse
    }
    fun setGenreTabApiResponse(): MutableLiveData<Resource<DetailsResponse>>{
        return genreTabApiResponse
    }
    fun setLanguageListApiResponse():MutableLiveData<Resource<DetailsResponse>>{
        return languageListResponse
    }

    fun getLoadingStatus():MutableLiveData<Boolean>{
        return isLoading
    }
    /**
     * Posts null, so moviesApiResponse observers must accept a null value, and the other holders
     * keep their last values. A result posted before the main thread runs replaces the null
     * without it being seen.
     */
    fun clearMutableData(){
        moviesApiResponse.postValue(null)
    }
}
