/*
 * Receives the result of a DetailsResponse call, but both handlers are empty, so neither success
 * nor failure has any effect.
 */
package com.dallatia.reeliesdrama

import com.dallatia.shodetailpage.model.DetailsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareTextUrlCallback() : Callback<DetailsResponse> {

    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
    }

    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
    }
}
