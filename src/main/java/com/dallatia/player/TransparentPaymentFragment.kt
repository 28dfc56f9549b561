/*
 * Runs a see-through payment step over the current screen. newInstance packs the show data and
 * three flags into arguments, and onCreateView reads them back. onViewCreated then either shows a
 * coin checkout sheet or a proceed-to-pay sheet, or, for a donation, stores a payment record and
 * asks DetailsViewModel to create an order. An observer on that order LiveData drives the progress
 * dialog, snackbars and the RazorPayWebView launch. The base-class callbacks either stack
 * OrderDetailsBaseView on top or remove this fragment, and onDestroy puts player hosts back into
 * landscape.
 */
package com.dallatia.player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Slide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.VideoPaymentDetail
import com.dallatia.databinding.ActivityPaymentTransparentBinding
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.model.Data
import com.dallatia.payment.model.OrderResponse
import com.dallatia.payment.view.OrderDetailsBaseView
import com.dallatia.payment.view.PaymentCheckout
import com.dallatia.payment.view.ProceedToPayBottomSheet
import com.dallatia.payment.view.RazorPayWebView
import com.dallatia.player.players.PlayerBaseView
import com.dallatia.player.players.PromoPlayerBaseView
import com.dallatia.player.players.SeriesPlayerBaseView
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.dallatia.shodetailpage.view.DetailsViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground

class TransparentPaymentFragment: BaseFragment() {

    private lateinit var activityTransparentPayment: ActivityPaymentTransparentBinding
    private lateinit var paymentProgress : ProgressDialogDarkBackground
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel
    /**
     * Show data taken from the arguments. It may be null, so nearly every read goes through safe
     * calls.
     */
    private var detailApiResponse: Data? = null
    private var layout: FrameLayout? = null
    private var price: String? = null
    private var screenOrientation: Boolean = false
    private var isActivityDestroyRequired: Boolean = false
    /**
     * Starts as an empty placeholder sheet and is replaced by PaymentCheckout when the user has
     * enough coins.
     */
    var detailPaymentCheckout : BottomSheetDialogFragment = BottomSheetDialogFragment()
    /**
     * Starts as an empty placeholder that was never added, so isVisible reads false until a real
     * ProceedToPayBottomSheet is shown.
     */
    private var proceedtoPayBottomSheet : BottomSheetDialogFragment = BottomSheetDialogFragment()
    private val TAG = "StandardCheckout"
    private var isDonation : Boolean = false

