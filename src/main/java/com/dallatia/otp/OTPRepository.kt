/*
 * Sends email OTP and OTP verification requests asynchronously through Retrofit and reports each
 * one on its own LiveData. Each request first posts loading, then one of success, error or
 * failure. Any response with a body replaces userResponse. Values are posted with postValue, which
 * may be called from any thread.
 */
package com.dallatia.otp

import androidx.lifecycle.MutableLiveData
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.model.UserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OTPRepository(userResponse: UserResponse) {

    var userResponse: UserResponse = userResponse

    /**
     * Lazy, so the LiveData is created on first use by a request or a getter, and later calls
     * reuse that instance.
     */
    private val otpEmailResponse: MutableLiveData<Resource<UserResponse>> by lazy { MutableLiveData() }
    private val verifiedOtpresponse: MutableLiveData<Resource<UserResponse>> by lazy { MutableLiveData() }
    private val phoneOtpresponse: MutableLiveData<Resource<UserResponse>> by lazy { MutableLiveData() }


    fun loginViaEmailOtp(email: String, type: String) {
        otpEmailResponse.postValue(Resource.loading())
        val call: retrofit2.Call<UserResponse>? =
            AppController.restClient?.calneNexServices?.sendOtp(email, type)
        // If restClient or calneNexServices is null, no request is sent and loading stays the last
        // posted state.
        call?.enqueue(object : retrofit2.Callback<UserResponse> {
            override fun onResponse(
                call: retrofit2.Call<UserResponse>,
                response: retrofit2.Response<UserResponse>
            ) {
                // A response without a body, such as a non-2xx reply, is reported as an error
                // rather than a success.
                if (response.body() != null) {
                    // The repository keeps the latest user from the server here; earlier holders
                    // of the old reference keep the old value.
                    userResponse = response.body()!!
                    otpEmailResponse.postValue(Resource.successResp(response))
                } else {
                    otpEmailResponse.postValue(Resource.errorresponse(response))
                }
            }

            // Runs when no response arrives, for example on a network error or a cancelled call.
            override fun onFailure(call: retrofit2.Call<UserResponse>, t: Throwable) {
                t.printStackTrace()
                // Falls back to toString() so the error text is never null when the exception has
                // no message.
                otpEmailResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

        })
    }

    /**
     * Returns the shared instance, so observers also receive values posted by later requests.
     */
    fun getLoginViaEmailOtpResponse(): MutableLiveData<Resource<UserResponse>> {
        return otpEmailResponse
    }


    fun verifyOtp(hashMap: HashMap<String, String>) {
        verifiedOtpresponse.postValue(Resource.loading())
        // As with email OTP, a null client sends nothing and loading stays the last posted state.
        val call: Call<UserResponse>? =
            AppController.restClient?.calneNexServices?.verifyOtp(hashMap)
        call?.enqueue(object : Callback<UserResponse> {
            override fun onResponse(
                call: Call<UserResponse>,
                response: Response<UserResponse>
            ) {
                if (response.body() != null) {
                    userResponse = response.body()!!
                    verifiedOtpresponse.postValue(Resource.successResp(response))
                } else {
                    verifiedOtpresponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                verifiedOtpresponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }
        })
    }

    fun getVerifyOtpResponse(): MutableLiveData<Resource<UserResponse>> {
        return verifiedOtpresponse
    }
}
