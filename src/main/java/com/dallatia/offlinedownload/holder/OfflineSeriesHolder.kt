/*
 * Binds one row of a list of offline series episodes: its number and title, a rounded poster, a
 * delete-selection checkbox and a download state read from the database. bind first looks up the
 * series download record by slug, then that series and season's current episode record. If the
 * series status is 4, the row shows "In Queue" and stops. Otherwise a record whose episodeId
 * matches drives the view and stores its percentage in currentEpisodeDownloadingPercentage, and a
 * non-matching record leaves the adapter's episodeDetails in charge. Each status painter sets
 * label text and colour, ring colour, progress and icon, and hides the plain download icon.
 */
package com.dallatia.offlinedownload.holder

import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.SeriesOfflineDownload

class OfflineSeriesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Written only by initSeriesDownloadView and never reset in bind, so after a bind that takes
     * the queue, reset or initDownloadView path it still holds the percentage from an earlier bind
     * of this recycled holder.
     */
    var currentEpisodeDownloadingPercentage: Int = 0
    private var mEpisodeName: TextView? = itemView.findViewById<View>(R.id.episode_name) as TextView?
    private var mEpisodePoster: ImageView? =
        itemView.findViewById<View>(R.id.iv_episode_poster) as ImageView?
    private var mEpisodeBackground: ImageView? =
        itemView.findViewById<View>(R.id.iv_bg) as ImageView?
    private var mEpisodeCount: TextView? = itemView.findViewById<View>(R.id.episode_count) as TextView?
    var downloadingStatus: TextView? = itemView.findViewById<View>(R.id.download_episode) as TextView?
    private var tvProgressBar: CircularProgressIndicator? =
        itemView.findViewById<View>(R.id.iv_option_downloads) as CircularProgressIndicator?
    private var tvProgressBarIcon: ImageView? =
        itemView.findViewById<View>(R.id.iv_option_icon) as ImageView?
    private var downloadIcon: ImageView? =
        itemView.findViewById<View>(R.id.download_episode_icon) as ImageView?
    fun bind(
        episodeDetails: SeriesOfflineDownload?,
        position: Int,
        slug: String,
        isVisibleDeleteButton: Boolean,
        selectedFieldForDelete: ArrayList<String>
    ) {

        // position is zero-based, so position 0 shows "1" and "E1 <title>"; a null episodeDetails
        // puts the text "null" in place of the title.
        mEpisodeCount?.text = "${position + 1}"
        mEpisodeName?.text = "E${position + 1} ${episodeDetails?.episodeTitle}"
        showHideDeleteButton(isVisibleDeleteButton)
        // The tick is re-derived on every bind from the selected id list, so a recycled row never
        // keeps the previous episode's selection.
        deleteCheckBox?.isChecked = selectedFieldForDelete.contains(episodeDetails?.episodeId)
        setOutlineForEpisodeThumbnail(episodeDetails)
        // Both lookups build their keys with toString(), so a missing series record or id becomes
        // the literal text "null" in the query rather than skipping it.
        val offlineDownload = DatabaseHelper().getDownloadedData(slug)
        val currentOfflineDownload = DatabaseHelper().getCurrentSeasonOffLineDetails(
            offlineDownload?.id.toString(),
            offlineDownload?.seasonId.toString(),
            episodeDetails?.episodeId.toString()
        )
        // Without a download entry, the status views are reset so no previous row's state shows.
        if (currentOfflineDownload != null) {
            // Status 4: the show is waiting in the download queue
            if (offlineDownload?.downloadStatus == 4) {
                // The queue test reads the series-level status, not the episode's, and the early
                // return skips the per-episode painters entirely, leaving an empty ring in the
                // downloading colour.
                downloadingStatus?.text = "In Queue"
                downloadingStatus?.setTextColor(
                    ContextCompat.getColor(
                        AppController.instance,
                        R.color.downloading
                    )
                )
                val progressCompletionColorInQueue =
                    ContextCompat.getColor(AppController.instance, R.color.downloading)
                tvProgressBar?.setIndicatorColor(progressCompletionColorInQueue)
                tvProgressBar?.progress = 0
                tvProgressBarIcon?.setImageResource(R.drawable.ic_downloading)
                tvProgressBar?.visibility = View.VISIBLE
                tvProgressBarIcon?.visibility = View.VISIBLE
                downloadIcon?.visibility = View.GONE
                return
            }
            // Only the episode the database record belongs to uses the stored record; any other
            // episode in the same series is painted from its own adapter data.
            if (episodeDetails?.episodeId == currentOfflineDownload.episodeId) {
                initSeriesDownloadView(currentOfflineDownload)
            } else {
                initDownloadView(episodeDetails)

            }
        } else {
            downloadingStatus?.text = ""
            tvProgressBar?.progress = 0
            tvProgressBar?.visibility = View.GONE
            tvProgressBarIcon?.visibility = View.GONE
            downloadIcon?.visibility = View.VISIBLE
        }

    }

    private fun setOutlineForEpisodeThumbnail(episodeDetails: SeriesOfflineDownload?) {
        // The outline rectangle is one radius taller than the view (height 200 gives bottom 201),
        // so the bottom rounding falls outside the visible area.
        val curveRadius = 1F
        mEpisodePoster?.outlineProvider = object : ViewOutlineProvider() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setRoundRect(
                    0,
                    0,
                    view!!.width,
                    (view.height + curveRadius).toInt(),
                    curveRadius
                )
            }
        }
        // Without clipToOutline the outline would only shape shadows, not cut the drawn image.
        mEpisodePoster?.clipToOutline = true
        Utils().updateImageUsingGlide(episodeDetails?.offlineViewImage, mEpisodePoster)
        mEpisodeBackground?.outlineProvider = object : ViewOutlineProvider() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setRoundRect(
                    0,
                    0,
                    view!!.width,
                    (view.height + curveRadius).toInt(),
                    curveRadius
                )
            }
        }
        mEpisodeBackground?.clipToOutline = true
    }

    /**
     * Property initializers run in declaration order during construction, so this is already set
     * before any bind call despite being declared below it.
     */
    var deleteCheckBox: CheckBox? =
        itemView.findViewById<View>(R.id.iv_select_itemtodelete) as CheckBox?
    private fun showHideDeleteButton(isVisibleDeleteButton: Boolean) {
        if (isVisibleDeleteButton) {
            deleteCheckBox?.visibility = View.VISIBLE
        } else {
            deleteCheckBox?.visibility = View.GONE
        }
    }

    private fun initDownloadView(episodeDetails: SeriesOfflineDownload?) {
        // Status 3 is tested before the 100 percent check, so a status-3 episode at 100% shows
        // Resume, not Downloaded; the resume and downloading branches require a non-null
        // percentage and throw NullPointerException otherwise.
        if (episodeDetails?.downloadStatus == 3) {
            updateDownloadedResumeStatus(episodeDetails!!.downloadPercentage!!)
        } else if (episodeDetails != null && episodeDetails.downloadPercentage == 100) {
            updateDownloadedStatus()
        } else {
            updateDownloadingProgressStatus(episodeDetails?.downloadPercentage!!)
        }
    }

    private fun updateDownloadingProgressStatus(downloadingProgress: Int) {
        // A percentage of 42 gives "Downloading 42%" with a ring filled to 42.
        downloadingStatus?.text = "Downloading $downloadingProgress%"
        downloadingStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.instance,
                R.color.downloading
            )
        )
        val progressCompletionColor =
            ContextCompat.getColor(AppController.instance, R.color.downloading)
        tvProgressBar?.setIndicatorColor(progressCompletionColor)
        tvProgressBar?.progress = downloadingProgress
        tvProgressBarIcon?.setImageResource(R.drawable.ic_downloading)
        tvProgressBar?.visibility = View.VISIBLE
        tvProgressBarIcon?.visibility = View.VISIBLE
        downloadIcon?.visibility = View.GONE
    }

    private fun initSeriesDownloadView(seriesListToDownload: SeriesOfflineDownload?) {
        // Logs the value left from the previous bind, since the field is only updated in the
        // branches below.
        Logger().logInfo("DOWNLOADING_PERCENTAGE::$currentEpisodeDownloadingPercentage")
        // Same branch order as initDownloadView, but each branch also records the percentage; the
        // final branch throws if the record or its percentage is null.
        if (seriesListToDownload != null && seriesListToDownload.downloadStatus == 3) {
            updateDownloadedResumeStatus(seriesListToDownload.downloadPercentage!!)
            currentEpisodeDownloadingPercentage = seriesListToDownload.downloadPercentage!!
        } else if (seriesListToDownload != null && seriesListToDownload.downloadPercentage == 100) {
            updateDownloadedStatus()
            currentEpisodeDownloadingPercentage = seriesListToDownload.downloadPercentage!!
        } else {
            updateDownloadingProgressStatus(seriesListToDownload?.downloadPercentage!!)
            currentEpisodeDownloadingPercentage = seriesListToDownload.downloadPercentage!!
        }
    }
    private fun updateDownloadedStatus() {
        downloadingStatus?.text = "Downloaded"
        downloadingStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.instance,
                R.color.success_green
            )
        )
        // Clearing the ring background happens in the downloaded and resume painters only; the
        // downloading painter leaves whatever background is present.
        tvProgressBar?.setBackgroundResource(0)
        val progressCompletionColor =
            ContextCompat.getColor(AppController.instance, R.color.tick_circle)
        tvProgressBar?.setIndicatorColor(progressCompletionColor)
        // The ring is forced full whatever percentage the record holds, since this is reached only
        // from status checks that already decided the download is complete.
        tvProgressBar?.progress = 100
        tvProgressBarIcon?.setImageResource(R.drawable.ic_tick_downloads)
        tvProgressBar?.visibility = View.VISIBLE
        tvProgressBarIcon?.visibility = View.VISIBLE
        downloadIcon?.visibility = View.GONE
    }

    private fun updateDownloadedResumeStatus(downloadingProgress: Int) {
        downloadingStatus?.text = "Resume"
        downloadingStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.instance,
                R.color.card_yellow
            )
        )
        tvProgressBar?.setBackgroundResource(0)
        val progressCompletionColor =
            ContextCompat.getColor(AppController.instance, R.color.card_yellow)
        tvProgressBar?.setIndicatorColor(progressCompletionColor)
        // Unlike the downloaded painter, the ring keeps the partial percentage, so 60 shows a
        // yellow ring 60 percent filled.
        tvProgressBar?.progress = downloadingProgress
        tvProgressBarIcon?.setImageResource(R.drawable.ic_download_resume)
        tvProgressBar?.visibility = View.VISIBLE
        tvProgressBarIcon?.visibility = View.VISIBLE
        downloadIcon?.visibility = View.GONE
    }
}
