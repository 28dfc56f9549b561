/*
 * Describes, as one flat Kotlin object, the JSON bodies of many different API responses, which
 * Gson fills by matching each property to a JSON key. Any single response sets only some of these
 * properties: a list page, a show or studio detail, the home sections, ratings, coupons, a payment
 * token (head, body, orderId) or device settings. Most nested values use the shared Data model;
 * ShoRating, CouponData and the payment token types cover their own blocks. A property marked var
 * can be changed after parsing, for example resFollowCount or the social URLs, so the screen can
 * update the object without parsing a new response.
 */
package com.dallatia.shodetailpage.model

import com.google.gson.annotations.SerializedName
import com.dallatia.model.Category
import com.dallatia.model.CouponData
import com.dallatia.model.Data
import com.dallatia.model.Feeds
import com.dallatia.model.FriendsRatingList
import com.dallatia.model.GenreData
import com.dallatia.model.Notification
import com.dallatia.model.OfflineVideoDownload
import com.dallatia.model.ShoRating
import com.dallatia.model.SubscriptionInfo
import com.dallatia.model.User
import com.dallatia.payment.model.TokenBody
import com.dallatia.payment.model.TokenHead

data class Response(
    @SerializedName("data")
    val resData: ArrayList<Data>,
    @SerializedName("watch_free_count")
    val watchFreeCount: Int?,
    @SerializedName("invite_msg")
    val inviteMsg: String = "",
    @SerializedName("sho_details")
    val resShoDetails: Data,
    @SerializedName("geo_token")
    val geoToken: String,


    @SerializedName("notifications")
    val notification: Notification,
    @SerializedName("my_watch_list")
    val myWatchList: Data,
    @SerializedName("my_gud_promos")
    val myGudPromos: Data,
    @SerializedName("my_favourite_audios")
    val myFavouriteAudios: Data,
    @SerializedName("my_watch_history")
    val myWatchHistory: Data,
    @SerializedName("following_studios")
    val followingStudios: Data,
    @SerializedName("latest_promos")
    val latestPromos: Data,
    @SerializedName("latest_titles")
    val latestTitle: Data,
    @SerializedName("studio_id")
    val studioId: String?,
    @SerializedName("duration_data")
    val durationData: Data?,
    @SerializedName("episode_details")
    val episodeDetails: Data?,
    @SerializedName("season_index")
    val seasonIndex: Int?,

    @SerializedName("free_episode_count")
    val free_episode_count : Int?,
    @SerializedName("watched_episode_count")
    val watched_episode_count : Int?,
    @SerializedName("video_call_out_is_active")
    val video_call_out_is_active :  Boolean?,

    @SerializedName("is_continue")
    val isContinue: Boolean?,

    @SerializedName("gud_transaction_id")
    val transcationID: String?,

    @SerializedName("isAgeRestrictedContent")
    val isAgeRestrictedContent: Boolean,

    val category: Category,
    val feeds: Feeds,
    @SerializedName("genre")
    val genresList: List<GenreData>,
    val slug: String,
    val total: Int,
    @SerializedName("is_coins_credited")
    val isCoinsCredited: Any,
    val coinBalance: Double,
    val currency: String,
    val currentPage: Int,
    val id: Int,
    val currentUser: Data,
    val name: String,
    val signedKey: String,
    val offlineVideos: List<OfflineVideoDownload>?,
    val unreadNotifications: Int,
    val title: String,
    @SerializedName("profile_picture")
    val resProfilePicture: String,


    @SerializedName("sho_type")
    val resShoType: Int,
    @SerializedName("sho_count")
    val resShoCount: Int,
    @SerializedName("series_count")
    val resSeriesCount: Int,
    @SerializedName("is_followed")
    val resIsFollowed: Int,
    @SerializedName("follow_count")
    var resFollowCount: Int,
    @SerializedName("facebook_url")
    var facebookUrl: String,
    @SerializedName("website")
    var websiteUrl: String,
    @SerializedName("twitter_url")
    var twitterUrl: String,
    @SerializedName("instagram_url")
    var instagramUrl: String,
    @SerializedName("linkedin_url")
    var linkedInUrl: String,
    val description: String,
    @SerializedName("last_page")
    val resLastPage: Int,
    val totalPages: Int,
    val nextPage: String,
    val next: Int?,
    @SerializedName("is_base_plan")
    val isBasePlan: Boolean,
    val count: Int,
    @SerializedName("shares")
    val shares: Int,


    @SerializedName("head")
    val head: TokenHead,
    @SerializedName("body")
    val body: TokenBody,
    @SerializedName("orderId")
    val orderId: String,



    @SerializedName("user_rating")
    val userRating : ShoRating,
    @SerializedName("sho_rating")
    val shoRating : ShoRating,
    @SerializedName("friends")
    val friends : ShoRating,
    @SerializedName("rating_data")
    val ratingData : ShoRating,
    @SerializedName("rating_percentage")
    val ratingPercentage : ArrayList<ShoRating>,
    @SerializedName("friendsRatingData")
    val friendsRating : ArrayList<FriendsRatingList>,
    @SerializedName("subscriptionList")
    val subscriptionList: Data,

    @SerializedName("friends_over_all_rating")
    var friendsOverALlRating: String,
    @SerializedName("poster_image")
    val posterImage: String,
    @SerializedName("page_view")
    val pageView : Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("_id")
    val pid: String,
    @SerializedName("hls_url")
    val hlsUrl: String,
    @SerializedName("monetization")
    val monitization: Int,
    @SerializedName("scheduled_at")
    val scheduledAt: String,
    @SerializedName("scheduled_Date")
    val scheduledDate: String,
    @SerializedName("session_url")
    val sessionUrl: String,
    @SerializedName("classification")
    val classification: Int,
    var scheduled: Boolean,
    @SerializedName("couponData")
    val couponData: ArrayList<CouponData>,
    @SerializedName("couponDetails")
    val couponDetails: CouponData,
    @SerializedName("subscription_info")
    val subscriptionInfo : SubscriptionInfo,

    @SerializedName("is_scheduled")
    val isScheduled: Boolean,

    @SerializedName("rtl")
    val rtlSupport: Boolean?,

    @SerializedName("casting")
    val castingSupport: Boolean?,

    @SerializedName("pic_in_pic")
    val picInPicSupport: Boolean?,

    @SerializedName("screen_rec")
    val screenRecordSupport: Boolean?,

    @SerializedName("device_info")
    val deviseList: List<User.DeviceDetail>,

    @SerializedName("default_profile")
    val defaultProfile: default_profile

)
