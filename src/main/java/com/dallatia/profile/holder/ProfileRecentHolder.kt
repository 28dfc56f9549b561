/*
 * Shows one recent profile picture through loadUserProfileImage, passing the username along with
 * the resolved image address.
 */
package com.dallatia.profile.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.extentions.loadUserProfileImage

class ProfileRecentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val profile_image: ImageView? = itemView.findViewById(R.id.profile_image)

    fun bind(imagePath: String?, context: Context?, username: String) {
        // A null or empty path passes an empty address, and the image loader still receives the
        // username.
        if (imagePath.isNullOrEmpty()) {
            profile_image?.loadUserProfileImage(context!!, "", username)
        } else {
            val imageUrl = if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                imagePath
            } else {
                "https://cdn.app.example/" + imagePath
            }
            profile_image?.loadUserProfileImage(context!!, imageUrl, username)
        }
    }
}
