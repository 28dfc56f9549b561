/*
 * Fades and shrinks ViewPager2 pages as they move away from the center, and hides any page more
 * than one page away.
 */
package com.dallatia.reeliesdrama

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class VerticalSwipePageTransformer : ViewPager2.PageTransformer {

    private val interpolator = SmoothInterpolator()

    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> {
                page.alpha = 0f
                page.scaleX = 0.85f
                page.scaleY = 0.85f
            }
            position <= 1 -> {
                val alpha = 1 - interpolator.getInterpolation(abs(position))
                page.alpha = alpha
                // Scale follows alpha from 0.85 to 1; if the interpolator gives 0.4, alpha is 0.6
                // and scale 0.94, and at alpha 0 it meets the off-screen 0.85.
                val scale =
                    alpha * 0.15f + 0.85f
                page.scaleX = scale
                page.scaleY = scale
            }
            else -> {
                page.alpha = 0f
                page.scaleX = 0.85f
                page.scaleY = 0.85f
            }
        }

    }
}
