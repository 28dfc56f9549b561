/*
 * Shows a checkout page in a WebView and turns its redirects into a payment result. Arguments read
 * in onCreate supply the URL, the payment type and optional video data. The WebViewClient reads
 * status and orderId from each redirect, and a status of "2" or "3" sends a status-update request
 * for that order. The request's callbacks record the outcome in isPaymentStatus as 1 or -1 and,
 * unless the fragment is paused, close the checkout and open OrderDetailStripeView with the
 * transaction id and status. A result recorded while paused is replayed one second after onResume,
 * and a redirect with razorpay_cancel=1 or an exception while handling a redirect just closes the
 * screen.
 */
package com.dallatia.payment.view

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.databinding.FragmentPaymentCheckoutBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.payment.model.PaymentDetailsResponse
import com.dallatia.views.ProgressLoader

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentCheckoutFragment : BaseFragment() {


    /**
     * Assigned in onCreateView; onViewCreated and later code need it set first, since reading a
     * lateinit before assignment throws.
     */
    private lateinit var fragmentPaymentCheckoutBinding: FragmentPaymentCheckoutBinding


    private var checkoutUrl : String? = ""
    /**
     * Chooses the branch in onSuccess and onFailure, where only 1, 3 and 4 open the detail screen.
     * It is null when the fragment has no arguments and 0 when the key is missing.
     */
    private var paymentType: Int? = 0
    private var categoryType: Int? = 0
    /**
     * 0 means no result yet, 1 a successful update call and -1 a failed one; onResume reads it to
     * deliver a result that came in while paused.
     */
    private var isPaymentStatus: Int = 0
    /**
     * Filled from the update response in onApiSuccessHandling; a network failure leaves its
     * earlier value, which is empty by default.
     */
    private var transcationID: String = ""
    /**
     * shoType and videoSlug move off 0 and "" only when both VIDEO_SHO_TYPE and VIDEO_SLUG are in
     * the arguments, and both are passed on to the detail screen.
     */
    private var shoType: Int? = 0
    private var videoSlug: String? = ""
    /**
     * Set to the redirect's status, "2" or "3", just before the update call, so the later toInt
     * gives 2 or 3.
     */
    private var paymentStatus: String = ""
    private var orderId: String? = ""

    /**
     * True from onPause until onResume; while it is true, the callbacks record the result but skip
     * navigation.
     */
    private var isActivityPaused: Boolean = false
    companion object {
        /**
         * Kept in the companion object, so one value is shared by every instance; each onCreate
         * overwrites it, and it becomes null when there are no arguments.
         */
        var videoId: String? = ""

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // let is called on the nullable arguments, so it may be null, which is why the reads below
        // use it?. and null checks.
        arguments.let {
            videoId = it?.getString("VIDEO_ID")

            if (it != null && it.containsKey("VIDEO_SHO_TYPE") && it.containsKey("VIDEO_SLUG")) {
                shoType = it.getInt("VIDEO_SHO_TYPE", 0)
                videoSlug = it.getString("VIDEO_SLUG").toString()
            }

            checkoutUrl = it?.getString("CHECK_OUT_URL")
            // Null when there are no arguments; 0 when the key is absent.
            paymentType = it?.getInt("PAYMENT_TYPE", 0)


            if (it != null && it.containsKey("PAYMENT_CATEGORY_TYPE")) {
                categoryType = it.getInt("PAYMENT_CATEGORY_TYPE", 0)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentPaymentCheckoutBinding =
            FragmentPaymentCheckoutBinding.inflate(inflater, container, false)
        return fragmentPaymentCheckoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // With a null URL nothing is loaded and the WebView stays blank.
        checkoutUrl?.let {
            fragmentPaymentCheckoutBinding.wvPaymentCheckout.loadUrl(it)
        }

        fragmentPaymentCheckoutBinding.wvPaymentCheckout.settings.javaScriptEnabled = true

        fragmentPaymentCheckoutBinding.wvPaymentCheckout.settings.javaScriptCanOpenWindowsAutomatically =
            true

        fragmentPaymentCheckoutBinding.wvPaymentCheckout.setWebViewClient(object : WebViewClient() {
            // Runs for each navigation the page starts, so every redirect of the checkout passes
            // through here.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    val uri = Uri.parse(url)
                    Logger().logInfo("WEB_REDIRECTION_URL::$url")

                    // A missing status gives null, which toString turns into "null". That matches
                    // neither "2" nor "3", so no call is made.
                    val status = uri.getQueryParameter("status").toString()
                    orderId = uri.getQueryParameter("orderId")
                    // A cancel closes the screen but does not return, so the status check below
                    // still runs for the same URL.
                    if(uri.getQueryParameter("razorpay_cancel")=="1"){
                        mActivity?.onBackPressedDispatcher?.onBackPressed()
                        (activity as? DashboardBaseView)?.getNavigationVisible()
                    }

                    // For example, ...?status=3&orderId=A1 stores "3" and asks the server to
                    // update order A1; any other status value is ignored.
                    if (status == "2" || status =="3") {
                        paymentStatus = status
                        paymentStatusHandle(orderId)
                    }

                } catch (ex: java.lang.Exception) {
                    // An exception from parsing or navigation here closes the checkout instead of
                    // letting the WebView go on.
                    ex.printStackTrace()
                    mActivity?.onBackPressedDispatcher?.onBackPressed()
                    (activity as? DashboardBaseView)?.getNavigationVisible()
                }
                // Returning false lets the WebView load the URL itself, so the redirect page is
                // still shown.
                return false
            }
        })

    }

    override fun onPause() {
        super.onPause()
        isActivityPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Cleared before the delayed check so that the replayed onSuccess or onFailure is not
        // skipped.
        isActivityPaused = false
        // Deliver a result that arrived while the fragment was paused
        Handler(Looper.getMainLooper()).postDelayed({

            // While isPaymentStatus is still 0 nothing happens, since the request may still be
            // running.
            when {
                isPaymentStatus == 1 -> {
                        this@PaymentCheckoutFragment.onSuccess()
                    }
                    isPaymentStatus == -1 -> {
                            onFailure()
                    }
                }
        }, 1000)
    }

    /**
     * Sends the order id to updatePaymentStatus and routes the outcome to onApiSuccessHandling or
     * to the failure branch.
     */
    private fun paymentStatusHandle(orderId: String?) {
        var responseCall: Call<PaymentDetailsResponse>? = null
        val context = activity
        val appContext = activity?.applicationContext
        // No loader is made when the fragment has no activity; the later cancel calls are then
        // skipped by the safe call.
        val progressLoader: ProgressLoader? =
            if (context == null || appContext == null) null else ProgressLoader(appContext)
        // The loader is not shown while paused, but it is still created so that the callbacks can
        // cancel it.
        if(!isActivityPaused && progressLoader!=null){
            progressLoader.showProgress()
        }
       responseCall =  AppController.restClient?.calneNexServices?.updatePaymentStatus(orderId)
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, where navigation is allowed.
        responseCall?.enqueue(object : Callback<PaymentDetailsResponse> {
            override fun onFailure(call: Call<PaymentDetailsResponse>, t: Throwable) {
                Log.e("onFAILURE",t.localizedMessage ?: t.toString())
                progressLoader?.cancel()
                // Recorded before the pause check so that onResume can replay the failure.
                isPaymentStatus = -1
                if (!isActivityPaused) {
                    this@PaymentCheckoutFragment.onFailure()
                }
            }

            override fun onResponse(
                call: Call<PaymentDetailsResponse>,
                response: Response<PaymentDetailsResponse>
            ) {
                // Every HTTP response, error codes included, goes to onApiSuccessHandling, which
                // decides success by the status code.
                onApiSuccessHandling(progressLoader, response)

            }

        })
    }
    internal fun onApiSuccessHandling(
        progressLoader: ProgressLoader?,
        response: Response<PaymentDetailsResponse>
    ) {
        progressLoader?.cancel()
        // With no body the id is null, and transcationID is left empty.
        var transCatID = response.body()?.response?.transcationID
        transcationID = transCatID ?: ""
        when{
            // isSuccessful means an HTTP 2xx code, whatever the body holds. A 200 with no body
            // still counts as a success, with an empty transcationID.
            response.isSuccessful -> {
                isPaymentStatus = 1
                    if (!isActivityPaused) {
                        this@PaymentCheckoutFragment.onSuccess()
                }}
            else -> {
                // A code such as 404 or 500 is recorded as -1 and handled as a failure.
                isPaymentStatus = -1
                if (!isActivityPaused) {
                    onFailure()
                }
            }
        }

    }
    /**
     * Opens the detail screen only for payment types 1, 3 and 4; any other value, null included,
     * leaves the checkout open.
     */
    private fun onSuccess() {
        Log.e("PAYMENT_SUCCESS",paymentType.toString())
        when (paymentType){
            3 ->{
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.getNavigationVisible()
                // isFragmentActive is set before opening, so a second delivery of the result, such
                // as a replay from onResume, opens no further detail screen while the flag stays
                // true.
                OrderDetailStripeView.apply {
                    if (!this.isFragmentActive) {
                        this.isFragmentActive = true
                        // The second argument is 2 when shoType is above 0 and videoSlug is
                        // non-empty, and 1 otherwise; for example, shoType 0 gives 1.
                        this@PaymentCheckoutFragment.getOnClickActionReplaceFragment()
                            ?.onItemClicked(
                                OrderDetailStripeView.newInstance(transcationID,
                                    if (shoType!! > 0 && !videoSlug.isNullOrEmpty()) 2 else 1,
                                    paymentStatus.toInt(),
                                    shoType!!, videoSlug!!, false)
                            )
                    }
                }
            }
            // Same as type 3, except for a fixed 2 as the second argument and true as the last.
            4 ->{
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.getNavigationVisible()
                OrderDetailStripeView.apply {
                    if (!this.isFragmentActive) {
                        this.isFragmentActive = true
                        this@PaymentCheckoutFragment.getOnClickActionReplaceFragment()
                            ?.onItemClicked(
                                OrderDetailStripeView.newInstance(transcationID,
                                    2, paymentStatus.toInt(),
                                    shoType!!, videoSlug!!, true)
                            )
                    }
                }
            }
            // Like type 4, but with false as the last argument.
            1-> {


                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.getNavigationVisible()
                OrderDetailStripeView.apply {
                    if (!this.isFragmentActive) {
                        this.isFragmentActive = true
                        this@PaymentCheckoutFragment.getOnClickActionReplaceFragment()
                            ?.onItemClicked(
                                OrderDetailStripeView.newInstance(transcationID,
                                    2, paymentStatus.toInt(),
                                    shoType!!, videoSlug!!, false)
                            )
                    }
                }

            }
        }

    }

    /**
     * Closes the checkout and restores the navigation for every payment type, including unmatched
     * ones, then opens the order detail screen with the same arguments as onSuccess.
     */
    internal fun onFailure() {
        // Unlike onSuccess, where each matched branch closes the screen itself, closing happens
        // here once, ahead of the type check.
        mActivity?.onBackPressedDispatcher?.onBackPressed()
        (activity as? DashboardBaseView)?.getNavigationVisible()
        when (paymentType) {
            3 -> {
                // Guarded by the same isFragmentActive flag as onSuccess, so a success and a
                // failure cannot both open a detail screen while the flag stays true.
                OrderDetailStripeView.apply {
                    if (!this.isFragmentActive) {
                        this.isFragmentActive = true
                        this@PaymentCheckoutFragment.getOnClickActionReplaceFragment()
                            ?.onItemClicked(
                                OrderDetailStripeView.newInstance(transcationID,
                                    if (shoType!! > 0 && !videoSlug.isNullOrEmpty()) 2 else 1,
                                    paymentStatus.toInt(),shoType!!, videoSlug!!,
                                    false
                                )
                            )
                    }
                }
            }
            4 -> {
                OrderDetailStripeView.apply {
                    if (!this.isFragmentActive) {
                        this.isFragmentActive = true
                        this@PaymentCheckoutFragment.getOnClickActionReplaceFragment()
                            ?.onItemClicked(
                                OrderDetailStripeView.newInstance(transcationID,
                                    2, paymentStatus.toInt(),shoType!!, videoSlug!!,
                                    true
                                )
                            )
                    }
                }
            }
            // Type 1 passes 2 and false, as it does in onSuccess.
            1-> {
                OrderDetailStripeView.apply {
                    if (!this.isFragmentActive) {
                        this.isFragmentActive = true
                        this@PaymentCheckoutFragment.getOnClickActionReplaceFragment()
                            ?.onItemClicked(
                                OrderDetailStripeView.newInstance(transcationID,
                                    2, paymentStatus.toInt(),shoType!!, videoSlug!!,false)
                            )
                    }
                }
            }
        }
    }
}
