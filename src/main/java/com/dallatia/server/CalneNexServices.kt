/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method pairs a relative
 * route with a rule for turning its arguments into path segments, query parameters, form fields,
 * multipart parts or a converted body. It also names the model the reply body is converted into.
 * Relative routes resolve against the base URL of the Retrofit instance that builds the proxy,
 * while the @Url methods take their address from the caller. Many routes are declared more than
 * once, with different argument shapes, response models, or Call versus suspend forms. The
 * interface holds no state and sets no headers itself.
 */
package com.dallatia.server

import com.google.gson.JsonObject
import com.dallatia.home.model.HomeResponse
import com.dallatia.home.model.PromoTabResponse
import com.dallatia.me.view.friends.ContactNumbers
import com.dallatia.me.view.friends.FacebookId
import com.dallatia.model.BulkResponse
import com.dallatia.model.UserResponse
import com.dallatia.payment.model.CancelSubscriptionRequest
import com.dallatia.payment.model.CancelSubscriptionResponse
import com.dallatia.payment.model.CouponOrderDetails
import com.dallatia.payment.model.CouponSpecificPlanOrderDetail
import com.dallatia.payment.model.CouponUpgradeNotes
import com.dallatia.payment.model.LivePlanOrderDetails
import com.dallatia.payment.model.LiveSpecificPlanOrderDetail
import com.dallatia.payment.model.OrderDetails
import com.dallatia.payment.model.OrderResponse
import com.dallatia.payment.model.PaymentDetailsResponse
import com.dallatia.payment.model.PhonePeOrderData
import com.dallatia.payment.model.PhonePeOrderResponse
import com.dallatia.payment.model.PhonePeOrderStatusResponse
import com.dallatia.payment.model.PhonePePaymentSaveRequest
import com.dallatia.payment.model.PhonePePaymentSaveResponse
import com.dallatia.payment.model.PhonePeSubscriptionStatusResponse
import com.dallatia.payment.model.SpecificPlanOrderDetail
import com.dallatia.payment.properties.BulkPurchaseProperties
import com.dallatia.payment.properties.PaperViewPaymentProperties
import com.dallatia.payment.properties.SubscriptionPaymentProperties
import com.dallatia.player.model.PlayerDetails
import com.dallatia.player.model.PlayerPromosDetails
import com.dallatia.profile.model.AddProfileResponse
import com.dallatia.profile.model.MultiProfileImageResponse
import com.dallatia.profile.model.MultiProfileResponse
import com.dallatia.profile.model.VerifyPinResponse
import com.dallatia.search.pojo.SearchResult
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.model.LiveDetailsResponse
import com.dallatia.watchlist.model.WatchListResponse

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Methods returning Call<T> send nothing until the caller runs execute or enqueue, and each Call
 * object can run once (clone it to retry). Suspend methods returning Response<T> send when awaited
 * and hand back non-2xx replies as a Response instead of throwing, while network failures still
 * throw.
 */
interface CalneNexServices {

    @FormUrlEncoded
    @POST("users/api/v1/auth/signup")
    fun authSign(@FieldMap params: HashMap<String, String>): Call<UserResponse>
    @FormUrlEncoded
    @POST("users/api/v1/auth/login")
    fun login(@FieldMap params: HashMap<String, String>): Call<UserResponse>
    @FormUrlEncoded
    @POST("users/api/v1/auth/phone-login")
    fun loginViaPhone(@FieldMap params: HashMap<String, String>): Call<UserResponse>
    @FormUrlEncoded
    @POST("users/api/v1/auth/register")
    fun saveUserDetails(@FieldMap params: HashMap<String, String>): Call<UserResponse>
    @FormUrlEncoded
    @POST("users/api/v1/auth/verify-2f-otp")
    fun verifyMOTP(@FieldMap params: HashMap<String, String>): Call<UserResponse>
    @FormUrlEncoded
    @POST("users/api/v1/auth/send-2f-otp")
    fun sendMOTP(@FieldMap params: HashMap<String, String>): Call<UserResponse>

    @FormUrlEncoded
    @POST("users/api/v1/auth/reset-password")
    fun resetPassword(@FieldMap params: HashMap<String, String>): Call<UserResponse>

    /**
     * Only the two fixed fields, email and type, are sent, so unlike the map-based calls above a
     * caller cannot add extra fields here.
     */
    @FormUrlEncoded
    @POST("users/api/v1/auth/sendOtp")
    fun sendOtp(@Field("email") email: String, @Field("type") type: String): Call<UserResponse>

    /**
     * verifyOtp and changePassword accept any read-only Map rather than a HashMap, and each entry
     * is still sent as one form field.
     */
    @FormUrlEncoded
    @POST("users/api/v1/auth/verifyOtp")
    fun verifyOtp(@FieldMap params: Map<String, String>): Call<UserResponse>

    @FormUrlEncoded
    @POST("users/api/v1/auth/change-password")
    fun changePassword(@FieldMap params: Map<String, String>): Call<UserResponse>


    @Multipart
    @POST("users/api/v1/auth/update-profile")
    fun updateProfilePicture(@Part profilePicture: MultipartBody.Part?): Call<UserResponse>

    /**
     * Shares the update-profile route with updateProfilePicture but sends url-encoded fields, so
     * text details and the picture travel in separate requests.
     */
    @FormUrlEncoded
    @POST("users/api/v1/auth/update-profile")
    fun updateUserProfileDetails(@FieldMap params: Map<String, String>): Call<UserResponse>

    /**
     * A POST with no body: the user id is URL-encoded into the path, so a slash inside it becomes
     * %2F instead of a new segment.
     */
    @POST("users/api/v1/user-b/{user_id}")
    fun hitAccountDeleteApi(@Path("user_id") userId: String): Call<UserResponse>

    /**
     * encoded = true sends menu exactly as given, so the caller must escape reserved characters
     * itself. page is a nullable String, and a null page is dropped, e.g. menu "a", page null,
     * limit 10 gives shocial?menu=a&limit=10.
     */
    @GET("useractions/api/v1/shocial")
    fun shocialPaginationTypeTwo(
        @Query(encoded = true, value = "menu") id: String,
        @Query("page") pageNumber: String?,
        @Query("limit") limit: Int
    ): Call<DetailsResponse>

    /**
     * Same query shape as the useractions variant but served under mediaview and with an Int page,
     * so page is sent on every call.
     */
    @GET("mediaview/api/v1/shocial")
    fun shocialPaginationTypeOne(
        @Query(encoded = true, value = "menu") id: String,
        @Query("page") pageNumber: Int,
        @Query("limit") limit: Int
    ): Call<DetailsResponse>

    /**
     * Builds exactly the same request as shocialPaginationTypeTwo, with the same route, parameters
     * and response model.
     */
    @GET("useractions/api/v1/shocial")
    fun getShocialDetailAudioData(
        @Query(encoded = true, value = "menu") id: String,
        @Query("page") pageNumber: String?,
        @Query("limit") limit: Int
    ): Call<DetailsResponse>

