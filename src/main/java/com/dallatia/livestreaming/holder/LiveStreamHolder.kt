/*
 * Binds one section row of the live-streaming screen. A section is a LiveData entry with a title,
 * an intent type, a page of tiles and paging info. Each bind reads the entry at the given
 * position, shows the live animation only for type 1, and fills a horizontal list with a newly
 * created LiveTileAdapter. An empty section asks the outer adapter to drop the row instead. The
 * more button stores the section's items through Utils and hands a see-all fragment to the click
 * callback. Paging fields are updated from the section on each non-empty bind and persist across
 * rebinds of the same holder.
 */
package com.dallatia.livestreaming.holder

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.livestreaming.LiveSeeAllBaseViewFragment
import com.dallatia.livestreaming.LiveStreamListAdapter
import com.dallatia.livestreaming.LiveTileAdapter
import com.dallatia.model.Data
import com.dallatia.model.LiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LiveStreamHolder(
    itemView: View, onAudioPlayerClicked: OnAudioPlayerClicked?,
) : RecyclerView.ViewHolder(itemView) {
    private var mContext: Context? = null
    private var homeTileAdapter: LiveTileAdapter? = null
    private var refreshShocialAdapter: LiveStreamListAdapter? = null
    private var shocialHolderTag: String? = LiveStreamHolder::class.simpleName
    private var type = 0
    private var apiType = 0
    private var mTitle: String = ""
    private var mId: String = ""
    private var pageNumber: Int = 1
    private var pageNumberForShocialData: String? = ""
    private var lastPageNumber: Int? = 0
    private var totalItems: Int? = 0
    private var nextPageNumber = ""


    private var tvTitle: TextView? = null
    private var moreView: ImageView? = null
    private var liveIcon: LottieAnimationView? = null
    private var listItems: RecyclerView? = null
    private var mEmptyView: TextView? = null
    private var parent: ConstraintLayout? = null


    private var onAudioPlayerClicked: OnAudioPlayerClicked? = null

    init {
        tvTitle = itemView.findViewById(R.id.tv_title)
        moreView = itemView.findViewById(R.id.ic_more)
        liveIcon = itemView.findViewById(R.id.iv_playing_live)
        listItems = itemView.findViewById(R.id.rv_genre_section)
        mEmptyView = itemView.findViewById(R.id.empty_view)
        parent = itemView.findViewById(R.id.parent)
        this.onAudioPlayerClicked = onAudioPlayerClicked
    }


    fun bind(
        context: Context?,
        data: ArrayList<LiveData>?,
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        socialAdapter: LiveStreamListAdapter,
        position: Int,
        supportFragmentManager: FragmentManager?
    ) {
        mContext = context
        // intentType, title and data must be non-null for the entry at this position, or the
        // non-null assertions throw.
        type = data!![position].intentType!!
        mTitle = data[position].title!!
        mId = ""
        apiType = data[position].intentType!!
        nextPageNumber = "${data[position].next}"

        tvTitle?.text = mTitle
        liveIconVisiblity()




        listItems?.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        // Keeps up to 150 off-screen tile views before they are recycled.
        listItems?.setItemViewCacheSize(150)

        // A new tile adapter is created on every bind, so tiles from a previous section never
        // carry over.
        homeTileAdapter = LiveTileAdapter(context, ArrayList(), onAudioPlayerClicked,onClickActionAdapterItem)
        refreshShocialAdapter = socialAdapter
        if (data[position].data!!.isEmpty()) {
            // Launching on the main dispatcher posts the removal to run after bind returns, rather
            // than changing the outer adapter while it is binding.
            kotlinx.coroutines.GlobalScope.launch (Dispatchers.Main){
                socialAdapter.removeEmptyView(position)
            }
        } else {

            updateData(data[position].data!!, data[position])
            homeTileAdapter?.updateData(
                data[position].data!!,
                data[position].total,
                data[position].currentPage!!,
                data[position].totalPages,
                pageNumberForShocialData
            )
        }


        // Set even for an empty section, leaving an empty tile list until the row is removed.
        listItems?.adapter = homeTileAdapter

        // The listener captures this bind's data and position. It clears the shared see-all list,
        // refills it with a copy of this section's items, then passes the fragment on.
        moreView?.setOnClickListener {
            Utils().removeSeeAllListItems()
            Utils().addSeeAllListItems(ArrayList(data[position].data))
            onClickActionAdapterItem?.onItemClicked(onLiveDetailFragment(data[position]))
        }

    }

    private fun onLiveDetailFragment(  data: LiveData?): Fragment {

        val homeDetailFragment = LiveSeeAllBaseViewFragment()
        val bundle = Bundle()
        // putSerializable requires the LiveData object to be Serializable; the see-all fragment
        // receives it under this key.
        bundle.putSerializable("see_all_data_list", data)
        homeDetailFragment.arguments = bundle
        return homeDetailFragment
    }



    //updating data as per changes
    private fun updateData(data: List<Data>, coverData: LiveData) {


        // Only type 1 sections stamp each item's type and record the next page. For other types,
        // pageNumberForShocialData keeps the value from this holder's previous bind.
        if (apiType == 1) {
            for (index in data.indices) {
                data[index].type = coverData.intentType!!
            }
            pageNumberForShocialData = coverData.next.toString()

        }


        lastPageNumber = coverData.totalPages
        // Never reset, so each non-empty bind adds one: the first leaves it at 2, and a recycled
        // holder keeps counting from there.
        pageNumber++
        lastPageNumber = coverData.totalPages
        totalItems = coverData.total

    }


    /**
     * Relies on liveIcon having been found in the layout; type 1 shows the animation and every
     * other type hides it.
     */
    fun liveIconVisiblity() {
        when (type) {
            1 -> {
                liveIcon!!.visibility = View.VISIBLE
            }
            else -> {
                liveIcon!!.visibility = View.GONE
            }
        }
    }


}
