/*
 * Sends one notification setting to the server in the background and copies the returned settings
 * into the local database. doWork builds a one-entry map from the key and value in its input data
 * and passes it to setAppSetting. setAppSetting enqueues an asynchronous profile-update call, and
 * doWork reports success straight away, before any response arrives. When the reply is successful,
 * has code 200 and carries no error flag, the push, email and notification-status values from the
 * returned user details are written through DatabaseHelper.
 */
package com.dallatia.workmanagers

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.database.DatabaseHelper
import com.dallatia.model.UserResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppSettingWorker(private val context: Context, parameters: WorkerParameters) :
    Worker(context, parameters) {

    override fun doWork(): Result {
        return try {
            val mapPost: HashMap<String, String> = HashMap()
            // A missing key or value becomes an empty string, so the map always holds exactly one
            // entry.
            val notificationStatusKey = inputData.getString("notificationStatusKey") ?: ""
            val notificationStatusValue = inputData.getString("notificationStatusValue")?:""
            mapPost[notificationStatusKey] = notificationStatusValue
            setAppSetting(mapPost)
            Result.success()

        } catch (e: Exception) {
            Logger().logError(e)
            Result.success()
        }
    }

    private fun setAppSetting(profileMap:HashMap<String,String>) {
        // If restClient or its service is null, no call is made and nothing is stored.
        val settingsCall =
            AppController.restClient?.calneNexServices?.updateUserProfileDetails(profileMap)
        settingsCall?.enqueue(object: Callback<UserResponse> {
            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                if (response.isSuccessful && response.body() != null && response.code() == 200) {
                    val userResponse = response.body()
                    if (userResponse?.error == false) {
                        val userDetail = userResponse?.userDetails
                        val settings = arrayOf(
                            (userDetail?.pushNotification),
                            (userDetail?.emailNotification),
                            (userDetail?.notificationStatus)
                        )
                        // Only store the settings when all three values are present
                        if (settings.all { it != null }) {
                            // Since every element is non-null, filterNotNull keeps all three in
                            // order, so the destructuring gets push, email and status.
                            val (pushNotification, emailNotification, notificationStatus) = settings.filterNotNull()
                            DatabaseHelper().updateSettings(pushNotification, emailNotification, notificationStatus)
                        }
                    }
                }
            }

            // Network failures are only printed; doWork has already returned, so they cannot
            // change the work's result.
            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Called when WorkManager stops the work; it only logs before deferring to the base class.
     */
    override fun onStopped() {
        Logger().logInfo("onStopped", "onStopped")
        super.onStopped()
    }
}
