/*
 * Picks the call-to-action a show's detail screen displays (price or release-request button, coin
 * price, schedule text, or watch/resume button) from the show's proxy, geo-restriction,
 * monetization and schedule fields. The public entry checks proxy first, then geo restriction, and
 * otherwise hands off to monitizationBuyCheck, which passes any case it does not match on to
 * handlingExtendingCondition. Views arrive nullable and are passed down unchanged. Each branch
 * sets only the properties it names, so a property that a branch leaves alone keeps whatever an
 * earlier call set on the same views.
 */
package com.dallatia.playerhelper

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dallatia.R
import com.dallatia.app.Constants
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.extentions.setTextView
import com.dallatia.model.Data
import kotlin.math.roundToLong

/**
 * Has no fields, so one instance can serve any number of calls.
 */
class ShoSeriesHelper {
    fun updateShoSeriesMonitizationData(
        context: Context,
        shoDetailsData: Data,
        cvMovePrice: ConstraintLayout?,
        cvCoinSection: ConstraintLayout?,
        geoRestrictionText: TextView?,
        shoSeriesPrice: TextView?,
        shoSeriesCoins: TextView?,
        tvScheduedOn: TextView?,
        isVideoToResume: Boolean, totalDuration: String?,
        watchedDuration: String?, episodeDetails: TextView?,
        view: View?,
        seasonIndex: Int?, episodeIndex: Int?, durationLeft: TextView?,
        progressBar: ProgressBar?
    ) {
        // Read once per call and used only to choose the geo-restriction message in the first two
        // branches.
        val isLogin = DatabaseHelper().getLoggedInStatus()
        // Proxy is checked before geo restriction, so data with both flags set gets the proxy
        // layout with both price and coin sections hidden.
        if (shoDetailsData.isProxy) {
            cvMovePrice?.visibility = View.GONE
            cvCoinSection?.visibility = View.GONE
            if (isLogin) {
                geoRestrictionText?.text = context.getString(R.string.geo_restriction_video_not_vpn)
            } else {
                geoRestrictionText?.text =
                    context.getString(R.string.geo_restriction_video_not_logged)
            }
        } else if (shoDetailsData.isGeoRestricted) {
            cvCoinSection?.visibility = View.GONE
            cvMovePrice?.visibility = View.VISIBLE
            // The button width in dp is chosen together with its label: 150 when no release was
            // requested (0), and 160 for any other value, which also makes the button unclickable
            // and disabled.
            val width = if (shoDetailsData.isReleaseRequested == 0) {
                shoSeriesPrice?.text = context.getString(R.string.request_release)
                150
            } else {
                cvMovePrice?.isClickable = false
                cvMovePrice?.isEnabled = false
                shoSeriesPrice?.text = context.getString(R.string.release_requested)
                160
            }
            // Converts dp to pixels using the display density; for example, 150dp on a density-2.0
            // screen becomes 300px, and toInt truncates any fraction.
            val widthInPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                width.toFloat(),
                context.getResources().displayMetrics
            ).toInt()
            cvMovePrice?.layoutParams?.width = widthInPx
            // Needed so the changed layout width is measured and applied.
            cvMovePrice?.requestLayout()
            updateDrawableTint(shoSeriesPrice, R.drawable.ic_location)

            if (isLogin) {
                geoRestrictionText?.text =
                    context.getString(R.string.geo_restriction_video_not_available)
            } else {
                geoRestrictionText?.text =
                    context.getString(R.string.geo_restriction_video_not_logged)
            }
        } else {
            // The geo text is hidden only here; the proxy and geo branches set its text but never
            // its visibility.
            geoRestrictionText?.visibility = View.GONE
            monitizationBuyCheck(
                shoDetailsData,
                cvMovePrice,
                cvCoinSection,
                shoSeriesPrice,
                shoSeriesCoins,
                tvScheduedOn,
                isVideoToResume,
                totalDuration,
                watchedDuration,
                context,
                episodeDetails,
                view,
                seasonIndex,
                episodeIndex,
                durationLeft,
                progressBar
            )
        }
    }

    private fun accessVisiblity(
        Visible: Int,
        tvScheduedOn: TextView?,
    ) {
        tvScheduedOn?.visibility = Visible
    }

    private fun monitizationBuyCheck(
        shoDetailData: Data, cvMovePrice: ConstraintLayout?,
        cvCoinSection: ConstraintLayout?,
        tvToolbarTitle: TextView?,
        shoSeriesCoins: TextView?,
        tvScheduedOn: TextView?,
        isVideoToResume: Boolean,
        totalDuration: String?,
        watchedDuration: String?,
        context: Context,
        episodeDetails: TextView?,
        vEpisode: View?,
        seasonsN: Int?,
        episodeN: Int?,
        etWatchedTime: TextView?,
        resumeProgressBar: ProgressBar?
    ) {

        // Monetization 1 with isAllowed 0 splits on scheduled: a scheduled show gets the schedule
        // text, an unscheduled one gets the coin section with its price.
        if (shoDetailData.scheduled && shoDetailData.monetization == 1 && shoDetailData.isAllowed == 0) {
            setScheduledSho(tvScheduedOn, cvMovePrice, cvCoinSection, shoDetailData, context)/* disable the click on the play icon*/
        } else if (!shoDetailData.scheduled && shoDetailData.monetization == 1 && shoDetailData.isAllowed == 0) {
            cvCoinSection?.visibility = View.VISIBLE
            cvMovePrice?.visibility = View.GONE
            checkPrice(shoDetailData, cvMovePrice, shoSeriesCoins)
        } else if (shoDetailData.monetization == 4) {
            cvCoinSection?.visibility = View.GONE
            cvMovePrice?.visibility = View.VISIBLE
            val coming = context.getString(R.string.coming_soon)
            tvToolbarTitle!!.setTextView(coming)
            cvMovePrice?.isClickable = false
            cvCoinSection?.isClickable = false
            updateDrawableTint(tvToolbarTitle, R.drawable.ic_notify_me)
        } else {
            // Every case not matched above lands here, including monetization 1 with isAllowed
            // other than 0.
            handlingExtendingCondition(
                shoDetailData,
                tvScheduedOn,
                cvMovePrice,
                cvCoinSection,
                tvToolbarTitle,
                isVideoToResume,
                totalDuration,
                watchedDuration,
                context,
                episodeDetails,
                vEpisode,
                seasonsN,
                episodeN,
                etWatchedTime,
                resumeProgressBar
            )
        }
    }

    private fun handlingExtendingCondition(
        shoDetailData: Data,
        tvScheduedOn: TextView?,
        cvMovePrice: ConstraintLayout?,
        cvCoinSection: ConstraintLayout?,
        tvToolbarTitle: TextView?,
        isVideoToResume: Boolean,
        totalDuration: String?,
        watchedDuration: String?,
        context: Context,
        episodeDetails: TextView?,
        vEpisode: View?,
        seasonsN: Int?,
        episodeN: Int?,
        etWatchedTime: TextView?,
        resumeProgressBar: ProgressBar?
    ) {
        // Values 6 and 7 reuse the schedule text view for a not-available message; INVISIBLE keeps
        // the price button's space in the layout, while GONE removes the coin section's.
        if (shoDetailData.monetization == 6 || shoDetailData.monetization == 7) {
            tvScheduedOn?.visibility = View.VISIBLE
            cvMovePrice?.visibility = View.INVISIBLE
            cvCoinSection?.visibility = View.GONE
            tvScheduedOn!!.setTextView(context.getString(R.string.monitization_not_available))
        } else if (shoDetailData.scheduled && shoDetailData.monetization == 5) {
            setScheduledSho(
                tvScheduedOn,
                cvMovePrice,
                cvCoinSection,
                shoDetailData,
                context
            )
        } else if (!shoDetailData.scheduled && shoDetailData.monetization == 5 || shoDetailData.monetization == 1 && shoDetailData.isAllowed == 1 || shoDetailData.monetization == 2) {
            // Because && binds tighter than ||, this branch runs for unscheduled 5, for 1 with
            // isAllowed 1, or for 2 in any state; a value matching no branch here changes no view.
            cvCoinSection?.visibility = View.GONE
            cvMovePrice?.visibility = View.VISIBLE
            updateDrawableTint(tvToolbarTitle, R.drawable.ic_play)
            // The play icon is set first, so the resume path can replace it with the white
            // variant.
            if (isVideoToResume) {
                updateResumeDetails(
                    shoDetailData.shoType, tvToolbarTitle, cvMovePrice,
                    totalDuration, watchedDuration, context, episodeDetails, vEpisode,
                    seasonsN, episodeN, etWatchedTime, resumeProgressBar
                )
            } else {
                val watchNow = context.getString(R.string.watch_now)
                tvToolbarTitle!!.setTextView(watchNow)
            }

        }
    }

    private fun checkPrice(
        shoDetailData: Data, cvMovePrice: ConstraintLayout?,
        shoSeriesCoins: TextView?
    ) {
        // With no prices the button is disabled and the coin text is left as it was; otherwise
        // only the first price's currency and coin value are shown.
        if (shoDetailData.prices.isEmpty()) {
            cvMovePrice?.isClickable = false
            cvMovePrice?.isEnabled = false
        } else {
            val currencySymbol =
                Utils.isolateCurrencySymbol(shoDetailData.prices[0].currency)
            shoSeriesCoins!!.setTextView(
                currencySymbol + Utils().decimalFormat(
                    shoDetailData.prices[0].coinValue
                )
            )
        }
    }


    private fun updateResumeDetails(
        shoType: Int, tvToolbarTitle: TextView?, cvMovePrice: ConstraintLayout?,
        totalDuration: String?,
        watchedDuration: String?,
        context: Context,
        episodeDetails: TextView?,
        vEpisode: View?,
        seasonsN: Int?,
        episodeN: Int?,
        etWatchedTime: TextView?,
        resumeProgressBar: ProgressBar?
    ) {
        // Type 2 adds the season/episode label and its view and shrinks the title to 10sp, since
        // the textSize setter takes scaled pixels.
        if (shoType == 2) {
            episodeDetails?.visibility = View.VISIBLE
            vEpisode?.visibility = View.VISIBLE
            tvToolbarTitle?.textSize = 10f
            episodeDetails?.text = "S$seasonsN E$episodeN"
        }
        resumeProgressBar?.visibility = View.VISIBLE
        etWatchedTime?.visibility = View.VISIBLE
        // Durations are parsed as float strings and rounded; for example, total "125.6" gives 126
        // and watched "60.2" gives 60, leaving 66. A null or non-numeric string throws here.
        val totalSeconds = totalDuration!!.toFloat().roundToLong()
        val watchedSeconds = watchedDuration!!.toFloat().roundToLong()
        val left = totalSeconds - watchedSeconds
        val leftMin = Utils().convertSecToMinutes(left)
        // When the converted minutes round down to 0, the remaining time is shown in seconds;
        // otherwise the converted minutes value is shown with the minutes suffix.
        if (leftMin != null && leftMin.toInt() == 0) {
            etWatchedTime?.text = left.toString() + context.getString(R.string.text_sec) +
                    context.getString(R.string.text_left)
        } else {
            etWatchedTime?.text = Utils().convertSecToMinutes(left)
                .toString() + context.getString(R.string.text_min) +
                    context.getString(R.string.text_left)
        }
        // Progress uses the unrounded durations
        val prog = watchedDuration.toFloat().toDouble() * 100 / totalDuration.toFloat().toDouble()
        resumeProgressBar?.progress = prog.toInt()
        // Background, white play icon and text color give the resume styling, overwriting the icon
        // the caller set just before.
        cvMovePrice?.setBackgroundResource(R.drawable.resume_cta_button_bg)
        tvToolbarTitle?.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_play_white,
            0,
            0,
            0
        )
        tvToolbarTitle?.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.day_night_white_both
            )
        )

        val resume = context.getString(R.string.resume)
        tvToolbarTitle!!.setTextView(resume)
    }

    private fun setScheduledSho(
        tvScheduedOn: TextView?,
        cvMovePrice: ConstraintLayout?,
        cvCoinSection: ConstraintLayout?,
        shoDetailData: Data,
        context: Context
    ) {
        // INVISIBLE rather than GONE keeps the play button's space, so the surrounding layout does
        // not shift.
        tvScheduedOn?.visibility = View.VISIBLE /* enable the schedule text*/
        cvMovePrice?.visibility = View.INVISIBLE /* disable the play icon*/
        cvCoinSection?.visibility = View.GONE
        // scheduledAt is reformatted from the UTC format constant to the day-month-year format
        // constant and appended to the scheduled-on prefix.
        tvScheduedOn!!.setTextView(
            context.getString(R.string.scheduled_on_next) + Utils().getConvertedSimpleDateFormat(
                shoDetailData.scheduledAt,
                Constants.UTC_DATE_FORMAT,
                Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
            )
        )
    }

    /**
     * Despite the name, no tint is applied: the drawable becomes the left compound drawable and
     * top, right and bottom are cleared.
     */
    private fun updateDrawableTint(textView: TextView?, @DrawableRes drawableResId: Int) {
        textView?.setCompoundDrawablesWithIntrinsicBounds(
            drawableResId, 0, 0, 0
        )
    }
}
