/*
 * Sends the reset-password request through Retrofit and reports it through two lazily created
 * LiveData holders, one for the loading flag and one for the wrapped result. The getters and the
 * request method hand out the same instances, so observers can attach before or after the call
 * starts.
 */
package com.dallatia.resetpassword

import androidx.lifecycle.MutableLiveData
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.model.UserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPasswordRepository(var userResponse: UserResponse) {

    fun getResetPasswordResponse(): MutableLiveData<Resource<UserResponse>> {
        return resetResponse
    }

    private val resetResponse: MutableLiveData<Resource<UserResponse>> by lazy {
        MutableLiveData<Resource<UserResponse>>()
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return isLoading
    }

    private val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /** Start To Hit Server Request*/
    fun hitResetPasswordResponse(hashMap:HashMap<String, String>): MutableLiveData<Resource<UserResponse>> {
        isLoading.postValue(true)
        // enqueue is asynchronous, so the returned LiveData has no new result yet; postValue lets
        // the callbacks set values from any thread.
        AppController.restClient!!.calneNexServices.resetPassword(hashMap).enqueue(object :
            Callback<UserResponse> {
            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                isLoading.postValue(false)
                resetResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                // Non-2xx replies still arrive here and are posted as an error resource; onFailure
                // covers thrown errors, using the message or, if null, the throwable's string
                // form.
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    resetResponse.postValue(Resource.successResp<UserResponse>(response))
                } else {
                    isLoading.postValue(false)
                    resetResponse.postValue(Resource.errorresponse<UserResponse>(response))
                }
            }

        })
        return resetResponse
    }

}
