/*
 * Shows a list of SearchData rows as trending studios in a RecyclerView. Each row is inflated from
 * one layout and filled by TrendingStudiosHolder. Tapping a row hides the soft keyboard and passes
 * a StudioDetailBaseViewFragment, built from that row's slug, to the click listener. The list can
 * be appended to or swapped for an empty one, and each change redraws every row.
 */
package com.dallatia.search.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.Constants
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.search.holder.TrendingStudiosHolder
import com.dallatia.search.pojo.SearchData
import com.dallatia.studiodetailpage.view.StudioDetailBaseViewFragment

//*------------------------------------------------
//* This is Trending Studios Adapter in Search screen
//*------------------------------------------------
class SearchTrendingStudiosAdapter constructor(
    private var context: Context?,
    private var trendingStudios: ArrayList<SearchData>,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?

) : RecyclerView.Adapter<TrendingStudiosHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingStudiosHolder {
        // The view is inflated with attachToRoot false, because RecyclerView adds the row to its
        // parent itself.
        return TrendingStudiosHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_search_trending, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return trendingStudios.size
    }

    override fun onBindViewHolder(holder: TrendingStudiosHolder, position: Int) {
        // The holder also gets the total row count, along with the context and this row's data.
        holder.bind(context, trendingStudios[position], trendingStudios.size)
        // A new Intent is made on each bind, and its extras are filled only when the row is
        // tapped, which then opens the studio's page.
        val intent = Intent()
        holder.itemView.setOnClickListener {

            /*
              ------------------------------------------------
              * Closing Soft keyboard
              *------------------------------------------------
              */
            val inputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Flags of 0 hide the keyboard with no extra conditions; the safe calls make this a
            // no-op when the context is null or the service is not an InputMethodManager.
            inputMethodManager?.hideSoftInputFromWindow(holder.itemView.windowToken, 0)

            intent.putExtra(Constants.INTENT_KEY_STUDIO_ID, trendingStudios[position].id)
            intent.putExtra(Constants.INTENT_KEY_SLUG, trendingStudios[position].slug)
            // Nothing happens when no listener was given, and the !! throws if newInstance returns
            // null.
            onClickActionAdapterItem?.onItemClicked(
                StudioDetailBaseViewFragment.newInstance(trendingStudios[position].slug)!!
            )
        }


    }


    /**
     * Rows are appended, not replaced, and duplicates are kept, so 5 rows plus 3 new ones gives 8.
     */
    fun updateTrendingStudiosData(studios: List<SearchData>) {
        this.trendingStudios.addAll(studios)
        notifyDataSetChanged()
    }

    fun clearTrendingStudiosAdapter() {
        // A fresh list is assigned rather than clearing the old one in place, so the list passed
        // to the constructor keeps its contents.
        this.trendingStudios = arrayListOf<SearchData>()
        notifyDataSetChanged()
    }


}
