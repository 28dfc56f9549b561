/*
 * Plays a live stream with ExoPlayer, keeps its overlay views in step with the stream, and reports
 * playback events over DeviceRestrictionSocket. onCreate reads the stream URL, ids, publish status
 * and start position from the launching Intent, binds the layout, wires listeners and a network
 * observer, then calls setPlayerUI. setPlayerUI calls initializePlayer, which builds or reuses
 * shoPlayer, attaches a media source, prepares it and seeks. The Player.Listener callbacks turn
 * state changes into socket events and UI toggles. The lifecycle callbacks pause, rebuild or
 * release the player. The fields playbackPosition, currentWindow, playWhenReady and isPlayState
 * carry the resume point between releasePlayer or onPausePlayer and the next initializePlayer.
 * Programmatic play and pause go through livePlayPause.performClick, so onClick's exo_play_pause
 * branch does the actual toggling.
 */
package com.dallatia.livestreaming

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Slide

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import com.calnenex.socket.DeviceRestrictionSocket
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.ActivityLiveStreamingBinding
import com.dallatia.extentions.replaceFragment
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Data
import com.dallatia.payment.view.OrderDetailsBaseView
import com.dallatia.player.CustomOnScaleGestureListener
import com.dallatia.player.PlayerComponentListener
import com.dallatia.player.PlayerViewModel
import com.dallatia.player.PlayerViewModelFactory
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.player.players.BasePlayerClass
import com.dallatia.player.players.PlayerBaseView
import com.dallatia.profile.view.ProfileBaseView
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.dallatia.shodetailpage.view.DetailsViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.playercustomview.TrackSelectionDialog
import com.dallatia.workmanagers.ConnectionLiveData

