/*
 * Shows a web page inside a fragment. newInstance stores the URL in the fragment's arguments, and
 * onCreateView reads it back while inflating the view. onFragmentCreated then enables JavaScript,
 * loads the URL and shows a progress bar. When the page finishes, the bar is hidden and the page
 * title is copied into the title view.
 */
package com.dallatia.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.dallatia.app.BaseFragment
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.databinding.FragmentCalnenexUrlBinding

class CalnenexUrlView : BaseFragment() {

    lateinit var fragmentCalnenexUrlBinding: FragmentCalnenexUrlBinding
    /**
     * Replaced in onCreateView by the argument value, which is null when the arguments lack the
     * URL key; a null URL means nothing is loaded.
     */
    private var url: String? = ""

    companion object {
        @JvmStatic
        fun newInstance(url: String): Fragment? {
            // The URL travels through the arguments bundle, so onCreateView reads it back under
            // the same Constants key.
            return CalnenexUrlView().apply {
                val bundle = Bundle()
                bundle.putString(Constants.INTENT_KEY_URL, url)
                this.arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentCalnenexUrlBinding =
            FragmentCalnenexUrlBinding.inflate(inflater, container, false)
        url = arguments?.getString(Constants.INTENT_KEY_URL)
        return fragmentCalnenexUrlBinding.root
    }

    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        // Any exception during setup is logged rather than rethrown, and the method still returns
        // true.
        try {
            fragmentCalnenexUrlBinding.progressBar.visibility = View.VISIBLE
            fragmentCalnenexUrlBinding.webView.settings.javaScriptEnabled = true
            url?.let { fragmentCalnenexUrlBinding.webView.loadUrl(it) }
            fragmentCalnenexUrlBinding.webView.webViewClient = object : WebViewClient() {

                // Runs when a page finishes loading; it hides the spinner and shows the title the
                // WebView reports for that page.
                override fun onPageFinished(view: WebView, url: String) {
                    fragmentCalnenexUrlBinding.progressBar.visibility = View.GONE
                    fragmentCalnenexUrlBinding.tvTitle.text = view.title
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
        return true
    }
}
