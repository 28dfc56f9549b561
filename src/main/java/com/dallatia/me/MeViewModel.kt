/*
 * Runs logout, invited-friends, remove-friend and delete-invite requests through MeRepository on
 * viewModelScope and reports each through its own LiveData of Resource. Each hit method posts
 * loading, then success when the response is successful with a body, otherwise an error built from
 * the response, or a failure if anything throws. It returns its holder at once, before the
 * coroutine finishes. The get methods return the same holders without starting a request, and
 * repeated calls of one kind share a holder, so later states replace earlier ones.
 */
package com.dallatia.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dallatia.app.Resource
import com.dallatia.model.UserResponse
import com.dallatia.shodetailpage.model.DetailsResponse

import kotlinx.coroutines.launch

class MeViewModel(private val meRepository: MeRepository) : ViewModel() {

    /**
     * Created eagerly, unlike the three lazy holders below, which exist only after the first hit
     * or get call touches them.
     */
    private var logoutResponse = MutableLiveData<Resource<UserResponse>>()
    private val invitedFriendsResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val removeMyFriendResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val deleteInviteResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }

    fun hitLogoutApi(): MutableLiveData<Resource<UserResponse>> {
        viewModelScope.launch {
            try {
                // postValue can be called from any thread, but if several posts land before the
                // main thread dispatches, observers see only the last one.
                logoutResponse.postValue(Resource.loading())
                val response = meRepository.hitLogoutApi()
                // A null response makes the !! throw, which the catch below turns into a failure;
                // a 2xx reply with a null body falls through to the error branch.
                if (response!!.isSuccessful && response.body() != null) {
                    logoutResponse.postValue(
                        Resource.successResp(response)
                    )
                    // Leaves the coroutine so the error post below is skipped after a success.
                    return@launch
                }
                logoutResponse.postValue(Resource.errorresponse(response))
            } catch (e: Exception) {
                // Logout failures keep the exception object through failurestatus, whereas the
                // other three calls pass only the message to failure.
                logoutResponse.postValue(
                    Resource.failurestatus(e.message ?: e.toString(), e, null)
                )
            }
        }
        // Returned before the request completes; observers receive loading and then the outcome.
        return logoutResponse
    }

    fun hitInvitedFriends(sortBy: String): MutableLiveData<Resource<DetailsResponse>> {
        viewModelScope.launch {
            try {
                invitedFriendsResponse.postValue(Resource.loading())
                // sortBy is forwarded unchanged to the repository.
                val response = meRepository.hitInvitesApi(sortBy)
                if (response!!.isSuccessful && response.body() != null) {
                    invitedFriendsResponse.postValue(
                        Resource.successResp(response)
                    )
                    return@launch
                }
                invitedFriendsResponse.postValue(Resource.errorresponse(response))
            } catch (e: Exception) {
                invitedFriendsResponse.postValue(
                    Resource.failure(e.message ?: e.toString(), null)
                )
            }
        }
        return invitedFriendsResponse
    }

    /**
     * The id is typed Any and passed through to the repository as given.
     */
    fun hitRemoveMyFriendApi(id: Any): MutableLiveData<Resource<DetailsResponse>> {
        viewModelScope.launch {
            try {
                removeMyFriendResponse.postValue(Resource.loading())
                val response = meRepository.hitRemoveMyFriend(id)
                if (response!!.isSuccessful && response.body() != null) {
                    removeMyFriendResponse.postValue(
                        Resource.successResp(response)
                    )
                    return@launch
                }
                removeMyFriendResponse.postValue(Resource.errorresponse(response))
            } catch (e: Exception) {
                removeMyFriendResponse.postValue(
                    Resource.failure(e.message ?: e.toString(), null)
                )
            }
        }
        return removeMyFriendResponse
    }

    fun hitDeleteInviteResponse(id: Any): MutableLiveData<Resource<DetailsResponse>> {
        viewModelScope.launch {
            try {
                deleteInviteResponse.postValue(Resource.loading())
                val response = meRepository.hitDeleteInvite(id)
                if (response!!.isSuccessful && response.body() != null) {
                    deleteInviteResponse.postValue(
                        Resource.successResp(response)
                    )
                    return@launch
                }
                deleteInviteResponse.postValue(Resource.errorresponse(response))
            } catch (e: Exception) {
                deleteInviteResponse.postValue(
                    Resource.failure(e.message ?: e.toString(), null)
                )
            }
        }
        return deleteInviteResponse
    }

    /**
     * Starts no request; the value is whatever the last hitLogoutApi call posted, or null if none
     * ran.
     */
    fun getLogoutResponse(): MutableLiveData<Resource<UserResponse>> {
        return logoutResponse
    }

    fun getInvitedFriendResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return invitedFriendsResponse
    }

    fun getRemoveMyFriendApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return removeMyFriendResponse
    }

    fun getInviteDeleteResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return deleteInviteResponse
    }
}
