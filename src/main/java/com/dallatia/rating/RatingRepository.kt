/*
 * Wraps the rating REST endpoints: adding a rating, fetching audience and friends ratings, paged
 * comment lists and comment likes. Each hit method builds a Retrofit call from
 * AppController.restClient and enqueues it asynchronously. Its callback posts a Resource (success,
 * error response or failure) into one LiveData per request kind, which callers read through the
 * matching getter. The getters return the same instance every time, so an observer can be attached
 * before or after the request and still receive the latest result. The two comment-list requests
 * also share one loading flag.
 */
package com.dallatia.rating

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RatingRepository {

    /**
     * Created on first access and then reused, so every call to getCreatedRatingResponse hands out
     * this same object and observers survive repeated requests.
     */
    private val addRatingResponse by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val overAllAudienceResponse by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val friendsListRating by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val friendsListRatingComments by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val ratingsLikeResponse by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    /**
     * Shared by hitFriendsListCommentsResponse and hitUserCommentsResponse, so whichever request
     * finishes first sets it to false even if the other is still running.
     */
    private val isLoading by lazy {
        MutableLiveData<Boolean>()
    }

    private val userListRatingComments by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    fun hitAddRatingApi(pid: String, ratingPoint: Int, shoType: String, comments: String) {
        // If restClient or the services object is null, call is null and nothing is enqueued, so
        // no value is ever posted and observers keep their previous value.
        val call= AppController.restClient?.getCalneNexServices()?.addRating(pid, ratingPoint, shoType, comments)
        addRatingCallback(call)
    }

    fun hitAddRatingApiWithoutComments(pid: String, ratingPoint: Int, shoType: String) {
        val call= AppController.restClient?.getCalneNexServices()?.addRatingWithoutFeedback(pid, ratingPoint, shoType)
        addRatingCallback(call)
    }

    /**
     * Both add-rating variants route here and post to the same LiveData, so an observer cannot
     * tell which variant produced a result.
     */
    private fun addRatingCallback(call: Call<DetailsResponse>?) {
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // isSuccessful covers HTTP 2xx codes; other codes still arrive here with the raw
                // response, while network or conversion errors go to onFailure instead.
                if (response.isSuccessful) {
                    Log.e("isSuccessful", "isSuccessful")
                    addRatingResponse.postValue(Resource.successResp(response))
                } else {
                    addRatingResponse.postValue(Resource.errorresponse(response))
                    Log.e("isSuccessfulerror","isSuccessfulerror")
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                // Throwable.message may be null, so the exception's toString is used as the text;
                // no response exists in this path, hence the null third argument.
                addRatingResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                t.printStackTrace()
            }

        })
    }

    /**
     * The mutable instance itself is returned, so a caller could also post into it.
     */
    fun getCreatedRatingResponse() = addRatingResponse

    fun hitAudienceRatingResponse(pid: String) {
        val audienceCall = AppController.restClient?.getCalneNexServices()?.getAudienceRating(pid)
        // Same three-way success, error and failure pattern as addRatingCallback, posting to
        // overAllAudienceResponse.
        audienceCall?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    Log.e("isSuccessful", "isSuccessful")
                    overAllAudienceResponse.postValue(Resource.successResp(response))
                } else {
                    Log.e("isSuccessfulerror","isSuccessfulerror")
                    overAllAudienceResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                overAllAudienceResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                t.printStackTrace()
            }

        })
    }

    fun getOverAllAudienceRatingResponse()= overAllAudienceResponse

    fun hitFriendsListResponse(pid: String, position: String) {
        // position is passed through unchanged as the second query argument of
        // getFriendsListRating.
        val call = AppController.restClient?.getCalneNexServices()?.getFriendsListRating(pid, position)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    Log.e("isSuccessful", "isSuccessful")
                    friendsListRating.postValue(Resource.successResp(response))
                } else {
                    Log.e("isSuccessfulerror","isSuccessfulerror")
                    friendsListRating.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                friendsListRating.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                t.printStackTrace()
            }

        })
    }

    fun getFriendsListResponse() = friendsListRating

    fun hitFriendsListCommentsResponse(pid: String, limit: Int, position: String, loadingRequired: Boolean,pageNumber: Int) {
        // Posted before the request so a spinner can show; passing false lets background page
        // loads skip it. Because postValue only keeps the last pending value, a very fast response
        // can make observers see false without ever seeing true.
        isLoading.postValue(loadingRequired)
        val call = AppController.restClient?.getCalneNexServices()?.getFriendsListRatingComments(pid, limit, position, pageNumber)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    Log.e("isSuccessful", "isSuccessful")
                    // Every outcome resets the flag before posting the result, so the spinner
                    // never stays on after a completed or failed request.
                    isLoading.postValue(false)
                    friendsListRatingComments.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    Log.e("isSuccessfulerror","isSuccessfulerror")
                    friendsListRatingComments.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                friendsListRatingComments.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                t.printStackTrace()
            }

        })
    }

    fun getFriendsListCommentsResponse()= friendsListRatingComments

    fun hitFriendsRatingCommentsLikeAndUnlike(pid: String) {
        // Only pid is sent; the same request and LiveData serve both like and unlike.
        val call = AppController.restClient?.getCalneNexServices()?.friendsRatingsCommentsLike(pid)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    Log.e("isSuccessful", "isSuccessful")
                    ratingsLikeResponse.postValue(Resource.successResp(response))
                } else {
                    ratingsLikeResponse.postValue(Resource.errorresponse(response))
                    Log.e("isSuccessfulerror","isSuccessfulerror")
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                ratingsLikeResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                t.printStackTrace()
            }

        })
    }

    fun getRatingLikeResponse() = ratingsLikeResponse

    fun getLoadingStatus() = isLoading

    fun hitUserCommentsResponse(pid: String, limit: Int, position: String, loadingRequired: Boolean,pageNumber: Int) {
        // Writes the same isLoading as the friends comment request, so loadingRequired here
        // overrides any state that request left.
        isLoading.postValue(loadingRequired)
        // Argument order differs from the signature: limit and position are passed before
        // pageNumber, as getUserRatingCommentsList expects.
        val call = AppController.restClient?.getCalneNexServices()?.getUserRatingCommentsList(pid, limit, position, pageNumber)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    Log.e("isSuccessful", "isSuccessful")
                    isLoading.postValue(false)
                    userListRatingComments.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    userListRatingComments.postValue(Resource.errorresponse(response))
                    Log.e("isSuccessfulerror", "isSuccessfulerror")
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                userListRatingComments.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                t.printStackTrace()
            }

        })
    }

    fun getUserCommentsList() = userListRatingComments
}