    @GET("users/api/v1/muti-profile/default-avatar/images")
    fun getdefaultProfileImg(): Call<MultiProfileImageResponse>

    /**
     * The argument named redeemkey only fills the {id} segment, and Retrofit URL-encodes it.
     */
    @GET("users/api/v1/muti-profile/fetch/{id}")
    fun getMultiProfile(@Path("id") redeemkey: String): Call<AddProfileResponse>

    @GET("users/api/v1/muti-profile/mail-otp/{id}")
    fun profileEmailOtpSend(@Path("id") id: String): Call<AddProfileResponse>

    @GET("users/api/v1/muti-profile/list")
    fun showMultiProfile(): Call<MultiProfileResponse>

    /**
     * The JsonObject goes out as the request body through the configured converter, and its keys
     * are entirely the caller's choice. The id in the path is URL-encoded.
     */
    @POST("users/api/v1/muti-profile/pin-verification/{id}")
    fun verifyPin(
        @Path("id") id: String,
        @Body params: JsonObject
    ): Call<VerifyPinResponse>

    @POST("users/api/v1/muti-profile/create/new")
    fun createMultiProfileDetails(
        @Body params: JsonObject
    ): Call<AddProfileResponse>

    /**
     * Three methods share update-profile/{id}: this one sends form fields,
     * updateMultiProfilePicture a multipart part, and updateMultiProfileDetails a JSON body, each
     * with its own content type.
     */
    @FormUrlEncoded
    @POST("users/api/v1/muti-profile/update-profile/{id}")
    fun updateMultiProfileImage(
        @Path("id") id: String,
        @FieldMap params: Map<String, String>
    ): Call<AddProfileResponse>

    @Multipart
    @POST("users/api/v1/muti-profile/update-profile/{id}")
    fun updateMultiProfilePicture(
        @Path("id") id: String,
        @Part profilePicture: MultipartBody.Part?
    ): Call<AddProfileResponse>

    @POST("users/api/v1/muti-profile/update-profile/{id}")
    fun updateMultiProfileDetails(
            @Path("id") id: String,
            @Body params: JsonObject
    ): Call<AddProfileResponse>

    /**
     * Issues DELETE on the profile URL. As in getMultiProfile, the parameter named redeemkey just
     * fills {id}.
     */
    @DELETE("users/api/v1/muti-profile/{id}")
    fun getDeleteProfile(@Path("id") redeemkey: String): Call<AddProfileResponse>

    @FormUrlEncoded
    @POST("users/api/v1/auth/profile-email-verify")
    fun profileEmailVerify(@Field("email") email: String): Call<UserResponse>

    @FormUrlEncoded
    @POST("users/api/v1/auth/profile-phone-verify")
    fun profilePhoneVerify(@Field("phone") phone: String): Call<UserResponse>

    /**
     * Sends the same single phone field to the same route as profilePhoneVerify, so the two
     * methods build identical requests.
     */
    @FormUrlEncoded
    @POST("users/api/v1/auth/profile-phone-verify")
    fun profilePhoneOtpVerify(@Field("phone") phone: String): Call<UserResponse>


    @POST("users/api/v1/muti-profile/verify-mail-otp/{id}")
    fun profileEmailOtpVerify(
        @Path("id") id: String,
        @Body params: JsonObject
    ): Call<AddProfileResponse>

    @GET("mediaview/api/v1/genres")
    fun getGenresList(): Call<DetailsResponse>

    /**
     * id defaults to an empty string and limit to 4, while page is required. With the defaults and
     * page "1", the URL becomes special-screening/?page=1&limit=4.
     */
    @GET("mediaview/api/v1/special-screening/{id}")
    fun getPrivateScreening(
        @Path(value = "id") id: String = "",
        @Query(value = "page") pageNumber: String,
        @Query("limit") limit: Int = 4
    ): Call<HomeResponse>

    /**
     * Sends page and inside_limit and converts the reply into HomeResponse. getHomePageApiData
     * reads the same route with an extra limit into DetailsResponse.
     */
    @GET("mediaview/api/v1/home")
    fun getHomePageApi(
        @Query(value = "page") pageNumber: Int,
        @Query(value = "inside_limit") limit: Int
    ): Call<HomeResponse>

    @GET("mediaview/api/v1/home")
    fun getHomePageApiData(
        @Query(value = "page") pageNumber: Int,
        @Query(value = "limit") pageLimit: Int,
        @Query(value = "inside_limit") limit: Int
    ): Call<DetailsResponse>


    /**
     * Both this and getHomePageCurrentItemApi use home/all/{id}: this one sends limit and the
     * other sends inside_limit. encoded = true inserts id raw, so a slash in it adds a path
     * segment.
     */
    @GET("mediaview/api/v1/home/all/{id}")
    fun getHomePageAllItemApi(
        @Path(encoded = true, value = "id") id: String,
        @Query(value = "page") pageNumber: Int,
        @Query(value = "limit") limit: Int
    ): Call<DetailsResponse>

    @GET("mediaview/api/v1/home/all/{id}")
    fun getHomePageCurrentItemApi(
        @Path(encoded = true, value = "id") id: String,
        @Query("page") pageNumber: Int,
        @Query("inside_limit") limit: Int
    ): Call<DetailsResponse>

    /**
     * Only page is sent, so the page size is whatever the server applies for this route.
     */
    @GET("mediaview/api/v1/studio-categories/all/{item_id}")
    fun getGenreTabCurrentItemApi(
        @Path(encoded = true, value = "item_id") itemId: String,
        @Query("page") pageNumber: Int
    ): Call<DetailsResponse>

    @GET("mediaview/api/v1/notification")
    fun getNotifications(@Query(value = "page") pageNumber: Int): Call<DetailsResponse>

    /**
     * A PUT with no body. id is nullable, but Retrofit throws IllegalArgumentException for a null
     * path value, so callers need a real id.
     */
    @PUT("mediaview/api/v1/notification/{id}")
    fun getNotificationReadStatus(@Path(encoded = true, value = "id") id: String?): Call<DetailsResponse>

    @HTTP(method = "DELETE", path = "mediaview/api/v1/notification/delete", hasBody = true)
    fun deleteNotification(@Body notificationId: Map<String, String>): Call<DetailsResponse>

    /**
     * Same route as deleteNotification, but the selector travels in the type query and the request
     * has no body.
     */
    @DELETE("mediaview/api/v1/notification/delete")
    fun deleteAllNotifications(@Query(value = "type") id: String): Call<DetailsResponse>

    /**
     * pageNumber may be null, in which case only the defaults go out, e.g.
     * gud-promos?sho_detail=true&limit=4.
     */
    @GET("useractions/api/v1/gud-promos")
    fun getMyGudPromos(@Query(value = "page") pageNumber: String?,
                       @Query(value = "sho_detail") shoDetail: Boolean = true,
                       @Query(value = "limit") limit: Int = 4): Call<DetailsResponse>

