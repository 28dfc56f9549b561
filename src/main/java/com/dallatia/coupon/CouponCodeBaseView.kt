/*
 * Shows a bottom sheet where the user either picks a coupon from a server-supplied list or types a
 * code, then validates it and hands the result to the hosting activity. The subscription id, plan
 * name and upgrade flag arrive as fragment arguments, are read in onCreate, and are sent with
 * every view model request. onViewCreated builds the view model and list, asks for page 1, and
 * registers three observers: loading status swaps shimmer and list, the coupon list fills the
 * adapter or shows the empty view, and coupon validation closes the sheet on success. Typed codes
 * and tapped list items both go through the same hitCouponValidation call, so either path ends in
 * the validation observer.
 */
package com.dallatia.coupon

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.content.DialogInterface
import android.content.res.Configuration
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.LayoutCouponCodeBinding
import com.dallatia.extentions.setImageResource
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.CouponData
import com.dallatia.shodetailpage.model.DetailsResponse

/**
 * The fragment passes itself twice to CouponListAdapter, since it implements both listener
 * interfaces the adapter takes.
 */
class CouponCodeBaseView : BottomSheetDialogFragment(), OnScrollPagination, OnClickActionCoupon {
    /**
     * Last page number reported by the server; setSuccessCodeResponse compares it with pageNumber
     * to decide whether to advance.
     */
    private var lastPageNumber = 0
    private lateinit var viewModel: CouponViewModel
    private lateinit var viewModelFactory: CouponViewModelFactory
    private lateinit var adapter: CouponListAdapter
    private lateinit var couponCodeBinding: LayoutCouponCodeBinding
    private var defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT
    private var defaultNightMode = Configuration.UI_MODE_NIGHT_UNDEFINED
    /**
     * Starts at 1; while it is 1, an incoming list replaces the adapter contents instead of adding
     * to them.
     */
    private var pageNumber = 1
    /**
     * These defaults stay in place when the arguments cannot be read in onCreate.
     */
    private var subscriptionId = ""
    private var planName = ""
    private var isUpgrade = false

