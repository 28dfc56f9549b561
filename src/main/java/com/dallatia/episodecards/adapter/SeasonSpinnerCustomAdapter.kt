package com.dallatia.episodecards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dallatia.R
import com.dallatia.model.Data

/**
 * Resource id 0 is passed because every view is inflated in createView rather than from a default
 * layout.
 */
class SeasonSpinnerCustomAdapter(
    context: Context,
    itemList: ArrayList<Data>
) : ArrayAdapter<Data>(context, 0, itemList) {

    // This method is called to populate the spinner view (the selected item view).
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    // This method is called to populate the dropdown view (when the spinner is expanded).
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    // Shared logic for creating the view for both spinner and dropdown
    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val currentItem = getItem(position)
        // A recycled convertView is reused, and inflation happens only when none is supplied.
        val view = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.season_spinner_item,
            parent,
            false
        )

        val tvText: TextView = view.findViewById(R.id.itemName)
        // A null item leaves the recycled view's previous text in place.
        currentItem?.let { tvText.text = it.title }

        return view
    }
}
