package com.dallatia.views.customview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing for a grid: every cell gets the same gap on all sides, the outer edges included.
 * spacesItemDecoration sets the gap (in pixels) and the number of columns.
 */
class GridLayoutItemDecorator : RecyclerView.ItemDecoration() {

    private var spacing = 0
    private var spanCount = 1

    fun spacesItemDecoration(spacing: Int, spanCount: Int) {
        this.spacing = spacing
        this.spanCount = spanCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        if (position < spanCount) outRect.top = spacing
        outRect.bottom = spacing
    }
}
