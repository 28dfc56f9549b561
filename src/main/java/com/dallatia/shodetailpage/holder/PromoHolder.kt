/*
 * Binds one promo row: view count, title, genre title, like count, duration, poster, the
 * gudSelector state and a share action. Views are looked up once in init, and the getter and
 * setter pairs let callers read or replace the view count and duration TextViews that bind writes
 * to. A share click goes through sharePromoTextUrl. That method checks the network, ignores taps
 * within 500 ms of the last accepted one, then calls Utils().sharePromos. Without a connection it
 * shows a failure snackbar instead.
 */
package com.dallatia.shodetailpage.holder

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.model.Data
import android.view.View

class PromoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mLastClickTime: Long = 0
    private var mPromoTitle: TextView? = null
    private var mPromoDescription: TextView? = null
    private var mPromoLike: TextView? = null
    private var mPromoPoster: ImageView? = null
    private var tvPromoDuration: TextView? = null
    private var gudSelector: ImageView? = null
    private var mViewCount: TextView? = null
    private var mPromoShare: CardView? = null

    init {
        // casting the tiled data with UID's of views from List-cell layout
        mPromoTitle = itemView.findViewById(R.id.tv_title)
        mPromoDescription = itemView.findViewById(R.id.tv_description)
        mPromoLike = itemView.findViewById(R.id.tv_promo_like)
        mPromoPoster = itemView.findViewById(R.id.iv_poster_image)
        tvPromoDuration = itemView.findViewById(R.id.tv_promo_duration)
        gudSelector = itemView.findViewById(R.id.iv_gud_selector)
        mViewCount = itemView.findViewById(R.id.tv_views_count)
        mPromoShare = itemView.findViewById(R.id.share_promo)
    }

    fun getMViewCount(): TextView? {
        return mViewCount
    }

    fun setMViewCount(mViewCount: TextView?) {
        this.mViewCount = mViewCount
    }

    fun getTvPromoDuration(): TextView? {
        return tvPromoDuration
    }

    fun setTvPromoDuration(tvPromoDuration: TextView?) {
        this.tvPromoDuration = tvPromoDuration
    }

    fun bind(context: Context, promoDetails: Data) {
        // The text_views string is appended directly after the number, with no separator added
        // here.
        mViewCount?.text =
            promoDetails.viewCount.toString() + context.getString(R.string.text_views)
        mPromoTitle?.text = promoDetails.title
        mPromoDescription?.text = promoDetails.masterDetailsId?.genreTitle
        mPromoLike?.text =
            promoDetails.gudsCount.toString() + Utils().promoLikes(context, promoDetails.gudsCount)
        // The duration is a string of seconds, parsed as a double and truncated. For example,
        // "125.7" becomes 125 seconds. When it is null or empty, the text is cleared.
        if (promoDetails.videoDuration != null && !TextUtils.isEmpty(promoDetails.videoDuration)) {
            tvPromoDuration?.text = Utils()
                .convertSecToMinutesFormatted(promoDetails.videoDuration!!.toDouble().toLong())
        } else {
            tvPromoDuration?.text = ""
        }
        Utils().updateImageUsingGlide(Utils().imageURL(promoDetails, VideoCardType.PROMO), mPromoPoster)
        // Only an isGuds of exactly 1 selects the icon, and any other value clears it, which also
        // resets a recycled row.
        gudSelector?.isSelected = promoDetails.isGuds == 1
        // Each bind replaces the previous listener, so a recycled row always shares the promo
        // bound most recently.
        mPromoShare?.setOnClickListener { sharePromoTextUrl(context, promoDetails) }

    }

    /*
    * This method used for share a promo as text content
    * @param data contains selected promo data
    * @param context context
    * */
    private fun sharePromoTextUrl(context: Context, data: Data) {
        if (Utils.checkNetConnection(context)) {
            // mLastClickTime belongs to this holder and is updated only for accepted online taps;
            // e.g. taps at 1000 ms and 1300 ms of elapsedRealtime make the second return early,
            // while a tap at 1600 ms passes.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            Utils().sharePromos(data, context, false)
        } else
            snackBarBuilder(
                context,
                "failure",
                context.resources.getString(R.string.msg_no_internet)
            )
    }
}
