/*
 * Base activity for the player screens: it builds ExoPlayer instances and media sources for
 * streamed and downloaded video, drives picture-in-picture with one play/pause remote action, and
 * shows rewarded interstitial ads at time slots taken from a per-media ad list.
 * getPlayerAdMobFromApiResponse fills adList, adDuration and the marker arrays.
 * checkProgressChangeLister polls exoPlayer each second and calls loadAd when a slot time passes,
 * and the ad callbacks pause or resume exoPlayer and set isAdPlaying. The media builders and the
 * timers act on exoPlayer only after setSimpleExoPlayer or setOfflineSimpleExoPlayer has built it.
 * Subclasses hook in through callPausePlayer and playerDurationUpdate.
 */
package com.dallatia.player.players

import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDex

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.livestreaming.LiveStreamingPlayer
import com.dallatia.player.PlayerViewModel
import com.dallatia.player.model.PlayerDetails
import com.dallatia.player.security.CryptLib
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.customview.PlayerDefaultTimeBar
import com.dallatia.views.playercustomview.CustomPlayerView
import com.dallatia.watchlist.model.WatchListResponse

import java.io.File
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class BasePlayerClass : BaseActivity(), OnUserEarnedRewardListener, VideoAdPlayer.VideoAdPlayerCallback {
  
  /**
   * Action string of the PiP play/pause broadcast. setPictureInPictureActions sends it, and the
   * receiver registered in onPictureInPictureModeChanged filters on it.
   */
  val PIP_PLAY_PAUSE_PLAYER = "PIP_PLAY_PAUSE_PLAYER"
  /**
   * Int extra key that carries the requested state. The PiP receiver treats 0 as pause and 1 as
   * resume.
   */
  val PIP_CONTROL_TYPE = "PIP_EXTRA_CONTROL_TYPE"
  /**
   * Player and view kept for picture-in-picture, set only by enterPiPMode. Until that runs,
   * onUserLeaveHint never enters PiP and the PiP action always shows the play icon.
   */
  private var shoPlayerBase: SimpleExoPlayer? = null
  private var shoPlayerView: CustomPlayerView? = null
  /**
   * Created only on API 26+ inside enterPiPMode and stays null otherwise. Every build through it
   * is null-safe, so PiP calls do nothing without it.
   */
  private var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null
  /**
   * Receiver for PiP remote-action broadcasts. It is registered on entering picture-in-picture and
   * cleared on leaving it.
   */
  private var mReceiver: BroadcastReceiver? = null
  private var preAdPlayed = false
  /**
   * Guard that stops a slot-processing pass in checkProgressChangeLister from starting again
   * before the current one finishes. The catch there also clears it.
   */
  private var adDurationFunctionExcutingState = false
  
  /**
   * Filter for the local headphones-unplugged broadcast. Its action is added in onCreate before
   * the receiver is registered.
   */
  val filter: IntentFilter = IntentFilter()
  
  /**
   * Sets up the ad SDKs and the shared ads loader, registers the headphones receiver and starts
   * the one-second play-time counter. mMessageReceiverFromBroadcast is declared further down, but
   * as a property initializer it is built during construction, so it is already non-null when
   * registered here. onDestroy undoes the registration, the timers and the loader.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    MultiDex.install(this)
    filter.addAction(Constants.HEADPHONES_PLUGGED_OUT)
    val settings = ImaSdkFactory.getInstance().createImaSdkSettings()
    settings.setAutoPlayAdBreaks(true)
    
    settings.setDebugMode(true)
    MobileAds.initialize(this)
    // IMA loader that plays the ad tags from MediaItem ads configurations. This activity receives
    // its VideoAdPlayer callbacks, which show and hide player controls, and getAdsLoader hands the
    // loader to the media source factory.
    adsLoader = ImaAdsLoader.Builder(this)
      .setImaSdkSettings(settings)
      .setVideoAdPlayerCallback(this)
      .build()
    LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiverFromBroadcast, filter)
    // Ticks every 1000 ms from the start, on the timer's own thread. The work is posted to the UI
    // thread, so exoPlayer and playingDuration are only read and changed there.
    durationTimer = Timer()
    durationTimer?.schedule(object : TimerTask() {
      override fun run() {
        // Skips a tick while the UI-thread pass posted by the previous tick has not run yet. Ticks
        // that queue up behind a busy UI thread therefore do not count extra seconds.
        if (durationPassPending) {
          return
        }
        durationPassPending = true
        
        try {
          runOnUiThread {
            durationPassPending = false
            durationCallbackHandler = SystemClock.elapsedRealtime()
            if (exoPlayer != null) {
              
              if (exoPlayer?.isPlaying == true) {
                playerDurationUpdate()
                // Adds one second per tick while playing. Once playingDuration is null it stays
                // null, so setting it to null stops the count. Example: 10 ticks of playback
                // starting from 0 give 10.
                playingDuration = if (playingDuration != null) {
                  playingDuration!! + 1
                } else {
                  null
                }
              }
            }
            Logger().logInfo("DURATION_PLAYED::" + playingDuration)
          }
        } catch (e: Exception) {
          Logger().logError(e)
        }
      }
    }, 0, 1000)
    
    // Created empty here. Tasks are added only by checkProgressChangeLister, and onDestroy cancels
    // the timer.
    progressBarTimer = Timer()
    
  }
  
  var progressBarTimer: Timer? = null
  var durationTimer: Timer? = null
  /**
   * Elapsed-realtime stamp, in milliseconds since boot, of the latest UI-thread pass of the
   * duration timer.
   */
  var durationCallbackHandler: Long = 0
  /**
   * Set on the timer thread and cleared on the UI thread, so it is volatile to keep both threads
   * seeing the latest value.
   */
  @Volatile
  private var durationPassPending = false
  
  /**
   * Function to enter in PICTURE IN PICTURE mode for SdkVersion 26 and above
   * @param context pass activity context
   * @param shoPlayer ExoPlayer
   * @param playerView custom ExoPlayer View
   */
  open fun enterPiPMode(context: Context, shoPlayer: SimpleExoPlayer, playerView: CustomPlayerView) {
    // picInPicSupportStatus is compared with false, so null also counts as supported. A repeated
    // call replaces the stored player and view and starts a new builder that has no actions yet.
    if (AppController.picInPicSupportStatus != false) {
      this.shoPlayerBase = shoPlayer
      this.shoPlayerView = playerView
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        mPictureInPictureParamsBuilder = PictureInPictureParams.Builder()
      }
    }
  }
  
  /**
   * True between onStart and onStop. loadAd shows a loaded ad only while it is true.
   */
  private var isActivityRunning = true
  override fun onStart() {
    super.onStart()
    
    isActivityRunning = true
  }
  
  override fun onStop() {
    super.onStop()
    isActivityRunning = false
  }
  
  override fun onDestroy() {
    super.onDestroy()
    // The cache lives in the companion object, so destroying any of these activities releases it
    // for all of them. It is then nulled, and a later setOfflineSimpleExoPlayer can open a new
    // SimpleCache on the folder, because SimpleCache allows only one live instance per folder.
    if (simpleCache != null) {
      simpleCache!!.release()
    }
    simpleCache = null
    isActivityRunning = false
    progressBarTimer?.cancel()
    durationTimer?.cancel()
    adsLoader?.release()
    LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiverFromBroadcast)
  }
  
  //OVERRIDE METHOD THAT TRIGGERED WHEN THE USER USE THE DEVICE SHORTCUT KEY (LIKE PRESSING BACK, HOME AND OTHER STUFF)
  override fun onUserLeaveHint() {
    try {
      // PiP is entered only when the stored player is playing and the API level is 26 or higher.
      // The actions are set first, so the window opens showing the pause button. Any failure is
      // logged and the activity leaves without PiP.
      if (shoPlayerBase != null && shoPlayerBase!!.isPlaying) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          setPictureInPictureActions()
          mPictureInPictureParamsBuilder?.build()?.let { enterPictureInPictureMode(it) }
        }
      }
    } catch (e: Exception) {
      Logger().logError(e)
    }
  }
  
  /**
   * UPDATEPICTUREINPICTUREACTIONS
   * UPDATE THE PICTURE IN PICTURE ACTIONS OF CUSTOM PLAYER ON PLAY PAUSE CLICK
   */
  fun updatePictureInPictureActions() {
    // Refreshes the action shown in an open PiP window after a play/pause toggle.
    // setPictureInPictureParams updates the live window without re-entering PiP.
    if (AppController.picInPicSupportStatus != false) {
      try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          setPictureInPictureActions()
          mPictureInPictureParamsBuilder?.build()?.let { setPictureInPictureParams(it) }
        }
      } catch (e: Exception) {
        Logger().logError(e)
      }
    }
  }
  
  /**
   * SETPICTUREINPICTUREACTIONS
   * BASED ON THE ICON SHOWN IN THE CUSTOM PLAYER UPDATING THE ICON OF PICTURE IN PICTURE MODE
   */
  private fun setPictureInPictureActions() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val actions = ArrayList<RemoteAction>()
      var icon = Icon.createWithResource(this, R.drawable.ic_pip_play)
      if (shoPlayerBase != null && shoPlayerBase!!.isPlaying) {
        icon = Icon.createWithResource(this, R.drawable.ic_pip_pause)
      }
      
      // intentControlType is 1 while playing, and 1 xor it is the state a tap should switch to.
      // Example: playing gives 1 xor 1 = 0, a pause request with the pause icon; paused gives 1
      // xor 0 = 1, a play request. Using that value as the request code keeps the two
      // PendingIntents distinct, so one is not reused with the other's extra.
      var intentControlType = 0
      if (shoPlayerBase != null && shoPlayerBase!!.isPlaying) {
        intentControlType = 1
      }
      
      val actionIntent = PendingIntent.getBroadcast(
        this, 1 xor intentControlType,
        Intent(PIP_PLAY_PAUSE_PLAYER).putExtra(PIP_CONTROL_TYPE, 1 xor intentControlType),
        PendingIntent.FLAG_IMMUTABLE
      )
      // Title and description are empty strings, so the icon alone shows what the action does.
      val remoteAction = RemoteAction(icon, "", "", actionIntent)
      actions.add(remoteAction)
      mPictureInPictureParamsBuilder?.setActions(actions)
    }
  }
  
  @RequiresApi(26)
  override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean,
                                             newConfig: Configuration) {
    // CREATED here means the activity has been stopped, for example when the PiP window is
    // dismissed. The task is then finished instead of returning to full screen.
    if (lifecycle.currentState == Lifecycle.State.CREATED) {
      isPipLaunched = false
      finishAndRemoveTask()
    }
    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    isPipLaunched = isInPictureInPictureMode
    // On entry the custom controls and overlays are hidden and a receiver for the remote action is
    // registered. On exit that receiver is unregistered and the overlays are restored, so the exit
    // branch relies on the entry branch having run first.
    if (isInPictureInPictureMode) {
      shoPlayerView?.findViewById<ConstraintLayout>(R.id.cc_player)?.visibility = View.GONE
      controlsVisiblity()
      mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
          if (intent != null && PIP_PLAY_PAUSE_PLAYER == intent.action) {
            val action = intent.getIntExtra(PIP_CONTROL_TYPE, 0)
            // 0 and 1 match the extras built in setPictureInPictureActions. Any other value is
            // ignored.
            when (action) {
              0 -> {
                shoPlayerBase?.playWhenReady = false
              }
              1 -> {
                shoPlayerBase?.playWhenReady = true
              }
            }
          }
        }
      }
      
      // Registered on the activity context rather than through LocalBroadcastManager, because the
      // PendingIntent broadcast is sent by the system.
      registerReceiver(mReceiver, IntentFilter(PIP_PLAY_PAUSE_PLAYER))
    } else {
      unregisterReceiver(mReceiver)
      mReceiver = null
      shoPlayerView?.findViewById<ConstraintLayout>(R.id.cc_player)?.visibility = View.VISIBLE
      pipLiveCard()
    }
  }
  
  /**
   * Hides the overlay views while in PiP. The promo share and clap views are changed only when
   * both of them are set.
   */
  private fun controlsVisiblity() {
    if (liveCountView != null) {
      liveCountView?.visibility = View.GONE
    }
    if (nextEpisodeView != null) {
      nextEpisodeView?.visibility = View.GONE
    }
    if (ivPromoShare != null) {
      if (clPromoClap != null) {
        clPromoClap?.visibility = View.GONE
        ivPromoShare?.visibility = View.GONE
      }
    }
  }
  
  /**
   * Reverses controlsVisiblity after PiP. The live count view shows only when livePublishStatus is
   * 3, and the promo views follow promoControlsVisiblity. nextEpisodeView, hidden on entry, stays
   * hidden.
   */
  private fun pipLiveCard() {
    if (liveCountView != null) {
      liveCountView?.visibility = if (livePublishStatus == 3) {
        View.VISIBLE
      } else {
        View.GONE
      }
    }
    if (ivPromoShare != null) {
      if (clPromoClap != null) {
        if (promoControlsVisiblity) {
          Log.e("IS_Visiblity_like2", "true")
          clPromoClap?.visibility = View.VISIBLE
          ivPromoShare?.visibility = View.VISIBLE
        } else {
          clPromoClap?.visibility = View.GONE
          ivPromoShare?.visibility = View.GONE
        }
      }
    }
  }
  
  /**
   * Ad slot times in milliseconds and played flags for the seek bar. Both are assigned in
   * getPlayerAdMobFromApiResponse, and reading them before the first response throws
   * UninitializedPropertyAccessException.
   */
  lateinit var adMarkerTimeInSeekbar: LongArray
  lateinit var adMarkerPlayedStatus: BooleanArray
  
  /**
   * Hook called by the headphones receiver. Subclasses override it to pause their own player.
   */
  open fun callPausePlayer(): Boolean {
    return true
  }
  
  /**
   * Set by subclasses. pipLiveCard shows the live count view only when the value is 3.
   */
  var livePublishStatus = 0
  private var isPipLaunched = false
  var mediaId: String? = ""
  var clPromoClap: ConstraintLayout? = null
  var liveCountView: LinearLayout? = null
  var promoControlsVisiblity = false
  var ivPromoShare: ImageView? = null
  var playerView: CustomPlayerView? = null
  var nextEpisodeView: ConstraintLayout? = null
  
  /**
   * Set when an interstitial is requested or on screen. While it is true, a reached slot is
   * consumed without loading another ad.
   */
  var isAdPlaying = false
  /**
   * Ad URLs passed to loadAd as unit ids, and slot times in seconds. Both are index-aligned and
   * sorted by time, and checkProgressChangeLister overwrites consumed slot times with -1.
   */
  var adList = ArrayList<String>()
  var adDuration = ArrayList<Int>()
  /**
   * Last whole-second position the slot check reacted to, so each second of position is handled
   * only once.
   */
  private var adDurationListener = 0
  /**
   * Player shared with subclasses. It is built by setSimpleExoPlayer or setOfflineSimpleExoPlayer
   * and read by the timers, the media builders and the ad callbacks.
   */
  var exoPlayer: SimpleExoPlayer? = null
  /**
   * Seconds of playback counted by the duration timer. A null value stops the counting.
   */
  var playingDuration: Int? = 0
  
  companion object {
    /**
     * Download cache opened by setOfflineSimpleExoPlayer. It is shared by all instances and
     * released in onDestroy.
     */
    var simpleCache: SimpleCache? = null
  }
  
  fun checkEncryptionDecryption(): Boolean {
    val cryptLib = CryptLib()
    
    val encrypt: String = cryptLib.encryptPlainTextWithRandomIV("this is my plain text", "your key")
    println("cipherText $encrypt")
    Log.e("ERROR", encrypt)
    val decryptedValue: String = cryptLib.decryptCipherTextWithRandomIV(encrypt, "your key")
    println("decryptedString $decryptedValue")
    return true
  }
  
  
  /**
   * Observes the feelers result with this activity as lifecycle owner. A resource whose
   * errorResponse carries HTTP 200 counts as success and sends the watch-later update. Past that
   * first check the resource must be non-null, and an ERROR status needs a non-null errorResponse
   * for Utils.onSuccessError. Always returns true.
   */
  fun observeFeelerDetails(playerViewModel: PlayerViewModel, root: ConstraintLayout): Boolean {
    playerViewModel.getFeelersResponse()
      .observe(this) { feelersResponseModelResource: Resource<PlayerDetails>? ->
        if (feelersResponseModelResource != null && feelersResponseModelResource.errorResponse != null && feelersResponseModelResource.errorResponse!!
            .code() == 200
        ) {
          Utils().sendWatchLaterUpdatedStatus(this)
          Log.e("feelers", "${feelersResponseModelResource.errorResponse?.message()}")
        } else if (feelersResponseModelResource!!.status == Resource.ErrorStatus.LOADING) {
          Log.e("ERROR", "loading")
        } else if (feelersResponseModelResource.status == Resource.ErrorStatus.ERROR) {
          Log.e("ERROR", "${feelersResponseModelResource.errorResponse?.message()}")
          Utils.onSuccessError(
            root,
            this,
            feelersResponseModelResource.errorResponse!!
          )
        } else {
          Log.e("ERROR", "${feelersResponseModelResource.message}")
        }
      }
    return true
  }
  
  /**
   * Forwards to the matching screen's onSafeExit by runtime type. Any other activity is ignored.
   */
  private fun onSafeExit(playerActivity: Activity) {
    when (playerActivity) {
      is PlayerBaseView -> {
        playerActivity.onSafeExit()
      }
      is PromoPlayerBaseView -> {
        playerActivity.onSafeExit()
      }
      is SeriesPlayerBaseView -> {
        playerActivity.onSafeExit()
      }
    }
  }
  
  /**
   * Uses the same branching as observeFeelerDetails for the watch-history result, but a success is
   * only logged. Always returns true.
   */
  fun observeWatchDurationHistory(playerViewModel: PlayerViewModel, root: ConstraintLayout): Boolean {
    playerViewModel.getWatchHistoryResponse()
      .observe(this) { watchDurationHistoryResponseResource: Resource<WatchListResponse>? ->
        if (watchDurationHistoryResponseResource != null && watchDurationHistoryResponseResource.errorResponse != null && watchDurationHistoryResponseResource.errorResponse!!
            .code() == 200
        ) {
          Log.i("watchhistoryobserve", "${watchDurationHistoryResponseResource.errorResponse?.message()}")
        } else if (watchDurationHistoryResponseResource!!.status === Resource.ErrorStatus.LOADING) {
          Log.i("ERROR", "Loading")
        } else if (watchDurationHistoryResponseResource.status === Resource.ErrorStatus.ERROR) {
          Log.i("ERROR", "${watchDurationHistoryResponseResource.errorResponse?.message()}")
          Utils.onSuccessError(
            root,
            this,
            watchDurationHistoryResponseResource.errorResponse!!
          )
        } else {
          Log.i("ERROR", "${watchDurationHistoryResponseResource.message}")
        }
      }
    return true
  }
  
  /**
   * Loads the item, with its IMA ad tag, directly into exoPlayer when one exists and prepares it,
   * then builds and returns a separate MediaSource chosen by content type. Example:
   * overrideExtension "m3u8" gives ".m3u8", which is inferred as HLS, so mediaDataSourceFactory
   * must be non-null. A URI ending in .mpd with an empty override gives DASH. DASH and HLS return
   * null for a null uri, and an unrecognised type throws IllegalStateException.
   */
  fun buildMediaSource(uri: Uri?, overrideExtension: String, mediaDataSourceFactory: DataSource.Factory?,
                       adsUrl: String): MediaSource? {
    val adTagUri = Uri.parse(adsUrl)
    
    val adsConfiguration = MediaItem.AdsConfiguration.Builder(adTagUri).build()
    
    val mediaItem = MediaItem.Builder()
      .setUri(uri)
      .setAdsConfiguration(adsConfiguration)
      .build()
    if (exoPlayer != null) {
      exoPlayer!!.setMediaItem(mediaItem)
    }
    if (exoPlayer != null) {
      exoPlayer!!.prepare()
    }
    val type = Util.inferContentType(cType(overrideExtension,
      uri))
    when (type) {
      
      C.TYPE_DASH -> {
        val dashChunkSourceFactory = DefaultDashChunkSource.Factory(DefaultHttpDataSource.Factory())
        val manifestDataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()
        (manifestDataSourceFactory as DefaultHttpDataSource.Factory).setUserAgent("exoplayer-codelab")
        return if (uri != null) {
          DashMediaSource.Factory(dashChunkSourceFactory, manifestDataSourceFactory).createMediaSource(mediaItem)
        } else {
          null
        }
      }
      // Smooth streaming and HLS both go through the HLS factory. With chunkless preparation off,
      // preparation loads media chunks instead of relying only on playlist attributes.
      C.TYPE_SS, C.TYPE_HLS -> return if (uri != null) {
        val factory = HlsMediaSource.Factory(mediaDataSourceFactory!!)
        factory.setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
        factory.setAllowChunklessPreparation(false)
        factory.createMediaSource(mediaItem)
      } else {
        null
      }
      // Everything else plays progressively, including the empty name that cType returns on
      // failure. The user agent is built from the application name.
      C.TYPE_OTHER -> {
        val dataSourceFactory = DefaultDataSourceFactory(this,
          Util.getUserAgent(this,
            applicationInfo.name))
        return ProgressiveMediaSource.Factory(dataSourceFactory)
          .createMediaSource(mediaItem)
      }
      else -> throw IllegalStateException("Unsupported type: $type")
    }
  }
  
  /**
   * Gives the name whose extension inferContentType reads: the override with a dot in front,
   * otherwise the URI's last path segment. A null URI or null segment makes !! throw, and the
   * catch turns that into an empty string.
   */
  private fun cType(overrideExtension: String, uri: Uri?): String {
    return try {
      if (!TextUtils.isEmpty(overrideExtension)) {
        "." + overrideExtension
      } else {
        uri?.lastPathSegment!!
      }
    } catch (e: Exception) {
      ""
    }
  }
  
  /**
   * Wraps downloadPath as a file URI and loads it directly into exoPlayer, which must already
   * exist. The player plays it through its own media source factory.
   */
  fun buildMediaSource(downloadPath: String, url: String?) {
    val uri = Uri.fromFile(File(downloadPath))
    val mediaItem = MediaItem.Builder()
      .setUri(uri)
      .build()
    val cache = CacheDataSource.Factory().setCacheReadDataSourceFactory(DefaultHttpDataSource.Factory())
    val mediaSource = HlsMediaSource.Factory(cache).createMediaSource(mediaItem)
    if (exoPlayer != null) {
      exoPlayer!!.setMediaItem(mediaItem)
    }
    if (exoPlayer != null) {
      exoPlayer!!.prepare()
    }
  }
  
  /**
   * Calls onSetUpPlayer on the concrete player screen, including the live streaming player. Any
   * other activity is ignored.
   */
  fun playerDetails(playerActivity: Activity) {
    when (playerActivity) {
      is PlayerBaseView -> {
        playerActivity.onSetUpPlayer()
      }
      is PromoPlayerBaseView -> {
        playerActivity.onSetUpPlayer()
      }
      is SeriesPlayerBaseView -> {
        playerActivity.onSetUpPlayer()
      }
      is LiveStreamingPlayer -> {
        playerActivity.onSetUpPlayer()
      }
    }
  }
  
  /**
   * Hook run on the UI thread once per second while exoPlayer is playing. The duration timer
   * ignores the return value.
   */
  open fun playerDurationUpdate() : Boolean {
    return true
  }
  
  /**
   * Returns a new DataSource factory.
   *
   * @return A new DataSource factory.
   */
  
  fun buildDataSourceFactory(): DataSource.Factory? {
    // With no network connection the cache-backed factory from AppController is returned,
    // otherwise the regular one.
    return if (!Utils.checkNetConnection(this)) {
      AppController.buildDataSourceFactoryCache()
    } else {
      AppController.buildDataSourceFactory()
    }
  }
  
  fun setSimpleExoPlayer(trackSelector: DefaultTrackSelector?,
                         playerView: CustomPlayerView): SimpleExoPlayer {
    // Video is capped at SD sizes through the track selector, which must be non-null. Target
    // buffer bytes are unset and time is prioritized over size, so buffering is bounded by the
    // load control's duration thresholds.
    val bandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
    trackSelector!!.setParameters(trackSelector.buildUponParameters()
      .setMaxVideoSizeSd())
    val renderersFactory = DefaultRenderersFactory(this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
    val loadControl = DefaultLoadControl.Builder().
    setTargetBufferBytes(C.LENGTH_UNSET).
    setPrioritizeTimeOverSizeThresholds(true).
    build()
    
    // If the data source factory is null, so that !! throws, or the media source factory fails,
    // the catch builds the player without it. No IMA loader is then attached to its media items.
    try {
      val cacheDataSourceFactory = AppController.buildDataSourceFactory()
      val mediaSourceFactory = DefaultMediaSourceFactory(cacheDataSourceFactory!!)
        .setAdsLoaderProvider { getAdsLoader() }
        .setAdViewProvider(playerView)
      
      exoPlayer =
        SimpleExoPlayer.Builder(this, renderersFactory)
          .setLoadControl(loadControl)
          .setTrackSelector(trackSelector)
          .setMediaSourceFactory(mediaSourceFactory)
          .setBandwidthMeter(bandwidthMeter).build()
    } catch (e: Exception) {
      exoPlayer =
        SimpleExoPlayer.Builder(this, renderersFactory)
          .setLoadControl(loadControl)
          .setTrackSelector(trackSelector)
          .setBandwidthMeter(bandwidthMeter).build()
    }
    // The view gets whichever player was built, and the returned value is the same instance stored
    // in exoPlayer.
    playerView.player = (exoPlayer)
    return exoPlayer!!
  }
  
  /**
   * Plays an HLS playlist from downloaded data. Segments are read from a SimpleCache over
   * downloadPath and fetched over HTTP on a cache miss. NoOpCacheEvictor never removes entries,
   * FLAG_IGNORE_CACHE_ON_ERROR reads upstream when the cache fails, and the player handles audio
   * focus itself. Any exception finishes the activity but still returns a bare player, so callers
   * always get a non-null value.
   */
  fun setOfflineSimpleExoPlayer(playlist: String?, downloadPath: String?,
                                trackSelector: DefaultTrackSelector?,
                                playerView: CustomPlayerView): SimpleExoPlayer {
    Logger().logInfo("DOWNLOAD_PATH::$downloadPath:::$playlist")
    var cacheDataSourceFactory: DataSource.Factory? = null
    try {
      val audioAttributes = AudioAttributes.Builder()
        .setUsage(C.USAGE_MEDIA)
        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
        .build()
      
      val upstreamFactory = DefaultHttpDataSource.Factory()
        .setAllowCrossProtocolRedirects(false)
      val databaseProvider: DatabaseProvider = ExoDatabaseProvider(this)
      // Stored in the shared companion field so that onDestroy releases it. Opening a second
      // SimpleCache on the same folder before that release throws, and the catch turns the
      // exception into finish().
      simpleCache = SimpleCache(
        File("$downloadPath"),
        NoOpCacheEvictor(),
        databaseProvider
      )
      cacheDataSourceFactory = CacheDataSource.Factory()
        .setCache(simpleCache!!)
        .setUpstreamDataSourceFactory(upstreamFactory)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
      val loadControl: LoadControl = DefaultLoadControl.Builder().build()
      val builder = SimpleExoPlayer.Builder(this)
      exoPlayer = builder.setTrackSelector(trackSelector!!)
        .setAudioAttributes(audioAttributes, true)
        .setLoadControl(loadControl)
        .build()
      playerView.player = exoPlayer
      val uri = Uri.parse(playlist)
      val mediaItem: MediaItem = MediaItem.Builder().setUri(uri).build()
      val source = HlsMediaSource.Factory(cacheDataSourceFactory)
        .createMediaSource(mediaItem)
      exoPlayer?.setMediaSource(source)
      exoPlayer?.prepare()
    } catch (e: Exception) {
      finish()
      if (exoPlayer == null) {
        exoPlayer = SimpleExoPlayer.Builder(this).build()
      }
    }
    return exoPlayer!!
  }
  
  /**
   * Builds a plain loader only when none exists, without the settings and callback set in
   * onCreate. It binds the loader to the current exoPlayer on every call, since the media source
   * factory asks for it for each item that has an ads configuration.
   */
  private fun getAdsLoader(): AdsLoader? {
    if (adsLoader == null) {
      adsLoader = ImaAdsLoader.Builder(this).build()
    }
    adsLoader!!.setPlayer(exoPlayer)
    return adsLoader
  }
  
  private var rewardedInterstitialAd: RewardedInterstitialAd? = null
  /**
   * Index of the next unconsumed slot in adDuration, adList and the marker arrays. Each ad
   * response resets it to 0.
   */
  var playingAdIndexPosition = 0
  private var adsLoader: ImaAdsLoader? = null
  
  /**
   * Requests a rewarded interstitial for the given unit id and shows it once loaded, with this
   * activity as reward listener. Callers set isAdPlaying before the load completes. Every failure
   * path clears it, and dismissal resumes exoPlayer.
   */
  open fun loadAd(adUnitId: String) {
    RewardedInterstitialAd.load(this,
      adUnitId,
      AdRequest.Builder().build(),
      object : RewardedInterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedInterstitialAd) {
          rewardedInterstitialAd = ad
          // The ad is shown only while the activity is started. Otherwise it stays stored but
          // unshown, and isAdPlaying is cleared so later slots can load ads.
          if (isActivityRunning) {
            rewardedInterstitialAd?.show(this@BasePlayerClass, this@BasePlayerClass)
            Logger().logInfo("TESTING_ADD_SUCCESS")
          } else {
            isAdPlaying = false
          }
          rewardedInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            // Showing the ad pauses the content player and dismissal resumes it. A failure to show
            // only clears the flag and leaves the player as it was.
            override fun onAdShowedFullScreenContent() {
              Logger().logInfo("TESTING_ADD_SUCCESS_FULL_SCREEN")
              isAdPlaying = true
              exoPlayer?.pause()
            }
            
            override fun onAdDismissedFullScreenContent() {
              exoPlayer?.play()
              isAdPlaying = false
              Logger().logInfo("TESTING_ADD_SUCCESS_FULL_SCREEN_FINISHED")
            }
            
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
              Logger().logInfo("TESTING_ADD_SUCCESS_FULL_SCREEN_failed")
              isAdPlaying = false
            }
          }
        }
        
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
          isAdPlaying = false
          Logger().logInfo("TESTING_ADD_FAILURE$loadAdError")
        }
      })
  }
  
  override fun onUserEarnedReward(rewardItem: RewardItem) {
  
  }
  
  override fun onVolumeChanged(adMediaInfo: AdMediaInfo, percentage: Int) {
    // no op
  }
  
  /**
   * Checking for the every ads time timerAfterRecords
   * if timerAfterRecords is match, will show ads and pause player,
   * will resume back the player after ads finished.
   */
  
  fun checkProgressChangeLister(timer: PlayerDefaultTimeBar) {
    // Does nothing until the ad list has arrived. Each call adds one more one-second task to
    // progressBarTimer.
    if (adDuration.isNotEmpty()) {
      if (progressBarTimer != null) {
        progressBarTimer?.scheduleAtFixedRate(object : TimerTask() {
          override fun run() {
            preAdPlayed = false
            val passedAdCount = Ref.IntRef()
            // The seek bar markers are refreshed on every tick. If that throws, for example before
            // the marker arrays exist, the tick is skipped.
            try {
              updateAdMarkerInSeekbar(timer)
            } catch (e: Exception) {
              Logger().logError(e)
              return
            }
            runOnUiThread {
              // A null exoPlayer ends the pass. The position is floored to whole seconds, and the
              // rest runs only when that second differs from the last one handled.
              val time = TimeUnit.MILLISECONDS.toSeconds(exoPlayer?.currentPosition ?: return@runOnUiThread)
              if (adDurationListener != time.toInt()) {
                adDurationListener = time.toInt()
                Logger().logInfo("DURATION::$time")
                try {
                  // Example with slots [30, 120, 300], all unplayed, index 0. At 30 s, 30 >= 30
                  // but no slot is strictly passed, so adList[0] loads, slot 0 becomes -1 and the
                  // index moves to 1. After a seek to 350 s, slots 1 and 2 count as passed, so
                  // passedAdCount is 2. The loop below consumes slot 1 silently, only adList[2]
                  // loads, and the index ends at 3.
                  if (!adDurationFunctionExcutingState && adDurationListener >= adDuration[playingAdIndexPosition]) {
                    adDurationFunctionExcutingState = true
                    for (i in adDuration.indices) {
                      if (adDurationListener > adDuration[i]) {
                        if (!adMarkerPlayedStatus[i]) {
                          passedAdCount.element++
                          Logger().logInfo("TESTING_REMAINING_ADD")
                        } else {
                          Logger().logInfo("TESTING_REMAINING_ADD_NO NEED")
                        }
                      } else {
                        Logger().logInfo("TESTING_REMAINING_ADD_NOT_APPLICABLE")
                      }
                    }
                    // Every passed slot except the last is marked played and set to -1. The last
                    // is left for the steps below, so only the latest passed slot plays.
                    for (item in 0 until passedAdCount.element) {
                      if (item == passedAdCount.element - 1) {
                        Logger().logInfo("REMOVED_FROM_AD_SKIPPED")
                      } else {
                        adMarkerPlayedStatus[playingAdIndexPosition] = true
                        adDuration[playingAdIndexPosition] = -1
                        playingAdIndexPosition += 1
                        Logger().logInfo("REMOVED_FROM_AD")
                      }
                    }
                    // If an ad is already pending or showing, the reached slot is still consumed
                    // below without loading an ad.
                    if (!isAdPlaying) {
                      if (!adMarkerPlayedStatus[playingAdIndexPosition]) {
                        loadAd(adList[playingAdIndexPosition])
                        isAdPlaying = true
                        Logger().logInfo("TESTING_REMAINING_ADD_1")
                      }
                    }
                    // After the final slot the index equals the list size. On the next reacting
                    // pass the lookup throws IndexOutOfBoundsException, which the catch logs while
                    // clearing the guard, and no further ads load.
                    adMarkerPlayedStatus[playingAdIndexPosition] = true
                    adDuration[playingAdIndexPosition] = -1
                    playingAdIndexPosition += 1
                    adDurationFunctionExcutingState = false
                  }
                } catch (e: Exception) {
                  Logger().logError(e)
                  adDurationFunctionExcutingState = false
                }
              }
            }
          }
        },
          0,
          1 * 1000.toLong())
      }
    }
  }
  
  /**
   * Updating the ADS marker in the seekBar using "AD slot duration and AD slot played status (yes/No)"
   */
  fun updateAdMarkerInSeekbar(timer: PlayerDefaultTimeBar) {
    // Passes all slot times and flags to the time bar. Played markers are drawn transparent, so a
    // consumed slot disappears from the bar.
    timer.setAdGroupTimesMs(adMarkerTimeInSeekbar, adMarkerPlayedStatus, adDuration.size)
    timer.setPlayedAdMarkerColor(ContextCompat.getColor(this, android.R.color.transparent))
  }
  
  // Variables for ADS
  
  private var mediaSlugId: String? = ""
  /**
   * Fetches ad slots only when mediaId differs from the last id requested. A null id is recorded
   * without making a request. Each response first clears the lists, the index and the arrays, so
   * an unsuccessful response leaves no slots, while a network failure keeps the previous ones.
   */
  fun getPlayerAdMobFromApiResponse(mediaId: String?) {
    if (mediaSlugId != mediaId) {
      mediaSlugId = mediaId
      val call = if (mediaId != null) AppController.restClient?.calneNexServices?.getAdmobData(mediaId) else null
      call?.enqueue(object : Callback<DetailsResponse> {
        override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
          adList = ArrayList()
          adDuration = ArrayList()
          playingAdIndexPosition = 0
          // Marker arrays start with 15 empty slots and are resized below to the number of usable
          // ads.
          adMarkerTimeInSeekbar = LongArray(15)
          adMarkerPlayedStatus = BooleanArray(15)
          if (response.isSuccessful) {
            try {
              val detailsResponse = response.body()
              // Only the first resData entry is read. A null ads list throws below and is
              // caught, which leaves the lists empty.
              val detailsData = detailsResponse?.response?.resData?.get(0)
              val admobData = detailsData?.masterDetailsId
              Logger().logInfo("testing_player::" + admobData?.ads)
              // Only entries with both a duration and a URL become slots, in time order, so
              // adDuration, adList and the marker arrays share one index.
              val listAdMapResponse = detailsData?.masterDetailsId?.ads!!
                .filter { it.adDuration != null && it.adId?.adUrl != null }
                .sortedBy { it.adDuration!!.toInt() }
              adMarkerTimeInSeekbar = LongArray(listAdMapResponse.size)
              adMarkerPlayedStatus = BooleanArray(listAdMapResponse.size)
              for (i in listAdMapResponse.indices) {
                // The filter above already guarantees both values, so each kept entry adds one
                // duration, one marker and one URL at the same index.
                if (listAdMapResponse[i].adDuration != null) {
                  adDuration.add(listAdMapResponse[i].adDuration!!.toInt())
                }
                if (listAdMapResponse[i].adDuration != null) {
                  // Converts seconds to milliseconds for the seek bar. Example: a slot at 90 gives
                  // 90000.
                  adMarkerTimeInSeekbar[i] = listAdMapResponse[i].adDuration!!.toInt() * 1000.toLong()
                }
                adMarkerPlayedStatus[i] = false
                if (listAdMapResponse[i].adId != null) {
                  if (listAdMapResponse[i].adId!!.adUrl != null) {
                    adList.add(listAdMapResponse[i].adId!!.adUrl!!)
                  }
                }
              }
              // The entries are already in time order, so adDuration stays aligned with adList and
              // the marker arrays, which checkProgressChangeLister indexes with playingAdIndexPosition.
              adDuration.sortWith { o1: Int, o2: Int -> o1.compareTo(o2) }
              Logger().logInfo("testing")
            } catch (e: Exception) {
              Logger().logError(e)
            }
          }
        }
        
        override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
          Logger().logErrorThrowable("api_response", t)
        }
      })
    }
  }
  
  /**
   * IMA callbacks: progress, buffering and loading only reach the no-op logInfo. Play, pause and
   * resume hide the player controls, and end, error and content completion restore them.
   */
  override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) {
    logInfo("ad_progress")
  }
  
  fun logInfo(message: String) {
    // No-op
  }
  
  override fun onBuffering(adMediaInfo: AdMediaInfo) {
    logInfo("ad_bufferring")
  }
  
  override fun onContentComplete() {
    logInfo("ad_completed")
    visibleController()
  }
  
  override fun onEnded(adMediaInfo: AdMediaInfo) {
    logInfo("ad_ended")
    visibleController()
  }
  
  override fun onError(adMediaInfo: AdMediaInfo) {
    logInfo("ad_error")
    visibleController()
  }
  
  override fun onLoaded(adMediaInfo: AdMediaInfo) {
    logInfo("ad_loaded")
  }
  
  override fun onPause(adMediaInfo: AdMediaInfo) {
    logInfo("ad_pause")
    hideControllerWhenAdLoaded()
  }
  
  override fun onPlay(adMediaInfo: AdMediaInfo) {
    logInfo("ad_play")
    hideControllerWhenAdLoaded()
  }
  
  override fun onResume(adMediaInfo: AdMediaInfo) {
    logInfo("ad_resume")
    hideControllerWhenAdLoaded()
  }
  
  /**
   * Hides the title, transport, seek and settings views of playerView, not of the PiP view. A null
   * playerView or a missing id changes nothing.
   */
  private fun hideControllerWhenAdLoaded() {
    try {
      playerView?.findViewById<ImageView>(R.id.back)?.visibility = View.GONE
      playerView?.findViewById<TextView>(R.id.master_name)?.visibility = View.GONE
      playerView?.findViewById<TextView>(R.id.name)?.visibility = View.GONE
      playerView?.findViewById<ConstraintLayout>(R.id.constraintLayout2)?.visibility = View.GONE
      playerView?.findViewById<RelativeLayout>(R.id.play_layout)?.visibility = View.GONE
      playerView?.findViewById<TextView>(R.id.exo_position)?.visibility = View.GONE
      playerView?.findViewById<TextView>(R.id.exo_duration)?.visibility = View.GONE
      playerView?.findViewById<TextView>(R.id.exo_position_separator)?.visibility = View.GONE
      
      playerView?.findViewById<RelativeLayout>(R.id.cast_section)?.visibility = View.GONE
      playerView?.findViewById<RelativeLayout>(R.id.seekLay)?.visibility = View.GONE
      
      playerView?.findViewById<ConstraintLayout>(R.id.exo_rew)?.visibility = View.GONE
      playerView?.findViewById<ConstraintLayout>(R.id.exo_ffwd)?.visibility = View.GONE
      playerView?.findViewById<PlayerDefaultTimeBar>(R.id.exo_progress)?.visibility = View.GONE
      playerView?.findViewById<TextView>(R.id.exo_settings)?.visibility = View.GONE
      playerView?.findViewById<TextView>(R.id.exo_subtitle_audio)?.visibility = View.GONE
      playerView?.findViewById<ImageView>(R.id.imageView)?.visibility = View.GONE
    } catch (e: Exception) {
      logInfo(e.toString())
    }
  }
  
  /**
   * Shows again the views hidden by hideControllerWhenAdLoaded, except constraintLayout2, which
   * keeps its current visibility.
   */
  private fun visibleController() {
    try {
      playerView?.findViewById<ImageView>(R.id.back)?.visibility = View.VISIBLE
      playerView?.findViewById<TextView>(R.id.master_name)?.visibility = View.VISIBLE
      playerView?.findViewById<TextView>(R.id.name)?.visibility = View.VISIBLE
      playerView?.findViewById<RelativeLayout>(R.id.play_layout)?.visibility = View.VISIBLE
      playerView?.findViewById<TextView>(R.id.exo_position)?.visibility = View.VISIBLE
      playerView?.findViewById<TextView>(R.id.exo_duration)?.visibility = View.VISIBLE
      playerView?.findViewById<TextView>(R.id.exo_position_separator)?.visibility = View.VISIBLE
      
      playerView?.findViewById<RelativeLayout>(R.id.cast_section)?.visibility = View.VISIBLE
      playerView?.findViewById<RelativeLayout>(R.id.seekLay)?.visibility = View.VISIBLE
      
      playerView?.findViewById<ConstraintLayout>(R.id.exo_rew)?.visibility = View.VISIBLE
      playerView?.findViewById<ConstraintLayout>(R.id.exo_ffwd)?.visibility = View.VISIBLE
      playerView?.findViewById<PlayerDefaultTimeBar>(R.id.exo_progress)?.visibility = View.VISIBLE
      playerView?.findViewById<TextView>(R.id.exo_settings)?.visibility = View.VISIBLE
      playerView?.findViewById<TextView>(R.id.exo_subtitle_audio)?.visibility = View.VISIBLE
      playerView?.findViewById<ImageView>(R.id.imageView)?.visibility = View.VISIBLE
    } catch (e: Exception) {
      logInfo(e.toString())
    }
  }
  
  /**
   * Local broadcast receiver (headphones plugged out) that asks the player to pause
   */
  private val mMessageReceiverFromBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
      callPausePlayer()
    }
  }
}
