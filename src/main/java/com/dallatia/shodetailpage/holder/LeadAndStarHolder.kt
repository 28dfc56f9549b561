/*
 * Shows one cast row, the lead name and the cast name of a StarsLead, each passed through
 * Utils().capitalizeEveryWord. The views are found once in init, and a missing id leaves that
 * field null and its text unset.
 */
package com.dallatia.shodetailpage.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.shodetailpage.model.StarsLead

class LeadAndStarHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private var mLeadName: TextView? = null
    private var mCasteName: TextView? = null

    init {
        mLeadName = itemView.findViewById(R.id.lead_name)
        mCasteName = itemView.findViewById(R.id.caste_name)
    }

    fun bind(starLead: StarsLead) {
        mLeadName?.text = Utils().capitalizeEveryWord(starLead.leadName)
        mCasteName?.text = Utils().capitalizeEveryWord(starLead.castName)
    }
}
