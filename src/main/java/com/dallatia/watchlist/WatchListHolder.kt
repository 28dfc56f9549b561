/*
 * Fills one watch list tile from a Data entry and decides what a tap does. The delete button shows
 * only while deleted is true. The click listener is set again on every bind, so a recycled holder
 * acts on its newest entry and mode.
 */
package com.dallatia.watchlist

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.dallatia.watchlist.model.Data

/**
 * One watch list tile: poster, title and, in edit mode, the delete button. A tap outside edit mode
 * opens the title's detail page.
 */
class WatchListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val mPosterImage: ImageView? = itemView.findViewById(R.id.iv_poster_image)
    private val mTitle: TextView? = itemView.findViewById(R.id.tv_title)
    private val mDeleteButton: AppCompatImageView? = itemView.findViewById(R.id.delete_button)

    fun bind(
        context: Context,
        data: Data,
        deleted: Boolean,
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        supportFragmentManager: FragmentManager
    ) {
        mTitle?.text = data.wlTitle
        // The newer thumbnail is used only when it is present and non-empty. A null anywhere in
        // that chain, or an empty value, falls back to wlThumbnailImage.
        val thumbnail = data.newThumbnailImages?.default?.tc?.takeIf { it.isNotEmpty() } ?: data.wlThumbnailImage
        Utils().updateImageUsingGlide("https://asset.streamapp.example/$thumbnail", mPosterImage)
        mDeleteButton?.visibility = if (deleted) View.VISIBLE else View.GONE
        itemView.setOnClickListener {
            if (!deleted) {
                // In edit mode a tap does nothing. If newInstance returns null, nothing is
                // forwarded either.
                DetailPageBaseView.newInstance(data.wlSlug)?.let { onClickActionAdapterItem?.onItemClicked(it) }
            }
        }
    }
}
