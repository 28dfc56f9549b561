/*
 * Fills a bottom sheet dialog with the details of one payment record, which is passed in through
 * the secondary constructor. onCreateView inflates the layout and, once the dialog is shown,
 * expands the sheet and wires up drag and hide handling. onViewCreated then writes the date, price
 * and status, and fills a two-column grid of label and value items. The classification picks which
 * items appear: 1 and 4 describe a show purchase, 3 a subscription or bulk purchase, and any other
 * value gets no items. The record must be set before the view is built, because every fill step
 * reads it.
 */
package com.dallatia.me.view.paymenthistory.view

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.Constants
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentPaymentHistoryBottomSheetBinding
import com.dallatia.me.view.paymenthistory.PaymentItems
import com.dallatia.me.view.paymenthistory.adapter.PaymentDetailsListAdapter
import com.dallatia.model.Data

/**
 * The empty primary constructor lets the fragment be created without arguments; only the secondary
 * constructor assigns data.
 */
class PaymentHistoryBottomSheet() :
    BottomSheetDialogFragment() {

    /**
     * Reading this before the secondary constructor has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: Data

    constructor(data: Data) : this() {
        this.data = data
    }

    private lateinit var fragmentPaymentHistoryBottomSheetBinding: FragmentPaymentHistoryBottomSheetBinding

    /**
     * Labels shared by the item lists built in onViewCreated and updateSubscriptionDonationData.
     */
    private val paymentId = "Transaction ID"

    private val expiryDate = "Expiry Date"

    private val cardTag = "Card Tag"

    /**
     * Set from transcMode in onViewCreated before any item list is built, because each list
     * includes it.
     */
    private var transactionMode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog exists, which is why it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
        // Re-created by the framework, the sheet has no payment to show, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept so that the callback below can dismiss the fragment; inside that anonymous object,
        // "this" would refer to the callback.
        val sheet = this
        fragmentPaymentHistoryBottomSheetBinding =
            FragmentPaymentHistoryBottomSheetBinding.inflate(inflater, container, false)
        // Expand the sheet fully once the dialog is shown and dismiss it when hidden
        dialog?.setOnShowListener {
            // Posting runs the lookup on a later pass of the message loop, not inside the show
            // callback itself.
            Handler().post {
                val bottomSheetDialog = dialog as? BottomSheetDialog
                // design_bottom_sheet is the Material container that carries the
                // BottomSheetBehavior; if the dialog is not a BottomSheetDialog or the view is
                // missing, neither the expansion nor the callback is applied.
                val bottomSheet =
                    bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout

                if (bottomSheet != null) BottomSheetBehavior.from(bottomSheet).state =
                    BottomSheetBehavior.STATE_EXPANDED

                if (bottomSheet != null) {
                    val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
                        BottomSheetBehavior.from(bottomSheet)
                    bottomSheetBehavior.addBottomSheetCallback(object :
                        BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                // Swiping the sheet fully down ends in STATE_HIDDEN, so the
                                // fragment is dismissed rather than leaving an empty dialog open.
                                BottomSheetBehavior.STATE_HIDDEN -> sheet.dismiss()
                                BottomSheetBehavior.STATE_DRAGGING -> {
                                    // During a drag, the sheet's height is reset to wrap its
                                    // content.
                                    val layoutParams = bottomSheet.layoutParams
                                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    val slideUp =
                                        AnimationUtils.loadAnimation(sheet.context, R.anim.slide_up_login)
                                    bottomSheet.layoutParams = layoutParams
                                }
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
            }
        }

        // A tap outside the sheet cancels the dialog.
        dialog?.setCanceledOnTouchOutside(true)
        return fragmentPaymentHistoryBottomSheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        // Items from PaymentDetailsListAdapter are laid out two per row.
        fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.layoutManager = GridLayoutManager(context,2)
        // transcDate is parsed with the UTC pattern and reformatted for display.
        fragmentPaymentHistoryBottomSheetBinding.tvDateTime.text = Utils().getConvertedSimpleDateFormat(data.transcDate,
            Constants.UTC_DATE_FORMAT,Constants.REQUIRED_DATE_FORMAT_DDMMMYYYY_HH_DIVIDER)
        updatePrice()

        // Maps the string code to a label, so "2" gives "UPI"; an unknown or missing code shows
        // "Other".
        transactionMode = when (data.transcMode) {
            "1" -> "Card"
            "2" -> "UPI"
            "3" -> "Net Banking"
            "4" -> "Paytm"
            "5" -> "NA"
            "6" -> "Wallet"
            "7" -> "InApp"
            else -> "Other"
        }

        // Classification 1 is pay-per-view. Any exception thrown here stops the rest of this
        // branch, so the title, poster or items may be missing, while the date, price and status
        // are still shown.
        if (data.classification == 1) {
            try {
                fragmentPaymentHistoryBottomSheetBinding.tvTitle.text =
                    data.shoDetails.masterDetailsId.genreTitle
                fragmentPaymentHistoryBottomSheetBinding.ivCoinImage.visibility = View.GONE

                Utils().updateImageUsingGlide(
                    Utils().imageTranscationAndNotificationURL(
                        data.shoDetails.masterDetailsId
                    ), fragmentPaymentHistoryBottomSheetBinding.posterImage
                )

                val paymentDetailsList = listOf(
                    PaymentItems(paymentId,data.calnenexReceipt),
                    PaymentItems("Type","Pay per view"),
                    PaymentItems(expiryDate, getExpiryDate(data, 1)),
                    if (data.shoType == 1) PaymentItems(cardTag,"Video") else PaymentItems(cardTag, "Series"),
                    PaymentItems("Payment Method", transactionMode),
                    PaymentItems("Channel",data.studioData.sdName))

                val paymentDetailsListAdapter = PaymentDetailsListAdapter(paymentDetailsList.toMutableList())
                fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.adapter = paymentDetailsListAdapter
                fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.addItemDecoration(SpacesItemDecoration(dpToPx(5)))
            } catch (ex: Exception) {
            }
        } else if (data.classification == 3) {
            // Classification 3 has its own item set built from the subscription data.
            updateSubscriptionDonationData()
        }else if (data.classification == 4) {
            // Classification 4 is a donation, with the same title and poster as pay-per-view but
            // no expiry item. It is not wrapped in a try, so an exception thrown here propagates.
            Utils().updateImageUsingGlide(
                Utils().imageTranscationAndNotificationURL(
                    data.shoDetails.masterDetailsId
                ), fragmentPaymentHistoryBottomSheetBinding.posterImage
            )
            fragmentPaymentHistoryBottomSheetBinding.tvTitle.text = data.shoDetails.masterDetailsId.genreTitle
            fragmentPaymentHistoryBottomSheetBinding.ivCoinImage.visibility = View.GONE
            val paymentDetailsList = mutableListOf(PaymentItems(paymentId,data.calnenexReceipt), PaymentItems("Type","Donation"),
                if (data.shoType == 1) PaymentItems("Card Tag","Video") else PaymentItems("Card Tag","Series"),
                PaymentItems("Channel",data.studioData.sdName), PaymentItems("Payment Method",transactionMode))

            val paymentDetailsListAdapter = PaymentDetailsListAdapter(paymentDetailsList)
            fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.adapter = paymentDetailsListAdapter

            fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.addItemDecoration(SpacesItemDecoration(dpToPx(5)))
        }else {
            // Any other classification shows no items, and this view keeps its layout defaults for
            // title and poster.
            fragmentPaymentHistoryBottomSheetBinding.ivCoinImage.visibility = View.GONE
        }
        // Runs after every branch, so the status appears whatever the classification.
        updateTransactionBasicData(data)
    }

    /**
     * Category 1 gives a Subscription item set dated by subscription.endDate, plus a Coupon code
     * item when couponText is non-empty. Any other category is shown as Bulk Purchase and takes
     * its expiry from shoDetails.expiryDate.
     */
    private fun updateSubscriptionDonationData() {
        data.subscription?.let {
            fragmentPaymentHistoryBottomSheetBinding.tvTitle.text =
                data.subscription.subscriptionId.name
        }
        fragmentPaymentHistoryBottomSheetBinding.ivCoinImage.visibility = View.VISIBLE
        val planDetailsList = if(data.subscription.subscriptionId.category == 1) {
            if(!data.couponData.couponText.isNullOrEmpty())
                mutableListOf(PaymentItems(paymentId,data.calnenexReceipt),
                PaymentItems("Type","Subscription"),
                PaymentItems(expiryDate,getExpiryDate(data, 3)), PaymentItems("Payment Method",transactionMode),
                PaymentItems("Coupon code",data.couponData.couponText))
            else mutableListOf(PaymentItems(paymentId,data.calnenexReceipt),
                PaymentItems("Type","Subscription"),
                PaymentItems(expiryDate,getExpiryDate(data, 3)), PaymentItems("Payment Method",transactionMode))
        } else {
            mutableListOf(PaymentItems(paymentId,data.calnenexReceipt),PaymentItems("Type","Bulk Purchase"),
                PaymentItems(expiryDate,getExpiryDate(data, 1)), PaymentItems("Payment Method",transactionMode))
        }

        // Replaces any adapter that the grid already had.
        val planDetailsListAdapter = PaymentDetailsListAdapter(planDetailsList)
        fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.adapter = planDetailsListAdapter
        // Adds 5 dp of item spacing, converted to pixels, through SpacesItemDecoration.
        fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.addItemDecoration(SpacesItemDecoration(dpToPx(5)))
    }

    private fun updateTransactionBasicData(data: Data) {
        // A status of 2.0 marks a successful payment
        fragmentPaymentHistoryBottomSheetBinding.tvStatus.text = if (data.status == 2.0) context?.getString(R.string.payment_success)
        else context?.getString(R.string.payment_failed)

        // Uses the same 2.0 test as the text. With no attached context the color is null, and the
        // text color is left as it was.
        val statusColor = if (data.status == 2.0) context?.let {
            ContextCompat.getColor(
                it, R.color.success_green
            )
        }
        else
            context?.let { ContextCompat.getColor(it, R.color.failure_red) }

        statusColor?.let { fragmentPaymentHistoryBottomSheetBinding.tvStatus.setTextColor(it) }
    }

    /**
     * When paymentType is 2 or the currency is USD, the amount is shown as stored. Any other
     * currency divides it by 100, so 49900 is shown as 499 after the symbol. With a null currency,
     * the price text is not changed.
     */
    private fun updatePrice() {
        if (data?.currency != null) {
            if (data.paymentType == 2 || data.currency == "USD") {
                fragmentPaymentHistoryBottomSheetBinding.tvPrice.text =
                    Utils.isolateCurrencySymbol(data.currency) + data.amount
            } else {
                fragmentPaymentHistoryBottomSheetBinding.tvPrice.text =
                Utils.isolateCurrencySymbol(data.currency) + (data.amount / 100)
            }
        }
    }

    /**
     * paymentType 1 reads the show's expiry date, and any other value reads the subscription end
     * date; both are formatted with REQUIRED_DATE_FORMAT_MMYYY. If the lookup or conversion
     * throws, the item shows "-".
     */
    private fun getExpiryDate(data: Data, paymentType: Int): String {
        var date = "-"
        try {
            if (paymentType == 1)
                date = Utils().getConvertedSimpleDateFormat(data.shoDetails.expiryDate, Constants.UTC_DATE_FORMAT, Constants.REQUIRED_DATE_FORMAT_MMYYY)
            else
                date = Utils().getConvertedSimpleDateFormat(data.subscription.endDate, Constants.UTC_DATE_FORMAT, Constants.REQUIRED_DATE_FORMAT_MMYYY)
        } catch (ex: Exception) {
        }
        return date
    }
    /**
     * Reads the system resources rather than the fragment's, so it needs no attached context.
     */
    private fun dpToPx(dp: Int): Int {
        // Scales by the logical display density of the system display,
        // so 5 dp at density 2.0 gives 10 px.
        return Math.round(dp * Resources.getSystem().displayMetrics.density) }
}
