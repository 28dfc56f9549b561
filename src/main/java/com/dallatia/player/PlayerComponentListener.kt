/*
 * Shows a progress bar while ExoPlayer buffers, hides it once playback is ready, and logs every
 * playback state change. The class is registered as a player, renderer and analytics listener
 * through the interfaces it implements. Only the playback-state callback changes the UI, and the
 * audio and video renderer callbacks below have empty bodies.
 */
package com.dallatia.player

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize

class PlayerComponentListener(progressBar: ProgressBar) : Player.Listener,
    VideoRendererEventListener,
    AudioRendererEventListener,
    AnalyticsListener{
    private val TAG: String = "ComponentListener"
    /**
     * Public and mutable, so another bar can be swapped in; later state changes then act on the
     * new bar.
     */
    var progressBar = progressBar

    /**
     * Only buffering and ready change the bar's visibility, while idle and ended leave it as it
     * was. For example, going from buffering straight to idle keeps the bar shown.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        val stateString: String
        when (playbackState) {
            Player.STATE_IDLE -> {
                // The state labels are padded to equal width so the log lines line up.
                stateString = "ExoPlayer.STATE_IDLE      -"
            }

            Player.STATE_BUFFERING -> {
                progressBar.visibility = View.VISIBLE
                stateString = "ExoPlayer.STATE_BUFFERING -"
            }

            Player.STATE_READY -> {
                progressBar.visibility = View.GONE
                stateString = "ExoPlayer.STATE_READY     -"
            }

            Player.STATE_ENDED -> {
                stateString = "ExoPlayer.STATE_ENDED     -"
            }

            else -> {
                // Any int outside the four Player states ends up here.
                stateString = "UNKNOWN_STATE"
            }
        }
        // Logged at debug level under the ComponentListener tag, together with playWhenReady.
        Log.d(TAG, "changed state to $stateString playWhenReady: $playWhenReady")
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        TODO("Not yet implemented")
    }

    /**
     * Audio decoder setup, enable, disable and input format events are received but ignored.
     */
    override fun onAudioDecoderInitialized(
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {

    }

    override fun onAudioDisabled(counters: DecoderCounters) {

    }

    override fun onAudioEnabled(counters: DecoderCounters) {

    }

    override fun onAudioInputFormatChanged(format: Format) {

    }

    /**
     * Dropped frame counts are not tracked.
     */
    override fun onDroppedFrames(count: Int, elapsedMs: Long) {

    }

    /**
     * Changes to skip-silence have no effect here.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }

    /**
     * Video decoder, enable, disable and format events are ignored the same way as the audio ones.
     */
    override fun onVideoDecoderInitialized(
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {

    }

    override fun onVideoDisabled(counters: DecoderCounters) {
    }

    override fun onVideoEnabled(counters: DecoderCounters) {
    }

    override fun onVideoInputFormatChanged(format: Format) {

    }

}
