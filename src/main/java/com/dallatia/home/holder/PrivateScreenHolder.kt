/*
 * Renders one private-screening card in a RecyclerView in one of two layouts. `bind` shows a
 * studio invite card when the data has only `id`, or a title invite card when it has only `pid`,
 * toggling sections and loading images through `Utils` and Glide. In the title layout, the
 * watch-later icon keeps its state in its `tag` (0 or 1) and `isActivated`. `hitWatchLaterApi`
 * reads the tag to choose between the add and remove requests, and their Retrofit callbacks write
 * the tag back. The studio card's background tint comes from an async Palette pass, guarded by
 * `mPaletteTarget` and `mPaletteUrl` so a rebound holder ignores results for an older image.
 */
package com.dallatia.home.holder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.model.Data
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.watchlist.model.WatchListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrivateScreenHolder(itemView: View, private var onAudioPlayerClicked: OnAudioPlayerClicked?) :
    RecyclerView.ViewHolder(itemView) {
    var posterImageCard: RelativeLayout? = itemView.findViewById(R.id.cv_private_poster_image)
    private var mPrivateTitle: TextView? = itemView.findViewById(R.id.tv_private_title)
    var lyPrivate: LinearLayout? = itemView.findViewById(R.id.ly_private)
    private var mTitleImage: ImageView? = itemView.findViewById(R.id.iv_private_title_image)
    private var mLabel: TextView? = itemView.findViewById(R.id.iv_private_type_time)
    private var mButton: CardView? = itemView.findViewById(R.id.cv_private_watch_now)
    private var mPoster: ImageView? = itemView.findViewById(R.id.iv_private_poster_image)
    private var mTitleText: TextView? = itemView.findViewById(R.id.iv_private_title_text)
    private var mimageCardView: ImageView? = itemView.findViewById(R.id.imageCardView)
    private var mWatchNowConstraintLayout: ConstraintLayout? =
        itemView.findViewById(R.id.watchnow_constraint)
    private var mComingSoonConstraintLayout: ConstraintLayout? =
        itemView.findViewById(R.id.coming_soon)
    private var mExploreStudioConstraintLayout: ConstraintLayout? =
        itemView.findViewById(R.id.explore_studio)
    private var mStudioImageBackground: ImageView? = itemView.findViewById(R.id.iv_studio_bg)
    private var mStudioPoster: ImageView? = itemView.findViewById(R.id.iv_private_studio_poster_image)
    var posterStudioImageCard: RelativeLayout? =
        itemView.findViewById(R.id.cv_private_studio_poster_image)
    private var mStudioTitleImage: ImageView? =
        itemView.findViewById(R.id.iv_private_studio_title_image)
    private var mStudioTitleText: TextView? = itemView.findViewById(R.id.iv_private_studio_title_text)
    private var mImageBackground: ImageView? = itemView.findViewById(R.id.iv_bg)
    private var mIcon: ImageView? = itemView.findViewById(R.id.cv_watch_later_head)
    private var mButtonIcon: TextView? = itemView.findViewById(R.id.iv_private_watch_now)
    /**
     * Glide target of the palette load started most recently, kept so it can be cleared before the
     * next load on the same holder.
     */
    private var mPaletteTarget: CustomTarget<Bitmap>? = null
    /**
     * URL of the palette load started most recently; the palette callback compares against it and
     * drops results that belong to an older bind.
     */
    private var mPaletteUrl: String? = null

    fun bind(
        context: Context?,
        data: Data,
        position: Int,
        onClickActionAdapterItem: OnClickActionAdapterItem?
    ) {
        // All binding runs inside one try; an exception stops binding where it happened and is
        // caught silently, so view changes made before it stay in place.
        try {
            val curveRadius = 15f
            // The outline rect is taller than the view by `curveRadius`, so only the top corners
            // look rounded: for a 200px-high poster the rect spans 0 to 215 with radius 15, and
            // the bottom corners fall below the clipped area.
            mPoster?.outlineProvider = object : ViewOutlineProvider() {
                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(
                        0,
                        0,
                        view!!.width,
                        (view.height + curveRadius).toInt(),
                        curveRadius
                    )
                }
            }
            // Without `clipToOutline` the outline would only shape shadows and would not crop the
            // image.
            mPoster?.clipToOutline = true
            mImageBackground?.outlineProvider = object : ViewOutlineProvider() {
                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(
                        0,
                        0,
                        view!!.width,
                        (view.height + curveRadius).toInt(),
                        curveRadius
                    )
                }
            }
            mImageBackground?.clipToOutline = true
            // Only one of `pid` and `id` may be set for a branch to run; when both are null or
            // both are set, nothing below changes and the views keep the state from the previous
            // bind of this recycled holder.
            if (data.pid == null && data.id != null) {
                mIcon?.visibility = View.GONE
                // The cast needs `mLabel` to exist inside a `ConstraintLayout`; otherwise it
                // throws and the catch ends binding.
                val params =
                    mLabel?.layoutParams as ConstraintLayout.LayoutParams
                // The label is anchored under the studio poster because the title poster is hidden
                // in this layout.
                params.topToBottom = R.id.cv_private_studio_poster_image
                mLabel?.layoutParams = params
                mimageCardView?.visibility = View.GONE
                posterStudioImageCard?.visibility = View.VISIBLE
                posterImageCard?.visibility = View.GONE
                mWatchNowConstraintLayout?.visibility = View.GONE
                mComingSoonConstraintLayout?.visibility = View.GONE
                mExploreStudioConstraintLayout?.visibility = View.VISIBLE
                mPrivateTitle?.text = context?.resources?.getString(R.string.txt_studio_free_access)
                mLabel?.text = context?.resources?.getString(R.string.txt_studio_invite)

                // Fills the studio name, image and background tint.
                studioProfile(data, context)
            } else if (data.pid != null && data.id == null) {
                mIcon?.visibility = View.VISIBLE
                val params =
                    mLabel?.layoutParams as ConstraintLayout.LayoutParams
                // The label is anchored under the title poster because the studio poster is hidden
                // in this layout.
                params.topToBottom = R.id.cv_private_poster_image
                mLabel?.layoutParams = params
                mimageCardView?.visibility = View.VISIBLE
                posterStudioImageCard?.visibility = View.GONE
                posterImageCard?.visibility = View.VISIBLE
                mWatchNowConstraintLayout?.visibility = View.VISIBLE
                mExploreStudioConstraintLayout?.visibility = View.GONE
                mComingSoonConstraintLayout?.visibility = View.GONE
                mPrivateTitle?.text = "Acmeplay has given you a free watch invite"
                // A `shoType` of 2 gives the series label and 1 gives the video label; any other
                // value, or a null `masterdetails`, gives the combined label.
                mLabel?.text = when (data.masterdetails?.shoType) {
                    2 -> {
                        "Series Invite"

                    }
                    1 -> {
                        "Video Invite"

                    }
                    else -> {
                        "Video/Series Invite"
                    }
                }
                /** Title Image */
                titleImage(data)
                /** Update Post Image */
                Utils().updateEpisodeImageUsingGlide(
                    Utils().imageURL(
                        data.masterdetails,
                        VideoCardType.SPECIALSCREENING
                    ), mPoster
                )
                /** Watch later for follow button */
                watchLaterTag(data)
                // With a status of exactly 4.0, the icon shows a lock and is made non-clickable;
                // no new listener is attached in that case.
                if (data.masterdetails.status == 4.0) {
                    mIcon?.setImageResource(R.drawable.ic_baseline_lock_24)
                    mIcon?.isClickable = false
                } else {
                    mIcon?.setImageResource(R.drawable.ic_follow_selector_detail_page)
                    // Each tap goes through `hitWatchLaterApi`, which reads the icon's current tag
                    // to decide whether to add or remove.
                    mIcon?.setOnClickListener {
                        hitWatchLaterApi(context, data, mIcon)

                    }
                }
                /** -> This one is for monetization */
                if (data.masterdetails.monetization == 4) {
                    mimageCardView?.visibility = View.GONE
                    mWatchNowConstraintLayout?.visibility = View.GONE
                    mExploreStudioConstraintLayout?.visibility = View.GONE
                    mComingSoonConstraintLayout?.visibility = View.VISIBLE
                    mComingSoonConstraintLayout?.isClickable = false
                    mButton?.isClickable = false
                    mButtonIcon?.isClickable = false
                }
            }

        } catch (e: Exception) {

        }
    }



    /** Below fun is for watch later mIcon like and unlike */
    private fun watchLaterTag(data: Data) {
        // A value of 0 marks the title as not in the watch list; any other value marks it as
        // added. The tag set here is what the click handler reads.
        if (data.masterdetails.isWatchLater == 0) {
            mIcon?.tag = 0
            mIcon?.isActivated = false
        } else {
            mIcon?.tag = 1
            mIcon?.isActivated = true

        }
    }

    /** This fun is for show title Image */
    private fun titleImage(data: Data) {
        // A null `titleImage` falls back to showing the title as text.
        if (data.masterdetails.titleImage != null) {
            mTitleImage?.visibility = View.VISIBLE
            mTitleText?.visibility = View.GONE
            // `titleImage` is a relative path, appended to the fixed CDN base.
            Utils().updatePrivateImageUsingGlide(
                "https://cdn.streaming.example/" + data.masterdetails.titleImage,
                mTitleImage
            )
        } else {
            mTitleImage?.visibility = View.GONE
            mTitleText?.visibility = View.VISIBLE
            mTitleText?.text = data.masterdetails.title.toString()
        }
    }

    /** This fun is for studio profile photo */

    private fun studioProfile(data: Data, context: Context?) {
        // The studio name text is shown in both cases. The image and palette tint are applied only
        // when a profile picture exists; otherwise the card's background color is left as the
        // previous bind set it.
        if (data.profilePicture != null) {
            mStudioTitleImage?.visibility = View.VISIBLE
            mStudioTitleText?.visibility = View.VISIBLE
            mStudioTitleText?.text = data.name.toString()
            // The palette tint is requested only when a context is available.
            context?.let { updatePaletteColor(it, "https://cdn.streaming.example/" + data.profilePicture) }
            Utils().updatePrivateImageUsingGlide(
                "https://cdn.streaming.example/" + data.profilePicture,
                mStudioTitleImage
            )
        } else {
            mStudioTitleImage?.visibility = View.GONE
            mStudioTitleText?.visibility = View.VISIBLE
            mStudioTitleText?.text = data.name.toString()
        }
    }

    /** Tints the studio card with the dominant color of the image */

    private fun updatePaletteColor(context: Context, url: String?) {
        // Clearing the previous target cancels an earlier load on this holder, so it cannot
        // deliver a bitmap after a rebind.
        mPaletteTarget?.let { Glide.with(context).clear(it) }
        // The URL is recorded before the load starts, so the callback can compare it with the
        // latest request.
        mPaletteUrl = url
        mPaletteTarget = Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Palette generation completes asynchronously, so the holder may have been
                    // rebound with another URL by then; the equality check drops such stale
                    // results.
                    Palette.from(resource).generate { palette ->
                        if (mPaletteUrl != url) return@generate
                        // When Palette finds no dominant swatch, `grey_600` is used as the
                        // default.
                        val intColor =
                            palette?.getDominantColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.grey_600
                                )
                            )
                        posterStudioImageCard?.setBackgroundColor(intColor!!)
                    }
                }

                // The bitmap is used only inside `onResourceReady`, so nothing needs releasing
                // here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /** Hit Watch Later Api */
    private fun hitWatchLaterApi(context: Context?, data: Data, icon: ImageView?) {
        // The request needs both a context and a network connection; without a context nothing is
        // shown, and without a connection a failure snackbar appears.
        if (context != null && Utils.checkNetConnection(context)) {
            // The icon is disabled while the request is in flight, to block repeated taps; the
            // success handlers re-enable it.
            icon?.isClickable = false
            // Tag 0 means add and anything else means remove. `isActivated` flips immediately, and
            // the callbacks confirm or revert that change.
            if (icon != null && icon.tag == 0) {
                icon.isActivated = true
                val watchHashMap = java.util.HashMap<String, String>()
                // The add request is keyed by the item's `pid` and the studio id of its
                // `masterdetails`.
                watchHashMap["master_details_id"] = data.pid
                watchHashMap["studio_id"] = data.masterdetails.studioId
                hitWatchLaterApiCall(context, watchHashMap, data)
            } else {
                icon?.isActivated = false
                hitRemoveWatchLater(data, data.pid, context)
            }
        } else {
            if (context != null) {
                context.snackBarBuilder(
                    "failure",
                    context.resources.getString(R.string.msg_no_internet)
                )
            }
        }
    }

    private fun hitRemoveWatchLater(data: Data, pid: String?, context: Context) {
        // The delete request is addressed by `pid`. On success the tag becomes 0, matching a title
        // that is no longer in the list.
        AppController.restClient!!.calneNexServices.deleteWatchLater(pid!!)
            .enqueue(object : Callback<WatchListResponse> {
                override fun onResponse(
                    call: Call<WatchListResponse>,
                    response: Response<WatchListResponse>
                ) {
                    if (response.isSuccessful) {
                        mIcon?.isClickable = true
                        mIcon?.tag = 0
                        mIcon?.isActivated = false
                        context.snackBarBuilder(
                            "success",
                            data.masterdetails.title + " has been removed from watchlist"
                        )
                    } else {
                        // On a non-success HTTP response, the optimistic deactivation is reverted
                        // and the tag returns to 1.
                        mIcon?.tag = 1
                        mIcon?.isActivated = true

                    }
                }

                // On a transport failure, the icon reverts to the added state and the error
                // message is shown.
                override fun onFailure(call: Call<WatchListResponse>, t: Throwable) {
                    mIcon?.tag = 1
                    mIcon?.isActivated = true
                    context.snackBarBuilder("failure", t.message)
                }
            })
    }

    private fun hitWatchLaterApiCall(
        context: Context,
        watchHashMap: HashMap<String, String>,
        data: Data
    ) {
        // On success the tag becomes 1, so the next tap removes the title.
        AppController.restClient!!.calneNexServices.watchLater(watchHashMap)
            .enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    if (response.isSuccessful) {
                        mIcon?.isClickable = true
                        mIcon?.tag = 1
                        mIcon?.isActivated = true
                        context.snackBarBuilder(
                            "success",
                            data.masterdetails.title + " has been added to watchlist"
                        )
                    } else {
                        // On a non-success HTTP response, the optimistic activation is reverted
                        // and the tag returns to 0.
                        mIcon?.tag = 0
                        mIcon?.isActivated = false
                    }
                }

                // On a transport failure, the icon reverts to the not-added state and the error
                // message is shown.
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    mIcon?.tag = 0
                    mIcon?.isActivated = false
                    context.snackBarBuilder("failure", t.message)
                }
            })
    }
}
