/*
 * Exposes multi-profile operations to the UI by forwarding each request to MultiProfileRepository
 * and handing back that repository's LiveData for the result. Most operations come as pairs. A hit
 * method starts the work and returns nothing, and a matching get method returns the LiveData on
 * which the outcome arrives, wrapped in Resource. Since hit methods return Unit, results reach
 * callers only through those LiveData. Only maturitySelection is written by this class itself.
 */
package com.dallatia.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallatia.app.Resource
import com.dallatia.profile.model.AddProfileResponse
import com.dallatia.profile.model.MultiProfileImageResponse
import com.dallatia.profile.model.MultiProfileResponse
import com.dallatia.profile.model.VerifyPinResponse
import com.dallatia.profile.repository.MultiProfileRepository
import java.io.File

/**
 * The repository is a public var, so replacing it redirects later hit and get calls, while fields
 * already assigned keep the earlier repository's LiveData.
 */
class MultiProfileViewModel(var multiProfileRepository: MultiProfileRepository) : ViewModel() {

    /**
     * Each private LiveData field starts as an empty MutableLiveData and is replaced by the
     * repository's instance when its get method runs. No hit method reads these fields.
     */
    private var updateProfileResponse : MutableLiveData<Resource<AddProfileResponse>> = MutableLiveData()
    private var createMultiProfileResponse : MutableLiveData<Resource<AddProfileResponse>> = MutableLiveData()
    private var viewMultiProfileResponse : MutableLiveData<Resource<AddProfileResponse>> = MutableLiveData()
    private var viewDeleteProfileResponse : MutableLiveData<Resource<AddProfileResponse>> = MutableLiveData()
    private var uploadProfilePicture : MutableLiveData<Resource<AddProfileResponse>> = MutableLiveData()

    private var profileVerifyResponse: MutableLiveData<Resource<AddProfileResponse>> =
        MutableLiveData()

    private var profileSendResponse: MutableLiveData<Resource<AddProfileResponse>> =
        MutableLiveData()

    private var profileShowResponse: MutableLiveData<Resource<MultiProfileResponse>> =
        MutableLiveData()

    private var verifiedOtpresponse: MutableLiveData<Resource<VerifyPinResponse>> = MutableLiveData()

    private var progressBarStatus: MutableLiveData<Boolean> = MutableLiveData()
    private var imageProfileResponse: MutableLiveData<Resource<MultiProfileImageResponse>> = MutableLiveData()
    /**
     * This LiveData is written here by hitMaturitySelection, and observers read it directly rather
     * than through a getter.
     */
    val maturitySelection: MutableLiveData<Int> = MutableLiveData()
    /**
     * type and imgURL are passed through unchanged. The result arrives on the LiveData from
     * getProfilePicDetails.
     */
    fun hitUploadProfilePicture(id: String, profilePic: File?, type: Int, imgURL: String) {
        multiProfileRepository.hitUploadProfilePicture(id, profilePic,type,imgURL)
    }

    /**
     * The field is reassigned on every call, so each caller gets whatever instance the repository
     * returns at that moment.
     */
    fun getProfilePicDetails(): MutableLiveData<Resource<AddProfileResponse>> {
        uploadProfilePicture = multiProfileRepository.getUploadProfilePicture()
        return uploadProfilePicture
    }

    fun hitUploadProfileDetails(id: String, hashMap: HashMap<String, Any>) {
        multiProfileRepository.hitUpdateProfileDetails(id,hashMap)
    }

    fun hitUploadPinDetails(id: String, hashMap: HashMap<String, Any>) {
        multiProfileRepository.hitUpdatePin(id,hashMap)
    }



    /**
     * postValue allows calls off the main thread. If several positions are posted before the main
     * thread handles them, observers may see only the last one.
     */
    fun hitMaturitySelection(postion: Int) {
        maturitySelection.postValue(postion)
    }

    fun hitMultiProfileDetails(hashMap: HashMap<String, Any>) {
        multiProfileRepository.hitMultiProfileDetails(hashMap)
    }

