/*
 * Shows the subscription plans returned by DetailsViewModel and turns a chosen plan into a payment
 * request. onViewCreated reads the arguments, issues the plan request and registers LiveData
 * observers. The plan observer picks one of three layouts: the active special subscription card,
 * the regular plan list, or a single special offer. Choosing a plan, applying or removing a
 * coupon, and logging in all rewrite shared fields such as totalPrice, finalCouponText and
 * subscriptionId. Paying stores a VideoPaymentDetail row and requests an order whose observer
 * opens RazorPayWebView, while the special offer opens PhonePeEMandateActivity instead. Cancel and
 * profile-update requests also report back through observers registered in onViewCreated.
 */
package com.dallatia.payment.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.coupon.CouponCodeBaseView
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.VideoPaymentDetail
import com.dallatia.databinding.FragmentSelectPlanBinding
import com.dallatia.extentions.addToastMessage
import com.dallatia.extentions.setImageResource
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.extentions.validateEmail
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Subscription
import com.dallatia.payment.adapter.SubscriptionAdapter
import com.dallatia.payment.model.PaymentDetailsResponse
import com.dallatia.payment.properties.SubscriptionPaymentProperties
import com.dallatia.phonepe.PhonePeEMandateActivity
import com.dallatia.profile.ProfileViewModel
import com.dallatia.profile.ProfileViewModelFactory
import com.dallatia.profile.view.ProfileBaseView
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.dallatia.shodetailpage.view.DetailsViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * Receives adapter and payment callbacks through OnClickActionSubscription (onClicked,
 * updateCouponAmount, onPaymentApiUpdated, onUserLoginSucceed and others) and handles taps on the
 * pay, coupon, remove-coupon, try-new and back views through View.OnClickListener.
 */
open class SubscriptionFragment : BaseFragment(), OnClickActionSubscription, View.OnClickListener {

    /**
     * Assigned in onCreateView; every method that touches the layout depends on this having run
     * first, because reading a lateinit before assignment throws.
     */
    private lateinit var fragmentSelectPlanBinding : FragmentSelectPlanBinding
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private lateinit var profileViewModelFactory: ProfileViewModelFactory
    /**
     * True while the upgrade summary is collapsed (child panel hidden); the toggle listener in
     * setUpgradedSubscription flips it on each tap.
     */
    private var isToggleEnabled = false
    /**
     * Set when the pay button is tapped, so that onUserLoginSucceed can resume the payment that a
     * missing login interrupted; it is cleared there after use.
     */
    private var isButtonClicked = false
    /**
     * Becomes true the first time uiUpdateForSelectedPlan runs and is not reset in this class;
     * paymentRedirection is reached from the pay button and from login success only while it is
     * true.
     */
    private var isSubscriptionSelected = false
    /**
     * Together with finalCouponText, records the applied coupon; both go into the stored
     * VideoPaymentDetail and the Stripe payment properties, and both are cleared whenever a plan
     * is selected again.
     */
    private var isCouponAvailable = false
    /**
     * Forwarded to the coupon sheet and into the payment record; within this class it is only ever
     * set to false, when the selected plan's subscriptionType is not 3.
     */
    private var isPlanUpgradeAvailable = false
    /**
     * The amount actually charged. It starts as amount minus discountedPrice for the selected
     * plan, becomes the coupon amount once a coupon is applied, and becomes the price minus
     * balanceAmount in the upgrade path.
     */
    private var totalPrice:Double = 0.0
    /**
     * Holds the pre-coupon price of the selected plan, so that removing a coupon or recomputing
     * the upgrade balance can start again from it.
     */
    private var initialTotalAmount:Double = 0.0
    /**
     * The plan last selected and the user's subscription passed along with it; coupon removal
     * replays uiUpdateForSelectedPlan with both, and the pay button reads the second to detect an
     * existing subscription.
     */
    private var subscriptionData:Subscription? = null
    private var userSubscriptionPlanDetails:Subscription? = null
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel
    /**
     * Replaced by each successful plan response; in the special-offer branch it is swapped for the
     * special subscriptions list, so its content depends on which layout is showing.
     */
    private var subscriptionListData: ArrayList<Subscription>? = ArrayList<Subscription>()
    /**
     * Read from the arguments with a default of 1. A value of 3 selects the compact margins, makes
     * the special-offer button finish the host activity, and makes onPaymentApiUpdated press back.
     */
    private var redirectionFrom = 1
    private var backIconVisibility = false
    private var subscriptionId = ""
    private var planName = ""
    private var currency = ""
    private var paymentType :Int? = 0
    private var currencyType = 0
    private var selectedPrice = ""
    /**
     * An empty placeholder until the coupon view is first tapped; its isVisible check keeps a
     * second sheet from opening while one is already showing.
     */
    private var couponListBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var finalCouponText = ""
    /**
     * The same kind of placeholder for the login sheet, replaced by onClickLogin whenever no sheet
     * is visible.
     */
    private var loginBottomSeet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var isUserSubscribed = false
    private var isUserSubscribedSpecail = false
    /**
     * The pid of the plan flagged isDefault in the response, passed to SubscriptionAdapter. It is
     * captured before onSelectedPosition rewrites the isDefault flags.
     */
    var mostRecommendedPlan = ""
    private var videoID = ""
    private var studioID = ""
    private var offerDays=""
    private var merchantOrderId=""
    private var newsubscriptionId=""

