/*
 * Handles the reply of a Retrofit call that returns BaseResponse. On a successful reply it copies
 * the body's location fields into a Location and stores it through AppController.setLocation.
 * Error statuses and transport failures are ignored.
 */
package com.dallatia.home.view

import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.server.BaseResponse
import com.dallatia.server.Location
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GeoLocationCallback:Callback<BaseResponse>{
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {

        if (response.isSuccessful){
            try {
                // body() may be null when the body is empty; the safe calls then pass null for
                // every field instead of throwing.
                val responseData:BaseResponse? = response.body()
                val cityName=responseData?.city
                val country=responseData?.country
                val countryCode=responseData?.countryCode
                val region=responseData?.region
                val zip=responseData?.zip
                val latitude=responseData?.lat
                val longitude=responseData?.lon
                val query=responseData?.query
                val timezone=responseData?.timezone
                val regionName=responseData?.regionName
                AppController.setLocation(Location(cityName,country,countryCode,region,zip,latitude,longitude,query,timezone,regionName))

            }catch (ex:Exception){
                Logger().logError(ex)
            }
        }
    }

    /**
     * Failures are dropped silently, so this callback leaves the stored location unchanged.
     */
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {

    }


}
