/*
 * Connects a player screen to AudioRepository. The details request and its LiveData stay inside
 * the repository. The play-count call runs here in a coroutine, and it posts a success, error or
 * failure Resource to a private LiveData.
 */
package com.dallatia.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallatia.app.Resource
import com.dallatia.home.repository.AudioRepository
import com.dallatia.player.model.PlayerDetails
import com.dallatia.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.launch

class AudioPlayerViewModel(private val homeRepository: AudioRepository) : ViewModel() {
    private var homePageApiResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var videoCountData = MutableLiveData<Resource<PlayerDetails>>()

    /**
     * Replaces the field with the repository's own LiveData, so observers receive whatever the
     * repository posts after hitLatestHomeDataApiRequest.
     */
    fun getHomePageApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        homePageApiResponse = homeRepository.getHomePageApiResponse()
        return homePageApiResponse
    }

    fun hitLatestHomeDataApiRequest(pageNumber: Int, itemID: String) {
        homeRepository.hitHomePageApiRequest(pageNumber, itemID)
    }

    fun hitAudioPlayCount(videoId:String?) {
        viewModelScope.launch {
            try {
                val response = homeRepository.hitAudioPlayCount(videoId)
                // If the response is null, it throws at !! and the catch below posts it as a
                // failure.
                if (response!!.isSuccessful && response.body() != null)
                    videoCountData.postValue(Resource.successResp(response))
                else
                    videoCountData.postValue(Resource.errorresponse(response))
            } catch (e: Exception) {
                videoCountData.postValue(Resource.failure(e.message ?: e.toString(), null))
            }
        }
    }
}
