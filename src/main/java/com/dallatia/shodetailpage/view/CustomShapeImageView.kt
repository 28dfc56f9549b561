/*
 * Draws either the normal shaped image or, when noPic is true, an oval background with one centred
 * letter on it. The constructor takes the letter from the stored user's first name and gives the
 * oval a white stroke and a random opaque fill. updateText switches to letter mode, and clear
 * blanks both the letter and the fill; each then requests a redraw. The text paint sits in the
 * companion object, so every instance shares it.
 */
package com.dallatia.shodetailpage.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.dallatia.database.DatabaseHelper
import java.security.SecureRandom

class CustomShapeImageView : ShapeableImageView {
    var noPic = false
    private var rnd: SecureRandom = SecureRandom()
    private val shapeView: GradientDrawable = GradientDrawable()
    private var letter = "A"

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val currentUserDetails = DatabaseHelper().currentUserDetails
        letter = "" + currentUserDetails?.firstName?.first()
        shapeView.shape = GradientDrawable.OVAL
        shapeView.setStroke(6, Color.WHITE)
        shapeView.setColor(
            Color.argb(
                255,
                rnd.nextInt(256),
                rnd.nextInt(256),
                rnd.nextInt(256)
            )
        )
    }

    public override fun onDraw(canvas: Canvas) {
        if (noPic) {
            background = shapeView
            val xPos = canvas.width / 2
            // Centres the glyph vertically, since ascent is negative and descent positive: with
            // height 100, ascent -33 and descent 9, the baseline lands at 50 + 12 = 62.
            val yPos = canvas.height / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(letter, xPos.toFloat(), yPos + 1, paint)
        } else super.onDraw(canvas)
    }

    fun clear() {
        // Colour 0 is fully transparent for the circle; an empty letter draws nothing.
        letter = ""
        shapeView.setColor(0)
        invalidate()
    }

    fun updateText(firstLetter: String) {
        letter = firstLetter
        noPic = true
        invalidate()
    }

    companion object {
        /**
         * Shared by every instance.
         */
        private val paint: Paint = Paint().apply {
            textAlign = Paint.Align.CENTER
            color = -0x1
            textSize = 36F
            isAntiAlias = true
            isDither = true
        }
    }
}
