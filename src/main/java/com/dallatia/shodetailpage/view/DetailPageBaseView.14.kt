package com.dallatia.shodetailpage.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Environment
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.Player
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.model.Data
import com.dallatia.model.OfflineVideoDownload
import com.dallatia.offlinedownload.services.DownloadServices
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.player.interfaces.DonationPayment
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.io.File
import java.util.ArrayList
import kotlin.io.deleteRecursively

@SuppressLint("ParcelCreator")
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener,
    PromoPlayerListener, DonationPayment, Parcelable {

    private var selectedEpisodeId: String = ""
    private lateinit var imageUrl: String
    private var shoTitleName: String = ""
    private lateinit var detailsViewModel: DetailsViewModel
    private var shoDetailData: Data? = null
    private var progressLoading: ProgressDialogDarkBackground? = null
    private var services: DownloadServices? = null

    companion object {
        /**
         * This is kept in the companion, so one value is shared by every instance.
         */
        private var detailViewLive = 0
    }

    override fun getSeriesSingleDownloadBottomSheetId(
        episodeId: String, position: Int, downloadData: List<OfflineVideoDownload>?
    ) {
        super.getSeriesSingleDownloadBottomSheetId(episodeId, position, downloadData)
        selectedEpisodeId = episodeId
        // downloadData must be non-null and hold an entry at position; otherwise the !! below
        // throws before any check runs.
        val downloadDataId = downloadData?.get(position)?.size
        val dataSize = downloadDataId!!

        // The episode is queued only if its size fits in the free internal memory Utils reports.
        // Otherwise nothing is stored and only a snackbar is shown.
        if (dataSize <= Utils().availableInternalMemorySize) {

            val offlineData = DatabaseHelper().getDownloadedData(downloadSlug)
            offlineData?.let {
                // The existing row is switched to single-download mode before the duplicate check,
                // so this happens even when the method returns early below.
                DatabaseHelper().updateToSingleDownload(it.id)
                val currentLoadDownload =
                    DatabaseHelper().getCurrentSeasonOffLineDetails(
                        it.id,
                        it.seasonId,
                        episodeId
                    )
                // If this episode already has a row in the same season, return before storing
                // another row or requesting a link.
                if (currentLoadDownload != null) {
                    val downloadAlreadyAdd = SimpleCustomSnackbar.make(
                        detailPageBaseView.parent,
                        "Download is already in queue",
                        BaseTransientBottomBar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )
                    downloadAlreadyAdd?.show()
                    return
                }
            }
            // The row is stored before the link is requested, so the progress UI below has a
            // database entry to read.
            offineDownloadData(downloadData?.get(position)?.name ?: "", false, position)
            progressLoading?.show()
            detailsViewModel.hitOfflineDownloadableLink(
                episodeId,
                shoDetailData?.shoType,
                2,
                downloadData!![position].type,downloadData[position].id
            )
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text = "Starting"

        }
        else {
            val offlineNotAdd = SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                "Unable to download because of less memory ",
                BaseTransientBottomBar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )
            offlineNotAdd?.show()
            return
        }

    }


    override fun getDownloadSeriesBottomSheetId(position: Int) {
        super.getDownloadSeriesBottomSheetId(position)
        Logger().logInfo("testing:::current_season::"+ EpisodesFragment.currentSeasonListId)
        // The position picks the quality label: 0 is High, 1 is Medium, 2 is Low. Any other value
        // throws. The server gets position + 1, so Medium is sent as 2.
        val list = ArrayList<String>()
        list.add("High Quality")
        list.add("Medium Quality")
        list.add("Low Quality")

        offineDownloadData(list[position], true, position)

        detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
        detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
        detailPageBaseView.tvShoDownloadsTitle.text = "Starting"
        progressLoading?.show()
        detailsViewModel.hitOfflineDownloadSeriesData(
            shoDetailData?.pid,
            EpisodesFragment.currentSeasonListId,
            position + 1
        )


    }

    fun offineDownloadData(data: String, isSeries: Boolean, position: Int) {
        // The chosen quality is remembered only when the preference holds the string "true". The
        // default "false" leaves the stored choice untouched.
        if (AppController.getStringPreference("defaultDownloadQuality","false") == "true"){
            AppController.storeStringPreference("downloadQualityName", data)
            AppController.storeIntPreference("downloadQuality", position)
        }
        val checkDownloadPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Each title gets its own folder under the public Downloads directory.
        // deleteOfflineDownload removes this path recursively, so all files under that title
        // folder go with it.
        val downloadPath: String = checkDownloadPath.toString() + "/" + "Vidora/" + shoTitleName
        // The row key is pid joined directly to downloadSlug, e.g. pid "12" and slug "ab" give
        // "12ab". resumeDownload builds the same key for non-movie shows. A null pid leaves
        // dataToStore null, and the !! below throws.
        val dataToStore = shoDetailData?.pid?.let {
            it + downloadSlug
        }?.let {
            OfflineDownload(
                it,
                DatabaseHelper().userId!!,
                shoDetailData?.title!!,
                shoDetailData?.shoType!!,
                downloadSlug,
                downloadPath,
                0,
                0,
                "",
                "",
                (position + 1),
                0,
                (imageUrl),
                0,
                "",
                imageUrl,
                EpisodesFragment.currentSeasonListId,
                AppController.episodeArrayList.size,
                isSeries,
                detailViewSlug
            )
        }
        Log.e("Download_Slug3", dataToStore!!.slug)
        dataToStore.let {
            DatabaseHelper().storeOfflineData(it)
        }
    }


    fun resumeDownload() {
        // Change download status for specified pid
        // for downloadStatus = 1 in downloading mode
        val offlineData = downloadSlug.let { DatabaseHelper().getDownloadedData(it) }
        // While the service is busy, no second service is started; the row is only marked 4 ("In
        // Queue..." in onDownloadedUiData). Movies (shoType 1) are keyed by pid alone, other shows
        // by pid + downloadSlug.
        if (DownloadServices.isDownloadInProgress == true) {
            if (shoDetailData?.shoType == 1) {
                DatabaseHelper().storeOfflineDataStatus(shoDetailData?.pid, 4)
            } else {
                DatabaseHelper().storeOfflineDataStatus(shoDetailData?.pid!! + downloadSlug, 4)
                if (offlineData?.shoType == 2) {
                    DatabaseHelper().updateDownloadStatusForResumeAll(
                        offlineData.id,
                        offlineData.seasonId
                    )
                }
            }
            val downloadAlreadyAdd = SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                "Download is in queue",
                BaseTransientBottomBar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )
            downloadAlreadyAdd?.show()
        } else {
            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.downloading
                )
            )
            detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                mActivity!!,
                R.drawable.ic_downloading
            )

            detailPageBaseView.tvShoDownloadsTitle.text =
                "Downloading..." + offlineData?.downloadPercentage.toString() + "%"
            // The row for downloadSlug must exist here; the !! throws otherwise.
            detailPageBaseView.ivChangeDownloadsIcon.setProgress(offlineData?.downloadPercentage!!)

            if (shoDetailData?.shoType == 1) {
                DatabaseHelper().storeOfflineDataStatus(shoDetailData?.pid, 1)
            } else {
                DatabaseHelper().storeOfflineDataStatus(shoDetailData?.pid!! + downloadSlug, 1)
                DatabaseHelper().updateDownloadStatusForResumeAll(
                    offlineData.id.toString(),
                    offlineData.seasonId.toString()
                )
            }


            // The service is told to continue from the stored state, since the redownload flag is
            // false.
            services = DownloadServices()
            val newService = Intent(mActivity, services!!.javaClass)
            newService.putExtra(Constants.INTENT_KEY_SLUG, downloadSlug)
            newService.putExtra(Constants.INTENT_KEY_REDOWNLOAD_REQUIRED, false)
            mActivity?.startService(newService)
        }
    }

    override fun playPromoPlayer() {
        super.playPromoPlayer()
        playVideo()
    }

    // delete the entries of download from the database and file from phone
    override fun deleteOfflineDownload(slug: String) {
        super.deleteOfflineDownload(slug)
        // The row is read before anything is deleted, because its id, seasonId and downloadPath
        // drive every later step.
        val offlineData = DatabaseHelper().getDownloadedData(slug)
        // Any failure is only logged, so the UI may be left partly reset.
        try {

            if (offlineData?.shoType == 2) {
                DatabaseHelper().deleteSeriesDetails(
                    offlineData?.id,
                    offlineData?.seasonId
                )
            }
            File(offlineData?.downloadPath.toString()).deleteRecursively()
            // Status 5 marks the row as removed. The button then returns to its initial "Download"
            // state.
            DatabaseHelper().storeOfflineDataStatus(offlineData?.id, 5)
            detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                mActivity!!,
                R.drawable.ic_downloading
            )
            detailPageBaseView.ivChangeDownloadsIcon.setProgress(0)
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text = "Download"
            Utils().sendDownloadStatusAction(downloadSlug, 5, 0)

        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

     fun onDownloadedUiData() {
        val offlineData = downloadSlug.let { DatabaseHelper().getDownloadedData(it) }
        if (offlineData != null) {
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            // Statuses 2 and 3 both go through uiUpdateDownloadVideo, with downloaded set to true
            // for 2 and false for 3. Unknown statuses show the plain download button.
            if (offlineData.downloadStatus == 1) {
                detailPageBaseView.tvShoDownloadsTitle.text =
                    "Downloading..." + offlineData.downloadPercentage.toString() + "%"
                detailPageBaseView.ivChangeDownloadsIcon
                    .setProgress(offlineData.downloadPercentage)
                detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                    ContextCompat.getColor(
                        mActivity!!,
                        R.color.downloading
                    )
                )
                detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                    mActivity!!,
                    R.drawable.ic_downloading
                )
            } else if (offlineData.downloadStatus == 2) {
                uiUpdateDownloadVideo(offlineData, true)

            } else if (offlineData.downloadStatus == 3) {
                uiUpdateDownloadVideo(offlineData, false)

            } else if (offlineData.downloadStatus == 4) {
                detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                    mActivity!!,
                    R.drawable.ic_downloading
                )
                detailPageBaseView.tvShoDownloadsTitle.text = "In Queue..."
            } else {
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
            }
        } else {
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            // With no row, the download button is hidden only when detailViewLive equals 4.
            detailPageBaseView.downloadsViewgroup.visibility =
                if (detailViewLive != 4) View.VISIBLE else View.GONE
        }


    }

    private fun uiUpdateDownloadVideo(offlineData: OfflineDownload?, downloaded: Boolean) {

        if (offlineData != null && offlineData.shoType == 2) {
            val seasonSize = offlineData?.totalSize
            val seasonDownloaded = offlineData?.let {
                DatabaseHelper().getSeasonDownloadedSeason(it.id, offlineData.seasonId).size
            }
            val videoNotDownloaded =
                offlineData?.let {
                    DatabaseHelper().getDownloadInResume(it.id, offlineData.seasonId)
                }
            // A series counts as finished only when totalSize matches dataDBSize. Non-series rows
            // skip these checks and go straight to showDownloadStatus.
            if (seasonSize == offlineData?.let { dataDBSize(it, downloaded) }) {

                showDownloadStatus(offlineData, downloaded)
            } else {
                // Resume is shown only when all three hold: the season's row count equals
                // totalSize, some episodes are still listed as resumable, and the status was 2.
                // Otherwise the control falls back to a fresh Download button.
                if (seasonSize == seasonDownloaded && !videoNotDownloaded.isNullOrEmpty() && downloaded) {
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.colorPrimary
                        )
                    )
                    detailPageBaseView.ivChangeDownloadsIcon.setProgress(offlineData.downloadPercentage)
                    detailPageBaseView.tvShoDownloadsTitle.text = "Resume"
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(
                            mActivity!!,
                            R.drawable.ic_download_resume
                        )
                } else {
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(
                            mActivity!!,
                            R.drawable.ic_downloading
                        )
                    detailPageBaseView.ivChangeDownloadsIcon.setProgress(0)
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.tvShoDownloadsTitle.text = "Download"
                }

            }

        } else {
            showDownloadStatus(offlineData, downloaded)
        }

    }


}