    /**
     * The fixed sort=newest stays in the URL and page is appended after it, so page "2" yields
     * gud-promos?sort=newest&page=2.
     */
    @GET("useractions/api/v1/gud-promos?sort=newest")
    fun getMyGudsPromo(
        @Query(value = "page") pageNumber: String
    ): Call<DetailsResponse>

    /**
     * encoded = true puts id into the path unescaped, so the caller supplies an already-safe
     * segment.
     */
    @GET("mediaview/api/v1/sho-details/{id}")
    fun getMasterDetails(@Path(encoded = true, value = "id") id: String): Call<PlayerDetails>

    @GET("mediaview/api/v1/sho-details/media/2")
    fun getWebSeries(@Query("limit") page: String, @Query("page") limit: String): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/media/1")
    fun getMovies(@Query("limit") page: String, @Query("page") limit: String): Call<DetailsResponse>

    @FormUrlEncoded
    @POST("useractions/api/v1/watch-later")
    fun watchLater(@FieldMap params: HashMap<String, String>): Call<DetailsResponse>

    /**
     * Removes an entry by the id in the path and reads WatchListResponse, unlike watchLater, which
     * reads DetailsResponse.
     */
    @DELETE("useractions/api/v1/watch-later/{master_details_id}")
    fun deleteWatchLater(@Path("master_details_id") id: String): Call<WatchListResponse>

    /**
     * Keeps the fixed sort=newest and appends the required page string.
     */
    @GET("useractions/api/v1/watch-later?sort=newest")
    fun getWatchLater(@Query(value = "page") page: String): Call<WatchListResponse>

    /**
     * verifyShoDetails and getPaymentDetailsBySearchName build the same sho-details/{shoname}
     * request. Those two accept null, on which Retrofit throws while building the request.
     */
    @GET("mediaview/api/v1/sho-details/{shoname}")
    fun getDetailsBySearchName(@Path("shoname") shoname: String): Call<DetailsResponse>

    /**
     * slug is nullable here, yet a null path value makes Retrofit throw, so only a non-null slug
     * produces a request.
     */
    @GET("mediaview/api/v1/sho-details/watch-duration/{slug}")
    fun getWatchSeries(
        @Path("slug") slug: String?
    ): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/micro-series-episodes/{id}")
    fun getEpisodeFromSelectedSeason(
        @Path("id") id: String
    ): Call<DetailsResponse>

    /**
     * Sends the feeler JSON as the POST body and converts the reply into PlayerDetails.
     */
    @POST("useractions/api/v1/feelers")
    fun getFeelersDetails(
        @Body feeler: JsonObject
    ): Call<PlayerDetails>

    /**
     * Both ids fill path segments and are URL-encoded. Either being null makes Retrofit throw
     * before anything is sent.
     */
    @GET("useractions/api/v1/feelers/{master_details_id}/{videoId}")
    fun feelersFriendsList(
        @Path("master_details_id") masterID: String?,
        @Path("videoId") masterVideoId: String?
    ): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/series-seasons/{id}")
    fun getShoSeriesSessionList(
        @Path("id") id: String?
    ): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/season-episodes/{id}")
    fun getSeriesFromSelectedSeason(
        @Path("id") id: String
    ): Call<DetailsResponse>

    /**
     * getSeriesPromoDetails and getShoPromoDetails differ only in the series-promos versus
     * sho-promos segment, and each sends just page.
     */
    @GET("mediaview/api/v1/sho-details/series-promos/{id}")
    fun getSeriesPromoDetails(
        @Path("id") id: String,
        @Query(value = "page") pageNumber: Int
    ): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/sho-promos/{id}")
    fun getShoPromoDetails(
        @Path("id") id: String,
        @Query(value = "page") pageNumber: Int
    ): Call<DetailsResponse>

    /**
     * Paged by page alone, with the master id URL-encoded into the path.
     */
    @GET("mediaview/api/v1/sho-details/similar-details/{master_details_id}")
    fun getSimilarShoSeriesData(
        @Path("master_details_id") masterId: String,
        @Query(value = "page") pageNumber: Int
    ): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/{shoname}")
    fun verifyShoDetails(@Path("shoname") shoname: String?): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/{shoname}")
    fun getPaymentDetailsBySearchName(@Path("shoname") shoname: String?): Call<DetailsResponse>

    /**
     * getWatchSeriesDetails and verifySeriesDetails request the same series-data URL with a raw
     * slug, converting the reply into PlayerDetails and DetailsResponse respectively.
     */
    @GET("mediaview/api/v1/watch/series/series-data/{slug}")
    fun getWatchSeriesDetails(@Path(encoded = true, value = "slug") slug: String?): Call<PlayerDetails>

    @GET("mediaview/api/v1/watch/series/series-data/{slug}")
    fun verifySeriesDetails(@Path(encoded = true, value = "slug") slug: String?): Call<DetailsResponse>

    @GET("mediaview/api/v1/watch/sho/sho-data/{slug}")
    fun getWatchShoDetails(@Path(encoded = true, value = "slug") slug: String?): Call<PlayerDetails>

    /**
     * Reads the same sho-data route as getWatchShoDetails, but Retrofit escapes media_slug here,
     * while getWatchShoDetails inserts its slug raw.
     */
    @GET("mediaview/api/v1/watch/sho/sho-data/{media_slug}")
    fun getAdmobData(
        @Path("media_slug") id: String
    ): Call<DetailsResponse>

    /**
     * The continue_watch filter is fixed in the route, and page plus limit (default 4) are
     * appended, e.g. page "1" gives ...watch_type=continue_watch&page=1&limit=4.
     */
    @GET("useractions/api/v1/watch-history?watch_type=continue_watch")
    fun getWatchHistory(
            @Query("page") pageNumber: String,
            @Query("limit") limit: Int = 4
    ): Call<HomeResponse>
    /**
     * The coroutine form of getWatchHistory: the request is the same, and the Response comes back
     * directly when awaited.
     */
    @GET("useractions/api/v1/watch-history?watch_type=continue_watch")
    suspend fun getDashBoardWatchHistory(
           @Query("page") pageNumber: String,
           @Query("limit") limit: Int = 4
    ): Response<HomeResponse>


    /**
     * The coroutine form of getPrivateScreening, with the same defaults: an empty id and a limit
     * of 4.
     */
    @GET("mediaview/api/v1/special-screening/{id}")
    suspend fun getDashBoardPrivateScreening(
        @Path(value = "id") id: String = "",
        @Query(value = "page") pageNumber: String,
        @Query(value = "limit") limit: Int = 4
    ): Response<HomeResponse>

    /**
     * The route has no trailing slash, unlike createPromoWatchHistory's watch-history/promos/, so
     * the two resolve to different URLs.
     */
    @POST("useractions/api/v1/watch-history/promos")
    suspend fun afterWatchPromo(
            @Body requestObject : JsonObject): Response<PlayerDetails>

