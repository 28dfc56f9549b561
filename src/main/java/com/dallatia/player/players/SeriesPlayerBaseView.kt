/*
 * Plays a single series episode with ExoPlayer inside an Android activity, and shows a promo and
 * payment overlay in its place when the episode is not allowed. onCreate reads the slug, position
 * and saved offset from the intent, wires the views and LiveData observers, and then requests
 * watch details for that slug. That response sets mediaUri, the next-episode fields and the master
 * ids, and then either builds the player or shows the overlay. The show-details, watched-duration,
 * season-list and episode-list responses chain into each other to fill resume data, the overlay
 * and the shared episode list. Companion fields and AppController.episodeArrayList hold state that
 * outlives one instance. Every exit goes through onSafeExit, which saves watch history and
 * releases the player.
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
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
import com.google.android.exoplayer2.ui.SubtitleView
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
import com.dallatia.app.VideoCardType
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.ActivitySeriesPlayerBinding
import com.dallatia.extentions.replaceFragment
import com.dallatia.extentions.setTextView
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Data
import com.dallatia.model.SubtitleList
import com.dallatia.model.User
import com.dallatia.payment.view.OrderDetailsBaseView
import com.dallatia.player.CustomOnScaleGestureListener
import com.dallatia.player.PlayerComponentListener
import com.dallatia.player.PlayerViewModel
import com.dallatia.player.PlayerViewModelFactory
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.player.fragments.FeelersFragment
import com.dallatia.player.fragments.SeriesListFragment
import com.dallatia.player.model.PlayerDetails
import com.dallatia.playerhelper.ShoSeriesHelper
import com.dallatia.profile.view.ProfileBaseView
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.dallatia.shodetailpage.view.DetailsViewModelFactory
import com.dallatia.shodetailpage.view.EpisodesFragment
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.dallatia.workmanagers.ConnectionLiveData

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

/**
 * As a Player.Listener it forwards state, play/pause and seek changes to the restriction socket.
 * As a View.OnTouchListener it tints pressed views grey. The controller-visibility callback does
 * nothing.
 */
class SeriesPlayerBaseView : BasePlayerClass(), Player.Listener, View.OnTouchListener, StyledPlayerView.ControllerVisibilityListener {

    /**
     * These values are static, so they survive when playerRedirection restarts this activity with
     * CLEAR_TOP. Each new response overwrites the values the previous episode left behind.
     */
    companion object {
        var resData: ArrayList<Data> = arrayListOf()
        var seasonTitle: String = ""
        var seasonId: String = ""
        var masterDetailsId: String = ""
        /**
         * Set to the id of the first item in each successful watch-details response.
         */
        var currentVideoSeriesPid: String? = ""
    }

    lateinit var activitySeriesPlayerBinding: ActivitySeriesPlayerBinding
    /**
     * Stays null until initializePlayer has the base class create it. The play/pause, settings and
     * feelers handlers use player!!, so they expect it to exist by the time the user taps them.
     */
    internal var player: SimpleExoPlayer? = null
    private lateinit var context: Context

    lateinit var titleTextView: TextView
    lateinit var nextButton: TextView

    /**
     * Main-thread handler that drives updateTextTask once per second for the next-episode
     * countdown.
     */
    lateinit var mainHandler: Handler
    /**
     * Request body for the watch-history call. setWatchHistory fills media_id, watched_duration
     * and play_time, and sendWatchHistory posts it.
     */
    private lateinit var watchHashMap:HashMap<String,String?>

    lateinit var playerViewModelFactory: PlayerViewModelFactory
    private lateinit var playerViewModel: PlayerViewModel

    lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel

    lateinit var progressDialogLoading: ProgressDialogDarkBackground

    /**
     * The cancel button clears this flag and onNextClicked sets it back to true. While it is
     * false, episodeVisibilityController keeps the next-episode card hidden.
     */
    private var episodeShowVisibility: Boolean = true
    private val TAG = SeriesPlayerBaseView::class.java.simpleName

    private var selectedTrack: String = ""
    var subtitleBaseUrl:String = ""
    var subtitleLists:ArrayList<SubtitleList> = arrayListOf()
    var promoList:ArrayList<Data> = arrayListOf()
    private var listSubtitleSelected:String = ""

    var btPlayPause : ImageButton? = null
    var feelers : ImageView? = null
    var durationSeries : Group? = null
    private var seriesStudioName: TextView? = null
    private var seriesName: TextView? = null

    private var seriesBasicDetails: TextView? = null
    private var seriesTypeView: CardView? = null
    private var seriesCvShare: CardView? = null
    private var seriesIvWatchLater: RelativeLayout? = null
    private var seriesCvWatchLater: ImageView? = null
    private var seriesCvCoinSection: ConstraintLayout? = null
    private var seriesCvMovePrice: ConstraintLayout? = null
    private var seriesTvTypeText: TextView? = null
    private var seriesTvScheduedOn: TextView? = null
    private var seriesMovieTitleImage: ImageView? = null

    private var episodeDetails: TextView? = null
    private var seriesPrice: TextView? = null
    private var seriesCoins: TextView? = null
    private var resumeProgress: ProgressBar? = null

    private var seriesGeoRestrictionText:TextView?=null
    private var seriesSettingsButton:TextView?=null
    private var seriesSubtitleAudioButton: TextView?=null

    private var subtitleView: SubtitleView? = null
    private var viewDivider: View ? = null

    private var componentListener: Player.Listener? = null
    private var trackSelector: DefaultTrackSelector? = null

    val DRM_SCHEME_UUID_EXTRA = "drm_scheme_uuid"
    val DRM_LICENSE_URL = "drm_license_url"
    var stateString = ""

    val DRM_KEY_REQUEST_PROPERTIES = "drm_key_request_properties"
    val ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW"
    private var mediaUri: String = ""
    private var adsUrl: String = ""
    private var thumbnail: String = ""
    private var nextEpisodeThumbnai: String? = ""


    private lateinit var videoBaseUrl: String
    lateinit var imageBaseUrl: String

    /**
     * Time of the last accepted feelers tap, in elapsedRealtime milliseconds. It is used to ignore
     * taps that come within 500 ms.
     */
    private var mFeelersLastClickTime : Long = 0

    /**
     * Offset in milliseconds. It starts from the intent's watched_duration and is saved on pause
     * and release. It is reset to 0 on next episode, or when it is at or past the episode's
     * duration.
     */
    private var playbackPosition: Long = 0
    private var currentWindow = 0
    /**
     * Copied back from the player on release and applied again in initializePlayer, so a rebuilt
     * player keeps its play or pause intent.
     */
    private var playWhenReady = true
    /**
     * Saved on pause and release. When initializePlayer reuses an existing player and this is
     * true, it presses play/pause once.
     */
    private var isPlayState = false

    /**
     * Incremented once for each onNextClicked that finds a next episode.
     */
    var position = 0
    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null

    /**
     * User actions such as the feelers, cast, season, settings and next buttons set this flag. The
     * delayed feelers runnable skips opening the fragment while it is set, then clears it.
     */
    var isAlreadyFeelerInActive = false

    /**
     * Set by expireDateValidation. onSafeExit saves history and releases the player only while
     * this is true.
     */
    private var isVideoAllowedToPlay = true
    private var isNotifiyEnabled:Boolean = true
    var videoId:String? = ""
    var videoSlug:String? = ""

    var episodeDetailsTitle:String? = ""
    var episodeNextDetailsTitle:String? = ""
    var nextSeasonId:String = ""
    /**
     * nextVideoId and nextVideoSlug come from the current episode's nextEpisode. When either is
     * null, the next button and the next-episode card are hidden and onNextClicked exits through
     * the rating path.
     */
    var nextVideoId:String? = ""
    var nextVideoSlug:String? = ""
    var videoDuration:String? = ""
    var masterVideoId:String? = ""
    private var shoTitleSubTitle:String=""
    var promoSlug:String?=""
    /**
     * Placeholder instance, so the isVisible check in showSeriesloginBottomSheet works before any
     * login sheet has been shown. Each time a sheet is shown, a new one replaces it.
     */
    private var seriesLoginBottomSheet:BottomSheetDialogFragment=BottomSheetDialogFragment()
    private var studioId:String=""
    /**
     * Seconds as a string, from the watched-duration response. TimeUnit.SECONDS.toMillis converts
     * it to milliseconds only when playback is redirected.
     */
    private var watchedDuration :String? = ""
    private var totalDuration :String? = ""
    /**
     * Both indexes are 1-based and default to 1. Code reads them as list index minus one, so 2
     * selects element 1.
     */
    private var episodeIndex :Int? = 1
    private var seasonIndex :Int? = 1
    /**
     * Stays null until the show-details observer stores a 200 response. Several later methods
     * dereference it with !!.
     */
    var shoDetailData: Data? = null
    /**
     * Copied from isRating in each watch-details response. onShowAddRatingBottomsheet reads it to
     * choose between a plain exit and an exit that also opens the Utils bottom dialog.
     */
    private var showRatingDialog :Boolean = true

