/*
 * Handles pinch gestures on a CustomPlayerView. It locks the controller when a pinch starts and
 * keeps the latest scale step. When the pinch ends it picks zoom or fit mode and unlocks the
 * controller half a second later. pinchToZoom lives in the companion, so all instances share it,
 * and it is true only between begin and end.
 */
package com.dallatia.player

import android.os.Handler
import android.view.ScaleGestureDetector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.dallatia.views.playercustomview.CustomPlayerView

class CustomOnScaleGestureListener(private val player: CustomPlayerView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {
    /**
     * Holds only the last per-event factor, not the product over the gesture; spreading to 1.4 and
     * then easing back with a last step of 0.98 ends in fit mode.
     */
    private var scaleFactor = 0f
    /**
     * Without a Looper argument, this Handler binds to the looper of the thread that builds the
     * listener.
     */
    private val handler = Handler()
    companion object {
         var pinchToZoom: Boolean = false

    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scaleFactor = detector.scaleFactor
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        pinchToZoom=true
        player.lockController()
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        pinchToZoom=false
        try {
            // When the gesture ends, zoom to fill the view if the last
            // scale factor spread outward, otherwise fit the video.
            if (scaleFactor > 1) {
                player.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
            } else {
                player.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
            }
            // Delay in milliseconds before the controller is unlocked.
            handler.postDelayed({
                player.unLockController()
            }, 500)
        } catch (e: java.lang.Exception) {
            e.message
        }
    }
}
