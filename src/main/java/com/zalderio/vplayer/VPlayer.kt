/*
 * Wraps a Media3 ExoPlayer with IMA ad insertion and turns player and ad events into calls on a
 * VPlayerCallback, for a host Activity and player view. The call order matters: build stores the
 * activity, view and callback and creates the HTTP data source factory, initializeVPlayer creates
 * the player on the main thread, and initializePlayerPlaylist loads and prepares an item. Track
 * lists are read from the player's current tracks, and the groups they cache are used later by the
 * matching onVideoTrackSelected, onAudioTrackSelected and onSubtitleSelected calls. An overlay
 * flag and a countdown timer decide when the callback is told to show or hide controls.
 */
package com.zalderio.vplayer

import android.app.Activity
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.zalderio.vplayer.helper.AudioTrack
import com.zalderio.vplayer.helper.PlayerHelper
import com.zalderio.vplayer.helper.VideoTrack
import com.zalderio.vplayer.views.PlayerView
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VPlayer : Player.Listener, AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {
    private var activity: Activity? = null
    private var player: ExoPlayer? = null
    private var vPlayerView: PlayerView? = null
    private var vPlayerCallBack: VPlayerCallback? = null
    private var countDownTimerForController: CountDownTimer? = null
    private var isControllerVisible = false
    /**
     * Default time the overlay stays visible, in milliseconds, before the countdown may hide it.
     */
    private var countDownTimerDefaultTimerValue: Long = 5 * 1000
    /**
     * Jump size, in milliseconds, used by btnActionForward and btnActionBackward.
     */
    private var seekForwardBackwardDuration: Long = 10 * 1000
    private var isVideoAutoPlay = true
    private var isPlayerResetPositionRequired = false
    /**
     * Set on STATE_ENDED so the next play or play/pause action restarts from 0 instead of resuming
     * at the end.
     */
    private var isPlayerCompleted = false
    private var isAudioFocusRequired = true

    //Video Variables
    private var videoTrackGroup: Tracks.Group? = null

    //Subtitle Variables
    private val subTitleTrackGroups = ArrayList<Tracks.Group>()

    //Audio Variables
    private val audioTrackGroups = ArrayList<Tracks.Group>()

    /**
     * Position in the list from getVideoTrackResolutionDetails, where 0 is the auto entry.
     */
    private var selectedVideoPosition: Int = 0
    /**
     * -1 means not yet known; getAudioTrackDetails and getSubtitleTrackDetails fill these only
     * while they are still -1.
     */
    private var selectedAudioPosition: Int = -1
    private var selectedSubtitlePosition: Int = -1


    // Google Ads Variables
    private var adsLoader: ImaAdsLoader? = null

    // DataSource Variable
    private var httpDataSource: DefaultHttpDataSource.Factory? = null


    internal fun getFileTypeFromURL(url: String): Int {
        val fileName = url.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        val strArray = fileName.toTypedArray()
        when (strArray[strArray.size - 1]) {
            "ism" -> {
                return C.TYPE_SS
            }

            "mpd" -> {
                return C.TYPE_DASH
            }

            "isml" -> {
                // Both "ism" and "isml" map to SmoothStreaming.
                return C.TYPE_SS
            }

            "m3u8" -> {
                return C.TYPE_HLS
            }
        }
        return C.TYPE_OTHER
    }


    fun build(activity: Activity, vPlayerView: VPlayerView?, vPlayerCallBack: VPlayerCallback) {
        this.activity = activity
        this.vPlayerCallBack = vPlayerCallBack
        this.vPlayerView = vPlayerView
        // Created here so setHttpProperties can add headers before initializeVPlayer builds the
        // data source factory that wraps it.
        this.httpDataSource = DefaultHttpDataSource.Factory()
    }

    @OptIn(UnstableApi::class)
    fun initializeVPlayer() {
        try {
            // Everything below runs later on the main thread, so player is still null right after
            // this call returns.
            CoroutineScope(Dispatchers.Main).launch {
                isPlayerCompleted = false
                val audioAttributes: AudioAttributes =
                    AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MOVIE).build()

                // Each step needs activity, so without a prior build call the player stays null,
                // and every later method that uses player?. does nothing.
                adsLoader = activity?.let {
                    ImaAdsLoader.Builder(it).setAdEventListener(this@VPlayer)
                    .setAdErrorListener(this@VPlayer).build()
                }

                val dataSourceFactory = activity?.let { ctx ->
                    httpDataSource?.let { http -> DefaultDataSource.Factory(ctx, http) } ?: DefaultDataSource.Factory(ctx)
                }
                // The media source factory is only built when both a data source factory and a
                // player view exist. The view serves as the ad view provider, and the lambda hands
                // over the current adsLoader.
                val mediaSourceFactory = dataSourceFactory?.let {
                    vPlayerView?.let { playerView ->
                        DefaultMediaSourceFactory(it)
                            .setLocalAdInsertionComponents(
                                { adsLoader },
                                playerView,
                            )
                    }
                }
                val bandwidthMeter =
                    activity?.let { DefaultBandwidthMeter.Builder(it).build() }

                // Buffers at least 2000 ms and at most 5000 ms, and starts playback after 1500 ms,
                // or after 2000 ms following a rebuffer. With no byte target and time taking
                // priority, these durations decide how much is buffered.
                val loadControl = DefaultLoadControl.Builder()
                    .setAllocator(DefaultAllocator(true, 16))
                    .setBufferDurationsMs(2000, 5000, 1500, 2000)
                    .setTargetBufferBytes(C.LENGTH_UNSET)
                    .setPrioritizeTimeOverSizeThresholds(true)
                    .build()


                player = activity?.let {
                    if (mediaSourceFactory != null) {
                        ExoPlayer.Builder(it).setLoadControl(loadControl)
                            .setMediaSourceFactory(mediaSourceFactory).setBandwidthMeter(bandwidthMeter!!).build()
                    } else {
                        null
                    }
                }
                // Audio focus handling follows isAudioFocusRequired, so isAudioFocusRequired(...)
                // must be called before initializeVPlayer to take effect.
                player?.setAudioAttributes(audioAttributes, isAudioFocusRequired)

                vPlayerView?.player = player
                vPlayerView?.keepScreenOn = true
                player?.let { adsLoader?.setPlayer(it) }
                player?.addListener(this@VPlayer)
                // The built-in controller is turned off; the host draws its own overlay from
                // onOverLayViewVisible.
                vPlayerView?.useController = false
                vPlayerCallBack?.onPlayerInitialized()
                // Tapping the view toggles the overlay: a visible overlay is hidden and its timer
                // cancelled, and a hidden one is shown with a fresh countdown.
                vPlayerView?.setOnClickListener {
                    if (isControllerVisible) {
                        isControllerVisible = false
                        vPlayerCallBack?.onOverLayViewVisible(false)
                        countDownTimerForController?.cancel()
                    } else {
                        initiateControllerTimerCountDown()
                    }
                }
            }
        } catch (e: Exception) {
            vPlayerCallBack?.onVPlayerInitializationError(e.message)
        }
    }

    @OptIn(UnstableApi::class)
    fun initializePlayerPlaylist(playlistBuilder: Playlist.Builder) {
        CoroutineScope(Dispatchers.Main).launch {
            val playerMediaItem = PlayerHelper().getPlayerMediaItems(playlistBuilder)
            val playerUri: Uri = Uri.parse(playlistBuilder.videoUrl)
            val type: Int = getFileTypeFromURL(playerUri.toString())
            // watchedDuration is in seconds, so 90 gives a start position of 90000 ms and null
            // gives 0.
            val resumePosition: Long = TimeUnit.SECONDS.toMillis(
                playlistBuilder.watchedDuration?.toLong() ?: 0L
            )
            var mediaSource: MediaSource?
            httpDataSource?.setUserAgent("vplayer_sdk")
            // Only SmoothStreaming, HLS and other (progressive) URLs go on to be loaded; any other
            // type returns before the player is touched.
            when (type) {
                C.TYPE_SS, C.TYPE_HLS -> {
                    mediaSource = httpDataSource?.let {
                        HlsMediaSource.Factory(it)
                    }?.apply {
                        setAllowChunklessPreparation(false)
                    }?.createMediaSource(playerMediaItem)
                }

                C.TYPE_OTHER -> {
                    mediaSource = httpDataSource?.let {
                        ProgressiveMediaSource.Factory(it)
                    }?.createMediaSource(playerMediaItem)
                }

                else -> {
                    // A .mpd URL maps to TYPE_DASH and ends up here; the error is reported
                    // through the callback and the item is not loaded.
                    vPlayerCallBack?.onPlayerError("Unsupported type: $type")
                    return@launch
                }
            }
            // The media item is loaded at the resume position, and autoplay follows
            // isVideoAutoPlay, so setAutoPlay must come before this runs.
            player?.setMediaItem(playerMediaItem, resumePosition)
            player?.prepare()
            player?.playWhenReady = isVideoAutoPlay
        }
    }

    fun setAutoPlay(isAutoPlay: Boolean) {
        isVideoAutoPlay = isAutoPlay
    }

    fun setControllerVisibility(isVisible: Boolean) {
        // Only sets the flag; when playback next reaches STATE_READY, a true value starts the hide
        // countdown.
        isControllerVisible = isVisible
    }

    fun setControllerVisibleDuration(timeInterval: Long) {
        countDownTimerDefaultTimerValue = timeInterval
    }

    fun setSeekForwardBackwardDuration(timeInterval: Long) {
        seekForwardBackwardDuration = timeInterval
    }

    fun isAudioFocusRequired(audioFocusRequired: Boolean) {
        isAudioFocusRequired = audioFocusRequired
    }

    fun showController() {
        initiateControllerTimerCountDown()
    }

    fun setPlayerRecordingRestriction(playerRecordingRestriction: Boolean) {
        // Passing false leaves any FLAG_SECURE already set on the window in place.
        if (playerRecordingRestriction) {
            activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    fun setPlayerVolume() {
        // Toggles between 0 and full volume; the callback gets true when the player is being muted
        // and false when unmuted.
        if (player?.volume == 0f) {
            // UnMute Player Volume
            player?.volume = 1f
            vPlayerCallBack?.onPlayerVolumeStateUpdated(false)
        } else {
            // Mute Player Volume
            vPlayerCallBack?.onPlayerVolumeStateUpdated(true)
            player?.volume = 0f
        }
    }

    fun getAudioTrackSelectedPosition(): Int {
        return this.selectedAudioPosition
    }

    fun getVideoTrackSelectedPosition(): Int {
        return this.selectedVideoPosition
    }

    fun getSubtitleTrackSelectedPosition(): Int {
        return this.selectedSubtitlePosition
    }

    fun hideController() {
        vPlayerCallBack?.onOverLayViewVisible(false)
    }

    @OptIn(UnstableApi::class)
    fun setHttpProperties(properties: HashMap<String, String>) {
        httpDataSource?.setUserAgent("vplayer_sdk")
        httpDataSource?.setDefaultRequestProperties(properties)
    }

    fun getPlayingState(): Boolean {
        if (player != null) {
            return player!!.isPlaying
        }
        return false
    }

    fun playerResetPosition(state: Boolean) {
        isPlayerResetPositionRequired = state
    }

    fun getPlayerTotalDuration(): Long {
        if (player != null) {
            // Returns Media3's duration, which can be C.TIME_UNSET while the duration is not
            // known.
            return player!!.duration
        }
        return 0
    }

    fun getPlayerCurrentPosition(): Long {
        if (player != null) {
            return player!!.currentPosition
        }
        return 0
    }

    fun releasePlayer() {
        // The timer is cancelled first so it cannot fire onOverLayViewVisible after release, and
        // the view is detached before the ads loader and player are released.
        countDownTimerForController?.cancel()
        vPlayerView?.player = null
        adsLoader?.release()
        player?.release()
    }

    private fun initiateControllerTimerCountDown() {
        // Any running countdown is cancelled so only one timer can hide the overlay.
        countDownTimerForController?.cancel()
        isControllerVisible = true
        vPlayerCallBack?.onOverLayViewVisible(true)
        countDownTimerForController =
            object : CountDownTimer(countDownTimerDefaultTimerValue, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    // When the timer ends, the overlay is hidden only if playback is meant to run;
                    // while paused, it stays visible until tapped.
                    if (player?.playWhenReady == true) {
                        isControllerVisible = false
                        vPlayerCallBack?.onOverLayViewVisible(false)
                    }
                }
            }.start()
    }

    @OptIn(UnstableApi::class)
    fun btnActionPlayPause() {
        // After playback ended, the first press seeks to the start instead of toggling play and
        // pause.
        if (isPlayerCompleted) {
            isPlayerCompleted = false
            player?.seekTo(0)
        } else {
            if (player?.isPlaying == true) player?.pause() else {
                player?.play()
            }
        }
    }

    fun btnActionPlay() {
        if (isPlayerCompleted) {
            isPlayerCompleted = false
            player?.seekTo(0)
        }
        // After an ended item, this seeks to 0 first, so the play starts from the beginning.
        player?.play()
    }

    fun btnActionPause() {
        player?.pause()
    }

    fun btnActionForward() {
        // With the default 10000 ms, a position of 25000 seeks to 35000, and btnActionBackward
        // seeks to 15000.
        player?.seekTo(player!!.currentPosition + seekForwardBackwardDuration)
    }

    fun btnActionBackward() {
        player?.seekTo(player!!.currentPosition - seekForwardBackwardDuration)
    }

    fun btnActionSeekTo(durationTime: Long) {
        player?.seekTo(durationTime)
    }

    fun getVideoTrackResolutionDetails(): List<VideoTrack> {
        player?.currentTracks?.let { tracks ->
            // Video Tracks Resolution
            val videoTracksResolution: MutableList<VideoTrack> = mutableListOf()
            // Auto Track
            videoTracksResolution.add(VideoTrack(100_000, 0, true))
            for (group in tracks.groups) {
                if (group.type == C.TRACK_TYPE_VIDEO) {
                    // The last video group found is kept for onVideoTrackSelected, so this method
                    // must run before a non-auto selection.
                    videoTrackGroup = group
                    for (i in 0 until group.length) {
                        val isSupported: Boolean = group.isTrackSupported(i)
                        val format: Format = group.getTrackFormat(i)
                        val resolution = format.height
                        // Adds i + 1 here so that 0 stays free for auto; onVideoTrackSelected
                        // subtracts one to get the track index back.
                        videoTracksResolution.add(VideoTrack(resolution, i + 1, isSupported))
                    }
                }
            }
            // Sort according to quality. Greater first.
            return videoTracksResolution.sortedByDescending {
                it.resolution
            }
        }
        return listOf()
    }

    fun getAudioTrackDetails(): ArrayList<AudioTrack> {
        player?.currentTracks?.let { tracks ->
            val audioTracks: ArrayList<AudioTrack> = ArrayList()
            // Audio groups are rebuilt on each call, and onAudioTrackSelected indexes into them.
            audioTrackGroups.clear()
            for (group in tracks.groups) {
                val trackType = group.type
                Log.d("TRACK_GROUP_TYPE::", trackType.toString())
                if (trackType == C.TRACK_TYPE_AUDIO) {
                    audioTrackGroups.add(group)
                    for (i in 0 until group.length) {
                        if (group.isTrackSelected(i) && selectedAudioPosition == -1) {
                            // Set to the track's index in the flat list, and only the first time a
                            // selected track is seen.
                            selectedAudioPosition = audioTracks.size
                        }
                        val isSupported = group.isTrackSupported(i)
                        val label = group.getTrackFormat(i).label
                        val wholeLabel = (if (label != null) label else "") + (if (isSupported) "" else " (Unsupported)")
                        Log.d("audio_label::", group.getTrackFormat(i).language.toString())
                        // The number in the fallback name is the track's index within its own
                        // group, not its place in the whole list. So two one-track groups both
                        // become "Audio track #1".
                        val audioTrack = AudioTrack(if(wholeLabel.contains("und") || wholeLabel.contains("null") || wholeLabel.isEmpty()) "Audio track #${i + 1}" else wholeLabel, group.getTrackFormat(i).language.toString())
                        audioTracks.add(audioTrack)
                    }
                }
            }
            return audioTracks
        }
        return ArrayList()
    }
    fun getSubtitleTrackDetails(): ArrayList<AudioTrack> {
        player?.currentTracks?.let { tracks ->
            // Subtitle Tracks
            val subtitleTracks: ArrayList<AudioTrack> = ArrayList()
            // "Off" takes position 0, so real subtitle tracks start at 1 in the flat list that
            // onSubtitleSelected decodes.
            subtitleTracks.add(AudioTrack("Off", "off"))
            subTitleTrackGroups.clear()
            for (group in tracks.groups) {
                if (group.type == C.TRACK_TYPE_TEXT) {
                    subTitleTrackGroups.add(group)
                    for (i in 0 until group.length) {
                        if (group.isTrackSelected(i) && selectedSubtitlePosition == -1) {
                            // Like the audio case, this records the first selected track's flat
                            // position only while the stored value is still -1.
                            selectedSubtitlePosition = subtitleTracks.size
                        }
                        val isSupported: Boolean = group.isTrackSupported(i)
                        val format: Format = group.getTrackFormat(i)
                        val label = (if (format.label != null) format.label else "")
                        val isoLanguage = (if (format.language != null) format.language else "")
                        val wholeLabel = label + (if (isSupported) "" else " (Unsupported)")
                        // Unsupported tracks get the suffix on both the label and the language
                        // text.
                        val language = isoLanguage + (if (isSupported) "" else " (Unsupported)")
                        val subtitleTrack = AudioTrack(wholeLabel, language!!)
                        subtitleTracks.add(subtitleTrack)
                    }
                }
            }
            return subtitleTracks
        }
        return ArrayList()
    }

    fun onVideoTrackSelected(trackSelectedPosition: Int) {
        // Save selected position for further use
        selectedVideoPosition = trackSelectedPosition
        // Position 0 (auto) removes video overrides and lets the selector choose, with video size
        // capped at SD.
        if (trackSelectedPosition == 0) {
            val parametersBuilder = player?.trackSelectionParameters!!.buildUpon()
            player?.trackSelectionParameters = parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false)
                .setMaxVideoSizeSd()
                .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                .build()
            // For Auto Mode
            return
        }
        player?.let { player ->
            val parameters = player?.trackSelectionParameters?.buildUpon()!!
            player.trackSelectionParameters = parameters
                .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false)
                .setOverrideForType(
                    TrackSelectionOverride(
                        videoTrackGroup?.mediaTrackGroup!!,
                        trackSelectedPosition - 1
                    )
                )
                .build()
        }
    }

    fun onAudioTrackSelected(audioTrackLanguage: String) {
        var selectedPosition = 0
        // Matches on the language of each group's first track; the last matching group wins, and
        // no match falls back to group 0. This stores a group index, which equals the flat list
        // position from getAudioTrackDetails only when each group holds one track.
        for(index in audioTrackGroups.indices) {
            if(audioTrackLanguage == audioTrackGroups[index].getTrackFormat(0).language) {
                selectedPosition = index
            }
        }
        selectedAudioPosition = selectedPosition
        // Track 0 of the chosen group is forced, and getAudioTrackDetails must have filled
        // audioTrackGroups beforehand.
        player?.let {
            val parameters = it.trackSelectionParameters
            it.trackSelectionParameters = parameters
                .buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                .setOverrideForType(
                    TrackSelectionOverride(
                        audioTrackGroups[selectedPosition].mediaTrackGroup, 0
                    )
                ).build()
        }
    }

    fun onSubtitleSelected(subtitlePosition: Int) {
        selectedSubtitlePosition = subtitlePosition
        // Position 0 turns text tracks off entirely instead of picking a track.
        if (subtitlePosition == 0) {
            player?.run {
                val parameters = trackSelectionParameters
                trackSelectionParameters = parameters
                    .buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                    .build()
            }
        } else {
            var trackIndex = subtitlePosition - 1
            var groupIndex = 0
            // Turns a flat position into a group and track index. With group lengths 2 and 3,
            // position 4 gives trackIndex 3, then 3 - 2 = 1 in group 1.
            while (trackIndex >= subTitleTrackGroups[groupIndex].length) {
                trackIndex -= subTitleTrackGroups[groupIndex].length
                groupIndex++
            }
            player?.run {
                val parameters = trackSelectionParameters
                trackSelectionParameters = parameters
                    .buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .setOverrideForType(
                        TrackSelectionOverride(
                            subTitleTrackGroups[groupIndex].mediaTrackGroup, trackIndex
                        )
                    )
                    .build()
            }
        }
    }

    //Player Listeners
    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        // Forwards the player's loading flag as the buffering state.
        vPlayerCallBack?.onPlayerBuffering(isLoading)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        vPlayerCallBack?.onPlayerPlaying(isPlaying)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        vPlayerCallBack?.onVideoSizeChanged(videoSize.width, videoSize.height)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_READY -> {
                // Playback returns to READY after a seek or rebuffer too, so a visible overlay
                // gets a fresh countdown each time.
                if (isControllerVisible) {
                    initiateControllerTimerCountDown()
                }
                vPlayerCallBack?.onOverLayViewVisible(isControllerVisible)
                vPlayerCallBack?.onPlayerReady()
            }

            Player.STATE_ENDED -> {
                // Only marks completion; the next play action resets the position.
                isPlayerCompleted = true
                vPlayerCallBack?.onPlayerEnded()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // Media3 also reports a new error through onPlayerErrorChanged, so the callback can
        // receive the same message twice.
        vPlayerCallBack?.onPlayerError(error.message)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        // Also fires with null when an error is cleared, and the callback then receives a null
        // message.
        vPlayerCallBack?.onPlayerError(error?.message)
    }

    //Google IMA Ads Listeners
    override fun onAdEvent(event: AdEvent) {
        // Only the ad events listed here are forwarded; all other types are ignored.
        when (event.type) {
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                vPlayerCallBack?.onAllAdsCompleted()
            }

            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                vPlayerCallBack?.onAdRequestPauseVideo()
            }

            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                vPlayerCallBack?.onAdRequestResumeVideo()
            }

            AdEvent.AdEventType.LOADED -> {
                vPlayerCallBack?.onAdLoaded()
            }

            AdEvent.AdEventType.COMPLETED -> {
                vPlayerCallBack?.onAdCompleted()
            }

            AdEvent.AdEventType.AD_PROGRESS -> {
                vPlayerCallBack?.onAdInProgress()
            }

            AdEvent.AdEventType.SKIPPED -> {
                vPlayerCallBack?.onAdSkipped()
            }

            AdEvent.AdEventType.STARTED -> {
                vPlayerCallBack?.onAdStarted()
            }

            AdEvent.AdEventType.PAUSED -> {
                vPlayerCallBack?.onAdPaused()
            }

            AdEvent.AdEventType.RESUMED -> {
                vPlayerCallBack?.onAdResume()
            }

            AdEvent.AdEventType.TAPPED -> {
                vPlayerCallBack?.onAdTapped()
            }

            AdEvent.AdEventType.AD_BUFFERING -> {
                vPlayerCallBack?.onAdBuffering()
            }

            AdEvent.AdEventType.SKIPPABLE_STATE_CHANGED -> {
                // Forwarded on any change of the skippable state, without reading the new state.
                vPlayerCallBack?.onAdSkipButtonEnabled()
            }

            else -> {}
        }
    }

    override fun onAdError(event: AdErrorEvent) {
        // Passes only the message of the IMA error to the callback.
        vPlayerCallBack?.onAdError(event.error.message)
    }
}
