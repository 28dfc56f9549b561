/*
 * Runs a Facebook friends import as a short-lived activity. It logs out of any existing session,
 * logs in with read permissions, fetches the user's id and saves it to the server profile, then
 * reads /me/friends. It stores each friend as a local contact and sends all friend ids to the
 * server. Each step starts the next from its async callback, so the order is fixed. The activity
 * finishes with RESULT_FIRST_USER once the friends sync gets any response, RESULT_OK on a login
 * error or a failed step, and with no explicit result on cancel.
 */
package com.dallatia.me.view.friends

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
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
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.ContactDetail
import com.dallatia.model.UserResponse
import com.dallatia.shodetailpage.model.DetailsResponse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * FaceBook friends list from login
 *
 * @constructor Create empty Face book friends list
 */
class FaceBookFriendsList : AppCompatActivity() {
    /**
     * Created in onCreate; it only receives the login result because onActivityResult forwards it.
     */
    private var fbCallbackManager: CallbackManager? = null

    /**
     * Starts the Facebook login and registers the callback for its result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FacebookSdk.fullyInitialize()
        FacebookSdk.getApplicationSignature(this)
        fbCallbackManager = CallbackManager.Factory.create()
        val readPermissions = listOf(
            resources.getString(R.string.permission_email),
            resources.getString(R.string.user_friends),
            resources.getString(R.string.public_profile)
        )
        // Logging out first makes each launch start a fresh login instead of reusing a cached
        // session.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(this, readPermissions)
        // The callback is registered right after login starts; it still depends on
        // onActivityResult to deliver the result.
        LoginManager.getInstance().registerCallback(fbCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                onSuccessCall(result)
            }

            override fun onCancel() {
                // A cancelled login finishes without setResult, so the caller gets the default
                // RESULT_CANCELED.
                finish()
            }

            override fun onError(error: FacebookException) {
                // A login error returns RESULT_OK, the same code the failed server steps use; only
                // a finished friends sync returns RESULT_FIRST_USER.
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    /**
     * On success call
     */
    fun onSuccessCall(loginResult: LoginResult) {
        // The callback passes the returned profile JSON to getBasicProfileDetails; that object
        // must be non-null or the !! throws.
        val request = GraphRequest.newMeRequest(
            loginResult.accessToken
        ) { `object`, response ->
            getBasicProfileDetails(`object`!!) //Profile details.
        }
        // The fields must be set before executeAsync, because the request reads its parameters
        // when it runs.
        graphApiCall(request)
        request.executeAsync()
    }

    /**
     * Facebook graph api call
     */
    private fun graphApiCall(request: GraphRequest) {
        val parameters = Bundle()
        // The fields value joins several string resources with no separator added here, so any
        // commas must already be in the resources.
        parameters.putString(
            resources.getString(R.string.fields),
            resources.getString(R.string.id)
                    + resources.getString(R.string.first_name)
                    + resources.getString(R.string.last_name)
                    + resources.getString(R.string.email)
                    + resources.getString(R.string.picture)
        )
        request.parameters = parameters
    }

    /**
     * Get basic profile details from facebook.
     */
    private fun getBasicProfileDetails(`object`: JSONObject) {
        try {
            // getString throws JSONException when the id key is missing, which lands in the catch
            // below and ends the flow with a logout.
            val id = `object`.getString(resources.getString(R.string.json_object_id))
            val fbMap = HashMap<String, String>()
            // Marks the account as Facebook-synced and stores its Facebook id on the server.
            fbMap.put("fb_sync_id", id)
            fbMap.put("is_fbsync", "1")
            val restClient = AppController.restClient
            val call = restClient!!.calneNexServices
                .updateUserProfileDetails(
                    fbMap
                )
            call.enqueue(object : Callback<UserResponse> {
                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    t.printStackTrace()
                    LoginManager.getInstance().logOut()
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    // Friends are fetched only after the profile update succeeds. An unsuccessful
                    // response or a failure ends the flow like a login error.
                    if (response.isSuccessful) {
                        // Reads the token the SDK holds as current, which must be non-null at this
                        // point.
                        getFriendsListFromGraphApi(
                            AccessToken.getCurrentAccessToken()!!
                        ) //User friends list.
                    } else {
                        LoginManager.getInstance().logOut()
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            })
        } catch (e: JSONException) {
            Logger().logErrorThrowable(
                resources.getString(R.string.error_passing_data),
                e
            )
            LoginManager.getInstance().logOut()
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Get friends list from graph API
     */
    private fun getFriendsListFromGraphApi(currentAccessToken: AccessToken) {
        // Asks only for each friend's id and name. Only the data array of this single response is
        // passed on, so any further result pages are not read.
        val request = GraphRequest(
            currentAccessToken,
            "/me/friends?fields=id,name",
            null,
            HttpMethod.GET,
            GraphRequest.Callback { response ->
                val jsonObject = response.jsonObject
                val jsonArray: JSONArray = jsonObject!!.getJSONArray("data")
                friendsList(jsonArray)
            })
        request.executeAsync()
    }

    /**
     * Stores the Facebook friends locally and syncs their ids with the server.
     */
    private fun friendsList(jsonArray: JSONArray) {
        var i = 0
        val faceBookIds = ArrayList<String>()
        val length = jsonArray.length()
        // Each entry becomes a ContactDetail, with the Facebook id first and the name third,
        // stored locally before the server sync. For example, two friends give two stored rows and
        // an id list of size two.
        while (i < length) {
            val jsonObject = jsonArray.getJSONObject(i)
            val id = jsonObject["id"].toString()
            val name = jsonObject["name"].toString()
            faceBookIds.add(id)
            Logger().logInfo("testing_facebook_name::$name")
            val contactDetail = ContactDetail(id, "", name, "", true, 2)
            DatabaseHelper().storeContactDetails(contactDetail) //Storing the contact in Database
            i++
        }
        val restClient = AppController.restClient
        val call = restClient!!.calneNexServices
            .syncFaceBookFriends(
                FacebookId(faceBookIds)
            )
        // Any HTTP response, even an error status, counts as done and returns RESULT_FIRST_USER;
        // only a network-level failure returns RESULT_OK. Both branches log out after calling
        // finish.
        call.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                t.printStackTrace()
                setResult(RESULT_OK)
                finish()
                LoginManager.getInstance().logOut()
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                setResult(RESULT_FIRST_USER)
                finish()
                LoginManager.getInstance().logOut()
            }
        })
    }

    /**
     * Activity callback for fbcallbackmanager
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards the login activity's result to the callback manager; without this, none of the
        // FacebookCallback methods would fire.
        fbCallbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
