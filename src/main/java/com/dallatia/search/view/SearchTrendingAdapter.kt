/*
 * Lists SearchData items with the adapter_search layout and SearchTrendingTitleHolder. A tap hides
 * the soft keyboard and passes a DetailPageBaseView, built from the tapped item's slug, to the
 * click handler. The adapter owns its list: updateApiData appends to it and
 * clearTrendingTitleAdapter swaps in a new empty list. Both redraw everything with
 * notifyDataSetChanged.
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
import com.dallatia.search.holder.SearchTrendingTitleHolder
import com.dallatia.search.pojo.SearchData
import com.dallatia.shodetailpage.view.DetailPageBaseView

class SearchTrendingAdapter(
    private var context: Context?,
    private var trendingTitles: ArrayList<SearchData>,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?
) : RecyclerView.Adapter<SearchTrendingTitleHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTrendingTitleHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_search, parent, false)
        return SearchTrendingTitleHolder(view)
    }

    override fun getItemCount(): Int {
        return trendingTitles.size
    }

    override fun onBindViewHolder(holder: SearchTrendingTitleHolder, position: Int) {
        // A new click listener is set on every bind, replacing the one left on a recycled view.
        holder.bind(context, trendingTitles[position], trendingTitles.size)
        holder.itemView.setOnClickListener {
            //hide keyboard
            var inputMethodService: InputMethodManager? = null
            // With a null context the keyboard stays open, but the click is still forwarded.
            context?.let {
                val system = it.getSystemService(Context.INPUT_METHOD_SERVICE)
                if (system is InputMethodManager) {
                    inputMethodService = system
                }
            }
            if (inputMethodService != null) {
                inputMethodService!!.hideSoftInputFromWindow(holder.itemView.windowToken, 0)
            }
            Intent().putExtra(Constants.INTENT_KEY_SLUG, trendingTitles[position].slug).also {
                // With a null handler the tap does nothing more. The result of newInstance is
                // force-unwrapped, so a null return throws here.
                onClickActionAdapterItem?.let { notNullhandler ->
                    notNullhandler.onItemClicked(DetailPageBaseView.newInstance(trendingTitles[position].slug)!!)
                }
            }
        }
    }

    //appends titles to the list
    fun updateApiData(apiData: List<SearchData>) {
        // Adds to the existing items, so passing the same data twice shows it twice.
        trendingTitles.addAll(apiData)
        notifyDataSetChanged()
    }

    fun clearTrendingTitleAdapter() {
        // Assigns a fresh list instead of clearing the old one, so the list passed to the
        // constructor keeps its items.
        trendingTitles = arrayListOf()
        notifyDataSetChanged()
    }

}
