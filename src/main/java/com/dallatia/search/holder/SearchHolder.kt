/*
 * Fills one search result row from a Data item. bind picks the text to show, chooses the studio
 * picture card or the series picture card by shoType, and sets the type label and the bottom
 * divider. The views are looked up once and kept in nullable fields, so any view the layout lacks
 * is skipped by the safe calls. Holders are reused by RecyclerView, so every branch sets
 * visibility explicitly.
 */
package com.dallatia.search.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.model.Data

class SearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val searchTitle: TextView? = itemView.findViewById(R.id.tv_search_title)
    private val searchType: TextView? = itemView.findViewById(R.id.tv_search_type)
    private val searchImage: ImageView? = itemView.findViewById(R.id.iv_search)
    private val searchStudio: ImageView? = itemView.findViewById(R.id.iv_search_studio)
    private val cvStudio: CardView? = itemView.findViewById(R.id.cv_search_studio)
    private val cvShoSeries: CardView? = itemView.findViewById(R.id.cv_search)
    private val searchDivider: View? = itemView.findViewById(R.id.divider)

    fun bind(context: Context, data: Data, size: Int) {

        // If TextUtils.isEmpty finds the title empty, name is shown. Otherwise the title is
        // trimmed: "  Foo " shows "Foo", and a title of only spaces shows an empty string.
        val titleToShow = if (TextUtils.isEmpty(data.title)) {
            data.name
        } else {
            data.title.trim()
        }

        searchTitle?.text = titleToShow

        // Channels show the studio picture card instead of the series card
        if (data.shoType == 3) {
            cvStudio?.visibility = View.VISIBLE
            // INVISIBLE, not GONE, so the hidden card still takes its layout space.
            cvShoSeries?.visibility = View.INVISIBLE


            Utils().updateImageUsingGlide("https://assets.media-cdn.example/${data.profilePicture}", searchStudio)
            searchType?.text = "Channel"
            searchType?.background = ContextCompat.getDrawable(context, R.drawable.studio_label_background)

        } else {
            cvStudio?.visibility = View.INVISIBLE
            cvShoSeries?.visibility = View.VISIBLE

            // searchImageURL in Utils picks the image path from data, and that path is appended to
            // the fixed base address.
            Utils().updateImageUsingGlide("https://assets.media-cdn.example/${Utils().searchImageURL(data)}", searchImage)

            // Only types 1, 2, 4 and 5 set a label in this branch, because type 3 took the branch
            // above.
            when (data.shoType) {
                1 -> {
                    searchType?.text = "Video"
                    searchType?.background = ContextCompat.getDrawable(context, R.drawable.sho_label_background)
                }
                2 -> {
                    searchType?.text = "Series"
                    searchType?.background = ContextCompat.getDrawable(context, R.drawable.series_label_background)
                }
                4 -> {
                    searchType?.text = "Live"
                    searchType?.background = ContextCompat.getDrawable(context, R.drawable.live_label_background)
                }
                5 -> {
                    searchType?.text = "Audio"
                    searchType?.background = ContextCompat.getDrawable(context, R.drawable.audio_label_background)
                }
            }

        }
        // The row at size - 1 is the last one, for example position 4 when size is 5, and it loses
        // its divider. Every other row resets the divider to VISIBLE, because a reused holder may
        // have been last before.
        if (adapterPosition == size - 1) {
            searchDivider?.visibility = View.GONE
        } else {
            searchDivider?.visibility = View.VISIBLE
        }


    }


}
