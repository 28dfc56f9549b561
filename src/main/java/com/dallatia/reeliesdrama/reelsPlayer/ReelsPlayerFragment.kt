/*
 * Plays one episode in the pager on a VPlayer built when the view is created, and reports how far
 * it got to the hosting activity. Playback starts only when three things hold: the fragment is
 * resumed, the player has reported ready once, and the host does not list the episode as locked.
 * Whichever of onResume and onPlayerReady happens last starts it. While resumed, a 500 ms
 * main-thread loop copies the player's position into the seek bar and timer. Pausing, and reaching
 * the end, send the position in seconds as watch history.
 */
package com.dallatia.reeliesdrama.reelsPlayer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.dallatia.R
import com.dallatia.databinding.FragmentReelsPlayerBinding
import com.dallatia.reeliesdrama.DallatiaDaramaActivity
import com.dallatia.reeliesdrama.DramaInterfaces
import com.zalderio.vplayer.Playlist
import com.zalderio.vplayer.VPlayer
import com.zalderio.vplayer.VPlayerCallback
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * One episode of the drama screen, played full screen on VPlayer. Only the page the pager shows is
 * resumed, so playback follows the fragment's resume and pause; the controls hand their taps to the
 * hosting screen through DramaInterfaces.
 */
class ReelsPlayerFragment : Fragment(), VPlayerCallback {

    /**
     * Set only between onCreateView and onDestroyView; player callbacks go through _binding so a
     * late callback after the view is gone does nothing.
     */
    private var _binding: FragmentReelsPlayerBinding? = null
    /**
     * Throws if read outside that window, so only use it from view-lifetime code.
     */
    private val binding get() = _binding!!
    /**
     * Null before onViewCreated and after onDestroyView, which is why every use is a safe call.
     */
    private var vPlayer: VPlayer? = null
    /**
     * Pager position from the arguments, passed to the host for the lock check and onReelEnded.
     */
    private var position = 0
    /**
     * True from the first onPlayerReady until onDestroyView; it gates playback in onResume and the
     * sending of watch history.
     */
    private var isPlayerReady = false
    /**
     * The main looper lets updateProgress touch views directly.
     */
    private val progressHandler = Handler(Looper.getMainLooper())

    /**
     * Reposts itself every 500 ms until removed; it is started in onResume and after a seek drag,
     * and removed in onPause, onDestroyView and when a drag begins.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            updateProgress()
            progressHandler.postDelayed(this, 500)
        }
    }

    companion object {
        /**
         * Keys of the arguments bundle written by newInstance and read in onViewCreated and the
         * click handlers.
         */
        private const val ARG_POSITION = "position"
        private const val ARG_EPISODE_ID = "episode_id"
        private const val ARG_SLUG = "slug"
        private const val ARG_TITLE = "title"
        private const val ARG_VIDEO_URL = "video_url"
        private const val ARG_WATCHED_DURATION = "watched_duration"
        private const val ARG_SHO_TYPE = "sho_type"

