/*
 * Gives the friends screen its invite-by-email, my-friends and contact-sync results as LiveData of
 * Resource. The invite and my-friends requests run in viewModelScope: they call the repository's
 * suspend functions and post a success, error or failure Resource into LiveData owned by this
 * ViewModel. Contact sync and its loading flag live in the repository and are only passed through
 * here. Each request method returns the same LiveData instance as its matching getter, so the UI
 * can observe either one.
 */
package com.dallatia.me.view.friends

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.launch

class FriendsViewModel(var friendsRepository: FriendsRepository) : ViewModel() {
    private val isLoading: Lazy<MutableLiveData<Boolean>?> = lazy {
        MutableLiveData()
    }
    private var progressBarStatus: MutableLiveData<Boolean>? = MutableLiveData()
    private var contactListResponse: MutableLiveData<Resource<DetailsResponse>> = MutableLiveData()
    private val myfriendsResponse = lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val inviteByEmailResponse = lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }


    fun hitInviteByEmailApi(emailId: String, isFollow: String): MutableLiveData<Resource<DetailsResponse>> {
        // Loading is posted before the coroutine starts, so observers see it before any result.
        inviteByEmailResponse.value.postValue(Resource.loading())
        viewModelScope.launch {
            try {
                // The !! turns a null response, meaning no REST client, into an exception that the
                // catch below reports as a failure.
                val listResponse = friendsRepository.hitInviteByEmail(emailId, isFollow)!!
                // Success needs both a 2xx status and a non-null body; anything else becomes an
                // error Resource.
                if (listResponse.isSuccessful && listResponse.body() != null) {
                    inviteByEmailResponse.value.postValue(Resource.successResp(listResponse))
                } else {
                    inviteByEmailResponse.value.postValue(Resource.errorresponse(listResponse))
                }
            } catch (e: Exception) {
                // Falls back to toString when the exception has no message.
                inviteByEmailResponse.value.postValue(Resource.failure(e.message ?: e.toString(), null))
            }
        }
        return inviteByEmailResponse.value
    }

    fun hitMyFriends(pageNumber: Int, sortBy: String, loadingRequired: Boolean): MutableLiveData<Resource<DetailsResponse>> {
        viewModelScope.launch {
            try {
                // When loadingRequired is false, this posts false, so no spinner is shown for that
                // request.
                isLoading.value?.postValue(loadingRequired)
                // The repository takes sort first and page second, which is the reverse of this
                // method's parameter order.
                val listResponse = friendsRepository.hitMyFriendsApi(sortBy, pageNumber)!!
                if (listResponse.isSuccessful && listResponse.body() != null) {
                    isLoading.value?.postValue(false)
                    myfriendsResponse.value.postValue(Resource.successResp(listResponse))
                } else {
                    isLoading.value?.postValue(false)
                    myfriendsResponse.value.postValue(Resource.errorresponse(listResponse))
                }
            } catch (e: Exception) {
                isLoading.value?.postValue(false)
                myfriendsResponse.value.postValue(Resource.failure(e.message ?: e.toString(), null))
            }
        }

        // Returned before the coroutine posts anything, so callers must observe it to get the
        // result.
        return myfriendsResponse.value
    }

    fun getInviteByEmailRes(): MutableLiveData<Resource<DetailsResponse>> {
        return inviteByEmailResponse.value
    }

    fun hitFriendsApiRequest(phoneNumbers: ContactNumbers, isLoadingRequired: Boolean) {
        // The returned LiveData is ignored here; results are read through getContactSyncResponse.
        friendsRepository.hitContactListApi(phoneNumbers, isLoadingRequired)
    }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        // Replaces this ViewModel's own instance with the repository's, so only the repository's
        // flag is observed.
        progressBarStatus = friendsRepository.getLoadingStatus()
        return progressBarStatus as MutableLiveData<Boolean>
    }

    fun getContactSyncResponse(): MutableLiveData<Resource<DetailsResponse>> {
        contactListResponse = friendsRepository.setContactList()
        return contactListResponse
    }

    fun getMyFriendsResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return myfriendsResponse.value
    }

    fun getFriendsLoadingStatus(): MutableLiveData<Boolean> {
        // The lazy initializer always builds a LiveData, so the !! cannot fail.
        return isLoading.value!!
    }
}
