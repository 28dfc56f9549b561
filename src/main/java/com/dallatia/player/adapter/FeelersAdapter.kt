/*
 * Adapter for a list of Data entries, with each row bound by FeelersHolder. A tap on a row reports
 * that row's Data through OnFeelersClicked. updateAdapter, updateSingleData and clearAll change
 * the caller's ArrayList in place and redraw every row.
 */
package com.dallatia.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.interfaces.OnFeelersClicked
import com.dallatia.model.Data
import com.dallatia.player.holder.FeelersHolder

class FeelersAdapter(
    private val context: Context,
    private var data: ArrayList<Data>,
    private var onfeelerClicked: OnFeelersClicked
) : RecyclerView.Adapter<FeelersHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeelersHolder {
        return FeelersHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.holder_feelers, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FeelersHolder, position: Int) {
        holder.bind(context, data[position], onfeelerClicked)
        // The listener is replaced each time a row is bound, so a recycled view reports its newest
        // item.
        holder.itemView.setOnClickListener {
            // Reads data[position] when tapped, using the position from bind time; if the list
            // shrinks without a rebind, this index can be out of range.
            onfeelerClicked.onFeelerListItemSelected(data[position])
        }
    }


    fun updateAdapter(feelersItems : List<Data>){
        data.addAll(feelersItems)
        notifyDataSetChanged()
    }

    fun updateSingleData(currentUserData: Data) {
        // Adds one entry at the end, so for example a list of 3 gets the new entry at index 3.
        data.add(currentUserData)
        notifyDataSetChanged()
    }

    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }

}
