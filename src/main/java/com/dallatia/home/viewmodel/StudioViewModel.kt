/*
 * Forwards studio list, bulk, following and follow/unfollow requests to StudioRepository, and
 * hands out the repository's LiveData for responses and loading state. The view model never posts
 * values itself. Each getter first overwrites its field with whatever the repository returns, then
 * hands that object back.
 */
package com.dallatia.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallatia.app.Resource
import com.dallatia.home.repository.StudioRepository
import com.dallatia.shodetailpage.model.DetailsResponse

class StudioViewModel(var studioRepository: StudioRepository) : ViewModel() {

    /**
     * This field keeps its initial empty MutableLiveData only until the first getLoadingStatus
     * call replaces it with the repository's object.
     */
    private var progressBarStatus = MutableLiveData<Boolean>()
    private var studioFollowingApiResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var studioBulkApiResponse = MutableLiveData<Resource<DetailsResponse>>()

   fun hitApiAllStudio(pageNumber:Int,searchKey:String,isLoadingProgressRequired:Boolean){
       studioRepository.hitApiAllStudio(pageNumber, searchKey,isLoadingProgressRequired)
   }
    fun hitBulkStudio(id:String,pageNumber:Int){
        studioRepository.hitBulkStudio(id, pageNumber)
    }

    /**
     * Observers should subscribe to the returned object, because this field is reassigned on every
     * call rather than kept stable.
     */
    fun getApiResponseStudioFollowing(): MutableLiveData<Resource<DetailsResponse>> {
        studioFollowingApiResponse = studioRepository.getFollowingStudioApiResponse()
        return studioFollowingApiResponse
    }
    fun getBulkResponseStudio(): MutableLiveData<Resource<DetailsResponse>> {
        studioBulkApiResponse = studioRepository.getBulkApiResponse()
        return studioBulkApiResponse
    }
    fun getLoadingStatus(): MutableLiveData<Boolean> {
        progressBarStatus = studioRepository.getLoadingStatus()
        return progressBarStatus
    }

    fun hiApiFollowUnFollowStudio(followState: HashMap<String, String>) {
        studioRepository.hitFollowUnFollowStudiosApi(followState)
    }
    fun hitFollowingStudio(pageNumber:Int,isLoadingRequired:Boolean){
        studioRepository.hitApiFollowingStudio(pageNumber,isLoadingRequired)
    }

}
