/*
 * Publishes whether the device has a usable network as a LiveData of Boolean. While it has active
 * observers, it first posts the state read from the active NetworkInfo. It then registers a
 * default-network callback, which posts true once the network reports validated internet
 * capability and false when the network is lost. That callback is unregistered when the last
 * observer leaves. The callbacks share a timestamp so that true posts within 250 ms of the
 * previous one are dropped, while a loss resets it.
 */
package com.dallatia.workmanagers

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import android.os.SystemClock
import android.util.Log

import androidx.lifecycle.LiveData

import com.dallatia.app.Logger

class ConnectionLiveData(val context: Context) : LiveData<Boolean>() {
    private var connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Reassigned each time a callback factory runs, so it always refers to the callback built
     * last, which is the one onInactive unregisters.
     */
    private lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback
    /**
     * Limits the request to VPN transport; only the two request helpers build a request from it.
     */
    private val networkRequestBuilder: NetworkRequest.Builder = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_VPN)
    // Time of the last posted callback value, used to ignore callbacks arriving within 250 ms
    private var mStopMultipleCallbackTimer: Long = 0
    /**
     * Re-reads the active network whenever it receives any broadcast, whatever the intent.
     */
    val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateConnection()
        }
    }

    override fun onActive() {
        super.onActive()
        // Posts the current state at once, so observers get a value before any network callback
        // fires.
        updateConnection()
        Log.e("Onstopped", "onactive")

        try {
            // registerDefaultNetworkCallback exists only from API 24; any exception here is
            // logged, leaving just the initial value posted.
            connectivityManager.registerDefaultNetworkCallback(
                getConnectivityMarshmallowManagerCallback()
            )
        } catch (e: Exception) {
            Logger().logError(e)

        }
    }

    @Suppress("DEPRECATION")
    private fun updateConnection() {
        // A null NetworkInfo, meaning no active network, posts false.
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        postValue(activeNetwork?.isConnected == true)
    }

    override fun onInactive() {
        super.onInactive()
        Log.e("Onstopped", "onInactive")

        try {
            // Unregisters whichever callback a factory built most recently; if this throws, the
            // exception is only logged.
            connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun lollipopNetworkAvailableRequest() {
        connectivityManager.registerNetworkCallback(networkRequestBuilder.build(), getConnectivityLollipopManagerCallback())
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun marshmallowNetworkAvailableRequest() {
        connectivityManager.registerNetworkCallback(networkRequestBuilder.build(), getConnectivityMarshmallowManagerCallback())
    }

    private fun getConnectivityLollipopManagerCallback(): ConnectivityManager.NetworkCallback {
        connectivityManagerCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Drops an availability event that arrives less than 250 ms after the last posted
                // true.
                if (SystemClock.elapsedRealtime() - mStopMultipleCallbackTimer < 250) {
                    return
                }
                mStopMultipleCallbackTimer = SystemClock.elapsedRealtime()
                postValue(true)
            }

            override fun onLost(network: Network) {
                mStopMultipleCallbackTimer = 0
                postValue(false)
            }
        }
        return connectivityManagerCallback
    }

    private fun getConnectivityMarshmallowManagerCallback(): ConnectivityManager.NetworkCallback {
        connectivityManagerCallback = object : ConnectivityManager.NetworkCallback() {

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                networkCapabilities.let { capabilities ->
                    capabilities.takeIf { it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }?.let {
                        // Example: if true was posted at 10000 ms of elapsed time, a change at
                        // 10200 ms is ignored and one at 10300 ms posts true and moves the
                        // timestamp to 10300.
                        if (SystemClock.elapsedRealtime() - mStopMultipleCallbackTimer >= 250) {
                            mStopMultipleCallbackTimer = SystemClock.elapsedRealtime()
                            postValue(true)
                        }
                    }
                }
            }

            override fun onLost(network: Network) {
                // Resetting the timestamp to 0 lets the next validated-capability event pass the
                // 250 ms check at once, so reconnection is reported without delay.
                mStopMultipleCallbackTimer = 0
                postValue(false)
            }
        }
        return connectivityManagerCallback
    }
}
