/*
 * Binds a section row made of a title header and a horizontal nested list of Data tiles. Each bind
 * builds a fresh BulkChannelAdapter and stores the channel ID. Tapping the header passes a newly
 * built BulkPurchaseSeeAllFragment to onClickActionAdapterItem, and that fragment carries the
 * stored ID. bulkInstance reads mId at the moment of the click, so it always reflects the latest
 * bind.
 */
package com.dallatia.studiodetailpage.view.holder

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.bulkpurchase.adapter.BulkChannelAdapter
import com.dallatia.bulkpurchase.view.BulkPurchaseSeeAllFragment
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.model.Data

class CustomHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var tvTitle: TextView? = itemView.findViewById(R.id.tv_title)
    private var lyTitle: RelativeLayout? = itemView.findViewById(R.id.title_header)
    private var listItems: RecyclerView? = itemView.findViewById(R.id.rv_genre_section)
    private var mEmptyView: TextView? = itemView.findViewById(R.id.empty_view)
    private var mContext: Context? = null
    private var parent: ConstraintLayout? = itemView.findViewById(R.id.parent)
    private var homeTileAdapter: BulkChannelAdapter? = null
    private var mTitle = ""
    private var mId = ""

    fun bind(
        context: Context?,
        data: List<Data>,
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        channelID: String
    ) {
        mContext = context
        mTitle = ""
        Logger().logInfo("TILE_TITLE:::$mTitle")
        mId = channelID
        tvTitle?.text = ""
        listItems?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Keeps up to 150 off-screen tile views before they go to the shared recycled pool.
        listItems?.setItemViewCacheSize(150)
        // A new adapter that starts from an empty list means no tiles from a previous binding
        // carry over. context must be non-null here.
        homeTileAdapter = BulkChannelAdapter(
            context!!,
            arrayListOf(),
            onClickActionAdapterItem,
        )
        // Empty data leaves the new adapter with its empty starting list.
        if (data.isNotEmpty()) {
            homeTileAdapter?.updateApiData(data)
        }
        listItems?.adapter = homeTileAdapter
        lyTitle?.setOnClickListener {
            onClickActionAdapterItem?.onItemClicked(bulkInstance())
        }
    }
    /**
     * Each call returns a new fragment. Its arguments hold the fixed title, the mId from the most
     * recent bind, and the value 3 under bulk_Home.
     */
    fun bulkInstance(): Fragment {
        val seeAllsFragment = BulkPurchaseSeeAllFragment()
        val bundle = Bundle()
        bundle.putString("bulk_title", "Bulk Purchase")
        bundle.putString("bulk_ID", mId)
        bundle.putInt("bulk_Home", 3)
        seeAllsFragment.arguments = bundle
        return seeAllsFragment
    }


}
