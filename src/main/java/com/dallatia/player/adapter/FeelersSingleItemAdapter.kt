/*
 * Adapter that always shows exactly one row, bound from the Data and callback given at
 * construction.
 */
package com.dallatia.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.interfaces.OnFeelersClicked
import com.dallatia.model.Data
import com.dallatia.player.holder.FeelersSingleItemHolder

class FeelersSingleItemAdapter(
    private val context: Context,
    private var data: Data,
    private var onfeelerClicked: OnFeelersClicked
) : RecyclerView.Adapter<FeelersSingleItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeelersSingleItemHolder {
        return FeelersSingleItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.holder_single_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: FeelersSingleItemHolder, position: Int) {
        holder.bind(this.context, this.data, onfeelerClicked)
    }

    override fun getItemCount(): Int {
        // Fixed at 1, so onBindViewHolder ignores position and there is no way to update the Data
        // after construction.
        return 1
    }
}
