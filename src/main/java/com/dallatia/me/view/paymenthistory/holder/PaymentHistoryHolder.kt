/*
 * Binds one payment-history row from a Data record. bind fills in the price, receipt id and
 * status, then picks the title, type badge and coin icon by classification: 1 and 4 read
 * shoDetails, 3 reads subscription, and any other value hides both badge and icon. It then makes
 * the row open a bottom sheet for the same record. Because holders are recycled, the branches
 * reset badge and icon visibility explicitly.
 */
package com.dallatia.me.view.paymenthistory.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.me.view.paymenthistory.view.PaymentHistoryBottomSheet
import com.dallatia.model.Data

class PaymentHistoryHolder(itemView:View):RecyclerView.ViewHolder(itemView){

	private val parent: ConstraintLayout? = itemView.findViewById(R.id.parent)
	private val mTitle: TextView? = itemView.findViewById(R.id.tv_title)
	private val mPrice: TextView? = itemView.findViewById(R.id.tv_price)
	private val mTransactionId: TextView? = itemView.findViewById(R.id.tv_transaction_id)
	private val mTransactionStatus: TextView? = itemView.findViewById(R.id.tv_status)
	private val mSectionType: CardView? = itemView.findViewById(R.id.cv_type)
	private val mSubscriptionIcon:ImageView? = itemView.findViewById(R.id.iv_coin_image)
	private val mType: TextView? = itemView.findViewById(R.id.iv_type)

	fun bind(context: FragmentActivity?, data: Data){
		updatePriceDetails(data)
		mTransactionId?.text = data.calnenexReceipt
		context?.let { updateTransactionBasicData(it, data) }
		if (data.classification == 1) {
			mSubscriptionIcon?.visibility = View.GONE
			// Any exception while reading shoDetails or colouring the badge hides the badge,
			// including a null context reaching setCardBackground. A title already set stays.
			try {
				val shoDetails = data.shoDetails
				val master = shoDetails.masterDetailsId
				mTitle?.text = master.genreTitle
				setCardBackground(data, context)
				mSectionType?.visibility = View.VISIBLE
			}catch (e: Exception){
				mSectionType?.visibility = View.GONE
			}
		}
		else if (data.classification == 3) {
			setSubscriptionsData(data)
			mTitle?.maxWidth = Int.MAX_VALUE
			if (data.subscription != null) {
				// Category 1 shows the coin icon and 2 hides it; any other category leaves the
				// icon as the recycled view had it.
				if (data.subscription?.subscriptionId?.category == 1) {
					mSubscriptionIcon?.visibility = View.VISIBLE
				} else if (data.subscription?.subscriptionId?.category == 2) {
					mSubscriptionIcon?.visibility = View.GONE
				}
				mSectionType?.visibility = View.GONE
			}
		}
		else if (data.classification == 4) {

			mSubscriptionIcon?.visibility = View.GONE
			try {
				val shoDetails = data.shoDetails
				val master = shoDetails.masterDetailsId
				mTitle?.text = master.genreTitle
				mSectionType?.visibility = View.VISIBLE
				setCardBackground(data, context)
			}catch (e: Exception){
				mSectionType?.visibility = View.GONE
			}
		}
		else{
			mSectionType?.visibility = View.GONE
			mSubscriptionIcon?.visibility = View.GONE
		}
		// The listener is replaced on every bind so it captures this row's data; the context
		// passed to bind must be non-null by the time the row is tapped.
		parent?.setOnClickListener{
			val bottomSheet = PaymentHistoryBottomSheet(data)
			bottomSheet.show((context)?.supportFragmentManager!!, "tag")
		}
	}

	private fun setSubscriptionsData(data: Data) {
		if (data.subscription != null) {
			mTitle?.text = data.subscription?.subscriptionId?.name
		}
	}

	/**
	 * With a null currency the price text is not touched. Payment type 2 or USD shows the amount
	 * as stored; otherwise it is divided by 100, so 1500 shows as 15.
	 */
	private fun updatePriceDetails(data: Data) {
		val currency = data.currency
		if (currency != null) {
			data.paymentType
			if (data.paymentType == 2 || currency == "USD") {
				mPrice?.text = Utils.isolateCurrencySymbol(currency)
						.toString() + " " + data.amount
			} else {
				mPrice?.text = Utils.isolateCurrencySymbol(currency)
						.toString() + " " + data.amount / 100
			}
		}
	}

	private fun updateTransactionBasicData(context: Context, data: Data) {
		// Only a status of exactly 2.0 counts as success; any other value shows failed in red.
		mTransactionStatus?.text = if (data.status == 2.0){
			context.getString(R.string.success)
		}
		else{
			context.getString(R.string.failed)
		}

		mTransactionStatus?.setTextColor(
			if (data.status == 2.0){
				ContextCompat.getColor(context, R.color.success_green)
			}
			else{
				ContextCompat.getColor(context, R.color.failure_red)
			})
	}

	private fun setCardBackground(data: Data, context: Context?) {
		// genreShoType 1 gives a light blue video badge; any other value gives a light yellow
		// series badge.
		if (data.shoDetails.masterDetailsId.genreShoType == 1) {
			mSectionType?.setCardBackgroundColor(
				ContextCompat.getColor(
					context!!,
					R.color.light_blue
				)
			)
			mType?.text = context?.getString(R.string.video)
		} else {
			mSectionType?.setCardBackgroundColor(
				ContextCompat.getColor(
					context!!,
					R.color.light_yellow
				)
			)
			mType?.text = context?.getString(R.string.series)
		}
	}
}
