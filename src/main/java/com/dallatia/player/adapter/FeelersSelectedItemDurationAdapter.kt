/*
 * Adapter for a row of duration choices, each drawn with the same drawable and one value from
 * seconds. Tapping a row sends that value to OnFeelerSelected.onTimerSelected.
 */
package com.dallatia.player.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.player.holder.FeelerSelectedItemDurationHolder
import com.dallatia.player.interfaces.OnFeelerSelected

class FeelersSelectedItemDurationAdapter(private var drawableImage : Int,private var seconds: List<Int>,private var onFeelerSelected: OnFeelerSelected) : RecyclerView.Adapter<FeelerSelectedItemDurationHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeelerSelectedItemDurationHolder {
        return FeelerSelectedItemDurationHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.holder_feeler_selected_item_duration,parent,false)
        )
    }

    override fun getItemCount(): Int {
        return seconds.size
    }

    override fun onBindViewHolder(holder: FeelerSelectedItemDurationHolder, position: Int) {
        // The drawable id is the same for every row; only the seconds value changes by position.
        holder.bind(drawableImage,seconds[position])
        holder.itemView.setOnClickListener {
            // A list of [5, 10, 15] sends 10 when the second row is tapped.
            onFeelerSelected.onTimerSelected(seconds[position])
        }
    }
}
