/*
 * Turns detail-screen requests into asynchronous REST calls and exposes each result as a
 * MutableLiveData of Resource values. Each hit method builds a Retrofit call through
 * AppController.getRestClient(), enqueues it, and posts success, error or failure into a field.
 * The hit method and a matching getter both return that field, so an observer can attach before or
 * after the request. Some streams are shared: two detail lookups feed shoDetailsResponse, season
 * and episode lookups feed seriesSelectedSeasonResponse, and four payment calls feed
 * stripPaymentApiResponse. Order creation reads the stored payment detail from the local database,
 * builds one of six order bodies, and keeps the returned order in orderResponse.
 */
package com.dallatia.shodetailpage.view

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.VideoPaymentDetail
import com.dallatia.offlinedownload.DownloadingDetails
import com.dallatia.payment.model.CancelSubscriptionRequest
import com.dallatia.payment.model.CancelSubscriptionResponse
import com.dallatia.payment.model.CouponNotes
import com.dallatia.payment.model.CouponOrderDetails
import com.dallatia.payment.model.CouponSpecificNotes
import com.dallatia.payment.model.CouponSpecificPlanOrderDetail
import com.dallatia.payment.model.LiveCouponSpecificNotes
import com.dallatia.payment.model.LivePlanOrderDetails
import com.dallatia.payment.model.LiveSpecificNotes
import com.dallatia.payment.model.LiveSpecificPlanOrderDetail
import com.dallatia.payment.model.Notes
import com.dallatia.payment.model.OrderDetails
import com.dallatia.payment.model.OrderResponse
import com.dallatia.payment.model.PaymentDetailsResponse
import com.dallatia.payment.model.SpecificNotes
import com.dallatia.payment.model.SpecificPlanOrderDetail
import com.dallatia.payment.properties.BulkPurchaseProperties
import com.dallatia.payment.properties.PaperViewPaymentProperties
import com.dallatia.payment.properties.SubscriptionPaymentProperties
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.model.LiveDetailsResponse
import com.dallatia.watchlist.model.WatchListResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds one long-lived LiveData per endpoint rather than one per request. Repeated calls to the
 * same method push new values into the same instance, so earlier observers see every later result.
 * orderResponse is public and mutable: hitCreateRazorPayOrder replaces it with each successful
 * order body and passes failures to whichever instance it holds at that moment.
 */
class DetailsRepository(var orderResponse: OrderResponse) {
    /**
     * Each stream is created lazily on first access, by either its hit method or its getter; lazy
     * returns the same object afterwards, so both routes hand out one shared instance.
     */
    private val shoDetailsResponse: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val shoLiveDetailsResponse: MutableLiveData<Resource<LiveDetailsResponse>> by lazy {
        MutableLiveData<Resource<LiveDetailsResponse>>()
    }
    /**
     * Promo and audio results have their own streams but share isLoading with the two detail
     * lookups.
     */
    private val promosResponse: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val audioResponse: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val seriesSelectedSeasonResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val seriesSeasonList: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val watchSeriesResponse: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val feelersFriendsList: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val heartBeatResponse: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val watchShoSeriesApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    /**
     * Receives the replies of all four payment calls that go through responseAPI.
     */
    private val stripPaymentApiResponse: MutableLiveData<Resource<PaymentDetailsResponse>> by lazy {
        MutableLiveData<Resource<PaymentDetailsResponse>>()
    }
    private val moreLikeThisResponse: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val watchedDurationData: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    /**
     * The only watch-later stream typed with WatchListResponse; the add stream below uses
     * DetailsResponse.
     */
    private val studioDeleteWatchLaterApiResponse: MutableLiveData<Resource<WatchListResponse>> by lazy {
        MutableLiveData<Resource<WatchListResponse>>()
    }
    private val studioAddWatchLaterApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    /**
     * isLoading is written only by hitShoDetailsPayment, hitLiveDetailsPayment, hitPromosResponse
     * and hitApiRequestAudio. An observer of getLoadingStatus therefore sees one flag covering
     * whichever of these posted last; no other request touches it.
     */
    private val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Holds the latest progress pushed by updateDownloadingProgress; no network call writes to it.
     */
    private val downloadPercentage: MutableLiveData<DownloadingDetails> by lazy { MutableLiveData<DownloadingDetails>() }
    /**
     * Receives the outcome of hitCreateRazorPayOrder, including the error posted when no payment
     * detail is stored locally.
     */
    private val createOrderRazorPayResponse by lazy { MutableLiveData<Resource<OrderResponse>>() }

    /**
     * Each of these five streams belongs to one request method and one getter further down.
     */
    private val overAllRatingResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val offlineDownloadDataResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val offlineDownloadSeriesDataResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val downloadingDataResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val subscriptionDataResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    /**
     * Typed with CancelSubscriptionResponse and filled only by cancelPhonePeSubscription.
     */
    private val cancelSubscriptionResponse by lazy { MutableLiveData<Resource<CancelSubscriptionResponse>>() }

