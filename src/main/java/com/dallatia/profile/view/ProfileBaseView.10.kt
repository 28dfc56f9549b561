package com.dallatia.profile.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentProfileBaseViewBinding
import com.dallatia.login.LoginViewModel
import com.dallatia.views.ProgressDialogDarkBackground
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

class ProfileBaseView: BaseFragment(), View.OnClickListener {

    private lateinit var profileBinding: FragmentProfileBaseViewBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private var countryCode: String? = null
    private var stripeSubscriptionId:String?=""
    private var dialCode: String? = null

    /**
     * Codes 200 and 203 both open phone verification with identical extras, code 202 is ignored,
     * and the status branches run only when no earlier code matched.
     */
    private fun phoneLoginObserver(loginViewModel: LoginViewModel) {
        loginViewModel.phoneResponse.observe(viewLifecycleOwner) { responses ->
            if (responses?.errorResponse != null && responses.errorResponse.code() == 200) {
                progressLoading.dismiss()
                Log.e("loginUser", responses.data?.userDetails.toString())

                Log.e("loginObserver", "Login Observer")
                val intent = Intent(activity, PhoneVerifyView::class.java)
                intent.putExtra("dial_code", dialCode)
                intent.putExtra("country_code", countryCode)
                intent.putExtra("PhoneNumber", profileBinding.editMobileNo.text.toString())
                intent.putExtra("profile", true)
                intent.putExtra("newUserEmailId", profileBinding.editEmail.text.toString())
                intent.putExtra("newUserFirstName", profileBinding.userName.text.toString())
                intent.putExtra("isFromProfileEdit", true)
                // The verification screen's result returns under request code 202.
                startActivityForResult(intent, 202)
            } else if (responses?.errorResponse != null && responses.errorResponse.code() == 203) {
                progressLoading.dismiss()
                val intent = Intent(activity, PhoneVerifyView::class.java)
                intent.putExtra("dial_code", dialCode)
                intent.putExtra("country_code", countryCode)
                intent.putExtra("PhoneNumber", profileBinding.editMobileNo.text.toString())
                intent.putExtra("profile", true)
                intent.putExtra("newUserEmailId", profileBinding.editEmail.text.toString())
                intent.putExtra("newUserFirstName", profileBinding.userName.text.toString())
                intent.putExtra("isFromProfileEdit", true)
                startActivityForResult(intent, 202)
            } else if (responses?.errorResponse != null && responses.errorResponse.code() == 202) {
                // Nothing is done for this response code
            } else if (responses.status == Resource.ErrorStatus.LOADING) {
                progressLoading.showProgress()
            } else if (responses.status == Resource.ErrorStatus.ERROR) {
                progressLoading.dismiss()
                responses.errorResponse?.let {
                    Utils.onSuccessErrorCustomSnakbar(profileBinding.root, requireActivity(),
                        it
                    )
                }
            } else {
                progressLoading.dismiss()
                Log.e("dallatia", "PhoneLoginFailed")
                responses.message?.let { snackbar(it, R.drawable.ic_order_failed) }

            }
        }
    }

    /**
     * Only flag 1 with a first name of three or more characters enables saving; every other case
     * disables it.
     */
    private fun disableButton(flag: Int) {
        if (flag == 1) {
            if (profileBinding.editFirstname.text.toString().length > 2){
                profileBinding.saveProfile.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_gradient_background)
                profileBinding.saveProfile.isEnabled = true
                profileBinding.saveProfile.setTextColor(resources.getColor(R.color.day_night_white_both))
                return
            }

        }

        // requireContext() throws when the fragment is detached; the catch then leaves the
        // button's enabled state and colours unchanged.
        try {
            if (requireContext() != null){
                profileBinding.saveProfile.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_normal_background)
            }
            profileBinding.saveProfile.isEnabled = false
            profileBinding.saveProfile.setTextColor(resources.getColor(R.color.text_hint_color))

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * This only silences the lint check for the java.time calls; it adds no runtime API-level
     * guard.
     */
    @SuppressLint("NewApi")
    fun calculateAge(birthDateString: String?): Int {
        if (birthDateString.isNullOrBlank()) return -1 // or handle error as needed

        // Month and day must be zero-padded; "2000-5-20" fails to parse and yields -1.
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        return try {
            val birthDate = LocalDate.parse(birthDateString, inputFormatter)
            val today = LocalDate.now()
            val age = Period.between(birthDate, today).years
            age
        } catch (e: Exception) {
            -1 // or handle error as needed
        }
    }

    /**
     * The user property carries age as a string, while the event bundle carries it as an int. A -1
     * from calculateAge is sent unchanged.
     */
    private fun setUserProperties(gender: String?, age: Int, date_of_birth: String?) {
        firebaseAnalytics.setUserProperty("gender", gender)
        firebaseAnalytics.setUserProperty("age", age.toString())
        firebaseAnalytics.setUserProperty("date_of_birth", date_of_birth)
        val bundle = Bundle()
        bundle.putString("gender", gender)
        bundle.putString("date_of_birth", date_of_birth)
        bundle.putInt("age", age)
        firebaseAnalytics.logEvent("user_properties_set", bundle)
        Log.e("user_properties_set", "called" + firebaseAnalytics)
        Log.e("user_properties_set", ":" + bundle)
    }

    override fun commonBottomSheetConfirmation(position: String) {
        val setParams = HashMap<String, String>()
        // A null id becomes the text "null" here, while the default is an empty string.
        setParams["stripe_subscription_id"] = stripeSubscriptionId.toString()

    }
    companion object {
        /**
         * Held in the companion, so the flag is shared by every instance and outlives recreation
         * of the fragment.
         */
        var isProfileUpdated: Boolean = false
 }
}
