/*
 * Shows a list of download options as a single-choice RecyclerView: tapping a row marks the image
 * with the offdownload_high id as selected and clears the previously marked one. Binding
 * preselects a row from stored preferences. Every selection, whether by tap or by preselection,
 * goes through resetCheckBox, which also tells the optional bottom-sheet fragment to enable its
 * button. The chosen index is kept in positionOfBox and read back through getPosition.
 */
package com.dallatia.offlinedownload.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.offlinedownload.OfflineDownloadBottomSheetFragment
import com.dallatia.offlinedownload.holder.DownloadSeriesHolder

class OfflineDownloadsSeriesAdapter(context: Context?, data: ArrayList<String>,private val offlineDownloadBottomSheetFragment: OfflineDownloadBottomSheetFragment? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    private var data: ArrayList<String>? = null
    private var context: Context? = null
    private val loader = -1
    /**
     * View that was last marked selected, kept so that the next selection can clear it.
     */
    private var lastCheckedBox: ImageView? = null
    /**
     * Index of the selected row, null until a row is selected; it also gates preselection in
     * onBindViewHolder.
     */
    private var positionOfBox: Int? = null

    init {
        this.context = context
        this.data = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        // Type -1 gets a shimmer LoadingHolder, and every other type gets a DownloadSeriesHolder.
        if (viewType == loader) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.shimmer_notification_type_one, parent, false)
            holder = LoadingHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.holder_offlinedownloads, parent, false)
            holder = DownloadSeriesHolder(view)
        }
        return holder
    }
    override fun getItemCount(): Int {
        return data!!.size
    }
    override fun getItemViewType(position: Int): Int {
        // Loader type is returned only for a non-zero position equal to the list size, e.g.
        // position 3 of a 3-item list; every other position gives type 1.
        return if (data != null && position == data!!.size && position != 0) {
            loader
        } else {
            1
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DownloadSeriesHolder) {
            try {
                holder.bind(data?.get(position)!!)
                holder.itemView.setOnClickListener {
                    resetCheckBox(it, position)
                }
               val preset:Int?=AppController.getIntPreference("downloadQuality")
                val defaultSetting:String?=AppController.getStringPreference("defaultDownloadQuality", "false")
                // Preselect the saved quality when a default is set, otherwise the second option
                if (defaultSetting == "true") {
                    offlineDownloadBottomSheetFragment?.downloadButtonText()
                    // Preselects only while nothing is selected or this row is already the
                    // selected one, so a user's choice survives rebinding: with preset 2, row 2 is
                    // selected on first bind, but after a tap on row 0 (positionOfBox 0),
                    // rebinding row 2 leaves it alone.
                    if (preset != null && preset != -1 && position == preset && (positionOfBox == null || positionOfBox == position)) {
                        resetCheckBox(holder.itemView,position)
                    }
                }
                else{
                    // Without the default flag, row 1 is the fallback choice, under the same
                    // guard.
                    if(position==1 && (positionOfBox == null || positionOfBox == position))
                        resetCheckBox(holder.itemView,position)
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }
    fun resetCheckBox(v: View?,positionBx:Int) {
        offlineDownloadBottomSheetFragment?.enableButton()
        positionOfBox = positionBx
        val box = v?.findViewById<ImageView>(R.id.offdownload_high)
        // Clears the previous box only if it is a different view, so tapping the same row again
        // keeps it selected.
        if (lastCheckedBox != null && lastCheckedBox != box) {
            lastCheckedBox!!.isSelected = false
        }
        lastCheckedBox = box
        v?.findViewById<AppCompatImageView>(R.id.offdownload_high)?.isSelected = true
    }
    fun getPosition(): Int? {
        return positionOfBox
    }
}
