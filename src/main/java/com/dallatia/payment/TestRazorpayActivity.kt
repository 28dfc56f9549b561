/*
 * Activity that opens Razorpay checkout when created and closes itself once a save-transaction
 * result arrives. onCreate builds PaytmViewModel from the factory with a fresh OrderResponse,
 * reads the order and studio ids from the intent extras, and picks the transaction mode from
 * stored payment details. It then preloads Checkout, starts payment and registers the observer.
 * For a result carrying HTTP 201, the observer stores the order details locally and, when the
 * status is "2", adds the bought coins to the user's balance. Every non-LOADING result dismisses
 * the bottom sheet, sends update notifications through Utils and finishes.
 */
package com.dallatia.payment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.dallatia.R
import com.dallatia.app.BaseActivity
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.VideoPaymentDetail
import com.dallatia.payment.model.Order
import com.dallatia.payment.model.OrderResponse
import com.dallatia.payment.view.RazorPayWebView
import com.dallatia.payment.viewmodel.PaytmViewModel
import com.dallatia.payment.viewmodel.PaytmViewModelFactory
import com.dallatia.views.customview.ProgressHorizontalDarkBackGround
import org.json.JSONObject

class TestRazorpayActivity : BaseActivity(), PaymentResultListener { // Implement PaymentResultListener

    private lateinit var context : Context
    private lateinit var paytmViewModel : PaytmViewModel
    private lateinit var paytmViewModelFactory : PaytmViewModelFactory
    private lateinit var progressLoading : ProgressHorizontalDarkBackGround
    /**
     * The tag comes from RazorPayWebView's class, not this activity.
     */
    val TAG = RazorPayWebView::class.toString()
    private var razorpayPaymentId = ""
    private var razorpayOrderId = ""
    private var studioId = ""
    private var failedMessage = ""
    /**
     * Stays "upi" unless the stored payment details carry a non-empty payment type.
     */
    private var transactionMode = "upi"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_razorpay)

            context = this
            paytmViewModelFactory =
                PaytmViewModelFactory(OrderResponse())
            paytmViewModel = ViewModelProvider(
                this,
                paytmViewModelFactory
            ).get(PaytmViewModel::class.java)
            progressLoading = ProgressHorizontalDarkBackGround(this)

        val paymentDetails : VideoPaymentDetail? = DatabaseHelper().currentVideoPaymentDetails

        // Calling toString on a missing extra yields the text "null", not an empty string.
        razorpayOrderId = this.intent.extras?.getString("orderid").toString()
        studioId = this.intent.extras?.getString("studio_id").toString()
        Log.e("Studio_id2",studioId)


            // Preloading prepares Checkout before startPayment opens it.
            Checkout.preload(applicationContext)

        if (paymentDetails?.paymentType != null && paymentDetails?.paymentType != ""){
            transactionMode = paymentDetails.paymentType
        }

            if (razorpayOrderId != null) {
                startPayment()
            }

        // The observer is bound to this activity's lifecycle.
        observeRazorPaySaveOrder()
        }


    private fun observeRazorPaySaveOrder() {
        paytmViewModel.saveRazorPayTransactionResponse.observe(this) {

            // The saved-order branch runs only when the Resource's errorResponse is present with
            // code 201. Any other value, including a null Resource, goes to the else branch.
            if (it != null &&
                it.errorResponse != null
                && it.errorResponse?.code() == 201
            ) {

                var razorPayOrderCreateData : Order? = it.data?.getOrderDetails()?.data

                // All four fields must be non-null to update the database; otherwise the database
                // is left unchanged but the activity still dismisses and finishes.
                if (razorPayOrderCreateData?.paymentReceipt != null
                    && razorPayOrderCreateData?.orderId != null
                    && razorPayOrderCreateData?.status != null
                    && razorPayOrderCreateData?.createdAt != null){

                    DatabaseHelper().updateVideoPaymentDetailAfterPayment(
                        razorPayOrderCreateData.paymentReceipt,
                        razorPayOrderCreateData.orderId,
                        razorPayOrderCreateData?.status.toString(),
                        razorPayOrderCreateData.createdAt,
                        1,
                        ""
                    )

                    // Re-read after the update so the coin total comes from the current row.
                    val currentVideoPaymentDetails: VideoPaymentDetail? = DatabaseHelper().currentVideoPaymentDetails

                    if (razorPayOrderCreateData?.status == "2" && currentVideoPaymentDetails != null){

                        val userAvailableCoins = DatabaseHelper().getUserAvailableCoins()

                        // Example: 50 available plus 100 totalCoins stores 150; the new total is
                        // saved, not the increment.
                        val totalAvailableCoins = userAvailableCoins + currentVideoPaymentDetails.totalCoins

                        DatabaseHelper().insertUserCoinAfterPayment(totalAvailableCoins)
                    }
                }

                progressLoading?.dismiss()

                Utils().requestPaymentBottomSheetDismiss(context)

                Utils().sendPaymentApiUpdate(context)

                Utils().sendMoneyBuredApiUpdate(context)

                finish()

            }
            else{

                // LOADING only shows progress and keeps the activity open. Every other status ends
                // the flow.
                if (it.status == Resource.ErrorStatus.LOADING){
                    progressLoading?.showProgress()
                }
                else{

                    Utils().requestPaymentBottomSheetDismiss(context)

                    progressLoading?.dismiss()

                    Utils().sendMoneyBuredApiUpdate(context)

                    Utils().sendPaymentApiUpdate(context)

                    finish()

                }

            }

        }
    }

    /**
     * Opens checkout with fixed options. Razorpay reads the amount in the currency's smallest
     * unit, so "1000" means 10.00 INR.
     */
    private fun startPayment() {
        val checkout = Checkout()
        try {
            val options = JSONObject()
            options.put("name", "Your App/Business Name")
            options.put("description", "Test Payment")
            options.put("image", "https://your_logo_url") // Replace with your logo URL
            options.put("currency", "INR")
            options.put("amount", "1000")

            val prefill = JSONObject()
            prefill.put("email", "customer@example.com")
            prefill.put("contact", "1234567890")
            options.put("prefill", prefill)



            // Explicitly call open with the options
            checkout.open(this, options)

        } catch (e: Exception) {
            // If building the options or opening checkout throws, the exception is printed and
            // swallowed, and the activity stays open.
            e.printStackTrace()
        }
    }

    /**
     * Shows the payment id in a toast. No transaction save starts from here.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        Toast.makeText(this, "Payment Successful: $razorpayPaymentID", Toast.LENGTH_LONG).show()
    }

    override fun onPaymentError(code: Int, response: String?) {
        // Only the response text is shown; the error code is not displayed.
        Toast.makeText(this, "Payment Failed: $response", Toast.LENGTH_LONG).show()
    }
}
