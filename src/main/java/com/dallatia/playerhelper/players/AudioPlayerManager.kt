/*
 * Keeps a single process-wide ExoPlayer for audio and steps through audioList by index, reporting
 * state changes to a host AudioPlayerCallBack and to a notification service. The expected order is
 * setPlaybackListener first, then initializeExoPlayer, then initializePlayerPlaylist or
 * onPreviousNextSelected to load an item. When playback ends, onPlaybackStateChanged uses
 * repeatState and selectedAudioPosition to choose the next item, which it loads through
 * onPreviousNextSelected. releasePlayer tears the player down and resets the shared fields so the
 * next initializeExoPlayer call builds a fresh instance.
 */
package com.dallatia.playerhelper.players

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.StrictMode
import androidx.core.app.NotificationManagerCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.calnenex.player.playlist.Playlist
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.helper.PlayerHelper
import com.dallatia.model.Data
import com.dallatia.playerhelper.AudioPlayerFragment
import com.dallatia.playerhelper.AudioPlayerNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registered as the player's listener, so every player event goes through this single instance and
 * its shared fields.
 */
@SuppressLint("StaticFieldLeak")
object AudioPlayerManager : Player.Listener {
    internal var player: ExoPlayer? = null
    /**
     * Holds the last Player state constant seen; it is 0 before the first change and after
     * release, and playerPlayPauseRequest checks it for STATE_ENDED.
     */
    internal var playerState = 0
    internal lateinit var activity: Activity
    internal lateinit var audioPlayerCallBack: AudioPlayerCallBack

    var audioList: ArrayList<Data>? = null

    /**
     * Index into audioList of the item now loaded; it must be set before onPreviousNextSelected is
     * called.
     */
    var selectedAudioPosition = 0
    private var isPlayerPrepared = false
    private var shuffleState = 0
    /**
     * Decides what happens on end: 0 stops after the last item, 2 replays the current item, and
     * any other value wraps past the last item back to index 0.
     */
    var repeatState = 0

    /**
     * Builder of the item last passed to initializePlayerPlaylist, returned by playlistBuilder()
     * and cleared on release.
     */
    private var playlistBuilder: Playlist.Builder? = null

    private val notificationService = AudioPlayerNotificationService()

    //Initializing ExoPlayer
    fun initializeExoPlayer(activity: Activity) {
        try {
            this.activity = activity
            // The player is built and the callback fires on the main thread, so the built
            // ExoPlayer is tied to the main looper and should be used from that thread.
            CoroutineScope(Dispatchers.Main).launch {
                // A second call reuses the existing player without starting the service again, but
                // onAudioPlayerInitialized still fires.
                if (player == null) {
                    player = ExoPlayer.Builder(activity)
                        .setRenderersFactory(PlayerHelper().getRenderFactory(activity))
                        .setMediaSourceFactory(
                            PlayerHelper()
                                .getMediaSource(activity.getString(R.string.app_name))
                        ).build()

                    //Adding listener to player
                    player?.addListener(this@AudioPlayerManager)

                    //Setting up audio attributes
                    val audioAttributes: AudioAttributes =
                        AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
                            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build()
                    // Passing true lets ExoPlayer handle audio focus for these attributes.
                    player?.setAudioAttributes(audioAttributes, true)

                    //Starting notification service
                    this@AudioPlayerManager.activity.startService(
                        Intent(
                            this@AudioPlayerManager.activity,
                            AudioPlayerNotificationService::class.java
                        )
                    )
                }

                audioPlayerCallBack.onAudioPlayerInitialized()
            }
        } catch (cause: Exception) {
            // Reports the exception's cause as text, which is the string "null" when the exception
            // has no cause.
            audioPlayerCallBack.onAudioPlayerInitializationError(cause.cause.toString())
        }
    }

    //Setting callback interface for activity/Fragment
    fun setPlaybackListener(audioPlayerCallBack: AudioPlayerCallBack) {
        // Must run before the other methods, because audioPlayerCallBack is lateinit and any use
        // before this throws UninitializedPropertyAccessException.
        this.audioPlayerCallBack = audioPlayerCallBack
    }

