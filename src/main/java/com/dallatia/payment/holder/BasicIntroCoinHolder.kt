/*
 * Fills one coin package row with two lines. The first is a price made of the currency symbol
 * taken from the package currency plus the raw price. The second is a sentence with the coin count
 * styled inside it. init looks up both TextViews once per holder, so bindView can run many times
 * as the RecyclerView recycles the row.
 */
package com.dallatia.payment.holder

import android.app.Activity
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
import com.dallatia.model.Data
import com.dallatia.views.customview.CustomTypefaceSpan

class BasicIntroCoinHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var tvPackagePrice: TextView? = null
    private var tvPackageCoin: TextView? = null


    init {
        tvPackagePrice = itemView.findViewById(R.id.tv_package_price)
        tvPackageCoin = itemView.findViewById(R.id.tv_package_coin)

    }

    fun bindView(activity: Activity, data: Data) {
        tvPackagePrice?.text = "${Utils.isolateCurrencySymbol(data.coinId.currency)}${data.price}"
        // The count is passed as text so it can become its own span. For example, 50 gives
        // "Includes 50 gud coins to", a line break, then "Watch 1 - 5 Films", with only "50"
        // styled.
        setBasicCoinSection(activity, data.totalCoins.toString())
    }

    private fun setBasicCoinSection(activity: Activity, totalCoins: String) {
        val spannable = SpannableStringBuilder()
        val smallPart: Spannable = SpannableString("Includes ")
        val largePart: Spannable = SpannableString(totalCoins)
        val smallPart1: Spannable = SpannableString(" gud coins to \nWatch 1 - 5 Films")

        // Coin amount is highlighted with the coin colour and a larger semi-bold font
        val coinColor = ContextCompat.getColor(activity, R.color.coin_color)
        // The font is required; a null result from getFont throws here.
        val typeface: Typeface = ResourcesCompat.getFont(activity, R.font.sofia_pro_semi_bold)!!
        // The span covers the whole coin part, from 0 to its length. Exclusive bounds keep the
        // text appended around it from taking on the style.
        largePart.setSpan(
            CustomTypefaceSpan(
                "", coinColor, typeface,
                true, 40f
            ), 0, largePart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append(smallPart)
        spannable.append(largePart)
        spannable.append(smallPart1)
        // BufferType.SPANNABLE keeps the styling spans on the displayed text.
        tvPackageCoin?.setText(spannable, TextView.BufferType.SPANNABLE)

    }


}
