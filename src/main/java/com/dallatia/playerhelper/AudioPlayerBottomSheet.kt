/*
 * Shows a full-screen bottom sheet that controls audio playback held in the shared
 * AudioPlayerManager: play and pause, previous and next, shuffle, repeat, mute, seeking, favourite
 * and share. The sheet keeps little playback state of its own; on view creation it reads the
 * manager's playing status, list, shuffle and repeat modes and durations to draw its controls.
 * After that, the host must call updateAudioList, updateCurrentPlayingPosition, onPlayBackChanged,
 * onPlayerReady and audioPlayerEnded to keep it in step. A one-second Timer copies the player
 * position into the seek bar, and is paused while the user drags. Favourite state comes from the
 * list entry first and is then refreshed by an asynchronous playback-details request.
 */
package com.dallatia.playerhelper

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.casting.view.BottomSheetCasting
import com.dallatia.common.TimerUtil
import com.dallatia.databinding.BottomSheetAudioPlayerBinding
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.model.Data
import com.dallatia.player.model.PlayerDetails
import com.dallatia.playerhelper.players.AudioPlayerManager
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AudioPlayerBottomSheet(private val audioInterface: AudioInterface? = null) : BottomSheetDialogFragment(), View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private lateinit var bottomSheetAudioPlayerBinding: BottomSheetAudioPlayerBinding
    /**
     * Ticks once a second while the sheet shows; replaced on each updateSeekbarProgress and
     * cancelled on end, dismiss, cancel and view destruction.
     */
    private var durationTimer: Timer? = null
    private var isAudioFavourite: Boolean = false
    /**
     * The unshuffled list from the host, kept so turning shuffle off can restore the original
     * order.
     */
    private var audioData: ArrayList<Data>? = null
    /**
     * Index into AudioPlayerManager.audioList of the playing entry; stays 0 until
     * updateCurrentPlayingPosition is called.
     */
    private var selectedAudio = 0
    // Set to STATE_IDLE while the user drags the seek bar
    private var playbackState = Player.STATE_BUFFERING
    /**
     * Id sent to the playback-details request; set by updateUIData just before that request is
     * made.
     */
    private var videoId = ""
    /**
     * Time of the last accepted share tap, on the elapsedRealtime clock, used to ignore rapid
     * repeats.
     */
    private var mLastClickTime: Long = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
        // Re-created by the framework, the sheet has no mini player to hand taps to, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bottomSheetAudioPlayerBinding = BottomSheetAudioPlayerBinding.inflate(inflater,container,false)

        // The sheet's container view only exists once the dialog is shown, so its behaviour is
        // looked up there, and posted once more to run after the current pass.
        dialog?.setOnShowListener {
            Handler().post {
                val bottomSheetDialog = this.dialog as? BottomSheetDialog
                val bottomSheet = bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
                if (bottomSheet != null)
                    // Opens fully at once rather than at the peek height.
                    BottomSheetBehavior.from(bottomSheet).state =
                        BottomSheetBehavior.STATE_EXPANDED
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                BottomSheetBehavior.STATE_DRAGGING -> {
                                    val params = bottomSheet.layoutParams
                                    // While dragging, the sheet height wraps its content again.
                                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    AnimationUtils.loadAnimation(context, R.anim.slide_up_login)

                                    bottomSheet.layoutParams = params
                                }
                                // Swiping the sheet fully down closes the fragment, not just the
                                // dialog.
                                BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
            }
        }

        // Taps outside the sheet do not close it; only a drag down or a back press can.
        dialog?.setCanceledOnTouchOutside(false)
        return bottomSheetAudioPlayerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.parent as View).setBackgroundColor(
            resources.getColor(android.R.color.transparent)
        )
        bottomSheetAudioPlayerBinding.audioFavourite.setOnClickListener(this)
        bottomSheetAudioPlayerBinding.ivPlay.setOnClickListener(this)
        bottomSheetAudioPlayerBinding.ivRewind.setOnClickListener(this)
        bottomSheetAudioPlayerBinding.ivFastForward.setOnClickListener(this)
        bottomSheetAudioPlayerBinding.audioController.setOnClickListener(this)
        bottomSheetAudioPlayerBinding.suffle.setOnClickListener(this)
        bottomSheetAudioPlayerBinding.repeat.setOnClickListener(this)
        bottomSheetAudioPlayerBinding.audioShare.setOnClickListener(this)
        bottomSheetAudioPlayerBinding.progressBar.setOnSeekBarChangeListener(this)

        // Controls are drawn from the manager's current state, so a sheet opened mid-track matches
        // the player; updateSeekbarProgress comes last because it starts the timer.
        audioPlaying(AudioPlayerManager.playingStatus)
        updateUIData(AudioPlayerManager.audioList?.get(selectedAudio))
        updateShuffleUi()
        updateRepeatModeUi()
        updateSeekbarProgress()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.audio_favourite -> {
                // Favourite, previous and next are handed to the host; with no audioInterface they
                // do nothing.
                audioInterface?.onAudioAddToFavouriteClicked()
            }

            R.id.iv_play -> {
                // The play icon is not changed here; it follows when the host calls
                // onPlayBackChanged.
                AudioPlayerManager.playerPlayPauseRequest()

            }

            R.id.iv_rewind -> {
                audioInterface?.onAudioPreviousClicked()
            }

            R.id.iv_fast_forward -> {
                audioInterface?.onAudioNextClicked()
            }
            R.id.audio_share -> {
                shareVideoDetails()
            }
            R.id.suffle -> {
                try {
                    val size = audioData?.size ?: 0
                    // Shuffle only toggles with three or more tracks; with fewer, the tap is
                    // ignored.
                    if (size > 2) {
                        if (AudioPlayerManager.getShuffleState() == 0) {
                            val currentPlayingPos: Int = selectedAudio
                            AudioPlayerManager.setShuffleState(1)
                            val arrPlayList = ArrayList<Data>()
                            if (audioData != null)
                                arrPlayList.addAll(audioData!!)
                            if (audioData != null) {
                                // subList is a view, so shuffling it reorders arrPlayList in
                                // place, and entries up to and including the playing one keep
                                // their positions.
                                val list = arrPlayList.subList(minOf(currentPlayingPos + 1, audioData!!.size - 1), audioData!!.size - 1)
                                list.shuffle()
                            }
                            AudioPlayerManager.audioList = arrPlayList
                            updateShuffleUi()
                        } else {
                            AudioPlayerManager.setShuffleState(0)
                            // Restores the host's list in its original order.
                            AudioPlayerManager.audioList = audioData
                            updateShuffleUi()
                        }
                    }
                } catch (e: Exception) {
                }
            }

            R.id.repeat -> {
                // Cycles 0 to 1 to 2 and back to 0; updateRepeatModeUi shows these as off, repeat
                // all and repeat one.
                if (AudioPlayerManager.repeatState == 0) {
                    AudioPlayerManager.repeatState = 1
                } else if (AudioPlayerManager.repeatState == 1) {
                    AudioPlayerManager.repeatState = 2
                } else {
                    AudioPlayerManager.repeatState = 0
                }
                updateRepeatModeUi()
            }

            R.id.audio_controller -> {
                // Mute toggles player volume between 0 and 1; any other volume counts as unmuted
                // and is set to 0.
                if (AudioPlayerManager.playerInstance?.volume == 0f) {
                    AudioPlayerManager.playerInstance?.volume = 1f
                    bottomSheetAudioPlayerBinding.audioController.setImageDrawable(
                        activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_audio_on) }
                    )
                } else {
                    AudioPlayerManager.playerInstance?.volume = 0f
                    bottomSheetAudioPlayerBinding.audioController.setImageDrawable(
                        activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_audio_off) }
                    )
                }
            }
        }
    }

    /**
     * Shows the pause icon while audio plays and the play icon otherwise.
     */
    private fun audioPlaying(audioPlayingState: Boolean) {
        if (audioPlayingState) {
            bottomSheetAudioPlayerBinding.ivPlay.setImageDrawable(
                activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_pause) }
            )
        } else {
            bottomSheetAudioPlayerBinding.ivPlay.setImageDrawable(
                activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_play_audio_full_screen) }
            )
        }
    }

    /**
     * Stops the seek bar timer so the bar stays where the track finished; onPlayerReady starts it
     * again.
     */
    fun audioPlayerEnded() {
        try {
            durationTimer?.cancel()
            bottomSheetAudioPlayerBinding.ivPlay.setImageDrawable(
                activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_play_audio_full_screen) }
            )
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    private fun updateUIData(audionData: Data?) {
        try {
            // The id comes from the audionData argument.
            // audioID is used when it is non-empty, otherwise pid.
            videoId =
                if (audionData?.audioID != null && audionData?.audioID?.isNotEmpty() == true)
                    audionData?.audioID.toString() else audionData?.pid.toString()
            // Must follow the videoId assignment, since the request reads that field.
            getAudioDetails()

            bottomSheetAudioPlayerBinding.tvTitle.text = audionData?.title

            val audioImage = audionData?.let { Utils().imageAudioPromoURL(it, VideoCardType.AUDIO) }

            val imageUrl = "https://assets.media.example/" + audioImage

            if (context != null) {
                Utils().updateImageUsingGlide(imageUrl, bottomSheetAudioPlayerBinding.ivAudioImage)
            }
            // Favourite icon first comes from the list entry; the details response may replace it
            // later.
            updateAudioFavouriteUi(audionData?.isGuds, false)

            // The mute icon is synced with the player's volume, since the volume can change while
            // the sheet is closed.
            if (AudioPlayerManager.playerInstance?.volume == 0f) {
                bottomSheetAudioPlayerBinding.audioController.setImageDrawable(
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_audio_off) }
                )
            } else {
                bottomSheetAudioPlayerBinding.audioController.setImageDrawable(
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_audio_on) }
                )
            }

        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    fun updateAudioList(data: ArrayList<Data>) {
        // Only stores the list; it is read when shuffle is toggled.
        audioData = data
    }

    /**
     * With isUpdate true, the new value is also written into the playing entry of the player's
     * list, so later refreshes show it. A null guds leaves the entry unchanged and shows the
     * un-liked icon.
     */
    fun updateAudioFavouriteUi(guds: Int?, isUpdate: Boolean) {
        try {
            if (isUpdate) {
                guds?.let { AudioPlayerManager.audioList?.get(selectedAudio)?.isGuds = it }
            }
            // Only 1 shows the liked icon; 0, 2 or null all show un-liked.
            if (guds == 1) {
                bottomSheetAudioPlayerBinding.audioFavourite.setImageDrawable(
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_audio_like) }
                )
            } else {
                bottomSheetAudioPlayerBinding.audioFavourite.setImageDrawable(
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_audio_un_like) }
                )
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Draws the favourite icon from the details response without writing to the player's list.
     */
    private fun updateFavoriteStatus(isFavourite: Boolean) {
        if (isFavourite)
            bottomSheetAudioPlayerBinding.audioFavourite.setImageDrawable(
                activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_audio_like) }
            )
        else
            bottomSheetAudioPlayerBinding.audioFavourite.setImageDrawable(
                activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_audio_un_like) }
            )
    }

    private fun updateShuffleUi() {
        try {
            // State 0 is off; any other value shows shuffle on.
            if (AudioPlayerManager.getShuffleState() == 0) {
                bottomSheetAudioPlayerBinding.suffle.setImageDrawable(
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_suffle_off) }
                )
            } else {
                bottomSheetAudioPlayerBinding.suffle.setImageDrawable(
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_suffle_on) }
                )
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    private fun updateRepeatModeUi() {
        try {
            // 0 shows off, 1 repeat all, and any other value repeat one.
            if (AudioPlayerManager.repeatState == 0) {
                bottomSheetAudioPlayerBinding.repeat.setImageResource(R.drawable.ic_repeat_off)
            } else if (AudioPlayerManager.repeatState == 1) {
                bottomSheetAudioPlayerBinding.repeat.setImageResource(R.drawable.ic_repeat_all)
            } else {
                bottomSheetAudioPlayerBinding.repeat.setImageResource(R.drawable.ic_repeat_one)
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    private fun updateSeekbarProgress() {
        // Example: a total of 180000 ms sets the bar's max to 180000, so progress is counted in
        // milliseconds.
        bottomSheetAudioPlayerBinding.tvTotalTime.text =
            TimerUtil().getMilliSecondsToHHMMFormat(AudioPlayerManager.videoTotalDuration)
        bottomSheetAudioPlayerBinding.progressBar.max =
            AudioPlayerManager.videoTotalDuration.toInt()
        durationTimer?.cancel()
        durationTimer = Timer()
        // TimerTask runs on the Timer's own thread, so view changes go through runOnUiThread; with
        // no activity, the tick does nothing.
        durationTimer?.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    // Skips updates while the user drags, and once the player position reaches the
                    // bar's max, so the bar never passes the end.
                    if (playbackState != Player.STATE_IDLE && (AudioPlayerManager.playerInstance?.currentPosition?.toInt()
                            ?: 0) < bottomSheetAudioPlayerBinding.progressBar.max
                    ) {
                        bottomSheetAudioPlayerBinding.progressBar.progress =
                            AudioPlayerManager.videoPlayingDuration.toInt()
                        bottomSheetAudioPlayerBinding.tvRemainingTime.text =
                            TimerUtil().getMilliSecondsToHHMMSSFormat(
                                AudioPlayerManager.videoPlayingDuration,
                                AudioPlayerManager.videoTotalDuration
                            )
                    }
                }
            }

        }, 0, 1000)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Both dismiss and cancel stop the timer and clear the casting sheet's visibility flag.
        durationTimer?.cancel()
        BottomSheetCasting.isBottomSheetVisible = false

    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        durationTimer?.cancel()
        BottomSheetCasting.isBottomSheetVisible = false
    }

    override fun onDestroyView() {
        // Cancelled before the view is released so no later tick writes to it.
        durationTimer?.cancel()
        super.onDestroyView()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Runs for timer updates and user drags alike, so the time text follows the thumb during a
        // drag.
        bottomSheetAudioPlayerBinding.tvRemainingTime.text =
            TimerUtil().getMilliSecondsToHHMMSSFormat(
                progress.toLong(),
                AudioPlayerManager.playerInstance?.contentDuration ?: 0
            )
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // With playbackState idle, the timer stops moving the thumb under the user's finger.
        playbackState = Player.STATE_IDLE
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Lets the timer resume, then seeks to the dropped position in milliseconds; a null seek
        // bar seeks to 0.
        playbackState = Player.STATE_BUFFERING
        AudioPlayerManager.playerInstance?.seekTo(seekBar?.progress?.toLong() ?: 0L)
    }

    private fun shareVideoDetails() {
        // Taps within 500 ms of the last accepted one are ignored; a second tap at 300 ms does
        // nothing.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        // Title and link slug come from the playing entry's detail record.
        val title = "Watch " + AudioPlayerManager.audioList?.get(selectedAudio)?.masterDetailsId?.genreTitle + " On SampleFlix OTT"
        val slug = AudioPlayerManager.audioList?.get(selectedAudio)?.masterDetailsId?.genreSlug
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"

        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        shareIntent.putExtra(Intent.EXTRA_TEXT, "$title https://media.example/video-detail/${slug}")
        try {
            // The chooser lets the user pick the target app; if no activity can be started, a
            // failure snackbar is shown.
            startActivity(Intent.createChooser(shareIntent, "Share Sho/Series link!"))
        } catch (e: java.lang.Exception) {
            snackBarBuilder(context, "failure", "Whatsapp have not been installed.")
        }
    }

    private fun getAudioDetails() {
        val audioPlaybackAPiCall: Call<PlayerDetails>? =
            AppController.getRestClient()?.calneNexServices?.getAudioPlayback(videoId)
        // enqueue runs the request in the background, and on Android Retrofit delivers the
        // callback on the main thread, so the icon can be set directly.
        audioPlaybackAPiCall?.enqueue(object : Callback<PlayerDetails> {
            override fun onResponse(
                call: Call<PlayerDetails>,
                response: Response<PlayerDetails>
            ) {
                // Unsuccessful responses are dropped, keeping the icon from the list entry.
                if (response.isSuccessful) {
                    val responseDetails: PlayerDetails? = response.body()
                    // Only the first data item is read; a missing body, list or value counts as
                    // not favourite.
                    isAudioFavourite = responseDetails?.response?.data?.get(0)?.isGuds == 1
                    updateFavoriteStatus(isAudioFavourite)
                }
            }

            override fun onFailure(call: Call<PlayerDetails>, t: Throwable) {
                val message = t.message
                // Failures are only logged, and only when they carry a message.
                if (message != null) {
                    Log.i(
                        "LOGOUTFAILURE",
                        message
                    )
                }
            }
        })
    }

    fun addToastMessage(message: String) {
        try {
            // The snackbar is anchored on the sheet's own root so it shows above the dialog.
            val coordLayout: View = bottomSheetAudioPlayerBinding.root
            SimpleCustomSnackbar.make(
                coordLayout,
                message,
                BaseTransientBottomBar.LENGTH_SHORT,
                null, R.drawable.ic_order_success, null,
                ContextCompat.getColor(requireContext(), R.color.color_bottom_sheet)

            )
                ?.show()
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    fun updateCurrentPlayingPosition(selectedAudio: Int) {
        // Only stores the index; the UI is redrawn when onPlayerReady is called.
        this.selectedAudio = selectedAudio
    }

    fun onPlayBackChanged(){
        // Called when playback starts or pauses, to switch the play and pause icon.
        audioPlaying(AudioPlayerManager.playingStatus)
    }

    fun onPlayerReady(){
        // Redraws the track details and restarts the timer, since a new track brings a new total
        // duration.
        updateUIData(AudioPlayerManager.audioList?.get(selectedAudio))
        updateSeekbarProgress()
    }

}
