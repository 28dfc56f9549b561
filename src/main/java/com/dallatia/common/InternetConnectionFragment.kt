/*
 * Shows a no-connection screen with a retry button that checks connectivity. When connected, it
 * finishes the current activity and starts SplashActivity. Otherwise it shows a short custom
 * snackbar with the no-internet message. The fragment keeps no state besides its view binding.
 */
package com.dallatia.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dallatia.R
import com.dallatia.SplashActivity
import com.dallatia.app.BaseFragment
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentInternetConnectionBinding
import com.dallatia.views.customview.SimpleCustomSnackbar

class InternetConnectionFragment : BaseFragment() {
    private lateinit var fragmentInternetHandlingBinding: FragmentInternetConnectionBinding

    companion object {
        // A new instance of the fragment should be returned
        @JvmStatic
        fun newInstance(): InternetConnectionFragment {
            // The arguments Bundle is attached empty, and nothing in this fragment reads it.
            val fragment = InternetConnectionFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentInternetHandlingBinding =
            FragmentInternetConnectionBinding.inflate(inflater, container, false)
        return fragmentInternetHandlingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Onclick listener of retry button
        fragmentInternetHandlingBinding.retryButton.setOnClickListener {
            if (Utils.checkNetConnection(view.context)) {
                // close fragment.
                closefragment()
            } else {
                // make returns a nullable snackbar, so show is reached only through a safe call.
                SimpleCustomSnackbar.make(
                    fragmentInternetHandlingBinding.root,
                    resources.getString(R.string.msg_no_internet),
                    BaseTransientBottomBar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
            }
        }

    }

    private fun closefragment() {
        // Restart the app from the splash screen.
        requireActivity().finish()
        val intent = Intent(requireActivity(), SplashActivity::class.java).apply {
            // If SplashActivity is already in the task, the activities above it are cleared and
            // the existing instance receives the intent instead of a new one being created.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
    }

    /**
     * Calls the base hook, ignores its result and always returns true.
     */
    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        return true
    }
}
