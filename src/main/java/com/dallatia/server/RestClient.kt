/*
 * Builds the server service interface the app calls through. The constructor sets up an OkHttp
 * client with logging, 30-second read and connect timeouts and a session interceptor. It then
 * hands that builder to getRetrofit, which builds the client and attaches the shared Gson
 * instance.
 */
package com.dallatia.server

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dallatia.server.rest.SessionRequestInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RestClient(context: Context) {

    @JvmField
    var calneNexServices: CalneNexServices

    fun getCalneNexServices() = calneNexServices

    init {
        // In debuggable builds, BODY level logs headers and full bodies of every request and response.
        val interceptor = HttpLoggingInterceptor()
        // The FLAG_DEBUGGABLE bit is set only for debuggable builds, so release builds get
        // Level.NONE.
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        interceptor.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        val httpClient = OkHttpClient.Builder()
        // Logging is added before the session interceptor, so it records each request before that
        // interceptor runs.
        httpClient.addInterceptor(interceptor).readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS).addInterceptor(SessionRequestInterceptor(context)).build()
        calneNexServices = getRetrofit(httpClient).create(CalneNexServices::class.java)
    }

    companion object {

        /**
         * Every List<String> in a request or response goes through TagsDeserializer.
         * serializeNulls writes null fields out, and setLenient accepts loosely formed JSON.
         */
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(object : TypeToken<List<String>>() {}.type, TagsDeserializer())
            .serializeNulls().setLenient().create()

        fun getRetrofit(httpClient: OkHttpClient.Builder): Retrofit {
            return Retrofit.Builder()
                    .baseUrl(System.getProperty("dallatia.baseUrl", "https://api.sample-host.example/"))
                    .client(httpClient.build())
                    // Callbacks on the main thread, as Retrofit does by itself on a device.
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .addConverterFactory(GsonConverterFactory.create(gson)).build()
        }
    }
}
