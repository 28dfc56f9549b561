/*
 * Binds one episode row of a series list. It sets the title and thumbnail first, then fills the
 * watched-progress bar and remaining-time label from videoDuration and watchedDuration. Next it
 * shows or hides the progress widgets depending on whether the row's pid matches
 * SeriesPlayerBaseView.currentVideoSeriesPid. Last it sets the release date and total duration
 * labels. The episode number label and the "E" title prefix are both built from
 * absoluteAdapterPosition, so numbering follows list order.
 */
package com.dallatia.player.holder

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.model.Data
import com.dallatia.player.players.SeriesPlayerBaseView
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class SeriesPlayerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mName: MaterialTextView? = itemView.findViewById(R.id.watch_movie_name)
    private var mShoImage: ImageView? = itemView.findViewById(R.id.watch_image)
    private var episodeCount: TextView? = itemView.findViewById(R.id.episode_count)
    private var tvTimeRemaining: MaterialTextView? = itemView.findViewById(R.id.tv_time_remaining)
    private var durationSeekbar: ProgressBar? = itemView.findViewById(R.id.watch_duration_bar)
    private var mBackgroundShadow: ImageView? = itemView.findViewById(R.id.back_ground_shadow)
    private var mAudioPlayingState: ImageView? = itemView.findViewById(R.id.iv_playing_state)
    private var mEpisodeDate: TextView? = itemView.findViewById(R.id.episode_date)
    private var mEpisodeDuration: TextView? = itemView.findViewById(R.id.episode_duration)

    fun bind(watchDetails: Data, context: Context) {
        checkShoType(watchDetails)

        episodeCount?.text = (absoluteAdapterPosition + 1).toString()

        if (watchDetails.videoDuration != null && watchDetails.watchedDuration != null) {
            val videoDuration = watchDetails.videoDuration?.toDouble()
            val watchedDuration = watchDetails.watchedDuration?.toDouble()

            // Watched share as a percentage. For example, 900 watched out of 3600 gives 25.0,
            // which sets the bar to 25.
            val result: Double? =
                ((watchedDuration?.times(100)?.div(videoDuration!!)))

            Log.e("watchFinalDurations", result.toString())
            durationSeekbar?.progress = result!!.toInt()

            // Both durations are rounded before subtracting, so 3600 minus 900 leaves 2700. This
            // value feeds both the formatter and the under-a-minute check below.
            val differences: Long = videoDuration?.roundToInt()!!
                .minus(watchedDuration?.roundToInt()!!).toLong()
            val finalDuration = Utils().convertDurationhrsmmWithLong(differences)
            // An empty formatted string leaves the label blank instead of showing the suffix on
            // its own.
            tvTimeRemaining?.text =
                if (finalDuration != "") finalDuration + context.getString(R.string.text_left) else ""

            // Under a minute, the label is replaced with a seconds form: 45 remaining shows 45
            // followed by the seconds-left text. A value of 0 keeps whatever the formatter
            // produced.
            if (differences in 0L..59L) {
                val seconds = TimeUnit.SECONDS.toSeconds(
                    videoDuration.roundToInt().minus(watchedDuration.roundToInt()).toLong()
                )
                if (seconds.toString() != "0") {
                    tvTimeRemaining?.text =
                        seconds.toString() + context.getString(R.string.text_sec_left)
                }
            }
        }

        // Both branches set all three views, because recycled holders otherwise keep the
        // visibility from their previous row.
        if (watchDetails.pid == SeriesPlayerBaseView.currentVideoSeriesPid) {
            durationSeekbar?.visibility = View.VISIBLE
            mAudioPlayingState?.visibility = View.VISIBLE
            mBackgroundShadow?.visibility = View.VISIBLE
        } else {
            durationSeekbar?.visibility = View.GONE
            mAudioPlayingState?.visibility = View.GONE
            mBackgroundShadow?.visibility = View.GONE
        }

        val mBulletSymbol = Utils().addBulletSymbol(AppController.getInstance())
        // With no releaseDate the label is empty. Otherwise it is the bullet followed by the date,
        // converted from the UTC format to the day-month-year format.
        mEpisodeDate?.text = "" + (if (watchDetails.releaseDate != null) " $mBulletSymbol " + Utils().getConvertedSimpleDateFormat(
            watchDetails.releaseDate, Constants.UTC_DATE_FORMAT, Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
        ) else "")

        if (watchDetails.videoDuration != null) {
            mEpisodeDuration?.text = Utils().convertDurationhrsmmWithLong(
                watchDetails.videoDuration!!.toDouble().roundToLong()
            )
        }
    }

    /**
     * Both branches load the same episode image and differ only in the name. When shoType reads as
     * 1, the name uses masterDetailsId's genreTitle, which must be non-null. Otherwise it uses the
     * item's own title.
     */
    private fun checkShoType(watchDetails: Data) {
        if (watchDetails.shoType?.toString() == "1") {
            mName?.text = "E" + (absoluteAdapterPosition + 1) + " " + watchDetails.masterDetailsId!!.genreTitle
            Utils().updateImageUsingGlide(
                Utils().imageURL(watchDetails, VideoCardType.EPISODE),
                mShoImage
            )
        } else {
            mName?.text = "E" + (absoluteAdapterPosition + 1) + " " + watchDetails.title
            Utils().updateImageUsingGlide(
                Utils().imageURL(
                    watchDetails,
                    VideoCardType.EPISODE
                ), mShoImage
            )
        }
    }
}
