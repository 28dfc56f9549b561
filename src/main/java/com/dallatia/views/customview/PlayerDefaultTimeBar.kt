package com.dallatia.views.customview

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar

/**
 * The player's time bar (exo_progress). It also tells where its scrubber stands, so a view can be
 * lined up with it.
 */
class PlayerDefaultTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultTimeBar(context, attrs, defStyleAttr) {

    private var position = 0L
    private var duration = 0L

    /** The scrubber's x in pixels from this view's left edge. */
    val scrubberWindowPosition: Int
        get() {
            val barWidth = width - paddingLeft - paddingRight
            if (duration <= 0) return paddingLeft
            return paddingLeft + (barWidth * position.coerceIn(0L, duration) / duration).toInt()
        }

    override fun setPosition(position: Long) {
        this.position = position
        super.setPosition(position)
    }

    override fun setDuration(duration: Long) {
        this.duration = duration
        super.setDuration(duration)
    }
}
