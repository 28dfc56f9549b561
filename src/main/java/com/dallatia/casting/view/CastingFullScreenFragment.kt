/*
 * Full-screen cast control screen that mirrors a remote player's state onto local play, pause and
 * buffering views. The hosting base class pushes connection and playback codes into the two
 * override callbacks. Each callback caches the last code it handled and ignores repeats. A
 * connection code of 0 or 3, or a playback code of 0, leaves the screen through the back
 * dispatcher. The binding is created in onCreateView and must exist before onFragmentCreated wires
 * listeners and sets the initial buffering layout.
 */
package com.dallatia.casting.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.res.ResourcesCompat
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.databinding.FragmentCastingFullScreenBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.views.CastingTypefaceSpan
import java.util.Timer

/**
 * Acts as its own click listener and seek bar listener, so one instance handles every control
 * registered in onFragmentCreated.
 */
class CastingFullScreenFragment : BaseFragment(), View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {

    /**
     * Assigned only in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentCastingFullScreenBinding: FragmentCastingFullScreenBinding
    /**
     * Created in onFragmentCreated and cancelled in onDestroyView, so its lifetime follows the
     * fragment's view.
     */
    var durationTimer: Timer? = null
    /**
     * Starts at -1 so the first connection report always differs from it and is acted on.
     */
    private var connectionStatus = -1
    /**
     * Last playback code applied to the views; -1 means nothing is cached, so the next report is
     * applied whatever its value.
     */
    private var playbackState = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentCastingFullScreenBinding =
            FragmentCastingFullScreenBinding.inflate(inflater, container, false)
        return fragmentCastingFullScreenBinding.root

    }

    /**
     * Until the first playback report arrives, the screen shows the buffering text and icon, hides
     * play and pause, and keeps the rewind and fast-forward disable overlays visible.
     */
    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        // A new Timer is made on every call; only the latest one is reachable for the cancel in
        // onDestroyView.
        durationTimer = Timer()
        fragmentCastingFullScreenBinding.ivFastForwardDisable.visibility = View.VISIBLE
        fragmentCastingFullScreenBinding.ivRewindDisable.visibility = View.VISIBLE
        fragmentCastingFullScreenBinding.castingProgressBar.setOnSeekBarChangeListener(this)
        fragmentCastingFullScreenBinding.ivPause.setOnClickListener(this)
        fragmentCastingFullScreenBinding.ivPlay.setOnClickListener(this)
        fragmentCastingFullScreenBinding.ivRewind.setOnClickListener(this)
        fragmentCastingFullScreenBinding.ivFastForward.setOnClickListener(this)
        fragmentCastingFullScreenBinding.ivBackPressed.setOnClickListener(this)
        fragmentCastingFullScreenBinding.tvStopCast.setOnClickListener(this)
        fragmentCastingFullScreenBinding.ivPlay.visibility = View.INVISIBLE
        fragmentCastingFullScreenBinding.ivPause.visibility = View.INVISIBLE
        fragmentCastingFullScreenBinding.tvPlay.visibility = View.INVISIBLE
        fragmentCastingFullScreenBinding.tvPause.visibility = View.INVISIBLE
        fragmentCastingFullScreenBinding.tvBuffering.visibility = View.VISIBLE
        fragmentCastingFullScreenBinding.ivCastBuffering.visibility = View.VISIBLE
        setMetaData()
        return true
    }

    /**
     * The cached value is updated for every new code, not only 0 and 3. For example, reports 2, 2,
     * 0 act once on 2 (no branch) and then on 0, which navigates back.
     */
    override fun onCastingConnectionState(connectionState: Int) {
        super.onCastingConnectionState(connectionState)
        if (connectionStatus != connectionState) {
            connectionStatus = connectionState
            when (connectionState) {
                0, 3 -> {
                    mActivity?.onBackPressedDispatcher?.onBackPressed()
                    (activity as? DashboardBaseView)?.navigationVisible
                }
            }
        }
    }

    /**
     * Only codes 0 to 3 are cached. Any other code falls through the when, leaves playbackState as
     * it was, and is re-checked on every later report.
     */
    override fun onCastingPlayerPlayBackState(playBackState: Int) {
        super.onCastingPlayerPlayBackState(playBackState)
        try {
            if (playbackState != playBackState) {
                when (playBackState) {
                    // Leaves the full-screen view the same way the back button in onClick does.
                    0 -> {
                        playbackState = 0
                        mActivity?.onBackPressedDispatcher?.onBackPressed()
                        (activity as? DashboardBaseView)?.navigationVisible
                    }
                    // Shows the play icon and label, hides pause and buffering, and clears both
                    // disable overlays so rewind and fast-forward can be tapped.
                    1 -> {
                        playbackState = 1
                        fragmentCastingFullScreenBinding.ivPlay.visibility = View.VISIBLE
                        fragmentCastingFullScreenBinding.ivPause.visibility = View.INVISIBLE
                        fragmentCastingFullScreenBinding.tvPlay.visibility = View.VISIBLE
                        fragmentCastingFullScreenBinding.tvPause.visibility = View.INVISIBLE
                        fragmentCastingFullScreenBinding.tvBuffering.visibility = View.GONE
                        fragmentCastingFullScreenBinding.ivCastBuffering.visibility = View.GONE
                        fragmentCastingFullScreenBinding.ivFastForwardDisable.visibility =
                            View.GONE
                        fragmentCastingFullScreenBinding.ivRewindDisable.visibility = View.GONE
                    }
                    // Mirror of code 1 with pause shown instead of play; the disable overlays are
                    // cleared here too.
                    2 -> {
                        playbackState = 2
                        fragmentCastingFullScreenBinding.ivPlay.visibility = View.INVISIBLE
                        fragmentCastingFullScreenBinding.ivPause.visibility = View.VISIBLE
                        fragmentCastingFullScreenBinding.tvPlay.visibility = View.INVISIBLE
                        fragmentCastingFullScreenBinding.tvPause.visibility = View.VISIBLE
                        fragmentCastingFullScreenBinding.tvBuffering.visibility = View.GONE
                        fragmentCastingFullScreenBinding.ivCastBuffering.visibility = View.GONE
                        fragmentCastingFullScreenBinding.ivFastForwardDisable.visibility =
                            View.GONE
                        fragmentCastingFullScreenBinding.ivRewindDisable.visibility = View.GONE
                    }
                    // Restores exactly the layout set in onFragmentCreated: buffering visible,
                    // both buttons hidden, disable overlays shown.
                    3 -> {
                        playbackState = 3
                        fragmentCastingFullScreenBinding.ivPlay.visibility = View.INVISIBLE
                        fragmentCastingFullScreenBinding.ivPause.visibility = View.INVISIBLE
                        fragmentCastingFullScreenBinding.tvPlay.visibility = View.INVISIBLE
                        fragmentCastingFullScreenBinding.tvPause.visibility = View.INVISIBLE
                        fragmentCastingFullScreenBinding.tvBuffering.visibility = View.VISIBLE
                        fragmentCastingFullScreenBinding.ivCastBuffering.visibility = View.VISIBLE
                        fragmentCastingFullScreenBinding.ivFastForwardDisable.visibility =
                            View.VISIBLE
                        fragmentCastingFullScreenBinding.ivRewindDisable.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while updating views, such as the binding not yet being set, is logged
            // here and does not propagate to the caller.
            Logger().logError(e)
        }
    }


    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // This writes the same field that onCastingPlayerPlayBackState compares against. Resetting
        // it to -1 means the next report is always applied, whatever its value.
        playbackState = -1
    }

    /**
     * Together with the reset when tracking starts, this makes the first playback report after a
     * drag redraw the controls even if its code has not changed.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        playbackState = -1
    }


    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_rewind -> {

            }

            R.id.iv_play,
            R.id.iv_pause -> {

            }

            R.id.iv_fast_forward -> {

            }

            R.id.iv_back_pressed -> {
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.navigationVisible
            }

            R.id.tv_stop_cast -> {
                val stopCastingSheet =
                    BottomSheetStopCasting()
                // The sheet is shown only while the fragment is attached; with no activity the tap
                // does nothing.
                activity?.supportFragmentManager?.let {
                    stopCastingSheet.show(it, stopCastingSheet.tag)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Timer.cancel discards any scheduled tasks; the field still holds the cancelled timer
        // afterwards.
        durationTimer?.cancel()
    }

    /**
     * Builds "by " followed by the channel name. A null name becomes empty, giving just "by ". For
     * "News", characters 0–2 get the regular font and the name's characters 0–3 get bold plus the
     * gray_5 color.
     */
    private fun getChannelNameSpannableString(name: String?): CharSequence {
        val bySpan = SpannableString("by ")
        val channelNameSpan = SpannableString(name.let { it ?: "" })
        // Both spans cover the whole name, from 0 to its length, so the color and the bold font
        // apply together.
        channelNameSpan.setSpan(
            ForegroundColorSpan(
                ResourcesCompat.getColor(
                    AppController.getInstance().resources,
                    R.color.gray_5, null
                )
            ), 0, channelNameSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        channelNameSpan.setSpan(
            CastingTypefaceSpan(
                "", Typeface.create(
                    ResourcesCompat.getFont(AppController.getInstance(), R.font.metropolis_bold),
                    Typeface.NORMAL
                )
            ), 0, channelNameSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        bySpan.setSpan(
            CastingTypefaceSpan(
                "", Typeface.create(
                    ResourcesCompat.getFont(
                        AppController.getInstance(),
                        R.font.sofia_pro_regular
                    ), Typeface.NORMAL
                )
            ), 0, bySpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // TextUtils.concat keeps the spans of each part, so the two fonts survive in the combined
        // text.
        return TextUtils.concat(bySpan, channelNameSpan)
    }

    /**
     * Re-runs the same metadata step used during setup whenever the host reports new metadata.
     */
    override fun onMetaDataUpdated() {
        super.onMetaDataUpdated()
        setMetaData()
    }

    /**
     * Called once during onFragmentCreated and again on each onMetaDataUpdated.
     */
    private fun setMetaData() {
    }
}
