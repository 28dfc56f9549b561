/*
 * An OkHttp interceptor that sets client headers on every outgoing request: language, device id,
 * track id and advertising id, plus the bearer token and profile headers when an access token is
 * stored. If the server answers 401 on any endpoint other than the refresh-token one, it locks on
 * this interceptor. Under the lock it either retries with a token another thread has already
 * stored, or calls the refresh endpoint synchronously, saves the new token pair and retries once.
 * A refresh refused with 401 or 406 clears the stored access token and broadcasts a logout intent.
 * Tokens are read from and written to DatabaseHelper, so every call through the interceptor shares
 * them.
 */
package com.dallatia.server.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.app.SharedPrefHelper
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.model.UserResponse
import com.dallatia.workmanagers.NetworkChangeWorker
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.UnknownHostException

class SessionRequestInterceptor(val context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val dbHelper = DatabaseHelper()
        var userToken = dbHelper.getUserAccessToken()
        // The language preference falls back to "en" when none is saved.
        val selectedLang: String? = AppController.getStringPreference("language","en")
        val helper = SharedPrefHelper(context)
        val deviceId = helper.getString(Constants.DEVICE_ID, "")
        val meta_advertising_id = helper.getString(Constants.META_ADVERTISING_ID, "")
        val track_id = helper.getString(Constants.TRACK_ID, "")

        // A stored user left without a token (account deleted, refresh refused) has its local
        // account data cleared; with no stored user there is nothing to clear.
        if((userToken == null || userToken.isNullOrEmpty()) && dbHelper.getCurrentUserDetails() != null) {
            Utils().clearDataAfterAccountDelete()
        }
        val request: Request = chain.request()
        // A null token becomes "", which makes newRequestWithAccessToken build the header set
        // without Authorization, profile_id or x-bearer-token.
        var newRequest: Request =  newRequestWithAccessToken(request, userToken ?: "", selectedLang!!, deviceId!!,track_id!!,meta_advertising_id!!)
        var response: Response = chain.proceed(newRequest)
        try{
            // Only a 401 from a URL not ending in "refresh-token" starts the refresh path, so a
            // 401 from the refresh call itself never starts another refresh.
            if (extendedUrlCase(response,newRequest)) {
                // Locking on the instance makes concurrent 401s on this interceptor take turns, so
                // one thread refreshes while the others wait and then reuse its result.
                synchronized(this){
                    val freshUserToken: String? = dbHelper.getUserAccessToken()
                    // An unchanged stored token means no other thread has refreshed since this
                    // request was sent, so this thread must refresh. A changed token means one
                    // already did, and the else branch just retries with it.
                    if (userToken == freshUserToken) {
                        val refreshToken = dbHelper.getRefreshToken()
                        if (extendedTokenCase(refreshToken = refreshToken)) {

                            // execute() runs synchronously, so the refresh network call blocks
                            // while the lock is held.
                            val refreshTokenResponse = AppController.getRestClient()!!.calneNexServices.getRefreshToken(refreshToken).execute()
                            if (extendedRefreshTokenResponse(refreshTokenResponse)) {
                                val data: UserResponse = refreshTokenResponse.body()!!
                                val accessToken = data.userDetails!!.accesstoken
                                val newRefreshToken = data.userDetails!!.refreshToken

                                // Both tokens are saved only when both are non-empty. The retry
                                // below still uses the returned access token either way.
                                extendedRefreshToken(accessToken!!, newRefreshToken)

                                // Ensure the response body is closed before retrying the request.
                                response.close()

                                // Request.Builder.header replaces any existing value with the same
                                // name, so rebuilding the already-stamped request swaps the old
                                // Authorization value for the new one.
                                newRequest =  newRequestWithAccessToken(newRequest, accessToken, selectedLang, deviceId,track_id,meta_advertising_id)
                                response = chain.proceed(newRequest)
                            } else {
                                // Any other refresh failure, such as a 500, falls through, and the
                                // original 401 response is returned unchanged.
                                if (refreshTokenResponse.code() == 401 || refreshTokenResponse.code()== 406){
                                    redirectToHome()
                                }
                            }
                        }
                    } else {
                        // Another thread already stored a different token, so the request is
                        // retried with it and no refresh is made.
                        userToken = freshUserToken
                        // Ensure the response body is closed before retrying the request.
                        response.close()

                        newRequest = newRequestWithAccessToken(newRequest, userToken!!, selectedLang, deviceId,track_id,meta_advertising_id)
                        response = chain.proceed(newRequest)
                    }
                }

            }
        }catch (e:UnknownHostException){
            e.message?.let {
                Log.e("UnknownHostException", it)
            }
            response.close()
            throw e
        }catch (e:IllegalStateException){
            e.message?.let {
                Log.e("IllegalStateException", it)
            }
            response.close()
            throw IOException(e)
        }catch (e:IOException){
            response.close()
            throw e
        }
        return response
    }

    /**
     * Sends the LOGOUT_USER broadcast with device_restricted=true, adding show_toast_message when
     * a non-empty token is stored. The token is cleared to "" and the broadcast sent only when a
     * non-empty token exists, so later refusals after the first clear send nothing.
     */
    private fun redirectToHome() {
        val logoutIntent = Intent("LOGOUT_USER")
        logoutIntent.putExtra("device_restricted", true)
        if (DatabaseHelper().getUserAccessToken() != null && DatabaseHelper().getUserAccessToken()?.length!! > 0) {
            logoutIntent.putExtra("show_toast_message", true)
        }
        if (DatabaseHelper().getUserAccessToken() != null && DatabaseHelper().getUserAccessToken()?.isNotEmpty()!!) {
            DatabaseHelper().updateAccessToken("")
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(logoutIntent)
        }
    }

    /**
     * True only for a 2xx response with a non-null body whose error flag is exactly false. A null
     * error flag counts as failure.
     */
    private fun extendedRefreshTokenResponse(refreshTokenResponse: retrofit2.Response<UserResponse?>): Boolean {
        return refreshTokenResponse.isSuccessful && refreshTokenResponse.body() != null && refreshTokenResponse.body()?.error == false
    }

    private fun extendedRefreshToken(accessToken: String?, refreshToken: String?) {
        if (refreshToken != null && refreshToken.isNotEmpty() && accessToken != null && accessToken.isNotEmpty()) {
            DatabaseHelper().updateAccessToken(accessToken)
            DatabaseHelper().updateRefreshToken(refreshToken)
        }
    }

    /**
     * The 401 check and the refresh-token URL exclusion that guard the retry path.
     */
    private fun extendedUrlCase(response: Response?,newRequest: Request?): Boolean {
        return response?.code == 401 && newRequest != null && newRequest.url.toString().endsWith("refresh-token") == false
    }

    private fun extendedTokenCase(refreshToken: String?): Boolean {
        return refreshToken != null && refreshToken.isNotEmpty()
    }

    /**
     * Chooses between two header sets by whether the token is empty. Only the non-empty branch
     * adds Authorization, profile_id and x-bearer-token.
     */
    private fun newRequestWithAccessToken(
        request: Request,
        accessToken: String,
        language: String,
        deviceId: String,
        track_id: String,
        meta_advertising_id: String
    ): Request {
        if (accessToken.isEmpty()) {
            return request.newBuilder()
                .header("Accept", "application/json")
                .header("X-REQUEST-TYPE", Constants.MOBILE_HEADER)
                .header("app_version", "1.2.7")
                .header("device_type", "android")
                .header("X-LANGUAGE-CODE", language)
                .header(Constants.TRACK_ID, track_id)
                .header(Constants.DEVICE_ID, deviceId)
                .header(Constants.META_ADVERTISING_ID, meta_advertising_id)
                .build()
        }
        return request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .header("Accept", "application/json")
            .header("profile_id",multiProfileId())
            .header("x-bearer-token",NetworkChangeWorker.geoRestrictionKey)
            .header("X-REQUEST-TYPE", Constants.MOBILE_HEADER)
            .header("app_version", "1.2.7")
            .header("X-REQUEST-TYPE", Constants.MOBILE_HEADER)
            .header("device_type", "android")
            .header("X-LANGUAGE-CODE", language)
            .header(Constants.TRACK_ID, track_id)
            .header(Constants.DEVICE_ID, deviceId)
            .header(Constants.META_ADVERTISING_ID, meta_advertising_id)
            .build()
    }
    /**
     * Returns the stored current user's default profile id, or "" when the user, the profile or
     * the id is missing or empty. Each call logs the result.
     */
    private fun multiProfileId(): String{
        return if(DatabaseHelper().currentUserDetails!=null&&DatabaseHelper().currentUserDetails?.defaultProfile!=null&&DatabaseHelper().currentUserDetails?.defaultProfile?.id!=null&&DatabaseHelper().currentUserDetails?.defaultProfile?.id!!.isNotEmpty()){
            DatabaseHelper().currentUserDetails?.defaultProfile?.id.toString().apply {
                Log.e("profileId", ":"+this)
            }
        }else{
            Log.e("Test_Profile_ID", "Profile ID not found")
            ""
        }
    }
}
