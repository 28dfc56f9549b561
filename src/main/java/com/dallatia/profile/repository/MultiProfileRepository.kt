/*
 * Runs the app's multi-profile REST calls through AppController.restClient's calneNexServices and
 * reports each call's progress and outcome through a LiveData field held by this repository. Most
 * hit methods first post a loading Resource, build the request body, enqueue the Retrofit call,
 * and return that field at once; the callback later posts a success, error-response or failure
 * Resource into the same field. The fields are created once per repository and reused by every
 * call, so observers see each later call's states as well. hitUpdateProfileDetails and
 * hitUpdatePin write to the same field. The get methods at the end return the same instances, so a
 * screen can observe a field before or after starting a call.
 */
package com.dallatia.profile.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.app.Resource
import com.dallatia.profile.model.AddProfileResponse
import com.dallatia.profile.model.MultiProfileImageResponse
import com.dallatia.profile.model.MultiProfileResponse
import com.dallatia.profile.model.VerifyPinResponse
import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MultiProfileRepository {
    /**
     * Each field is created lazily on first access and then kept for the repository's lifetime. It
     * keeps the last posted Resource as its value, so an observer that attaches later receives the
     * previous call's result until a new value is posted.
     */
    val uploadProfilePic: MutableLiveData<Resource<AddProfileResponse>> by lazy { MutableLiveData<Resource<AddProfileResponse>>() }
    val updateProfileDetails: MutableLiveData<Resource<AddProfileResponse>> by lazy { MutableLiveData<Resource<AddProfileResponse>>() }
    val createProfileDetails: MutableLiveData<Resource<AddProfileResponse>> by lazy { MutableLiveData<Resource<AddProfileResponse>>() }
    val viewProfileDetails: MutableLiveData<Resource<AddProfileResponse>> by lazy { MutableLiveData<Resource<AddProfileResponse>>() }
    val clearProfileResponse: MutableLiveData<Resource<AddProfileResponse>> by lazy { MutableLiveData<Resource<AddProfileResponse>>() }
    val otpResponse: MutableLiveData<Resource<AddProfileResponse>> by lazy { MutableLiveData<Resource<AddProfileResponse>>() }
    val sendOtpResponse: MutableLiveData<Resource<AddProfileResponse>> by lazy { MutableLiveData<Resource<AddProfileResponse>>() }
    /**
     * Only hitProfileShow writes this flag. Observers read it through getLoadingStatus.
     */
    private val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val showProfileResponse: MutableLiveData<Resource<MultiProfileResponse>> by lazy { MutableLiveData<Resource<MultiProfileResponse>>() }
    /**
     * Private because verifyOtp returns nothing. Callers reach this field only through
     * getVerifyOtpResponse.
     */
    private val verifiedOtpresponse: MutableLiveData<Resource<VerifyPinResponse>> by lazy { MutableLiveData<Resource<VerifyPinResponse>>() }
    /**
     * Written only by hitDefaultProfileDetails, which never posts a loading state here.
     */
    private val deafultImageresponse: MutableLiveData<Resource<MultiProfileImageResponse>> by lazy { MutableLiveData<Resource<MultiProfileImageResponse>>() }

    /**
     * Uploads the profile picture file, or sets the picture from an image URL when type is 1
     */
    fun hitUploadProfilePicture(id: String, profilePic: File?, type: Int, imgURL: String): MutableLiveData<Resource<AddProfileResponse>> {
        // postValue can be called from any thread and hands the value to the main thread. If
        // several values are posted before the main thread runs, only the latest one is delivered.
        uploadProfilePic.postValue(Resource.loading())
        var apicall: Call<AddProfileResponse>?=null
        // When type is 1, only imgURL is sent, as the profile_picture_path field, and profilePic
        // is ignored. For any other type, imgURL is ignored and profilePic must be non-null;
        // otherwise the !! below throws NullPointerException after loading has been posted and
        // before any request is made.
        if (type==1)
        {
            val map= HashMap<String, String>()
            map["profile_picture_path"]=imgURL
            apicall = AppController.restClient!!.calneNexServices.updateMultiProfileImage(id,map)
        }
        else
        {
            // OkHttp reads the file's bytes when the request body is written, not here. The file
            // must therefore still exist when the call actually runs.
            val fileRequestBody: RequestBody = profilePic!!.asRequestBody("image/*".toMediaTypeOrNull())
            // The multipart field name comes from Constants.PROFILE_PICTURE, and the file's own
            // name is sent as the part's filename.
            val body = MultipartBody.Part.createFormData(Constants.PROFILE_PICTURE, profilePic.name, fileRequestBody)
            apicall = AppController.restClient!!.calneNexServices.updateMultiProfilePicture(id,body)
        }


        // The request runs asynchronously, so this method returns before either callback fires.
        apicall.enqueue(object : Callback<AddProfileResponse> {
            override fun onResponse(call: Call<AddProfileResponse>, response: Response<AddProfileResponse>) {
                // isSuccessful is true only for HTTP codes 200 to 299. Any other code, for example
                // 422, is passed whole to errorresponse so that Resource can read the error body.
                if (response.isSuccessful)
                    uploadProfilePic.postValue(Resource.successResp(response))
                 else
                    uploadProfilePic.postValue(Resource.errorresponse(response))
            }

            // Reached on I/O failure or when the response cannot be converted. If the throwable
            // has no message, its toString() is used as the failure text instead.
            override fun onFailure(call: Call<AddProfileResponse>, t: Throwable) {
                t.printStackTrace()
                uploadProfilePic.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }
        })

        // The caller receives the field itself and must observe it to get the loading state and
        // then the result.
        return uploadProfilePic
    }

    /**
     * The body is built from loosely typed map values. A missing first_name becomes the text
     * "null". is_pin_lock_enable is true only when the value's string form is exactly "true", so a
     * Boolean true or the string "true" works, while a missing key or "TRUE" gives false.
     */
    fun hitMultiProfileDetails(profileMap: HashMap<String, Any>): MutableLiveData<Resource<AddProfileResponse>> {
        createProfileDetails.postValue(Resource.loading())
        val jsonObject = JsonObject()
        jsonObject.addProperty("first_name", profileMap["first_name"].toString())
        jsonObject.addProperty("is_pin_lock_enable", profileMap["is_pin_lock_enable"].toString() == "true")
        if (profileMap.containsKey("PIN")) {
            // PIN is sent as a JSON number. A value such as "0042" is sent as 42, and a
            // non-numeric value such as "12a4" throws NumberFormatException before the request is
            // enqueued.
            jsonObject.addProperty("PIN", profileMap["PIN"].toString().toInt())
        }
        AppController.restClient!!.calneNexServices.createMultiProfileDetails(jsonObject)
            .enqueue(object : Callback<AddProfileResponse> {
                override fun onResponse(call: Call<AddProfileResponse>, response: Response<AddProfileResponse>) {
                    if (response.isSuccessful) {
                        createProfileDetails.postValue(Resource.successResp(response))
                    } else {
                        createProfileDetails.postValue(Resource.errorresponse(response))
                    }
                }

                override fun onFailure(call: Call<AddProfileResponse>, t: Throwable) {
                    t.printStackTrace()
                    createProfileDetails.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                }
            })

        return createProfileDetails
    }

    /**
     * Sends the same name and PIN fields as hitMultiProfileDetails, plus the playback flags and
     * maturity_rating, to the profile with this id.
     */
    fun hitUpdateProfileDetails(id:String, profileMap: HashMap<String, Any>): MutableLiveData<Resource<AddProfileResponse>> {
        updateProfileDetails.postValue(Resource.loading())
        val jsonObject = JsonObject()
        jsonObject.addProperty("first_name", profileMap["first_name"].toString())
        jsonObject.addProperty("is_pin_lock_enable", profileMap["is_pin_lock_enable"].toString() == "true")
        if (profileMap.containsKey("PIN")) {
            jsonObject.addProperty("PIN", profileMap["PIN"].toString().toInt())
        }
        jsonObject.addProperty("auto_play_preview", profileMap["auto_play_preview"].toString() == "true")
        jsonObject.addProperty("auto_play_next_episode", profileMap["auto_play_next_episode"].toString() == "true")
        // maturity_rating is converted unconditionally. A missing key turns into the text "null",
        // which throws NumberFormatException after loading has been posted, so no request is sent.
        jsonObject.addProperty("maturity_rating", profileMap["maturity_rating"].toString().toInt())


        AppController.restClient!!.calneNexServices.updateMultiProfileDetails(id,jsonObject)
            .enqueue(object : Callback<AddProfileResponse> {
                override fun onResponse(call: Call<AddProfileResponse>, response: Response<AddProfileResponse>) {
                    if (response.isSuccessful) {
                        updateProfileDetails.postValue(Resource.successResp(response))
                    } else {
                        updateProfileDetails.postValue(Resource.errorresponse(response))
                    }
                }

                override fun onFailure(call: Call<AddProfileResponse>, t: Throwable) {
                    t.printStackTrace()
                    updateProfileDetails.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                }
            })

        return updateProfileDetails
    }

    /**
     * Sends only the PIN-lock fields, through the same endpoint and into the same LiveData as
     * hitUpdateProfileDetails. An observer of updateProfileDetails therefore cannot tell which of
     * the two calls produced a value.
     */
    fun hitUpdatePin(id:String, profileMap: HashMap<String, Any>): MutableLiveData<Resource<AddProfileResponse>> {

        updateProfileDetails.postValue(Resource.loading())
        val jsonObject = JsonObject()
        jsonObject.addProperty("is_pin_lock_enable", profileMap["is_pin_lock_enable"].toString() == "true")
        if (profileMap.containsKey("PIN")) {
            jsonObject.addProperty("PIN", profileMap["PIN"].toString().toInt())
        }


        AppController.restClient!!.calneNexServices.updateMultiProfileDetails(id,jsonObject)
            .enqueue(object : Callback<AddProfileResponse> {
                override fun onResponse(call: Call<AddProfileResponse>, response: Response<AddProfileResponse>) {
                    if (response.isSuccessful) {
                        updateProfileDetails.postValue(Resource.successResp(response))
                    } else {
                        updateProfileDetails.postValue(Resource.errorresponse(response))
                    }
                }

                override fun onFailure(call: Call<AddProfileResponse>, t: Throwable) {
                    t.printStackTrace()
                    updateProfileDetails.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                }
            })

        return updateProfileDetails
    }



    /**
     * Fetches one profile by id. Loading, then the result, is posted into viewProfileDetails.
     */
    fun hitViewProfileDetails(id: String): MutableLiveData<Resource<AddProfileResponse>> {
        viewProfileDetails.postValue(Resource.loading())
        AppController.restClient!!.calneNexServices.getMultiProfile(id)
            .enqueue(object : Callback<AddProfileResponse> {
                override fun onResponse(call: Call<AddProfileResponse>, response: Response<AddProfileResponse>) {
                    if (response.isSuccessful) {
                        viewProfileDetails.postValue(Resource.successResp(response))
                    } else {
                        viewProfileDetails.postValue(Resource.errorresponse(response))
                    }
                }

                override fun onFailure(call: Call<AddProfileResponse>, t: Throwable) {
                    t.printStackTrace()
                    viewProfileDetails.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                }
            })

       return viewProfileDetails
    }



    /**
     * Asks the server to delete the profile with this id. The outcome goes into
     * clearProfileResponse.
     */
    fun hitDeleteProfileDetails(id:String): MutableLiveData<Resource<AddProfileResponse>> {
        clearProfileResponse.postValue(Resource.loading())
        AppController.restClient!!.calneNexServices.getDeleteProfile(id)
            .enqueue(object : Callback<AddProfileResponse> {
                override fun onResponse(call: Call<AddProfileResponse>, response: Response<AddProfileResponse>) {
                    if (response.isSuccessful) {
                        clearProfileResponse.postValue(Resource.successResp(response))
                    } else {
                        clearProfileResponse.postValue(Resource.errorresponse(response))
                    }
                }

                override fun onFailure(call: Call<AddProfileResponse>, t: Throwable) {
                    t.printStackTrace()
                    clearProfileResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                }
            })

        return clearProfileResponse
    }


    /**
     * No loading Resource is posted before this call. Observers see only the final success, error
     * or failure value.
     */
    fun hitDefaultProfileDetails(): MutableLiveData<Resource<MultiProfileImageResponse>> {

        AppController.restClient!!.calneNexServices.getdefaultProfileImg().
              enqueue(object : Callback<MultiProfileImageResponse> {
                  override fun onResponse(call: Call<MultiProfileImageResponse>, response: Response<MultiProfileImageResponse>) {
                      if (response.isSuccessful)
                          deafultImageresponse.postValue(Resource.successResp(response))
                      else
                          deafultImageresponse.postValue(Resource.errorresponse(response))
                  }

                  override fun onFailure(call: Call<MultiProfileImageResponse>, t: Throwable) {
                      t.printStackTrace()
                      deafultImageresponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                  }
              })

        return deafultImageresponse
    }

    /**
     * The otp is sent as a JSON number under the key "otp", together with the profile id.
     */
    fun hitProfileOtpVerify(id: String, otp:Int): MutableLiveData<Resource<AddProfileResponse>> {
        otpResponse.postValue(Resource.loading())
        val jsonObject = JsonObject()
        jsonObject.addProperty("otp", otp)
        AppController.restClient!!.calneNexServices.profileEmailOtpVerify(id, jsonObject)
            .enqueue(object : Callback<AddProfileResponse> {
                override fun onResponse(call: Call<AddProfileResponse>, response: Response<AddProfileResponse>) {
                    if (response.isSuccessful) {
                        otpResponse.postValue(Resource.successResp(response))
                    } else {
                        otpResponse.postValue(Resource.errorresponse(response))
                    }
                }

                override fun onFailure(call: Call<AddProfileResponse>, t: Throwable) {
                    t.printStackTrace()
                    otpResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                }
            })

        return otpResponse
    }

    /**
     * No request body is sent; the profile id alone identifies which profile gets an OTP.
     */
    fun hitProfileOtpSend(id: String): MutableLiveData<Resource<AddProfileResponse>> {
        sendOtpResponse.postValue(Resource.loading())
        AppController.restClient!!.calneNexServices.profileEmailOtpSend(id)
            .enqueue(object : Callback<AddProfileResponse> {
                override fun onResponse(call: Call<AddProfileResponse>, response: Response<AddProfileResponse>) {
                    if (response.isSuccessful) {
                        sendOtpResponse.postValue(Resource.successResp(response))
                    } else {
                        sendOtpResponse.postValue(Resource.errorresponse(response))
                    }
                }

                override fun onFailure(call: Call<AddProfileResponse>, t: Throwable) {
                    t.printStackTrace()
                    sendOtpResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                }
            })

        return sendOtpResponse
    }


    /**
     * The caller's argument is posted as the loading flag, so passing false refreshes the list
     * without a progress indicator. Every callback branch sets the flag back to false before
     * posting the result.
     */
    fun hitProfileShow(isLoadingProgressRequired: Boolean): MutableLiveData<Resource<MultiProfileResponse>> {
        isLoading.postValue(isLoadingProgressRequired)
        AppController.restClient!!.calneNexServices.showMultiProfile()
            .enqueue(object : Callback<MultiProfileResponse> {
                override fun onResponse(call: Call<MultiProfileResponse>, response: Response<MultiProfileResponse>) {
                    if (response.isSuccessful) {
                        isLoading.postValue(false)
                        showProfileResponse.postValue(Resource.successResp(response))
                    } else {
                        isLoading.postValue(false)
                        showProfileResponse.postValue(Resource.errorresponse(response))
                    }
                }

                override fun onFailure(call: Call<MultiProfileResponse>, t: Throwable) {
                    t.printStackTrace()
                    isLoading.postValue(false)
                    showProfileResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                }
            })

        return showProfileResponse
    }


    /**
     * Returns nothing; the outcome must be observed through getVerifyOtpResponse. A missing PIN
     * key becomes the text "null" and throws NumberFormatException. Because the client is reached
     * through safe calls, a null restClient means no request is made and the field stays at
     * loading.
     */
    fun verifyOtp(id:String,hashMap:HashMap<String,Int>){
        verifiedOtpresponse.postValue(Resource.loading())
        val jsonObject = JsonObject()

        jsonObject.addProperty("PIN", hashMap["PIN"].toString().toInt())
        val apicall = AppController.restClient?.calneNexServices?.verifyPin(id,jsonObject)

        apicall?.enqueue(object : Callback<VerifyPinResponse> {

            override fun onResponse(call: Call<VerifyPinResponse>, response: Response<VerifyPinResponse>) {
                // Success here depends on having a body, not on the status code. A 2xx reply with
                // an empty body goes to errorresponse, and non-2xx replies also go there because
                // Retrofit gives them no body.
                if (response.body()!=null) {
                    verifiedOtpresponse.postValue(Resource.successResp(response))
                }
                else
                    verifiedOtpresponse.postValue(Resource.errorresponse(response))
            }

            // Unlike the other callbacks, this one does not print the stack trace.
            override fun onFailure(call: Call<VerifyPinResponse>, t: Throwable) {
                verifiedOtpresponse.postValue(com.dallatia.app.Resource.failurestatus(t.message ?: t.toString(), t, null))
            }
        })

    }

    /**
     * Exposes the private PIN-verification field, which verifyOtp fills.
     */
    fun getVerifyOtpResponse(): MutableLiveData<Resource<VerifyPinResponse>> {
        return verifiedOtpresponse
    }

    /**
     * These getters return the same instances that the hit methods post into and return, so
     * observing either one gives the same stream of values.
     */
    fun getUserUpdateProfileDetails(): MutableLiveData<Resource<AddProfileResponse>> = updateProfileDetails
    fun getMultiProfileDetails(): MutableLiveData<Resource<AddProfileResponse>> = createProfileDetails
    fun getUserProfileDetails(): MutableLiveData<Resource<AddProfileResponse>> = viewProfileDetails
    fun getDeleteProfileDetails(): MutableLiveData<Resource<AddProfileResponse>> = clearProfileResponse
    fun getUploadProfilePicture(): MutableLiveData<Resource<AddProfileResponse>> = uploadProfilePic
    fun getProfileVerifyResponse(): MutableLiveData<Resource<AddProfileResponse>> = otpResponse
    fun getProfileSendResponse(): MutableLiveData<Resource<AddProfileResponse>> = sendOtpResponse
    fun getMProfileShowResponse(): MutableLiveData<Resource<MultiProfileResponse>> = showProfileResponse
    /**
     * Exposes the private flag that only hitProfileShow updates.
     */
    fun getLoadingStatus(): MutableLiveData<Boolean> = isLoading
    fun getDeafultImg(): MutableLiveData<Resource<MultiProfileImageResponse>> {
        return deafultImageresponse
    }

}
