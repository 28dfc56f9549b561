/*
 * Adapter for feel-type containers, with every row inflated from the feeler_container layout. The
 * caller's ArrayList is changed in place by updateData and clearAllData, and both redraw the whole
 * list.
 */
package com.dallatia.player.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.player.holder.FeelerContainerHolder
import com.dallatia.player.interfaces.OnFeelerSelected
import com.dallatia.player.model.FeelTypeModel

class FeelerContainerAdapter(private var list: ArrayList<FeelTypeModel>,private var onFeelerSelected: OnFeelerSelected): RecyclerView.Adapter<FeelerContainerHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeelerContainerHolder {
        return FeelerContainerHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.feeler_container,parent,false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: FeelerContainerHolder, position: Int) {
        // Every holder gets the whole list and the callback rather than the item at position, so
        // each row binds from the full set.
        holder.bind(list,onFeelerSelected)
    }

    fun updateData(mapperValueData: List<FeelTypeModel>) {
        // Adds to the end without clearing, so calling this twice with the same data shows
        // duplicates unless clearAllData runs first.
        list.addAll(mapperValueData)
        notifyDataSetChanged()
    }

    fun clearAllData() {
        list.clear()
        notifyDataSetChanged()
    }

}
