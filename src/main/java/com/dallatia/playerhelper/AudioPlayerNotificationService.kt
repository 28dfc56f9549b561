/*
 * Keeps a foreground media notification for the audio player, built from two custom RemoteViews
 * layouts, one collapsed and one expanded. onStartCommand calls showNotification, which fills the
 * shared companion fields with the views, builder and manager and promotes the service to the
 * foreground. updateMetaData and updatePlayPauseState then edit those same views in place and
 * re-post the built notification under id 11. Title, artist, thumbnail and play state come from
 * AudioPlayerManager, and the thumbnail arrives later through an asynchronous Glide load that
 * posts its own update. Until showNotification has run the fields are null, so every ?. call in
 * the update methods does nothing.
 */
package com.dallatia.playerhelper

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import android.view.View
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
import com.dallatia.playerhelper.players.AudioPlayerManager

class AudioPlayerNotificationService : Service() {

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Held statically so that update calls, wherever they come from, reach the views and builder
     * created by the most recent showNotification; each call to it replaces all four.
     */
    companion object {
        var builder: NotificationCompat.Builder? = null
        @SuppressLint("StaticFieldLeak")
        var notificationManager: NotificationManagerCompat? = null

        internal var bigScreenRemoteView: RemoteViews? = null
        internal var smallScreenRemoteView: RemoteViews? = null
    }

    /**
     * Every start command rebuilds the notification from scratch, so any text, image or play icon
     * set earlier is gone until updateMetaData runs again. START_NOT_STICKY tells the system not
     * to recreate the service after killing it unless new start intents are pending.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showNotification()
        return START_NOT_STICKY
    }

    private fun showNotification() {
        val context = AppController.getInstance()

        smallScreenRemoteView = RemoteViews(context.packageName, R.layout.notification_small_player)
        bigScreenRemoteView = RemoteViews(context.packageName, R.layout.notification_full_player)

        val targetIntent = Intent(context, DashboardBaseView::class.java)
        // With both flags, a DashboardBaseView already on top of its task receives the intent
        // instead of a new copy being stacked, and CLEAR_TOP closes any activities above an older
        // copy.
        targetIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        initiateActionPendingIntentController(bigScreenRemoteView, smallScreenRemoteView)

        val pendingIntent = PendingIntent.getActivity(context, 1, targetIntent, PendingIntent.FLAG_IMMUTABLE)

        // The app name doubles as the channel id. Creating a channel whose id already exists does
        // not change its importance, so edits to these channel settings do not reach devices where
        // the channel was already made.
        val CHANNEL_ID = context.getString(R.string.app_name)
        builder = NotificationCompat.Builder(context, CHANNEL_ID)
        notificationManager = NotificationManagerCompat.from(context)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "PLAYER_CUSTOM_VIEW",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager?.createNotificationChannel(channel)
            builder?.setChannelId(CHANNEL_ID)
        }

        builder?.setSmallIcon(R.drawable.ic_notification_icon)
        // Ongoing with no auto-cancel keeps the player notification from being swiped or tapped
        // away, and only-alert-once stops the repeated notify calls in the update methods from
        // alerting again.
        builder?.setOngoing(true)
        builder?.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder?.setWhen(System.currentTimeMillis())
        // The builder keeps these RemoteViews objects, so later text and image changes made on
        // them show up in the next build() without attaching them again.
        builder?.setCustomBigContentView(bigScreenRemoteView)
        builder?.setCustomContentView(smallScreenRemoteView)
        builder?.setOnlyAlertOnce(true)
        builder?.setAutoCancel(false)
        builder?.color = ContextCompat.getColor(context, R.color.red)
        builder?.setContentIntent(pendingIntent)
        builder?.priority = NotificationCompat.PRIORITY_HIGH

        // Id 11 is the same id every notify call uses, so each update replaces this foreground
        // notification rather than adding a second one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            startForeground(11, builder?.build())
        } else {
            builder?.build()?.let {
                startForeground(11, it, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            }
        }
    }

    /**
     * Order matters here: the text is set and posted first, then the thumbnail load starts, then
     * the play icon is set and posted again. The thumbnail's own post comes later, when Glide
     * finishes.
     */
    fun updateMetaData() {
        val playlistBuilder = AudioPlayerManager.playlistBuilder()

        smallScreenRemoteView?.setTextViewText(R.id.tv_audio_title, playlistBuilder?.getAudioTitle())
        bigScreenRemoteView?.setTextViewText(R.id.tv_audio_title, playlistBuilder?.getAudioTitle())

        smallScreenRemoteView?.setTextViewText(R.id.tv_audio_description, playlistBuilder?.getAudioArtist())
        bigScreenRemoteView?.setTextViewText(R.id.tv_audio_description, playlistBuilder?.getAudioArtist())

        // Posting is skipped when POST_NOTIFICATIONS is not granted, and any exception from build
        // or notify is logged instead of reaching the caller.
        try {
            // check notification permission
            if (ContextCompat.checkSelfPermission(AppController.getInstance(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                builder?.build()?.let { notificationManager?.notify(11, it) }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }

        // update thumb pic
        updateThumbImage(playlistBuilder?.getAudioThumbImage().toString())
        updatePlayPauseState()
    }

    private fun updateThumbImage(videoThumbImage: String) {
        Glide.with(AppController.getInstance()).asBitmap().load(videoThumbImage)
            .transform(RoundedCorners(35)).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    smallScreenRemoteView?.setViewVisibility(R.id.iv_thumb_image, View.VISIBLE)
                    bigScreenRemoteView?.setViewVisibility(R.id.iv_thumb_image, View.VISIBLE)

                    smallScreenRemoteView?.setImageViewBitmap(R.id.iv_thumb_image, resource)
                    bigScreenRemoteView?.setImageViewBitmap(R.id.iv_thumb_image, resource)

                    try {
                        // check notification permission
                        if (ContextCompat.checkSelfPermission(AppController.getInstance(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                            builder?.build()?.let { notificationManager?.notify(11, it) }
                        }
                    } catch (e: Exception) {
                        Logger().logError(e)
                    }
                }

                // Hiding the image is not posted here. It appears only with the next notify from
                // another update.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    smallScreenRemoteView?.setViewVisibility(R.id.iv_thumb_image, View.GONE)
                    bigScreenRemoteView?.setViewVisibility(R.id.iv_thumb_image, View.GONE)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Reads AudioPlayerManager.playingStatus: while playing, the button shows the pause icon,
     * otherwise the play icon. Both layouts are then re-posted so the change is visible at once.
     */
    fun updatePlayPauseState() {
        if (AudioPlayerManager.playingStatus) {
            smallScreenRemoteView?.setImageViewResource(R.id.iv_play_pause, R.drawable.ic_pause_active)
            bigScreenRemoteView?.setImageViewResource(R.id.iv_play_pause, R.drawable.ic_pause_active)
        } else {
            smallScreenRemoteView?.setImageViewResource(R.id.iv_play_pause, R.drawable.ic_play_active)
            bigScreenRemoteView?.setImageViewResource(R.id.iv_play_pause, R.drawable.ic_play_active)
        }

        try {
            // check notification permission
            if (ContextCompat.checkSelfPermission(AppController.getInstance(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                builder?.build()?.let { notificationManager?.notify(11, it) }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    private fun initiateActionPendingIntentController(
        remoteViewsBigContentView: RemoteViews?, remoteViewsSmallContentView: RemoteViews?
    ) {
    }
}
