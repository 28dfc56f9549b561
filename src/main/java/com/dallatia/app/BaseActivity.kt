/*
 * Serves as the common parent activity that wires app-wide local broadcasts, cast session
 * tracking, locale, system bar colours and a remote configuration fetch into hook methods that
 * subclasses override. In onCreate it registers every receiver with LocalBroadcastManager, applies
 * the black system bars and starts an asynchronous configuration request. Each receiver only
 * unpacks its intent extras and forwards them to an open method, most of which just log or do
 * nothing here. onResume reloads the locale and attaches this activity as a cast session listener,
 * which onPause detaches again. Casting follows a fixed order: initChromeCastMedia binds the route
 * button, setUriForChromeCast stores the media details and start position, and loadRemoteMedia
 * sends them to the current session's remote client.
 */
package com.dallatia.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dallatia.R
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.player.players.CustomCastDialogFactory
import com.dallatia.server.CalneNexServices
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.workmanagers.ConnectionLiveData
import java.util.Timer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity itself is the SessionManagerListener that onResume adds to the session manager and
 * onPause removes, and every session callback below only logs.
 */
open class BaseActivity : AppCompatActivity(), SessionManagerListener<CastSession> {

    /*Chrome cast*/
    private var mediaRouteSelector: MediaRouteSelector? = null
    private var mediaRouteMenuButton: MediaRouteButton? = null
    /**
     * Holds the last toast made by toastMessage, so both its delayed cancel and onStop can cancel
     * it; a new toast replaces the reference without cancelling the previous one.
     */
    var toastMessage: Toast? = null
    /**
     * Defaults to "en" and is overwritten from the stored "language" preference by loadLocale on
     * every onResume, just before it is handed to the locale change.
     */
    @JvmField var language: String? = "en"
    /**
     * Refreshed from the session manager in onResume; while it is null, loadRemoteMedia returns
     * without loading and initiateChromeCastingPosition does nothing.
     */
    var mCastSession: CastSession? = null
    /**
     * Playback position in milliseconds, seeded from the local player in setUriForChromeCast and
     * then kept current by castProgressListener while that listener is attached.
     */
    @JvmField var castPosition = 0L
    @JvmField var isActivityFromPlayer: Boolean = false
    private var flingStatusButton: ImageView? = null
    private var mLastPlayBackStateUpdated: Long = 0
    /**
     * mediaUri, masterTitle, title and posterImage are set together by setUriForChromeCast;
     * buildMediaInfo reads the uri and both titles, and a null mediaUri makes loadRemoteMedia
     * return early.
     */
    private var mediaUri: String? = null
    private var masterTitle: String? = null
    private var title: String? = null
    private var exoPlayer: SimpleExoPlayer? = null
    private var playbackState: Int? = -1
    private var chromecastTextView: TextView? = null
    private var castActiveImageView: ImageView? = null
    private var isCastInitated: Boolean? = true
    private var mSessionManager: SessionManager? = null
    private lateinit var mCastContext: CastContext
    private var posterImage: String? = null
    /**
     * Receives the remote player's progress and duration in milliseconds and keeps only the
     * progress; initiateChromeCastingPosition attaches it and onDestroy detaches it from the
     * current session's client.
     */
    private val castProgressListener = RemoteMediaClient.ProgressListener { progress, _ ->
        castPosition = progress
    }
    var playState:Int ? = 0
    var state: String = ""
    var deviceName: String = ""

    /**
     * Built lazily with the application context on the first checkNetworkConnection call, so
     * activities that never call it never create the LiveData.
     */
    private val networkConnection: ConnectionLiveData by lazy {
        ConnectionLiveData(application)
    }


    /*========================================================*/

