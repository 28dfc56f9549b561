/*
 * Plays a downloaded video offline in full screen. onCreate looks up the saved download by the
 * intent's slug, wires the control buttons, then initializePlayer runs the stored key and URL
 * through AESEncryption.decrypt and builds the player through the base class. Player state
 * callbacks show or hide the progress bar, leave the screen at the end of playback and refresh the
 * audio/subtitle button. Pausing goes through the play/pause button's click so its icon stays in
 * step, and is skipped in picture-in-picture. trackSelector being non-null marks the player as not
 * yet released.
 */
package com.dallatia.player.players

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageButton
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
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.databinding.ActivityPlayerBinding
import com.dallatia.player.CustomOnScaleGestureListener
import com.dallatia.player.PlayerComponentListener
import com.dallatia.playerhelper.encription.AESEncryption
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.playercustomview.TrackSelectionDialog

class OfflineShoPlayer : BasePlayerClass(), Player.Listener,
    View.OnTouchListener, StyledPlayerView.ControllerVisibilityListener {
    private var componentListener: Player.Listener? = null

    private var trackSelector: DefaultTrackSelector? = null
    var btPlayPause: ImageButton? = null
    var shoSubtitleAudioButton: TextView? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null
    lateinit var activityPlayerBinding: ActivityPlayerBinding
    lateinit var progressLoading: ProgressDialogDarkBackground
    private var slug: String = ""
    private var seriesPlayer: SimpleExoPlayer? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //For prevent from screen capture
        if (AppController.screenRecordSupportStatus == false) {
            // FLAG_SECURE marks the window content as secure, so screenshots and non-secure
            // displays do not show it; the flag is set only when the status is exactly false.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        // hide status bar
        Utils.hideSystemUI(this)
        // This is paired with setActivityFromPlayer(false) in onDestroy.
        setActivityFromPlayer(true)
        activityPlayerBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_player
        )
        // String?.toString() turns a missing extra into the text "null", so the database lookup
        // still runs, with that slug.
        slug = intent.getStringExtra("SLUG").toString()
        var dbHelper = DatabaseHelper()
        // This may be null when no download matches; the title is then cleared and
        // initializePlayer receives null.
        val downloadedData: OfflineDownload? = dbHelper.getDownloadedData(slug)
        // The base class field must be set before the base-class helpers called below use it.
        playerView = activityPlayerBinding.playerView
        activityPlayerBinding.playerView.findViewById<TextView>(R.id.master_name).text =
            downloadedData?.title
        //--- Now define PlayerProgressBar----
        activityPlayerBinding.playerProgressBar.visibility = View.VISIBLE
        btPlayPause =
            activityPlayerBinding.playerView.findViewById(R.id.exo_play_pause) as ImageButton
        componentListener = PlayerComponentListener(activityPlayerBinding.playerProgressBar)
        val scaleGestureListener = CustomOnScaleGestureListener(activityPlayerBinding.playerView)
        scaleGestureDetector = ScaleGestureDetector(this, scaleGestureListener)
        // The player is built here, before the click listeners below; they dereference
        // seriesPlayer with !! only when clicked.
        initializePlayer(downloadedData)
        btPlayPause?.setOnClickListener {
            Utils().dispatchPlayPause(seriesPlayer!!, false, btPlayPause!!)
        }
        val exo_settings = activityPlayerBinding.playerView.findViewById<TextView>(R.id.exo_settings)
        exo_settings?.setOnClickListener {
            // The same helper serves both buttons and differs only in the flag, true here and
            // false for the subtitle/audio button.
            Utils().showSelectionDialog(this, seriesPlayer!!, true)
        }
        shoSubtitleAudioButton =
            activityPlayerBinding.playerView.findViewById<TextView>(R.id.exo_subtitle_audio)
        shoSubtitleAudioButton?.setOnClickListener {
            Utils().showSelectionDialog(this, seriesPlayer!!, false)
        }
        activityPlayerBinding.playerView.setControllerVisibilityListener(this)
        activityPlayerBinding.playerView.findViewById<RelativeLayout>(R.id.cast_section).visibility =
            View.GONE
        activityPlayerBinding.playerView.findViewById<TextView>(R.id.exo_lock)
            .setOnClickListener(View.OnClickListener { v: View? -> onLockClicked(v!!) })
        activityPlayerBinding.playerView.findViewById<ImageButton>(R.id.back).setOnClickListener {
            onBackPressed()
        }
        val rwdAnimation = AnimationUtils.loadAnimation(this, R.anim.rwd_translate)
        val fwdAnimation = AnimationUtils.loadAnimation(this, R.anim.fwd_translate)
        // Picture-in-picture setup runs only if initializePlayer produced a player.
        seriesPlayer?.let { enterPiPMode(this, it, activityPlayerBinding.playerView) }

    }

    private fun initializePlayer(download: OfflineDownload?) {
        // With no download record, both the key and the URL passed here are null.
        val url: String = AESEncryption.decrypt(download?.encriptionKey, download?.downloadUrl)
        val trackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()
        trackSelector = DefaultTrackSelector(this, trackSelectionFactory)
        // Any failure while building the player is only logged, which leaves seriesPlayer null.
        try {
            Logger().logInfo("DOWNLOAD_PATH::" + download?.downloadPath)
            trackSelector = DefaultTrackSelector(this, AdaptiveTrackSelection.Factory())
            seriesPlayer = setOfflineSimpleExoPlayer(
                url, download?.downloadPath,
                trackSelector, activityPlayerBinding.playerView
            )
            // This registration is what makes onPlayerStateChanged below receive state changes.
            seriesPlayer?.addListener(this@OfflineShoPlayer)

            activityPlayerBinding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
            seriesPlayer!!.playWhenReady = true
            // A double tap skips 10000 ms, that is 10 s forward or back, and taps within 800 ms of
            // each other count as a double tap.
            activityPlayerBinding.doubleTapOverlay.setPlayer(activityPlayerBinding.playerView).forwardRewindIncrementMs = 10000
            activityPlayerBinding.playerView.activateDoubleTap(true)
                .setDoubleTapListener(activityPlayerBinding.doubleTapOverlay)
                .setDoubleTapDelay(800);
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onDestroy() {
        setActivityFromPlayer(false)
        // A non-null selector means the player has not been released yet.
        if (trackSelector != null) {
            releasePlayer()
        }
        super.onDestroy()
    }

    override fun onPIPStatusCreate() {
        super.onPIPStatusCreate()
        try {
            // When this runs in picture-in-picture, the whole task is finished and removed from
            // recents instead of staying open.
            if (isInPictureInPictureMode()) {
                finishAndRemoveTask()
            }
        } catch (error: Exception) {
            Logger().logError(error)
        }
    }

    public override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every touch, and returning true consumes the event.
        super.onTouchEvent(event)
        scaleGestureDetector?.onTouchEvent(event)
        return true
    }

    private fun onLockClicked(lockView: View) {
        // The controller locks only while the lock view is unselected; nothing here changes its
        // selected state.
        if (!lockView.isSelected) {
            activityPlayerBinding.playerView.hideController()
            activityPlayerBinding.playerView.lockController()
        }
    }

    /**
     * STATE_ENDED leaves the screen through onBackPressed, which also releases the player.
     * STATE_IDLE is not handled.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                activityPlayerBinding.playerProgressBar.visibility = View.VISIBLE
            }
            Player.STATE_ENDED -> onBackPressed()
            Player.STATE_READY -> {
                activityPlayerBinding.playerProgressBar.visibility = View.GONE
                Utils().checkAudioAndSubtitle(this, seriesPlayer!!, shoSubtitleAudioButton)
                updatePictureInPictureActions()
            }
        }
    }

    /**
     * The dialog opens only while a track selector exists, that is, before release. Playback is
     * paused by clicking the button so its icon updates. On dismissal, system UI is hidden again
     * and playback resumes whenever the player is not playing, so a video that was paused before
     * the dialog opened also starts.
     */
    private fun showSelectionDialog(titleId: Int) {
        if (trackSelector != null) {
            if (seriesPlayer!!.isPlaying) {
                btPlayPause?.performClick()
            }
            val trackSelectionDialog: TrackSelectionDialog =
                TrackSelectionDialog.createForTrackSelector(
                    titleId, trackSelector
                ) { dismissedDialog: DialogInterface? ->
                    Utils.hideSystemUI(this)
                    if (!seriesPlayer!!.isPlaying) {
                        btPlayPause?.performClick()
                    }
                }
            trackSelectionDialog.show(supportFragmentManager, null)
        }
    }

    /**
     * This always reports true, after the same player pause and picture-in-picture check as
     * onPause.
     */
    override fun callPausePlayer(): Boolean {
        super.callPausePlayer()
        if (!isInPictureInPictureMode) {
            onPausePlayer()
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        try {
            // In picture-in-picture the video keeps playing in the small window.
            if (!isInPictureInPictureMode) {
                onPausePlayer()
            }
        } catch (error: Exception) {
            Logger().logError(error)
        }
    }

    private fun onPausePlayer(){
        // Clicking the button only when the player is playing prevents the toggle from starting a
        // paused video.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (seriesPlayer?.isPlaying == true) {
                btPlayPause?.performClick()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This releases right after the base handling, and clears trackSelector, so the later
        // onDestroy skips a second release.
        releasePlayer()
    }

    private fun releasePlayer() {
        // This removes componentListener with !!, which relies on onCreate having set it.
        seriesPlayer?.removeListener(componentListener!!)
        Utils().clearTrackSelection(this);
        seriesPlayer?.release()
        // Clearing this is the marker that onDestroy and showSelectionDialog check.
        trackSelector = null
    }

    /**
     * A press tints the background grey with SRC_ATOP; lifting clears the tint and fires the
     * click. Returning true consumes every event, so the click comes only from performClick.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        when (motionEvent?.action) {
            MotionEvent.ACTION_DOWN -> {
                view?.background?.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(this, R.color.feelers_grey),
                        BlendModeCompat.SRC_ATOP
                    )
                )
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

    override fun onVisibilityChanged(visibility: Int) {
    }
}
