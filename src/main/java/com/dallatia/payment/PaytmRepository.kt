/*
 * Sends a transaction JSON to the save-transaction endpoint asynchronously and publishes the
 * outcome as a Resource through a LiveData that callers observe via
 * saveRazorPayTransactionResponse. On a successful HTTP response the parsed body replaces the
 * orderResponse property. On a network failure the throwable is recorded on the existing
 * orderResponse instead.
 */
package com.dallatia.payment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.payment.model.OrderResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaytmRepository(var orderResponse: OrderResponse) {

    /**
     * Created on first access and returned as-is by the getter, so every observer shares this one
     * LiveData.
     */
    private val transactionRazorPayResponse by lazy { MutableLiveData<Resource<OrderResponse>>() }

    fun hitSaveRazorPayTransaction(jsonObject: JsonObject) {

        Log.e("paytmdata", jsonObject.toString())
        // If the rest client or its service is null, the safe calls skip the request and nothing
        // is posted, so observers get no update.
        val responseCall = AppController.getRestClient()?.calneNexServices?.saveTransaction(jsonObject)
        responseCall?.enqueue(object : Callback<OrderResponse> {
            override fun onResponse(
                call: Call<OrderResponse>,
                response: Response<OrderResponse>
            ) {

                if (response.isSuccessful) {
                    orderResponse = response.body()!!
                    Log.e("isSuccessful", "isSuccessful")
                    // postValue can be called from any thread and delivers the value to observers
                    // on the main thread.
                    transactionRazorPayResponse.postValue(Resource.successResp(response))
                } else {
                    // Non-2xx responses are wrapped with the raw Response so observers can read
                    // the status code.
                    transactionRazorPayResponse.postValue(Resource.errorresponse(response))
                    Log.e("isSuccessfulerror", "isSuccessfulerror")

                }
            }

            override fun onFailure(call: Call<OrderResponse>, t: Throwable) {

                orderResponse.setThrowError(t)
                // Uses toString as the message when the throwable has no message.
                transactionRazorPayResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                t.printStackTrace()
            }
        })
    }


    val saveRazorPayTransactionResponse: MutableLiveData<Resource<OrderResponse>>

        get() {
            return transactionRazorPayResponse

        }


}