    /**
     * Each key written by newInstance is read back in onCreateView with a default of false for the
     * booleans.
     */
    companion object {
        @JvmStatic
        fun newInstance(data: Data?, screenOrientation : Boolean, activityDestroy : Boolean, isDonation : Boolean): TransparentPaymentFragment {
            val fragment = TransparentPaymentFragment()
            val args = Bundle()
            args.putSerializable(DETAILSPAGERESPONSE, data)
            args.putBoolean(SCREENORIENTATION, screenOrientation)
            args.putBoolean(ACTIVITYDESTROYED, activityDestroy)
            args.putBoolean(ISDONATION, isDonation)
            fragment.arguments = args
            return fragment
        }
        const val SCREENORIENTATION = "orientation"
        const val DETAILSPAGERESPONSE = "detailsresponse"
        const val ACTIVITYDESTROYED = "isdestroyactivity"
        const val ISDONATION = "isDonation"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        DashboardBaseView.setRedirectionFromDashBoard(false)
        activityTransparentPayment = ActivityPaymentTransparentBinding.inflate(inflater, container, false)
        detailApiResponse = arguments?.getSerializable(DETAILSPAGERESPONSE) as Data?
        screenOrientation = arguments?.getBoolean(SCREENORIENTATION,false)!!
        isActivityDestroyRequired = arguments?.getBoolean(ACTIVITYDESTROYED,false)!!
        isDonation = arguments?.getBoolean(ISDONATION,false)!!
        return activityTransparentPayment.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // A transparent root lets the screen underneath stay visible behind the bottom sheets.
            this.view?.setBackgroundColor(ContextCompat.getColor(requireActivity(), android.R.color.transparent))
            detailsViewModelFactory = DetailsViewModelFactory(OrderResponse())
            // Scoping the provider to this fragment ties the view model's lifetime to it, so the
            // order LiveData outlives configuration changes.
            detailsViewModel = ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
            // The observer is registered before any order request is made. Its callbacks run only
            // once the view lifecycle has started, after this method returns, so paymentProgress
            // (assigned below) is set by then.
            observeRazorPayOrderResponse(view.context);
            // Donations skip the price and coin checks and go straight to order creation.
            if(isDonation.not()) onPaymentOptions() else {
                // With no price list or an empty one the currency falls back to "INR"; otherwise
                // the first price's currency is used.
                val currency = if(detailApiResponse?.prices == null || detailApiResponse?.prices?.size == 0) "INR" else detailApiResponse?.prices?.get(0)
                    ?.currency.toString()
                DatabaseHelper().deleteVideoPaymentDetailsFromDB()
                // The record carries the pid, 0.0 and then the donation amount (0.0 when absent),
                // the currency, the slug and the show type. The other string fields stay empty.
                val videoPrice = VideoPaymentDetail(
                    1,
                    detailApiResponse?.pid.toString(),
                    0.0,
                    detailApiResponse?.donationAmount ?: 0.0,
                    currency,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    2,
                    detailApiResponse?.slug.toString(),
                    1,
                    "",
                    false,
                    "",
                    false,
                    "",
                    detailApiResponse?.shoType,
                    1
                )
                // The record is stored before the order is requested, so later readers of the
                // current payment details find this donation.
                DatabaseHelper().storeVideoPaymentDetails(videoPrice)
               detailsViewModel.createRazorPayOrder();
            }
            // Pops the top back-stack entry of the activity's fragment manager.
            activityTransparentPayment.ivMoreOption.setOnClickListener {
                mActivity!!.supportFragmentManager.popBackStack()
            }
            paymentProgress = ProgressDialogDarkBackground(view.context)
        }catch (e:Exception){
            Logger().logError(e)
        }
    }

    private fun onPaymentOptions()
    {
        detailApiResponse?.let {
            // The payment monitor request goes out only when show data exists, and it is sent
            // before either sheet is shown.
            detailsViewModel.hitPaymentMonitorApiRequest(it.pid, detailApiResponse?.shoType.toString())
        }
        // Only the first price is compared. With enough coins the checkout sheet is shown;
        // otherwise the proceed-to-pay sheet is used. Without a price neither is shown.
        when (detailApiResponse?.prices?.getOrNull(0)?.amount?.let { DatabaseHelper().userAvailableCoins >= it }) {
            null -> {}
            // Reaching true means a first price existed, so detailApiResponse was non-null for the
            // !! below. For example, 100 coins against an amount of 80 lands here, while 50 coins
            // against 80 falls to the else branch.
            true -> {
                activityTransparentPayment.checkoutDetails.visibility = View.GONE
                detailPaymentCheckout = PaymentCheckout(mActivity!!, detailApiResponse!!, detailsViewModel)
                detailPaymentCheckout.show(activity!!.supportFragmentManager, detailPaymentCheckout.tag)
            }
            else ->{
                // The check keeps a second proceed-to-pay sheet from being stacked over one that
                // is already showing.
                if (!proceedtoPayBottomSheet.isVisible) {
                    proceedtoPayBottomSheet = ProceedToPayBottomSheet.newInstance(detailApiResponse)!!
                    proceedtoPayBottomSheet.show(activity!!.supportFragmentManager, "tag")
                }
            }
        }

        Utils().updateImageUsingGlide(imagePoster(), activityTransparentPayment.posterImage)
    }

    private fun imagePoster() : String{
        // Show type 4 builds the poster URL from a fixed host plus posterImage. Other types use
        // the series card image URL, and missing data gives an empty string.
        return if (detailApiResponse?.shoType == 4) {
            "https://asset.media-host.example/" + detailApiResponse?.posterImage
        } else detailApiResponse?.let { Utils().imageURL(it, VideoCardType.VIDEOSERIES) } ?: ""
    }

    /**
     * Slides the given fragment in from the end and out toward the start. It is added on top of
     * this fragment's container rather than replacing it.
     */
    private fun addFragment(paymentBaseView: Fragment) {
        val fragmentManager = activity?.supportFragmentManager
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        paymentBaseView.enterTransition = Slide(Gravity.END)
        paymentBaseView.exitTransition = Slide(Gravity.START)
        // Because this is add and not replace, the transparent fragment stays underneath, and
        // popping the back stack returns to it.
        fragmentTransaction.add(id, paymentBaseView, paymentBaseView.tag)
        fragmentTransaction.addToBackStack(paymentBaseView.javaClass.simpleName)
        // Committing with state loss allowed avoids an exception when state has already been
        // saved. The transaction can then be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Player activities, or a caller that passed the orientation flag, get hidden system UI
        // and forced landscape back once this overlay is gone.
        if(mActivity is PromoPlayerBaseView || mActivity is SeriesPlayerBaseView || mActivity is PlayerBaseView || screenOrientation) {
            layout?.clipToPadding = true
            layout?.clipChildren = true;
            Utils.hideSystemUI(mActivity!!)
            mActivity?.requestedOrientation  = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * Runs when the payment API reports an update. If stored payment details exist, it closes the
     * proceed sheet and opens order details. Otherwise this fragment removes itself.
     */
    override fun onPaymentApiUpdated(): Boolean {
        val videoDetail = DatabaseHelper().currentVideoPaymentDetails
        try {
            if (videoDetail != null) {
                if (proceedtoPayBottomSheet.isVisible){
                    proceedtoPayBottomSheet.dismissAllowingStateLoss()
                }
                // The static isFragmentActive flag is set before the add, so repeated updates add
                // OrderDetailsBaseView only once until something clears the flag.
                if (!OrderDetailsBaseView.isFragmentActive) {
                    OrderDetailsBaseView.isFragmentActive  = true
                    addFragment(OrderDetailsBaseView.newInstance(isDonation))

                }
            } else {
                val fragmentTransaction = parentFragmentManager?.beginTransaction();
                fragmentTransaction?.remove(this)?.commitAllowingStateLoss();
            }
        }catch (e : Exception){
            Logger().logError(e)
        }
        // Whatever the branch, the base implementation's result is returned.
        return super.onPaymentApiUpdated()
    }

    /**
     * When the base class asks for redirection, this overlay takes itself out of its parent
     * manager so the target screen is exposed.
     */
    override fun onPageRedirectionRequired() {
        super.onPageRedirectionRequired()
        try {
            parentFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss();
        }catch (e : Exception){
            Logger().logError(e)
        }
    }

    private fun observeRazorPayOrderResponse(context : Context) {
        detailsViewModel.getOrderCreatedRazorPayResponse().observe(viewLifecycleOwner) { orderDetailsResponse ->
            if (null != orderDetailsResponse && orderDetailsResponse.errorResponse?.code() == 201) {
                paymentProgress.dismiss()
                if (orderDetailsResponse.errorResponse?.body()?.error == false) {
                    val intent = Intent(context, RazorPayWebView::class.java)
                    val razorpayOrderID = orderDetailsResponse.data?.getOrderDetails()?.data?.id
                    // The web view is started only when an order id came back.
                    if (razorpayOrderID != null && price != "null") {
                        intent.putExtra("orderid", razorpayOrderID)
                        intent.putExtra("studio_id", detailApiResponse?.studioId)
                        // SINGLE_TOP together with CLEAR_TOP reuses an existing RazorPayWebView in
                        // the task and drops activities above it, so there is no duplicate.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }
                } else {
                    snackBarBuilder(context, "failure", orderDetailsResponse.errorResponse?.body()?.message)
                }

            } else if (orderDetailsResponse.status == Resource.ErrorStatus.ERROR) {
                paymentProgress.dismiss()
                snackBarBuilder(context, "Failed to create order", orderDetailsResponse.message)

            } else if (orderDetailsResponse.status == Resource.ErrorStatus.LOADING) {
                    paymentProgress.showProgress()
            } else {
                paymentProgress.dismiss()
                snackBarBuilder(context, "failure", orderDetailsResponse.message)

            }
        }
    }
}
