/*
 * Runs a UPI mandate checkout for a subscription plan and moves through fixed steps: create an
 * order on the server, get approval either in a chosen UPI app or through a UPI ID, poll the order
 * status, confirm the subscription, then save the payment. Plan extras from the launching intent
 * fill the screen first, and the order response then replaces them with server values. The
 * merchant ids, amount, selected method and `states` are activity fields set by the order step and
 * read by every later step. Every failure path ends in one failure dialog, which stops polling and
 * restores the method picker; success ends in a dialog that reports analytics and closes the
 * screen.
 */
package com.dallatia.phonepe

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.appevents.AppEventsLogger
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.EventTracker
import com.dallatia.app.Logger
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.ActivityPhonePeEMandateBinding
import com.dallatia.payment.model.PhonePeOrderData
import com.dallatia.payment.model.PhonePeOrderResponse
import com.dallatia.payment.model.PhonePeOrderStatusResponse
import com.dallatia.payment.model.PhonePePaymentNotes
import com.dallatia.payment.model.PhonePePaymentSaveRequest
import com.dallatia.payment.model.PhonePePaymentSaveResponse
import com.dallatia.payment.model.PhonePeSubscriptionStatusResponse
import com.dallatia.reeliesdrama.DallatiaDaramaActivity
import com.dallatia.shodetailpage.model.DetailsResponse

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds one checkout session; each field below is written by an earlier step of the payment flow
 * and read by a later one, so the order of the network callbacks decides what they contain.
 */
class PhonePeEMandateActivity : BaseActivity() {

    private lateinit var binding: ActivityPhonePeEMandateBinding

    /**
     * Plan name from the intent; it is shown until the order response supplies a name, and it must
     * be non-null by the time a saved payment is reported to analytics.
     */
    private var subscriptionPlan: String? = null
    private var subscriptionPrice: String? = null

    /**
     * Price string shown on screen before any order exists; it is also parsed into
     * `subscriptionAmount`, so it is expected to be a whole number such as "99".
     */
    private var subscriptionOfferPrice: String? = null

    private var offerDays: String? = null

    /**
     * The server's subscription id, merchant subscription id and merchant order id, all taken from
     * the order response; `savePayment()` refuses to run unless all three are non-empty.
     */
    private var subscriptionId: String? = null
    private var merchantSubscriptionId: String? = null
    private var merchantOrderId: String? = null
    private var subscriptionName: String? = null
    /**
     * Starts as the parsed offer price and is then replaced by the server's amount;
     * `savePayment()` sends it multiplied by 100, for example 99 becomes 9900.
     */
    private var subscriptionAmount: Int? = null

    /**
     * Either "NO" or the state string that the order response returned for a UPI ID payment;
     * polling tolerates pending results and `onResume` restarts polling only while this is
     * "PENDING".
     */
    private var states: String? = "NO"
    /**
     * The single polling coroutine; starting a new poll cancels the old job first, and
     * `onBackPressed` uses its active flag to block leaving the screen.
     */
    private var orderStatusJob: Job? = null
     /**
      * Set just before the first save request. It is cleared by Retry in the failure dialog, so
      * only a new payment attempt can save again.
      */
     var savePayment: Boolean = false

    /**
     * Chooses between a UPI app flow, where the server returns a payment URL to open, and a UPI ID
     * flow, where the server sends the request and the screen only polls.
     */
    private var selectedPaymentMethod = PaymentMethod.PHONEPE
    /**
     * Package of the UPI app to target, defaulting to PhonePe; it is sent as `targetApp` with the
     * order and pinned on the launch intent, and a tap in the app list replaces it.
     */
    private var selectedPaymentMethodPackage: String? = "com.phonepe.app"

    enum class PaymentMethod {
        PHONEPE,
        VPA
    }

    companion object {
        private const val TAG = "PhonePEMainActivity"
        private const val REQUEST_CODE_UPI_INTENT = 1001
    }

