/*
 * Binds an audio tile: title, artist name, Glide thumbnail, and a background filled with the
 * thumbnail's average colour. The average comes from a second Glide bitmap load of the same URL,
 * which `getGradientColorsFromImage` reduces to one ARGB colour. `backgroundUrl` records the URL
 * of the latest `bind`, so a bitmap arriving after the holder was rebound to another item is
 * discarded.
 */
package com.dallatia.home.holder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.model.Data

import java.util.Locale

class HomeTileThreeHolder(
    itemView: View, private var onAudioPlayerClicked: OnAudioPlayerClicked?,
    private var updateFrom: Int
) : RecyclerView.ViewHolder(itemView) {

    private var musicTitle = itemView.findViewById<TextView>(R.id.tv_music)
    private var musicDirectorName = itemView.findViewById<TextView?>(R.id.tv_music_director)
    private var musicThumbImage: ImageView? = itemView.findViewById(R.id.iv_poster_image)
    private var posterImageBackground: ImageView? = itemView.findViewById(R.id.iv_poster_image_background)
    /**
     * The URL of the latest `bind`; it is compared in `onResourceReady` to drop stale results.
     */
    private var backgroundUrl: String? = null

    fun bind(context: Context?, data: Data) {
        val thumbImageUrl = Utils().imageURL(data, VideoCardType.AUDIO)
        backgroundUrl = thumbImageUrl
        // With a null context the background is not updated and keeps whatever the previous item
        // set.
        if (context != null) {
            updatePaletteColorForNormalAudioBackground(context, thumbImageUrl)
        }
        musicTitle?.text = data.title

        // An empty or null artist name shows "Unknown"; otherwise the first character is
        // uppercased in the default locale, so "adele" becomes "Adele".
        if(TextUtils.isEmpty(data.artistName)){
            musicDirectorName?.text = "Unknown"
        }
        else{
            musicDirectorName?.text = "${data.artistName.substring(0, 1).uppercase(Locale.getDefault())}${data.artistName.substring(1)}"

        }



        // Throws if the layout has no `iv_poster_image`.
        Utils().updateImageUsingGlide(thumbImageUrl, musicThumbImage!!)
    }

    private fun updatePaletteColorForNormalAudioBackground(context: Context, url: String) {
        Glide.with(context).asBitmap().load(url).into(
            object : CustomTarget<Bitmap>() {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Skips results for a URL this holder no longer shows.
                    if (backgroundUrl != url) return
                    getGradientColorsFromImage(resource) { gradientColors ->
                        if (gradientColors.isNotEmpty()) {
                            // fill the background with the image's average color
                            posterImageBackground?.setImageDrawable(ColorDrawable(gradientColors[0]))


                        } else {
                            posterImageBackground?.setImageResource(R.color.grey_600)
                        }
                    }
                }

                // Nothing is released here, because the bitmap is used only to compute a colour.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Sums each channel over every pixel in `Long` to avoid `Int` overflow, then calls `listener`
     * with a one-element list. For a bitmap with one pure red and one black opaque pixel, red
     * averages 255/2 = 127 and alpha 255. An empty bitmap divides by zero, so the catch path
     * supplies `grey_600` instead.
     */
    fun getGradientColorsFromImage(bitmap: Bitmap, listener: (List<Int>) -> Unit) {
        val gradientColors = mutableListOf<Int>()

        try {
            val width = bitmap.width
            val height = bitmap.height
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

            var totalRed = 0L
            var totalGreen = 0L
            var totalBlue = 0L
            var totalAlpha = 0L

            for (pixel in pixels) {
                val alpha = Color.alpha(pixel)
                val red = Color.red(pixel)
                val green = Color.green(pixel)
                val blue = Color.blue(pixel)

                totalAlpha += alpha
                totalRed += red
                totalGreen += green
                totalBlue += blue
            }

            // Integer division truncates each average toward zero.
            val avgAlpha = (totalAlpha / pixels.size).toInt()
            val avgRed = (totalRed / pixels.size).toInt()
            val avgGreen = (totalGreen / pixels.size).toInt()
            val avgBlue = (totalBlue / pixels.size).toInt()

            val color = Color.argb(avgAlpha, avgRed, avgGreen, avgBlue)
            gradientColors.add(color)

            listener(gradientColors)
        } catch (e: java.lang.Exception) {
            // Uses the item view's own context, since no context is passed in.
            gradientColors.add(ContextCompat.getColor(itemView.context, R.color.grey_600))
            listener(gradientColors)
        }
    }

}