    /* Region Broadcast Receiver */
    val mMessageReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The shared isDialogClose flag is set before the hook runs, and a broadcast without
            // the login extra is passed on as false.
            isDialogClose = true
            onUserLoginSucceed(intent.getBooleanExtra("is_logged_in_status", false))
        }
    }

    var isServiceStarted: Boolean = false

    private val onSocketConnected: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A missing reconnect extra is passed to the hook as false.
            val mIsReconnected = intent.getBooleanExtra(Constants.KEY_IS_RECONNECTED, false)
            onSocketConnected(mIsReconnected)
        }
    }

    private val onSocketCount: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The count is forwarded as the raw string extra, unparsed and possibly null.
            val mCount = intent.getStringExtra(Constants.KEY_IS_COUNT)
            onSocketCount(mCount)
        }
    }

    private val onUpdateSubTitleTrack: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A missing position arrives as -1 here but as 0 in the audio track receiver, so the
            // two hooks see different values when no position was sent.
            val mSelectedPosition = intent.getIntExtra("SELECTED_POSITION",-1)
            val mVideoCode=intent.getStringExtra("video_code")
            val mIsAudioTrackDisable:Boolean = intent.getBooleanExtra("KEY_AUDIO_TRACK_DISABLE",
                false)
            onUpdateSubTitleTrack(mSelectedPosition,mVideoCode, mIsAudioTrackDisable)
        }
    }

    private val onUpdateAudioTrack: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val mSelectedPosition = intent.getIntExtra("SELECTED_POSITION", 0)
            val mVideoCode=intent.getStringExtra("video_code")
            val mAudioDefaultLanguage=intent.getStringExtra("KEY_AUDIO_TRACK_DEFAULT_LANG")
            val mIsAudioTrackDisable:Boolean = intent.getBooleanExtra("KEY_AUDIO_TRACK_DISABLE",
                false)
            onUpdateAudioTrack(mSelectedPosition,mVideoCode, mIsAudioTrackDisable, mAudioDefaultLanguage)
        }
    }


    val mSharedMediaUri: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val url: String = intent.getStringExtra("shared_url")!!
            Logger().logInfo("URL::${url}")
            // An empty url and the literal text "null" are dropped here, before the bare link
            // check below.
            if (!TextUtils.isEmpty(url) && url != "null") {
                // Bare app and home links carry no media to open
                if (url == "https://applink.example/app"
                    || url.trim() == "https://showsite.example/"
                    || url.trim() == "https://showsite.example"
                ) {

                } else {
                    // The trim applies only to the two site comparisons; the app link must match
                    // exactly, so the app link with a trailing space is forwarded here.
                    onSharedMediaDataReceived(url)
                }
            }
        }
    }
    private val onAmountBurnedApiUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onAmountBurnedApiUpdated()
        }
    }

    private val onMultiLoginSelection: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A missing Is_Login extra counts as false and routes to onProfileSelection.
            val isProfileMade = intent.getBooleanExtra("Is_Login", false)
            if(isProfileMade){
                Log.e("MUltiProfiel","onLoginProfileSelection")
                onLoginProfileSelection()
            }else{
                Log.e("MUltiProfiel","onProfileSelection")
                onProfileSelection()
            }
        }
    }

    private val onCastingPlayerPlayBackState: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // -1 is delivered when the broadcast lacks the state extra; the connection state
            // receiver below uses the same default.
            val updatedState = intent.getIntExtra("casting_player_state_value", -1)
            onCastingPlayerPlayBackState(updatedState)
        }
    }

    private val onCastingMediaUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onCastMediaUpdated()
        }
    }

    private val onCastingConnectionState: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val connectionState = intent.getIntExtra("casting_connection_state_value", -1)
            onCastingConnectionState(connectionState)
        }
    }
    private val onMultiProfileEdited: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onProfileEdited()
        }
    }
    /*Payment Api update loggers*/
    private val onPaymentApiUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onPaymentApiUpdated()
        }
    }
    private val displayPageNotFound: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            displayPageNotFound()
        }
    }
    private val onProfileUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onProfileUpdated()
        }
    }

    private val onDismissRatingBottomSheet: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onDismissBottomsheet()
        }
    }

     private val openPaymentBottomSheet: BroadcastReceiver = object : BroadcastReceiver() {
         override fun onReceive(context: Context?, intent: Intent) {
             openPaymentBottomSheet()
         }
     }

    private val logoutUser: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Both flags default to false when the logout broadcast omits them.
            val mIsDeviceRestricted = intent.getBooleanExtra("device_restricted", false)
            val mShowToastMessage=intent.getBooleanExtra("show_toast_message", false)
            logoutUser(mIsDeviceRestricted, mShowToastMessage)
        }
    }

    private val onPIPStatusUpdate: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onPIPStatusCreate()
        }
    }

    /* End Region */

    open fun logoutUser(mIsDeviceRestricted: Boolean, mShowToastMessage: Boolean) {
        Logger().logInfo("logoutUser")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The window is captured once, and the post defers disableAutoSave until the decor view's
        // message queue runs it, after onPostCreate has returned.
        val window = window
        window?.decorView?.post {
            TransactionTooLargeFixer.disableAutoSave(window.decorView)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Any exception thrown while the superclass saves state is printed and swallowed, so the
        // activity keeps running but the bundle may be only partly written.
        try {
            super.onSaveInstanceState(outState)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Comparing with false means a null status leaves the layout direction alone and only an
        // explicit false forces left-to-right. The status comes from getBundleConfiguration's
        // asynchronous callback, which is started later in this method, so this check sees a value
        // from an earlier response, if any.
        if(AppController.rtlSupportStatus == false){
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        /*User Login*/
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mMessageReceiver, IntentFilter(Constants.KEY_LOGIN_SUCCESS))

        /*Cast Player*/
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onCastingPlayerPlayBackState, IntentFilter("casting_player_state"))
        // Every receiver registered in this method is unregistered by name in onDestroy; a new
        // receiver needs a matching unregister there, or LocalBroadcastManager keeps referencing
        // it and this activity after destruction.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onCastingMediaUpdated, IntentFilter("META_DATA_UPDATED"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onCastingConnectionState, IntentFilter("casting_connection_state"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mSharedMediaUri, IntentFilter(Constants.KEY_URI_DATA))
        LocalBroadcastManager.getInstance(this).registerReceiver(onAmountBurnedApiUpdated,
            IntentFilter(Constants.UPDATE_COIN_BURN))
        LocalBroadcastManager.getInstance(this).registerReceiver(onMultiLoginSelection,
            IntentFilter(Constants.ON_MULTI_PROFILE_SELECTION))
        LocalBroadcastManager.getInstance(this).registerReceiver(onMultiProfileEdited,
            IntentFilter(Constants.ON_MULTI_PROFILE_EDITED))
        /*Payment Api update loggers*/
        LocalBroadcastManager.getInstance(this).registerReceiver(onPaymentApiUpdated,
            IntentFilter(Constants.UPDATE_PAYMENT))
        LocalBroadcastManager.getInstance(this).registerReceiver(displayPageNotFound,
            IntentFilter(Constants.PAGE_NOT_FOUND))
        LocalBroadcastManager.getInstance(this).registerReceiver(onProfileUpdated,
            IntentFilter(Constants.PROFILE_UPDATE))
        LocalBroadcastManager.getInstance(this).registerReceiver(onDismissRatingBottomSheet,
            IntentFilter(Constants.DISMISS_RATING_DIALOG))

        LocalBroadcastManager.getInstance(this).registerReceiver(openPaymentBottomSheet,
            IntentFilter(Constants.OPEN_PAYMENT_BOTTOMSHEET))
        // The logout, app_created, casting and track actions are literal strings rather than
        // Constants entries, so senders must use exactly the same text.
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutUser,
            IntentFilter("LOGOUT_USER"))
        LocalBroadcastManager.getInstance(this).registerReceiver(onPIPStatusUpdate,
            IntentFilter("app_created"))
        LocalBroadcastManager.getInstance(this).registerReceiver(onSocketConnected,
            IntentFilter(Constants.KEY_SOCKET_CONNECT))
        LocalBroadcastManager.getInstance(this).registerReceiver(onSocketCount,
            IntentFilter(Constants.KEY_SOCKET_COUNT))

        LocalBroadcastManager.getInstance(this).registerReceiver(onUpdateSubTitleTrack,
            IntentFilter("UPDATE_SUB_TITLE_TRACK"))
        LocalBroadcastManager.getInstance(this).registerReceiver(onUpdateAudioTrack,
            IntentFilter("KEY_UPDATE_AUDIO_TRACK"))

        // These run on every creation of any subclass; the system bar styling applies at once,
        // while the configuration fetch only enqueues a request whose result arrives later.
        sendTagToOneSignal()
        updateThemeSystemBar()
        getBundleConfiguration()

    }

    override fun onResume() {
        // PIP status, system bars and locale are all refreshed before super.onResume is called.
        Utils().updatePIPStatus(this)
        updateThemeSystemBar()
        // loadLocale must precede changeLocale, which receives the freshly read language value.
        loadLocale()
        Utils().changeLocale(language, applicationContext,this)
        Log.e("locale","localeChange")
        /*Start Chrome cast*/
        try {
            try {
                // A failure here is only logged; the next line calls getSharedInstance again, and
                // if that throws, or mCastContext was never set, the outer catch logs it and the
                // listener is not added.
                mCastContext = CastContext.getSharedInstance(this)

            } catch (e: Exception) {
                Logger().logError(e)
            }
            mSessionManager = CastContext.getSharedInstance(this).sessionManager
            // Reading the session on every resume picks up a session that was started or ended
            // while this activity was paused.
            mCastSession = mSessionManager?.currentCastSession
            // Adding the listener here pairs with removal in onPause, so session callbacks reach
            // only the resumed activity.
            mCastContext.sessionManager.addSessionManagerListener(this, CastSession::class.java)
        } catch (e: Exception) {
            Logger().logError(e)
        }

        /*Chrome cast ends*/
        super.onResume()

    }

    override fun onPause() {
        super.onPause()
        // Uses the nullable mSessionManager, so nothing is removed when onResume failed before
        // setting it.
        mSessionManager?.removeSessionManagerListener(this, CastSession::class.java)
    }

    private fun updateThemeSystemBar() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)

        val systemUiVisibility = window.decorView.systemUiVisibility

        // Clearing both light flags makes the system draw light icons on the black bars; for
        // example flags 0x2010 (light status 0x2000 plus light navigation 0x10) become 0, while
        // all other bits are kept.
        window.decorView.systemUiVisibility = systemUiVisibility.and(
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()).and(
            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv())

    }

    override fun onDestroy() {
        super.onDestroy()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mSharedMediaUri)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onProfileUpdated)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onAmountBurnedApiUpdated)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onMultiLoginSelection)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onCastingPlayerPlayBackState)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onCastingMediaUpdated)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onCastingConnectionState)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onMultiProfileEdited)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onPaymentApiUpdated)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(displayPageNotFound)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onDismissRatingBottomSheet)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutUser)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onPIPStatusUpdate)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(openPaymentBottomSheet)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onSocketConnected)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onSocketCount)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onUpdateAudioTrack)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onUpdateSubTitleTrack)
        // The same listener object attached in initiateChromeCastingPosition is removed, and only
        // from the client of the session held at destruction.
        mCastSession?.remoteMediaClient?.removeProgressListener(castProgressListener)

    }

    open fun onPIPStatusCreate() {
    }

    private fun sendTagToOneSignal() {
        val utils = Utils()
        utils.sendExtendedOneSignalTag()
    }

    /**
     * An override that skips super also skips the tag refresh and the coin balance, bonus plan and
     * used device requests made after login.
     */
    open fun onUserLoginSucceed(isLoginScuceed: Boolean) {
        sendTagToOneSignal()
        val utils = Utils()
        utils.hitCoinBalanceApiRequest()
        utils.hitBonusBasePlanAPi()
        utils.hitUsedDeviceAPi()
    }

    open fun onSocketConnected(isReconnected: Boolean?) {
    }

    open fun onSocketCount(count: String?) {
    }

    /**
     * Receives only non-empty urls that passed the bare link filter in mSharedMediaUri.
     */
    open fun onSharedMediaDataReceived(url: String) {
        Logger().logInfo("URL_DATA_FETCHED")
    }

    open fun onCastMediaUpdated() {

    }

    open fun onCastingPlayerPlayBackState(playBackState: Int) {

    }

    open fun onCastingConnectionState(connectionState: Int) {

    }

    open fun onAmountBurnedApiUpdated() {
        Logger().logInfo("On amount burned Api updated")
    }

    open fun onProfileSelection() {
        Logger().logInfo("onProfileSelection")
    }

    open fun onLoginProfileSelection() {
        Logger().logInfo("onLoginProfileSelection")
    }

    open fun onProfileEdited(){
        Logger().logInfo("onProfileEdited")
    }

    open fun displayPageNotFound() {
        Logger().logInfo("Page not found called")
    }


    /**
     * The receiver that calls this ignores the returned Boolean.
     */
    open fun onPaymentApiUpdated(): Boolean {
        Logger().logInfo("On Payment Api updated")
        return true
    }

    open fun onProfileUpdated() {
        Logger().logInfo("On Profile Api updated")
    }

    open fun onDismissBottomsheet() {
        Logger().logInfo("onDismissBottomsheet")
    }

    open fun openPaymentBottomSheet() {
        Logger().logInfo("onDismissBottomsheet")
    }

    open fun onUpdateSubTitleTrack(selectedPosition: Int, videoCode: String?,
                                    isSubTitleDisable: Boolean) {

    }
    open fun onUpdateAudioTrack(selectedPosition: Int, videoCode: String?,
                                    isAudioDisable: Boolean, audioTrackDefaultLang: String?) {

    }

    fun updateProfileDetailsMessage(context: Context) {
        snackBarBuilder(context, "failure", "Please complete your profile to continue.")
    }

    open fun onNetworkAvailable() {}

    open fun onNetworkUnavailable() {}

    /**
     * Each call adds another observer tied to this activity's lifecycle, so the hooks fire only
     * while the activity is at least started, and repeated calls make every change run the hooks
     * once per observer.
     */
    fun checkNetworkConnection() {
        networkConnection.observe(this, Observer { isAvailable ->
            when (isAvailable) {
                true -> {
                    onNetworkAvailable()
                }
                false -> onNetworkUnavailable()
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Cancels any toast still showing so it does not outlive the visible activity.
        toastMessage?.cancel()
    }

    fun setUriForChromeCast(mediaUri: String,
                            masterTitle: String?,
                            title: String?,
                            exoPlayer: SimpleExoPlayer?,
                            posterImage: String): Boolean {
        // Must run before loadRemoteMedia, which returns early while mediaUri is null; the method
        // always returns true.
        this.mediaUri = mediaUri
        this.masterTitle = masterTitle
        this.title = title
        this.exoPlayer = exoPlayer
        this.posterImage = posterImage
        // With a player, castPosition becomes its current position in milliseconds; with null, the
        // previous castPosition stays.
        exoPlayer?.let {
            it.currentPosition
            castPosition = it.currentPosition
        }
        return true
    }

    fun initChromeCastMedia(mediaRouteMenuButtons: MediaRouteButton, flingButton: ImageView,
                            textView: TextView,
                            castActive: ImageView) {
        // The four views are stored first, so they remain set even when building the selector or
        // assigning it throws and is logged.
        try {
            this.flingStatusButton = flingButton
            this.mediaRouteMenuButton = mediaRouteMenuButtons
            this.chromecastTextView = textView
            this.castActiveImageView = castActive
            // Only routes that support the remote playback control category appear in the button's
            // chooser, and the custom dialog factory supplies that chooser dialog.
            mediaRouteSelector = MediaRouteSelector.Builder()
                .addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
                .build()
            mediaRouteMenuButtons.routeSelector = mediaRouteSelector!!
            mediaRouteMenuButtons.dialogFactory = CustomCastDialogFactory()
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    fun loadRemoteMedia(position: Long, autoPlay: Boolean) {
        // position is in milliseconds, like castPosition; for example passing 90000 starts the
        // remote player at 1:30.
        if (mCastSession == null || mediaUri == null) {
            return
        } else {
            Logger().logInfo("MEDIA_CHROME_CAST::WORKING")
            Logger().logInfo("CURRENT_POSITION::${position}")
            // The flag is set before the client check, so it stays true even when the session has
            // no remote client and the load is skipped.
            isCastInitated = true
            val remoteMediaClient = mCastSession!!.remoteMediaClient ?: return
            var mediaInfo: MediaInfo? = null
            mediaInfo = mediaUri?.let { buildMediaInfo(it) }
            remoteMediaClient.load(MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(autoPlay)
                .setCurrentTime(position).build())
        }
    }

    private fun buildMediaInfo(mediaUri: String): MediaInfo {
        // Null titles become empty strings, with masterTitle in the subtitle slot and title in the
        // title slot; the content type is fixed to video/mp4 and the stream is marked buffered
        // with duration 0.
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, masterTitle.orEmpty())
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title.orEmpty())
        return MediaInfo.Builder(mediaUri)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("video/mp4")
            .setMetadata(movieMetadata)
            .setStreamDuration(0).build()
    }

    fun showFireStickDisconnectionDialog() {
        // The dialog ignores back presses and outside taps, and both buttons end by hiding the
        // system UI again.
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setMessage(getString(R.string.cast_end_alert_message))
            .setPositiveButton(android.R.string.ok) { dialog, whichButton ->
                try {
                    // When the shared isCastConnected flag is set, OK only resets isManualStop and
                    // blanks the four stored fling preferences; otherwise it ends the current cast
                    // session, with true asking the receiver to stop casting.
                    if (isCastConnected) {
                        isManualStop = false
                        AppController.storeStringPreference("KEY_FLING_DEVICE_ID", "")
                        AppController.storeStringPreference("KEY_FLING_MASTER_NAME", "")
                        AppController.storeStringPreference("KEY_FLING_TITLE", "")
                        AppController.storeStringPreference("KEY_FLING_POSTER_IMAGE", "")
                    } else {
                        mSessionManager?.endCurrentSession(true)
                    }
                    dialog.dismiss()
                    Utils.hideSystemUI(this)
                } catch (e: Exception) {
                    // Any exception in the OK path falls back to blanking the same preferences,
                    // showing the disabled cast icon and clearing isCastConnected.
                    AppController.storeStringPreference("KEY_FLING_DEVICE_ID", "")
                    AppController.storeStringPreference("KEY_FLING_MASTER_NAME", "")
                    AppController.storeStringPreference("KEY_FLING_TITLE", "")
                    AppController.storeStringPreference("KEY_FLING_POSTER_IMAGE", "")
                    flingStatusButton?.setImageResource(R.drawable.ic_cast_disabled)
                    isCastConnected = false
                    Utils.hideSystemUI(this)
                }


            }
            .setNegativeButton(android.R.string.cancel) { dialog, whichButton ->
                dialog.dismiss()
                Utils.hideSystemUI(this)
            }
            .setCancelable(false)
            .show()
    }
    /**
     * The progress listener is added only while isCastConnected is false. It updates castPosition
     * once every 1000 ms. Each call replaces the listener previously added to the same remote
     * media client.
     */
    fun initiateChromeCastingPosition() {
        if (!isCastConnected) {
            // With no session or client, castPosition keeps its last value.
            if (mCastSession?.remoteMediaClient != null) {
                mCastSession?.remoteMediaClient?.removeProgressListener(castProgressListener)
                mCastSession?.remoteMediaClient?.addProgressListener(castProgressListener, 1000L)
            }
        }

    }

    fun getExoPlayerDuration(): Long? {
        // Reads the stored VideoDuration preference rather than querying the player, so it returns
        // whatever value was last saved there.
        val duration = AppController.getLongPreference("VideoDuration")
        Logger().logInfo("Video_duration::${duration}")

        return duration
    }

    fun loadLocale() {
        // Falls back to "en" when no language has been stored.
        this.language = AppController.getStringPreference("language","en")
    }

    override fun onSessionStarted(session: CastSession, sessionId: String) {
        Logger().logInfo("onSessionStarted")
    }

    override fun onSessionStarting(session: CastSession) {
        Logger().logInfo("testing_2")
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        Logger().logInfo("onSessionStartFailed")
    }

    override fun onSessionEnding(session: CastSession) {
        Logger().logInfo("onSessionEnding")
    }


    override fun onSessionEnded(session: CastSession, error: Int) {
        Logger().logInfo("onSessionEnded")
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
        Logger().logInfo("onSessionResuming")


    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        Logger().logInfo("onSessionResumed")
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        Logger().logInfo("NOT YET HANDLED for ending")
    }

    override fun onSessionSuspended(session: CastSession, reason: Int) {
        Logger().logInfo("onSessionSuspended")

    }

    private fun toastMessage(message: String) {
        // Each call makes a new short toast and cancels it after 1000 ms on the main looper,
        // sooner than LENGTH_SHORT would; the delayed cancel targets whatever toast the field
        // holds by then, which may be a newer one.
        toastMessage = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toastMessage?.show()
        Handler(Looper.getMainLooper()).postDelayed(
            { toastMessage?.cancel() }, 1000
        )
    }

    companion object {
        /**
         * Companion flags hold one value for every BaseActivity subclass in the process; the
         * disconnection dialog reads and clears isCastConnected, and mMessageReceiver sets
         * isDialogClose.
         */
        var isBonusPlan: Boolean = false
        @JvmField var isCastConnected: Boolean = false
        var isDialogClose: Boolean = false
        @JvmField var isCastingActive: Boolean = false
        var isManualStop: Boolean = false

        // Function forms of the two flags, as the players call them.
        @JvmStatic fun isCastConnected(): Boolean = isCastConnected
        @JvmStatic fun isCastingActive(): Boolean = isCastingActive
    }

    // Accessor forms that subclasses call.
    fun getLanguage(): String? = language
    fun getCastPosition(): Long = castPosition
    fun setActivityFromPlayer(fromPlayer: Boolean) {
        isActivityFromPlayer = fromPlayer
    }


    private fun getBundleConfiguration() {
        // With no rest client or service, the safe calls yield a null call and no request is sent.
        val calneNexServices: CalneNexServices? = AppController.getRestClient()?.getCalneNexServices()
        val call: Call<DetailsResponse>? = calneNexServices?.getBundleConfigurationDetails()
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                // Only successful responses update the four support flags, and a null body or
                // field writes null; HTTP errors and onFailure leave earlier values in place for
                // activities created afterwards to read.
                if (response.isSuccessful) {
                    AppController.rtlSupportStatus = response.body()?.response?.rtlSupport
                    AppController.castingSupportStatus = response.body()?.response?.castingSupport
                    AppController.picInPicSupportStatus = response.body()?.response?.picInPicSupport
                    AppController.screenRecordSupportStatus = response.body()?.response?.screenRecordSupport
                }

            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {

            }
        })
    }

    var seekbarTimer: Timer? = null

    var selectDevice: AdapterView.OnItemClickListener? = null



}
