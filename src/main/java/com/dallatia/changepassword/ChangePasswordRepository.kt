/*
 * Runs the change-password request through Retrofit and reports its progress on one lazily created
 * LiveData that every call reuses. Each call first posts loading, then the callback posts success,
 * error or failure, so observers of the returned object also see the results of later calls.
 */
package com.dallatia.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.model.UserResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordRepository {
    private val changePasswordResponse: MutableLiveData<Resource<UserResponse>> by lazy {
        MutableLiveData<Resource<UserResponse>>()
    }

    fun hitChangePasswordApi(map: HashMap<String, String>): LiveData<Resource<UserResponse>> {
        changePasswordResponse.postValue(Resource.loading())
        AppController.getRestClient()!!.calneNexServices.changePassword(map).enqueue(object : Callback<UserResponse> {
            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                t.printStackTrace()
                // The message falls back to toString when the throwable has none, so the failure
                // text is never null.
                changePasswordResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                // Retrofit leaves body null for non-2xx codes, which sends them to errorresponse.
                if (response.body() != null) {
                    changePasswordResponse.postValue(Resource.successResp(response))
                } else {
                    changePasswordResponse.postValue(Resource.errorresponse(response))
                }
            }

        })

        return changePasswordResponse
    }

    fun getPasswordResponse(): MutableLiveData<Resource<UserResponse>> {
        return changePasswordResponse
    }
}
