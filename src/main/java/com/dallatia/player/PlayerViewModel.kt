/*
 * Connects the player screen to PlayerRepository for watch history, play counts, feelers, promo
 * likes and player or promo details. Watch history and play count launch a coroutine in
 * viewModelScope, await the repository call, and post the outcome into a LiveData held here, which
 * they return at once. The other hit methods only forward arguments to the repository. Their
 * results are read through the matching get...Response method, which replaces the local field with
 * the repository's own LiveData.
 */
package com.dallatia.player

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.model.Data
import com.dallatia.player.model.PlayerDetails
import com.dallatia.player.model.PlayerPromosDetails
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.watchlist.model.WatchListResponse
import kotlinx.coroutines.launch

class PlayerViewModel(var playerRepository: PlayerRepository) : ViewModel() {

    /**
     * Overwritten with the repository's LiveData by getLikeUnlikeResponse, so this first instance
     * never receives a value.
     */
    private var likeUnlikePromos: MutableLiveData<Resource<DetailsResponse>> = MutableLiveData()
    /**
     * Public and reassigned by getWatchDetailsResponse, so a reference taken before that call
     * keeps pointing at the older LiveData.
     */
    var playerDetails: MutableLiveData<Resource<PlayerDetails>> = MutableLiveData()
    private var feelerDetails: MutableLiveData<Resource<PlayerDetails>> = MutableLiveData()
    private var videoCountData: MutableLiveData<Resource<PlayerDetails>> = MutableLiveData()
    private var playerPromosDetails: MutableLiveData<Resource<PlayerPromosDetails>> = MutableLiveData()
    private var watchedHistoryResponse: MutableLiveData<Resource<WatchListResponse>> =
        MutableLiveData()
    private var watchedHistoryPromosResponse: MutableLiveData<Resource<WatchListResponse>> =
        MutableLiveData()

    fun hitWatchHistoryApi(
        hashMap: HashMap<String, String?>,
        applicationContext: Context,
        isFlicksUpdateRequired: Boolean
    ): MutableLiveData<Resource<WatchListResponse>> {
        // Loading is posted before the request starts. Because postValue dispatches to the main
        // thread, a fast result can replace it before observers see loading.
        watchedHistoryResponse.postValue(Resource.loading())
        viewModelScope.launch {
            try {
                val watchedHistory = playerRepository.hitCreateWatchHistory(hashMap)
                // A null response throws at !! and ends in the catch as a failure. A
                // non-successful status or a null body is posted through errorresponse instead.
                if (watchedHistory!!.isSuccessful && watchedHistory.body() != null) {
                    if (isFlicksUpdateRequired)
                        // The flicks update runs only after a successful response and before
                        // success is posted.
                        Utils().sendFlicksDataUpdata(applicationContext)
                    watchedHistoryResponse.postValue(Resource.successResp(watchedHistory))
                } else {
                    watchedHistoryResponse.postValue(Resource.errorresponse(watchedHistory))
                }
            } catch (e: Exception) {
                // Falls back to toString when the exception has no message, so the failure text is
                // never null.
                watchedHistoryResponse.postValue(Resource.failure(e.message ?: e.toString(), null))
            }
        }
        // The same object that getWatchHistoryResponse returns, so observers from either path see
        // this result.
        return watchedHistoryResponse
    }

