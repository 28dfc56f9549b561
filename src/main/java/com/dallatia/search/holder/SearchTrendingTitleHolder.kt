/*
 * Fills one trending-title row from a SearchData item. bind shows the title, or the name when the
 * title is empty. It loads the item's image path, appended to a fixed base address, through Utils.
 * It hides the divider on the last row and labels the row by shoType.
 */
package com.dallatia.search.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.search.pojo.SearchData

class SearchTrendingTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val searchTrendingTitle: TextView? = itemView.findViewById(R.id.tv_search_title)
    private val searchTrendingType: TextView? = itemView.findViewById(R.id.tv_search_type)
    private val SearchTrendingTitlesImage: ImageView? = itemView.findViewById(R.id.iv_search)
    private val divider: View? = itemView.findViewById(R.id.divider)

    fun bind(context: Context?, data: SearchData, size: Int) {
        val titleToShow = if (TextUtils.isEmpty(data.title)) {
            data.name
        } else {
            data.title.trim()
        }

        searchTrendingTitle?.text = titleToShow

        Utils().updateImageUsingGlide("https://assets.media-cdn.example/${data.image}", SearchTrendingTitlesImage)

        // The divider is set on every bind because holders are reused. With size 3, only position
        // 2 hides it.
        if (adapterPosition == size - 1) {
            divider?.visibility = View.GONE
        } else {
            divider?.visibility = View.VISIBLE
        }

        // Only shoType 1 gets the Video label. Every other value, such as 3, 4 or 5, is labeled
        // Series with the series background.
        if(data.shoType == 1) {
            searchTrendingType?.text = "Video"
            searchTrendingType?.background = ContextCompat.getDrawable(context!!, R.drawable.sho_label_background)
        }else{
            searchTrendingType?.text = "Series"
            searchTrendingType?.background = ContextCompat.getDrawable(context!!, R.drawable.series_label_background)
        }


    }
}