    companion object {
        const val NAME = "subscription_name"
        const val SUBSCRIPTIONID = "subscription_id"
        const val UPGRADE = "is_upgrade"

        /**
         * Stores the values in the arguments Bundle, so they survive the fragment being recreated
         * and are read back in onCreate.
         */
        @JvmStatic
        fun newInstance(
            subsId: String, planName: String, isUpgrade: Boolean
        ): CouponCodeBaseView? {
            val fragment = CouponCodeBaseView()
            val args = Bundle()
            args.putString(SUBSCRIPTIONID, subsId)
            args.putString(NAME, planName)
            args.putBoolean(UPGRADE, isUpgrade)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // getBoolean gives false for a missing key, so only a null arguments bundle makes the last
        // line throw. A throw on any line skips the lines after it, leaving their defaults, and is
        // only logged.
        try {
            subscriptionId = arguments?.getString(SUBSCRIPTIONID)!!
            planName = arguments?.getString(NAME)!!
            isUpgrade = arguments?.getBoolean(UPGRADE)!!
        } catch (e: Exception) {
            Logger().logError(e)
        }
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which onCreate guarantees.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        couponCodeBinding =
            LayoutCouponCodeBinding.inflate(inflater, container, false)
        dialog?.setOnShowListener {
            // Posting to the next message-loop pass gives the dialog time to lay out its
            // design_bottom_sheet container before it is looked up and forced to the expanded
            // state.
            Handler().post {
                val bottomSheet =
                    (this.dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
                bottomSheet?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
                bottomSheet?.let {
                    val behaviour = BottomSheetBehavior.from(it)
                    // Dragging stretches the sheet to full height. Hidden dismisses the fragment,
                    // so a swiped-away sheet does not stay attached.
                    behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                BottomSheetBehavior.STATE_DRAGGING -> {
                                    val layoutParams = bottomSheet.layoutParams
                                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                                    AnimationUtils.loadAnimation(
                                        context, R.anim.slide_up_login
                                    )
                                    bottomSheet.layoutParams = layoutParams
                                }
                                BottomSheetBehavior.STATE_HIDDEN -> {
                                    dismiss()
                                }
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
            }
        }
        // A tap outside the sheet cancels it.
        dialog?.setCanceledOnTouchOutside(true)

        return couponCodeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        // Snapshot of orientation and night mode; onConfigurationChanged compares new values
        // against these. Masking uiMode leaves only the night bits, such as UI_MODE_NIGHT_YES or
        // UI_MODE_NIGHT_NO.
        defaultOrientationConfiguration = resources.configuration.orientation
        defaultNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        viewModelFactory = CouponViewModelFactory()
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(CouponViewModel::class.java)
        // Keeps up to 50 off-screen rows bound rather than rebinding them on scroll.
        couponCodeBinding.rvCouponList.setItemViewCacheSize(50)
        couponCodeBinding.rvCouponList.layoutManager = LinearLayoutManager(
            view.context, LinearLayoutManager.VERTICAL, false
        )
        // Starts empty; setSuccessCodeResponse fills it once the first page arrives.
        val list = ArrayList<CouponData>()
        adapter = CouponListAdapter(
            list, requireContext(), planName,
            this, this
        )
        couponCodeBinding.rvCouponList.adapter = adapter
        viewModel.hitCouponList(subscriptionId, "1", isUpgrade, true)
        couponCodeBinding.cvApplyCoupon.setOnClickListener {
            val couponCode = couponCodeBinding.edCouponCode.text.toString()
            // An empty field shows the error text and makes no network call.
            if (couponCode.isNotEmpty()) {
                couponCodeBinding.tvCouponError.visibility = View.INVISIBLE
                viewModel.hitCouponValidation(couponCode, subscriptionId, isUpgrade)
            } else {
                couponCodeBinding.tvCouponError.visibility = View.VISIBLE
                couponCodeBinding.tvCouponError.text = getString(R.string.enter_the_coupon_code)
            }
        }
        couponCodeBinding.ivClose.setOnClickListener { dismiss() }
        couponCodeBinding.edCouponCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any edit hides an earlier error message.
            override fun afterTextChanged(s: Editable?) {
                couponCodeBinding.tvCouponError.visibility = View.INVISIBLE
            }
        })
        // shimmerObserver also registers the list observer, so all three observers exist once this
        // returns. LiveData hands them the latest value even if the page 1 request finished first.
        shimmerObserver()
        initCouponValidationObserver()
    }

    private fun shimmerObserver() {
        // true starts the shimmer; false or null shows the list.
        viewModel.getLoadingStatus().observe(viewLifecycleOwner) { status ->
            if (status == true) {
                startShimmer()
            } else {
                stopShimmer()
            }
        }
        initObserver()
    }


    private fun initObserver() {
        viewModel.getCouponList()
            .observe(viewLifecycleOwner) { response ->
                if (response != null) {
                    // Branches are tried in order and only the first match runs. A 200 with error
                    // false fills the list, and a 200 with error true shows nothing. An ERROR
                    // with, say, code 500 shows the empty view. A 401 ERROR is ignored.
                    when {
                        (response.errorResponse?.code()) == 200 -> {
                            if (!response.errorResponse?.body()!!.error) {
                                setSuccessCodeResponse(response)
                            }
                        }
                        response.status === Resource.ErrorStatus.ERROR && (response.errorResponse?.code()) != 401 -> {
                            setEmptyLayout()
                        }
                        response.status === Resource.ErrorStatus.FAILURE -> {
                            setEmptyLayout()
                            //Handle failure
                            Log.e("couponapifailure", "failure")
                            snackBarBuilder(context, "failed", response.message)
                        }
                    }
                }
            }

    }

    private fun initCouponValidationObserver() {
        viewModel.getCouponValidation()
            .observe(viewLifecycleOwner) { response ->
                if (response != null) {
                    // Order matters. 200 is handled first. 406 shows the HTTP status message and
                    // 429 a fixed invalid-coupon text, both before the generic ERROR branch. That
                    // branch only logs and again skips 401.
                    when {
                        (response.errorResponse?.code()) == 200 -> {
                            setCouponValidationSuccessResponse(response)
                        }
                        response.errorResponse?.code() == 406 -> {
                            snackBarBuilder(context, "failed", response.errorResponse?.message())
                        }
                        response.errorResponse?.code() == 429 -> {
                            snackBarBuilder(context, "failed", "This coupon is invalid")
                        }
                        response.status === Resource.ErrorStatus.ERROR && (response.errorResponse?.code()) != 401 -> {
                            Log.e(
                                "CouponListFailed", "API ERROR"
                            )
                        }
                        response.status === Resource.ErrorStatus.FAILURE -> {
                            //Handle failure
                            snackBarBuilder(context, "failed", response.message)
                        }
                    }
                }
            }
    }

    private fun setCouponValidationSuccessResponse(response: Resource<DetailsResponse>?) {
        // Success needs a non-null body whose error flag is false. If couponDetails is null,
        // nothing happens. Otherwise the body's message, possibly null, goes to the snackbar.
        if (response?.errorResponse != null && response.errorResponse?.body() != null && !response.errorResponse?.body()!!.error) {
            val getData = response.errorResponse?.body()?.response?.couponDetails
            getData?.let {
                onRedirectToPlanPage(
                    it.finalAmount.toString(), it.couponText!!, it.offerValue?.amount!!
                )
            }
        } else {
            snackBarBuilder(context, "failed", response?.errorResponse?.body()?.message)
        }

    }

    private fun startShimmer() {
        // The shimmer and the list are never shown together; startShimmer and stopShimmer swap
        // their visibility.
        couponCodeBinding.rvCouponList.visibility = View.GONE
        couponCodeBinding.shimmerPayment.visibility = View.VISIBLE
        couponCodeBinding.shimmerPayment.startShimmer()
    }

    private fun stopShimmer() {
        couponCodeBinding.shimmerPayment.visibility = View.GONE
        couponCodeBinding.shimmerPayment.stopShimmer()
        couponCodeBinding.rvCouponList.visibility = View.VISIBLE
    }

    private fun setSuccessCodeResponse(
        response: Resource<DetailsResponse>
    ) {
        if (pageNumber == 1) adapter.clearAllData()

        // The empty check reads the raw response body, while the page count and items below come
        // from response.data. An empty list shows the empty view; a null list falls to the else
        // branch.
        val getResponse = response.errorResponse?.body()?.response?.couponData
        Log.e("couponData", getResponse?.size.toString())
        if (getResponse != null && getResponse?.size == 0) {
            setEmptyLayout()
        } else {
            couponCodeBinding.emptyView.visibility = View.GONE
            lastPageNumber = response.data!!.response.resLastPage
            // The page number advances only while below the last page. With resLastPage 3,
            // pageNumber goes 1 to 2 to 3 and then stays at 3.
            if (lastPageNumber != pageNumber) {
                pageNumber++
            }
            adapter.updateApiData(
                response.data!!.response.couponData, response.data!!.response.total
            )
        }

    }

    /**
     * The icon and text are looked up inside emptyView by id on each call, since the binding gives
     * no direct field for them.
     */
    private fun setEmptyLayout() {
        couponCodeBinding.emptyView.visibility = View.VISIBLE
        setImageResource(
            couponCodeBinding.emptyView.findViewById<View>(R.id.iv_empty) as ImageView,
            R.drawable.ic_video_empty
        )
        val couponErrorTitle =
            couponCodeBinding.emptyView.findViewById<View>(R.id.tv_empty_text) as MaterialTextView

        couponErrorTitle.text = getString(R.string.coupon_code_not_available)
    }

    override fun onPaginate() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Masking keeps only the night bits, so other uiMode changes do not count as a theme
        // change.
        val newOrientation = newConfig.orientation
        val dayNightMask = newConfig.uiMode and
                Configuration.UI_MODE_NIGHT_MASK

        // This is an else-if chain, so if orientation and night mode change together, only the
        // orientation is recorded and the view is not re-created. Portrait to landscape with the
        // same theme just updates the stored orientation. NIGHT_NO to NIGHT_YES in the same
        // orientation runs the detach and attach.
        if (defaultOrientationConfiguration != newOrientation && (newOrientation == Configuration.ORIENTATION_LANDSCAPE || newOrientation == Configuration.ORIENTATION_PORTRAIT)) {
            defaultOrientationConfiguration = newOrientation
        } else if ((dayNightMask == Configuration.UI_MODE_NIGHT_NO || dayNightMask == Configuration.UI_MODE_NIGHT_YES) && dayNightMask != defaultNightMode) {
            defaultNightMode = dayNightMask
            // Re-create the view so it picks up the light or dark theme
            parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {

        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {

        super.onCancel(dialog)
    }

    /**
     * Only couponText is used; the amount for the redirect comes later from the server's
     * couponDetails in the validation observer.
     */
    override fun onCouponClicked(amount: String, couponText: String, couponAmount: Int) {
        viewModel.hitCouponValidation(couponText, subscriptionId, isUpgrade)
    }

    private fun onRedirectToPlanPage(amount: String, couponText: String, couponAmount: Int) {
        // The sheet closes first, then the final amount, coupon text and offer amount are passed
        // through Utils to the host activity.
        dismiss()
        Utils().sendUpdateCouponAmount(activity, amount, couponText, couponAmount)
    }
}
