/*
 * Plays one video with ExoPlayer, either streamed from URLs returned by PlayerViewModel or played
 * from an offline download read from DatabaseHelper. Around the player it shows payment and promo
 * panels, geo-restriction messages, watch-later and share actions, the feelers fragment and
 * casting controls. onCreate binds the views, registers every LiveData observer and then starts
 * the offline player or requests watch details. The watch-details response supplies the media URL
 * and IDs and triggers the payment-details request, whose result fills shoDetailsData for the
 * click handlers. Playback events go to DeviceRestrictionSocket, and watch history is sent on
 * stop, end and exit.
 */
package com.dallatia.player.players

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Slide
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.calnenex.socket.DeviceRestrictionSocket
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.ActivityPlayerBinding
import com.dallatia.extentions.replaceFragment
import com.dallatia.extentions.setTextView
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Data
import com.dallatia.payment.view.OrderDetailsBaseView
import com.dallatia.player.CustomOnScaleGestureListener
import com.dallatia.player.PlayerComponentListener
import com.dallatia.player.PlayerViewModel
import com.dallatia.player.PlayerViewModelFactory
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.player.fragments.FeelersFragment
import com.dallatia.player.model.PlayerDetails
import com.dallatia.playerhelper.ShoSeriesHelper
import com.dallatia.playerhelper.encription.AESEncryption
import com.dallatia.playerhelper.players.AudioPlayerManager
import com.dallatia.profile.view.ProfileBaseView
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.dallatia.shodetailpage.view.DetailsViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.PlayerDefaultTimeBar
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.dallatia.views.playercustomview.TrackSelectionDialog
import com.dallatia.workmanagers.ConnectionLiveData
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * An activity that plays media using [SimpleExoPlayer].
 */
