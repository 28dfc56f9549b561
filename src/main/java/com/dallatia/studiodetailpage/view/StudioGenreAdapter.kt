/*
 * Shows studio genre items as HomeTileOneHolder tiles and requests the next page when the last
 * loaded item is bound while more remain. updateValue appends each page and records the server
 * total, and that total decides whether pagination fires.
 */
package com.dallatia.studiodetailpage.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.home.holder.HomeTileOneHolder
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import java.util.ArrayList

class StudioGenreAdapter(
    private val context: Context?,
    private val genreTypeStudioList: ArrayList<Data>,
    private val onPaginate: OnScrollPagination,
    private val onClickActionAdapterItem: OnClickActionAdapterItem,

) : RecyclerView.Adapter<HomeTileOneHolder>() {

    /**
     * Stays 0 until updateValue runs, so before the first update the last-item check only logs and
     * never paginates.
     */
    private var itemTotalSize = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTileOneHolder {
        return HomeTileOneHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_common_see_all, parent, false), null
        )
    }
    override fun getItemCount(): Int {
        return genreTypeStudioList.size
    }
    override fun onBindViewHolder(holder: HomeTileOneHolder, position: Int) {
        holder.bind(context, genreTypeStudioList[position],onClickActionAdapterItem)
        // Example: with 10 items and a total of 25, binding position 9 calls onPaginate. Once
        // later pages bring the list to 25, binding position 24 only logs.
        if (position == genreTypeStudioList.size - 1) {
            if (genreTypeStudioList.size < itemTotalSize) {
                onPaginate.onPaginate()
            } else {
                Logger().logInfo("TAG", "TOTAL PAGE LOADED.")
            }
        }
    }

    /**
     * Appends into the list passed to the constructor, so the caller's ArrayList grows too. A null
     * data or total throws NullPointerException. Notifying only the range that starts at the old
     * size leaves already bound rows untouched.
     */
    fun updateValue(data: List<Data>?, total: Int?) {
        val positionStart = genreTypeStudioList.size
        genreTypeStudioList.addAll(data!!)
        itemTotalSize = total!!
        notifyItemRangeInserted(positionStart, data.size)
    }

}
