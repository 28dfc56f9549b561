package com.dallatia.viewpagerdotsindicator

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

/**
 * A DotsIndicator whose selected dot slides along with the pager while a page is dragged,
 * instead of jumping from dot to dot.
 */
class SpringDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DotsIndicator(context, attrs, defStyleAttr) {

    override fun drawSelected(canvas: Canvas, cy: Float) {
        val position = (currentPage + pageOffset).coerceAtMost((pageCount - 1).toFloat())
        canvas.drawCircle(dotCenterX(position), cy, dotSize / 2, paint)
    }
}
