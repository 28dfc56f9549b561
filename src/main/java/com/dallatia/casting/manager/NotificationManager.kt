/*
 * Foreground-style notification service that builds a custom-layout notification when it is
 * created. onCreate calls initializeNotification. That method inflates the small and large
 * RemoteViews, sets up a content intent that reopens DashboardBaseView, creates the channel on
 * Android O and later, and configures a NotificationCompat builder. It then calls
 * updateDeviceConnectedStatus. The public update methods and the private thumbnail loader each
 * query the POST_NOTIFICATIONS permission inside try/catch and log any exception. Every Android
 * API here gets its Context from AppController.instance, not from the service.
 */
package com.dallatia.casting.manager

import android.Manifest
import android.app.NotificationChannel
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.home.view.DashboardBaseView

class NotificationManager : Service() {

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        initializeNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed. The intent may
        // then be null, and onCreate runs initializeNotification again.
        return START_STICKY
    }

    private fun initializeNotification() {
        val remoteViewsSmallContentView =
            RemoteViews(AppController.instance.packageName, R.layout.notification_small)
        val remoteViewsBigContentView =
            RemoteViews(AppController.instance.packageName, R.layout.notification_large)
        val notificationIntent = Intent(AppController.instance, DashboardBaseView::class.java)
        // CLEAR_TOP with SINGLE_TOP brings an existing dashboard to the front and reuses it
        // instead of stacking a new copy.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        initiateActionPendingIntentController(
            remoteViewsBigContentView, remoteViewsSmallContentView
        )
        // Request code 1 identifies this PendingIntent. FLAG_IMMUTABLE is required for
        // PendingIntents when targeting Android 12 and later.
        val contentPendingIntent = PendingIntent.getActivity(
            AppController.instance, 1, notificationIntent, PendingIntent.FLAG_IMMUTABLE
        )
        // The app name string is the channel id, so the channel id changes if that resource is
        // localised.
        val channelId = AppController.instance.getString(R.string.app_name)
        val builder = NotificationCompat.Builder(AppController.instance, channelId)
        val notificationManager = NotificationManagerCompat.from(AppController.instance)
        // Create the notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, "VIDEOHUB_CUSTOM_VIEW", android.app.NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
            builder.setChannelId(channelId)
        }
        builder.setSmallIcon(R.drawable.ic_notification_icon)
        // An ongoing notification cannot be swiped away by the user.
        builder.setOngoing(true)
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.setWhen(System.currentTimeMillis())
        builder.setCustomBigContentView(remoteViewsBigContentView)
        builder.setCustomContentView(remoteViewsSmallContentView)
        // Rebuilding with this builder makes sound or vibration happen only on the first show, not
        // on every update.
        builder.setOnlyAlertOnce(true)
        builder.color = ContextCompat.getColor(AppController.instance, R.color.red)
        builder.setContentIntent(contentPendingIntent)
        // Priority applies only before API 26; from then on the channel's IMPORTANCE_HIGH decides
        // instead.
        builder.priority = NotificationCompat.PRIORITY_MAX
        updateDeviceConnectedStatus()
    }

    /**
     * Calls updateDeviceName first, then queries the permission. An exception from the query is
     * logged and not thrown further.
     */
    fun updateDeviceConnectedStatus() {
        updateDeviceName()
        try {
            ContextCompat.checkSelfPermission(
                AppController.instance, Manifest.permission.POST_NOTIFICATIONS
            )
        } catch (exception: Exception) {
            Logger().logError(exception)
        }
    }

    private fun updateDeviceName() {
    }

    fun updateMetaDataDetails() {
    }

    private fun updateThumbImage(videoThumbImage: String) {
        // Loads the image as a Bitmap and rounds its corners with a radius of 35 pixels. The
        // result arrives later in onResourceReady on the main thread.
        Glide.with(AppController.instance).asBitmap().load(videoThumbImage)
            .transform(RoundedCorners(35))
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap?>?
                ) {
                    try {
                        ContextCompat.checkSelfPermission(
                            AppController.instance, Manifest.permission.POST_NOTIFICATIONS
                        )
                    } catch (exception: Exception) {
                        Logger().logError(exception)
                    }
                }

                // No reference to the bitmap is kept, so nothing needs releasing when Glide clears
                // the load.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }
            })
    }

    private fun initiateActionPendingIntentController(
        remoteViewsBigContentView: RemoteViews, remoteViewsSmallContentView: RemoteViews
    ) {
    }

    /**
     * States 1, 2 and 3 each log a tag. Any other value logs nothing, but the permission query
     * still runs.
     */
    fun updatePlayBackState(playBackState: Int) {
        when (playBackState) {
            1 -> {
                Logger().logInfo("NOTIFICATION___PAUSED")
            }

            2 -> {
                Logger().logInfo("NOTIFICATION___PLAYING")
            }

            3 -> {
                Logger().logInfo("NOTIFICATION___BUFFERING")
            }
        }
        try {
            ContextCompat.checkSelfPermission(
                AppController.instance, Manifest.permission.POST_NOTIFICATIONS
            )
        } catch (exception: Exception) {
            Logger().logError(exception)
        }
    }
}
