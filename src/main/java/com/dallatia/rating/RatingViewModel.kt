/*
 * Exposes RatingRepository to the UI as a thin pass-through layer. The hit methods forward their
 * arguments unchanged to the repository, and each getter replaces its field with the repository's
 * LiveData and returns it. As a result, views always observe the repository's instances, and the
 * ViewModel's initial LiveData objects are dropped the first time the getter runs. Results
 * therefore live exactly as long as the repository the factory supplies.
 */
package com.dallatia.rating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse

class RatingViewModel(private val ratingRepository: RatingRepository) : ViewModel() {

    /**
     * These starting instances are never posted to; they only hold a reference until the matching
     * getter swaps in the repository's LiveData.
     */
    private var addRatingResponse= MutableLiveData<Resource<DetailsResponse>>()
    private var overAllAudienceRating= MutableLiveData<Resource<DetailsResponse>>()
    private var friendsRatingsList= MutableLiveData<Resource<DetailsResponse>>()
    private var friendsRatingLikeResponse= MutableLiveData<Resource<DetailsResponse>>()
    private var progressBarStatus= MutableLiveData<Boolean>()
    private var userRatingCommentsResponse= MutableLiveData<Resource<DetailsResponse>>()

    fun hitAddRatingApi(id: String, ratingPoint: Int, shoType: String, comments: String) {
        ratingRepository.hitAddRatingApi(id, ratingPoint, shoType, comments)
    }

    fun hitAddRatingApiWithoutFeedBack(id: String, ratingPoint: Int, shoType: String) {
        ratingRepository.hitAddRatingApiWithoutComments(id, ratingPoint, shoType)
    }

    fun getRatingResponse(): MutableLiveData<Resource<DetailsResponse>> {
        addRatingResponse= ratingRepository.getCreatedRatingResponse()
        return addRatingResponse
    }

    fun hitAudienceRating(id: String) = ratingRepository.hitAudienceRatingResponse(id)

    fun getAudienceRatingResponse(): MutableLiveData<Resource<DetailsResponse>> {
        overAllAudienceRating= ratingRepository.getOverAllAudienceRatingResponse()
        return overAllAudienceRating
    }

    fun hitFriendsRatingsResponse(id: String, tabPosition: String) {
        ratingRepository.hitFriendsListResponse(id, tabPosition)
    }

    fun getFriendsListResponse(): MutableLiveData<Resource<DetailsResponse>> {
        friendsRatingsList= ratingRepository.getFriendsListResponse()
        return friendsRatingsList
    }

    /**
     * filter is forwarded as the repository's position argument.
     */
    fun hitFriendsRatingsCommentsResponse(id: String, limit: Int, filter: String, loadingRequired: Boolean, pageNumber: Int) {
        ratingRepository.hitFriendsListCommentsResponse(id, limit, filter, loadingRequired, pageNumber)
    }

    fun hitUserRatingComments(id: String, limit: Int, filter: String, loadingRequired: Boolean, pageNumber: Int) {
        ratingRepository.hitUserCommentsResponse(id, limit, filter, loadingRequired, pageNumber)
    }

    fun getUserRatingComments(): MutableLiveData<Resource<DetailsResponse>> {
        userRatingCommentsResponse = ratingRepository.getUserCommentsList()
        return userRatingCommentsResponse
    }

    /**
     * Reuses the friendsRatingsList field that getFriendsListResponse also writes; only the
     * returned reference matters, and it is the repository's comments LiveData.
     */
    fun getFriendsListCommentsResponse(): MutableLiveData<Resource<DetailsResponse>> {
        friendsRatingsList= ratingRepository.getFriendsListCommentsResponse()
        return friendsRatingsList
    }

    fun hitRatingLikeResponse(id: String) = ratingRepository.hitFriendsRatingCommentsLikeAndUnlike(id)

    fun getFriendsLikeResponse(): MutableLiveData<Resource<DetailsResponse>> {
        friendsRatingLikeResponse= ratingRepository.getRatingLikeResponse()
        return friendsRatingLikeResponse
    }

    /**
     * Returns the loading flag shared by both comment-list requests, so one observer covers both
     * friends and user comments.
     */
    fun getLoadingStatus(): MutableLiveData<Boolean> {
        progressBarStatus= ratingRepository.getLoadingStatus()
        return progressBarStatus
    }

}
