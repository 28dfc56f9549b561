/*
 * Binds one promo tile from a Data item, filling in the title, genre, view and like counts, poster
 * and like state, and wires the share button. Sharing needs a network connection and ignores
 * repeat taps within 500 ms. When offline, it shows a snackbar instead.
 */
package com.dallatia.common.holder

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.model.Data

class PlayerPromoHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private var mTitle: TextView? = itemView.findViewById(R.id.tv_title)
    private var mPosterImage: ImageView? = itemView.findViewById(R.id.promo_image)
    private var mDescription: TextView? = itemView.findViewById(R.id.tv_description)

    private var mPromoLike: TextView? = itemView.findViewById(R.id.tv_promo_like)
    private var mViewCount:TextView? = itemView.findViewById(R.id.tv_views_count)
    private var gudSelector: ImageView? = itemView.findViewById(R.id.iv_gud_selector)
    /**
     * Elapsed-realtime timestamp of the last accepted share, used to debounce taps on this holder.
     */
    private var mPromoLastClickTime: Long = 0
    private var mPromoShare: CardView? = itemView.findViewById(R.id.share_promo)


    fun bind(
        context: Context?,
        data: Data,
        showhide: Any?,
    ) {
       if (showhide != null) {
            // The comparison goes through equals on Any?, so only a Double of 4.0 hides the share
            // card, and an Int 4 does not match.
            if (showhide == 4.0){
                mPromoShare?.visibility= View.GONE
            }
        }
        mTitle?.text = data.title
        mDescription?.text = data.masterDetailsId.genreTitle
       mViewCount?.text = "${data.viewCount}${context?.getString(R.string.text_views)}"
       // The like count is followed by whatever label Utils().promoLikes picks for that count.
       mPromoLike?.text=  "${data.gudsCount}${Utils().promoLikes(context,data.gudsCount)}"
       Utils().updateImageUsingGlide(Utils().imageURL(data,VideoCardType.PROMO), mPosterImage)
       gudSelector?.isSelected = data.isGuds == 1

       mPromoShare?.setOnClickListener {
          sharePlayerPromoTextUrl(context,data)
       }
    }

    private fun sharePlayerPromoTextUrl(context: Context?,data:Data){
        // context must be non-null when the share card is tapped. For example, a tap at 1300 ms
        // after one accepted at 1000 ms is ignored. The timestamp is updated only when a share
        // goes ahead.
        if(Utils.checkNetConnection(context!!)){
            if (SystemClock.elapsedRealtime() - mPromoLastClickTime < 500L) {
                return
            }
            mPromoLastClickTime = SystemClock.elapsedRealtime()
            Utils().sharePromos(data,context,false)
        }else{
            snackBarBuilder(context, "failure", context.resources.getString(R.string.msg_no_internet))
        }

    }
}
