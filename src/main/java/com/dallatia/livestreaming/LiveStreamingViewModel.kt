/*
 * Forwards live-streaming requests from the UI to a LiveRepository and exposes the repository's
 * LiveData for the live, upcoming, recently streamed and detail lists, plus a loading flag. The
 * hit methods only start requests. Their results are read back through the matching properties,
 * whose getters fetch the repository's current LiveData on every access. The view model therefore
 * keeps no response state of its own; clearing is delegated to the repository too.
 */
package com.dallatia.livestreaming

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse

class LiveStreamingViewModel(var liveRepository: LiveRepository) : ViewModel() {

    //to show progress bar status
    private var progressBarStatus = MutableLiveData<Boolean>()

    /**
     * Each read replaces the local field with the repository's instance, so the MutableLiveData
     * created above is never the one returned.
     */
    val loadingStatus: MutableLiveData<Boolean>
        get() {
            progressBarStatus = liveRepository.getLoadingStatus()
            return progressBarStatus
        }
    /**
     * The same pattern as the loading flag: the private setter leaves the getter as the only
     * writer, and every read returns the repository's current object.
     */
    var liveStreamingResponse: MutableLiveData<Resource<DetailsResponse>?> = MutableLiveData()
        get() {
            field = liveRepository.getLiveStreamingList()
            return field
        }
        private set


    var upcomingStreamingResponse: MutableLiveData<Resource<DetailsResponse>?> = MutableLiveData()
        get() {
            field = liveRepository.getUpcomingStreamingList()
            return field
        }
        private set


    var recentlyStreamingResponse: MutableLiveData<Resource<DetailsResponse>?> = MutableLiveData()
        get() {
            field = liveRepository.getRecentlyStreamingList()
            return field
        }
        private set



    var liveStreamingDetailResponse: MutableLiveData<Resource<DetailsResponse>?> = MutableLiveData()
        get() {
            field = liveRepository.getLiveStreamingListDetailResponse()
            return field
        }
        private set

    /**
     * Type selects the list: 1 goes to live, 2 to upcoming, and any other value, such as 0 or 3,
     * goes to the recently streamed list.
     */
    fun hitLiveStreamingApi(pageNumber: Int, limit: Int, type: Int, isLoadingProgressRequired: Boolean) {
        when (type) {
           1->{
               liveRepository.hitLiveStreamingList(pageNumber, limit, type, isLoadingProgressRequired)
             }
            2->{
                liveRepository.hitUpcomingStreamingList(pageNumber, limit, type, isLoadingProgressRequired)
            }

            else->{
                liveRepository.hitRecentlyStreamingList(pageNumber, limit, type, isLoadingProgressRequired)
            }
        }

    }

    /**
     * Unlike hitLiveStreamingApi, this always targets the live list and only passes type through
     * to the repository.
     */
    fun hitLiveAllDataApi(pageNumber: Int, limit: Int, type: Int, isLoadingProgressRequired: Boolean) {
        liveRepository.hitLiveStreamingList(pageNumber, limit, type, isLoadingProgressRequired)
    }


    fun hitLiveStreamingDetailsApi(slug: String, isLoadingProgressRequired: Boolean) {
        liveRepository.hitLiveStreamingDetailList(slug, isLoadingProgressRequired)
    }


    fun clearMutableData() {
        liveRepository.clearData()
    }
}