    /**
     * Reschedules itself every 1000 ms on mainHandler. It is posted from onResume and
     * onSetUpPlayer, and removed in onPausePlayer and onDestroy.
     */
    private val updateTextTask = object : Runnable {
        override fun run() {
            minusOneSecond()
            mainHandler.postDelayed(this, 1000)
        }
    }
    /**
     * Separate from mainHandler. It holds only the delayed feelers post, so
     * removeCallbacksAndMessages(null) here cancels that post without stopping the countdown tick.
     */
    private val handler: Handler = Handler(
            Looper.getMainLooper())
    /**
     * True when the watched-duration response reports isContinue. It selects the resumed episode
     * and offset in playerRedirection and the resume layout in the overlay.
     */
    private var isVideoToResume:Boolean=false
    private var initialWatchingDuration:Int=0
    /**
     * Runs 3 s after READY while the player is paused. If a user action set the flag during that
     * wait, it does nothing. The flag is cleared in every case, so the next pause can open feelers
     * again.
     */
    private val runnable = {
        Logger().logInfo("testing_feeler_state::"+isAlreadyFeelerInActive)
        if (isAlreadyFeelerInActive){

        }else{
            replaceFeelersFragment()
        }
        isAlreadyFeelerInActive = false
    }

    private var mLastDurationUpdated: Long = 0

    /**
     * The order of setup is: socket, locale, secure flag, content view, intent extras, view
     * lookups, view models, observers, and then the first watch request. Click listeners are wired
     * after that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Connects before any playerSocketEvent can be emitted. onDestroy disconnects it.
        DeviceRestrictionSocket.connectScreenRestrictionSocket()
        loadLocale()
        Utils().changeLocale(getLanguage(), applicationContext, this)
        // FLAG_SECURE blocks screenshots and screen capture of this window. Comparing with ==
        // false leaves the flag off when the status is null.
        if (AppController.screenRecordSupportStatus == false) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        Utils.hideSystemUI(this)
        setActivityFromPlayer(true)
        activitySeriesPlayerBinding = DataBindingUtil.setContentView(this, R.layout.activity_series_player)
        checkEncryptionDecryption()

        globalDispatcher(ConnectionLiveData(
            applicationContext
        ))
        context = this@SeriesPlayerBaseView
        // Extras written by playerRedirection. watched_duration is already in milliseconds and
        // defaults to 0, and position defaults to 0.
        videoId  = intent.getStringExtra("id")
        videoSlug = intent.getStringExtra("slug")
        position = intent.getIntExtra("position", 0)
        playbackPosition = intent.getLongExtra("watched_duration", 0)
        subtitleBaseUrl = "https://play.media.example/"

        // Passes the player view and the next-episode layout to inherited properties used by
        // shared player code.
        playerView = activitySeriesPlayerBinding.playerView
        nextEpisodeView = activitySeriesPlayerBinding.nextEpisodeLayout

        // The promo and payment overlay views are looked up once from the included layout.
        // updatePromoPaymentOptions and ShoSeriesHelper fill them later.
        seriesStudioName=activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.studio_name)
        seriesName=activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.seriesName)
        seriesMovieTitleImage=activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.iv_movie_title_image)
        seriesBasicDetails=activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.series_details)
        seriesTypeView = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_type)
        seriesTvTypeText = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_type)
        viewDivider = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.divider_detail_one)
        episodeDetails = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_episode_details)
        seriesCvShare = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_share_header)
        seriesCvMovePrice = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.movie_price)
        seriesIvWatchLater = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_watch_later_header)
        seriesCvWatchLater = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.iv_watch_later)
        resumeProgress = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.watch_duration_bar)
        seriesCvCoinSection = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.movie_price_coin)
        seriesGeoRestrictionText = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_geo_restriction_text)
        seriesPrice = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_video_price)
        seriesCoins = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_coin_count)
        seriesTvScheduedOn = activitySeriesPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_schedule_on)

        mainHandler = Handler(Looper.getMainLooper())
        playerViewModelFactory = PlayerViewModelFactory()
        detailsViewModelFactory = DetailsViewModelFactory()
        playerViewModel = ViewModelProvider(this, playerViewModelFactory).get(PlayerViewModel::class.java)
        detailsViewModel = ViewModelProvider(this,detailsViewModelFactory).get(DetailsViewModel::class.java)

        progressDialogLoading=  ProgressDialogDarkBackground(this)
        // Kept hidden until loadVideoWithURL has a non-empty mediaUri.
        activitySeriesPlayerBinding.playerView.visibility=View.GONE

        // Other methods pause or resume by calling performClick on this button. Every toggle
        // therefore goes through its listener and Utils.dispatchPlayPause instead of setting the
        // player directly.
        btPlayPause = activitySeriesPlayerBinding.playerView.findViewById<View>(R.id.exo_play_pause) as ImageButton
        // releasePlayer removes this listener from the player.
        componentListener = PlayerComponentListener(activitySeriesPlayerBinding.playerProgressBar)

        feelers = activitySeriesPlayerBinding.playerView.findViewById(R.id.feelers)
        feelers?.visibility=View.GONE
        feelers?.setOnClickListener {
            // Taps within 500 ms of the last accepted one are dropped. For example, an accepted
            // tap at 10 000 ms causes a tap at 10 300 ms to be ignored, while a tap at 10 600 ms
            // is accepted.
            if (SystemClock.elapsedRealtime() - mFeelersLastClickTime < 500) {
                return@setOnClickListener
            }
            // Marks the flag so that a pending 3 s feelers post does not open a second feelers
            // fragment on top of this one.
            isAlreadyFeelerInActive = true
            mFeelersLastClickTime = SystemClock.elapsedRealtime()
            callPausePlayer()
            btPlayPause?.performClick()
            replaceFeelersFragment()
        }
        // All response observers are registered before the watch request further down is issued.
        observerPaymentOptions()
        observeSeriesSeasonList()
        observeSeasonEpisodeList()
        watchedHistoryDurationUpdation()
        observePlayerResponse()
        observePromoLikeResponse()
        observerSeriesAddWatchLater()
        observerSeriesRemoveWatchLater()
        titleTextView = activitySeriesPlayerBinding.playerView.findViewById(R.id.name)

        // A null support status hides the cast icon, the same as false.
        if (AppController.castingSupportStatus == true){
            activitySeriesPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).visibility=View.VISIBLE
        }else{
            activitySeriesPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).visibility=View.GONE
        }
        activitySeriesPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).setOnClickListener {
            isAlreadyFeelerInActive = true
            Utils().openCastingWindow(this)
        }
        //-- Initialized Scale Gesture Detector for Player
        val onScaleGestureListener = CustomOnScaleGestureListener(activitySeriesPlayerBinding.playerView)
        // Fed from onTouchEvent, so pinch gestures reach CustomOnScaleGestureListener, which acts
        // on the player view.
        scaleGestureDetector = ScaleGestureDetector(this, onScaleGestureListener)

        // Starts the flow with the slug from the intent. The result arrives in
        // observePlayerResponse.
        playerViewModel.hitWatchAPiResponse(videoSlug,"2")

        videoBaseUrl = "https://play.media.example/"
        imageBaseUrl = "https://asset.media.example/"
        // Built once and reused by every buildMediaSource call for this activity.
        mediaDataSourceFactory = buildDataSourceFactory()
        watchHashMap = HashMap<String,String?>()
        // playerViewModel is lateinit and non-null, so both let blocks always run.
        playerViewModel?.let {
            observeWatchDurationHistory(
                    it,
                    activitySeriesPlayerBinding.root
            )
        }
        playerViewModel?.let {
            observeFeelerDetails(
                    it,
                    activitySeriesPlayerBinding.root
            )
        }

        subtitleView = activitySeriesPlayerBinding.playerView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_subtitles)


        // Opens the season list over the player. The flag and the pause keep the feelers post from
        // opening at the same time. The title is null if details have not arrived yet.
        activitySeriesPlayerBinding.playerView.findViewById<TextView>(R.id.exo_season).setOnClickListener {
            isAlreadyFeelerInActive = true
            callPausePlayer()
            activitySeriesPlayerBinding.playerView.hideController()

            val fragment = SeriesListFragment.newInstance(shoDetailData?.title)
            replaceFragment(this@SeriesPlayerBaseView, R.id.frame_layout, fragment, SeriesListFragment()::class.java.name)
        }

        seriesSettingsButton=activitySeriesPlayerBinding.playerView.findViewById(R.id.exo_settings_series)
        durationSeries=activitySeriesPlayerBinding.playerView.findViewById(R.id.duration_seriesplayer)
        seriesSettingsButton?.visibility=View.INVISIBLE
        durationSeries?.visibility=View.INVISIBLE
        seriesSubtitleAudioButton=activitySeriesPlayerBinding.playerView.findViewById(R.id.exo_subtitle_audio_series)
        seriesSubtitleAudioButton?.visibility=View.INVISIBLE

        btPlayPause?.setOnClickListener {
            // The false argument and the button are passed through to Utils.dispatchPlayPause,
            // which does the actual toggling.
            Utils().dispatchPlayPause(player!!,false,btPlayPause!!)
        }
        // The same selection dialog serves both buttons. true is passed for settings and false for
        // the subtitle/audio button.
        seriesSettingsButton?.setOnClickListener {
            isAlreadyFeelerInActive = true
            Utils().showSelectionDialog(this@SeriesPlayerBaseView,player!!, true)
        }

        seriesSubtitleAudioButton?.setOnClickListener {
            isAlreadyFeelerInActive = true
            Utils().showSelectionDialog(this@SeriesPlayerBaseView,player!!, false)
        }

        activitySeriesPlayerBinding.playerView.setControllerVisibilityListener(this)

        // Hides the next-episode card for the rest of the current episode. onNextClicked turns it
        // back on.
        activitySeriesPlayerBinding.cancel.setOnClickListener {
            episodeShowVisibility=false
            episodeVisibilityController()
        }
        activitySeriesPlayerBinding.geoRestrictedParentLayout.findViewById<ImageButton>(R.id.geo_back).setOnClickListener {
            onClickGeoBackBtn()
        }
        activitySeriesPlayerBinding.playerView.findViewById<TextView>(R.id.master_name).setOnClickListener {
            Utils().sendSharedUriData(this, "https://media.example/video-detail/" + shoDetailData?.slug)
        }
        activitySeriesPlayerBinding.playerView.findViewById<TextView>(R.id.name).setOnClickListener {
            Utils().sendSharedUriData(this, "https://media.example/video-detail/" + shoDetailData?.slug)
        }

        activitySeriesPlayerBinding.paymentPromoLayout.findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            onClickGeoBackBtn()
        }
        // Requests the next episode directly. Unlike onNextClicked, it does not save watch history
        // or reset playbackPosition, position or the title.
        activitySeriesPlayerBinding.nextEpisodeImage.setOnClickListener {
            activitySeriesPlayerBinding.nextEpisodeLayout.visibility=View.GONE
            playerViewModel?.hitWatchAPiResponse(nextVideoSlug,"2")

        }
        nextButton= activitySeriesPlayerBinding.playerView.findViewById(R.id.player_custom_next)

        nextButton.setOnClickListener {
            onNextClicked()
        }

        activitySeriesPlayerBinding.playerView.findViewById<TextView>(R.id.exo_lock).setOnClickListener {
            onLockClicked(it)
        }

        shoDetailData?.let {
            shoDetailData?.slug?.let { slug ->
                detailsViewModel.hitDetailsApiResponse(
                    slug
                )
            }
        }
        activitySeriesPlayerBinding.exoLocked.setOnClickListener {
            activitySeriesPlayerBinding.playerView.unLockController()
            activitySeriesPlayerBinding.exoLocked.visibility=View.GONE
        }
        activitySeriesPlayerBinding.playerView.findViewById<ImageButton>(R.id.back).setOnClickListener {
            onShowAddRatingBottomsheet()
        }

        seriesCvShare?.setOnClickListener {
            Utils().hitShoSeriesCountApi(shoDetailData, 3)
            Utils().shareShoDetailsViaWhatsapp(shoDetailData,this,this)
        }
        // Shows the next button early when the shared episode list already has more than one
        // entry. nextBtnVisibility later sets it from the actual next-episode fields.
        if (AppController.episodeArrayList.size > 1){
            nextButton.visibility=View.VISIBLE
        }

        seriesCvMovePrice?.setOnClickListener {
            onSeriesMoviePriceClick()
        }
        seriesCvCoinSection?.setOnClickListener {
            onSeriesMoviePriceClick()
        }
        seriesCvWatchLater?.setOnClickListener {
            onWatchLaterClick()
        }
        activitySeriesPlayerBinding.cvRequestRelease.setOnClickListener {
            onClickSeriesGeoReleaseRequest()
        }
        AnimationUtils.loadAnimation(this, R.anim.rwd_translate)
        AnimationUtils.loadAnimation(this, R.anim.fwd_translate)

    }
    /**
     * observeNetworkConnection runs in a coroutine on the main dispatcher.
     */
    private fun globalDispatcher(connectionLiveData: ConnectionLiveData) {
        GlobalScope.launch(Dispatchers.Main) {
            observeNetworkConnection(connectionLiveData, this@SeriesPlayerBaseView)
        }

    }