    /**
     * Sends the slug raw and converts the reply into PlayerPromosDetails, the same as
     * getWatchShoPromosDetails does for sho promos.
     */
    @GET("mediaview/api/v1/watch/series-promos/promo/{slug}")
    fun getWatchSeriesPromosDetails(@Path(encoded = true, value = "slug") slug: String): Call<PlayerPromosDetails>

    @GET("mediaview/api/v1/watch/sho-promos/promo/{slug}")
    fun getWatchShoPromosDetails(@Path(encoded = true, value = "slug") id: String): Call<PlayerPromosDetails>

    /**
     * castWatchHistory is the Call form and createWatchHistory the suspend form of the same
     * form-encoded POST; each map entry becomes one field.
     */
    @FormUrlEncoded
    @POST("useractions/api/v1/watch-history")
    fun castWatchHistory(@FieldMap params: Map<String, String>): Call<WatchListResponse>

    @FormUrlEncoded
    @POST("useractions/api/v1/watch-history")
    suspend fun createWatchHistory(
            @FieldMap params: Map<String, String>
    ): Response<WatchListResponse>

    @GET("mediaview/api/v1/latest-misc-details/promos/headerCount")
    fun getPromoHeadCount(): Call<PromoTabResponse>

    /**
     * pageNumber is nullable. A null page is omitted, leaving only sho_detail, filterBy and limit
     * at their defaults of true, 4 and 4.
     */
    @GET("mediaview/api/v1/latest-misc-details/all/promos")
    fun getComingSoonPromo(@Query(value = "page") pageNumber: Int?,
            @Query(value = "sho_detail") shoDetail: Boolean = true,
            @Query(value = "filterBy") filterBy: Int = 4,
            @Query(value = "limit") limit: Int = 4): Call<DetailsResponse>

    /**
     * Same route as getComingSoonPromo but POSTed with a JSON body. The query parameters still
     * ride in the URL alongside the body.
     */
    @POST("mediaview/api/v1/latest-misc-details/all/promos")
    fun getAllPromos(
        @Body jsonObject: JsonObject,
        @Query("page") pageNumber: Int,
        @Query(value = "sho_detail") shoDetail: Boolean = true,
        @Query(value = "limit") limit: Int = 4
    ): Call<DetailsResponse>

    /**
     * Posts form fields to gud-promos, while unLikePromo issues DELETE on gud-promos/{id}.
     */
    @FormUrlEncoded
    @POST("useractions/api/v1/gud-promos")
    fun likeUnLikePromos(@FieldMap params: HashMap<String, String>): Call<DetailsResponse>

    @DELETE("useractions/api/v1/gud-promos/{id}")
    fun unLikePromo(@Path("id") id: String): Call<DetailsResponse>

    @GET("mediaview/api/v1/profile")
    fun getProfileDetails(): Call<DetailsResponse>

    /**
     * The suspend form of getHomePageApi's request, except that it converts the reply into
     * DetailsResponse rather than HomeResponse.
     */
    @GET("mediaview/api/v1/home")
    suspend fun getDashBoardPageApiData(@Query(value = "page") pageNumber: Int,
                 @Query(value = "inside_limit") limit: Int): Response<DetailsResponse>

    /**
     * The trailing slash in homebanners/ is part of the relative route and stays in the final URL.
     * getDashBoardBanner is the suspend form.
     */
    @GET("mediaview/api/v1/homebanners/")
    fun getBanner(): Call<DetailsResponse>

    @GET("mediaview/api/v1/homebanners/")
    suspend fun getDashBoardBanner(): Response<DetailsResponse>

    /**
     * getAudioPlayback and hitAudioPlayCount request the same audio URL, as a Call and as a
     * suspend call. A null id makes either throw.
     */
    @GET("mediaview/api/v1/watch/audio/{id}")
    fun getAudioPlayback(@Path(value = "id") id: String?): Call<PlayerDetails>

    @GET("mediaview/api/v1/watch/audio/{id}")
    suspend fun hitAudioPlayCount(
        @Path(value = "id") id: String?
    ): Response<PlayerDetails>

    /**
     * Each map entry becomes a form field of the play-count POST, and the reply is read as
     * PlayerDetails.
     */
    @FormUrlEncoded
    @POST("mediaview/api/v1/watch/shoseries/playcount")
    suspend fun hitVideoPlayCount(@FieldMap hashMap: HashMap<String, String>):
            Response<PlayerDetails>

    /**
     * Sends page and limit as required Ints alongside the URL-encoded audio id.
     */
    @GET("mediaview/api/v1/audio-tracks/{id}")
    fun getAudioDetails(@Path(value = "id") id: String, @Query("page") pageNumber: Int, @Query("limit")
    limit: Int): Call<DetailsResponse>
    /**
     * Every field has a default, so a bare call posts sho_type=1 and type=4. Int fields are sent
     * as their decimal strings.
     */
    @FormUrlEncoded
    @POST("useractions/api/v1/shares")
    fun hitShareShoSeriesApiRequest(
            @Field("master_details_id") id: String = "",
            @Field("sho_type") shoType: Int = 1,
            @Field("type") type: Int = 4
    ): Call<DetailsResponse>

    /**
     * studio_id and type carry defaults, with type set to 4 as in the sho-series share above.
     */
    @FormUrlEncoded
    @POST("useractions/api/v1/shares/studios")
    fun hitShareDetails(@Field("studio_id") id: String = "", @Field("type")
    type: Int = 4): Call<DetailsResponse>

    /**
     * Unlike the two share calls above, this one sends a JSON body instead of form fields.
     */
    @POST("useractions/api/v1/shares/promos")
    fun hitSharePromosApiRequest(@Body body: JsonObject): Call<DetailsResponse>


    @FormUrlEncoded
    @POST("useractions/api/v1/favourite-audios")
    fun hitAudioFavouriteApiRequest(@Field("audio_id") audioId: String):
            Call<DetailsResponse>

    /**
     * Both ids are required and sent as form fields of the release request.
     */
    @FormUrlEncoded
    @POST("mediaview/api/v1/request-release")
    fun hitReleaseReqeustApi(
            @Field("master_details_id") masterId: String, @Field("studio_id") studioId: String): Call<DetailsResponse>

    /**
     * Both fields are required strings, with sho_type passed as text rather than an Int.
     */
    @FormUrlEncoded
    @POST("useractions/api/v1/shares/shoseries/buyclicks")
    fun hitPaymentMonitorApiRequest(
            @Field("master_details_id") id: String,
            @Field("sho_type") type: String
    ):Call<DetailsResponse>

    /**
     * The route ends with a slash and the reply is read as WatchListResponse, unlike
     * afterWatchPromo's PlayerDetails.
     */
    @POST("useractions/api/v1/watch-history/promos/")
    suspend fun createPromoWatchHistory(
          @Body params: JsonObject
    ) :  Response<WatchListResponse>

    @GET
    fun getStudioShoSeriesLatestApi(@Url url: String?): Call<DetailsResponse>

