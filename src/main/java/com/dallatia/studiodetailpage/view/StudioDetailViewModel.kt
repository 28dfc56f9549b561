/*
 * Connects the studio detail screen to StudioDetailRepository and holds no request logic of its
 * own. Each hit or api method passes its arguments straight to one repository call and returns
 * nothing, so no result ever comes back through those calls. Each get or response method fetches a
 * LiveData from the repository, stores it in a matching private field and returns it. The screen
 * observes outcomes and progress flags through these returned objects. This class never sets a
 * value on any of them, so what they emit depends only on the repository.
 */
package com.dallatia.studiodetailpage.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallatia.app.Resource
import com.dallatia.home.model.HomeResponse
import com.dallatia.shodetailpage.model.DetailsResponse
import java.util.HashMap

/**
 * The repository arrives through the constructor, so StudioDetailViewModelFactory can supply it.
 * Because it is a public var, reassigning it changes the target of every later request and getter.
 */
class StudioDetailViewModel(
    var studioDetailRepository: StudioDetailRepository
) : ViewModel() {

    /**
     * The nullable studio id is passed through unchanged, so a null id reaches the repository
     * unchecked.
     */
    fun hitDetailsApiResponse(
        studioId: String?
    ) {
        studioDetailRepository.hitStudioDetailApi(studioId)
    }

    /**
     * With no arguments, this asks the repository for page 1 with an empty studio id and
     * loadingRequired false. This class does not track pages, so callers that page through
     * followers must pass the next page number themselves.
     */
    fun hitStudioFollowersList(
        studioId: String? = "",
        pageNumber: Int? = 1,
        loadingRequired: Boolean? = false
    ) {
        studioDetailRepository.hitStudioFollowersListApi(studioId, pageNumber, loadingRequired)

    }

    /**
     * Takes no arguments, so this class adds nothing about the current studio to the request it
     * triggers.
     */
    fun hitReportStudio(
    ) {
        studioDetailRepository.hitReportStudioListApi()

    }


    /**
     * When a caller omits reportCategory, the value 1 is forwarded to the repository along with
     * the studio id.
     */
    fun hitReportSubmit(
        studioId: String? = "",
        reportCategory: Int? = 1,
        loadingRequired: Boolean? = false,
    ) {
        studioDetailRepository.hitReportSubmitApi(studioId, reportCategory, )

    }


    /**
     * Each private field below is a placeholder until its getter runs. The getter overwrites the
     * field with the repository's LiveData, so the empty MutableLiveData created here is never the
     * object a getter returns.
     */
    private var progressBarStatus: MutableLiveData<Boolean> = MutableLiveData()
    private var progressBarAllGenreStatus: MutableLiveData<Boolean> = MutableLiveData()
    private var privateProgressBarStatus: MutableLiveData<Boolean> = MutableLiveData()
    private var progressBarWatchFreeGenreStatus: MutableLiveData<Boolean> = MutableLiveData()
    private var studioBannerResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    private var studioDetailApiResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()

    private var studioFollowApiResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    private var studioGenreTypeApiResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    private var shoSeriesCountApiResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    private var reportStudioApiResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    private var reportSubmitApiResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()

    private var studioGenreTypeDataResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()

    private var studioWatchFreeTypeDataResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    private var studioFollowersListApiResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()

    private var studioGenreTypeAllDataResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()
    /**
     * privateScreening and bulkPurchase carry HomeResponse rather than DetailsResponse, so
     * observers of those two getters receive a different payload type from the rest.
     */
    private var privateScreening: MutableLiveData<Resource<HomeResponse>> = MutableLiveData()
    private var studioGenreTypeAllTitleDataResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()

    private var bulkPurchase: MutableLiveData<Resource<HomeResponse>> = MutableLiveData()


    /**
     * Each call reassigns the field to whatever LiveData the repository returns at that moment. If
     * the repository hands back the same instance each time, earlier observers keep receiving its
     * updates.
     */
    fun getstudioFollowersListApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        studioFollowersListApiResponse = studioDetailRepository.setstudioFollowersListApiResponse()
        return studioFollowersListApiResponse
    }

    /**
     * Unlike the detail and banner requests, this one needs a non-null studio id.
     */
    fun studioGenreApiRequest(
        studioId: String
    ) {
        studioDetailRepository.studioGenreApiRequest(studioId)
    }

    fun hitShoSeriousCountApi(
        studioId: String
    ) {
        studioDetailRepository.hitShoSeriousCountApiRequest(studioId)
    }

    /**
     * Accepts a nullable id, the same as hitDetailsApiResponse.
     */
    fun hitStudioBannerApi(studioId: String?) {
        studioDetailRepository.hitStudioBannerApi(studioId)
    }

    fun getStudioBannerResponse(): MutableLiveData<Resource<DetailsResponse>> {
        studioBannerResponse = studioDetailRepository.getBannerResponse()
        return studioBannerResponse
    }

    /**
     * Of the four genre paging requests, this is the only one that also forwards a slug. The named
     * arguments keep each value bound to the matching repository parameter whatever order that
     * method declares them in.
     */
    fun hitStudioGenreData(
        studioId: String, slug: String, pageNumber: Int, loadingRequired: Boolean
    ) {

        studioDetailRepository.hitApiRequestGenreItem(
            studioId = studioId,
            slug = slug,
            pageNumber = pageNumber,
            loadingRequired = loadingRequired
        )


    }

    /**
     * Takes the same paging arguments as hitStudioGenreData but no slug, and sends them to a
     * different repository request.
     */
    fun hitStudioGenreAllData(
        studioId: String, pageNumber: Int, loadingRequired: Boolean
    ) {

        studioDetailRepository.hitApiRequestGenreItemAll(
            studioId = studioId,
            pageNumber = pageNumber,
            loadingRequired = loadingRequired
        )


    }



    /**
     * Here the page travels as a String, while the genre requests use an Int, so callers must
     * convert it before calling.
     */
    fun hitPrivateScreeningApi(studioId: String, page: String, isLoadingRequired: Boolean
    ) {

        studioDetailRepository.hitStudioPrivateScreeningApi(
            studioId = studioId,
            page = page,
            isLoadingRequired = isLoadingRequired
        )


    }

    /**
     * Another no-slug variant that sends studio id, page and loading flag to its own repository
     * request.
     */
    fun hitStudioGenreAllTileData(
        studioId: String, pageNumber: Int, loadingRequired: Boolean
    ) {

        studioDetailRepository.hitApiRequestGenreItemAllTitles(
            studioId = studioId,
            pageNumber = pageNumber,
            loadingRequired = loadingRequired
        )


    }

    /**
     * Takes a generic id rather than a studio id and, like hitPrivateScreeningApi, a String page.
     */
    fun hitBulkApi(
        id: String, page: String, isLoadingRequired: Boolean
    ) {

        studioDetailRepository.hitBulkPurchaseApi(
            id = id,
            page = page,
            isLoadingRequired = isLoadingRequired
        )


    }

    fun getBulkResponse(): MutableLiveData<Resource<HomeResponse>> {
        bulkPurchase = studioDetailRepository.getResponseBulkPurchase()
        return bulkPurchase
    }

    /**
     * Third no-slug genre variant, with the same three arguments as hitStudioGenreAllData.
     */
    fun hitStudioGenreWatchFreeData(
        studioId: String, pageNumber: Int, loadingRequired: Boolean
    ) {

        studioDetailRepository.hitApiRequestGenreItemWatchFree(
            studioId = studioId,
            pageNumber = pageNumber,
            loadingRequired = loadingRequired
        )


    }


    /**
     * The map is handed over as is, with nothing added or checked. Its keys and values must
     * already be in the form the repository expects.
     */
    fun hitFollowStudioApi(follow: HashMap<String, String>) {
        studioDetailRepository.hitFollowStudioApi(follow)
    }

    /**
     * Each loading getter returns a Boolean LiveData from a separate repository source. This lets
     * the general, all-genre, watch-free and private screening progress indicators change
     * independently.
     */
    fun getLoadingStatus(): MutableLiveData<Boolean> {
        progressBarStatus = studioDetailRepository.getLoadingStatus()
        return progressBarStatus
    }
    fun getAllGenreLoading(): MutableLiveData<Boolean> {
        progressBarAllGenreStatus = studioDetailRepository.getAllGenreLoadingStatus()
        return progressBarAllGenreStatus
    }

    fun getWatchFreeGenreLoading(): MutableLiveData<Boolean> {
        progressBarWatchFreeGenreStatus = studioDetailRepository.getWatchFreeGenreLoadingStatus()
        return progressBarWatchFreeGenreStatus
    }

    fun getStudioDetailPageApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        studioDetailApiResponse = studioDetailRepository.setStudioDetailsApiResponse()
        return studioDetailApiResponse
    }


    fun getStudioFollowApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        studioFollowApiResponse = studioDetailRepository.setStudioFollowApiResponse()
        return studioFollowApiResponse
    }

    fun getStudioGenreApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        studioGenreTypeApiResponse = studioDetailRepository.setStudioGenreListApiResponse()
        return studioGenreTypeApiResponse
    }

    /**
     * Returns the repository's sho series count response, stored in shoSeriesCountApiResponse.
     */
    fun getShoSeriesCountApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        shoSeriesCountApiResponse = studioDetailRepository.setShoSeriesApiResponse()
        return shoSeriesCountApiResponse
    }

    /**
     * Has no get prefix, unlike most getters here, but follows the same fetch, store and return
     * pattern.
     */
    fun reportStudioApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        reportStudioApiResponse = studioDetailRepository.reportStudioApiResponse()
        return reportStudioApiResponse
    }

    fun reportSubmitApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        reportSubmitApiResponse = studioDetailRepository.reportSubmitApiResponse()
        return reportSubmitApiResponse
    }

    fun getStudioGenreItemResponse(): MutableLiveData<Resource<DetailsResponse>> {
        studioGenreTypeDataResponse = studioDetailRepository.setStudioGenreItemApiResponse()
        return studioGenreTypeDataResponse
    }

    fun getStudioGenreWatchFreeItemResponse(): MutableLiveData<Resource<DetailsResponse>> {
        studioWatchFreeTypeDataResponse =
            studioDetailRepository.setStudioGenreItemWatchFreeApiResponse()
        return studioWatchFreeTypeDataResponse
    }

    fun getStudioGenreItemAllResponse(): MutableLiveData<Resource<DetailsResponse>> {
        studioGenreTypeAllDataResponse =
            studioDetailRepository.setStudioGenreItemAllApiResponse()
        return studioGenreTypeAllDataResponse
    }

    fun getPrivateScreeningResponse(): MutableLiveData<Resource<HomeResponse>> {
        privateScreening = studioDetailRepository.getResponsePrivateScreening()
        return privateScreening
    }

    fun getPrivateScreeningLoadingStatus(): MutableLiveData<Boolean> {
        privateProgressBarStatus = studioDetailRepository.getPrivateScreeningLoadingStatus()
        return privateProgressBarStatus
    }

    fun getStudioGenreItemAllTitleResponse(): MutableLiveData<Resource<DetailsResponse>> {
        studioGenreTypeAllTitleDataResponse =
            studioDetailRepository.setStudioGenreItemAllTitleApiResponse()
        return studioGenreTypeAllTitleDataResponse
    }

    /**
     * Forwards only the studio id, and returns nothing.
     */
    fun hitPageViewStatus(
        studioId: String
    ) {
        studioDetailRepository.studioPageVeiw(studioId)
    }

    /**
     * status is passed on as a bare Int; this class gives its values no meaning and checks no
     * range.
     */
    fun apiCallForShare(
        studioId: String,
        status: Int
    ) {

        studioDetailRepository.hitShareStatusApi(studioId, status)
    }

}
