/*
 * Shows a bottom-sheet checkout for renting one show, built from the serialized `Data` passed in
 * through `newInstance`. `onViewCreated` sets up the order view model and its observer, then fills
 * in the price, poster, type badge, genre line and validity message. Tapping Pay stores a
 * `VideoPaymentDetail` built from `coinList[0]` in the local database and asks `DetailsViewModel`
 * to create a RazorPay order. The observer then opens `RazorPayWebView` with the returned order
 * id. `setPrice` must run before any read of `coinList[0]`, and every way of closing the sheet
 * also pops a `TransparentPaymentFragment` if one is showing.
 */
package com.dallatia.payment.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.webkit.WebViewCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.VideoPaymentDetail
import com.dallatia.databinding.LayoutProceedToPayBinding
import com.dallatia.extentions.setTextView
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.model.Data
import com.dallatia.payment.model.CoinPackageData
import com.dallatia.payment.model.OrderResponse
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.dallatia.shodetailpage.view.DetailsViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.CustomTypefaceSpan

class ProceedToPayBottomSheet :
        BottomSheetDialogFragment() {

    /**
     * `newInstance` stores the `Data` under `PROCEEDTOPAYRESPONSE`, and `onCreate` reads it back
     * with the same key, so the two must stay in step.
     */
    companion object {
        const val PROCEEDTOPAYRESPONSE = "datas"
        fun newInstance(data: Data?): ProceedToPayBottomSheet? {
            val f = ProceedToPayBottomSheet()
            val args = Bundle()
            args.putSerializable(PROCEEDTOPAYRESPONSE, data)
            f.arguments = args
            return f
        }
    }
    /**
     * Filled once in `onCreate` from the arguments; it stays null when no arguments were given,
     * and many later reads use `!!` on it.
     */
    private var detailApiResponse: Data? = null
    /**
     * Starting values only; `onViewCreated` overwrites both with the real configuration, and
     * `onConfigurationChanged` compares new configurations against them.
     */
    private var defaultOrientationConfiguration: Int = Configuration.ORIENTATION_PORTRAIT
    private var defaultNightModeConfiguration: Int = Configuration.UI_MODE_NIGHT_UNDEFINED
    /**
     * Set in `webViewPackage` from the payment record read back from the database. The order
     * observer will not launch payment when this holds the literal text "null", which is what
     * `toString()` gives for a null price.
     */
    private var price: String? = null
    /**
     * Index 0 is always the show's own first price, and the app-wide coin packages follow it.
     * Entries are only ever appended, so index 0 keeps the first value added.
     */
    private val coinList = arrayListOf<CoinPackageData>()
    /**
     * Checked in `webViewPackage`, where a new order is only started while this sheet is not
     * visible.
     */
    private var planPaymentBottomSheet:BottomSheetDialogFragment = BottomSheetDialogFragment()
    private lateinit var proceedtopayBinding: LayoutProceedToPayBinding
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var progressLoading: ProgressDialogDarkBackground
    /**
     * Applies the dialog style before the dialog is created, then unpacks the show data that every
     * later step reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
        detailApiResponse = arguments?.getSerializable(PROCEEDTOPAYRESPONSE) as Data?
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        proceedtopayBinding = LayoutProceedToPayBinding.inflate(inflater, container, false)
        // The sheet view only exists once the dialog is shown, so the lookup runs in the show
        // listener and is posted to a later main-loop pass.
        dialog?.run {
            this.setOnShowListener {
                Handler().post {
                    val bottomSheet =
                            (dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
                    bottomSheet?.let {
                        val behavior: BottomSheetBehavior<*> =
                                BottomSheetBehavior.from(bottomSheet)
                        // Opens the sheet fully expanded instead of at its peek height.
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    // Listen for the BottomSheetBehavior state change
                    bottomSheet?.let {
                        val behavior = BottomSheetBehavior.from(bottomSheet)

                        // While the user drags, the sheet height switches to wrap content; when it
                        // is swiped fully hidden, the fragment is dismissed so it does not linger
                        // as an invisible dialog.
                        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                when (newState) {
                                    BottomSheetBehavior.STATE_DRAGGING -> {

                                        val layoutParams = bottomSheet.layoutParams

                                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        AnimationUtils.loadAnimation(context, R.anim.slide_up_login)
                                        bottomSheet.layoutParams = layoutParams
                                    }
                                    BottomSheetBehavior.STATE_HIDDEN -> {
                                        dismiss()
                                    }
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            }
                        })
                    }
                }
            }
        }
        // Lets a tap outside the sheet cancel it, which goes through `onCancel` below.
        dialog?.setCanceledOnTouchOutside(true)
        return proceedtopayBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(
                resources.getColor(
                        android.R.color.transparent,
                        null
                )
        )
        // Records the real orientation and night-mode bits as the baseline for
        // `onConfigurationChanged`.
        defaultOrientationConfiguration = resources.configuration.orientation
        defaultNightModeConfiguration = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        DashboardBaseView.setRedirectionFromDashBoard(false)
        progressLoading = ProgressDialogDarkBackground(view.context)
        detailsViewModelFactory = DetailsViewModelFactory(OrderResponse())
        // The view model is scoped to this fragment, so a new order request and its result live
        // only as long as this sheet.
        detailsViewModel = ViewModelProvider(
                this,
                detailsViewModelFactory
        )[DetailsViewModel::class.java]
        // The observer is registered before `updateCheckoutData` wires up the Pay button, so no
        // order result can arrive unobserved.
        observeRazorPayOrderResponse(view.context)
        updateCheckoutData()
        // Closing through this button uses `dismiss()`, which does not call `onCancel`, so the
        // `TransparentPaymentFragment` pop is repeated here for either container.
        proceedtopayBinding.ivMoreOption.setOnClickListener {
            dismiss()
            val transparentFragment =
                    activity?.supportFragmentManager?.findFragmentById(R.id.frame_layout)
            val transparentFragment2 =
                    activity?.supportFragmentManager?.findFragmentById(R.id.main_frame)
            if(transparentFragment is TransparentPaymentFragment || transparentFragment2 is TransparentPaymentFragment) {
                activity?.supportFragmentManager?.popBackStackImmediate()
            }
        }
        // True only when the show is subscription-based and the user is known not to be
        // subscribed. For example, `isSubscription` true with `isUserSubscribed` null gives false,
        // and the section stays hidden.
        val isSubscriber =
            detailApiResponse?.isSubscription == true && detailApiResponse?.isUserSubscribed == false
        proceedtopayBinding.subscriberSection?.visibility = if (isSubscriber) View.VISIBLE else View.GONE
        // A `shoType` of 1 picks the video wording, 4 picks the live wording, and any other value,
        // including null, picks the series wording.
        val subtitle = if (detailApiResponse?.shoType == 1)
            "to Watch Unlimited Video's"
        else if (detailApiResponse?.shoType == 4)
            "to Watch Unlimited Live Video's"
        else "to Watch Unlimited Series's"

        proceedtopayBinding.tvSubscriptionMessage?.text = subtitle
        // Opens `SubscriptionFragment` through the hosting dashboard activity. If the activity is
        // not a `DashboardBaseView`, the cast throws, the error is logged, and the sheet stays
        // open.
        proceedtopayBinding.subscriberSection?.setOnClickListener {
            try {
                DashboardBaseView.setRedirectionFromDashBoard(false)
                val dashboardBaseView = activity as DashboardBaseView
                val subscriptionFragment = SubscriptionFragment.newInstance(
                    1,
                    true,
                    detailApiResponse?.pid,
                    detailApiResponse?.studioId
                )
                subscriptionFragment?.let { dashboardBaseView.onItemClicked(it) }
                dismiss()
            }catch (e: Exception){
                Logger().logError(e)
            }
        }
            // The validity line is only filled when the layout has this view.
            proceedtopayBinding.validityPeriod?.let { it1 ->
                Utils().validationMsg(
                    detailApiResponse, context,
                    it1
                )
            }

    }

    /**
     * A switch to landscape or portrait only records the new orientation and returns, so the view
     * is not rebuilt. If orientation and night mode change in the same call, the night-mode check
     * is skipped for that call.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newOrientation = newConfig.orientation
        val currentNightMode =
                newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (defaultOrientationConfiguration != newOrientation && (newOrientation == Configuration.ORIENTATION_LANDSCAPE || newOrientation == Configuration.ORIENTATION_PORTRAIT)) {
            defaultOrientationConfiguration = newOrientation
            return
        }
        // A night-mode change to NO or YES rebuilds this fragment's view by detaching and
        // reattaching it, so theme resources are reloaded. An undefined night mode is recorded but
        // does not trigger a rebuild.
        if (currentNightMode == defaultNightModeConfiguration) {
            return
        }
        defaultNightModeConfiguration = currentNightMode
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_YES -> {
                // Detach and attach are separate transactions, and `commitAllowingStateLoss` keeps
                // them from throwing if state has already been saved.
                parentFragmentManager
                        .beginTransaction()
                        .detach(this)
                        .commitAllowingStateLoss()
                parentFragmentManager
                        .beginTransaction()
                        .attach(this)
                        .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Returns the series-style poster URL from `Utils().imageURL`, or an empty string when there
     * is no show data or no URL.
     */
    private fun imagePoster(): String {
        val posterImg = detailApiResponse?.let {
            (Utils().imageURL(
                it,
                VideoCardType.VIDEOSERIES
            ))
        }
        if (posterImg != null) {
            return posterImg
        }
        return ""
    }

    /**
     * Fills the sheet's views from `detailApiResponse`. `setPrice` has to run before the Pay label
     * reads `coinList[0]`, and a null currency on that first entry throws here.
     */
    private fun updateCheckoutData() {
        proceedtopayBinding.paymentMovieTitle.text = detailApiResponse?.title
        Log.e("ivProfileImage",detailApiResponse.toString())
        Utils().updateImageUsingGlide(
            imagePoster(),
            proceedtopayBinding.ivProfileImage,
        )
        setPrice()
        val currencyType = Utils.isolateCurrencySymbol(coinList[0].currency!!)
        // Builds a label such as "Pay " + currency symbol + formatted price + " to Rent Now",
        // using the same first entry as `tvPrice`.
        proceedtopayBinding.paymentPayNow.text = "Pay " + currencyType + Utils().decimalFormat(coinList[0].price) + " to Rent Now"
        proceedtopayBinding.paymentPayNow.setOnClickListener {
            // The payment page runs in a WebView, so Pay first checks that a WebView provider
            // package is installed; a null result shows a snackbar instead of starting an order.
            val packageInfo = WebViewCompat.getCurrentWebViewPackage(AppController.instance)
            webViewPackage(packageInfo)
        }

        // The badge depends on the type. Live (4) follows `publishStatus`: 4 hides the badge, 0, 1
        // and 2 show grey with their own text, and any other value shows green "live". Type 1 is a
        // light-blue video badge, and anything else is a yellow series badge.
        when (detailApiResponse?.shoType) {
            4 -> {
                // Badge depends on the live publish status
                when (detailApiResponse!!.publishStatus) {
                    4 -> proceedtopayBinding.cvTypePayment.visibility = View.GONE
                    0 -> {
                        proceedtopayBinding.cvTypePayment.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.grey_live)
                        )
                        proceedtopayBinding.ivTypePayment.text = getString(R.string.will_be_soon)
                    }
                    1 -> {
                        proceedtopayBinding.cvTypePayment.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.grey_live)
                        )
                        proceedtopayBinding.ivTypePayment.text = getString(R.string.upcoming)
                    }
                    2 -> {
                        proceedtopayBinding.cvTypePayment.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.grey_live)
                        )
                        proceedtopayBinding.ivTypePayment.text =
                            getString(R.string.host_upcoming)
                    }
                    else -> {
                        proceedtopayBinding.cvTypePayment.setCardBackgroundColor(
                            ContextCompat.getColor(requireActivity(), R.color.green_live)
                        )
                        proceedtopayBinding.ivTypePayment.text = getString(R.string.live)
                    }
                }
            }
            1 -> {
                proceedtopayBinding.cvTypePayment.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.light_blue
                    )
                )
                proceedtopayBinding.ivTypePayment.text = getString(R.string.video)
            }
            else -> {
                proceedtopayBinding.cvTypePayment.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.light_yellow
                    )
                )
                proceedtopayBinding.ivTypePayment.text = getString(R.string.series)
            }
        }
        // Both run after the badge, and both read `detailApiResponse` again.
        udpateBasicShoSeriesDetails()
        setValidityText()
    }

    /**
     * Replaces any earlier stored payment detail with one built from `coinList[0]`, the show's own
     * price. A null package id, coin count, price, currency or slug on that entry throws at the
     * `!!`.
     */
    private fun webViewPackage(webViewPackageInfo: PackageInfo?) {
        if (webViewPackageInfo != null) {
            if (!planPaymentBottomSheet.isVisible) {

                DatabaseHelper().deleteVideoPaymentDetailsFromDB()
                val videoPaymentDetail1 =
                        VideoPaymentDetail(
                                1,
                                coinList[0].coinPackageId!!,
                                coinList[0].totalCoins!!,
                                coinList[0].price!!,
                                coinList[0].currency!!,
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
                                coinList[0].shoSeriesSlug!!,

                        1,
                        "",
                        false,
                        "",
                        false,
                        "",
                                detailApiResponse?.shoType

                    )
                // The record is read straight back, so `price` reflects what the database actually
                // holds. If nothing comes back, `price` keeps its earlier value.
                DatabaseHelper().storeVideoPaymentDetails(videoPaymentDetail1)

                val checkDetails = DatabaseHelper().getCurrentVideoPaymentDetails()
                checkDetails?.let {
                    price = it.price.toString()
                }

                // The progress dialog stays up until the order observer dismisses it on success or
                // on a non-loading status.
                progressLoading.showProgress()
                // The result comes back asynchronously through `observeRazorPayOrderResponse`.
                detailsViewModel.createRazorPayOrder()
            }
        } else {
            snackBarBuilder(
                    context,
                    "failed",
                    getString(R.string.webview_not_found)
            )
        }
    }


    /**
     * Puts the show's first listed price at index 0 and shows it in `tvPrice`. An empty `prices`
     * list throws at `get(0)`; a null list gives a null `firstPrice`, and the entry then carries
     * null coins, amount and currency.
     */
    private fun setPrice() {
        // The show's own price comes first, followed by the available coin packages
        val firstPrice = detailApiResponse?.prices?.get(0)
        coinList.add(
                CoinPackageData(
                        detailApiResponse?.pid,
                        firstPrice?.balanceCoin,
                        firstPrice?.amount,
                        firstPrice?.currency,
                        detailApiResponse!!, detailApiResponse!!.slug
                )
        )
        // App-wide coin packages are appended after the show's price. Each element and its
        // `coinId` must be non-null, or `!!` throws.
        if (AppController.coinPackageList.isNotEmpty()) {
            for (element in AppController.coinPackageList) {
                coinList.add(
                        CoinPackageData(
                                element!!.pid, element.totalCoins, element.price,
                                element.coinId!!.currency, detailApiResponse!!,
                                detailApiResponse!!.slug
                        )
                )
            }
        }
        val currencyType = Utils.isolateCurrencySymbol(coinList[0].currency!!)
        proceedtopayBinding.tvPrice.text =
                currencyType + Utils().decimalFormat(coinList[0].price)
    }

    /**
     * For videos (type 1), takes the duration of the first media item when it is non-empty and
     * keeps "0" otherwise. Every other type uses `seasonsCount` instead. A null `media` list
     * throws at `!!`.
     */
    private fun udpateBasicShoSeriesDetails() {
        var checkoutSeasonCount = 0
        var checkoutVideoDuration = "0"
        if (detailApiResponse?.shoType == 1) {
            if (detailApiResponse?.media!!.isNotEmpty()) {
                detailApiResponse?.media!!.get(0)!!.videoDuration?.let {
                    if (!TextUtils.isEmpty(it))
                        checkoutVideoDuration = it
                }
            }
        } else checkoutSeasonCount = detailApiResponse!!.seasonsCount

        liveVideoCheck(checkoutSeasonCount, checkoutVideoDuration)
    }

    /**
     * Picks a genre title and passes it with the counts to the matching `Utils` builder, then
     * shows the result in `paymentMovieGenre`.
     */
    private fun liveVideoCheck(checkoutSeasonCount: Int, checkoutVideoDuration: String) {
        var genreTitle: String = ""
        detailApiResponse?.run {
            // Non-live shows use `defaultGenre`, and live shows use the first entry of `genre`.
            // When neither is present, the title stays empty.
            if (this.shoType != 4) {
                val defaultGenre = defaultGenre
                if (defaultGenre != null) {
                    genreTitle = defaultGenre.genreTitle.toString()
                }
            }
            if (this.shoType == 4) {
                val defaultGenre = genre
                if (defaultGenre != null && defaultGenre.isNotEmpty()) {
                    genreTitle = defaultGenre[0]!!.genreTitle.toString()
                }
            }


        }
        // Live shows get fixed "0" and "" arguments plus `publishStatus`. Other types get the full
        // detail set, with a missing default language or an empty release date passed as an empty
        // string.
        with(
            if (detailApiResponse?.shoType == 4) {
                detailApiResponse!!.let {
                    Utils().generateLiveShoSeriesBasicDetails(
                            "0",
                        genreTitle,
                            "",
                            it.publishStatus
                    )
                }
            } else {
                detailApiResponse!!.let {
                    Utils().generateShoSeriesBasicDetails(
                        checkoutSeasonCount,
                        it.shoType,
                        genreTitle,
                        it.ageLimit,
                        checkoutVideoDuration,
                            it.defaultLanguage ?: "",
                        if (TextUtils.isEmpty(it.shoReleasedOn)) "" else it.shoReleasedOn
                    )
                }
            }.toString()
        ) {
            proceedtopayBinding.paymentMovieGenre.setTextView(
                    this
            )
        }
    }

    /**
     * Builds the message as the watch-film text, then "in the" when an access period exists, then
     * the styled days-and-hours part when its value is not "Fulltime", then the non-refundable
     * text. Any exception is logged and leaves the message unchanged.
     */
    @SuppressLint("ResourceAsColor")
    private fun setValidityText() {
        try {
            val nonRefundableText = SpannableStringBuilder()
            var watchFilmText = SpannableString(getString(R.string.text_watch_film_multiple_times))
            var inTheSpanner = SpannableString("")
            var validityText = SpannableString("")
            if (detailApiResponse?.accessPeriod != null) {
                if (detailApiResponse?.accessPeriod?.value != "Fulltime") {
                    // For example, with `days` 2 and `hrs` 5 this concatenates "2", the days
                    // string, "5" and the hours string.
                    validityText =
                            SpannableString(detailApiResponse?.accessPeriod?.days.toString() + getString(
                                R.string.text_days
                            )
                                    .plus(detailApiResponse?.accessPeriod?.hrs).plus(getString(R.string.t_hrs)))
                }
                inTheSpanner = SpannableString(getString(R.string.text_in_the))
            }
            val nonRefundableTransactionText =
                    SpannableString(getString(R.string.non_refundable_transaction))
            val btnColor =  ContextCompat.getColor(requireActivity(), R.color.btn_color);
            val tf: Typeface =
                    ResourcesCompat.getFont(requireActivity(), R.font.sofia_pro_regular)!!
            // Styles the validity part in the button colour, using the regular font at size 20. On
            // an empty string, the span covers zero characters.
            validityText.setSpan(
                CustomTypefaceSpan("", btnColor, tf, false, 20f),
                0,
                validityText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            nonRefundableText.append(watchFilmText)
            // Empty parts are skipped, so a show without an access period reads as watch-film text
            // followed directly by the non-refundable text.
            if (inTheSpanner.isNotEmpty())
                nonRefundableText.append(inTheSpanner)
            if (validityText.isNotEmpty())
                nonRefundableText.append(validityText)
            nonRefundableText.append(nonRefundableTransactionText)
            proceedtopayBinding.clMessage?.setText(
                    nonRefundableText,
                    TextView.BufferType.SPANNABLE
            )
        } catch (e: Exception) {
            e.message?.let { Log.e("Exception", it) }
        }

    }

    /**
     * Reacts to the order-creation result. A response code of 201 takes the success path, where
     * progress is dismissed and the body's `error` flag decides between launching payment and
     * showing the server message. Any other code is handled by the resource status.
     */
    private fun observeRazorPayOrderResponse(context: Context) {
        detailsViewModel.getOrderCreatedRazorPayResponse().observe(viewLifecycleOwner) {
            if (it?.errorResponse?.code() == 201) {
                progressLoading.dismiss()
                if (it?.errorResponse?.body()?.error == false) {
                    val videoPayId = it.data?.getOrderDetails()?.data?.id
                    Log.e("Studio_id3", detailApiResponse?.studioId.toString())
                    // Payment starts only with an order id and a price that is not the text
                    // "null". Otherwise nothing further happens, and the sheet stays open.
                    if (videoPayId != null && price != "null") {
                        val intent = Intent(context, RazorPayWebView::class.java)
                        intent.putExtra("orderid", videoPayId)
                        intent.putExtra("studio_id", detailApiResponse?.studioId)
                        // `CLEAR_TOP` with `SINGLE_TOP` reuses an existing `RazorPayWebView` on
                        // the back stack instead of stacking a second one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                    }
                } else {
                    snackBarBuilder(
                        context, "failure", it.errorResponse?.body()?.message
                    )
                }
            } else {
                // LOADING keeps progress visible, and ERROR shows the custom snackbar built from
                // `errorResponse`. A null `errorResponse` in that case throws at `!!`.
                if (it.status == Resource.ErrorStatus.LOADING) {
                    progressLoading.showProgress()
                } else if (it.status == Resource.ErrorStatus.ERROR) {
                    progressLoading.dismiss()
                    Utils.onSuccessErrorCustomSnakbar(
                        proceedtopayBinding.root,
                        requireActivity(),
                        it?.errorResponse!!
                    )
                } else {
                    // Any other status falls back to a plain snackbar with the resource message.
                    progressLoading.dismiss()
                    snackBarBuilder(
                        context,
                        "failure",
                        it.message
                    )
                }
            }
        }
    }

    /**
     * Back-press and outside-touch cancellation do not pass through the more-option handler, so
     * the same `TransparentPaymentFragment` pop is done here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val transparentFragment =
            activity?.supportFragmentManager?.findFragmentById(R.id.frame_layout)
        val transparentFragment2 =
            activity?.supportFragmentManager?.findFragmentById(R.id.main_frame)
        if(transparentFragment is TransparentPaymentFragment || transparentFragment2 is TransparentPaymentFragment) {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
    }
}
