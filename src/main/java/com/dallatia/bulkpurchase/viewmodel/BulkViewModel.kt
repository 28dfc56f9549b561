/*
 * Holds the data sources for two bulk purchase screens, a list and a detail view, and passes
 * requests through to BulkRepository. Each screen uses a pair of LiveData: one for the
 * Resource-wrapped response and one for a Boolean loading flag. The hit methods only forward their
 * arguments to the repository. The getters take each LiveData from the repository, so screens
 * observe the repository's own objects. The view model keeps no data of its own.
 */
package com.dallatia.bulkpurchase.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallatia.app.Resource
import com.dallatia.bulkpurchase.repository.BulkRepository
import com.dallatia.home.model.HomeResponse
import com.dallatia.model.BulkResponse

class BulkViewModel(private val bulkRepository: BulkRepository) : ViewModel() {
    /**
     * The four fields start as fresh LiveData, but the getters below overwrite them with the
     * repository's instances, so they only matter once a getter has run.
     */
    private var bulkPurchase = MutableLiveData<Resource<HomeResponse>>()
    private var bulkProgressBarStatus = MutableLiveData<Boolean>()
    private var bulkDetailPurchase = MutableLiveData<Resource<BulkResponse>>()
    private var bulkDetailProgressBarStatus = MutableLiveData<Boolean>()

    /**
     * The page is passed as a String here but as an Int to hitBulkDetailApi, matching the two
     * repository calls.
     */
    fun hitBulkApi(id: String,page:String, isLoadingRequired: Boolean,bulkChannel:Int) {
        bulkRepository.hitBulkPurchaseApi(id,page,isLoadingRequired,bulkChannel)
    }

    fun getPrivateScreeningResponse(): MutableLiveData<Resource<HomeResponse>> {
        // The field is reassigned on every call, so every caller gets the same repository-owned
        // LiveData instead of a copy.
        bulkPurchase = bulkRepository.responseBulkPurchase
        return bulkPurchase
    }

    fun getPrivateScreeningLoadingStatus(): MutableLiveData<Boolean> {
        bulkProgressBarStatus = bulkRepository.bulkPurchaseLoadingStatus
        return bulkProgressBarStatus
    }

    fun hitBulkDetailApi(id: String,page:Int, isLoadingRequired: Boolean) {
        bulkRepository.hitBulkDetailsPurchaseApi(id,page,isLoadingRequired)
    }

    fun getBulkDetailResponse(): MutableLiveData<Resource<BulkResponse>> {
        bulkDetailPurchase = bulkRepository.responseBulkDetailPurchase
        return bulkDetailPurchase
    }

    fun getBulkDetailLoadingStatus(): MutableLiveData<Boolean> {
        bulkDetailProgressBarStatus = bulkRepository.bulkDetailLoadingStatus
        return bulkDetailProgressBarStatus
    }
}
