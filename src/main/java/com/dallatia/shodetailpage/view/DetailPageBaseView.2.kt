package com.dallatia.shodetailpage.view

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.appbar.AppBarLayout
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.database.entity.SeriesOfflineDownload
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.player.interfaces.DonationPayment

/**
 * Lint expects a CREATOR field on every Parcelable; this class declares none here, so that check
 * is suppressed.
 */
@SuppressLint("ParcelCreator")
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener, DonationPayment, Parcelable {

    companion object {
        /**
         * Held in the companion object, so the value is shared by every instance of this fragment
         * rather than kept per screen. A value of 4 selects the live layout in initView.
         */
        private var detailViewLive = 0
    }

    private var promoPlayer: SimpleExoPlayer? = null

    private lateinit var detailsViewModel: DetailsViewModel

    private val getDownloadProgressListener: BroadcastReceiver


    private fun initView() {

        if (detailViewLive == 4){
            detailPageBaseView.cvWatchLaterHeader.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.GONE
            detailPageBaseView.cvShareHeader.visibility = View.GONE
            detailPageBaseView.ivShare.visibility = View.GONE
            detailPageBaseView.tvIvShareTitle.visibility = View.GONE
            // The footer share and watch-later cards become INVISIBLE rather than GONE, so they
            // keep their space in the layout; the header versions are removed entirely.
            detailPageBaseView.cvShareHeaderFooter.visibility = View.INVISIBLE
            detailPageBaseView.cvWatchLaterFooter.visibility = View.INVISIBLE
            detailPageBaseView.audienceReaction.visibility = View.GONE
            detailPageBaseView.ivPlayingLive.visibility = View.VISIBLE
            detailPageBaseView.castingSection.visibility = View.GONE
            detailPageBaseView.ivCasting.visibility = View.GONE



        }else{
            detailPageBaseView.cvWatchLaterHeader.visibility = View.VISIBLE
            detailPageBaseView.cvShareHeader.visibility = View.VISIBLE
            detailPageBaseView.ivShare.visibility = View.VISIBLE
            detailPageBaseView.tvIvShareTitle.visibility = View.VISIBLE
            detailPageBaseView.cvShareHeaderFooter.visibility = View.VISIBLE
            detailPageBaseView.cvWatchLaterFooter.visibility = View.VISIBLE
            detailPageBaseView.audienceReaction.visibility = View.VISIBLE
            detailPageBaseView.ivPlayingLive.visibility = View.GONE
            detailPageBaseView.ivCasting.visibility = View.VISIBLE

            // When a cast connection is active, the icon turns blue and the device name is looked
            // up. Otherwise the casting section is hidden and the plain icon is shown.
            if (CastingHelper.isCastConnectionEnabled()){
                detailPageBaseView.ivCasting.setImageResource(R.drawable.ic_cast_blue)
                getDeviceName()
            }else{
                detailPageBaseView.castingSection.visibility = View.GONE
                detailPageBaseView.ivCasting.setImageResource(R.drawable.ic_cast)
            }

        }
    }

    /**
     * The detailViewLive parameter shadows the companion field, so only the value passed in
     * decides which API is called.
     */
    private fun onDetailApiResponse(detailViewSlug: String, detailViewLive: Int) {
        if (detailViewLive == 4) {
            detailsViewModel.hitLiveDetailsApiResponse(detailViewSlug)

        } else {
            detailsViewModel.hitDetailsApiResponse(detailViewSlug)
        }
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Detaching and then re-attaching makes the fragment rebuild its view, which reloads
        // theme-dependent resources. Both commits allow state loss, so they still run after state
        // has been saved.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }


    private fun updateShoDownloadingDetails(offlineData: OfflineDownload?) {
        val percentage: Int? = offlineData?.downloadPercentage

        // Status 1 shows the percentage with no space before it, e.g. 42 gives
        // "Downloading...42%". Status 2 means downloaded, 3 resume, and 5 resets the view to
        // "Download". Status 4 only swaps the visible view group.
        if (offlineData != null && offlineData.downloadStatus == 1) {
            detailPageBaseView.tvShoDownloadsTitle.text =
                "Downloading..." + percentage.toString() + "%"

            detailPageBaseView.ivChangeDownloadsIcon.indicatorColor = intArrayOf(
                ContextCompat.getColor(mActivity!!, R.color.downloading)
            )

            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)

        } else if (offlineData != null && offlineData.downloadStatus == 2) {
            detailPageBaseView.ivChangeDownloadsIcon.indicatorColor = intArrayOf(
                ContextCompat.getColor(mActivity!!, R.color.tick_circle)
            )

            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_completed)
            detailPageBaseView.tvShoDownloadsTitle.text = "Downloaded"

        } else if (offlineData != null && offlineData.downloadStatus == 3) {

            detailPageBaseView.ivChangeDownloadsIcon.indicatorColor = intArrayOf(
                ContextCompat.getColor(mActivity!!, R.color.card_yellow)
            )

            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_resume)

            detailPageBaseView.tvShoDownloadsTitle.text = "Resume"

        } else if (offlineData != null && offlineData.downloadStatus == 4) {

            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE

        } else if (offlineData != null && offlineData.downloadStatus == 5) {


            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
            detailPageBaseView.ivChangeDownloadsIcon.setProgress(0)
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text = "Download"

        }
        // This runs after every branch, so the ring always ends at the stored percentage,
        // replacing the 0 that status 5 sets.
        detailPageBaseView.ivChangeDownloadsIcon.setProgress(percentage!!)
    }

    private fun updateSeriesDownloadingDetails(offlineData: OfflineDownload?) {
        // The ids go through toString(), so a null record or field is passed on as the text
        // "null".
        val downloadDataSeriesInDownloading: List<SeriesOfflineDownload?> = DatabaseHelper().getDownloadDataSeriesInDownloading(
            offlineData?.id.toString(),
            offlineData?.seasonId.toString()
        )

        // A null record or a null status resets the view to "Download" and returns before the
        // series list is read.
        if (offlineData?.downloadStatus == null) {
            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
            detailPageBaseView.ivChangeDownloadsIcon.setProgress(0)
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text = "Download"
            return

        }

        if (offlineData.downloadStatus == 2) {
            showDownloadedStatusView(offlineData)
        } else if (offlineData.downloadStatus == 3) {
            showResumeDownloadStatusView(offlineData)
        } else if (offlineData.downloadStatus == 4) {

            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE

        } else if (offlineData.downloadStatus == 5) {


            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
            detailPageBaseView.ivChangeDownloadsIcon.setProgress(0)
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text = "Download"

        } else {
            // Status 1 and any status not handled above fall through to here. The view then
            // follows the first in-progress series row, and only row statuses 1 and 2 change the
            // view.
            if (downloadDataSeriesInDownloading.get(0)?.downloadStatus == 1) {
                detailPageBaseView.tvShoDownloadsTitle.text = "Downloading... "
                detailPageBaseView.ivChangeDownloadsIcon.indicatorColor = intArrayOf(
                    ContextCompat.getColor(mActivity!!, R.color.downloading)
                )
                detailPageBaseView.ivDownloadsInnerIcon.background =
                    ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
            } else if (downloadDataSeriesInDownloading.get(0)?.downloadStatus == 2) {
                detailPageBaseView.ivChangeDownloadsIcon.indicatorColor = intArrayOf(
                    ContextCompat.getColor(mActivity!!, R.color.tick_circle)
                )

                detailPageBaseView.ivDownloadsInnerIcon.background =
                    ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_completed)
                detailPageBaseView.tvShoDownloadsTitle.text = "Downloaded"
            }
        }

        // Every non-null branch ends here, so the progress shown is always the first row's
        // percentage. It overrides the 100 or 0 set by the branches above.
        detailPageBaseView.ivChangeDownloadsIcon.setProgress(
            downloadDataSeriesInDownloading.get(0)?.downloadPercentage!!
        )
    }

    override fun onDestroyView() {
        try {
            // Both receivers are unregistered before the promo player is released. Any exception,
            // including a null player, is logged so that the cleanup still reaches super.
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(getDownloadProgressListener)

            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(getPromoPlayerPlaybackResumeState)

            promoPlayer!!.release()
        } catch (e: Exception) {

            Logger().logError(e)

        }


        // This sits outside the try block, so the base class always tears down its view even if
        // the cleanup above fails.
        super.onDestroyView()
    }

    private fun showDownloadedStatusView(offlineDownloadData: OfflineDownload?) {
        // Only shoType 2 checks the season as a whole; every other type, or a null record, goes
        // straight to the downloaded state.
        if (offlineDownloadData != null && offlineDownloadData.shoType == 2) {

            // The full-season "Downloaded" state needs totalSize to equal exactly the size this
            // query returns for the same id and season.
            if (offlineDownloadData.totalSize == DatabaseHelper().getSeasonDownloadedDownloadingSeasonSize(
                    offlineDownloadData.id, offlineDownloadData.seasonId
                )
            ) {
                // all season downloaded
                detailPageBaseView.ivChangeDownloadsIcon.setProgress(100)
                detailPageBaseView.tvShoDownloadsTitle.text = "Downloaded"
                detailPageBaseView.ivChangeDownloadsIcon.indicatorColor = intArrayOf(
                    ContextCompat.getColor(
                        mActivity!!,
                        R.color.tick_circle
                    )
                )

                detailPageBaseView.ivDownloadsInnerIcon.background =
                    ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_completed)

            } else {
                //if all season downloading completed then show Resume icon for season resume
                if (offlineDownloadData.totalSize == DatabaseHelper().getSeasonDownloadedSeason(
                        offlineDownloadData.id, offlineDownloadData.seasonId
                    ).size && !DatabaseHelper().getDownloadInResume(
                        offlineDownloadData.id, offlineDownloadData.seasonId
                    ).isEmpty()
                ) {
                    detailPageBaseView.ivChangeDownloadsIcon.indicatorColor = intArrayOf(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.card_yellow
                        )
                    )
                    detailPageBaseView.ivChangeDownloadsIcon.setProgress(
                        offlineDownloadData.downloadPercentage
                    )

                    detailPageBaseView.tvShoDownloadsTitle.text = "Resume"

                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_resume)

                } else {
                    // otherwise fall back to the initial download state
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                    detailPageBaseView.ivChangeDownloadsIcon.setProgress(0)
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.tvShoDownloadsTitle.text = "Download"
                }
            }
        } else {
            detailPageBaseView.ivChangeDownloadsIcon.setProgress(100)
            detailPageBaseView.tvShoDownloadsTitle.text = "Downloaded"

            detailPageBaseView.ivChangeDownloadsIcon.indicatorColor = intArrayOf(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.tick_circle
                )
            )

            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_completed)

        }
    }
}
