/*
 * Downloads HLS streams into an on-disk ExoPlayer cache for offline playback, one item at a time,
 * driven by rows in the app database. onStartCommand picks either the given slug or the first
 * queued row, decrypts its playlist URL and starts a DownloadM3u8Segments task. That task reports
 * progress to the database, to the single foreground notification (id 1) and as status broadcasts.
 * Pause and delete requests arrive through local broadcast receivers registered in onCreate. When
 * getDownloadProgressListener sees status 2, 3 or 5 while isQueueDownloadEnabled is set, it starts
 * the next queued item. The current slug and id, the cache, the downloader, the notification, the
 * wake lock and the flags live in the companion object, so the nested task and the receivers share
 * them.
 */
package com.dallatia.offlinedownload.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.AsyncTask
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.os.StrictMode

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.source.hls.offline.HlsDownloader
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.casting.NotificationActionController
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.playerhelper.encription.AESEncryption
import com.dallatia.workmanagers.ConnectionLiveData

import java.io.File

import javax.net.ssl.SSLException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Started service only. The current item, the notification and the flags sit in the companion
 * object, so most methods act on whatever download was started last, not on per-instance state.
 */
class DownloadServices : Service() {

    /**
     * Returning null means clients cannot bind; the service is driven only by start intents and
     * local broadcasts.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * The four receivers registered here are unregistered in onDestroy. downloadService is set so
     * that tasks created later get this instance and can call pauseDownload on it.
     */
    override fun onCreate() {
        super.onCreate()
        LocalBroadcastManager.getInstance(this).registerReceiver(onPauseDownload, IntentFilter(Constants.PAUSE_DOWNLOAD))
        LocalBroadcastManager.getInstance(this).registerReceiver(onPauseSeriesSingleDownload, IntentFilter(Constants.PAUSE_SINGLE_DOWNLOAD))
        LocalBroadcastManager.getInstance(this).registerReceiver(getDownloadProgressListener, IntentFilter("KEY_DOWNLOAD_STATUS"))
        downloadService = this
        LocalBroadcastManager.getInstance(this).registerReceiver(onDeleteDownload, IntentFilter(Constants.DELETE_DOWNLOAD))

        val connectionLiveData = ConnectionLiveData(this)

        // The observer is registered on the main thread and never removed. On each connectivity
        // change with no network, it pauses the current slug's download, but only if its row is
        // still stored as status 1.
        GlobalScope.launch(Dispatchers.Main) {
            Logger().logInfo("NETWORK CONNECTION TRIGGERED DOWNLOAD SERVICE")
            connectionLiveData.observeForever {
                if(Utils.isNetConnected(this@DownloadServices).not()){
                    val downloadData = DatabaseHelper().getDownloadedData(videoSlug!!)
                    if(downloadData != null && downloadData.downloadStatus == 1){
                        pauseDownload()
                        Logger().logInfo("NETWORK CONNECTION TRIGGERED DOWNLOAD PAUSED")
                    }
                }
            }
        }
    }

