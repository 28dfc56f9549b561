/*
 * Binds one home-screen show tile and wires its taps. `bind` fills in the title, the studio line
 * and the Glide poster. It picks the type badge from `shoType` (and from `publishStatus` for live
 * items) and the price or coming-soon badge from `monetization` and `isPurchase`. A tap opens
 * `DallatiaDaramaActivity` for a logged-in user; otherwise it shows a login bottom sheet through
 * the host `BaseActivity`'s fragment manager. A long press shows a snackbar, throttled by
 * `mLastClickTime`. `bind` must run before any tap, because `openLoginBottomSheet` reads the
 * `m_context` that `bind` stores.
 */
package com.dallatia.home.holder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.database.DatabaseHelper
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Data
import com.dallatia.reeliesdrama.DallatiaDaramaActivity
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.dallatia.views.customview.CustomTypefaceSpan

class HomeTileOneHolder(
    itemView: View, private var onAudioPlayerClicked: OnAudioPlayerClicked?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * `mMonitization` shows the coming-soon label and `mMonitizationOther` shows a price; both sit
     * inside `mMonitizationSection` together with `mSubscriptionImageView`.
     */
    private var mMonitization: TextView? = itemView.findViewById(R.id.tv_monitization)
    private var mMonitizationSection: RelativeLayout? = itemView.findViewById(R.id.rl_monitization_section)
    private var mMonitizationOther: TextView? = itemView.findViewById(R.id.tv_monitization_others)
    var mTitle: TextView? = itemView.findViewById(R.id.tv_title)
    private var mType: TextView? = itemView.findViewById(R.id.iv_type)
    private var mStudioName: TextView? = itemView.findViewById(R.id.tv_studio_name)
    private var mPosterImage: ImageView? = itemView.findViewById(R.id.iv_poster_image)
    private var mSectionType: CardView? = itemView.findViewById(R.id.cv_type)
    private var mLiveIcon: LottieAnimationView? = itemView.findViewById(R.id.iv_playing_live)
    private var mSubscriptionImageView: ImageView? = itemView.findViewById(R.id.iv_monitization_subscription)
    /**
     * Time of the last long press that showed a snackbar, used by the long-press handler to
     * ignore repeats within 500 ms.
     */
    private var mLastClickTime: Long = 0
    /**
     * Holds the context from the latest `bind`; the login sheet is shown only when this is a
     * `BaseActivity`.
     */
    var m_context: Context? = null
    /**
     * Starts as a plain instance so `isVisible` can be read before the first login sheet exists;
     * each opening replaces it with a `LoginNewBottomSheet`.
     */
    private var detailLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()

    fun bind(
        context: Context?,
        data: Data,
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        isPurchase: Boolean? = false
    ) {
        m_context = context
        mTitle?.text = data.title
        // `context` and `mStudioName` are force-unwrapped here, so `bind` throws if either is
        // null.
        setSelectedTextColor(
            mStudioName!!,
            "${context?.getString(R.string.by)}${data.studioName}",
            context!!
        )
        val thumbImageUrl = Utils().imageURL(data, VideoCardType.VIDEOSERIES)
        Utils().updateImageUsingGlide(thumbImageUrl, mPosterImage)
        // The holder is reused across items, so the live icon and badge visibility are reset here
        // before the branches below change them again.
        mLiveIcon?.visibility = View.GONE
        mSectionType?.visibility = View.VISIBLE
        mType?.visibility = View.VISIBLE
        // A `shoType` of 1 gives a blue video badge and 4 gives a live badge styled by
        // `publishStatus`; any other value gives a yellow series badge.
        if (data.shoType == 1) {
            mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_blue))
            mType?.text = context.getString(R.string.video)
        } else if (data.shoType == 4) {
            mLiveIcon?.visibility = View.VISIBLE
            liveCardBinding(context, data)

        } else {
            mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_yellow))
            mType?.text = context.getString(R.string.series)

        }
        itemView.setOnClickListener {
            // Login status is read at tap time, so logging in after binding takes effect without a
            // rebind.
            if (DatabaseHelper().loggedInStatus) {
                val intent = Intent(context, DallatiaDaramaActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY_SLUG, data.slug)
                context.startActivity(intent)
            } else {
                openLoginBottomSheet()
            }
        }
        itemView.setOnLongClickListener {
            // Both branches return true, so a long press never also fires the click; for example,
            // presses at 1000 ms, 1300 ms and 1600 ms show, skip (300 < 500) and show again.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500L) {
                true
            } else {
                mLastClickTime = SystemClock.elapsedRealtime()
                snackBarBuilder(context, "success", data.title)
                true
            }
        }
        // A null `isPurchase` is treated like false, because the checks below compare it with `==
        // true`.
        setHomeMonitizationStatus(data, context, isPurchase)
    }

    private fun openLoginBottomSheet() {
        // A new sheet is created only while the current one is hidden, so repeated taps do not
        // stack sheets.
        if (!detailLoginBottomSheet.isVisible) {
            detailLoginBottomSheet = LoginNewBottomSheet.newInstance(
                "",
                ""
            )!!
            // If the stored context is not a `BaseActivity`, the sheet is built but never shown.
            if (m_context is BaseActivity) {
                val fragmentManager = (m_context as BaseActivity?)!!.supportFragmentManager
                detailLoginBottomSheet.show(fragmentManager, "login_bottom")
            }
        }
    }

    private fun liveCardBinding(context: Context, data: Data) {
        // A `publishStatus` of 4 hides the badge; 0, 1 and 2 get a grey badge with their own
        // label; every other value shows a green live badge.
        if (data.publishStatus == 4) {
            mSectionType?.visibility = View.GONE
            mType?.visibility = View.GONE
        } else if (data.publishStatus == 0) {//will be soon
            mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey_live))
            mType?.text = context.getString(R.string.will_be_soon)
        } else if (data.publishStatus == 1) {//upcoming
            mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey_live))
            mType?.text = context.getString(R.string.upcoming)
        } else if (data.publishStatus == 2) {//yet upcoming
            mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey_live))
            mType?.text = context.getString(R.string.yet_upcoming)
        } else {
            mSectionType?.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.green_live
                )
            )
            mType?.text = context.getString(R.string.live)
        }
    }


    private fun onLiveDetailFragment(slug: String, type: Int): Fragment {
        val fragment = DetailPageBaseView()
        val bundle = Bundle()
        bundle.putString(Constants.INTENT_KEY_SLUG, slug)
        bundle.putInt(Constants.INTENT_KEY_TYPE, type)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Colours the text from index 3 to its end in `text_blue_color`, so the first three characters
     * keep the default colour; a string shorter than 3 characters makes `setSpan` throw.
     */
    private fun setSelectedTextColor(textView: TextView, str: String, context: Context) {

        val word: Spannable = SpannableStringBuilder(str)

        word.setSpan(
            true, 3, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.setText(word, TextView.BufferType.SPANNABLE)

        // The cast succeeds because the text was set with `BufferType.SPANNABLE`.
        val s = textView.text as Spannable
        s.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.text_blue_color
                )
            ), 3, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    }

    /**
     * A `monetization` of 1 hides the section when purchased and otherwise shows a price or
     * subscription badge; 4 shows a coming-soon label; 8 hides all three views. Any other value
     * hides all three when purchased, but otherwise hides only the section.
     */
    private fun setHomeMonitizationStatus(shoDetailData: Data, context: Context, isPurchase: Boolean?) {
        Log.e("Monitization", shoDetailData.monetization.toString())
        if (shoDetailData.monetization == 1) {
            if (isPurchase == true) {
                mMonitization?.visibility = View.GONE
                mMonitizationOther?.visibility = View.GONE
                mMonitizationSection?.visibility = View.GONE
            } else {
                setHomeMonitizationStatusTypeOne(shoDetailData, context)
            }
        } else if (shoDetailData.monetization == 4) {
            val spannable = SpannableStringBuilder()
            // With the `language` preference set to "pt", a single string is styled; any other
            // language joins two strings, each given the same green 17f semibold span.
            if (AppController.getStringPreference("language", "en") == "pt") {
                val myText = context.getString(R.string.coming_soon)
                val spannableString = SpannableString(myText)
                spannableString.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(context, R.color.card_green),
                        ResourcesCompat.getFont(context, R.font.rubik_semibold)!!,
                        true, 17f
                    ), 0, spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.append(spannableString)
            } else {
                val myText = context.getString(R.string.monitization_coming)
                val spannableString = SpannableString(myText)
                val myText2 = context.getString(R.string.monitization_soon)
                val spannableString2 = SpannableString(myText2)
                spannableString.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(context, R.color.card_green),
                        ResourcesCompat.getFont(context, R.font.rubik_semibold)!!,
                        true, 17f
                    ), 0, spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString2.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(context, R.color.card_green),
                        ResourcesCompat.getFont(context, R.font.rubik_semibold)!!,
                        true, 17f
                    ), 0, spannableString2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.append(spannableString).append(spannableString2)
            }
            mMonitization?.setText(spannable, TextView.BufferType.SPANNABLE)
            // A reused holder may still show the subscription icon from a `monetization` 1 item,
            // so it is hidden here.
            mSubscriptionImageView?.visibility = View.GONE
            mMonitizationSection?.visibility = View.VISIBLE
            mMonitizationOther?.visibility = View.GONE
            mMonitization?.visibility = View.VISIBLE
            mMonitizationSection?.setBackgroundResource(R.drawable.ic_background_monitization_soon)
            mMonitization?.setTextColor(ContextCompat.getColor(context, R.color.card_green))
        } else if (shoDetailData.monetization == 8) {
            mMonitization?.visibility = View.GONE
            mMonitizationOther?.visibility = View.GONE
            mMonitizationSection?.visibility = View.GONE
        } else {
            if (isPurchase == true) {
                mMonitization?.visibility = View.GONE
                mMonitizationOther?.visibility = View.GONE
                mMonitizationSection?.visibility = View.GONE
            } else {
                mMonitizationSection?.visibility = View.GONE

            }
        }

    }

    private fun setHomeMonitizationStatusTypeOne(shoDetailData: Data, context: Context) {
        // A null or empty prices list leaves the section hidden. An empty list also applies the
        // colour and background below.
        mMonitizationSection?.visibility = View.GONE
        if (shoDetailData.prices != null) {
            if (shoDetailData.prices?.isNotEmpty()!!) {
                // A subscribed user gets no badge; otherwise a subscription item shows the icon,
                // and any other item shows the price text.
                if (shoDetailData.isUserSubscribed) {
                    mMonitizationSection?.visibility = View.GONE
                    mMonitizationOther?.visibility = View.GONE
                } else {
                    if (shoDetailData.isSubscription) {
                        mMonitizationSection?.visibility = View.VISIBLE
                        mSubscriptionImageView?.visibility = View.VISIBLE
                        mMonitizationOther?.visibility = View.GONE
                    } else {
                        mMonitizationSection?.visibility = View.VISIBLE
                        mMonitizationOther?.visibility = View.VISIBLE
                        mSubscriptionImageView?.visibility = View.GONE
                    }
                }
                // The coming-soon label is hidden for every non-empty price list.
                mMonitization?.visibility = View.GONE

                // Only the first price entry is shown, as its isolated currency symbol followed by
                // its formatted amount; subscription items keep whatever text the view already
                // had.
                if (!shoDetailData.isSubscription)
                    mMonitizationOther?.text =
                        Utils.isolateCurrencySymbol(shoDetailData.prices!![0].currency) + Utils().decimalFormat(
                            shoDetailData.prices!![0].amount
                        )
            }
            mMonitizationOther?.setTextColor(ContextCompat.getColor(context, R.color.card_yellow))
            mMonitizationSection?.setBackgroundResource(R.drawable.ic_monitization_price)
        }
    }
}
