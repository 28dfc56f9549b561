/*
 * Shows download choices in a RecyclerView and keeps exactly one row marked as chosen by toggling
 * the selected state of its offdownload_high image. Rows are bound through OfflineDownloadsHolder.
 * Tapping a row, or binding a row that should be preselected, calls resetCheckBox, which enables
 * the bottom sheet's button and records positionOfBox for getPosition to report.
 */
package com.dallatia.offlinedownload.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.OfflineVideoDownload
import com.dallatia.offlinedownload.OfflineDownloadBottomSheetFragment
import com.dallatia.offlinedownload.holder.OfflineDownloadsHolder

class OfflineDownloadsAdapter(
    private var context: Context?,
    private var data: List<OfflineVideoDownload>?,
    private val offlineDownloadBottomSheetFragment: OfflineDownloadBottomSheetFragment? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val loader = -1
    /**
     * lastCheckedBox is the image currently marked selected, so the next choice can unmark it.
     * positionOfBox stays null until a row is chosen, by a tap or by a preselect during binding.
     */
    private var lastCheckedBox: ImageView? = null
    private var positionOfBox: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == loader) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.shimmer_notification_type_one, parent, false)
            return LoadingHolder(view)
        }

        return OfflineDownloadsHolder(
            this,
            LayoutInflater.from(parent.context).inflate(R.layout.holder_offlinedownloads, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        if (data != null) {
            if (position == data!!.size && position != 0) {
                return loader
            }
        }
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is OfflineDownloadsHolder) {
                holder.bind(data?.get(position))
                holder.itemView.setOnClickListener { resetCheckBox(it, position) }
                val downloadQualityId = AppController.getIntPreference("downloadQuality")
                // When the "defaultDownloadQuality" preference is "true", the row at the saved
                // "downloadQuality" position is preselected. Otherwise row 1 is preselected. For
                // example, with a saved value of 2 and nothing chosen, row 2 is marked when bound;
                // once the user taps row 0, positionOfBox is 0 and row 2 is no longer remarked on
                // rebind.
                if (AppController.getStringPreference("defaultDownloadQuality", "false") == "true") {
                    offlineDownloadBottomSheetFragment?.downloadButtonText()
                    if (downloadQualityId != null && downloadQualityId != -1 && position == downloadQualityId &&
                        (positionOfBox == null || positionOfBox == position)) {
                        resetCheckBox(holder.itemView, position)
                    }
                } else if (position == 1 && (positionOfBox == null || positionOfBox == position)) resetCheckBox(holder.itemView, position)
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }

    }

    fun resetCheckBox(view: View?, positionBx: Int) {
        offlineDownloadBottomSheetFragment?.enableButton()
        positionOfBox=positionBx
        val checkBox = view?.findViewById<ImageView>(R.id.offdownload_high)

        // Only a different image is unmarked, so choosing the same row again leaves it selected.
        if (lastCheckedBox != null && lastCheckedBox != checkBox) {
            lastCheckedBox?.isSelected = false
        }
        lastCheckedBox = checkBox
        view?.findViewById<ImageView>(R.id.offdownload_high)?.isSelected = true
    }
    fun getPosition():Int?{
        return positionOfBox
    }


}
