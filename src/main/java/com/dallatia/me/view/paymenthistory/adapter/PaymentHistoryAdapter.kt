/*
 * Lists payment history Data rows and asks the OnScrollPagination callback for another page when
 * the last row is bound and more remain. updateApiData appends each page and records the total
 * count, and onLoadMorePaymentHistoryAdapter compares that total with the list size. While the
 * isLoadingAdded flag is set, the last position gets a loading skeleton instead of a payment row,
 * and every page arrival clears the flag.
 */
package com.dallatia.me.view.paymenthistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.me.view.paymenthistory.holder.CoinsHolder
import com.dallatia.me.view.paymenthistory.holder.PaymentHistoryHolder
import com.dallatia.model.Data

class PaymentHistoryAdapter(private val myPaymentHistory: ArrayList<Data>, val context: FragmentActivity?, private val onScrollPagination: OnScrollPagination) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val LOADING = -1
        const val PAYMENTS = 1
        /**
         * This flag sits in the companion object, so one value is shared by every adapter instance
         * rather than kept per list.
         */
        var isLoadingAdded = false
    }

    /**
     * This stays 0 until updateApiData runs, so no pagination request fires before the first page
     * arrives.
     */
    private var itemTotalSize = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == LOADING) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.skeleton_pagination_payment_history, parent, false)
            return LoadingHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_payment_history, parent, false)
            return PaymentHistoryHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return myPaymentHistory.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == myPaymentHistory.size - 1 && isLoadingAdded) {
            LOADING
        } else {
            PAYMENTS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is PaymentHistoryHolder){
            holder.bind(context, myPaymentHistory[position])
            onLoadMorePaymentHistoryAdapter(position, myPaymentHistory.size)
        }else if(holder is CoinsHolder){

                holder.bindView(context, myPaymentHistory[position])
                onLoadMorePaymentHistoryAdapter(position, myPaymentHistory.size)

        }
    }

    /**
     * Example: with 20 rows held and a total of 45, binding position 19 calls onPaginate. Once 45
     * rows are held, binding position 44 does not.
     */
    private fun onLoadMorePaymentHistoryAdapter(position: Int, myPaymentHistorySize: Int) {
        if (position == myPaymentHistorySize - 1) {
            if (myPaymentHistorySize < itemTotalSize) {
                onScrollPagination.onPaginate()
            }
        }
    }

    fun updateApiData(data: List<Data>, total: Int) {
        isLoadingAdded = false
        myPaymentHistory.addAll(data)
        this.itemTotalSize = total
        notifyDataSetChanged()
    }

    /**
     * itemTotalSize is kept as it was, so the next updateApiData call must supply the current
     * total.
     */
    fun clearAllData() {
        myPaymentHistory.clear()
        notifyDataSetChanged()
    }
}