    //Region: Player implementation
    //Initializes player with the playlist's audio url and listens to runtime changes and notifies the host activity with callback
    fun initializePlayerPlaylist(playlistBuilder: Playlist.Builder) {
        // Saved before the coroutine runs, so playlistBuilder() returns the new item at once.
        this.playlistBuilder = playlistBuilder
        try {
                CoroutineScope(Dispatchers.Main).launch {
                    // Replaces the main thread's StrictMode policy with one that permits
                    // everything, and the policy stays in place after this block.
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
                    val mediaItem =
                        PlayerHelper().setPlayerMediaItems(playlistBuilder.getAudioUrl())
                    // Passing true resets the position to the start; prepare plus playWhenReady
                    // leads to STATE_READY, which then updates the callback and the notification.
                    player?.setMediaItem(mediaItem, true)
                    player?.prepare()
                    player?.playWhenReady = true
                    PlayerHelper().buildMediaSource(
                        playlistBuilder.getAudioUrl(),
                        audioPlayerCallBack,
                        mediaItem,
                        activity, playlistBuilder.getAppName().toString()
                    )
                }
        } catch (cause: Exception) {
            audioPlayerCallBack.onAudioPlaylistError(cause.cause.toString())
        }
    }

    //Listening to state changes of player
    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        // Saved so playerPlayPauseRequest can tell that the end was reached.
        playerState = state
        when (state) {
            ExoPlayer.STATE_READY -> {
                isPlayerPrepared = true
                audioPlayerCallBack.onPlayBackChanged(player?.isPlaying == true) //Callback for playback state change, notifiying host activity
                audioPlayerCallBack.onPlayerReady() //Callback for playack ready, notifiying host activity
                notificationService.updateMetaData()
                notificationService.updatePlayPauseState()
                Utils().onPlayerUpdated()
            }
            ExoPlayer.STATE_ENDED -> {
                Logger().logInfo(
                    "AUDIO_INDEX::${selectedAudioPosition}::::AUDIO_SIZE::${
                        audioList?.size?.minus(1)
                    }"
                )

                // Example with three items, at index 2 on end: repeat 0 reports the end, repeat 2
                // seeks to 0, and repeat 1 sets the index to 0 and loads it.
                if (repeatState == 0) {
                    // The last index is size minus 1; if audioList is null, this comparison is
                    // false.
                    if (selectedAudioPosition == audioList?.size?.minus(1)) {
                        audioPlayerCallBack.onPlayerEnded()
                        Utils().onPlayerUpdated()
                    } else {
                        // Advances first so onPreviousNextSelected loads the next item; the host
                        // is still told the previous one ended.
                        selectedAudioPosition++
                        onPreviousNextSelected()
                        audioPlayerCallBack.onPlayerEnded()
                    }
                } else if (repeatState == 2) {
                    // playWhenReady stays true, so seeking after the end starts the same item
                    // again.
                    seekTo(0)
                } else {
                    if (selectedAudioPosition == audioList?.size?.minus(1)) {
                        selectedAudioPosition = 0
                        onPreviousNextSelected()
                        audioPlayerCallBack.onPlayerEnded()
                    } else {
                        selectedAudioPosition++
                        onPreviousNextSelected()
                        audioPlayerCallBack.onPlayerEnded()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Joins the path from Utils.imageAudioPromoURL onto the fixed media host.
     */
    private fun getThumbImageUrl(currentAudioDetails: Data?): String {
        val audioImageUrl = currentAudioDetails?.let {
            Utils().imageAudioPromoURL(
                it,
                VideoCardType.AUDIO
            )
        }

        return "https://media.example/" + audioImageUrl
    }


    /**
     * Fires on any change to playWhenReady, including ones the player makes itself, which keeps
     * the host and the notification in step.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        audioPlayerCallBack.onPlayBackChanged(playWhenReady)
        notificationService.updatePlayPauseState()
        Utils().onPlayerUpdated()
    }
    //endregion


    //Region: Player controls
    //Releasing ExoPlayer and resetting player state
    fun releasePlayer() {
        // Stops and releases before nulling, then resets every index and mode so a later session
        // starts at the first item with no repeat or shuffle.
        try {
            player?.stop()
            player?.release()
            player = null
            playlistBuilder = null
            repeatState = 0
            shuffleState = 0
            selectedAudioPosition = 0
            playerState = 0
            isPlayerPrepared = false
            audioList?.clear()
            Utils().onPlayerUpdated()
            // Clears the fragment's stored id so no item counts as loaded.
            AudioPlayerFragment.videoId = ""
            audioPlayerCallBack.onPlayerReleased()
            activity.stopService(Intent(activity, AudioPlayerNotificationService::class.java))
            // Removes the notification posted under id 11 after stopping its service.
            NotificationManagerCompat.from(activity).cancel(11)

        } catch (cause: java.lang.Exception) {
            Logger().logError(cause)
        }
    }

    //Seek player to the given position
    fun seekTo(videoDuration: Long) {
        // The value is a position in milliseconds, as ExoPlayer expects; nothing happens when
        // there is no player.
        player?.seekTo(videoDuration)
    }

    /**
     * Loads whatever item selectedAudioPosition points at; an index outside audioList makes get
     * throw.
     */
    fun onPreviousNextSelected() {
        val audioData = audioList?.get(selectedAudioPosition)

        audioData?.let { Utils().imageGenereAudioURL(it) }

        Logger().logInfo("AUDIO_URL::${audioData?.audioUrl}")
        Logger().logInfo("AUDIO_URL::1${audioData?.title}")
        // The playable URL is the fixed media host followed by the item's audioUrl path.
        val audioUrl = "https://media.example/" + audioData?.audioUrl

        initializePlayerPlaylist(
            Playlist.Builder().setAppName(activity.getString(R.string.app_name))
                .setAudioUrl(audioUrl)
                .setAudioId(audioData?.id.toString())
                .setAudioTitle(audioData?.title)
                .setAudioArtist(audioData?.artistName)
                .setAudioThumbImage(getThumbImageUrl(audioData))
        )
    }
    //endregion

    //Region: Player UI controls
    fun playerPlayPauseRequest() {
        try {
            // After the end, seeking to 0 restarts playback, since playWhenReady is still true.
            if(playerState==ExoPlayer.STATE_ENDED){
                player?.seekTo(0)
            }else{
                // The toggle is based on isPlaying, so a player that is buffering counts as paused
                // and is asked to play.
                player?.playWhenReady = player?.isPlaying != true
                audioPlayerCallBack.onPlayBackChanged(player?.isPlaying == true)
                notificationService.updatePlayPauseState()
            }
        } catch (cause: Exception) {
            Logger().logError(cause)
        }
    }

    fun playerPauseRequest() {
        try {
            // Only asks for a pause; unlike the toggle, it leaves the playback position as it is.
            player?.playWhenReady = false
            audioPlayerCallBack.onPlayBackChanged(player?.isPlaying == true)
            player?.let {
                if(player!=null){
                    notificationService.updatePlayPauseState()
                }

            }

        } catch (cause: Exception) {
            Logger().logError(cause)
        }
    }

    //region: UI status fetch methods
    val playingStatus: Boolean
        get() = player?.isPlaying == true

    /**
     * Gives 0 when there is no player; ExoPlayer itself returns C.TIME_UNSET while the duration is
     * unknown.
     */
    val videoTotalDuration: Long
        get() = player?.duration ?: 0

    val videoPlayingDuration: Long
        get() = player?.currentPosition ?: 0
    //endregion
    //endregion

    fun playlistBuilder(): Playlist.Builder? {
        return playlistBuilder
    }

    /**
     * The value is only stored here; within this object it is read by getShuffleState and reset by
     * releasePlayer.
     */
    fun setShuffleState(shuffleState: Int) {
        this.shuffleState = shuffleState
    }

    fun getShuffleState(): Int {
        return shuffleState
    }

    /**
     * Is null before initializeExoPlayer's coroutine runs and after releasePlayer.
     */
    val playerInstance: ExoPlayer?
        get() = player
}
