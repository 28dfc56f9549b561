/*
 * Binds one promo item to a recycled card: it fills the title and poster, colours a type badge by
 * show type, and sets up a monetization badge. The view references are found once in init and
 * reused, so every bind overwrites what the previous item set. bind fills the basic fields first.
 * It then hands the badge work to setTileOneMonitizationStatus, which picks one of three layouts
 * from the monetization code. It finally attaches click and long-click listeners that capture the
 * current Data.
 */
package com.dallatia.common.holder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.model.Data
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.dallatia.views.customview.CustomTypefaceSpan

/******************************* HOLDER CLASS FOR TILETYPEONE / PROMOS ********************************************/

class TileOneHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mTitle: TextView? = null
    private var mType: TextView? = null
    private var mMonitizationSeeAllSection: RelativeLayout? = null
    private var mMonitizationSeeAllOther: TextView? = null
    private var mMonitization: TextView? = null
    private var mPosterImage: ImageView? = null
    private var mSectionType: CardView? = null

    init {
        mTitle = itemView.findViewById(R.id.tv_title)
        mType = itemView.findViewById(R.id.iv_type)
        mMonitizationSeeAllSection = itemView.findViewById(R.id.rl_monitization_section)
        mMonitizationSeeAllOther = itemView.findViewById(R.id.tv_monitization_others)
        mMonitization = itemView.findViewById(R.id.tv_monitization)
        mPosterImage = itemView.findViewById(R.id.iv_poster_image)
        mSectionType = itemView.findViewById(R.id.cv_type)
    }

    /*************** BIND DATA TO HOLDER *****************/

    fun bind(
        context: Context?,
        data: Data,
        onClickActionAdapterItem: OnClickActionAdapterItem
    ) {
        mTitle?.text = data.title
        // The poster URL is built by Utils for the PROMO card type and loaded into the poster
        // view.
        Utils().updateImageUsingGlide(Utils().imageURL(data, VideoCardType.PROMO), mPosterImage)

        // Only shoType 1 gets the blue "video" badge; any other value, including 0 or unknown
        // codes, falls to the yellow "series" badge.
        if (data.shoType == 1) {
            mSectionType?.setCardBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.light_blue
                )
            )
            mType?.text = context?.getString(R.string.video)
        } else {
            mSectionType?.setCardBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.light_yellow
                )
            )
            mType?.text = context?.getString(R.string.series)
        }
        // The monetization badge is updated only when a context exists, because its colours, font
        // and backgrounds all come from resources.
        context?.let { setTileOneMonitizationStatus(data, it) }

        itemView.setOnClickListener {
            // The detail page is built from this item's slug when the tap happens and is passed to
            // the adapter's callback.
            onClickActionAdapterItem.onItemClicked(DetailPageBaseView.newInstance(data.slug)!!)
        }

        itemView.setOnLongClickListener {
            snackBarBuilder(context, "success", data.title)
            // Returning true marks the long press as consumed, so the tap listener above does not
            // also fire for the same press.
            return@setOnLongClickListener true
        }
    }

    /**
     * Code 1 shows a price badge, code 4 shows a two-line "Coming Soon" label, and every other
     * code hides the whole section.
     */
    private fun setTileOneMonitizationStatus(datas: Data, context: Context) {
        if (datas.monetization == 1) {
            // The section is hidden first, so it stays hidden when prices is null or empty and
            // appears only once a price can be shown.
            mMonitizationSeeAllSection?.visibility = View.GONE
            if (datas.prices != null) {
                if (!datas.prices.isEmpty()) {
                    mMonitizationSeeAllSection?.visibility = View.VISIBLE
                    mMonitization?.visibility = View.GONE
                    mMonitizationSeeAllOther?.visibility = View.VISIBLE
                    // Only the first price is shown: its isolated currency symbol directly
                    // followed by its formatted coin value, and any later entries are ignored.
                    mMonitizationSeeAllOther?.text =
                        Utils.isolateCurrencySymbol(datas.prices[0].currency) + Utils().decimalFormat(
                            datas.prices[0].coinValue
                        )
                }
                // The text colour and background are applied whenever prices is non-null,
                // including an empty list. The section is only made visible above when the list
                // has entries.
                mMonitizationSeeAllOther?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.card_yellow
                    )
                )
                mMonitizationSeeAllSection?.setBackgroundResource(R.drawable.ic_monitization_price)
            }
        } else if (datas.monetization == 4) {
            // The label is built from two spans with the same green colour, font and size 17f; the
            // leading newline in the second piece puts "Soon" on its own line.
            val builder = SpannableStringBuilder()
            val redSpannable = SpannableString("Coming ")
            val blueSpannable = SpannableString("\nSoon")

            // The span runs from 0 to the full length of its piece, and SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps it from spreading onto text appended at either edge.
            redSpannable.setSpan(
                CustomTypefaceSpan(
                    "",
                    ContextCompat.getColor(context, R.color.card_green),
                    ResourcesCompat.getFont(context, R.font.rubik_semibold)!!, true, 17f), 0,
                redSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            blueSpannable.setSpan(
                CustomTypefaceSpan(
                    "",
                    ContextCompat.getColor(context, R.color.card_green),
                    ResourcesCompat.getFont(context, R.font.rubik_semibold)!!, true, 17f), 0,
                blueSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(redSpannable)
            builder.append(blueSpannable)
            // SPANNABLE keeps the spans attached to the text held by the TextView.
            mMonitization?.setText(builder, TextView.BufferType.SPANNABLE)
            // This branch shows the plain label and hides the price text, the reverse of the code
            // 1 layout.
            mMonitizationSeeAllSection?.visibility = View.VISIBLE
            mMonitizationSeeAllOther?.visibility = View.GONE
            mMonitization?.visibility = View.VISIBLE
            mMonitizationSeeAllSection?.setBackgroundResource(R.drawable.ic_background_monitization_soon)
            mMonitization?.setTextColor(ContextCompat.getColor(context, R.color.card_green))
        } else {
            // Any other monetization value, such as 0, 2 or 3, hides the badge section.
            mMonitizationSeeAllSection?.visibility = View.GONE
        }
    }
}
