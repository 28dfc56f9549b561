/*
 * Renders a list of tab labels and keeps one selected tab in rowIndex, which starts at the first
 * tab. Tapping a card stores its position, rebinds every row so only that card shows as selected,
 * and then calls tabsListener.tabClicked. The companion keeps a static reference to the adapter
 * that most recently created a view holder, so any caller can use onClickSeeAll to reset the
 * selection to the first tab and scroll the binding's tab list back to the start. Detaching clears
 * that reference, but only if it still points at this adapter.
 */
package com.dallatia.studiodetailpage.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.databinding.FragmentStudioDetailBaseViewBinding
import com.dallatia.studiodetailpage.view.OnClickEmptySeeAll
import com.dallatia.studiodetailpage.view.TabsListener
import com.dallatia.studiodetailpage.view.holder.TablayoutHolder

class TabViewlayoutAdapter(
    val context: Context,
    private var tabs: ArrayList<String>,
    private var leftMargin: Int,
    private var tabsListener:TabsListener?
) : RecyclerView.Adapter<TablayoutHolder>(),OnClickEmptySeeAll {
    /**
     * Holds the selected position. updateData does not reset it, so it can point past the end of a
     * shorter list.
     */
    private var rowIndex: Int = 0

    companion object {
        // Adapter that last created a view holder; receives "see all" clicks
        private var listenerOnClickEmptySeeAll: OnClickEmptySeeAll? = null

        /**
         * Does nothing if no adapter has created a holder yet, or if the registered adapter has
         * since been detached.
         */
        fun onClickSeeAll(studioDetailBaseViewBinding: FragmentStudioDetailBaseViewBinding?) {
            listenerOnClickEmptySeeAll?.onClickSeeAll(studioDetailBaseViewBinding)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TablayoutHolder {
        // Each inflation overwrites the reference, so when several adapters exist, the one that
        // inflated most recently receives the clicks.
        listenerOnClickEmptySeeAll = this
        return TablayoutHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tablayout_cardview, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The identity check stops an older adapter's detach from clearing a newer adapter's
        // registration.
        if (listenerOnClickEmptySeeAll === this) {
            listenerOnClickEmptySeeAll = null
        }
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: TablayoutHolder, position: Int) {
        try {
            // The first tab takes the margin supplied by the caller, and every other tab takes 18
            // px.
            if (position == 0) {
                (holder.cardView?.layoutParams as ViewGroup.MarginLayoutParams?)?.leftMargin =
                    leftMargin
            } else {
                (holder.cardView?.layoutParams as ViewGroup.MarginLayoutParams?)?.leftMargin =
                    18
            }
            // The listener captures the position at bind time. notifyDataSetChanged rebinds all
            // rows, which clears the previously selected card.
            holder.cardView?.setOnClickListener {
                rowIndex = position
                notifyDataSetChanged()
                tabsListener?.tabClicked(position)
            }
            // The selected card is made not clickable, so tapping the current tab again does not
            // call tabClicked a second time.
            if (rowIndex == position) {
                holder.cardView?.isSelected = true
                holder.cardView?.isClickable = false
                context?.let { holder.tabName?.setTextColor(ContextCompat.getColor(it, R.color.white)) }
            } else {
                holder.cardView?.isSelected = false
                holder.cardView?.isClickable = true
                context?.let { holder.tabName?.setTextColor(ContextCompat.getColor(it, R.color.white)) }
            }
            holder.tabName?.text = tabs[position]
        } catch (e: Exception) {
        }
    }
    /**
     * Taking a LinkedHashSet keeps insertion order and drops duplicate names. The list object
     * given to the constructor is cleared and refilled in place.
     */
    fun updateData(tab: LinkedHashSet<String>) {
        tabs.clear()
        tabs.addAll(tab)
        notifyDataSetChanged()
    }

    /**
     * Resets the selection to the first tab and scrolls that tab back into view.
     */
    override fun onClickSeeAll(studioDetailBaseViewBinding: FragmentStudioDetailBaseViewBinding?) {
        rowIndex = 0
        notifyDataSetChanged()
        studioDetailBaseViewBinding?.studioDetailTab?.scrollToPosition(0)
    }

}
