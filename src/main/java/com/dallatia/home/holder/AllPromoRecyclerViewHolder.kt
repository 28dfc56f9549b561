/*
 * Holds the views of one promo card and fills in its text and poster image. The init block looks
 * up every child view once. bind then sets the title, like count and view count, and loads the
 * poster through Utils, and it tags the root view with the holder. The media container, play icon,
 * progress bar and volume control views are public, and bind does not touch them. The
 * Player.Listener callbacks keep their default behaviour, as none are overridden here.
 */
package com.dallatia.home.holder

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.android.exoplayer2.Player
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.home.adapter.PromoMediaRecyclerAdapter
import com.dallatia.model.Data

class AllPromoRecyclerViewHolder(
    private val adapter: PromoMediaRecyclerAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView), Player.Listener {

    private var mLastClickTime: Long = 0
    var parent: View? = null
    var mediaContainer: FrameLayout? = null
    var mPlayIcon: ImageView? = null
    var progressBar: ProgressBar? = null
    var volumeControl: ImageView? = null
    var mPosterImage: ImageView? = null
    var mOverLayImage: ImageView? = null
    var mViewCount: TextView? = null
    var mPromoLike: TextView? = null
    var clSubTitleParent: ConstraintLayout? = null
    private var mTitle: TextView? = null
    private var mMovieTitleName: TextView? = null
    private var mPromoTileImage: ImageView? = null
    private var gudSelector: ImageView? = null
    private var mPromoWhatsAppShare: ImageView? = null
    /**
     * Replaced on every bind with whatever the caller passes, which may be null.
     */
    var requestManager: RequestManager? = null

    /**
     * If an id is missing from the layout, its field stays null, and the ?. calls in bind skip it.
     */
    init {
        parent = itemView
        mediaContainer = itemView.findViewById(R.id.mediaContainer)
        mTitle = itemView.findViewById(R.id.tv_title)
        mPosterImage = itemView.findViewById(R.id.iv_poster_image)
        mOverLayImage = itemView.findViewById(R.id.iv_overlay)
        mPromoLike = itemView.findViewById(R.id.tv_promo_like)
        gudSelector = itemView.findViewById(R.id.iv_gud_selector)
        mViewCount = itemView.findViewById(R.id.tv_views_count)
        mMovieTitleName = itemView.findViewById(R.id.movie_title_name)
        mPromoTileImage = itemView.findViewById(R.id.promo_title_image)
        mPromoWhatsAppShare = itemView.findViewById(R.id.iv_whatsapp_share)
        mPlayIcon = itemView.findViewById(R.id.ic_play)
        progressBar = itemView.findViewById(R.id.progressBar)
        volumeControl = itemView.findViewById(R.id.ivVolumeControl)
        clSubTitleParent= itemView.findViewById(R.id.cl_promos_title_parent)

    }

    fun bind(
        context: Context?, data: Data, activity: FragmentActivity,
        requestManager: RequestManager?
    ) {
        this.requestManager = requestManager
        // Tagging the root view with this holder lets code that only has the item view get the
        // holder back.
        parent?.tag = this

        mTitle?.text = data.title
        // The count comes first, followed by the text Utils().promoLikes builds from the same
        // count, for example "3" plus its label.
        mPromoLike?.text = data.gudsCount.toString() + Utils().promoLikes(
            context, data.gudsCount
        )
        // With a null context, getString is never called and the string "null" is added after the
        // count.
        mViewCount?.text = data.viewCount.toString() + context?.getString(R.string.text_views)

        // Utils picks the URL for the PROMO card type; a failed load shows no error image.
        val imgPath = Utils().imageURL(data, VideoCardType.PROMO)
        Utils().updateImageUsingGlideWithoutErrorImage(imgPath, mPosterImage)

    }
}
