/*
 * Sends coupon-list and coupon-validation requests through the Retrofit service held by
 * AppController and reports outcomes through LiveData rather than return values. Each callback
 * wraps a 2xx response, an HTTP error or a transport failure into a Resource and posts it to the
 * list or validation LiveData. A list request raises the loading flag when it starts and clears it
 * on any outcome.
 */
package com.dallatia.coupon

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CouponRepository {
    private val couponListResponse : MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData()
    }
    /**
     * Shared by both validation methods, so observers see whichever validation result was posted
     * last.
     */
    private val couponValidationResponse : MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData()
    }
    private val isCouponLoading : MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    /**
     * When isUpgrade is true this sends getCouponList(subsId, true). When it is false, that call
     * is replaced by getCouponListWithoutUpgrade(subsId) before enqueueing, so one request goes
     * out either way. If restClient or its service is null, nothing is sent.
     */
    fun hitCouponListApi (subsId:String, isUpgrade:Boolean,isLoadingRequired:Boolean){
        // Posted before the request is built, so the flag reaches observers ahead of any result.
        isCouponLoading.postValue(isLoadingRequired)
        var couponListApi = AppController.restClient?.calneNexServices?.getCouponList(subsId,isUpgrade)
        if(!isUpgrade){
            couponListApi = AppController.restClient?.calneNexServices?.getCouponListWithoutUpgrade(subsId)
            hitCouponListAPI(couponListApi)
        }else{
            hitCouponListAPI(couponListApi)
        }

    }
    /**
     * A null call does nothing. isSuccessful covers codes 200 to 299, so a 404 takes the error
     * branch, while a timeout or lost connection reaches onFailure.
     */
    private fun hitCouponListAPI(apiCall:Call<DetailsResponse>?){
        apiCall?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful){
                    // Loading is cleared in both branches and in onFailure, so the indicator ends
                    // whatever the outcome.
                    isCouponLoading.postValue(false)
                    couponListResponse.postValue(
                        Resource.successResp(
                            response
                        )
                    )
                }else{
                    isCouponLoading.postValue(false)
                    couponListResponse.postValue(
                        Resource.errorresponse(
                            response
                        )
                    )
                }
            }
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isCouponLoading.postValue(false)
                // Calling toString on a null message yields the text "null" instead of throwing.
                Log.e("AIFAILED",t.message.toString())
                // No Response exists here, so the Resource is built from the throwable and the
                // call.
                val response = Resource.failureresponse(t, call)
                couponListResponse.postValue(
                    response
                )
            }
        })
    }

    /**
     * Used for the upgrade case. Success and error results leave the loading flag untouched, while
     * a failure posts false to it.
     */
    fun hitCouponValidationApi (couponText:String, subsId:String, isUpgrade:Boolean) {
        val couponValidationApiCall =
            AppController.restClient?.calneNexServices?.hitCouponValidation(
                couponText, subsId, isUpgrade
            )

        couponValidationApiCall?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful){
                    couponValidationResponse.postValue(
                        Resource.successResp(
                            response
                        )
                    )
                }else{
                    couponValidationResponse.postValue(
                        Resource.errorresponse(
                            response
                        )
                    )
                }
            }
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isCouponLoading.postValue(false)
                Log.e("AIFAILED",t.message.toString())
                val response = Resource.failureresponse(t, call)
                couponValidationResponse.postValue(
                    response
                )
            }
        })
    }

    /**
     * Follows the same flow as hitCouponValidationApi but uses the endpoint that takes no
     * isUpgrade argument.
     */
    fun hitCouponValidationApiWithoutUpgrade (couponText:String, subsId:String) {
        val couponValidationApiCall =
            AppController.restClient?.calneNexServices?.hitCouponValidationWithoutUpgrade(
                couponText, subsId
            )

        couponValidationApiCall?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful){
                    couponValidationResponse.postValue(
                        Resource.successResp(
                            response
                        )
                    )
                }else{
                    couponValidationResponse.postValue(
                        Resource.errorresponse(
                            response
                        )
                    )
                }
            }
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isCouponLoading.postValue(false)
                Log.e("AIFAILED",t.message.toString())
                val response = Resource.failureresponse(t, call)
                couponValidationResponse.postValue(
                    response
                )
            }
        })
    }

    /**
     * The getters return the repository's own MutableLiveData objects, so observers receive every
     * value the callbacks post.
     */
    fun getCouponApiValidationResponse(): MutableLiveData<Resource<DetailsResponse>>{
        return couponValidationResponse
    }

    fun getCouponListApiResponse(): MutableLiveData<Resource<DetailsResponse>>{
        return couponListResponse
    }

    fun getLoadingRequired(): MutableLiveData<Boolean>{
        return isCouponLoading
    }



}
