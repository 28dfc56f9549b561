/*
 * Shows a follower's first name and a circular avatar. The avatar is chosen from three cases: a
 * full URL, a relative path on the asset host, or a single-letter placeholder when there is no
 * picture.
 */
package com.dallatia.studiodetailpage.view.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.model.Data
import com.dallatia.player.holder.customview.CustomImageView
import com.dallatia.studiodetailpage.view.StudioDetailViewModel
import com.dallatia.studiodetailpage.view.adapter.FollowersAdapter

class FollowersHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mFriendName: TextView? = itemView.findViewById(R.id.tv_friend_name)
    private var mProfilePic: CustomImageView? = itemView.findViewById(R.id.iv_friend_profile)
    private var mData: Data? = null
    private var mContext: Context? = null

    fun bind(
        context: Context?,
        position: Int,
        data: Data,
        myFriendsViewModel: StudioDetailViewModel,
        myFriendsAdapter: FollowersAdapter,
    ) {
        // A null first name shows as empty text.
        mFriendName?.text = data.firstName ?: ""
        mContext = context
        mData = data

        // A null profilePicture becomes "null" here, so it fails this check and falls through to
        // the isEmpty branch, which treats null as empty. For example, "http…" loads directly. ""
        // with firstName "anna" shows "A". "" with no name shows "N". "pics/a.png" is prefixed
        // with the asset host.
        if (data.profilePicture.toString().startsWith("http")) {
            Utils.glideLoadCircularImage(
                context, data.profilePicture, mProfilePic
            )
        } else {
            if (TextUtils.isEmpty(data.profilePicture)) {
                if (!data.firstName.isNullOrEmpty()) {
                    mProfilePic?.updateText(
                        data.firstName?.first()?.uppercaseChar().toString()
                    )
                } else {
                    mProfilePic?.updateText("N")
                }
            } else {
                // Relative picture paths are served from the asset host
                Utils.glideLoadCircularImage(
                    context, "https://assets.media-host.example/" + data.profilePicture, mProfilePic
                )
            }
        }
    }
}
