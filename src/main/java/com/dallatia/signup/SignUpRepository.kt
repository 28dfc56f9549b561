/*
 * Sends sign-up user details through the app's REST client and reports the outcome through one
 * LiveData holding a Resource. hitSigninResponse posts loading first. The Retrofit callback then
 * posts success when a body is present, error when the body is null, or failure when the call
 * itself fails. siginResponse returns that same LiveData, created lazily on first use.
 */
package com.dallatia.signup

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.model.UserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignUpRepository(var userResponse: UserResponse) {

    private val signUpApiResponse: MutableLiveData<Resource<UserResponse>> by lazy {
        MutableLiveData<Resource<UserResponse>>()
    }

    fun hitSigninResponse(hashMap: HashMap<String, String>) {

        // postValue is used here and in the callbacks because it may be called off the main
        // thread.
        signUpApiResponse.postValue(Resource.loading())
        // Throws if the app's REST client has not been set up before the call.
        val restClient = AppController.restClient!!

        restClient.calneNexServices.saveUserDetails(hashMap).enqueue(object : Callback<UserResponse> {
                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    if (response.body() != null) {
                        // Keeps the latest successful body, replacing the UserResponse passed to
                        // the constructor.
                        userResponse = response.body()!!
                        signUpApiResponse.postValue(Resource.successResp(response))
                        Log.e("success", "onresponse")
                    } else {
                        signUpApiResponse.postValue(Resource.errorresponse(response))
                        Log.e("error", "onresponse")
                    }
                }

                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    t.printStackTrace()
                    // Uses the throwable's toString when it has no message, so the failure always
                    // carries some text.
                    signUpApiResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                    Log.e("failure", "onfailure")
                }
            })
    }

    val siginResponse: MutableLiveData<Resource<UserResponse>>
        get() = signUpApiResponse
}
