/*
 * Binds one offline download row in a RecyclerView list, telling single videos (type 1) apart from
 * series (type 2) and showing one of five download states. bind is the only entry point: it sets
 * the title, image, type badge and quality, fills the series views from DatabaseHelper season
 * queries, and then dispatches on downloadStatus to one show*View method. That method adjusts the
 * circular progress indicator, the icon and the status text. Because holders are recycled, each
 * state method overwrites only some views, so what stays visible depends on the previous bind. A
 * companion field keeps the most recently constructed holder.
 */
package com.dallatia.offlinedownload.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.database.entity.SeriesOfflineDownload

import java.io.File
import java.text.DecimalFormat

import kotlin.math.log10
import kotlin.math.pow

class DownloadsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var tvDownLoadTitle: TextView? = itemView.findViewById(R.id.tv_downloads_title)
    private var tvQuality: TextView? = itemView.findViewById(R.id.tv_subdownloads_title_status)
    private var tvDownloadQualityAmount: TextView? = itemView.findViewById(R.id.tv_subdownloads_title_amount)
    private var shoTypeView: CardView? = itemView.findViewById(R.id.cv_type_downloads)
    private var tvTypeText: TextView? = itemView.findViewById(R.id.tv_type_downloads)
    private var ivShoSeriesImage: ImageView? = itemView.findViewById(R.id.iv_sho_series_image)
    private var tvSubDownloadsStatus: TextView? = itemView.findViewById(R.id.tv_subdownloads_status_value)
    private var tvOptionTitle: TextView? = itemView.findViewById(R.id.tv_option_title)

    private var episodeSection: Group? = itemView.findViewById(R.id.episode_section)
    private var tvEpisodeDownloadsNumber: TextView? = itemView.findViewById(R.id.tv_episodedownloads_number)
    private var tvEpisodedownloadsCount: TextView? = itemView.findViewById(R.id.tv_episodedownloads_count)
    private var tvProgressBarIcon: ImageView? = itemView.findViewById(R.id.iv_option_icon)
    private var tvProgressBar: CircularProgressIndicator? = itemView.findViewById(R.id.iv_option_downloads)
    private var ivSeriesNext: ImageView? = itemView.findViewById(R.id.iv_series_next)

    /**
     * Shared by all instances. Each constructor call overwrites it in init, so it refers to
     * whichever holder was created last, not the one currently bound.
     */
    companion object {
        var holder: DownloadsHolder? = null
    }

    init {
        holder = this
    }


    /**
     * All work runs inside one try block. An exception in any step, such as indexing an empty
     * season list, is logged and the remaining steps for this row are skipped, so those views keep
     * their earlier values.
     */
    fun bind(data: OfflineDownload?) {
        try {
            tvDownLoadTitle?.text = data?.title
            Utils().updateImageUsingGlide(data?.offlineViewImage, ivShoSeriesImage)
            labelType(data?.shoType)
            // Quality 1 maps to High and 2 to Medium. Any other value, including a null row, maps
            // to Low.
            tvQuality?.text = if (data?.quality == 1) {
                "High"
            } else if (data?.quality == 2) {
                "Medium"
            } else {
                "Low"
            }

            // show type 2 is a series
            if (data?.shoType == 2) {
                tvProgressBar?.visibility = View.GONE
                ivSeriesNext?.visibility = View.VISIBLE
                tvDownloadQualityAmount?.visibility = View.GONE
                tvProgressBarIcon?.visibility = View.GONE

                // Takes the season title from the first row of the season query. If that query
                // returns no rows, the [0] access throws and control jumps to the catch in bind.
                tvEpisodeDownloadsNumber?.text =
                    (DatabaseHelper().getSeasonDownloadedSeason(
                        data.id,
                        data.seasonId
                    )[0] as SeriesOfflineDownload?)?.seasonTitle
                // The same query is run again here, and its row count becomes the episode count
                // text; for example, three season rows show "3".
                tvEpisodedownloadsCount?.text = DatabaseHelper().getSeasonDownloadedSeason(
                    data.id,
                    data.seasonId
                ).size.toString()
            } else {
                tvProgressBar?.visibility = View.VISIBLE
                tvDownloadQualityAmount?.visibility = View.VISIBLE
                tvProgressBarIcon?.visibility = View.VISIBLE
            }

            // download status: 0 starting, 1 downloading, 2 downloaded, 3 paused, 4 queued
            if (data?.downloadStatus == 0) {
                showDownloadStartingView(data)
            } else if (data?.downloadStatus == 2) {
                showDownloadedView(data)
            } else if (data?.downloadStatus == 1) {
                showDownladingView(data)
            } else if (data?.downloadStatus == 3) {
                showResumeDownloadView(data)
            } else if (data?.downloadStatus == 4) {
                showDownloadInQueueView()
            }
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    /**
     * A video row gets a full ring in the secondary text color with the icon hidden, while a
     * series row only gets the status text. tvOptionTitle is made visible, but its text is not set
     * here.
     */
    private fun showDownloadStartingView(data: OfflineDownload?) {
        if (data?.shoType == 1) {
            tvOptionTitle?.visibility = View.VISIBLE
            val color = ContextCompat.getColor(AppController.instance, R.color.text_day_night_secondary)
            tvProgressBar?.progress = 100
            tvProgressBar?.setBackgroundResource(0)
            tvProgressBar?.setIndicatorColor(color)
            ivSeriesNext?.visibility = View.GONE
            tvProgressBarIcon?.visibility = View.INVISIBLE

        } else {
            tvOptionTitle?.visibility = View.GONE
        }

        tvSubDownloadsStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.instance,
                R.color.downloading
            )
        )
        tvSubDownloadsStatus?.text = "Starting"
    }

    /**
     * A video row shows the numeric percentage both as text and as ring progress. A series row
     * instead shows a running episode fraction built from two database counts.
     */
    private fun showDownladingView(data: OfflineDownload?) {
        if (data?.shoType == 1) {
            tvOptionTitle?.setTextColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.text_day_night_primary
                )
            )
            tvOptionTitle?.text = data.downloadPercentage.toString() + "%"
            tvOptionTitle?.visibility = View.VISIBLE
            val color = ContextCompat.getColor(AppController.instance, R.color.downloading)
            tvProgressBar?.setIndicatorColor(color)
            tvProgressBar?.progress = data.downloadPercentage
            tvProgressBarIcon?.setImageResource(R.drawable.ic_downloading)
            ivSeriesNext?.visibility = View.GONE
            tvProgressBarIcon?.visibility = View.VISIBLE
            tvSubDownloadsStatus?.setTextColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.downloading
                )
            )
            tvSubDownloadsStatus?.text = "Downloading..."
        } else {
            tvOptionTitle?.visibility = View.GONE
            tvSubDownloadsStatus?.setTextColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.downloading
                )
            )
            // Ids are converted with toString, so a null id or season id is passed as the text
            // "null".
            val totalEpisodes = DatabaseHelper().getSeasonDownloadedSeason(
                data?.id.toString(),
                data?.seasonId.toString()
            ).size
            // The episode in progress is numbered one past the count this query returns. With 5
            // season rows and a count of 2, the status reads "Downloading... 3/5".
            val currentDownloadingEpisode = DatabaseHelper().getSeasonDownloadedDownloadingSeasonSize(
                data?.id.toString(),
                data?.seasonId.toString()
            ) + 1
            tvSubDownloadsStatus?.text = "Downloading... $currentDownloadingEpisode/$totalEpisodes"
        }
    }

    /**
     * The tick color and the Downloaded status apply to both types. Only video rows also get a
     * full ring and the tick icon.
     */
    private fun showDownloadedView(data: OfflineDownload?) {
        tvProgressBar?.setIndicatorColor(
            ContextCompat.getColor(
                AppController.instance,
                R.color.tick_circle
            )
        )
        tvSubDownloadsStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.instance,
                R.color.success_green
            )
        )
        tvSubDownloadsStatus?.text = "Downloaded"
        tvOptionTitle?.visibility = View.GONE

        if (data?.shoType == 1) {
            tvProgressBar?.setBackgroundResource(0);
            tvProgressBar?.setIndicatorColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.tick_circle
                )
            )
            tvProgressBar?.progress = 100;
            tvProgressBarIcon?.setImageResource(R.drawable.ic_tick_downloads)
            tvProgressBarIcon?.visibility = View.VISIBLE
            tvOptionTitle?.visibility = View.GONE
        }
    }

    /**
     * For a video, the text beside the ring shows how much is already on disk at downloadPath, the
     * ring keeps the saved percentage, and the icon switches to the resume image. Series rows only
     * get the yellow Resume status.
     */
    private fun showResumeDownloadView(data: OfflineDownload?) {
        if (data?.shoType == 1) {

            // A path that is a directory is summed recursively through getFolderSize. Otherwise
            // File.length gives the size, which is 0 for a path that does not exist.
            val file: File = File(data.downloadPath)
            var folderSize = 0L
            if (file.isDirectory) {
                file.listFiles().forEach {
                    folderSize += getFolderSize(it)
                }
            } else {
                folderSize = file.length()
            }
            // The size is wrapped in parentheses; for example, 1,572,864 bytes shows as "(1.5
            // MB)".
            tvOptionTitle?.text = "(${getFileSize(folderSize)})"
            ivSeriesNext?.visibility = View.GONE
            tvOptionTitle?.visibility = View.VISIBLE
            tvProgressBar?.progress = data.downloadPercentage
            tvProgressBar?.setIndicatorColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.card_yellow
                )
            )
            tvProgressBarIcon?.setImageResource(R.drawable.ic_resume_offline)
        }
        tvSubDownloadsStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.instance,
                R.color.card_yellow
            )
        )
        tvSubDownloadsStatus?.text = "Resume"
    }

    /**
     * Applies to both types without checking shoType: it resets the ring to 0 and shows the
     * downloading icon with an In Queue status.
     */
    private fun showDownloadInQueueView() {
        tvOptionTitle?.setTextColor(
            ContextCompat.getColor(
                AppController.instance,
                R.color.text_day_night_primary
            )
        )
        tvSubDownloadsStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.instance,
                R.color.downloading
            )
        )
        tvProgressBarIcon?.setImageResource(R.drawable.ic_downloading)
        tvProgressBarIcon?.visibility = View.VISIBLE
        tvProgressBar?.progress = 0
        tvSubDownloadsStatus?.text = "In Queue..."
    }

    /**
     * Depth-first sum of the lengths of all regular files under f. A plain file returns its own
     * length.
     */
    fun getFolderSize(f: File): Long {
        var size: Long = 0
        if (f.isDirectory) {
            for (file in f.listFiles()) {
                size += getFolderSize(file)
            }
        } else {
            size = f.length()
        }
        return size
    }


    /**
     * Only type 1 is treated as a video. Every other value, including null, gets the yellow series
     * badge and shows the episode section, whereas bind applies series progress handling only for
     * type 2.
     */
    private fun labelType(showType: Int?) {
        if (showType == 1) {
            episodeSection?.visibility = View.GONE
            shoTypeView?.setCardBackgroundColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.light_blue
                )
            )
            tvTypeText?.text = AppController.instance.getString(R.string.video)
        } else {
            episodeSection?.visibility = View.VISIBLE
            shoTypeView?.setCardBackgroundColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.light_yellow
                )
            )
            tvTypeText?.text = AppController.instance.getString(R.string.series)
        }
    }

    /**
     * Picks the unit from the base-1024 logarithm of size and divides by 1024 raised to that
     * index. For 1,572,864 bytes the log ratio is about 2.06, giving index 2 and 1572864 / 1048576
     * = 1.5, so the result is "1.5 MB". A size of 0 gives a logarithm of negative infinity; its
     * Int conversion is clamped to index 0, yielding "0 B". A null size makes the final
     * digitGroups!! throw.
     */
    private fun getFileSize(size: Long?): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // unit index from the power of 1024, kept inside the unit list
        val digitGroups: Int? = size?.let { log10(it.toDouble()) / log10(1024.0) }?.toInt()
            ?.coerceIn(0, units.size - 1)
        return DecimalFormat("#,##0.#").format(digitGroups?.let { size!! / 1024.0.pow(it.toDouble()) })
            .toString() + " " + units[digitGroups!!]
    }

}
