/*
 * A RecyclerView adapter that lists promo items and uses the same loader rule as the audio list: a
 * shared companion flag turns the last data slot into a skeleton row. Clicking a promo card checks
 * the network first. When it is connected, the adapter stores the promo's subtitles in the
 * companion's subtitleListsAdapter, then passes the item and showhide to onPromoPlayerClicked.
 * Otherwise it shows a no-internet snackbar. updateApiData appends a page and notifies only the
 * inserted range.
 */
package com.dallatia.shodetailpage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.interfaces.onPromoPlayerClicked
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data
import com.dallatia.model.SubtitleList
import com.dallatia.shodetailpage.holder.PromoHolder

class DetailPagePromoAdapter(private val promoData:ArrayList<Data>,
                             val context: Context,
                             private val showhide:Double?,
                             private val onPromoClicked: onPromoPlayerClicked) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object{
        const val PROMOITEM = 1
        const val PROMOLOADING = 2
        /**
         * Shared by every instance and reset to false by updateApiData.
         */
        var isLoadingAdded=false
        /**
         * Shared by every instance and set only in extendedIntent. Reading it before the first
         * successful click throws UninitializedPropertyAccessException.
         */
        lateinit var subtitleListsAdapter:ArrayList<SubtitleList>
    }
    private var itemTotalSize:Int=0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == PROMOLOADING) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.promos_paginate_skeleton_loader, parent, false)
            return LoadingHolder(view)
        }
        val viewH = LayoutInflater.from(parent.context).inflate(R.layout.adapter_detail_page_promo, parent, false)
        return PromoHolder(viewH)
    }

    override fun getItemCount(): Int {
        return promoData.size
    }

    override fun getItemViewType(position: Int): Int {
        // The loader occupies the last slot of promoData, because getItemCount counts only
        // promoData.
        return if (position == promoData.size -1 && isLoadingAdded) {
            PROMOLOADING
        } else {
            PROMOITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is PromoHolder) {
            holder.bind(context,promoData[position])

            // The listener is attached to the cardView child, so taps outside that card do
            // nothing.
            holder.itemView.findViewById<CardView>(R.id.cardView).setOnClickListener {
           extendedIntent(position)
        }

        }

    }

    fun extendedIntent(position: Int) {
        if(Utils.checkNetConnection(context)) {
            // Null subtitles become an empty list. A non-null value must be a java.util.ArrayList
            // at runtime for the cast to succeed.
            subtitleListsAdapter=if(promoData[position].subtitles!=null)
            promoData[position].subtitles as java.util.ArrayList<SubtitleList>
            else
                arrayListOf()
            onPromoClicked.onClickPromoPlayer(promoData[position],showhide)
        }
        else{
            context.snackBarBuilder("failure",context.resources.getString(R.string.msg_no_internet))
        }
    }

    fun updateApiData(data: List<Data>, total: Int) {
        isLoadingAdded=false
        promoData.addAll(data)

        this.itemTotalSize=total
        // With 10 items held and 5 added, the size becomes 15 and rows 10 through 14 are reported
        // as inserted, so existing rows are not rebound.
        notifyItemRangeInserted((promoData.size - data.size), data.size)


    }


}
