package com.dallatia.shodetailpage.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Data
import com.dallatia.model.OfflineVideoDownload
import com.dallatia.model.User
import com.dallatia.offlinedownload.OfflineDownloadBottomSheetFragment
import com.dallatia.offlinedownload.model.BasicDataDownload
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.payment.properties.PaperViewPaymentProperties
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.player.interfaces.DonationPayment
import com.dallatia.profile.view.ProfileBaseView
import com.dallatia.rating.AddRatingBottomSheet
import com.dallatia.rating.AudiencePercentageRatingBar
import com.dallatia.rating.FriendsRatingReviewBottomSheet
import com.dallatia.views.ProgressDialogDarkBackground

// This file shows one section of the detail page base view class. The section holds the
// download, rating, login, payment and donation handlers together with the shared state
// they work on. Members declared in the other sections that this code uses:
// private fun getStudioId(): String
// private fun onclickDelay(): Boolean
// private fun liveRedirection()
// private fun checkUserDetailsForPayment(currentUserDetails: User): Boolean
// private fun onClickBuyBtn()
// private fun onClickPlayBtn()
// fun resumeDownload()
// private fun apiRequestSubscription()
// companion object
@SuppressLint("ParcelCreator")
class DetailPageBaseView : DownloadHandlerFragment(),
    View.OnClickListener,
    PromoPlayerListener,
    Player.Listener,
    AppBarLayout.OnOffsetChangedListener,
    DonationPayment, Parcelable {
    private lateinit var detailsViewModel: DetailsViewModel
    private var ratingFeedBack: String = ""
    private var shoRatingPoints: String = ""
    private var shoAudienceRating: String = ""
    private var shoType: String = ""
    private var shoDetailSlug: String = ""
    private var shoDetailId: String = ""
    private var shoTitleName: String = ""
    /**
     * lateinit: the rating sheets read it inside try blocks, so reading it before it is set
     * throws, and that is only logged.
     */
    private lateinit var imageUrl: String
    private var masterDetailsId: String? = null
    private var isAllowed: Int = 0
    private var isGeoRestricted = false

    /* ------------ ALL OBJECTS/CLASS DECLARATION ---------------- */
    private var shoDetailData: Data? = null
    private var progressLoading: ProgressDialogDarkBackground? = null
    private var promoPlayer: SimpleExoPlayer? = null
    private var isVideoPaused: Boolean? = null
    /**
     * The placeholder instances let the isVisible guards run before any sheet has been shown. Each
     * open replaces the placeholder with a new instance.
     */
    private var detailLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var audiencePercentageRatingBar: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var addRatingBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var friendRatingBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var offlineDownloadData: List<OfflineVideoDownload>? = null

    private fun downloadsClicked() {
        // This local shadows the offlineDownloadData field; the sheets below are given the field
        // through this.offlineDownloadData.
        val offlineDownloadData: OfflineDownload? =
            DatabaseHelper().getDownloadedData(downloadSlug)
        // The !! throws if mActivity is null. The connection check comes before any sheet or
        // resume work.
        if (!Utils.checkNetConnection(mActivity!!)) {
            snackBarBuilder(
                context,
                "failure",
                requireContext().resources.getString(R.string.msg_no_internet)
            )
        } else {
            // Status 3 takes the resume path and opens no download sheet here.
            if (offlineDownloadData != null && offlineDownloadData.downloadStatus == 3) {
                onResumeClicked(offlineDownloadData)
            } else {
                val basicDataDownload = BasicDataDownload(
                    downloadSlug,
                    shoTitleName,
                    shoType.toInt(),
                    ""
                )
                // Returns silently when the fragment is detached. This local shadows the mActivity
                // field.
                val mActivity = this.activity ?: return
                val fragmentManager: FragmentManager = mActivity.supportFragmentManager ?: return
                // Only the exact strings "true" and "false" are compared below. Any other value
                // keeps the plain download sheet.
                val defaultDownloadQuality: String? =
                    AppController.getStringPreference("defaultDownloadQuality", "false")
                val offlineDownloadsData: OfflineDownload? =
                    DatabaseHelper().getDownloadedData(downloadSlug)
                pauseVideo()
                // With no record, id and seasonId become the string "null", and that is what the
                // database lookup receives.
                val downloadedSeasonSize: Int =
                    DatabaseHelper().getSeasonDownloadedDownloadedSeasonSize(
                        offlineDownloadsData?.id.toString(),
                        offlineDownloadsData?.seasonId.toString()
                    )
                var dialogFragment: DialogFragment?;

                // Series type 2 whose downloaded count differs from the episode list size, with a
                // record that is not a bulk download, gets the download sheet.
                if (shoType.toInt() == 2 && downloadedSeasonSize != AppController.episodeArrayList.size
                    && offlineDownloadsData != null && !offlineDownloadsData.isBulkDownload
                ) {
                    dialogFragment = OfflineDownloadBottomSheetFragment.newInstance(
                        "fragmentOfflinedownloadBottomBinding",
                        true,
                        this,
                        false,
                        this.offlineDownloadData, basicDataDownload
                    )
                } else {
                    // Starts from the same sheet as above. The branches below replace it when a
                    // record exists whose status is not 5.
                    dialogFragment = OfflineDownloadBottomSheetFragment.newInstance(
                        "fragmentOfflinedownloadBottomBinding", true,
                        this, false, this.offlineDownloadData, basicDataDownload
                    )
                    if (offlineDownloadsData != null && defaultDownloadQuality == "false" && offlineDownloadsData.downloadStatus != 5) {
                        dialogFragment = OfflineDownloadBottomSheetFragment.newInstance(
                            "fragmentDeletepauseBottomBinding", true,
                            this, false, this.offlineDownloadData, basicDataDownload
                        )
                    } else if (offlineDownloadsData != null && defaultDownloadQuality == "true" && offlineDownloadsData.downloadStatus != 5) {
                        // The fourth argument is true only when the default-quality preference is
                        // "true".
                        dialogFragment = OfflineDownloadBottomSheetFragment.newInstance(
                            "fragmentDeletepauseBottomBinding", true,
                            this, true, this.offlineDownloadData, basicDataDownload
                        )
                    }
                }
                // The same "add_to_album" tag is used by the login and download sheets.
                dialogFragment?.show(fragmentManager, "add_to_album")
            }
        };

    }

    private fun onResumeClicked(offlineDownload: OfflineDownload?) {

        val downloadedSeasonResumeSize: Int =
            DatabaseHelper()
                .getSeasonDownloadedDownloadedSeasonResumeSize(
                    offlineDownload?.id.toString(),
                    offlineDownload?.seasonId.toString()
                )
        val basicDataDownload = BasicDataDownload(
            downloadSlug,
            shoTitleName,
            shoType.toInt(),
            ""
        )
        // A type 2 series with a resumed count that differs from the episode list size asks again
        // through the sheet. Otherwise the download resumes directly.
        if (shoType.toInt() == 2 && downloadedSeasonResumeSize != AppController.episodeArrayList.size) {
            val mActivity = this.activity ?: return
            val fragmentManager: FragmentManager = mActivity.supportFragmentManager ?: return
            OfflineDownloadBottomSheetFragment.newInstance(
                "fragmentOfflinedownloadBottomBinding", true, this,
                false, offlineDownloadData, basicDataDownload
            )?.show(fragmentManager, "add_to_album")
        } else {
            resumeDownload()

        }

    }

    private fun openLoginBottomSheet() {
        // The guard stops a second login sheet from stacking. The initial placeholder was never
        // shown, so it reports not visible. The !! throws if newInstance returns null.
        if (!detailLoginBottomSheet.isVisible) {
            pauseVideo()
            detailLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            detailLoginBottomSheet.show(requireActivity().supportFragmentManager, "add_to_album")
        }
    }

    fun pauseVideo() {
        isVideoPaused = true
        promoPlayer?.playWhenReady = false
    }

    private fun overAllAudiencePercentage() {
        if (DatabaseHelper().loggedInStatus) {
            try {
                Log.e("ShhoDetailId", shoDetailId)
                Log.e("ShhoDetailSlug", shoDetailSlug)
                if (!audiencePercentageRatingBar.isVisible) {
                    audiencePercentageRatingBar =
                        AudiencePercentageRatingBar.newInstance(
                            masterDetailsId, shoTitleName, imageUrl
                        )!!
                    this.activity?.supportFragmentManager?.let {
                        audiencePercentageRatingBar.show(it, "audience_rating")
                    }
                    // This has the same effect as pauseVideo().
                    promoPlayer?.playWhenReady = false;
                    isVideoPaused = true

                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        } else
            openLoginBottomSheet()
    }

    private fun openFriendsRatingBottomSheet() {
        if (DatabaseHelper().loggedInStatus) {
            try {
                if (!friendRatingBottomSheet.isVisible) {
                    friendRatingBottomSheet =
                        FriendsRatingReviewBottomSheet.newInstance(
                            masterDetailsId,
                            shoType,
                            shoTitleName,
                            imageUrl,
                            shoAudienceRating
                        )!!
                    this.activity?.supportFragmentManager?.let {
                        friendRatingBottomSheet.show(it, "tag")
                    }
                    pauseVideo()
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        } else
            openLoginBottomSheet()
    }

    private fun addUserRating() {
        if (DatabaseHelper().loggedInStatus) {
            try {
                // && binds tighter than ||, so this reads as (data present, monetization 1,
                // isAllowed 1) or (data present, not scheduled, monetization 5); scheduled is
                // ignored in the first group.
                if (shoDetailData != null && shoDetailData?.monetization == 1
                    && isAllowed == 1 || shoDetailData != null && shoDetailData?.scheduled == false && shoDetailData?.monetization == 5
                ) {
                    detailPageBaseView.userRatingParent.isClickable = true
                    pauseVideo()
                    if (!addRatingBottomSheet.isVisible) {
                        addRatingBottomSheet =
                            AddRatingBottomSheet.newInstance(
                                masterDetailsId,
                                shoType,
                                shoTitleName,
                                imageUrl,
                                shoRatingPoints,
                                ratingFeedBack
                            )!!
                        this.activity?.supportFragmentManager?.let {
                            addRatingBottomSheet.show(it, "rating")
                        }
                    }
                } else if (shoDetailData != null && shoDetailData?.scheduled == false && shoDetailData?.monetization == 1 && isAllowed == 0) {
                    detailPageBaseView.userRatingParent.isClickable = true
                    onClickBuyBtn()
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        } else
            openLoginBottomSheet()
    }

    private fun onRedirectToHome() {
        val mIntent = Intent(context, DashboardBaseView::class.java)
        // NEW_TASK with CLEAR_TASK empties the task, so Back cannot return to the detail page.
        // Nothing starts when the fragment has no context.
        mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context?.startActivity(mIntent)
    }

    private fun onClickMoviePrice() {
        checkLoginStatus()

    }

    private fun checkLoginStatus() {
        val loginStatus: Boolean = DatabaseHelper().loggedInStatus

        // Reads as (data present and monetization 9) or monetization 8. With null data the safe
        // call gives null, which never equals 8. This check runs before the login check, so a
        // logged-out user with isAllowed 0 goes to the subscription request.
        if (shoDetailData != null && shoDetailData?.monetization == 9
            || shoDetailData?.monetization == 8
        ) {
            if (isAllowed==0) {
                apiRequestSubscription()
                return
            }
        }

        if (!loginStatus) {
            openLoginBottomSheet()
        } else {
            try {
                // The !! throws when no user is stored. The catch below logs it, so no payment
                // starts.
                val currentUserDetails: User = DatabaseHelper().currentUserDetails!!
                val checkUserDetails = checkUserDetailsForPayment(currentUserDetails)
                if (checkUserDetails) {
                    doPayment()
                } else {
                    snackBarBuilder(
                        context,
                        "failure",
                        context?.getString(R.string.complete_your_profile_to_continue)
                    )
                    onClickActionReplaceFragment?.onItemClicked(
                        ProfileBaseView()
                    )
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    private fun doPayment() {
        // A geo-restricted title sends a release request instead of paying. Both price buttons are
        // disabled so the request cannot be sent twice.
        if (isGeoRestricted) {
            masterDetailsId?.let {
                detailsViewModel.hitReleaseRequestApi(
                    it, getStudioId()
                )
            }
            // The success message is shown without checking any result of the request.
            snackBarBuilder(context, "success", getString(R.string.release_request_success_msg))
            detailPageBaseView.moviePrice.isClickable = false
            detailPageBaseView.moviePrice.isEnabled = false
            detailPageBaseView.moviePriceFooter.isClickable = false
            detailPageBaseView.moviePriceFooter.isEnabled = false
            detailPageBaseView.tvVideoPrice.text =
                getString(R.string.release_requested)
            detailPageBaseView.tvVideoPriceFooter.text =
                getString(R.string.release_requested)
            // 160dp in pixels. For example, at density 2.0 this gives 320 px.
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                160f,
                resources.displayMetrics
            ).toInt()
            detailPageBaseView.moviePrice.layoutParams.width = width
            // Setting layoutParams.width directly does not trigger a layout pass, so it is
            // requested here.
            detailPageBaseView.moviePrice.requestLayout()
        } else {
            val monitisation = shoDetailData?.monetization
            // Same precedence as in checkLoginStatus: (data present and monetization 9) or
            // monetization 8.
            if (shoDetailData != null && monitisation == 9 || shoDetailData?.monetization == 8) {
                if (isAllowed == 0) {
                    apiRequestSubscription()
                    return
                }
            }
            if (shoDetailData != null && shoDetailData?.monetization == 1 && isAllowed == 0) {
                onClickBuyBtn()
            } else if (shoDetailData != null && shoDetailData?.shoType == 4 && shoDetailData?.monetization == 5 && shoDetailData?.scheduled == false) {
                liveRedirection()
            } else {
                Log.e("PlayShoDetails", shoDetailData.toString())
                if (shoDetailData != null && shoDetailData?.shoType == 4) {
                    liveRedirection()
                } else {
                    onClickPlayBtn()
                }
            }
        }
    }

    private fun onClickDonate() {
        val loginStatus: Boolean = DatabaseHelper().loggedInStatus
        if (loginStatus) {
            if (!onclickDelay()) {
                val bundle: Bundle
                // Currency type 2 gives the USD symbol. Any other value, or no data, gives INR.
                if (shoDetailData != null && shoDetailData?.defaultCurrencyType == 2) {
                    bundle = bundleOf(
                        "currency_symbol" to Utils.isolateCurrencySymbol(
                            "USD"
                        )
                    )
                } else {
                    bundle = bundleOf(
                        "currency_symbol" to Utils.isolateCurrencySymbol(
                            "INR"
                        )
                    )
                }
                val supportFragment = SupportUsBottomSheet(this)
                supportFragment.arguments = bundle
                val mActivity = this.activity ?: return
                val fragmentManager: FragmentManager = mActivity.supportFragmentManager ?: return
                supportFragment.show(fragmentManager, supportFragment.tag)
            }
        } else {
            openLoginBottomSheet()
        }
    }

    override fun onSupportUsUpdate(amount: String) {
        super.onSupportUsUpdate(amount)
        // Payment type 1 uses Razorpay and 2 uses Stripe. Type 3 picks Razorpay for currency type
        // 1 and Stripe otherwise. Null data or any other type starts nothing.
        if (null != shoDetailData && shoDetailData?.paymentType == 1) {
            donationRazorPayment(amount)
        } else if (null != shoDetailData && shoDetailData?.paymentType == 2) {
            donationStripPayment(amount)
        } else if (null != shoDetailData && shoDetailData?.paymentType == 3) {
            if (null != shoDetailData && shoDetailData?.defaultCurrencyType == 1) {
                donationRazorPayment(amount)
            } else {
                donationStripPayment(amount)
            }
        }
    }

    fun donationRazorPayment(amount: String) {
        shoDetailData?.donationAmount = amount.toDouble()
        onClickActionReplaceFragment?.onItemClicked(
            TransparentPaymentFragment.newInstance(
                shoDetailData,
                false,
                false,
                true
            )
        )
    }

    fun donationStripPayment(amount: String) {
        progressLoading?.showProgress()
        val stripeObject = PaperViewPaymentProperties(
            amount.toInt(), "USD",
            shoDetailData?.pid, "donation", shoDetailData?.shoType,
        )
        detailsViewModel.initiateStripeDonation(stripeObject)
    }

}
