/*
 * Fetches friend data through the app's REST client in two styles. Contact-list sync uses a
 * Retrofit callback that posts into LiveData held by the repository. The invite and my-friends
 * calls are suspend functions that return the raw Response for the caller to interpret. The
 * contact-list LiveData and the loading flag are each created once per repository, so the sync
 * call and the getters hand out the same objects, and observers can attach before or after a sync
 * starts.
 */
package com.dallatia.me.view.friends

import androidx.lifecycle.MutableLiveData
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendsRepository {
    /**
     * Lazy creation means the first access builds the LiveData, and every later call returns that
     * same instance.
     */
    private val contactList = lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val isLoading = lazy {
        MutableLiveData<Boolean>()
    }

    fun hitContactListApi(phoneNum: ContactNumbers, loadingRequired: Boolean): MutableLiveData<Resource<DetailsResponse>> {
        isLoading.value.postValue(loadingRequired)
        // If the REST client or its services are null, nothing is enqueued, no result is posted,
        // and the loading flag keeps the value posted above.
        val contactSyncCall: Call<DetailsResponse>? = AppController.getRestClient()?.getCalneNexServices()?.syncContactList(phoneNum)
        contactSyncCall?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.value.postValue(false)
                contactList.value.postValue(Resource.failureresponse<DetailsResponse>(t, call))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // A null body is treated as an error even when the HTTP status is successful.
                if (response.body() != null) {
                    if (response.isSuccessful) {
                        isLoading.value.postValue(false)
                        contactList.value.postValue(Resource.successResp(response))
                    } else {
                        isLoading.value.postValue(false)
                        contactList.value.postValue(Resource.errorresponse(response))
                    }
                } else {
                    isLoading.value.postValue(false)
                    contactList.value.postValue(Resource.errorresponse(response))
                }
            }
        })
        // Returned right away; the result arrives later on the main thread via postValue.
        return contactList.value
    }

    fun setContactList(): MutableLiveData<Resource<DetailsResponse>> {
        return contactList.value
    }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        return isLoading.value
    }

    suspend fun hitInviteByEmail(emailId: String, isFollow: String): Response<DetailsResponse>? {
        // Runs the blocking call on the IO dispatcher and yields null when no REST client is
        // available.
        return withContext(Dispatchers.IO) {
            AppController.getRestClient()?.getCalneNexServices()?.inviteByEmail(emailId, isFollow)
        }
    }

    suspend fun hitMyFriendsApi(sort: String, page: Int): Response<DetailsResponse>? {
        return withContext(Dispatchers.IO) {
            // The page size is fixed at 10 items.
            AppController.getRestClient()?.getCalneNexServices()?.getMyFriends(sort, page, 10)
        }
    }
}
