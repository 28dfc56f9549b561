/*
 * Retrofit callback for DetailsResponse calls that ignores both the response and any failure, so a
 * call enqueued with it discards its result.
 */
package com.dallatia.shodetailpage.view

import com.dallatia.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareTextUrlCallback : Callback<DetailsResponse> {
    override fun onResponse(
        call: Call<DetailsResponse>,
        response: Response<DetailsResponse>
    ) {}

    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {

    }
}
