/*
 * Renders a list of tab labels as cards with one selected at a time, tracked by rowIndex. A tap
 * stores the tapped position, rebinds every row so the old and new selections repaint, then
 * notifies the TabsListener. The companion holds a static reference to the most recent adapter
 * that created a view holder. Its onClickSeeMore uses that reference to reset the selection to the
 * first tab and scroll the given binding's tab list back to the start.
 */
package com.dallatia.me.view.categories

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.databinding.FragmentMoreBinding
import com.dallatia.studiodetailpage.view.TabsListener
import com.dallatia.studiodetailpage.view.holder.TablayoutHolder

class TabViewMoreAdapter(
    val context: Context,
    private var tabs: ArrayList<String>,
    private var leftMargin: Int,
    private var tabsListener: TabsListener?
) :
    RecyclerView.Adapter<TablayoutHolder>(), OnClickSeeMore {
    /**
     * Position of the selected tab; it starts at 0, so the first tab is selected before any tap.
     */
    private var rowIndex = 0

    companion object {
        /**
         * Forwards to whichever adapter last created a view holder, and does nothing if none has
         * yet.
         */
        fun onClickSeeMore(studioDetailBaseViewBinding: FragmentMoreBinding) {
            listenerOnClickEmptySeeAll?.onClickSeeMore(studioDetailBaseViewBinding)
        }

        // Last adapter that created a view holder; receives the "see more" reset.
        private var listenerOnClickEmptySeeAll: OnClickSeeMore? = null
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TablayoutHolder {
        // A new adapter becomes the reset target only once the RecyclerView starts creating its
        // rows.
        listenerOnClickEmptySeeAll = this
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tablayout_cardview, parent, false)
        return TablayoutHolder(view)
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun onBindViewHolder(holder: TablayoutHolder, position: Int) {
        try {
            // Only the first card takes the margin passed in; every other card gets a fixed 18
            // pixel left margin.
            if (position == 0)
                (holder.cardView?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = leftMargin
            else
                (holder.cardView?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = 18
            holder.cardView?.setOnClickListener {
                rowIndex = position
                // A full refresh is needed because the previously selected card must also be
                // rebound to its unselected look.
                notifyDataSetChanged()
                tabsListener?.tabClicked(position)
            }

            if (rowIndex == position) {
                holder.cardView?.isSelected = true
                // setOnClickListener above makes the card clickable, so this line must run after
                // it; it stops a tap on the already selected tab from firing tabClicked again.
                holder.cardView?.isClickable = false
                holder.tabName?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.background_day_night_primary
                    )
                )
            } else {
                holder.cardView?.isSelected = false
                holder.cardView?.isClickable = true
                holder.tabName?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.setting_text
                    )
                )
            }

            holder.tabName?.text = tabs[position]



        } catch (ex: Exception) {
        }
    }

    /**
     * Replaces the contents in place, so the ArrayList passed to the constructor changes too. The
     * set drops duplicate labels and keeps insertion order. rowIndex is kept, so if the new list
     * is shorter than that index, no tab shows as selected.
     */
    fun updateData(tab: LinkedHashSet<String>) {
        tabs.clear()
        tabs.addAll(tab)
        notifyDataSetChanged()
    }

    override fun onClickSeeMore(studioDetailBaseViewBinding: FragmentMoreBinding) {
        // Resets the selection without calling tabsListener.
        rowIndex = 0
        notifyDataSetChanged()
        studioDetailBaseViewBinding.studioDetailTab?.scrollToPosition(0)
    }
}
