/*
 * Forwards page requests to the repository and hands out the repository's LiveData. The getters
 * overwrite the local fields with the repository's holders, so observers attach to the objects the
 * repository actually posts to.
 */
package com.dallatia.watchlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallatia.app.Resource
import com.dallatia.watchlist.model.WatchListResponse

class WatchListViewModel(private val watchListRepository: WatchListRepository) : ViewModel() {

    private var watchListResponse: MutableLiveData<Resource<WatchListResponse>> = MutableLiveData()
    private var progressBarStatus: MutableLiveData<Boolean> = MutableLiveData()

    fun hitWishlistResponse(pageNumber: String, isLoadingRequired: Boolean) {
        watchListRepository.hitWishlistAPi(pageNumber, isLoadingRequired)
    }

    fun getWishlistResponse(): MutableLiveData<Resource<WatchListResponse>> {
        watchListResponse = watchListRepository.getWishlistResponse()
        return watchListResponse
    }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        progressBarStatus = watchListRepository.getLoadingStatus()
        return progressBarStatus
    }

    fun removeObservedData() {
        watchListRepository.removeObservedData()
    }
}
