/*
 * Fills one subscription plan row with the plan's name, optional description, struck-through
 * original price and price after discount. It also sets the recommended badge, the current-plan
 * marker and the selected or unselected look. Each optional view gets its visibility set on every
 * branch, because a recycled row keeps whatever the previous bind left. With an active
 * subscription, the owned plan shows the current-plan marker, and the badge is hidden when the
 * recommended plan is the one owned. A plan flagged as default gets the selected styling and also
 * reports itself through OnClickActionSubscription along with its adapter position.
 */
package com.dallatia.payment.holder

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.model.Subscription
import com.dallatia.payment.view.OnClickActionSubscription

class SubscriptionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var tvTitleName: TextView? = null
    private var tvPrice: TextView? = null
    private var tvOriginalPrice: TextView? = null
    private var tvTitleDescription: TextView? = null
    private var ivSelectedPlanHighlight: ImageView? = null
    private var ivUnSelectedPlanHighlight: ImageView? = null
    private var parent: ConstraintLayout? = null
    private var currentPlan: TextView? = null
    private var mostRecommanded: TextView? = null
    private var tvExpiryDate: TextView? = null
    private var expiryDate: TextView? = null

    init {
        tvTitleName = itemView.findViewById(R.id.title_name)
        tvPrice = itemView.findViewById(R.id.tv_price)
        tvOriginalPrice = itemView.findViewById(R.id.tv_price_original_price)
        tvTitleDescription = itemView.findViewById(R.id.title_description)
        ivSelectedPlanHighlight = itemView.findViewById(R.id.selected_plan_highlght)
        ivUnSelectedPlanHighlight = itemView.findViewById(R.id.un_selected_plan_highlght)
        parent = itemView.findViewById(R.id.parent_section)
        currentPlan = itemView.findViewById(R.id.tv_current_plan)
        mostRecommanded = itemView.findViewById(R.id.tv_most_recommaned)
        tvExpiryDate = itemView.findViewById(R.id.tv_expiry_date)
        expiryDate = itemView.findViewById(R.id.expiry_date)
    }

    fun bindView(
        activity: Activity, data: Subscription?, mostRecommendedPlan: String, userSubscriptionDetails: Subscription?, clickAction: OnClickActionSubscription
    ) {
        tvTitleName?.text = data?.name
        // Original price is shown struck through
        tvOriginalPrice?.paintFlags =
            tvOriginalPrice?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG)!!
        if (data?.description.isNullOrEmpty()) {
            tvTitleDescription?.visibility = View.GONE
        } else {
            tvTitleDescription?.visibility = View.VISIBLE
            tvTitleDescription?.text = data?.description
        }
        // Only an exact 0.0 discount hides the original price; a null discount does not equal 0.0,
        // so the original price still shows.
        if (data?.prices?.discountedPrice == 0.0) {
            tvOriginalPrice?.visibility = View.GONE
        } else {
            tvOriginalPrice?.visibility = View.VISIBLE
            tvOriginalPrice?.text = "${data?.prices?.currency?.let { Utils.isolateCurrencySymbol(it) }}${
                Utils().decimalFormat(data?.prices?.amount)
            }"
        }
        // The shown price is amount minus discountedPrice. For example, 499.0 and 100.0 format
        // 399.0 after the symbol. Both values must be non-null or the !! throws.
        tvPrice?.text = "${data?.prices?.currency?.let { Utils.isolateCurrencySymbol(it) }}${
            Utils().decimalFormat(data?.prices?.let { it.amount!! - it.discountedPrice!! })
        }"

        // A null pid never matches, because mostRecommendedPlan is non-null.
        if (mostRecommendedPlan == (data?.pid)) {
            mostRecommanded?.visibility = View.VISIBLE
        } else {
            mostRecommanded?.visibility = View.GONE
        }

        if (userSubscriptionDetails?.isUserSubscribed == true) {
            // This overrides the badge set above, so a user is not pushed toward the plan they
            // already have.
            if (mostRecommendedPlan == userSubscriptionDetails.activeSubscription.subscriptionId) {
                mostRecommanded?.visibility = View.GONE
            }
            // Both branches hide the expiry views; only the current-plan marker differs between
            // them.
            if (data?.pid == userSubscriptionDetails.activeSubscription.subscriptionId) {
                currentPlan?.visibility = View.VISIBLE
                tvExpiryDate?.visibility = View.GONE
                expiryDate?.visibility = View.GONE
            } else {
                tvExpiryDate?.visibility = View.GONE
                expiryDate?.visibility = View.GONE
                currentPlan?.visibility = View.GONE
            }
            // The day count between the start and end of the active subscription goes into
            // expiryDate. If daybetween returns 30, the text reads "30 Days".
            val daybetween = Utils().daybetween(
                userSubscriptionDetails.activeSubscription.startDate,
                userSubscriptionDetails.activeSubscription.endEate
            )
            expiryDate?.text = "$daybetween Days"
        } else {
            // For a user without an active subscription, the marker and both expiry views are
            // hidden on every row.
            currentPlan?.visibility = View.GONE
            tvExpiryDate?.visibility = View.GONE
            expiryDate?.visibility = View.GONE
        }
        if (data?.isDefault == true) {
            // This runs during binding, before the highlight below is applied.
            // userSubscriptionDetails must be non-null for a default plan, or the !! throws.
            clickAction.onClicked(data, userSubscriptionDetails!!, adapterPosition)
            ivSelectedPlanHighlight?.visibility = View.VISIBLE
            ivUnSelectedPlanHighlight?.visibility = View.GONE
            // The row background is swapped along with the two highlight icons to mark the
            // selected plan.
            parent?.background =
                ContextCompat.getDrawable(activity, R.drawable.ic_select_plan_selected_background)
        } else {
            ivSelectedPlanHighlight?.visibility = View.GONE
            ivUnSelectedPlanHighlight?.visibility = View.VISIBLE
            parent?.background =
                ContextCompat.getDrawable(activity, R.drawable.ic_select_plan_background)
        }
    }
}
