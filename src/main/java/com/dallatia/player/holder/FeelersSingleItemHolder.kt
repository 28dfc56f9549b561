/*
 * Binds one viewer row that offers an "all" control alongside the header. bind writes the first
 * name, a relative update time and an avatar. It then sets a click listener on mFeelerAll that
 * forwards data.ads to OnFeelersClicked.onFeelerListAllItemSelected. The listener captures the
 * Data of the current bind and is replaced by the next bind, so a recycled holder reports the row
 * it was last bound to.
 */
package com.dallatia.player.holder

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.interfaces.OnFeelersClicked
import com.dallatia.model.Data
import com.dallatia.player.holder.customview.CustomImageView

/**
 * Binds the same header as FeelersHolder: name, timestamp and avatar. The "all" view lays the
 * viewer's feelers on the timeline; the per-type selection views are looked up but not set.
 */
class FeelersSingleItemHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mStudioProfile                 : CustomImageView?                 = itemView.findViewById(R.id.iv_user_picture)
    private var mUpdateFeelersSingleTimeStamp  : TextView?                        = itemView.findViewById(R.id.tv_time_stamp)
    private var mUserName                      : TextView?                        = itemView.findViewById(R.id.tv_user_name)
    private var mFeelerLol                     : TextView?                        = itemView.findViewById(R.id.tv_feeler_lol)
    private var mFeelerOmg                     : TextView?                        = itemView.findViewById(R.id.tv_feeler_omg)
    private var mFeelerLuv                     : TextView?                        = itemView.findViewById(R.id.tv_feeler_luv)
    private var mFeelerWow                     : TextView?                        = itemView.findViewById(R.id.tv_feeler_wow)
    private var mFeelerNah                     : TextView?                        = itemView.findViewById(R.id.tv_feeler_nah)
    /**
     * Only this view gets a click listener; tapping it starts the all-feelers callback.
     */
    private var mFeelerAll                     : TextView?                        = itemView.findViewById(R.id.tv_feeler_all)
    private var mTvAll                         : TextView?                        = itemView.findViewById(R.id.tv_all)
    private var mFeelSelectedLol               : ImageView?                       = itemView.findViewById(R.id.iv_selected_lol)
    private var mFeelSelectedOmg               : ImageView?                       = itemView.findViewById(R.id.iv_selected_omg)
    private var mFeelSelectedLuv               : ImageView?                       = itemView.findViewById(R.id.iv_selected_luv)
    private var mFeelSelectedWow               : ImageView?                       = itemView.findViewById(R.id.iv_selected_wow)
    private var mFeelSelectedNah               : ImageView?                       = itemView.findViewById(R.id.iv_selected_nah)
    private var mFeelSelectedAll               : ImageView?                       = itemView.findViewById(R.id.iv_selected_all)
    private var totalFeelSize                  : Int = 0

    @SuppressLint("SetTextI18n")
    fun bind(context: Context, data: Data, onfeelerClicked: OnFeelersClicked) {
        // The same firstName also supplies the avatar initial below when there is no picture.
        mUserName?.text = data.userDetails.firstName
        // "All" lays every feel type of this viewer on the timeline.
        mFeelerAll?.setOnClickListener { onfeelerClicked.onFeelerListAllItemSelected(data.ads) }
        // The update time comes from Utils().getRequiredFormat(updatedAt) with " ago" appended, in
        // the same way as FeelersHolder.
        this.mUpdateFeelersSingleTimeStamp?.text = Utils().getRequiredFormat(data.updatedAt)+" ago"
        // A null or empty picture falls back to the first character of firstName, so that name
        // must not be empty here, since first() throws on an empty string.
        if (TextUtils.isEmpty(data.userDetails.profilePicture)) {
            val shortName = data.userDetails.firstName.first()
            this.mStudioProfile?.updateText(shortName.toString())
        } else {
            // Picture values beginning with "http" are loaded unchanged; for example, "p/42.jpg"
            // takes the else branch and gets the asset host prefixed.
            if (data.userDetails.profilePicture.startsWith("http")) {
                Utils.glideLoadDrawableCircularImage(
                    context,
                    data.userDetails.profilePicture,
                    mStudioProfile
                )
            }else {
                // Relative picture paths are served from the asset host
                Utils.glideLoadDrawableCircularImage(
                    context,
                    "https://asset.example/" + data.userDetails.profilePicture,
                    mStudioProfile
                )
            }
        }
    }
}
