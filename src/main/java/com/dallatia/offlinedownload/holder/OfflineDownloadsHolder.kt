/*
 * Row holder for an offline video entry that keeps the adapter it was created with and caches two
 * views at construction. bind writes the entry's name into the text view, so a null entry sets the
 * text to null. Any exception is logged under the OfflineDownloadsHolder tag instead of
 * propagating.
 */
package com.dallatia.offlinedownload.holder

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.model.OfflineVideoDownload
import com.dallatia.offlinedownload.adapter.OfflineDownloadsAdapter

class OfflineDownloadsHolder(private val adapter: OfflineDownloadsAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private var offlineDownloadHigh: ImageView? = null
    private var tvOfflineDownloadHigh: TextView? = null

    init {
        offlineDownloadHigh = itemView.findViewById(R.id.offdownload_high)
        tvOfflineDownloadHigh = itemView.findViewById(R.id.tv_offdownload_high)
    }

    fun bind(data: OfflineVideoDownload?) {
        try {
            tvOfflineDownloadHigh?.text = data?.name
        } catch (ex: Exception) {
            Log.e("OfflineDownloadsHolder", ex.message.toString())
        }
    }
}