    /**
     * A 200 goes through getWatchedDetails. Any other result still fills the overlay, which
     * requires shoDetailData to be loaded.
     */
    private fun watchedHistoryDurationUpdation() {
        detailsViewModel.getWatchedDurationDetails().observe(this,{
            if (it?.errorResponse?.code() == 200) {
                getWatchedDetails(it)
            }else{
                updatePromoPaymentOptions(shoDetailData!!)
            }

        })
    }

    /**
     * Resume data is taken only when isContinue is true. For shoType 2, the season at seasonIndex
     * is fetched; for example, seasonIndex 2 reads media[1]. The overlay is refreshed in every
     * case.
     */
    private fun getWatchedDetails(watchedDurationResource: Resource<DetailsResponse>?) {
        isVideoToResume = watchedDurationResource?.data?.response?.isContinue == true
        if (isVideoToResume){
            watchedDuration  = watchedDurationResource?.data?.response?.durationData?.watchedDuration
            totalDuration  = watchedDurationResource?.data?.response?.durationData?.videoDuration
            if (shoDetailData?.shoType == 2) {
                episodeIndex = watchedDurationResource?.data?.response?.durationData?.episodeIndex
                seasonIndex = watchedDurationResource?.data?.response?.seasonIndex
                // The call uses .let rather than ?.let, so a missing season reaches the block as
                // null and the inner ?.let skips the request.
                shoDetailData?.media?.get(seasonIndex!! - 1).let {
                    it?.id?.let { seasonId ->
                        detailsViewModel.hitShoSeriesSelectedSeasonApi(
                                seasonId
                        )
                    }
                }
            }
        }
        updatePromoPaymentOptions(shoDetailData!!)
    }

    /**
     * If the activity is already in picture-in-picture when this callback runs, the whole task is
     * closed. Any exception is logged and otherwise ignored.
     */
    override fun onPIPStatusCreate() {
        super.onPIPStatusCreate()
        try {
            if (isInPictureInPictureMode) {
                finishAndRemoveTask()
            }
        }catch (e: Exception){
            Logger().logError(e)
        }


    }

    override fun onDestroy() {
        // Both handlers are cleared first, so no countdown tick or feelers post runs after
        // teardown begins. Then watch history is saved, the socket is closed, and super runs last.
        mainHandler.removeCallbacks(updateTextTask)
        handler.removeCallbacksAndMessages(null)
        onSafeExit()
        setActivityFromPlayer(false)
        DeviceRestrictionSocket.onSocketDisconnect()
        super.onDestroy()

    }

    /**
     * Always consumes the event, after passing it to the pinch detector.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        scaleGestureDetector?.onTouchEvent(event)
        return true
    }
    /**
     * Logged-out users get the login sheet. A logged-in user with no details loaded yet gets no
     * response at all.
     */
    private fun onWatchLaterClick() {
        if (DatabaseHelper().loggedInStatus) {
            if (shoDetailData != null) {
                hitSeriesWatchLaterApi()
            }
        }else{
            showSeriesloginBottomSheet()
        }
    }
    private fun onClickSeriesGeoReleaseRequest() {
        if (Utils.checkNetConnection(context)) {
            // masterDetailsId is a non-null String, so the request depends only on studioId being
            // non-empty. The success snackbar, the disabled button and the watch-later broadcast
            // all happen as soon as the request is issued, without waiting for its result.
            if (masterDetailsId != null && studioId.length > 0){
                detailsViewModel.hitReleaseRequestApi(masterDetailsId!!, studioId!!)
                snackBarBuilder(context, "success",getString(R.string.release_request_success_msg) )
                activitySeriesPlayerBinding.tvRequestRelease.text = getString(R.string.release_requested)
                activitySeriesPlayerBinding.cvRequestRelease.isClickable = false
                activitySeriesPlayerBinding.cvRequestRelease.isEnabled = false
                Utils().sendWatchLaterUpdatedStatus(context)
            }else{
                snackBarBuilder(context, "failure",getString(R.string.release_request_failed_msg))
            }

        }else{
            snackBarBuilder(context, "failure", context.resources.getString(R.string.msg_no_internet))
        }

    }
    private fun onClickGeoBackBtn() {
        // On API levels above 23, the player is released here and its play state kept before
        // finishing. On level 23 and below, it finishes directly.
        if (Util.SDK_INT > 23) {
            player?.let {
                isPlayState = it.playWhenReady
              releasePlayer()
            }
        }
        finish()
    }

    /**
     * A 200 with an empty list is only logged. Any other 200 replaces the shared episode list.
     * ERROR and FAILURE show a snackbar; FAILURE expects a non-null message.
     */
    private fun observeSeasonEpisodeList() {
        detailsViewModel.getSeriesListFromSelectedSeason()?.observe(this, {
            if (it?.errorResponse?.code() == 200) {
                if (it.data?.response?.resData?.isEmpty() == true) {
                    Logger().logInfo("RESPONSE SUCCESS")
                } else {
                    setSuccessResponse(it)
                }


            } else if (it?.status === Resource.ErrorStatus.ERROR) {
                Utils.onSuccessError(
                    activitySeriesPlayerBinding.root,
                    this,
                    it.errorResponse!!
                )
            } else if (it?.status === Resource.ErrorStatus.FAILURE) {
                SimpleCustomSnackbar
                    .make(
                        activitySeriesPlayerBinding.root,
                        it.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )
                    ?.show()
            }
        })

    }

