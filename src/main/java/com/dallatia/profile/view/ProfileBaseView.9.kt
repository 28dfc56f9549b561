package com.dallatia.profile.view

import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentProfileBaseViewBinding
import com.dallatia.login.LoginViewModel
import com.dallatia.model.Subscription
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import retrofit2.Callback
import retrofit2.Response

class ProfileBaseView : BaseFragment(), View.OnClickListener {
    companion object {
        /**
         * Held in the companion, so one value is shared by every instance of this fragment.
         */
        var isProfileUpdated = false

    }

    private lateinit var profileBinding: FragmentProfileBaseViewBinding

    private lateinit var loginViewModel: LoginViewModel

    private var isUserSubscribedCurrent: Boolean = false
    private var isUserSubscribedSpecail: Boolean = false

    private fun getFilePathFromUri(uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context?.contentResolver?.query(uri, projection, null, null, null)
        // use closes the cursor on every path, including the early return.
        cursor?.use {
            if (it.moveToFirst()) {
                // Throws if the provider has no DATA column; the exception is not caught here.
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                return it.getString(columnIndex)
            }
        }
        // Also reached when the context is null or the query returns no rows.
        return null
    }

    private fun copyUriToTempFile(uri: Uri): File? {
        try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val storageDir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // createTempFile adds its own unique part after the prefix, so two copies in the same
            // second still get different names.
            val tempFile = File.createTempFile("TEMP_${timeStamp}_", ".jpg", storageDir)

            // If the resolver returns no stream, the empty temp file is still returned.
            context?.contentResolver?.openInputStream(uri)?.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }

            Log.d(
                "Gallery FilePath",
                "Copied URI to temp file: ${tempFile.absolutePath} | Size: ${tempFile.length() / 1024} KB"
            )
            return tempFile
        } catch (e: Exception) {
            Log.e("Gallery FilePath", "Error copying URI to temp file", e)
            return null
        }
    }

    // Returns true when the parsed number is neither a mobile nor a fixed-line-or-mobile number
    private fun validatePhoneNumber(phoneNumber: String?): Boolean {
        val phoneUtil = PhoneNumberUtil.getInstance()
        var phoneNumberObj: PhoneNumber? = null
        try {
            val dbHelper = DatabaseHelper()
            val userDetails = dbHelper.getCurrentUserDetails()

            // Default region is "US" when the user has no country code, otherwise an empty region
            val countryCode = if (TextUtils.isEmpty(userDetails?.countryCode)) {
                "US"
            } else {
                Log.e("PhoneAuth-", "validatePhoneNumber" + userDetails?.countryCode)
                ""
            }
            Logger().logInfo("testing_code:" + countryCode)

            // Parse the phone number with the chosen region
            phoneNumberObj = phoneUtil.parse(phoneNumber, countryCode)
            val numberType = phoneUtil.getNumberType(phoneNumberObj)
            // Types are compared by enum name, so only these two types give false and every other
            // parsed type gives true.
            return if (numberType.toString() == "MOBILE" || numberType.toString() == "FIXED_LINE_OR_MOBILE") {
                false
            } else {
                true
            }

        } catch (e: NumberParseException) {
            System.err.println("NumberParseException was thrown: $e")
        }
        // A parse failure also returns false, the same result as a valid mobile number.
        return false;
    }

    private fun getSubscriptionDetails() {

        val getSubscriptioList: retrofit2.Call<DetailsResponse>? =
            AppController.restClient?.calneNexServices?.hitSubscriptionApiRequest()
        getSubscriptioList?.enqueue(object : Callback<DetailsResponse> {
            // LocalDateTime and DateTimeFormatter need API 26, which is why this callback is
            // limited to Android O.
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onResponse(
                call: retrofit2.Call<DetailsResponse>,
                response: Response<DetailsResponse>,
            ) {
                if (response.isSuccessful) {
                    try {
                        val subscriptionList = response.body()?.response?.subscriptionList?.subscriptions
                        val packageDatabase: List<Subscription>? = subscriptionList as ArrayList<Subscription>?
                        val userSubscriptionSubs = response.body()?.response?.subscriptionList?.userSubscription?.activeSubscription
                        val subscribedData =
                            response.body()?.response?.subscriptionList?.userSubscription?.isUserSubscribed
                        val userSubscription =
                            response.body()?.response?.subscriptionList?.userSubscription

                        // The sections are only ever made visible here and are never hidden when
                        // the user is not subscribed.
                        if (subscribedData == true) {
                            profileBinding.suscriptionSection.visibility = View.VISIBLE
                            profileBinding.tvCurrentPlan.visibility = View.VISIBLE
                        }

                        // If the subscription list is null, this throws and the catch below skips
                        // every later field, so price, expiry and flags keep their old values.
                        for (i in packageDatabase!!.indices) {
                            // There is no break, so if several packages share the active pid, the
                            // last one's name is shown.
                            if (packageDatabase[i].pid == userSubscriptionSubs?.subscriptionId) {
                                profileBinding.titleName.text = packageDatabase[i].name
                            }
                        }
                        val currencySub = userSubscriptionSubs?.currency?.let { Utils.isolateCurrencySymbol(it) }
                        profileBinding.tvPrice.text = currencySub + userSubscriptionSubs?.price

                        // The quoted 'Z' is written as a literal letter, not an offset, so the
                        // local clock time carries a Z suffix.
                        val currentTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
                        // The +1 counts the current day, so a daybetween result of 0 still shows
                        // "1 DAYS" on the label.
                        val totalDays: Long = Utils().daybetween(currentTime, userSubscriptionSubs?.endEate)+1
                        Log.d("totalDays====",totalDays.toString())
                        Log.d("startDays====",userSubscriptionSubs?.startDate.toString())
                        Log.d("endDays====",userSubscriptionSubs?.endEate.toString())

                        profileBinding.expiryDate.text = "${totalDays} DAYS"

                        isUserSubscribedSpecail =
                            userSubscription?.activeSubscription?.subscriptionInfo?.specialSubscription
                                ?: false
                        val paymentStatus =
                            userSubscription?.activeSubscription?.paymentId?.subscriptionStatus

                        // Any other status, including a null one, clears the flag.
                        if(paymentStatus==2){
                            isUserSubscribedCurrent=true
                        }else{
                            isUserSubscribedCurrent=false
                        }
                    } catch (e: Exception) {
                        Logger().logError(e)
                    }
                }
            }

            // Failures are ignored, and the profile keeps whatever subscription state it already
            // showed.
            override fun onFailure(
                call: retrofit2.Call<DetailsResponse>,
                t: Throwable,
            ) {
            }
        })
    }

    private fun onLoginWithOTPClick() {
        if (Utils.checkNetConnection(requireContext())) {
            val params: HashMap<String, String> = HashMap()

            params["deviceDetail"] =
                Build.BRAND.toString() + " " + android.os.Build.DEVICE.toString()
            params["browsername"] = ""
               params["phone"] = profileBinding.editMobileNo.text.toString().trim()
            params["is_phone_verified"] = "1"

            loginViewModel.hitPhoneLoginResponse(params)

        } else {
            snackbar(resources.getString(R.string.msg_no_internet), com.dallatia.R.drawable.ic_order_failed)
        }
    }
    private fun snackbar(message: String,drawable:Int) {
        val snackbar = SimpleCustomSnackbar.make(
            view= profileBinding.root, // Parent view
            message = message,
            duration = Snackbar.LENGTH_SHORT,
            actionText = null,
            iconResId = drawable,
            actionClickListener = null,
            textColor = ContextCompat.getColor(requireContext(),R.color.black_1)
        )
        snackbar?.show()
    }

}