    // To Start service
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The slug is used only when the redownload flag is false; otherwise the first queued row
        // decides what to download.
        val slug = intent?.getStringExtra(Constants.INTENT_KEY_SLUG)
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // A partial wake lock keeps the CPU running with the screen off. Each start acquires the
        // same static lock again, so one release frees what all starts hold. It is not reference
        // counted: pause, completion, delete and onDestroy may each release it, and a release of a
        // lock already released does nothing.
        val wakeLock = (DownloadServices.wakeLock ?: pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "EndlessService::lock")).apply {
            setReferenceCounted(false)
            acquire()
        }
        wakeLock.let {
            DownloadServices.wakeLock = it
        }
        // The flag selects the branch in downloadRequest and is passed on to the task, where true
        // deletes the download path before downloading.
        val isRequiredResume = intent?.getBooleanExtra(Constants.INTENT_KEY_REDOWNLOAD_REQUIRED, false)
        downloadRequest(isRequiredResume!!, slug)
        // START_NOT_STICKY means the system does not recreate the service with this intent if it
        // is killed, so an interrupted download resumes only through a new start.
        return START_NOT_STICKY
    }



    /**
     * Two branches with the same shape. A redownload takes the first row of the queue; otherwise
     * the given slug's row is loaded. A row with shoType 1 downloads its own URL. Any other row,
     * or a missing one, goes through the series queue, which picks an episode.
     */
    private fun downloadRequest(isRequiredResume: Boolean, slug: String?) {
        var isRequired = isRequiredResume
        if(isRequired) {
            val queueDownloadData = DatabaseHelper().getDownloadDataInQueue()
            if (queueDownloadData.isNotEmpty()) {
                val dueInDownloadData = queueDownloadData[0]
                // Current slug and id are set before the network check, so that pauseDownload
                // marks this item as paused when offline.
                videoSlug = dueInDownloadData?.slug
                shoId = dueInDownloadData?.id
                if (Utils.isNetConnected(this).not()){
                    pauseDownload()
                    return
                }
                // shoType 1 is a single item whose playlist URL and path are on the row itself;
                // anything else is treated as a series.
                if (dueInDownloadData != null && dueInDownloadData.shoType == 1) {
                    val decryptedPlaylistUrl: String? = AESEncryption.decrypt(dueInDownloadData.encriptionKey, dueInDownloadData.downloadUrl)
                    val title = dueInDownloadData.title
                    downloadWorkerAsync = DownloadM3u8Segments(downloadService, shoId, decryptedPlaylistUrl!!, dueInDownloadData.downloadPath, videoSlug, isRequired)
                    downloadWorkerAsync!!.execute()
                    // The notification and startForeground come after the task is queued, so the
                    // first progress callbacks may run before the builder exists; they skip it
                    // through the null-safe calls.
                    initiateNotificationSection(title)
                }else{
                    downloadSeries(dueInDownloadData, isRequired)
                }
            }
        }else{
            videoSlug = slug
            val offlineDataInfo = DatabaseHelper().getDownloadedData(videoSlug!!)
            shoId = offlineDataInfo?.id
            if (Utils.isNetConnected(this).not()){
                pauseDownload()
                return
            }
            if (offlineDataInfo != null && offlineDataInfo.shoType == 1) {
                val decryptedPlaylistUrl: String? = AESEncryption.decrypt(offlineDataInfo.encriptionKey, offlineDataInfo.downloadUrl)
                val title = offlineDataInfo.title
                downloadWorkerAsync = DownloadM3u8Segments(downloadService, shoId, decryptedPlaylistUrl!!, offlineDataInfo.downloadPath, videoSlug, isRequired)
                downloadWorkerAsync!!.execute()
                initiateNotificationSection(title)
            }else{
                // Performs the same steps as downloadSeries, only in a slightly different order.
                downloadAESEncryptionSeries(offlineDataInfo, isRequired)
            }
        }
    }


    /**
     * Takes the first queued episode for this show and season, and stores it as status 1 with
     * progress 0 before its task starts. If the queue is empty, no task starts and no foreground
     * notification is posted.
     */
    private fun downloadAESEncryptionSeries(offlineDataInfo: OfflineDownload?, requiredResume: Boolean) {
        // Both ids go through toString() after a null-safe access, so a missing row passes the
        // text "null" to the query.
        val queuDwonloadDetailsSeries = DatabaseHelper().getDownloadDataSeriesInQueue(offlineDataInfo?.id.toString(), offlineDataInfo?.seasonId.toString())
        if (queuDwonloadDetailsSeries != null && queuDwonloadDetailsSeries.isNotEmpty()) {
            val decryptedPlaylistUrl: String? = AESEncryption.decrypt(queuDwonloadDetailsSeries[0]?.encriptionKey, queuDwonloadDetailsSeries[0]?.downloadUrl)
            DatabaseHelper().storeOfflineSeriesDataStatus(offlineDataInfo?.id, queuDwonloadDetailsSeries[0]?.episodeId.toString(), 1, 0)
            val title: String = queuDwonloadDetailsSeries[0]?.episodeTitle.toString()
            downloadWorkerAsync = DownloadM3u8Segments(downloadService, shoId, decryptedPlaylistUrl!!, queuDwonloadDetailsSeries[0]?.downloadPath, videoSlug, requiredResume)
            downloadWorkerAsync!!.execute()
            initiateNotificationSection(title)
        }
    }

    private fun downloadSeries(offlineDataInfo: OfflineDownload?,requiredResume: Boolean) {
        val queuDwonloadDetailsSeries = DatabaseHelper().getDownloadDataSeriesInQueue(offlineDataInfo?.id.toString(), offlineDataInfo?.seasonId.toString())
        if (queuDwonloadDetailsSeries != null && queuDwonloadDetailsSeries.isNotEmpty()) {
            val title: String = queuDwonloadDetailsSeries[0]?.episodeTitle.toString()
            val decryptedPlaylistUrl: String? = AESEncryption.decrypt(queuDwonloadDetailsSeries[0]?.encriptionKey,queuDwonloadDetailsSeries[0]?.downloadUrl)
            DatabaseHelper().storeOfflineSeriesDataStatus(offlineDataInfo?.id, queuDwonloadDetailsSeries[0]?.episodeId.toString(), 1, 0)
            downloadWorkerAsync = DownloadM3u8Segments(downloadService, shoId, decryptedPlaylistUrl!!, queuDwonloadDetailsSeries[0]?.downloadPath, videoSlug, requiredResume)
            downloadWorkerAsync!!.execute()
            initiateNotificationSection(title)
        }
    }

    /**
     * Builds the single notification used for the whole download. Tapping it opens
     * DashboardBaseView on the offline download section. Pause broadcasts action "7" to
     * NotificationActionController, and Cancel broadcasts action "8" with the current slug.
     * Request codes 1, 7 and 8 keep the three PendingIntents apart. Any exception is only logged,
     * which leaves the download running without foreground status.
     */
    private fun initiateNotificationSection(title: String?) {
        try {
            val resultIntent = Intent(AppController.getInstance(), DashboardBaseView::class.java)
            resultIntent.putExtra("is_redirect_offline_download", true)
            resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val notificationChannelId = "downloader_channel"
            notificationManager = AppController.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationBuilder = createNotificationBuilder(notificationChannelId)
            val resultPendingIntent: PendingIntent?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                // From Android 12 every PendingIntent must declare its mutability, so
                // FLAG_IMMUTABLE is used there. Older versions use FLAG_UPDATE_CURRENT, which
                // replaces the extras of an existing intent with request code 1.
                resultPendingIntent = PendingIntent.getActivity(AppController.getInstance(), 1, resultIntent, PendingIntent.FLAG_IMMUTABLE)
            else
                resultPendingIntent = PendingIntent.getActivity(AppController.getInstance(), 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val pauseIntent = Intent(AppController.getInstance(), NotificationActionController::class.java)
            pauseIntent.putExtra("action", "7")
            val cancelIntent = Intent(AppController.getInstance(), NotificationActionController::class.java)
            cancelIntent.putExtra("slug", videoSlug)
            cancelIntent.putExtra("action", "8")
            val pausePendingIntent = PendingIntent.getBroadcast(AppController.getInstance(), 7, pauseIntent, PendingIntent.FLAG_IMMUTABLE)
            // FLAG_UPDATE_CURRENT makes each new download replace the slug extra held by an
            // earlier cancel intent with request code 8. The pause intent carries no slug, so its
            // extras never change.
            val cancelPendingIntent = PendingIntent.getBroadcast(AppController.getInstance(), 8, cancelIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            notificationBuilder?.setContentIntent(resultPendingIntent)
            notificationBuilder?.setSmallIcon(R.drawable.ic_notification_icon)
            notificationBuilder?.setContentTitle(title)
            notificationBuilder?.addAction(R.drawable.ic_cast_pause, "Pause", pausePendingIntent)
            notificationBuilder?.addAction(R.drawable.ic_close_24, "Cancel", cancelPendingIntent)
            notificationBuilder?.setContentText("Start downloading...")
            // Notification id 1 is reused by every later notify call, so progress, paused,
            // cancelled and completed texts replace this notification in place.
            startForeground(1, notificationBuilder?.build())
            // The colour is set after startForeground, so it shows only from the next notify
            // onward.
            notificationBuilder?.setColor(ContextCompat.getColor(this, R.color.colorNotification))
        } catch (exception: Exception) {
            Logger().logError(exception)
        }
    }

    /**
     * Releasing here is harmless after an earlier pause or completion, because the lock is not
     * reference counted.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(getDownloadProgressListener)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onPauseDownload)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onPauseSeriesSingleDownload)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onDeleteDownload)
        wakeLock?.release()
    }

     /**
      * Stops the current download and stores it as paused (3), and for a series also marks its
      * episodes for resume with status 3. The notification stays visible with "Download paused"
      * but is no longer foreground. Setting isQueueDownloadEnabled lets the next status 2, 3 or 5
      * seen by getDownloadProgressListener start the queue head. Any exception is logged and skips
      * the remaining steps. That includes touching the lateinit downloader or cache before any
      * download created them.
      */
     fun pauseDownload() {
        try {
            // This is the same lock the progress callback takes, so once the flag is set, no later
            // progress step can store status 1 over the 3 stored below.
            synchronized(DownloadServices) { isDownloadPaused = true }
            downloadWorkerAsync?.cancel(true)
            isQueueDownloadEnabled = true
            val offlineDataInfo = DatabaseHelper().getDownloadedData(videoSlug!!)
            DatabaseHelper().storeOfflineDataStatus(offlineDataInfo?.id, 3)
            if (offlineDataInfo != null && offlineDataInfo.shoType == 2) {
                DatabaseHelper().updateDownloadStatusForResume(offlineDataInfo.id, offlineDataInfo.seasonId, 3)
            }
            notificationBuilder?.setAutoCancel(true)
            notificationBuilder?.setContentText("Download paused")
            notificationBuilder?.clearActions()
            notificationBuilder?.setProgress(0, 0, false)
            notificationManager?.notify(1, notificationBuilder?.build())
            clearNotification()
            isDownloadInProgress = false

            wakeLock?.release()
            hlsDownloader.cancel()
            Utils().sendDownloadStatusAction(videoSlug!!, 3, offlineDataInfo?.downloadPercentage!!)
            cache.release()
        } catch (exception: Exception) {
            Logger().logError(exception)
        }
    }

    /**
     * Pauses only the series episode now downloading, by storing it as 3. If no episode remains
     * queued, the show is stored as 3 and status 3 is broadcast. Otherwise the show is stored as 0
     * and status 5 is broadcast, so that with the queue flag set getDownloadProgressListener can
     * move on to the next queued item. Example: two episodes still queued gives show 0 and
     * broadcast 5.
     */
    fun onPauseSingleDownload() {
        try {
            synchronized(DownloadServices) { isDownloadPaused = true }
            downloadWorkerAsync?.cancel(true)
            isQueueDownloadEnabled = true
            val offlineDataInfo = DatabaseHelper().getDownloadedData(videoSlug!!)
            val queuDwonloadDetailsSeries = DatabaseHelper().getDownloadDataSeriesInDownloading(offlineDataInfo?.id.toString(), offlineDataInfo?.seasonId.toString())
            DatabaseHelper().updateDownloadStatusCurrentEpisodeToResume(queuDwonloadDetailsSeries[0]?.episodeId.toString(), offlineDataInfo?.id.toString(), offlineDataInfo?.seasonId.toString(), 3)
            val detailsSeries = DatabaseHelper().getDownloadDataSeriesInQueue(offlineDataInfo?.id.toString(), offlineDataInfo?.seasonId.toString())
            Logger().logInfo("TOTAL_SIZE:::" + detailsSeries.size)
            if (detailsSeries.isEmpty()) {
                DatabaseHelper().storeOfflineDataStatus(shoId, 3)
                Utils().sendDownloadStatusAction(videoSlug!!, 3, offlineDataInfo?.downloadPercentage!!)
            } else {
                DatabaseHelper().storeOfflineDataStatus(shoId, 0)
                Utils().sendDownloadStatusAction(videoSlug!!, 5, offlineDataInfo?.downloadPercentage!!)
            }
            notificationBuilder?.setAutoCancel(true)
            notificationBuilder?.setContentText("Download paused")
            notificationBuilder?.clearActions()
            notificationBuilder?.setProgress(0, 0, false)
            notificationManager?.notify(1, notificationBuilder?.build())
            clearNotification()
            isDownloadInProgress = false

            cache.release()
            hlsDownloader.cancel()
            wakeLock?.release()
        } catch (exception: Exception) {
            Logger().logError(exception)
        }
    }

    /**
     * stopForeground(false) drops foreground status but keeps the notification on screen, so the
     * last text shown ("paused", "completed", "cancelled") stays until the user dismisses it.
     */
    fun clearNotification() {
        stopForeground(false)
    }

    /**
     * Receives Constants.PAUSE_DOWNLOAD and pauses whatever download is current.
     */
    private val onPauseDownload: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
           try {
               pauseDownload()
           }catch (exception: Exception){
               Logger().logError(exception)
           }
        }
    }

    /**
     * Deletes a whole downloaded item by slug. The row is read now, but the folder, any series
     * details and status 5 are handled 800 ms later on the main thread. The current-download
     * cleanup runs only when the slug matches videoSlug.
     */
    fun deleteDownloadedVideoFromDB(slug: String?) {
        try {
            val offlineDataInfo: OfflineDownload? = DatabaseHelper().getDownloadedData(slug.toString())
            val mainHandler = Handler(Looper.getMainLooper())

            val myRunnable = Runnable {
                try {
                    // A missing row turns the path into the text "null", so deleteRecursively
                    // targets a relative path of that name and usually finds nothing.
                    val filePath = File(offlineDataInfo?.downloadPath.toString())
                    filePath.deleteRecursively()

                    if (offlineDataInfo != null && offlineDataInfo.shoType == 2) {
                        DatabaseHelper().deleteSeriesDetails(offlineDataInfo.id, offlineDataInfo.seasonId)
                    }
                    DatabaseHelper().storeOfflineDataStatus(offlineDataInfo?.id, 5)
                    // The percentage comes from the row read before the delay, not from the
                    // database after deletion.
                    Utils().sendDownloadStatusAction(slug.toString(), 5, offlineDataInfo?.downloadPercentage!!)
                    if (slug == videoSlug) {
                        downloadWorkerAsync?.cancel(true)
                        isDownloadCancelled = true
                        isDownloadInProgress = false
                        notificationBuilder?.setContentText("Download Cancelled")
                        notificationBuilder?.clearActions()
                        notificationBuilder?.setProgress(0, 0, false)
                        notificationManager?.notify(1, notificationBuilder?.build())
                        clearNotification()
                        wakeLock?.release()
                    }
                } catch (exception: Exception) {
                    Logger().logError(exception)
                }
            }
            // Give the running download time to stop before removing its files
            mainHandler.postDelayed(myRunnable, 800)
            // These run right after scheduling, so the download stops before the delayed file
            // removal, and only when the deleted slug is the one downloading, as above. If they
            // throw, the runnable has already been posted and still runs.
            if (slug == videoSlug) {
                cache.release()
                hlsDownloader.cancel()
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * Deletes one series episode record (screen 3) and the files under the show row's download
     * path. The show is stored as 5. If episodes remain queued, it is stored again as 0 and the
     * queue flag is set, so the status 5 broadcast can start the next item. Example: one episode
     * left queued gives a final show status of 0.
     */
    fun deleteDownloadedCurrentVideo(episodeId: String, slug: String?) {
        try {
            val offlineDataInfo: OfflineDownload? = DatabaseHelper().getDownloadedData(slug.toString())
            val mainHandler = Handler(Looper.getMainLooper())
            val myRunnable = Runnable {
                try {
                    val filePath = File(offlineDataInfo?.downloadPath.toString())
                    filePath.deleteRecursively()
                    DatabaseHelper().deleteSelectedEpisode(episodeId)

                    val queuDwonloadDetailsSeries = DatabaseHelper().getDownloadDataSeriesInQueue(offlineDataInfo?.id.toString(), offlineDataInfo?.seasonId.toString())
                    DatabaseHelper().storeOfflineDataStatus(offlineDataInfo?.id, 5)
                    // These broadcasts use videoSlug, the current download, rather than the slug
                    // being deleted.
                    Utils().sendDownloadStatusAction(videoSlug!!, 5, offlineDataInfo?.downloadPercentage!!)
                    Logger().logInfo("download_size::"+queuDwonloadDetailsSeries.size)
                    if (queuDwonloadDetailsSeries.isEmpty()){
                        DatabaseHelper().storeOfflineDataStatus(offlineDataInfo!!.id, 5)
                    }else{
                        isQueueDownloadEnabled = true
                        DatabaseHelper().storeOfflineDataStatus(offlineDataInfo!!.id, 0)
                    }
                    Utils().sendDownloadStatusAction(videoSlug!!, 5, offlineDataInfo?.downloadPercentage!!)
                    if (slug == videoSlug) {
                        downloadWorkerAsync?.cancel(true)
                        isDownloadCancelled = true
                        isDownloadInProgress = false
                        notificationBuilder?.setContentText("Download Cancelled")
                        notificationBuilder?.clearActions()
                        notificationBuilder?.setProgress(0, 0, false)
                        notificationManager?.notify(1, notificationBuilder?.build())
                        clearNotification()
                        wakeLock?.release()
                    }
                } catch (exception: Exception) {
                    Logger().logError(exception)
                }
            }
            // Same 800 ms delay and immediate stop of the current downloader as in
            // deleteDownloadedVideoFromDB.
            mainHandler.postDelayed(myRunnable, 800)
            if (slug == videoSlug) {
                cache.release()
                hlsDownloader.cancel()
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * The downloader, cache and task are stopped at once. The notification update and queue
     * hand-off follow 200 ms later. The Downloads screen sends no slug and has deleted its rows by
     * then, so while the current item's row is still stored as downloading (1), another item was
     * deleted and its download is left running.
     */
    fun cancelDeletedNotification() {
        if (DatabaseHelper().getDownloadedData(videoSlug.toString())?.downloadStatus == 1) return
        hlsDownloader.cancel()
        cache.release()
        downloadWorkerAsync?.cancel(true)

        val mainHandler = Handler(Looper.getMainLooper())
        val myRunnable = Runnable {
            try {

                isDownloadCancelled = true
                isDownloadInProgress = false
                notificationBuilder?.setContentText("Download Cancelled")
                notificationBuilder?.clearActions()
                notificationBuilder?.setProgress(0, 0, false)
                notificationManager?.notify(1, notificationBuilder?.build())
                // STOP_FOREGROUND_REMOVE takes the notification down together with foreground
                // status, unlike clearNotification, and cancel(1) removes it again in case it is
                // no longer tied to the service.
                stopForeground(STOP_FOREGROUND_REMOVE)
                notificationManager?.cancel(1)


                // The queue flag is set just before the empty-slug status 5 broadcast, so a
                // listener that receives it starts the next queued row.
                isQueueDownloadEnabled = true
                Utils().sendDownloadStatusAction("", 5, 0)
                Logger().logInfo("__TRIGGERED_LIST_DELETE")
                wakeLock?.release()


                isDownloadInProgress = false
            }catch (exception: Exception){
                Logger().logError(exception)
            }


        }
        mainHandler.postDelayed(myRunnable, 200)



    }



    /**
     * Receives Constants.PAUSE_SINGLE_DOWNLOAD to pause only the current series episode.
     */
    private val onPauseSeriesSingleDownload: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                onPauseSingleDownload()
            }catch (exception: Exception){
                Logger().logError(exception)
            }
        }
    }

    /**
     * The "screen" extra picks the delete path: 0 (also the default when absent) deletes the whole
     * item by slug, 3 deletes one episode, and any other value runs cancelDeletedNotification.
     */
    private val onDeleteDownload: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
           try {
               val screen = intent.getIntExtra("screen", 0)
               val episodeId = intent.getStringExtra("EPISODE_ID")
               val slug = intent.getStringExtra("slug")
               when (screen) {
                   0 -> deleteDownloadedVideoFromDB(slug)
                   3 -> deleteDownloadedCurrentVideo(episodeId.toString(), slug)
                   else -> cancelDeletedNotification()
               }
           }catch (exception: Exception){
               Logger().logError(exception)
           }
        }
    }

    /**
     * A nested, non-inner AsyncTask, so it reaches service state only through the companion object
     * and the services reference passed in. doInBackground runs the blocking download;
     * onPostExecute finishes the item and hands over to the queue.
     */
    class DownloadM3u8Segments(private var services: DownloadServices?,
                               private var showId: String?,
                               private var downloadUrl: String,
                               private var downloadPath: String?,
                               private val slug: String?,
                               private var reDownloadRequired: Boolean
        ) : AsyncTask<String, Void, String>() {

        override fun doInBackground(vararg params: String): String? {
            try {
                // Flags are reset at the start so that a pause or cancel of an earlier download
                // does not stop this download's progress writes, which check isDownloadPaused.
                isDownloadInProgress = true
                isDownloadCancelled = false
                isDownloadPaused = false
                // Lifts StrictMode thread checks on this worker thread only.
                val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                StrictMode.setThreadPolicy(policy)
                // For a queue-started download, the path is deleted first. File.delete removes
                // only a file or an empty directory; the cache folder is cleared in any case by
                // SimpleCache.delete below.
                if(reDownloadRequired){
                    val filePath = File(downloadPath.toString())
                    if (filePath.exists()) {
                        filePath.delete()
                    }
                }
                downloadVideoM3u8Segments(downloadUrl, downloadPath)
            }catch (exception: SSLException){
                if(Utils.isNetConnected(AppController.getInstance()).not()){
                    services?.pauseDownload()
                    Logger().logInfo("NETWORK CONNECTION TRIGGERED DOWNLOAD PAUSED")
                }else{
                    Logger().logError(exception)
                }
            }catch (exception: Exception){
                Logger().logError(exception)
            }
            // The result is always null and onPostExecute does not read it.
            return null
        }

        /**
         * AsyncTask calls this only for a task that was not cancelled. After cancel(true) from a
         * pause or delete, onCancelled runs instead, so none of the completion handling below
         * happens.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            val handler = Handler(Looper.getMainLooper())
            // The 500 ms delay runs the completion steps on the main thread, after the last
            // progress writes.
            handler.postDelayed({

                try {
                    // Setting the queue flag first lets the status 2 broadcast sent below start
                    // the next queued row.
                    isQueueDownloadEnabled = true
                    // The SimpleCache is released, and the downloader cancelled, before the next
                    // task opens a new cache.
                    cache.release()
                    hlsDownloader.cancel()
                    val offlineDataInfo: OfflineDownload? = DatabaseHelper().getDownloadedData(slug!!)

                        if (offlineDataInfo != null && offlineDataInfo.shoType == 2) {

                            val queuDwonloadDetailsSeries = DatabaseHelper().getDownloadDataSeriesInQueue(offlineDataInfo.id, offlineDataInfo.seasonId)
                            Logger().logInfo("download_size::" + queuDwonloadDetailsSeries.size)
                            if (queuDwonloadDetailsSeries.isEmpty() && DatabaseHelper().getDownloadDataSeriesInDownloading(offlineDataInfo.id, offlineDataInfo.seasonId).all { it.downloadPercentage == 100 }) {
                                isDownloadInProgress = false
                                // The series is marked 2 only once no episode of the season is
                                // left in the queue and the one downloading reached 100.
                                DatabaseHelper().storeOfflineDataStatus(showId, 2)
                            }
                        }
                    // A single item relies on updateShoDownloadingStatus having stored 2 at 100
                    // percent. A stored 3 (paused) only rebroadcasts 3. Any other status, such as
                    // 1 after a failed download, changes nothing here.
                    if (offlineDataInfo != null && offlineDataInfo.shoType == 1) {
                        if (offlineDataInfo.downloadStatus == 2) {
                            notificationBuilder?.setAutoCancel(true)
                            notificationBuilder?.setContentText("Download completed")
                            notificationBuilder?.clearActions()
                            notificationBuilder?.setProgress(0, 0, false)
                            notificationManager?.notify(1, notificationBuilder?.build())
                            Utils().sendDownloadStatusAction(slug, 2, 100)
                            DatabaseHelper().storeOfflineDataStatus(shoId, 2)
                            DatabaseHelper().storeOfflineDataProgress(showId, 100)
                            services?.clearNotification()
                            wakeLock?.release()

                            isDownloadInProgress = false
                        } else if (offlineDataInfo.downloadStatus == 3) {
                            Utils().sendDownloadStatusAction(slug, 3, 100)
                        }
                    } else {
                        // Covers series rows and a missing row. An episode left at status 1 with
                        // progress 100 by updateSeriesDownloadingStatus is stored here as 2, and
                        // the notification shows completion.
                        val detailsSeries = DatabaseHelper().getDownloadDataSeriesInDownloading(offlineDataInfo?.id.toString(), offlineDataInfo?.seasonId.toString())
                        if (detailsSeries[0]?.downloadPercentage == 100) {
                            DatabaseHelper().storeOfflineSeriesDataStatus(showId, detailsSeries[0]?.episodeId.toString(), 2, 100)
                            notificationBuilder?.setAutoCancel(true)
                            notificationBuilder?.setContentText("Download completed")
                            notificationBuilder?.clearActions()
                            notificationBuilder?.setProgress(0, 0, false)
                            notificationManager?.notify(1, notificationBuilder?.build())
                            Utils().sendDownloadStatusAction(slug, 2, 100)
                            services?.clearNotification()
                            wakeLock?.release()

                            isDownloadInProgress = false
                        }
                    }
                } catch (exception: Exception) {
                    Logger().logError(exception)
                }
            }, 500)
        }


        /**
         * Clears any earlier cache in the folder before opening a new SimpleCache, so every start,
         * including a resume, downloads from the beginning. NoOpCacheEvictor never evicts, so
         * fetched segments stay on disk.
         */
        private fun downloadVideoM3u8Segments(downloadUrl: String, downloadPath: String?) {
            val databaseProvider = ExoDatabaseProvider(AppController.getInstance())
            SimpleCache.delete(File(downloadPath.toString()), databaseProvider)
            cache = SimpleCache(File(downloadPath.toString()), NoOpCacheEvictor(), databaseProvider)
            val userAgent = Util.getUserAgent(AppController.getInstance(), AppController.getInstance().resources.getString(R.string.exo_player))
            val dataSourceFactory = DefaultHttpDataSource.Factory()
            // Connect and read timeouts are 60000 ms each, that is 60 seconds.
            dataSourceFactory.setConnectTimeoutMs(60000)
            dataSourceFactory.setReadTimeoutMs(60000)
            dataSourceFactory.setUserAgent(userAgent)
            val cacheDataSourceFactory = CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(dataSourceFactory)
            // An empty stream key list applies no filter, so every rendition in the playlist is
            // fetched.
            hlsDownloader = HlsDownloader(MediaItem.Builder().setUri(downloadUrl).setStreamKeys(ArrayList()).build(), cacheDataSourceFactory)
            var lastPercentageDownloaded = 0f
            // Only update notification and database when the percentage changes, and not once a pause
            // has begun (under the lock that both pauses take, so no step writes status 1 over their 3)
            hlsDownloader.download { downloadedBytes: Long, estimatedBytes: Long, currentPercent: Float ->
                synchronized(DownloadServices) { if (lastPercentageDownloaded != currentPercent && isDownloadPaused != true) {
                    notificationBuilder?.setProgress(100, currentPercent.toInt(), false)
                    notificationBuilder?.setContentText(currentPercent.toInt().toString() + "%")
                    notificationManager?.notify(1, notificationBuilder?.build())
                    Logger().logInfo("DOWNLOADING_PROGRESS::"+currentPercent)
                    val offlineDataInfo: OfflineDownload? = DatabaseHelper().getDownloadedData(slug!!)
                    if (offlineDataInfo != null && offlineDataInfo.shoType == 1) {
                        updateShoDownloadingStatus(currentPercent)
                    } else {
                        updateSeriesDownloadingStatus(currentPercent)
                    }
                } }
                // Updated outside the lock and even while paused, so a change seen during a pause
                // is not written later.
                lastPercentageDownloaded = currentPercent
            }
            // Reached only when download returns normally; an exception goes straight to the catch
            // in doInBackground.
            cache.release()
        }

        /**
         * Stores the truncated percentage, then the status. Only a value of 100 stores 2 and
         * broadcasts 2. Example: 99.7 becomes 99 and keeps status 1.
         */
        private fun updateShoDownloadingStatus(percentDownloaded: Float) {
            val offlineDataInfo: OfflineDownload? = DatabaseHelper().getDownloadedData(slug!!)
            DatabaseHelper().storeOfflineDataProgress(offlineDataInfo?.id, percentDownloaded.toInt())
            val spercent = percentDownloaded.toInt()
            if (spercent == 100) {
                DatabaseHelper().storeOfflineDataStatus(showId, 2)
                Utils().sendDownloadStatusAction(slug!!, 2, spercent)
            } else {
                DatabaseHelper().storeOfflineDataStatus(shoId, 1)
                Utils().sendDownloadStatusAction(slug!!, 1, spercent)
            }
        }

        /**
         * Records the downloading episode id. At 100 percent, status 2 is broadcast, but the
         * episode stays at 1 with progress 100, and the show goes back to 0 if more episodes are
         * queued; onPostExecute later stores the episode as 2. Below 100, the show and the episode
         * are both stored as 1 with the current percentage.
         */
        private fun updateSeriesDownloadingStatus(percentDownloaded: Float) {
            val offlineDataInfo: OfflineDownload? = DatabaseHelper().getDownloadedData(slug!!)
            val detailsSeries = DatabaseHelper().getDownloadDataSeriesInDownloading(offlineDataInfo?.id.toString(), offlineDataInfo?.seasonId.toString())
            downloadingeEpisodeId = detailsSeries[0]?.episodeId.toString()
            val spercent = percentDownloaded.toInt()

            if (spercent == 100) {
                Utils().sendDownloadStatusAction(slug, 2, spercent)
                DatabaseHelper().storeOfflineSeriesDataStatus(offlineDataInfo?.id, detailsSeries[0]?.episodeId.toString(), 1, 100)

                val queuDwonloadDetailsSeries = DatabaseHelper().getDownloadDataSeriesInQueue(offlineDataInfo?.id.toString(), offlineDataInfo?.seasonId.toString())
                if(queuDwonloadDetailsSeries.isEmpty().not()){
                    DatabaseHelper().storeOfflineDataStatus(offlineDataInfo?.id, 0)
                }
            } else {
                DatabaseHelper().storeOfflineDataStatus(offlineDataInfo?.id, 1)
                DatabaseHelper().storeOfflineSeriesDataStatus(offlineDataInfo?.id, detailsSeries[0]?.episodeId.toString(), 1, spercent)
                Utils().sendDownloadStatusAction(slug, 1, spercent)
            }
        }


    }

    /**
     * Starts the next queued item after a completion (2), pause (3) or delete (5), but only once
     * per enabling of isQueueDownloadEnabled. The flag is cleared even when the queue is empty, so
     * a later broadcast needs a new pause, completion or delete to set it again.
     */
    private val getDownloadProgressListener: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val downloadStatus = intent.getIntExtra("DOWNLOAD_STATUS", 0)
                if (downloadStatus == 2 || downloadStatus == 3 || downloadStatus == 5) {
                    Logger().logInfo("TESTING_MULTIPLE__TRIGGERED_LIST_DELETE")
                    if (isQueueDownloadEnabled){
                        Logger().logInfo("TESTING_MULTIPLE_THREAD_TRIGGERED")
                        val queueDownloadData = DatabaseHelper().getDownloadDataInQueue()
                        if (queueDownloadData.isNotEmpty()) {
                            // The argument is always true in this branch, so downloadRequest takes
                            // the queue head and ignores the empty slug.
                            downloadRequest(!queueDownloadData.isEmpty(), "")
                        }
                        isQueueDownloadEnabled = false
                    }
                }
            }catch (exception: Exception){
                Logger().logError(exception)
            }
        }
    }

    /**
     * From Android O a channel is required. It is created with IMPORTANCE_LOW, so progress updates
     * make no sound. Creating a channel that already exists leaves its user settings as they are,
     * so calling this on every download is allowed. notificationManager is assigned before this
     * call.
     */
    private fun createNotificationBuilder(channelId: String): NotificationCompat.Builder {
        val builder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName: CharSequence = AppController.getInstance().getString(R.string.app_name)
            val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager?.createNotificationChannel(notificationChannel)
            builder = NotificationCompat.Builder(AppController.getInstance(), channelId)
        } else {
            builder = NotificationCompat.Builder(AppController.getInstance(), channelId)
        }
        return builder
    }

    /**
     * Static state shared by the service, the nested task and the receivers; it outlives any
     * single task. cache and hlsDownloader are lateinit, so any access before the first
     * downloadVideoM3u8Segments throws UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var cache: SimpleCache
        var notificationManager: NotificationManager? = null
        var notificationBuilder: NotificationCompat.Builder? = null
        /**
         * Id of the current show row. It is set by downloadRequest and read by pauses and
         * completion.
         */
        var shoId: String? = null
        /**
         * Slug of the current download; deletes compare against it to decide whether to stop the
         * running task.
         */
        var videoSlug: String? = null
        var isDownloadInProgress: Boolean? = false
        /**
         * The task running now; pause and delete cancel it with interruption.
         */
        var downloadWorkerAsync: DownloadM3u8Segments? = null
        var isDownloadCancelled: Boolean? = false
        var downloadService: DownloadServices? = null
        /**
         * Written under the DownloadServices lock by both pauses and read under it by the progress
         * callback.
         */
        var isDownloadPaused: Boolean? = false
        /**
         * A one-shot switch: set by pause, delete and completion, and cleared by
         * getDownloadProgressListener after it looks at the queue.
         */
        var isQueueDownloadEnabled = false
        var wakeLock: PowerManager.WakeLock? = null
        /**
         * Episode id of the series download in progress, refreshed on each progress step.
         */
        var downloadingeEpisodeId: String = ""
        private lateinit var hlsDownloader: HlsDownloader
    }
}
