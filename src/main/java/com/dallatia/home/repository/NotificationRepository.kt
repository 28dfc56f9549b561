/*
 * Loads paged notifications and deletes all notifications through the REST client, publishing each
 * outcome as a Resource on its own LiveData. Only the fetch changes the loading flag; the
 * delete-all call has no flag. Callers observe results through the set...Response methods, which
 * return the LiveData and set nothing. clearStoredData posts null to both results, after which
 * observers receive null.
 */
package com.dallatia.home.repository

import androidx.lifecycle.MutableLiveData
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback

class NotificationRepository {
    private val notificationApiResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val deleteNotificationApiResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val isLoading by lazy { MutableLiveData<Boolean>() }
    /**
     * The flag takes loadingProgressRequired and is set back to false in both callbacks. If the
     * REST client is missing, nothing is enqueued and the flag keeps the value passed in.
     */
    fun hitNotificationApi(pageNumber: Int,loadingProgressRequired: Boolean) {
        isLoading.postValue(loadingProgressRequired)
        val notifications = AppController.getRestClient()?.calneNexServices?.getNotifications(pageNumber)
        notifications?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                notificationApiResponse.postValue(Resource.failureresponse(t, call))
            }
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: retrofit2.Response<DetailsResponse>
            ) {
                // The flag is cleared before the branch, so both the success path and the HTTP
                // error path reset it.
                isLoading.postValue(false)
                if (response.isSuccessful) {
                    notificationApiResponse.postValue(Resource.successResp(response))
                } else {
                    notificationApiResponse.postValue(Resource.errorresponse(response))
                }
            }

        })
    }

    /**
     * Sends the fixed argument "clearall" with no page or id, and reports its outcome only on
     * deleteNotificationApiResponse.
     */
    fun hitNotificationDeleteAll() {
        val notifications =
            AppController.getRestClient()?.calneNexServices?.deleteAllNotifications("clearall")
        notifications?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                deleteNotificationApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: retrofit2.Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    deleteNotificationApiResponse.postValue(Resource.successResp(response))
                } else {
                    deleteNotificationApiResponse.postValue(Resource.errorresponse(response))
                }
            }

        })
    }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        return isLoading
    }

    fun setNotificationResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return notificationApiResponse
    }

    fun setNotificationDeleteAllResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return deleteNotificationApiResponse
    }

    /**
     * Both posts are asynchronous, so a request callback that posts later in the same main-thread
     * turn can replace the null before observers see it.
     */
    fun clearStoredData() {
        notificationApiResponse.postValue(null)
        deleteNotificationApiResponse.postValue(null)
    }
}
