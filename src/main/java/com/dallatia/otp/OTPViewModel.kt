/*
 * Passes the screen's OTP requests to OTPRepository and exposes the repository's LiveData for
 * observing. The hit methods start requests, and the get methods return the matching result
 * stream. The private fields only cache what the getters return. userResponse keeps the
 * constructor value and does not change when the repository replaces its own copy.
 */
package com.dallatia.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallatia.app.Resource
import com.dallatia.model.UserResponse

class OTPViewModel(userResponse: UserResponse, otpRepository: OTPRepository) : ViewModel() {

    var userResponse: UserResponse = userResponse
    var otpRepository: OTPRepository = otpRepository
    private var otpEmailResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
    private var verifiedOtpresponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()


    fun hitResendEmailOtpResponse(email: String, type: String) {
        otpRepository.loginViaEmailOtp(email, type)
    }

    fun getEmailResendOtpResponse(): MutableLiveData<Resource<UserResponse>> {
        // Reassigns the field to the repository's instance, so observers see every result, whether
        // they subscribe before or after the request.
        otpEmailResponse = otpRepository.getLoginViaEmailOtpResponse()
        return otpEmailResponse
    }

    fun hitVerifyOtpResponse(map: HashMap<String, String>) {
        otpRepository.verifyOtp(map)
    }

    fun getVerifyOtpResponse(): MutableLiveData<Resource<UserResponse>> {
        verifiedOtpresponse = otpRepository.getVerifyOtpResponse()
        return verifiedOtpresponse
    }

}
