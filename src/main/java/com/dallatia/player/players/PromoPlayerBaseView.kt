/*
 * Plays one promo clip of a movie or series full screen with ExoPlayer and lets the user step
 * through the title's other promos, like or share them, add the title to watch later, or go on to
 * pay for or play the full title. onCreate reads the promo id, slug, type and start position from
 * the intent, wires views and observers, and then requests the promo's watch data. That response
 * starts the player and fans out to details, season and paged promo-list requests, whose observers
 * fill promoList, the two price panels and the like count. Watch history is posted on stop, on
 * next, on end and on exit, and player events are sent over the device restriction socket.
 * Callbacks share state: currentItemPlayingPoision indexes promoList, isAlreadyFeelerInActive
 * skips one automatic promo-list popup, and isVideoToResume with watchedDuration, seasonIndex and
 * episodeIndex decides which full video opens.
 */
package com.dallatia.player.players

import android.animation.Animator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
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

import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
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
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.calnenex.socket.DeviceRestrictionSocket
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.ActivityPromoPlayerBinding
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
import com.dallatia.player.fragments.PromoListFragment
import com.dallatia.player.observables.PromoPlayerObservable
import com.dallatia.playerhelper.ShoSeriesHelper
import com.dallatia.profile.view.ProfileBaseView
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.dallatia.shodetailpage.view.DetailsViewModelFactory
import com.dallatia.shodetailpage.view.EpisodesFragment
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.dallatia.views.playercustomview.TrackSelectionDialog
import com.dallatia.workmanagers.ConnectionLiveData

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

/**
 * Receives player events, controller visibility changes, clicks from every view wired in
 * clickEventsExtentions and setBasicMetadataUi, and the heart animation callbacks, so one instance
 * handles all of these.
 */
