/*
 * Lets a notifications screen load pages of notifications, delete them all and watch a progress
 * flag, all through NotificationRepository. Each hit method starts a request in the repository.
 * The matching getter reassigns its private field to the LiveData the repository returns, so
 * results arrive on the repository's instance.
 */
package com.dallatia.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallatia.app.Resource
import com.dallatia.home.repository.NotificationRepository
import com.dallatia.shodetailpage.model.DetailsResponse

class NotificationViewModel(private val notificationRepository: NotificationRepository) :
    ViewModel() {

    private var notificationApiResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var notificationDeleteAllApiResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var progressBarStatus = MutableLiveData<Boolean>()

    fun hitNotificationApiResponse(pageNumber: Int, isLoaderRequest: Boolean) {
        notificationRepository.hitNotificationApi(pageNumber, isLoaderRequest)
    }

    fun hitNotificationDeleteAllApiResponse() {
        notificationRepository.hitNotificationDeleteAll()
    }


    /**
     * The repository's set-prefixed method is used as a getter here: the LiveData it returns
     * becomes both this field and the return value.
     */
    fun getNotificationApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        notificationApiResponse = notificationRepository.setNotificationResponse()
        return notificationApiResponse
    }

    fun getNotificationDeleteAllApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        notificationDeleteAllApiResponse = notificationRepository.setNotificationDeleteAllResponse()
        return notificationDeleteAllApiResponse
    }

    /**
     * Like the response getters, this hands back the repository's flag, so every screen that calls
     * it observes the same instance.
     */
    fun getLoadingStatus(): MutableLiveData<Boolean> {
        progressBarStatus = notificationRepository.getLoadingStatus()
        return progressBarStatus
    }

    fun clearAllData(){
        notificationRepository.clearStoredData()
    }
}
