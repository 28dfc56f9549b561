/*
 * Wraps the app's login and sign-up REST calls and Google sign-in behind LiveData holders that
 * screens observe. Each hit method posts a loading state and enqueues an asynchronous Retrofit
 * call through AppController's rest client. When the call returns, it posts a success, error or
 * failure Resource to its own holder, which the paired getter exposes. Every success also replaces
 * the shared userResponse, so after several calls it holds whichever reply arrived last. The
 * Google path runs separately: onValidatingActivityResult reads the activity result and posts the
 * sign-in task, then starts an OkHttp token exchange whose access token arrives later in
 * googleAccessToken.
 */
package com.dallatia.login

import android.content.Intent
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.model.UserResponse
import com.squareup.okhttp.FormEncodingBuilder
import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.Request

import java.io.IOException
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * userResponse comes from the caller and is read by the failure callbacks (setThrowError) and
 * reassigned by the success callbacks; a caller still holding the original object will not see the
 * replacement instances.
 */
class LoginRepository(var userResponse: UserResponse) {

    /**
     * Written on an OkHttp worker thread when the token exchange succeeds and null until then, so
     * read it only after googleAccessToken emits.
     */
    var serverAuthToken:String? = null

    /**
     * Each lazy holder is created on first access, so every repository instance has its own
     * streams; all of them are written with postValue, which lets callbacks on any thread update
     * them.
     */
    private val loginApiResponse: MutableLiveData<Resource<UserResponse>> by lazy {
        MutableLiveData<Resource<UserResponse>>()
    }

    private val loginPhoneResponse: MutableLiveData<Resource<UserResponse>> by lazy {
        MutableLiveData<Resource<UserResponse>>()
    }
    /**
     * Shared by both the send and the verify phone OTP calls, so an observer sees both flows in
     * one stream and cannot tell from the holder alone which request produced a value.
     */
    private val loginMPhoneResponse: MutableLiveData<Resource<UserResponse>> by lazy {
        MutableLiveData<Resource<UserResponse>>()
    }

    private val signupAuthResponse: MutableLiveData<Resource<UserResponse>> by lazy {
        MutableLiveData<Resource<UserResponse>>()
    }

    private val loginEmailResponse: MutableLiveData<Resource<UserResponse>> by lazy {
        MutableLiveData<Resource<UserResponse>>()
    }

    private val loginOtpEmailResponse: MutableLiveData<Resource<UserResponse>> by lazy {
        MutableLiveData<Resource<UserResponse>>()
    }

    private val socialLoginResponse: MutableLiveData<Resource<UserResponse>> by lazy {
        MutableLiveData<Resource<UserResponse>>()
    }

