package com.dallatia

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * One page of the walkthrough: the intro line of its position (0 or 1).
 */
class ScreenSlidePageFragment : Fragment() {

    /**
     * A new page for position; the instance it is called on is only a factory.
     */
    fun create(position: Int): ScreenSlidePageFragment? {
        val fragment = ScreenSlidePageFragment()
        fragment.arguments = Bundle().apply { putInt(ARG_PAGE, position) }
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = arguments?.getInt(ARG_PAGE) ?: 0
        return TextView(inflater.context).apply {
            setText(if (page == 0) R.string.walk_through_1 else R.string.walk_through_2)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            setTextColor(ContextCompat.getColor(inflater.context, R.color.white))
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    companion object {
        private const val ARG_PAGE = "page"
    }
}
