/*
 * Sizes a SurfaceView so a media3 player's video fills as much of this frame as it can without
 * changing its shape. An ad frame is kept stacked above the video. Assigning player moves the
 * surface and the size listener from the old player to the new one. Each size change triggers a
 * fresh measure.
 */
package com.zalderio.vplayer.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

/**
 * Shows a media3 Player's video, fitted inside the view with its aspect ratio kept, with a frame
 * on top for ad overlays. It has no built-in controller: useController is only recorded, for the
 * caller that draws its own controls.
 */
open class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AdViewProvider {

    private val surfaceView = SurfaceView(context)
    private val adOverlay = FrameLayout(context)
    /**
     * Display width over height. A value of 0 means unknown, and onMeasure then leaves the surface
     * at the full size that super gave it.
     */
    private var videoAspectRatio = 0f

    private val videoListener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // pixelWidthHeightRatio corrects for non-square pixels. A zero height is kept as
            // unknown rather than divided by.
            videoAspectRatio = if (videoSize.height == 0) 0f
            else videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
            requestLayout()
        }
    }

    var useController: Boolean = true

    var player: Player? = null
        set(value) {
            // Assigning the same player again returns here, so its listener is never added twice.
            if (field === value) return
            field?.removeListener(videoListener)
            field?.clearVideoSurfaceView(surfaceView)
            field = value
            value?.setVideoSurfaceView(surfaceView)
            value?.addListener(videoListener)
            // Seeds the ratio from the size the player already has, since the listener only hears
            // later changes.
            value?.let { videoListener.onVideoSizeChanged(it.videoSize) }
        }

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        // Added second, so it draws above the video.
        addView(adOverlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        if (videoAspectRatio <= 0f || width == 0 || height == 0) return
        var videoWidth = width
        // For example, a 1080x1920 view and a 16:9 video give 1080x607. A 1920x800 view gives 1080
        // first, which is too tall, so the surface becomes 1422x800. Gravity.CENTER then centres
        // the smaller surface.
        var videoHeight = (width / videoAspectRatio).toInt()
        if (videoHeight > height) {
            videoHeight = height
            videoWidth = (height * videoAspectRatio).toInt()
        }
        surfaceView.measure(
            MeasureSpec.makeMeasureSpec(videoWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(videoHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun getAdViewGroup(): ViewGroup = adOverlay
}