    /**
     * Handles the return from the UPI app. Any returned intent, even one with no useful data, is
     * treated as "check the server", because the order status API decides the outcome. Only a null
     * intent counts as a cancel.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        showLoader()
        Log.d(TAG, "=== Activity Result Received ===")
        Log.d(TAG, "Result Code: ${result.resultCode}")
        Log.d(TAG, "Result Code String: ${when (result.resultCode) {
            RESULT_OK -> "RESULT_OK"
            RESULT_CANCELED -> "RESULT_CANCELED"
            else -> "CUSTOM_CODE_${result.resultCode}"
        }}")

        // The loader was shown above, so this branch leaves it running while polling starts; the
        // null-order path relies on `showFailureAlert` to hide it again.
        if (result.data != null) {
            Log.d(TAG, "Intent Data: ${result.data?.dataString}")
            Log.d(TAG, "Intent Action: ${result.data?.action}")

            val orderId = merchantOrderId
            if (orderId != null) {
                startCheckingOrderStatus(orderId)
            } else {
                Log.e(TAG, "MerchantOrderId is null")
                showFailureAlert("DATA_ERROR", "Order ID not found")
            }
        } else {
            // Hidden here before the dialog as well; `showFailureAlert` also hides the loader, so
            // calling both does no harm.
            hideLoader()
            Log.d(TAG, "No data returned in result")
            showFailureAlert("CANCELLED", "Payment was cancelled")
        }
        Log.d(TAG, "=== End of Activity Result ===")
    }
    /**
     * Reads the plan extras, draws the summary, wires the two built-in methods and, if any known
     * UPI apps are installed, lists them so that one tap starts payment in that app.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhonePeEMandateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        subscriptionPlan = intent.getStringExtra("subscriptionPlan")
        Log.d(TAG, "Subscription Plan: $subscriptionPlan")
        subscriptionPrice = intent.getStringExtra("subscriptionPrice")
        subscriptionOfferPrice = intent.getStringExtra("subscriptionOfferPrice")
        offerDays = intent.getStringExtra("offerDays")

        Log.d(TAG, "Subscription Price: $subscriptionPrice")
        binding.tvPlanName.text = subscriptionPlan
        binding.tvPlanPrice.text = "₹$subscriptionOfferPrice"
        // A null extra leaves the amount null, and `updatePlanDetails` would then show "₹0" once
        // an order responds.
        subscriptionAmount = subscriptionOfferPrice?.toInt()

        setupPaymentMethodSelection()
        setupContinueButton()

        binding.rvPaymentMethods.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The list is built once per creation, so apps installed or removed while the screen is
        // open are not reflected.
        val upiApps: List<UpiAppModel> = this.getUpiAppsWithIcons(this)

// 👇 Hide/Show based on list size
        if (upiApps.isEmpty()) {
            binding.txtOtherApps.visibility = View.GONE
            binding.rvPaymentMethods.visibility = View.GONE
        } else {
            binding.txtOtherApps.visibility = View.VISIBLE
            binding.rvPaymentMethods.visibility = View.VISIBLE

            // Choosing an app resets the method to the app flow, even if the UPI ID card was
            // selected, and submits at once without the Continue button.
            binding.rvPaymentMethods.adapter = UpiAppAdapter(upiApps) { selectedApp ->
                val selectedName = selectedApp.appName
                val selectedPackage = selectedApp.packageName
                selectedPaymentMethodPackage = selectedPackage
                selectedPaymentMethod = PaymentMethod.PHONEPE
                Log.d("UPI_SELECTED", "Selected App: $selectedName | $selectedPackage")
                proceedToPayment()
            }
        }
    }

    fun getUpiAppsWithIcons(context: Context): List<UpiAppModel> {
        val pm: PackageManager = context.packageManager

        // Define the UPI intent for query
        val upiIntent = Intent(Intent.ACTION_VIEW).apply {
            data = "upi://mandate".toUri()
        }

        // Set of known UPI app package names
        val knownUpiApps = setOf(
            "com.google.android.apps.nbu.paisa.user", // GPay
            "net.one97.paytm", // Paytm
            "in.org.npci.upiapp" // BHIM
        )

        // Flag 0 applies no extra match filter, so one package with several matching activities
        // would be added once per activity.
        val results: List<ResolveInfo> = pm.queryIntentActivities(upiIntent, 0)
        val apps = mutableListOf<UpiAppModel>()


        for (resolveInfo in results) {
            val pkg = resolveInfo.activityInfo.packageName

            if (pkg in knownUpiApps) {
                val label = resolveInfo.loadLabel(pm).toString()
                val icon = resolveInfo.loadIcon(pm)
                Log.e("UPI PSP","App Name: $label, Package Name: $pkg" )
                apps.add(UpiAppModel(label, pkg, icon))
            }
        }

        return apps
    }

    /**
     * Makes the two cards act as a radio pair by setting both buttons by hand, and shows the UPI
     * ID field only for the UPI ID method; the value is validated on every edit.
     */
    private fun setupPaymentMethodSelection() {
        // Set default selection
        binding.radioPhonePe.isChecked = true

        binding.cardPhonePe.setOnClickListener {
            selectedPaymentMethod = PaymentMethod.PHONEPE
            binding.radioPhonePe.isChecked = true
            binding.radioVpa.isChecked = false
            binding.layoutUpiInput.visibility = View.GONE
        }

        binding.cardVpa.setOnClickListener {
            selectedPaymentMethod = PaymentMethod.VPA
            binding.radioVpa.isChecked = true
            binding.radioPhonePe.isChecked = false
            binding.layoutUpiInput.visibility = View.VISIBLE
        }

        // Validate UPI ID as user types
        binding.etUpiId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The returned boolean is ignored here; the call is made only to set or clear the
            // inline error.
            override fun afterTextChanged(s: Editable?) {
                validateUpiId(s.toString())
            }
        })
    }

    /**
     * Empty input clears the error but still returns false, so `proceedToPayment` rejects an empty
     * UPI ID with its own message.
     */
    private fun validateUpiId(upiId: String): Boolean {
        if (upiId.isEmpty()) {
            binding.etUpiId.error = null
            return false
        }

        // UPI ID format: username@bankname or mobilenumber@bankname
        val upiPattern = "^[a-zA-Z0-9._-]+@[a-zA-Z0-9]+$".toRegex()

        if (!upiId.matches(upiPattern)) {
            binding.etUpiId.error = "Invalid UPI ID format (e.g., name@paytm)"
            return false
        }

        binding.etUpiId.error = null
        return true
    }

    private fun setupContinueButton() {
        binding.btnContinue.setOnClickListener {
            proceedToPayment()
        }
    }

    /**
     * Checks inputs and starts order creation; nothing is sent if the `subscriptionID` extra is
     * missing or the UPI ID is invalid.
     */
    private fun proceedToPayment() {
        val subscriptionIdExtra = intent.getStringExtra("subscriptionID")


        if (subscriptionIdExtra.isNullOrEmpty()) {
            Toast.makeText(this, "Subscription ID not found", Toast.LENGTH_SHORT).show()
            return
        }

        // The app flow sends an empty UPI ID; the UPI ID flow sends the trimmed text only after it
        // passes the same pattern the field checks as the user types.
        val vpaAddress = if (selectedPaymentMethod == PaymentMethod.VPA) {
            val upiId = binding.etUpiId.text.toString().trim()
            if (!validateUpiId(upiId)) {
                binding.etUpiId.error = "Please enter a valid UPI ID"
                return
            }
            upiId
        } else {
            ""
        }

        // `selectedPaymentMethodPackage` is non-null at this point because it starts with a value
        // and is only replaced from the app list.
        val orderData = PhonePeOrderData(
            upiId = vpaAddress,
            subscriptionId = subscriptionIdExtra,
            targetApp = selectedPaymentMethodPackage!!
        )

        // The countdown starts before the request, so a slow or silent order call still ends in
        // the TIMEOUT failure dialog after 10 minutes.
        showLoader()

        doPost(orderData)
    }

    /**
     * Creates the order. On success, the order ids and amount are stored in fields, then either
     * the returned URL is opened in the chosen app or, for a UPI ID, polling starts. An HTTP error
     * reads the server's `error` code to pick the message. A transport failure shows a generic
     * toast and returns to the picker.
     */
    fun doPost(requestData: PhonePeOrderData) {
        AppController.restClient?.calneNexServices?.createPhonePeOrder(requestData)?.enqueue(
            object : Callback<PhonePeOrderResponse?> {
                override fun onResponse(
                    call: Call<PhonePeOrderResponse?>,
                    response: Response<PhonePeOrderResponse?>
                ) {
                    Log.d(TAG, "=== Order API Response Received ===")
                    Log.d(TAG, "HTTP Code: ${response.code()}")
                    Log.d(TAG, "Is Successful: ${response.isSuccessful}")

                    // An HTTP success does not mean the order succeeded; the body's `success` flag
                    // and `data` are checked below.
                    if (response.isSuccessful) {
                        // In the UPI ID flow the loader stays up, because polling starts right
                        // away and keeps it visible.
                        if (selectedPaymentMethod == PaymentMethod.PHONEPE) {
                            hideLoader()
                        }
                        val orderResponse = response.body()
                        Log.e(
                            "PhonePeOrderResponse",
                            "Response Body: $orderResponse"
                        )
                        Log.e(
                            "PhonePeOrderResponse",
                            "Data: ${orderResponse?.data}"
                        )
                        Log.e(
                            "PhonePeOrderResponse",
                            "Success: ${orderResponse?.success}"
                        )
                        Log.e(
                            "PhonePeOrderResponse",
                            "Message: ${orderResponse?.message}"
                        )

                        // The field assignments happen before the method branch, so both flows,
                        // and the later status and save steps, see the same ids.
                        if (orderResponse != null &&
                            orderResponse.success &&
                            orderResponse.data != null
                        ) {
                            merchantSubscriptionId =
                                orderResponse.data!!.merchantSubscriptionId
                            merchantOrderId = orderResponse.data!!.merchantOrderId
                            subscriptionAmount = orderResponse.data!!.subscription.amount
                            subscriptionId = orderResponse.data!!.subscription.id
                            subscriptionName = orderResponse.data!!.subscription.name?.en
                            updatePlanDetails()
                            val paymentUri = orderResponse.data!!.paymentUrl

                            Log.d(TAG, "MerchantSubscriptionId: $merchantSubscriptionId")
                            Log.d(TAG, "MerchantOrderId: $merchantOrderId")
                            Log.d(TAG, "SubscriptionAmount: $subscriptionAmount")
                            Log.d(TAG, "SubscriptionId: $subscriptionId")
                            Log.d(TAG, "PaymentUri: $paymentUri")

                            // Only the app flow uses `paymentUri`; an empty one stops here and no
                            // polling begins.
                            if (selectedPaymentMethod == PaymentMethod.PHONEPE) {

                                if (paymentUri.isNullOrEmpty()) {
                                    hideLoader()
                                    Log.e(TAG, "Payment URI is null or empty")
                                    Toast.makeText(
                                        this@PhonePeEMandateActivity,
                                        "Payment processing is unavailable at the moment. Please try again later",
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    openUpiIntent(paymentUri)
                                }
                            } else {
                                // The order's own state is stored first, so `checkOrderStatus`
                                // keeps polling only if it was "PENDING" and the status is still
                                // pending; any other starting state makes the first non-completed
                                // poll end in failure.
                                states =
                                    orderResponse.data!!.phonepeResponse.state
                                startCheckingOrderStatus(merchantOrderId!!)
                            }

                        } else {
                            hideLoader()
                            val errorMessage =
                                "Payment processing is unavailable at the moment. Please try again later"
                            Log.e(TAG, "Order creation failed: $errorMessage")
                            Toast.makeText(
                                this@PhonePeEMandateActivity,
                                "Payment processing is unavailable at the moment. Please try again later",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        // Runs for both outcomes of the body check; when the order was rejected,
                        // `merchantOrderId` still holds whatever the previous attempt left, and a
                        // null becomes the text "null".
                        AppController.storeStringPreference(
                            Constants.RECURRING_ORDOER_ID,
                            merchantOrderId.toString()
                        )
                        val currentDateAndTime =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
                        AppController.storeStringPreference(
                            Constants.RECURRING_ORDER_DATE_TIME,
                            currentDateAndTime
                        )
                    } else {
                        // If the error body is empty, nothing is shown but the restored picker,
                        // and if it is not valid JSON the parse error is only logged.
                        hideLoader()
                        Log.e(TAG, "Response not successful: ${response.code()}")

                        Log.e(TAG, "Error Body: ${response.errorBody()}")
                        val errorBody = response.errorBody()?.string()

                        if (!errorBody.isNullOrEmpty()) {
                            try {
                                val jsonError = JSONObject(errorBody)
                                val message = jsonError.optString("message")
                                val error = jsonError.optString("error")

                                Log.e(TAG, "Message: $message")
                                Log.e(TAG, "Error: $error")

                                // Only this exact code gets the UPI ID message; any other code, or
                                // a missing `error` key (which `optString` returns as an empty
                                // string), falls to the generic message.
                                if (error == "UPI_VALIDATION_FAILED") {
                                    Toast.makeText(
                                        this@PhonePeEMandateActivity,
                                        "Invalid UPI ID. Please check and try again.",
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    Toast.makeText(
                                        this@PhonePeEMandateActivity,
                                        "Payment processing is unavailable at the moment. Please try again later",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }

                            } catch (e: Exception) {
                                Log.e(TAG, "JSON Parse Error: ${e.localizedMessage}")
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<PhonePeOrderResponse?>, t: Throwable) {
                    hideLoader()
                    Log.e("PhonePeOrderResponse", "Failure: ${t.message}")
                    Toast.makeText(
                        this@PhonePeEMandateActivity,
                        "Payment processing is unavailable at the moment. Please try again later",
                        Toast.LENGTH_LONG
                    ).show()
                }

            }
        )
    }

    /**
     * Replaces the intent's plan values with the server's; a blank name falls back to a fixed
     * label and a null amount shows "₹0". `runOnUiThread` runs the update at once when already on
     * the main thread.
     */
    private fun updatePlanDetails() {
        runOnUiThread {
            if (!subscriptionName.isNullOrEmpty()) {
                binding.tvPlanName.text = subscriptionName
            } else {
                binding.tvPlanName.text = "Subscription Plan"
            }


            if (subscriptionAmount != null) {
                binding.tvPlanPrice.text = "₹$subscriptionAmount"
            } else {
                binding.tvPlanPrice.text = "₹0"
            }
        }
    }

    /**
     * Sends the payment URL to the selected app only, by pinning its package. Launching through
     * `activityResultLauncher` is what brings control back to the result handler, which starts
     * polling.
     */
    fun openUpiIntent(uriString: String) {
        val url = uriString.trim()

        if (url.isEmpty()) {
            Toast.makeText(this, "Please enter a URL", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            Log.d(TAG, "=== Opening Intent URL ===")
            Log.d(TAG, "URL: $url")

            // Because of `setPackage`, resolution fails unless the chosen app handles this URL,
            // even if another installed app could.
            val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                setPackage(selectedPaymentMethodPackage)
            }

            Log.d(TAG, "Intent Action: ${intent.`action`}")
            Log.d(TAG, "Intent Data: ${intent.data}")
            Log.d(TAG, "Target Package: ${intent.`package`}")

            // The "not installed" message is shown whichever package was chosen, and in that case
            // no polling starts and the loader remains hidden.
            val resolveInfo = intent.resolveActivity(packageManager)
            if (resolveInfo != null) {
                activityResultLauncher.launch(intent)
                Log.d(TAG, "PhonePe Intent launched")
            } else {
                Toast.makeText(this, "PhonePe is not installed", Toast.LENGTH_LONG).show()
                Log.e(TAG, "PhonePe not installed on device")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error opening URL: ${e.message}", e)
            Toast.makeText(this, "Error opening URL: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Shows the final success dialog and refreshes the subscription flag in the background. The
     * Continue button decides where the user goes next from the app-wide flow marker.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun showSuccessAlert() {
        runOnUiThread {
            if (!isFinishing && !isDestroyed) {
                try {
                    // This request is asynchronous, so its answer may reach
                    // `AppController.isUserSubscribed` before or after the Continue tap sets it;
                    // the last write wins.
                    getSubscriptionDetails()
                    Log.d(TAG, "Showing custom success dialog")

                    val dialogView = layoutInflater.inflate(R.layout.dialog_payment_success, null)

                    val dialog = AlertDialog.Builder(this)
                        .setView(dialogView)
                        .setCancelable(false)
                        .create()

                    dialog.window?.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )
                    // `setResult(RESULT_OK)` comes before `finish()` on both branches, so the
                    // caller always gets OK once the user has seen the success dialog.
                    dialogView.findViewById<Button>(R.id.btnSuccessContinue).setOnClickListener {
                        dialog.dismiss()
                        setResult(RESULT_OK)
                        Log.e(
                            "PhonePeVideo",
                            "AppController.current_flow: ${ AppController.current_flow}"
                        )
                        // For the video flow the user is sent to the drama screen for the stored
                        // slug, not resumed, and the flow marker is cleared so a later checkout
                        // takes the plain-finish branch.
                        if (AppController.current_flow == "video_subscription"){
                            Log.e("PhonePeVideo", "AppController.current_flow: if")
                            AppController.isUserSubscribed = true
                            val intent = Intent(this, DallatiaDaramaActivity::class.java)
                            intent.putExtra(Constants.INTENT_KEY_SLUG, AppController.current_slug)
                            intent.putExtra("continue_watching", false)
                            startActivity(intent)
                            AppController.current_flow = ""
                            finish()
                        } else {
                            Log.e("PhonePeVideo", "AppController.current_flow: else" )
                            finish()
                        }
                    }

                    // Checked again because the activity may have started finishing while the
                    // dialog was being built.
                    if (!isFinishing && !isDestroyed) {
                        dialog.show()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Error showing success dialog: ${e.message}", e)
                }
            } else {
                Log.w(TAG, "Activity is finishing or destroyed, cannot show success dialog")
            }
        }
    }

    /**
     * Common end of every failed step: it hides the loader, cancels polling and shows a
     * non-cancelable dialog. Retry returns to the picker, and Cancel closes with
     * `RESULT_CANCELED`. If the activity is already finishing, nothing but a log happens.
     */
    private fun showFailureAlert(status: String, responseCode: String) {
        if (!isFinishing && !isDestroyed) {
            hideLoader()
            stopCheckingOrderStatus()
            Log.d(TAG, "Showing custom failure dialog - Status: $status, Code: $responseCode")

            val dialogView = layoutInflater.inflate(R.layout.dialog_payment_failure, null)

            // The status and code are written into the view but the view is hidden, so users see
            // only the dialog's fixed text.
            val tvDetails = dialogView.findViewById<TextView>(R.id.tvFailureDetails)
            tvDetails.text = "Status: $status\nError Code: $responseCode"
            tvDetails.visibility = View.GONE
            val dialog = AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create()

            dialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )

            // Retry resets the method to the app flow and clears the UPI ID but keeps
            // `selectedPaymentMethodPackage`, so the next Continue targets the app last picked
            // from the list.
            dialogView.findViewById<Button>(R.id.btnFailureRetry).setOnClickListener {
                dialog.dismiss()

                binding.radioPhonePe.isChecked = true
                binding.radioVpa.isChecked = false
                binding.layoutUpiInput.visibility = View.GONE
                binding.etUpiId.text?.clear()
                selectedPaymentMethod = PaymentMethod.PHONEPE
                // Re-arms the once-per-attempt guard in `checkSubscriptionStatus`.
                savePayment = false
            }

            // Cancel is the only button that leaves the screen; the dialog cannot be dismissed by
            // back or outside taps.
            dialogView.findViewById<Button>(R.id.btnFailureCancel).setOnClickListener {
                dialog.dismiss()
                setResult(RESULT_CANCELED)
                finish()
            }
            if (!isFinishing && !isDestroyed) {
                try {
                    dialog.show()
                } catch (e: Exception) {
                    Log.e(TAG, "Error showing failure dialog: ${e.message}", e)
                }
            }
        } else {
            Log.w(TAG, "Activity is finishing or destroyed, cannot show failure dialog")
        }
    }

    /**
     * Fetches the user's details and copies the nested subscribed flag into `AppController`; any
     * missing level of the response makes the flag null rather than false. Failures are only
     * logged.
     */
    fun getSubscriptionDetails() {
        AppController.restClient?.calneNexServices?.hitSubscriptionApiRequest()?.enqueue(
            object : Callback<DetailsResponse> {
                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    if (response.isSuccessful) {
                        try {
                            AppController.isUserSubscribed =
                                response.body()?.response?.subscriptionList?.userSubscription?.isUserSubscribed
                            Log.e("EPLOCK", "Phonepe: ${AppController.isUserSubscribed == true}")
                            Log.e(
                                "EPLOCK",
                                "Phonepe AppController.free_episode_count: ${AppController.watched_episode_count}"
                            )
                            Log.e(
                                "EPLOCK",
                                "Phonepe AppController.free_episode_count: ${AppController.free_episode_count}"
                            )
                        } catch (e: Exception) {
                            Logger().logError(e)
                        }
                    }
                }

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    Log.e("EPLOCK", "Phonepe onFailure:$t")
                }
            }
        )
    }

    /**
     * A new intent delivered to this running activity is handled like a return from the UPI app:
     * extras mean "poll the order", and none means failure.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showLoader()
        Log.d(TAG, "=== onNewIntent called ===")
        Log.d(TAG, "New Intent Action: ${intent.action}")
        Log.d(TAG, "New Intent Data: ${intent.dataString}")

        // Any extras at all start polling; their contents are not read, since the status API
        // decides the outcome.
        if (intent.extras != null) {
            val orderId = merchantOrderId
            if (orderId != null) {
                startCheckingOrderStatus(orderId)
            } else {
                Log.e(TAG, "MerchantOrderId is null")
                showFailureAlert("DATA_ERROR", "Order ID not found")
            }
        } else {
            hideLoader()
            Log.d(TAG, "No extras in onNewIntent")
            showFailureAlert("NO_RESPONSE", "No data received")
        }
        Log.d(TAG, "=== End of onNewIntent ===")
    }

    /**
     * Swaps the method picker for the timer view and starts a 600,000 ms countdown. If it runs
     * out, polling stops and a TIMEOUT failure is shown.
     */
    private fun showLoader() {
        binding.paymentChooseLayout.visibility = View.GONE
        binding.timerLayout.visibility = View.VISIBLE

        binding.circularCountDown.start(
            durationMillis = 600_000,  // 10 minutes
            onFinish = {
                hideLoader()
                stopCheckingOrderStatus()
                showFailureAlert("TIMEOUT", "Session expired. Please try again.")
            }
        )
    }

    /**
     * Stops the countdown before restoring the picker, so the timeout callback cannot fire after
     * the flow has already ended.
     */
    private fun hideLoader() {
        binding.circularCountDown.stop()  // Stop properly

        binding.timerLayout.visibility = View.GONE
        binding.paymentChooseLayout.visibility = View.VISIBLE
    }

    /**
     * One poll of the order status. COMPLETED moves on to the subscription check. A pending state
     * is tolerated only for a UPI ID order that started as "PENDING". Anything else, an HTTP error
     * or a network failure ends in the failure dialog.
     */
    private fun checkOrderStatus(merchantOrderId: String) {
        Log.d(TAG, "=== Calling Order Status API ===")
        Log.d(TAG, "MerchantOrderId: $merchantOrderId")
        // Called on every 7-second poll, so in the app flow `showLoader` runs again each time.
        if (selectedPaymentMethod == PaymentMethod.PHONEPE) {
            showLoader()
        }


        AppController.restClient?.calneNexServices?.getPhonePeOrderStatus(merchantOrderId)?.enqueue(
            object : Callback<PhonePeOrderStatusResponse> {

                override fun onResponse(
                    call: Call<PhonePeOrderStatusResponse>,
                    response: Response<PhonePeOrderStatusResponse>
                ) {
                    Log.d(TAG, "=== Order Status API Response Received ===")
                    Log.d(TAG, "HTTP Code: ${response.code()}")
                    Log.d(TAG, "Is Successful: ${response.isSuccessful}")
                    Log.d(TAG, "Response Body: ${response.body().toString()}")

                    if (response.isSuccessful) {
                        val orderResponse = response.body()

                        Log.e("PhonePeOrderStatus", "Order Status API Response: $orderResponse")
                        Log.e("PhonePeOrderStatus", "Success flag: ${orderResponse?.success}")
                        Log.e("PhonePeOrderStatus", "Message: ${orderResponse?.message}")
                        Log.e("PhonePeOrderStatus", "Data: ${orderResponse?.data}")

                        // The status is read only when the body's `success` flag is true; a false
                        // flag goes to the check below and usually to failure.
                        if (orderResponse?.success == true) {
                            val status = orderResponse.data?.phonePeStatus?.status ?: ""
                            if (status == "COMPLETED") {
                                states = "NO"
                                stopCheckingOrderStatus()
                                Log.d(TAG, "Order status is SUCCESS - Calling savePayment API")
                                // Uses the merchant subscription id from the status response's raw
                                // payment flow, not the one saved from the order response, and
                                // requires it to be present.
                                checkSubscriptionStatus(
                                    response.body()?.data?.phonePeStatus?.rawResponse?.paymentFlow?.merchantSubscriptionId!!
                                )
                                return
                            }
                        }
                        val currentStatus = orderResponse?.data?.phonePeStatus?.status
                        // Example: a UPI ID order created with state "PENDING" and polled as
                        // "PENDING" or with no status keeps polling. The same poll in the app
                        // flow, where `states` is "NO", shows "ORDER_PENDING" at once.
                        if (states == "PENDING" && selectedPaymentMethod == PaymentMethod.VPA &&
                            (currentStatus.isNullOrEmpty() || currentStatus == "PENDING")) {
                            Log.d(TAG, "Order status is checking - Calling")
                        } else {
                            states = "NO"
                            val message = orderResponse?.message ?: "Order not completed successfully"
                            val status = orderResponse?.data?.phonePeStatus?.status ?: "UNKNOWN"

                            Log.e("PhonePeOrderStatus", "Order check failed: $message, Status: $status")
                            Log.d(TAG, "Showing FAILURE alert - ORDER_NOT_SUCCESS")
                            showFailureAlert("ORDER_$status", message)
                        }

                    } else {
                        // An HTTP error on any single poll ends the attempt; there is no retry
                        // count.
                        Log.e("PhonePeOrderStatus", "Response not successful: ${response.code()}")

                        val errorBody = response.errorBody()?.string()
                        Log.e("PhonePeOrderStatus", "Error Body: $errorBody")

                        Log.d(TAG, "Showing FAILURE alert - HTTP error")
                        showFailureAlert("HTTP_${response.code()}", "Order status check failed")
                    }
                }

                // One failed poll shows the dialog, and `showFailureAlert` cancels the remaining
                // polls.
                override fun onFailure(call: Call<PhonePeOrderStatusResponse>, t: Throwable) {
                    hideLoader()

                    Log.e("PhonePeOrderStatus", "API Call Failure: ${t.message}", t)

                    Log.d(TAG, "Showing FAILURE alert - Network error")
                    showFailureAlert("NETWORK_ERROR", t.message ?: "Unknown network error")
                }
            }
        )
    }

    /**
     * Polls until cancelled: the first check runs at once, then one starts every 7 seconds. Each
     * check only enqueues a request, so a reply slower than 7 seconds can overlap the next one.
     */
    private fun startCheckingOrderStatus(merchantOrderId: String) {

        // Cancelling first keeps a single loop per activity even when the result handler,
        // `onNewIntent` and `onResume` each start polling.
        orderStatusJob?.cancel()
        orderStatusJob = lifecycleScope.launch {

            // The loop ends only through cancellation, which is triggered by completion, failure,
            // pause, timeout or the lifecycle scope ending.
            while (isActive) {

                checkOrderStatus(merchantOrderId)

                delay(7000) // wait 7 sec before next call
            }
        }
    }

    private fun stopCheckingOrderStatus() {
        orderStatusJob?.cancel()
    }

    /**
     * Polling stops whenever the screen is not in front, including while the UPI app is open.
     */
    override fun onPause() {
        super.onPause()
        stopCheckingOrderStatus()
    }

    /**
     * Restarts only UPI ID orders still marked "PENDING"; an app-flow order paused mid-poll is
     * polled again only when the result handler or `onNewIntent` runs.
     */
    override fun onResume() {
        super.onResume()

        if (states == "PENDING") {
            merchantOrderId?.let {
                startCheckingOrderStatus(it)
            }
        }
    }

    /**
     * Back is ignored only while polling is active; during order creation or the subscription and
     * save calls, no job is active and back works.
     */
    override fun onBackPressed() {
        if (orderStatusJob?.isActive == true) {
            Toast.makeText(
                this,
                "Please wait… Payment verification in progress",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        super.onBackPressed()
    }

    /**
     * Confirms the subscription after a completed order. On success it saves the payment once per
     * attempt; a false `success` flag, an HTTP error or a network failure shows the failure
     * dialog.
     */
    private fun checkSubscriptionStatus(merchantSubscriptionId: String) {
        Log.d(TAG, "=== Calling Subscription Status API ===")
        Log.d(TAG, "MerchantSubscriptionId: $merchantSubscriptionId")

        showLoader()

        AppController.restClient?.calneNexServices?.getPhonePeSubscriptionStatus(merchantSubscriptionId)
            ?.enqueue(object : Callback<PhonePeSubscriptionStatusResponse> {

                @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                override fun onResponse(
                    call: Call<PhonePeSubscriptionStatusResponse>,
                    response: Response<PhonePeSubscriptionStatusResponse>
                ) {
                    hideLoader()
                    Log.d(TAG, "=== Status API Response Received ===")
                    Log.d(TAG, "HTTP Code: ${response.code()}")
                    Log.d(TAG, "Is Successful: ${response.isSuccessful}")
                    Log.d(TAG, "Response Body: ${response.body().toString()}")
                    Log.d(TAG, "Error Body: ${response.errorBody()?.string()}")
                    if (response.isSuccessful) {
                        val statusResponse = response.body()
                        Log.e("PhonePeStatusResponse", "Status API Response: $statusResponse")
                        Log.e(
                            "PhonePeStatusResponse",
                            "Success flag: ${statusResponse?.success}"
                        )
                        Log.e("PhonePeStatusResponse", "Message: ${statusResponse?.message}")
                        Log.e("PhonePeStatusResponse", "Data: ${statusResponse?.data}")
                        Log.e("PhonePeStatusResponse", "Data Status: ${statusResponse?.data?.status}")

                        if (statusResponse?.success == true) {
                            Log.d(TAG, "Calling savePayment API")
                            // The flag makes the save request go out at most once per payment
                            // attempt, even if a later or overlapping poll confirms the
                            // subscription again.
                            if (!savePayment) {
                                savePayment = true
                                savePayment()
                            }
                        } else {
                            val errorMessage = statusResponse?.message ?: "Unknown error"
                            Log.e("PhonePeStatusResponse", "Status check failed: $errorMessage")
                            Log.d(TAG, "Showing FAILURE alert - API_ERROR")
                            showFailureAlert("API_ERROR", errorMessage)
                        }
                    } else {
                        Log.e("PhonePeStatusResponse", "Response not successful: ${response.code()}")
                        Log.d(TAG, "Showing FAILURE alert - HTTP error")
                        showFailureAlert("HTTP_${response.code()}", "Status check failed")
                    }
                }

                override fun onFailure(call: Call<PhonePeSubscriptionStatusResponse>, t: Throwable) {
                    hideLoader()
                    Log.e("PhonePeStatusResponse", "API Call Failure: ${t.message}", t)
                    Log.d(TAG, "Showing FAILURE alert - Network error")
                    showFailureAlert("NETWORK_ERROR", t.message ?: "Unknown network error")
                }
            })
    }

    /**
     * Records the completed payment on the server. It checks that every id and the amount are
     * present, then reports the server's answer through the success or failure dialog. On success
     * it also sends a Facebook trial event and an `EventTracker` event.
     */
    private fun savePayment() {
        Log.d(TAG, "=== Calling Payment Save API ===")
        // This guard makes the `!!` reads in the request below hold.
        if (merchantSubscriptionId.isNullOrEmpty() ||
            merchantOrderId.isNullOrEmpty() ||
            subscriptionId.isNullOrEmpty() ||
            subscriptionAmount == null) {
            Log.e(TAG, "Missing required data for payment save")
            showFailureAlert("DATA_ERROR", "Missing payment data")
            return
        }
        showLoader()
        // The request always marks this as the first order with status "success", and uses the
        // merchant order id for both `orderId` and `id`. The merchant subscription id is the
        // receipt, and the amount is multiplied by 100.
        val paymentRequest = PhonePePaymentSaveRequest(
            firstOrder = true,
            paymentReceipt = merchantSubscriptionId!!,
            classification = "subscription",
            transcMode = "upi",
            notes = PhonePePaymentNotes(subscriptionId = subscriptionId!!),
            orderId = merchantOrderId!!,
            status = "success",
            studioId = "",
            id = merchantOrderId!!,
            currency = "INR",
            amount = subscriptionAmount!! * 100,
            receipt = "",
            phonePe = true
        )

        Log.d(TAG, "Payment Request: $paymentRequest")

        AppController.restClient?.calneNexServices?.savePhonePePayment(paymentRequest)?.enqueue(
            object : Callback<PhonePePaymentSaveResponse> {
                override fun onResponse(
                    call: Call<PhonePePaymentSaveResponse>,
                    response: Response<PhonePePaymentSaveResponse>
                ) {
                    hideLoader()
                    Log.d(TAG, "=== Payment Save API Response Received ===")
                    Log.d(TAG, "HTTP Code: ${response.code()}")
                    Log.d(TAG, "Is Successful: ${response.isSuccessful}")
                    Log.d(TAG, "Response Body: ${response.body().toString()}")

                    if (response.isSuccessful) {
                        val saveResponse = response.body()
                        Log.d("PhonePePaymentSave", "Payment Save Response: $saveResponse")

                        // Any one of three signals counts as success. For example, `error` false
                        // with code 201 passes, a null `error` with status "SUCCESS" passes, and a
                        // message such as "Payment Processed ok" passes; a null body fails.
                        val isSuccess = saveResponse?.let {
                            (it.error == false && (
                                    (it.statusCode == 201) ||
                                            (it.statusCode == 200)
                                    )) ||
                                    (it.status?.equals("success", ignoreCase = true) == true) ||
                                    (it.message?.contains("Payment Processed", ignoreCase = true) == true)
                        } ?: false

                        if (isSuccess) {
                            Log.d(TAG, "Payment saved successfully - Showing SUCCESS alert")
                            // The analytics calls below also require `subscriptionPlan` and a
                            // stored `user_id` to be non-null.
                            val userId = AppController.getStringPreference("user_id", "")
                            val currentDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
                            // Both analytics calls run before the success dialog, and the dialog
                            // waits for them on the main thread.
                            freeTrialStarted(context = this@PhonePeEMandateActivity,
                                planName = subscriptionPlan!!,
                                price = subscriptionAmount.toString(),
                                currentDate = currentDate,
                                subscriptionId = merchantSubscriptionId!!)
                            EventTracker.trackStartFreeTrial(
                                user_id = userId!!,
                                current_date = currentDate,
                                plan_name = subscriptionPlan!!,
                                planId = merchantSubscriptionId!!,
                                price = subscriptionAmount.toString(),
                                currency = "INR",
                                plan_duration = offerDays ?: "",
                                paymentMethod = "PhonePe"
                            )
                            showSuccessAlert()
                        } else {
                            val errorMessage = saveResponse?.message ?: "Failed to save payment"
                            Log.e("PhonePePaymentSave", "Payment save failed: $errorMessage")
                            showFailureAlert("SAVE_ERROR", errorMessage)
                        }
                    } else {
                        Log.e("PhonePePaymentSave", "Response not successful: ${response.code()}")
                        showFailureAlert("HTTP_${response.code()}", "Failed to save payment")
                    }
                }

                override fun onFailure(call: Call<PhonePePaymentSaveResponse>, t: Throwable) {
                    hideLoader()
                    Log.e("PhonePePaymentSave", "API Call Failure: ${t.message}", t)
                    showFailureAlert("NETWORK_ERROR", t.message ?: "Unknown network error")
                }
            }
        )
    }

    /**
     * Logs a StartTrial app event with price, plan, subscription id, trial length and user id. Any
     * exception, for example a price that is not numeric, is caught and logged, so analytics never
     * breaks the success path.
     */
    fun freeTrialStarted(
        context: Context,
        planName: String,
        price: String,
        currentDate: String,
        subscriptionId: String
    ) {
        try {
            val db = DatabaseHelper()
            val userId = db.userId
            val fbEvent = AppEventsLogger.newLogger(context)
            // Plan, user and whole epoch seconds make the id; two events for the same plan and
            // user in the same second get the same id.
            val eventId = "${planName}_${userId}_${System.currentTimeMillis() / 1000}"
            val eventTime = System.currentTimeMillis() / 1000
            // A missing or non-numeric `offerDays` is reported as 0 trial days.
            val trialDays = offerDays?.toIntOrNull() ?: 0

            val params = Bundle().apply {
                putString("fb_currency", "INR")
                putDouble("_valueToSum", price.toDouble())
                putString("content_name", planName)
                putString("fb_content_id", subscriptionId)
                putInt("trial_days", trialDays)
                putString("payment_method", "PhonePe")
                putString("event_time", eventTime.toString())
                putString("event_id", eventId)
                putString("action_source", "app")
                putString("external_id", userId)
            }

            fbEvent.logEvent("StartTrial", params)
            Log.e("FACEBOOK", "StartTrial:$Unit")
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

}
