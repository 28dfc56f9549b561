/*
 * Binds one report category row with a radio button. Because each button sits in a separately
 * recycled row, the companion field lastCheckedRB enforces a single checked button across all
 * rows. Tapping anywhere on the row forwards the click to the radio button. The radio button's
 * click then reports a 1-based category id and the row's name to selectedCategory.
 */
package com.dallatia.studiodetailpage.view.holder

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.model.Data
import com.dallatia.studiodetailpage.view.SelectedCategory
import com.dallatia.studiodetailpage.view.StudioDetailViewModel
import com.dallatia.studiodetailpage.view.adapter.ReportAdapter

class ReportHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mReportName: TextView? = itemView.findViewById(R.id.tv_report_name)
    private var mRootReport: ConstraintLayout? = itemView.findViewById(R.id.root_report)
    private var mReportBg: RadioButton? = itemView.findViewById(R.id.report_background)
    private var mData: Data? = null
    private var mContext: Context? = null
    private var selectedCategory: SelectedCategory? = null

    companion object {
        // Shared across holders so that only one radio button stays checked
        private var lastCheckedRB: RadioButton? = null
    }

    /**
     * When a checked row reattaches, its button claims the shared slot if the slot is empty;
     * otherwise the button is unchecked so two rows never both show as checked. On detach, the
     * slot is freed only if it holds this row's button, which lets the next checked row claim it.
     */
    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (mReportBg?.isChecked == true) {
                    if (lastCheckedRB == null) lastCheckedRB = mReportBg
                    else if (lastCheckedRB != mReportBg) mReportBg?.isChecked = false
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                if (lastCheckedRB == mReportBg) lastCheckedRB = null
            }
        })
    }

    fun bind(
        context: Context?,
        position: Int,
        data: Data,
        reportViewModel: StudioDetailViewModel,
        reportAdapter: ReportAdapter,
        selectedCategory: SelectedCategory?,
    ) {
        mReportName?.text = data.name.toString()
        mContext = context
        // A recycled holder bound to a different Data item clears its stale check. Rebinding the
        // same item keeps the current state.
        if (mData != data) mReportBg?.isChecked = false
        mData = data
        // performClick toggles the radio button and also runs the click listener below.
        mRootReport?.setOnClickListener { view: View ->
            view.findViewById<RadioButton>(R.id.report_background).performClick()
        }

        mReportBg?.setOnClickListener { view: View ->
            selectedCategory?.onCategorySelected(id = position + 1, message = data.name.toString())
            val checkedRadioButton = view as RadioButton
            // Unchecks the button in whichever other row was checked, then records this button as
            // the checked one.
            if (lastCheckedRB != null && lastCheckedRB != checkedRadioButton)
                lastCheckedRB?.isChecked = false
            lastCheckedRB = checkedRadioButton
        }
    }
}
