package com.dallatia.reeliesdrama

import android.view.animation.Interpolator

/**
 * Smoothstep interpolator (3t² - 2t³)
 *
 */
class SmoothInterpolator : Interpolator {

    /**
     * Get interpolator value
     *
     * @param input - float - input
     * @return float - interpolation
     */
    override fun getInterpolation(input: Float): Float {
        // Example: 0.25 gives 0.0625 * 2.5 = 0.15625, while 0, 0.5 and 1 map to themselves.
        return input * input * (3 - 2 * input)
    }
}
