/*
 * Shows a bitmap delivered by Glide in the banner's title image view, wrapped in a BitmapDrawable
 * built with the owning fragment's activity resources.
 */
package com.dallatia.home.view

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dallatia.app.Logger
import com.dallatia.databinding.HomePageBannerBinding

class BannerImageTarget(
    private val fragment: ShocialFragment,
    private val homePageBannerBinding: HomePageBannerBinding
) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        try {
            // A null activity at delivery time throws here; the error is logged and the image view
            // keeps its previous drawable.
            val shocialBannerDrawable = BitmapDrawable(fragment.mActivity!!.resources, resource)
            homePageBannerBinding.ivMovieTitleImage.setImageDrawable(shocialBannerDrawable)
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }


}
