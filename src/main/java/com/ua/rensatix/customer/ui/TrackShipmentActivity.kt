package com.ua.rensatix.customer.ui

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.adobe.marketing.mobile.MobileCore
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.WebViewActivity
import timber.log.Timber

/**
 * Hosts the shipment tracking page in a web view, with its own clients set up after the base
 * activity has created the view.
 */
class TrackShipmentActivity : WebViewActivity() {
    override fun getToolbarTitle(): String {
        return getString(R.string.track_order)
    }

    override fun getUrl(): String? {
        return intent.getStringExtra("shipment_tracking_url")
    }

    /**
     * The order matters: the own-client flag must be set before the base onCreate, and the clients
     * must be in place before the page loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setDefinesOwnWebClient(true)
        super.onCreate(savedInstanceState)
        setUpWebViewClient()
        loadUrl()
    }

    /**
     * Cookies, cache, history and form data are cleared here so that nothing from the tracking
     * page outlives this screen; the web view is destroyed before the base class tears down.
     */
    override fun onDestroy() {
        CookieManager.getInstance().removeAllCookies(null)
        binding?.let {
            it.webview.apply {
                clearCache(true)
                clearHistory()
                clearFormData()
                destroy()
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        MobileCore.lifecyclePause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }

    override fun setUpWebViewClient() {
        binding?.let {
            it.webview.apply {
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        // Progress can reach 100 more than once, for example after redirects, so
                        // hiding the indicator has to be harmless when it is already hidden.
                        if (newProgress >= 100) {
                            Timber.d("TrackShipmentActivity.onProgressChanged: originalUrl:${view.originalUrl}, url:${view.url}, newProgress:$newProgress")
                            hideLoadingIndicator()
                        }
                    }
                }
                // JavaScript, DOM storage and automatic window opening are switched on here so
                // that the tracking page can run its scripts.
                settings.apply {
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    javaScriptCanOpenWindowsAutomatically = true
                    allowFileAccess = true
                    domStorageEnabled = true

                }
            }
        }
    }
}
