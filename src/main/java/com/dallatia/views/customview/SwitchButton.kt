/*
 * Draws a two-state switch and keeps its state in one field. A click reaches performClick, which
 * toggles through setChecked; setChecked is the only place the state changes, so it redraws and
 * notifies the listener, and onDraw reads the same field to place the thumb.
 */
package com.dallatia.views.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

/**
 * An on/off switch: a rounded track with a round thumb, left when off and right when on. A click
 * toggles it, and the listener hears every change, whether from a click or from isChecked.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Checkable {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(switchButton: SwitchButton?, isChecked: Boolean)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()
    /**
     * Written only in setChecked, which returns early on an equal value, so the listener never
     * hears a repeat.
     */
    private var checked = false
    private var listener: OnCheckedChangeListener? = null

    init {
        // Makes the view take taps, so they reach performClick.
        isClickable = true
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        invalidate()
        listener?.onCheckedChanged(this, checked)
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun performClick(): Boolean {
        // Toggles before super, so a click listener set with setOnClickListener already sees the
        // new state.
        toggle()
        return super.performClick()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((48 * density).toInt(), widthMeasureSpec),
            resolveSize((28 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val height = (height - paddingTop - paddingBottom).toFloat()
        // this.height is the view's height, because the local height above holds the height inside
        // the padding.
        track.set(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (this.height - paddingBottom).toFloat()
        )
        paint.color = if (checked) TRACK_ON else TRACK_OFF
        // Alpha is set after each color because setting a color also replaces the alpha; a
        // disabled switch draws at 110 of 255.
        paint.alpha = if (isEnabled) 255 else 110
        canvas.drawRoundRect(track, height / 2, height / 2, paint)
        // At density 2 with no padding, the switch is 96 by 56 px, so the corners are 28, the
        // thumb radius is 28 - 5.6 = 22.4 and the thumb centre is at 68 when checked and 28 when
        // not.
        val radius = height / 2 - height / 10
        val cx = if (checked) track.right - height / 2 else track.left + height / 2
        paint.color = THUMB
        paint.alpha = if (isEnabled) 255 else 110
        canvas.drawCircle(cx, track.centerY(), radius, paint)
    }

    private companion object {
        const val TRACK_ON = -0xb350b0
        const val TRACK_OFF = -0x777778
        const val THUMB = -0x1
    }
}
