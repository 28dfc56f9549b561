/*
 * Wraps three profile API calls (picture upload, detail update, phone OTP verification) and
 * reports each call's progress through its own LiveData. Each hit method posts a loading Resource,
 * enqueues the Retrofit call, and then posts a success Resource for a 2xx response, an error
 * Resource for any other response, or a failure Resource when the call throws. The LiveData
 * objects are created once per repository and returned by both the hit methods and the getters, so
 * an observer attached through either one keeps receiving the results of later calls.
 */
package com.dallatia.profile

import androidx.lifecycle.MutableLiveData
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.app.Resource
import com.dallatia.model.UserResponse
import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileRepository {

    /**
     * Each LiveData is built lazily on first use and then reused, so every upload posts into this
     * same instance.
     */
    val uploadProfilePic: MutableLiveData<Resource<UserResponse>> by lazy { MutableLiveData<Resource<UserResponse>>() }
    val updateProfileDetails: MutableLiveData<Resource<UserResponse>> by lazy { MutableLiveData<Resource<UserResponse>>() }
    val otpResponse: MutableLiveData<Resource<UserResponse>> by lazy { MutableLiveData<Resource<UserResponse>>() }

    /**
     * Returns uploadProfilePic immediately, before the request finishes; the result arrives later
     * through postValue.
     */
    fun hitUploadProfilePicture(profilePic: File): MutableLiveData<Resource<UserResponse>> {
        uploadProfilePic.postValue(Resource.loading())

        val filePart: MultipartBody.Part?
        val call: Call<UserResponse>

        // File.length() also returns 0 for a missing file, so a nonexistent file takes this branch
        // and sends an empty profile_picture value instead of uploading.
        if (profilePic.length() == 0.toLong()) {
            // An empty file clears the profile picture through the profile details call
            val hashmapProfileImage = HashMap<String, String>()
            hashmapProfileImage["profile_picture"] = ""

            // Goes through the detail-update endpoint but still posts into uploadProfilePic, so
            // picture observers see the outcome.
            call = AppController.restClient!!.calneNexServices.updateUserProfileDetails(hashmapProfileImage)
        } else {
            // Sends the file bytes with a wildcard image type, under the form field
            // Constants.PROFILE_PICTURE and the file's own name.
            val requestBody =
                RequestBody.create("image/*".toMediaTypeOrNull(), profilePic)

            filePart =
                MultipartBody.Part.createFormData(Constants.PROFILE_PICTURE, profilePic.name, requestBody)

            call = AppController.restClient!!.calneNexServices.updateProfilePicture(filePart)
        }

        call.enqueue(object : Callback<UserResponse> {
            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                t.printStackTrace()
                // Falls back to toString when the exception has no message, so the failure text is
                // never null.
                uploadProfilePic.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                // isSuccessful covers HTTP codes 200 to 299; a 422, for example, goes to
                // errorresponse with the raw response.
                if (response.isSuccessful) {
                    uploadProfilePic.postValue(Resource.successResp(response))
                } else {
                    uploadProfilePic.postValue(Resource.errorresponse(response))
                }
            }
        })

        return uploadProfilePic
    }

    fun hitUpdateProfileDetails(profileMap: HashMap<String, String>): MutableLiveData<Resource<UserResponse>> {
        updateProfileDetails.postValue(Resource.loading())

        AppController.restClient!!.calneNexServices.updateUserProfileDetails(profileMap)
            .enqueue(object : Callback<UserResponse> {
                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    t.printStackTrace()
                    updateProfileDetails.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                }

                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    if (response.isSuccessful) {
                        updateProfileDetails.postValue(Resource.successResp(response))
                    } else {
                        updateProfileDetails.postValue(Resource.errorresponse(response))
                    }
                }

            })

        return updateProfileDetails
    }

    /**
     * The phone number is passed to the verification call unchanged, without any format check
     * here.
     */
    fun hitProfileOtpVerify(phoneNumber: String): MutableLiveData<Resource<UserResponse>> {
        otpResponse.postValue(Resource.loading())

        AppController.restClient!!.calneNexServices.profilePhoneOtpVerify(phoneNumber).enqueue(object : Callback<UserResponse>{
            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                t.printStackTrace()
                otpResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                if (response.isSuccessful) {
                    otpResponse.postValue(Resource.successResp(response))
                } else {
                    otpResponse.postValue(Resource.errorresponse(response))
                }
            }

        })

        return otpResponse
    }

    fun getUserUpdateProfileDetails(): MutableLiveData<Resource<UserResponse>> = updateProfileDetails

    fun getUploadProfilePicture(): MutableLiveData<Resource<UserResponse>> = uploadProfilePic

    fun getProfileVerifyResponse(): MutableLiveData<Resource<UserResponse>> = otpResponse
}
