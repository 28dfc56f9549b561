/*
 * Logs each callback from an IMA video ad player and switches the custom player's own controls on
 * or off around an ad. Play, pause and resume hide the controls; the ad ending, an ad error and
 * content completing bring them back. Subclasses must assign playerView before any of these
 * callbacks arrive. They may set videoPlayerType, which decides whether the settings control comes
 * back.
 */
package com.dallatia.player.repository

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.extentions.PlayerType
import com.dallatia.views.playercustomview.CustomPlayerView

abstract class AdExtension: VideoAdPlayer.VideoAdPlayerCallback {

    /**
     * Must be assigned before the first show or hide call. If it is not, reading it throws, the
     * catch logs the error, and the controls keep their current visibility.
     */
    lateinit var playerView: CustomPlayerView
    /**
     * When this is null or any value other than LIVE, the settings control stays hidden after an
     * ad.
     */
    var videoPlayerType: PlayerType? = null
    /**
     * Prefix added to every log message here, so ad events can be picked out in the log.
     */
    private  val adPlayerTag= "AD_PLAYER::"

    override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) {
        Logger().logInfo("${adPlayerTag}ad_progress")
    }

    override fun onBuffering(adMediaInfo: AdMediaInfo) {
        Logger().logInfo("${adPlayerTag}ad_bufferring")
    }

    override fun onContentComplete() {
        Logger().logInfo("${adPlayerTag}ad_completed")
        visibleController()
    }

    override fun onEnded(adMediaInfo: AdMediaInfo) {
        Logger().logInfo("${adPlayerTag}ad_ended")
        visibleController()
    }

    override fun onError(adMediaInfo: AdMediaInfo) {
        Logger().logInfo("${adPlayerTag}ad_error")
        visibleController()
    }

    override fun onLoaded(adMediaInfo: AdMediaInfo) {
        Logger().logInfo("${adPlayerTag}ad_loaded")
    }

    /**
     * A paused ad keeps the controls hidden, just as play and resume do. They come back only
     * through ended, error or content complete.
     */
    override fun onPause(adMediaInfo: AdMediaInfo) {
        Logger().logInfo("${adPlayerTag}ad_pause")
        hideControllerWhenAdLoaded()
    }

    override fun onPlay(adMediaInfo: AdMediaInfo) {
        Logger().logInfo("${adPlayerTag}ad_play")
        hideControllerWhenAdLoaded()
    }

    override fun onResume(adMediaInfo: AdMediaInfo) {
        Logger().logInfo("${adPlayerTag}ad_resume")
        hideControllerWhenAdLoaded()
    }

    /**
     * Volume changes do not affect the controls.
     */
    override fun onVolumeChanged(adMediaInfo: AdMediaInfo, percentage: Int) {
        // Do Nothing
    }

    /**
     * Updates the views one by one in a single try. If a lookup or cast fails, the views already
     * changed stay hidden, the rest stay as they were, and the error is only logged.
     */
    private fun hideControllerWhenAdLoaded() {
        try {
            playerView.findViewById<ImageView>(R.id.back).visibility = View.GONE
            playerView.findViewById<TextView>(R.id.master_name).visibility = View.GONE
            playerView.findViewById<TextView>(R.id.name).visibility = View.GONE
            playerView.findViewById<TextView>(R.id.exo_position).visibility = View.GONE
            playerView.findViewById<TextView>(R.id.exo_duration).visibility = View.GONE
            playerView.findViewById<TextView>(R.id.exo_settings).visibility = View.GONE
            playerView.findViewById<ImageView>(R.id.iv_casting).visibility = View.GONE
            playerView.findViewById<ImageView>(R.id.exo_rew).visibility = View.GONE
            playerView.findViewById<ImageView>(R.id.exo_ffwd).visibility = View.GONE
            playerView.findViewById<LinearLayout>(R.id.cc_bottom).visibility = View.GONE
            playerView.findViewById<DefaultTimeBar>(R.id.exo_progress).visibility = View.GONE
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Makes visible the same views that hideControllerWhenAdLoaded hides. Settings is the
     * exception, because it depends on the player type. A failure partway leaves the later views
     * unchanged.
     */
    private fun visibleController() {
        try {
            playerView.findViewById<ImageView>(R.id.back).visibility = View.VISIBLE
            playerView.findViewById<TextView>(R.id.master_name).visibility = View.VISIBLE
            playerView.findViewById<TextView>(R.id.name).visibility = View.VISIBLE
            playerView.findViewById<TextView>(R.id.exo_position).visibility = View.VISIBLE
            playerView.findViewById<TextView>(R.id.exo_duration).visibility = View.VISIBLE
            // For example, a LIVE player gets settings back after an ad. Any other type, or a null
            // type, has settings hidden while every other control reappears.
            if (videoPlayerType == PlayerType.LIVE) {
                playerView.findViewById<TextView>(R.id.exo_settings).visibility = View.VISIBLE
            } else {
                playerView.findViewById<TextView>(R.id.exo_settings).visibility = View.GONE
            }
            playerView.findViewById<ImageView>(R.id.iv_casting).visibility = View.VISIBLE
            playerView.findViewById<ImageView>(R.id.exo_rew).visibility = View.VISIBLE
            playerView.findViewById<ImageView>(R.id.exo_ffwd).visibility = View.VISIBLE
            playerView.findViewById<LinearLayout>(R.id.cc_bottom).visibility = View.VISIBLE
            playerView.findViewById<DefaultTimeBar>(R.id.exo_progress).visibility = View.VISIBLE
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

}
