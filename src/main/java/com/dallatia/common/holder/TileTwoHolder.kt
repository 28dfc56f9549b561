/*
 * Binds one video item to a recycled card: it fills the title, like and view counts, like state,
 * poster and type badge, and shows a share button for allowed items. The share tap goes through
 * shareTextUrl. That method checks the network first and then drops repeated taps within 500 ms,
 * using a timestamp kept per holder. Binding runs inside a try block, so a failure part way still
 * leaves a share listener attached.
 */
package com.dallatia.common.holder

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.model.Data

/******************************* HOLDER CLASS FOR TILETYPETWO / VIDEOS ********************************************/

class TileTwoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mTitle: TextView? = null
    private var mPosterImage: ImageView? = null
    private var mPromoLike: TextView? = null
    private var mPromoShare: CardView? = null
    private var gudSelector: ImageView? = null
    /**
     * Unlike the other views, this reference is public, so code outside the holder can reach the
     * view-count text.
     */
    var mViewCount: TextView? = null
    private var mType: TextView? = null
    private var mTypeHeader: CardView? = null

    /**
     * Each view is found once here and reused every time the holder is rebound.
     */
    init {
        mTitle = itemView.findViewById(R.id.tv_title)
        mPosterImage = itemView.findViewById(R.id.iv_poster_image)
        mPromoLike = itemView.findViewById(R.id.tv_promo_like)
        mPromoShare = itemView.findViewById(R.id.share_promo)
        gudSelector = itemView.findViewById(R.id.iv_gud_selector)
        mViewCount = itemView.findViewById(R.id.tv_views_count)
        mType = itemView.findViewById(R.id.iv_type)
        mTypeHeader = itemView.findViewById(R.id.cv_type)
    }

    /*************** BIND DATA TO HOLDER *****************/
    private var slug: String = ""
    /**
     * Holds the elapsedRealtime of the last share that went through; a blocked or offline tap
     * leaves it unchanged.
     */
    private var mLastClickTime: Long = 0
    /**
     * Reading this before the first bind throws UninitializedPropertyAccessException; after that
     * it holds the shoType number as text, such as "1".
     */
    lateinit var shotype: String

    fun bind(context: Context?, data: Data) {
        // If any step throws, the catch still attaches a share listener, and views set before the
        // failing step keep their new values.
        try {
            mTitle?.text = data.title
            mPromoLike?.text = data.gudsCount.toString() + Utils().promoLikes(
                context,
                data.gudsCount
            )
            mViewCount?.text =
                data.viewCount.toString() + context?.getString(R.string.text_views)
            // isGuds 1 selects the like icon; any other value deselects it, clearing the state
            // left by a recycled item.
            gudSelector?.isSelected = data.isGuds == 1
            slug = data.slug
            shotype = data.shoType.toString()
            // The share button is shown only when the item is allowed and its master details
            // status is 4.
            if (data.isAllowed == 1 && data.masterDetailsId.status == 4) {
                mPromoShare?.visibility = View.VISIBLE
            }

            Utils().updateImageUsingGlide(Utils().imageURL(data, VideoCardType.PROMO), mPosterImage)

            if (data.shoType == 1) {
                mTypeHeader?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context!!, R.color.light_blue
                    )
                )
                mType?.text = context?.getString(R.string.video)
            } else {
                mTypeHeader?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context!!, R.color.light_yellow
                    )
                )
                mType?.text = context?.getString(R.string.series)
            }
            mPromoShare?.setOnClickListener {
                // The context is unwrapped when the button is tapped, not when it is bound.
                shareTextUrl(context!!, data)
            }

        } catch (ex: Exception) {
            mPromoShare?.setOnClickListener {
                context?.let { shareTextUrl(it, data) }
            }
        }
    }

    private fun shareTextUrl(mContext: Context, data: Data) {

        // The network check comes before the debounce, so an offline tap shows a snackbar without
        // starting the 500 ms window.
        if (Utils.checkNetConnection(mContext)) {
            // Preventing multiple clicks, using threshold of 500 ms
            if ((SystemClock.elapsedRealtime() - mLastClickTime < 500)) {
                return
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            Utils().sharePromos(data, mContext, false)
        } else {
            // The snackbar uses the "failure" style and the no-internet message from resources.
            snackBarBuilder(
                mContext,
                "failure",
                mContext.resources.getString(R.string.msg_no_internet)
            )
        }
    }

}
