/*
 * Shows the list of report reasons, one ReportHolder per entry, and passes the view model, this
 * adapter and the optional SelectedCategory into each holder's bind. Data arrives through
 * updateApiData, which appends the entries and then redraws the whole list.
 */
package com.dallatia.studiodetailpage.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data
import com.dallatia.studiodetailpage.view.SelectedCategory
import com.dallatia.studiodetailpage.view.StudioDetailViewModel
import com.dallatia.studiodetailpage.view.holder.ReportHolder

class ReportAdapter(
    val context: Context, private var reportSlugData: ArrayList<Data>, private var studioDetailViewModel: StudioDetailViewModel, private var selectedCategory: SelectedCategory?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var isLoadingAdded: Boolean = false
    private val lastCheckedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 2) {
            val loadingView = LayoutInflater.from(parent.context).inflate(R.layout.skeleton_myfriends_list, parent, false)
            return LoadingHolder(loadingView)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_report_studio, parent, false)
            return ReportHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return reportSlugData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 2 builds a LoadingHolder, which onBindViewHolder leaves unbound.
        return if (position == reportSlugData.size - 1 && isLoadingAdded) 2
        else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReportHolder) {
            holder.bind(context, position, reportSlugData[position], studioDetailViewModel, this, selectedCategory)
        }
    }

    /**
     * Update Report Data
     */
    fun updateApiData(data: List<Data>?) {
        isLoadingAdded = false
        if (data != null) {
            // Null data still clears the loading flag and refreshes the list, without adding rows.
            reportSlugData.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Leaves the adapter empty, so later updateApiData calls start again from position 0.
     */
    fun clearData() {
        reportSlugData.clear()
        notifyDataSetChanged()
    }

    fun removeSelectedItem(position: Int) {
        reportSlugData.removeAt(position)
        // Removes by adapter position and redraws everything, so the positions that holders
        // received in earlier binds are refreshed.
        notifyDataSetChanged()
    }

}
