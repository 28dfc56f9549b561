/*
 * Shows one default profile picture as a circular image, loaded from a fixed base address followed
 * by the record's profilePicture path.
 */
package com.dallatia.profile.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.profile.model.ImageData

class ProfileDefaultHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var profile_image: ImageView? = itemView.findViewById(R.id.profile_image)

    fun bind(imageData: ImageData?, context: Context?) {
        // The path is appended as it is, with no check for an address that is already complete.
        Utils.glideLoadDrawableCircularImage(
            context,
            "https://cdn.app.example/" + imageData?.profilePicture,
            profile_image
        )
    }

}
