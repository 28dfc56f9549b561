/*
 * Lists the downloaded episodes of one series, chosen by slug, in a RecyclerView and turns taps
 * into play, resume, pause-menu or delete-selection actions. Download status codes drive each
 * choice: 2 opens OfflineSeriesPlayer at the tapped index, 3 either starts DownloadServices or
 * queues the episode, and 1 on the status view opens a bottom sheet. Checked rows add their
 * episode id to a list the caller owns. The owner sends fresh lists through
 * updateDownloadingProgress and updateDeleteVisibility, which swap the backing list and redraw
 * rows.
 */
package com.dallatia.offlinedownload.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.SeriesOfflineDownload
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.offlinedownload.OfflineDownloadBottomSheetFragment
import com.dallatia.offlinedownload.holder.OfflineSeriesHolder
import com.dallatia.offlinedownload.model.BasicDataDownload
import com.dallatia.offlinedownload.services.DownloadServices
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.player.players.OfflineSeriesPlayer

/**
 * The adapter only adds and removes entries in selectedFieldForDelete, which the caller reads.
 * Intents and snackbars use mActivity; fragmentActivity is needed only for the bottom sheet.
 */
class DownloadSeriesAdapter(
    private var episodeDownloadedData: MutableList<SeriesOfflineDownload>,
    private val slug: String,
    private val fragmentActivity: FragmentActivity?,
    private val selectedFieldForDelete: ArrayList<String>,
    private val downloadHandlerFragment: DownloadHandlerFragment,
    private val mActivity: Activity
) : RecyclerView.Adapter<OfflineSeriesHolder>() {

    /**
     * This value is passed to every bound holder and changes only in updateDeleteVisibility, which
     * redraws all rows.
     */
    private var isVisibleDeleteButton = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineSeriesHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_offlinee_download_series, parent, false)
        return OfflineSeriesHolder(view)
    }

    override fun getItemCount(): Int {
        return episodeDownloadedData.size
    }

    override fun onBindViewHolder(holder: OfflineSeriesHolder, position: Int) {
        holder.bind(
            episodeDownloadedData[position],
            position,
            slug,
            isVisibleDeleteButton,
            selectedFieldForDelete
        )

        // The listeners keep the position from bind time and read episodeDownloadedData[position]
        // from whichever list is current when the tap happens.
        holder.itemView.setOnClickListener {
            // Status comes from the database, not the row object, so a tap sees the stored state
            // even before the list is refreshed; each !! throws if that id is null.
            val currentSeasonDownload = DatabaseHelper().getCurrentSeasonOffLineDetails(
                episodeDownloadedData[position]?.seriesId!!,
                episodeDownloadedData[position]?.seasonId!!,
                episodeDownloadedData[position]?.episodeId!!
            )
            // The player gets the same slug and this row's index as its starting episode.
            if (currentSeasonDownload?.downloadStatus == 2) {
                val seriesPlayer = Intent(mActivity, OfflineSeriesPlayer::class.java)
                seriesPlayer.putExtra("SLUG", slug)
                seriesPlayer.putExtra("CURRENT_INDEX_TO_PLAY", position)
                mActivity.startActivity(seriesPlayer)
            } else {
                // Any other status, including a null database result, only shows the wait message.
                if (currentSeasonDownload?.downloadStatus == 3) {
                    resumeDownload(position)
                } else {
                    mActivity.snackBarBuilder(
                        "failure",
                        "Please wait till the completion of download"
                    )
                }
            }
        }


        // Ids are stored as strings, and remove drops only the first matching entry.
        holder.deleteCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedFieldForDelete.add(episodeDownloadedData[position]?.episodeId.toString())
            } else {
                selectedFieldForDelete.remove(episodeDownloadedData[position]?.episodeId.toString())
            }
        }

        // Unlike the row tap, this listener checks downloadStatus on the list row, not in the
        // database.
        holder.downloadingStatus?.setOnClickListener {
            val download = episodeDownloadedData[position]
            if (download != null && download.downloadStatus == 3) {
                val currentDownloads =
                    DatabaseHelper().getDownloadedData(slug)
                // With no download running, the series record is set to 1 and this episode reset
                // to 0. Then DownloadServices starts with the slug and the redownload flag set to
                // false.
                if (DownloadServices.isDownloadInProgress == false) {
                    DatabaseHelper().storeOfflineDataStatus(
                        currentDownloads?.id,
                        1
                    )
                    DatabaseHelper().updateDownloadStatusCurrentEpisodeToResume(
                        download.episodeId,
                        currentDownloads?.id.toString(),
                        currentDownloads?.seasonId.toString(),
                        0
                    )
                    val downloadServices = DownloadServices()
                    val downloadService = Intent(mActivity, downloadServices::class.java)
                    downloadService.putExtra(
                        Constants.INTENT_KEY_SLUG,
                        currentDownloads?.slug
                    )
                    downloadService.putExtra(
                        Constants.INTENT_KEY_REDOWNLOAD_REQUIRED,
                        false
                    )
                    mActivity.startService(downloadService)
                } else {
                    // While another download runs, the series is set to 4 and the episode reset to
                    // 0 without starting the service, and the snackbar reports the episode as
                    // queued.
                    DatabaseHelper().storeOfflineDataStatus(
                        currentDownloads?.id,
                        4
                    )
                    DatabaseHelper().updateDownloadStatusCurrentEpisodeToResume(
                        download.episodeId,
                        currentDownloads?.id.toString(),
                        currentDownloads?.seasonId.toString(),
                        0
                    )
                    mActivity.snackBarBuilder(
                        "success",
                        "Download is in queue"
                    )
                }
            } else {
                // Status 1 opens the bottom sheet with a BasicDataDownload that carries code 3 and
                // this episode's id; without a FragmentActivity nothing happens.
                if (download != null && download.downloadStatus == 1) {
                    if (fragmentActivity != null) {
                        val fragmentManager = fragmentActivity.supportFragmentManager
                        val basicData = BasicDataDownload(
                            slug,
                            download.episodeTitle,
                            3,
                            download.episodeId
                        )
                        OfflineDownloadBottomSheetFragment.newInstance(
                            "fragmentDeletepauseBottomBinding",
                            true,
                            downloadHandlerFragment,
                            false,
                            null, basicData
                        )?.show(fragmentManager, "add_to_album")
                    }
                }
            }
        }

    }

    /**
     * This follows the status-view start path for code 3 but has no queue branch. If a download is
     * already running, nothing is stored and the tap does nothing.
     */
    private fun resumeDownload(position: Int) {
        val currentDownloads =
            DatabaseHelper().getDownloadedData(slug)
        if (DownloadServices.isDownloadInProgress == false) {
            DatabaseHelper().storeOfflineDataStatus(
                currentDownloads?.id,
                1
            )
            DatabaseHelper().updateDownloadStatusCurrentEpisodeToResume(
                episodeDownloadedData[position]?.episodeId!!,
                currentDownloads?.id.toString(),
                currentDownloads?.seasonId.toString(),
                0
            )
            val downloadServices = DownloadServices()
            val downloadService = Intent(mActivity, downloadServices::class.java)
            downloadService.putExtra(
                Constants.INTENT_KEY_SLUG,
                currentDownloads?.slug
            )
            downloadService.putExtra(
                Constants.INTENT_KEY_REDOWNLOAD_REQUIRED,
                false
            )
            mActivity.startService(downloadService)
        }
    }

    /**
     * Replaces the whole list but redraws only the row at index, unless the list size changed.
     */
    fun updateDownloadingProgress(
        index: Int,
        downloadedList: MutableList<SeriesOfflineDownload>
    ) {
        val oldSize = episodeDownloadedData.size
        episodeDownloadedData = downloadedList
        Logger().logInfo("index_position::$index")
        // For example, swapping a 5-row list for another 5-row list redraws only row index, while
        // a 6-row list redraws every row.
        if (oldSize == episodeDownloadedData.size) notifyItemChanged(index) else notifyDataSetChanged()
    }

    /**
     * Delete mode changes every row's layout, so the new list is shown with a full redraw.
     */
    fun updateDeleteVisibility(
        value: Boolean,
        downloadedList: MutableList<SeriesOfflineDownload>
    ) {
        isVisibleDeleteButton = value
        episodeDownloadedData = downloadedList
        notifyDataSetChanged()
    }
}
