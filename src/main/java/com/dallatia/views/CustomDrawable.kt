package com.dallatia.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * A round avatar: a filled circle with up to two letters in the middle.
 */
class CustomDrawable(private val context: Context) : Drawable() {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = -0x1
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    private var text = ""

    fun setText(text: String) {
        this.text = text
        invalidateSelf()
    }

    /** Fills the circle with the colour resource colorRes. */
    fun setDrawableColour(colorRes: Int) {
        circlePaint.color = ContextCompat.getColor(context, colorRes)
        invalidateSelf()
    }

    /** Fills the circle behind a profile's initials with the colour resource colorRes. */
    fun setDrawableProfileColour(colorRes: Int) {
        setDrawableColour(colorRes)
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val radius = minOf(bounds.width(), bounds.height()) / 2f
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint)
        textPaint.textSize = radius * 0.8f
        val baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        circlePaint.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        circlePaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
