/*
 * Displays a fixed list of StarsLead entries, one adapter_lead_star row each. LeadAndStarHolder
 * does all of the drawing, and there is no click handling.
 */
package com.dallatia.shodetailpage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.shodetailpage.holder.LeadAndStarHolder
import com.dallatia.shodetailpage.model.StarsLead

/**
 * The row count follows starsLeads.size, so an empty list shows nothing.
 */
class LeadAndStarAdapter(private val starsLeads: List<StarsLead>) : RecyclerView.Adapter<LeadAndStarHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadAndStarHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.adapter_lead_star, parent, false)
        return LeadAndStarHolder(view)
    }

    override fun getItemCount(): Int {
        return starsLeads.size
    }

    override fun onBindViewHolder(holder: LeadAndStarHolder, position: Int) {
        holder.bind(starsLeads[position])
    }

}