    /**
     * Replaces the app-wide episode list with this season's episodes, which playerRedirection
     * later indexes. The first episode supplies the season title, season id, master id and
     * duration. The title then reads "season , episode", and a play count is sent.
     */
    private fun setSuccessResponse(seasonEpisodesResource: Resource<DetailsResponse>?) {
        if (!AppController.episodeArrayList
                .isEmpty()
        ) {
            AppController.episodeArrayList.clear()
        }
        AppController.episodeArrayList
            .addAll(seasonEpisodesResource!!.data!!.response.resData)
        if (!AppController.episodeArrayList
                .isEmpty()
        ) {
            seasonTitle =
                seasonEpisodesResource.data!!.response.resData[0].title
            seasonId =
                seasonEpisodesResource.data!!.response.resData[0].seasonId
            masterDetailsId =
                seasonEpisodesResource.data!!.response.resData[0].masterDetailsId.genreId
            videoDuration =
                seasonEpisodesResource.data!!.response.resData[0].videoDuration
            titleTextView.text =
                "$seasonTitle , $episodeDetailsTitle"
            sendVideCount()
        }
    }

    private fun observeSeriesSeasonList() {
        detailsViewModel.getseriesSeasonListResponse()?.observe(this, {
            getseriesSeasonListResponse(it)
        })

    }

    /**
     * Stores the season list in the companion resData. If an episode list screen or onNextClicked
     * has set currentSeasonListId, that season's episodes are fetched. Otherwise, the season at
     * seasonIndex minus one from the details is fetched.
     */
    private fun getseriesSeasonListResponse(seasonListResource: Resource<DetailsResponse>?) {
        if (seasonListResource?.errorResponse?.code() == 200) {
            if (seasonListResource.data?.response?.resData?.isEmpty() == true) {
                Logger().logInfo("RESPONSE")
            } else {
                resData =
                    seasonListResource.data!!.response.resData!!
                if (EpisodesFragment.currentSeasonListId.isNotEmpty()) {

                    detailsViewModel.hitShoSeriesSelectedSeasonApi(
                        EpisodesFragment.currentSeasonListId
                    )
                } else if (shoDetailData != null) {
                    this.shoDetailData?.media?.get(seasonIndex!!-1).let {
                            it?.id?.let {
                                detailsViewModel.hitShoSeriesSelectedSeasonApi(
                                        it
                                )
                            }
                        }
                }

            }
        } else if (seasonListResource?.status === Resource.ErrorStatus.ERROR) {
            Utils.onSuccessError(
                activitySeriesPlayerBinding.root,
                this,
                seasonListResource.errorResponse!!
            )
        } else if (seasonListResource?.status === Resource.ErrorStatus.FAILURE) {
            SimpleCustomSnackbar
                .make(
                    activitySeriesPlayerBinding.root,
                    seasonListResource.message!!,
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(this, R.color.black_1)
                )
                ?.show()
        }
    }


    /**
     * Observes the same LiveData as observerPaymentOptions. On a 200 both observers run, and both
     * apply the private-screening hiding.
     */
    private fun observePromoLikeResponse() {
        detailsViewModel.getShoDetailsResponse()
            .observe(this, {
                if (it?.errorResponse?.code() == 200) {
                     Log.e("OnSuccess", "OnSuccess")
                    hideViewsPrivateScreening(it?.data?.response?.resShoDetails?.status)
                } else if (it?.status === Resource.ErrorStatus.ERROR) {
                    Utils.onSuccessError(
                        activitySeriesPlayerBinding.root,
                        this,
                        it.errorResponse!!
                    )
                } else if (it?.status === Resource.ErrorStatus.FAILURE) {
                    SimpleCustomSnackbar
                        .make(
                            activitySeriesPlayerBinding.root,
                            it.throwable?.message!!,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_failed,
                            null,
                            ContextCompat.getColor(this, R.color.black_1)
                        )
                        ?.show()
                }
            })

    }

        /**
         * Locks only when the lock view is not selected. The exoLocked overlay then stays as the
         * only way to unlock.
         */
        private fun onLockClicked(view: View) {
        if (!view.isSelected) {
            activitySeriesPlayerBinding.playerView.hideController()
            activitySeriesPlayerBinding.playerView.lockController()
            activitySeriesPlayerBinding.exoLocked.visibility=View.VISIBLE
        }
    }

