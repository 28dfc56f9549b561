/*
 * Binds one episode row of a list: the constructor looks up every child view once and keeps it in
 * fields, and bind fills those views for the episode at the given adapter position. bind first
 * resets the play icon, time-left label and watch bar, then derives the watch progress and
 * play-status text, fills the date, number, title, description and poster, and rounds the
 * thumbnail outlines. Last, it reads the offline download record from the database and passes it
 * to uiUpdateDownloadStatus, which picks one of three badge states or shows the plain download
 * icon. Everything in bind runs inside one try/catch, so a thrown exception stops binding at that
 * step and the later views are not updated for that call.
 */
package com.dallatia.shodetailpage.holder

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.devs.readmoreoption.ReadMoreOption
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.SeriesOfflineDownload
import com.dallatia.model.Data
import com.dallatia.shodetailpage.view.DetailPageBaseView
import kotlin.math.roundToLong

class SeriesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mEpisodeName: TextView? = null
    private var mEpisodeDescription: TextView? = null
    private var mEpisodePoster: ImageView? = null
    private var mEpisodeBackground: ImageView? = null
    private var mEpisodeDuration: TextView? = null
    private var mEpisodeCount: TextView? = null
    private var mPlayStatus: TextView? = null
    private var mEpisodeLeftTime: TextView? = null
    private var mEpisodeDate: TextView? = null
    private var mPlaySymbol: ImageView? = null
    /**
     * Holds the play icon the layout was inflated with, so bind can put it back after a previous
     * episode swapped in the yellow icon.
     */
    private var mDefaultPlaySymbol: Drawable? = null
    private var durationSeekbar: ProgressBar? = null
    var downloadingStatus: TextView? = null
    private var tvProgressBar: CircularProgressIndicator? = null
    private var tvProgressBarIcon: ImageView? = null
    var downloadIcon: ImageView? = null

    init {
        mEpisodeName = itemView.findViewById(R.id.episode_name)
        mEpisodeDescription = itemView.findViewById(R.id.episode_description)
        mEpisodePoster = itemView.findViewById(R.id.iv_episode_poster)
        mEpisodeBackground = itemView.findViewById(R.id.iv_bg)
        mEpisodeDuration = itemView.findViewById(R.id.episode_duration)
        mEpisodeCount = itemView.findViewById(R.id.episode_count)
        mPlayStatus = itemView.findViewById(R.id.play_status)
        mEpisodeLeftTime = itemView.findViewById(R.id.episode_time_left)
        mEpisodeDate = itemView.findViewById(R.id.episode_date)
        mPlaySymbol = itemView.findViewById(R.id.play_symbol)
        // This must run before any bind call, because bind replaces the drawable on this view.
        mDefaultPlaySymbol = mPlaySymbol?.drawable
        durationSeekbar = itemView.findViewById(R.id.watch_duration_bar)
        downloadingStatus = itemView.findViewById(R.id.download_episode)
        tvProgressBar = itemView.findViewById(R.id.iv_option_downloads)
        tvProgressBarIcon = itemView.findViewById(R.id.iv_option_icon)
        downloadIcon = itemView.findViewById(R.id.download_episode_icon)

    }
    /**
     * Holders are reused, so bind first resets the views that only some branches change. If
     * detailPageBaseView is null, the !! below throws, the catch ends binding there, and the
     * download views are not updated.
     */
    fun bind(episodeDetails: Data, position: Int, context: Context, detailPageBaseView: DetailPageBaseView?) {
        try{
            mPlaySymbol?.setImageDrawable(mDefaultPlaySymbol)
            mEpisodeLeftTime?.setVisibility(View.GONE)
            durationSeekbar?.setProgress(0)
            if (episodeDetails.videoDuration != null && episodeDetails.watchedDuration != null) {
                val duration = episodeDetails.videoDuration!!.toDouble()
                val watchedTime = episodeDetails.watchedDuration!!.toDouble()
                // Watched share as a percentage: a 1200 s video with 300 s watched gives 300 * 100
                // / 1200 = 25, and toInt drops any fraction.
                val progress = (watchedTime * 100 / duration)
                durationSeekbar?.setProgress(progress.toInt())
                // Both values are truncated to whole seconds before subtracting, so 1200.9 and
                // 300.5 give 1200 - 300 = 900.
                val timeLeft = duration.toInt() - watchedTime.toInt()
                // A watched time of exactly zero counts as not started, the same as when either
                // duration is missing.
                if (watchedTime == 0.0) {
                    itemView.context?.let {
                        mPlayStatus?.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.dark_white
                            )
                        )
                    }
                    mPlayStatus?.setText(context.getString(R.string.start_watching))
                } else {
                    // When the remaining time converts to "0", the row reads as completed. This
                    // branch sets neither the text colour nor the icon, so the reset default icon
                    // stays.
                    if (Utils().convertSecToMinutesOnly(timeLeft.toLong()) == "0") {
                        mPlayStatus?.setText(context.getString(R.string.completed))
                    } else {
                        mPlaySymbol?.setImageResource(R.drawable.ic_play_episode_yellow)
                        itemView.context?.let {
                            mPlayStatus?.setTextColor(
                                ContextCompat.getColor(
                                    it, R.color.dark_white
                                )
                            )
                        }
                        mPlayStatus?.setText(context.getString(R.string.continue_watching))
                        mEpisodeLeftTime?.setVisibility(View.VISIBLE)
                        // Shows the remaining time in parentheses with the localized "min left"
                        // suffix, for example "(<formatted time> min left)".
                        mEpisodeLeftTime?.setText(
                            "(" + Utils().convertDurationhrsmmWithLong(
                                timeLeft.toLong()
                            ) + " " + context.getString(R.string.min_left) + ")"
                        )
                    }
                }
            } else {
                itemView.context?.let {
                    mPlayStatus?.setTextColor(
                        ContextCompat.getColor(
                            it, R.color.dark_white
                        )
                    )
                }
                mPlayStatus?.setText(context.getString(R.string.start_watching))
            }
            // The release date is converted from the UTC format to the day-month-year format; a
            // null date clears the text.
            mEpisodeDate?.text = if (episodeDetails.releaseDate != null) Utils().getConvertedSimpleDateFormat(
                episodeDetails.releaseDate, Constants.UTC_DATE_FORMAT, Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
            ) else ""
            // The number comes from the adapter position and not from the episode data: position 0
            // shows "1" and a title of "E1 <title>".
            mEpisodeCount?.text = (position + 1).toString()
            mEpisodeName?.text = "E" + (position + 1) + " " + episodeDetails.title
            // A null or empty description hides the view.
            if (episodeDetails.description != null && episodeDetails.description != "" && itemView.context != null) {
                mEpisodeDescription?.visibility = View.VISIBLE
                // A new builder is made on every bind. It cuts the text at 100 characters and adds
                // black " more" and " less" toggles, with no underline and no expand animation.
                val readMoreOption = ReadMoreOption.Builder(itemView.context)
                    .textLength(100, ReadMoreOption.TYPE_CHARACTER)
                    .moreLabel(" more")
                    .lessLabel(" less")
                    .moreLabelColor(Color.BLACK)
                    .lessLabelColor(Color.BLACK)
                    .labelUnderLine(false)
                    .expandAnimation(false)
                    .build()
                mEpisodeDescription?.let { readMoreOption.addReadMoreTo(it, episodeDetails.description) }
            } else {
                mEpisodeDescription?.visibility = View.GONE
            }
            // The poster URL is chosen for the episode card type and loaded through the shared
            // Glide helper.
            Utils().updateEpisodeImageUsingGlide(Utils().imageURL(episodeDetails, VideoCardType.EPISODE), mEpisodePoster)
            setOutlineForEpisodeThumbnail()
            // When videoDuration is null, this text is not written on this bind. Otherwise the
            // duration is rounded to whole seconds before formatting, so 1499.6 becomes 1500.
            if (episodeDetails.videoDuration != null) {
                mEpisodeDuration?.setText(Utils().convertDurationhrsmmWithLong(episodeDetails.videoDuration!!
                    .toDouble()
                    .roundToLong()))
            }

            // The lookup is keyed by the slug held on this row's detail page, not by anything on
            // this episode.
            val downloadedShowData = DatabaseHelper().getDownloadedData(detailPageBaseView!!.downloadSlug)
            // If no downloaded show is found, the safe calls with toString pass the text "null" as
            // the id and season arguments.
            val seriesListToDownload = DatabaseHelper().getCurrentSeasonOffLineDetails(downloadedShowData?.id.toString(),downloadedShowData?.seasonId.toString(),episodeDetails.pid)
            uiUpdateDownloadStatus(seriesListToDownload, episodeDetails)
        }catch(e :Exception){
            e.printStackTrace()
        }
    }
    /**
     * Picks one download badge state. Status 3 means resume, whatever the percentage. Otherwise
     * any percentage other than 100 means downloading, and exactly 100 means downloaded. A record
     * whose episodeId differs from this episode's pid changes nothing. A missing record hides the
     * ring and icon and shows the download button.
     */
    private fun uiUpdateDownloadStatus(seriesListToDownload : SeriesOfflineDownload?,episodeDetails: Data){
        if(seriesListToDownload != null){
            if(episodeDetails.pid == seriesListToDownload.episodeId){
                if(seriesListToDownload.downloadStatus == 3){
                    updateDownloadedResumeStatus(seriesListToDownload.downloadPercentage)
                }else if(seriesListToDownload.downloadPercentage != 100){
                    updateDownloadingProgressStatus(seriesListToDownload.downloadPercentage)
                }else{
                    updateDownloadedStatus()
                }
            }
        }
        else{
            tvProgressBar?.setVisibility(View.GONE)
            tvProgressBarIcon?.setVisibility(View.GONE)
            downloadIcon?.setVisibility(View.VISIBLE)
        }
    }
    /**
     * Clips the poster and the background to a rounded rectangle with a 1 px radius. The outline
     * runs one radius past the bottom edge, so a 200 px tall view gets an outline 201 px tall, and
     * only the top corners show as rounded. Clipping to an outline requires API 21 or later.
     */
    private fun setOutlineForEpisodeThumbnail() {
        val curveRadius = 1F

        mEpisodePoster?.outlineProvider = object : ViewOutlineProvider() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun getOutline(view: View, outline: Outline?) {
                outline?.setRoundRect(
                    0,
                    0,
                    view.width,
                    (view.height + curveRadius).toInt(),
                    curveRadius
                )
            }
        }
        mEpisodePoster?.clipToOutline = true

        val curveRadius2 = 1F

        mEpisodeBackground?.outlineProvider = object : ViewOutlineProvider() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun getOutline(view: View, outline: Outline?) {
                outline?.setRoundRect(
                    0,
                    0,
                    view.width,
                    (view.height + curveRadius2).toInt(),
                    curveRadius2
                )
            }
        }
        mEpisodeBackground?.clipToOutline = true
    }
    /**
     * Shows "Downloading N%" with the ring filled to N. Unlike the other two states, it does not
     * clear the ring's background resource.
     */
    private fun updateDownloadingProgressStatus(progress: Int) {

        downloadingStatus?.setText("Downloading " + progress + "%")
        downloadingStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.instance, R.color.downloading
            )
        )
        val color: Int = ContextCompat.getColor(AppController.instance, R.color.downloading)
        tvProgressBar?.setIndicatorColor(color)
        tvProgressBar?.setProgress(progress)
        tvProgressBarIcon?.setImageResource(R.drawable.ic_downloading)
        tvProgressBar?.setVisibility(View.VISIBLE)
        tvProgressBarIcon?.setVisibility(View.VISIBLE)
        downloadIcon?.setVisibility(View.GONE)
    }
    /**
     * Shows the finished state: green label, tick icon and a full ring at 100, with the ring's
     * background cleared.
     */
    private fun updateDownloadedStatus() {
        downloadingStatus?.setText("Downloaded")
        downloadingStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.instance, R.color.success_green
            )
        )
        tvProgressBar?.setBackgroundResource(0)

        val color= ContextCompat.getColor(AppController.instance, R.color.tick_circle)
        tvProgressBar?.setIndicatorColor(color)
        tvProgressBar?.setProgress(100)
        tvProgressBarIcon?.setImageResource(R.drawable.ic_tick_downloads)
        tvProgressBar?.setVisibility(View.VISIBLE)
        tvProgressBarIcon?.setVisibility(View.VISIBLE)
        downloadIcon?.setVisibility(View.GONE)
    }
    /**
     * Shows the paused state in yellow, with the ring kept at the stored percentage so the user
     * can see how far the download got.
     */
    private fun updateDownloadedResumeStatus(downloadPercentage : Int) {
        downloadingStatus?.setText("Resume")
        downloadingStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.instance, R.color.card_yellow
            )
        )
        tvProgressBar?.setBackgroundResource(0)

        val color= ContextCompat.getColor(AppController.instance, R.color.card_yellow)
        tvProgressBar?.setIndicatorColor(color)
        tvProgressBar?.setProgress(downloadPercentage)
        tvProgressBarIcon?.setImageResource(R.drawable.ic_download_resume)
        tvProgressBar?.setVisibility(View.VISIBLE)
        tvProgressBarIcon?.setVisibility(View.VISIBLE)
        downloadIcon?.setVisibility(View.GONE)
    }

}
