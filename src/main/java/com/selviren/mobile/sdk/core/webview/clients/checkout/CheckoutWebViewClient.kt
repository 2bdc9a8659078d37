package com.selviren.mobile.sdk.core.webview.clients.checkout

import android.annotation.TargetApi
import android.os.Build
import android.util.Patterns
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.selviren.mobile.sdk.api.checkout.KlarnaCheckoutView
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.e
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.findActivity
import com.selviren.mobile.sdk.core.webview.clients.BaseComponentWebViewClient

/**
 * WebViewClient for the [KlarnaCheckoutView].
 */
internal class CheckoutWebViewClient(
    commonSDKController: CommonSDKController,
    checkoutView: KlarnaCheckoutView
) : BaseComponentWebViewClient(commonSDKController, checkoutView.context) {

    /**
     * Checkout view this client belongs to, held weakly
     */
    private val checkoutView: KlarnaCheckoutView? by WeakReferenceDelegate(checkoutView)

    /**
     * Handler for intercepting URL loading and loading the content inside the sandbox browser
     *
     * @param view View from the client for determining if we can open the URL loaded
     * @param url String containing the url loaded
     * @return true if the [CheckoutWebViewClient] handled the URL loading, else false
     */
    private fun handleInternalBrowserUrl(view: WebView?, url: String?): Boolean {
        // Check if the URL is a web URL
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            // Check that the URL is something valid
            if (Patterns.WEB_URL.matcher(url).matches()) {
                // Try to open the URL inside the sandbox browser which should be inside the
                // users current application view
                try {
                    // The activity is looked up from the checkout view rather than the web view
                    // passed in; if the checkout view has been collected, this is null.
                    val activity = checkoutView?.findActivity()
                    if (activity != null) {
                        val sandboxBrowserController = sandboxBrowserController
                        if (sandboxBrowserController != null && sandboxBrowserController.openUrl(
                                activity,
                                url,
                                true
                            )
                        ) {
                            // We did handle the overriding of the url
                            return true
                        } else {
                            // When the sandbox browser is missing or refuses, the URL is not
                            // passed to handleOtherUrl.
                            return false
                        }
                    }
                } catch (exception: Throwable) {
                    // Could not load the intent since for some reason the intent failed
                    e(
                        this,
                        "Failed to load custom tabs intent for url $url, exception: ${exception.message}"
                    )
                }
            }
        } else if (url == null || !url.contains("file://")) {
            sendAnalyticsEvent(
                createAnalyticsEvent(
                    this,
                    "failedToVerifyUrlForInternalBrowser",
                    "Failed to verify the provided url that was loaded in PaymentsWebView with Patterns.WEB_URL.matcher()"
                )
                    .addView(checkoutView)
                    .addParams(mapOf("url" to (url ?: "not-available")))
            )
            // Non-web URLs go through the security check and external-app handling in the base
            // class.
            return handleOtherUrl(view, url)
        }
        // We did not handle the overriding of the URL
        return false
    }

    /**
     * Overrides [WebViewClient.shouldOverrideUrlLoading]
     * Web URLs are opened in the sandbox browser, other URLs except file URLs are passed on to [handleOtherUrl]
     *
     * @param view web view that tried to load the URL
     * @param request to handle
     * @return true if the URL loading was handled here
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives the string "null", not a null URL, so it ends up in the non-web
        // branch.
        val url = request?.url.toString()
        return handleInternalBrowserUrl(view, url)
    }

    /**
     * Overrides [WebViewClient.shouldOverrideUrlLoading]
     * Web URLs are opened in the sandbox browser, other URLs except file URLs are passed on to [handleOtherUrl]
     *
     * @param view web view that tried to load the URL
     * @param url  to handle
     * @return true if the URL loading was handled here
     */
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleInternalBrowserUrl(view, url)
    }
}
