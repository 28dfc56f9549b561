/*
 * Thin ViewModel that forwards profile requests to ProfileRepository and hands the repository's
 * LiveData back to the UI. The hit methods discard the repository's return value, so results reach
 * the screen only through the matching get method, which replaces the private field with the
 * repository's shared instance.
 */
package com.dallatia.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallatia.app.Resource
import com.dallatia.model.UserResponse
import java.io.File
import java.util.HashMap

class ProfileViewModel(private var profileRepository: ProfileRepository) : ViewModel() {

    /**
     * These are placeholders until the matching getter runs; nothing ever posts into the initial
     * instances.
     */
    private var updateProfileResponse = MutableLiveData<Resource<UserResponse>>()
    private var uploadProfilePicture = MutableLiveData<Resource<UserResponse>>()
    private var profileVerifyResponse = MutableLiveData<Resource<UserResponse>>()

    fun hitUploadProfilePicture(profilePic: File) {
        profileRepository.hitUploadProfilePicture(profilePic)
    }

    fun getProfilePicDetails(): MutableLiveData<Resource<UserResponse>> {
        // Every call returns the same repository object, so repeated calls give one shared stream.
        uploadProfilePicture = profileRepository.getUploadProfilePicture()
        return uploadProfilePicture
    }

    fun hitUploadProfileDetails(hashMap: HashMap<String, String>) {
        profileRepository.hitUpdateProfileDetails(hashMap)
    }

    fun getProfileDetailsResponse(): MutableLiveData<Resource<UserResponse>> {
        updateProfileResponse = profileRepository.getUserUpdateProfileDetails()
        return updateProfileResponse
    }

    fun hitProfileVerifyApi(phone: String) {
        profileRepository.hitProfileOtpVerify(phone)
    }

    fun getProfileVerifyOTPResponse(): MutableLiveData<Resource<UserResponse>> {
        profileVerifyResponse = profileRepository.getProfileVerifyResponse()
        return profileVerifyResponse
    }

}
