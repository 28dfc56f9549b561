/*
 * A ViewModel that forwards coupon requests to a CouponRepository and hands back the repository's
 * own LiveData, so results posted by the network callbacks reach the UI through this model.
 */
package com.dallatia.coupon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse

class CouponViewModel(couponRepository:CouponRepository):ViewModel() {
    private val couponRepository = couponRepository
    private var couponResponseList : MutableLiveData<Resource<DetailsResponse>> = MutableLiveData()
    private var couponValidation : MutableLiveData<Resource<DetailsResponse>> = MutableLiveData()
    private var isLoadingRequired : MutableLiveData<Boolean> = MutableLiveData()

    fun hitCouponList (subscriptionId:String,page:String, isUpgrade:Boolean, isLoadingRequired:Boolean){
        couponRepository.hitCouponListApi(subscriptionId,isUpgrade,isLoadingRequired)
    }

    fun hitCouponValidation(couponText:String, subscriptionId:String,isUpgrade: Boolean){
        // isUpgrade picks the repository method: true uses the endpoint that takes the flag, false
        // the one without it. Both report into the same validation LiveData.
        if(isUpgrade) couponRepository.hitCouponValidationApi(couponText,subscriptionId,isUpgrade)
        else couponRepository.hitCouponValidationApiWithoutUpgrade(couponText,subscriptionId)
    }

    /**
     * Each getter replaces its field with the repository's LiveData and returns it, so the
     * MutableLiveData created at construction is never handed out.
     */
    fun getCouponList(): MutableLiveData<Resource<DetailsResponse>> {
        couponResponseList =  couponRepository.getCouponListApiResponse()
        return couponResponseList
    }

    fun getCouponValidation(): MutableLiveData<Resource<DetailsResponse>> {
        couponValidation =  couponRepository.getCouponApiValidationResponse()
        return couponValidation
    }

    fun getLoadingStatus():MutableLiveData<Boolean>{
        isLoadingRequired =  couponRepository.getLoadingRequired()
        return isLoadingRequired
    }
}
