/*
 * Binds a growing coupon list to a RecyclerView and asks for the next page when the last row is
 * bound. updateApiData appends a page, records the server's total count and clears the loading
 * flag. The last row shows the skeleton layout only while isLoadingAdded is true.
 */
package com.dallatia.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.CouponData

class CouponListAdapter(
    private val couponListData: ArrayList<CouponData>,
    val context: Context,
    val planName: String,
    private val clickAction: OnClickActionCoupon,
    private val onScrollPagination: OnScrollPagination,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays 0 until the first updateApiData call, so no pagination request can fire before then.
     */
    private var itemTotalSize: Int = 0

    companion object {
        const val DATA = 1
        const val LOADING = 2
        /**
         * This flag lives in the companion object, so it is shared by every adapter instance
         * rather than held per list.
         */
        var isLoadingAdded: Boolean = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LOADING) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.skeleton_coupon_code, parent, false)
            LoadingHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_coupon_list, parent, false)
            CouponHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return couponListData.size
    }

    override fun getItemViewType(position: Int): Int {
        // The loading row is the last data entry drawn as a skeleton, not an extra row, because
        // getItemCount stays equal to the list size.
        return if (position == couponListData.size - 1 && isLoadingAdded)
            LOADING else DATA
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Exceptions thrown while binding are swallowed. The apply click listener runs later,
        // outside this try.
        try {
            when (holder) {
                is CouponHolder -> {
                    holder.bind(context, couponListData[position], planName, clickAction)
                    // For example, with 10 coupons loaded and a total of 25, binding position 9
                    // calls onPaginate. Once 25 are loaded it stops, though each rebind of the
                    // last row below the total asks again.
                    if (position == couponListData.size - 1) {
                        onLoadMoreHistoryAdapter()
                    }
                    // The listener reads the list at the position captured during this bind.
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_apply).setOnClickListener {
                        clickAction.onCouponClicked(
                            couponListData[position].finalAmount.toString(),
                            couponListData[position].couponText,
                            couponListData[position].offerValue!!.amount
                        )
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun onLoadMoreHistoryAdapter() {
        if (couponListData.size < itemTotalSize) {
            onScrollPagination.onPaginate()
        }
    }

    fun updateApiData(data: List<CouponData>, totalItemCount: Int) {
        isLoadingAdded = false
        itemTotalSize = totalItemCount
        couponListData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * itemTotalSize and isLoadingAdded keep their values after a clear, so the next updateApiData
     * sets them again.
     */
    fun clearAllData() {
        couponListData.clear()
        notifyDataSetChanged()
    }
}