import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class LiveStreamingPlayer : BasePlayerClass(), Player.Listener, View.OnClickListener,
    StyledPlayerView.ControllerVisibilityListener {
    private val TAG = LiveStreamingPlayer::class.java.simpleName
    /**
     * Null until initializePlayer creates a player, and set back to null by releasePlayer, so a
     * later initializePlayer call builds a fresh one.
     */
    internal var shoPlayer: SimpleExoPlayer? = null
    /**
     * Stays null until the volume button is first pressed; onClick treats null the same as ON.
     */
    private var volumeState: VolumeState? = null
    private var shoDetailsData: Data? = null
    private var movieTitleImage: ImageView? = null
    private var studioName: TextView? = null
    private var shoTrackSelector: DefaultTrackSelector? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var componentListener: Player.Listener? = null
    /**
     * Label of the last playback state, written by onPlayerStateChanged and onNextClicked and
     * printed in the state-change log.
     */
    var stateString = ""
    private var shoTitleSubTitle = ""
    /**
     * Window index to seek to; captured by releasePlayer and onPausePlayer and applied by
     * initializePlayer's seekTo.
     */
    private var currentWindow = 0
    /**
     * Resume offset in milliseconds, seeded from the "watched_duration" extra and refreshed
     * whenever the player is paused or released.
     */
    private var playbackPosition: Long = 0
    /**
     * Value assigned to the player's playWhenReady on every build; releasePlayer stores the
     * player's last value here, so a rebuilt player keeps the paused or playing intent.
     */
    private var playWhenReady = true
    /**
     * Snapshot of playWhenReady taken before a pause or release; when initializePlayer reuses an
     * existing player and this is true, it clicks the play/pause control.
     */
    private var isPlayState = false
    private var mediaUri = ""
    private lateinit var context: Context
    private var videoTitle: String? = ""
    private lateinit var shoVideoBaseUrl: String
    /**
     * Gates the release in onSafeExit; setPlayerUI sets it to true before the first player build.
     */
    private var isVideoAllowedToPlay: Boolean = true
    private var isInitalizedCastingSession: Boolean = false
    private var isNotifiyEnabled = true
    var shoSubtitleAudioButton: TextView? = null
    var shoSettingsButton: TextView? = null
    lateinit var activityLivePlayerBinding: ActivityLiveStreamingBinding
    private lateinit var playerViewModel: PlayerViewModel
    private lateinit var detailsViewModel: DetailsViewModel
    lateinit var detailsViewModelFactory: DetailsViewModelFactory
    lateinit var playerViewModelFactory: PlayerViewModelFactory
    private lateinit var watchHashMap: HashMap<String, String>
    /**
     * When true, callShoVidoePlayer forwards watchedLiveDuration as the start offset of the next
     * player.
     */
    private var isLiveVideoToResume: Boolean = false
    var position: Int = 0
    private var durationPlayer: Group? = null
    /**
     * Publish status from the Intent; viewLiveCard shows the live count only for 3, and
     * viewLiveOption acts only for 4.
     */
    private var publishStatus: Int = 0
    lateinit var progressDialogDarkBackground: ProgressDialogDarkBackground
    private var viewDivider: View? = null
    private var feelerButton: ImageView? = null
    /**
     * Set to true just before a programmatic pause or a settings dialog, so the delayed runnable
     * skips its branch; the runnable resets it to false afterwards.
     */
    var isAlreadyFeelerInActive: Boolean = false
    /**
     * Starts as an empty sheet so that showloginBottomSheet can read isVisible before any login
     * sheet exists.
     */
    private var promoLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    lateinit var imageBaseUrl: String
    private var liveTvScheduedOn: TextView? = null
    private var liveCvShare: CardView? = null
    var liveShoSeriesSlug: String? = ""
    private var liveShoPlayerTypeView: CardView? = null
    private var liveShoTvTypeText: TextView? = null
    private var liveIvWatchLater: RelativeLayout? = null
    private var liveResumeProgress: ProgressBar? = null
    private var liveCvWatchLater: ImageView? = null
    private var liveCvMovePrice: ConstraintLayout? = null
    private var liveGeoRestrictionText: TextView? = null
    private var liveCvCoinSection: ConstraintLayout? = null
    private var livePrice: TextView? = null
    private var liveCoins: TextView? = null
    private var liveEpisodeDetails: TextView? = null
    private var liveShoName: TextView? = null
    private var liveShoBasicDetails: TextView? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null

    lateinit var shoDetailId: String
    private lateinit var streamingDetailsViewModelFactory: LiveStreamingViewModelFactory
    private lateinit var streamingDetailsViewModel: LiveStreamingViewModel
    /**
     * Duration in seconds as text; callShoVidoePlayer turns it into milliseconds, so "90" becomes
     * 90000.
     */
    private var watchedLiveDuration: String? = ""
    private var studioId: String? = ""
    /**
     * Main-looper handler that holds only the delayed runnable; removeCallbacksAndMessages(null)
     * clears everything posted to it.
     */
    private val handler = Handler(Looper.getMainLooper())
    var livePlayPause: ImageButton? = null
    var liveVideoId: String? = ""
    var videoSlug: String? = ""
    var liveMasterID: String? = ""
    private fun viewLiveOption() {
        if (publishStatus == 4) {
            AnimationUtils.loadAnimation(this, R.anim.rwd_translate)
            AnimationUtils.loadAnimation(this, R.anim.fwd_translate)
        }
    }

    /**
     * Shows the viewer-count layout only for publish status 3; any other value, for example 4,
     * hides it with GONE.
     */
    private fun viewLiveCard() {
        activityLivePlayerBinding.liveCountLy.visibility = if (publishStatus == 3) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * Posted 3000 ms after STATE_READY while the player is paused and nothing is casting. It logs
     * only when no programmatic pause or dialog set the flag, then clears the flag so the next run
     * starts from false.
     */
    private val runnable: () -> Unit = {
        Logger().logInfo("testing_feeler_state::$isAlreadyFeelerInActive")
        if (!isAlreadyFeelerInActive) {
            Log.e("replaceFeelersFragment", "replaceFeelersFragment()")
        }
        isAlreadyFeelerInActive = false
    }

    /**
     * The order of steps matters. The Intent extras and the data source factory must be set before
     * setPlayerUI, because initializePlayer reads mediaUri, playbackPosition and
     * mediaDataSourceFactory. setContentView must run before any findViewById lookup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DeviceRestrictionSocket.connectScreenRestrictionSocket()
        loadLocale()
        val utils = Utils()
        val language = getLanguage()
        utils.changeLocale(language, this.applicationContext, this)
        // Block screenshots and screen recording when they are not allowed
        if (AppController.screenRecordSupportStatus == false) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        setActivityFromPlayer(true)
        Utils.hideSystemUI(this@LiveStreamingPlayer)
        context = this
        checkEncryptionDecryption()
        // The Intent must carry "video_url"; the non-null assertion below throws if it is missing.
        liveVideoId = intent.getStringExtra("id")
        studioId = intent.getStringExtra("studio_id")
        mediaUri = intent.getStringExtra("video_url")!!
        publishStatus = intent.getIntExtra("publish_status", 0)
        // The same publish status extra is also copied into livePublishStatus.
        livePublishStatus = intent.getIntExtra("publish_status", 0)
        videoTitle = intent.getStringExtra("master_title")
        videoSlug = intent.getStringExtra("slug")
        position = intent.getIntExtra("position", 0)
        // Read as milliseconds, because initializePlayer passes it straight to seekTo.
        playbackPosition = intent.getLongExtra("watched_duration", 0)
        playerViewModelFactory = PlayerViewModelFactory()
        detailsViewModelFactory = DetailsViewModelFactory()
        streamingDetailsViewModelFactory = LiveStreamingViewModelFactory()
        // ViewModelProvider scopes each view model to this activity, so it outlives configuration
        // changes.
        playerViewModel =
            ViewModelProvider(this, playerViewModelFactory).get(PlayerViewModel::class.java)
        detailsViewModel =
            ViewModelProvider(this, detailsViewModelFactory).get(DetailsViewModel::class.java)
        streamingDetailsViewModel =
            ViewModelProvider(
                this,
                streamingDetailsViewModelFactory
            ).get(LiveStreamingViewModel::class.java)
        progressDialogDarkBackground = ProgressDialogDarkBackground(this)
        imageBaseUrl = "https://asset.media-site.example/"
        shoVideoBaseUrl = "https://play.media-site.example/"
        watchHashMap = HashMap()
        mediaDataSourceFactory = buildDataSourceFactory()
        activityLivePlayerBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_live_streaming
        )
        // Gets every touch from onTouchEvent and drives pinch zoom on the player view.
        scaleGestureDetector =
            ScaleGestureDetector(this, CustomOnScaleGestureListener(activityLivePlayerBinding.playerView))

        playerView = activityLivePlayerBinding.playerView
        //liveCount
        liveCountView = activityLivePlayerBinding.liveCountLy
        studioName = activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.studio_name)
        liveShoName = activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.seriesName)
        movieTitleImage =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.iv_movie_title_image)
        viewDivider = activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.divider_detail_one)
        liveEpisodeDetails =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.tv_episode_details)

        liveShoBasicDetails =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.series_details)

        liveShoPlayerTypeView =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.cv_type)
        liveShoTvTypeText = activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.tv_type)
        liveCvShare = activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.cv_share_header)
        liveCvMovePrice =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.movie_price)
        liveIvWatchLater =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.cv_watch_later_header)
        liveResumeProgress =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.watch_duration_bar)


        liveCvWatchLater = activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.iv_watch_later)
        liveCvCoinSection = activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.movie_price_coin)
        liveGeoRestrictionText =
            activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.tv_geo_restriction_text)
        livePrice = activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.tv_video_price)
        liveCoins = activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.tv_coin_count)
        liveTvScheduedOn = activityLivePlayerBinding.paymentPromoLayout.findViewById(R.id.tv_schedule_on)
        durationPlayer =
            activityLivePlayerBinding.playerView.findViewById<Group>(R.id.duration_promo)
        // Kept invisible until STATE_READY makes the duration group visible.
        durationPlayer?.visibility = View.INVISIBLE
        viewLiveCard()
        // Hidden until setPlayerUI finds a non-empty mediaUri.
        activityLivePlayerBinding.playerView.visibility = View.GONE
        val componentListener: Player.Listener =
            PlayerComponentListener(activityLivePlayerBinding.playerProgressBar)
        // Stored in the field so that releasePlayer can detach it from the player.
        this@LiveStreamingPlayer.componentListener = componentListener
        // Every programmatic play or pause clicks this view, which routes to onClick's
        // exo_play_pause branch.
        livePlayPause = activityLivePlayerBinding.playerView.findViewById<View>(R.id.exo_play_pause) as ImageButton
        activityLivePlayerBinding.playerView.setControllerVisibilityListener(this)
        activityLivePlayerBinding.cancel.setOnClickListener(this)
        shoSettingsButton = activityLivePlayerBinding.playerView.findViewById<TextView>(R.id.exo_settings)
        // The settings button stays hidden until STATE_READY and is hidden again on each
        // buffering.
        shoSettingsButton?.visibility = View.INVISIBLE
        shoSettingsButton?.setOnClickListener(this)
        activityLivePlayerBinding.playerView.findViewById<ImageView>(R.id.exo_volumne)
            .setOnClickListener(this)
        shoSubtitleAudioButton =
            activityLivePlayerBinding.playerView.findViewById<TextView>(R.id.exo_subtitle_audio)
        shoSubtitleAudioButton?.visibility = View.INVISIBLE
        shoSubtitleAudioButton?.setOnClickListener(this)
        activityLivePlayerBinding.playerView.findViewById<ImageButton>(R.id.back)
            .setOnClickListener(this)
        livePlayPause?.setOnClickListener(this)
        liveCvShare?.setOnClickListener(this)
        liveCvWatchLater?.setOnClickListener(this)
        liveCvMovePrice?.setOnClickListener(this)
        liveCvCoinSection?.setOnClickListener(this)
        // On every connectivity change, losing the network pauses a playing player and shows the
        // error layout. Getting it back only hides the layout, so playback stays paused until the
        // user resumes it.
        val connectionLiveData = ConnectionLiveData(applicationContext)
        GlobalScope.launch(Dispatchers.Main) {
            Logger().logInfo("NETWORK CONNECTION TRIGGERED")

            // Observed with this activity as the lifecycle owner, so updates stop once it is
            // destroyed.
            connectionLiveData.observe(this@LiveStreamingPlayer, Observer {
                if (!Utils.isNetConnected(this@LiveStreamingPlayer)) {
                    shoPlayer?.let {
                        if (shoPlayer?.isPlaying == true) {
                            // Flag first, so the delayed runnable treats this pause as
                            // programmatic.
                            isAlreadyFeelerInActive = true
                            this@LiveStreamingPlayer.livePlayPause?.performClick()
                        }
                    }

                    activityLivePlayerBinding.networkErrorLayout.visibility = VISIBLE
                } else {
                    activityLivePlayerBinding.networkErrorLayout.visibility = GONE
                }
            })
        }
        // The geo-restriction back button and the payment promo back button share the same exit
        // path.
        activityLivePlayerBinding.geoRestrictedParentLayout.findViewById<ImageButton>(R.id.back)
            .setOnClickListener {
                onClickGeoRestrictedBackBtn()
            }

        activityLivePlayerBinding.paymentPromoLayout.findViewById<ImageButton>(R.id.ib_back)
            .setOnClickListener {
                onClickGeoRestrictedBackBtn()
            }
        activityLivePlayerBinding.cvRequestRelease.setOnClickListener {
            onClickShoGeoReleaseRequest()
        }
        viewLiveOption()
        setPlayerUI()
        // Picture-in-picture is set up only if setPlayerUI produced a player.
        shoPlayer?.let {
            enterPiPMode(this, it, activityLivePlayerBinding.playerView)
        }
    }

    /**
     * If this runs while the activity is already in picture-in-picture mode, the whole task is
     * closed; any failure is logged, not thrown.
     */
    override fun onPIPStatusCreate() {
        super.onPIPStatusCreate()
        try {
            if (isInPictureInPictureMode) {
                finishAndRemoveTask()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Passes every touch to the scale detector after the default handling, and returns true to
     * consume the event.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        scaleGestureDetector?.onTouchEvent(event)
        return true

    }

    override fun onSocketConnected(isReconnected: Boolean?) {
        super.onSocketConnected(isReconnected)
        // Rejoins the room only after a reconnect; onResume does the join on each resume.
        if (isReconnected == true) {
            DeviceRestrictionSocket.socketPlayerJoinRoom(liveVideoId)
        }
    }

    /**
     * The payload is a JSON string such as {"count":"12"}, which shows "12"; an empty or null
     * payload leaves the current text as it is.
     */
    override fun onSocketCount(count: String?) {
        super.onSocketCount(count)
        count?.let {
            if (count.isEmpty()) {
                return
            }
            Log.e("COunt_String", it.toString())
            activityLivePlayerBinding.ivCount.text = onViewCount(count)
        }
    }

    /**
     * Any parse failure, including a missing "count" key, is logged and gives "", which blanks the
     * count text.
     */
    private fun onViewCount(isCount: String): String {
        return try {
            val countObject = JSONObject(isCount)
            countObject.getString("count")
        } catch (e: Exception) {
            Logger().logError(e)
            ""
        }
    }

    /**
     * Clicks the play/pause toggle, releases the player on API levels above 23 after storing its
     * playWhenReady, then finishes the activity.
     */
    private fun onClickGeoRestrictedBackBtn() {
        livePlayPause?.performClick()
        if (Util.SDK_INT > 23 && shoPlayer != null) {
            isPlayState = shoPlayer!!.playWhenReady
            releasePlayer()
        }
        finish()
    }

    /**
     * Needs a network connection, a non-null liveMasterID and a non-empty studioId. The success
     * message and the disabled button follow right after the request is issued, without waiting
     * for a reply, so the request cannot be sent twice from this screen.
     */
    private fun onClickShoGeoReleaseRequest() {
        if (Utils.checkNetConnection(context)) {

            if (liveMasterID != null && studioId != null && studioId!!.isNotEmpty()) {
                detailsViewModel.hitReleaseRequestApi(liveMasterID!!, studioId!!)
                context.snackBarBuilder(
                    "success",
                    getString(R.string.release_request_success_msg)
                )
                activityLivePlayerBinding.tvRequestRelease.text =
                    getString(R.string.release_requested)
                activityLivePlayerBinding.cvRequestRelease.setClickable(false)
                activityLivePlayerBinding.cvRequestRelease.setEnabled(false)
                Utils().sendWatchLaterUpdatedStatus(context)
            } else {
                context.snackBarBuilder(
                    "failure",
                    getString(R.string.release_request_failed_msg)
                )
            }
        } else {
            context.snackBarBuilder(
                "failure",
                context.resources.getString(R.string.msg_no_internet)
            )
        }
    }

    /**
     * For a logged-in user with data where monetization is 1, isAllowed 0 opens the payment or
     * profile flow and isAllowed 1 hands over to the full player; any other combination does
     * nothing. A guest gets the login sheet.
     */
    private fun onMoviePriceClick() {
        if (DatabaseHelper().loggedInStatus) {

            if (shoDetailsData != null && shoDetailsData?.monetization == 1 && shoDetailsData?.isAllowed == 0) {
                onActiveLogin()
                return
            }
            if (shoDetailsData != null && shoDetailsData?.monetization == 1 && shoDetailsData?.isAllowed == 1) {
                callShoVidoePlayer()
                return
            }
        } else {
            showloginBottomSheet()
        }
    }

    private fun onActiveLogin() {
        // Asserts that a current user exists; the call throws if no user details are stored.
        val userDetails = DatabaseHelper().getCurrentUserDetails()!!
        // Payment opens only when both phone and email are non-empty; otherwise the user is sent
        // to complete the profile.
        if (null != userDetails.phone && "" != userDetails.phone && userDetails.phone!!.isNotEmpty() && "" != userDetails.email && null != userDetails.email && userDetails.email!!.isNotEmpty()) {
            replaceFragment(
                R.id.frame_layout,
                TransparentPaymentFragment.newInstance(shoDetailsData, true, true, false),
                "TransparentPaymentFragment"
            )
        } else {
            updateProfileDetailsMessage(context)


            val fragTransaction = supportFragmentManager.beginTransaction()
            val baseViewFragment = ProfileBaseView()
            baseViewFragment.enterTransition = Slide(Gravity.END)
            baseViewFragment.exitTransition = Slide(Gravity.START)
            // Added rather than replaced, on the back stack, so back returns here;
            // commitAllowingStateLoss avoids the exception that commit throws after the state has
            // been saved.
            fragTransaction.add(R.id.feeler_fragment, baseViewFragment, ProfileBaseView::class.java.simpleName)
            fragTransaction.addToBackStack(ProfileBaseView::class.java.simpleName)
            fragTransaction.commitAllowingStateLoss()

        }
    }

    private fun hitPlayerWatchLaterApi() {
        // isWatchLater 0 adds the item; any other value, including null data, removes it, and
        // removal asserts that liveMasterID is non-null.
        if (shoDetailsData != null && shoDetailsData?.isWatchLater == 0) {
            val params: HashMap<String, String> = HashMap()
            // toString on a null liveMasterID gives the text "null".
            params["master_details_id"] = liveMasterID.toString()
            params["studio_id"] = shoDetailsData?.studioId.toString()
            detailsViewModel.hitWatchLaterApi(params)
        } else {
            detailsViewModel.hitRemoveWatchLater(liveMasterID!!)
        }
        // The icon is made non-clickable after one request, which blocks repeated taps.
        liveCvWatchLater?.setClickable(false)
    }

    private fun showloginBottomSheet() {
        // Skips the call while a sheet is showing, so taps cannot stack sheets; otherwise it shows
        // a new instance each time.
        if (!promoLoginBottomSheet.isVisible) {
            promoLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            promoLoginBottomSheet.show(
                supportFragmentManager,
                "add_to_album"
            )
        }
    }

    private fun callShoVidoePlayer() {
        // Only runs when the data has at least one media item; the id and slug come from the first
        // item.
        if (shoDetailsData?.media != null && !shoDetailsData?.media.isNullOrEmpty()) {
            val intent = Intent(this, PlayerBaseView::class.java)
            intent.putExtra("master_title", shoDetailsData?.title)
            intent.putExtra("id", shoDetailsData?.media!![0]?.id)
            intent.putExtra("slug", shoDetailsData?.media!![0]?.slug)
            // Clears the global episode list so the next player does not start from leftover
            // episodes.
            if (!AppController.episodeArrayList.isNullOrEmpty()) {
                AppController.episodeArrayList.clear()
            }
            if (isLiveVideoToResume) {
                intent.putExtra(
                    "watched_duration",
                    watchedLiveDuration?.toLong()?.let { TimeUnit.SECONDS.toMillis(it) }
                )
            }
            intent.putExtra("shoType", (shoDetailsData?.shoType).toString())
            // CLEAR_TOP with NEW_TASK, followed by finish, swaps this screen for the regular
            // player instead of stacking both.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }

    private fun playerSocketEvent(event: String) {
        // Sends the event with liveVideoId in two positions, "0" and "live"; a null studioId is
        // sent as the text "null".
        DeviceRestrictionSocket.playerEventEmit(
            event.toString(),
            studioId.toString(),
            liveVideoId, liveVideoId, "0", "live"
        )
    }

    /**
     * Sends a "timeupdate" event every time the base class reports a duration tick, and always
     * answers true.
     */
    override fun playerDurationUpdate(): Boolean {
        super.playerDurationUpdate()
        playerSocketEvent(
            event = "timeupdate"
        )
        return true
    }

    /**
     * Reached on STATE_ENDED; it records the ended label and leaves the screen.
     */
    fun onNextClicked() {
        stateString = "ExoPlayer.STATE_ENDED     -"
        onShowAddRatingBottomsheet()
    }

    /**
     * Despite its name, it only releases the player through onSafeExit and finishes the activity,
     * logging any exception.
     */
    fun onShowAddRatingBottomsheet() {
        try {
            onSafeExit()
            finish()
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onSharedMediaDataReceived(url: String) {
        super.onSharedMediaDataReceived(url)
        onSafeExit()
        finish()
    }

    /**
     * Deprecated combined callback; the switch on playbackState drives the progress bar, the
     * control visibility and the socket events.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> stateString = "ExoPlayer.STATE_IDLE      -"
            Player.STATE_BUFFERING -> {
                stateString = "ExoPlayer.STATE_BUFFERING -"
                shoSettingsButton?.visibility = View.INVISIBLE
                shoSubtitleAudioButton?.visibility = View.INVISIBLE
                // While a cast session is connected the local spinner stays hidden, because
                // playback happens on the remote device.
                if (mCastSession != null && mCastSession?.isConnected == true) {
                    activityLivePlayerBinding.playerProgressBar.visibility = GONE
                } else {
                    activityLivePlayerBinding.playerProgressBar.visibility = VISIBLE
                }
                playerSocketEvent("buffer")
                // Buffering cancels any pending runnable, so it fires only after an uninterrupted
                // paused READY state.
                handler.removeCallbacksAndMessages(null)

            }
            Player.STATE_READY -> {
                // Sends a heartbeat with the slug and the player duration; for a live stream the
                // duration can be C.TIME_UNSET.
                detailsViewModel.hitHeartBeat(
                    liveShoSeriesSlug,
                    shoPlayer?.duration
                )
                shoSettingsButton?.visibility = View.VISIBLE
                shoSubtitleAudioButton?.visibility = View.INVISIBLE
                durationPlayer?.visibility = View.VISIBLE
                stateString = "ExoPlayer.STATE_READY     -"
                castingSessionStart()
                val utils = Utils()
                // The assertion holds here, because this callback comes from the player registered
                // in onSetUpPlayer.
                utils.checkAudioAndSubtitle(this@LiveStreamingPlayer, shoPlayer!!)

                activityLivePlayerBinding.playerProgressBar.visibility = GONE
                // If READY arrives while the activity is below STARTED and playback is requested,
                // a click pauses it so audio does not play in the background.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && shoPlayer?.playWhenReady == true) {
                    livePlayPause?.performClick()
                }

                updatePictureInPictureActions()

            }
            Player.STATE_ENDED -> {
                playerSocketEvent("completed")
                onNextClicked()
            }
            else -> stateString = "UNKNOWN_STATE"
        }
        Log.d(TAG, "changed state to $stateString playWhenReady: $playWhenReady")
    }

    /**
     * Reports the requested state, not the actual one: buffering with playWhenReady true is still
     * sent as "playing".
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super<Player.Listener>.onPlayWhenReadyChanged(playWhenReady, reason)
        if (playWhenReady) {
            playerSocketEvent("playing")
        } else
            playerSocketEvent("paused")


    }

    /**
     * Runs only while the activity is at least STARTED. Without casting, a paused player schedules
     * the runnable after 3000 ms and a playing one cancels it. With casting, a player that wants
     * to play is paused, so that only the cast device plays.
     */
    private fun castingSessionStart() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // The && short-circuits, so isConnected!! is evaluated only when mCastSession is
            // non-null.
            if (!(mCastSession != null && mCastSession?.isConnected!!) && !BaseActivity.isCastConnected()) {
                if (shoPlayer != null && shoPlayer?.isPlaying == false) {
                    handler.postDelayed(
                        runnable, 3000
                    )
                } else {
                    handler.removeCallbacksAndMessages(null)
                }
            } else {
                try {
                    if (shoPlayer?.playWhenReady == true) {
                        isAlreadyFeelerInActive = true
                        livePlayPause?.performClick()
                    }
                } catch (e: Exception) {
                    Logger().logError(e)
                }
            }

        }
    }

    /**
     * Pauses playback while the track dialog is open; its dismiss callback hides the system UI
     * again and resumes playback if the player is stopped.
     */
    private fun showSelectionDialog(title: Int) {
        if (shoTrackSelector != null) {
            if (shoPlayer!!.isPlaying) {
                livePlayPause?.performClick()
            }
            TrackSelectionDialog.createForTrackSelector(title, shoTrackSelector) {
                Utils.hideSystemUI(this@LiveStreamingPlayer)
                if (!shoPlayer!!.isPlaying) {
                    livePlayPause?.performClick()
                }
            }.show(supportFragmentManager, null)
        }
    }

    /**
     * Every error sends "error". Only BehindLiveWindowException is handled: it rebuilds the source
     * at the saved playbackPosition, which puts playback back inside the live window. Other errors
     * get no recovery here.
     */
    override fun onPlayerError(error: PlaybackException) {
        super<Player.Listener>.onPlayerError(error)
        playerSocketEvent("error")
        when (error.cause) {
            is BehindLiveWindowException -> {
                if (mediaUri.isNotEmpty()) {
                    initializePlayer(mediaUri, playbackPosition)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Joins the socket room on every resume, then creates a player only if none exists, for
        // example after a release.
        DeviceRestrictionSocket.socketPlayerJoinRoom(liveVideoId)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (null == shoPlayer) {
                initializePlayer(mediaUri, playbackPosition)
            }
        }
        Utils.hideSystemUI(this@LiveStreamingPlayer)
    }

    /**
     * In picture-in-picture mode the video keeps playing; otherwise the position is saved and
     * playback paused.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (!isInPictureInPictureMode) {
                onPausePlayer()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }


    private fun onPausePlayer() {
        // Saves the position, the window and playWhenReady, and clicks pause only if the player is
        // actually playing.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && shoPlayer != null) {
            playbackPosition = shoPlayer!!.currentPosition
            currentWindow = shoPlayer!!.currentWindowIndex
            isPlayState = shoPlayer!!.playWhenReady
            if (shoPlayer?.isPlaying == true) {
                livePlayPause?.performClick()
            }
        }

    }

    /**
     * The release is posted to the main dispatcher, so it runs after the current callback returns.
     * The null check inside makes repeated calls harmless once the player is gone.
     */
    fun onSafeExit() {
        try {
            if (isVideoAllowedToPlay) {
                GlobalScope.launch(Dispatchers.Main) {
                    if (Util.SDK_INT > 23 && shoPlayer != null) {
                        isPlayState = shoPlayer!!.playWhenReady
                        releasePlayer()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    override fun onStop() {
        Log.e("onStopCalled", "onStopCalled")

        super.onStop()
    }

    /**
     * Releases the player, clears the from-player flag and disconnects the socket before the
     * activity is destroyed.
     */
    override fun onDestroy() {
        Log.e("OnDestroy", "OnDestroy")
        onSafeExit()
        setActivityFromPlayer(false)
        DeviceRestrictionSocket.onSocketDisconnect()
        super.onDestroy()
    }

    override fun onBackPressed() {
        Utils.hideSystemUI(this@LiveStreamingPlayer)
        // With a back stack, an OrderDetailsBaseView in frame_layout is popped at once and then
        // one more entry is scheduled to pop, so two entries go; otherwise one entry goes. An
        // empty back stack exits the screen.
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (supportFragmentManager.findFragmentById(R.id.frame_layout) is OrderDetailsBaseView)
                supportFragmentManager.popBackStackImmediate()
            supportFragmentManager.popBackStack()
        } else {
            onShowAddRatingBottomsheet()
        }
    }

    private fun setPlayerUI() {
        isVideoAllowedToPlay = true
        initializePlayer(mediaUri, playbackPosition)
        // While a cast session is connected, remote media is also loaded at playbackPosition.
        if (mCastSession != null && mCastSession?.isConnected == true) {
            loadRemoteMedia(playbackPosition, true)
        }
        if (mediaUri != "") {
            activityLivePlayerBinding.playerView.visibility = VISIBLE
            initializePlayer(mediaUri, playbackPosition)
        }
        // The stream title from the "master_title" extra is shown in the player controls.
        activityLivePlayerBinding.playerView.findViewById<TextView>(R.id.master_name)
            .text = videoTitle
    }

    private fun initializePlayer(uri: String, playbackPosition: Long) {
        Log.e("uri", uri)
        // An empty URI returns before anything touches the player, so the forced unwraps below can
        // assume a player exists.
        if (uri.isEmpty()) {
            return
        }
        if (shoPlayer == null) {
            // No player yet, so playerDetails builds one; a reused player instead gets a play
            // click when isPlayState is set.
            playerDetails(this)
        } else if (isPlayState) {
            livePlayPause?.performClick()
        }
        activityLivePlayerBinding.playerView.setShutterBackgroundColor(0)
        activityLivePlayerBinding.playerView.player = shoPlayer
        // Double-tap on the overlay skips 10000 ms, and taps within 800 ms count as a double tap.
        activityLivePlayerBinding.doubleTapOverlay.setPlayer(activityLivePlayerBinding.playerView)
            .setForwardRewindIncrementMs(10000)
        activityLivePlayerBinding.playerView.activateDoubleTap(false)
            .setDoubleTapListener(activityLivePlayerBinding.doubleTapOverlay).setDoubleTapDelay(800)
        shoPlayer?.playWhenReady = playWhenReady
        // The parameter playbackPosition shadows the field; callers pass the field, for example
        // 45000 to resume at 45 s.
        val mediaSource: MediaSource? = buildMediaSource(Uri.parse(uri), "", mediaDataSourceFactory, "")
        // The non-null assertion throws if buildMediaSource returns null.
        shoPlayer!!.setMediaSource(mediaSource!!)
        shoPlayer!!.prepare()
        shoPlayer!!.seekTo(currentWindow, playbackPosition)
    }

    /**
     * Builds the player with an adaptive track selector and media/movie audio attributes. Passing
     * true to setAudioAttributes lets the player handle audio focus, so it pauses when focus is
     * lost. It registers this activity as a listener and attaches an EventLogger.
     */
    fun onSetUpPlayer() {

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MOVIE)
            .build()
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        shoTrackSelector = DefaultTrackSelector(this, trackSelectionFactory)
        shoPlayer = setSimpleExoPlayer(shoTrackSelector!!, activityLivePlayerBinding.playerView)
        shoPlayer!!.addListener(this@LiveStreamingPlayer)

        shoPlayer!!.playWhenReady = playWhenReady
        shoPlayer!!.addAnalyticsListener(EventLogger(shoTrackSelector, TAG))
        shoPlayer!!.setAudioAttributes(audioAttributes, true)
        activityLivePlayerBinding.playerView.player = shoPlayer
    }

    private fun releasePlayer() {
        // Callers check that shoPlayer is non-null, and componentListener must also be set. The
        // position, window and playWhenReady are saved first, so the next initializePlayer resumes
        // from the same point.
        playbackPosition = shoPlayer!!.currentPosition
        currentWindow = shoPlayer!!.currentWindowIndex
        playWhenReady = shoPlayer!!.playWhenReady
        shoPlayer!!.removeListener(componentListener!!)
        Utils().clearTrackSelection(this)
        shoPlayer!!.release()
        // Nulling the player and the track selector makes the next initializePlayer or play click
        // build a new player.
        shoPlayer = null

        shoTrackSelector = null
    }


    //********************************LOGIN INTEGRATION****************************

    override fun onUserLoginSucceed(isLoginScuceed: Boolean) {
        // After a successful login, payment details are fetched again for the current slug.
        detailsViewModel.hitPaymentDetailsResponse(liveShoSeriesSlug)
    }


    /**
     * Applies the same picture-in-picture check as onPause.
     */
    override fun callPausePlayer(): Boolean {
        super.callPausePlayer()
        if (!isInPictureInPictureMode) {
            onPausePlayer()
        }
        // Always returns true once the pause logic has run.
        return true
    }

    override fun onPaymentApiUpdated(): Boolean {
        super.onPaymentApiUpdated()
        // Payment details are fetched again for the slug after a payment update.
        detailsViewModel.hitPaymentDetailsResponse(liveShoSeriesSlug)
        return true
    }

    override fun onAmountBurnedApiUpdated() {
        super.onAmountBurnedApiUpdated()
        // Payment details are fetched again for the slug after an amount-burned update.
        detailsViewModel.hitPaymentDetailsResponse(liveShoSeriesSlug)
    }


    /**
     * Shows the empty layout with the API error text, and turns its button into a "Go Back" action
     * that finishes the activity.
     */
    override fun displayPageNotFound() {
        super.displayPageNotFound()
        activityLivePlayerBinding.emptyLayout.visibility = View.VISIBLE
        activityLivePlayerBinding.emptyLayout.findViewById<MaterialTextView>(R.id.tv_empty_text)
            .text = getString(R.string.text_api_error_primary)
        activityLivePlayerBinding.emptyLayout.findViewById<MaterialTextView>(R.id.tv_empty_text)
            .text = getString(R.string.text_api_error)
        activityLivePlayerBinding.emptyLayout.findViewById<AppCompatButton>(R.id.btn_empty_all)
            .visibility = View.VISIBLE
        activityLivePlayerBinding.emptyLayout.findViewById<AppCompatButton>(R.id.btn_empty_all).text =
            "Go Back"
        activityLivePlayerBinding.emptyLayout.findViewById<AppCompatButton>(R.id.btn_empty_all)
            .setOnClickListener {
                finish()
            }

    }

    /**
     * Toggled by the volume button; OFF sets the player volume to 0f and ON sets it to 1f.
     */
    enum class VolumeState {
        ON, OFF
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Shares the detail page address, ending in the data's slug; a null slug ends the
            // address with "null".
            R.id.master_name, R.id.name -> {
                val utils = Utils()
                utils.sendSharedUriData(
                    this,
                    "https://media-site.example/video-detail/" + shoDetailsData?.slug
                )
            }
            R.id.exo_settings -> {
                // Flag first, so the delayed runnable treats the dialog as a deliberate
                // interruption.
                isAlreadyFeelerInActive = true
                val utils = Utils()
                shoPlayer?.let { utils.showSelectionDialog(this, it, true) }
            }
            R.id.exo_play_pause -> {
                val utils = Utils()
                // After a release the control rebuilds the player at the saved position; otherwise
                // dispatchPlayPause toggles the existing one, which asserts that livePlayPause is
                // non-null.
                if (shoPlayer == null) {
                    initializePlayer(mediaUri, playbackPosition)
                } else {
                    utils.dispatchPlayPause(shoPlayer!!, false, livePlayPause!!)
                }
            }
            R.id.cancel -> {
                activityLivePlayerBinding.nextEpisodeLayout.visibility = View.GONE
            }
            R.id.back -> onShowAddRatingBottomsheet()
            R.id.exo_subtitle_audio -> {
                isAlreadyFeelerInActive = true
                val utils = Utils()
                shoPlayer?.let { utils.showSelectionDialog(this, it, false) }
            }
            R.id.iv_watch_later -> {
                // Watch later needs a logged-in user and loaded data; guests get the login sheet.
                if (DatabaseHelper().loggedInStatus) {
                    shoDetailsData?.let {
                        hitPlayerWatchLaterApi()
                    }
                } else {
                    showloginBottomSheet()
                }
            }
            R.id.exo_volumne -> {
                // The player starts unmuted, so an unset state counts as ON
                if (volumeState === VolumeState.ON || volumeState == null) {
                    setVolumeControl(VolumeState.OFF)
                } else {
                    setVolumeControl(VolumeState.ON)
                }
            }
            // Both price views share the same purchase and playback decision.
            R.id.movie_price, R.id.movie_price_coin -> {
                onMoviePriceClick()
            }
        }
    }


    override fun onDismissBottomsheet() {
        super.onDismissBottomsheet()
        // Dismissing a bottom sheet releases the player through onSafeExit.
        onSafeExit()
    }

    private fun setVolumeControl(state: VolumeState) {
        // The state is stored even without a player, so the icon and the next toggle stay
        // consistent.
        volumeState = state
        if (state === VolumeState.OFF) {
            if (shoPlayer != null) {
                shoPlayer!!.volume = 0f
            }
            animateVolumeControl(state)
        } else if (state === VolumeState.ON) {
            if (shoPlayer != null) shoPlayer!!.volume = 1f
            animateVolumeControl(state)
        }
    }

    /**
     * Swaps only the volume icon; the player volume itself is set in setVolumeControl.
     */
    private fun animateVolumeControl(volumeState: VolumeState) {
        if (volumeState === VolumeState.OFF) {
            activityLivePlayerBinding.playerView.findViewById<ImageView>(R.id.exo_volumne)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_volume_off
                    )
                )
        } else if (volumeState === VolumeState.ON) {
            activityLivePlayerBinding.playerView.findViewById<ImageView>(R.id.exo_volumne)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_volume_on
                    )
                )
        }
    }

    override fun onVisibilityChanged(visibility: Int) {
        // While the controller is visible, the live count fades to 0.3 alpha; it returns to full
        // opacity when the controller hides.
        if (visibility == VISIBLE) {
            activityLivePlayerBinding.liveCountLy.alpha = 0.3f
        } else {
            activityLivePlayerBinding.liveCountLy.alpha = 1f
        }
    }


}
