/*
 * Binds one tile of the see-all list with its title or name, its poster, and a type badge whose
 * colour and label come from shoType.
 */
package com.dallatia.common.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.model.Data

class SeeAllHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private var mTitle: TextView? = itemView.findViewById(R.id.tv_title)
    private var mType: TextView? = itemView.findViewById(R.id.iv_type)

    private var mPosterImage: ImageView? = itemView.findViewById(R.id.iv_poster_image)

    private var mSectionType: CardView? = itemView.findViewById(R.id.cv_type)

    fun bind(
        context: Context?,
        data: Data,
        tileType: Int
    ) {
        mTitle?.text = data.title
        // tileType 4 shows the item's name and profile picture instead of its title and thumbnail.
        // Both images are loaded by appending the stored path to the same asset host.
        if(tileType == 4){
            mTitle?.text = data.name
            Utils().updateImageUsingGlide("https://assets.media-host.example/" + data.profilePicture, mPosterImage)
        }else {
            Utils().updateImageUsingGlide("https://assets.media-host.example/" + data.thumbnailImage, mPosterImage)
        }

        // The badge is shown only for tileType 1, but its colour and text are set for every tile.
        if (tileType == 1){
            mSectionType?.visibility = View.VISIBLE
        }else{
            mSectionType?.visibility = View.GONE
        }

        // shoType 1 gets a light blue card labelled as video, and any other value is labelled
        // series. context must be non-null here whatever the tileType.
        if (data.shoType == 1){
            mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context!!,R.color.light_blue))
            mType?.text = context?.getString(R.string.video)
        }else{
            mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context!!,R.color.light_yellow))
            mType?.text = context?.getString(R.string.series)
        }
    }
}
