/*
 * Shows a fixed list of PaymentItems in a RecyclerView, where each row is a
 * PaymentDetailListHolder that is bound to the item at its position.
 */
package com.dallatia.me.view.paymenthistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.me.view.paymenthistory.PaymentItems
import com.dallatia.me.view.paymenthistory.holder.PaymentDetailListHolder

class PaymentDetailsListAdapter(private val paymentItems: List<PaymentItems>) : RecyclerView.Adapter<PaymentDetailListHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentDetailListHolder {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_payment_details_list, parent, false)
        return PaymentDetailListHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentDetailListHolder, position: Int) {
        holder.bind(paymentItems[position])
    }

    override fun getItemCount(): Int {
        return paymentItems.size
    }
}
