/*
 * Binds one bulk-purchase entry into a list row: it shows the name, loads the banner through Glide
 * with a placeholder drawable, and on tap opens a BulkPurchaseContentFragment. bind lays out the
 * row and installs the click listener. holderClickEvents packs the entry's id, name, resolved
 * image URL, description and background flag into a Bundle. It then passes the fragment built by
 * bulkInstance to the caller's OnClickActionAdapterItem.
 */
package com.dallatia.bulkpurchase.holder

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.bulkpurchase.view.BulkPurchaseContentFragment
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.model.Data

class BulkPurchaseSeeAllHolder(
    itemView: View,
    private val onAudioPlayerClicked: OnAudioPlayerClicked?,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each view is nullable and every use goes through a safe call, so a layout lacking one of
     * these ids just skips that step.
     */
    private val rrParent: RelativeLayout? = itemView.findViewById(R.id.rr_parent)
    private val tvTitle: TextView? = itemView.findViewById(R.id.tv_title)
    private val ivBanner: ImageView? = itemView.findViewById(R.id.iv_banner)
    private val ivBg: View? = itemView.findViewById(R.id.iv_bg)

    fun bind(
        data: Data?,
        onClickActionReplaceFragment: OnClickActionAdapterItem?,
        context: Context,
    ) {
        tvTitle?.text = data?.name

        // Relative banner paths are served from the asset host and shown with a background
        var isBgRequired = true
        val imageUrl =
            if (data?.bannerImg?.startsWith("http://") == true || data?.bannerImg?.startsWith("https://") == true) {
                isBgRequired = false
                ivBanner?.scaleType = ImageView.ScaleType.FIT_XY
                ivBg?.visibility = View.GONE
                // The elvis fallback only satisfies the String type, since this branch is reached
                // only when bannerImg is non-null.
                data?.bannerImg ?: ""
            } else {
                ivBanner?.scaleType = ImageView.ScaleType.CENTER_CROP
                ivBg?.visibility = View.VISIBLE
                "https://cdn.example/" + data?.bannerImg
            }

        Utils().updateImageUsingGlide(
            imageUrl, ivBanner, R.drawable.ic_ph_channel_bulk_purchase
        )

        // The listener captures this bind's data, isBgRequired and imageUrl, so a recycled row
        // that is rebound replaces it with the new entry's values.
        rrParent?.setOnClickListener {
            if (Utils.checkNetConnection(context)) {
                holderClickEvents(
                    data, onClickActionReplaceFragment, isBgRequired, imageUrl
                )
            } else {
                // With no connection, the tap only shows a snackbar and no navigation happens.
                context.snackBarBuilder(
                    "failure", context.resources.getString(R.string.msg_no_internet)
                )
            }
        }
    }

    private fun holderClickEvents(
        data: Data?,
        onClickActionReplaceFragment: OnClickActionAdapterItem?,
        isBgRequired: Boolean,
        imageUrl: String,
    ) {
        // The audio-player callback fires before the fragment is built and handed over.
        onAudioPlayerClicked?.onClickedVideo()
        val bundle = Bundle()
        // The keys are plain string literals, so whatever reads these arguments has to use exactly
        // the same spelling.
        bundle.putString("Bulk_Purchase_Id", data?.pid)
        bundle.putString("Bulk_Purchase_Name", data?.name)
        bundle.putString("Bulk_Purchase_Image", imageUrl)
        bundle.putString("Bulk_Purchase_Desc", data?.description)
        bundle.putBoolean("isBgRequired", isBgRequired)
        onClickActionReplaceFragment?.onItemClicked(bulkInstance(bundle))
    }

    /**
     * A new fragment is created on every call, and its arguments are set before it is returned to
     * be attached.
     */
    fun bulkInstance(arguments: Bundle): Fragment {
        val fragment = BulkPurchaseContentFragment()
        fragment.arguments = arguments
        return fragment
    }
}