class PromoPlayerBaseView : BasePlayerClass(), Player.Listener,
    StyledPlayerView.ControllerVisibilityListener, View.OnClickListener,
    Animator.AnimatorListener {

    /**
     * Set in onCreate by DataBindingUtil; every later view lookup goes through it, so nothing may
     * touch it before setContentView runs.
     */
    lateinit var activityPromoPlayerBinding: com.dallatia.databinding.ActivityPromoPlayerBinding
    /**
     * Several methods pause or resume playback by calling performClick on this button instead of
     * calling the player directly. Its click goes to onClick, which calls dispatchPlayPause, so
     * each call toggles the state rather than forcing pause.
     */
    var btPlayPause: ImageButton? = null
    private var studioImage: ImageView? = null
    private var studioName: TextView? = null
    private var seriesName: TextView? = null
    private var shoSeriesBasicDetails: TextView? = null
    private var shoTypeView: CardView? = null
    private var tvTypeText: TextView? = null
    private var showPromoText: TextView? = null
    private var nextPromoButton: TextView? = null
    var promoSettingsButton: TextView? = null
    var promoSubtitleAudioButton: TextView? = null
    var durationPromo: Group? = null
    /**
     * Views with the PromoHeader suffix are found inside the player view's controller, while the
     * matching views without the suffix come from paymentPromoLayout. Both sets use the same ids
     * and are filled by the same helper call in updatePromoPaymentOptions.
     */
    private var geoRestrictionText: TextView? = null
    private var shoSeriesPrice: TextView? = null
    private var shoSeriesCoins: TextView? = null
    private var tvScheduedOn: TextView? = null
    private var movieTitleImage: ImageView? = null
    private var cvCoinSection: ConstraintLayout? = null
    private var geoRestrictionTextPromoHeader: TextView? = null
    private var shoSeriesCoinsPromoHeader: TextView? = null
    private var shoSeriesPricePromoHeader: TextView? = null
    private var tvScheduedOnPromoHeader: TextView? = null
    private var cvMovePricePromoHeader: ConstraintLayout? = null
    private var resumeProgress: ProgressBar? = null
    private var episodeDetails: TextView? = null
    /**
     * Set from the isContinue flag of the watch duration response. When true, the full video opens
     * at the saved episode and position instead of the first one.
     */
    private var isVideoToResume = false
    /**
     * Divider inside the controller that is passed to the monetization helper together with
     * episodeDetails.
     */
    private var view: View? = null
    private var cvCoinSectionPromoHeader: ConstraintLayout? = null
    private var cvMovePrice: ConstraintLayout? = null
    private var mLastDurationUpdated = 0L
    private var cvShare: CardView? = null
    private var cvWatchLater: ImageView? = null
    private var cvWatchLaterParent : RelativeLayout? = null
    /**
     * Total page count from the last promo-list response.
     */
    private var lastPage = 0
    lateinit var progressLoading: ProgressDialogDarkBackground
    /**
     * Status of the title, typed as Any. It starts as the Double extra "showhide" (1.0 by default)
     * and is replaced by the status from later responses. hideViewsPrivateScreening compares it
     * with 4.0 using equals, so a value of another type, such as an Int 4, does not match.
     */
    private var showhide: Any? = null
    /**
     * When true, the next run of runnable does not open the promo list, and runnable resets it to
     * false after each run. Taps that open settings, track, casting or price flows set it so the
     * popup does not cover them.
     */
    var isAlreadyFeelerInActive = false
    /**
     * Details of the whole title, set in videoData. Many handlers dereference it with !!, so they
     * fail until the details response has arrived.
     */
    var detailApiResponse: Data? = null
    private lateinit var viewModel: PromoPlayerObservable
    /**
     * Index into promoList of the promo now playing. It starts at 0, is set by pid match once
     * every page of the list has arrived, and is advanced by onNextClicked.
     */
    private var currentItemPlayingPoision: Int = 0
    /**
     * Null until showPromoListFragment first runs; a new fragment replaces it each time the list
     * is shown.
     */
    private var promoListFragment: PromoListFragment? = null
    lateinit var mainHandler: Handler
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var promoPlayerViewModel: PlayerViewModel
    lateinit var detailsViewModelFactory: DetailsViewModelFactory
    lateinit var playerViewModelFactory: PlayerViewModelFactory
    /**
     * From the "isPromoPage" extra. When true, the casting button gets no click listener, but the
     * casting support check that runs afterwards still decides its visibility.
     */
    private var fromPromoPage: Boolean = false

    /**
     * Assigned in onSetUpPlayer and released in releasePlayer. Many callbacks read it with !! and
     * rely on the surrounding try blocks.
     */
    var promoPlayer: SimpleExoPlayer? = null
    private val TAG = PromoPlayerBaseView::class.java.simpleName
    private val subtitleLists = ArrayList<SubtitleList>()
    /**
     * Label of the last playback state, used only for the debug log in onPlayerStateChanged.
     */
    var stateString: String = ""
    private var promoTrackSelector: DefaultTrackSelector? = null
    /**
     * Read from the database in onCreate and again in onUserLoginSucceed. It decides whether like,
     * watch later and price taps act or show the login sheet.
     */
    private var isLoggedIn: Boolean = false
    /**
     * Copied from the player in releasePlayer and passed to setPlayWhenReady in initializePlayer.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    /**
     * Start position in milliseconds. It comes from the "watched_duration" extra and is updated on
     * pause and release. initializePlayer seeks to it and setCastSession loads remote media at it.
     */
    private var playbackPosition: Long = 0
    private var mediaDataSourceFactory: DataSource.Factory? = null
    /**
     * Starts as a plain instance so isVisible can be checked before any login sheet has been
     * created.
     */
    private var loginNewBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var mediaUri: String = ""
    private var scaleGestureDetector: ScaleGestureDetector? = null
    /**
     * masterId, promoId, promoSlug and studioId are filled from the promo watch response. They
     * feed the details requests, share links and socket events.
     */
    private var masterId: String? = ""
    private var promoId: String? = ""
    private var promoSlug: String? = ""
    private var studioId: String? = ""
    private var shoTitleName: String = ""
    private var shoTitleSubTitle: String = ""
    private var posterImage: String = ""
    /**
     * Time of the last accepted share tap, on the elapsedRealtime clock.
     */
    private var mLastClickTime = 0L
    /**
     * Whether the player was set to play when it was last paused or released. initializePlayer
     * uses it to resume an existing player.
     */
    private var isPlayState = false
    /**
     * Built in onCreate around the progress bar. releasePlayer removes it from the player with !!,
     * so it must be set before any release.
     */
    private var componentListener: Player.Listener? = null
    /**
     * One JSON body reused for every watch history post. addProperty overwrites the same three
     * keys each time, so each post carries only the latest values.
     */
    private val jsonObjectPromo = JsonObject()
    var detailLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    /**
     * 1-based page of the promo list. It is reset to 1 for each new promo response and grows while
     * pages are still missing.
     */
    private var pageNumber = 1
    /**
     * Slug of the whole title. It is used for the details request and the watch duration request.
     */
    private var shoSeriesSlug = ""
    /**
     * Server strings in seconds. watchedDuration is turned into milliseconds when the full player
     * is opened.
     */
    private var watchedDuration: String? = ""
    private var totalDuration: String? = ""
    /**
     * Type of the title as the string "1" or "2", taken from the "shoType" extra. Later code uses
     * !! and toInt on it.
     */
    private var showType: String? = null

    private var videoSlug: String? = ""
    private var videoId: String? = ""
    private val promoList = ArrayList<Data>()
    /**
     * episodeIndex and seasonIndex are 1-based and default to 1. Each use subtracts 1 to index
     * episodeArrayList or media, so 0 or null throws at those points.
     */
    private var episodeIndex: Int? = 1
    private var seasonIndex: Int? = 1


    /**
     * Process-wide flags set by the like observer. After each like or unlike response, exactly one
     * of them is true before sendUpdateGudsCount is called.
     */
    companion object {
        var updateGudsCountDecPromoTab = false
        var updateGudsCountIncPromoTab = false
    }

    /**
     * Whether the current promo is liked. gudForPromo reads it to choose between like and unlike,
     * and the like observer updates it.
     */
    var isGuds: Boolean = false

    /**
     * The order of steps matters. The binding must exist before any view lookup, the view models
     * before initObservers, and the observers before the promo watch request at the end, so the
     * first response already has a listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens the restriction socket that playerSocketEvent emits on; onDestroy disconnects it.
        DeviceRestrictionSocket.connectScreenRestrictionSocket()


        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The locale is loaded and applied before setContentView, so the inflated layout uses the
        // chosen language.
        loadLocale()
        Utils().changeLocale(language, applicationContext, this)
        // FLAG_SECURE blocks screenshots and screen recording of the window. The check is against
        // false, so a null support status leaves the window unprotected.
        if (AppController.screenRecordSupportStatus == false)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            );
        // Paired with setActivityFromPlayer(false) in onDestroy.
        setActivityFromPlayer(true)
        activityPromoPlayerBinding = DataBindingUtil.setContentView(this, R.layout.activity_promo_player)

        // Pinch gestures reach this detector through onTouchEvent and scale the player view.
        scaleGestureDetector = ScaleGestureDetector(this, CustomOnScaleGestureListener(
            activityPromoPlayerBinding.playerView
        )
        )

        //PlayerView
        playerView = activityPromoPlayerBinding.playerView
        clPromoClap = activityPromoPlayerBinding.clClap
        ivPromoShare = activityPromoPlayerBinding.ivShare
        Utils.hideSystemUI(this)


        videoId = intent.getStringExtra("id")
        videoSlug = intent.getStringExtra("slug")
        // The !! makes onCreate throw if the "shoType" extra is missing.
        showType = intent.getStringExtra("shoType")!!
        // The default 1.0 keeps showhide a Double, so the 4.0 comparison in
        // hideViewsPrivateScreening works on the extra's value.
        showhide = intent.getDoubleExtra("showhide", 1.0)
        fromPromoPage = intent.getBooleanExtra("isPromoPage", false)
        // Private-screening views are hidden right away, before any response arrives.
        hideViewsPrivateScreening(showhide)
        // Milliseconds; the first promo starts at this position through initializePlayer.
        playbackPosition = intent.getLongExtra("watched_duration", 0L)

        mainHandler = Handler(Looper.getMainLooper())
        playerViewModelFactory = PlayerViewModelFactory()
        detailsViewModelFactory = DetailsViewModelFactory()
        // Shared observable that carries the promo-list state (data) and the completion flag set
        // when leaving.
        viewModel = getPromoCompleteViewModel()
        promoPlayerViewModel = ViewModelProvider(this, playerViewModelFactory).get(PlayerViewModel::class.java)
        detailsViewModel = ViewModelProvider(this, detailsViewModelFactory).get(DetailsViewModel::class.java)

        progressLoading = ProgressDialogDarkBackground(this)

        // Network state is observed on the main dispatcher for as long as the coroutine runs.
        globalDispatcherForPromo(ConnectionLiveData(applicationContext))
        isLoggedIn = DatabaseHelper().getLoggedInStatus()
        // The player view stays hidden until setSeriesSuccessResponse has a media URL.
        activityPromoPlayerBinding.playerView.visibility = View.GONE
        // Start and end of the heart animation come back to onAnimationStart and onAnimationEnd,
        // which show and hide the heart.
        activityPromoPlayerBinding.ivHeartStatus.addAnimatorListener(this)


        showPromoText = activityPromoPlayerBinding.playerView.findViewById(R.id.show_promo)
        // The factory has to exist before buildMediaSource is called in initializePlayer.
        mediaDataSourceFactory = buildDataSourceFactory()
        nextPromoButton = activityPromoPlayerBinding.playerView.findViewById(R.id.player_custom_next)
        activityPromoPlayerBinding.playerView.findViewById<TextView>(R.id.name).text = this.title

        btPlayPause = activityPromoPlayerBinding.playerView.findViewById(R.id.exo_play_pause)
        studioName = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.studio_name)
        studioImage = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.iv_studio_picture)
        seriesName = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.seriesName)
        resumeProgress = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.watch_duration_bar)
        movieTitleImage = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.iv_movie_title_image)
        shoSeriesBasicDetails = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.series_details)
        shoTypeView = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_type)
        tvTypeText = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_type)
        cvShare = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_share_header)
        cvMovePrice = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.movie_price)
        cvWatchLater = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.iv_watch_later)
        cvWatchLaterParent = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.cv_watch_later_header)
        cvCoinSection = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.movie_price_coin)
        geoRestrictionText = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_geo_restriction_text)
        shoSeriesPrice = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_video_price)
        shoSeriesCoins = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_coin_count)
        tvScheduedOn = activityPromoPlayerBinding.paymentPromoLayout.findViewById(R.id.tv_schedule_on)

        //promo header views
        cvMovePricePromoHeader = activityPromoPlayerBinding.playerView.findViewById(R.id.movie_price)
        cvCoinSectionPromoHeader = activityPromoPlayerBinding.playerView.findViewById(R.id.movie_price_coin)
        geoRestrictionTextPromoHeader = activityPromoPlayerBinding.playerView.findViewById(R.id.tv_geo_restriction_text)
        shoSeriesPricePromoHeader = activityPromoPlayerBinding.playerView.findViewById(R.id.tv_video_price)
        shoSeriesCoinsPromoHeader = activityPromoPlayerBinding.playerView.findViewById(R.id.tv_coin_count)
        tvScheduedOnPromoHeader = activityPromoPlayerBinding.playerView.findViewById(R.id.tv_schedule_on)

        view = activityPromoPlayerBinding.playerView.findViewById(R.id.divider_detail_one)
        episodeDetails = activityPromoPlayerBinding.playerView.findViewById(R.id.tv_episode_details)

        // Controller show and hide events go to onVisibilityChanged, which toggles clap, share and
        // promo-list controls.
        activityPromoPlayerBinding.playerView.setControllerVisibilityListener(this)
        initObservers()
        // Built after initObservers but before any player is created, so releasePlayer can remove
        // it.
        componentListener = PlayerComponentListener(activityPromoPlayerBinding.playerProgressBar)
        clickEventsExtentions()

        // First network call. Its response, handled in observeWatchApiPlayerResponse, starts
        // playback and every follow-up request.
        promoPlayerViewModel.hitPromoWatchAPiResponse(videoSlug ?: "", showType!!)

        // The two animations are loaded but the results are not kept.
        AnimationUtils.loadAnimation(this, R.anim.rwd_translate)
        AnimationUtils.loadAnimation(this, R.anim.fwd_translate)

    }

    /**
     * Obtained with the default factory, so PromoPlayerObservable needs a no-argument constructor.
     */
    private fun getPromoCompleteViewModel() = ViewModelProvider(
        this,
    )[PromoPlayerObservable::class.java]

    /**
     * Runs observeNetworkConnection on the main thread with this activity as the lifecycle owner.
     */
    private fun globalDispatcherForPromo(connectionLiveData: ConnectionLiveData) {
        GlobalScope.launch(Dispatchers.Main) {
            observeNetworkConnection(connectionLiveData, this@PromoPlayerBaseView)
        }
    }

    /**
     * History is posted before super.onStop, while the player still holds the current position.
     */
    override fun onStop() {
        Log.e("onStop", "onStop")
        setWatchHistory()
        super.onStop()
    }

    /**
     * Converts the player position to seconds with convertToSeconds, writes media_id,
     * watched_duration and sho_type into the shared body and posts it. If the player is null,
     * nothing is sent. Any exception, such as a non-numeric showType, is logged and the post is
     * dropped.
     */
    private fun setWatchHistory() {
        try {
            if (promoPlayer != null) {
                var watchedDuration: String = Utils().convertToSeconds(promoPlayer?.currentPosition).toString()
                jsonObjectPromo.addProperty("media_id", videoId)
                jsonObjectPromo.addProperty("watched_duration", watchedDuration.toInt())
                jsonObjectPromo.addProperty("sho_type", showType?.toInt())

                Logger().logInfo("testing::::" + watchedDuration)
                Logger().logInfo("testingPlayer::::" + promoPlayer?.currentPosition)
                sendWatchHistory(applicationContext, true)
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * Public so other code can post the body built by setWatchHistory.
     */
    fun sendWatchHistory(applicationContext: Context, isFlicksUpdateRequired: Boolean) {
        promoPlayerViewModel.hitWatchHistoryApiPromos(jsonObjectPromo, applicationContext, isFlicksUpdateRequired)
    }

    /**
     * Consumes every touch after letting the scale detector see it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        scaleGestureDetector?.onTouchEvent(event)
        return true
    }

    /**
     * Click handler for every wired view, picked by view id. Because the header and payment panels
     * reuse ids, a tap on either price view lands in the same branch. An exception thrown by a
     * branch, such as a !! on a missing player or an index past promoList, is caught and ignored.
     */
    override fun onClick(v: View?) {
        try {
            when (v?.id) {

                R.id.exo_play_pause -> Utils().dispatchPlayPause(promoPlayer!!, false, btPlayPause!!)
                // Both the plain price view and the coin price view start the same purchase or
                // playback flow.
                R.id.movie_price -> onClickMoviePrice()
                R.id.movie_price_coin -> onClickMoviePrice()
                R.id.cv_watch_later_header -> hitWatchLaterApi()

                // Tapping either title shares the detail link built from the title's slug.
                R.id.master_name, R.id.name -> {
                    Utils().sendSharedUriData(this, "https://www.video-site.example/video-detail/" + detailApiResponse?.slug.toString())
                }
                R.id.player_custom_next -> onNextClicked()
                R.id.cv_share_header -> {

                    Log.e("SareCounttttt", "ShareCount")
                    
                    // A share status is reported only when details and their pid are loaded; the
                    // share itself goes ahead either way.
                    if(detailApiResponse != null) {
                        if(detailApiResponse?.pid != null){
                            Utils().hitPromoStatusApi(detailApiResponse?.pid!!, detailApiResponse!!.shoType, 3)
                        }
                    }

                    Utils().shareShoDetailsViaWhatsapp(
                        detailApiResponse,
                        this@PromoPlayerBaseView,
                        this
                    )
                }
                R.id.show_promo -> {
                    activityPromoPlayerBinding.playerView.hideController()
                    showPromoListFragment()
                    if (showPromoText != null)
                        showPromoText?.visibility = View.GONE
                }

                // Saves the position for the promo tab, tells listeners the player closed, marks
                // the promo completed, posts history, releases the player and finishes.
                R.id.back, R.id.icon_close -> {
                    promoPlayer?.currentPosition?.let { Utils().promosTabUpdateWatchedDuration(this, it) }
                    LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(Intent(Constants.KEY_PLAYERCLOSE_PROMOTAB).setPackage(AppController.instance.packageName))
                    viewModel.isPromoCompleted(true)
                    onSafeExit()
                    finish()
                }

                // The flag stops the promo-list popup from covering the track selection dialog.
                R.id.exo_settings -> {
                    isAlreadyFeelerInActive = true
                    Utils().showSelectionDialog(this, promoPlayer!!, true)
                }
                R.id.exo_subtitle_audio -> {
                    isAlreadyFeelerInActive = true

                    Utils().showSelectionDialog(this, promoPlayer!!, false)
                }
                R.id.iv_casting -> {
                    isAlreadyFeelerInActive = true
                    Utils().openCastingWindow(this)
                }
                // The clap view toggles the like on the current promo.
                R.id.cl_clap -> gudForPromo()
                R.id.iv_share -> shareTextUrl()

            }
        } catch (e: Exception) {

        }
    }

    /**
     * Toggles the like on the current promo. It asks to unlike when isGuds is true and to like
     * otherwise, playing the heart animation only for a like. The clap view is made unclickable
     * until the like observer's success branch enables it again. The bounds check stops the call
     * while promoList is shorter than the current index, for example while it is still empty.
     */
    fun gudForPromo() {
        if (isLoggedIn) {
            if (currentItemPlayingPoision >= promoList.size) return
            activityPromoPlayerBinding.clClap.isClickable = false
            if (isGuds) {
                promoPlayerViewModel.hitLikePromos(promoList[currentItemPlayingPoision], false)
            } else {
                activityPromoPlayerBinding.ivHeartStatus.visibility = View.VISIBLE
                activityPromoPlayerBinding.ivHeartStatus.playAnimation()
                promoPlayerViewModel.hitLikePromos(promoList[currentItemPlayingPoision], true)
            }
        } else {
            // A logged-out user is paused first, then shown the login sheet.
            callPausePlayer()
            loginBottomSheet()
        }
    }

    /**
     * Registers every LiveData observer once in onCreate. Each follow-up request then has a
     * listener before it is sent.
     */
    private fun initObservers() {
        observeShoSeriesDetailResponse()
        observerAddWatchLater()
        observerRemoveWatchLater()
        observePromoListChanges()
        watchedHistoryDurationUpdation()
        observeWatchApiPlayerResponse()
        promoListObserver()
        observePromoLikeResponse()
        val v = activityPromoPlayerBinding.root
        observeWatchDurationHistory(promoPlayerViewModel, v)
        observeWatchDurationPromoHistory(promoPlayerViewModel, v)
        detailsViewModel.getSeriesListFromSelectedSeason().observe(this) { getPaymentSeriesListFromSelectedSeason(it) }
    }

    /**
     * Logs the result of the promo watch history post. Success means an HTTP 200 in errorResponse,
     * which in this code holds the raw response on success as well; an error status shows the
     * server message against root.
     */
    fun observeWatchDurationPromoHistory(
        promoPlayerViewModel: PlayerViewModel,
        root: ConstraintLayout
    ): Boolean {

        promoPlayerViewModel.getWatchHistoryPromoResponse().observe(this, androidx.lifecycle.Observer {

            if (it != null && it.errorResponse != null && it.errorResponse?.code() == 200) {
                Log.i("watchhistoryPromo", it.errorResponse?.message().toString())
            } else if (it.status === Resource.ErrorStatus.LOADING) {
                Log.i("ERROR", "Loading")
            } else if (it.status === Resource.ErrorStatus.ERROR) {
                Log.i("ERROR", it.errorResponse?.message().toString())
                Utils.onSuccessError(root, this, it.errorResponse!!)
            } else {
                Log.i("ERROR", it.message.toString())
            }
        })
        // Returns true in every case.
        return true
    }


    /**
     * Wires click listeners and sets the starting visibility of the controller. Settings,
     * subtitle/audio and duration start INVISIBLE and are shown from the STATE_READY branch.
     */
    private fun clickEventsExtentions() {
        btPlayPause?.setOnClickListener(this)
        cvMovePrice?.setOnClickListener(this)
        cvCoinSection?.setOnClickListener(this)
        cvMovePricePromoHeader?.setOnClickListener(this)
        cvCoinSectionPromoHeader?.setOnClickListener(this)
        cvWatchLaterParent?.setOnClickListener(this)
        cvShare?.setOnClickListener(this)

        promoSettingsButton = activityPromoPlayerBinding.playerView.findViewById(R.id.exo_settings)
        durationPromo = activityPromoPlayerBinding.playerView.findViewById(R.id.duration_promo)
        promoSubtitleAudioButton = activityPromoPlayerBinding.playerView.findViewById(R.id.exo_subtitle_audio)
        if(fromPromoPage){
            activityPromoPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).visibility = View.GONE
        } else {
            activityPromoPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).visibility = View.VISIBLE
            activityPromoPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).setOnClickListener(this)

        }

        // This check runs after the fromPromoPage branch, so it decides the casting button's final
        // visibility.
        if (AppController.castingSupportStatus == true)
            activityPromoPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).visibility = View.VISIBLE
        else
            activityPromoPlayerBinding.playerView.findViewById<ImageView>(R.id.iv_casting).visibility = View.GONE

        promoSettingsButton?.visibility = View.INVISIBLE
        promoSubtitleAudioButton?.visibility = View.INVISIBLE
        durationPromo?.visibility = View.INVISIBLE

        promoSettingsButton?.setOnClickListener(this)
        promoSubtitleAudioButton?.setOnClickListener(this)
        nextPromoButton?.setOnClickListener(this)
        showPromoText?.setOnClickListener(this)
        activityPromoPlayerBinding.playerView.findViewById<ImageButton>(R.id.back).setOnClickListener(this)
        activityPromoPlayerBinding.clClap.setOnClickListener(this)
        activityPromoPlayerBinding.ivShare.setOnClickListener(this)
        activityPromoPlayerBinding.iconClose.setOnClickListener(this)
    }

    /**
     * Entry for price taps. It first toggles playback through the play/pause button. A logged-in
     * user then goes one of three ways: a geo-restricted title sends a release request, a
     * monetized title that is not allowed (monetization 1, isAllowed 0) goes to the profile or
     * payment step, and anything else opens the full video. A logged-out user gets the login
     * sheet.
     */
    fun onClickMoviePrice() {
        Log.e("onClickMoviePrice","onClickMoviePrice")
        isAlreadyFeelerInActive = true
        btPlayPause?.performClick()
        if (isLoggedIn) {
            if (detailApiResponse != null && detailApiResponse!!.isGeoRestricted) {
                onClickShoGeoReleaseRequest()
            } else if (detailApiResponse != null && detailApiResponse?.monetization == 1 && detailApiResponse?.isAllowed == 0) {
                checkForLogin()
            } else {
                callVidoePlayer()
            }
        } else {
            // A new sheet is shown only while none is visible, so repeated taps do not stack
            // sheets.
            if (!detailLoginBottomSheet.isVisible) {
                detailLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
                detailLoginBottomSheet.show(supportFragmentManager, "add_to_album")
            }
        }

    }

    /**
     * Adds the first media entry's subtitles to subtitleLists and opens the full player. addAll
     * appends, so repeated calls add the same subtitles again. Errors, such as a missing episode
     * index in playerDirection, are logged here.
     */
    fun callVidoePlayer() {
        try {
            val mediaList = detailApiResponse?.media
            if (mediaList != null && !mediaList.isEmpty()) {
                mediaList[0].subtitles?.let { subtitleLists.addAll(it) }
                playerDirection()
            } else {
                Log.e("PROMOPLAYERBASEVIEW","PROMOPLAYERBASEVIEW")
            }

        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * With a cast session the full title is cast; otherwise the full player activity starts and
     * this one finishes. For a series the target comes from AppController.episodeArrayList: entry
     * episodeIndex - 1 when resuming, otherwise entry 0. The season observer must have filled the
     * list first.
     */
    private fun playerDirection() {
        // Check if casting is enabled
        if (CastingHelper.isCastConnectionEnabled()) {
                // The slug comes from castPromoSlug, and the cast resumes at watchedDuration when
                // isVideoToResume is true.
                Utils().pagePlayerCasting(this, detailApiResponse?.shoType ?: 0, detailApiResponse?.title ?: "", castPromoSlug(detailApiResponse?.shoType, isVideoToResume) ?: "", isVideoToResume, watchedDuration ?: "0L")
        } else {
            val intent: Intent
            if (detailApiResponse?.shoType == 2) {
                intent = Intent(this, SeriesPlayerBaseView::class.java)
                intent.putExtra("master_title", AppController.episodeArrayList[episodeIndex!! - 1].title)
                intent.putExtra("series_name", detailApiResponse?.title)
                intent.putExtra("title", detailApiResponse?.title)
                if (isVideoToResume) {
                    intent.putExtra("master_title", AppController.episodeArrayList[episodeIndex!! - 1].title)
                    intent.putExtra("id", AppController.episodeArrayList[episodeIndex!! - 1].pid)
                    intent.putExtra("slug", AppController.episodeArrayList[episodeIndex!! - 1].slug)
                } else {
                    intent.putExtra("master_title", AppController.episodeArrayList[0].title)
                    intent.putExtra("id", AppController.episodeArrayList[0].pid)
                    intent.putExtra("slug", AppController.episodeArrayList[0].slug)
                }

            } else {
                // A movie plays its first media entry. The shared episode list is cleared for type
                // 1.
                intent = Intent(this, PlayerBaseView::class.java)
                intent.putExtra("master_title", detailApiResponse?.title)
                intent.putExtra("id", detailApiResponse?.media!![0].id.toString())
                intent.putExtra("slug", detailApiResponse?.media!![0].slug.toString())
                if (AppController.episodeArrayList.isNotEmpty() && detailApiResponse?.shoType == 1)
                    AppController.episodeArrayList.clear()
            }
            if (isVideoToResume) {
                // watchedDuration is rounded to whole seconds and sent in milliseconds: "90" becomes
                // 90000. A non-numeric value throws here.
                intent.putExtra("watched_duration", watchedDuration?.toFloat()?.roundToLong()?.let { TimeUnit.SECONDS.toMillis(it) })
            }
            intent.putExtra("shoType", detailApiResponse?.shoType.toString())
            intent.putExtra("sub_title_list", subtitleLists)
            startActivity(intent)
            // Finishing here means back from the full player does not return to the promo.
            finish()
        }
    }
    /**
     * Picks the slug to cast: the first media slug for type 1, the resumed or first episode slug
     * for type 2, and an empty string for any other type.
     */
    private fun castPromoSlug(showType: Int?, isVideoToResume: Boolean): String? {
        return when (showType) {
            1 -> {
                detailApiResponse?.media!![0].slug.toString()
            }

            2 -> {
                val seasonList = AppController.episodeArrayList
                if (isVideoToResume) {
                    seasonList[episodeIndex!! - 1].slug
                } else {
                    seasonList[0].slug
                }
            }
            else -> {
                ""
            }
        }
    }

    /**
     * A user whose phone or email is null or empty sees a snackbar and the profile screen, which
     * slides in from the end over frame_layout on the back stack. Otherwise the payment overlay
     * opens.
     */
    fun checkForLogin() {
        val user: User? = DatabaseHelper().getCurrentUserDetails()
        if (user?.phone == null || user.phone == "" || user.phone!!.isEmpty() || user.email == "" || user.email == null || user.email?.isEmpty() == true) {
            snackBarBuilder("failure",getString(R.string.complete_your_profile_to_continue))
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val profileBaseView = ProfileBaseView()
            var newAnim = Slide(Gravity.END)
            profileBaseView.enterTransition = newAnim
            newAnim = Slide(Gravity.START)
            profileBaseView.exitTransition = newAnim
            transaction.add(R.id.frame_layout, profileBaseView, ProfileBaseView::class.java.simpleName)
            transaction.addToBackStack(ProfileBaseView::class.java.simpleName)
            // commitAllowingStateLoss lets the transaction run even after the activity's state is
            // saved.
            transaction.commitAllowingStateLoss()
        }else{
            onClickPayment()

        }
    }
    /**
     * System UI is shown before the payment overlay replaces frame_layout, so the overlay is not
     * drawn under hidden bars.
     */
    private fun onClickPayment() {
        Utils.showSystemUi(this)
        replaceFragment(
            R.id.frame_layout,
            TransparentPaymentFragment.newInstance(detailApiResponse, true, true, false),
            TransparentPaymentFragment::class.java.simpleName
        )
    }

    /**
     * Shows a fresh login sheet unless one is already visible.
     */
    private fun loginBottomSheet() {
        if (!loginNewBottomSheet.isVisible) {
            loginNewBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            loginNewBottomSheet.show(supportFragmentManager, "add_to_album")
        }
    }

    /**
     * Opening shared media releases this player and closes the screen.
     */
    override fun onSharedMediaDataReceived(url: String) {
        super.onSharedMediaDataReceived(url)
        onSafeExit()
        finish()
    }

    /**
     * Updates the icon before the request and lets the add and remove observers reverse it on
     * failure. Both calls use the current promo's masterDetailsId genreId, so promoList must
     * already hold the current index.
     */
    private fun hitWatchLaterApi() {

        if (isLoggedIn) {
            if (detailApiResponse?.isWatchLater == 0) {
                updateWatchLaterStatus(R.color.white, true)
                val params: HashMap<String, String> = HashMap()
                params["master_details_id"] = promoList[currentItemPlayingPoision].masterDetailsId?.genreId.toString()
                params["studio_id"] = studioId.toString()
                detailsViewModel.hitWatchLaterApi(params)
            } else {
                updateWatchLaterStatus(R.color.dark_gray, false)
                detailsViewModel.hitRemoveWatchLater(promoList[currentItemPlayingPoision].masterDetailsId?.genreId.toString())
            }
        } else {
            detailLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            detailLoginBottomSheet.show(supportFragmentManager, "add_to_album")
        }

    }

    /**
     * The tint and activated state both follow the watch-later status.
     */
    private fun updateWatchLaterStatus(watchLaterIconBackgroud: Int, staus: Boolean) {
        cvWatchLater?.isActivated = staus
        cvWatchLater?.setColorFilter(
            ContextCompat.getColor(this, watchLaterIconBackgroud),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Each successful page goes to updatePromoListOptions; totalPages is read with !!.
     */
    private fun promoListObserver() {

        detailsViewModel.getPromoResponse().observe(this, androidx.lifecycle.Observer {
            if (it != null && it.errorResponse != null && it.errorResponse?.code() == 200) {
                lastPage = it.data?.response?.totalPages!!

                hideViewsPrivateScreening(it.data?.response?.resShoDetails?.status)
                updatePromoListOptions(it)

            } else if (it.status === Resource.ErrorStatus.ERROR) {
                Utils.onSuccessError(activityPromoPlayerBinding.root, this, it.errorResponse!!)
            } else if (it.status === Resource.ErrorStatus.FAILURE) {
                SimpleCustomSnackbar.make(
                    activityPromoPlayerBinding.root,
                    message = it.message!!,
                    Snackbar.LENGTH_SHORT,
                    null,
                    iconResId = R.drawable.ic_order_failed,
                    actionClickListener = null,
                    ContextCompat.getColor(this, R.color.black_1)
                )?.show()
            }
        })
    }


    /**
     * Pages accumulate: page 1 clears the list, each page appends, and another page is requested
     * while the list is shorter than total. Once the size equals total, the current promo's index
     * is found by pid. Example: total 25 at 10 per page gives sizes 10, 20 and 25; the first two
     * responses request the next page, and only the third runs the index search and
     * onPromoListFetchSuccess.
     */
    private fun updatePromoListOptions(promoListResource: Resource<DetailsResponse>) {
        if (pageNumber == 1) {
            promoList.clear()
        }
        promoListResource.data?.response?.resData?.let { resData -> promoList.addAll(resData) }
        if (promoList.size < promoListResource.data?.response?.total!!) {
            pageNumber += 1
            detailsViewModel.hitPromoApiResponse(masterId!!, showType!!, pageNumber, false)
        }
        if (promoListResource.data!!.response.total == promoList.size) {
            var count = 0
            for (i in promoList) {
                // An exact, case-sensitive pid match; if no pid matches, the index keeps its
                // previous value.
                if (videoId.equals(promoList[count].pid, ignoreCase = false)) {
                    currentItemPlayingPoision = count
                    videoId = i.pid
                }
                count += 1
            }
            onPromoListFetchSuccess()
        }
    }

    /**
     * The next button is hidden on the last promo. Example: size 4 at index 3 hides it.
     */
    private fun onPromoListFetchSuccess() {
        if (promoList.size > 0) {
            showPromoText?.visibility = View.VISIBLE
            nextPromoButton?.visibility = View.VISIBLE
            if (promoList.size - 1 == currentItemPlayingPoision) {
                nextPromoButton?.visibility = View.GONE
            }
            // The count text is the number followed by the label from promoLikes.
            val likesCount = promoList[currentItemPlayingPoision].gudsCount
            activityPromoPlayerBinding.tvGudCount.text = likesCount.toString() + Utils().promoLikes(this,likesCount)
            activityPromoPlayerBinding.tvGudCountImage.isSelected = isGuds


        }
    }


    /**
     * On success the title is marked not in watch later and other screens are told. On error or
     * failure the added state is restored, reversing the change made in hitWatchLaterApi.
     */
    private fun observerRemoveWatchLater() {

        detailsViewModel.getApiResponseRemoveWatchLater().observe(this, androidx.lifecycle.Observer {
            if (it != null && it.errorResponse != null && it.errorResponse?.code() == 200) {
                detailApiResponse?.isWatchLater = 0
                updateWatchLaterStatus(R.color.dark_gray, false)
                SimpleCustomSnackbar.make(
                    activityPromoPlayerBinding.root,
                    message = it.data?.message!!,
                    Snackbar.LENGTH_SHORT,
                    null,
                    iconResId = R.drawable.ic_order_success,
                    actionClickListener = null,
                    ContextCompat.getColor(this, R.color.black_1)
                )?.show()
                Utils().sendWatchLaterUpdatedStatus(this)
            } else if (it.status === Resource.ErrorStatus.ERROR) {
                detailApiResponse?.isWatchLater = 1
                updateWatchLaterStatus(R.color.white, true)
                Utils.onSuccessError(activityPromoPlayerBinding.root, this, it.errorResponse!!)
            } else if (it.status === Resource.ErrorStatus.FAILURE) {
                detailApiResponse?.isWatchLater = 1
                updateWatchLaterStatus(R.color.white, true)
                SimpleCustomSnackbar.make(
                    activityPromoPlayerBinding.root,
                    message = it.message!!,
                    Snackbar.LENGTH_SHORT,
                    null,
                    iconResId = R.drawable.ic_order_failed,
                    actionClickListener = null,
                    ContextCompat.getColor(this, R.color.black_1)
                )?.show()
            }
        })
    }

    /**
     * Mirror of the remove observer. Success marks the title added; error or failure marks it not
     * added.
     */
    private fun observerAddWatchLater() {

        detailsViewModel.getApiResponseAddWatchLater().observe(this, androidx.lifecycle.Observer {
            if (it != null && it.errorResponse != null && it.errorResponse?.code() == 200) {
                detailApiResponse?.isWatchLater = 1

                // The response status also replaces showhide, so later visibility checks use it.
                showhide = it.data?.response?.resShoDetails?.status
                hideViewsPrivateScreening(it.data?.response?.resShoDetails?.status)
                updateWatchLaterStatus(R.color.white, true)
                SimpleCustomSnackbar.make(
                    activityPromoPlayerBinding.root,
                    message = it.data?.message!!,
                    Snackbar.LENGTH_SHORT,
                    null,
                    iconResId = R.drawable.ic_order_success,
                    actionClickListener = null,
                    ContextCompat.getColor(this, R.color.black_1)
                )?.show()
                Utils().sendWatchLaterUpdatedStatus(this)

            } else if (it.status === Resource.ErrorStatus.ERROR) {
                detailApiResponse?.isWatchLater = 0
                updateWatchLaterStatus(R.color.dark_gray, false)
                Utils.onSuccessError(activityPromoPlayerBinding.root, this, it.errorResponse!!)
            } else if (it.status === Resource.ErrorStatus.FAILURE) {
                detailApiResponse?.isWatchLater = 0
                updateWatchLaterStatus(R.color.dark_gray, false)

                SimpleCustomSnackbar.make(
                    activityPromoPlayerBinding.root,
                    message = it.message!!,
                    Snackbar.LENGTH_SHORT,
                    null,
                    iconResId = R.drawable.ic_order_failed,
                    actionClickListener = null,
                    ContextCompat.getColor(this, R.color.black_1)
                )?.show()
            }
        })
    }

    // A status of 4.0 marks a private screening: sharing and watch-later are hidden
    private fun hideViewsPrivateScreening(status: Any?) {
        if (status == 4.0) {
            activityPromoPlayerBinding.ivShare.visibility = View.GONE
            cvWatchLaterParent?.visibility = View.GONE
            cvWatchLater?.visibility = View.GONE
            cvShare?.visibility = View.GONE
        }
    }


    /**
     * Success goes to videoData. A 406 error shows the progress dialog for 3 seconds and then runs
     * onBackPressed; a failure shows the throwable's message.
     */
    fun observeShoSeriesDetailResponse(): Boolean {
        detailsViewModel.getShoDetailsResponse().observe(
            this,
            androidx.lifecycle.Observer {
                if (it != null && it.errorResponse != null && it.errorResponse?.code() == 200) {
                    videoData(it)

                } else if (it.status === Resource.ErrorStatus.ERROR) {
                    try {
                        if (it.errorResponse?.code() == 406) {
                            progressLoading.showProgress()
                            Handler(Looper.getMainLooper()).postDelayed({
                                progressLoading.dismiss()
                                onBackPressed()
                            }, 3000)
                        }

                        Utils.onSuccessError(activityPromoPlayerBinding.root, this, it.errorResponse!!)

                    } catch (e: Exception) {
                        e.message
                    }
                } else if (it.status === Resource.ErrorStatus.FAILURE) {
                    SimpleCustomSnackbar.make(
                        activityPromoPlayerBinding.root,
                        message = it.throwable!!.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        iconResId = R.drawable.ic_order_failed,
                        actionClickListener = null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )?.show()
                }
            })
        return true
    }

    /**
     * Stores the title details and requests the watch duration. For a series it also requests the
     * episodes of the season at seasonIndex, then refreshes the promo list fragment and the
     * watch-later icon. Exceptions, such as missing details, are ignored.
     */
    private fun videoData(it: Resource<DetailsResponse>) {
        try {

            detailApiResponse = it.data?.response?.resShoDetails!!
            showhide = detailApiResponse!!.status
            hideViewsPrivateScreening(detailApiResponse?.status)
            // The watch duration response reaches updatePromoPaymentOptions through both branches
            // of its observer.
            detailsViewModel.hitWatchDurationStatus(shoSeriesSlug)
            if (it.data?.response?.resShoDetails?.shoType == 2) {
                // For a series, the media entry at the current 1-based seasonIndex supplies the
                // id for the season request.
                it.data?.response?.resShoDetails?.media!![seasonIndex!! - 1].id?.let { seasonId ->
                    detailsViewModel.hitShoSeriesSelectedSeasonApi(
                        seasonId
                    )
                }
            }
            initPromoList()


        } catch (e: Exception) {
            e.message
        }
    }


    /**
     * Refreshes an open promo list with the new details and sets the watch-later icon. Status 0
     * means not saved, and any other value is shown as saved.
     */
    private fun initPromoList() {
        if (promoListFragment != null) {
            if (promoListFragment!!.isFragmentActive)
                promoListFragment!!.refreshShoDetailAfterPayment(detailApiResponse!!)
        }
        if (detailApiResponse?.isWatchLater == 0) {
            updateWatchLaterStatus(R.color.dark_gray, false)

        } else {
            updateWatchLaterStatus(R.color.white, true)
        }


    }

    /**
     * Fills the payment panel: the title image when one exists, otherwise the title text, then the
     * studio, the price or coin state for both panels and the summary line. Errors from any step,
     * including !! lookups in setShoSeriesBasicData, are logged.
     */
    fun updatePromoPaymentOptions() {
        try {
            if (detailApiResponse?.titleImage != null) {
                Utils().updateImageUsingGlide(
                    "https://asset.video-site.example/${detailApiResponse?.posterImage.toString()}",
                    activityPromoPlayerBinding.posterImage
                )

                seriesName?.visibility = View.GONE
                movieTitleImage?.visibility = View.VISIBLE

                // The bitmap is loaded into a custom target and wrapped as a drawable.
                // onLoadCleared does nothing, so the last image stays set.
                Glide.with(this)
                    .asBitmap()
                    .load("https://asset.video-site.example/" + detailApiResponse?.titleImage)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            try {
                                val drawable: Drawable = BitmapDrawable(this@PromoPlayerBaseView.resources, resource)
                                movieTitleImage?.setImageDrawable(drawable)
                            } catch (e: Exception) {
                                Logger().logError(e)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })

            } else {
                movieTitleImage?.visibility = View.VISIBLE
                movieTitleImage?.visibility = View.GONE


                seriesName!!.setTextView(detailApiResponse?.title.toString().trim())
            }
            if (detailApiResponse?.studioName != null)
                studioName?.let { it.setTextView(detailApiResponse?.studioName!!) }
            if (studioImage != null) {
                if (detailApiResponse?.studioProfilePicture != null) {
                    Utils().updateImageUsingGlide(
                        imageUrl = "https://asset.video-site.example/" + detailApiResponse?.studioProfilePicture,
                        imageView = studioImage!!
                    )
                }
            }

            // Same helper call for the payment panel here and the header panel below, so both show
            // the same price, coin and schedule state.
            ShoSeriesHelper().updateShoSeriesMonitizationData(
                this@PromoPlayerBaseView,
                detailApiResponse!!,
                cvMovePrice,
                cvCoinSection,
                geoRestrictionText,
                shoSeriesPrice,
                shoSeriesCoins,
                tvScheduedOn,
                isVideoToResume,
                totalDuration,
                watchedDuration,
                episodeDetails,
                view,
                seasonIndex,
                episodeIndex,
                null,
                resumeProgress
            )
            ShoSeriesHelper().updateShoSeriesMonitizationData(
                this@PromoPlayerBaseView,
                detailApiResponse!!,
                cvMovePricePromoHeader,
                cvCoinSectionPromoHeader,
                geoRestrictionTextPromoHeader,
                shoSeriesPricePromoHeader,
                shoSeriesCoinsPromoHeader,
                tvScheduedOnPromoHeader,
                isVideoToResume,
                totalDuration,
                watchedDuration,
                episodeDetails,
                view,
                seasonIndex,
                episodeIndex,
                null,
                resumeProgress
            )

            setShoSeriesBasicData()


        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Builds the one-line summary. Episode count is 0 for a movie and seasonsCount otherwise, and
     * an empty total duration becomes "0". seasonsCount and ageLimit are read with !!.
     */
    private fun setShoSeriesBasicData() {
        val episodecount =
            if (detailApiResponse != null && detailApiResponse!!.shoType == 1) 0 else detailApiResponse?.seasonsCount
        val totalduration: String = if (TextUtils.isEmpty(detailApiResponse?.totalDuration.toString())) {
            "0"
        } else {
            detailApiResponse?.totalDuration.toString()
        }
        shoSeriesBasicDetails!!.setTextView(
            Utils().generateShoSeriesBasicDetails(
                episodecount!!,
                detailApiResponse!!.shoType,
                if (detailApiResponse?.defaultGenre != null) detailApiResponse?.defaultGenre?.genreTitle.toString() else "",
                detailApiResponse?.ageLimit!!,
                totalduration,
                detailApiResponse?.defaultLanguage ?: "",
                detailApiResponse?.shoReleasedOn ?: ""
            )
        )
        setShoTypeText(detailApiResponse?.shoType!!)
    }

    /**
     * Type 1 shows the video label on light blue; any other type shows the series label on light
     * yellow.
     */
    private fun setShoTypeText(showType: Int) {
        if (showType == 1) {
            shoTypeView?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.light_blue))
            tvTypeText?.text = getString(R.string.video)
        } else {
            shoTypeView?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.light_yellow))
            tvTypeText?.text = getString(R.string.series)
        }
    }

    /**
     * The value 0, which onBackPressed sets when a fragment is closed, shows the promo-list button
     * again.
     */
    private fun observePromoListChanges() {
        viewModel.data.observe(this) {
            if (it == 0) {  showPromoText?.visibility = View.VISIBLE }
        }
    }


    /**
     * Even a failed response refreshes the payment panel, using the resume values already held.
     */
    private fun watchedHistoryDurationUpdation() {
        detailsViewModel.getWatchedDurationDetails().observe(this, androidx.lifecycle.Observer {
            if (it != null && it.errorResponse != null && it.errorResponse?.code() == 200) {
                hideViewsPrivateScreening(it?.data?.response?.resShoDetails?.status)
                getWatchedDetails(it)
            } else {
                updatePromoPaymentOptions()
            }
        })
    }

    /**
     * isContinue true turns on resume. For a series it also stores the episode and season indices
     * and requests that season's episodes. Example: seasonIndex 2 reads media[1].
     */
    private fun getWatchedDetails(watchedDurationResource: Resource<DetailsResponse>?) {
        isVideoToResume = (watchedDurationResource?.data?.response?.isContinue == true)
        if (isVideoToResume) {
            watchedDuration = watchedDurationResource?.data?.response?.durationData?.watchedDuration
            totalDuration = watchedDurationResource?.data?.response?.durationData?.videoDuration
            if (showType == "2") {
                episodeIndex = watchedDurationResource?.data?.response?.durationData?.episodeIndex
                seasonIndex = watchedDurationResource?.data?.response?.seasonIndex
                detailApiResponse?.media?.get(seasonIndex!! - 1)?.id?.let { seasonId ->
                    detailsViewModel.hitShoSeriesSelectedSeasonApi(
                        seasonId
                    )
                }
            }
        }
        updatePromoPaymentOptions()
    }


    /**
     * Pauses through the play/pause button and also sets playWhenReady false, then shows a new
     * list fragment built from the current promoList.
     */
    private fun showPromoListFragment() {
        isAlreadyFeelerInActive = true
        btPlayPause?.performClick()
        promoListFragment = PromoListFragment.newInstance(promoList, detailApiResponse, showhide)
        promoPlayer?.setPlayWhenReady(false)
        activityPromoPlayerBinding.playerView.hideController()
        replaceFragment(R.id.frame_layout, promoListFragment!!, "PromoListFragment")
    }


    /**
     * Success enables the clap view again and redraws the count. The promo's isGuds value decides
     * the new liked state, the snackbar and the "like" extra (1 or 0) on the broadcast. A
     * non-error, non-loading result without success clears the liked state.
     */
    private fun observePromoLikeResponse() {

        promoPlayerViewModel.getLikeUnlikeResponse().observe(this, androidx.lifecycle.Observer {

            if (it != null && it.errorResponse != null && it.errorResponse?.code() == 200) {
                showhide = it.data?.response?.resShoDetails?.status
                hideViewsPrivateScreening(it.data?.response?.resShoDetails?.status)
                activityPromoPlayerBinding.clClap.isClickable = true
                // The count comes from the promoList item, so it shows whatever that item holds
                // when the response arrives.
                val likesCount = promoList[currentItemPlayingPoision].gudsCount
                activityPromoPlayerBinding.tvGudCount.text = likesCount.toString() + Utils().promoLikes(this,likesCount)

                var intent = Intent(Constants.KEY_UNGUD_GIVEN).setPackage(AppController.instance.packageName)
                if (promoList[currentItemPlayingPoision].isGuds == 1) {
                    isGuds = true
                    activityPromoPlayerBinding.tvGudCountImage.isSelected = isGuds
                    SimpleCustomSnackbar.make(
                        activityPromoPlayerBinding.root,
                        message = getString(R.string.promo_liked_msg),
                        Snackbar.LENGTH_SHORT,
                        null,
                        iconResId = R.drawable.ic_order_success,
                        actionClickListener = null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )?.show()

                    updateGudsCountIncPromoTab = true
                    updateGudsCountDecPromoTab = false
                    Utils().sendUpdateGudsCount(this)
                    intent.putExtra("like",1)
                } else {
                    isGuds = false
                    activityPromoPlayerBinding.tvGudCountImage.isSelected = isGuds
                    SimpleCustomSnackbar.make(
                        activityPromoPlayerBinding.root,
                        message = getString(R.string.promo_unlike_msg),
                        Snackbar.LENGTH_SHORT,
                        null,
                        iconResId = R.drawable.ic_order_success,
                        actionClickListener = null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )?.show()
                    updateGudsCountDecPromoTab = true
                    updateGudsCountIncPromoTab = false
                    Utils().sendUpdateGudsCount(this)
                    intent.putExtra("like",0)

                }
                Utils().sendLoginSuccessNotification(this, false)
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            } else if (it.status === Resource.ErrorStatus.LOADING) {
                Log.e("ERROR", "loading")
            } else if (it.status === Resource.ErrorStatus.ERROR) {
                Utils.onSuccessError(activityPromoPlayerBinding.root, this, it.errorResponse!!)
            } else {
                promoList[currentItemPlayingPoision].isGuds
                isGuds = false
                activityPromoPlayerBinding.tvGudCountImage.isSelected = false
             }
        })
    }

    /**
     * With promos left, it posts history for the current one, advances the index and requests the
     * next promo's watch data. Otherwise it shows the promo list when there are more than one, or
     * the payment panel. Example: size 3 at index 1 moves to index 2; at index 2 it goes to the
     * else branch.
     */
    private fun onNextClicked() {
        if (promoList.size - 1 > currentItemPlayingPoision) {
            setWatchHistory()
            // Pre-increment, so the pid read is from the new index.
            videoId = promoList[++currentItemPlayingPoision].pid
            videoSlug = promoList[currentItemPlayingPoision].slug
            activityPromoPlayerBinding.playerView.findViewById<TextView>(R.id.name).text = promoList[currentItemPlayingPoision].title
            promoPlayerViewModel.hitPromoWatchAPiResponse(videoSlug ?: "", showType!!)
        } else {
            activityPromoPlayerBinding.playerView.hideController()
            if (promoList.size > 1) {
                showPromoListFragment()
                showPromoText?.visibility = View.GONE
            } else {
                activityPromoPlayerBinding.paymentPromoLayout.visibility = View.VISIBLE
            }
        }
    }



    /**
     * Buffering hides the track buttons and shows the spinner unless a cast session is connected.
     * Ready shows the controls and runs the ready logic. Ended posts history and moves on. Each
     * state is also emitted on the socket.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

        when (playbackState) {
            Player.STATE_IDLE -> stateString = "ExoPlayer.STATE_IDLE      -"
            Player.STATE_BUFFERING -> {
                promoSettingsButton?.visibility = View.INVISIBLE
                promoSubtitleAudioButton?.visibility = View.GONE
                stateString = "ExoPlayer.STATE_BUFFERING -"
                playerSocketEvent("buffer")
                var sessionConnectedOrNot = if(mCastSession !=null) mCastSession?.isConnected else false
                if (sessionConnectedOrNot==true) {
                    activityPromoPlayerBinding.playerProgressBar.visibility = View.GONE
                } else {
                    activityPromoPlayerBinding.playerProgressBar.visibility = View.VISIBLE

                }
                // Removes every pending message and callback on handler, including a scheduled
                // runnable, so the promo list does not pop up during buffering.
                handler.removeCallbacksAndMessages(null)
            }

            Player.STATE_READY -> {
                promoSettingsButton?.visibility = View.VISIBLE
                durationPromo?.visibility = View.VISIBLE
                stateString = "ExoPlayer.STATE_READY     -"
                Utils().checkAudioAndSubtitle(
                    this@PromoPlayerBaseView,
                    promoPlayer!!,
                    promoSubtitleAudioButton
                )
                activityPromoPlayerBinding.playerProgressBar.visibility = View.GONE
                // When the player becomes ready while the activity is below STARTED and is set to
                // play, the play/pause button is pressed once to pause it, so playback state
                // follows the same path as a user tap.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                    && promoPlayer?.playWhenReady == true
                ) {
                    btPlayPause?.performClick()
                }
                promoPlayerReadyState()
                updatePictureInPictureActions();
            }
            // Outside picture-in-picture the next promo loads and completion is marked; inside it
            // the player closes through onFinish.
            Player.STATE_ENDED ->

            {
                playerSocketEvent("completed")
                setWatchHistory()

                if (!isInPictureInPictureMode) {
                onNextClicked()
                viewModel.isPromoCompleted(true)
                }else {

                    onFinish()
                }
            }
            else -> stateString = "UNKNOWN_STATE"
        }
        Log.d(
            TAG, "changed state to " + stateString
                    + " playWhenReady: " + playWhenReady
        )
    }

    /**
     * Once the screen is at least started, a ready but not playing player schedules runnable after
     * 3 seconds, and a playing one cancels it. Example: the user pauses, the player is ready, and
     * 3 seconds later the promo list opens unless a flagged action came first.
     */
    private fun promoPlayerReadyState() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) {
            if (promoPlayer != null && !promoPlayer!!.isPlaying) {
                handler.postDelayed({ runnable() }, 3000)
            } else {
                handler.removeCallbacksAndMessages(null)
            }
            // With a cast session connected, the local play/pause button is pressed once the
            // player is ready, if it is set to play. The feeler flag stops the promo list from
            // opening.
            if ((mCastSession != null && mCastSession!!.isConnected) || BaseActivity.isCastConnected()) {
                isAlreadyFeelerInActive = true
                if (promoPlayer?.playWhenReady == true) btPlayPause?.performClick()
            }
        }

    }


    /**
     * Main-thread handler used only for the 3-second promo-list timer.
     */
    private val handler = Handler(Looper.getMainLooper());
    /**
     * Opens the promo list when no flagged action happened and the list is not already active,
     * then clears the flag for the next run.
     */
    private val runnable = {
        Logger().logInfo("testing_feeler_state::"+isAlreadyFeelerInActive)
        if (!isAlreadyFeelerInActive) {
            if (promoListFragment != null) {
                if (!promoListFragment!!.isFragmentActive) {
                    showPromoListFragment()
                }
            } else {
                showPromoListFragment()
            }
        }
        isAlreadyFeelerInActive = false
    }

    /**
     * Pauses while the track dialog is open and resumes on dismiss, checking isPlaying both times
     * so the toggle goes the right way. Nothing happens without a track selector.
     */
    private fun showSelectionDialog(titleId: Int) {
        if (promoTrackSelector != null) {
            if (promoPlayer!!.isPlaying)
                btPlayPause?.performClick()
            val trackSelectionDialog =
                TrackSelectionDialog.createForTrackSelector(
                    titleId, promoTrackSelector
                ) { dismissedDialog: DialogInterface? ->
                    Utils.hideSystemUI(this)
                    if (!promoPlayer!!.isPlaying)
                        btPlayPause?.performClick()
                }
            trackSelectionDialog.show(supportFragmentManager, /* tag= */ null)
        }
    }

    /**
     * A 200 passes the body's data to setSeriesSuccessResponse. A 406 shows a private-title
     * message and goes back after 2 seconds. An error shows the server error, and any other result
     * shows its message.
     */
    private fun observeWatchApiPlayerResponse() {

        promoPlayerViewModel.getWatchPromoDetailsResponse().observe(this, androidx.lifecycle.Observer {
            if (it != null && it.errorResponse != null && it.errorResponse?.code() == 200) {
                setSeriesSuccessResponse(it.errorResponse!!.body()!!.response.data)


            } else if (it != null && it.errorResponse != null && it.errorResponse?.code() == 406) {
                progressLoading.showProgress()
                snackBarBuilder("private",resources.getString(R.string.sho_series_private))
                Handler(Looper.getMainLooper()).postDelayed({
                    progressLoading.dismiss()
                    onBackPressed()
                }, 2000)
            } else if (it.status === Resource.ErrorStatus.LOADING) {
                Log.e("ERROR", "loading")
            } else if (it.status === Resource.ErrorStatus.ERROR) {
                Utils.onSuccessServerError(activityPromoPlayerBinding.root, this, it.errorResponse!!)
            } else {
                SimpleCustomSnackbar.make(
                    activityPromoPlayerBinding.root,
                    message = it.message!!,
                    Snackbar.LENGTH_SHORT,
                    null,
                    iconResId = R.drawable.ic_order_failed,
                    actionClickListener = null,
                    ContextCompat.getColor(this, R.color.black_1)
                )?.show()
            }
        })

    }


    /**
     * A null payload closes the screen. Otherwise the media URL is the HLS URL when the promo is
     * transcoded, or else a URL built from videoUrl. The method stores the metadata, starts the
     * details, season and promo-list requests and then plays.
     */
    private fun setSeriesSuccessResponse(data: com.dallatia.player.model.Data?) {
        if (data == null) {
            onSafeExit()
            finish()
        } else {
            mediaUri =
                if (data.istranscoded == true) data.hlsUrl!! else "https://play.video-site.example/" + data.videoUrl
            Logger().logInfo("url_link:" + data.hlsUrl)
            val masterDetails = data.masterDetailsId
            setBasicMetadataUi(masterDetails?.title!!, data.title)
            /*****Load Metadata****/
            masterId = masterDetails?._id
            promoId = data.id
            promoSlug = data.slug
            shoTitleName = data.title.toString().trim()
            shoTitleSubTitle = masterDetails?.title.toString()
            posterImage = masterDetails?.posterImage ?: ""
            studioId = masterDetails?.studioId.toString()
            // Resetting to 1 makes updatePromoListOptions clear the old list when the first page
            // arrives.
            pageNumber = 1
            shoSeriesSlug = masterDetails?.slug!!
            detailsViewModel.hitDetailsApiResponse(shoSeriesSlug)
            // Liked state of the new promo; only the value 1 counts as liked.
            isGuds = data.isGuds == 1
            detailsViewModel.hitShoSeriesSelectedSeasonApi(masterId!!)
            detailsViewModel.hitPromoApiResponse(masterId!!, showType!!, pageNumber, false)

            if (mediaUri != "") {

                activityPromoPlayerBinding.playerView.visibility = View.VISIBLE
                var imageurl = ""
                if (data.masterDetailsId?.posterImage != null) {
                    imageurl = "https://asset.video-site.example/" + data.masterDetailsId?.posterImage
                }
                Utils.glideLoadThumb(this, imageurl, activityPromoPlayerBinding.playerView)

                // Uses the held playbackPosition. For the first promo that is the intent's start
                // position.
                initializePlayer(mediaUri, playbackPosition, data)

                setCastSession()

                // Sets up picture-in-picture for this player once it exists.
                promoPlayer?.let { enterPiPMode(this@PromoPlayerBaseView, it, activityPromoPlayerBinding.playerView) }
            }
        }

    }

    /**
     * Sets both titles and makes them tappable for sharing.
     */
    private fun setBasicMetadataUi(masterTitle: String, subTitle: String?) {

        activityPromoPlayerBinding.playerView.findViewById<TextView>(R.id.master_name).setOnClickListener(this)
        activityPromoPlayerBinding.playerView.findViewById<TextView>(R.id.name).setOnClickListener(this)
        activityPromoPlayerBinding.playerView.findViewById<TextView>(R.id.master_name).text = masterTitle
        activityPromoPlayerBinding.playerView.findViewById<TextView>(R.id.name).text = subTitle
    }

    /**
     * An already connected cast session is loaded at the saved position.
     */
    private fun setCastSession() {
        if (mCastSession != null && mCastSession?.isConnected==true) {
            loadRemoteMedia(playbackPosition, true)
        }
    }

    /**
     * Pausing through this path runs the same steps as onPause, except in picture-in-picture,
     * where playback continues.
     */
    override fun callPausePlayer(): Boolean {
        super.callPausePlayer()
        // Pausing through this path runs the same player steps as the lifecycle onPause.
        if (!isInPictureInPictureMode) onPausePlayer()
        return true
    }

    /**
     * Skipped in picture-in-picture so the small window keeps playing.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (!isInPictureInPictureMode) onPausePlayer()
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Saves position, window and play state, then toggles through the play/pause button. During
     * onPause the lifecycle state is STARTED, so the guard passes there.
     */
    private fun onPausePlayer() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) {
            promoPlayer?.let {
                playbackPosition = it.currentPosition
                currentWindow = it.currentWindowIndex
                isPlayState = it.playWhenReady
                btPlayPause?.performClick()

            }
        }

    }

    /**
     * Creates a player only when none exists, re-hides private-screening views and shows the
     * controller.
     */
    override fun onResume() {
        super.onResume()
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (promoPlayer == null) {
                initializePlayer(mediaUri, playbackPosition, null)
            }


            hideViewsPrivateScreening(showhide)
            activityPromoPlayerBinding.playerView.showController()
        }
        Utils.hideSystemUI(this)
    }


    /**
     * With fragments on the back stack, an order-details fragment is popped at once before the
     * regular pop. Setting data to 0 brings back the promo-list button. Without fragments the
     * screen closes through onFinish.
     */
    override fun onBackPressed() {
        Utils.hideSystemUI(this)
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (supportFragmentManager.findFragmentById(R.id.frame_layout) is OrderDetailsBaseView) {
                supportFragmentManager.popBackStackImmediate()
            }
            viewModel.data.value =0
            activityPromoPlayerBinding.playerView.showController()
            supportFragmentManager.popBackStack()
        } else {
            onFinish()
        }
    }

    /**
     * Saves the position for the promo tab and releases the player when one exists, then marks
     * completion and finishes.
     */
    private fun onFinish() {
        if (this.promoPlayer != null) {
            promoPlayer?.currentPosition?.let { Utils().promosTabUpdateWatchedDuration(this@PromoPlayerBaseView, it) }
            Log.e("playerCurrentPosition",promoPlayer!!.currentPosition.toString())
            onSafeExit()
        }
        viewModel.isPromoCompleted(true)
        finish()

    }

    /**
     * Posts history and releases the player only when SDK_INT is above 23. Exceptions are logged,
     * and it returns true in every case.
     */
    fun onSafeExit(): Boolean {
        try {
            setWatchHistory()
            if (Util.SDK_INT > 23) {
                promoPlayer?.let {
                    isPlayState = it.playWhenReady
                    releasePlayer()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
        return true
    }


    /**
     * Releases the player and disconnects the socket before super.onDestroy.
     */
    override fun onDestroy() {
        onSafeExit()
        setActivityFromPlayer(false)
        DeviceRestrictionSocket.onSocketDisconnect()
        super.onDestroy()
    }

    /**
     * Requires a non-empty URI; uri!! throws on null. A missing player is created through
     * playerDetails; an existing one resumes by click only if it was playing and the promo list is
     * not active. The player is then attached with double-tap seeking of 10 seconds, the source is
     * built and it seeks to the position.
     */
    fun initializePlayer(uri: String?, playbackPosition: Long?, data: com.dallatia.player.model.Data?) {
        Log.e("uri", uri.toString())
        if (uri!!.isNotEmpty()) {
            if (promoPlayer == null) {
                playerDetails(this)

            } else if (isPlayState) {
                if (promoListFragment != null) {
                    if (!promoListFragment!!.isFragmentActive)
                        btPlayPause?.performClick()
                }

            }
            activityPromoPlayerBinding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
            activityPromoPlayerBinding.playerView.player = promoPlayer
            activityPromoPlayerBinding.doubleTapOverlay
                .setPlayer(activityPromoPlayerBinding.playerView)
                .setForwardRewindIncrementMs(10000)
            activityPromoPlayerBinding.playerView.activateDoubleTap(true)
                .setDoubleTapListener(activityPromoPlayerBinding.doubleTapOverlay)
                .setDoubleTapDelay(800)
            Logger().logInfo("PLAY_WHEN_READY:::" + playWhenReady)
            promoPlayer?.setPlayWhenReady(playWhenReady)
            buildMediaSource(Uri.parse(uri), "", mediaDataSourceFactory, "")

            if (playbackPosition != null) {
                promoPlayer?.seekTo(currentWindow, playbackPosition)
            }
            // Cast metadata is set only when a payload is given, so the onResume path without data
            // skips it.
            if (data != null) {
                setUriForChromeCast(
                    mediaUri,
                    data.masterDetailsId?.title,
                    data.title,
                    promoPlayer,
                    "https://asset.video-site.example/" + data.masterDetailsId?.posterImage
                )
            }

        }
    }

    /**
     * Builds an adaptive track selector and the player on it, adds this listener and an event
     * logger, and sets movie audio attributes with audio focus handling turned on.
     */
    fun onSetUpPlayer() {
        val audioAttributes = AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(
            C.AUDIO_CONTENT_TYPE_MOVIE).build()
        val trackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()
        promoTrackSelector = DefaultTrackSelector(this, trackSelectionFactory)
        promoPlayer = setSimpleExoPlayer(promoTrackSelector!!, activityPromoPlayerBinding.playerView)
        promoPlayer?.addListener(this)
        promoPlayer?.addAnalyticsListener(EventLogger(promoTrackSelector, TAG))
        promoPlayer?.setAudioAttributes(audioAttributes, true)

    }


    /**
     * A successful non-empty season response replaces the shared episode list and records the
     * first episode's season id as the current one. An empty list leaves the previous episodes in
     * place.
     */
    private fun getPaymentSeriesListFromSelectedSeason(seasonEpisodesResource: Resource<DetailsResponse>?) {
        if (seasonEpisodesResource != null && seasonEpisodesResource.errorResponse != null && seasonEpisodesResource.errorResponse?.code() == 200) {
            hideViewsPrivateScreening(seasonEpisodesResource?.data?.response?.resShoDetails?.status)
            if (!seasonEpisodesResource.data!!.response.resData!!.isEmpty()) {
                if (AppController.episodeArrayList.isNotEmpty()) AppController.episodeArrayList.clear()
                AppController.episodeArrayList.addAll(seasonEpisodesResource.data!!.response.resData!!)
                if (AppController.episodeArrayList.isNotEmpty()) EpisodesFragment.currentSeasonListId =
                    seasonEpisodesResource.data!!.response.resData!![0].seasonId
            }
        } else if (seasonEpisodesResource?.status === Resource.ErrorStatus.ERROR) {
            Log.e("EPISODEFAILURE", "EPISODEERROR")
        } else if (seasonEpisodesResource?.status === Resource.ErrorStatus.FAILURE) {
            Log.e("EPISODEFAILURE", "EPISODEFAILURE")
        }

    }


    /**
     * Needs a network connection and both pid and studioId. On success it sends the release
     * request, disables the price views, relabels both prices as requested and sends the
     * login-success notification.
     */
    private fun onClickShoGeoReleaseRequest() {

        if (Utils.checkNetConnection(this)) {

            if (detailApiResponse?.pid != null && detailApiResponse?.studioId != null) {
                detailsViewModel.hitReleaseRequestApi(
                    detailApiResponse?.pid!!,
                    detailApiResponse?.studioId!!
                )
                cvMovePrice?.setClickable(false)
                cvMovePrice?.setEnabled(false)

                cvMovePricePromoHeader?.setClickable(false)
                cvMovePricePromoHeader?.setClickable(false)
                snackBarBuilder("success",getString(R.string.release_request_success_msg))
                shoSeriesPrice?.text = getString(R.string.release_requested)
                shoSeriesPricePromoHeader?.text = getString(R.string.release_requested)

                Utils().sendLoginSuccessNotification(this, false)
            } else {
                snackBarBuilder("failure",getString(R.string.release_request_failed_msg))
            }
        } else {

            snackBarBuilder("failure",resources.getString(R.string.msg_no_internet))
        }
    }


    /**
     * Copies position, window and play state before release so a later initializePlayer can
     * restore them. The track selector is cleared.
     */
    private fun releasePlayer() {
        promoPlayer?.let {
            playbackPosition = it.currentPosition
            currentWindow = it.currentWindowIndex
            playWhenReady = it.playWhenReady
            promoPlayer?.removeListener(componentListener!!)
            Utils().clearTrackSelection(this)
            promoPlayer?.release()
            promoTrackSelector = null
        }

    }


    /**
     * When the controller shows outside picture-in-picture, the promo-list and next buttons appear
     * only with more than one promo, and clap and share appear. When it hides, they hide. The
     * private-screening check runs last so it overrides the share button shown above.
     */
    override fun onVisibilityChanged(visibility: Int) {

        if (visibility == View.VISIBLE && !isInPictureInPictureMode) {
            if (promoList.size > 1) {
                showPromoText?.visibility = View.VISIBLE
                nextPromoButton?.visibility = View.VISIBLE
                if (promoList.size - 1 == currentItemPlayingPoision) {
                    nextPromoButton?.visibility = View.GONE
                }
            }
            Log.e("IS_Visiblity_like", "true")
            activityPromoPlayerBinding.clClap.visibility = View.VISIBLE
            activityPromoPlayerBinding.ivShare.visibility = View.VISIBLE
            promoControlsVisiblity = true

        } else {
            activityPromoPlayerBinding.clClap.visibility = View.GONE
            activityPromoPlayerBinding.ivShare.visibility = View.GONE
            showPromoText?.visibility = View.GONE
            promoControlsVisiblity = false
        }
        hideViewsPrivateScreening(showhide)
    }

    /**
     * Errors are also reported on the socket as "error".
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        playerSocketEvent("error")

    }

    /**
     * Sends an event with the studio, master, promo and total duration, tagged "promo". masterId
     * and promoId stay at their starting empty values until the first watch response.
     */
    private fun playerSocketEvent(event: String) {
        DeviceRestrictionSocket.playerEventEmit(
            event,
            studioId.toString(),
            masterId, promoId, totalDuration, "promo"
        )
    }

    /**
     * Once the picture-in-picture window is created, the task is finished and removed.
     */
    override fun onPIPStatusCreate() {
        super.onPIPStatusCreate()
        try {
            if (isInPictureInPictureMode) {
                finishAndRemoveTask();
            }
        } catch (e: Exception) {
            Logger().logError(e)

        }

    }

    /**
     * Each play and pause change is emitted; the reason is not used.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        if (playWhenReady) {
            playerSocketEvent("playing")
        } else {
            playerSocketEvent("paused")
        }

    }

    /**
     * Only discontinuities caused by a seek are reported.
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
     * Periodic time updates from the base class are forwarded as "timeupdate".
     */
    override fun playerDurationUpdate(): Boolean {
        super.playerDurationUpdate()
        playerSocketEvent("timeupdate")

        return true
    }

    /**
     * After a payment the details are fetched again, so the price panel shows the new access.
     */
    override fun onPaymentApiUpdated(): Boolean {
        super.onPaymentApiUpdated()
        Log.e("paymentapiupdate","PromoplayerBaseview")
        detailsViewModel.hitDetailsApiResponse(shoSeriesSlug)
        return true
    }

    override fun onAmountBurnedApiUpdated() {
        super.onAmountBurnedApiUpdated()
        detailsViewModel.hitDetailsApiResponse(shoSeriesSlug)
    }

    /**
     * Reads the login status again from the database and reloads details, so price taps and like
     * taps see the new account.
     */
    override fun onUserLoginSucceed(isLoginScuceed:Boolean) {
        super.onUserLoginSucceed(intent.getBooleanExtra("is_logged_in_status", false))
        isLoggedIn = DatabaseHelper().getLoggedInStatus()
        detailsViewModel.hitDetailsApiResponse(shoSeriesSlug)

    }

    /**
     * checkForLogin runs before the base class handles the request.
     */
    override fun openPaymentBottomSheet() {

        checkForLogin()
        super.openPaymentBottomSheet()

    }

    override fun displayPageNotFound() {
        super.displayPageNotFound()
    }

    /**
     * Same price changes as a successful release request, without sending one.
     */
    fun updateRequestReleaseStatus(){
        cvMovePrice?.setClickable(false)
        cvMovePrice?.setEnabled(false)
        cvMovePricePromoHeader?.setClickable(false)
        cvMovePricePromoHeader?.setClickable(false)
        shoSeriesPrice?.text = getString(R.string.release_requested)
        shoSeriesPricePromoHeader?.text = getString(R.string.release_requested)
    }

    /**
     * Needs a network connection. It reports share status 4 for the promo and builds a link from
     * promoSlug, showType and "sho" or "series" with spaces removed. Example: slug "my promo" and
     * type "2" give "mypromo/2/series". The message title comes from the current promoList item.
     */
    private fun shareTextUrl() {
        if (Utils.checkNetConnection(this)) {
            // Preventing multiple clicks, using threshold of .5 second

            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            val type  = showType!!.toInt()


           Utils().hitPromoStatusApi(promoId!!,showType!!.toInt(),4)

            val showTypeOfLink = if (showType == "1") "sho" else "series"
            val movieShareLink = promoSlug+"/"+showType+"/"+showTypeOfLink
            val title = promoList[currentItemPlayingPoision].title
            val message =  "Watch " + title + " On Demo OTT"
            val shareIntent = Intent(android.content.Intent.ACTION_SEND);

            shareIntent.type="text/plain"
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            val progressDialog = ProgressDialogDarkBackground(this)
            progressDialog.showProgress()
            shareIntent.putExtra(Intent.EXTRA_TEXT, message + " https://streamapp.example/promo-detail/" + movieShareLink.replace(" ",""))
            progressDialog.dismiss()
            Utils().intentShare(this, this, shareIntent)
        } else {
            snackBarBuilder("failure",resources.getString(R.string.msg_no_internet))
        }
    }

    /**
     * Hides the heart once its animation ends.
     */
    override fun onAnimationEnd(animation: Animator) {
        activityPromoPlayerBinding.ivHeartStatus.visibility = View.GONE

    }

    override fun onAnimationStart(animation: Animator) {
        activityPromoPlayerBinding.ivHeartStatus.visibility = View.VISIBLE
    }



    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * The activity finishes on connection state 2; other states do nothing here.
     */
    override fun onCastingConnectionState(connectionState: Int) {
        super.onCastingConnectionState(connectionState)
        when (connectionState) {
            2 -> {
                finish()
            }
        }
    }



}
