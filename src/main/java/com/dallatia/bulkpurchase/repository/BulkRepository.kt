/*
 * Fetches bulk-purchase listings and bulk details through the app's Retrofit service and publishes
 * each outcome in LiveData that observers read through the getters. Each hit method first posts a
 * loading Resource and the caller's loading flag. It then enqueues an asynchronous call whose
 * callback posts a success, error or failure Resource and sets the flag to false. The listing and
 * detail flows each own a separate pair of holders, so one never overwrites the other. Every
 * update uses postValue, so it can come from any thread. When several values are posted before the
 * main thread runs, observers receive only the last.
 */
package com.dallatia.bulkpurchase.repository

import androidx.lifecycle.MutableLiveData
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.home.model.HomeResponse
import com.dallatia.model.BulkResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BulkRepository {
    /**
     * Lazy initialisation creates each holder on first access, and the getters below always return
     * that same instance.
     */
    private val bulkPurchaseResponse: MutableLiveData<Resource<HomeResponse>> by lazy {
        MutableLiveData<Resource<HomeResponse>>()
    }

    private val isBulkLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    private val bulkDetailResponse: MutableLiveData<Resource<BulkResponse>> by lazy {
        MutableLiveData<Resource<BulkResponse>>()
    }

    private val isBulkDetailLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * The getters expose the mutable holder itself, so observers subscribe to exactly what the
     * callbacks post into.
     */
    val responseBulkPurchase: MutableLiveData<Resource<HomeResponse>>
        get() {
            return bulkPurchaseResponse
        }
    val bulkPurchaseLoadingStatus: MutableLiveData<Boolean>
        get() {
            return isBulkLoading
        }
    val responseBulkDetailPurchase: MutableLiveData<Resource<BulkResponse>>
        get() {
            return bulkDetailResponse
        }
    val bulkDetailLoadingStatus: MutableLiveData<Boolean>
        get() {
            return isBulkDetailLoading
        }

    fun hitBulkPurchaseApi(
        id: String,
        page: String,
        isLoadingRequired: Boolean,
        bulkChannel: Int,
    ) {
        bulkPurchaseResponse.postValue(Resource.loading())
        isBulkLoading.postValue(isLoadingRequired)

        var bulkPurchase: Call<HomeResponse>? = null

        // bulkChannel picks the endpoint. 1 calls getBulkPurchase with page and id, and 2 calls
        // getBulkPurchaseChannel with the "studio" argument. Any other value, such as 0 or 3,
        // calls getPurchaseStudioApi.
        when (bulkChannel) {
            1 -> bulkPurchase = AppController.getRestClient()?.calneNexServices?.getBulkPurchase(
                10,
                page,
                id
            )
            2 -> bulkPurchase =
                AppController.getRestClient()?.calneNexServices?.getBulkPurchaseChannel(
                    10,
                    id,
                    "studio",
                    page
                )
            else -> bulkPurchase =
                AppController.getRestClient()?.calneNexServices?.getPurchaseStudioApi(
                    id,
                    page,
                    3
                )
        }

        // The safe call skips enqueueing when no client or service is available.
        bulkPurchase?.enqueue(object : Callback<HomeResponse> {
            override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
                // isSuccessful covers HTTP codes 200 to 299. Other codes still arrive here and are
                // wrapped with errorresponse rather than failure.
                if (response.isSuccessful) {
                    isBulkLoading.postValue(false)
                    bulkPurchaseResponse.postValue(Resource.successResp(response))
                } else {
                    isBulkLoading.postValue(false)
                    bulkPurchaseResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                // onFailure covers calls that produced no response. When the Throwable has no
                // message, its toString is used as the text.
                bulkPurchaseResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
                isBulkLoading.postValue(false)
            }
        })
    }

    /**
     * Unlike the listing call, page is an Int here and there is no channel switch, so every call
     * goes to getBulkDetails.
     */
    fun hitBulkDetailsPurchaseApi(id: String, page: Int, isLoadingRequired: Boolean) {
        bulkDetailResponse.postValue(Resource.loading())
        isBulkDetailLoading.postValue(isLoadingRequired)

        val bulkPurchase =
            AppController.getRestClient()?.calneNexServices?.getBulkDetails(
                id,
                page,
                50
            )

        bulkPurchase?.enqueue(object : Callback<BulkResponse> {
            override fun onResponse(
                call: Call<BulkResponse>,
                response: Response<BulkResponse>
            ) {
                // The flag is posted before the result here, while onFailure posts the result
                // first, so observers should not rely on their relative order.
                if (response.isSuccessful) {
                    isBulkDetailLoading.postValue(false)
                    bulkDetailResponse.postValue(Resource.successResp(response))
                } else {
                    isBulkDetailLoading.postValue(false)
                    bulkDetailResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<BulkResponse>, t: Throwable) {
                bulkDetailResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
                isBulkDetailLoading.postValue(false)
            }
        })
    }
}
