/*
 * Sits between the show detail screen and DetailsRepository and keeps no request logic of its own.
 * Methods named hit… or initiate… forward their arguments to a repository call, and the matching
 * get… methods fetch a LiveData from the repository, store it in a field and return it for the
 * screen to observe. Values returned by the forwarded request calls are ignored, so results reach
 * the screen only through LiveData handed out by the getters. Only refreshApi runs work in
 * viewModelScope, which is cancelled when the ViewModel is cleared.
 */
package com.dallatia.shodetailpage.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dallatia.app.Resource
import com.dallatia.offlinedownload.DownloadingDetails
import com.dallatia.payment.model.CancelSubscriptionResponse
import com.dallatia.payment.model.OrderResponse
import com.dallatia.payment.model.PaymentDetailsResponse
import com.dallatia.payment.properties.BulkPurchaseProperties
import com.dallatia.payment.properties.PaperViewPaymentProperties
import com.dallatia.payment.properties.SubscriptionPaymentProperties
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.model.LiveDetailsResponse
import com.dallatia.watchlist.model.WatchListResponse

import java.util.HashMap

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * Both constructor values are public vars, and every method reads detailsRepository at call time,
 * so replacing it after construction redirects all later calls.
 */
class DetailsViewModel(var order:OrderResponse, var detailsRepository: DetailsRepository) :
    ViewModel() {

    /**
     * Each private field with a getter holds only the LiveData that getter last fetched from the
     * repository; it starts as an empty MutableLiveData and is overwritten on every getter call.
     */
    private var createOrderRazorPayResponse: MutableLiveData<Resource<OrderResponse>> = MutableLiveData()
    /**
     * Internal, so other code in the same module can read or replace it; getShoDetailsResponse and
     * refreshApi both write it, the latter with the value returned by hitPaymentDetailsResponse,
     * so it holds whichever was assigned last.
     */
    internal var detailsApiResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    private var detailsLiveApiResponse: MutableLiveData<Resource<LiveDetailsResponse>> =
        MutableLiveData()
    private var seriesSelectedSeasonResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    private var watchShoSeriesApiResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    private var moreLikeThisResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    private var watchedDurationDetails: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    private var studioAddWatchLaterResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    private var audioListResponse: MutableLiveData<Resource<DetailsResponse>> = MutableLiveData()
    private var stripePaymentResponse: MutableLiveData<Resource<PaymentDetailsResponse>> =
        MutableLiveData()
    private var friendsFeelersList: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    private var studioRemoveWatchLaterResponse: MutableLiveData<Resource<WatchListResponse>> =
        MutableLiveData()


    /**
     * Written by both getPromoResponse and refreshApi; the last assignment decides which object
     * this field holds.
     */
    internal var promoapiresponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    private var shoSeriesSesionListResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    private var seriesResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    private var overAllRatingResponse: MutableLiveData<Resource<DetailsResponse>> = MutableLiveData()
    private var offlineDownloadResponse: MutableLiveData<Resource<DetailsResponse>> = MutableLiveData()
    private var offlineDownloadSeriesResponse: MutableLiveData<Resource<DetailsResponse>> = MutableLiveData()
    private var downloadableData: MutableLiveData<Resource<DetailsResponse>> = MutableLiveData()
    private var subscriptonData: MutableLiveData<Resource<DetailsResponse>> = MutableLiveData()
    private var progressBarStatus: MutableLiveData<Boolean> = MutableLiveData()
    private var downloadingProgress:MutableLiveData<DownloadingDetails> = MutableLiveData()

    /**
     * The repository call's return value, if any, is dropped here; observers of the getters are
     * the only way to see a result.
     */
    fun hitDetailsApiResponse(name: String) {
        detailsRepository.hitDetailsResponse(name)
    }

    fun hitLiveDetailsApiResponse(name: String) {
        detailsRepository.hitLiveDetailsResponse(name)
    }

    /**
     * A null name is passed through unchanged; refreshApi makes this same repository call with its
     * promoSlug.
     */
    fun hitPaymentDetailsResponse(name: String?){
        detailsRepository.hitPaymentDetailsResponse(name)
    }

    /**
     * Loads promos and payment details in parallel; a failed call keeps the
     * previous LiveData for that response.
     */
    fun refreshApi(videoId: String,shoType:String,pageNumber: Int,promoSlug: String?,loadingRequired:Boolean) {
        // Tied to viewModelScope, so clearing the ViewModel cancels both requests and neither
        // field is reassigned afterwards.
        viewModelScope.launch {
            // supervisorScope keeps a failure in one async child from cancelling its sibling, so
            // the promo and payment requests fail independently.
            supervisorScope {
                // async starts at once by default, so both repository calls run concurrently
                // rather than one after the other.
                val promoApi = async {
                    detailsRepository.hitPromosResponse(videoId,shoType,pageNumber, loadingRequired)
                }
                val detailsResponse = async {
                    detailsRepository.hitPaymentDetailsResponse(promoSlug)
                }

                // The awaits run in order, so detailsApiResponse is assigned only after the promo
                // call has finished or failed, even if payment details finished first. Each await
                // rethrows its child's exception, which is caught separately. Catching Exception
                // also swallows a CancellationException; on cancellation both awaits throw, both
                // are caught, and the coroutine ends.
                try{promoapiresponse= promoApi.await()} catch (e :java.lang.Exception){};try{detailsApiResponse= detailsResponse.await()} catch (e :java.lang.Exception){}
            }
        }
    }



    /**
     * Same repository call as the first branch of refreshApi, but made directly on the caller's
     * thread, with its return value discarded.
     */
    fun hitPromoApiResponse(id:String,shoType:String,pageNumber:Int,loadingRequired:Boolean){
        detailsRepository.hitPromosResponse(id,shoType,pageNumber,loadingRequired)
    }

    fun hitWatchLaterApi(watchHashMap: HashMap<String, String>) {
        detailsRepository.hitWatchLaterApiRequest(watchHashMap)
    }

    fun hitRemoveWatchLater(videoId:String){
        detailsRepository.hitRemoveWatchLater(videoId)
    }

    fun hitgetShoSeriesSessionList(id: String?) {
        detailsRepository.hitgetShoSeriesSessionList(id)
    }

    fun hitgetWatchSeries(slug: String?) {
        detailsRepository.hitgetWatchSeries(slug)
    }

    fun hitShoSeriesSelectedSeasonApi(id: String) {
        detailsRepository.hitShoSeriesSelectedSeasonApi(id)
    }

    fun hitSeriesSelectedEpisodeApi(seasonId:String){
        detailsRepository.hitShoSeriesSelectedEpisodeApi(seasonId)
    }

    /**
     * Returns the repository's loading-flag LiveData, so progress shown on screen follows whatever
     * the repository posts for its requests.
     */
    fun getLoadingStatus():MutableLiveData<Boolean>{
        progressBarStatus=detailsRepository.getLoadingStatus()
        return progressBarStatus
    }

    /**
     * Fetches from the repository on every call rather than reusing the field, so a caller holding
     * an older object keeps observing that one; calling again yields the repository's current
     * LiveData.
     */
    fun getShoDetailsResponse(): MutableLiveData<Resource<DetailsResponse>> {
        detailsApiResponse = detailsRepository.setDetailsResponse()
        return detailsApiResponse
    }


    fun getShoLiveDetailsResponse(): MutableLiveData<Resource<LiveDetailsResponse>> {
        detailsLiveApiResponse = detailsRepository.setLiveDetailsResponse()
        return detailsLiveApiResponse
    }

    fun getPromoResponse(): MutableLiveData<Resource<DetailsResponse>> {
        promoapiresponse = detailsRepository.setPromosResponse()
        return promoapiresponse
    }

    fun getSeriesListFromSelectedSeason(): MutableLiveData<Resource<DetailsResponse>> {
        seriesSelectedSeasonResponse = detailsRepository.setSeriesSelectedSeasonResponse()
        return seriesSelectedSeasonResponse
    }

    fun getWatchShoSeriesApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        watchShoSeriesApiResponse = detailsRepository.setWatchShoSeriesApiResponse()
        return watchShoSeriesApiResponse
    }

    fun getMoreLikeThisResponse(): MutableLiveData<Resource<DetailsResponse>> {
        moreLikeThisResponse = detailsRepository.setMoreLikeThisApiResponse()
        return moreLikeThisResponse
    }

    fun getWatchedDurationDetails(): MutableLiveData<Resource<DetailsResponse>> {
        watchedDurationDetails = detailsRepository.setWatchedDurationDetails()
        return watchedDurationDetails
    }

    fun getseriesSeasonListResponse(): MutableLiveData<Resource<DetailsResponse>> {
        shoSeriesSesionListResponse = detailsRepository.getseriesSeasonListResponse()
        return shoSeriesSesionListResponse
    }

    fun getseriesResponse(): MutableLiveData<Resource<DetailsResponse>> {
        seriesResponse = detailsRepository.getwatchSeriesResponse()
        return seriesResponse
    }

    fun getApiResponseAddWatchLater(): MutableLiveData<Resource<DetailsResponse>> {
        studioAddWatchLaterResponse = detailsRepository.setApiResponseAddWatchList()
        return studioAddWatchLaterResponse
    }

    /**
     * Unlike the add-watch-later response, this one carries WatchListResponse instead of
     * DetailsResponse.
     */
    fun getApiResponseRemoveWatchLater(): MutableLiveData<Resource<WatchListResponse>> {
        studioRemoveWatchLaterResponse = detailsRepository.setApiResponseRemoveWatchList()
        return studioRemoveWatchLaterResponse
    }

    fun getApiResponseFriendsFeelers(): MutableLiveData<Resource<DetailsResponse>> {
        friendsFeelersList = detailsRepository.setApiResponseFeelersList()
        return friendsFeelersList
    }

    fun getApiResponseAudio(): MutableLiveData<Resource<DetailsResponse>> {
        audioListResponse = detailsRepository.setApiResponseAudioList()
        return audioListResponse
    }

    /**
     * Carries PaymentDetailsResponse; the three initiateStripe… requests below are the only Stripe
     * calls in this class.
     */
    fun getStripePaymentResponse(): MutableLiveData<Resource<PaymentDetailsResponse>> {
        stripePaymentResponse = detailsRepository.setStripPaymentResponse()
        return stripePaymentResponse
    }

    fun hitAudioApiRequest(pid: String, pageNumber: Int,loaderRequired: Boolean) {
        detailsRepository.hitApiRequestAudio(pid, pageNumber,loaderRequired)
    }

    fun hitPaymentMonitorApiRequest(masterDetailsId: String, shotype: String) {
        detailsRepository.hitPaymentMonitorApiRequest(masterDetailsId, shotype)
    }

    /**
     * Shares its argument type with initiateStripeDonation; only the repository endpoint differs.
     */
    fun initiateStripePayment(paymentProperties: PaperViewPaymentProperties) {
        detailsRepository.hitStripePaymentApiRequest(paymentProperties)
    }

    fun initiateStripeDonation(paymentProperties: PaperViewPaymentProperties) {
        detailsRepository.hitStripeDonationApiRequest(paymentProperties)
    }

    /**
     * Overloaded with the BulkPurchaseProperties version below; Kotlin picks one at compile time
     * from the argument's static type, and both reach a same-named repository method.
     */
    fun initiateStripeSubscription(paymentProperties: SubscriptionPaymentProperties) {
        detailsRepository.hitStripeSubscriptionApiRequest(paymentProperties)
    }

    fun initiateStripeSubscription(paymentProperties: BulkPurchaseProperties) {
        detailsRepository.hitStripeSubscriptionApiRequest(paymentProperties)
    }

    fun hitPageViewCount(slug: String) {
        detailsRepository.hitShoSeriesViewCount(slug)
    }

    fun hitReleaseRequestApi(masterDetailsId: String, studioId: String) {
        detailsRepository.hitReleaseRequest(masterDetailsId, studioId)
    }

    fun hitFriendsFeelersList(masterID: String?, masterVideoId: String?) {
        detailsRepository.hitFriendsFeelerApi(masterID, masterVideoId)
    }

    /**
     * Delegates clearing to the repository, which owns the feelers data; this ViewModel holds none
     * itself.
     */
    fun clearFriendsFeelersList() {
        detailsRepository.clearFriendsFeelerLis()
    }

    fun removeFeelersValue() {
        detailsRepository.clearFeelersValue()
    }

    fun clearAllWatchLaterData(){
        detailsRepository.clearAllWatchLaterData()
    }

    /**
     * All seven arguments are forwarded in the same order, nulls included, with no checks or
     * defaults applied here.
     */
    fun hitPayAvailableCoinToPlayShoSeries( coinValue:Double?, currency:String?,
                                            i:Int, pid:String?,price:Double?,shoType:Int?,studioId:String?) {

        detailsRepository.hitApiPayAvailableCoinToPlayShoSeries(coinValue,currency,
            i, pid, price,shoType,studioId)

    }


    fun createRazorPayOrder(){
        detailsRepository.hitCreateRazorPayOrder()
    }
    /**
     * Declared to return LiveData while the field is MutableLiveData, so callers cannot post
     * values through the returned type without a cast.
     */
    fun getOrderCreatedRazorPayResponse(): LiveData<Resource<OrderResponse>> {
        createOrderRazorPayResponse = detailsRepository.getOrderCreatedRazorPayResponse()
        return createOrderRazorPayResponse
    }


    fun hitMoreLikeThiApi(videoId: String, pageNumber: Int) {
        detailsRepository.hitMoreLikeThisApiRequest(videoId,pageNumber)
    }


    fun hitWatchDurationStatus(slug :String){
        detailsRepository.hitWatchDurationStatus(slug)
    }

    /**
     * Both values may be null and are forwarded unchanged.
     */
    fun hitHeartBeat(shoSeriesSlug: String?,duration:Long?) {
        detailsRepository.hitHeartBeat(shoSeriesSlug,duration)
    }
    fun hitOverAllRatingApi(id: String){
        detailsRepository.hitOverAllRating(id)
    }
    fun getOverAllRatingResponse(): LiveData<Resource<DetailsResponse>> {
        overAllRatingResponse = detailsRepository.getOverAllRating()
        return overAllRatingResponse
    }

    fun hitOfflineDownloadData(mediaId: String, shoType: Int?){
        detailsRepository.hitOfflineDetailsData(mediaId, shoType)
    }

    /**
     * Only currentSeasonListId and downloadQualityType are non-null; mediaId may be null when
     * forwarded.
     */
    fun hitOfflineDownloadSeriesData(mediaId: String?, currentSeasonListId: String, downloadQualityType: Int){
        detailsRepository.hitOfflineDetailsSeriesData(mediaId, currentSeasonListId, downloadQualityType)
    }

    /**
     * Returns LiveData for single-item offline data; series data comes from
     * getOfflineDownloadSeriesResponse.
     */
    fun getOfflineDownloadResponse(): LiveData<Resource<DetailsResponse>> {
        offlineDownloadResponse = detailsRepository.getOfflineDownloadData()
        return offlineDownloadResponse
    }

    fun getOfflineDownloadSeriesResponse(): LiveData<Resource<DetailsResponse>> {
        offlineDownloadSeriesResponse = detailsRepository.getOfflineDownloadSeriesData()
        return offlineDownloadSeriesResponse
    }

    /**
     * shoType, resolution and presetId may be null, while domainType is always an Int.
     */
    fun hitOfflineDownloadableLink(shoDetailId: String, shoType:Int?, domainType: Int, resolution: Int?, presetId: String?){
        detailsRepository.hitOfflineDownloadableLink(shoDetailId, shoType, domainType, resolution, presetId)
    }

    fun getDownloadableData(): LiveData<Resource<DetailsResponse>> {
        downloadableData = detailsRepository.getDownloadableData()
        return downloadableData
    }

    fun hitSubscriptionApiRequest(){
        detailsRepository.hitSubscriptionApiRequest()
    }
    
    /**
     * Returns the same object it stores in subscriptonData, typed as read-only LiveData.
     */
    fun getSubscriptionData(): LiveData<Resource<DetailsResponse>> {
        subscriptonData = detailsRepository.getSubscriptionData()
        return subscriptonData
    }
    
    /**
     * subscriptionId and cancelReason are non-null and forwarded without validation; the outcome
     * is read through getCancelSubscriptionData.
     */
    fun cancelPhonePeSubscription(subscriptionId: String, cancelReason: String) {
        detailsRepository.cancelPhonePeSubscription(subscriptionId, cancelReason)
    }
    
     /**
      * The only getter that stores nothing in a field; it returns the repository's LiveData
      * directly.
      */
     fun getCancelSubscriptionData(): LiveData<Resource<CancelSubscriptionResponse>> {
        return detailsRepository.getCancelSubscriptionData()
    }

}
