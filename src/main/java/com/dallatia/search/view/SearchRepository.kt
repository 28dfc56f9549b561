/*
 * Runs a regular search or a trending search on a coroutine scope that the caller supplies, and
 * publishes each outcome as a Resource in its own LiveData. Each hit method first posts loading.
 * It then launches a coroutine that calls a private suspend request function and posts success,
 * error or failure. Both hit methods hand back the same LiveData instance on every call, so
 * observers stay attached across repeated searches and each new result overwrites the last.
 * setEmptyMutableDataForSearch posts null to both holders, so observers must accept null values.
 */
package com.dallatia.search.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.search.pojo.SearchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class SearchRepository {
    /**
     * Long-lived holder for regular search results, returned by both hitApiRequestSearch and
     * setSearchResultApiResponse.
     */
    var searchResponse = MutableLiveData<Resource<SearchResult>>()
    var searchTrendingResponse = MutableLiveData<Resource<SearchResult>>()

    fun hitApiRequestSearch(
        coroutineScope: CoroutineScope,
        name: String, searchType: Int, limit: Int, page: Int
    ): LiveData<Resource<SearchResult>> {
        // postValue hands the value to the main thread. If the coroutine posts its result before
        // that handoff runs, LiveData keeps only the last value and observers never see loading.
        searchResponse.postValue(Resource.loading())
        coroutineScope.launch {
            try {
                val response = requestApiSearch(name, searchType, limit, page)
                // A successful response with a null body fails this check and is posted through
                // errorresponse, not successResp.
                if (response != null && response.body() != null) {
                    if (response.isSuccessful) {
                        searchResponse.postValue(
                            Resource.successResp(response)
                        )
                    } else {
                        searchResponse.postValue(
                            Resource.errorresponse(response)
                        )
                    }
                } else {
                    // A null response, from a null restClient or null services, makes let return
                    // null, so null itself is posted.
                    searchResponse.postValue(
                        response?.let {
                            Resource.errorresponse(it)
                        })
                }
            } catch (e: Exception) {
                // Any exception from the request is turned into failurestatus. Its message falls
                // back to toString() when the exception has no message.
                searchResponse.postValue(
                    Resource.failurestatus(
                        e.message ?: e.toString(), e,
                        null
                    )
                )
            }
        }
        // Returns at once, while the request is still running; results arrive later through the
        // LiveData.
        return searchResponse
    }

    fun hitApiRequestSearchTrendingTitle(coroutineScope: CoroutineScope): LiveData<Resource<SearchResult>> {
        searchTrendingResponse.postValue(Resource.loading())
        coroutineScope.launch {
            try {
                val response = requestApiSearchTrending()
                if (response != null && response.body() != null) {
                    if (response.isSuccessful) {
                        searchTrendingResponse.postValue(
                            Resource.successResp(response)
                        )
                    } else {
                        searchTrendingResponse.postValue(
                            Resource.errorresponse(response)
                        )
                    }
                } else {
                    searchTrendingResponse.postValue(
                        response?.let {
                            Resource.errorresponse(it)
                        })
                }
            } catch (e: Exception) {
                searchTrendingResponse.postValue(
                    Resource.failurestatus(
                        e.message ?: e.toString(), e,
                        null
                    )
                )
            }
        }
        return searchTrendingResponse
    }


    private suspend fun requestApiSearch(
        name: String,
        searchType: Int,
        limit: Int,
        page: Int
    ): Response<SearchResult>? {
        val response: Response<SearchResult>?
        if (searchType == 0) {
            response = withContext(Dispatchers.IO) {
                AppController.restClient?.calneNexServices?.getSearchResult(name, limit, page)
            }
        } else {
            response = withContext(Dispatchers.IO) {
                AppController.restClient?.calneNexServices?.getSearchResult(name, searchType)
            }
        }
        return response
    }

    private suspend fun requestApiSearchTrending(): Response<SearchResult>? {
        // This call runs on the Main dispatcher, while requestApiSearch switches to IO.
        return withContext(Dispatchers.Main) {
            AppController.restClient?.calneNexServices?.getSearchTrendingResult()
        }
    }

    /**
     * Changes nothing; it only exposes the existing mutable holder.
     */
    fun setSearchResultApiResponse(): MutableLiveData<Resource<SearchResult>> {
        return searchResponse
    }

    fun setSearchTrendingResultApiResponse(): MutableLiveData<Resource<SearchResult>> {
        return searchTrendingResponse
    }

    /**
     * Both are cleared with postValue, so observers receive null on the main thread after this
     * returns.
     */
    fun setEmptyMutableDataForSearch() {
        searchResponse.postValue(null)
        searchTrendingResponse.postValue(null)
    }


}