    /**
     * The card appears only when the user has not cancelled it, both the next id and the next slug
     * exist, and the activity is not in picture-in-picture.
     */
    private fun episodeVisibilityController() {

        if (!episodeShowVisibility || nextVideoId == null  || nextVideoSlug == null || isInPictureInPictureMode ){
            activitySeriesPlayerBinding.nextEpisodeLayout.visibility=View.GONE
        }else{
            activitySeriesPlayerBinding.nextEpisodeLayout.visibility=View.VISIBLE

        }

    }
    /**
     * status arrives untyped. Kotlin == calls equals, so this matches only a Double equal to 4.0;
     * an Int 4 does not match.
     */
    private fun hideViewsPrivateScreening(status: Any?) {
        if (status == 4.0) {
            seriesCvShare?.visibility=View.GONE
            seriesCvWatchLater?.visibility=View.GONE
            seriesIvWatchLater?.visibility=View.GONE

        }
    }
    /**
     * A 200 stores the show details and asks for their watch-duration status with the slug, which
     * must be non-null. That reply continues in watchedHistoryDurationUpdation.
     */
    private fun observerPaymentOptions() {
        detailsViewModel.getShoDetailsResponse()
        ?.observe(this, {
            when {
                it?.errorResponse?.code() == 200 -> {
                    shoDetailData = it.data?.response?.resShoDetails
                    hideViewsPrivateScreening(shoDetailData?.status)
                    detailsViewModel.hitWatchDurationStatus(shoDetailData?.slug!!)
                }
                it?.status === Resource.ErrorStatus.ERROR -> {
                    Utils.onSuccessError(activitySeriesPlayerBinding.root, this, it.errorResponse!!)
                }
                it?.status === Resource.ErrorStatus.FAILURE -> {
                    SimpleCustomSnackbar
                        .make(
                            activitySeriesPlayerBinding.root,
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
        })
        }


    private fun validationMsg(shoDetailData: Data?) {

        if (shoDetailData == null) return
        val utils = Utils()
        val finalExpiryDate: String
        finalExpiryDate = utils.setExpiryTime(shoDetailData,context)
        Log.e("finalExpiryDate", finalExpiryDate)

        if (finalExpiryDate == "") {
        } else {
        }

    }

    /**
     * isProxy is checked first, then isGeoRestricted, and both must be non-null. Either case
     * pauses playback and shows the poster as the blocked thumbnail. Only the geo case offers the
     * release-request button, which is disabled if a request was already made. The overlay is then
     * filled in every case, and a connected cast session reloads at playbackPosition.
     */
    private fun updatePromoPaymentOptions(shoDetails: Data?) {
        if(shoDetails?.isProxy!!){
            callPausePlayer()
            activitySeriesPlayerBinding.cvRequestRelease.visibility = View.GONE
            activitySeriesPlayerBinding.tvSeriesGeoRestrictionText.visibility = View.VISIBLE
            activitySeriesPlayerBinding.tvSeriesGeoRestrictionText.text = getString(R.string.geo_restriction_video_not_vpn_player)
            val imageUrl = imageBaseUrl + shoDetails?.posterImage
            Utils.glideLoadGeoThumb(this, imageUrl, activitySeriesPlayerBinding.playerGeoThumbnail)
        }else if(shoDetails?.isGeoRestricted!!){
            callPausePlayer()
            activitySeriesPlayerBinding.cvRequestRelease.visibility = View.VISIBLE
            activitySeriesPlayerBinding.tvSeriesGeoRestrictionText.text = getString(R.string.geo_restriction_video_not_available_player)
            activitySeriesPlayerBinding.tvSeriesGeoRestrictionText.visibility = View.VISIBLE
            activitySeriesPlayerBinding.tvRequestRelease.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location,0,0,0)
            if (shoDetails.isReleaseRequested == 1){
                activitySeriesPlayerBinding.tvRequestRelease.text = getString(R.string.release_requested)
                activitySeriesPlayerBinding.cvRequestRelease.isClickable = false
                activitySeriesPlayerBinding.cvRequestRelease.isEnabled = false
            }
            val imageUrl = imageBaseUrl + shoDetails?.posterImage
            Utils.glideLoadGeoThumb(this, imageUrl, activitySeriesPlayerBinding.playerGeoThumbnail)
        }
        updatePromoPaymentOptions()
        if (mCastSession != null) {
            val isCastSessionConnected : Boolean? = mCastSession?.isConnected

            if (isCastSessionConnected!!)
            {
                loadRemoteMedia(  playbackPosition, true)
            }
        }
        activitySeriesPlayerBinding.playerView.findViewById<TextView>(R.id.master_name).text = shoDetails?.title
    }
    private fun checkUserDetailsForPayment() {
        // Requires a stored user. A phone or email that is null or empty sends the user to the
        // profile screen before payment.
        val user: User = DatabaseHelper().getCurrentUserDetails()!!
        if (user.phone == "" || user.phone == null || user.phone!!.isEmpty() || user.email == "" || user.email == null || user.email!!.isEmpty()) {
            updateProfileDetailsMessage(this@SeriesPlayerBaseView)
            val fragmentManager: FragmentManager =
                    this.supportFragmentManager
            val ft: FragmentTransaction = fragmentManager.beginTransaction()
            val newFragment: Fragment = ProfileBaseView()
            // The profile screen slides in from the end and out to the start. It is added on the
            // back stack, so back returns to the player.
            newFragment.setEnterTransition(Slide(Gravity.END))
            // Set up a exit transition
            newFragment.exitTransition = Slide(Gravity.START)
            ft.add(R.id.frame_layout, newFragment, ProfileBaseView::class.java.simpleName)
            ft.addToBackStack(ProfileBaseView::class.java.simpleName)
            // commitAllowingStateLoss lets the commit go through even after the activity state has
            // been saved.
            ft.commitAllowingStateLoss()
        }else{
            replaceFragment(this,R.id.frame_layout,TransparentPaymentFragment.newInstance(shoDetailData,true,true,false),"TransparentPaymentFragment")
        }
    }
    private fun showSeriesloginBottomSheet() {
        // Shows a new login sheet only when the current one is not showing, so repeated taps do
        // not stack sheets.
        if (!seriesLoginBottomSheet.isVisible) {
            seriesLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            seriesLoginBottomSheet.show(
                    supportFragmentManager,
                    "add_to_album"
            )
        }
    }

    /**
     * For a logged-in user, a paid item (monetization 1) that is not yet allowed (isAllowed 0)
     * goes to the payment check. Every other logged-in case plays directly.
     */
    private fun onSeriesMoviePriceClick() {
 if (DatabaseHelper().loggedInStatus) {
            if(shoDetailData?.monetization == 1){
                if(shoDetailData?.isAllowed == 0){
                    checkUserDetailsForPayment()
                }else{
                    callSeriesPlayer()
                }
            }else{
                callSeriesPlayer()
            }
        }else{
            showSeriesloginBottomSheet()
        }
    }

    private fun callSeriesPlayer() {
        // Appends the first media entry's subtitles, so repeated calls add the same entries again.
        if (shoDetailData?.media != null && !shoDetailData?.media.isNullOrEmpty()) {
            shoDetailData?.media!![0].subtitles?.let { subtitleLists.addAll(it) }
           playerRedirection()
        }
    }

    /**
     * With a cast connection, the episode is sent to the cast device. Otherwise this activity is
     * started again with CLEAR_TOP and NEW_TASK, and the current one finishes. The resume branch
     * picks episodeIndex minus one from the shared episode list; the other branch picks the first
     * episode.
     */
    private fun playerRedirection() {
        if (CastingHelper.isCastConnectionEnabled()){
            var utils:Utils=Utils()
            val videoSlug = if (isVideoToResume){
                AppController.episodeArrayList[episodeIndex!!-1].slug
            }else{
                AppController.episodeArrayList[0].slug ?: ""
            }
            var  playebackTime = 0L
            if (isVideoToResume && watchedDuration !=null){
                // watchedDuration is seconds as text. For example, "125.6" rounds to 126 and
                // becomes 126000 ms.
                playebackTime = TimeUnit.SECONDS.toMillis(watchedDuration!!.toFloat().roundToLong())
            }else{
                playebackTime = 0L
            }
            utils.castPlayingInPlayer(isVideoToResume, videoSlug, shoDetailData?.shoType.toString(), playebackTime)
        }else{
            val intent = Intent(
                    this,
                    SeriesPlayerBaseView::class.java
                )
                // These first three extras are overwritten below by the resume or non-resume
                // branch.
                intent.putExtra("master_title", AppController.episodeArrayList[0].title)
                intent.putExtra("series_name", shoDetailData?.title)
                intent.putExtra("title", shoDetailData?.title)
                intent.putExtra("id", AppController.episodeArrayList[0].pid)
                intent.putExtra("slug", AppController.episodeArrayList[0].slug)
                intent.putExtra("shoType", shoDetailData?.shoType.toString())
                intent.putExtra("sub_title_list", subtitleLists)
                if (isVideoToResume){
                    intent.putExtra("master_title", AppController.episodeArrayList[episodeIndex!!-1].title)
                    intent.putExtra("id", AppController.episodeArrayList[episodeIndex!!-1].pid)
                    intent.putExtra("slug", AppController.episodeArrayList[episodeIndex!!-1].slug)
                }else{
                    intent.putExtra("master_title", AppController.episodeArrayList[0].title)
                    intent.putExtra("id", AppController.episodeArrayList[0].pid)
                    intent.putExtra("slug", AppController.episodeArrayList[0].slug)
                }
                if (isVideoToResume){
                    var  playebackTime = 0L
                    if (watchedDuration !=null){
                        playebackTime = TimeUnit.SECONDS.toMillis(watchedDuration!!.toFloat().roundToLong())
                    }
                    // Sent only when resuming. onCreate reads it back as playbackPosition and
                    // otherwise defaults to 0.
                    intent.putExtra("watched_duration", playebackTime)
                }
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
                )

                startActivity(intent)
                finish()
        }
    }

    fun onNextClicked() {
        isAlreadyFeelerInActive = true
        // Saves history for the current episode before its ids change, then resets the offset. It
        // points currentSeasonListId at the next season so the season-list response fetches that
        // season's episodes. Finally it asks for the next slug's watch details.
        if (nextVideoId != null && nextVideoSlug != null) {
            setWatchHistory()
            episodeShowVisibility = true
            playbackPosition = 0
            position += 1
            episodeDetailsTitle = episodeNextDetailsTitle
            EpisodesFragment.currentSeasonListId = nextSeasonId
            titleTextView.text = seasonTitle + " , " + episodeDetailsTitle
            playerViewModel?.hitWatchAPiResponse(nextVideoSlug,"2")
            setUriForChromeCast(mediaUri,shoDetailData?.title,titleTextView.text as String,player,"")
            if (mCastSession != null) {
                val isCastSessionConnected : Boolean? = mCastSession?.isConnected
                if (isCastSessionConnected!!)
                {
                    loadRemoteMedia(  playbackPosition, true)
                }
            }

        } else {
            // With no next episode, the state text is set to ended and the activity exits through
            // the rating path.
            stateString = "ExoPlayer.STATE_ENDED     -"
            onShowAddRatingBottomsheet()
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // BUFFERING shows the spinner unless a cast session is connected, emits buffer, and
        // cancels any pending feelers post. READY shows the controls, may schedule feelers, and
        // pauses if the activity is below STARTED. ENDED emits completed, saves history and
        // decides whether to play the next episode.
        when (playbackState) {
            Player.STATE_IDLE -> {
                stateString = "ExoPlayer.STATE_IDLE      -"
            }

            Player.STATE_BUFFERING -> {
                stateString = "ExoPlayer.STATE_BUFFERING -"
                seriesSettingsButton?.visibility=View.INVISIBLE
                seriesSubtitleAudioButton?.visibility=View.GONE
                if (mCastSession != null) {
                    val isCastSessionConnected : Boolean? = mCastSession?.isConnected
                    if (isCastSessionConnected!!)
                    {
                        activitySeriesPlayerBinding.playerProgressBar.visibility= View.GONE
                    }else{
                        activitySeriesPlayerBinding.playerProgressBar.visibility= View.VISIBLE
                    }
                }else{
                    activitySeriesPlayerBinding.playerProgressBar.visibility= View.VISIBLE
                }

                playerSocketEvent( "buffer")
                handler.removeCallbacksAndMessages(null)
            }

            Player.STATE_READY -> {
                seriesSettingsButton?.visibility=View.VISIBLE
                durationSeries?.visibility=View.VISIBLE
                stateString = "ExoPlayer.STATE_READY     -"
                castingSessionStarted()

                Utils().checkAudioAndSubtitle(this, player!!, seriesSubtitleAudioButton)
                activitySeriesPlayerBinding.playerProgressBar.visibility= View.GONE
                // Reaching READY below STARTED (for example, loading in the background) pauses a
                // player set to play through the button, so it does not run unseen.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && player?.playWhenReady == true){
                btPlayPause?.performClick()
                }
                updatePictureInPictureActions()


            }

            Player.STATE_ENDED -> {
                playerSocketEvent("completed")
                setWatchHistory()
                onPIPCheck()

            }
            else -> stateString = "UNKNOWN_STATE"
        }
        Log.d(
            TAG,
            "changed state to $stateString playWhenReady: $playWhenReady"
        )

    }

    /**
     * Outside picture-in-picture, the next episode plays only if auto-play is enabled. Inside
     * picture-in-picture, the activity exits instead.
     */
    private fun onPIPCheck()
    {
        if (!isInPictureInPictureMode) {
            if (Utils.isNextEpisodeAutoPLay()) {
                onNextClicked()
            }
        }
        else {
            onSafeExit()
            finish()
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // Emits on every change, whatever its reason.
        if (playWhenReady) {
            playerSocketEvent("playing")
        }else {
            playerSocketEvent("paused")
        }

    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        // Only seeks are reported. Other discontinuities, such as automatic transitions, are not.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            playerSocketEvent("seeked")
        }
    }

    private fun castingSessionStarted()
    {
        // Does nothing below STARTED. While casting, the local player is paused. Otherwise a
        // paused player schedules the feelers runnable after 3000 ms, and a playing one cancels
        // any pending post.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
        // isConnected is unwrapped with !! only after the session has been checked for null.
        val isCastSessionConnected : Boolean = mCastSession != null && mCastSession?.isConnected!!

        if (isCastSessionConnected || BaseActivity.isCastConnected())
        {
                try {
                    // Marks the flag so a feelers post that is already pending does not open while
                    // casting. The button toggles, so it is pressed only while set to play.
                    isAlreadyFeelerInActive = true
                    if (player?.playWhenReady == true) btPlayPause?.performClick()
                }catch (e:Exception){
                  Logger().logError(e)
                }

        }
        else
        {
            if(player != null && !player!!.isPlaying) {
                handler.postDelayed( {
                    runnable()
                }, 3000)
            } else {
                handler.removeCallbacksAndMessages(null)
            }

        }
        }
    }
    private fun observePlayerResponse() {
        playerViewModel?.getWatchDetailsResponse()?.observe(this,{
            // A 200 takes isAllow and isRating from the first data item. A 406 shows a private
            // message and goes back after 2000 ms. ERROR shows the server error. Other failures
            // show a snackbar only while online and only if a message exists.
            if (it?.errorResponse?.code() == 200) {
               var isAllow:Boolean?=it.errorResponse!!.body()!!.response.data[0].isAllow
               showRatingDialog=it.errorResponse!!.body()!!.response.data[0].isRating
               setPlayerSuccessApiResponse(it,isAllow)
            }else if (it?.errorResponse?.code() == 406){
                progressDialogLoading.showProgress()
                snackBarBuilder(this, "private",resources.getString(R.string.sho_series_private))
                Handler(Looper.getMainLooper()).postDelayed({
                    progressDialogLoading.dismiss()
                    onBackPressed()
                }, 2000)
            } else if (it?.status === Resource.ErrorStatus.ERROR) {
                Utils.onSuccessServerError(activitySeriesPlayerBinding.root, this, it.errorResponse!!)
            } else if (Utils.checkNetConnection(context)) {
                if (it?.message != null) {
                    SimpleCustomSnackbar
                        .make(
                            activitySeriesPlayerBinding.root,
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
        })
    }

    /**
     * Every value comes from the first data item of the body. That item must exist.
     */
    private fun setPlayerSuccessApiResponse(
        it: Resource<PlayerDetails>,
        isAllow: Boolean?
    ) {
        currentVideoSeriesPid = it.errorResponse!!.body()!!.response.data[0].id
        // A null istranscoded counts as not transcoded, so the base URL is prefixed to videoUrl.
        // The hlsUrl is used as it is.
        if(it.errorResponse!!.body()!!.response.data[0].istranscoded != true){
            mediaUri = videoBaseUrl + it.errorResponse!!.body()!!.response.data[0].videoUrl
        }
        else{
            mediaUri = it.errorResponse!!.body()!!.response.data[0].hlsUrl
        }
        adsUrl = videoBaseUrl + it.errorResponse!!.body()!!.response.data[0].masterDetailsId?.adsUrl

        // Concatenating a null adsUrl would yield the base followed by the text "null", so a null
        // adsUrl is replaced by the bare base URL.
        if (it.errorResponse!!.body()!!.response.data[0].masterDetailsId?.adsUrl==null){
            adsUrl=videoBaseUrl
        }

         thumbnail = Utils().imagePlayerURL(it.errorResponse!!.body()!!.response.data[0],
            VideoCardType.EPISODE)
        nextEpisodeThumbnai = Utils().imagePlayerURL(it.errorResponse!!.body()!!.response.data[0],
            VideoCardType.NEXTEPISODE)
        // A null nextEpisode leaves the next id, slug and title null. nextSeasonId becomes the
        // text "null" because toString is called on null.
        nextVideoId = it.errorResponse!!.body()!!.response.data[0].nextEpisode?._id
        nextVideoSlug=it.errorResponse!!.body()!!.response.data[0].nextEpisode?.slug
        episodeDetailsTitle = it.errorResponse!!.body()!!.response.data[0].title
        episodeNextDetailsTitle = it.errorResponse!!.body()!!.response.data[0].nextEpisode?.title
        nextSeasonId=it.errorResponse!!.body()!!.response.data[0].nextEpisode?.seasonId.toString()
        masterDetailsId = it.errorResponse!!.body()!!.response.data[0].masterDetailsId?._id.toString()
        masterVideoId = it.errorResponse!!.body()!!.response.data[0].id
        promoSlug = it.errorResponse!!.body()!!.response.data[0].masterDetailsId?.slug
        activitySeriesPlayerBinding.episodeName.text=episodeNextDetailsTitle
        if (it.errorResponse?.body()!!.response.data[0].masterDetailsId?.studioId != null) {
            studioId =
                it.errorResponse?.body()!!.response.data[0].masterDetailsId?.studioId!!
        }
        // Hides the card that was left from the previous episode. It returns only in the last
        // seconds of this one.
        if (episodeShowVisibility) {
            activitySeriesPlayerBinding.nextEpisodeLayout.visibility = View.GONE
        }
        GlobalScope.launch(Dispatchers.Main) {
            detailsViewModel.hitgetShoSeriesSessionList(
                masterDetailsId
            )
        }
        val nextImageUR1=nextEpisodeThumbnai.toString()
        // Clamp the offset before loadVideoWithURL builds the player and seeks to it.
        updatePlaybackPosition(it)
        loadVideoWithURL(thumbnail,nextImageUR1,isAllow,it.errorResponse!!.body()!!.response.data)
        nextBtnVisibility()
        player?.let { seriesPlayer ->
            enterPiPMode(
                this,
                seriesPlayer,activitySeriesPlayerBinding.playerView)
        }
    }
    /**
     * Restarts from 0 when the saved offset is at or past the duration. For example, "600.5" gives
     * 600 and so 600000 ms; an offset of 600000 resets to 0, while 599999 is kept. An empty or
     * missing duration leaves the offset unchanged.
     */
    private fun updatePlaybackPosition(playerDetailsResource: Resource<PlayerDetails>){
        val actualDuration = playerDetailsResource?.data?.response?.data?.get(0)?.videoDuration
        if(actualDuration != null && actualDuration.isNotEmpty()){
            if((playbackPosition?.toInt() ?: 0) >= (actualDuration?.toFloat()?.toInt()!!*1000))
                playbackPosition = 0L
        }
    }
    private fun loadVideoWithURL(
        imageUrl: String,
        imageUR1: String,
        isAllow: Boolean?,
        data: List<com.dallatia.player.model.Data>
    ){
        // Does nothing while mediaUri is empty. Otherwise it shows the player, loads both
        // thumbnails, refreshes payment details and then checks whether playback is allowed.
        if (mediaUri != "") {
            activitySeriesPlayerBinding.playerView.visibility = View.VISIBLE
            Utils.glideLoadThumb(this@SeriesPlayerBaseView,imageUrl,activitySeriesPlayerBinding.playerView)
            Utils.glideNextLoadThumb(this@SeriesPlayerBaseView,imageUR1,activitySeriesPlayerBinding.nextEpisodeImage)
            detailsViewModel.hitPaymentDetailsResponse(promoSlug)
            expireDateValidation(isAllow,data,adsUrl)
        }
    }

    private fun expireDateValidation(isAllow: Boolean?, data: List<com.dallatia.player.model.Data>, adsUrl: String) {
        Log.e("isAllow", isAllow.toString())
        // isAllow must be non-null. true builds and starts the player. false shows the payment
        // overlay and keeps playback paused.
        if (isAllow!!) {

            isVideoAllowedToPlay = true
            initializePlayer(mediaUri,data,adsUrl)

        } else {
            isVideoAllowedToPlay = false
            activitySeriesPlayerBinding.playerView.hideController()
            activitySeriesPlayerBinding.paymentPromoLayout.visibility=View.VISIBLE
            callPausePlayer()
        }
    }

   private fun nextBtnVisibility()
    {
        if(nextVideoId != null && nextVideoSlug != null)
        {
            nextButton.visibility=View.VISIBLE
        } else {
            nextButton.visibility=View.GONE
        }
    }
    /**
     * Computes whole seconds left from the player, so the player must exist. For example, 600400
     * ms minus 590100 ms gives 600 − 590 = 10, and the card may show. While the duration is unset,
     * the result is negative and the card is hidden.
     */
    fun minusOneSecond(){
        val timeToEnd:Long=TimeUnit.MILLISECONDS.toSeconds(player!!.duration) - TimeUnit.MILLISECONDS.toSeconds(player!!.currentPosition)
        if (timeToEnd in 0L..10L) {
            episodeVisibilityController()
        }else{
            activitySeriesPlayerBinding.nextEpisodeLayout.visibility=View.GONE

        }
    }
    /**
     * Runs the same player steps as onPause to store the position and pause playback without a
     * lifecycle change. It returns true to satisfy the base contract.
     */
    override fun callPausePlayer():Boolean {
        super.callPausePlayer()
        // In picture-in-picture, the local pause is skipped and playback keeps running in the
        // small window.
        if (!isInPictureInPictureMode) onPausePlayer()
        return true
    }

    public override fun onResume() {
        super.onResume()
        // On the first resume, mediaUri is still empty, so initializePlayer returns at once. The
        // empty list means no cast metadata is set.
        if (player == null) {
            var list:List<com.dallatia.player.model.Data> = arrayListOf()
            initializePlayer(mediaUri,list,adsUrl)
        }

        // The countdown tick starts only when a player exists.
        if (player != null) {
            mainHandler.post(updateTextTask)

        }
        Utils.hideSystemUI(this)
    }

    public override fun onPause() {
        super.onPause()
        try {
            // Playback keeps running in picture-in-picture, because onPause also fires when the
            // activity enters that mode.
            if(!isInPictureInPictureMode) {
                onPausePlayer()
            }
        }catch (e: Exception){
            Logger().logError(e)
        }
    }

    private fun onPausePlayer() {
        // Only acts while at least STARTED. It stops the countdown, saves the offset, window and
        // play intent, and pauses through the button if the player is playing.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){

            mainHandler.removeCallbacks(updateTextTask)
        player?.let {
            playbackPosition = it.currentPosition
            currentWindow = it.currentWindowIndex
            isPlayState = it.playWhenReady
            if (it.isPlaying)
                btPlayPause?.performClick()
        }
            }
    }

    override fun onBackPressed() {
        Utils.hideSystemUI(this)
        // The feelers fragment was opened after pausing, so playback resumes before it is popped.
        // Order details is closed together with the payment screen beneath it. With nothing on the
        // back stack, back exits through the rating path.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val currentFrag = supportFragmentManager.findFragmentById(R.id.frame_layout)
            if (currentFrag is OrderDetailsBaseView) {
                supportFragmentManager.popBackStack()
            }
            if (currentFrag is FeelersFragment) {
                resumePlay()
                supportFragmentManager.popBackStackImmediate();
            } else {
                supportFragmentManager.popBackStack()
            }
        } else {
            onShowAddRatingBottomsheet()
        }

    }

    /**
     * Runs only for allowed episodes. History is saved first. Release is posted to the main
     * dispatcher, so it runs after the current call, including any finish() that follows.
     */
    fun onSafeExit() {
        try {
            if (isVideoAllowedToPlay) {
                setWatchHistory()
                GlobalScope.launch(Dispatchers.Main) {
                    if (Util.SDK_INT > 23 && player!= null) {
                        isPlayState = player!!.playWhenReady
                        releasePlayer()
                    }
                }
            }
        }catch (e: Exception){
            Log.e(TAG, e.toString())
        }
    }

    private fun setWatchHistory(){
        try {
            if (player!=null) {
                // Only positive offsets are sent. The comparison is between strings, so a value is
                // sent when its first character sorts at or after "1". For example, "0" is
                // skipped, while "5" and "12" are sent.
                val watchedDuration = Utils().convertToSeconds(player?.currentPosition).toString()
                watchHashMap["media_id"]=masterVideoId
                watchHashMap["watched_duration"]=watchedDuration
                watchHashMap["play_time"]=playingDuration.toString()
                Logger().logInfo("testing::::" +watchedDuration)
                Logger().logInfo("testingPlayer::::" +player?.currentPosition)
                if (watchedDuration.compareTo("1") >= 0){
                    sendWatchHistory(this.applicationContext,true)
                }

            }
        }catch (e: Exception){
            Log.e(TAG, e.toString())
        }
    }

    override fun onStop() {
        Log.e("onStop", "onStop")
        // Saves progress before super.onStop, while the player still holds its position.
        setWatchHistory()
        super.onStop()
    }

    private fun sendVideCount() {
        // Play-count body. It uses the master, media and season ids set by the episode-list and
        // watch responses.
        val hashmap=HashMap<String,String?>()
        hashmap["master_details_id"] = masterDetailsId
        hashmap["sho_type"]="2"
        hashmap["media_id"]=masterVideoId
        hashmap["season_id"]=seasonId
        playerViewModel?.hitVideoPlayCount(hashmap)
    }
    fun sendWatchHistory(applicationContext: Context, isFlicksUpdateRequired:Boolean) {
        playerViewModel.hitWatchHistoryApi(watchHashMap,applicationContext,isFlicksUpdateRequired)
    }

    private fun initializePlayer(uri: String, data: List<com.dallatia.player.model.Data>, adsUrl: String) {
        Log.e("uri",uri)
        // An empty URI, as on the first onResume, leaves the player uncreated.
        if (uri.length == 0){
            return
        }
        if (player == null) {
            playerDetails(this)
        }else {
            // Reusing an existing player presses play/pause once if it was playing when it was
            // paused.
            if (isPlayState){
                btPlayPause?.performClick()
            }


        }

        activitySeriesPlayerBinding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        activitySeriesPlayerBinding.playerView.player = player
        player!!.playWhenReady = playWhenReady
        // Double-tap seeks move 10000 ms, and taps must come within 800 ms of each other to count
        // as a double tap.
        activitySeriesPlayerBinding.doubleTapOverlay!!.setPlayer(activitySeriesPlayerBinding.playerView)
                .setForwardRewindIncrementMs(10000)
        activitySeriesPlayerBinding.playerView!!.activateDoubleTap(true)
                .setDoubleTapListener(activitySeriesPlayerBinding.doubleTapOverlay)
                .setDoubleTapDelay(800)
        buildMediaSource(Uri.parse(uri), "", mediaDataSourceFactory, adsUrl)
        // Seeks to the saved window and offset after the source is built, so resume and restore
        // start where they left off.
        player!!.seekTo(currentWindow, playbackPosition)

        if (data.isNotEmpty()) {
            setUriForChromeCast(
                    mediaUri, data.get(0).title, titleTextView.text as String, player,
                    "https://asset.media.example/" + data.get(0).masterDetailsId?.posterImage
            )
        }
    }

    /**
     * The true flag lets ExoPlayer manage audio focus for media playback. The player is created
     * with an adaptive track selector, then the countdown tick starts and this activity and an
     * EventLogger are attached as listeners.
     */
    fun onSetUpPlayer() {
        val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build()
        val videoTrackSelectionFactory: AdaptiveTrackSelection.Factory = AdaptiveTrackSelection.Factory()
        val selector = DefaultTrackSelector(this, videoTrackSelectionFactory)
        trackSelector = selector
        player = setSimpleExoPlayer(selector, activitySeriesPlayerBinding.playerView)
        mainHandler.post(updateTextTask)
        player!!.addListener(this)
        player!!.addAnalyticsListener(EventLogger(trackSelector, TAG))
        player!!.setAudioAttributes(audioAttributes, true)

    }

    private fun releasePlayer() {
        // Saves the offset, window and play intent before release, so a later initializePlayer can
        // restore them. It also removes componentListener, clears track selection and drops the
        // selector.
        player!!.let {
            playbackPosition = it.currentPosition
            currentWindow = it.currentWindowIndex
            playWhenReady = it.playWhenReady
            it.removeListener(componentListener!!)
            Utils().clearTrackSelection(this@SeriesPlayerBaseView)
            player!!.release()
            trackSelector = null
        }
    }

    private fun hitSeriesWatchLaterApi() {
        // isWatchLater 0 adds the show. 1 or null removes it. The icon stays unclickable until an
        // observer re-enables it.
        if (shoDetailData != null && shoDetailData?.isWatchLater == 0) {
            val map = hashMapOf(
                    "master_details_id" to masterDetailsId.toString(),
                    "studio_id" to shoDetailData?.studioId.toString()
            )
            detailsViewModel.hitWatchLaterApi(map)
        } else {
            detailsViewModel.hitRemoveWatchLater(
                    masterDetailsId
            )
        }
        seriesCvWatchLater?.isClickable = false
    }
    private fun updateSeriesWatchLaterStatus(isSuccess: Boolean) {
        seriesCvWatchLater?.isClickable = true
        // Re-enables the icon. Its activated state shows whether the show is now in the
        // watch-later list.
        if (isSuccess) seriesCvWatchLater?.isActivated = true else seriesCvWatchLater?.isActivated = false
    }
    private fun observerSeriesAddWatchLater() {
        // Success marks the show as added. Error or failure puts the flag and icon back to not
        // added. Only failure needs a non-null message.
        detailsViewModel.getApiResponseAddWatchLater().observe(this, {
            if (it?.errorResponse?.code() == 200) {
                shoDetailData?.isWatchLater = 1
                updateSeriesWatchLaterStatus(true)
                SimpleCustomSnackbar
                        .make(
                                activitySeriesPlayerBinding.root,
                                "${shoDetailData?.title}" + getString(R.string.added_to_watchlist),
                                Snackbar.LENGTH_SHORT,
                                null,
                                R.drawable.ic_order_success,
                                null,
                                ContextCompat.getColor(this, R.color.black_1)
                        )
                        ?.show()
                Utils().sendWatchLaterUpdatedStatus(this)
            } else if (it?.status === Resource.ErrorStatus.ERROR) {
                shoDetailData?.isWatchLater = 0
                updateSeriesWatchLaterStatus(false)
                Utils.onSuccessError(
                        activitySeriesPlayerBinding.root,
                        this,
                        it.errorResponse!!
                )
            } else if (it?.status === Resource.ErrorStatus.FAILURE) {
                shoDetailData?.isWatchLater = 0
                updateSeriesWatchLaterStatus(false)
                SimpleCustomSnackbar
                        .make(
                                activitySeriesPlayerBinding.root,
                                it.message!!,
                                Snackbar.LENGTH_SHORT,
                                null,
                                R.drawable.ic_order_failed,
                                null,
                                ContextCompat.getColor(this, R.color.black_1)
                        )
                        ?.show()
            }
        })
    }

    private fun observerSeriesRemoveWatchLater() {
        // Mirror of the add observer. Success marks the show as removed, and any failure restores
        // the added state.
        detailsViewModel.getApiResponseRemoveWatchLater().observe(this, {
            if (it?.errorResponse?.code() == 200) {
                shoDetailData?.isWatchLater = 0
                updateSeriesWatchLaterStatus(false)
                SimpleCustomSnackbar
                        .make(
                                activitySeriesPlayerBinding.root,
                                "${shoDetailData?.title}" + getString(R.string.remove_from_watchlist),
                                Snackbar.LENGTH_SHORT,
                                null,
                                R.drawable.ic_order_success,
                                null,
                                ContextCompat.getColor(this, R.color.black_1)
                        )
                        ?.show()
                Utils().sendWatchLaterUpdatedStatus(this)
            } else if (it?.status === Resource.ErrorStatus.ERROR) {
                shoDetailData?.isWatchLater = 1
                updateSeriesWatchLaterStatus(true)
                Utils.onSuccessError(
                        activitySeriesPlayerBinding.root,
                        this,
                        it.errorResponse!!
                )
            } else if (it?.status === Resource.ErrorStatus.FAILURE) {
                shoDetailData?.isWatchLater = 1
                updateSeriesWatchLaterStatus(true)
                SimpleCustomSnackbar
                        .make(
                                activitySeriesPlayerBinding.root,
                                it.message!!,
                                Snackbar.LENGTH_SHORT,
                                null,
                                R.drawable.ic_order_failed,
                                null,
                                ContextCompat.getColor(this, R.color.black_1)
                        )
                        ?.show()
            }
        })
    }


    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        // Tints the pressed view grey on down. On up it clicks the view and clears the tint. Every
        // event is consumed.
        when (motionEvent?.action) {
            MotionEvent.ACTION_DOWN -> {
                val color = ContextCompat.getColor(this, R.color.feelers_grey)
                view?.background?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    color, BlendModeCompat.SRC_ATOP)
                view?.invalidate()
            }
            MotionEvent.ACTION_UP -> {
                view?.performClick()
                view?.background?.clearColorFilter()
                view?.invalidate()
            }
        }
        return true
    }

    /**
     * Refreshes payment details after a payment, so the overlay reflects the new purchase state.
     */
    override fun onPaymentApiUpdated():Boolean {
        super.onPaymentApiUpdated()
        detailsViewModel.hitPaymentDetailsResponse(promoSlug)
        return true
    }


    override fun onAmountBurnedApiUpdated(){
        super.onAmountBurnedApiUpdated()
        detailsViewModel.hitPaymentDetailsResponse(promoSlug)
    }

    override fun playerDurationUpdate():Boolean {
        super.playerDurationUpdate()
        // Every duration update is also reported to the socket as timeupdate.
        playerSocketEvent("timeupdate")
        return true
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        Logger().logInfo("testing")
        playerSocketEvent( "error")
    }

    override fun displayPageNotFound() {
        super.displayPageNotFound()
    }

    /**
     * Shared media arriving while this activity is open ends playback the same way as other exits.
     */
    override fun onSharedMediaDataReceived(url: String) {
        super.onSharedMediaDataReceived(url)
      onSafeExit()
        finish()
    }

    /**
     * Requires a player, because the fragment receives its duration. It goes on the back stack,
     * and onBackPressed resumes playback when it is popped.
     */
    private fun replaceFeelersFragment(){
        val transaction = this.supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frame_layout,
            FeelersFragment.newInstance(shoDetailData, masterDetailsId, masterVideoId, player!!.duration, false))
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }
    /**
     * Fills the overlay in this order: poster, then title image or text title, studio, prices and
     * resume details, and basic data. Any exception is logged and leaves the rest of the overlay
     * as it was.
     */
    private fun updatePromoPaymentOptions() {
        try {
            Utils().updateImageUsingGlide(
                    if (shoDetailData != null) Utils().imageURL(
                       shoDetailData!!,
                            VideoCardType.VIDEOSERIES
                    ) else null,
                    activitySeriesPlayerBinding.posterImage
            )
            if (shoDetailData?.titleImage != null) {
                seriesName?.visibility = View.GONE
                seriesMovieTitleImage?.visibility = View.VISIBLE
                val glideUrl = "https://asset.media.example/" + shoDetailData?.titleImage
                // Loads the title artwork as a bitmap into a custom target, which wraps it in a
                // BitmapDrawable.
                Glide.with(
                        this
                ).asBitmap().load(glideUrl).into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                    ) {
                        try {
                            val drawable = BitmapDrawable(resources, resource)
                            seriesMovieTitleImage?.setImageDrawable(drawable)
                        } catch (e: java.lang.Exception) {
                            Logger().logError(e)
                        }
                    }
                })
            } else {
                seriesName?.visibility = View.VISIBLE
                seriesMovieTitleImage?.visibility = View.GONE
                setTextView(seriesName!!, shoDetailData?.title.toString().trim())
            }
            setTextView(
                    seriesStudioName!!,
                    shoDetailData?.studioName ?: ""
            )

            ShoSeriesHelper().updateShoSeriesMonitizationData(
                    this,
                    shoDetailData!!,
                    seriesCvMovePrice,
                    seriesCvCoinSection,
                    seriesGeoRestrictionText,
                    seriesPrice,
                    seriesCoins,
                    seriesTvScheduedOn,
                    isVideoToResume,
                    totalDuration, watchedDuration, episodeDetails, viewDivider, seasonIndex, episodeIndex, null, resumeProgress
            )
            setShoSeriesBasicData()
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }


    /**
     * shoType 1 counts 0 seasons. Any other type uses seasonsCount, which must be present. The
     * genre is empty when there is no default genre.
     */
    private fun setShoSeriesBasicData() {
       var seasonCount = 0
        seasonCount = if (shoDetailData?.shoType == 1) {
            0
        } else {
            shoDetailData?.seasonsCount!!
        }
        val duration: String =
                if (TextUtils.isEmpty(shoDetailData?.totalDuration.toString())) "0" else shoDetailData?.totalDuration.toString()
        var genre: String = ""
        if (shoDetailData?.defaultGenre != null){
         genre = shoDetailData?.defaultGenre?.genreTitle.toString()
        }
        val type: String = getString(R.string.series)
        val utils = Utils()
        val shoType: Int = shoDetailData!!.shoType
        val ageLimit: Int = shoDetailData!!.ageLimit
        val language: String =
                shoDetailData!!.defaultLanguage ?: ""
        val releasedDate: String =
                if (TextUtils.isEmpty(shoDetailData!!.shoReleasedOn)) "" else shoDetailData!!.shoReleasedOn

        // Stored with the series label as a prefix. The text view below shows the same details
        // without that prefix.
        shoTitleSubTitle =
                type + " " + utils.generateShoSeriesBasicDetails(
                        seasonCount,
                        shoType,
                        genre,
                        ageLimit,
                        duration,
                        language,
                        releasedDate
                )
        setTextView(
            seriesBasicDetails!!,
            utils.generateShoSeriesBasicDetails(
                    seasonCount,
                    shoType,
                    genre,
                    ageLimit,
                    duration,
                    language,
                    releasedDate
            )
        )
        setShoTypeText(shoDetailData?.shoType!!)
    }
    private fun setShoTypeText(showType: Int) {
        // Type 1 gets the blue card labelled video. Any other value gets the yellow card labelled
        // series.
        if (showType == 1) {
            seriesTypeView?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.light_blue))
            seriesTvTypeText?.text = this.getString(R.string.video)
        } else {
            seriesTypeView?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.light_yellow))
            seriesTvTypeText?.text = this.getString(R.string.series)
        }
    }

    override fun onVisibilityChanged(visibility: Int) {
        // not implemented
    }

    fun updateProgress(duration: Long) {
        // Seeks within the current window, then toggles play/pause once.
        player?.seekTo(currentWindow, duration)
        btPlayPause?.performClick()
    }

     fun resumePlay() {
         btPlayPause?.performClick()
    }

    override fun onDismissBottomsheet() {
        super.onDismissBottomsheet()
        onSafeExit()
        finish()
    }

    /*
   On Show bottomSheet Fragment for Add Rating
   */

    fun onShowAddRatingBottomsheet() {
        Log.e("stateSowRatingDialog", showRatingDialog.toString())
        try {
            // Both branches save history, release and finish. Only when showRatingDialog is false
            // does it then open the Utils bottom dialog with masterDetailsId, after finish() has
            // already been called.
            if (!showRatingDialog) {
                onSafeExit()
                finish()
                masterDetailsId?.let { Utils().onOpenBottomDialog(this, it) }

            } else {
                onSafeExit()
                finish()
            }
        }catch (e: Exception){
            Logger().logError(e)
        }

    }

    private fun playerSocketEvent(event: String) {
        // Each event carries the studio, master and media ids and the total duration.
        // totalDuration stays empty or null until the watched-duration response sets it.
        DeviceRestrictionSocket.playerEventEmit(
                event,
                studioId.toString(),
                masterDetailsId,
                masterVideoId,
                totalDuration,
        "series"
           )
    }

    override fun openPaymentBottomSheet() {
        // Runs the price-click flow of login, payment or play before the base handling.
        onSeriesMoviePriceClick()
        super.openPaymentBottomSheet()
    }

    override fun onCastingConnectionState(connectionState: Int) {
        super.onCastingConnectionState(connectionState)
        // Only connection state 2 is handled, and it closes the activity. Every other state is
        // ignored here.
        when(connectionState){
            2 ->{
                finish()
            }
        }
    }

}
