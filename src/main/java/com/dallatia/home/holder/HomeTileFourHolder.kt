/*
 * Fills one studio tile from a Data item with its name, its follower count with a singular or
 * plural label, and a circular picture loaded through Utils. A tap first calls onClickedVideo on
 * the audio listener, then passes a new detail fragment for the item's slug to the adapter's click
 * listener.
 */
package com.dallatia.home.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnItemRemoveAction
import com.dallatia.model.Data
import com.dallatia.studiodetailpage.view.StudioDetailBaseViewFragment

/**
 * Tile type 4: one studio of the "Following Studios" row. A tap opens that studio's detail page.
 */
class HomeTileFourHolder(
    itemView: View, private var onAudioPlayerClicked: OnAudioPlayerClicked?
) : RecyclerView.ViewHolder(itemView) {

    private var mStudioName: TextView? = itemView.findViewById(R.id.tv_studio_name)
    private var mStudioFollowerCount: TextView? = itemView.findViewById(R.id.iv_studio_follower_count)
    private var mStudioImage: ImageView? = itemView.findViewById(R.id.iv_studio_image)

    fun bind(
        context: Context?,
        data: Data,
        position: Int,
        onItemRemoveAction: OnItemRemoveAction,
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        supportFragmentManager: FragmentManager?
    ) {
        mStudioName?.text = data.name
        // Counts of 0 and 1 take the channel_follower string, 2 and up take channel_followers; for
        // example, 5 gives "5" followed by the plural label.
        mStudioFollowerCount?.text = data.followCount.toString().plus(
            if (data.followCount > 1) context?.getString(R.string.channel_followers)
            else context?.getString(R.string.channel_follower)
        )
        Utils().updateCircleImageUsingGlide("https://cdn.example/" + data.profilePicture, mStudioImage)
        itemView.setOnClickListener {
            // Runs before the detail page opens, so the audio listener reacts first.
            onAudioPlayerClicked?.onClickedVideo()
            // Each tap builds a fresh fragment from data.slug.
            onClickActionAdapterItem?.onItemClicked(StudioDetailBaseViewFragment.newInstance(data.slug)!!)
        }
    }
}
