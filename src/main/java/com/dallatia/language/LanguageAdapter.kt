/*
 * Shows language entries in a RecyclerView and grows the list page by page. updateValue appends
 * each page and records the reported total. When the last row binds while fewer items are held
 * than that total, the adapter asks the OnScrollPagination listener for more. Rows use
 * LanguageHolder unless the shared isLoadingRequired flag turns the last row into a shimmer
 * LoadingHolder. The list passed in is mutated in place by updateValue and clearAll, and each
 * redraws the whole list.
 */
package com.dallatia.language

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data

class LanguageAdapter(
    private val context: Context?,
    private val data: ArrayList<Data>,
    private val language: String?,
    private var onPaginate: OnScrollPagination?,
    private val fragmentManager: FragmentManager,
    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Total reported by the server; it stays 0 until the first updateValue, so no pagination
     * request fires before then.
     */
    private var itemTotalSize = 0

    companion object {
        const val LOADING = 0
        const val LANGUAGE = 1
        /**
         * Kept in the companion, so every adapter instance shares one flag; updateValue resets it
         * to false.
         */
        var isLoadingRequired = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LOADING) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.shimmer_notification_type_one, parent, false)
            LoadingHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_language_list, parent, false)
            LanguageHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 5 items and the flag set, position 4 becomes LOADING; with a single item,
        // position 0 never does.
        return if (position == data.size - 1 && position != 0 && isLoadingRequired) {
            LOADING
        } else {
            LANGUAGE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LanguageHolder) {
            holder.bind(data[position], language, context, fragmentManager)
            // Runs only for LanguageHolder rows, so a last row shown as LOADING does not request
            // another page.
            onLoadPagination(position)
        }
    }

    fun updateValue(apiData: List<Data>, total: Int) {
        isLoadingRequired = false
        data.addAll(apiData)
        itemTotalSize = total
        notifyDataSetChanged()
    }

    private fun onLoadPagination(position: Int) {
        if (position == data.size - 1) {
            // Example: 20 held of a total of 45 calls onPaginate; 45 of 45 only logs.
            if (data.size < itemTotalSize) {
                onPaginate?.onPaginate()
            } else {
                Logger().logInfo("TAG", "TOTAL PAGE LOADED.")
            }
        }
    }

    /**
     * itemTotalSize is left unchanged here, so it keeps the old total until the next updateValue
     * replaces it.
     */
    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }
}
