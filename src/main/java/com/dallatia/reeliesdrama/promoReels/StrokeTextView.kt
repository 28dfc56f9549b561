/*
 * Draws text with an outline and a drop shadow. onDraw first paints the outline with a separate
 * stroke paint and then lets the normal TextView drawing fill the text on top. The stroke paint is
 * rebuilt whenever setStroke changes its colour or width. Its size and typeface are re-synced with
 * the view on each draw.
 */
package com.dallatia.reeliesdrama.promoReels

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokePaint = Paint()
    private var strokeWidthPx = 2.0f
    private var strokeColor = Color.parseColor("#88681c74")
    private var shadowColor = Color.parseColor("#88681c74")
    init {
        // Software layer for drawing the stroke and shadow
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // By this point the superclass constructor has already set textSize and typeface, so the
        // stroke paint copies real values.
        setupStrokePaint()
        // Custom shadow
        setShadowLayer(6f, 0f, 3f, shadowColor)
    }

    private fun setupStrokePaint() {
        strokePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = strokeWidthPx
            color = strokeColor
            textSize = this@StrokeTextView.textSize
            typeface = this@StrokeTextView.typeface
        }
    }

    override fun onDraw(canvas: Canvas) {
        val text = text.toString()
        // Centres the outline. x is half the leftover width. The baseline y is the vertical middle
        // minus half of descent plus ascent, and ascent is negative. For example, with height 100,
        // ascent −30 and descent 8, y = 50 − (−22)/2 = 61.
        val x = (width - strokePaint.measureText(text)) / 2
        val y = height / 2 - (strokePaint.descent() + strokePaint.ascent()) / 2

        // Copying these values on each draw lets later text-size or typeface changes reach the
        // outline.
        strokePaint.textSize = textSize
        strokePaint.typeface = typeface

        // Draw the stroke
        canvas.drawText(text, x, y, strokePaint)

        // Draw the fill over the stroke
        super.onDraw(canvas)
    }

    /**
     * Replaces the whole stroke paint and redraws. The shadow colour set in init is not affected.
     */
    fun setStroke(color: Int, width: Float) {
        strokeColor = color
        strokeWidthPx = width
        setupStrokePaint()
        invalidate()
    }
}