    /**
     * Looks up details by name and feeds the shared shoDetailsResponse stream.
     * hitPaymentDetailsResponse writes to the same stream, so observers hold whichever of the two
     * replies arrived last.
     */
    fun hitDetailsResponse(shoname: String): MutableLiveData<Resource<DetailsResponse>> {
        val callShoDetails = AppController.getRestClient()?.calneNexServices?.getDetailsBySearchName(shoname)
        return hitShoDetailsPayment(callShoDetails)
    }

    /**
     * Same flow as hitDetailsResponse for the live endpoint, posting into shoLiveDetailsResponse
     * through hitLiveDetailsPayment.
     */
    fun hitLiveDetailsResponse(shoname: String): MutableLiveData<Resource<LiveDetailsResponse>> {
        val callShoDetails = AppController.getRestClient()?.calneNexServices?.getLiveStreamingDetail(shoname)
        return hitLiveDetailsPayment(callShoDetails)
    }

    /**
     * shoname may be null here, unlike in hitDetailsResponse, and is passed to the service
     * unchanged.
     */
    fun hitPaymentDetailsResponse(shoname: String?): MutableLiveData<Resource<DetailsResponse>> {
        val callShoDetails = AppController.getRestClient()?.calneNexServices?.getPaymentDetailsBySearchName(shoname)
        return hitShoDetailsPayment(callShoDetails)
    }

