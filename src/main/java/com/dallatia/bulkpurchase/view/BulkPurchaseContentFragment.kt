/*
 * Shows a bulk purchase bundle (banner, title, description, a two-column grid of its items and a
 * buy bar) and starts the purchase for it. onFragmentCreated requests page 1 from BulkViewModel,
 * and onSuccessBulkPurchase fills the adapter and then requests each following page in turn until
 * the response stops reporting a later one. Tapping buy checks login and profile, then paymentType
 * picks one of two routes through DetailsViewModel. One route stores a VideoPaymentDetail and
 * creates a Razorpay order that opens RazorPayWebView; the other starts a Stripe session that
 * opens PaymentCheckoutFragment. Both view models must exist before their observers are attached,
 * which is why each is created in the callback that later uses it.
 */
package com.dallatia.bulkpurchase.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebViewCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.bulkpurchase.adapter.BulkPurchaseContentAdapter
import com.dallatia.bulkpurchase.viewmodel.BulkViewModel
import com.dallatia.bulkpurchase.viewmodelfactory.BulkViewModelFactory
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.VideoPaymentDetail
import com.dallatia.databinding.FragmentBulkPurchaseBinding
import com.dallatia.extentions.addToastMessage
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.BulkResponse
import com.dallatia.model.Prices
import com.dallatia.model.PurchaseResponsedata
import com.dallatia.model.User
import com.dallatia.payment.model.OrderResponse
import com.dallatia.payment.model.PaymentDetailsResponse
import com.dallatia.payment.properties.BulkPurchaseProperties
import com.dallatia.payment.view.PaymentCheckoutFragment
import com.dallatia.payment.view.RazorPayWebView
import com.dallatia.profile.view.ProfileBaseView
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.dallatia.shodetailpage.view.DetailsViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.ProgressLoader

