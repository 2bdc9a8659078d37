package com.selviren.mobile.sdk.core.webview.clients.payments

import android.annotation.TargetApi
import android.os.Build
import android.util.Patterns
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.selviren.mobile.sdk.bridge.PaymentViewAbstraction
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.di.createEvent
import com.selviren.mobile.sdk.core.di.sendEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.platform.findActivity
import com.selviren.mobile.sdk.core.webview.clients.BaseComponentWebViewClient

internal class PaymentsWebViewClient(
    commonSDKController: CommonSDKController,
    private val paymentView: PaymentViewAbstraction,
) : BaseComponentWebViewClient(commonSDKController, paymentView.context) {

    private fun handleUrlLoading(webView: WebView?, url: String?): Boolean {
        return when {
            (url?.startsWith("http://") == true) || (url?.startsWith("https://") == true) -> {
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    try {
                        paymentView.findActivity()?.let { activity ->
                            if (sandboxBrowserController?.launchUrl(activity, url, true) == true) {
                                // True stops the WebView from loading the URL because the sandbox
                                // browser opened it.
                                return true
                            }
                        } // when null, the below `false` dictates the result of this function
                    } catch (throwable: Throwable) {
                        logError(
                            message = "Failed to load custom tabs intent for url $url, exception: ${throwable.message}",
                        )
                    }
                }
                // False lets the WebView load the URL itself when the pattern fails, no activity
                // is found, the launch is refused or it throws.
                false
            }
            url?.contains("file://") == true -> {
                // Do not do anything, just handle it by WebView itself
                false
            }
            else -> {
                // Report the url, then handle it with the super implementation
                sendEvent(
                    this,
                    createEvent(
                        parent = this,
                        name = "failedToVerifyUrlForInternalBrowser",
                        message = "Failed to verify the provided url that was loaded in PaymentsWebView with " +
                            "Patterns.WEB_URL.matcher()",
                    ).setPaymentView(paymentView).addParams(mapOf("url" to (url ?: "not-available"))),
                )
                // Null URLs and schemes other than web and file are reported, then delegated.
                handleOtherUrl(webView, url)
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = handleUrlLoading(view, url)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives a null url, which takes the reporting branch.
        val url = request?.url?.toString()
        return handleUrlLoading(view, url)
    }
}