    fun hitDefaultProfileImage(){
        multiProfileRepository.hitDefaultProfileDetails()
    }


    fun hitViewProfileDetails(id: String) {
        multiProfileRepository.hitViewProfileDetails(id)
    }

    fun hitDeleterofileDetails(id: String) {
        multiProfileRepository.hitDeleteProfileDetails(id)
    }

    fun getProfileDetailsResponse(): MutableLiveData<Resource<AddProfileResponse>> {
       updateProfileResponse = multiProfileRepository.getUserUpdateProfileDetails()
       return updateProfileResponse
    }

    fun getMultiProfileDetailsResponse(): MutableLiveData<Resource<AddProfileResponse>> {
      createMultiProfileResponse = multiProfileRepository.getMultiProfileDetails()
      return createMultiProfileResponse
    }

    fun getUserProfileDetailsResponse(): MutableLiveData<Resource<AddProfileResponse>> {
        viewMultiProfileResponse = multiProfileRepository.getUserProfileDetails()
        return viewMultiProfileResponse
    }

    /**
     * The outcome of this OTP check is delivered on getProfileVerifyOTPResponse, not returned
     * here.
     */
    fun hitProfileVerifyApi(id: String, otp: Int) {
        multiProfileRepository.hitProfileOtpVerify(id, otp)
    }

    fun getProfileVerifyOTPResponse(): MutableLiveData<Resource<AddProfileResponse>> {
        profileVerifyResponse = multiProfileRepository.getProfileVerifyResponse()
        return profileVerifyResponse
    }

    fun hitProfileSendApi(id: String) {
        multiProfileRepository.hitProfileOtpSend(id)
    }

    fun getProfileSendOTPResponse(): MutableLiveData<Resource<AddProfileResponse>> {
        profileSendResponse = multiProfileRepository.getProfileSendResponse()
        return profileSendResponse
    }

    /**
     * isLoadingProgressRequired is passed to the repository unchanged, and results appear on
     * getProfileShowResponse.
     */
    fun hitShowProfile(isLoadingProgressRequired: Boolean) {
        multiProfileRepository.hitProfileShow(isLoadingProgressRequired)
    }

    fun getProfileShowResponse(): MutableLiveData<Resource<MultiProfileResponse>> {
        profileShowResponse = multiProfileRepository.getMProfileShowResponse()
        return profileShowResponse
    }

    /**
     * Returns the repository's loading flag, a plain Boolean LiveData rather than a Resource.
     */
    fun getLoadingStatus(): MutableLiveData<Boolean> {
        progressBarStatus = multiProfileRepository.getLoadingStatus()
        return progressBarStatus
    }

    /**
     * Unlike hitProfileVerifyApi, the OTP goes in a map here, and the result is a
     * VerifyPinResponse read through getVerifyOtpResponse.
     */
    fun hitVerifyOtpResponse(id: String, map: HashMap<String, Int>) {
        multiProfileRepository.verifyOtp(id, map)
    }

    fun getVerifyOtpResponse(): MutableLiveData<Resource<VerifyPinResponse>> {
        verifiedOtpresponse = multiProfileRepository.getVerifyOtpResponse()
        return verifiedOtpresponse
    }

    /**
     * Pairs with hitDefaultProfileImage and carries MultiProfileImageResponse instead of
     * AddProfileResponse.
     */
    fun getDefaultProfileImageResponse():MutableLiveData<Resource<MultiProfileImageResponse>>{
        imageProfileResponse= multiProfileRepository.getDeafultImg()
        return imageProfileResponse
    }
    /**
     * Pairs with hitDeleterofileDetails and, like the other getters, replaces its field with the
     * repository's LiveData on each call.
     */
    fun getDeleteProfileDetailsResponse(): MutableLiveData<Resource<AddProfileResponse>> {
        viewDeleteProfileResponse = multiProfileRepository.getDeleteProfileDetails()
        return viewDeleteProfileResponse
    }
}
