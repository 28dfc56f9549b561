/*
 * Holds one promo card's views, looked up once at construction, and fills them from a Data item in
 * bind. MyGudPromoAdapter calls bind for every card and later writes mViewCount directly after a
 * tap.
 */
package com.dallatia.me.view.mygudpromos.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.model.Data

class MyPromoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mPromoTitle: TextView? = null
    private var mPromoDescription: TextView? = null
    private var mPromoLike: TextView? = null
    private val mPromoPoster: ImageView = itemView.findViewById(R.id.iv_poster_image)
    private val ivGudPromo: ImageView = itemView.findViewById(R.id.iv_gud_selector)
    /**
     * Public so the adapter can refresh the count after a tap without rebinding.
     */
    var mViewCount: TextView? = null

    init {
        mPromoTitle = itemView.findViewById(R.id.tv_title)
        mPromoDescription = itemView.findViewById(R.id.tv_description)
        mPromoLike = itemView.findViewById(R.id.tv_promo_like)
        mViewCount = itemView.findViewById(R.id.tv_views_count)
    }

    fun bind(context: Context, promoDetails: Data) {
        mPromoTitle?.text = promoDetails.title
        mViewCount?.text = "${promoDetails.viewCount}${context.getString(R.string.text_views)}"
        // With no master details, the description shows a dash.
        if (promoDetails.masterDetailsId == null) {
            mPromoDescription?.text = "-"
        } else {
            mPromoDescription?.text = promoDetails.masterDetailsId?.genreTitle
        }
        // The count followed by the suffix that Utils().promoLikes returns for that count.
        mPromoLike?.text =
            "${promoDetails.gudsCount}${Utils().promoLikes(context, promoDetails.gudsCount)}"
        // The thumbnail path is appended to a fixed base URL before the image is loaded into the
        // poster.
        Utils().updateImageUsingGlide("https://cdn.example/" + promoDetails.thumbnailImage, mPromoPoster)
        // Marked selected only when isGuds equals 1; any other value leaves it unselected.
        ivGudPromo.isSelected = promoDetails.isGuds == 1
    }
}
