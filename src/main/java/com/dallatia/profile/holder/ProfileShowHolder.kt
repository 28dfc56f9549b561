package com.dallatia.profile.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.extentions.loadUserProfileImage
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.profile.adapter.ShowAdapter
import com.dallatia.profile.model.ProfileData
import com.dallatia.profile.view.EditMultiProfile
import com.dallatia.profile.view.PasswordBaseView

/**
 * Binds one profile row: shows the name and first picture; the edit control opens the profile
 * editor or the PIN screen.
 */
class ProfileShowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mStudioTitle: TextView? = itemView.findViewById(R.id.user_name)
    private var mEditLayout: LinearLayout? = itemView.findViewById(R.id.edit_clik)
    private var profile_image: ImageView? = itemView.findViewById(R.id.profile_image)
    private var lastClickTime: Long = 0

    fun bind(
        position: Int,
        studioData: ProfileData?,
        context: Context?,
        studioAdapter: ShowAdapter,
        isEditProfile: Boolean,
        onClickActionAdapterItem: OnClickActionAdapterItem?
    ) {
        mStudioTitle?.text = studioData?.firstName
        // Only the first profilePicture entry is shown; with no pictures the loader gets no URL,
        // only the name.
        if (studioData?.profilePicture != null && studioData.profilePicture?.isNotEmpty()!!) {
            profile_image?.let {
                it.loadUserProfileImage(
                    context!!, imageUrl(
                        studioData
                    ), studioData?.firstName!!
                )
            }
        } else {
            profile_image?.let { it.loadUserProfileImage(context!!, "", studioData?.firstName!!) }
        }
        // Both branches set visibility because recycled holders keep the state of the row they
        // showed before.
        if (isEditProfile) {
            mEditLayout?.visibility = View.VISIBLE
        } else {
            mEditLayout?.visibility = View.GONE
        }

        // The listener is replaced on each bind so it captures this row's profile, not a previous
        // one.
        mEditLayout?.setOnClickListener { view: View? ->
            var imgUrl: String? = ""
            // Passed as stored, without resolving it against the asset host as imageUrl does.
            if (studioData?.profilePicture!=null && studioData.profilePicture?.isNotEmpty()!!) {
                imgUrl = studioData.profilePicture?.get(0)
            }

            // The PIN screen is skipped when the lock is off or this profile is already the
            // current one.
            if (!studioData?.isPinLockEnable!! || Utils.isCurrentProfile(studioData?.id!!)){
                onClickActionAdapterItem?.onItemClicked(
                        EditMultiProfile.newInstance(
                                id = studioData?.id!!,
                                img = (studioData?.profilePicture as ArrayList<String>?) ?: ArrayList()
                        )!!
                )
            }else{
                onClickActionAdapterItem?.onItemClicked(
                        PasswordBaseView.newInstance(

                                id = studioData?.id!!,
                                img = imgUrl!!,
                                name = studioData?.firstName!!,
                                isSelect = false,
                                isDefault = studioData?.isDefaultProfile!!,
                                isAutoPlayPromo = studioData?.autoPlayPreview ?: false,
                                isAutoPlayNext = studioData?.autoPlayNextEpisode ?: false

                        )
                )
            }

        }
    }

    // Absolute URLs are used as they are; relative paths are resolved against the asset host.
    private fun imageUrl(studioData: ProfileData?): String {
        return if (studioData?.profilePicture!!.get(0)?.startsWith("http://") == true || studioData?.profilePicture!!.get(0)?.startsWith(
                "https://"
            ) == true
        ) {
            studioData?.profilePicture!!.get(0) ?: ""
        } else {
            if (studioData?.profilePicture!!.get(0) == null || studioData?.profilePicture!!.get(0)?.length == 0) {
                ""
            } else {
                "https://assets.media.example/" + studioData?.profilePicture!!.get(0)
            }
        }
    }
}
