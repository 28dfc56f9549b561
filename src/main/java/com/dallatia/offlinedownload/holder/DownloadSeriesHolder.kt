/*
 * Looks up an image view and a text view once when the row is created. bind only writes the given
 * name into the text view, and any exception it raises is passed to Logger instead of propagating.
 */
package com.dallatia.offlinedownload.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.Logger

class DownloadSeriesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var offlineDownloadHigh: ImageView? = null
    private var tvOfflineDownloadHigh: TextView? = null

    init {
        offlineDownloadHigh = itemView.findViewById(R.id.offdownload_high)
        tvOfflineDownloadHigh = itemView.findViewById(R.id.tv_offdownload_high)
    }

    fun bind(name: String) {
        try {
            tvOfflineDownloadHigh?.text = name
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }
}
