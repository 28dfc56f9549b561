/*
 * Opens the privacy policy page in a WebView, with a back button that closes the screen and a
 * spinner that shows while the page loads.
 */
package com.dallatia.termsandservice

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dallatia.R
import com.dallatia.databinding.FragmentPrivacyAndPolicyBinding

/**
 * Shows the privacy policy page in a WebView; opened from the login sheet's privacy link.
 */
class PrivacyAndPolicy : AppCompatActivity() {
    private lateinit var privacyBinding: FragmentPrivacyAndPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        privacyBinding = DataBindingUtil.setContentView(this, R.layout.fragment_privacy_and_policy)
        privacyBinding.toolbarTitle.text = getString(R.string.privacy_policy_header)
        privacyBinding.ivBackPress.setOnClickListener { finish() }
        // The spinner stays visible until onPageFinished hides it.
        privacyBinding.progressBar.visibility = View.VISIBLE
        privacyBinding.wvTermsofservice.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                privacyBinding.progressBar.visibility = View.GONE
            }
        }
        // TermsOfService.pageUrl joins a base URL, taken from the "dallatia.baseUrl" system
        // property with a fallback, to this page path.
        privacyBinding.wvTermsofservice.loadUrl(TermsOfService.pageUrl(PAGE))
    }

    companion object {
        /**
         * This path is appended to the base URL.
         */
        const val PAGE = "privacy-policy"
    }
}
