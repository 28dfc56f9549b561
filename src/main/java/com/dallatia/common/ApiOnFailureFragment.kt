/*
 * Shows a retry screen for a Retrofit call that failed, and acts as the Callback for that call.
 * The call comes in through newInstance or the one-argument constructor. Retry enqueues a clone of
 * it with this fragment as the callback, and isClicked blocks a second enqueue until onResponse or
 * onFailure clears it. Only a successful response sets the shared companion flag, calls
 * Utils().sendInternetSuccessNotification and closes the screen, while Continue closes it without
 * retrying.
 */
package com.dallatia.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentRetrofitFailureBinding
import com.dallatia.extentions.snackBarBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiOnFailureFragment<T> : BaseFragment, Callback<T> {

    lateinit var apiCall: Call<T>
    private lateinit var fragmentApiFailureBinding: FragmentRetrofitFailureBinding
    /**
     * Set right after an enqueue and cleared in both callbacks, so that only one retry is in
     * flight at a time.
     */
    private var isClicked: Boolean = false // true-> if button called true, false -> if button not called..
    /**
     * The companion flag is shared by every instance whatever T is. It is reset to false whenever
     * a view is created and set to true only in onResponse on success.
     */
    companion object {
        // tracks whether the retried API call succeeded
        var apisuccessOnBackClick: Boolean = false

        @JvmStatic
        fun <T> newInstance(apiCall: Call<T>): ApiOnFailureFragment<T> {
            return ApiOnFailureFragment(apiCall)
        }
    }

    constructor(apiCall: Call<T>) {
        this.apiCall = apiCall
    }

    /**
     * This constructor leaves apiCall uninitialized, so onCreate must check isInitialized before
     * the view code touches it.
     */
    constructor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the framework, the screen has no call to retry, so it closes.
        if (!::apiCall.isInitialized) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentApiFailureBinding =
            FragmentRetrofitFailureBinding.inflate(inflater, container, false)
        return fragmentApiFailureBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        apisuccessOnBackClick = false
        fragmentApiFailureBinding.btnRetryApi.setOnClickListener {
            if (isClicked.not()) {
                if (Utils.checkNetConnection(view.context)) {
                    // A Retrofit Call can be executed only once, so each retry enqueues a fresh
                    // clone and keeps apiCall reusable for later retries.
                    apiCall.clone().enqueue(this)
                    isClicked = true
                    snackBarBuilder(
                            context,
                            "success",
                            "Retrieving data, Please wait a few seconds.."
                             )
                } else {
                    snackBarBuilder(this.context,
                            "failure", getString(R.string.msg_no_internet))
                }
            } else if (context != null) {
                snackBarBuilder(
                        context,
                        "success",
                        "Retrieving data, Please wait a few seconds.."

                         )
            }
        }
        fragmentApiFailureBinding.btnContinuePage.setOnClickListener {
            closefragment()
        }
    }

    private fun closefragment() {
        // Closes through the activity's back handling rather than popping the fragment manager
        // directly.
        activity?.onBackPressed()
    }

    /**
     * Calls the base hook, ignores its result and always returns true.
     */
    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        return true
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // Cleared before the context check, so the button works again even if the fragment
        // detached meanwhile.
        isClicked = false
        // The callback can arrive after the fragment is detached, and a null context then skips
        // all UI work.
        if (context != null) {
            t.printStackTrace()
            // display snackbar for API failure
            snackBarBuilder(
                context,
                "failure",
                getString(R.string.something_went_wrong)

                 )
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        isClicked = false
        if (context != null) {
            // A non-2xx response counts as a failure, so the flag stays false and the screen stays
            // open.
            if (!response.isSuccessful) {
                snackBarBuilder(context, "failure", getString(R.string.something_went_wrong))
                return
            }
            // Set before closefragment, so code that runs after the back press already sees true.
            apisuccessOnBackClick = true
            // send notification for API success
            Utils().sendInternetSuccessNotification(this.requireContext())
            closefragment()

        }
    }
}
