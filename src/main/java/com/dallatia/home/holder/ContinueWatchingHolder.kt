/*
 * Binds one continue-watching entry to a RecyclerView row. It picks the title and artwork by the
 * entry's shoType, shows or hides a progress group based on the video and watched durations, and
 * marks the row whose pid matches the series player's current pid. bind is the entry point and
 * hands off to progressUpdate only when both durations exist. progressUpdate in turn falls back to
 * progressHide for finished entries. The holder keeps only view references, so each bind sets
 * every visibility explicitly for recycled rows.
 */
package com.dallatia.home.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Utils
import com.dallatia.model.Data
import com.dallatia.player.players.SeriesPlayerBaseView
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class ContinueWatchingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /*Init view objects*/

    private var mName: MaterialTextView? =
        itemView.findViewById(R.id.watch_movie_name)
    private var mShoImage: ImageView? = itemView.findViewById(R.id.watch_image)
    private var tvTimeRemaining: MaterialTextView? =
       itemView.findViewById(R.id.tv_time_remaining)
    private var durationSeekbar: ProgressBar? = itemView.findViewById(R.id.watch_duration_bar)

    private var mBackgroundShadow: ImageView? = itemView.findViewById(R.id.back_ground_shadow)
    private var mAudioPlayingState: ImageView? =
        itemView.findViewById(R.id.iv_playing_state)
    private var mBackgroundProgress: ImageView? = itemView.findViewById(R.id.progress_bg)
    private var mTextProgress: TextView? = itemView.findViewById(R.id.textView4)
    private var mPlayIcon: ImageView? = itemView.findViewById(R.id.imageView11)
    private var parent: ConstraintLayout? = itemView.findViewById(R.id.parent)


    @Throws(Exception::class)
    fun bind(continueWatchDetails: Data, context: Context?) {

        // The layout direction is only changed when the flag is true and is never reset here, so a
        // recycled row keeps its locale direction.
        if (AppController.rtlSupportStatus == true) {
            parent?.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE)
        }
        // shoType is compared by its string form to "1". That case takes the name from
        // masterDetailsId.genreTitle and builds the image URL with true, while any other value
        // uses title and false.
        if (continueWatchDetails.shoType.toString() == "1") {
            mName?.text = continueWatchDetails.masterDetailsId.genreTitle

            Utils().updateImageUsingGlide(
                Utils().continuousWatchingImageURL(continueWatchDetails, true),
                mShoImage
            )
        } else {
            mName?.text = continueWatchDetails.title

            Utils().updateImageUsingGlide(
                Utils().continuousWatchingImageURL(continueWatchDetails, false),
                mShoImage
            )
        }
        // Progress needs both durations, and a recycled row with either missing has its progress
        // views hidden rather than showing stale values.
        if (continueWatchDetails.videoDuration != null &&
            continueWatchDetails.watchedDuration != null
        ) {
            progressUpdate(
                context, continueWatchDetails.videoDuration!!
                    .toDouble(), continueWatchDetails.watchedDuration!!.toDouble()
            )
        } else {
            progressHide()
        }

        // Both branches set visibility so that a recycled row never keeps the playing marker from
        // a previous entry.
        if (continueWatchDetails.pid == SeriesPlayerBaseView.currentVideoSeriesPid) {
            mAudioPlayingState?.apply {
                visibility = View.VISIBLE
            }
            mBackgroundShadow?.apply {
                visibility = View.VISIBLE
            }
        } else {
            mAudioPlayingState?.apply {
                visibility = View.GONE
            }
            mBackgroundShadow?.apply {
                visibility = View.GONE
            }
        }
    }

    private fun progressUpdate(
        context: Context?,
        totalDuration: Double,
        watchedDuration: Double,
    ) {
        // Both values are rounded before comparing, so total 3600.4 and watched 3599.6 both become
        // 3600 and the entry counts as finished. Passing this check also means the rounded total
        // is at least 1, which keeps the division below off zero.
        if (watchedDuration.roundToInt() < totalDuration.roundToInt()) {
            mBackgroundProgress?.apply {
                visibility = View.VISIBLE
            }
            durationSeekbar?.apply {
                visibility = View.VISIBLE
            }
            tvTimeRemaining?.apply {
                visibility = View.VISIBLE
            }
            mTextProgress?.apply {
                visibility = View.VISIBLE
            }
            mPlayIcon?.apply {
                visibility = View.VISIBLE
            }
            // Watched 900 of total 3600 gives 25.0, and toInt truncates it to a bar value of 25.
            val progress = (watchedDuration * 100) / totalDuration
            durationSeekbar?.progress = progress.toInt()
            // This is the remaining time in seconds from the rounded values, despite the name:
            // 3600 − 900 = 2700.
            val hoursLeft: Long =(totalDuration.roundToInt() - watchedDuration.roundToInt()).toLong()
            val hrsMintueCounter: String =
                Utils().convertDurationhrsmmWithLong(hoursLeft) ?: ""
            // A null or empty formatter result clears the text; otherwise the text_left string is
            // appended.
            tvTimeRemaining?.text =
                (if (hrsMintueCounter != "") (hrsMintueCounter + context?.getString(R.string.text_left)) else "")

            // Under one minute remaining the text is replaced by a seconds count, so 45 remaining
            // gives toMinutes 0 and "45" followed by text_sec_left.
            if (TimeUnit.SECONDS.toMinutes(hoursLeft) == 0L) {
                val secLeft = TimeUnit.SECONDS.toSeconds(
                    (totalDuration.roundToInt() - watchedDuration.roundToInt()).toLong()
                )
                if (secLeft.toString() != "0") tvTimeRemaining?.setText(
                    (secLeft.toString() +
                            context?.getString(R.string.text_sec_left))
                )
            }
        } else {
            progressHide()
        }
    }

    /**
     * Hides all five progress views, both for entries without durations and for finished ones.
     */
    private fun progressHide() {
        mBackgroundProgress?.apply {
            visibility = View.GONE
        }
        durationSeekbar?.apply {
            visibility = View.GONE
        }
        tvTimeRemaining?.apply {
            visibility = View.GONE
        }
        mTextProgress?.apply {
            visibility = View.GONE
        }
        mPlayIcon?.apply {
            visibility = View.GONE
        }
    }
}