        /**
         * watchedDuration is in seconds; null starts the episode from the beginning.
         */
        fun newInstance(
            position: Int, episodeId: String?, slug: String?, title: String?,
            videoUrl: String?, watchedDuration: Int?, shoType: Int
        ): ReelsPlayerFragment {
            val fragment = ReelsPlayerFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_POSITION, position)
                putString(ARG_EPISODE_ID, episodeId)
                putString(ARG_SLUG, slug)
                putString(ARG_TITLE, title)
                putString(ARG_VIDEO_URL, videoUrl)
                // The key is left out for null, so onViewCreated can use containsKey to tell "no
                // saved position" apart from 0.
                if (watchedDuration != null) putInt(ARG_WATCHED_DURATION, watchedDuration)
                putInt(ARG_SHO_TYPE, shoType)
            }
            return fragment
        }
    }

    /**
     * Null when the host does not implement DramaInterfaces, which turns those control taps into
     * no-ops.
     */
    private val drama: DramaInterfaces? get() = activity as? DramaInterfaces

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReelsPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        position = args.getInt(ARG_POSITION)
        binding.tvShowTitle.text = args.getString(ARG_TITLE)
        // The host's current watch-later flag, or 0 when the host is not DallatiaDaramaActivity.
        updateWatchLaterView((activity as? DallatiaDaramaActivity)?.watchLaterStatus ?: 0)

        binding.backToHome.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.playPauseBtn.setOnClickListener { vPlayer?.btnActionPlayPause() }
        binding.viMuteUnmute.setOnClickListener { vPlayer?.setPlayerVolume() }
        // Playback is paused before the player is handed to the host's settings or subtitle
        // screens.
        binding.viSettings.setOnClickListener { vPlayer?.btnActionPause(); drama?.onSettingsPresetClick(vPlayer) }
        binding.viAudioSubTitle.setOnClickListener { vPlayer?.btnActionPause(); drama?.onSubtitlesAudioClick(vPlayer) }
        val episodesClick = View.OnClickListener { vPlayer?.btnActionPause(); drama?.onEpisodeListClick() }
        binding.viEpisodes.setOnClickListener(episodesClick)
        binding.tvEpisodes.setOnClickListener(episodesClick)
        val watchLaterClick = View.OnClickListener {
            // The status is read at tap time, so it reflects any change made since the view was
            // created.
            drama?.onWatchLaterClick((activity as? DallatiaDaramaActivity)?.watchLaterStatus ?: 0)
        }
        binding.viMyList.setOnClickListener(watchLaterClick)
        binding.tvMyList.setOnClickListener(watchLaterClick)
        val shareClick = View.OnClickListener {
            // Missing arguments are passed on as empty strings.
            drama?.onShareClick(
                args.getString(ARG_EPISODE_ID).orEmpty(), args.getInt(ARG_SHO_TYPE),
                args.getString(ARG_SLUG).orEmpty(), args.getString(ARG_TITLE).orEmpty()
            )
        }
        binding.viShare.setOnClickListener(shareClick)
        binding.tvShare.setOnClickListener(shareClick)
        binding.videoSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            // Stops the updater so it does not pull the thumb back while the user drags.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                progressHandler.removeCallbacks(progressUpdater)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seek bar units are milliseconds because updateProgress sets max to the duration
                // in ms, so a progress of 30500 seeks to 30.5 s.
                vPlayer?.btnActionSeekTo(seekBar?.progress?.toLong() ?: 0L)
                progressHandler.post(progressUpdater)
            }
        })

        // Autoplay is off so the lifecycle and onPlayerReady decide when to start; the player is
        // built, configured and initialised before the playlist is set.
        vPlayer = VPlayer().also {
            it.build(requireActivity(), binding.videoPlayer, this)
            it.setAutoPlay(false)
            it.initializeVPlayer()
            it.initializePlayerPlaylist(
                Playlist.Builder()
                    .setVideoTitle(args.getString(ARG_TITLE))
                    .setVideoUrl(args.getString(ARG_VIDEO_URL))
                    .setWatchedDuration(
                        if (args.containsKey(ARG_WATCHED_DURATION)) args.getInt(ARG_WATCHED_DURATION) else null
                    )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // If the player is not ready yet, onPlayerReady starts playback instead once it is.
        if (isPlayerReady) playIfOpen()
        progressHandler.post(progressUpdater)
    }

    /**
     * A locked episode stays paused; the screen shows the subscription page over it.
     */
    private fun playIfOpen() {
        // Plays unless the host says the episode is locked, including when the host is not
        // DallatiaDaramaActivity, since null is not true.
        if ((activity as? DallatiaDaramaActivity)?.isEpisodeLocked(position) != true) {
            vPlayer?.btnActionPlay()
        }
    }

    override fun onPause() {
        super.onPause()
        progressHandler.removeCallbacks(progressUpdater)
        // Pausing first means the position reported by sendWatchHistory matches where playback
        // stopped.
        vPlayer?.btnActionPause()
        sendWatchHistory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressHandler.removeCallbacks(progressUpdater)
        // The player is released with the view, and isPlayerReady is reset so a recreated view
        // waits for a new ready callback.
        vPlayer?.releasePlayer()
        vPlayer = null
        isPlayerReady = false
        _binding = null
    }

    fun pausePlayer() {
        vPlayer?.btnActionPause()
    }

    fun resumePlayer() {
        // Only the resumed page, the one on screen, may resume playback.
        if (isResumed) vPlayer?.btnActionPlay()
    }

    /**
     * 1 marks the series as in the watch list.
     */
    fun updateWatchLaterView(watchLater: Int) {
        // Full opacity for 1 and half opacity for any other value; nothing happens when there is
        // no view.
        _binding?.viMyList?.alpha = if (watchLater == 1) 1f else 0.5f
    }

    private fun sendWatchHistory() {
        val episodeId = arguments?.getString(ARG_EPISODE_ID) ?: return
        val player = vPlayer ?: return
        // No history is sent until the player has reported ready at least once.
        if (!isPlayerReady) return
        (activity as? DallatiaDaramaActivity)?.sendWatchHistory(
            episodeId, TimeUnit.MILLISECONDS.toSeconds(player.getPlayerCurrentPosition())
        )
    }

    private fun updateProgress() {
        val player = vPlayer ?: return
        val binding = _binding ?: return
        val duration = player.getPlayerTotalDuration()
        // While the duration is not yet known the bar and timer keep their previous values, and
        // the bar never gets a max of 0.
        if (duration <= 0) return
        val current = player.getPlayerCurrentPosition()
        // The bar works in milliseconds, so its max is the duration and its progress the position.
        binding.videoSeekBar.max = duration.toInt()
        binding.videoSeekBar.progress = current.toInt()
        binding.tvVideoTimer.text = "${timeText(current)} / ${timeText(duration)}"
    }

    private fun timeText(ms: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(ms)
        // For example, 125000 ms gives 125 s and "02:05"; minutes are not capped, so 3725 s shows
        // "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onPlayerReady() {
        // The page on screen starts playing as soon as its first episode data is ready.
        if (!isPlayerReady && isResumed) playIfOpen()
        // It is set after the check above, so only the first ready callback can start playback.
        isPlayerReady = true
        // The quality picked on an earlier episode carries over to this one.
        val selectedTrack = DallatiaDaramaActivity.onVideoTrackSelected
        // 0 means no quality has been picked yet; nothing changes if the player already uses the
        // picked track.
        if (selectedTrack != 0 && vPlayer?.getVideoTrackSelectedPosition() != selectedTrack) {
            vPlayer?.getVideoTrackResolutionDetails()
            vPlayer?.onVideoTrackSelected(selectedTrack)
        }
    }

    override fun onOverLayViewVisible(isVisible: Boolean) {
        // The controls follow the player's own overlay visibility.
        _binding?.controllerGroup?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onPlayerBuffering(isLoading: Boolean) {
        _binding?.bufferProgress?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onPlayerPlaying(isPlaying: Boolean) {
        _binding?.playPauseBtn?.setImageResource(
            if (isPlaying) R.drawable.exo_styled_controls_pause else R.drawable.exo_styled_controls_play
        )
    }

    override fun onPlayerVolumeStateUpdated(isMuted: Boolean) {
        _binding?.viMuteUnmute?.setImageResource(if (isMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_on)
    }

    override fun onPlayerEnded() {
        // The final position is reported before the host is told the reel has ended.
        sendWatchHistory()
        (activity as? DallatiaDaramaActivity)?.onReelEnded(position)
    }
}
