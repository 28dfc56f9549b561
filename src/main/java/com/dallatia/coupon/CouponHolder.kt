/*
 * Fills one coupon row with its code, a short discount headline and a longer description. bind
 * builds the text pieces for a flat offer (offerType 1) or a percentage offer (offerType 2).
 * setFlatOffer then joins the pieces into the description, with only the middle offer value
 * styled. A tap on the code copies it to the clipboard and shows a confirmation snackbar.
 */
package com.dallatia.coupon

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.model.CouponData
import com.dallatia.views.customview.CustomTypefaceSpan

class CouponHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so these views are looked up once on first access
     * and must only be read from the UI thread.
     */
    private val mCouponDiscount by lazy(LazyThreadSafetyMode.NONE) {
        itemView.findViewById<TextView>(R.id.tv_coupon_offer)
    }
    private val mCouponDescription by lazy(LazyThreadSafetyMode.NONE) {
        itemView.findViewById<TextView>(R.id.tv_coupon_desc)
    }
    private val mCouponCode by lazy(LazyThreadSafetyMode.NONE) {
        itemView.findViewById<TextView>(R.id.tv_coupon_code)
    }

    @Throws(Exception::class)
    fun bind(
        context: Context?,
        data: CouponData,
        planName: String,
        onClickActionCoupon: OnClickActionCoupon
    ) {
        mCouponCode?.text = data.couponText
        // The amount is the isolated currency symbol followed by the amount. For example, a symbol
        // "$" and amount "50" give "$50". A missing currency or amount adds an empty string
        // instead.
        var discountAmount = data.offerValue?.currency?.let { Utils.isolateCurrencySymbol(it) }.orEmpty() + data.offerValue?.amount?.toString().orEmpty()

        // Any offerType other than 1 or 2 sets neither the headline nor the description.
        if (data.offerType == 1) {
            mCouponDiscount?.text =
                context?.getString(R.string.coupon_get_flat) + discountAmount + context?.getString(
                    R.string.coupon_text_off
                )

            setFlatOffer(
                context,
                SpannableString(
                    context?.getString(R.string.coupon_use_code).toString() + data.couponText + " & " + context?.getString(
                        R.string.coupon_get_flat
                    ).toString() + " "
                ),
                SpannableString(discountAmount),
                SpannableString(context?.getString(R.string.coupon_text_off_on).toString() + planName)
            )

        } else if (data.offerType == 2) {
            // The percentage gets a literal "%" appended. For example, an offerPercentage of 20
            // reads as "20%" between the two strings.
            mCouponDiscount?.text =
                context?.getString(R.string.coupon_get) + data.offerPercentage+"%" + context?.getString(
                    R.string.coupon_text_off
                )

            setFlatOffer(
                context,
                SpannableString(
                    context?.getString(R.string.coupon_use_code).toString() + data.couponText + " " + context?.getString(
                        R.string.coupon_amp_get
                    ).toString() + " "
                ),
                SpannableString(data.offerPercentage.toString()+"%"),
                SpannableString(context?.getString(R.string.coupon_text_off_on).toString() + planName)
            )
        }

        // The listener is replaced on every bind and copies whatever the code view shows when
        // tapped. context must be non-null at that point because of the !!.
        mCouponCode?.setOnClickListener {
            val clipboard: ClipboardManager = context!!.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            clipboard.text = mCouponCode?.text
            snackBarBuilder(context,"success",context.getString(R.string.coupon_code_copied))

        }
    }

    /**
     * Both offer types use this method. It appends prefix, offer and suffix in that order, and
     * only the offer part is styled.
     */
    private fun setFlatOffer(
        context: Context?,
        prefixText: SpannableString,
        offerText: SpannableString,
        suffixText: SpannableString
    ) {
        try {
            val builder = SpannableStringBuilder()
            // Without a context the three parts are still joined and shown, just with no styling
            // on the offer value.
            if (context != null) {
                val highlightColor = ContextCompat.getColor(
                    context,
                    R.color.text_day_night_secondary
                )
                val typeface: Typeface =
                    ResourcesCompat.getFont(context, R.font.rubik_semibold)!!
                // The span covers the whole offer text. Its exclusive ends keep the appended
                // suffix from taking the styling.
                offerText.setSpan(
                    CustomTypefaceSpan(
                        "",
                        highlightColor,
                        typeface,
                        false,
                        20f
                    ),
                    0,
                    offerText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            builder.append(prefixText)
            builder.append(offerText)
            builder.append(suffixText)
            mCouponDescription?.setText(builder, TextView.BufferType.SPANNABLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
