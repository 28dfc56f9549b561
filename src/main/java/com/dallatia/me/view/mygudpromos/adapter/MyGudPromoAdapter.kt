/*
 * Shows a paginated list of promos in a RecyclerView, using a promo card or a skeleton loader row
 * depending on the view type. Binding the last card asks onScrollPagination for the next page, 200
 * ms later, while fewer items are held than the reported total. updateApiData then appends that
 * page in place to the caller's list, stores the new total and clears the loading flag. Tapping a
 * card raises its shown view count, then casts the promo when a cast connection is on, or else
 * opens PromoPlayerBaseView with its id, slug, shoType and title.
 */
package com.dallatia.me.view.mygudpromos.adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.me.view.mygudpromos.holder.MyPromoHolder
import com.dallatia.model.Data
import com.dallatia.model.SubtitleList
import com.dallatia.player.players.PromoPlayerBaseView

class MyGudPromoAdapter(
    private val promoData: ArrayList<Data>, val context: Context,
    private val onScrollPagination: OnScrollPagination
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * While true, getItemViewType renders the last position as a loading row;
     * loadMoreDataGudPromoAdapter sets it and updateApiData clears it.
     */
    private var isLoadingAdded = false
    /**
     * Total reported with the last page; at its starting value of 0 no further page is requested,
     * since size is never below 0.
     */
    private var itemTotalSize = 0
    /**
     * Holds the subtitles of the most recently tapped promo.
     */
    var subtitleListsAdapter: ArrayList<SubtitleList>? = ArrayList()

    companion object {
        const val ITEM = 1
        const val LOADING = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == LOADING) {
            val loadingView = LayoutInflater.from(parent.context)
                .inflate(R.layout.promos_paginate_skeleton_loader, parent, false)
            return LoadingHolder(loadingView)
        }

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_detail_page_promo, parent, false)
        return MyPromoHolder(view)

    }

    override fun getItemCount(): Int {
        return promoData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only promo cards are bound, so a loading row never sets a listener or triggers another
        // page request.
        if (holder is MyPromoHolder) {
            holder.bind(context, promoData[position])
            holder.itemView.findViewById<CardView>(R.id.cardView).setOnClickListener {
                // Only the held Data and this row's text change, e.g. a count of 41 becomes 42
                // followed by the text_views string.
                promoData[position].viewCount = promoData[position].viewCount + 1
                holder.mViewCount?.text = "${promoData[position].viewCount}${context.getString(R.string.text_views)}"
                subtitleListsAdapter = promoData[position].subtitles
                if (CastingHelper.isCastConnectionEnabled()){
                    Utils().castPromoInPlayer(promoData[position].slug, promoData[position].masterDetailsId.genreShoType.toString())
                }else {
                    val intent = Intent(context, PromoPlayerBaseView::class.java)
                    intent.putExtra("id", promoData[position].pid)
                    intent.putExtra("slug", promoData[position].slug)
                    intent.putExtra("shoType", promoData[position].shoType.toString())
                    intent.putExtra("title", promoData[position].title)
                    context.startActivity(intent)
                }

            }
            // Binding the last card is the pagination trigger.
            if (position == promoData.size - 1) {
                loadMoreDataGudPromoAdapter()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // No extra row is added for the loader; the last existing item itself switches to LOADING
        // while a page is pending.
        return if (position == promoData.size - 1 && isLoadingAdded) {
            LOADING
        } else {
            ITEM
        }
    }

    /**
     * loadMoreDataGudPromoAdapter is called when the last item is bound and requests the next page while more items remain
     */
    private fun loadMoreDataGudPromoAdapter() {
        // e.g. 20 items held with a total of 45 requests another page; 45 of 45 requests nothing.
        if (promoData.size < itemTotalSize) {
            isLoadingAdded = true
            // Posts the request to the current thread's looper, so it runs after the ongoing bind
            // pass.
            Handler().postDelayed({
                onScrollPagination.onPaginate()
            }, 200)
        }
    }

    fun updateApiData(data: List<Data>, totalItemCount: Int) {
        // Clearing the flag first lets the last position bind as a normal card again.
        isLoadingAdded = false
        itemTotalSize = totalItemCount
        promoData.addAll(data)
        // A full rebind re-evaluates view types and binds the new last card, which may request the
        // following page.
        notifyDataSetChanged()
    }
}
