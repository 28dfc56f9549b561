/*
 * Requests the profile details through the app's shared REST client as an asynchronous Retrofit
 * call. It logs only transport errors and unsuccessful HTTP responses.
 */
package com.dallatia.profile.view

import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun CoroutineScope.callApi() {
    // If the client or its service is null, the safe calls make this a no-op and nothing is sent.
    val service = AppController.restClient?.calneNexServices?.getProfileDetails()
    service?.enqueue(object : Callback<DetailsResponse> {
        override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            Logger().logInfo("error")
        }

        override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
            if (!response.isSuccessful) {
                Logger().logInfo("failure")
            }
        }

    })
}
