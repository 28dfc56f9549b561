/*
 * Binds one profile row in a recycler list by showing the first name and avatar, showing or hiding
 * the edit control, and sending an edit tap to the click callback as a new screen. A tap opens
 * EditMultiProfile directly when the profile has no PIN lock or is the current profile. Otherwise
 * it opens PasswordBaseView, passing the first picture entry and the autoplay settings.
 */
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

class ProfileShowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mUserName: TextView? = itemView.findViewById(R.id.user_name)
    private var mEditLayout: LinearLayout? = itemView.findViewById(R.id.edit_clik)
    private var profile_image: ImageView? = itemView.findViewById(R.id.profile_image)
    private var lastClickTime: Long = 0

    fun bind(
        position: Int,
        profileData: ProfileData?,
        context: Context?,
        showAdapter: ShowAdapter,
        isEditProfile: Boolean,
        onClickActionAdapterItem: OnClickActionAdapterItem?
    ) {
        mUserName?.text = profileData?.firstName
        // Only the first picture entry is used, and a null or empty list loads with an empty URL;
        // in both branches context and firstName must be non-null.
        if (profileData?.profilePicture != null && profileData.profilePicture?.isNotEmpty()!!) {
            profile_image?.let {
                it.loadUserProfileImage(
                    context!!, imageUrl(
                        profileData
                    ), profileData?.firstName!!
                )
            }
        } else {
            profile_image?.let { it.loadUserProfileImage(context!!, "", profileData?.firstName!!) }
        }
        // Both branches set the visibility, so a recycled holder never keeps the edit control
        // state of an earlier row.
        if (isEditProfile) {
            mEditLayout?.visibility = View.VISIBLE
        } else {
            mEditLayout?.visibility = View.GONE
        }

        mEditLayout?.setOnClickListener { view: View? ->
            var imgUrl: String? = ""
            // imgUrl stays empty unless the list has an entry; only the password screen gets it,
            // while the editor gets the whole list or a new empty one.
            if (profileData?.profilePicture!=null && profileData.profilePicture?.isNotEmpty()!!) {
                imgUrl = profileData.profilePicture?.get(0)
            }

            // Example: a locked profile that is not the current one goes to the password screen; a
            // locked current profile goes straight to the editor.
            if (!profileData?.isPinLockEnable!! || Utils.isCurrentProfile(profileData?.id!!)){
                onClickActionAdapterItem?.onItemClicked(
                        EditMultiProfile.newInstance(
                                id = profileData?.id!!,
                                img = (profileData?.profilePicture as ArrayList<String>?) ?: ArrayList()
                        )!!
                )
            }else{
                onClickActionAdapterItem?.onItemClicked(
                        PasswordBaseView.newInstance(

                                id = profileData?.id!!,
                                img = imgUrl!!,
                                name = profileData?.firstName!!,
                                isSelect = false,
                                isDefault = profileData?.isDefaultProfile!!,
                                isAutoPlayPromo = profileData?.autoPlayPreview ?: false,
                                isAutoPlayNext = profileData?.autoPlayNextEpisode ?: false

                        )
                )
            }

        }
    }

    // Absolute URLs are used as they are; relative paths are resolved against the asset host.
    private fun imageUrl(profileData: ProfileData?): String {
        // bind calls this only after checking that the list has an entry. Example: a first entry
        // of "avatars/a.png" gets the host prefixed, and a null or empty entry yields "".
        return if (profileData?.profilePicture!!.get(0)?.startsWith("http://") == true || profileData?.profilePicture!!.get(0)?.startsWith(
                "https://"
            ) == true
        ) {
            profileData?.profilePicture!!.get(0) ?: ""
        } else {
            if (profileData?.profilePicture!!.get(0) == null || profileData?.profilePicture!!.get(0)?.length == 0) {
                ""
            } else {
                "https://assets.media.example/" + profileData?.profilePicture!!.get(0)
            }
        }
    }
}