class BulkPurchaseContentFragment : BaseFragment(), OnScrollPagination, View.OnClickListener,
    OnClickActionAdapterItem {

    /**
     * Created in onCreateView and read by nearly every method, so no method may run before the
     * view is inflated.
     */
    private lateinit var fragmentBulkPurchaseBinding: FragmentBulkPurchaseBinding
    /**
     * Created in onFragmentCreated, not onViewCreated; onPaymentApiUpdated and
     * onAmountBurnedApiUpdated check isInitialized before touching it.
     */
    private lateinit var channelDetailVideoModel: BulkViewModel
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private var bulkPurchaseContentAdapter: BulkPurchaseContentAdapter? = null
    /**
     * Filled from the fragment arguments in onCreate; onSuccessBulkPurchase replaces name and
     * description with the server values, and replaces the image only when the argument was empty.
     */
    private var bulkPurchaseId: String? = ""
    private var bulkPurchaseName: String? = ""
    private var bulkPurchaseImage: String? = ""
    private var bulkPurchaseDesc: String? = ""
    private var progressLoading: ProgressDialogDarkBackground? = null
    private var progressLoaderView: ProgressLoader? = null
    /**
     * Last bulk detail response; checkCTA, updateDetails, getWebPackage and the Razorpay observer
     * all read it.
     */
    private var response: PurchaseResponsedata? = null
    /**
     * Page to request next. It starts at 1, and startShimmer and stopShimmer only act while it is
     * 1, so later page loads never hide the grid.
     */
    private var currentPageNumber: Int? = 1
    private var price: Prices? = null
    /**
     * Chooses the payment route in pyamentRedirection: 1 Razorpay, 2 Stripe, 3 decided by the
     * first price's currencyType.
     */
    private var paymentType: Int? = 1
    /**
     * Amount actually charged, set in updateDetails as the list price minus discountedPrice.
     */
    private var amount: Double = 0.0
    /**
     * Text form of the price read back from the stored VideoPaymentDetail; the Razorpay observer
     * only opens the web view when this is not the literal text "null".
     */
    private var prices: String? = null
    private lateinit var bulkProgressLoading: ProgressDialogDarkBackground
    /**
     * Starts as an instance that is never shown, so its isVisible is false on the first buy tap
     * and openLoginBottomSheet creates the real sheet.
     */
    private var detailLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    /**
     * Receives the pid of every item on every page, with an empty string for an item without a
     * pid.
     */
    private var bulkPurchaseVideoIdList = ArrayList<String>()
    private var isBgRequired: Boolean? = false

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bulkPurchaseId = arguments?.getString("Bulk_Purchase_Id", "").toString()
        bulkPurchaseName = arguments?.getString("Bulk_Purchase_Name", "").toString()
        bulkPurchaseImage = arguments?.getString("Bulk_Purchase_Image", "").toString()
        bulkPurchaseDesc = arguments?.getString("Bulk_Purchase_Desc", "").toString()
        isBgRequired = arguments?.getBoolean("isBgRequired", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBulkPurchaseBinding =
            FragmentBulkPurchaseBinding.inflate(inflater, container, false)
        return fragmentBulkPurchaseBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loader for the Razorpay order request; it must exist before observeRazorPayOrderResponse
        // can deliver a result.
        bulkProgressLoading = ProgressDialogDarkBackground(requireContext())
        // The view model that both payment routes use, created here so its observers can be bound
        // to viewLifecycleOwner.
        detailsViewModelFactory = DetailsViewModelFactory(OrderResponse())
        detailsViewModel =
            ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
        observeRazorPayOrderResponse(view.context)
        context?.let {
            progressLoading = ProgressDialogDarkBackground(it)
        }
    }

    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        val viewModelFactory = BulkViewModelFactory()
        channelDetailVideoModel =
            ViewModelProvider(this, viewModelFactory)[BulkViewModel::class.java]
        fragmentBulkPurchaseBinding.ivBackPress.setOnClickListener(this)
        fragmentBulkPurchaseBinding.llBuy.setOnClickListener(this)
        progressLoaderView = ProgressLoader(requireContext())
        fragmentBulkPurchaseBinding.toolbarTitle.text = bulkPurchaseName
        Utils().updateImageWithoutPlaceHolder(
            bulkPurchaseImage,
            fragmentBulkPurchaseBinding.ivBanner
        )
        if (DatabaseHelper().loggedInStatus) {
            Utils().hitImpressionApiRequest()
        }
        if (isBgRequired == true) {
            fragmentBulkPurchaseBinding.ivBg.visibility = View.VISIBLE
        }
        fragmentBulkPurchaseBinding.tvTitle.text = bulkPurchaseName
        fragmentBulkPurchaseBinding.tvDescription.text = bulkPurchaseDesc
        bulkPurchaseContentAdapter =
            requireActivity().let {
                BulkPurchaseContentAdapter(
                    it, this
                )
            }
        fragmentBulkPurchaseBinding.rvBulkPurchase.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // This grid layout replaces the vertical LinearLayoutManager set just above, so the list
        // shows two items per row.
        val designColumns = 2
        val layoutManager = GridLayoutManager(context, designColumns)
        fragmentBulkPurchaseBinding.rvBulkPurchase.layoutManager = layoutManager
        fragmentBulkPurchaseBinding.rvBulkPurchase.adapter = bulkPurchaseContentAdapter
        // First request uses true for its third argument; the refreshes and page requests later in
        // the class pass false.
        channelDetailVideoModel.hitBulkDetailApi(bulkPurchaseId!!, currentPageNumber!!, true)
        initObserver()
        return true
    }

    private fun initObserver() {
        // The bulk detail observers are attached only when the fragment is at least STARTED;
        // otherwise no list data reaches the screen, while the Stripe observer below is attached
        // either way.
        when (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            true -> {
                channelDetailVideoModel.getBulkDetailLoadingStatus().observe(viewLifecycleOwner) {
                    if (it == true) {
                        startShimmer()
                    } else {
                        stopShimmer()
                    }

                }

                // A null value is skipped, so only real results reach bulkPurchaseDetails.
                channelDetailVideoModel.getBulkDetailResponse().observe(viewLifecycleOwner) {
                    Logger().logInfo("on_private_screening_triggerd")
                    it ?: return@observe
                    bulkPurchaseDetails(it)

                }

            }

            else -> {}
        }
        extendedObserver()
    }

    private fun extendedObserver() {
        detailsViewModel.getStripePaymentResponse().observe(viewLifecycleOwner) {
            progressLoading?.dismiss()
            stripDetails(it)
        }
    }

    private fun stripDetails(it: Resource<PaymentDetailsResponse>?) {
        // Success is recognised by the HTTP code held in errorResponse being 200. An ERROR status
        // gets the payment error snackbar, and any other outcome, including a null resource, shows
        // the generic failure toast.
        if (it?.errorResponse?.code() == 200) {
            handleStripePayment(it)
            return
        } else if (it?.status == Resource.ErrorStatus.ERROR) {
            Utils.onPaymentErrorCustomSnakbar(
                fragmentBulkPurchaseBinding.root,
                requireActivity(),
                it.errorResponse!!
            )

            return
        } else {
            requireContext().addToastMessage("Payment Failed", fragmentBulkPurchaseBinding.root)

        }
    }

    private fun bulkPurchaseDetails(it: Resource<BulkResponse>) {
        // 200 goes to onSuccessBulkPurchase. ERROR and FAILURE both stop the first-page shimmer,
        // and only ERROR shows a message; any other status, such as loading, changes nothing here.
        if (it.errorResponse?.code() == 200) {
            onSuccessBulkPurchase(it)
            return
        } else if (it.status == Resource.ErrorStatus.ERROR) {
            stopShimmer()
            Utils.onSuccessError(
                fragmentBulkPurchaseBinding.root,
                requireActivity(),
                it.errorResponse!!
            )

        } else if (it.status == Resource.ErrorStatus.FAILURE) {
            stopShimmer()
        }
    }

    private fun handleStripePayment(resource: Resource<PaymentDetailsResponse>?) {
        val paymentBundle = Bundle().apply {
            putString("VIDEO_ID", bulkPurchaseId)
            // The !! throws if the response carries no classification, so no checkout screen is
            // opened in that case.
            putInt("PAYMENT_TYPE", resource?.data?.response?.classification!!)
            putInt("PAYMENT_CATEGORY_TYPE", 1)
            putString("CHECK_OUT_URL", resource?.data?.response?.sessionUrl)
        }
        // PaymentCheckoutFragment is added one second later on the main looper rather than
        // straight from the observer.
        Handler(Looper.getMainLooper()).postDelayed({
            onClickActionReplaceFragment?.onItemClickedAddFragmentWithAnimationTransition(
                PaymentCheckoutFragment(),
                paymentBundle
            )
        }, 1000)
    }

    private fun observeRazorPayOrderResponse(context: Context) {
        detailsViewModel.getOrderCreatedRazorPayResponse().observe(viewLifecycleOwner) {
            // Order creation succeeds on HTTP 201 with an OrderResponse body whose error flag is
            // false. A LOADING status shows the loader, ERROR shows the server error, and any
            // other status shows the resource message.
            if (it?.errorResponse?.code() == 201) {
                bulkProgressLoading.dismiss()
                val isSuccessFul = it.errorResponse?.body() as? OrderResponse
                if (it.errorResponse != null && isSuccessFul != null && isSuccessFul.error == false) {
                    val id: String? =
                        it.data?.getOrderDetails()?.data?.id
                    // The web view needs an order id from the parsed data; without one, the loader
                    // is dismissed and nothing else happens.
                    if (id != null && prices != "null") {
                        val intent = Intent(context, RazorPayWebView::class.java)
                        intent.putExtra("orderid", id)
                        intent.putExtra("studio_id", response?.studioId)
                        // CLEAR_TOP with SINGLE_TOP reuses an existing RazorPayWebView on top of
                        // the task instead of stacking a second one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                    }
                } else {
                    val errormessage = it.errorResponse?.body() as? OrderResponse
                    context.snackBarBuilder(
                        "failure",
                        if (it.errorResponse != null) {
                            errormessage?.message
                        } else {
                            null
                        }
                    )
                }

            } else if (it.status == Resource.ErrorStatus.LOADING) {
                bulkProgressLoading.showProgress()
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                bulkProgressLoading.dismiss()
                Utils.onSuccessErrorCustomSnakbar(
                    fragmentBulkPurchaseBinding.root,
                    requireActivity(),
                    it.errorResponse!!
                )
            } else {
                bulkProgressLoading.dismiss()
                context.snackBarBuilder(
                    "failure",

                    it.message

                )
            }
        }
    }

    private fun onSuccessBulkPurchase(apiResult: Resource<BulkResponse>) {

        response = apiResult.data?.response

        // An empty page neither changes the texts nor adds anything to the adapter; checkCTA and
        // the empty-first-page check below still run.
        if (apiResult.data?.response?.data?.isNotEmpty() == true) {
            bulkPurchaseName = apiResult.data?.response?.name
            bulkPurchaseDesc = apiResult.data?.response?.description
            paymentType = apiResult.data?.response?.paymentType
            fragmentBulkPurchaseBinding.toolbarTitle.text = bulkPurchaseName
            fragmentBulkPurchaseBinding.tvTitle.text = bulkPurchaseName
            fragmentBulkPurchaseBinding.tvDescription.text = bulkPurchaseDesc
            // The page number lets the adapter tell a first page from a later one, and isPurchased
            // is passed with each page.
            bulkPurchaseContentAdapter?.insertApiData(
                apiResult.data?.response?.data!!,
                currentPageNumber ?: 1,
                apiResult.data?.response!!.isPurchased
            )
            for (item in apiResult.data?.response!!.data!!) {
                bulkPurchaseVideoIdList.add(item.pid ?: "")
            }
        }
        checkCTA()
        // An empty first page means the bundle has no videos: the buy bar is disabled, a toast is
        // shown and the screen is closed.
        if (currentPageNumber == 1 && apiResult.data?.response?.data?.isEmpty() == true) {
            bulkPurchaseContentAdapter?.insertApiData(
                arrayListOf(), 1,
                apiResult.data?.response!!.isPurchased
            )
            fragmentBulkPurchaseBinding.llBuy.setEnabled(false)
            Toast.makeText(context, activity?.getString(R.string.txt_no_video), Toast.LENGTH_LONG)
                .show()
            activity?.onBackPressed()
        } else {
            fragmentBulkPurchaseBinding.llBuy.setEnabled(true)
        }


        // The next page is requested as soon as this one arrives, so every page is loaded in a
        // chain. Example: currentPage 1 and next "2" request page 2; once next is null, 0 is
        // compared with the current page and the chain stops.
        if ((response?.next?.let { Integer.parseInt(it) } ?: 0) > (response?.currentPage ?: 0)) {
            currentPageNumber = response?.next?.let {
                Integer.parseInt(it)
            }
            channelDetailVideoModel.hitBulkDetailApi(bulkPurchaseId!!, currentPageNumber!!, false)
        }
        fragmentBulkPurchaseBinding.tvTitle.text = response?.name
        fragmentBulkPurchaseBinding.tvDescription.text = response?.description

        // The banner is replaced only when no image came in the arguments. An absolute http or
        // https URL is used as is, and any other value is prefixed with the asset host and shown
        // over the ivBg background.
        if (TextUtils.isEmpty(bulkPurchaseImage)) {
            if (response?.bannerImg != null && response?.bannerImg?.startsWith("http://") == true) {
                isBgRequired = false
                bulkPurchaseImage = response?.bannerImg
            } else if (response?.bannerImg != null && response?.bannerImg?.startsWith("https://") == true) {
                isBgRequired = false
                bulkPurchaseImage = response?.bannerImg
            } else {
                // Relative banner paths are resolved against the asset host
                isBgRequired = true
                bulkPurchaseImage = "https://cdn.example/" + response?.bannerImg
            }
            Utils().updateImageWithoutPlaceHolder(
                bulkPurchaseImage,
                fragmentBulkPurchaseBinding.ivBanner
            )
            if (isBgRequired == true) {
                fragmentBulkPurchaseBinding.ivBg.visibility = View.VISIBLE
            }
        }
        // Runs after checkCTA and sets the bottom bar's visibility again from isPurchased alone.
        updateDetails()
    }

    private fun checkCTA() {
        // Hides the buy bar for a bundle that is already purchased, has status false, is inactive
        // or is archived.
        if (response?.isPurchased == true || response?.status == false) {
            fragmentBulkPurchaseBinding.ccBottom.visibility = View.GONE
        } else if (response?.isActive == false || response?.isArchieved == true) {
            fragmentBulkPurchaseBinding.ccBottom.visibility = View.GONE
        }
    }

    private fun updateDetails() {
        // Any exception, such as a !! on a missing price field, is only logged, so the fields
        // after the failing step keep their previous text.
        try {
            // The bar is shown only when isPurchased is explicitly false; a null response or a
            // null flag hides it.
            fragmentBulkPurchaseBinding.ccBottom.visibility =
                if (response?.isPurchased == false) View.VISIBLE else View.GONE
            // Builds a single styled sentence out of separately fonted and coloured parts, joined
            // with spaces.
            fragmentBulkPurchaseBinding.tvPriceDescription.text = TextUtils.concat(
                activity?.getString(R.string.txt_buy_this), " ",
                Utils.getTextWithFont(
                    activity?.getString(
                        R.string.txt_subscription_bold,
                        response?.name
                    ),
                    R.font.sofia_pro_ultra_bold,
                    ContextCompat.getColor(requireContext(), R.color.detail_page_color),
                    requireContext()
                )
                , " ",
                Utils.getTextWithFont(
                    activity?.getString(R.string.txt_on),
                    R.font.sofia_pro_medium,
                    ContextCompat.getColor(requireContext(), R.color.grey_600),
                    requireContext()
                ), " ",
                Utils.getTextWithFont(
                    activity?.getString(R.string.app_name),
                    R.font.sofia_pro_medium,
                    ContextCompat.getColor(requireContext(), R.color.detail_page_color),
                    requireContext()
                )
                , " ",
                if ((response?.total ?: 0) > 1) Utils.getTextWithFont(
                    activity?.getString(
                        R.string.txt_to_watch_all,
                        response?.total
                    ),
                    R.font.sofia_pro_medium,
                    ContextCompat.getColor(requireContext(), R.color.grey_600),
                    requireContext()
                ) else Utils.getTextWithFont(
                    activity?.getString(R.string.txt_to_watch),
                    R.font.sofia_pro_medium,
                    ContextCompat.getColor(requireContext(), R.color.grey_600),
                    requireContext()
                )
            )
            // Only the first entry of prices is used for display and payment.
            if (response?.prices != null && response?.prices?.isEmpty() == false) {
                price = response?.prices?.get(0)

                if (price != null) {
                    // A positive discountedPrice is taken off the amount. Example: amount 500 and
                    // discountedPrice 100 show 500 struck through and charge 400; with no
                    // discount, 500 is charged and the struck-through view is hidden.
                    if ((price?.discountedPrice ?: 0.0) > 0.0) {
                        amount = (price?.amount!! - price?.discountedPrice!!)
                        fragmentBulkPurchaseBinding.tvPriceDiscount.text =
                            Utils.getTextWithFont(
                                Utils.isolateCurrencySymbol(
                                    price?.currency!!
                                ) + Utils().decimalFormat(price!!.amount),
                                R.font.ibm_medium,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.day_night_text_white
                                ), requireContext()
                            )
                        fragmentBulkPurchaseBinding.tvPriceDiscount.paintFlags =
                            fragmentBulkPurchaseBinding.tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        fragmentBulkPurchaseBinding.tvPriceDiscount.visibility = View.VISIBLE
                    } else {
                        amount = price?.amount!!
                        fragmentBulkPurchaseBinding.tvPriceDiscount.visibility = View.GONE
                    }
                    fragmentBulkPurchaseBinding.tvPrice.text =
                        Utils.getTextWithFont(
                            activity?.getString(R.string.txt_buy_now),
                            R.font.sofia_pro_bold,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_day_day_primary
                            ), requireContext()
                        )

                    fragmentBulkPurchaseBinding.bulkDivider.visibility = View.VISIBLE
                    fragmentBulkPurchaseBinding.tvSymbol.text =
                        Utils.getTextWithFont(
                            Utils.isolateCurrencySymbol(price?.currency!!),
                            R.font.ibm_medium,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_day_day_primary
                            ), requireContext()
                        )

                    fragmentBulkPurchaseBinding.tvAmount.text =
                        Utils.getTextWithFont(
                            Utils().decimalFormat(amount),
                            R.font.sofia_pro_medium,
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_day_day_primary
                            ), requireContext()
                        )
                }
            }
            // Uses the singular day string only when days is exactly 1, and the plural string for
            // every other value, including null.
            fragmentBulkPurchaseBinding.tvRentPeriod.text =
                if (response?.days == 1) activity?.getString(
                    R.string.txt_rent_period_day,
                    response?.days
                ) else activity?.getString(R.string.txt_rent_period_days, response?.days)


        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Detaching and then reattaching destroys and rebuilds the view so it picks up the new
        // theme resources; commitAllowingStateLoss lets this run even after the state has been
        // saved.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    private fun startShimmer() {
        if (currentPageNumber == 1) {
            fragmentBulkPurchaseBinding.shimmerView.startShimmer()
            fragmentBulkPurchaseBinding.shimmerView.visibility = View.VISIBLE
            fragmentBulkPurchaseBinding.rvBulkPurchase.visibility = View.GONE
            fragmentBulkPurchaseBinding.ccBottom.visibility = View.GONE
        }
    }

    private fun stopShimmer() {
        if (currentPageNumber == 1) {
            fragmentBulkPurchaseBinding.shimmerView.visibility = View.GONE
            fragmentBulkPurchaseBinding.shimmerView.stopShimmer()
            fragmentBulkPurchaseBinding.rvBulkPurchase.visibility = View.VISIBLE
            fragmentBulkPurchaseBinding.ccBottom.visibility = View.VISIBLE
        }
    }

    /**
     * After a login made through the bottom sheet, this sends the same impression request that
     * onFragmentCreated sends for a user who is already logged in.
     */
    override fun onUserLoginSucceed(isLoggedIn: Boolean) {
        if (DatabaseHelper().loggedInStatus) {
            Utils().hitImpressionApiRequest()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_buy -> {
                checkLoginStatus()
            }

            R.id.iv_back_press -> {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * A logged-out user gets the login sheet. A logged-in user without both phone and email is
     * sent to the profile screen. Any exception, such as no stored user details, is only logged.
     */
    private fun checkLoginStatus() {
        if (DatabaseHelper().loggedInStatus) {
            try {
                val user = DatabaseHelper().currentUserDetails!!
                if (checkUserDetailsForPayment(user)) {
                    // Passes the current WebView package, which is null when no WebView provider
                    // is available; getWebPackage then refuses the Razorpay route.
                    pyamentRedirection(
                        WebViewCompat.getCurrentWebViewPackage(
                            AppController.getInstance()
                        )
                    )
                } else {
                    context.snackBarBuilder(
                        "failure",
                        context?.getString(R.string.complete_your_profile_to_continue)
                    )
                    onClickActionReplaceFragment?.onItemClicked(ProfileBaseView())
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }

        } else {
            openLoginBottomSheet()
        }
    }

    /**
     * A paymentType other than 1, 2 or 3 does nothing. Route 3 reads price with !!, so it depends
     * on updateDetails having set the first price.
     */
    private fun pyamentRedirection(webViewPackageInfo: PackageInfo?) {
        if (paymentType == 1) {
            getWebPackage(webViewPackageInfo)
        } else if (paymentType == 2) {
            getBulkStripePayment()
        } else if (paymentType == 3) {
            if (price!!.currencyType == 1) {
                getWebPackage(webViewPackageInfo)
            } else {
                getBulkStripePayment()
            }
        }
    }

    private fun getBulkStripePayment() {
        // toInt truncates the fractional part, so an amount of 399.99 is sent as 399.
        val contentQualityAmountMap = BulkPurchaseProperties(
            amount = amount.toInt(),
            currency = price!!.currency,
            type = "subscription",
            videoId = bulkPurchaseId
        )
        progressLoading?.showProgress()
        detailsViewModel.initiateStripeSubscription(contentQualityAmountMap)
    }

    private fun getWebPackage(webViewPackageInfo: PackageInfo?) {

        // Before the order is created, the previous stored payment detail is deleted and one built
        // from this bundle's pid, the first price and the computed amount is saved.
        if (webViewPackageInfo != null && response != null && price != null) {
            DatabaseHelper().deleteVideoPaymentDetailsFromDB()
            val videoPaymentDetail = VideoPaymentDetail(
                1,
                response!!.pid,
                price!!.balanceCoin,
                amount,
                price!!.currency,
                "", "", "", "", "", "", "", "", "", "", "",
                1,
                "",
                2,
                "",
                false,
                "",
                false,
                ""
            )
            DatabaseHelper().storeVideoPaymentDetails(videoPaymentDetail)
            // The stored price is read back and kept in prices, which the Razorpay observer checks
            // before opening the web view.
            val card = DatabaseHelper().getCurrentVideoPaymentDetails()
            if (card?.price != null) {
                prices = card.price.toString()
            }
            bulkProgressLoading.showProgress()
            detailsViewModel.createRazorPayOrder()
        } else {
            context.snackBarBuilder(
                "failed",
                activity?.getString(R.string.webview_not_found)
            )

        }
    }

    private fun openLoginBottomSheet() {
        // Prevents stacking a second login sheet while one is already showing.
        if (!detailLoginBottomSheet.isVisible) {
            detailLoginBottomSheet =
                LoginNewBottomSheet.newInstance("", "")!!
            detailLoginBottomSheet.show(
                requireActivity().supportFragmentManager,
                "add_to_album"
            )
        }
    }

    private fun checkUserDetailsForPayment(
        currentUserDetails: User
    ): Boolean {
        // Both phone and email must be non-null and non-empty; either one missing blocks payment.
        if (currentUserDetails.phone != null &&
            (currentUserDetails.phone != "" && currentUserDetails.phone!!.isNotEmpty()) &&
            (currentUserDetails.email != "" && currentUserDetails.email != null && currentUserDetails.email!!.isNotEmpty())
        ) {
            return true
        }
        return false
    }

    override fun onPaymentApiUpdated(): Boolean {
        super.onPaymentApiUpdated()
        // Both refresh callbacks can arrive before onFragmentCreated has created the view model,
        // and the check stops the lateinit access from throwing. A refresh restarts at page 1 with
        // an empty adapter, and the page chain in onSuccessBulkPurchase then loads the rest.
        if (this::channelDetailVideoModel.isInitialized) {
            currentPageNumber = 1
            bulkPurchaseContentAdapter?.clearAll()
            channelDetailVideoModel.hitBulkDetailApi(bulkPurchaseId!!, currentPageNumber!!, false)
        }
        return true
    }

    override fun onAmountBurnedApiUpdated() {
        super.onAmountBurnedApiUpdated()
        if (this::channelDetailVideoModel.isInitialized) {
            currentPageNumber = 1
            bulkPurchaseContentAdapter?.clearAll()
            channelDetailVideoModel.hitBulkDetailApi(bulkPurchaseId!!, currentPageNumber!!, false)
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    /**
     * Requests whatever page currentPageNumber holds, which onSuccessBulkPurchase has already
     * moved to the response's next page.
     */
    override fun onPaginate() {
        channelDetailVideoModel.hitBulkDetailApi(bulkPurchaseId!!, currentPageNumber!!, false)
    }
}
