/*
 * A ViewModel that forwards page requests and delete-all calls to MyHistoryRepository. Its getters
 * replace their own fields with the repository's LiveData, so callers always observe the
 * repository's instances and the initial MutableLiveData objects are never used.
 */
package com.dallatia.me.view.myhistory.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse

 class MyHistoryViewModel(var myHistoryRepository: MyHistoryRepository): ViewModel() {
    private var progressBarStatus = MutableLiveData<Boolean>()
    private var commonApiResponse = MutableLiveData<Resource<DetailsResponse>>()


    fun hitApiRequest(pageNumber: String,isLoadingRequired: Boolean){
           // The returned LiveData is dropped. Observe getMyHistoryApiResponse instead.
           myHistoryRepository.hitApiRequest(pageNumber,isLoadingRequired)
    }

   fun getLoadingStatus(): MutableLiveData<Boolean> {
       // Each call reassigns the field, but it returns the same repository object every time.
       progressBarStatus = myHistoryRepository.getLoadingStatus()
       return progressBarStatus
   }

    fun getMyHistoryApiResponse(): MutableLiveData<Resource<DetailsResponse>>{
        commonApiResponse =  myHistoryRepository.setMyHistoryApiResponse()
        return commonApiResponse
    }

    fun hitApiRequestToDeleteHistory(){
        myHistoryRepository.deleteAllMyHistory()
    }
}
