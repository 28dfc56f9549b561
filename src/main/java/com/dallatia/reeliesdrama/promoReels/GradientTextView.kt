/*
 * Draws its text with a vertical two-colour gradient taken from colour resources. The gradient is
 * installed as the paint's shader after a layout in which the bounds changed, and the view is then
 * redrawn.
 */
package com.dallatia.reeliesdrama.promoReels

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dallatia.R

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // The shader is rebuilt only when the bounds changed. A change of text or size that keeps
        // the same bounds keeps the earlier gradient.
        if (changed) {
            applyGradient()
        }
    }

    private fun applyGradient() {
        val textWidth = paint.measureText(text.toString())
        val textHeight = textSize

        // The gradient runs from y=0 to 2.5 times textSize and the two colours are spaced evenly.
        // With textSize 40px it ends at y=100. CLAMP makes everything below that point the end
        // colour.
        val shader = LinearGradient(
            0f, 0f,
            0f, textHeight * 2.5f,  // Gradient spans 2.5 times the text size vertically
            intArrayOf(
                ContextCompat.getColor(context, R.color.gradient_start),
                ContextCompat.getColor(context, R.color.gradient_end)
            ),
            null,
            Shader.TileMode.CLAMP
        )

        paint.shader = shader
        invalidate()
    }
}
