package com.dallatia.shodetailpage.view

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.Player
import com.google.android.material.appbar.AppBarLayout
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.model.Data
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.player.interfaces.DonationPayment
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * The lint ParcelCreator check is suppressed because no CREATOR is declared in this class.
 */
@SuppressLint("ParcelCreator")
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener,
    Player.Listener, PromoPlayerListener, DonationPayment, Parcelable {

    private var isVideoAvailable = false
    /**
     * The season starts at 0 while the episode starts as null. Both are printed in the "S E" label
     * for series.
     */
    private var seasonIndex: Int? = 0
    private var episodeIndex: Int? = null
    /**
     * Durations are kept as text and parsed with toFloat in updateResumeDetails.
     */
    private var watchedDuration: String? = ""
    private var totalDuration: String? = ""
    private var isVideoToResume = false
    private var shoDetailData: Data? = null
    private var shoType = ""

    /**
     * Branches are checked in order and only the first match applies. If none matches, the views
     * and isVideoAvailable keep their previous state.
     */
    private fun setPriceMonitization(shoDetailData: Data) {

        if (shoDetailData.monetization == 4) {
            isVideoAvailable = false
            setTextView(detailPageBaseView.tvVideoPrice, getString(R.string.coming_soon))
            setTextView(detailPageBaseView.tvVideoPriceFooter, getString(R.string.coming_soon))
            detailPageBaseView.moviePrice.isClickable = false
            detailPageBaseView.moviePriceFooter.isClickable = false
            detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notify_me, 0, 0, 0)
            detailPageBaseView.tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notify_me, 0, 0, 0)
            detailPageBaseView.audienceReaction.alpha = 0.3f
            detailPageBaseView.parentRating.isClickable = false
            detailPageBaseView.userRatingParent.isClickable = false
            detailPageBaseView.audienceRatingSection.isClickable = false
        } else if ((shoDetailData.monetization == 9 || shoDetailData.monetization == 8) &&
            shoDetailData.isAllowed == 0) {
            isVideoAvailable = false
            setTextView(detailPageBaseView.tvVideoPrice, getString(R.string.subscribe_title))
            setTextView(detailPageBaseView.tvVideoPriceFooter, getString(R.string.subscribe_title))
            detailPageBaseView.audienceReaction.alpha = 1.0f
            detailPageBaseView.parentRating.isClickable = true
            detailPageBaseView.userRatingParent.isClickable = true
            detailPageBaseView.audienceRatingSection.isClickable = true
        } else if (shoDetailData.monetization == 6 || shoDetailData.monetization == 7) {

            // Monetization 6 or 7 hides the payment section and the footer price and shows the
            // "not available" text in the schedule views instead.
            isVideoAvailable = false
            detailPageBaseView.tvScheduleOn.visibility = View.VISIBLE
            detailPageBaseView.tvScheduleOnFooter.visibility = View.VISIBLE
            detailPageBaseView.paymentSection.visibility = View.INVISIBLE
            detailPageBaseView.moviePriceFooter.visibility = View.INVISIBLE
            detailPageBaseView.clScheduledOn.visibility = View.GONE
            setTextView(detailPageBaseView.tvScheduleOn, getString(R.string.monitization_not_available))
            setTextView(detailPageBaseView.tvScheduleOnFooter, getString(R.string.monitization_not_available))
            detailPageBaseView.audienceReaction.alpha = 0.3f
            detailPageBaseView.parentRating.isClickable = false
            detailPageBaseView.userRatingParent.isClickable = false
            detailPageBaseView.audienceRatingSection.isClickable = false
        } else if (!shoDetailData.scheduled && shoDetailData.shoType == 4 &&
            (shoDetailData.publishStatus == 0 ||
                    shoDetailData.publishStatus == 1 ||
                    shoDetailData.publishStatus == 2)) {
            detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            detailPageBaseView.tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            setTextView(detailPageBaseView.tvVideoPrice, liveTitle(shoDetailData.publishStatus))
            setTextView(detailPageBaseView.tvVideoPriceFooter, liveTitle(shoDetailData.publishStatus))
            detailPageBaseView.moviePrice.isClickable = false
            detailPageBaseView.moviePriceFooter.isClickable = false
            detailPageBaseView.audienceReaction.alpha = 1.0f
            detailPageBaseView.parentRating.isClickable = true
            detailPageBaseView.userRatingParent.isClickable = true
            detailPageBaseView.audienceRatingSection.isClickable = true
        } else if (!shoDetailData.scheduled && shoDetailData.monetization == 5 ||
            shoDetailData.monetization == 1 && shoDetailData.isAllowed == 1) {
            isVideoAvailable = true
            detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
            detailPageBaseView.tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
            resumeVideo()
            detailPageBaseView.audienceReaction.alpha = 1.0f
            detailPageBaseView.parentRating.isClickable = true
            detailPageBaseView.userRatingParent.isClickable = true
            detailPageBaseView.audienceRatingSection.isClickable = true
        }
    }


    /**
     * The message is set only for subscription content the user has not subscribed to. Otherwise
     * the current text is kept.
     */
    private fun subscriptionMessage(shoDetailData: Data) {
        if (shoDetailData.isSubscription &&
            !shoDetailData.isUserSubscribed
        ){
            setSubscriptionMessage(shoDetailData)
        }
    }
    /**
     * Status 2 and any unlisted status both produce the host_upcoming text.
     */
    private fun liveTitle(publishStatus: Int): String {

        return when (publishStatus) {
            1 -> {
                getString(R.string.upcoming)
            }
            0 -> {
                getString(R.string.will_be_soon)
            }
            2 -> {
                getString(R.string.host_upcoming)
            }
            else -> {
                getString(R.string.host_upcoming)
            }
        }
    }

    private fun setScheduledMonitizationCheck(shoDetailData: Data): Boolean {
        // This is read as (scheduled and monetization 1 and isAllowed 0) or (scheduled and
        // monetization 5), because && binds tighter than ||.
        return shoDetailData.scheduled &&
                shoDetailData.monetization == 1 &&
                shoDetailData.isAllowed == 0 ||
                shoDetailData.scheduled &&
                shoDetailData.monetization == 5
    }

    private fun setSubscriptionMessage(shoDetailData: Data) {
        // Type 1 and type 4 get their own text. Every other type gets the series text.
        val subscriptionMessage = if (shoDetailData.shoType == 1) {
            getString(R.string.to_watch_unlimited_sho)
        } else if (shoDetailData.shoType == 4) {
            getString(R.string.to_watch_unlimited_live)
        } else {
            getString(R.string.to_watch_unlimited_series)
        }
        detailPageBaseView.tvSubscriptionMessage.text = subscriptionMessage
    }
    /**
     * This only ever makes the section visible. It never hides it, so a previous VISIBLE state
     * remains.
     */
    private fun setSubscriptionVisible(shoDetailData: Data) {
        if (shoDetailData.isSubscription &&
            !shoDetailData.isUserSubscribed
        ){
            detailPageBaseView.subscriberSection.visibility =View.VISIBLE
        }
    }

    /**
     * This chooses between the resume call to action, with progress, and the plain "watch now"
     * state.
     */
    private fun resumeVideo(){
        if(isVideoToResume){
            updateResumeDetails()
        }else{
            videoPriceUpdate()
        }
    }
    /**
     * This hides the episode and progress views that updateResumeDetails shows, so a resume state
     * does not leak into the "watch now" state.
     */
    private fun videoPriceUpdate(){

        setTextView(detailPageBaseView.tvVideoPrice, requireContext().getString(R.string.watch_now))
        detailPageBaseView.dividerDetailOne.visibility = View.GONE
        detailPageBaseView.dividerDetailTwo.visibility = View.GONE
        detailPageBaseView.tvEpisodeDetails.visibility = View.GONE
        detailPageBaseView.tvEpisodeDetailsFooter.visibility = View.GONE
        detailPageBaseView.watchDurationBar.visibility = View.GONE
        detailPageBaseView.watchDurationBarBottom.visibility = View.GONE
        detailPageBaseView.moviePrice.visibility = View.VISIBLE
        // The colour is applied only while an activity is available. Otherwise the existing colour
        // stays.
        getMActivity()?.let {
            detailPageBaseView.tvVideoPrice.setTextColor(ContextCompat.getColor(it, R.color.day_night_white_both))
        }
        detailPageBaseView.moviePrice.setBackgroundResource(R.drawable.coin_watchnow_button)
        setTextView(detailPageBaseView.tvVideoPriceFooter, requireContext().getString(R.string.watch_now))
        getMActivity()?.let {
            detailPageBaseView.tvVideoPriceFooter.setTextColor(ContextCompat.getColor(it, R.color.day_night_white_both))
        }
        detailPageBaseView.moviePriceFooter.visibility = View.VISIBLE
        detailPageBaseView.moviePriceFooter.setBackgroundResource(R.drawable.coin_watchnow_button)
        detailPageBaseView.moviePriceCoinFooter.setBackgroundResource(R.drawable.coin_watchnow_button)

        shoDetailData?.let {
            validationMsg(shoDetailData = it)
        }
        detailPageBaseView.watchedTime.visibility = View.VISIBLE
        detailPageBaseView.watchedTimeFooter.visibility = View.VISIBLE

    }

    private fun updateResumeDetails(){

        // "2" is the series type, which also shows the season and episode
        if(shoType == "2"){

            detailPageBaseView.dividerDetailOne.visibility = View.VISIBLE
            detailPageBaseView.dividerDetailTwo.visibility = View.VISIBLE
            detailPageBaseView.tvEpisodeDetails.visibility = View.VISIBLE
            detailPageBaseView.tvEpisodeDetailsFooter.visibility = View.VISIBLE
            detailPageBaseView.tvEpisodeDetails.textSize = 10F
            detailPageBaseView.tvVideoPrice.textSize = 10F
            // With seasonIndex 1 and episodeIndex 3, this reads "S1 E3".
            detailPageBaseView.tvEpisodeDetails.text =  "S"+seasonIndex+ " E"+episodeIndex
            detailPageBaseView.tvEpisodeDetailsFooter.text =  "S"+seasonIndex+ " E"+episodeIndex
            detailPageBaseView.tvEpisodeDetailsFooter.setTextColor(ContextCompat.getColor(getMActivity()!!, R.color.dark_white))
        }
        detailPageBaseView.watchedTime.visibility = View.VISIBLE
        detailPageBaseView.watchedTimeFooter.visibility = View.VISIBLE
        detailPageBaseView.watchDurationBar.visibility = View.VISIBLE
        detailPageBaseView.watchDurationBarBottom.visibility = View.VISIBLE

        val bulletChar = Utils().addBulletSymbol(requireContext())
        // This is null when no detail data has been set yet, and the tag is then empty.
        val splitStr = shoDetailData?.let { Utils().setExpiryTime(data = it, context) }

        // The bullet separator is added only when there is expiry text to follow it.
        val  tag = if (splitStr != "" && splitStr != null){
            " $bulletChar $splitStr"
        }else {
            ""
        }

        // Both durations are rounded to whole units before subtracting, so the remaining time is a
        // whole number. For example, "125.6" and "30.4" become 126 and 30, which leaves 96. Both
        // strings must hold numeric text before this path runs.
        val totalDurations = totalDuration!!.toFloat().roundToLong()
        val watchedDurations =watchedDuration!!.toFloat().roundToLong()
        val leftDurations = totalDurations- watchedDurations
        val totalDurationsF = totalDuration!!.toFloat().toDouble()
        val watchedDurationsF =watchedDuration!!.toFloat().toDouble()
        // The percentage is truncated, not rounded. For example, 30.4 / 125.6 × 100 = 24.2, which
        // gives progress 24.
        detailPageBaseView.watchDurationBar.progress =(100 * watchedDurationsF / totalDurationsF).toInt()
        detailPageBaseView.watchDurationBarBottom.progress =(100 * watchedDurationsF / totalDurationsF).toInt()
        val timeDuration = Utils().convertDurationhrsmmWithLong(leftDurations)

        // When the duration text is empty, only the expiry tag is shown, with no "left" suffix.
        detailPageBaseView.watchedTime.text = if (timeDuration != ""){
            "$timeDuration${getString(R.string.text_left)}$tag"
        } else {
            tag
        }

        detailPageBaseView.watchedTimeFooter.text = if (timeDuration != ""){
            "$timeDuration${getString(R.string.text_left)}$tag"
        } else {
            tag
        }

        if (leftDurations.toInt()==0){
            val leftDuration = totalDurationsF.roundToInt()- watchedDurationsF.roundToInt()
            val secondsToSeconds = TimeUnit.SECONDS.toSeconds(leftDuration.toLong())
            if (secondsToSeconds.toString() != "0"){
                detailPageBaseView.watchedTime.text = "$secondsToSeconds${getString(R.string.text_sec_left)}$tag"
                detailPageBaseView.watchedTimeFooter.text = "$secondsToSeconds${getString(R.string.text_sec_left)}$tag"
            }
        }

        detailPageBaseView.moviePrice.setBackgroundResource(R.drawable.resume_cta_button_bg)
        detailPageBaseView.moviePriceFooter.setBackgroundResource(R.drawable.resume_cta_button_bg_footer)
        detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_white, 0, 0, 0)
        detailPageBaseView.tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_white_resume_footer, 0, 0, 0)
        detailPageBaseView.tvVideoPrice.setTextColor(ContextCompat.getColor(getMActivity()!!, R.color.day_night_white_both))
        detailPageBaseView.tvVideoPriceFooter.setTextColor(ContextCompat.getColor(getMActivity()!!, R.color.dark_white))

        setTextView(detailPageBaseView.tvVideoPrice, getString(R.string.resume))
        setTextView(detailPageBaseView.tvVideoPriceFooter, getString(R.string.resume))
    }
}