    @GET("mediaview/api/v1/sho-details/trending/sho-series")
    fun getSearchTrendingResultShocial(): Call<SearchResult>

    /**
     * The suspend form of getSearchTrendingResultShocial, reading the same trending route into
     * SearchResult.
     */
    @GET("mediaview/api/v1/sho-details/trending/sho-series")
     suspend fun getSearchTrendingResult(): Response<SearchResult>

    /**
     * getSearchResult is overloaded, and Kotlin picks by arguments: (query, limit, page) sends q,
     * limit and page, while (query, searchType) sends q and sho_type.
     */
    @GET("search/api/v1/elastic/search")
    suspend fun getSearchResult(
        @Query(value = "q") query: String,
        @Query(value = "limit") limit: Int, @Query(value = "page") page: Int): Response<SearchResult>

    @GET("search/api/v1/elastic/search")
    suspend fun getSearchResult(
        @Query(value = "q") query: String,
        @Query(value = "sho_type") searchType: Int): Response<SearchResult>

    @GET("mediaview/api/v1/common")
    fun getBundleConfigurationDetails(): Call<DetailsResponse>
    /**
     * getDashBoardDetailsSecondItems and getShocialDetailsSecondItems send only limit to
     * useractions, and getShocialDetailsFirstItems sends the same to mediaview.
     */
    @GET("useractions/api/v1/shocial")
    suspend fun getDashBoardDetailsSecondItems(@Query("limit") limit: Int): Response<DetailsResponse>

    @GET("useractions/api/v1/shocial")
    fun getShocialDetailsSecondItems(@Query("limit") limit: Int): Call<DetailsResponse>

    @GET("mediaview/api/v1/shocial")
    fun getShocialDetailsFirstItems(@Query("limit") limit: Int): Call<DetailsResponse>

    /**
     * The two overloads differ only in page's type. The String form drops page when it is null,
     * while this Int form sends page on every call. A literal number argument selects this one.
     */
    @GET
    fun getCommonDataFromUrl(@Url url: String?, @Query("page") pageNumber: Int,
                             @Query("limit") limit: Int): Call<DetailsResponse>

    @GET
    fun getCommonDataFromUrl(@Url url: String?, @Query("page") pageNumber: String?,
                             @Query("limit") limit: Int): Call<DetailsResponse>

    @GET("mediaview/api/v1/ratings/percentages/{master_details_id}")
    fun getAudienceRating(@Path("master_details_id") id: String): Call<DetailsResponse>

    /**
     * star is required and sent as a query string next to the URL-encoded id.
     */
    @GET("mediaview/api/v1/ratings/friends-rating/{master_details_id}")
    fun getFriendsListRating(
        @Path("master_details_id") id: String, @Query("star")
        starId: String
    ): Call<DetailsResponse>

    @GET("mediaview/api/v1/ratings/friends-rating-list/{master_details_id}")
    fun getFriendsListRatingComments(
        @Path("master_details_id") id: String, @Query("limit")
        limit: Int, @Query("star") star: String, @Query("page") pageNumber: Int
    ): Call<DetailsResponse>

    @FormUrlEncoded
    @POST("mediaview/api/v1/ratings/like")
    fun friendsRatingsCommentsLike(@Field("rating_id") id: String?): Call<DetailsResponse>

    /**
     * Null id or rating_points values are left out of the form rather than sent empty.
     * addRatingWithoutFeedback posts to the same route without feed_back.
     */
    @FormUrlEncoded
    @POST("mediaview/api/v1/ratings/create")
    fun addRating(
        @Field("master_details_id") id: String?,
        @Field("rating_points") ratingPoints: Int?,
        @Field("sho_type") shoType: String,
        @Field("feed_back") comments: String
    ): Call<DetailsResponse>

    @FormUrlEncoded
    @POST("mediaview/api/v1/ratings/create")
    fun addRatingWithoutFeedback(
        @Field("master_details_id") id: String?,
        @Field("rating_points") ratingPoints: Int?,
        @Field("sho_type") shoType: String
    ): Call<DetailsResponse>

    @GET("mediaview/api/v1/ratings/overall/{master_details_id}")
    fun getOverAllRating(@Path("master_details_id") id: String): Call<DetailsResponse>

    /**
     * Same query set as getFriendsListRatingComments (limit, star, page), but read from
     * rating-list instead of friends-rating-list.
     */
    @GET("mediaview/api/v1/ratings/rating-list/{master_details_id}")
    fun getUserRatingCommentsList(
        @Path("master_details_id") id: String, @Query("limit")
        limit: Int, @Query("star") star: String, @Query("page") pageNumber: Int
    ): Call<DetailsResponse>

    /**
     * The refresh token is sent as a single form field and the reply uses the same UserResponse
     * model as login.
     */
    @FormUrlEncoded
    @POST("users/api/v1/auth/refresh-token")
    fun getRefreshToken(@Field("refresh_token") token: String): Call<UserResponse>

    /**
     * Both page and name are required, so name is present in every request.
     */
    @GET("studios/api/v1/all-studios")
    fun getAllStudioApi(@Query(value = "page") pageNumber: Int, @Query(value =
    "name") searchKey: String): Call<DetailsResponse>

    @GET("studios/api/v1/get-studio/{id}")
    fun getStudioDetailApi(@Path("id") id: String?): Call<DetailsResponse>

    @GET("studios/api/v1/following-studios")
    fun getFollowingStudioApi(@Query(value = "page") pageNumber: Int): Call<DetailsResponse>

    /**
     * getBulkPurchase and getBulkPurchaseChannel share a route, and inside_limit defaults to 10 in
     * both. The channel form adds an outer page besides inside_page.
     */
    @GET("mediaview/api/v1/subscription/bulk_purchase/row/plans")
    fun getBulkPurchase(
        @Query(value = "inside_limit") limit: Int = 10,
        @Query(value = "inside_page") pageNumber: String,
        @Query(value = "category_id") id: String
    ): Call<HomeResponse>

    @GET("mediaview/api/v1/subscription/bulk_purchase/row/plans")
    fun getBulkPurchaseChannel(
        @Query(value = "inside_limit") limit: Int = 10,
        @Query(value = "category_id") id: String,
        @Query(value = "page") page: String,
        @Query(value = "inside_page") pageNumber: String
    ): Call<HomeResponse>

    /**
     * getBulkStudioApi and getPurchaseStudioApi use the same route with limit 3 by default. The
     * first takes an Int page and reads DetailsResponse; the second takes a String page and reads
     * HomeResponse.
     */
    @GET("mediaview/api/v1/subscription/get_bulk_purchase/{id}")
    fun getBulkStudioApi(
        @Path("id") id: String = "", @Query(value = "page") pageNumber: Int,
        @Query(value = "limit") limit: Int = 3
    ): Call<DetailsResponse>

    @GET("mediaview/api/v1/subscription/get_bulk_purchase/{id}")
    fun getPurchaseStudioApi(
        @Path("id") id: String = "",
        @Query(value = "page") pageNumber: String,
        @Query(value = "limit") limit: Int = 3
    ): Call<HomeResponse>

