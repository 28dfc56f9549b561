/*
 * Settings screen that shows and edits the user's notification and autoplay preferences. Starting
 * switch states come from the locally stored current user and a stored boolean preference. An
 * autoplay change is written straight back to that preference. Push and in-app changes are handed
 * to a background worker as a key/value pair that runs once a network connection exists. The
 * binding is created in onCreateView, and onFragmentCreated reads it, so that hook must run after
 * the view is inflated.
 */
package com.dallatia.me.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Utils
import com.dallatia.common.view.CommonDialogBottomSheet
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentAppSettingsBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.profile.ProfileViewModel
import com.dallatia.profile.ProfileViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SwitchButton
import com.dallatia.workmanagers.AppSettingWorker

class AppSettings : BaseFragment(), SwitchButton.OnCheckedChangeListener {

    private var progressLoading: ProgressDialogDarkBackground? = null
    private lateinit var profileViewModelFactory: ProfileViewModelFactory
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var appSettingBinding: FragmentAppSettingsBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        appSettingBinding = FragmentAppSettingsBinding.inflate(inflater, container, false)
        return appSettingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Switches are only ever turned on here. A null user, or any value other than 1, leaves
        // them in their default state.
        val currentUser = DatabaseHelper().currentUserDetails
        if (currentUser != null && currentUser.pushNotification == 1) {
            appSettingBinding.swPush.isChecked = true
        }
        if (currentUser != null && currentUser.notificationStatus == 1) {
            appSettingBinding.swInapp.isChecked = true
        }
        // The as? cast skips the navigation call when the host activity is not a
        // DashboardBaseView.
        appSettingBinding.ivSettingBackPress.setOnClickListener {
            mActivity?.onBackPressedDispatcher?.onBackPressed()
            (activity as? DashboardBaseView)?.getNavigationVisible()
        }

        if (Utils().isTablet(requireContext())) {
            appSettingBinding.toolbarSettingTitle.textSize = 20.0f
        } else {
            appSettingBinding.toolbarSettingTitle.textSize = 15.0f
        }

        (activity as DashboardBaseView).setBackPressedOnce(false)
        // The safe call skips the label when the layout variant has no bottomAppVersion view.
        appSettingBinding.bottomAppVersion?.text = getString(R.string.version) + " 1.2.7"
    }

    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        profileViewModelFactory = ProfileViewModelFactory()
        profileViewModel =
            ViewModelProvider(this, profileViewModelFactory)[ProfileViewModel::class.java]

        if (mActivity != null) {
            progressLoading = ProgressDialogDarkBackground(mActivity!!)
        }

        // The stored flag means auto-scroll is disabled, so the switch shows its inverse. A stored
        // false turns autoplay on, and anything else turns it off.
        if (AppController.getBooleanPreference("AUTO_SCROLL_DISABLED") == false) {
            appSettingBinding.swAutoplay.isChecked = true
        } else {
            appSettingBinding.swAutoplay.isChecked = false
        }

        // Only these three switches report changes. SMS and email are made non-clickable and
        // disabled, so the "email" branch of callProfileDetailsApi is never reached from this
        // screen.
        appSettingBinding.swAutoplay.setOnCheckedChangeListener(this)
        appSettingBinding.swPush.setOnCheckedChangeListener(this)
        appSettingBinding.swInapp.setOnCheckedChangeListener(this)
        appSettingBinding.swSms.setClickable(false)
        appSettingBinding.swEmail.setClickable(false)
        appSettingBinding.swSms.setEnabled(false)
        appSettingBinding.swEmail.setEnabled(false)
        appSettingBinding.rlAccDelete.setOnClickListener {
            val dialog: DialogFragment? = CommonDialogBottomSheet.newInstance(
                "accountDelete", ""
            )
            val fragmentManager = this.fragmentManager
            // The sheet is shown only while the fragment manager exists and the factory returned a
            // dialog.
            if (fragmentManager != null && dialog != null) {
                dialog.show(fragmentManager, "accountDelete")
            }
        }

        return true
    }


    /**
     * Translates a switch into the server field name plus "1" or "0". For example, turning push
     * off sends key push_notification_status with value "0".
     */
    private fun callProfileDetailsApi(isChecked: Boolean, switchType: String) {
        var key = ""
        var value = ""

        when (switchType) {
            "email" -> {
                key = "email_notification_status"
                value = if (isChecked) "1" else "0"
            }

            "push" -> {
                key = "push_notification_status"
                value = if (isChecked) "1" else "0"
            }

            "inapp" -> {
                key = "notification_status"
                value = if (isChecked) "1" else "0"
            }
        }

        // WorkManager holds the request until a network is connected, so a toggle made offline is
        // sent later rather than lost.
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val inputData = Data.Builder()
            .putString("notificationStatusKey", key)
            .putString("notificationStatusValue", value)
            .build()

        val uploadWorkRequest =
            OneTimeWorkRequest.Builder(AppSettingWorker::class.java).setInputData(inputData)
                .setConstraints(constraints).build()
        // Enqueuing needs a context, so a toggle handled after the fragment detaches is dropped
        // without being sent.
        uploadWorkRequest.let { uploadRequest ->
            context?.let { applicationContext ->
                WorkManager.getInstance(applicationContext).enqueue(uploadRequest)
            }
        }
    }

    /**
     * Routes each change by view id, and ids not listed are ignored.
     */
    override fun onCheckedChanged(switchButton: SwitchButton?, isChecked: Boolean) {
        when (switchButton?.id) {

            // Autoplay on means auto-scroll is not disabled
            R.id.sw_autoplay -> {
                // Autoplay on is stored as auto-scroll disabled = false, and autoplay off is
                // stored as true.
                if (isChecked) {
                    AppController.storeAutoScrollBooleanPreference(false)
                } else {
                    AppController.storeAutoScrollBooleanPreference(true)
                }
            }

            R.id.sw_push -> {
                callProfileDetailsApi(isChecked, "push")
            }
            R.id.sw_inapp -> {
                callProfileDetailsApi(isChecked, "inapp")
            }

        }
    }

}
