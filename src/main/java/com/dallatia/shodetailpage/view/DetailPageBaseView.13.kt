package com.dallatia.shodetailpage.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.model.Data
import com.dallatia.model.OfflineVideoDownload
import com.dallatia.offlinedownload.OfflineDownloadBottomSheetFragment
import com.dallatia.offlinedownload.model.BasicDataDownload
import com.dallatia.offlinedownload.services.DownloadServices
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.player.interfaces.DonationPayment
import com.dallatia.playerhelper.players.AudioPlayerManager
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar

/**
 * Parcelable is implemented without a CREATOR field, so the lint check that requires one is
 * suppressed.
 */
@SuppressLint("ParcelCreator")
class DetailPageBaseView : DownloadHandlerFragment(),
        View.OnClickListener, AppBarLayout.OnOffsetChangedListener,
        PromoPlayerListener, DonationPayment, Player.Listener, Parcelable {

    private lateinit var detailsViewModel: DetailsViewModel
    private var shoType: String = ""
    private var ratingFeedBack: String = ""
    private var slug: String = ""
    private var shoTitleName: String = ""
    private lateinit var imageUrl: String
    /**
     * These flags are tri-state: null means not yet known, and playVideo treats null the same as
     * true, so playback stays blocked until each is set to false.
     */
    private var offsetVideoPaused: Boolean? = null
    private var isPromoEnded: Boolean? = null
    private var isVideoPaused: Boolean? = null
    private var progressLoading: ProgressDialogDarkBackground? = null
    private var promoPlayer: SimpleExoPlayer? = null
    private var services: DownloadServices? = null
    private var shoDetailData: Data? = null
    private var shoDetailId: String = ""
    private var shoRatingPoints: String = ""
    private var offlineDownloadData: List<OfflineVideoDownload>? = null

    /**
     * Shows the progress indicator and refreshes the watch-duration status; any failure is only
     * logged, and the base result is still returned.
     */
    override fun onFlicksUpdated(): Boolean {
        try {
            detailPageBaseView.progress.visibility = View.VISIBLE
            detailsViewModel.hitWatchDurationStatus(slug)
        } catch (e: Exception) {
            Logger().logError(e)
        }

        return super.onFlicksUpdated()
    }

    private fun setRatingData(response: Resource<DetailsResponse>?) {
        detailPageBaseView.audienceHeader.visibility = View.VISIBLE
        detailPageBaseView.audienceReaction.visibility = View.VISIBLE
        shoDataDetails(response)
        // A ratingPoints of 0 means the user has not rated, so the empty-rating prompt is shown
        // instead of the score.
        if (response?.data?.response?.userRating != null && (response.data?.response?.userRating?.ratingPoints == 0)) {
            detailPageBaseView.tvUserRatingEmpty.visibility = View.VISIBLE
            detailPageBaseView.tvAudienceDivideRating5.visibility = View.GONE
            detailPageBaseView.userRatingSection.visibility = View.GONE
        } else {
            // Int points are shown as a double, so 4 displays as "4.0".
            detailPageBaseView.tvUserRating.text = response?.data?.response?.userRating?.ratingPoints?.toDouble().toString()
            detailPageBaseView.tvYourRating.visibility = View.VISIBLE
            detailPageBaseView.tvUserRatingEmpty.visibility = View.GONE
            detailPageBaseView.tvAudienceDivideRating5.visibility = View.VISIBLE
            detailPageBaseView.userRatingSection.visibility = View.VISIBLE
            shoRatingPoints = response?.data?.response?.userRating?.ratingPoints.toString()
            ratingFeedBack = response?.data?.response?.userRating?.feedBack.toString()
        }

        if (response?.data?.response?.friends != null) {
            response.data?.response?.run {
                // When friends is present, shoRating.sumRating and userRating.ratingPoints must
                // also be non-null, or the !! here throws.
                setFeelersUsersDetails(friends!!, shoRating!!.sumRating!!, userRating!!.ratingPoints!!, getFriendsListCount(response))
            }
        } else {
            detailPageBaseView.parentRating.isClickable = false
            detailPageBaseView.rlImageOne.visibility = View.GONE
            detailPageBaseView.rlImageTwo.visibility = View.GONE
            detailPageBaseView.rlImageThree.visibility = View.GONE
            // With no friends listed, the branches pick the prompt: the user has rated, others
            // rated but not the user, or nobody has rated yet.
            if (response?.data?.response?.userRating?.ratingPoints != 0 && response?.data?.response?.shoRating?.sumRating != 0.0 && getFriendsListCount(response) == 0) {
                detailPageBaseView.ratingSectionAvailable.visibility = View.VISIBLE
                detailPageBaseView.ratingSectionEmpty.visibility = View.GONE
                setTextView(detailPageBaseView.tvFeelerUser, "${requireContext().getString(R.string.you_have_rated_this)}${Utils.checkResponse({ shoType == "1" }, { requireContext().getString(R.string.sho_lable) }, { requireContext().getString(R.string.series_lable) })}")
                Log.e("setRatingData", response.toString())
                // Returning here skips the trailing log, so this case logs only once.
                return
            } else if (response?.data?.response?.shoRating?.sumRating != 0.0 && response?.data?.response?.userRating?.ratingPoints == 0 && getFriendsListCount(response) == 0) {

                detailPageBaseView.ratingSectionAvailable.visibility = View.VISIBLE
                detailPageBaseView.ratingSectionEmpty.visibility = View.GONE
                setTextView(detailPageBaseView.tvFeelerUser, "${getString(R.string.rate_this_space)}${Utils.checkResponse({ shoType == "1" }, { "${requireContext().getString(R.string.sho_lable)}." }, { requireContext().getString(R.string.series_lable) })}${requireContext().getString(R.string.let_your_friends_know)}")
            } else if (response?.data?.response?.shoRating?.sumRating == 0.0 && response.data?.response?.userRating?.ratingPoints == 0 && getFriendsListCount(response) == 0) {
                detailPageBaseView.ratingSectionAvailable.visibility = View.VISIBLE
                detailPageBaseView.ratingSectionEmpty.visibility = View.GONE
                setTextView(detailPageBaseView.tvFeelerUser, "${mActivity!!.getString(R.string.be_first_one_to_rate_this)}${Utils.checkResponse({ shoType == "1" }, { getString(R.string.sho_lable) }, { getString(R.string.series_lable) })}")
            }
        }
        Log.e("setRatingData", response.toString())
    }

    /**
     * Gives 0 for a null friends block or an empty list; a non-null friends block must carry a
     * non-null friendsList, or the !! below throws.
     */
    private fun getFriendsListCount(response: Resource<DetailsResponse>?): Int {
        return when (response?.data?.response?.friends) {
            null -> 0
            else -> {
                if (response.data?.response?.friends?.friendsList?.size == 0) {
                    0
                } else {
                    response.data?.response?.friends?.friendsList!!.size
                }
            }
        }
    }

    override fun playVideo() {
        isVideoPaused = false
        // Other audio is paused first so it does not play over the promo.
        AudioPlayerManager.playerPauseRequest()
        // The promo resumes only when nothing is casting and both flags were explicitly set to
        // false.
        if (!BaseActivity.isCastingActive() && isPromoEnded == false && offsetVideoPaused == false) {
            promoPlayer?.playWhenReady = true
        }
    }

    private fun hitOfflineDownloadDetails(mediaId: String) {
        // Calls made before the view model is initialized are ignored, as are non-1 sho types and
        // empty media ids.
        if (this::detailsViewModel.isInitialized) {
            if (shoDetailData != null && shoDetailData!!.shoType == 1) {
                if (mediaId.isNotEmpty()) {
                    detailsViewModel.hitOfflineDownloadData(mediaId, shoDetailData?.shoType)
                }
            }
        }
    }


    override fun openDeletepauseBottomSheetFragment(shoType: Int?, episodeId: String?, slug: String?, title: String?) {
        super.openDeletepauseBottomSheetFragment(shoType, episodeId, slug, title)
        // shoType must be non-null here or the !! throws.
        val basicDataDownload = BasicDataDownload(downloadSlug, shoTitleName, shoType!!, episodeId.toString())
        activity?.run {
            val fragmentManager: FragmentManager = supportFragmentManager
            // The promo is paused before the bottom sheet opens over it.
            pauseVideo()
            val fragmentDeletepauseBottomBinding =
                OfflineDownloadBottomSheetFragment.newInstance("fragmentDeletepauseBottomBinding", false, this@DetailPageBaseView, false, offlineDownloadData, basicDataDownload)
            fragmentDeletepauseBottomBinding?.show(fragmentManager, "add_to_album")
        }
    }

    // Starts the download service, or marks the download as queued while another download runs
    private fun decryptMsg() {
        try {

            // Status 0 is stored when the download starts now and 4 when it is queued behind the
            // running one.
            if (DownloadServices.isDownloadInProgress() == false) {
                detailPageBaseView.ivChangeDownloadsIcon.indicatorColor = intArrayOf(ContextCompat.getColor(mActivity!!, R.color.downloading))
                detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                detailPageBaseView.tvShoDownloadsTitle.text = "Downloading..."
                detailPageBaseView.ivChangeDownloadsIcon.progress = 0
                DatabaseHelper().storeOfflineDataStatus(shoDetailData?.pid!!, 0)
                services = DownloadServices()
                // The new service instance is only used for its class; startService creates its
                // own instance.
                val intent = Intent(mActivity, services!!::class.java)
                intent.putExtra(Constants.INTENT_KEY_SLUG, downloadSlug)
                intent.putExtra(Constants.INTENT_KEY_REDOWNLOAD_REQUIRED, true)
                mActivity?.startService(intent)
            } else {
                detailPageBaseView.tvShoDownloadsTitle.text = "In Queue..."
                DatabaseHelper().storeOfflineDataStatus(shoDetailData?.pid!!, 4)
            }
            // Runs on both branches; an exception thrown earlier skips it and leaves the dialog
            // showing.
            progressLoading?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getDownloadBottomSheetId(position: Int) {
        super.getDownloadBottomSheetId(position)
        // position must be within offlineDownloadData, and the list must be non-null, or the size
        // check below throws.
        val details = offlineDownloadData?.get(position)

        when {
            details?.size!! > Utils().getAvailableInternalMemorySize() -> {
                val snackbar = SimpleCustomSnackbar.make( //Custom Snackbar Object
                        detailPageBaseView.parent, getString(R.string.unable_to_download), Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed,
                        null, ContextCompat.getColor(requireContext(), R.color.black_1)
                )
                snackbar?.show()
            }
            else -> {
                // The choice is remembered only when the default-quality preference holds the
                // string "true"; the list position is saved as the quality index.
                if (AppController.getStringPreference("defaultDownloadQuality", "false") == "true") {
                    AppController.storeStringPreference("downloadQualityName", details?.name)
                    AppController.storeIntPreference("downloadQuality", position)
                }
                // The row is stored before the link request; pid, userId, title, shoType, type and
                // bitrate must all be non-null.
                val offlineDownload = OfflineDownload(
                        shoDetailData?.pid!!, DatabaseHelper().userId!!, shoDetailData?.title!!,
                        shoDetailData?.shoType!!, downloadSlug, "", 0, 0, "", "", details.type!!, details.size, imageUrl, details.bitrate!!,
                        details.resolution
                        ?: "", imageUrl, "", 0,
                        downloadCancelled = false, detailViewSlug = detailViewSlug
                )
                Log.e("Download_Slug2", offlineDownload.slug)
                DatabaseHelper().storeOfflineData(offlineDownload)
                // This dialog is dismissed in decryptMsg.
                progressLoading?.show()
                detailsViewModel.hitOfflineDownloadableLink(shoDetailId, shoDetailData?.shoType, 2, details.type!!, details.id)
                detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                detailPageBaseView.tvShoDownloadsTitle.text = "Starting"
            }
        }
    }


}
