/*
 * Holds the header and value text views of one payment detail row. They are found once at
 * construction and filled from a PaymentItems on each bind.
 */
package com.dallatia.me.view.paymenthistory.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.me.view.paymenthistory.PaymentItems

class PaymentDetailListHolder(itemView: View):RecyclerView.ViewHolder(itemView){
    private var mHeader: TextView?=null
    private var mValue: TextView?=null
    init {
        this.mHeader=itemView.findViewById(R.id.tv_header)
        this.mValue=itemView.findViewById(R.id.tv_value)
    }
    fun bind(paymentItems: PaymentItems) {
        mHeader?.text=paymentItems.header
        mValue?.text=paymentItems.value
    }
}
