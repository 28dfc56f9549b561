/*
 * Draws one studio avatar in a banner strip, with the selected banner shown as a full progress
 * ring. When the ring reaches 100, the holder posts updateBannerProgress to the adapter. A tap
 * makes that item the selected banner.
 */
package com.dallatia.home.holder

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.home.adapter.BannerAdapter
import com.dallatia.model.Data
import com.dallatia.views.CircularImageProgressBar

class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mStudioName: TextView? = itemView.findViewById(R.id.tv_banner_studio_name)
    private var mStudioImage: CircularImageProgressBar? = itemView.findViewById(R.id.iv_banner_studio_img)

    fun bind(activity: Activity?, data: Data, position: Int, bannerAdapter: BannerAdapter) {
        // `!!` throws if the layout lacks these views.
        mStudioName!!.text = data.studioDetails.sdName
        val bannerImagePath =
            "https://assets.example/" + data.studioDetails.sdProfilePicture
        mStudioImage!!.setImageUrl(bannerImagePath, mStudioImage)

        if (position == bannerAdapter.bannerPosition) {
            mStudioImage!!.setValue(100f)
            mStudioImage!!.borderColor =
                activity?.let { ContextCompat.getColor(it, R.color.text_day_night_secondary) }!!
            mStudioImage!!.borderWidth = 7
            mStudioImage!!.borderProgressColor =
                activity?.let { ContextCompat.getColor(it, R.color.day_night_white_both) }!!
        } else {
            // A reused holder that is no longer selected loses the border drawn on an earlier
            // bind.
            mStudioImage!!.borderWidth = 0
        }

        mStudioImage!!.setOnCircularBarChangeListener { bar, progress, fromUser ->
            if (progress == 100) {
                // Posting puts the update on the view's message queue, so it runs after this
                // listener returns rather than inside it.
                mStudioImage!!.post {
                    bannerAdapter.updateBannerProgress()
                }
            }
        }

        mStudioImage!!.setOnClickListener {
            // adapterPosition is read at tap time, so it gives the item's current index even if it
            // moved after bind.
            bannerAdapter.setBannerPosition(adapterPosition)
        }
    }
}
