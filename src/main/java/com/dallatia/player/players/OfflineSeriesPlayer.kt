/*
 * Plays downloaded series episodes offline, one at a time, from the season list kept in the local
 * database. onCreate reads the slug and starting index from the intent and loads the show and its
 * season episodes. It then labels the controller and builds a player through initializePlayer,
 * which decrypts the stored URL with its key and passes it, with the local file path, to
 * setOfflineSimpleExoPlayer. currentSelectedIndex is the only record of position, and the episode
 * list is re-read whenever the next episode is needed. Pausing is skipped in picture-in-picture so
 * playback carries on in the small window.
 */
package com.dallatia.player.players

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.SeriesOfflineDownload
import com.dallatia.databinding.ActivitySeriesPlayerBinding
import com.dallatia.player.CustomOnScaleGestureListener
import com.dallatia.player.PlayerComponentListener
import com.dallatia.playerhelper.encription.AESEncryption
import com.dallatia.views.ProgressDialogDarkBackground

/**
 * Registers itself three ways: as the player's listener for state changes, as a touch listener
 * that tints a pressed view, and as the controller visibility listener, whose callback is empty.
 */
class OfflineSeriesPlayer : BasePlayerClass(), Player.Listener, View.OnTouchListener, StyledPlayerView.ControllerVisibilityListener {
    /**
     * A fresh selector is created for each episode in initializePlayer, and releasePlayer sets it
     * back to null.
     */
    private var trackSelector: DefaultTrackSelector? = null
    private var seriesPlayer: SimpleExoPlayer? = null
    var btPlayPause: ImageButton? = null
    private var componentListener: Player.Listener? = null

    private var isPlayState: Boolean = false


    /**
     * Holds the last state name written by onPlayerStateChanged; STATE_ENDED leaves it unchanged
     * because that branch moves on to the next episode instead.
     */
    var stateString: String = ""
    /**
     * Zero-based position in the season episode list; it starts at 0 when the intent has no
     * CURRENT_INDEX_TO_PLAY extra.
     */
    private var currentSelectedIndex: Int = 0
    private var slug = ""
    lateinit var activitySeriesPlayerBinding: ActivitySeriesPlayerBinding
    lateinit var nextButton: TextView
    var seriesSubtitleAudioButton: TextView? = null
    lateinit var progressLoading: ProgressDialogDarkBackground
    private var scaleGestureDetector: ScaleGestureDetector? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Block screenshots and screen recording unless explicitly allowed
        if (AppController.screenRecordSupportStatus == false) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        Utils.hideSystemUI(this)
        setActivityFromPlayer(true)
        activitySeriesPlayerBinding = DataBindingUtil.setContentView(this, R.layout.activity_series_player)
        playerView = activitySeriesPlayerBinding.playerView

        // Calling toString on a missing extra yields the text "null", which is then used as the
        // lookup key.
        slug = intent.getStringExtra("SLUG").toString()
        currentSelectedIndex = intent.getIntExtra("CURRENT_INDEX_TO_PLAY", 0)
        val home = DatabaseHelper().getDownloadedData(slug)
        // Episodes are looked up by the show's id and season id; if home is null, both become the
        // text "null".
        val episodes = DatabaseHelper().getSeasonDownloadedSeason(home?.id.toString(),home?.seasonId.toString())

        // A null episode list gives a null detail, which initializePlayer passes on as null
        // fields.
        val detail = episodes?.get(currentSelectedIndex)

        btPlayPause = activitySeriesPlayerBinding.playerView.findViewById(R.id.exo_play_pause)
        componentListener = PlayerComponentListener(activitySeriesPlayerBinding.playerProgressBar)
        activitySeriesPlayerBinding.playerView.findViewById<TextView>(R.id.name).text = detail?.episodeTitle
        activitySeriesPlayerBinding.playerView.findViewById<TextView>(R.id.master_name).text = detail?.seasonTitle

        // Pinch gestures that reach onTouchEvent are fed to this detector, which acts on the
        // player view.
        scaleGestureDetector = ScaleGestureDetector(
            this,
            CustomOnScaleGestureListener(activitySeriesPlayerBinding.playerView))

        // This must run before the click listeners below can fire, because they dereference
        // seriesPlayer with !!.
        initializePlayer(detail)

        btPlayPause?.setOnClickListener(View.OnClickListener {
            Utils().dispatchPlayPause(seriesPlayer!!, false, btPlayPause!!)
        })

