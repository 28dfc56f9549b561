/*
 * Binds one audio item row: it sets the title, loads a circular thumbnail, and tints a circular
 * background with a color taken from that same thumbnail. The tint is produced asynchronously:
 * Glide decodes the image as a bitmap, then Palette picks a muted color from it. Because a
 * recycled holder can be rebound before that finishes, the holder remembers its latest Glide
 * target and URL. It cancels the old request and ignores palette results for any URL other than
 * the most recent one.
 */
package com.dallatia.livestreaming

import android.content.Context
import android.graphics.Bitmap
import android.graphics.LightingColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.model.Data

class LiveStreamingHolder(
    itemView: View, onAudioPlayerClicked: OnAudioPlayerClicked?
) : RecyclerView.ViewHolder(itemView) {
    private var mMusicTitle: TextView? = null
    private var mMusicDirectorName: TextView? = null
    private var mMusicThumbImage: ImageView? = null
    private var mPosterImageBackground: ImageView? = null
    private var updateFrom = 0
    private var onAudioPlayerClicked: OnAudioPlayerClicked? = null
    /**
     * Kept so the next bind can cancel this request through Glide before starting a new one.
     */
    private var mPaletteTarget: CustomTarget<Bitmap>? = null
    /**
     * The URL of the most recent palette request; late callbacks compare against it to tell
     * whether they are stale.
     */
    private var mPaletteUrl: String? = null

    init {
        this.mMusicTitle = itemView.findViewById(R.id.tv_music)
        this.mMusicDirectorName = itemView.findViewById(R.id.tv_music_director)
        this.mMusicThumbImage = itemView.findViewById(R.id.iv_poster_image)
        this.mPosterImageBackground = itemView.findViewById(R.id.iv_poster_image_background)
        this.onAudioPlayerClicked = onAudioPlayerClicked
        this.updateFrom = updateFrom
    }

    /**
     * The director name is always hidden here, whatever the data holds.
     */
    fun bind(context: Context?, data: Data) {
        mMusicDirectorName?.visibility = View.GONE
        // Tinting runs only with a non-null context, while the thumbnail load below is handed the
        // context even when it is null.
        context?.let {
            updatePaletteColorForAudioBackground(it,
                "https://assets.example/" + data.thumbnailImage
            )
        }

        mMusicTitle?.text = data.title
        Utils.glideLoadCircularImageView(context,
            "https://assets.example/" + data.thumbnailImage
            ,
            mMusicThumbImage
        )
    }

    // Tints the circular background with the muted color of the loaded thumbnail
    private fun updatePaletteColorForAudioBackground(context: Context, url: String) {
        context.let {
            // Clearing the previous target cancels its pending load, so a bitmap from an earlier
            // bind does not reach onResourceReady after the holder is reused.
            mPaletteTarget?.let { old -> Glide.with(it).clear(old) }
            // Set before the new load starts, so any callback already in flight sees the newest
            // URL.
            mPaletteUrl = url
            mPaletteTarget = Glide.with(it).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Palette generation is itself asynchronous. For example, if the holder is
                    // bound to A and then to B before A's palette returns, mPaletteUrl is B and
                    // A's result is dropped.
                    Palette.from(resource).generate { palette ->
                        if (mPaletteUrl != url) return@generate
                        val color: Int =
                            palette!!.getMutedColor(ContextCompat.getColor(it, R.color.grey_600))
                        val mGradientDrawable = ContextCompat.getDrawable(context,
                            R.drawable.ic_circular_background
                        )
                        // Each channel becomes source times the multiply color divided by 255,
                        // plus the add color, clamped to 255. The drawable is therefore both
                        // scaled and brightened toward the palette color.
                        val filter = LightingColorFilter(color, color)
                        mGradientDrawable?.colorFilter = filter
                        mPosterImageBackground?.setImageDrawable(mGradientDrawable)
                    }

                }

                // No view holds this bitmap, so there is nothing to detach when Glide clears the
                // target.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
    }
}
