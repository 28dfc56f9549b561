package com.dallatia.livestreaming

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.home.holder.HomeTileOneHolder
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.model.Data

/**
 * The horizontal tiles of one live section row (LiveStreamHolder), drawn as live cards like the
 * section's see-all list (LiveSeeAllAdapter); a tap opens LiveStreamingDetailPage.
 */
class LiveTileAdapter(
    private var context: Context?,
    private var data: ArrayList<Data>,
    private val onAudioPlayerClicked: OnAudioPlayerClicked?,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?
) : RecyclerView.Adapter<HomeTileOneHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTileOneHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_live_type_one, parent, false)
        return HomeTileOneHolder(view, onAudioPlayerClicked)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: HomeTileOneHolder, position: Int) {
        // Every tile of a live row is a live card, and it opens the stream's detail page.
        data[position].shoType = 4
        holder.bind(context, data[position], onClickActionAdapterItem)
        holder.itemView.setOnClickListener {
            LiveStreamingDetailPage.newInstance(data[holder.absoluteAdapterPosition].slug)
                ?.let { onClickActionAdapterItem?.onItemClicked(it) }
        }
    }

    /**
     * Appends the section's first page. The row pages no further: its see-all screen
     * (LiveSeeAllBaseViewFragment) pages the rest, so the paging values are not kept.
     */
    fun updateData(
        apiData: List<Data>,
        total: Int?,
        pageNumber: Int,
        totalPages: Int?,
        nextPage: String?
    ) {
        data.addAll(apiData)
        notifyDataSetChanged()
    }
}
