/*
 * Lists subscription plans and lets the user pick one. Each row is filled by SubscriptionHolder
 * from the plan at its position, the recommended plan id, the user's current subscription and the
 * click callback. Tapping a row passes its position to SubscriptionFragment.onSelectedPosition.
 * The adapter then takes the list that call returns as its new data and redraws.
 */
package com.dallatia.payment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.model.Subscription
import com.dallatia.payment.holder.SubscriptionHolder
import com.dallatia.payment.view.OnClickActionSubscription
import com.dallatia.payment.view.SubscriptionFragment

class SubscriptionAdapter(
    private var subscriptionListData: ArrayList<Subscription>?,
    private var userSubscriptionDetails: Subscription?,
    private val mostRecommendedPlan: String,
    private val mActivity: FragmentActivity,
    private val clickAction: OnClickActionSubscription,
    private val subscriptionFragment: SubscriptionFragment
) : RecyclerView.Adapter<SubscriptionHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.holder_select_plan_one, parent, false)
        return SubscriptionHolder(view)
    }

    override fun onBindViewHolder(holder: SubscriptionHolder, position: Int) {
        holder.bindView(mActivity, subscriptionListData?.get(position), mostRecommendedPlan, userSubscriptionDetails, clickAction)
        holder.itemView.setOnClickListener{
            // The fragment's returned list replaces the adapter's own, so later binds and the item
            // count use it.
            subscriptionListData = subscriptionFragment.onSelectedPosition(position)
            // Every row is redrawn, not just the tapped one. The holder derives each row's
            // highlight from its plan's isDefault, so the previously selected row must refresh
            // too.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return subscriptionListData!!.size
    }

}
