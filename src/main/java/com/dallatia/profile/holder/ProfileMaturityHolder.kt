/*
 * Displays one maturity level as a title, a read-only checkbox and two dividers whose visibility
 * depends on the row position.
 */
package com.dallatia.profile.holder

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.profile.model.MaturityData

class ProfileMaturityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    private var rrSelect: CheckBox? = itemView.findViewById(R.id.iv_select_itemtodelete)
    private var tvTitle: TextView? = itemView.findViewById(R.id.login_header_text)
    private var divider1: View? = itemView.findViewById(R.id.divider1)
    private var divider2: View? = itemView.findViewById(R.id.divider2)


    fun bind(data: MaturityData?, selectedPosition: Int, position: Int) {
        tvTitle?.text = data?.title
        // Rows before selectedPosition are checked. With selectedPosition 2, rows 0 and 1 are
        // checked and row 2 onward is not.
        rrSelect?.isChecked = position < selectedPosition
        // Only row 0 hides divider1, and only row 3 hides divider2.
        divider1?.visibility = if (position == 0)  View.GONE else View.VISIBLE
        divider2?.visibility = if (position == 3)  View.GONE else View.VISIBLE
        // Disabled so a tap cannot toggle it, which leaves bind as the only thing that sets the
        // checked state.
        rrSelect?.isEnabled = false
    }

}
