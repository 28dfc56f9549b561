/*
 * Fills the header of one feeler row with the viewer's first name, an update time followed by "
 * ago", and an avatar. bind reads userDetails and updatedAt from the given Data and writes into
 * views looked up once in the constructor. When no picture is set, the avatar shows the first
 * letter of the name. Otherwise bind hands an absolute or host-prefixed address to
 * Utils.glideLoadDrawableCircularImage together with mStudioProfile.
 */
package com.dallatia.player.holder

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.interfaces.OnFeelersClicked
import com.dallatia.model.Data
import com.dallatia.player.holder.customview.CustomImageView

class FeelersHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Avatar view that is given either a short text through updateText or an image address through
     * the Utils loader.
     */
    private var mStudioProfile                 : CustomImageView?                 = itemView.findViewById(R.id.iv_user_picture)
    private var mUpdateFeelerTimeStamp         : TextView?                        = itemView.findViewById(R.id.tv_time_stamp)
    private var mFeelersUserName               : TextView?                        = itemView.findViewById(R.id.tv_user_name)
    private var mFeelerLol                     : TextView?                        = itemView.findViewById(R.id.tv_feeler_lol)
    private var mFeelerOmg                     : TextView?                        = itemView.findViewById(R.id.tv_feeler_omg)
    private var mFeelerLuv                     : TextView?                        = itemView.findViewById(R.id.tv_feeler_luv)
    private var mFeelerWow                     : TextView?                        = itemView.findViewById(R.id.tv_feeler_wow)
    private var mFeelerNah                     : TextView?                        = itemView.findViewById(R.id.tv_feeler_nah)

    @SuppressLint("SetTextI18n")
    fun bind(context: Context, feelersData: Data, onfeelerClicked: OnFeelersClicked) {
        this.mFeelersUserName?.text = feelersData.userDetails.firstName
        // The time text is whatever Utils().getRequiredFormat returns for updatedAt with " ago"
        // appended; a new Utils instance is created on each bind.
        this.mUpdateFeelerTimeStamp?.text = Utils().getRequiredFormat(feelersData.updatedAt)+" ago"
        // TextUtils.isEmpty treats both null and "" as no picture. The fallback calls
        // firstName.first(), which throws on an empty string, so a row without a picture needs a
        // non-empty first name.
        if (TextUtils.isEmpty(feelersData.userDetails.profilePicture)) {
            val shortName = feelersData.userDetails.firstName.first()
            this.mStudioProfile?.updateText(shortName.toString())
        } else {
            // Any value starting with "http", which also covers "https", is passed unchanged; a
            // value such as "avatars/a.png" takes the else branch.
            if (feelersData.userDetails.profilePicture.startsWith("http")) {
                Utils.glideLoadDrawableCircularImage(
                    context,
                    feelersData.userDetails.profilePicture,
                    mStudioProfile
                )
            }else {
                // Relative picture paths are served from the asset host
                Utils.glideLoadDrawableCircularImage(
                    context,
                    "https://asset.example/" + feelersData.userDetails.profilePicture,
                    mStudioProfile
                )
            }
        }
    }

}
