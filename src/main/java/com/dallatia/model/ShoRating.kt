package com.dallatia.model

import com.google.gson.annotations.SerializedName

/**
 * Rating figures: the title's average (sumRating) and count, the user's own points and feedback,
 * one star level's rating / count / percentage, and the friends who rated.
 */
data class ShoRating(
    @SerializedName("sum_rating")
    val sumRating: Double?,
    @SerializedName("count")
    val count: Int,
    @SerializedName("rating_points")
    val ratingPoints: Int?,
    @SerializedName("feed_back")
    val feedBack: String?,
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("percentage")
    val percentage: Int,
    @SerializedName("friends_list")
    val friendsList: List<FriendsRatingList>?
)
