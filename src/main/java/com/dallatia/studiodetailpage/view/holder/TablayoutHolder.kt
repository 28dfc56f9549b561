/*
 * Looks up the tab card and label views once, when the holder is created. TabViewlayoutAdapter
 * reads these public fields to set margins, selection, click handling and text.
 */
package com.dallatia.studiodetailpage.view.holder

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R

class TablayoutHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var cardView: ConstraintLayout?
    var tabName: TextView?
    var mContext: Context? = null

    init {
        cardView = itemView.findViewById(R.id.cardView_tab)
        tabName = itemView.findViewById(R.id.iv_tab_name)
    }
}