    @GET("mediaview/api/v1/studios/counts/{id}")
    fun getShoSeriousCount(@Path("id") shoname: String): Call<DetailsResponse>

    @HTTP(method = "DELETE", path = "useractions/api/v1/watch-history/{id}", hasBody = true)
    fun deleteMyHistory(@Path("id") id: String?,
                        @Body watchType : Map<String, String>): Call<DetailsResponse>

    @DELETE("useractions/api/v1/watch-history/delete/all")
    fun deleteMyHistory(): Call<DetailsResponse>

    /**
     * Both sort and watch_type are fixed in the route, and page is appended after them.
     */
    @GET("useractions/api/v1/watch-history?sort=newest&watch_type=watch_history")
    fun getMyHistory(@Query(value = "page") page: String): Call<DetailsResponse>

    @GET("mediaview/api/v1/studio-banner/new/{studioId}")
    fun getStudioBanner(@Path(value = "studioId") studioId: String?): Call<DetailsResponse>

    /**
     * The id fills the segment directly after v1, and Retrofit escapes it, so the value cannot add
     * extra segments.
     */
    @GET("mediaview/api/v1/{id}")
    fun getStudioPromoDetails(@Path("id") id: String): Call<DetailsResponse>

    @GET("payment/api/v1/payments/users/coinbalance")
    fun getCoinBalance(): Call<DetailsResponse>

    @FormUrlEncoded
    @POST("studios/api/v1/follow_studio")
    fun followStudio(@FieldMap params: HashMap<String, String>): Call<DetailsResponse>

    @PUT("mediaview/api/v1/profile/delete")
    fun deleteAccount(): Call<DetailsResponse>

    /**
     * pageNumber is nullable with a default of 1, and passing null drops page. studioId is
     * nullable too, but a null path value makes Retrofit throw.
     */
    @GET("shocialactivities/api/v1/followers/studio/{id}")
    fun getStudioFollowersList(
        @Path(value = "id") studioId: String? = "",
        @Query(value = "page") pageNumber: Int? = 1,
        @Query(value = "limit") limit: Int = 10
    ): Call<DetailsResponse>

    @GET("mediaview/api/v1/genres/studio/{id}")
    fun getStudioGenreList(@Path(value = "id") id: String): Call<DetailsResponse>

    /**
     * slug and the studio id are both escaped into the path, and paging is by page only.
     */
    @GET("mediaview/api/v1/genres/studio/{id}/{slug}")
    fun getGenreData(@Path(value = "id") studioId: String,
                     @Path(value = "slug") slug: String, @Query("page") pageNumber: Int): Call<DetailsResponse>

    @GET("mediaview/api/v1/genres/studio/{id}/all")
    fun getAllTitleGenreData(@Path(value = "id") studioId: String,
                             @Query("page") pageNumber: Int): Call<DetailsResponse>

    /**
     * Matches getAllTitleGenreData except for a fixed monetization query in the route, to which
     * page is appended.
     */
    @GET("mediaview/api/v1/genres/studio/{id}/all?monetization=5")
    fun getWatchFreeGenreData(@Path(value = "id") studioId: String,
                             @Query("page") pageNumber: Int): Call<DetailsResponse>

    @GET("mediaview/api/v1/studio-categories/{id}")
    fun getAllGenreData(@Path(value = "id") studioId: String,
                        @Query("page") pageNumber: Int): Call<DetailsResponse>

    /**
     * All three query values are required Ints, sent in the order limit, type, page.
     */
    @GET("streamingview/api/v1/live/stream/list")
    fun getLiveStreamingList(
            @Query("limit") limit: Int, @Query("type") type: Int, @Query
            ("page") page: Int): Call<DetailsResponse>

    /**
     * getLiveStreamingDetail and getLiveStreamingDetailList both send the slug raw, from the
     * streamingview and mediaview services respectively.
     */
    @GET("streamingview/api/v1/live/stream/{slug}")
    fun getLiveStreamingDetail(@Path(encoded = true, value = "slug") slug:
                                                        String): Call<LiveDetailsResponse>

    @GET("mediaview/api/v1/live/{slug}")
    fun getLiveStreamingDetailList(@Path(encoded = true, value = "slug") slug:
                                                        String): Call<DetailsResponse>

    /**
     * savePhonePePayment and saveTransaction post to the same save route with different body and
     * response models.
     */
    @POST("payment/api/v1/payments/save")
    fun savePhonePePayment(@Body jsonObject: PhonePePaymentSaveRequest): Call<PhonePePaymentSaveResponse>

    @POST("payment/api/v1/payments/save")
    fun saveTransaction(@Body jsonObject: JsonObject): Call<OrderResponse>

    @POST("payment/api/v1/paytm/saveTransaction")
    fun savePaytmTransaction(@Body jsonObject: JsonObject): Call<OrderResponse>

    /**
     * Every parameter is a required String, so all six appear in the query on every call.
     */
    @GET("payment/api/v1/paytm")
    fun getPaytmTokenOrderIdResponse(
            @Query("amount") amount: String,
            @Query("p_type") pType: String,
            @Query("master_details_id") masterDetailsId: String,
            @Query("coins") coins: String,
            @Query("request_type") requestType: String,
            @Query("currency") currency: String): Call<DetailsResponse>

    /**
     * ContactNumbers and FacebookId are serialised whole as the POST bodies by the configured
     * converter.
     */
    @POST("shocialactivities/api/v1/friendscontact")
    fun syncContactList(
            @Body phoneNumbers: ContactNumbers):Call<DetailsResponse>

    @POST("shocialactivities/api/v1/facebook_friends")
    fun syncFaceBookFriends(
            @Body id: FacebookId):Call<DetailsResponse>

    /**
     * createOrder is overloaded seven times on the body type, all posting to the same route and
     * reading OrderResponse. Kotlin picks the overload by the argument's static type, and the
     * converter serialises that model as the body.
     */
    @POST("payment/api/v1/payments/createOrder")
    fun createOrder(@Body jsonObject: LivePlanOrderDetails): Call<OrderResponse>

    @POST("payment/api/v1/payments/createOrder")
    fun createOrder(@Body jsonObject: CouponUpgradeNotes): Call<OrderResponse>

    @POST("payment/api/v1/payments/createOrder")
    fun createOrder(@Body jsonObject: CouponSpecificPlanOrderDetail): Call<OrderResponse>

    @POST("payment/api/v1/payments/createOrder")
    fun createOrder(@Body jsonObject: CouponOrderDetails): Call<OrderResponse>

    @POST("payment/api/v1/payments/createOrder")
    fun createOrder(@Body jsonObject: LiveSpecificPlanOrderDetail): Call<OrderResponse>

    @POST("payment/api/v1/payments/createOrder")
    fun createOrder(@Body jsonObject: OrderDetails): Call<OrderResponse>

