/*
 * Shows a bottom sheet that lists the devices already signed in to the account, sized to the
 * screen height and kept expanded. The constructor values fill the device list and the plan text.
 * LogoutUsersAdapter calls showContinue to reveal the continue button. The "sign out of all
 * devices" text calls logoutDevice, which sends a request on the IO dispatcher. If that succeeds,
 * the sheet tells the listener, releases the audio player and closes. Otherwise it shows a failure
 * snackbar. onCreateView installs the show listener, and onViewCreated then wires the list and
 * clicks.
 */
package com.dallatia.logout.view

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.databinding.FragmentLogoutUsersBinding
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.logout.adapter.LogoutUsersAdapter
import com.dallatia.logout.viewmodel.LogoutUserViewModelFactory
import com.dallatia.logout.viewmodel.LogoutUsersViewModel
import com.dallatia.model.User
import com.dallatia.playerhelper.players.AudioPlayerManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Every parameter has a default so the framework can build the fragment with no arguments.
 * newInstance passes the values straight into the constructor, not through an arguments Bundle.
 */
class LogoutUsersFragment(
    internal val deviceList: List<User.DeviceDetail> = emptyList(),
    private val deviceLimit: String = "",
    val listener: ContinueLoginListener? = null,
    val phoneNumber: String = ""
) : BottomSheetDialogFragment(), View.OnClickListener, LogoutUsersAdapter.ContinueVisibilityListener {

    /**
     * Set in onCreateView. showContinue and the click wiring read it, so they must run after that
     * point.
     */
    lateinit var binding: FragmentLogoutUsersBinding
    private lateinit var viewModel: LogoutUsersViewModel
    private lateinit var viewModelFactory: LogoutUserViewModelFactory
    private lateinit var adapter: LogoutUsersAdapter
    /**
     * Null until the dialog is first shown, and it stays null if the sheet container is not a
     * FrameLayout.
     */
    private var bottomLoginSheet: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads the style when it creates the dialog, which happens after onCreate,
        // so the style has to be set here.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Re-created by the framework, the sheet has no devices or listener, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLogoutUsersBinding.inflate(inflater, container, false)

        // The dialog already exists at this point, and this callback runs each time it is shown,
        // after the Material sheet container has been laid in.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheet = (if (dialog is BottomSheetDialog) dialog as BottomSheetDialog?
                else null)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            var bottomSheetView = (if (bottomSheet is FrameLayout) bottomSheet else null)
            //Manage full height issue

            val displayMetrics = DisplayMetrics()
            // Uses the full screen height in pixels as the peek height. For example, 2340 means
            // the sheet peeks at its whole height.
            requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels

            if (bottomSheetView != null) {
                BottomSheetBehavior.from(bottomSheetView).peekHeight = height
                BottomSheetBehavior.from(bottomSheetView).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }

            bottomLoginSheet = bottomSheetView

            if (bottomSheetView != null) {
                // Sets the sheet container to MATCH_PARENT so it fills the window even when the
                // list is short.
                setupFullHeight(bottomSheetView)
            }

            if (bottomSheetView != null) {
                // When user swipes down then onSlide and onStateChange will run
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
                bottomSheetBehavior.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Any drag attempt is snapped back to expanded, so the sheet cannot be
                        // swiped down to collapse or hide.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                })
            }
        }
        // Tapping outside the sheet cancels and closes it.
        dialog?.setCanceledOnTouchOutside(true)

        return binding.root
    }

    private fun setupFullHeight(bottomSheet: View) {
        val bottomSheetLayoutParams = bottomSheet.layoutParams
        // Changes the existing params and assigns them back, so the view lays out again with the
        // new height.
        bottomSheetLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = bottomSheetLayoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModelFactory = LogoutUserViewModelFactory()
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(LogoutUsersViewModel::class.java)
        binding.iconClose.setOnClickListener(this)

        binding.rvLoggedInUsers.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = LogoutUsersAdapter(deviceList, requireContext(), this@LogoutUsersFragment)
        binding.rvLoggedInUsers.adapter = adapter
        // deviceLimit is inserted as given. For example, "2" reads "on 2 device."
        binding.logoutUserDescriptionText.text = "As per your plan purchased you have used this account on " +  deviceLimit + " device. Please sign out from any one device to continue login."

        // With an empty phone number, the change text keeps whatever visibility the layout gives
        // it.
        if(phoneNumber.isNotEmpty()) {
            binding.changePhoneText.text = "You're Currently Signing in using $phoneNumber"
            binding.changeText.visibility = View.VISIBLE
        }
        // With a null listener, these taps do nothing.
        binding.changeText.setOnClickListener {
            listener?.changeNumber()
        }
        binding.signoutContinue.setOnClickListener {
            listener?.onContinue()
        }

        binding.logoutAllDevicesText.setOnClickListener {
            // Launched on the main dispatcher so that logoutDevice comes back to the main thread
            // after its IO call.
            GlobalScope.launch(Dispatchers.Main) {
                // Reads the first entry only, so an empty deviceList throws
                // IndexOutOfBoundsException. The "all" preference asks for every device to be
                // signed out.
                val userName = deviceList[0].userName
                val accessToken = deviceList[0].accessToken
                logoutDevice(userName, accessToken, "all")
            }
        }
    }

    /**
     * The request runs on the IO dispatcher; the listener, the sheet and the snackbars are touched
     * back on the caller's main thread. It requires restClient and calneNexServices to be
     * non-null, or the !! below throws.
     */
    suspend fun logoutDevice(userName: String, accessToken: String?, preference: String) {
        // The safe calls make response null when the client or service is missing. Only
        // IOException is caught, so any other exception propagates to the coroutine.
        val response = try {
            withContext(Dispatchers.IO) {
                AppController.restClient?.calneNexServices?.
                logoutDevice(userName, accessToken, preference)
            }
        } catch (e: IOException) {
            // Falls back to "Network error" when the exception has no message.
            snackBarBuilder(
                context,
                "failure",
                e.message ?: "Network error"
            )
            return
        }
        run {
            // Success needs a 2xx status, a body, and error equal to false. A null error counts as
            // failure, just as true does.
            if (response!!.isSuccessful && response.body() != null) {

                if (response.body()!!.error == false) {
                    listener?.onContinue()

                    // Releases the audio player before the sheet closes.
                    AudioPlayerManager.releasePlayer()
                    dismiss()

                } else {
                    snackBarBuilder(
                        context,
                        "failure",
                        response!!.message()
                    )
                }

            } else {

                // A non-2xx status or a missing body shows the HTTP status message.
                snackBarBuilder(
                    context,
                    "failure",
                    response!!.message()
                )
            }
        }
    }

    companion object {
        /**
         * phoneNumber defaults to empty, which keeps the change text at its layout visibility.
         */
        fun newInstance(deviceList: List<User.DeviceDetail>, deviceLimit: String, listener: ContinueLoginListener, phoneNumber: String = ""): LogoutUsersFragment {
            return LogoutUsersFragment(deviceList, deviceLimit, listener, phoneNumber)
        }
    }
    /**
     * This is registered only on the close icon, so any click that reaches it dismisses the sheet.
     */
    override fun onClick(p0: View?) {
        dismiss()
    }

    /**
     * onContinue runs when the continue button is tapped and after a successful sign-out.
     * changeNumber runs from the change text.
     */
    interface ContinueLoginListener {
        fun onContinue()
        fun changeNumber()
    }

    /**
     * The adapter calls this. Nothing in this fragment hides the button again.
     */
    override fun showContinue() {
        binding.signoutContinue.visibility = View.VISIBLE
    }

}