    fun hitWatchHistoryApiPromos(
        hashMap: JsonObject,
        applicationContext: Context,
        isFlicksUpdateRequired: Boolean
    ): MutableLiveData<Resource<WatchListResponse>> {
        // Mirrors hitWatchHistoryApi but sends a JsonObject body to the promos endpoint and posts
        // into its own LiveData.
        watchedHistoryPromosResponse.postValue(Resource.loading())
        viewModelScope.launch {
            try {
                val watchedHistory = playerRepository.hitCreateWatchHistoryPromos(hashMap)
                if (watchedHistory!!.isSuccessful && watchedHistory.body() != null) {
                    if (isFlicksUpdateRequired)
                        Utils().sendFlicksDataUpdata(applicationContext)
                    watchedHistoryPromosResponse.postValue(Resource.successResp(watchedHistory))
                } else {
                    watchedHistoryPromosResponse.postValue(Resource.errorresponse(watchedHistory))
                }
            } catch (e: Exception) {
                watchedHistoryPromosResponse.postValue(Resource.failure(e.message ?: e.toString(), null))
            }
        }
        return watchedHistoryPromosResponse
    }

    fun getWatchHistoryResponse(): MutableLiveData<Resource<WatchListResponse>> {
        return watchedHistoryResponse
    }

    fun getVideoCountResponse(): MutableLiveData<Resource<PlayerDetails>> {
        return videoCountData
    }

    fun getWatchHistoryPromoResponse(): MutableLiveData<Resource<WatchListResponse>> {
        return watchedHistoryPromosResponse
    }

    fun hitWatchAPiResponse(slug: String?, shoType: String) {
        // "1" selects the sho endpoint, and any other number, such as "2", selects the series one.
        // Non-numeric text throws NumberFormatException here.
        if (shoType.toInt() == 1) {
            playerRepository.hitwatchShoApi(slug)
        } else {
            playerRepository.hitwatchSeriesApi(slug)
        }
    }

    fun hitPromoWatchAPiResponse(slug: String, shoType: String) {
        if (shoType.toInt() == 1) {
            playerRepository.hitwatchShoPromosApi(slug)
        } else {
            playerRepository.hitwatchSeriesPromosApi(slug)
        }
    }

    fun hitFeelersApi(
        videoId: String?,
        feelerType: String?,
        shoType: Int,
        playerCurrentPosition: Long,
        masterVideoId: String?,
        isNotifyEnabled: Boolean,
    ) {
        playerRepository.hitFeelersApi(
            videoId, feelerType, shoType,
            playerCurrentPosition, masterVideoId, isNotifyEnabled
        )
    }

    /**
     * Unlike the history calls, no loading state is posted, so observers see only the final
     * success, error or failure.
     */
    fun hitVideoPlayCount(hashMap: HashMap<String, String?>):MutableLiveData<Resource<PlayerDetails>>{
        viewModelScope.launch {
            try {
                val videoCount = playerRepository.hitVideoPlayCount(hashMap)
                if (videoCount!!.isSuccessful && videoCount.body() != null) {
                    videoCountData.postValue(Resource.successResp(videoCount))
                } else {
                    videoCountData.postValue(Resource.errorresponse(videoCount))
                }
            } catch (e: Exception) {
                videoCountData.postValue(Resource.failure(e.message ?: e.toString(), null))
            }
        }
        return videoCountData
    }

    fun getFeelersResponse(): MutableLiveData<Resource<PlayerDetails>> {
        // Swaps in the repository's LiveData, so feeler results from hitFeelersApi arrive through
        // the returned object.
        feelerDetails = playerRepository.getFeelerDetails()
        return feelerDetails
    }

    fun getWatchDetailsResponse(): MutableLiveData<Resource<PlayerDetails>> {
        playerDetails = playerRepository.getPlayerDetails()
        return playerDetails
    }

    fun getWatchPromoDetailsResponse(): MutableLiveData<Resource<PlayerPromosDetails>> {
        playerPromosDetails = playerRepository.getPromoPlayerDetails()
        return playerPromosDetails
    }

    fun hitLikePromos(promoDara: Data, likeStatus: Boolean) {
        playerRepository.requestLikePromoApi(promoDara, likeStatus)
    }

    fun getLikeUnlikeResponse(): MutableLiveData<Resource<DetailsResponse>> {
        likeUnlikePromos = playerRepository.getLikeUnlikeDetails()
        return likeUnlikePromos
    }
}