        activitySeriesPlayerBinding.playerView.findViewById<TextView>(R.id.exo_settings_series)?.setOnClickListener {
            Utils().showSelectionDialog(this, seriesPlayer!!, true)
        }
        seriesSubtitleAudioButton = activitySeriesPlayerBinding.playerView.findViewById(R.id.exo_subtitle_audio_series)
        seriesSubtitleAudioButton?.setOnClickListener {
            Utils().showSelectionDialog(this, seriesPlayer!!, false)
        }
        activitySeriesPlayerBinding.playerView.setControllerVisibilityListener(this)
        nextButton = activitySeriesPlayerBinding.playerView.findViewById(R.id.player_custom_next)
        // Hides the feelers icon, the cast section and the season label, none of which this screen
        // uses.
        activitySeriesPlayerBinding.playerView.findViewById<ImageView>(R.id.feelers).visibility = View.GONE
        activitySeriesPlayerBinding.playerView.findViewById<RelativeLayout>(R.id.cast_section).visibility = View.GONE
        activitySeriesPlayerBinding.playerView.findViewById<TextView>(R.id.exo_season).visibility = View.GONE
        nextButton.setOnClickListener { onNextClicked() }
        activitySeriesPlayerBinding.playerView.findViewById<TextView>(R.id.exo_lock)
            .setOnClickListener { view: View -> onLockClicked(view) }
        // Tapping the locked overlay undoes onLockClicked: the controller is unlocked and the
        // overlay hides itself.
        activitySeriesPlayerBinding.exoLocked.setOnClickListener {
            activitySeriesPlayerBinding.playerView.unLockController()
            activitySeriesPlayerBinding.exoLocked.visibility = View.GONE
        }
        activitySeriesPlayerBinding.playerView.findViewById<ImageButton>(R.id.back)
            .setOnClickListener { onBackPressed() }


        // For example, with 5 episodes the button is hidden at index 4 and shown at index 3.
        nextBtnVisibility(episodes)
        AnimationUtils.loadAnimation(this@OfflineSeriesPlayer, R.anim.rwd_translate)
        AnimationUtils.loadAnimation(this@OfflineSeriesPlayer, R.anim.fwd_translate)

