/*
 * Draws a centred row of equal dots sized from the page count of the attached pager. A page-change
 * listener keeps currentPage and pageOffset up to date and redraws. onDraw paints every dot in the
 * normal colour and then the selected one on top through drawSelected, which subclasses can
 * override.
 */
package com.dallatia.viewpagerdotsindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dallatia.R

/**
 * One dot per page of the ViewPager it is attached to; the dot of the current page is drawn in
 * selectedDotColor, the others in dotColor. It follows the pager as pages change.
 */
open class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 8 dp converted to pixels; on a density of 2 each dot is 16 px wide.
     */
    protected val dotSize = 8 * resources.displayMetrics.density
    protected val dotSpacing = 8 * resources.displayMetrics.density
    private val dotColor: Int
    private val selectedDotColor: Int
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    protected var pageCount = 0
    protected var currentPage = 0
    protected var pageOffset = 0f
    private var viewPager: ViewPager? = null

    /**
     * Registered on the attached pager by attachTo and removed again when another pager is
     * attached.
     */
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            currentPage = position
            pageOffset = positionOffset
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            // During a drag onPageScrolled already tracks the page, so a selection is only applied
            // here once the offset is back to 0.
            if (pageOffset == 0f) {
                currentPage = position
                invalidate()
            }
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DotsIndicator)
        dotColor = a.getColor(R.styleable.DotsIndicator_dotColor, 0x66888888)
        selectedDotColor = a.getColor(R.styleable.DotsIndicator_selectedDotColor, -0x1)
        a.recycle()
    }

    fun attachTo(viewPager: ViewPager) {
        // Detaches from any earlier pager so only one pager drives the dots.
        this.viewPager?.removeOnPageChangeListener(pageListener)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageListener)
        // The page count is read once here, and the listener never updates it; with no adapter no
        // dots are drawn.
        pageCount = viewPager.adapter?.count ?: 0
        currentPage = viewPager.currentItem
        pageOffset = 0f
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, 3 pages at a density of 2 give 3 × 16 + 2 × 16 = 80 px plus padding.
        val width = paddingLeft + paddingRight + pageCount * dotSize + maxOf(pageCount - 1, 0) * dotSpacing
        val height = paddingTop + paddingBottom + dotSize
        setMeasuredDimension(
            resolveSize(width.toInt(), widthMeasureSpec),
            resolveSize(height.toInt(), heightMeasureSpec)
        )
    }

    /** The centre x of dot i. */
    protected fun dotCenterX(i: Float): Float {
        val total = pageCount * dotSize + maxOf(pageCount - 1, 0) * dotSpacing
        // Centres the row in the width left after padding.
        val start = paddingLeft + (width - paddingLeft - paddingRight - total) / 2
        // At a density of 2 each dot is 32 px right of the previous one, so dot 2's centre is
        // start + 8 + 64.
        return start + dotSize / 2 + i * (dotSize + dotSpacing)
    }

    override fun onDraw(canvas: Canvas) {
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        paint.color = dotColor
        for (i in 0 until pageCount) {
            canvas.drawCircle(dotCenterX(i.toFloat()), cy, dotSize / 2, paint)
        }
        if (pageCount > 0) {
            paint.color = selectedDotColor
            drawSelected(canvas, cy)
        }
    }

    /** Draws the current page's dot; the dot of the page that is more than half in view. */
    protected open fun drawSelected(canvas: Canvas, cy: Float) {
        // On page 2 with an offset of 0.6, the next page is mostly in view, so dot 3 is
        // highlighted.
        val selected = if (pageOffset > 0.5f) currentPage + 1 else currentPage
        // Clamped so an offset on the last page never points past the last dot.
        canvas.drawCircle(dotCenterX(selected.coerceAtMost(pageCount - 1).toFloat()), cy, dotSize / 2, paint)
    }
}