    /**
     * If the rest client or its service is null, the call is null and nothing is enqueued. The
     * stream then keeps the loading value, and isLoading stays true until another request posts.
     * postValue can be called from any thread; when several posts land before the main thread
     * runs, observers receive only the last one.
     */
    private fun hitShoDetailsPayment(shoPayDetails: Call<DetailsResponse>?): MutableLiveData<Resource<DetailsResponse>> {
        isLoading.postValue(true)
        shoDetailsResponse.postValue(Resource.loading())
        // Retrofit calls onResponse for any HTTP reply, including 4xx and 5xx, and calls onFailure
        // only when no usable reply arrived, such as on a network or conversion error.
        // isSuccessful separates 2xx codes from the rest.
        shoPayDetails?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                // Failures here go through failureresponse with both the throwable and the call.
                // Most streams below instead pass only a message to failure.
                shoDetailsResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                // Both branches clear the loading flag, so a finished request never leaves the
                // loader showing, whether it succeeded or not.
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    shoDetailsResponse.postValue(Resource.successResp(response))
                } else {
                    shoDetailsResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }
            }

        })
        // Returned at once, before the reply. Because postValue hands values to the main thread
        // later, the loading value posted above may not be applied yet, so callers should observe
        // the stream rather than read it.
        return shoDetailsResponse
    }

    /**
     * Mirrors hitShoDetailsPayment for LiveDetailsResponse and shares isLoading with it. If a live
     * lookup and a regular lookup run together, the flag turns off as soon as the first of them
     * finishes.
     */
    private fun hitLiveDetailsPayment(shoPayDetails: Call<LiveDetailsResponse>?): MutableLiveData<Resource<LiveDetailsResponse>> {
        isLoading.postValue(true)
        shoLiveDetailsResponse.postValue(Resource.loading())
        shoPayDetails?.enqueue(object : Callback<LiveDetailsResponse> {
            override fun onFailure(call: Call<LiveDetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                shoLiveDetailsResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(
                call: Call<LiveDetailsResponse>,
                response: Response<LiveDetailsResponse>
            ) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    shoLiveDetailsResponse.postValue(Resource.successResp(response))
                } else {
                    shoLiveDetailsResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }
            }

        })
        // The same object that setLiveDetailsResponse returns.
        return shoLiveDetailsResponse
    }

    /**
     * No loading Resource is posted here, so promosResponse keeps its previous value until the
     * reply arrives. Only isLoading reflects the pending request, and only when loadinRequired is
     * true.
     */
    fun hitPromosResponse(
        id: String,
        shoType: String,
        pageNumber: Int,
        loadinRequired: Boolean
    ): MutableLiveData<Resource<DetailsResponse>> {
        // Passing false sets the flag to false rather than leaving it unchanged, which also hides
        // a loader started by another request.
        isLoading.postValue(loadinRequired)
        val call =
            when (shoType.toInt()) {
                1 -> {
                    AppController.getRestClient()?.calneNexServices?.getShoPromoDetails(id, pageNumber)
                }
                else -> {
                    AppController.getRestClient()?.calneNexServices?.getSeriesPromoDetails(id, pageNumber)
                }
            }

        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                // Failures post only the message, falling back to the throwable's toString when
                // the message is null, with a null second argument.
                promosResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    promosResponse.postValue(Resource.successResp(response))
                } else {
                    promosResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }
            }

        })

        // Returned immediately; the reply fills it later through the callback.
        return promosResponse
    }

    /**
     * Requests one page of audio items for pid, always sending 10 as the third argument. As with
     * promos, loaderRequired controls only isLoading, and audioResponse gets no loading value.
     */
    fun hitApiRequestAudio(
        pid: String,
        pageNumber: Int,
        loaderRequired: Boolean
    ): MutableLiveData<Resource<DetailsResponse>> {
        isLoading.postValue(loaderRequired)
        val call =
            AppController.getRestClient()?.calneNexServices?.getAudioDetails(pid, pageNumber, 10)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                audioResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    audioResponse.postValue(Resource.successResp(response))
                } else {
                    audioResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }
            }

        })
        return audioResponse
    }

    /**
     * Posts no loading state and leaves isLoading untouched, so observers of seriesSeasonList see
     * only the final success, error or failure. A null id is passed through unchanged.
     */
    fun hitgetShoSeriesSessionList(id: String?): MutableLiveData<Resource<DetailsResponse>> {
        val call = AppController.getRestClient()?.calneNexServices?.getShoSeriesSessionList(id)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                seriesSeasonList.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    seriesSeasonList.postValue(Resource.successResp(response))
                } else {
                    seriesSeasonList.postValue(Resource.errorresponse(response))
                }
            }

        })
        return seriesSeasonList
    }

    /**
     * Same pattern as the season list, writing into watchSeriesResponse for the given slug, which
     * may be null.
     */
    fun hitgetWatchSeries(slug: String?): MutableLiveData<Resource<DetailsResponse>> {
        val call = AppController.getRestClient()?.calneNexServices?.getWatchSeries(slug)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                watchSeriesResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    watchSeriesResponse.postValue(Resource.successResp(response))
                } else {
                    watchSeriesResponse.postValue(Resource.errorresponse(response))
                }
            }

        })

        return watchSeriesResponse
    }

    /**
     * Posts loading first, then writes the reply into seriesSelectedSeasonResponse.
     * hitShoSeriesSelectedEpisodeApi uses the same stream, so if both run at once, observers keep
     * whichever reply arrives last, regardless of call order.
     */
    fun hitShoSeriesSelectedSeasonApi(id: String): MutableLiveData<Resource<DetailsResponse>> {
        seriesSelectedSeasonResponse.postValue(Resource.loading())
        val call = AppController.getRestClient()?.calneNexServices?.getSeriesFromSelectedSeason(id)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                seriesSelectedSeasonResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    seriesSelectedSeasonResponse.postValue(Resource.successResp(response))
                } else {
                    seriesSelectedSeasonResponse.postValue(Resource.errorresponse(response))
                }
            }

        })

        return seriesSelectedSeasonResponse
    }

    /**
     * Fetches episodes for a season into the same stream as hitShoSeriesSelectedSeasonApi. An
     * observer of setSeriesSelectedSeasonResponse cannot tell from the stream alone which of the
     * two requests produced a value.
     */
    fun hitShoSeriesSelectedEpisodeApi(seasonId: String): MutableLiveData<Resource<DetailsResponse>> {
        seriesSelectedSeasonResponse.postValue(Resource.loading())
        val call =
            AppController.getRestClient()?.calneNexServices?.getEpisodeFromSelectedSeason(seasonId)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                seriesSelectedSeasonResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    seriesSelectedSeasonResponse.postValue(Resource.successResp(response))
                } else {
                    seriesSelectedSeasonResponse.postValue(Resource.errorresponse(response))
                }
            }

        })

        // Returns the shared stream, the same object that hitShoSeriesSelectedSeasonApi returns.
        return seriesSelectedSeasonResponse
    }

    /**
     * Uses !! on the rest client, so calling this without a client throws NullPointerException
     * immediately instead of skipping the request as the ?. methods do. The map is sent as given;
     * its keys are not checked here.
     */
    fun hitWatchLaterApiRequest(watchHashMap: HashMap<String, String>): MutableLiveData<Resource<DetailsResponse>> {
        AppController.getRestClient()!!.calneNexServices.watchLater(
            watchHashMap
        ).enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                studioAddWatchLaterApiResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    studioAddWatchLaterApiResponse.postValue(Resource.successResp(response))
                } else {
                    studioAddWatchLaterApiResponse.postValue(Resource.errorresponse(response))
                }
            }

        })

        // Returned before the reply arrives; the callbacks fill it later, and
        // clearAllWatchLaterData can reset it to null.
        return studioAddWatchLaterApiResponse
    }

    /**
     * Removal uses its own response type, WatchListResponse, and its own stream.
     * clearAllWatchLaterData resets this stream and the add stream together.
     */
    fun hitRemoveWatchLater(videoId: String): MutableLiveData<Resource<WatchListResponse>> {
        AppController.getRestClient()!!.calneNexServices.deleteWatchLater(
            videoId
        ).enqueue(object : Callback<WatchListResponse> {

            override fun onFailure(call: Call<WatchListResponse>, t: Throwable) {
                studioDeleteWatchLaterApiResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<WatchListResponse>,
                response: Response<WatchListResponse>
            ) {
                if (response.isSuccessful) {
                    studioDeleteWatchLaterApiResponse.postValue(Resource.successResp(response))
                } else {
                    studioDeleteWatchLaterApiResponse.postValue(Resource.errorresponse(response))
                }
            }

        })

        return studioDeleteWatchLaterApiResponse
    }

    /**
     * Both ids may be null and are passed through. Results land in feelersFriendsList, which
     * clearFriendsFeelerLis and clearFeelersValue reset to null, so observers must accept a null
     * value.
     */
    fun hitFriendsFeelerApi(
        masterID: String?,
        masterVideoId: String?
    ): MutableLiveData<Resource<DetailsResponse>> {
        AppController.getRestClient()!!.calneNexServices.feelersFriendsList(masterID, masterVideoId)
            .enqueue(object : Callback<DetailsResponse> {
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    feelersFriendsList.postValue(Resource.failure(t.message ?: t.toString(), null))
                }

                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    if (response.isSuccessful) {
                        feelersFriendsList.postValue(Resource.successResp(response))
                    } else {
                        feelersFriendsList.postValue(Resource.errorresponse(response))
                    }
                }

            })

        return feelersFriendsList
    }

    /**
     * Passes all seven values to hitWatchVideoShoSeries in this order, nulls included. The reply
     * goes to watchShoSeriesApiResponse with no loading state.
     */
    fun hitApiPayAvailableCoinToPlayShoSeries(
        coinValue: Double?,
        currency: String?,
        i: Int,
        pid: String?,
        price: Double?,
        shoType: Int?,
        studioId: String?
    ): MutableLiveData<Resource<DetailsResponse>> {
        val call =
            AppController.getRestClient()?.calneNexServices?.hitWatchVideoShoSeries(
                coinValue,
                currency,
                i,
                pid,
                price,
                shoType,
                studioId
            )

        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                watchShoSeriesApiResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    watchShoSeriesApiResponse.postValue(Resource.successResp(response))
                } else {
                    watchShoSeriesApiResponse.postValue(Resource.errorresponse(response))
                }
            }

        })

        // The same object that setWatchShoSeriesApiResponse returns.
        return watchShoSeriesApiResponse
    }

    /**
     * Sends slug as both arguments of shoSeriesViewCount and ignores the outcome: both callbacks
     * are empty, so neither success nor failure reaches any stream.
     */
    fun hitShoSeriesViewCount(slug: String) {
        AppController.getRestClient()!!.calneNexServices.shoSeriesViewCount(slug, slug)
            .enqueue(object : Callback<DetailsResponse> {
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                }

            })
    }

    /**
     * Like hitShoSeriesViewCount, enqueues the request and discards its reply; !! makes a missing
     * rest client throw.
     */
    fun hitPaymentMonitorApiRequest(masterDetailsId: String, shotype: String) {
        AppController.getRestClient()!!.calneNexServices.hitPaymentMonitorApiRequest(
            masterDetailsId,
            shotype
        ).enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
            }

        })

    }

    /**
     * The four payment entry points differ only in service method and body type. All of them route
     * through responseAPI and share stripPaymentApiResponse, so a caller cannot tell from the
     * stream which one produced a value.
     */
    fun hitStripePaymentApiRequest(paymentProperties: PaperViewPaymentProperties) {
        responseAPI(
            AppController.getRestClient()!!.calneNexServices.hitStripePaymentApiRequest(
                paymentProperties
            )
        )

    }

    /**
     * Uses the same body type as hitStripePaymentApiRequest but calls a separate donation
     * endpoint.
     */
    fun hitStripeDonationApiRequest(paymentProperties: PaperViewPaymentProperties) {
        responseAPI(
            AppController.getRestClient()!!.calneNexServices.hitStripeDonationApiRequest(
                paymentProperties
            )
        )
    }

    /**
     * This is the shared callback for the Stripe calls. It handles payment responses only.
     */
    private fun responseAPI(paymentApiRequest: Call<PaymentDetailsResponse>) {
        // Takes a non-null Call: the !! in each caller has already resolved the client before this
        // runs. No loading value is posted.
        paymentApiRequest.enqueue(object : Callback<PaymentDetailsResponse> {
            override fun onFailure(call: Call<PaymentDetailsResponse>, t: Throwable) {
                stripPaymentApiResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<PaymentDetailsResponse>,
                response: Response<PaymentDetailsResponse>
            ) {
                if (response.isSuccessful) {
                    stripPaymentApiResponse.postValue(Resource.successResp(response))
                } else {
                    stripPaymentApiResponse.postValue(Resource.errorresponse(response))
                }
            }

        })
    }

    /**
     * Two overloads share this name and are chosen at compile time by argument type. Each passes
     * its argument to the service method of the same name.
     */
    fun hitStripeSubscriptionApiRequest(
        paymentProperties: SubscriptionPaymentProperties
    ) {
        responseAPI(
            AppController.getRestClient()!!.calneNexServices.hitStripeSubscriptionApiRequest(
                paymentProperties
            )
        )
    }

    /**
     * Bulk purchase properties go to the same-named service method as subscriptions, and the
     * result still lands in stripPaymentApiResponse.
     */
    fun hitStripeSubscriptionApiRequest(paymentProperties: BulkPurchaseProperties) {
        responseAPI(
            AppController.getRestClient()!!.calneNexServices.hitStripeSubscriptionApiRequest(
                paymentProperties
            )
        )
    }

    /**
     * Sends masterDetailsId and studioId to hitReleaseReqeustApi and discards the reply in both
     * callbacks.
     */
    fun hitReleaseRequest(masterDetailsId: String, studioId: String) {
        AppController.getRestClient()!!.calneNexServices.hitReleaseReqeustApi(
            masterDetailsId,
            studioId
        ).enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
            }

        })

    }

    /**
     * Each page overwrites moreLikeThisResponse, which holds only the latest page's Resource. A
     * caller that shows several pages must keep the earlier results itself.
     */
    fun hitMoreLikeThisApiRequest(
        videoId: String,
        pageNumber: Int
    ): MutableLiveData<Resource<DetailsResponse>> {
        val call =
            AppController.getRestClient()?.calneNexServices?.getSimilarShoSeriesData(
                videoId,
                pageNumber
            )
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                moreLikeThisResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    moreLikeThisResponse.postValue(Resource.successResp(response))
                } else {
                    moreLikeThisResponse.postValue(Resource.errorresponse(response))
                }
            }

        })

        return moreLikeThisResponse
    }


    /**
     * Reads the watched duration for the slug into watchedDurationData; nothing is posted before
     * the reply.
     */
    fun hitWatchDurationStatus(slug: String): MutableLiveData<Resource<DetailsResponse>> {
        val call =
            AppController.getRestClient()?.calneNexServices?.getWatchDurationForDetailPage(slug)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                watchedDurationData.postValue(Resource.failure(t.message ?: t.toString(), null))

            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    watchedDurationData.postValue(Resource.successResp(response))
                } else {
                    watchedDurationData.postValue(Resource.errorresponse(response))
                }
            }

        })

        return watchedDurationData
    }

    fun hitHeartBeat(shoSeriesSlug: String?, duration: Long?) {
    }

    /**
     * Posts null rather than a Resource, so observers of setApiResponseFeelersList receive null;
     * clearFeelersValue does the same.
     */
    fun clearFriendsFeelerLis() {
        feelersFriendsList.postValue(null)
    }

    /**
     * Despite the set prefix, these accessors only return the existing stream and never post a
     * value.
     */
    fun setDetailsResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return shoDetailsResponse
    }

    fun setLiveDetailsResponse(): MutableLiveData<Resource<LiveDetailsResponse>> {
        return shoLiveDetailsResponse
    }

    fun setPromosResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return promosResponse
    }

    /**
     * Exposes the shared flag written by the four loading-aware requests.
     */
    fun getLoadingStatus(): MutableLiveData<Boolean> {
        return isLoading
    }

    fun setSeriesSelectedSeasonResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return seriesSelectedSeasonResponse
    }

    fun setWatchShoSeriesApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return watchShoSeriesApiResponse
    }

    fun setMoreLikeThisApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return moreLikeThisResponse
    }

    fun setWatchedDurationDetails(): MutableLiveData<Resource<DetailsResponse>> {
        return watchedDurationData
    }

    fun getseriesSeasonListResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return seriesSeasonList
    }

    fun getwatchSeriesResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return watchSeriesResponse
    }

    fun setApiResponseAddWatchList(): MutableLiveData<Resource<DetailsResponse>> {
        return studioAddWatchLaterApiResponse
    }

    fun setApiResponseAudioList(): MutableLiveData<Resource<DetailsResponse>> {
        return audioResponse
    }

    fun setStripPaymentResponse(): MutableLiveData<Resource<PaymentDetailsResponse>> {
        return stripPaymentApiResponse
    }

    fun setApiResponseRemoveWatchList(): MutableLiveData<Resource<WatchListResponse>> {
        return studioDeleteWatchLaterApiResponse
    }

    /**
     * The stream that both clear methods reset to null.
     */
    fun setApiResponseFeelersList(): MutableLiveData<Resource<DetailsResponse>> {
        return feelersFriendsList
    }

    fun clearFeelersValue() {
        feelersFriendsList.postValue(null)
    }

    /**
     * Resets both watch-later streams to null, so an observer attaching later receives null
     * instead of the last add or remove result.
     */
    fun clearAllWatchLaterData() {
        studioAddWatchLaterApiResponse.postValue(null)
        studioDeleteWatchLaterApiResponse.postValue(null)
    }

    /**
     * Builds the order request from the payment detail currently stored through DatabaseHelper.
     * Branch order matters: planType 2 is tested first, so a planType-2 detail with a coupon goes
     * to subscriptionPlan's coupon branch and never to couponPurchase. Otherwise, a coupon selects
     * couponPurchase and everything else selects livePurchase.
     */
    fun hitCreateRazorPayOrder() {
        val currentVideoPaymentDetail = DatabaseHelper().getCurrentVideoPaymentDetails()

        // A null here means no payment detail is stored. The error carries no response, and no
        // network work happens.
        if (currentVideoPaymentDetail == null) {
            createOrderRazorPayResponse.postValue(Resource.error(null))
            return
        }

        // Posted only after the detail is found, so the missing-detail case never shows a loading
        // state.
        createOrderRazorPayResponse.postValue(Resource.loading())

        // Examples: planType 2 with isCouponAvailable true builds CouponOrderDetails. Any other
        // planType with a coupon builds a coupon purchase body. Any other planType without a
        // coupon builds a specific or live purchase body, depending on shoType.
        val call: Call<OrderResponse>? =
            if (currentVideoPaymentDetail.planType == 2) {
                subscriptionPlan(currentVideoPaymentDetail)
            } else if (currentVideoPaymentDetail.isCouponAvailable) {
                couponPurchase(currentVideoPaymentDetail)
            } else {
                livePurchase(currentVideoPaymentDetail)
            }

        // A null call, from a missing rest client or service, leaves the stream at loading with no
        // further value.
        call?.enqueue(object : Callback<OrderResponse> {
            override fun onResponse(call: Call<OrderResponse>, response: Response<OrderResponse>) {
                if (response.isSuccessful) {
                    // The reply body replaces the public orderResponse before the success is
                    // posted, so an observer reacting to the success can read the new order from
                    // it. The !! throws if a successful reply has no body.
                    orderResponse = response.body()!!
                    createOrderRazorPayResponse.postValue(Resource.successResp(response))
                } else {
                    createOrderRazorPayResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
                // The throwable goes to the current orderResponse through setThrowError before the
                // failure status is posted. That instance is either the constructor argument or
                // the body of the last successful order.
                orderResponse.setThrowError(t)
                createOrderRazorPayResponse.postValue(
                    Resource.failurestatus(
                        t.message ?: t.toString(),
                        t,
                        null
                    )
                )
                t.printStackTrace()
            }
        })

    }

    /**
     * Only shoType exactly 4 takes the live branch; null or any other value, for example 1, builds
     * a SpecificPlanOrderDetail. In that non-live branch, isDonation 1 labels the note "donation"
     * and any other value labels it "purchase". The live branch always uses "purchase" and also
     * records shoType.
     */
    private fun livePurchase(currentVideoPaymentDetail: VideoPaymentDetail): Call<OrderResponse>? {
        if (currentVideoPaymentDetail.shoType == null || currentVideoPaymentDetail.shoType != 4) {
            val orderDetail = SpecificPlanOrderDetail()
            var specificNotes: SpecificNotes?

            specificNotes =
                if (currentVideoPaymentDetail.isDonation == 1) {
                    SpecificNotes(
                        "donation",
                        currentVideoPaymentDetail.coinPackageId
                    )

                } else {
                    SpecificNotes(
                        "purchase",
                        currentVideoPaymentDetail.coinPackageId
                    )
                }

            // The amount sent is a hundred times the stored price, so a stored price of 5 goes out
            // as 500. Every order builder in this class applies the same factor.
            orderDetail.setAmount(currentVideoPaymentDetail.price * 100)
            orderDetail.setCurrency(currentVideoPaymentDetail.currency)
            orderDetail.notes = specificNotes

            // Returns null when the rest client or service is null; hitCreateRazorPayOrder then
            // enqueues nothing.
            return AppController.getRestClient()?.calneNexServices?.createOrder(orderDetail)
        } else {
            val orderDetail = LiveSpecificPlanOrderDetail()
            var specificNotes: LiveSpecificNotes?

            specificNotes =
                LiveSpecificNotes(
                    "purchase",
                    currentVideoPaymentDetail.coinPackageId,
                    currentVideoPaymentDetail.shoType!!
                )


            orderDetail.setAmount(currentVideoPaymentDetail.price * 100)
            orderDetail.setCurrency(currentVideoPaymentDetail.currency)
            orderDetail.notes = specificNotes

            return AppController.getRestClient()?.calneNexServices?.createOrder(orderDetail)
        }

    }

    /**
     * Same shoType split as livePurchase, but both branches add couponText to the note and always
     * label it "purchase". isDonation is not read on this path.
     */
    private fun couponPurchase(currentVideoPaymentDetail: VideoPaymentDetail): Call<OrderResponse>? {
        if (currentVideoPaymentDetail.shoType == null || currentVideoPaymentDetail.shoType != 4) {
            val orderDetail = CouponSpecificPlanOrderDetail()
            val specificNotes: CouponSpecificNotes =
                CouponSpecificNotes(
                    "purchase",
                    currentVideoPaymentDetail.coinPackageId,
                    currentVideoPaymentDetail.couponText
                )

            orderDetail.setAmount(currentVideoPaymentDetail.price * 100)
            orderDetail.setCurrency(currentVideoPaymentDetail.currency)
            orderDetail.notes = specificNotes

            return AppController.getRestClient()?.calneNexServices?.createOrder(orderDetail)
        }
        else{
            // The live coupon body uses LivePlanOrderDetails with a note that also carries
            // shoType, which is 4 on this branch.
            val orderDetail = LivePlanOrderDetails()
            val specificNotes: LiveCouponSpecificNotes =
                LiveCouponSpecificNotes(
                    "purchase",
                    currentVideoPaymentDetail.coinPackageId,
                    currentVideoPaymentDetail.couponText,currentVideoPaymentDetail.shoType!!
                )

            orderDetail.setAmount(currentVideoPaymentDetail.price * 100)
            orderDetail.setCurrency(currentVideoPaymentDetail.currency)
            orderDetail.notes = specificNotes

            return AppController.getRestClient()?.calneNexServices?.createOrder(orderDetail)
        }

    }

    /**
     * Reached only when planType is 2. Both branches label the note "subscription", send the
     * isUpgrade flag and use videoID!!, so a missing videoID throws NullPointerException before
     * any call is built. The two note types take videoID in different positions: second in
     * CouponNotes, third in Notes.
     */
    private fun subscriptionPlan(currentVideoPaymentDetail: VideoPaymentDetail): Call<OrderResponse>? {
        return if (currentVideoPaymentDetail.isCouponAvailable) {
            val orderDetail = CouponOrderDetails()
            val specificNotes: CouponNotes =
                CouponNotes(
                    "subscription",
                    currentVideoPaymentDetail.videoID!!,
                    currentVideoPaymentDetail.coinPackageId,
                    currentVideoPaymentDetail.couponText
                )

            orderDetail.setAmount(currentVideoPaymentDetail.price * 100)
            orderDetail.setCurrency(currentVideoPaymentDetail.currency)
            orderDetail.setUpgrade(currentVideoPaymentDetail.isUpgrade)
            orderDetail.notes = specificNotes

            AppController.getRestClient()?.calneNexServices?.createOrder(orderDetail)
        } else {
            val orderDetail = OrderDetails()
            val specificNotes: Notes =
                Notes(
                    "subscription",
                    currentVideoPaymentDetail.coinPackageId,
                    currentVideoPaymentDetail.videoID!!
                )

            orderDetail.setAmount(currentVideoPaymentDetail.price * 100)
            // This body sets currency and upgrade through properties, while the coupon body above
            // uses setter calls; both read the same fields of the payment detail.
            orderDetail.currency = currentVideoPaymentDetail.currency
            orderDetail.upgrade = currentVideoPaymentDetail.isUpgrade
            orderDetail.notes = specificNotes

            AppController.getRestClient()?.calneNexServices?.createOrder(orderDetail)
        }
    }

    /**
     * Exposes the order stream that hitCreateRazorPayOrder writes to.
     */
    fun getOrderCreatedRazorPayResponse(): MutableLiveData<Resource<OrderResponse>> {
        return createOrderRazorPayResponse
    }

    /**
     * Ratings go to overAllRatingResponse with no loading state. A null client skips the request
     * and returns the stream unchanged.
     */
    fun hitOverAllRating(id: String): MutableLiveData<Resource<DetailsResponse>> {
        AppController.getRestClient()?.calneNexServices?.getOverAllRating(id)
            ?.enqueue(object : Callback<DetailsResponse> {
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    overAllRatingResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
                }

                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    if (response.isSuccessful) {
                        overAllRatingResponse.postValue(Resource.successResp(response))
                    } else {
                        overAllRatingResponse.postValue(Resource.errorresponse(response))
                    }
                }

            })

        return overAllRatingResponse
    }

    /**
     * shoType may be null and is passed through. The reply lands in offlineDownloadDataResponse,
     * separate from the series variant below.
     */
    fun hitOfflineDetailsData(
        mediaId: String,
        shoType: Int?
    ): MutableLiveData<Resource<DetailsResponse>> {
        val call =
            AppController.getRestClient()?.calneNexServices?.getOfflineDownloadData(mediaId, shoType)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                offlineDownloadDataResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    offlineDownloadDataResponse.postValue(Resource.successResp(response))
                } else {
                    offlineDownloadDataResponse.postValue(Resource.errorresponse(response))
                }
            }

        })

        return offlineDownloadDataResponse
    }

    /**
     * Always sends 2 as the third argument to the service. mediaId may be null, and
     * downloadQualityType is passed as given.
     */
    fun hitOfflineDetailsSeriesData(
        mediaId: String?,
        currentSeasonListId: String,
        downloadQualityType: Int
    ): MutableLiveData<Resource<DetailsResponse>> {
        val call =
            AppController.getRestClient()?.calneNexServices?.getOfflineDownloadSeriesData(
                mediaId,
                currentSeasonListId,
                2,
                downloadQualityType
            )

        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                offlineDownloadSeriesDataResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    offlineDownloadSeriesDataResponse.postValue(Resource.successResp(response))
                } else {
                    offlineDownloadSeriesDataResponse.postValue(Resource.errorresponse(response))
                }
            }

        })

        return offlineDownloadSeriesDataResponse
    }

    /**
     * Requests a downloadable link for one item; resolution and presetId may be null and are
     * forwarded as they are. The reply goes to downloadingDataResponse.
     */
    fun hitOfflineDownloadableLink(
        shoDetailId: String,
        shoType: Int?,
        domainType: Int,
        resolution: Int?,
        presetId: String?
    ): MutableLiveData<Resource<DetailsResponse>> {
        val call =
            AppController.getRestClient()?.calneNexServices?.getOfflineDownloadableLink(
                shoDetailId,
                shoType,
                domainType,
                resolution,
                presetId
            )
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                downloadingDataResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    downloadingDataResponse.postValue(Resource.successResp(response))
                } else {
                    downloadingDataResponse.postValue(Resource.errorresponse(response))
                }
            }

        })

        return downloadingDataResponse
    }

    /**
     * Logs both outcomes at error level with Log.e before posting, so the success path also
     * appears in error logs.
     */
    fun hitSubscriptionApiRequest(): MutableLiveData<Resource<DetailsResponse>> {
        AppController.getRestClient()?.calneNexServices?.hitSubscriptionApiRequest()?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                subscriptionDataResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    Log.e("Subcrition ","sucesss")
                    subscriptionDataResponse.postValue(Resource.successResp(response))
                } else {
                    Log.e("Subcrition ","failed")
                    subscriptionDataResponse.postValue(Resource.errorresponse(response))
                }
            }

        })

        return subscriptionDataResponse
    }

    /**
     * Can be called from a worker thread because it uses postValue. If progress arrives faster
     * than the main thread runs, observers see only the latest value, so some intermediate updates
     * may be skipped.
     */
    fun updateDownloadingProgress(progress: DownloadingDetails) {
        downloadPercentage.postValue(progress)
    }

    fun getOverAllRating(): MutableLiveData<Resource<DetailsResponse>> {
        return overAllRatingResponse
    }

    /**
     * These getters return the streams filled by the offline, download-link and subscription
     * requests, so a screen can observe them without starting a request.
     */
    fun getOfflineDownloadData(): MutableLiveData<Resource<DetailsResponse>> {
        return offlineDownloadDataResponse
    }

    fun getOfflineDownloadSeriesData(): MutableLiveData<Resource<DetailsResponse>> {
        return offlineDownloadSeriesDataResponse
    }

    fun getDownloadableData(): MutableLiveData<Resource<DetailsResponse>> {
        return downloadingDataResponse
    }

    fun getSubscriptionData(): MutableLiveData<Resource<DetailsResponse>> {
        return subscriptionDataResponse
    }

    /**
     * Returns the progress stream that updateDownloadingProgress writes to.
     */
    fun getDownloadingProgress(): MutableLiveData<DownloadingDetails> {
        return downloadPercentage
    }

    /**
     * Wraps cancelReason in a CancelSubscriptionRequest and sends subscriptionId separately. The
     * result goes to cancelSubscriptionResponse without a loading value.
     */
    fun cancelPhonePeSubscription(subscriptionId: String, cancelReason: String): MutableLiveData<Resource<CancelSubscriptionResponse>> {
        val cancelRequest = CancelSubscriptionRequest(cancelReason)
        
        // With no rest client the call is null, nothing is sent, and the returned stream keeps its
        // earlier value.
        val call = AppController.getRestClient()?.calneNexServices?.cancelPhonePeSubscription(subscriptionId, cancelRequest)
        call?.enqueue(object : Callback<CancelSubscriptionResponse> {
            override fun onResponse(call: Call<CancelSubscriptionResponse>, response: Response<CancelSubscriptionResponse>) {
                if (response.isSuccessful) {
                    cancelSubscriptionResponse.postValue(Resource.successResp(response))
                } else {
                    cancelSubscriptionResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<CancelSubscriptionResponse>, t: Throwable) {
                // Most other failure handlers fall back to the throwable's toString; here a null
                // message becomes the fixed text "Unknown error".
                cancelSubscriptionResponse.postValue(Resource.failure(t.message ?: "Unknown error", null))
            }
        })
        
        return cancelSubscriptionResponse
    }

    /**
     * Returns the same stream that cancelPhonePeSubscription writes to.
     */
    fun getCancelSubscriptionData(): MutableLiveData<Resource<CancelSubscriptionResponse>> {
        return cancelSubscriptionResponse
    }
}
