package com.dallatia.shodetailpage.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.Player
import com.google.android.material.appbar.AppBarLayout
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.database.DatabaseHelper
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.livestreaming.LiveStreamingPlayer
import com.dallatia.model.Data
import com.dallatia.model.SubtitleList
import com.dallatia.model.User
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.payment.properties.PaperViewPaymentProperties
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.player.interfaces.DonationPayment
import com.dallatia.player.players.OfflineSeriesPlayer
import com.dallatia.player.players.OfflineShoPlayer
import com.dallatia.player.players.PlayerBaseView
import com.dallatia.player.players.SeriesPlayerBaseView
import com.dallatia.views.ProgressDialogDarkBackground
import java.util.concurrent.TimeUnit

@SuppressLint("ParcelCreator")
class DetailPageBaseView() : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener, DonationPayment,
    Parcelable {

    private lateinit var detailsViewModel: DetailsViewModel
    private var isVideoToResume = false
    private var progressLoading: ProgressDialogDarkBackground? = null

    private var shoDetailData: Data? = null
    private lateinit var subtitleLists: ArrayList<SubtitleList>
    private var shoDetailId: String = ""
    private var shoTitleName: String = ""
    private var shoDetailSlug: String = ""

    private var watchedDuration: String? = null

    private var episodeIndex: Int? = null

    private var shoType: String = ""

    private var offlineDownloadSeriesData: List<Data>? = null


    private fun liveRedirection() {
        // A null or empty HLS URL shows a snackbar instead of opening the live player.
        if (shoDetailData?.hlsUrl != null && shoDetailData?.hlsUrl?.isNotEmpty() == true) {
            val livePlayer = Intent(context, LiveStreamingPlayer::class.java)
            livePlayer.putExtra(
                "video_url",
                shoDetailData?.hlsUrl
            )
            livePlayer.putExtra(
                "publish_status",
                shoDetailData?.publishStatus
            )
            livePlayer.putExtra("master_title", shoTitleName)
            livePlayer.putExtra("slug", shoDetailData?.slug)
            livePlayer.putExtra("id", shoDetailData?.pid)
            livePlayer.putExtra(
                "studio_id", shoDetailData?.studioId
            )
            context?.startActivity(livePlayer)
        } else {
            snackBarBuilder(
                context,
                "failure",
                context?.getString(R.string.no_live_found)
            )
        }
    }

    private fun checkUserDetailsForPayment(currentUserDetails: User?): Boolean {
        // A null user throws here. Both phone and email must be non-empty to return true.
        return if (currentUserDetails!!.phone != ""
            && currentUserDetails.phone?.isNotEmpty() == true
            && currentUserDetails.email != ""
            && currentUserDetails.email?.isNotEmpty() == true
        ) {
            true
        } else {
            false
        }
    }

    private fun onClickBuyBtn() {
        // paymentType 1 goes to Razorpay and 2 to Stripe. Type 3 picks by defaultCurrencyType, 1
        // for Razorpay and anything else for Stripe. Any other type does nothing.
        if (shoDetailData?.paymentType == 1) {
            razorPayRedirection()
        } else if (shoDetailData?.paymentType == 2) {
            stripePaymentRedirection()
        } else if (shoDetailData?.paymentType == 3) {
            if (shoDetailData?.defaultCurrencyType == 1) {
                razorPayRedirection()
            } else {
                stripePaymentRedirection()
            }
        }
    }


    private fun stripePaymentRedirection() {
        progressLoading?.showProgress()
        // Only the first price entry is sent, and the currency is always "USD" whatever
        // defaultCurrencyType says.
        val paymentRequest = PaperViewPaymentProperties(
            shoDetailData?.prices?.get(0)?.amount?.toInt(),
            "USD",
            shoDetailData?.pid,
            "purchase",
            shoDetailData?.shoType
        )

        detailsViewModel.initiateStripePayment(paymentRequest)

    }

    private fun razorPayRedirection() {
        // If onClickActionReplaceFragment is null, the click does nothing.
        onClickActionReplaceFragment?.onItemClicked(
            TransparentPaymentFragment.newInstance(
                shoDetailData, isSeriesOrPack = false, isPack = false, isPrivateViewing = false
            )
        )
    }

    private fun onClickPlayBtn() {
        try {
            if (CastingHelper.isCastConnectionEnabled()) {
                // shoType.toInt() throws on the empty default, and the catch below reports that as
                // "no videos found".
                Utils().pagePlayerCasting(
                    activity = activity,
                    shoType = shoType.toInt(),
                    title = shoTitleName,
                    slug = castVideoSlug(shoType.toInt(), isVideoToResume),
                    isVideoToResume = isVideoToResume,
                    watchedDuration = watchedDuration ?: "0L"
                )
            } else {
                playerScreen()
            }
        } catch (e: Exception) {
            snackBarBuilder(
                context, "failure", "${context?.getString(R.string.sorry_no_videos_found)}${
                    Utils.checkResponse(
                        { shoType == "1" },
                        { context?.getString(R.string.sho_lable) },
                        { context?.getString(R.string.series_lable) }
                    )
                }"
            )
            Logger().logError(e)
        }

    }

    private fun playerScreen() {
        // check for current download video is present or not
        val offlineDownloadVideoStatus =
            DatabaseHelper().getDownloadedData(downloadSlug)

        // navigation to player
        var episodeIntent = Intent(
            activity,
            PlayerBaseView::class.java
        )
        episodeIntent.putExtra("master_title", shoTitleName)
        episodeIntent.putExtra("id", shoDetailId)
        episodeIntent.putExtra("slug", shoDetailSlug)
        // Only a show (type 1) whose download has status 2 plays offline, and only with no
        // network. The early return skips the resume and subtitle extras.
        if (offlineDownloadVideoStatus != null) {
            //Playing shows
            if (offlineDownloadVideoStatus.downloadStatus == 2 && shoType == "1") {
                if (!Utils.checkNetConnection(requireContext())) {
                    episodeIntent = Intent(
                        activity,
                        OfflineShoPlayer::class.java
                    )
                    episodeIntent.putExtra("SLUG", downloadSlug)
                    activity?.startActivity(episodeIntent)
                    return
                }
            }
        }

        // checking for shows and series
        if (shoType == "1" && AppController.episodeArrayList.isNotEmpty()) {
            AppController.episodeArrayList.clear()
        } else if (shoType == "2") {
            // A series with no loaded episodes cannot pick one to play, so it stops here.
            if (AppController.episodeArrayList.isEmpty()) {
                snackBarBuilder(
                    context,
                    "failure",
                    context?.getString(R.string.no_episodes_available) + shoTitleName
                )
                return
            } else if (offlineDownloadVideoStatus != null
                && offlineDownloadVideoStatus.downloadStatus == 2
                && !Utils.checkNetConnection(requireContext())
            ) {
                episodeIntent = Intent(
                    activity,
                    OfflineSeriesPlayer::class.java
                )
                episodeIntent.putExtra("SLUG", downloadSlug)
                // Offline series playback always starts from the first stored episode.
                episodeIntent.putExtra("CURRENT_INDEX_TO_PLAY", 0)
                intentToSeriesPlayer(episodeIntent)
            } else {
                episodeIntent = Intent(
                    activity,
                    SeriesPlayerBaseView::class.java
                )
                intentToSeriesPlayer(episodeIntent)
            }
        }

        // This runs for every path that reaches it, including both series players.
        if (isVideoToResume) {
            val watchedDurationInMillis =
                watchedDuration?.let {
                    // watchedDuration holds seconds and the player gets milliseconds, so "90"
                    // becomes 90000. If it is null, the extra is put as a null Long.
                    TimeUnit.SECONDS.toMillis(watchedDuration!!.toLong())
                }
            episodeIntent.putExtra(
                "watched_duration",
                watchedDurationInMillis
            )
        }
        episodeIntent.putExtra("shoType", shoType)
        episodeIntent.putExtra("sub_title_list", subtitleLists)

        startActivity(episodeIntent)
    }

    private fun castVideoSlug(
        shoType: Int?,
        isVideoToResume: Boolean
    ) = when (shoType) {
        // Type 1 casts the show's own slug and type 2 casts an episode slug. Any other type sends
        // an empty slug.
        1 -> shoDetailSlug
        2 -> {
            if (isVideoToResume) {
                // episodeIndex is 1-based, so episode 3 reads list slot 2. A null index or one out
                // of range throws, and the catch in onClickPlayBtn turns that into a snackbar.
                AppController.episodeArrayList[episodeIndex!! - 1].slug
            } else
                AppController.episodeArrayList[0].slug
        }
        else -> ""
    }

    /**
     * This overwrites the master_title, id and slug that playerScreen put earlier with the chosen
     * episode's values. The series name still goes out as series_name and title.
     */
    private fun intentToSeriesPlayer(episodeIntent: Intent) {
        if (isVideoToResume) {
            episodeIntent.putExtra(
                "master_title",
                AppController.episodeArrayList[episodeIndex!! - 1].title
            )
            episodeIntent.putExtra(
                "id", AppController.episodeArrayList[episodeIndex!! - 1].pid
            )
            episodeIntent.putExtra(
                "slug",
                AppController.episodeArrayList[episodeIndex!! - 1].slug
            )
        } else {
            episodeIntent.putExtra(
                "master_title",
                AppController.episodeArrayList[0].title
            )
            episodeIntent.putExtra(
                "id",
                AppController.episodeArrayList[0].pid
            )
            episodeIntent.putExtra(
                "slug",
                AppController.episodeArrayList[0].slug
            )
        }

        episodeIntent.putExtra("series_name", shoTitleName)
        episodeIntent.putExtra("title", shoTitleName)
    }

    private fun hideViewsPrivateScreening(status: Any?) {
        // status is Any?, so only a Double 4.0 matches here. An Int 4 fails equals() and leaves
        // every view unchanged.
        if (status != null && status == 4.0) {
            val priceRelParamBegin =
                detailPageBaseView.moviePrice.layoutParams as RelativeLayout.LayoutParams

            // Reassigning layoutParams after addRule makes the view request a new layout. Without
            // it the rule would not take effect.
            priceRelParamBegin.addRule(
                RelativeLayout.CENTER_HORIZONTAL
            )

            detailPageBaseView.moviePrice.layoutParams =
                priceRelParamBegin

            val payBtnRelParamBegin =
                detailPageBaseView.paymentSection.layoutParams as RelativeLayout.LayoutParams

            payBtnRelParamBegin.addRule(
                RelativeLayout.CENTER_HORIZONTAL
            )

            detailPageBaseView.paymentSection.layoutParams =
                payBtnRelParamBegin


            // The header and footer cards use INVISIBLE so they keep their space, while the icons
            // and download groups use GONE and collapse.
            detailPageBaseView.cvWatchLaterHeader.visibility = View.INVISIBLE
            detailPageBaseView.cvWatchLaterFooter.visibility = View.INVISIBLE
            detailPageBaseView.ivWatchLater.visibility = View.GONE
            detailPageBaseView.ivWatchLaterFooter.visibility = View.INVISIBLE
            detailPageBaseView.cvShareHeader.visibility = View.GONE
            detailPageBaseView.ivShare.visibility = View.GONE
            detailPageBaseView.tvIvShareTitle.visibility = View.GONE
            detailPageBaseView.sharePromo.visibility = View.GONE
            detailPageBaseView.cvShareHeaderFooter.visibility = View.INVISIBLE
            detailPageBaseView.ivShareFooter.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.GONE
        }
    }

    private fun initObserver() {
        // Observers are attached only once the fragment is at least STARTED and the view model
        // exists. Otherwise none of the responses below are handled.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (::detailsViewModel.isInitialized) {
                detailsViewModel.shoDetailsResponse.observe(viewLifecycleOwner) {
                    // A null value posted to this LiveData throws.
                    getShoDetailsResponse(it!!)
                }
                detailsViewModel.shoLiveDetailsResponse.observe(viewLifecycleOwner) {
                    getShoLiveDetailsResponse(it!!)
                }
                watchLaterObserver()

                detailsViewModel.watchedDurationDetails.observe(viewLifecycleOwner) {
                    // Any result other than a 200, including null, falls back to the monetization
                    // UI with no resume data.
                    if (it != null && it.errorResponse?.code() == 200) {
                        getWatchedDetails(it)
                    } else {
                        setMontizationUiData()
                    }
                }
                overAllRatingObserver()
                offlineDownloadObserver()
                getOfflineDownloadSeriesResponse()
                downloadableDataObserver()
                stripePaymentDataObserver()
            }
        }
    }

    private fun overAllRatingObserver() {
        detailsViewModel.overAllRatingResponse.observe(viewLifecycleOwner) {
            // A 200 with null data is dropped without logging.
            if (it != null && it.errorResponse?.code() == 200) {
                if (it.data != null)
                    setRatingData(it)
            } else {
                Log.e("RatingApiFailed", "RatingApiFailed")
            }
        }
    }

    private fun offlineDownloadObserver() {
        detailsViewModel.offlineDownloadResponse.observe(viewLifecycleOwner) {
            // The progress dialog closes on any emission, success or not.
            progressLoading?.dismiss()
        }
    }

    private fun getOfflineDownloadSeriesResponse() {
        detailsViewModel.offlineDownloadSeriesResponse.observe(viewLifecycleOwner) {
            if (it != null && it.errorResponse?.code() == 200) {
                val data = it.data?.response?.resData
                this.offlineDownloadSeriesData = data
                onOfflineDownloadSeriesSuccessResponse(offlineDownloadSeriesData = data)
            } else if (it?.errorResponse?.code() == 500 && offlineDownloadSeriesData?.get(0)?.signedKey == null) { //api failure
                snackBarBuilder(
                    context,
                    "failure",
                    requireContext().resources.getString(R.string.download_error_message)
                )
                //change the Download progress screen to Download
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                detailPageBaseView.tvShoDownloadsTitle.text = "Download"
                DatabaseHelper().deleteCurrentDownloadedVideoFile(downloadSlug)
                progressLoading?.dismiss()
            }
        }
    }

}
