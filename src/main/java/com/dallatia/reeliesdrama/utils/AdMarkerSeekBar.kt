package com.dallatia.reeliesdrama.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class AdMarkerSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val adMarkerPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    var adPositions: List<Float> = listOf()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (position in adPositions) {
            // Each position is a fraction of the track width between the paddings, so 0.25 on a
            // 400 px track puts the marker 100 px past the left padding, centred vertically.
            val x = (paddingLeft + position * (width - paddingLeft - paddingRight)).toInt()
            canvas.drawCircle(x.toFloat(), height / 2f, 6f, adMarkerPaint)
        }
    }
}