    /**
     * These four values, together with offerDays, are filled by loadSpecialSubscriptionPlanUI and
     * sent as extras when the special-offer button starts PhonePeEMandateActivity; until then the
     * ID is "0" and the others are empty.
     */
    private var subscriptionID="0"
    private var subscriptionPlan=""
    private var subscriptionPrice=""
    private var subscriptionOfferPrice=""
    /**
     * The adapter position of the last tapped plan, used to scroll back to it after padding
     * changes move the list.
     */
    private var currentSelectedPosition = 0
    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * root view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        fragmentSelectPlanBinding = FragmentSelectPlanBinding.inflate(
            inflater, container, false)
        return fragmentSelectPlanBinding.root
    }


    /**
     * Needs API 26 because the plan observer formats dates with java.time through formatUtcDate.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each read uses !!, so the first missing or null argument throws; the catch only logs it,
        // and the reads after it keep their defaults. For example, a null video ID leaves studioID
        // as "".
        try {
            redirectionFrom = arguments?.getInt(Constants.INTENT_REDIRECTION)!!
            backIconVisibility = arguments?.getBoolean(ICONVISIBILITY)!!
            videoID = arguments?.getString(Constants.INTENT_VIDEO_ID)!!
            studioID = arguments?.getString(Constants.INTENT_STUDIO_ID)!!
        } catch (e: Exception) {
            Logger().logError(e)
        }
        // Compact mode: margins given in dp are converted to pixels, so at density 2.0 the margins
        // become 40 px at the top and 80 px at the bottom.
        if (redirectionFrom == 3) {
            val density: Float = fragmentSelectPlanBinding.root.resources.displayMetrics.density
            val topMarginDp = 20
            val bottomMarginDp = 40
            val topMarginPx = (topMarginDp * density).toInt()
            val bottomMarginPx = (bottomMarginDp * density).toInt()
            val mainview=fragmentSelectPlanBinding.subscriptionMainLayout
                // Binding fields reached with a safe call are nullable, which view binding
                // generates when a view is missing from some layout variant; when the view is
                // absent, this branch only logs.
                if (mainview != null) {
                    val layoutParams = mainview.layoutParams as? ViewGroup.MarginLayoutParams
                    if(layoutParams == null){
                        Log.e("SubscriptionFragment", "layoutParams is not MarginLayoutParams")
                    }
                    else {
                        layoutParams.topMargin = topMarginPx
                        layoutParams.bottomMargin = bottomMarginPx
                        mainview.layoutParams = layoutParams
                    }
                }
            else{
                Log.e("SubscriptionFragment", "subscriptionMainLayout is null")
            }
            // Compact mode shows the limit message and hides the static marketing blocks and the
            // divider.
            fragmentSelectPlanBinding.limitMessage?.visibility = View.VISIBLE
            fragmentSelectPlanBinding.staticContentOne.visibility = View.GONE
            fragmentSelectPlanBinding.staticContentTwo.visibility = View.GONE
            fragmentSelectPlanBinding.staticContentThree.visibility = View.GONE
            fragmentSelectPlanBinding.subDash?.visibility = View.GONE
        }
        progressLoading = ProgressDialogDarkBackground(requireActivity())
        profileViewModelFactory = ProfileViewModelFactory()
        // Both ViewModels are scoped to this fragment through ViewModelProvider(this, ...), so a
        // new fragment instance starts with fresh ones.
        profileViewModel =
            ViewModelProvider(this, profileViewModelFactory)[ProfileViewModel::class.java]
        detailsViewModelFactory = DetailsViewModelFactory()
        detailsViewModel = ViewModelProvider(this,detailsViewModelFactory)[DetailsViewModel::class.java]
        // The request is issued before the observer is attached. A LiveData observer that attaches
        // later still receives the latest value once it becomes active, so the result is not lost.
        detailsViewModel.hitSubscriptionApiRequest()
        // The pay button stays disabled until uiUpdateForSelectedPlan enables it for a chosen
        // plan.
        fragmentSelectPlanBinding.tvSubscriptonPrice.isClickable = false
        fragmentSelectPlanBinding.tvSubscriptonPrice.isEnabled = false
        fragmentSelectPlanBinding.tvSubscriptonPrice.setOnClickListener(this)
        fragmentSelectPlanBinding.tvCoupon.setOnClickListener(this)
        fragmentSelectPlanBinding.tvRemoveCoupon?.setOnClickListener(this)
        fragmentSelectPlanBinding.tvTryNew?.setOnClickListener(this)
        fragmentSelectPlanBinding.ivBackPress.setOnClickListener(this)
        // Each observer uses viewLifecycleOwner, so it is dropped when the view is destroyed and
        // registered again when onViewCreated runs for a recreated view, as after the
        // detach/attach in onThemeUpdated.
        subscriptionDataObserver()
        observeRazorPayOrderResponse()
        initProfileUpdateObserver(profileViewModel, requireContext())
        observeCancelSubscriptionResponse()
        if (backIconVisibility){
            fragmentSelectPlanBinding.ivBackPress.visibility = View.VISIBLE
        }

        // The special-offer button sends the values prepared by loadSpecialSubscriptionPlanUI to
        // the mandate screen when the user is logged in; in compact mode it also finishes the
        // hosting activity. Without a login it only opens the login sheet.
        fragmentSelectPlanBinding.splBtn?.setOnClickListener {
            if (DatabaseHelper().loggedInStatus) {
                val intent = Intent(requireContext(), PhonePeEMandateActivity::class.java)
                intent.putExtra("subscriptionID", subscriptionID)
                intent.putExtra("subscriptionPlan", subscriptionPlan)
                intent.putExtra("subscriptionPrice", subscriptionPrice)
                intent.putExtra("subscriptionOfferPrice", subscriptionOfferPrice)
                intent.putExtra("offerDays", offerDays)
                startActivity(intent)
                if(redirectionFrom == 3){
                    (requireContext() as Activity).finish()
                }
            }
            else{
                onClickLogin()
            }
        }
        // Opens the confirmation dialog; the cancel request itself is sent from that dialog's
        // confirm button.
        fragmentSelectPlanBinding.btnCancelSubscription?.setOnClickListener {
            showCancelSubscriptionDialog(requireContext())
        }

    }

    @Throws(ParseException::class)
    private fun shouldCheckOrderStatus(): Boolean {
        val savedDateTime = AppController.getStringPreference(
            Constants.RECURRING_ORDER_DATE_TIME,
            "0"
        )
        if (savedDateTime != null && savedDateTime.isNotEmpty()) {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val savedDate = format.parse(savedDateTime) ?: return false
            val currentDate = Date()

            // Time difference in milliseconds
            val differenceMs = currentDate.time - savedDate.time
            // Integer division truncates to whole minutes. A saved time in the future gives a
            // negative difference, which also counts as under 30.
            val differenceMinutes = differenceMs / (60 * 1000)
            return differenceMinutes < 30
        }
        return false
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun formatUtcDate(utcString: String,nextbill:Boolean): String {
        val utcZoned = ZonedDateTime.parse(utcString)
        Log.e("utcString", "default:$utcString")
        Log.e("utcString", "utcZoned:$utcZoned")
        val iSTZoned = utcZoned.withZoneSameInstant(ZoneId.of("Asia/Kolkata"))
        val iSTZoned1 = if (nextbill) {
            iSTZoned.plusDays(1)
        } else {
            iSTZoned
        }

        // The month abbreviation comes from the default locale, because no locale is given to the
        // formatter.
        val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
        return iSTZoned1.format(formatter)
    }

    /**
     * Handles each plan response. Only HTTP 200 changes the screen: an empty list shows the empty
     * view, and otherwise the layout depends on whether the user is subscribed, whether that
     * subscription is special, and whether special offers exist.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun subscriptionDataObserver() {
        detailsViewModel.getSubscriptionData().observe(viewLifecycleOwner) {
            // The progress bar is hidden on every emission, including null or failed ones, which
            // leave the rest of the screen as it was.
            hideProgress()
            if (it != null) {
                if (it.errorResponse?.code() == 200) {
                    // A null list is not counted as empty by the check below, because
                    // null?.isEmpty() == true is false.
                    subscriptionListData = it.data?.response?.subscriptionList?.subscriptions as ArrayList<Subscription>?
                    if (subscriptionListData?.isEmpty() == true) {
                        setSubscriptionEmptyView()
                    } else {
                        fragmentSelectPlanBinding.emptySubscription.visibility = View.GONE
                        fragmentSelectPlanBinding.subscribeButton.visibility = View.VISIBLE
                        fragmentSelectPlanBinding.rvSelectPlan.visibility = View.VISIBLE
                        val userSubscriptionDetails = it.data?.response?.subscriptionList?.userSubscription
                        val specialSubscriptionDetails = it.data?.response?.subscriptionList?.specialSubscriptions
                        isUserSubscribed = userSubscriptionDetails?.isUserSubscribed == true
                        // Counts as special only when the whole chain userSubscription →
                        // activeSubscription → subscriptionInfo is present; any missing link means
                        // false.
                        isUserSubscribedSpecail = if (userSubscriptionDetails != null && userSubscriptionDetails.activeSubscription != null && userSubscriptionDetails.activeSubscription!!.subscriptionInfo != null) {
                            userSubscriptionDetails.activeSubscription!!.subscriptionInfo!!.specialSubscription
                        } else {
                            false
                        }
                        fragmentSelectPlanBinding.rvSelectPlan.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        // Runs before the layout branch, so the default plan's price, preferences
                        // and pay label are set up whichever layout ends up showing.
                        uiUpdatemostRecommendedPlan(userSubscriptionDetails)
                        if(isUserSubscribed == true){
                            if(isUserSubscribedSpecail == true){
                                // Subscribed to a special plan: the plan list is hidden and a
                                // summary card is filled from activeSubscription instead.
                                fragmentSelectPlanBinding.subscriptionMainLayout?.visibility = View.GONE
                                fragmentSelectPlanBinding.specialSubscriptionLayout?.visibility = View.VISIBLE
                                fragmentSelectPlanBinding.tvSubscriptionPlanName?.text = userSubscriptionDetails?.activeSubscription?.name
                                // Uses only the first price entry and truncates it with toInt, so
                                // 199.99 is shown as ₹199.
                                fragmentSelectPlanBinding.tvSubscriptionAmount?.text = "₹"+userSubscriptionDetails?.activeSubscription?.subscriptionInfo?.prices?.get(0)?.amount?.toInt()
                                fragmentSelectPlanBinding.tvSubscriptionFrequency?.text = "/- "+convertDaysToLabel(userSubscriptionDetails?.activeSubscription?.subscriptionInfo?.days ?: 0)
                                fragmentSelectPlanBinding.tvSubscriptionId?.text = userSubscriptionDetails?.activeSubscription?.merchantSubscriptionId
                                // The card IDs fall back to "0". newsubscriptionId is the ID that
                                // the cancel confirmation sends.
                                newsubscriptionId = userSubscriptionDetails?.activeSubscription?.id?:"0"
                                merchantOrderId= userSubscriptionDetails?.activeSubscription?.merchantSubscriptionId?:"0"
                                fragmentSelectPlanBinding.tvStartDate?.text = formatUtcDate(userSubscriptionDetails?.activeSubscription?.startDate!!,false)
                                // At first the next billing date is the end date plus one day; the
                                // status check below can replace it.
                                fragmentSelectPlanBinding.tvNextBillingDate?.text = formatUtcDate(userSubscriptionDetails?.activeSubscription?.endEate!!,true)

                                // A subscription with status 2 keeps its cancel option; otherwise only the expiry is shown
                                if(userSubscriptionDetails?.activeSubscription?.paymentId?.subscriptionStatus != 2){
                                    fragmentSelectPlanBinding.btnCancelSubscription?.visibility = View.GONE
                                    fragmentSelectPlanBinding.txtCancelInfo?.visibility = View.GONE
                                    // For a status other than 2, cancelling is hidden and the
                                    // label changes to an expiry date without the extra day.
                                    fragmentSelectPlanBinding.txtnextbilling?.text = "Expiry Date"
                                    fragmentSelectPlanBinding.tvNextBillingDate?.text = formatUtcDate(userSubscriptionDetails?.activeSubscription?.endEate!!,false)
                                }


                            }
                            else{
                                fragmentSelectPlanBinding.subscriptionMainLayout?.visibility = View.VISIBLE
                                fragmentSelectPlanBinding.specialSubscriptionLayout?.visibility = View.GONE
                                // Subscribed to a regular plan: the list is shown with the user's
                                // own plan marked as selected.
                                uiUpdateForUserSubsciption(userSubscriptionDetails)
                            }
                        }

                        else{
                            Log.e("specialSubscriptionDetails",
                                "size:" + specialSubscriptionDetails?.size)
                            // Not subscribed and no special offers: the regular plan list is shown
                            // with the flags exactly as the server sent them.
                            if (specialSubscriptionDetails.isNullOrEmpty()) {
                                fragmentSelectPlanBinding.subscriptionMainLayout?.visibility = View.VISIBLE
                                fragmentSelectPlanBinding.specialSubscriptionLayout?.visibility = View.GONE
                                fragmentSelectPlanBinding.specialPlanSubscriptionLayout?.visibility = View.GONE
                                // The fragment is passed twice because it implements both callback
                                // interfaces that the adapter takes.
                                val subscriptionAdapter = SubscriptionAdapter(
                                    subscriptionListData,
                                    userSubscriptionDetails,
                                    mostRecommendedPlan,
                                    mActivity!!,
                                    this,
                                    this
                                )
                                fragmentSelectPlanBinding.rvSelectPlan.adapter = subscriptionAdapter
                            }
                            else{
                                // Not subscribed while special offers exist: only the
                                // special-offer layout is shown, and the field list is replaced by
                                // the special subscriptions before it is rendered.
                                fragmentSelectPlanBinding.subscriptionMainLayout?.visibility = View.GONE
                                fragmentSelectPlanBinding.specialSubscriptionLayout?.visibility = View.GONE
                                fragmentSelectPlanBinding.specialPlanSubscriptionLayout?.visibility = View.VISIBLE
                                subscriptionListData =
                                    it.data?.response?.subscriptionList?.specialSubscriptions as ArrayList<Subscription>?
                                loadSpecialSubscriptionPlanUI(subscriptionListData!!)
                            }

                        }
                    }
                }
            }
        }
    }
    /**
     * Maps only the exact day counts listed to labels; any other count is printed raw, so 14
     * becomes "14 Days" rather than two weeks.
     */
    fun convertDaysToLabel(days: Int): String {
        return when (days) {
            7 -> "1 Week"
            30 -> "1 Month"
            60 -> "2 Months"
            90 -> "3 Months"
            180 -> "6 Months"
            365 -> "1 Year"
            else -> "$days Days" // fallback
        }
    }
    /**
     * Builds a non-cancelable dialog, so that only its two buttons can close it. Confirming shows
     * the progress dialog and sends newsubscriptionId to cancelPhonePeSubscription; the outcome
     * arrives in observeCancelSubscriptionResponse.
     */
    fun showCancelSubscriptionDialog(context: Context) {
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_cancel_subscription, null)

        val alertDialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        alertDialog.show()

        val btnKeepSubscription = dialogView.findViewById<AppCompatButton>(R.id.btnKeepSubscription)
        val btnConfirmCancel = dialogView.findViewById<AppCompatButton>(R.id.btnConfirmCancel)

        btnKeepSubscription.setOnClickListener {
            alertDialog.dismiss()
        }

        btnConfirmCancel.setOnClickListener {
            alertDialog.dismiss()
            // An empty ID stops the request with a toast; the request goes out only when some ID
            // was stored by the plan observer.
            if (newsubscriptionId.isNotEmpty()) {
                progressLoading.show()
                detailsViewModel.cancelPhonePeSubscription(newsubscriptionId, "User requested cancellation")
            } else {
                Toast.makeText(context, "Subscription ID not found", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Dismisses the progress dialog on any non-null result. On 200 it reloads the plans, which
     * runs subscriptionDataObserver again, and asks a DashboardBaseView host to refresh its
     * subscription details; otherwise it shows the server message or a fallback text.
     */
    private fun observeCancelSubscriptionResponse() {
        detailsViewModel.getCancelSubscriptionData().observe(viewLifecycleOwner) {
            if (it != null) {
                progressLoading.dismiss()
                if (it.errorResponse?.code() == 200) {
                    Toast.makeText(requireContext(), it.data?.message ?: "Subscription cancelled successfully", Toast.LENGTH_SHORT).show()
                    detailsViewModel.hitSubscriptionApiRequest()
                    if (activity is DashboardBaseView) {
                        (activity as DashboardBaseView).getSubscriptionDetails()
                    }
                } else {
                    Toast.makeText(requireContext(), it.data?.message ?: "Failed to cancel subscription", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Renders only the first special subscription and the first entry of its
     * specialSubscriptionDetails. For example, offerDays 7 with offerDayText "Days" gives the
     * subtitle "7 Days". The method also stores the values that the special-offer button sends.
     */
    fun loadSpecialSubscriptionPlanUI(subscriptionListData: ArrayList<Subscription>) {
        Log.e("SubscriptionData", "specialSubscriptions data:" + Gson().toJson(subscriptionListData))
        if(subscriptionListData.isNotEmpty() == true){
            val item =subscriptionListData[0]
            val specialDetails = item.specialSubscriptionDetails?.getOrNull(0)
            fragmentSelectPlanBinding.showTitle?.text = item.name
            // An empty description hides the subtitle view; it is not made visible again on later
            // calls in this method.
            if(item.description.isNotEmpty()){
                fragmentSelectPlanBinding.showSubTitle?.text = item.description
            }
            else{
                fragmentSelectPlanBinding.showSubTitle?.visibility = View.GONE
            }
            fragmentSelectPlanBinding.showPrice?.text = "₹"+specialDetails?.offerAmount?.toString()
            offerDays =""+specialDetails?.offerDays?.toString()
            fragmentSelectPlanBinding.showSsTitle?.text = "${specialDetails?.offerDays} ${specialDetails?.offerDayText}"
            fragmentSelectPlanBinding.splBtn?.text = specialDetails?.submitButtonText

            // Kept in fields because the special-offer click listener set in onViewCreated reads
            // them later, when the user taps.
            subscriptionID=item.pid
            subscriptionPlan=item.name
            subscriptionPrice=item.prices.amount.toString()
            subscriptionOfferPrice=""+specialDetails?.offerAmount?.toString()
            // Cleared first so that a repeated response does not append a second set of
            // description rows.
            fragmentSelectPlanBinding.descriptionLayout?.removeAllViews()

            // Each row is inflated with the container as parent so that it gets the right layout
            // params, but without attaching it until addView; numbering starts at 1, so index 0
            // shows "1".
            specialDetails?.description?.forEachIndexed { index, item ->
                val view = layoutInflater.inflate(R.layout.spl_descritio_text_single, fragmentSelectPlanBinding.descriptionLayout, false)
                val tvNumber = view.findViewById<TextView>(R.id.tv_desc_number)
                val tvText = view.findViewById<TextView>(R.id.tv_desc_txt)
                tvNumber.text ="${index + 1}"
                tvText.text = item.text
                fragmentSelectPlanBinding.descriptionLayout?.addView(view)
            }

            // The button becomes visible only after the plan data has been written, so a tap
            // always finds the values filled in.
            fragmentSelectPlanBinding.splBtn?.visibility = View.VISIBLE

        }

    }

    /**
     * Selects each plan flagged isDefault and scrolls to it. If more than one is flagged, the last
     * one leaves its values in the shared fields and in mostRecommendedPlan.
     */
    private fun uiUpdatemostRecommendedPlan(userSubscriptionDetails: Subscription?){
        for (i in subscriptionListData!!.indices) {
            if (subscriptionListData!![i].isDefault) {
                fragmentSelectPlanBinding.rvSelectPlan.smoothScrollToPosition(i)
                mostRecommendedPlan = subscriptionListData!![i].pid
                uiUpdateForSelectedPlan(subscriptionListData!![i], userSubscriptionDetails!!)
            }
        }
    }
    /**
     * Finds the plan whose pid equals the active subscriptionId, selects it and scrolls to it,
     * then rebuilds the adapter. With no match, position 0 ends up marked.
     */
    private fun uiUpdateForUserSubsciption(userSubscriptionDetails: Subscription?){
        var userSelectedItem = 0
        for (i in subscriptionListData!!.indices) {
            if (subscriptionListData!![i].isDefault) {
                mostRecommendedPlan = subscriptionListData!![i].pid
            }
            if (subscriptionListData!![i].pid == userSubscriptionDetails?.activeSubscription?.subscriptionId.toString()) {
                userSelectedItem = i
                uiUpdateForSelectedPlan(subscriptionListData!![i], userSubscriptionDetails!!)
                fragmentSelectPlanBinding.rvSelectPlan.smoothScrollToPosition(i)
            }
        }
        // Runs after the loop has read the server's isDefault flags, because it overwrites them.
        // For example, with the default at 1 and the user's plan at 3, mostRecommendedPlan keeps
        // pid 1 while only index 3 stays flagged.
        subscriptionListData = onSelectedPosition(position = userSelectedItem)
        val subscriptionAdapter = SubscriptionAdapter(
            subscriptionListData,
            userSubscriptionDetails,
            mostRecommendedPlan,
            mActivity!!,
            this,
            this
        )
        fragmentSelectPlanBinding.rvSelectPlan.adapter = subscriptionAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription update is sent every time the view is destroyed, including the
        // detach/attach done by onThemeUpdated.
        Utils().sendSubscriptionUpdate(context)
    }

    /**
     * Adapter callback for a tapped plan; the position is stored first so that later padding
     * changes can scroll back to it.
     */
    override fun onClicked(
        data: Subscription,
        userSubscription: Subscription,
        position: Int,
    ) {
        currentSelectedPosition = position // 🔥 store here
        uiUpdateForSelectedPlan(data, userSubscription)
        fragmentSelectPlanBinding.rvSelectPlan.scrollToPosition(position)

    }
    /**
     * Makes the given plan the current selection, resets any coupon and writes the shared price
     * fields and preferences. For example, amount 499 with discountedPrice 100 gives totalPrice
     * 399.0 and a label built from the currency symbol and the formatted 399.
     */
    private fun uiUpdateForSelectedPlan(
        data: Subscription,
        userSubscription: Subscription
    ) {
        isCouponAvailable=false
        finalCouponText=""
        isSubscriptionSelected = true
        fragmentSelectPlanBinding.tvSubscriptonPrice.isClickable = true
        fragmentSelectPlanBinding.tvSubscriptonPrice.isEnabled = true
        // The symbol comes from the currency string, and decimalFormat formats the net amount;
        // these two make the display string that is kept as selectedPrice.
        val currencyWithSymbol = Utils.isolateCurrencySymbol(data.prices.currency)
        val integerPart: String = Utils().decimalFormat(data.prices.amount - data.prices.discountedPrice)
        val totalAmount = currencyWithSymbol + integerPart
        totalPrice = data.prices.amount - data.prices.discountedPrice
        initialTotalAmount = data.prices.amount - data.prices.discountedPrice
        selectedPrice = totalAmount
        currency = data.prices.currency
        currencyType = data.prices.currencyType
        subscriptionId = data.pid
        planName = data.name
            val days = data.days
        AppController.storeStringPreference("planName", planName)
        AppController.storeStringPreference("subscriptionId", subscriptionId)
        AppController.storeStringPreference("selectedPrice", selectedPrice)
        AppController.storeStringPreference("plan_duration", days.toString())

        // If getCurrentUserDetails returns null, the safe call yields null and toString() stores
        // the text "null".
        AppController.storeStringPreference("user_id", DatabaseHelper().getCurrentUserDetails()?.userId.toString())

        this.subscriptionData = data
        this.userSubscriptionPlanDetails = userSubscription
        // Always called with the coupon flag false here, because any earlier coupon has just been
        // reset.
        setSubscriptionType(data,totalAmount,userSubscription,"0",false)
        // For a logged-in user the coupon entry is reset to its not-applied state; the coupon
        // container itself is hidden here and shown again in onUserLoginSucceed.
        if(DatabaseHelper().getLoggedInStatus()){
            fragmentSelectPlanBinding.clCouponCode.visibility = View.GONE
            fragmentSelectPlanBinding.dummyView2.visibility = View.VISIBLE
            fragmentSelectPlanBinding.tvCoupon.visibility = View.VISIBLE
            fragmentSelectPlanBinding.llTryNew.visibility = View.GONE
            fragmentSelectPlanBinding.tvStaticCouponApplied.visibility = View.GONE
        }
    // Only plans with subscriptionType 3 keep the upgrade panel as it was; every other type hides
    // it and clears the upgrade flag.
    if(data.subscriptionType != 3){
        isPlanUpgradeAvailable =false
        fragmentSelectPlanBinding.clUpgradeParent.visibility = View.GONE
        fragmentSelectPlanBinding.clUpgradeChild.visibility = View.GONE
    }
    }

    /**
     * Shows the upgrade panel expanded and attaches a toggle that collapses and expands it. The
     * toggle changes the list's bottom padding so the plans stay visible above the panel: expanded
     * 1100 px with a coupon or 950 px without, collapsed 750 or 650 px.
     */
    private fun setUpgradedSubscription(
        totalAmount:String,
        data: Subscription,
        userSubscription: Subscription,
        couponAvailable: Boolean,
        couponText: String
    ) {
        fragmentSelectPlanBinding.clUpgradeParent.visibility = View.VISIBLE
        fragmentSelectPlanBinding.clUpgradeChild.visibility = View.VISIBLE
        fragmentSelectPlanBinding.clUpgradeParent.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rectangle_top_radius)
        fragmentSelectPlanBinding.dummyPlanCostView.visibility = View.GONE
        fragmentSelectPlanBinding.ivToggle.setImageResource(R.drawable.ic_toggle_up)
        // With a coupon, the plan cost text is left as it is, because setDataAfterCouponApplied
        // shows the coupon breakdown instead.
        if(!couponAvailable) {
            fragmentSelectPlanBinding.tvPlanCost.text = totalAmount
        }
        // The listener is replaced on each call and captures that call's couponAvailable, so the
        // paddings follow the coupon state at the time the panel was set up.
        fragmentSelectPlanBinding.ivToggle.setOnClickListener {
            Log.e("isToggleEnabled",isToggleEnabled.toString())
            if (isToggleEnabled == true){
                fragmentSelectPlanBinding.ivToggle.setImageResource(R.drawable.ic_toggle_up)
                fragmentSelectPlanBinding.clUpgradeParent.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rectangle_top_radius)
                fragmentSelectPlanBinding.dummyPlanCostView.visibility = View.GONE
                fragmentSelectPlanBinding.clUpgradeChild.visibility = View.VISIBLE
                if(couponAvailable) {
                    fragmentSelectPlanBinding.rvSelectPlan.setPadding(40, 80, 40, 1100)
                }else{
                    fragmentSelectPlanBinding.rvSelectPlan.setPadding(40, 80, 40, 950)
                }
                fragmentSelectPlanBinding.rvSelectPlan.scrollToPosition(currentSelectedPosition)
                isToggleEnabled = false
            }else {
                fragmentSelectPlanBinding.ivToggle.setImageResource(R.drawable.ic_toggle_down)
                fragmentSelectPlanBinding.clUpgradeParent.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rectangle_plan)
                if(couponAvailable) {
                    fragmentSelectPlanBinding.rvSelectPlan.setPadding(40, 80, 40, 750)
                }else{
                    fragmentSelectPlanBinding.rvSelectPlan.setPadding(40, 80, 40, 650)
                }
                fragmentSelectPlanBinding.rvSelectPlan.scrollToPosition(currentSelectedPosition)
                fragmentSelectPlanBinding.dummyPlanCostView.visibility = View.VISIBLE
                fragmentSelectPlanBinding.clUpgradeChild.visibility = View.GONE
                isToggleEnabled = true
            }
        }

        setDataAfterCouponApplied(data,userSubscription,couponAvailable,couponText)
    }

    /**
     * Computes the upgrade charge. With a coupon, couponText must parse as an Int: amount 999,
     * discount 0, balance 300 and coupon "599" show a deduction of 100, a payable 599 and
     * totalPrice 599.0. Without a coupon, the balance is subtracted from initialTotalAmount,
     * giving 699.0.
     */
    private fun setDataAfterCouponApplied(
        data: Subscription,
        userSubscription: Subscription,
        couponAvailable: Boolean,
        couponText: String
    ) {
        if(couponAvailable){
            fragmentSelectPlanBinding.tvCouponAmount.visibility = View.VISIBLE
            fragmentSelectPlanBinding.tvStaticCouponAmount.visibility = View.VISIBLE
            val totalAmount = data.prices.amount - data.prices.discountedPrice - userSubscription.balanceAmount - couponText.toInt()
            fragmentSelectPlanBinding.tvCouponAmount.text = "-"+Utils.isolateCurrencySymbol(data.prices.currency)+ totalAmount
            fragmentSelectPlanBinding.tvAmountPayable.text = "${Utils.isolateCurrencySymbol(data.prices.currency)}$couponText"
            totalPrice = couponText.toDouble()
        }
        else{
            fragmentSelectPlanBinding.tvCouponAmount.visibility = View.GONE
            fragmentSelectPlanBinding.tvStaticCouponAmount.visibility = View.GONE
            totalPrice = initialTotalAmount - userSubscription.balanceAmount
            fragmentSelectPlanBinding.tvAmountPayable.text = "${Utils.isolateCurrencySymbol(data.prices.currency)}${initialTotalAmount - userSubscription.balanceAmount}"
        }
        fragmentSelectPlanBinding.tvCurrentBalance.text = "-"+Utils.isolateCurrencySymbol(data.prices.currency)+ userSubscription.balanceAmount

        val integerPart = "${Utils.isolateCurrencySymbol(data.prices.currency)}$totalPrice"
        // totalPrice is a Double, so the label shows its Kotlin string form, such as "699.0".
        fragmentSelectPlanBinding.tvSubscriptonPrice.text = getString(R.string.pay_space) + integerPart + getString(R.string.to_upgrade)
    }



    /**
     * Marks exactly the given index as default and every other index as not default; an
     * out-of-range index leaves none marked. The same list instance is changed in place and
     * returned.
     */
    fun onSelectedPosition(position: Int):ArrayList<Subscription>? {
        for (i in subscriptionListData!!.indices) {
            subscriptionListData!![i].isDefault = position == i
        }
        return subscriptionListData
    }

    /**
     * Routes the views registered in onViewCreated by ID.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Without a login, isButtonClicked stays true, so that onUserLoginSucceed can continue
            // to payment. An existing subscription only produces a snackbar naming the active
            // plan.
            R.id.tv_subscripton_price -> {
                isButtonClicked = true
                if (DatabaseHelper().getLoggedInStatus()) {
                    if (userSubscriptionPlanDetails?.isUserSubscribed == true) {
                        SimpleCustomSnackbar.make(
                            view,
                            "You have already subscribed the ${userSubscriptionPlanDetails?.activeSubscription?.name} plan.",
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_payment_info,
                            null,
                            ContextCompat.getColor(requireContext(), R.color.black)
                        )?.show()
                    } else if (isSubscriptionSelected == true) {
                        paymentRedirection()
                    }
                } else {
                    onClickLogin()
                }
            }
            // A new coupon sheet is created for each opening, with the selected plan's ID, its
            // name and the upgrade flag.
            R.id.tv_coupon -> {
                if (DatabaseHelper().getLoggedInStatus()){
                    if(couponListBottomSheet.isVisible == false) {
                        couponListBottomSheet =
                            CouponCodeBaseView.newInstance(subscriptionId,planName,isPlanUpgradeAvailable)!!
                        couponListBottomSheet.show(requireActivity().supportFragmentManager, "coupon_list")
                    }
                }
                else{
                    onClickLogin()
                }
            }

            // Restores the pre-coupon price and UI, then replays the plan selection with the
            // stored plan so that the pay label shows selectedPrice again; both stored objects
            // must already exist, so this expects a plan to have been selected.
            R.id.tv_remove_coupon -> {
                fragmentSelectPlanBinding.tvCoupon.visibility = View.VISIBLE
                fragmentSelectPlanBinding.dummyView2.visibility = View.VISIBLE
                fragmentSelectPlanBinding.llTryNew.visibility = View.GONE
                fragmentSelectPlanBinding.tvStaticCouponApplied.visibility = View.GONE
                totalPrice = initialTotalAmount
                isCouponAvailable=false
                finalCouponText=""
                fragmentSelectPlanBinding.rvSelectPlan.scrollToPosition(currentSelectedPosition)
                uiUpdateForSelectedPlan(this.subscriptionData!!, this.userSubscriptionPlanDetails!!)
                setSubscriptionType(this.subscriptionData,selectedPrice,this.userSubscriptionPlanDetails!!,"0",false)


            }

            // Both branches press back on the host and ask a DashboardBaseView host to show its
            // navigation again.
            R.id.iv_back_press -> {
                    Log.e("subscriptionData view","redirectionFrom$redirectionFrom")
                        if (redirectionFrom == 3) {
                            mActivity?.onBackPressedDispatcher?.onBackPressed()
                            val mDashboardBaseView = activity as? DashboardBaseView
                            mDashboardBaseView?.getNavigationVisible()
                        } else {
                            mActivity?.onBackPressedDispatcher?.onBackPressed()
                            val mDashboardBaseView = activity as? DashboardBaseView
                            mDashboardBaseView?.getNavigationVisible()
                        }

                }
            }

    }

    /**
     * Handles the profile update started by updateEmail. LOADING shows the progress dialog; a 200
     * response with error false copies the returned profile into the local database, notifies
     * listeners, shows the server message and then continues to payment. Responses with 422 or
     * ERROR take no action here.
     */
    private fun initProfileUpdateObserver(profileViewModel: ProfileViewModel, context: Context) {
        profileViewModel.getProfileDetailsResponse().observe(viewLifecycleOwner) {
            when {
                it.status == Resource.ErrorStatus.LOADING -> {
                    progressLoading.showProgress()
                }
                it.errorResponse?.code() == 200 -> {
                    progressLoading.dismiss()
                    if (it.errorResponse!!.body()!!.error == false) {
                        val userProfileData = it.errorResponse?.body()?.userDetails!!
                        // Settings are saved only when all three notification values are non-null:
                        // filterNotNull drops nulls, and takeIf requires exactly three to remain
                        // before they are destructured.
                        arrayOf(
                            userProfileData.pushNotification,
                            userProfileData.emailNotification,
                            userProfileData.notificationStatus
                        )
                            .filterNotNull()
                            .takeIf { it.size == 3 }
                            ?.let { (
                                pushNotification,
                                emailNotification,
                                notificationStatus
                            ) ->
                                DatabaseHelper().updateSettings(
                                    pushNotification,
                                    emailNotification,
                                    notificationStatus
                                )
                            }

                        // The first save needs phone, gender and dob all present and non-blank;
                        // the next branch saves with an empty phone when only dob and gender are
                        // present; the last one substitutes "" or 0 for anything missing.
                        if (!(userProfileData.phone == null || userProfileData.phone.toString().isEmpty() || userProfileData.gender == null || userProfileData.gender.toString()
                                .isEmpty() || userProfileData.dob == null || userProfileData.dob.toString().isEmpty())
                        ) {
                            DatabaseHelper().updateProfileWithoutImage(
                                userProfileData.firstName!!,
                                "",
                                userProfileData.email!!,
                                userProfileData.phone!!,
                                userProfileData.dob!!,
                                userProfileData.gender!!,
                                userProfileData.countryCode,
                                userProfileData.phoneVerified,
                            )
                        } else {
                            if (!(userProfileData.dob == null || userProfileData.dob.toString().isEmpty() || userProfileData.gender == null || userProfileData.gender.toString()
                                    .isEmpty())
                            ) {
                                DatabaseHelper().updateProfileWithoutImage(
                                    userProfileData.firstName!!,
                                    "",
                                    userProfileData.email!!,
                                    "",
                                    userProfileData.dob!!,
                                    userProfileData.gender!!,
                                    userProfileData.countryCode,
                                    userProfileData.phoneVerified,
                                )
                            } else {
                                DatabaseHelper().updateProfileWithoutImage(
                                    userProfileData.firstName ?: "",
                                    "",
                                    userProfileData.email ?: "",
                                    userProfileData.phone ?: "",
                                    userProfileData.dob ?: "",
                                    userProfileData.gender ?: 0,
                                    userProfileData.countryCode,
                                    userProfileData.phoneVerified,
                                )
                            }
                        }
                        ProfileBaseView.isProfileUpdated = false
                        Utils().sendProfileUpdated(context)
                        Utils().sendExtendedOneSignalTag()
                        SimpleCustomSnackbar.make(
                            view = fragmentSelectPlanBinding.root,
                            message = it.errorResponse?.body()?.message!!,
                            duration = Snackbar.LENGTH_SHORT,
                            actionText = null,
                            iconResId = R.drawable.ic_order_success,
                            actionClickListener = null,
                            backgroundColor = ContextCompat.getColor(
                                requireContext(),
                                R.color.black_1
                            )
                        )?.show()
                        // Saving the profile leads straight into the payment flow, so a successful
                        // email update resumes the purchase.
                        paymentRedirection()
                    }
                }
                it.errorResponse?.code() == 422 -> {
                }
                it.status == Resource.ErrorStatus.ERROR -> {
                }
            }
        }
    }

    /**
     * Shows a full-screen, non-cancelable email dialog. Typing clears the error once the address
     * matches the email pattern. The update button calls updateEmail only when isValidEmail passes
     * and the validateEmail extension returns false; otherwise it shows the error text.
     */
    fun showemailDialog() {
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.email_alert_layout, null)

        val builder = AlertDialog.Builder(requireContext(), R.style.FullscreenDialogTheme)
            .setView(dialogView)
            .setCancelable(false)

        // The window size and animation are set before show() so that the dialog opens full
        // screen.
        var alertDialog: AlertDialog = builder.create()
        alertDialog.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.CENTER)
            setWindowAnimations(android.R.style.Animation_Dialog)
        }

        alertDialog.show()

        val emailEditText = dialogView.findViewById<TextInputEditText>(R.id.user_new_email)

        val newLable = dialogView.findViewById<TextInputLayout>(R.id.mtrl_user_email)
        val updateButton = dialogView.findViewById<AppCompatButton>(R.id.user_signup_btn)
        val onBackpress = dialogView.findViewById<ImageView>(R.id.email_back_home)
        onBackpress.setOnClickListener {
            alertDialog.dismiss()

        }

        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clears the error once the typed address is valid
                if (isValidEmail(emailEditText.text.toString().trim())) {
                    newLable.error = null
                }
            }
        })
        updateButton.setOnClickListener {
            val emailText = emailEditText.text.toString().trim()
            if (isValidEmail(emailText)) {
                newLable.error = null
                if (!requireContext().validateEmail(newLable, emailEditText.text.toString())) {
                    updateEmail(emailText)
                    alertDialog.dismiss()
                } else {
                    newLable.error = "Invalid email. Please try again."
                }
            } else {
                // Email is not valid, show error message
                newLable.error = "Invalid email. Please try again."
            }
        }
    }

    /**
     * Sends the new email with is_email_verified set to "1" through hitUploadProfileDetails, and
     * the response arrives in initProfileUpdateObserver. Without a network connection, nothing is
     * sent and a snackbar is shown.
     */
    private fun updateEmail(email: String) {
        hideKeyBoard()
        if (Utils.checkNetConnection(requireContext())) {
            val profileDetails = HashMap<String, String>()
            profileDetails["email"] = email
            profileDetails["is_email_verified"] = "1"
            profileViewModel.hitUploadProfileDetails(profileDetails)
        } else {
            SimpleCustomSnackbar.make(
                view = fragmentSelectPlanBinding.root,
                message = resources.getString(R.string.msg_no_internet),
                duration = Snackbar.LENGTH_SHORT,
                actionText = null,
                iconResId = R.drawable.ic_order_failed,
                actionClickListener = null,
                backgroundColor = ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()
        }

    }

    /**
     * Needs a currently focused view to supply the window token; if no view has focus, nothing is
     * hidden.
     */
    fun hideKeyBoard() {
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun isValidEmail(email: String): Boolean {
        return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())
    }

    /**
     * A single entry point for starting payment, reached from the pay button, from login success
     * and from a completed profile update.
     */
    private fun paymentRedirection() {
        onClickActionPaySubscription()
    }


    /**
     * Opens a fresh login sheet on the host activity's fragment manager, unless one is already
     * visible.
     */
    private fun onClickLogin() {
        if (loginBottomSeet.isVisible == false) {
            loginBottomSeet = LoginNewBottomSheet.newInstance("","")!!
            loginBottomSeet.show(mActivity!!.supportFragmentManager, "add_to_album")
        }
    }



    /**
     * Swaps the list and pay button for the empty-state view; any failure while finding the views
     * is logged instead of thrown.
     */
    private fun setSubscriptionEmptyView() {
        try {
            fragmentSelectPlanBinding.emptySubscription.visibility = View.VISIBLE
            fragmentSelectPlanBinding.subscribeButton.visibility = View.GONE
            fragmentSelectPlanBinding.rvSelectPlan.visibility = View.GONE
            fragmentSelectPlanBinding.emptySubscription.findViewById<ImageView>(R.id.iv_empty)
                .setImageResource(R.drawable.ic_empty_subscription)
            fragmentSelectPlanBinding.emptySubscription.findViewById<MaterialTextView>(R.id.tv_empty_text).text =
                getString(R.string.subscription_not_available)
        } catch (e: Exception) {
            Logger().logError(e)
        }

    }

    /**
     * Sets the pay label and list padding. A subscribed user gets the disabled-colour "Already
     * Subscribed" label. Otherwise type 2 gets the renew label, type 3 only gets the 950 px
     * padding that the upgrade panel needs and keeps its label, and type 1 or any other type gets
     * the subscribe label.
     */
    private fun setSubscriptionType(data: Subscription?,totalAmount: String,userSubscription: Subscription,aftercouponAppliedAmount:String,couponApplied:Boolean) {
       if(userSubscription.isUserSubscribed){
           fragmentSelectPlanBinding.rvSelectPlan.setPadding(40, 80, 40, 420)
           fragmentSelectPlanBinding.tvSubscriptonPrice.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.btn_disabled))
           fragmentSelectPlanBinding.tvSubscriptonPrice.text = " Already Subscribed "
           fragmentSelectPlanBinding.staticContentNew?.visibility = View.GONE
           fragmentSelectPlanBinding.staticContentNew1?.textSize = 14f

       }else{
           when (data?.subscriptionType) {
               1 -> {
                   setTextPaddingtoSubscribeMessage(totalAmount)
               }
               2 -> {
                   fragmentSelectPlanBinding.rvSelectPlan.setPadding(40, 80, 40, 420)
                   fragmentSelectPlanBinding.tvSubscriptonPrice.text = getString(R.string.pay_space) + totalAmount + getString(R.string.to_renew_now)
               }
               3 -> {
                   fragmentSelectPlanBinding.rvSelectPlan.setPadding(40, 80, 40, 950)
               }
               else -> {
                   setTextPaddingtoSubscribeMessage(totalAmount)
               }
           }
       }
    }
    /**
     * Bottom padding of 420 px leaves room for the pay button below the list.
     */
    private fun setTextPaddingtoSubscribeMessage(totalAmount:String){
        fragmentSelectPlanBinding.rvSelectPlan.setPadding(40, 80, 40, 420)
        fragmentSelectPlanBinding.tvSubscriptonPrice.text = getString(R.string.subscribe_with) + totalAmount
    }


    /**
     * Builds the Stripe request from the shared fields: charged amount, currency, plan ID, the
     * video ID or null, and the coupon text. The response is handled by stripePaymentObserver.
     */
    private fun subscriptionStripPayment(){
       val subscriptionPaymentProperties = SubscriptionPaymentProperties(totalPrice,currency, "subscription",subscriptionId,getVideoID(),finalCouponText)
        showProgress()
        detailsViewModel.initiateStripeSubscription(subscriptionPaymentProperties)
    }
    /**
     * This is the inline progress bar in the layout, separate from the progressLoading dialog used
     * by the cancel and profile flows.
     */
    private fun showProgress() {
        fragmentSelectPlanBinding.progressLoadingBar.visibility = View.VISIBLE
    }
    private fun hideProgress() {
        fragmentSelectPlanBinding.progressLoadingBar.visibility = View.GONE
    }

    /**
     * An empty video ID is sent as null rather than as an empty string.
     */
    private fun getVideoID(): String? {
       return if (videoID.isNotEmpty()){
           videoID
        }else{
           null
        }
    }

    /**
     * Replaces any stored payment record with a single new one that holds the plan ID, totalPrice,
     * currency, coupon state, upgrade flag and videoID. The record is written before
     * createRazorPayOrder is called, and that call passes no amount or plan itself.
     */
    private fun onClickActionPaySubscription() {
        Log.e("isCouponAvailable",isCouponAvailable.toString())
        Log.e("isCouponAvailable",finalCouponText)
        DatabaseHelper().deleteVideoPaymentDetailsFromDB()
        val videoDetails = VideoPaymentDetail(
            1,
            subscriptionId,
            0.0,
            totalPrice,
            currency,
            "", "", "", "", "", "", "", "", "", "", "",
            1,
            "",
            2,
            "",
            isCouponAvailable,
            finalCouponText,
            isPlanUpgradeAvailable,
            videoID
        )
        showProgress()
        DatabaseHelper().storeVideoPaymentDetails(videoDetails)
        detailsViewModel.createRazorPayOrder()
    }

    /**
     * Handles the order result. Only HTTP 201 counts as created: if the body reports no error and
     * an order ID is present, RazorPayWebView opens with the order, studio and plan name. Other
     * statuses show progress for LOADING, an error snackbar for ERROR, and the message for
     * anything else.
     */
    fun observeRazorPayOrderResponse() {
        detailsViewModel.getOrderCreatedRazorPayResponse().observe(viewLifecycleOwner) {
            if (it != null && it.errorResponse?.code() == 201) {
                hideProgress()
                if (it.errorResponse?.body()?.error == false) {
                    val orderId = it.data?.getOrderDetails()?.data?.id
                    if (orderId != null) {
                        val intent = Intent(AppController.instance, RazorPayWebView::class.java)
                        intent.putExtra("orderid", orderId)
                        intent.putExtra("studio_id", studioID)
                        intent.putExtra("plan_name", planName)
                        // CLEAR_TOP together with SINGLE_TOP reuses an existing RazorPayWebView at
                        // the top of the task instead of stacking a second one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                    }
                } else {
                    // show api message here
                    AppController.instance.snackBarBuilder(
                        "failure",
                        it.errorResponse?.body()?.message
                    )
                }
            } else {
                if (it.status == Resource.ErrorStatus.LOADING) {
                    showProgress()
                } else if (it.status == Resource.ErrorStatus.ERROR) {
                    hideProgress()
                    Utils.onSuccessErrorCustomSnakbar(
                        fragmentSelectPlanBinding.root,
                        requireActivity(),
                        it.errorResponse!!
                    )
                } else {
                    hideProgress()
                    context.snackBarBuilder("failure", it.message)
                }
            }
        }
        // The Stripe observer is registered here, so it is attached as part of the onViewCreated
        // setup.
        stripePaymentObserver()
    }

    /**
     * Hides progress on each emission. HTTP 200 moves on to the checkout page, ERROR shows the
     * server error, and any other emission shows the "Payment Failed" message.
     */
    private fun stripePaymentObserver() {
        detailsViewModel.getStripePaymentResponse().observe(viewLifecycleOwner) {
            hideProgress()
            if (it != null && it.errorResponse?.code() == 200) {
                handleStripePayment(it)
            }
            else if(it != null && it.status == Resource.ErrorStatus.ERROR){
                Utils.onPaymentErrorCustomSnakbar(fragmentSelectPlanBinding.root,requireActivity(), it.errorResponse!!)

            }
            else{
                requireContext().addToastMessage("Payment Failed",fragmentSelectPlanBinding.root)
            }
        }
    }

    /**
     * Passes the plan ID under VIDEO_ID, the response classification, category 1 and the checkout
     * URL. The checkout fragment is added one second later on the main thread; classification must
     * be present, because !! throws otherwise.
     */
    private fun handleStripePayment(
        it: Resource<PaymentDetailsResponse>
    ) {
        val bundle = Bundle()
        bundle.putString("VIDEO_ID",subscriptionId)
        bundle.putInt("PAYMENT_TYPE",it.data?.response?.classification!!)
        bundle.putInt("PAYMENT_CATEGORY_TYPE",1)
        bundle.putString("CHECK_OUT_URL",it.data?.response?.sessionUrl)
        Handler(Looper.getMainLooper()).postDelayed({
            onClickActionReplaceFragment?.onItemClickedAddFragmentWithAnimationTransition(PaymentCheckoutFragment(),bundle)
        }, 1000)
    }

    /**
     * After a payment update, reloads the plans and reads the stored payment record. With
     * paymentFrom 1 it opens the order details screen unless that screen is already active;
     * otherwise it removes this fragment. Compact mode then presses back, and mode 1 removes the
     * fragment when the status is "2" and the dashboard flag is false.
     */
    override fun onPaymentApiUpdated(): Boolean {
        detailsViewModel.hitSubscriptionApiRequest()
        val paymentDetails = DatabaseHelper().getCurrentVideoPaymentDetails()
        try {
            if (paymentDetails != null && paymentDetails.paymentFrom == 1) {
                if (!OrderDetailsBaseView.isFragmentActive) {
                    (mActivity as DashboardBaseView).onItemClicked(OrderDetailsBaseView.newInstance(false))
                }
            }else {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }



        if (redirectionFrom == 3) {
            mActivity?.onBackPressedDispatcher?.onBackPressed()
        } else {
            if (DashboardBaseView.redirectionFromDashBoard == false && paymentDetails?.paymentStatus == "2") {
                if (redirectionFrom == 1) {
                    parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()

                }
            }
        }
        return super.onPaymentApiUpdated()
    }

    /*
     * Data updates Applied on Theme change
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        try {
            // Detaching and attaching in two transactions destroys and recreates the view, so the
            // layout is inflated again with the new theme and onViewCreated runs again; any
            // exception is swallowed.
            parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }


    /*
    * on Amount Burned Api Updated
    * */
    override fun onAmountBurnedApiUpdated() {
        // Waits two seconds on the main thread before reloading the plans.
        Handler(Looper.getMainLooper()).postDelayed({
            detailsViewModel.hitSubscriptionApiRequest()
        }, 2000L)
    }



    /**
     * Shows the applied coupon and makes couponAmount the charged total; it must parse as a
     * number, so "299" gives totalPrice 299.0. The pay label gets the currency symbol followed by
     * that amount. couponDeductedAmount is only passed on to the superclass.
     */
    override fun updateCouponAmount(couponAmount: String, couponText: String,couponDeductedAmount:Int) {
        fragmentSelectPlanBinding.tvCoupon.visibility = View.GONE
        fragmentSelectPlanBinding.llTryNew.visibility = View.VISIBLE
        fragmentSelectPlanBinding.tvStaticCouponApplied.visibility = View.VISIBLE
        fragmentSelectPlanBinding.tvTryNew.text = couponText
        fragmentSelectPlanBinding.dummyView2.visibility = View.GONE
        isCouponAvailable=true
        finalCouponText=couponText
        Log.e("couponPrice",couponAmount)
        val symbolValue = Utils.isolateCurrencySymbol(currency)

        // Combine the symbol with the value
        val priceWithSymbol = "$symbolValue$couponAmount"
        Log.e("couponPriceappliedPrice",couponAmount)
        totalPrice = couponAmount.toDouble()
        setSubscriptionType(subscriptionData,priceWithSymbol,userSubscriptionPlanDetails!!,couponAmount,true)


        super.updateCouponAmount(couponAmount, couponText,couponDeductedAmount)
    }

    /**
     * After login, the coupon section is shown in its not-applied state, and a pay tap that was
     * waiting for the login continues to payment if a plan is selected.
     */
    override fun onUserLoginSucceed(loginSucceed: Boolean) {
        fragmentSelectPlanBinding.clCouponCode.visibility = View.VISIBLE
        fragmentSelectPlanBinding.dummyView2.visibility = View.VISIBLE
        fragmentSelectPlanBinding.tvCoupon.visibility = View.VISIBLE
        fragmentSelectPlanBinding.llTryNew.visibility = View.GONE
        fragmentSelectPlanBinding.tvStaticCouponApplied.visibility = View.GONE
        if (isButtonClicked) {
            if (isSubscriptionSelected == true) {
                paymentRedirection()
            }
            isButtonClicked = false
        }
        super.onUserLoginSucceed(loginSucceed)
    }


    /**
     * newInstance writes the four argument keys that onViewCreated reads. A null video or studio
     * ID is stored as null, and that read then throws inside the try there.
     */
    companion object {
        const val ICONVISIBILITY = "ICONVISIBILITY"
        @JvmStatic
        fun newInstance(pageRedirectionFrom: Int, backIconVisibility: Boolean, videoID: String? = "", studioID: String? = ""): Fragment? =
            SubscriptionFragment().apply {
                arguments = Bundle().apply {
                    putInt(Constants.INTENT_REDIRECTION, pageRedirectionFrom)
                    putBoolean(ICONVISIBILITY, backIconVisibility)
                    putString(Constants.INTENT_VIDEO_ID, videoID)
                    putString(Constants.INTENT_STUDIO_ID, studioID)
                }
            }
    }


}