        // Picture-in-picture is set up only once a player exists.
        seriesPlayer?.let {
            enterPiPMode(this@OfflineSeriesPlayer,
                seriesPlayer!!, activitySeriesPlayerBinding.playerView)
        }
    }


    private fun initializePlayer(detail: SeriesOfflineDownload?) {


        // The stored download URL is encrypted, and it is decrypted with the key saved alongside
        // the episode.
        val videoUrl = AESEncryption.decrypt(detail?.encriptionKey, detail?.downloadUrl)

        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        trackSelector = DefaultTrackSelector(this, trackSelectionFactory)
        val downloadedFilePath = detail?.downloadPath

        seriesPlayer = setOfflineSimpleExoPlayer(videoUrl,downloadedFilePath,trackSelector,activitySeriesPlayerBinding.playerView)
        seriesPlayer?.addListener(this)
        activitySeriesPlayerBinding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        // Playback starts as soon as the media is ready, with no user tap needed.
        seriesPlayer!!.setPlayWhenReady(true)
        // The overlay seeks forward or back by 10000 ms, that is 10 seconds, per double tap; the
        // player view's double-tap delay is set to 800 ms.
        activitySeriesPlayerBinding.doubleTapOverlay.setPlayer(activitySeriesPlayerBinding.playerView).forwardRewindIncrementMs = 10000
        activitySeriesPlayerBinding.playerView.activateDoubleTap(true).setDoubleTapListener(activitySeriesPlayerBinding.doubleTapOverlay).doubleTapDelay = 800
    }



    /**
     * In picture-in-picture this only leaves the screen. Otherwise it re-reads the episode list
     * and leaves if the current episode is the last; if not, it advances and rebuilds the player.
     * Example: with 3 episodes, index 1 moves to index 2 and hides the next button, while index 2
     * leaves.
     */
    fun onNextClicked() {
        if (!isInPictureInPictureMode) {
            // The shared cache is released and cleared before a player is built for the next
            // episode.
            simpleCache?.release()
            simpleCache = null
            val home = DatabaseHelper().getDownloadedData(slug)
            val episodes = DatabaseHelper().getSeasonDownloadedSeason(home?.id.toString(),home?.seasonId.toString())
            if (currentSelectedIndex + 1 == episodes?.size) {
                onBackPressed()
                return
            }
            currentSelectedIndex += 1
            val detail = episodes?.get(currentSelectedIndex)
            // The old player has to be released before initializePlayer overwrites seriesPlayer,
            // or its reference is lost.
            releasePlayer()
            initializePlayer(detail)
            nextBtnVisibility(episodes)
        } else {
            onBackPressed()
        }
    }




    override fun onDestroy() {
        // A non-null selector means the player has not been released yet.
        if (trackSelector != null) {
            releasePlayer()
        }
        setActivityFromPlayer(false)
        super.onDestroy()
    }


    /**
     * If the activity is in picture-in-picture when this hook runs, the whole task is finished and
     * removed; any exception is only logged.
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
     * Passes every event to the scale detector and always reports it as consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        super.onTouchEvent(motionEvent)
        scaleGestureDetector?.onTouchEvent(motionEvent)
        return true
    }

    /**
     * Only a view that is not selected triggers the lock, and nothing here changes its selected
     * state.
     */
    private fun onLockClicked(view: View) {
        if (!view.isSelected) {
            activitySeriesPlayerBinding.playerView.hideController()
            activitySeriesPlayerBinding.playerView.lockController()
            activitySeriesPlayerBinding.exoLocked.visibility = View.VISIBLE
        }
    }

    override fun onVisibilityChanged(visibility: Int) {
    }


    /**
     * STATE_ENDED moves on automatically through onNextClicked. STATE_READY can arrive more than
     * once, for example after buffering. Each time, it hides the loading bar and refreshes the
     * audio and subtitle button and the picture-in-picture actions.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                stateString = "ExoPlayer.STATE_BUFFERING -"
            }
            Player.STATE_ENDED -> {
                onNextClicked()
            }
            Player.STATE_IDLE -> {
                stateString = "ExoPlayer.STATE_IDLE      -"
            }
            Player.STATE_READY -> {
                stateString = "ExoPlayer.STATE_READY     -"
                activitySeriesPlayerBinding.playerProgressBar.visibility = View.GONE
                Utils().checkAudioAndSubtitle(this, seriesPlayer!!, seriesSubtitleAudioButton)
                updatePictureInPictureActions()
            }
            else -> {
                stateString = "UNKNOWN_STATE"
            }
        }
    }

    private fun nextBtnVisibility(seriesDetails: List<SeriesOfflineDownload>?) {
        // The list must not be null. The button shows only when there are at least two episodes
        // and the current one is not the last.
        if (seriesDetails!!.size > 1 && currentSelectedIndex + 1 != seriesDetails.size) {
            nextButton.visibility = View.VISIBLE
        } else {
            nextButton.visibility = View.GONE
        }
    }

    /**
     * Applies the same picture-in-picture check as onPause.
     */
    override fun callPausePlayer(): Boolean {
        // The same picture-in-picture check as onPause applies here, and the method always returns
        // true.
        super.callPausePlayer()
        if (!isInPictureInPictureMode) {
            onPausePlayer()
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        try {
            // Pauses through the play/pause button rather than the player, so the button's icon
            // stays in step.
            if (!isInPictureInPictureMode) {
                onPausePlayer()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    private fun onPausePlayer() {
        // Acts only while the activity is at least STARTED and the player is actually playing, so
        // the click can never resume a paused player.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
            seriesPlayer != null && seriesPlayer?.isPlaying!!) {
            btPlayPause?.performClick()
        }
    }

    /**
     * Requires a built player. It clears track selection through Utils, releases the player and
     * nulls trackSelector, which onDestroy checks before releasing again.
     */
    private fun releasePlayer() {
        seriesPlayer!!.removeListener(componentListener!!)
        Utils().clearTrackSelection(this)
        seriesPlayer!!.release()
        trackSelector = null
    }

    /**
     * Only press and release are handled: pressing greys the view's background, and releasing
     * fires its click and removes the tint.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                view?.background?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(this, R.color.feelers_grey),
                    BlendModeCompat.SRC_ATOP)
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

    override fun onBackPressed() {
        // The activity finishes first and the player is released afterwards, so the later
        // onDestroy finds trackSelector null and skips its own release.
        super.onBackPressed()
        releasePlayer()
    }
}
