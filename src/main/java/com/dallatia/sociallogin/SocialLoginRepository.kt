/*
 * Trades the server auth code from a finished Google sign-in for an access token and exposes both
 * results as LiveData. onValidatingActivityResult starts the exchange through generateAuthToken
 * and posts the sign-in task right away. The token, or null on failure, is posted later to
 * googleAccessToken from an OkHttp callback thread. Callers observe the task first and the token
 * second.
 */
package com.dallatia.sociallogin

import android.content.Intent
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.squareup.okhttp.Callback
import com.squareup.okhttp.FormEncodingBuilder
import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

class SocialLoginRepository {
    private val signinTask: MutableLiveData<Task<GoogleSignInAccount>> by lazy { MutableLiveData() }

    var serverAuthToken: String? = null
    /**
     * Posted with postValue because the OkHttp callbacks run off the main thread; null means the
     * exchange failed.
     */
    val googleAccessToken: MutableLiveData<String> by lazy {
        MutableLiveData()
    }

     fun onValidatingActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): MutableLiveData<Task<GoogleSignInAccount>> {
        // 2000 is the code the GoogleSignIn activity launches with; any other code returns
        // signinTask without posting anything new.
        if (requestCode == 2000) {
            val result = data?.let { Auth.GoogleSignInApi.getSignInResultFromIntent(it) }
            if (result?.isSuccess == true) {
                val acct = result.signInAccount!!
                val authCode = acct.serverAuthCode
                // The Intent is read again as a Task so that observers can later pull the account
                // from it with getResult.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    val account = task.getResult(ApiException::class.java)!!
                    val serverAuthCode = account.serverAuthCode!!
                    val completedTask = generateAuthToken(serverAuthCode, task)
                    signinTask.postValue(completedTask)
                } catch (e: ApiException) {
                    Logger().logError(e)
                }
            }
        }
        return signinTask
    }

    /**
     * Sends the code as an authorization_code grant to Google's OAuth2 token endpoint and returns
     * completedTask unchanged before the reply arrives, so the token reaches callers only through
     * googleAccessToken.
     */
    private fun generateAuthToken(code: String, completedTask: Task<GoogleSignInAccount>): Task<GoogleSignInAccount> {
        val client = OkHttpClient()
        val requestBody = FormEncodingBuilder()
            .add("grant_type", "authorization_code")
            .add("client_id", Constants.GOOGLE_WEB_CLIENT)
            .add("client_secret", Constants.GOOGLE_WEB_CLIENT_SECRET)
            .add("redirect_uri", "")
            .add("code", code)
            .build()
        val request = Request.Builder()
            .url("https://www.googleapis.com/oauth2/v4/token")
            .post(requestBody)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(request: Request, e: IOException) {
                Log.e("ejhgfjefg", e.toString())
                // Posting null lets token observers end instead of waiting for a value that never
                // comes.
                googleAccessToken.postValue(null)
            }

            override fun onResponse(response: Response) {
                try {
                    val json = JSONObject(response.body().string())
                    // A response without "access_token" throws JSONException, so null is posted
                    // and token observers see the failure.
                    serverAuthToken = json["access_token"] as String
                    googleAccessToken.postValue(serverAuthToken)
                } catch (e: JSONException) {
                    Logger().logError(e)
                    googleAccessToken.postValue(null)
                }
            }
        })
        return completedTask
    }

    fun getGoogleLoginAccessToken(): MutableLiveData<String> {
        return googleAccessToken
    }
}