    @POST("payment/api/v1/payments/createOrder")
    fun createOrder(@Body jsonObject: SpecificPlanOrderDetail): Call<OrderResponse>

    /**
     * The donation and pay-per-view requests take the same PaperViewPaymentProperties body and
     * differ only in route.
     */
    @POST("payment/api/v1/stripe/create-donation-order")
    fun hitStripeDonationApiRequest(@Body paymentProperties: PaperViewPaymentProperties): Call<PaymentDetailsResponse>

    @POST("payment/api/v1/stripe/create-ppv-order")
    fun hitStripePaymentApiRequest(@Body paymentProperties: PaperViewPaymentProperties): Call<PaymentDetailsResponse>

    /**
     * Overloaded on the body model: BulkPurchaseProperties or SubscriptionPaymentProperties goes
     * to the same stripe createOrder route.
     */
    @POST("payment/api/v1/stripe/createOrder")
    fun hitStripeSubscriptionApiRequest(@Body paymentProperties: BulkPurchaseProperties): Call<PaymentDetailsResponse>

    @POST("payment/api/v1/stripe/createOrder")
    fun hitStripeSubscriptionApiRequest(@Body paymentProperties: SubscriptionPaymentProperties): Call<PaymentDetailsResponse>

    /**
     * orderId is nullable, but a null path value makes Retrofit throw, so a null never reaches the
     * server.
     */
    @GET("payment/api/v1/stripe/full-fill/{order_id}")
    fun updatePaymentStatus(@Path("order_id") orderId: String?): Call<PaymentDetailsResponse>

    @GET("mediadetails/api/v1/plans")
    fun getCoinsPlan(): Call<DetailsResponse>

    /**
     * getCoinsPlan sends no query, while this one adds is_base_plan as true or false.
     */
    @GET("mediadetails/api/v1/plans")
    fun getBaseBonusPlan(@Query("is_base_plan") bonusPlan: Boolean): Call<DetailsResponse>

    @GET("mediadetails/api/v1/plans/check_base_plan")
    fun getBasePlan(): Call<DetailsResponse>

    /**
     * The annotation order does not matter to Retrofit; each map entry becomes one form field.
     */
    @POST("payment/api/v1/transfer/card")
    @FormUrlEncoded
    fun saveCard(@FieldMap params: Map<String, String>): Call<OrderResponse>

    /**
     * The Int key is written into the path as its decimal string, e.g. 42 becomes redeembonus/42.
     */
    @GET("payment/api/v1/payments/users/redeembonus/{redeem_key}")
    fun getRedeemBonus(@Path(value = "redeem_key") redeemkey: Int): Call<DetailsResponse>

    @GET("payment/api/v1/payments")
    fun paymentHistory(@Query("page") pageNumber: Int): Call<DetailsResponse>

    /**
     * Both limit and page are required and sent as Ints.
     */
    @GET("payment/api/v1/payments/coins/transaction")
    fun coinsPaymentHistory(
        @Query("limit") limit: Int,
        @Query("page") pageNumber: Int,
    ): Call<DetailsResponse>

    /**
     * Both to and from have defaults, so callers can give only limit and page; an explicit value
     * replaces each default.
     */
    @GET("payment/api/v1/payments/transaction/user")
    fun paymentHistoryPayments(
        @Query("limit") limit: Int,
        @Query("page") pageNumber: Int,
        @Query("to") to: String = "",
        @Query("from") from: String = "1956-01-01"
    ): Call<DetailsResponse>

    /**
     * Any null field is omitted from the form. Doubles go through toString, so a price of 2.0 is
     * sent as 2.0 and not 2, and day_exchange is sent on every call.
     */
    @FormUrlEncoded
    @POST("payment/api/v1/payments/user-payment-transactions")
    fun hitWatchVideoShoSeries(
        @Field("coins") shoSeriesCoin: Double?,
        @Field("currency") currency: String?,
        @Field("day_exchange") dayExchange: Int,
        @Field("master_details_id") masterDetailId: String?,
        @Field("price") price: Double?,
        @Field("sho_type") shoType: Int?,
        @Field("studio_id") studioId: String?
    ): Call<DetailsResponse>

    /**
     * hitCouponValidation adds the upgrade flag, and hitCouponValidationWithoutUpgrade posts the
     * same route without it.
     */
    @FormUrlEncoded
    @POST("mediaview/api/v1/coupons/validation")
    fun hitCouponValidation(
        @Field("coupon_text") couponText: String,
        @Field("subscription_id") id: String,
        @Field("upgrade") upgrade: Boolean): Call<DetailsResponse>

    @FormUrlEncoded
    @POST("mediaview/api/v1/coupons/validation")
    fun hitCouponValidationWithoutUpgrade(
        @Field("coupon_text") couponText: String,
        @Field("subscription_id") id: String
    ): Call<DetailsResponse>

    /**
     * getCouponList sends subscription_id with upgrade, and getCouponListWithoutUpgrade sends
     * subscription_id alone.
     */
    @GET("mediaview/api/v1/coupons")
    fun getCouponList(@Query("subscription_id") id:
    String, @Query("upgrade") upgrade: Boolean): Call<DetailsResponse>

    @GET("mediaview/api/v1/coupons")
    fun getCouponListWithoutUpgrade(
        @Query("subscription_id") id: String
    ): Call<DetailsResponse>

    /**
     * A POST with no body or parameters.
     */
    @POST("useractions/api/v1/impression/user")
    fun getImpressionUser(): Call<DetailsResponse>


    /** An absolute URL as well; the "dallatia.geoUrl" setting can point it elsewhere. */
    @GET
    fun getGeoLocation(@Url url: String = System.getProperty("dallatia.geoUrl", "https://pro.ip-api.com/json"),
                       @Query("key") accessKey: String): Call<BaseResponse>

    /**
     * This is also an absolute URL, so the base URL is not used; the "dallatia.ipUrl" setting can
     * point it elsewhere. The fixed format=json query stays in place.
     */
    @GET
    fun getIpAddress(@Url url: String = System.getProperty("dallatia.ipUrl", "https://api.ipify.org/?format=json")): Call<DetailsResponse>

    /**
     * The reply element is declared nullable, so callers read body() as PhonePeOrderResponse? and
     * check for null.
     */
    @POST("payment/api/v1/phonepe/subscription/setup")
    fun createPhonePeOrder(@Body jsonObject: PhonePeOrderData): Call<PhonePeOrderResponse?>

    /**
     * The merchant order id is escaped into the path. The status calls are plain GETs with no
     * body.
     */
    @GET("payment/api/v1/phonepe/order/{merchantOrderId}/status")
    fun getPhonePeOrderStatus(
        @Path("merchantOrderId") merchantOrderId: String,
    ): Call<PhonePeOrderStatusResponse>

    @GET("payment/api/v1/phonepe/subscription/{merchantSubscriptionId}/status")
    fun getPhonePeSubscriptionStatus(
        @Path("merchantSubscriptionId") merchantSubscriptionId: String,
    ): Call<PhonePeSubscriptionStatusResponse>