    private val isLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    fun hitLoginResponse(loginMap: HashMap<String, String>) {
        // Loading is posted before the request is enqueued, so observers can show progress
        // straight away.
        loginApiResponse.postValue(Resource.loading())
        AppController.getRestClient()?.calneNexServices?.login(loginMap)?.enqueue(object :
            Callback<UserResponse> {
            override fun onResponse(
                call: Call<UserResponse>,
                response: Response<UserResponse>
            ) {
                // Branches on a 2xx status, like hitSocialLoginResponse; the phone, OTP, sign-up
                // and email calls branch on a non-null body instead. Retrofit leaves the body null
                // for non-2xx replies, so those calls also send a 2xx reply with an empty body to
                // the error branch.
                if (response.isSuccessful) {
                    userResponse = response.body()!!
                    loginApiResponse.postValue(Resource.successResp(response))
                } else {
                    loginApiResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                // Falls back to toString() because a Throwable's message may be null, so the
                // failure Resource always gets some text.
                loginApiResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }
        })
    }

    fun getLoginResponse(): MutableLiveData<Resource<UserResponse>> {
        return loginApiResponse
    }

    fun hitPhoneLoginResponse(loginMap: HashMap<String, String>) {
        loginPhoneResponse.postValue(Resource.loading())
        AppController.getRestClient()?.calneNexServices?.loginViaPhone(loginMap)?.enqueue(object :
            Callback<UserResponse> {
            override fun onResponse(
                call: Call<UserResponse>,
                response: Response<UserResponse>
            ) {
                // A non-null body is only produced for 2xx replies, so this branch treats any
                // parsed success as a login result regardless of its content.
                if (response.body() != null) {
                    userResponse = response.body()!!
                    loginPhoneResponse.postValue(Resource.successResp(response))
                } else {
                    loginPhoneResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                // Records the throwable on the current shared userResponse before posting the
                // failure, so code reading that object sees the last error; the login, email and
                // social calls skip this step.
                userResponse.setThrowError(t)
                t.printStackTrace()
                loginPhoneResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }
        })
    }


    fun getPhoneResponse(): MutableLiveData<Resource<UserResponse>> {
        return loginPhoneResponse
    }


    fun hitPhoneMOTPResponse(loginMap: HashMap<String, String>) {
        loginMPhoneResponse.postValue(Resource.loading())
        AppController.getRestClient()?.calneNexServices?.sendMOTP(loginMap)?.enqueue(object :
            Callback<UserResponse> {
            override fun onResponse(
                call: Call<UserResponse>,
                response: Response<UserResponse>
            ) {
                if (response.body() != null) {
                    userResponse = response.body()!!
                    loginMPhoneResponse.postValue(Resource.successResp(response))
                } else {
                    loginMPhoneResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                userResponse.setThrowError(t)
                t.printStackTrace()
                loginMPhoneResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }
        })
    }

    /**
     * Verification reuses loginMPhoneResponse, so a verify result replaces the send result for any
     * observer of getPhoneMOTPResponse.
     */
    fun hitPhoneMOTPVerifyResponse(loginMap: HashMap<String, String>) {
        loginMPhoneResponse.postValue(Resource.loading())
        AppController.getRestClient()?.calneNexServices?.verifyMOTP(loginMap)?.enqueue(object :
            Callback<UserResponse> {
            override fun onResponse(
                call: Call<UserResponse>,
                response: Response<UserResponse>
            ) {
                if (response.body() != null) {
                    userResponse = response.body()!!
                    loginMPhoneResponse.postValue(Resource.successResp(response))
                } else {
                    loginMPhoneResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                userResponse.setThrowError(t)
                t.printStackTrace()
                loginMPhoneResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }
        })
    }

    fun getPhoneMOTPResponse(): MutableLiveData<Resource<UserResponse>> {
        return loginMPhoneResponse
    }


    fun hitSignUpAuthResponse(loginMap: HashMap<String, String>) {
        signupAuthResponse.postValue(Resource.loading())
        AppController.getRestClient()?.calneNexServices?.authSign(loginMap)?.enqueue(object :
            Callback<UserResponse> {
            override fun onResponse(
                call: Call<UserResponse>,
                response: Response<UserResponse>
            ) {
                if (response.body() != null) {
                    userResponse = response.body()!!
                    signupAuthResponse.postValue(Resource.successResp(response))
                } else {
                    signupAuthResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                userResponse.setThrowError(t)
                t.printStackTrace()
                signupAuthResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }
        })
    }


    fun getSignUpAuthResponse(): MutableLiveData<Resource<UserResponse>> {
        return signupAuthResponse
    }


    fun hitEmailLoginResponse(loginMap: HashMap<String, String>) {
        loginEmailResponse.postValue(Resource.loading())
        // Uses the same login endpoint as hitLoginResponse and hitSocialLoginResponse; only the
        // target holder and the success test differ, which lets each screen observe its own
        // stream.
        AppController.getRestClient()?.calneNexServices?.login(loginMap)?.enqueue(object :
            Callback<UserResponse> {
            override fun onResponse(
                call: Call<UserResponse>,
                response: Response<UserResponse>
            ) {
                if (response.body() != null) {
                    userResponse = response.body()!!
                    loginEmailResponse.postValue(Resource.successResp(response))
                } else {
                    loginEmailResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                t.printStackTrace()
                loginEmailResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }
        })
    }

    fun getEmailResponse(): MutableLiveData<Resource<UserResponse>> {
        return loginEmailResponse
    }


    fun hitEmailLoginOtpResponse(email: String, type: String) {
        loginOtpEmailResponse.postValue(Resource.loading())
        // Unlike the other calls, this one passes the email and type as separate arguments rather
        // than as a map.
        AppController.getRestClient()?.calneNexServices?.sendOtp(email, type)?.enqueue(object :
            Callback<UserResponse> {
            override fun onResponse(
                call: Call<UserResponse>,
                response: Response<UserResponse>
            ) {
                if (response.body() != null) {
                    userResponse = response.body()!!
                    loginOtpEmailResponse.postValue(Resource.successResp(response))
                } else {
                    loginOtpEmailResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                userResponse.setThrowError(t)
                loginOtpEmailResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                t.printStackTrace()
            }
        })
    }

    fun getEmailoTPResponse(): MutableLiveData<Resource<UserResponse>> {
        return loginOtpEmailResponse
    }

    fun hitSocialLoginResponse(loginMap: HashMap<String, String>) {
        socialLoginResponse.postValue(Resource.loading())
        AppController.getRestClient()?.calneNexServices?.login(loginMap)?.enqueue(object :
            Callback<UserResponse> {
            override fun onResponse(
                call: Call<UserResponse>,
                response: Response<UserResponse>
            ) {
                // Tests the HTTP status rather than the body, matching hitLoginResponse.
                if (response.isSuccessful) {
                    userResponse = response.body()!!
                    socialLoginResponse.postValue(Resource.successResp(response))
                } else {
                    socialLoginResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                socialLoginResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }
        })
    }

    fun getSocialLogin(): MutableLiveData<Resource<UserResponse>> {
        return socialLoginResponse
    }

    /**
     * Clears only the social and phone login streams by posting null, so observers of those two
     * must accept a null Resource. Because postValue coalesces, a value that was posted but not
     * yet dispatched is dropped and only the null reaches observers.
     */
    fun removeMutableData(){
        socialLoginResponse.postValue(null)
        loginPhoneResponse.postValue(null)
    }

    /**
     * Holds the Google sign-in task handed back to callers; since it is posted, the returned
     * LiveData may not yet contain this call's task when the method returns.
     */
    private val signinTask: MutableLiveData<Task<GoogleSignInAccount>> by lazy {
        MutableLiveData<Task<GoogleSignInAccount>>()
    }

    /**
     * Public, and also exposed through getGoogleLoginAccessToken. It receives the access token
     * from the token exchange and gets no value if the request or the parsing fails.
     */
    val googleAccessToken: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    fun getGoogleLoginAccessToken():MutableLiveData<String>{
        return googleAccessToken
    }
    /**
     * Acts only when the request code matches and the Auth result reports success; otherwise it
     * returns signinTask unchanged, still holding any earlier value. On success it posts the task
     * at once while the token exchange continues in the background, so observers of the task get
     * it before googleAccessToken emits.
     */
    fun onValidatingActivityResult(requestCode: Int, resultCode: Int, data: Intent?):MutableLiveData<Task<GoogleSignInAccount>> {
        // Request code of the Google sign-in intent
        if(requestCode == 2000){
            if (data != null && Auth.GoogleSignInApi.getSignInResultFromIntent(data)?.isSuccess == true) {
                val task: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException when the sign-in task failed, which the catch
                    // below logs. The server auth code is present only when the sign-in options
                    // asked for one.
                    val account: GoogleSignInAccount = task.getResult(ApiException::class.java)!!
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
     * Performs an OAuth 2.0 authorization-code exchange: it posts the one-time server auth code
     * with the web client id and secret as a form body and publishes the returned access_token. It
     * returns the given task unchanged and immediately, before the request completes.
     */
    private fun generateAuthToken(code: String, completedTask: Task<GoogleSignInAccount>): Task<GoogleSignInAccount> {
        val okHttpClient = OkHttpClient()
        val formBuilder = FormEncodingBuilder()
            .add("grant_type", "authorization_code")
        val requestBody = formBuilder
            .add("client_id", Constants.GOOGLE_WEB_CLIENT)
            .add("client_secret", Constants.GOOGLE_WEB_CLIENT_SECRET)
            .add("redirect_uri", "")
            .add("code", code)
            .build()
        // The token endpoint can be overridden through a JVM system property; without that
        // property the Google OAuth token URL is used.
        val request = Request.Builder()
            .url(System.getProperty("dallatia.googleTokenUrl", "https://www.googleapis.com/oauth2/v4/token"))
            .post(requestBody)
            .build()

        val call = okHttpClient.newCall(request)
        call.enqueue(object : com.squareup.okhttp.Callback{
            override fun onFailure(request: Request?, e: IOException?) {
                // Network failures are only logged, so googleAccessToken receives nothing and its
                // observers keep waiting.
                Log.e("ejhgfjefg",e.toString())
            }

            override fun onResponse(response: com.squareup.okhttp.Response?) {
                try {
                    // Runs on an OkHttp worker thread, which is why the token is delivered with
                    // postValue. A reply without an access_token key, such as an error body, makes
                    // get throw JSONException, which is logged and skipped.
                    val jsonObject = JSONObject(response?.body()?.string())
                    serverAuthToken = jsonObject.get("access_token") as String?
                    googleAccessToken.postValue(serverAuthToken)
                } catch (e: JSONException) {
                   Logger().logError(e)
                }
            }
        })
        return completedTask
    }
}
