package com.dallatia.views.customview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * Draws its text as a label: textColor text of textSize on a rounded backgroundColor box with the
 * given corner radius and side padding. All sizes are in pixels.
 */
class SpannableTextView(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val radius: Float,
    private val padding: Float,
    private val textSize: Float
) : ReplacementSpan() {

    private fun labelPaint(paint: Paint) = TextPaint(paint).apply { textSize = this@SpannableTextView.textSize }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (text == null) return 0
        return (labelPaint(paint).measureText(text, start, end) + 2 * padding).roundToInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        if (text == null) return
        val label = labelPaint(paint)
        val width = label.measureText(text, start, end) + 2 * padding
        label.color = backgroundColor
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), radius, radius, label)
        label.color = textColor
        canvas.drawText(text, start, end, x + padding, y.toFloat(), label)
    }
}
