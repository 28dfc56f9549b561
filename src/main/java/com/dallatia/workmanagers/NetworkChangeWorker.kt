/*
 * Watches connectivity from a WorkManager worker and, on each non-null connectivity emission,
 * fetches the public IP, requests a geo token for it, decodes the token into a currency code and
 * sends a local network-changed broadcast. doWork only registers a forever observer on the main
 * thread and returns at once, so the lookups run after the worker has finished. Results and the
 * active observer sit in companion fields shared by every instance. Network failures are ignored,
 * and parse errors are logged and skip the broadcast.
 */
package com.dallatia.workmanagers

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.util.Log
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.model.GeoLocation
import com.dallatia.shodetailpage.model.DetailsResponse
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkChangeWorker(private val context: Context,parameters: WorkerParameters) : Worker(context, parameters) {
    lateinit var connectionLiveData : ConnectionLiveData

    companion object{
        /**
         * Raw Base64 geo token from the last successful lookup; stays empty until one arrives.
         */
        var geoRestrictionKey: String = ""
        /**
         * Currency read from the decoded token; keeps this default until a token with a non-null
         * currency is parsed.
         */
        var geoLocationAfterDecoded: String = "INR"

        /**
         * Held statically so a later worker run can unregister the observer left by an earlier
         * one.
         */
        private var activeLiveData: ConnectionLiveData? = null
        private var activeObserver: Observer<Any?>? = null
    }

    override fun doWork(): Result {

        try {
            connectionLiveData = ConnectionLiveData(applicationContext)
            Logger().logInfo("onStopped" ,"onStopped")
            // observeForever must be called on the main thread, hence the Main dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                Logger().logInfo("NETWORK CONNECTION TRIGGERED")
                // Without this removal each run would add another observer, and one connectivity
                // change would trigger several lookups.
                activeObserver?.let { activeLiveData?.removeObserver(it) }
                val observer = Observer<Any?>{isInternetAvailable ->
                    if(isInternetAvailable!=null){
                        getGeoRestrictionApiAccessKey()
                        Logger().logInfo("NETWORK CONNECTION CHANGED")
                    }

                }
                activeLiveData = connectionLiveData
                activeObserver = observer
                connectionLiveData.observeForever(observer)


            }

        }catch (error : Exception){
            Logger().logError(error)
        }
        // Success is returned before the coroutine has run. Exceptions inside the coroutine are
        // not caught by this try.
        return Result.success()
    }

    private fun getGeoRestrictionApiAccessKey() {

        // First call resolves the IP, and the second call is made only from its success callback,
        // because the geo key request needs that IP.
        AppController.getRestClient()?.getCalneNexServices()?.getIpAddress()
            ?.enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {


                    if (response.isSuccessful) {
                        try {
                            AppController.ip = response?.body()?.ip
                            val getRestrictionDataCall =
                                AppController.getRestClient()?.getCalneNexServices()
                                    ?.getGeoRestrictionAccessKey(response.body()!!.ip)
                            getRestrictionDataCall?.enqueue(object :
                                Callback<DetailsResponse> {
                                override fun onResponse(
                                    call: Call<DetailsResponse>,
                                    response: Response<DetailsResponse>
                                ) {
                                    onSuccessResponse(response)
                                }

                                // A failed key request ends the chain silently, leaving the
                                // previous values in place.
                                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                                }

                            })
                        } catch (e: Exception) {
                            e.message?.let { Log.e("Exceptions", it) }
                        }
                    }
                }

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                }
            })
    }

    private fun onSuccessResponse(response: Response<DetailsResponse>) {
        try {
            if (response.isSuccessful) {

                // The key is stored before decoding, so a malformed token still replaces it even
                // though the currency and broadcast are skipped.
                NetworkChangeWorker.geoRestrictionKey =response.body()!!.response.geoToken
                val gson = Gson()
                val charset = Charset.forName("UTF-8")
                val jsonStringB64 = String(
                    Base64.decode(
                        NetworkChangeWorker.geoRestrictionKey,
                        Base64.DEFAULT
                    ), charset
                )
                val geoLocationObj =
                    gson.fromJson(jsonStringB64, GeoLocation::class.java)
                // A token without a currency leaves the previous value in place.
                if (geoLocationObj.currency != null) {
                    NetworkChangeWorker.geoLocationAfterDecoded = geoLocationObj.currency
                }

                Logger().logInfo( "geo_location::"+NetworkChangeWorker.geoLocationAfterDecoded)

                /*notify listeners that the network changed*/
                val intentOnNetworkChange = Intent(Constants.KEY_NETWORK_CHANGED)
                // Limiting the intent to the app's own package keeps the broadcast inside this
                // app.
                intentOnNetworkChange.setPackage(AppController.getInstance().packageName)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intentOnNetworkChange)
            }
        } catch (e: Exception) {
            e.message?.let { Log.e("Exception", it) }
        }
    }


    /**
     * Stopping the worker leaves the forever observer registered.
     */
    override fun onStopped() {
        Logger().logInfo("onStopped" ,"onStopped")
        super.onStopped()
    }
}
