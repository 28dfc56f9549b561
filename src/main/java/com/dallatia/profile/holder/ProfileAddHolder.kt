/*
 * Holds an add-profile row: it looks up name, image and edit views, but binding only writes "Add"
 * into the name and ignores every argument it receives.
 */
package com.dallatia.profile.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.profile.adapter.ShowAdapter
import com.dallatia.profile.model.ProfileData

class ProfileAddHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    private var mUserName: TextView? = itemView.findViewById(R.id.user_name)
    private var profile_image: ImageView? = itemView.findViewById(R.id.profile_image)

    private var mEditLayout: LinearLayout? = itemView.findViewById(R.id.edit_clik)


    fun bind(
        position: Int,
        profileData: ProfileData?,
        context: Context?,
        showAdapter: ShowAdapter
    ) {
        // The label is a fixed string, so every bound row shows the same text whatever data it is
        // given.
        mUserName?.text = "Add"
    }
}
