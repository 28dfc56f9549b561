/*
 * Sends keyword and trending search requests to SearchRepository, passing viewModelScope so the
 * repository's work is tied to this ViewModel's lifetime. Results come back through LiveData
 * objects owned by the repository, with one for keyword search and one for trending. The getters
 * ask the repository again on every call, and the screen observes whatever object is returned.
 */
package com.dallatia.search.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dallatia.app.Resource
import com.dallatia.search.pojo.SearchResult

//*------------------------------------------------
//* This is SearchViewModel of Search screen
//*------------------------------------------------
class SearchViewModel(
    var searchRepository: SearchRepository
) : ViewModel() {
    /**
     * The starting value is replaced the first time the matching getter runs.
     */
    private var searchApiResponse = MutableLiveData<Resource<SearchResult>>()
    private var searchTrendingApiResponse = MutableLiveData<Resource<SearchResult>>()

    //*------------------------------------------------
    //* Making api call for search listing
    //*------------------------------------------------
    fun hitApiRequest(searchKey: String, searchType: Int, limit: Int, page: Int) {
        // All four arguments are forwarded unchanged.
        searchRepository.hitApiRequestSearch(viewModelScope, searchKey, searchType, limit, page)
    }


    fun hitTrendingApiRequest() {
        searchRepository.hitApiRequestSearchTrendingTitle(viewModelScope)
    }

    //*------------------------------------------------
    //* Live data response observer from mutable data
    //*------------------------------------------------
    fun getApiResponseTrending(): MutableLiveData<Resource<SearchResult>> {
        // The field is overwritten with the repository's object on every call, so observers should
        // use the returned value.
        searchTrendingApiResponse = searchRepository.setSearchTrendingResultApiResponse()
        return searchTrendingApiResponse
    }

    //*------------------------------------------------
    //* Live data response observer from mutable data
    //*------------------------------------------------
    fun getApiResponseSearchResult(): MutableLiveData<Resource<SearchResult>> {
        searchApiResponse = searchRepository.setSearchResultApiResponse()
        return searchApiResponse
    }

    //*------------------------------------------------
    //* Setting mutable data empty for search
    //*------------------------------------------------
    fun removeMutableDataForSearch() {
        // Clearing the keyword-search data is done entirely by the repository.
        searchRepository.setEmptyMutableDataForSearch()
    }
}
