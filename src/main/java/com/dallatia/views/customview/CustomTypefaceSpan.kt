package com.dallatia.views.customview

import android.content.res.Resources
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.util.TypedValue

/**
 * Draws its text in the given colour and typeface and, when applyTextSize is true, at textSize
 * (in sp).
 */
class CustomTypefaceSpan(
    family: String,
    private val color: Int,
    private val typeface: Typeface?,
    private val applyTextSize: Boolean,
    private val textSize: Float
) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        updateMeasureState(ds)
        ds.color = color
    }

    override fun updateMeasureState(paint: TextPaint) {
        if (typeface != null) paint.typeface = typeface
        if (applyTextSize) {
            paint.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, textSize, Resources.getSystem().displayMetrics
            )
        }
    }
}