    /**
     * Carries the subscription id in the path and a CancelSubscriptionRequest as the body.
     */
    @POST("payment/api/v1/phonepe/subscription/cancel/{subscriptionId}")
    fun cancelPhonePeSubscription(
        @Path("subscriptionId") subscriptionId: String,
        @Body jsonObject: CancelSubscriptionRequest
    ): Call<CancelSubscriptionResponse>

    /**
     * The same report-studio route serves a POST with a JSON body here and a plain GET in
     * hitReportStudioApi.
     */
    @POST("mediaview/api/v1/report-studio")
    fun hitReportSubmitApi(@Body feeler: JsonObject): Call<DetailsResponse>

    @GET("mediaview/api/v1/report-studio")
    fun hitReportStudioApi(): Call<DetailsResponse>

    @POST("useractions/api/v1/studios/pageview/{id}")
    fun studioViewPage(@Path("id") id: String): Call<DetailsResponse>

    /**
     * slug is typed Any and Retrofit sends its toString form, so whatever object is passed becomes
     * text in the form.
     */
    @FormUrlEncoded
    @POST("mediaview/api/v1/sho-details/pageview/{id}")
    fun shoSeriesViewCount(@Path("id") id: String, @Field("slug") slug: Any): Call<DetailsResponse>

    /**
     * The type=count filter is fixed in the route, and no parameters are taken.
     */
    @GET("mediaview/api/v1/notification?type=count")
    fun getUnreadNotificationCount(): Call<DetailsResponse>

    @POST("useractions/api/v1/frequent-device-impression/user")
    fun getUsedDevice(@Body params: JsonObject): Call<DetailsResponse>

    /**
     * shoType is nullable but fills the path, so null throws. A null resolution or perset_id is
     * simply dropped from the query, while domain_type is sent on every call.
     */
    @GET("mediaview/api/v1/download/{master_details_id}/{sho_type}")
    fun getOfflineDownloadableLink(
        @Path("master_details_id") id: String,
        @Path("sho_type") shoType:   Int?,
        @Query("domain_type") domainType: Int,
        @Query("resolution") resolution: Int?,
        @Query("perset_id") persetId: String?
    ): Call<DetailsResponse>

    /**
     * Both values fill path segments, so a null shoType makes Retrofit throw.
     */
    @GET("mediaview/api/v1/download/offlineVideos/{master_details_id}/{sho_type}")
    fun getOfflineDownloadData(
        @Path("master_details_id") id: String,
        @Path("sho_type") shoType:   Int?
    ): Call<DetailsResponse>

    /**
     * A null id throws, since it fills a path segment. domain_type and resolution are required
     * Ints.
     */
    @GET("mediaview/api/v1/download/series/{master_details_id}/{season_id}")
    fun getOfflineDownloadSeriesData(
        @Path("master_details_id") id: String?,
        @Path("season_id") currentSeasonListId:   String,
        @Query("domain_type") domainType: Int,
        @Query("resolution") qualityType: Int,
    ): Call<DetailsResponse>

    /**
     * encoded = true sends ip_id raw, so the caller is responsible for escaping it.
     */
    @GET("mediaview/api/v1/common/geo-data/{ip_id}")
    fun getGeoRestrictionAccessKey(
        @Path(encoded = true, value = "ip_id") itemId: String): Call<DetailsResponse>

    /**
     * Builds the same watch-duration request as getWatchSeries but takes a non-null value for
     * {slug}.
     */
    @GET("mediaview/api/v1/sho-details/watch-duration/{slug}")
    fun getWatchDurationForDetailPage(
        @Path("slug") masterId: String
    ): Call<DetailsResponse>

    /**
     * limit=14 is fixed in the route, and the Int parameter is appended as page, e.g. 3 gives
     * genres/all?limit=14&page=3.
     */
    @GET("mediaview/api/v1/genres/all?limit=14")
    fun getMoreAllCategories(@Query(value = "page") limit: Int): Call<DetailsResponse>

    @GET("mediaview/api/v1/genres/{id}")
    fun getMoreCategories(@Path("id") slug: String,
                                @Query(value = "page") limit: Int): Call<DetailsResponse>

    @GET("mediaview/api/v1/language")
    fun getLanguageList(): Call<DetailsResponse>

    /**
     * id defaults to an empty string and limit to 10, and the reply is read as BulkResponse.
     */
    @GET("mediaview/api/v1/subscription/bulk_media_content/{id}")
    fun getBulkDetails(
        @Path("id") id: String = "",
        @Query(value = "page") pageNumber: Int,
        @Query(value = "limit") limit: Int = 10
    ): Call<BulkResponse>

    @GET("mediaview/api/v1/subscription")
    fun hitSubscriptionApiRequest(): Call<DetailsResponse>

    /**
     * Suspend call taking only a sort string, which goes into the query.
     */
    @GET("shocialactivities/api/v1/invitefriend")
    suspend fun getInvitedFriends(
        @Query(value = "sort") sortBy: String): Response<DetailsResponse>

    /**
     * sort, page and limit are all required for the friends list.
     */
    @GET("shocialactivities/api/v1/followingfriends")
    suspend fun getMyFriends(
        @Query(value = "sort") sortBy: String,
        @Query(value = "page") pageNumber: Int,
        @Query(value = "limit") limit: Int): Response<DetailsResponse>

    /**
     * is_follow is sent as a string field, not a Boolean.
     */
    @FormUrlEncoded
    @POST("shocialactivities/api/v1/invitefriend")
    suspend fun inviteByEmail(
        @Field("mail_id") mailId: String,
        @Field("is_follow") isFollow: String): Response<DetailsResponse>


    /**
     * deleteInvite and removeMyFriends take Any and send its toString form as the single field.
     */
    @FormUrlEncoded
    @POST("shocialactivities/api/v1/invitefriend/delete")
    suspend fun deleteInvite(
        @Field(value = "mail_id") id: Any): Response<DetailsResponse>

    @FormUrlEncoded
    @POST("shocialactivities/api/v1/followingfriends/unfollow")
    suspend fun removeMyFriends(
        @Field(value = "id") id: Any): Response<DetailsResponse>

    /**
     * access_token is nullable, and a null is dropped from the form while username and preference
     * are sent on every call.
     */
    @FormUrlEncoded
    @POST("users/api/v1/auth/logout-device")
    suspend fun logoutDevice(
        @Field("username") userName: String,
        @Field("access_token") accessToken: String?,
        @Field("preference") preference: String): Response<UserResponse>

    /**
     * A POST with no body, returning the Response directly when awaited.
     */
    @POST("users/api/v1/auth/logout")
    suspend fun logout(): Response<UserResponse>

    /**
     * Posts form fields to the followingfriends route that getMyFriends reads with GET.
     */
    @FormUrlEncoded
    @POST("shocialactivities/api/v1/followingfriends")
    fun blockFriend(
        @FieldMap params: Map<String, String>): Call<DetailsResponse>

}
