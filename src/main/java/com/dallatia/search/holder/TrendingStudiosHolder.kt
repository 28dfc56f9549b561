/*
 * Fills one trending-studio row from a SearchData item. bind shows the title, or the name when the
 * title is empty, and loads the image path, appended to a fixed base address, into the studio
 * image view. It also hides the divider on the last row.
 */
package com.dallatia.search.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.search.pojo.SearchData

class TrendingStudiosHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val trendingStudioTitle: TextView? = itemView.findViewById(R.id.tv_search_title)
    private val trendingStudioType: TextView? = itemView.findViewById(R.id.tv_search_type)
    private val SearchTrendingStudiosImage: ImageView? =itemView.findViewById(R.id.iv_trending_studios)
    private val divider: View? = itemView.findViewById(R.id.divider)

    fun bind(context: Context?, trendingStudio: SearchData, size: Int) {

        val titleToShow = if (TextUtils.isEmpty(trendingStudio.title)) {
            trendingStudio.name
        } else {
            trendingStudio.title.trim()
        }

        trendingStudioTitle?.text = titleToShow

        Utils().updateImageUsingGlide("https://assets.media-cdn.example/${trendingStudio.image}",SearchTrendingStudiosImage)
        // The label is always Studio. shoType is not read, and unlike the other holders no label
        // background is set.
        trendingStudioType?.text = "Studio"

        if (adapterPosition == size - 1) {
            divider?.visibility = View.GONE
        } else {
            divider?.visibility = View.VISIBLE
        }


    }


}
