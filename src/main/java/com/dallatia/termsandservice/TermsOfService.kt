package com.dallatia.termsandservice

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dallatia.R
import com.dallatia.databinding.FragmentTermsOfServiceBinding

/**
 * Shows the terms of use page in a WebView; opened from the login sheet's terms link. The page is
 * served from the same host as the API (the "dallatia.baseUrl" setting).
 */
class TermsOfService : AppCompatActivity() {
    private lateinit var termsBinding: FragmentTermsOfServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        termsBinding = DataBindingUtil.setContentView(this, R.layout.fragment_terms_of_service)
        termsBinding.toolbarTitle.text = getString(R.string.terms_of_use_header)
        termsBinding.ivBackPress.setOnClickListener { finish() }
        termsBinding.progressBar.visibility = View.VISIBLE
        termsBinding.wvTermsofservice.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                termsBinding.progressBar.visibility = View.GONE
            }
        }
        termsBinding.wvTermsofservice.loadUrl(pageUrl(PAGE))
    }

    companion object {
        const val PAGE = "terms-of-service"

        fun pageUrl(page: String): String =
            System.getProperty("dallatia.baseUrl", "https://api.sample-host.example/") + page
    }
}
