/*
 * Fills one history row with a title built from the item's names, a coloured type label and its
 * update date reformatted for display. The label is a SpannableTextView span over the word Video
 * or Series, chosen by shoType. ivClearSingleHistory is public and gets no listener here.
 */
package com.dallatia.me.view.myhistory.holder

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.Constants
import com.dallatia.app.Utils
import com.dallatia.model.Data
import com.dallatia.views.customview.SpannableTextView

class MyHistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mHistoryTitle: TextView? = null
    private var mHistoryDate: TextView? = null
    var ivClearSingleHistory: ImageView? = null

    init {
        mHistoryTitle = itemView.findViewById(R.id.tv_history_title)
        mHistoryDate = itemView.findViewById(R.id.tv_history_date)
        ivClearSingleHistory = itemView.findViewById(R.id.iv_clear_text)
    }

    fun bind(context: Context, myHistoryData: Data) {
        val masterTitle: SpannableString
        // shoType 2 joins the master title, the season title and the quoted episode title, e.g.
        // Show: Season 1: " Pilot" ; any other type shows only the master title and a trailing
        // space.
        if (myHistoryData.shoType == 2) {
            masterTitle = SpannableString(myHistoryData.masterDetailsId.genreTitle.trim() + ": " + myHistoryData.seasonDetails.genreTitle.trim() + ": \" " + myHistoryData.title.trim() + "\" ")
        } else {
            masterTitle = SpannableString(myHistoryData.masterDetailsId.genreTitle.trim() + " ")
        }

        // shoType 1 is labelled Video and gets light_blue; every other value, 2 included, is
        // labelled Series and gets yellow_1.
        val typeRole =
            if (myHistoryData.shoType == 1) SpannableString("Video") else SpannableString("Series")
        val colorRolName =
            if (myHistoryData.shoType == 1) {
                ContextCompat.getColor(context, R.color.light_blue)
            } else {
                ContextCompat.getColor(context, R.color.yellow_1)
            }
        val labelLength = typeRole.length
        // The span covers the whole label and is exclusive at both ends, so text appended after it
        // stays unstyled.
        typeRole.setSpan(
            SpannableTextView(
                colorRolName,
                ContextCompat.getColor(context, R.color.dark_black),
                6f,
                16f.takeIf { labelLength == 3 } ?: 25f,
                20f
            ), 0, typeRole.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val finalString = SpannableStringBuilder()
        // The label goes after the title, so the badge closes the line.
        finalString.append(masterTitle).append(typeRole)

        mHistoryTitle?.text = finalString
        // updatedAt is parsed with the UTC pattern and rewritten in the day-month-year display
        // pattern.
        mHistoryDate?.text = Utils().getConvertedSimpleDateFormat(
            myHistoryData.updatedAt,
            Constants.UTC_DATE_FORMAT,
            Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
        )
    }
}
