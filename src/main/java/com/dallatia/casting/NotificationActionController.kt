/*
 * Broadcast receiver that reads an "action" extra and an optional "slug" extra from an intent and
 * runs an offline download operation through Utils.
 */
package com.dallatia.casting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dallatia.app.Utils

class NotificationActionController : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val slug = intent?.getStringExtra("slug")
        // An unknown or missing action, or a null intent, does nothing; the slug passed on may be
        // null.
        when (intent?.getStringExtra("action")) {
            "7" -> Utils().pauseOfflineDownload()
            "8" -> Utils().deleteOfflineDownload(
                0, "", slug
            )
        }
    }
}
