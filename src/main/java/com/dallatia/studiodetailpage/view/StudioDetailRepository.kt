/*
 * Wraps the studio-detail page's network calls on the Retrofit service in AppController.restClient
 * and publishes their results as LiveData. Each request method starts an asynchronous enqueue, and
 * its callback posts a Resource to one lazily created MutableLiveData that belongs to that
 * request. Some requests also post true and then false to a Boolean loading holder. A view or view
 * model reaches a holder through the value a hit method returns or through the matching getter,
 * and observes it. A holder exists once per repository, so repeated calls post into the same
 * instance. The page-view and share-status calls post nothing.
 */
package com.dallatia.studiodetailpage.view

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.home.model.HomeResponse
import com.dallatia.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudioDetailRepository {

    /**
     * Loading flag shared by hitStudioDetailApi, hitBulkPurchaseApi and hitApiRequestGenreItem.
     * Whichever of them finishes first posts false, even while another of the three is still in
     * flight.
     */
    private val isLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Loading flag used only by hitApiRequestGenreItemAll, so the all-genre list can show its
     * spinner apart from the shared isLoading flag.
     */
    private val isAllGenreLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Loading flag used only by hitStudioPrivateScreeningApi.
     */
    private val isPrivateLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Carries a HomeResponse rather than a DetailsResponse, matching the Callback<HomeResponse>
     * type that getPrivateScreening returns.
     */
    private val studioPrivateScreeningResponse: MutableLiveData<Resource<HomeResponse>> by lazy {
        MutableLiveData<Resource<HomeResponse>>()
    }

    /**
     * Loading flag used only by hitApiRequestGenreItemWatchFree.
     */
    private val isWatchFreeGenreLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Each Resource holder is created by lazy on first access. Kotlin's default lazy mode is
     * synchronized, so a getter and a network callback running on different threads still receive
     * the same instance.
     */
    private val studioDetailApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val studioFollowApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val studioGenreTypeResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val studioGenreItemsAllResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val studioGenreItemsAllTitleResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val studioGenreItemsWatchFreeTitleResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val studioFollowersListResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val studioGenreItemsResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val studioShoSeriesCount: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val reportStudioResponseApi: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val reportSubmitResponseApi: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val studioBannerResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    /**
     * Second HomeResponse holder. It is filled only by hitBulkPurchaseApi and read through
     * getResponseBulkPurchase.
     */
    private val bulkPurchaseResponse: MutableLiveData<Resource<HomeResponse>> by lazy {
        MutableLiveData<Resource<HomeResponse>>()
    }


    /**
     * Returns the holder right away, before the request completes. Observers see a value only once
     * a callback posts one. Calling this again posts the next result into the same holder,
     * replacing the last one.
     */
    fun hitStudioDetailApi(studioId: String?) : MutableLiveData<Resource<DetailsResponse>> {

        isLoading.postValue(true)
        // When restClient or calneNexServices is null, the safe calls skip enqueue. No result is
        // posted, and the holder keeps its previous value.
        val studioDetailApi = AppController.restClient?.calneNexServices?.getStudioDetailApi(studioId)
        studioDetailApi?.enqueue(object: Callback<DetailsResponse>{
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                // Unlike most other methods here, this passes the Throwable and the Call to
                // failureresponse instead of a message string.
                studioDetailApiResponse.postValue(Resource.failureresponse(t,call))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                // isSuccessful covers status 200–299. Any other status, e.g. 404 or 500, goes to
                // errorresponse.
                if (response.isSuccessful){
                    isLoading.postValue(false)
                    studioDetailApiResponse.postValue(Resource.successResp(response))
                }
                else{
                    studioDetailApiResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }

            }
        })

        return studioDetailApiResponse
    }

    /**
     * Returns nothing, so callers must observe getResponseBulkPurchase. The isLoadingRequired
     * argument decides whether the shared isLoading flag turns on. For example, passing false for
     * a later page keeps the spinner hidden while the Resource still passes through loading.
     */
    fun hitBulkPurchaseApi(id: String,page: String, isLoadingRequired: Boolean) {
        // Posts loading before the call is built. If the rest client is null, the holder stays in
        // the loading state, because no callback will replace it.
        bulkPurchaseResponse.postValue(Resource.loading())
        isLoading.postValue(isLoadingRequired)
        // The third argument is a fixed 3 and does not come from any parameter.
        val purchaseStudioApi=AppController.restClient?.calneNexServices?.getPurchaseStudioApi(
            id,page,3
        )
        purchaseStudioApi?.enqueue(object : Callback<HomeResponse> {
            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                // The elvis fallback covers exceptions that have no message. For example, an
                // IOException created without text gives "java.io.IOException" as the failure
                // message.
                bulkPurchaseResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
                isLoading.postValue(false)
            }

            override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
                if(response.isSuccessful){
                    isLoading.postValue(false)
                    bulkPurchaseResponse.postValue(Resource.successResp(response))
                }else{
                    isLoading.postValue(false)
                    bulkPurchaseResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * Sends the given map as the follow request without copying or checking it. Follow and
     * unfollow results both go to studioFollowApiResponse. This method posts no loading state.
     */
    fun hitFollowStudioApi(follow : HashMap<String, String>) : MutableLiveData<Resource<DetailsResponse>> {

        val followStudio = AppController.restClient?.calneNexServices?.followStudio(follow)
        followStudio?.enqueue(object: Callback<DetailsResponse>{
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                studioFollowApiResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful){
                    studioFollowApiResponse.postValue(Resource.successResp(response))
                }
                else{
                    studioFollowApiResponse.postValue(Resource.errorresponse(response))
                }

            }
        })

        return studioFollowApiResponse
    }

    /**
     * Loads the list of genre types for one studio. The result goes to studioGenreTypeResponse,
     * which setStudioGenreListApiResponse also returns.
     */
    fun studioGenreApiRequest(studioId : String) : MutableLiveData<Resource<DetailsResponse>> {

        val studioGenreList = AppController.restClient?.calneNexServices?.getStudioGenreList(studioId)
        studioGenreList?.enqueue(object: Callback<DetailsResponse>{
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                studioGenreTypeResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful){
                    studioGenreTypeResponse.postValue(Resource.successResp(response))
                }
                else{
                    studioGenreTypeResponse.postValue(Resource.errorresponse(response))
                }

            }
        })

        return studioGenreTypeResponse
    }

    /**
     * Loads one page of items for the genre given by slug. For example, hitApiRequestGenreItem(id,
     * slug, 2, false) posts false to isLoading, so a page-2 fetch shows no spinner. Every page
     * lands in the same studioGenreItemsResponse, so the observer must merge pages itself.
     */
    fun hitApiRequestGenreItem(studioId : String, slug : String, pageNumber: Int,loadingRequired: Boolean) : MutableLiveData<Resource<DetailsResponse>> {
        // Posts loadingRequired as it is, so a true here can be cleared early by another request
        // that shares isLoading.
        isLoading.postValue(loadingRequired)
        val genreData = AppController.restClient?.calneNexServices?.getGenreData(studioId,slug,pageNumber)
        genreData?.enqueue(object: Callback<DetailsResponse>{
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                studioGenreItemsResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ){

                if (response.isSuccessful){

                    isLoading.postValue(false)
                    studioGenreItemsResponse.postValue(Resource.successResp(response))

                }
                else{
                    isLoading.postValue(false)
                    studioGenreItemsResponse.postValue(Resource.errorresponse(response))
                }

            }
        })

        return studioGenreItemsResponse
    }


    /**
     * Same paging pattern as hitApiRequestGenreItem, but with no slug. It reports progress on
     * isAllGenreLoading and results on studioGenreItemsAllResponse, so it does not disturb the
     * shared isLoading flag.
     */
    fun hitApiRequestGenreItemAll(studioId : String, pageNumber: Int,loadingRequired: Boolean) : MutableLiveData<Resource<DetailsResponse>> {
        isAllGenreLoading.postValue(loadingRequired)
        val genreData = AppController.restClient?.calneNexServices?.getAllGenreData(studioId,pageNumber)
        genreData?.enqueue(object: Callback<DetailsResponse>{
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isAllGenreLoading.postValue(false)
                studioGenreItemsAllResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful){
                    isAllGenreLoading.postValue(false)
                    studioGenreItemsAllResponse.postValue(Resource.successResp(response))
                }
                else{
                    isAllGenreLoading.postValue(false)
                    studioGenreItemsAllResponse.postValue(Resource.errorresponse(response))
                }

            }
        })

        return studioGenreItemsAllResponse
    }

    /**
     * Returns nothing. Observers read getResponsePrivateScreening and
     * getPrivateScreeningLoadingStatus. The page is passed as a String, as in hitBulkPurchaseApi,
     * not as an Int like the genre methods.
     */
    fun hitStudioPrivateScreeningApi(studioId : String, page: String, isLoadingRequired: Boolean) {
        // Resets the holder to loading before each request, so an observer can tell a new fetch
        // from a stale earlier result.
        studioPrivateScreeningResponse.postValue(Resource.loading())
        isPrivateLoading.postValue(isLoadingRequired)
        val call =AppController.restClient?.calneNexServices?.getPrivateScreening(
            studioId,page
        )
        // The callback parameter named call hides the local val call. Inside the callbacks, call
        // refers to the Retrofit Call that was handed in.
        call?.enqueue(object : Callback<HomeResponse> {
            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                studioPrivateScreeningResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
                isPrivateLoading.postValue(false)
            }

            override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
                if(response.isSuccessful){
                    isPrivateLoading.postValue(false)
                    studioPrivateScreeningResponse.postValue(Resource.successResp(response))
                }else{
                    isPrivateLoading.postValue(false)
                    studioPrivateScreeningResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }


    /**
     * Posts to studioGenreItemsAllTitleResponse only. loadingRequired is not read here, so this
     * request changes no loading flag.
     */
    fun hitApiRequestGenreItemAllTitles(studioId : String, pageNumber: Int,loadingRequired: Boolean) : MutableLiveData<Resource<DetailsResponse>> {
        val genreData = AppController.restClient?.calneNexServices?.getAllTitleGenreData(studioId,pageNumber)
        genreData?.enqueue(object: Callback<DetailsResponse>{
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                studioGenreItemsAllTitleResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful){
                    studioGenreItemsAllTitleResponse.postValue(Resource.successResp(response))
                }
                else{
                    studioGenreItemsAllTitleResponse.postValue(Resource.errorresponse(response))
                }

            }
        })

        return studioGenreItemsAllTitleResponse
    }

    /**
     * Watch-free variant of the all-genre paging request. It uses its own flag,
     * isWatchFreeGenreLoading, and its own holder, so the all-genre and watch-free lists can load
     * at the same time without overwriting each other.
     */
    fun hitApiRequestGenreItemWatchFree(studioId : String, pageNumber: Int,loadingRequired: Boolean) : MutableLiveData<Resource<DetailsResponse>> {
        isWatchFreeGenreLoading.postValue(loadingRequired)
        val genreData = AppController.restClient?.calneNexServices?.getWatchFreeGenreData(studioId,pageNumber)
        genreData?.enqueue(object: Callback<DetailsResponse>{
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isWatchFreeGenreLoading.postValue(false)
                studioGenreItemsWatchFreeTitleResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful){
                    isWatchFreeGenreLoading.postValue(false)
                    studioGenreItemsWatchFreeTitleResponse.postValue(Resource.successResp(response))
                }
                else{
                    isWatchFreeGenreLoading.postValue(false)
                    studioGenreItemsWatchFreeTitleResponse.postValue(Resource.errorresponse(response))
                }

            }
        })

        return studioGenreItemsWatchFreeTitleResponse
    }

    /**
     * Every parameter has a default, so hitStudioFollowersListApi() with no arguments requests
     * page 1 with an empty studio id. The nullable values are passed on to the service as they
     * are. loadingRequired is not read.
     */
    fun hitStudioFollowersListApi(studioId : String?="",pageNumber:Int?=1,loadingRequired: Boolean?=false) : MutableLiveData<Resource<DetailsResponse>> {


        val followersList = AppController.restClient?.calneNexServices?.getStudioFollowersList(studioId,pageNumber)
        followersList?.enqueue(object: Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                studioFollowersListResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful){
                    studioFollowersListResponse.postValue(Resource.successResp(response))
                }
                else{
                    studioFollowersListResponse.postValue(Resource.errorresponse(response))
                }

            }
        })

        return studioFollowersListResponse
    }

    /**
     * Fetches the list of report reasons. The call takes no arguments, and the result goes to
     * reportStudioResponseApi.
     */
    fun hitReportStudioListApi() : MutableLiveData<Resource<DetailsResponse>> {



        val reportStudioApi = AppController.restClient?.calneNexServices?.hitReportStudioApi()
        reportStudioApi?.enqueue(object: Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                reportStudioResponseApi.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful){
                    reportStudioResponseApi.postValue(Resource.successResp(response))
                }
                else{
                    reportStudioResponseApi.postValue(Resource.errorresponse(response))
                }

            }
        })

        return reportStudioResponseApi
    }

    /**
     * Sends a report as a JSON body rather than as path or query arguments. With the defaults,
     * report_category is 1.
     */
    fun hitReportSubmitApi(studioId: String?="", reportCategory:Int?=1) : MutableLiveData<Resource<DetailsResponse>> {

        // Gson's addProperty stores a JSON null when the value is null. For example,
        // hitReportSubmitApi(null, 2) sends {"studio_id":null,"report_category":2}, and
        // hitReportSubmitApi("42", 3) sends {"studio_id":"42","report_category":3}.
        val reportSubmitRequest = JsonObject()
        reportSubmitRequest.addProperty("studio_id",studioId)
        reportSubmitRequest.addProperty("report_category",reportCategory)

        val reportSubmitApi = AppController.restClient?.calneNexServices?.hitReportSubmitApi(reportSubmitRequest)
        reportSubmitApi?.enqueue(object: Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                reportSubmitResponseApi.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful){
                    reportSubmitResponseApi.postValue(Resource.successResp(response))
                }
                else{
                    reportSubmitResponseApi.postValue(Resource.errorresponse(response))
                }

            }
        })

        return reportSubmitResponseApi
    }


    /**
     * Fire-and-forget request. Both callbacks discard their input, so a failed page-view call has
     * no visible effect and nothing is posted to any holder.
     */
    fun studioPageVeiw(studioId : String)  {

        val hitStudioPageView = AppController.restClient?.calneNexServices?.studioViewPage(studioId)
        hitStudioPageView?.enqueue(object :Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                // do nothing

            }
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // do nothing

            }
        })

    }

    /**
     * The result goes to studioShoSeriesCount, which setShoSeriesApiResponse also exposes. This
     * method uses no loading flag.
     */
    fun hitShoSeriousCountApiRequest(studioId: String) : MutableLiveData<Resource<DetailsResponse>> {

        val shoSeriousCount = AppController.restClient?.calneNexServices?.getShoSeriousCount(studioId)
        shoSeriousCount?.enqueue(object: Callback<DetailsResponse>{
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                studioShoSeriesCount.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful){
                    studioShoSeriesCount.postValue(Resource.successResp(response))
                }
                else{
                    studioShoSeriesCount.postValue(Resource.errorresponse(response))
                }

            }
        })

        return studioShoSeriesCount
    }

    /**
    this function hits the API and gets response of the studio banner text from server.
    @param studioId selected studio id
     */
    fun hitStudioBannerApi(studioId: String?){
      // Posts loading first, so the banner observer can hide stale text before the new banner
      // arrives. If the rest client is null, the state stays at loading.
      studioBannerResponse.postValue(Resource.loading())
      val studioBanner= AppController.restClient?.calneNexServices?.getStudioBanner(studioId)
      studioBanner?.enqueue(object :Callback<DetailsResponse>{
          override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
              // Uses failurestatus, the only path here that keeps both the message and the
              // Throwable, so an observer can inspect the exception type.
              studioBannerResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
          }

          override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
              if(response.isSuccessful){
                  studioBannerResponse.postValue(Resource.successResp(response))
              }else{
                  studioBannerResponse.postValue(Resource.errorresponse(response))
              }
          }

      })
    }

    /**
     * Reports a share status for a studio. The response and any failure are discarded, just as in
     * studioPageVeiw.
     */
    fun hitShareStatusApi(studioId: String,shareStatus: Int) {

        val studioShareStatusApi = AppController.restClient?.calneNexServices?.hitShareDetails(
            studioId,shareStatus
        )
        studioShareStatusApi?.enqueue(object :Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                // do nothing

            }
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // do nothing

            }
        })

    }

    /**
       function to observe the isloading values
        @return MutableLiveData<Boolean> values emitted by this are observed in view.
     */
    fun getLoadingStatus() : MutableLiveData<Boolean>{
        // Returns the mutable holder itself, not a read-only LiveData view, so a caller could also
        // post values into it.
        return isLoading
    }

    /**
     * function to observe the all genre item loading values
     * @return MutableLiveData<Boolean> values emitted by this are observed in view.
     */
    fun getAllGenreLoadingStatus() : MutableLiveData<Boolean>{
        return isAllGenreLoading
    }

    /**
     * function to observe the watch free genre item loading values
     * @return MutableLiveData<Boolean> values emitted by this are observed in view.
     */
    fun getWatchFreeGenreLoadingStatus() : MutableLiveData<Boolean>{
        return isWatchFreeGenreLoading
    }

    /**
     * Despite the "set" prefix, this and the other set... methods only return an existing holder
     * and change nothing. They let an observer attach without starting a new request.
     */
    fun setStudioDetailsApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return studioDetailApiResponse
    }

    /**
     * Same instance that hitFollowStudioApi returns.
     */
    fun setStudioFollowApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return studioFollowApiResponse
    }

    /**
     * Same instance that studioGenreApiRequest returns.
     */
    fun setStudioGenreListApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return studioGenreTypeResponse
    }

    /**
     * Same instance that hitShoSeriousCountApiRequest returns.
     */
    fun setShoSeriesApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return studioShoSeriesCount
    }

    /**
     * Same instance that hitReportStudioListApi returns.
     */
    fun reportStudioApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return reportStudioResponseApi
    }

    /**
     * Same instance that hitReportSubmitApi returns.
     */
    fun reportSubmitApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return reportSubmitResponseApi
    }

    /**
     * Same instance that hitApiRequestGenreItem returns.
     */
    fun setStudioGenreItemApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return studioGenreItemsResponse
    }

    /**
     * Same instance that hitApiRequestGenreItemAll returns.
     */
    fun setStudioGenreItemAllApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return studioGenreItemsAllResponse
    }
    /**
     * The only way to read private-screening results, because hitStudioPrivateScreeningApi returns
     * nothing.
     */
    fun getResponsePrivateScreening(): MutableLiveData<Resource<HomeResponse>> {
        return studioPrivateScreeningResponse
    }
    /**
     * Mirrors isPrivateLoading. It reflects only the isLoadingRequired value passed to the latest
     * private-screening request, until its callback posts false.
     */
    fun getPrivateScreeningLoadingStatus() : MutableLiveData<Boolean>{
        return isPrivateLoading
    }

    /**
     * Same instance that hitApiRequestGenreItemAllTitles returns.
     */
    fun setStudioGenreItemAllTitleApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return studioGenreItemsAllTitleResponse
    }

    /**
     * Same instance that hitApiRequestGenreItemWatchFree returns.
     */
    fun setStudioGenreItemWatchFreeApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return studioGenreItemsWatchFreeTitleResponse
    }

    /**
     * Same instance that hitStudioFollowersListApi returns.
     */
    fun setstudioFollowersListApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return studioFollowersListResponse
    }



    /**
     * The only way to read banner results, because hitStudioBannerApi returns nothing.
     */
    fun getBannerResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return studioBannerResponse
    }

    /**
     * The only way to read bulk-purchase results, because hitBulkPurchaseApi returns nothing.
     */
    fun getResponseBulkPurchase(): MutableLiveData<Resource<HomeResponse>> {
        return bulkPurchaseResponse
    }

}
