/*
 * A fragment that shows a compact audio player for a list of Data items passed in its arguments,
 * driving the shared AudioPlayerManager object and reacting to its callbacks. When the view is
 * created it hands the list and the start index to the manager and initializes the player.
 * onAudioPlayerInitialized then builds the playlist, and onPlayerReady syncs the index, the
 * companion videoId and the favourite state from getAudioDetails. Play, next, previous and
 * favourite actions arrive from this view's buttons or from an AudioPlayerBottomSheet through
 * AudioInterface, and both views are refreshed together. While the view exists, a one-second Timer
 * copies the playback position into the seek bar.
 */
package com.dallatia.playerhelper

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.calnenex.player.playlist.Playlist
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentAudioPlayerBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Data
import com.dallatia.player.model.PlayerDetails
import com.dallatia.playerhelper.players.AudioPlayerCallBack
import com.dallatia.playerhelper.players.AudioPlayerManager
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AudioPlayerFragment : BaseFragment(), AudioPlayerCallBack, View.OnClickListener, AudioInterface,
    SeekBar.OnSeekBarChangeListener {

    /**
     * Built anew on each tap of the parent layout and null before the first tap, so every call on
     * it is null-safe.
     */
    private var audioPlayerBottomSheet: AudioPlayerBottomSheet? = null

    /**
     * Filled once in onCreate and then assigned by reference to AudioPlayerManager.audioList, so
     * both sides index the same items.
     */
    private val audioList = ArrayList<Data>()
    /**
     * Index of the current audio in audioList, kept in step with
     * AudioPlayerManager.selectedAudioPosition by next, previous and onPlayerReady.
     */
    private var selectedAudio = 0
    private var durationTimer: Timer? = null
    /**
     * 1 while the user is dragging the seek bar and 2 otherwise; the timer skips updates while it
     * is 1, so the thumb is not pulled away from the finger.
     */
    private var playbackState: Int = 2
    /**
     * Set before the favourite request finishes so the icon changes at once, and restored by
     * hitFavouriteApiRequest if the request fails.
     */
    private var isAudioFavourite: Boolean = false

    lateinit var fragmentAudioPlayerBinding: FragmentAudioPlayerBinding

    /**
     * Replaced in onViewCreated by the login sheet, which is shown when a logged-out user taps
     * favourite.
     */
    private var loginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedAudio = it.getInt("list_position", 0)
            // The cast expects the "audio_list" entry written by newInstance; if the arguments
            // lack it, the cast of null to a non-null list throws.
            audioList.addAll(it.getSerializable("audio_list") as ArrayList<Data>)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentAudioPlayerBinding = FragmentAudioPlayerBinding.inflate(inflater, container, false)
        return fragmentAudioPlayerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.setBackgroundColor(ContextCompat.getColor(requireActivity(), android.R.color.transparent))
        checkNetworkConnection()
        //Setup click listeners
        fragmentAudioPlayerBinding.exoPlayPause.setOnClickListener(this)
        fragmentAudioPlayerBinding.ivClose.setOnClickListener(this)
        fragmentAudioPlayerBinding.ivFavourite.setOnClickListener(this)
        fragmentAudioPlayerBinding.next.setOnClickListener(this)
        fragmentAudioPlayerBinding.previous.setOnClickListener(this)
        fragmentAudioPlayerBinding.playbackProgress.setOnSeekBarChangeListener(this)

        //Setup AudioPlayer
        AudioPlayerManager.apply {
            // The list and the position must be set before initializeExoPlayer, because
            // onAudioPlayerInitialized reads audioList[selectedAudio] back from the manager.
            audioList = this@AudioPlayerFragment.audioList
            setPlaybackListener(this@AudioPlayerFragment)
            selectedAudioPosition = this@AudioPlayerFragment.selectedAudio
            initializeExoPlayer(requireActivity())
        }

        fragmentAudioPlayerBinding.parentLayout.setOnClickListener {
            // Each tap creates a fresh sheet and seeds it with the current list and index before
            // showing it.
            audioPlayerBottomSheet = AudioPlayerBottomSheet(this)
            audioPlayerBottomSheet?.updateAudioList(audioList)
            audioPlayerBottomSheet?.updateCurrentPlayingPosition(selectedAudio)
            audioPlayerBottomSheet?.show(activity?.supportFragmentManager!!,"tag")
        }

        // The !! throws if newInstance returns null.
        loginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
    }

    /**
     * Builds the full thumbnail address for the given audio
     */
    private fun getThumbImageUrl(currentAudioDetails: Data): String {
        return "https://media.example/" + Utils().imageAudioPromoURL(currentAudioDetails, VideoCardType.AUDIO)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.exo_play_pause -> {
                onPlayPauseClicked()
            }
            R.id.previous -> {
                onPreviousClicked()
            }
            R.id.next -> {
                onNextClicked()
            }
            R.id.iv_favourite -> {
                favouriteAudio()
            }
            // Closing only releases the player; hiding the panel happens later, in
            // onPlayerReleased.
            R.id.iv_close -> AudioPlayerManager.releasePlayer()
        }
    }

    private fun favouriteAudio() {
        // A logged-out user gets the login sheet, and no request is sent.
        if (!DatabaseHelper().loggedInStatus) {
            loginBottomSheet.show(mActivity!!.supportFragmentManager, "add_to_album")
            return
        }
        var favouriteAudioCall: Call<DetailsResponse>? = null
        // Both branches send the same request for videoId; only the message and the new value of
        // the flag differ. videoId!! throws if videoId is null.
        if (isAudioFavourite) {
            favouriteAudioCall = AppController.restClient
                ?.getCalneNexServices()?.hitAudioFavouriteApiRequest(videoId!!)
            hitFavouriteApiRequest(favouriteAudioCall, "Removed from your Favourite list")
            isAudioFavourite = false
        } else {
            favouriteAudioCall = AppController.restClient
                ?.getCalneNexServices()?.hitAudioFavouriteApiRequest(videoId!!)
            hitFavouriteApiRequest(favouriteAudioCall, "Added to your Favourite list")
            isAudioFavourite = true
        }
        // Updates the icon at once from the new flag, before any response arrives.
        checkAudioFavourite()
    }

    private fun hitFavouriteApiRequest(favouriteAudioCall: Call<DetailsResponse>?, message: String) {
        // The callers flip the flag only after this call returns, so this holds the value from
        // before the toggle. For example, a favourite audio captures true, the flag becomes false,
        // and a failed or error response puts it back to true.
        val previousFavourite = isAudioFavourite
        favouriteAudioCall?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                // The message is shown only on an HTTP success whose body has error false.
                // Otherwise the local flag and icon are restored to their previous state.
                if (response.isSuccessful && response?.body() != null) {
                    val genericSuccessResponse = response?.body()
                    // The !! on error throws if the body has no error value.
                    if (genericSuccessResponse != null && !genericSuccessResponse.error!!) {

                        // The message goes to the sheet when it is showing, otherwise to a
                        // snackbar on this view.
                        if (audioPlayerBottomSheet != null && audioPlayerBottomSheet?.isVisible == true) {
                            audioPlayerBottomSheet?.addToastMessage(message)
                        } else {
                            SimpleCustomSnackbar.make(
                                fragmentAudioPlayerBinding.root, message,
                                Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_success, null,
                                ContextCompat.getColor(requireContext(), R.color.black_1)
                            )?.show()
                        }

                    } else {
                        isAudioFavourite = previousFavourite
                        checkAudioFavourite()
                    }
                } else {
                    isAudioFavourite = previousFavourite
                    checkAudioFavourite()
                }
            }

            override fun onFailure(
                call: Call<DetailsResponse>,
                t: Throwable
            ) {
                // A network failure rolls back the flag and the icon just as an error response
                // does.
                Logger().logInfo(AudioPlayerFragment::class.java.simpleName, "XAPI ERROR RESPONSE")
                isAudioFavourite = previousFavourite
                checkAudioFavourite()
            }

        })
    }

    /**
     * Update the Data Present in Song Details
     */
    private fun updateUIData(currentAudioDetails: Data?) {
        try {
            // audioID wins when it is non-empty, otherwise pid is used. For example, audioID ""
            // with pid set gives pid. onPlayerReady applies the same rule.
            videoId = if (currentAudioDetails?.audioID!= null && currentAudioDetails?.audioID!!.isNotEmpty()) {
                currentAudioDetails?.audioID
            } else currentAudioDetails?.pid
            fragmentAudioPlayerBinding.masterName.text = currentAudioDetails?.title
            fragmentAudioPlayerBinding.artistName.text = currentAudioDetails?.artistName
            // An empty or null artist name is shown as "Unknown" in place of the text set just
            // above.
            if(TextUtils.isEmpty(currentAudioDetails?.artistName))
            {
                fragmentAudioPlayerBinding.artistName.text = "Unknown"
            }
            else{
                fragmentAudioPlayerBinding.artistName.text = currentAudioDetails?.artistName
            }
            val thumbnailImageAddress: String = "https://media.example/" + currentAudioDetails?.let {
                Utils().imageAudioPromoURL(
                    it, VideoCardType.AUDIO
                )
            }
            // The image is loaded only while the fragment is attached to a context.
            if (context != null) {
                Utils().updateImageUsingGlide(thumbnailImageAddress, fragmentAudioPlayerBinding.previewImage)
            }

            // Restarts the seek-bar timer with the manager's current total duration each time the
            // shown audio changes.
            updateSeekbarProgress()
        } catch (exception: Exception) {
            Log.e("Exception_e", exception.toString())
        }
    }

    override fun onAudioInitializeError(message: String) {
        super.onAudioInitializeError(message)
    }

    override fun onAudioPlayerInitializationError(message: String) {
        super.onAudioPlayerInitializationError(message)
    }

    override fun onAudioPlayerInitialized() {
        // Reads the manager's list at this fragment's index; an index past the end makes get
        // throw.
        val currentPlayedAudioDetails: Data? = AudioPlayerManager.audioList?.get(selectedAudio)
        currentPlayedAudioDetails?.let { Utils().imageGenereAudioURL(it) }
        Logger().logInfo("AUDIO_URL::" + currentPlayedAudioDetails?.audioUrl)
        Logger().logInfo("AUDIO_URL::1" + currentPlayedAudioDetails?.title)
        var audioUrl = "https://media.example/" + currentPlayedAudioDetails?.audioUrl
        // The playlist holds only the current audio, built from the same Data item whose details
        // the UI shows.
        AudioPlayerManager.initializePlayerPlaylist(
            Playlist.Builder()
                .setAppName(activity?.getString(R.string.app_name))
                .setAudioUrl(audioUrl)
                .setAudioId(currentPlayedAudioDetails?.pid)
                .setAudioTitle(currentPlayedAudioDetails?.title)
                .setAudioArtist(currentPlayedAudioDetails?.artistName)
                .setAudioThumbImage(currentPlayedAudioDetails?.let {
                    getThumbImageUrl(
                        it
                    )
                })
        )
        // The UI and the play/pause icon are refreshed after the playlist is handed to the
        // manager.
        updateUIData(currentPlayedAudioDetails)
        playPauseStateUpdate()
    }

    override fun onPlayerReady() {
        super.onPlayerReady()
        // Takes the manager's index as the current one, so a change of track made inside the
        // manager is picked up here.
        selectedAudio = AudioPlayerManager.selectedAudioPosition
        val currentAudio = AudioPlayerManager.audioList!![selectedAudio]
        videoId = if (currentAudio.audioID!= null && currentAudio.audioID!!.isNotEmpty()) {
            currentAudio.audioID
        } else currentAudio.pid
        // Fetches the favourite state asynchronously; the icon updates when the response arrives.
        getAudioDetails()
        updateUIData(AudioPlayerManager.audioList?.get(selectedAudio))
        audioPlayerBottomSheet?.updateCurrentPlayingPosition(selectedAudio)
        // Keeps the sheet, if one exists, on the same item as this view.
        audioPlayerBottomSheet?.onPlayerReady()
    }

    override fun onPlayerEnded() {
        super.onPlayerEnded()
        audioPlayerBottomSheet?.audioPlayerEnded()
        // At the end of playback the button shows the play icon again.
        fragmentAudioPlayerBinding.exoPlayPause.setImageResource(R.drawable.exo_styled_controls_play)
    }

    override fun onAudioPlayPausedClicked() {
        playPauseStateUpdate()
    }

    private fun onPlayPauseClicked() {
        // Only sends the request; the icon is updated later through onPlayBackChanged.
        AudioPlayerManager.playerPlayPauseRequest()
    }

    private fun playPauseStateUpdate() {
        if (AudioPlayerManager.playingStatus) {
            fragmentAudioPlayerBinding.exoPlayPause.setImageResource(R.drawable.exo_styled_controls_pause)
        } else {
            fragmentAudioPlayerBinding.exoPlayPause.setImageResource(R.drawable.exo_styled_controls_play)
        }
    }

    override fun onAudioNextClicked() {
        onNextClicked()
    }

    override fun onAudioPreviousClicked() {
        onPreviousClicked()
    }

    private fun onPreviousClicked() {
        // At index 0 the current audio restarts from the beginning; otherwise the index steps back
        // by one.
        when (selectedAudio) {
            0 -> AudioPlayerManager.seekTo(0)
            else -> {
                selectedAudio--
                fragmentAudioPlayerBinding.playbackProgress.progress =
                    0
                // Progress and max are both cleared, and updateUIData then sets max again from the
                // manager's videoTotalDuration.
                fragmentAudioPlayerBinding.playbackProgress.max = 0
                AudioPlayerManager.selectedAudioPosition = selectedAudio
                updateUIData(AudioPlayerManager.audioList?.get(selectedAudio))
                // The manager is told of the change only after its selectedAudioPosition has been
                // updated.
                AudioPlayerManager.onPreviousNextSelected()
            }
        }

    }

    private fun onNextClicked() {
        // Repeat state 1 wraps around to the first audio after the last one
        if (AudioPlayerManager.repeatState == 1) {
            // With repeat state 1 the index wraps: in a list of 3, index 2 goes to 0. If audioList
            // is null, the comparison is false and the index simply increases.
            selectedAudio = if (selectedAudio == AudioPlayerManager.audioList?.size?.minus(1)) {
                0
            } else {
                selectedAudio.plus(1)
            }
        } else {
            if (selectedAudio == AudioPlayerManager.audioList?.size?.minus(1)) {
                // Without repeat, next at the last item does nothing.
                return
            } else {
                selectedAudio++
            }
        }
        fragmentAudioPlayerBinding.playbackProgress.progress =
            0
        fragmentAudioPlayerBinding.playbackProgress.max = 0
        AudioPlayerManager.selectedAudioPosition = selectedAudio
        updateUIData(AudioPlayerManager.audioList?.get(selectedAudio))
        // Same ordering as previous: set the manager's position, refresh the UI, then notify the
        // manager.
        AudioPlayerManager.onPreviousNextSelected()
    }

    override fun onAudioPlaylistError(message: String) {
        super.onAudioPlaylistError(message)
    }

    override fun onAudioAddToFavouriteClicked() {
        favouriteAudio()
    }

    override fun onAudioSeekTo() {
        // A seek request from the sheet is handled as a play/pause toggle.
        onPlayPauseClicked()
    }

    /**
     * Audio Player updates the Changes that is reflected here
     */
    override fun onPlayBackChanged(playing: Boolean) {
        super.onPlayBackChanged(playing)
        // Keeps both the icon here and the sheet's controls in step with the player's state.
        playPauseStateUpdate()
        audioPlayerBottomSheet?.onPlayBackChanged()
    }

    private fun getAudioDetails() {
        // Uses videoId as set by onPlayerReady. The audio is treated as favourite only when isGuds
        // of the first data item equals 1.
        var audioPlaybackCall = AppController.restClient?.getCalneNexServices()?.getAudioPlayback(videoId)
        audioPlaybackCall?.enqueue(object : Callback<PlayerDetails?> {
            override fun onResponse(
                call: Call<PlayerDetails?>,
                response: Response<PlayerDetails?>
            ) {
                if (response.isSuccessful) {
                    isAudioFavourite =
                        response.body()?.response?.data?.get(0)?.isGuds?.equals(1) == true
                    checkAudioFavourite()
                }

            }

            override fun onFailure(
                call: Call<PlayerDetails?>?,
                t: Throwable
            ) {
                // Failures are only logged, and the favourite state stays as it was.
                t.message?.let { Log.i("LOGOUTFAILURE", it) }
            }
        })
    }

    /*
    * Reflect the favourite state in the UI
    * */
    private fun checkAudioFavourite() {
        // The sheet receives 1 or 0 along with true, and this view swaps its own icon to match.
        if (isAudioFavourite) {
            audioPlayerBottomSheet?.updateAudioFavouriteUi(1, true)
            fragmentAudioPlayerBinding.ivFavourite.setImageResource(R.drawable.ic_audio_like)

        } else {
            audioPlayerBottomSheet?.updateAudioFavouriteUi(0, true)
            fragmentAudioPlayerBinding.ivFavourite.setImageResource(R.drawable.ic_audio_un_like)

        }
    }

    /**
     * Left empty: the position is read only when the touch ends.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        playbackState = 1
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        playbackState = 2
        // Seeks to the thumb's value, which uses the same units as videoTotalDuration because that
        // sets max; a null seek bar seeks to 0.
        AudioPlayerManager.playerInstance?.seekTo(seekBar?.progress?.toLong() ?: 0)
    }

    private fun updateSeekbarProgress() {
        fragmentAudioPlayerBinding.playbackProgress.max =
            AudioPlayerManager.videoTotalDuration.toInt()
        // Cancels any earlier timer so only one runs at a time.
        durationTimer?.cancel()
        durationTimer = Timer()
        durationTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The task runs on the timer thread and posts to the UI thread; once the fragment
                // is detached, activity is null and the tick does nothing.
                activity?.runOnUiThread {
                    // Ticks are skipped while dragging or once the position reaches max. While max
                    // is 0 every position passes this check, so the bar stays still.
                    if (playbackState == 1 || (AudioPlayerManager.playerInstance?.currentPosition?.toInt() ?: 0) >= fragmentAudioPlayerBinding.playbackProgress.max) {
                        return@runOnUiThread
                    }
                    // The !! throws if the manager reports a null playing duration.
                    fragmentAudioPlayerBinding.playbackProgress.progress =
                        AudioPlayerManager.videoPlayingDuration?.toInt()!!

                }
            }
        }, 0, 1000)
    }

    override fun onPlayerReleased() {
        super.onPlayerReleased()
        // Clears the dashboard's active flag and slides the audio panel out of view.
        DashboardBaseView.audioPlayerActive = false
        val frameLayoutAudioPlayerSlideView = DashboardBaseView.dashboardBaseView.audioFrameLayout
        DashboardBaseView.slideDown(frameLayoutAudioPlayerSlideView)
    }

    override fun onDestroyView() {
        // Stops the timer so no tick touches the binding after the view is gone.
        durationTimer?.cancel()
        durationTimer = null
        super.onDestroyView()
    }

    companion object {

        /**
         * A static value shared by all instances. It is written by updateUIData and onPlayerReady
         * and read by the favourite and details requests.
         */
        var videoId: String? = ""
        var isAutoplay: Boolean? = false

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment AudioPlayerFragment.
         */
        @JvmStatic
        fun newInstance(homePageData: ArrayList<Data?>, position: Int): AudioPlayerFragment {
            val audioPlayerFragment = AudioPlayerFragment()
            val bundle = Bundle()
            // onCreate reads these exact keys back, and the list is cast to ArrayList<Data>.
            bundle.putSerializable("audio_list", homePageData)
            bundle.putInt("list_position", position)
            audioPlayerFragment.arguments = bundle
            return audioPlayerFragment
        }
    }

}
