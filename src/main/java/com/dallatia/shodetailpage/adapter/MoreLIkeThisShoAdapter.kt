package com.dallatia.shodetailpage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.home.holder.HomeTileOneHolder
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data

class MoreLIkeThisShoAdapter(
    private var context: Context?,
    private var homePageData: ArrayList<Data>,
    private var onAudioPlayerClicked: OnAudioPlayerClicked?,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
    private var onScrollPagination: OnScrollPagination
) :
    RecyclerView.Adapter<HomeTileOneHolder>() {

    private var itemTotalSize: Int? = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTileOneHolder {
        return HomeTileOneHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.holder_flicks_type_one, parent, false),
            onAudioPlayerClicked
        )
    }

    override fun onBindViewHolder(holder: HomeTileOneHolder, position: Int) {
        holder.bind(context, homePageData[position], onClickActionAdapterItem)

        // Pagination starts only when the last row is bound. A null total passed to updateData
        // is treated as 0 here, so no further page is requested. Before the first updateData the
        // total is 0, so the next page is never requested.
        if (position == homePageData.size - 1) {
            if (homePageData.size < (itemTotalSize ?: 0)) {
                Logger().logInfo("LOADING NEXT PAGE")
                onScrollPagination.onPaginate()
            } else {
                Logger().logInfo("TAG", "TOTAL PAGE LOADED.")
            }
        }
    }

    override fun getItemCount(): Int = homePageData.size

    /*
    * This method used for update adapter data related to load more paginate
    * */
    fun updateData(resData: List<Data>, total: Int?) {
        itemTotalSize = total
        // Capture the start before addAll so the notified range covers only the new rows. For
        // example, with 10 rows and 5 added, positions 10 to 14 are notified.
        val insertStart = homePageData.size
        homePageData.addAll(resData)
        notifyItemRangeInserted(insertStart, resData.size)
    }
}
