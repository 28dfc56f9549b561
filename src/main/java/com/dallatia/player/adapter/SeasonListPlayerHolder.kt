/*
 * View holder that shows a season's title from a Data entry in its season_name text view.
 */
package com.dallatia.player.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.model.Data

class SeasonListPlayerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mName: MaterialTextView?

    init {
        // Null if the inflated layout has no season_name view, which is why bind checks it first.
        mName = itemView.findViewById(R.id.season_name)
    }

    fun bind(episodeData: Data) {

        if (mName!=null){
            mName!!.text = episodeData.title
        }

    }

}
