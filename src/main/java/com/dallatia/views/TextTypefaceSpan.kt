package com.dallatia.views

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Draws its text in the given typeface and colour.
 */
class TextTypefaceSpan(family: String, private val typeface: Typeface, private val color: Int) :
    TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface
        ds.color = color
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
