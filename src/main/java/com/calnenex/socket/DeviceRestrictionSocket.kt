/*
 * Keeps one socket.io connection for the app and sends room joins and player analytics over it.
 * connectScreenRestrictionSocket builds the client, registers the listeners and connects, and the
 * emit methods send only while that socket reports connected. The listeners share mSocket and
 * isReconnected: a disconnect or connect error drops the reference, and the flag set at that point
 * reaches Utils on the next connect. Only socketPlayerJoinEmit starts a new connection when none
 * is live.
 */
package com.calnenex.socket

import android.os.Build
import android.util.Log

import com.google.gson.Gson
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.net.URI
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import org.json.JSONObject

object DeviceRestrictionSocket {

    private var mSocket: Socket? = null
    /**
     * Set to true after a disconnect or a forced reconnect and to false after a connect error; it
     * is read only when a connection succeeds.
     */
    var isReconnected: Boolean? = false

    private val onConnectMessage = Emitter.Listener {
        Logger().logInfo("I Socket Connect")
        Utils().onSocketConnected(isReconnected)
    }

    private val onDisconnectMessage = Emitter.Listener {
        Logger().logInfo("I Socket Disconnect")
        // With the reference gone, every connected check below fails until
        // connectScreenRestrictionSocket installs a new socket.
        this.mSocket = null
        isReconnected = true
    }

    private val onSocketConnectErrorMessage = Emitter.Listener {
        Logger().logInfo("I Socket Connect Error")
        Log.e("Error_Socket", Gson().toJson(it))
        this.mSocket = null
        isReconnected = false
    }

    private val onSocketUserCount = Emitter.Listener {
        try {
            Logger().logInfo("I Socket UserCount")
            // The count arrives as the first event argument; if no argument arrives, the index
            // error is caught and logged.
            Utils().onSocketCount(it[0].toString())
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    fun connectScreenRestrictionSocket() {
        try {
            // A live socket is kept, so repeated calls do not replace a working connection.
            if (mSocket != null && mSocket!!.connected()) {
                return
            }
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(5000, TimeUnit.SECONDS).writeTimeout(5000, TimeUnit.MINUTES)
                .readTimeout(5000, TimeUnit.MINUTES).build()

            // These defaults are set on IO itself, so both the polling and websocket transports of
            // every socket created afterwards use this client.
            IO.setDefaultOkHttpCallFactory(okHttpClient);
            IO.setDefaultOkHttpWebSocketFactory(okHttpClient);

            val options = IO.Options()
            options.reconnection = true
            options.reconnectionAttempts = -1
            options.path = "/notify/socket.io/"
            options.timeout = 5000
            options.secure = true
            options.forceNew = true
            options.transports = arrayOf("polling", "websocket")

            // A socket still connecting is closed, its listeners first, before the new one takes
            // its place; left open it would connect beside the new one.
            this.mSocket?.off()
            this.mSocket?.disconnect()
            // The server address can be overridden through a JVM system property; otherwise the
            // built-in default is used.
            this.mSocket = IO.socket(URI.create(System.getProperty("dallatia.socketUrl", "wss://api.videoapp.example")), options)
            this.mSocket?.on(Socket.EVENT_CONNECT, onConnectMessage)
            this.mSocket?.on(Socket.EVENT_DISCONNECT, onDisconnectMessage)
            this.mSocket?.on(Socket.EVENT_CONNECT_ERROR, onSocketConnectErrorMessage)
            this.mSocket?.on("userCount", onSocketUserCount)
            this.mSocket?.connect()

        } catch (ex: Exception) {
            Logger().logError(ex)
        }

    }

    fun socketPlayerJoinRoom(videoId: String?) {
        Logger().logInfo("I Socket Room Join")
        if (mSocket != null && mSocket!!.connected()) {
            // Unlike socketPlayerJoinEmit, this sends the bare video id and does nothing at all
            // when not connected.
            this.mSocket?.emit("joinRoom", videoId)
            Logger().logInfo("I Socket streaming_join")
        }
    }

    fun socketPlayerJoinEmit(videoId: String?) {
        if (mSocket != null && mSocket!!.connected()) {
            val playerJoin = JSONObject()
            playerJoin.put("user_id", DatabaseHelper().userId)
            playerJoin.put("master_details_id", videoId)
            this.mSocket?.emit("streaming_join", playerJoin)
            Logger().logInfo("I Socket streaming_join")
        } else {
            // When not connected, the stale socket is closed and dropped and a new connection
            // starts. This join is not re-sent.
            this.mSocket?.off()
            this.mSocket?.disconnect()
            this.mSocket = null
            isReconnected = true
            connectScreenRestrictionSocket()
        }

    }

    fun onSocketDisconnect() {
        if (mSocket != null && mSocket!!.connected()) {
            this.mSocket?.disconnect()
        }
    }

    fun playerEventEmit(
        event: String?,
        channelId: String?, videoId: String?, contentId: String?, totalDuration: String?, videoType: String?
    ) {
        if (mSocket != null && mSocket!!.connected()) {
            try {
                val json = JSONObject()
                json.put("OS", Build.VERSION.SDK_INT)
                json.put("browser", "")
                json.put("deviceId", "xffdgrtert" + DatabaseHelper().userId)
                // Location is round-tripped through Gson into a JSONObject so it nests as an
                // object rather than a string. A null location serializes to "null", which
                // JSONObject rejects, so the catch logs the error and nothing is sent.
                json.put("location", JSONObject(Gson().toJson(AppController.location)))
                json.put("event", event)
                json.put("url", "")
                json.put("device_type", Constants.DEVICE_NAME)
                json.put("ip_address", AppController.ip)
                // user_id is added only for a non-empty id; otherwise the key is absent.
                if (DatabaseHelper().userId != null && DatabaseHelper().userId!!.isNotEmpty()) {
                    json.put("user_id", DatabaseHelper().userId ?: "")
                }
                json.put("channel_id", channelId)
                json.put("master_details_id", videoId)
                json.put("content_id", contentId)
                // Only a "timeupdate" event reports 1 here; "play" or any other event reports 0.
                json.put("player_duration", if (event == "timeupdate") 1 else 0)
                json.put("total_duration", totalDuration)
                json.put("video_type", videoType)
                // internet_speed is a fixed text value, not a nested object.
                json.put("internet_speed", "{downlink: 0, effectiveType: '', onchange: null, rtt: 0}")
                // An empty id or "0" counts as guest, while "42" gives member.
                val userType =
                    if (DatabaseHelper().userId!!.isEmpty() || DatabaseHelper().userId == "0") "guest" else "member"
                json.put("user_type", userType)
                this.mSocket?.emit("plyrAnalytics", json)
                Log.e("Socket player Log", "" + json)
            } catch (ex: Exception) {
                Logger().logError(ex)
                Log.e("Socket player Log", "" + ex)
            }

        }
    }

}
