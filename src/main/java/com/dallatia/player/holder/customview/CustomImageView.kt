/*
 * Shows either the normal image or, once updateText has been called, a white initial centered over
 * an oval in a random opaque color chosen per instance. updateText and clear change the letter and
 * the oval color and then request a redraw, and onDraw picks its path by noPic.
 */
package com.dallatia.player.holder.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.security.SecureRandom

class CustomImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    var noPic =false
    private var letter =""
    private var rnd: SecureRandom = SecureRandom()
    private val shape = GradientDrawable()
    /**
     * Chosen once per instance. rnd must be initialized above this line. clear turns the oval
     * transparent, and updateText brings back this same color.
     */
    private val fillColor = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
    companion object{
        // One Paint is shared by every instance, so the white, centered, 66-pixel text style
        // applies to all views.
        private val paint =Paint()
        init {
            paint.textAlign = Paint.Align.CENTER
            paint.color = Color.WHITE
            paint.textSize = 66f
            paint.isAntiAlias = true
            paint.isDither = true
        }
    }
    init {
        shape.shape = GradientDrawable.OVAL
        shape.setColor(fillColor)
    }

    override fun onDraw(canvas: Canvas) {
        if(!noPic) super.onDraw(canvas)
        else {
            background=shape
            val xPos = (canvas.width / 2).toFloat()
            // Ascent is negative, so for example an ascent of -60 and a descent of 15 move the
            // baseline 22.5 below the center, which centers the glyph vertically.
            val yPos = ((canvas.height / 2) - ((paint.descent() + paint.ascent()) / 2))
            canvas.drawText(letter,xPos,yPos, paint)
        }
    }


    fun clear(){
        // Paint is shared, so only this instance's letter is cleared.
        letter =""
        // noPic stays true, so onDraw still takes the letter path and draws an empty string over a
        // transparent oval.
        shape.setColor(Color.TRANSPARENT)
        this.invalidate()
    }
    fun updateText(firstLetter :String){
        this.letter=firstLetter
        shape.setColor(fillColor)
        noPic=true
        this.invalidate()
    }
}
