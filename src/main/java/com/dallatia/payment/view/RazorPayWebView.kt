/*
 * Opens the Razorpay checkout for an order passed in through intent extras, and listens for its
 * result. Amount, currency and transaction mode come from the stored video payment record. A
 * success, or an error that yields a payment id, sends a transaction JSON through
 * PaytmViewModel.saveRazorPayTransaction. The observer registered in onCreate then updates the
 * local payment record, credits coins, notifies other screens through Utils and finishes. An error
 * without a payment id is recorded locally and the activity finishes at once.
 * AppController.current_flow, which other screens also use, decides whether subscription toasts
 * and the follow-on video screen appear.
 */
package com.dallatia.payment.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.app.EventTracker
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.VideoPaymentDetail
import com.dallatia.model.User
import com.dallatia.payment.model.OrderResponse
import com.dallatia.payment.viewmodel.PaytmViewModel
import com.dallatia.payment.viewmodel.PaytmViewModelFactory
import com.dallatia.reeliesdrama.DallatiaDaramaActivity
import com.dallatia.views.customview.ProgressHorizontalDarkBackGround
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class RazorPayWebView : AppCompatActivity(), PaymentResultWithDataListener {

    val TAG = RazorPayWebView::class.toString()
    /**
     * This stays empty unless a payment id is found, and onPaymentError uses the empty value to
     * choose local-only failure handling.
     */
    private var razorpayPaymentId = ""
    /**
     * This is set from the intent, and an order id parsed from an error payload replaces it before
     * it is sent to the server.
     */
    private var razorpayOrderId = ""
    private var studioId = ""
    private var plan_name = ""
    private lateinit var context: Context
    private lateinit var paytmViewModel: PaytmViewModel
    private lateinit var paytmViewModelFactory: PaytmViewModelFactory
    private lateinit var progressLoading: ProgressHorizontalDarkBackGround
    /**
     * This is filled only when the error payload gives a description but no payment id, and it is
     * then stored with the local failure record.
     */
    private var failedMessage = ""
    /**
     * The default is upi, and onCreate replaces it with a stored paymentType that is not empty; it
     * is sent as transc_mode in every transaction JSON.
     */
    private var transactionMode = "upi"

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this

        paytmViewModelFactory = PaytmViewModelFactory(OrderResponse())
        paytmViewModel = ViewModelProvider(
            this,
            paytmViewModelFactory
        ).get(PaytmViewModel::class.java)

        progressLoading = ProgressHorizontalDarkBackGround(this)

        // Preloads checkout resources so the later open call starts faster.
        Checkout.preload(applicationContext)

        val databaseHelper = DatabaseHelper()
        val videoPaymentDetails =
            databaseHelper.getCurrentVideoPaymentDetails()

        // A string template turns a missing extra into the four-letter text null, not an empty
        // string, so these fields hold that text when a key is absent.
        razorpayOrderId = "${intent.extras?.getString("orderid")}"
        studioId = "${intent.extras?.getString("studio_id")}"
        plan_name = "${intent.extras?.getString("plan_name")}"
        Log.e("Studio_id2", studioId.toString())


        if (videoPaymentDetails?.paymentType != null && videoPaymentDetails.paymentType != "") {
            transactionMode = videoPaymentDetails.paymentType.toString()
        }

        // Checkout opens only when a stored payment record exists, because the amount, currency
        // and prefill data come from it.
        if (razorpayOrderId != null) {
            if (videoPaymentDetails != null) {
                initRazorPay(videoPaymentDetails, razorpayOrderId)
            }
        }
        // The preference key is spelled subscritption, and any reader must match that spelling
        // exactly.
        AppController.storeStringPreference("subscritption", "yes")

        // The observer is registered in this activity's lifecycle so that replies started by
        // either payment callback are handled.
        observeRazorPaySaveOrder()
    }

    /////////////// RAZOR PAY SDK //////////////////
    private fun initRazorPay(
        currentVideoPaymentDetails: VideoPaymentDetail,
        razorpayOrderId: String
    ) {
        try {
            Log.e("RazorPayOrderId", razorpayOrderId)
            val databaseHelper = DatabaseHelper()
            val userDetails: User? = databaseHelper.getCurrentUserDetails()

            // Builds the options JSON the SDK reads; order_id ties the sheet to the server order,
            // and prefill fields are added only when the user record has them.
            val checkout = Checkout()

            checkout.setImage(R.mipmap.ic_launcher)
            val obj = JSONObject()

            obj.put("name", "ShortsApp")
            obj.put("description", "Order No. #$razorpayOrderId")
            obj.put("image", "https://media-bucket.example/upload-logo-images/logo.png")
            obj.put("order_id", razorpayOrderId)

            obj.put("theme.color", "#953FDF")
            obj.put("currency", currentVideoPaymentDetails.currency)
            obj.put("amount", "${currentVideoPaymentDetails.price}")
            if (userDetails?.phone != null) {
                obj.put("prefill.contact", userDetails.phone)
            }
            if (userDetails?.email != null) {
                obj.put("prefill.email", userDetails.email)
            }

            // Set retry options and enable auto-retries
            val retryObj = JSONObject()
            retryObj.put("enabled", true)
            // Lets the checkout offer at most one retry of a failed attempt.
            retryObj.put("max_count", 1)
            obj.put("retry", retryObj)
            checkout.open(this, obj)

        } catch (e: java.lang.Exception) {
            // Any failure while building options or opening checkout is only logged, and the
            // activity is not finished here.
            Logger().logError(e)
        }
    }

    override fun onPaymentError(errorCode: Int, errorDescription: String?, paymentData: PaymentData?) {
        Log.e("RazorPayOrderId","errorCode:${errorCode}${errorDescription}" + "data"+ paymentData)
        Log.e("RazorPayOrderId",Gson().toJson(paymentData).toString())

        // The failure toast shows here only in the video_subscription flow, and the flow is
        // cleared right after so the observer's failure branch does not toast again.
        if(AppController.current_flow == "video_subscription"){
            Toast.makeText(context,"Subscription to "+plan_name+" plan failed. Please try again later.",Toast.LENGTH_LONG).show()
        }
        AppController.current_flow =""


        // The payment id is looked up in three stages. First it is read from paymentData, which
        // throws when paymentData is null. Next it is read from error.metadata in errorDescription
        // once the &error= marker is removed, and this also replaces the order id. Last, if no
        // metadata can be read, only error.description is kept as failedMessage.
        try {
            razorpayPaymentId = paymentData!!.paymentId
        } catch (e: Throwable) {
            try {
                val obj = JSONObject(errorDescription!!.replace("&error=", ""))
                val errorObject = obj.getJSONObject("error")
                val metaDataObject = errorObject.getJSONObject("metadata")
                razorpayPaymentId = metaDataObject.getString("payment_id")
                razorpayOrderId = metaDataObject.getString("order_id")

            } catch (e: Throwable) {
                try {
                    val obj = JSONObject(errorDescription!!.replace("&error=", ""))
                    val errorObject = obj["error"] as JSONObject
                    failedMessage = errorObject["description"] as String
                } catch (e: java.lang.Exception) {
                    Logger().logError(e)
                }
            }
        }

        // With a known payment id the server is told of the failed attempt, and the observer
        // finishes the activity when the reply arrives.
        if (razorpayPaymentId != "") {
            val json = JsonObject()
            val currentVideoPaymentDetails = DatabaseHelper().getCurrentVideoPaymentDetails()
            val classification: String
            // Donation takes priority over plan type. A record with isDonation 1 and planType 2 is
            // sent as donation; planType 2 alone is sent as subscription. Anything else, including
            // a missing record, is sent as purchase.
            if(currentVideoPaymentDetails != null && currentVideoPaymentDetails.isDonation == 1){
                classification = "donation"
            }else if(currentVideoPaymentDetails != null && currentVideoPaymentDetails.planType == 2){
                classification = "subscription"
            }else{
                classification = "purchase"
            }
            json.addProperty("classification", classification)
            json.addProperty("order_id", razorpayOrderId)
            json.addProperty("status", "failed")
            json.addProperty("transc_mode", transactionMode)
            json.addProperty("payment_receipt", razorpayPaymentId)
            json.addProperty("studio_id", studioId)

            progressLoading.showProgress()
            paytmViewModel.saveRazorPayTransaction(json)

        } else {

            // Without a payment id nothing goes to the server. The failure is written to the local
            // record with status 1 and an empty receipt, order and date, other screens are
            // notified, and the activity closes.
            DatabaseHelper().updateVideoPaymentDetailAfterPayment(
                paymentReceiptId = "",
                paymentOrderId = "",
                paymentStatus = "1",
                paymentDate = "",
                masterId = 1,
                failedMessage = failedMessage
            )

            Utils().sendPaymentApiUpdate(context)
            finish()
        }

        // Clears the user data the SDK kept from this checkout, whichever branch ran.
        Checkout.clearUserData(context)

    }

    override fun onPaymentSuccess(rzpPaymentId: String?, paymentData: PaymentData?) {
        // The receipt is taken from paymentData, not from the rzpPaymentId argument, so a null
        // paymentData sends a null receipt.
        val data = paymentData?.paymentId
        val json = JsonObject()
        val currentVideoPaymentDetails = DatabaseHelper().getCurrentVideoPaymentDetails()
        val classification: String
        if(currentVideoPaymentDetails != null && currentVideoPaymentDetails.isDonation == 1){
            classification = "donation"
        }else if(currentVideoPaymentDetails != null && currentVideoPaymentDetails.planType == 2){
            classification = "subscription"
        }else{
            classification = "purchase"
        }
        json.addProperty("payment_receipt", data)
        json.addProperty("classification", classification)
        json.addProperty("transc_mode", transactionMode)
        json.addProperty("order_id", razorpayOrderId)
        json.addProperty("status", "success")
        json.addProperty("studio_id", studioId)

        // The progress bar stays up until the observer dismisses it.
        progressLoading.showProgress()


        // The date for the purchase event uses a two-digit day, a two-digit month and a four-digit
        // year, joined by hyphens.
        val dateFormat =  SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val currentDate = Date()
        val formattedDate = dateFormat.format(currentDate)

        val planName = AppController.getStringPreference("planName", "")
        val subscriptionId = AppController.getStringPreference("subscriptionId", "")
        AppController.getStringPreference("selectedPrice", "")
        val daysDuration = AppController.getStringPreference("plan_duration", "")
        val user_id = AppController.getStringPreference("user_id", "")

        // The purchase event is tracked before the server confirms the transaction, and only when
        // a local payment record exists; the plan details come from stored preferences.
        if (currentVideoPaymentDetails != null) {
            EventTracker.trackPurchaseSubscription(
                user_id = user_id!!,
                current_date = formattedDate!!,
                plan_name = planName!!,
                planId =subscriptionId!!,
                price = "${currentVideoPaymentDetails.price}",
                currency = currentVideoPaymentDetails.currency,
                plan_duration = daysDuration!!,
                paymentMethod = "RazorPay"
            )
        }


        paytmViewModel.saveRazorPayTransaction(json)

        Checkout.clearUserData(context)
    }

    private fun observeRazorPaySaveOrder() {
        // One observer serves both the success and the failure saves, because both post to
        // saveRazorPayTransactionResponse.
        paytmViewModel.saveRazorPayTransactionResponse.observe(this) { resourceObserve ->
            if (resourceObserve != null && resourceObserve.errorResponse?.code() == 201) {
                // This branch runs only when the response carries code 201 in errorResponse;
                // anything else falls through to the loading or failure branch below.
                val saveTransactionResponse = resourceObserve?.data
                val data = saveTransactionResponse?.getOrderDetails()?.data
                // The local record is updated only when the server's order details carry all four
                // fields: receipt, order id, status and createdAt.
                if (data?.paymentReceipt != null && data.orderId != null &&
                    data.status != null && data.createdAt != null
                ) {
                    DatabaseHelper().updateVideoPaymentDetailAfterPayment(
                        paymentReceiptId = data?.paymentReceipt,
                        paymentOrderId = data?.orderId,
                        paymentStatus = "${data?.status}",
                        paymentDate = data?.createdAt,
                        masterId = 1,
                        ""
                    )

                    val currentVideoPaymentDetails =
                        DatabaseHelper().getCurrentVideoPaymentDetails()
                    // A status of 2 adds the record's totalCoins to the available coins; for
                    // example, 40 available plus 100 totalCoins stores 140.
                    if (data?.status == "2" && currentVideoPaymentDetails != null) {
                        val amount = DatabaseHelper().getUserAvailableCoins()
                        val newCoin = amount + currentVideoPaymentDetails.totalCoins
                        DatabaseHelper().insertUserCoinAfterPayment(newCoin)
                    }
                }
                // Progress, the payment sheet and other screens are updated whether or not the
                // record changed.
                progressLoading.dismiss()
                Utils().requestPaymentBottomSheetDismiss(context)
                Utils().sendPaymentApiUpdate(context)
                Utils().sendMoneyBuredApiUpdate(context)

                // In the video subscription flow the user is marked subscribed and the drama
                // screen reopens on the current slug with continue_watching. The flow is then
                // cleared.
                if (AppController.current_flow == "video_subscription") {
                    Toast.makeText(context,"$plan_name has subscribed successfully.",Toast.LENGTH_LONG).show()
                    AppController.isUserSubscribed = true
                    val intentOpenVideoActivity = Intent(context, DallatiaDaramaActivity::class.java)
                    intentOpenVideoActivity.putExtra(Constants.INTENT_KEY_SLUG, AppController.current_slug)
                    intentOpenVideoActivity.putExtra("continue_watching", true)
                    context.startActivity(intentOpenVideoActivity)
                    AppController.current_flow = ""
                }

                finish()
            } else {
                // LOADING keeps the progress bar showing; any other status closes the sheet,
                // notifies other screens and finishes.
                if (resourceObserve.status == Resource.ErrorStatus.LOADING) {
                    progressLoading.showProgress()
                } else {
                    Utils().requestPaymentBottomSheetDismiss(context)
                    progressLoading.dismiss()
                    Utils().sendMoneyBuredApiUpdate(context)
                    Utils().sendPaymentApiUpdate(context)

                    finish()

                    // The toast still shows after finish, because finish only schedules the
                    // activity to close.
                    if (AppController.current_flow == "video_subscription") {
                        Toast.makeText(context,"Subscription to "+plan_name+" plan failed. Please try again later.",Toast.LENGTH_LONG).show()
                        AppController.current_flow = ""
                    }
                }
            }
        }
    }
    /////////////// RAZOR PAY SDK //////////////////

    override fun onBackPressed() {
        // Leaving with back still tells other screens to refresh their payment state, even when no
        // payment callback ran.
        Utils().sendPaymentApiUpdate(context)
        super.onBackPressed()
    }

}
