/*
 * Runs a Facebook login, reads the user's profile through the Graph API and stores it as the
 * social login user. onCreate starts the login and registers the callback, and onActivityResult
 * forwards the login reply to callbackManager. On success, onSuccessCall sends a me-request that
 * getProfileDetails turns into a stored user. The caller reads the outcome from the result code:
 * RESULT_FIRST_USER when a user was stored, RESULT_OK on errors, and the default RESULT_CANCELED
 * on cancel.
 */
package com.dallatia.sociallogin.view

import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.dallatia.R
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.SocialLogin

import org.json.JSONObject

class FacebookLogIn : BaseActivity() {
    private var callbackManager: CallbackManager? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FacebookSdk.fullyInitialize()
        FacebookSdk.getApplicationSignature(this)
        callbackManager = CallbackManager.Factory.create()
        val permissions = listOf(resources.getString(R.string.permission_email),
            resources.getString(R.string.public_profile))
        // Logging out first clears any current session, so this login gets a fresh token.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(this, permissions)
        // Registering after the login call still works because the reply only comes back later
        // through onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Log.e("onSuccess", "onSuccess")
                onSuccessCall(loginResult)
            }

            override fun onCancel() {
                finish()
                Log.e("onCancel", "onCancel")
            }

            override fun onError(error: FacebookException) {
                // An error removes any previously stored social user before finishing.
                DatabaseHelper().deleteUserSocialDetailsFromDb()
                setResult(RESULT_OK,)
                finish()
            }
        })

    }
    /**
     * after login success get the data with the help of access token
     */
    fun onSuccessCall(loginResult: LoginResult) {
        val request = GraphRequest.newMeRequest(loginResult.accessToken) { objects, _ ->
            if (objects != null) {
                getProfileDetails(objects)
            } else {
                LoginManager.getInstance().logOut()
                setResult(RESULT_OK,)
                finish()
            }
            Log.e("fb", objects.toString())
        }
        // Fields must be set before executeAsync, or the request goes out without them.
        graphCall(request)
        request.executeAsync()
    }
    /**
     * set the fields requested from the graph
     */
    private fun graphCall(request: GraphRequest) {
        val parameters = Bundle()
        // The five resources are joined with no separator, so any commas between field names must
        // be inside the resources themselves.
        parameters.putString(resources.getString(R.string.fields),
                resources.getString(R.string.id) +
                        resources.getString(R.string.first_name) +
                        resources.getString(R.string.last_name) +
                        resources.getString(R.string.email) +
                        resources.getString(R.string.picture))
        request.parameters = parameters
    }
    /**
     * here objects contains all the data
     * this method stores it as the social login user and finishes
     */
    private fun getProfileDetails(objects: JSONObject) {
        try {
            // A missing field, such as an account with no email, makes getString throw
            // JSONException, which the catch below turns into a RESULT_OK failure.
            val id = objects.getString(resources.getString(R.string.json_object_id))
            // The picture URL is built from the user id and two constants, not taken from the
            // picture field of the response.
            val image_url = Constants.FACEBOOK_PROFILE_URL + id + Constants.FACEBOOK_PROFILE_PICTURE_QUALITY
            val email = objects.getString(resources.getString(R.string.json_object_email))
            val fName = objects.getString(resources.getString(R.string.json_object_first_name))
            val lName = objects.getString(resources.getString(R.string.json_object_last_name))
            val accessToken = AccessToken.getCurrentAccessToken()
            val token = accessToken!!.token
            val loginuser =
                SocialLogin(id, Constants.USING_FACEBOOK, "", "", email, fName, lName, image_url, token)
            DatabaseHelper().deleteUserSocialDetailsFromDb()
            DatabaseHelper().storeSocialLoginUserDetails(loginuser)
            // logOut after finish still runs, since finish only schedules the end of the activity.
            setResult(RESULT_FIRST_USER,)
            finish()
            LoginManager.getInstance().logOut()
        } catch (e: Exception) {
            Logger().logErrorThrowable(resources.getString(R.string.error_passing_data), e)
            LoginManager.getInstance().logOut()
            setResult(RESULT_OK,)
            finish()
        }
    }
    /**
     * FOR get facebook friend list
     * @param accessToken is the required parameter
     */
    private fun getFriendsList(accessToken: AccessToken) {
        // Logs the raw friend list and ends with RESULT_FIRST_USER whatever the response holds.
        GraphRequest(
            accessToken,
            "/me/friends?fields=id,name",
            null,
            HttpMethod.GET,
            GraphRequest.Callback { response ->
                Log.e("graphresponse", response.jsonObject.toString())
                setResult(RESULT_FIRST_USER,)
                finish()
                LoginManager.getInstance().logOut()
            }
        ).executeAsync()
    }


    /**
     * this will come as result of the ativity after fb login
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Without this forwarding the FacebookCallback registered in onCreate is never called.
        if (callbackManager != null)
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

}