class PlayerBaseView : BasePlayerClass(),
    Player.Listener,
    StyledPlayerView.ControllerVisibilityListener, View.OnClickListener {

    /**
     * Built in onCreate around the progress bar. releasePlayer removes it from the player with !!,
     * so it must be set before any release.
     */
    private var componentListener: Player.Listener? = null
    /**
     * Stays null until a player is built. Several click handlers dereference it with !!, so they
     * assume playback has already been set up.
     */
    private var shoPlayer: SimpleExoPlayer? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var shoTrackSelector: DefaultTrackSelector? = null
    /**
     * Resume position in milliseconds. It starts from the "watched_duration" extra, is saved again
     * on pause and on release, and is passed to seekTo together with currentWindow.
     */
    private var playbackPosition: Long = 0
    private var currentWindow: Int = 0
    private val TAG = PlayerBaseView::class.java.simpleName

    /**
     * Label of the last playback state, used only in the debug log lines.
     */
    private var stateString: String = ""

    private var isActivityPaused: Boolean? = false

    /**
     * Snapshot of playWhenReady taken on pause or release. When initializePlayer runs against an
     * existing player and this is true, the play/pause button is pressed.
     */
    private var isPlayState: Boolean = false
    /**
     * Empty until the watch-details response arrives. While it is empty, initializePlayer does
     * nothing and setPlayerUI keeps the player view hidden.
     */
    private var mediaUri: String = ""
    /**
     * Set to the video base plus the ads path, so after a response it is never empty even when the
     * ads path is missing.
     */
    private var adsUrl: String = ""

    /**
     * Applied to the player both when it is built and when it is initialized, and copied back from
     * the player on release.
     */
    private var playWhenReady: Boolean = true

    /**
     * Cleared when the response marks the video as not allowed. onSafeExit then skips both the
     * watch history and the player release.
     */
    private var isVideoAllowedToPlay: Boolean = true
    var videoId: String? = ""
    var nextVideoId: String? = ""
    var videoSlug: String? = ""
    var nextVideoSlug: String? = ""
    private lateinit var shoVideoBaseUrl: String
    var masterID: String? = ""
    var masterVideoId: String? = ""
    lateinit var shoDetailId: String
    var shoSeriesSlug: String? = ""
    /**
     * Starts as an empty placeholder and is replaced by the login sheet the first time it is
     * shown. The isVisible check keeps the sheet from being shown twice at once.
     */
    private var promoLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var studioId: String = ""
    /**
     * True only when the watch-duration response reports isContinue. watchedDuration and
     * totalDuration are then read as seconds; for example, "90" becomes 90000 ms in
     * callShoVidoePlayer.
     */
    private var isVideoToResume: Boolean = false
    private var watchedDuration: String? = ""
    private var totalDuration: String? = ""
    /**
     * Request body for the watch-history API. createWatchHistory refills it before each send, and
     * the same map is reused each time.
     */
    private lateinit var watchHashMap: HashMap<String, String?>
    var isOfflineDownloaded: Boolean = false
    /**
     * Both indexes are passed unchanged to ShoSeriesHelper when the promo panel is filled.
     */
    private var episodeIndex: Int? = 1
    private var seasonIndex: Int? = 1
    /**
     * Taken from isRating in the watch response. onShowAddRatingBottomsheet reads it to choose an
     * exit path.
     */
    private var showRatingDialog: Boolean = true
    var position: Int = 0
    lateinit var imageBaseUrl: String

    private lateinit var playerViewModel: PlayerViewModel
    private lateinit var context: Context
    private lateinit var detailsViewModel: DetailsViewModel
    lateinit var detailsViewModelFactory: DetailsViewModelFactory
    lateinit var playerViewModelFactory: PlayerViewModelFactory
    lateinit var activityPlayerBinding: ActivityPlayerBinding
    private var shoCvMovePrice: ConstraintLayout? = null
    private var shoCvCoinSection: ConstraintLayout? = null
    private var shoDetailsData: Data? = null
    private var resumeProgress: ProgressBar? = null
    private var shoGeoRestrictionText: TextView? = null
    private var shoPrice: TextView? = null
    private var shoTvScheduedOn: TextView? = null
    private var shoCoins: TextView? = null
    private var accessValidity: TextView? = null
    private var shoCvShare: CardView? = null
    var shoSubtitleAudioButton: TextView? = null
    var shoSettingsButton: TextView? = null
    var durationPlayer: Group? = null
    var btPlayPause: ImageButton? = null
    private var shoIvWatchLater: RelativeLayout? = null
    private var shoCvWatchLater: ImageView? = null
    private var shoTvTypeText: TextView? = null
    private var shoName: TextView? = null
    private var shoMovieTitleImage: ImageView? = null
    private var shoBasicDetails: TextView? = null
    private var shoStudioName: TextView? = null
    private var shoPlayerTypeView: CardView? = null
    private var episodeDetails: TextView? = null
    private var viewDivider: View? = null
    private var progressDialogDarkBackground: ProgressDialogDarkBackground? = null
    /**
     * Elapsed-realtime stamp of the last accepted feeler tap, used for the 500 ms debounce.
     */
    private var mLastClickTime: Long = 0
    /**
     * One-shot flag that stops the next delayed feelers task from opening the fragment. Callers
     * set it before a pause they start themselves, and the delayed task always resets it to false,
     * whether it opened the fragment or not.
     */
    var isAlreadyFeelerInActive = false
    private var trackSelectionDialog: TrackSelectionDialog? = null
    private var shoTitleSubTitle: String = ""
    private var feelerButton: ImageView? = null
    /**
     * Makes sure setUriForChromeCast runs only once, even though the promo data is refreshed
     * several times.
     */
    private var isInitalizedCastingSession = false
    /**
     * Set when a track dialog is opened, so the pause that follows does not open feelers over the
     * dialog. The delayed feelers task clears it.
     */
    private var trackSelectionClicked = false

    /**
     * Main-looper handler for the 3 s feelers delay. removeCallbacksAndMessages(null) cancels
     * every pending task, including one posted with runnable.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Delayed task posted by castingSessionStart. Unlike the task in setPlayerStateFeelersVisible,
     * it does not check the track-selection state before opening feelers.
     */
    private val runnable = {
        Logger().logInfo("testing_feeler_state::$isAlreadyFeelerInActive")
        if (!isAlreadyFeelerInActive) {
            if (isOfflineDownloadNotAvailable()) {
                replaceFeelersFragment()
                Log.e("replaceFeelersFragment", "replaceFeelersFragment()")
            }
        }
        isAlreadyFeelerInActive = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens the restriction socket. onDestroy disconnects it.
        DeviceRestrictionSocket.connectScreenRestrictionSocket()
        loadLocale()
        Utils().changeLocale(getLanguage(), applicationContext, this)
        // Compared with == false, so a null support status leaves the window unsecured; only an
        // explicit false blocks screenshots and recording.
        if(AppController.getScreenRecordSupportStatus() == false){
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        // Pauses any audio playing through AudioPlayerManager before the video starts.
        AudioPlayerManager.playerPauseRequest()
        // Marks the player activity as active. onDestroy clears the mark.
        setActivityFromPlayer(true)
        Utils.hideSystemUI(this)
        context = this
        checkEncryptionDecryption()
        // Offline mode needs the "slug" extra, because the download lookups dereference videoSlug
        // with !!. "watched_duration" is read in milliseconds.
        videoId = intent.getStringExtra("id")
        videoSlug = intent.getStringExtra("slug")
        isOfflineDownloaded = intent.getBooleanExtra("is_offline", false)
        position = intent.getIntExtra("position", 0)
        playbackPosition = intent.getLongExtra("watched_duration", 0)
        playerViewModelFactory = PlayerViewModelFactory()
        detailsViewModelFactory = DetailsViewModelFactory()
        playerViewModel = ViewModelProvider(this, playerViewModelFactory).get(
            PlayerViewModel::class.java
        )
        detailsViewModel = ViewModelProvider(this, detailsViewModelFactory).get(
            DetailsViewModel::class.java
        )
        progressDialogDarkBackground = ProgressDialogDarkBackground(this)
        // Both base URLs must be set before any response is handled, because
        // onPlayerSuccessResponse and the geo code concatenate them. A lateinit property read
        // before it is set throws.
        imageBaseUrl = "https://asset.media.example/"
        shoVideoBaseUrl = "https://play.media.example/"
        watchHashMap = HashMap()
        // The data-source factory has to exist before buildMediaSource runs in initializePlayer.
        mediaDataSourceFactory = buildDataSourceFactory()
        // The binding is inflated here. Every findViewById call below depends on it, so nothing
        // above may touch views.
        activityPlayerBinding = DataBindingUtil.setContentView(this, R.layout.activity_player)
        scaleGestureDetector =
            ScaleGestureDetector(
                this,
                CustomOnScaleGestureListener(activityPlayerBinding.playerView)
            )
        // Hands the player view to the base class property that is used for picture-in-picture and
        // casting.
        playerView = activityPlayerBinding.playerView
        // The promo views live inside paymentPromoLayout, which stays hidden until setPlayerUI
        // finds the video not allowed.
        shoStudioName = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.studio_name)
        accessValidity = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.access_validity)
        shoName = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.seriesName)
        shoMovieTitleImage = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.iv_movie_title_image)
        viewDivider = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.divider_detail_one)
        episodeDetails =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_episode_details)
        shoBasicDetails = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.series_details)
        shoPlayerTypeView = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_type)
        shoTvTypeText = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_type)
        shoCvShare = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_share_header)
        shoCvMovePrice =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.movie_price)
        shoIvWatchLater =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_watch_later_header)
        resumeProgress = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.watch_duration_bar)
        shoCvWatchLater = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.iv_watch_later)
        shoCvCoinSection =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.movie_price_coin)
        shoGeoRestrictionText =
            activityPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_geo_restriction_text)
        shoPrice = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_video_price)
        shoCoins = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_coin_count)
        shoTvScheduedOn = activityPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_schedule_on)
        feelerButton = activityPlayerBinding.playerView.findViewById(R.id.feeler)
        // The feeler button starts hidden.
        feelerButton?.visibility = View.GONE
        feelerButton?.setOnClickListener {
            // The flag is set before the debounce check, so even an ignored tap suppresses the
            // next delayed feelers task.
            isAlreadyFeelerInActive = true
            // Taps closer than 500 ms to the last accepted one are ignored. For example, taps at
            // 1000 ms and 1300 ms only act on the first.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            callPausePlayer()
            btPlayPause?.performClick()
            replaceFeelersFragment()
        }

        // Hidden until setPlayerUI sees a non-empty mediaUri or onSetUpPlayer builds an offline
        // player.
        activityPlayerBinding.playerView.visibility = View.GONE
        componentListener =
            PlayerComponentListener(
                activityPlayerBinding.playerProgressBar
            )
        btPlayPause = activityPlayerBinding.playerView.findViewById<View>(R.id.exo_play_pause) as ImageButton
        // The observers use this activity as their lifecycle owner, so they are removed with it.
        // They must be registered before the requests below deliver results.
        observerPaymentOptions()
        observePlayerResponse()
        observeFeelerDetails(playerViewModel, activityPlayerBinding.root)
        if (!isOfflineDownloaded) {
            // Watch-duration history is observed only for streamed videos.
            observeWatchDurationHistory(playerViewModel, activityPlayerBinding.root)
        }
        observerPlayerAddWatchLater()
        observerPlayerRemoveWatchLater()
        watchedHistoryDurationUpdation()
        activityPlayerBinding.playerView.setControllerVisibilityListener(this)
        activityPlayerBinding.cancel.setOnClickListener(this)
        shoSettingsButton = activityPlayerBinding.playerView.findViewById(R.id.exo_settings)
        durationPlayer = activityPlayerBinding.playerView.findViewById(R.id.duration_promo)
        // The settings button and the duration group stay invisible until STATE_READY makes them
        // visible.
        shoSettingsButton?.visibility = View.INVISIBLE
        durationPlayer?.visibility = View.INVISIBLE
        shoSettingsButton?.setOnClickListener(this)
        shoSubtitleAudioButton = activityPlayerBinding.playerView.findViewById(R.id.exo_subtitle_audio)
        shoSubtitleAudioButton?.visibility = View.INVISIBLE
        shoSubtitleAudioButton?.setOnClickListener(this)
        activityPlayerBinding.playerView.findViewById<ImageButton>(R.id.back)
            .setOnClickListener(this)
        btPlayPause?.setOnClickListener(this)
        shoCvShare?.setOnClickListener(this)
        shoCvWatchLater?.setOnClickListener(this)
        shoCvMovePrice?.setOnClickListener(this)
        shoCvCoinSection?.setOnClickListener(this)
        activityPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).setOnClickListener(this)
        // The cast section is hidden for offline downloads.
        if(isOfflineDownloaded){
            activityPlayerBinding.playerView.findViewById<RelativeLayout>(R.id.cast_section).visibility = View.GONE
        }
        castingEnableState()

        val connectionLiveData = ConnectionLiveData(applicationContext)
        // Collects network changes on the main thread. A loss of connection reaches
        // setNetworkObserverExtendedClass.
        GlobalScope.launch(Dispatchers.Main) {
            observeNetworkConnection(connectionLiveData)
        }
        activityPlayerBinding.geoRestrictedParentLayout.findViewById<ImageButton>(R.id.back)
            .setOnClickListener { onClickGeoRestrictedBackBtn() }
        activityPlayerBinding.paymentPromoLayout.findViewById<ImageButton>(R.id.ib_back).setOnClickListener { onClickGeoRestrictedBackBtn() }
        activityPlayerBinding.cvRequestRelease.setOnClickListener { onClickShoGeoReleaseRequest() }
        // Offline: the title and file path come from the database, and initializePlayer then skips
        // the media source and the seek. Online: the watch details are requested and the player
        // starts from their observer.
        if(isOfflineDownloaded){
            val databaseHelper = DatabaseHelper()
            val downloadedData = databaseHelper.getDownloadedData(videoSlug!!)
            activityPlayerBinding.playerView.findViewById<TextView>(R.id.master_name).text = downloadedData?.title
            if(shoPlayer == null){
                downloadedData?.downloadPath?.let {
                    initializePlayer(it, adsUrl,playbackPosition)
                }
            }

        }else{
            playerViewModel.hitWatchAPiResponse(videoSlug, "1")
        }

        setForwardBackwardIconClick()
    }

    /**
     * The cast icon is shown only when the support status is exactly true; null hides it.
     */
    private fun castingEnableState(){
        if(AppController.getCastingSupportStatus() == true){
            activityPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).visibility = View.VISIBLE
        }else{
            activityPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).visibility = View.GONE
        }
    }

    /**
     * If this callback arrives while the activity is in picture-in-picture mode, the task is
     * finished and removed. Any exception is only logged.
     */
    override fun onPIPStatusCreate() {
        super.onPIPStatusCreate()
        try {
            if (isInPictureInPictureMode()) {
                finishAndRemoveTask()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Sends one playback event with the studio, master and video IDs and totalDuration.
     * totalDuration stays empty unless the watch-duration response reported isContinue.
     */
    private fun playerSocketEvent(type: String) {
        DeviceRestrictionSocket.playerEventEmit(
            type,
            studioId.toString(),
            masterID,
            masterVideoId,
            totalDuration,
            "sho"
        )
    }

    /**
     * Offline playback ignores network loss and hides the error layout. Online, a playing video is
     * paused first; the flag is set before the toggle, so the pause does not open feelers behind
     * the error layout.
     */
    internal fun setNetworkObserverExtendedClass() {
        if(isOfflineDownloaded){
            activityPlayerBinding.networkErrorLayout.visibility = View.GONE
        }else{
            if (shoPlayer != null && shoPlayer?.isPlaying == true) {
                isAlreadyFeelerInActive = true
                btPlayPause?.performClick()
            }
            activityPlayerBinding.networkErrorLayout.visibility = View.VISIBLE
        }
    }

    private fun setForwardBackwardIconClick() {
        try {
            AnimationUtils.loadAnimation(this, R.anim.rwd_translate)
            AnimationUtils.loadAnimation(this, R.anim.fwd_translate)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Every touch is forwarded to the scale detector, which drives pinch zoom on the player view,
     * and the event is always reported as consumed. Detector exceptions are swallowed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        try {
            scaleGestureDetector?.onTouchEvent(event)
        } catch (e: Exception) {
            e.message
        }
        return true
    }

    /**
     * Presses the play/pause toggle. On API levels above 23 it then saves playWhenReady, releases
     * the player and finishes.
     */
    private fun onClickGeoRestrictedBackBtn() {
        btPlayPause?.performClick()
        if (Util.SDK_INT > 23) {
            if (shoPlayer != null) {
                isPlayState = shoPlayer!!.playWhenReady
                releasePlayer()
            }
        }
        finish()
    }

    /**
     * Requires network, a masterID and a non-empty studioId; any missing one gives a failure
     * snackbar. The success message and the disabled button appear right after the request is
     * sent, without waiting for its response.
     */
    private fun onClickShoGeoReleaseRequest() {
        if (Utils.checkNetConnection(context)) {
            if (masterID != null) {
                if (studioId.isNotEmpty()) {
                    detailsViewModel.hitReleaseRequestApi(masterID!!, studioId)
                    context.snackBarBuilder(
                        "success",
                        getString(R.string.release_request_success_msg)
                    )
                    activityPlayerBinding.tvRequestRelease.text = getString(R.string.release_requested)
                    activityPlayerBinding.cvRequestRelease.isClickable = false
                    activityPlayerBinding.cvRequestRelease.isEnabled = false
                    Utils().sendWatchLaterUpdatedStatus(context)
                }else{
                    context.snackBarBuilder("failure", getString(R.string.release_request_failed_msg))
                }
            }else{
                context.snackBarBuilder("failure", getString(R.string.release_request_failed_msg))
            }
        } else {
            context.snackBarBuilder(
                "failure",
                context.resources.getString(R.string.msg_no_internet)
            )
        }
    }

    /**
     * Logged-in users go by the monetization flags. monetization 1 with isAllowed 0 opens login or
     * payment, while isAllowed 1 restarts playback; any other combination does nothing. Users who
     * are not logged in get the login sheet.
     */
    private fun onMoviePriceClick() {
        val shoLoginDetails =
            DatabaseHelper().getLoggedInStatus()
        if (shoLoginDetails) {
            if (shoDetailsData != null && shoDetailsData?.monetization == 1 && shoDetailsData?.isAllowed == 0) {
                onActiveLogin()
            } else if (shoDetailsData != null && shoDetailsData?.monetization == 1 && shoDetailsData?.isAllowed == 1) {
                callShoVidoePlayer()
            }
        } else {
            showloginBottomSheet()
        }
    }

    /**
     * Requires a current user record, because of the !! on it. Without both a phone and an email,
     * the profile page is stacked on feeler_fragment with slide transitions. Otherwise the
     * transparent payment fragment replaces frame_layout.
     */
    private fun onActiveLogin() {
        val currentUserDetails = DatabaseHelper().getCurrentUserDetails()!!
        // Null and empty values both count as missing for the phone and for the email.
        if (currentUserDetails.phone == null || currentUserDetails.phone == "" || currentUserDetails.phone?.isEmpty() == true
            || currentUserDetails.email == "" || currentUserDetails.email == null || currentUserDetails.email?.isEmpty() == true
        ) {
            updateProfileDetailsMessage(context)
            val openProfilePage = supportFragmentManager.beginTransaction()
            val profilePage: Fragment = ProfileBaseView()
            profilePage.enterTransition = Slide(Gravity.END)
            profilePage.exitTransition = Slide(Gravity.START)
            openProfilePage.add(
                R.id.feeler_fragment,
                profilePage,
                ProfileBaseView::class.java.simpleName
            )
            openProfilePage.addToBackStack(ProfileBaseView::class.java.simpleName)
            // commitAllowingStateLoss lets the transaction go through even after the activity
            // state has been saved.
            openProfilePage.commitAllowingStateLoss()
        } else {
            replaceFragment(
                R.id.frame_layout,TransparentPaymentFragment.newInstance(
                    shoDetailsData,
                    true,
                    true,
                    false
                ),
                "TransparentPaymentFragment"
            )
        }
    }

    /**
     * The decision rests on isWatchLater: 0 adds the item with master and studio IDs, anything
     * else removes it. The button stays unclickable until an add or remove observer calls
     * updatePlayerWatchLaterStatus.
     */
    private fun hitPlayerWatchLaterApi() {
        if (shoDetailsData?.isWatchLater == 0) {
            val watchLaterInputHashMap = HashMap<String, String>()
            watchLaterInputHashMap["master_details_id"] = masterID.toString()
            watchLaterInputHashMap["studio_id"] = shoDetailsData?.studioId.toString()
            detailsViewModel.hitWatchLaterApi(watchLaterInputHashMap)
        } else {
            if (masterID != null) {
                detailsViewModel.hitRemoveWatchLater(masterID!!)
            }
        }
        shoCvWatchLater?.isClickable = false
    }

    /**
     * A new sheet is created only when the current one is not visible, which prevents stacking
     * duplicates.
     */
    private fun showloginBottomSheet() {
        if (!promoLoginBottomSheet.isVisible) {
            promoLoginBottomSheet = LoginNewBottomSheet.newInstance(
                "",
                ""
            )!!
            promoLoginBottomSheet.show(
                supportFragmentManager,
                "add_to_album"
            )
        }
    }

    /**
     * Does nothing unless media has at least one entry, and always plays media[0]. With a cast
     * connection, the media goes to the receiver with a millisecond resume time, for example
     * watchedDuration "90" gives 90000. Otherwise this activity is restarted for that media with
     * CLEAR_TOP and the current one finishes.
     */
    private fun callShoVidoePlayer() {
        if (shoDetailsData?.media != null && shoDetailsData?.media?.isNotEmpty() == true) {
            // The shared episode list is emptied before a new playback starts.
            if (AppController.getEpisodeArrayList().isNotEmpty()) {
                AppController.getEpisodeArrayList().clear()
            }
            if (CastingHelper.isCastConnectionEnabled()) {
                val isVideoToResume = this.isVideoToResume
                val mediaDetailsSlug = this.shoDetailsData!!.media[0].slug ?: ""
                val showType = shoDetailsData?.shoType.toString()
                val timer =
                    if (isVideoToResume && this.watchedDuration != null) {
                        TimeUnit.SECONDS.toMillis(this.watchedDuration!!.toLong())
                    } else {
                        0L
                    }
                Utils().castPlayingInPlayer(
                    isVideoToResume,
                    mediaDetailsSlug,
                    showType,
                    timer
                )
            } else {
                val intent = Intent(this, PlayerBaseView::class.java)
                intent.putExtra("master_title", shoDetailsData?.title)
                intent.putExtra("id", this.shoDetailsData!!.media[0].id)
                intent.putExtra("slug", this.shoDetailsData!!.media[0].slug)
                // The resume position is added only when isVideoToResume is true. Otherwise the
                // new activity reads 0 as its default.
                if (isVideoToResume) {
                    intent.putExtra(
                        "watched_duration",
                        watchedDuration?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
                    )
                }
                intent.putExtra(
                    "shoType",
                    shoDetailsData?.shoType.toString()
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        }
    }


    /**
     * Re-enables the button and shows whether the item is in the watch later list through its
     * activated state.
     */
    private fun updatePlayerWatchLaterStatus(staus: Boolean) {
        shoCvWatchLater?.isClickable = true
        shoCvWatchLater?.isActivated = staus
    }

    /**
     * Sets the ended label and leaves through the rating exit path.
     */
    fun onNextClicked() {
        stateString = "ExoPlayer.STATE_ENDED     -"
        onShowAddRatingBottomsheet()
    }

    /**
     * Both branches record history, release the player and finish. Only when showRatingDialog is
     * false, and masterID is known, is the bottom dialog from Utils also opened. Exceptions are
     * only logged.
     */
    fun onShowAddRatingBottomsheet() {
        Log.e("stateSowRatingDialog", showRatingDialog.toString())
        try {
            if (!showRatingDialog) {
                onSafeExit()
                finish()
                if (masterID != null) {
                    Utils().onOpenBottomDialog(this, masterID!!)
                }
            } else {
                onSafeExit()
                finish()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * True only for streamed playback with an active connection. Both feelers tasks check this
     * before opening the fragment.
     */
    private fun isOfflineDownloadNotAvailable(): Boolean {
        return !isOfflineDownloaded && Utils.isNetConnected(AppController.getInstance())
    }

    /**
     * A shared media link received here ends this playback through the usual exit path.
     */
    override fun onSharedMediaDataReceived(url: String) {
        super.onSharedMediaDataReceived(url)
        onSafeExit()
        finish()
    }

    /**
     * Reports the failure as an "error" socket event on top of the base handling.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        Logger().logInfo("testing")
        playerSocketEvent("error")
    }

    /**
     * Maps ExoPlayer states to UI and socket events. Every call also refreshes mediaId from
     * shoDetailsData.pid and logs the state label.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                this.stateString = "ExoPlayer.STATE_IDLE      -"
            }

            // While buffering, the track buttons are hidden and the spinner is shown, except
            // during a connected cast session. Any pending feelers task is cancelled, so a stall
            // does not open feelers.
            Player.STATE_BUFFERING -> {
                this.stateString = "ExoPlayer.STATE_BUFFERING -"
                shoSettingsButton?.visibility = View.INVISIBLE
                shoSubtitleAudioButton?.visibility = View.GONE
                if (mCastSession?.isConnected == true) {
                    activityPlayerBinding.playerProgressBar.visibility = View.GONE
                } else {
                    activityPlayerBinding.playerProgressBar.visibility = View.VISIBLE
                }
                playerSocketEvent("buffer")
                handler.removeCallbacksAndMessages(null)
            }

            Player.STATE_READY -> {
                try {
                    // Heartbeat with the series slug and the player duration in milliseconds. This
                    // is the first step of the READY branch.
                    detailsViewModel.hitHeartBeat(shoSeriesSlug, shoPlayer?.duration)
                    this.shoSettingsButton?.visibility = View.VISIBLE
                    this.durationPlayer?.visibility = View.VISIBLE
                    this.stateString = "ExoPlayer.STATE_READY     -"
                    // castingSessionStart may post runnable. setPlayerStateFeelersVisible runs
                    // later and clears all handler callbacks first, so only its own delayed task
                    // can stay pending.
                    castingSessionStart()
                    // Needs a built player because of the !!. Any exception here skips the rest of
                    // the READY steps, because the whole branch is in one try.
                    Utils().checkAudioAndSubtitle(this, shoPlayer!!, shoSubtitleAudioButton)
                    checkProgressChangeLister(
                        activityPlayerBinding.playerView.findViewById<PlayerDefaultTimeBar>(R.id.exo_progress)
                    )
                    activityPlayerBinding.playerProgressBar.visibility = View.GONE
                    // If READY arrives while the activity is below STARTED and the player is set
                    // to play, the play/pause button is pressed to pause it.
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && shoPlayer?.playWhenReady == true) {
                        btPlayPause?.performClick()
                    }
                    setPlayerStateFeelersVisible()
                    updatePictureInPictureActions()
                }catch (e: Exception) {
                    e.message
                }
            }

            // Reports completion, saves watch history and then exits through the rating path.
            Player.STATE_ENDED -> {
                playerSocketEvent("completed")
                createWatchHistory()
                onNextClicked()
            }

            else -> {
                stateString = "UNKNOWN_STATE"
            }
        }
        this.mediaId = this.shoDetailsData?.pid
        Log.d(
            TAG, "changed state to " + stateString
                    + " playWhenReady: " + playWhenReady + " " + playbackState
        )
    }

    /**
     * When the player is not playing, feelers open after 3000 ms unless the one-shot flag is set,
     * playback is offline or without network, a track button was clicked, or the track dialog is
     * still visible. For example, a user pause at t=0 shows feelers at t=3000. While playing, any
     * pending task is cancelled.
     */
    private fun setPlayerStateFeelersVisible() {
        if (shoPlayer?.isPlaying == false) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                Logger().logInfo("testing_feeler_state::$isAlreadyFeelerInActive")
                if (!isAlreadyFeelerInActive) {
                    if (isOfflineDownloadNotAvailable() && !trackSelectionClicked) {
                        if (trackSelectionDialog != null) {
                            if(trackSelectionDialog?.isVisible == false){
                                replaceFeelersFragment()
                            }
                        } else {
                            replaceFeelersFragment()
                        }
                    }
                }
                // Both one-shot flags are reset whether or not the fragment opened.
                isAlreadyFeelerInActive = false
                trackSelectionClicked = false
            }, 3000)
        } else {
            handler.removeCallbacksAndMessages(null)
        }
        this.mediaId = this.shoDetailsData?.pid
        Log.d(
            TAG, "changed state to " + stateString
                    + " playWhenReady: " + playWhenReady
        )
    }

    /**
     * Acts only when the activity is at least STARTED.
     */
    private fun castingSessionStart() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // While casting, the local player is paused instead of scheduling the feelers
            if (mCastSession?.isConnected != true && !BaseActivity.isCastConnected()) {
                if (shoPlayer?.isPlaying == false) {
                    handler.postDelayed(runnable, 3000)
                } else {
                    handler.removeCallbacksAndMessages(null)
                }
            } else {
                try {
                    // Setting the flag first keeps this pause from scheduling the feelers. The
                    // button toggles, so it is pressed only while the player is set to play.
                    isAlreadyFeelerInActive = true
                    if (shoPlayer?.playWhenReady == true) btPlayPause?.performClick()
                } catch (e: Exception) {
                    Logger().logError(e)
                }
            }
        }
    }


    /**
     * A 200 response starts playback. A 406 response shows the private message, keeps a progress
     * dialog up for 2000 ms and then goes back. Loading is only logged, ERROR goes to the
     * server-error helper, and other states show the message only when online.
     */
    private fun observePlayerResponse() {
        playerViewModel.getWatchDetailsResponse().observe(this) {
            if (it != null && it?.errorResponse != null && it?.errorResponse?.code() == 200) {
                onPlayerSuccessResponse(it)
            } else if (it != null && it?.errorResponse != null && it?.errorResponse?.code() == 406) {
                progressDialogDarkBackground?.showProgress()
                this.snackBarBuilder(
                    "private",
                    resources.getString(R.string.sho_series_private)
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    progressDialogDarkBackground?.dismiss()
                    this.onBackPressed()
                }, 2000)
            } else {
                if (it.status == Resource.ErrorStatus.LOADING) {
                    Logger().logInfo("Loading")
                } else if (it.status == Resource.ErrorStatus.ERROR) {
                    Utils.onSuccessServerError(
                        activityPlayerBinding.root,
                        this,
                        it.errorResponse!!
                    )
                } else {
                    if (Utils.checkNetConnection(context)) {
                        it.message?.let { msg ->
                            SimpleCustomSnackbar
                                .make(
                                    activityPlayerBinding.root,
                                    msg,
                                    Snackbar.LENGTH_SHORT,
                                    null,
                                    R.drawable.ic_order_failed,
                                    null,
                                    ContextCompat.getColor(this, R.color.black_1)
                                )
                                ?.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads only data[0], so the response list must not be empty. The masterDetailsId slug and
     * studioId must both be present because of the !!. Transcoded media plays its HLS URL; other
     * media plays the video base plus videoUrl.
     */
    private fun onPlayerSuccessResponse(it: Resource<PlayerDetails>?) {
        if (it?.errorResponse != null && it.errorResponse?.code() == 200) {
            val response = it.errorResponse!!.body()!!
            val data = response.response.data
            showRatingDialog = data[0].isRating
            if (data[0].istranscoded == true) {
                mediaUri = data[0].hlsUrl
            } else {
                mediaUri =
                    shoVideoBaseUrl + data[0].videoUrl
            }
            adsUrl =
                shoVideoBaseUrl +
                        (data[0].masterDetailsId?.adsUrl ?: "")
            Logger().logInfo("media_uri::$mediaUri")
            nextVideoId = data[0].nextEpisode?._id
            nextVideoSlug = data[0].nextEpisode?.slug
            masterID = data[0].masterDetailsId?._id
            masterVideoId = data[0].id
            // The slug is later used for the payment, heartbeat and login refresh requests.
            shoSeriesSlug = data[0].masterDetailsId?.slug!!
            studioId = data[0].masterDetailsId?.studioId!!
            activityPlayerBinding.playerView.findViewById<TextView>(R.id.master_name).text =
                data[0].masterDetailsId?.title
            activityPlayerBinding.playerView.findViewById<TextView>(R.id.master_name)
                .setOnClickListener(this)
            // A stored position at or past the end restarts the video. For example, duration
            // "120.5" gives 120 s, or 120000 ms, so a position of 125000 ms is reset to 0.
            val duration = data[0].videoDuration
            if(duration?.isNotEmpty() == true) {
                if(playbackPosition.toInt() >= (duration.toFloat().toInt() * 1000)){
                    playbackPosition = 0
                }
            }

            // The payment-details observer fills shoDetailsData. The promo panel, watch-later and
            // price clicks all read it.
            detailsViewModel.hitPaymentDetailsResponse(shoSeriesSlug)
            setPlayerUI(data)

            if (shoPlayer != null) {
                // Picture-in-picture is set up only when a player already exists.
                enterPiPMode(this, shoPlayer!!, activityPlayerBinding.playerView)
            }


        }
    }

    /**
     * isAllow must be present because of the !!. An allowed video starts locally, and is also
     * loaded on the receiver when a cast session is connected. A video that is not allowed hides
     * the controller, shows the promo panel and pauses.
     */
    private fun setPlayerUI(data: List<com.dallatia.player.model.Data>) {
        if (data[0].isAllow!!) {
            isVideoAllowedToPlay = true
            initializePlayer(mediaUri, adsUrl, playbackPosition)
            if (mCastSession != null && mCastSession?.isConnected == true) {
                loadRemoteMedia(playbackPosition, true)
            }
        } else {
            isVideoAllowedToPlay = false
            activityPlayerBinding.playerView.hideController()
            activityPlayerBinding.paymentPromoLayout.visibility = View.VISIBLE
            callPausePlayer()
        }
        // Separately from the allow check, a non-empty mediaUri shows the player view, loads the
        // poster as its thumbnail and calls initializePlayer again with the same arguments.
        if (mediaUri != "") {
            activityPlayerBinding.playerView.visibility = View.VISIBLE
            Utils.glideLoadThumb(
                this,
                glideLoadGeoThumbNullCheck(data),
                activityPlayerBinding.playerView
            )
            initializePlayer(mediaUri, adsUrl, playbackPosition)
        }
    }

    //GEO RESTRICTION
    private fun glideLoadGeoThumbNullCheck(data: List<com.dallatia.player.model.Data>): String {
        // Returns the asset base plus the master poster path, or an empty string when no poster is
        // set.
        return if (data[0].masterDetailsId?.posterImage != null) {
            "https://asset.media.example/" + data[0].masterDetailsId?.posterImage!!
        } else {
            ""
        }
    }

    /**
     * status is typed Any?, so the check compares it with the Double 4.0 through equals; an Int 4
     * would not match. On a match, the share and watch-later views are hidden.
     */
    private fun hideViewsPrivateScreening(status: Any?) {
        if (status != null && status == 4.0) {
            shoCvShare?.visibility = View.GONE
            shoCvWatchLater?.visibility = View.GONE
            shoIvWatchLater?.visibility = View.GONE
        }
    }

    /**
     * On 200, the details are stored, the watch-duration status is requested (the slug must be
     * present), ads are loaded for media[0], the promo panel is refreshed and the watch-later
     * button is re-enabled as inactive. ERROR and FAILURE show a snackbar instead.
     */
    private fun observerPaymentOptions() {
        detailsViewModel.getShoDetailsResponse().observe(this) {
            if (it != null && it?.errorResponse != null && it?.errorResponse?.code() == 200) {
                shoDetailsData = it?.data?.response?.resShoDetails
                hideViewsPrivateScreening(shoDetailsData?.status)
                detailsViewModel.hitWatchDurationStatus(shoDetailsData?.slug!!)
                val slug = shoDetailsData?.media?.get(0)?.slug
                getPlayerAdMobFromApiResponse(slug)
                updatePromoPaymentOptions(shoDetailsData)
                updatePlayerWatchLaterStatus(false)
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                Utils.onSuccessError(
                    activityPlayerBinding.root,
                    this,
                    it.errorResponse!!
                )
            } else if (it.status == Resource.ErrorStatus.FAILURE) {
                SimpleCustomSnackbar
                    .make(
                        activityPlayerBinding.root,
                        it.throwable?.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )
                    ?.show()
            }
        }
    }

    /**
     * Called from three observers. It stores the details, applies the geo state when the details
     * exist, redraws the promo panel and writes the access validity text, which requires
     * accessValidity to be bound.
     */
    private fun updatePromoPaymentOptions(shoDetails: Data?) {
        shoDetailsData = shoDetails
        if (shoDetails != null) {
            geoRestrictionPaymentUpdates(shoDetails)
        }
        updatePromoPaymentOptions()
        val testing = this.shoDetailsData?.accessPeriod
        val test = this.shoDetailsData?.accessValidity
        Log.e("shocialData", "${testing.toString()} $test")
        Utils().validationMsg(
            this.shoDetailsData,
            context,
            accessValidity!!
        )

    }

    /**
     * Proxy detection takes precedence over geo restriction. Both pause playback and show the
     * poster behind the message. Only the geo case offers a release request, which starts disabled
     * if one was already sent.
     */
    private fun geoRestrictionPaymentUpdates(shoDetails: Data) {
        if (shoDetails.isProxy == true) {
            callPausePlayer()
            activityPlayerBinding.tvShoGeoRestrictionText.visibility = View.VISIBLE
            activityPlayerBinding.tvShoGeoRestrictionText.text =
                getString(R.string.geo_restriction_video_not_vpn_player)
            activityPlayerBinding.cvRequestRelease.visibility = View.GONE
            val posterThumb = imageBaseUrl + shoDetails.posterImage
            Utils.glideLoadGeoThumb(this, posterThumb, activityPlayerBinding.playerGeoThumbnail)
        } else if (shoDetails.isGeoRestricted == true) {
            callPausePlayer()
            activityPlayerBinding.cvRequestRelease.visibility = View.VISIBLE
            activityPlayerBinding.tvShoGeoRestrictionText.text =
                getString(R.string.geo_restriction_video_not_available_player)
            activityPlayerBinding.tvShoGeoRestrictionText.visibility = View.VISIBLE
            activityPlayerBinding.tvRequestRelease.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_location, 0, 0, 0
            )
            if (shoDetails.isReleaseRequested == 1) {
                activityPlayerBinding.tvRequestRelease.text =
                    getString(R.string.release_requested)
                activityPlayerBinding.cvRequestRelease.isClickable = false
                activityPlayerBinding.cvRequestRelease.isEnabled = false
            }
            val posterThumb = imageBaseUrl + shoDetails.posterImage
            Utils.glideLoadGeoThumb(this, posterThumb, activityPlayerBinding.playerGeoThumbnail)
        }

    }


    /**
     * Success sets isWatchLater to 1, so the next tap removes the item, then shows the message and
     * sends the update through Utils. ERROR and FAILURE set it back to 0 and re-enable the button.
     */
    private fun observerPlayerAddWatchLater() {
        detailsViewModel.getApiResponseAddWatchLater().observe(this) {

            if (it == null) {
                Log.e("observer", "addplayerbserver")
            } else {
                if (it != null && it?.errorResponse != null && it?.errorResponse?.code() == 200) {
                    Log.e("observer", "ifaddifplayerbserver")
                    shoDetailsData?.isWatchLater = 1
                    updatePlayerWatchLaterStatus(true)
                    SimpleCustomSnackbar
                        .make(
                            activityPlayerBinding.root,
                            it?.data?.message!!,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_success,
                            null,
                            ContextCompat.getColor(context, R.color.black_1)
                        )
                        ?.show()
                    Utils().sendWatchLaterUpdatedStatus(this)
                } else if (it.status == Resource.ErrorStatus.ERROR) {
                    shoDetailsData?.isWatchLater = 0
                    updatePlayerWatchLaterStatus(false)
                    Utils.onSuccessError(
                        activityPlayerBinding.root,
                        this,
                        it.errorResponse!!
                    )
                } else if (it.status == Resource.ErrorStatus.FAILURE) {
                    shoDetailsData?.isWatchLater = 0
                    updatePlayerWatchLaterStatus(false)
                    SimpleCustomSnackbar
                        .make(
                            activityPlayerBinding.root,
                            it.message!!,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_failed,
                            null,
                            ContextCompat.getColor(this, R.color.black_1)
                        )
                        ?.show()
                }
            }
        }
    }


    /**
     * A successful watch-duration response hides private-screening views and reads the resume
     * data. Any other result still refreshes the promo panel with the current details.
     */
    private fun watchedHistoryDurationUpdation() {
        detailsViewModel.getWatchedDurationDetails().observe(this) {
            if (it != null && it?.errorResponse != null && it?.errorResponse?.code() == 200) {
                hideViewsPrivateScreening(it?.data?.response?.resShoDetails?.status)
                getWatchedDetails(it)
            } else {
                updatePromoPaymentOptions(shoDetailsData)
            }
        }
    }

    /**
     * Without isContinue, the previous watched and total durations stay as they were. The promo
     * panel is then redrawn with the resume progress.
     */
    private fun getWatchedDetails(watchedDurationResource: Resource<DetailsResponse>?) {
        isVideoToResume = watchedDurationResource?.data?.response?.isContinue == true
        if (isVideoToResume) {
            watchedDuration = watchedDurationResource?.data?.response?.durationData?.watchedDuration
            totalDuration = watchedDurationResource?.data?.response?.durationData?.videoDuration
        }
        updatePromoPaymentOptions(shoDetailsData)
    }

    /**
     * Mirrors the add observer. Success sets isWatchLater to 0, and ERROR and FAILURE restore it
     * to 1 with the button re-enabled.
     */
    private fun observerPlayerRemoveWatchLater() {
        detailsViewModel.getApiResponseRemoveWatchLater().observe(this) {

            if (it == null) {
                Log.e("observer", "playerremoveobserver")
            } else {
                if (it != null && it?.errorResponse != null && it?.errorResponse?.code() == 200) {
                    Log.e("observer", "playerifremoveobserver")
                    shoDetailsData?.isWatchLater = 0
                    updatePlayerWatchLaterStatus(false)
                    SimpleCustomSnackbar
                        .make(
                            activityPlayerBinding.root,
                            it?.data?.message!!,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_success,
                            null,
                            ContextCompat.getColor(context, R.color.black_1)
                        )
                        ?.show()
                    Utils().sendWatchLaterUpdatedStatus(this)
                } else if (it.status == Resource.ErrorStatus.ERROR) {
                    shoDetailsData?.isWatchLater = 1
                    updatePlayerWatchLaterStatus(true)
                    Utils.onSuccessError(
                        activityPlayerBinding.root,
                        this,
                        it.errorResponse!!
                    )
                } else if (it.status == Resource.ErrorStatus.FAILURE) {
                    shoDetailsData?.isWatchLater = 1
                    updatePlayerWatchLaterStatus(true)
                    SimpleCustomSnackbar
                        .make(
                            activityPlayerBinding.root,
                            it.message!!,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_failed,
                            null,
                            ContextCompat.getColor(this, R.color.black_1)
                        )
                        ?.show()
                }
            }
        }
    }

    /**
     * Builds a player only when none exists. If the response has not arrived yet, mediaUri is
     * empty and initializePlayer returns without doing anything.
     */
    public override fun onResume() {
        super.onResume()
        val currentState = lifecycle.currentState
        if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (shoPlayer == null) {
                initializePlayer(mediaUri, adsUrl, playbackPosition)
            }
        }
        Utils.hideSystemUI(this)
        isActivityPaused = false
    }

    /**
     * In picture-in-picture mode, playback continues; otherwise the position is saved and the
     * player paused.
     */
    public override fun onPause() {
        super.onPause()
        try {
            isActivityPaused = true
            if (!isInPictureInPictureMode()) {
                onPausePlayer()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Saves the position, window and playWhenReady for a later initializePlayer. The toggle is
     * pressed only while the player is actually playing, so an already paused player is not
     * resumed.
     */
    private fun onPausePlayer() {
        val currentState = lifecycle.currentState
        if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (shoPlayer != null) {
                playbackPosition = shoPlayer!!.currentPosition
                currentWindow = shoPlayer!!.currentWindowIndex
                isPlayState = shoPlayer!!.playWhenReady
                if (shoPlayer?.isPlaying == true) {
                    btPlayPause?.performClick()
                }
            }
        }
    }

    /**
     * With an empty back stack, back leaves through the rating path. An OrderDetailsBaseView in
     * frame_layout is popped at once together with the payment screen beneath it. A
     * FeelersFragment is popped alone, and leaving the feelers also resumes playback.
     */
    override fun onBackPressed() {
        Utils.hideSystemUI(this)
        if (supportFragmentManager.backStackEntryCount > 0) {
            var fragment = supportFragmentManager.findFragmentById(R.id.frame_layout)
            if (fragment is OrderDetailsBaseView) {
                supportFragmentManager.popBackStackImmediate()
            }
            if (fragment is FeelersFragment) {
                resumePlay()
                supportFragmentManager.popBackStackImmediate()
            } else {
                supportFragmentManager.popBackStack()
            }
        } else {
            onShowAddRatingBottomsheet()
        }
    }

    /**
     * Only for allowed videos: history is recorded first, then the release is queued on the main
     * thread for API levels above 23. The history therefore reads the position before release.
     */
    fun onSafeExit() {
        try {
            if (isVideoAllowedToPlay) {
                createWatchHistory()
                GlobalScope.launch(Dispatchers.Main) {
                    if (Util.SDK_INT > 23) {
                        if (shoPlayer != null) {
                            isPlayState = shoPlayer!!.playWhenReady
                            releasePlayer()
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            Log.e(TAG, exception.toString())
        }
    }

    /**
     * Only with a player. watched_duration is the local position in seconds, or the cast position
     * while casting. play_time comes from playingDuration. The send runs on the main thread with
     * the flicks update flag set.
     */
    private fun createWatchHistory() {
        try {
            if (shoPlayer != null) {
                var durationData = "0"
                durationData = Utils().convertToSeconds(shoPlayer?.currentPosition).toString()
                watchHashMap["media_id"] = videoId
                if (BaseActivity.isCastConnected()) {
                    watchHashMap["watched_duration"] =
                        getCastPosition().toString()
                } else {
                    watchHashMap["play_time"] =
                        playingDuration.toString()
                    watchHashMap["watched_duration"] = durationData
                }
                watchHashMap["play_time"] =
                    playingDuration.toString()
                Log.e("WatchedDuration", durationData)
                GlobalScope.launch(Dispatchers.Main) {
                    sendWatchHistory(this@PlayerBaseView, true)
                }
            }
        } catch (exception: Exception) {
            Log.e(TAG, exception.toString())
        }
    }

    /**
     * Reports one play for the current media under sho_type "1". initializePlayer calls it only
     * when it has to build a new player.
     */
    private fun sendVideCount() {
        val input = HashMap<String, String?>()
        input["master_details_id"] = masterID
        input["sho_type"] = "1"
        input["media_id"] = videoId
        playerViewModel.hitVideoPlayCount(input)
    }

    /**
     * Sends the map as filled by createWatchHistory.
     */
    fun sendWatchHistory(applicationContext: Context, isFlicksUpdateRequired: Boolean) {
        playerViewModel.hitWatchHistoryApi(watchHashMap, applicationContext, isFlicksUpdateRequired)
    }

    /**
     * The exit work runs before the player flag is cleared and the socket is disconnected.
     */
    override fun onDestroy() {
        Log.e("OnDestroy", "OnDestroy")
        onSafeExit()
        setActivityFromPlayer(false)
        DeviceRestrictionSocket.onSocketDisconnect()
        super.onDestroy()
    }

    /**
     * History is recorded on every stop, including when the app goes to the background.
     */
    override fun onStop() {
        Log.e("onStopCalled", "onStopCalled")
        createWatchHistory()
        super.onStop()
    }

    /**
     * An empty source does nothing. With no player, playerDetails is called and a play count is
     * sent; with an existing player, the toggle is pressed if isPlayState is true. The view is
     * then bound with 10 s double-tap seeks and an 800 ms double-tap delay.
     */
    private fun initializePlayer(
        sourceVideo: String,
        adsUrl: String,
        playbackPosition: Long
    ) {
        Log.e("uri", sourceVideo)
        if (sourceVideo.isNotEmpty()) {
            if (shoPlayer == null) {
                playerDetails(this)
                GlobalScope.launch(Dispatchers.Main) {
                    sendVideCount()
                }
            } else {
                if (isPlayState) {
                    btPlayPause?.performClick()
                }
            }
            with(activityPlayerBinding.playerView) {
                setShutterBackgroundColor(Color.TRANSPARENT)
                player = shoPlayer
                activityPlayerBinding.doubleTapOverlay.setPlayer(this)
                    .setForwardRewindIncrementMs(10000)
                activateDoubleTap(true)
                    .setDoubleTapListener(activityPlayerBinding.doubleTapOverlay)
                    .setDoubleTapDelay(800)
            }
            // Offline playback skips the media source and seek, which are built only for streams.
            if (!isOfflineDownloaded) {
                buildMediaSource(
                    Uri.parse(sourceVideo), "",
                    mediaDataSourceFactory,adsUrl
                )
            }
            // shoPlayer must be set by this point because of the !!.
            shoPlayer!!.playWhenReady = playWhenReady
            if (!isOfflineDownloaded) {
                shoPlayer!!.seekTo(currentWindow, playbackPosition)
            }
        }
    }

    /**
     * Builds the player with movie audio attributes and audio focus handling, using an adaptive
     * track selector. Offline, the stored download URL is decrypted with the stored key and handed
     * over with the local path. This activity is added as a listener, along with an EventLogger.
     */
    fun onSetUpPlayer() {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MOVIE)
            .build()
        val factory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(this, factory)
        shoTrackSelector = trackSelector
        shoPlayer = if (isOfflineDownloaded) {
            val databaseHelper = DatabaseHelper()
            // Needs the "slug" extra because of the !! on videoSlug.
            val downloadedData = databaseHelper.getDownloadedData(videoSlug!!)
            activityPlayerBinding.playerView.visibility = View.VISIBLE
            val decrypt = AESEncryption.decrypt(
                downloadedData?.encriptionKey,
                downloadedData?.downloadUrl
            )
            val offlinePath = downloadedData?.downloadPath
            setOfflineSimpleExoPlayer(decrypt, offlinePath, shoTrackSelector, activityPlayerBinding.playerView)
        } else {
            setSimpleExoPlayer(trackSelector, activityPlayerBinding.playerView)
        }

        shoPlayer?.addListener(this)
        shoPlayer?.playWhenReady = playWhenReady
        shoPlayer?.addAnalyticsListener(EventLogger(shoTrackSelector, TAG))
        shoPlayer?.setAudioAttributes(audioAttributes, true)
    }

    /**
     * Copies the position, window and playWhenReady into the fields so a later initializePlayer
     * resumes from there. It then removes the component listener, clears the track selection,
     * releases the player and drops the track selector.
     */
    private fun releasePlayer() {
        with(shoPlayer!!) {
            playbackPosition = currentPosition
            currentWindow = currentWindowIndex
            this@PlayerBaseView.playWhenReady = playWhenReady
            removeListener(componentListener!!)
            Utils().clearTrackSelection(this@PlayerBaseView)
            release()
            shoTrackSelector = null
        }
    }

    /**
     * Payment details are fetched again so the promo panel reflects the logged-in account.
     */
    override fun onUserLoginSucceed(isUserLogin: Boolean) {
        detailsViewModel.hitPaymentDetailsResponse(shoSeriesSlug)
    }

    /**
     * Pauses through onPausePlayer after the base handling and always returns true.
     */
    override fun callPausePlayer(): Boolean {
        super.callPausePlayer()
        onPausePlayer()
        return true
    }

    /**
     * Forwards each duration tick as a "timeupdate" socket event.
     */
    override fun playerDurationUpdate(): Boolean {
        super.playerDurationUpdate()
        playerSocketEvent("timeupdate")
        return true
    }

    /**
     * Any payment change reloads the payment details and returns true.
     */
    override fun onPaymentApiUpdated(): Boolean {
        super.onPaymentApiUpdated()
        detailsViewModel.hitPaymentDetailsResponse(shoSeriesSlug)
        return true
    }

    /**
     * Any amount burned reloads the payment details.
     */
    override fun onAmountBurnedApiUpdated() {
        super.onAmountBurnedApiUpdated()
        detailsViewModel.hitPaymentDetailsResponse(shoSeriesSlug)
    }

    override fun displayPageNotFound() {
        super.displayPageNotFound()
    }

    /**
     * Needs a player because of the !! on its duration. The fragment replaces frame_layout and
     * goes on the back stack, so back removes it and resumes playback. commitAllowingStateLoss
     * lets the delayed handler commit even after the activity state has been saved.
     */
    private fun replaceFeelersFragment() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frame_layout,
            FeelersFragment.newInstance(
                shoDetailsData,
                masterID,
                masterVideoId,
                shoPlayer!!.duration,
                false
            )
        )
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Online only: records a share count with type 3 and then shares the details through WhatsApp.
     * Offline, it shows the no-internet snackbar.
     */
    private fun shareShoSeriesDetails() {
        if (Utils.checkNetConnection(this@PlayerBaseView)) {
            Utils().hitShoSeriesCountApi(shoDetailsData, 3)
            Utils().shareShoDetailsViaWhatsapp(
                shoDetailsData,
                this@PlayerBaseView,
                this@PlayerBaseView
            )
        } else {
            this.snackBarBuilder(
                "failure",
                this.resources.getString(R.string.msg_no_internet)
            )
        }
    }

    /**
     * Draws the poster, then either the title image or the text name, the studio name, the price
     * and resume section, and the basic details. studioName and shoDetailsData must be present;
     * any exception is logged and the remaining steps are skipped.
     */
    fun updatePromoPaymentOptions() {
        try {
            Utils().updateImageUsingGlide(
                "https://asset.media.example/" + this.shoDetailsData?.posterImage,
                activityPlayerBinding.posterImage
            )
            if (this.shoDetailsData?.titleImage != null) {
                shoName?.visibility = View.GONE
                shoMovieTitleImage?.visibility = View.VISIBLE
                // The title image is loaded as a bitmap and wrapped in a drawable. Errors while
                // setting it are only logged.
                Glide
                    .with(this)
                    .asBitmap()
                    .load("https://asset.media.example/" + this.shoDetailsData?.titleImage)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            try {
                                val drawable: Drawable =
                                    BitmapDrawable(resources, resource)
                                shoMovieTitleImage?.setImageDrawable(drawable)
                            } catch (e: Exception) {
                                Logger().logError(e)
                            }
                        }
                    })
            } else {
                shoName?.visibility = View.VISIBLE
                shoMovieTitleImage?.visibility = View.GONE
                shoName!!.setTextView(this.shoDetailsData?.title.toString().trim())
            }
            shoStudioName!!.setTextView(this.shoDetailsData?.studioName!!)
            ShoSeriesHelper().updateShoSeriesMonitizationData(
                this,
                this.shoDetailsData!!,
                shoCvMovePrice,
                shoCvCoinSection,
                shoGeoRestrictionText,
                shoPrice,
                shoCoins,
                shoTvScheduedOn,
                isVideoToResume,
                totalDuration,
                watchedDuration,
                episodeDetails, viewDivider, seasonIndex, episodeIndex , null, resumeProgress
            )

            setShoSeriesBasicData()
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * A shoType of 1 counts 0 episodes; other types use seasonsCount. The same details string is
     * built twice, once as the cast subtitle and once for display. The cast URI is set on the
     * first call only.
     */
    private fun setShoSeriesBasicData() {
        try {
            var episodeDetail = ""
            var totalEpisodes =
                if (this.shoDetailsData?.shoType == 1) 0 else this.shoDetailsData?.seasonsCount
            val totalDuration =
                if (TextUtils.isEmpty(this.shoDetailsData?.totalDuration.toString())) "0" else this.shoDetailsData?.totalDuration.toString()
            val genres =
                if (this.shoDetailsData?.defaultGenre != null) this.shoDetailsData?.defaultGenre?.genreTitle.toString() else ""
            val subTitle = getString(R.string.sho)
            episodeDetail = Utils().generateShoSeriesBasicDetails(
                totalEpisodes!!,
                this.shoDetailsData!!.shoType!!,
                genres,
                this.shoDetailsData!!.ageLimit!!,
                totalDuration,
                if (this.shoDetailsData!!.defaultLanguage == null) "" else this.shoDetailsData!!.defaultLanguage,
                if (TextUtils.isEmpty(this.shoDetailsData!!.shoReleasedOn)) "" else this.shoDetailsData!!.shoReleasedOn
            )
            // The cast subtitle is the localized label followed by the generated details.
            this.shoTitleSubTitle = subTitle + " " + episodeDetail
            shoBasicDetails!!.setTextView(
                Utils().generateShoSeriesBasicDetails(
                    totalEpisodes!!,
                    this.shoDetailsData!!.shoType!!,
                    genres,
                    this.shoDetailsData!!.ageLimit!!,
                    totalDuration,
                    if (this.shoDetailsData!!.defaultLanguage == null) "" else this.shoDetailsData!!.defaultLanguage,
                    if (TextUtils.isEmpty(this.shoDetailsData!!.shoReleasedOn)) "" else this.shoDetailsData!!.shoReleasedOn
                )
            )
            if (!isInitalizedCastingSession) {
                setUriForChromeCast(
                    this@PlayerBaseView.mediaUri,
                    this@PlayerBaseView.shoDetailsData?.title,
                    this.shoTitleSubTitle,
                    this@PlayerBaseView.shoPlayer,
                    "https://asset.media.example/" + shoDetailsData?.posterImage
                )
                isInitalizedCastingSession = true
            }
            this@PlayerBaseView.shoDetailsData!!.shoType?.let { setShoTypeText(it) }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Sends "playing" or "paused" on every playWhenReady change.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        playerSocketEvent(if (playWhenReady) "playing" else "paused")
    }

    /**
     * Only seek discontinuities are reported, as "seeked".
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            playerSocketEvent("seeked")
        }
    }

    /**
     * Controller visibility changes are not acted on.
     */
    override fun onVisibilityChanged(visibility: Int) {}

    /**
     * Type 1 gets the video label on light blue; any other value gets the series label on light
     * yellow.
     */
    private fun setShoTypeText(showType: Int) {
        if (showType == 1) {
            shoPlayerTypeView?.setCardBackgroundColor(
                ContextCompat.getColor(
                    this, R.color.light_blue
                )
            )
            shoTvTypeText?.text = getString(R.string.video)
        } else {
            shoPlayerTypeView?.setCardBackgroundColor(
                ContextCompat.getColor(
                    this, R.color.light_yellow
                )
            )
            shoTvTypeText?.text = getString(R.string.series)
        }
    }

    /**
     * Routes all clicks registered in onCreate. The track buttons set both feeler flags, so the
     * pause around their dialog does not open feelers. Casting sets the one-shot flag, and watch
     * later requires login and loaded details.
     */
    override fun onClick(view: View?) {
        when (view?.getId()) {
            R.id.exo_play_pause -> Utils().dispatchPlayPause(
                shoPlayer!!,
                false,
                btPlayPause!!
            )
            R.id.exo_subtitle_audio -> {
                trackSelectionClicked = true
                isAlreadyFeelerInActive = true
                Utils().showSelectionDialog(this, shoPlayer!!, false)
            }
            R.id.exo_settings -> {
                trackSelectionClicked = true
                isAlreadyFeelerInActive = true
                Utils().showSelectionDialog(this, shoPlayer!!, true)
            }
            R.id.back -> onShowAddRatingBottomsheet()
            R.id.cv_share_header -> shareShoSeriesDetails()
            R.id.iv_casting -> {
                isAlreadyFeelerInActive = true
                Utils().openCastingWindow(this@PlayerBaseView)
            }

            // Shares the video-detail link built from the current slug.
            R.id.master_name, R.id.name -> {
                Utils().sendSharedUriData(this,"https://media.example/video-detail/"+shoDetailsData?.slug)
            }
            R.id.iv_watch_later -> {
                if (!DatabaseHelper().getLoggedInStatus()) {
                    showloginBottomSheet()
                } else {
                    if (shoDetailsData != null) hitPlayerWatchLaterApi()
                }
            }
            R.id.movie_price_coin, R.id.movie_price -> onMoviePriceClick()
            R.id.cancel -> activityPlayerBinding.nextEpisodeLayout.visibility = View.GONE
        }
    }

    /**
     * Seeks to the given millisecond position in the current window and then presses the
     * play/pause toggle.
     */
    fun updateProgress(duration: Long) {
        Log.e("Seek_bar_player", duration.toString())
        shoPlayer?.seekTo(currentWindow, duration)
        btPlayPause?.performClick()
    }

    /**
     * Presses the toggle, which resumes a paused player.
     */
    fun resumePlay() {
        btPlayPause?.performClick()
    }

    /**
     * Dismissing the bottom sheet runs the exit work but does not finish the activity here.
     */
    override fun onDismissBottomsheet() {
        super.onDismissBottomsheet()
        onSafeExit()
    }

    /**
     * Runs the price-click flow before the base handling.
     */
    override fun openPaymentBottomSheet() {
        onMoviePriceClick()
        super.openPaymentBottomSheet()
    }

    /**
     * The value 2 finishes the activity; every other state is ignored.
     */
    override fun onCastingConnectionState(connectionState: Int): Unit {
        super.onCastingConnectionState(connectionState)
        when (connectionState) {
            2 -> {
                finish()
            }
        }
    }

}
