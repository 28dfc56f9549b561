package com.dallatia.shodetailpage.view

import android.annotation.SuppressLint
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.material.appbar.AppBarLayout
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.extentions.setTextView
import com.dallatia.model.Data
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.player.interfaces.DonationPayment

/**
 * Lint's ParcelCreator check is suppressed because this class implements Parcelable without
 * declaring a CREATOR field.
 */
@SuppressLint("ParcelCreator")
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener,
    PromoPlayerListener, DonationPayment, Parcelable {

    companion object {
        private var detailViewLive = 0

        /**
         * Reading this before any instance exists throws UninitializedPropertyAccessException.
         */
        lateinit var detailPageBaseView : DetailPageBaseView
    }
    private lateinit var imageUrl: String
    var posterImageUrl: String = ""
    var checkoutStudioPicture: String = ""
    var studioProfilePic: String = ""
    var isAllowed = 0
    var isWatchLater = 0
    var isGeoRestricted = false
    private var isVideoAvailable = false

    init {
        // Every construction overwrites the shared reference, so all view updates in this class go
        // to the most recently created instance, not necessarily this one.
        detailPageBaseView = this
    }

    private fun setMiniTitleText(shoDetailData: Data) {
        val age: Int = shoDetailData.ageLimit
        val shotype: Int = shoDetailData.shoType

        var genref: String
        var genres: String
        val seasonCount: Int
        // Single videos (shoType 1) never report seasons, so the count is forced to 0 whatever
        // seasonsCount holds.
        if (shotype == 1) {
            seasonCount = 0
        } else {
            seasonCount = shoDetailData.seasonsCount
        }
        genref =
            if (TextUtils.isEmpty("${shoDetailData.totalDuration}")) "0" else "${shoDetailData.totalDuration}"
        genres =
            if (detailViewLive != 4 && shoDetailData.defaultGenre != null) shoDetailData.defaultGenre!!.genreTitle
            else ""
        // When detailViewLive is 4, the first entry of the genre list wins. For example, genres
        // [Drama, Comedy] gives "Drama" even if a default genre is set. An empty or null list
        // keeps the value from the previous step, which is "" in that mode.
        genres =
            if (detailViewLive == 4) if (shoDetailData.genre != null && shoDetailData.genre!!.isNotEmpty()) shoDetailData.genre!![0].genreTitle else genres
            else genres
        // Live entries show no season count or duration, so "0" and "" are passed. A null
        // publishStatus throws here.
        if (shoDetailData.shoType == 4) {
            detailPageBaseView.toolbarTvShoSeriesDetails.setTextView(
                Utils().generateLiveShoSeriesBasicDetails(
                    "0",
                    genres,
                    "",
                    shoDetailData.publishStatus!!
                )
            )
            detailPageBaseView.tvShoSeriesDetails.setTextView(
                Utils().generateLiveShoSeriesBasicDetails(
                    "0",
                    genres,
                    "",
                    shoDetailData.publishStatus!!
                )
            )
        } else {
            setTextView(
                detailPageBaseView.tvShoSeriesDetails,
                Utils().generateShoSeriesBasicDetails(
                    seasonCount, shotype, genres, age, genref,
                    Utils().miniTitleAvailableLanguage(shoDetailData), Utils().miniTitleShoReleaseDate(shoDetailData)
                )
            )

            setTextView(
                detailPageBaseView.toolbarTvShoSeriesDetails,
                Utils().generateShoSeriesBasicDetails(
                    seasonCount, shotype, genres, age, genref,
                    Utils().miniTitleAvailableLanguage(shoDetailData), Utils().miniTitleShoReleaseDate(shoDetailData)
                )
            )
        }
    }


    /**
     * True only when a first media item exists and its slug is non-null. An empty media list gives
     * false.
     */
    private fun mediaNullCheck(shoDetails: Data?): Boolean {
        return shoDetails != null && shoDetails.media != null && shoDetails.media!!.isNotEmpty() && shoDetails.media!![0].slug != null
    }


    // True when the first media item carries subtitles.
    private fun isSubtitleEmpty(shoDetails: Data?): Boolean {
        return (shoDetails != null && shoDetails.media != null && shoDetails.media!!.isNotEmpty() && shoDetails.media!![0].subtitles != null)
    }


    /**
     * Badge mapping: shoType 1 is light blue "video" with black text. shoType 4 depends on
     * publishStatus. Anything else is light yellow "series".
     */
    private fun setShoOrSeriesText(shoDetailData: Data) {
        if (shoDetailData.shoType == 1) {
            detailPageBaseView.cvType.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_blue
                )
            )
            detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_blue
                )
            )
            detailPageBaseView.ivType.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            detailPageBaseView.ivToolbarType.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            detailPageBaseView.ivType.text = getString(R.string.video)
            detailPageBaseView.ivToolbarType.text = getString(R.string.video)
        } else if (shoDetailData.shoType == 4) {
            Log.e("Live_tag", "" + shoDetailData.publishStatus)
            // Status 4 hides both badges. No branch in this method sets them back to VISIBLE, so a
            // hidden badge stays hidden if the view is rebound with another status.
            if (shoDetailData.publishStatus == 4) {
                detailPageBaseView.cvType.visibility = View.GONE
                detailPageBaseView.cvToolbarType.visibility = View.GONE
            } else if (shoDetailData.publishStatus == 0) {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_live
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_live
                    )
                )
                detailPageBaseView.ivType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                detailPageBaseView.ivToolbarType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                detailPageBaseView.ivType.text = getString(R.string.will_be_soon)
                detailPageBaseView.ivToolbarType.text = getString(R.string.will_be_soon)
            } else if (shoDetailData.publishStatus == 1) {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_live
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_live
                    )
                )
                detailPageBaseView.ivType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                detailPageBaseView.ivToolbarType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                detailPageBaseView.ivType.text = getString(R.string.upcoming)
                detailPageBaseView.ivToolbarType.text = getString(R.string.upcoming)
            } else if (shoDetailData.publishStatus == 2) {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_live
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_live
                    )
                )
                detailPageBaseView.ivType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                detailPageBaseView.ivToolbarType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                detailPageBaseView.ivType.text = getString(R.string.host_upcoming)
                detailPageBaseView.ivToolbarType.text = getString(R.string.host_upcoming)
            } else {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_live
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_live
                    )
                )
                detailPageBaseView.ivType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                detailPageBaseView.ivToolbarType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                detailPageBaseView.ivType.text = getString(R.string.live)
                detailPageBaseView.ivToolbarType.text = getString(R.string.live)
            }
        } else {
            detailPageBaseView.cvType.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_yellow
                )
            )
            detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_yellow
                )
            )
            detailPageBaseView.ivType.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            detailPageBaseView.ivToolbarType.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            detailPageBaseView.ivType.text = getString(R.string.series)
            detailPageBaseView.ivToolbarType.text = getString(R.string.series)
        }
    }

    private fun setUIDetailResponse(shoDetailData: Data?) {
        // The parameter is nullable, but a null value throws here before any view is touched.
        isAllowed = shoDetailData!!.isAllowed
        isGeoRestricted = shoDetailData.isGeoRestricted

        if (shoDetailData.shoType == 1) setShoGenreListViewPager(shoDetailData)
        else if (shoDetailData.shoType == 2) setSeriesGenreListViewPager(shoDetailData)
        else if (shoDetailData.shoType == 4) setLiveGenreListViewPager(shoDetailData)

        // The support section appears only for donation-enabled entries whose monetization is 5.
        if (shoDetailData.isDonation && shoDetailData.monetization == 5) {
            detailPageBaseView.ccSupportUs.visibility = View.VISIBLE
        } else {
            detailPageBaseView.ccSupportUs.visibility = View.GONE
        }

        // The donate animation loads on every bind, even when the support section is hidden.
        Glide
            .with(this)
            .load("https://static.cdn.example/Images/static/donate-coin.gif")
            .into(detailPageBaseView.lavDonate)

        val params = detailPageBaseView.collapseToolbar.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        if (shoDetailData.isWatchLater == 0) {
            // The header tag mirrors the watch-later state as 0 or 1, and the header and footer
            // icons stay in step with it.
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
            detailPageBaseView.ivWatchLaterFooter.isActivated = false
        } else {
            detailPageBaseView.cvWatchLaterHeader.tag = 1
            detailPageBaseView.ivWatchLater.isActivated = true
            detailPageBaseView.ivWatchLaterFooter.isActivated = true
        }
        isWatchLater = shoDetailData.isWatchLater
        initiatePromoDetails(shoDetailData)
    }

    private fun initiatePromoDetails(shoDetailData: Data) {
        // Poster source order: new thumbnail default, then mobile poster default, then non-empty
        // mobile cover, then posterImage.
        posterImageUrl = if (shoDetailData.newThumbnailImages != null && shoDetailData.newThumbnailImages!!.default != null) {
            Utils().imageURL(shoDetailData, VideoCardType.BANNER)
        } else if (shoDetailData.mobilePosterImages != null && shoDetailData.mobilePosterImages!!.defaultImage != null) {
            "https://assets.example/" + shoDetailData.mobilePosterImages!!.defaultImage
        } else if (shoDetailData.mobileCoverImage != null && !TextUtils.isEmpty(shoDetailData.mobileCoverImage)) {
            "https://assets.example/" + shoDetailData.mobileCoverImage
        } else {
            "https://assets.example/" + shoDetailData.posterImage
        }
        Utils().updateImageUsingGlide(posterImageUrl, detailPageBaseView.ivPosterImage)
        imageUrl = Utils().imageURL(shoDetailData, VideoCardType.VIDEOSERIES)
        Utils().updateImageUsingGlide(imageUrl, detailPageBaseView.ivStudioPicture)
        studioProfilePic = shoDetailData.studioProfilePicture
        // The checkout picture reuses the series-card image URL, not studioProfilePic.
        checkoutStudioPicture = imageUrl
        // The promo plays only when its URL is non-empty and promo autoplay is enabled.
        if (shoDetailData.promoDetails != null && !TextUtils.isEmpty(shoDetailData.promoDetails!!.genreVideoUrl) && Utils.isPromoAutoPLay(true)) {
            initializePromoPlayer(shoDetailData.promoDetails!!.genreVideoUrl!!)
        }
    }



    private fun setProxyText(isOnline: Boolean) {
        // Offline users get the same not-logged message from both this and setGeoRestrictionText;
        // only the online text differs.
        if (isOnline) detailPageBaseView.tvGeoRestrictionText.text =
            getString(R.string.geo_restriction_video_not_vpn) else detailPageBaseView.tvGeoRestrictionText.text =
            getString(R.string.geo_restriction_video_not_logged)
    }

    private fun setGeoRestrictionText(isOnline: Boolean) {
        if (isOnline) detailPageBaseView.tvGeoRestrictionText.text =
            getString(R.string.geo_restriction_video_not_available) else detailPageBaseView.tvGeoRestrictionText.text =
            getString(R.string.geo_restriction_video_not_logged)
    }

    private fun monitizationBuyCheck(shoDetailData: Data) {
        subscriptionMessage(shoDetailData)
        // These visibilities are reset before branching, so each branch starts from the buy layout
        // with coins hidden.
        detailPageBaseView.moviePriceCoin.visibility = View.GONE
        detailPageBaseView.moviePriceCoinFooter.visibility = View.INVISIBLE
        detailPageBaseView.moviePrice.visibility = View.VISIBLE
        detailPageBaseView.moviePriceFooter.visibility = View.VISIBLE
        detailPageBaseView.paymentSection.visibility = View.VISIBLE
        detailPageBaseView.subscriberSection.visibility = View.GONE
        // Scheduled entries take priority over every monetization rule and leave ratings dimmed
        // and unclickable.
        if (setScheduledMonitizationCheck(shoDetailData)) {
            setScheduledMonitization(shoDetailData)
            detailPageBaseView.audienceReaction.alpha = 0.3f
            detailPageBaseView.parentRating.isClickable = false
            detailPageBaseView.userRatingParent.isClickable = false
            detailPageBaseView.audienceRatingSection.isClickable = false
            // downloadOption at the end of this method reads this flag, so each branch must settle
            // it before that call.
            isVideoAvailable = false

        } else if ((!shoDetailData.scheduled && shoDetailData.monetization == 1 && shoDetailData.isAllowed == 0) || shoDetailData.monetization == 2) {
            detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
            detailPageBaseView.tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
            setCoinsMonitization(shoDetailData)
            detailPageBaseView.audienceReaction.alpha = 1f
            validationMsg(shoDetailData)
            detailPageBaseView.parentRating.isClickable = true
            detailPageBaseView.userRatingParent.isClickable = true
            detailPageBaseView.audienceRatingSection.isClickable = true
            setSubscriptionVisible(shoDetailData)
        } else {
            setPriceMonitization(shoDetailData)

        }
        downloadOption(shoDetailData)
    }

    private fun validationMsg(shoDetailData: Data) {
        var finalExpiryDate: String? = Utils().setExpiryTime(shoDetailData, context)
        Log.e("finalExpiryDate", finalExpiryDate)
        if (finalExpiryDate == "") finalExpiryDate = ""
        // A subscribed user on a subscription entry never sees the expiry text, even when one
        // exists. Otherwise a null or empty expiry hides both labels.
        if (shoDetailData.isSubscription && shoDetailData.isUserSubscribed) hideMsg() else if (finalExpiryDate != null && finalExpiryDate.length > 0) {
            detailPageBaseView.watchedTime.text = finalExpiryDate
            detailPageBaseView.watchedTime.visibility = View.VISIBLE
            detailPageBaseView.watchedTimeFooter.text = finalExpiryDate
            detailPageBaseView.watchedTimeFooter.visibility = View.VISIBLE
        } else hideMsg()
    }

    private fun hideMsg() {
        detailPageBaseView.watchedTime.text = ""
        detailPageBaseView.watchedTime.visibility = View.GONE
        detailPageBaseView.watchedTimeFooter.text = ""
        detailPageBaseView.watchedTimeFooter.visibility = View.GONE
    }

    private fun downloadOption(shoDetailData: Data){
        // Only shoType 2 entries change download controls; other types keep whatever state they
        // already had.
        if(shoDetailData.shoType == 2){
            if(isVideoAvailable){
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = true
                detailPageBaseView.ivShoDownloads.isEnabled = true
                detailPageBaseView.downloadsViewgroup.isEnabled = true
                detailPageBaseView.tvShoDownloadsTitle.alpha = 1f
                detailPageBaseView.ivShoDownloads.alpha = 1f
            }else{
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = false
                detailPageBaseView.ivShoDownloads.isEnabled = false
                detailPageBaseView.downloadsViewgroup.isEnabled = false
                detailPageBaseView.tvShoDownloadsTitle.alpha = 0.3f
                detailPageBaseView.ivShoDownloads.alpha = 0.3f
            }
        }
    }
}
