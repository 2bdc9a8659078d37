package com.selviren.mobile.sdk.core.webview.clients

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import debug.DebugManager
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.analytics.model.payload.WebViewPayload
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.e
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.UriUtils
import com.selviren.mobile.sdk.core.util.platform.findActivity
import com.selviren.mobile.sdk.core.util.platform.openExternalUrl

internal abstract class BaseComponentWebViewClient(
    commonSDKController: CommonSDKController,
    context: Context
) : CardScanningWebViewClient(commonSDKController, context) {

    /**
     * Optionally holds the [CommonSDKController], which is used for passing on information on e.g. onPageFinished
     */
    val commonSDKController: CommonSDKController? by WeakReferenceDelegate(
        commonSDKController
    )

    /**
     * Handles a URL that the web view should not load itself.
     * Unsafe URLs are rejected; otherwise the URL is offered to other apps and then to the sandbox browser.
     *
     * @param view web view that tried to load the URL
     * @param url to handle
     * @return true if the URL was handled
     */
    fun handleOtherUrl(view: WebView?, url: String?): Boolean {
        // Security check for launching accepted external urls
        if (url != null && !UriUtils.isUrlSecure(url)) {
            // The same message is logged and sent as the analytics event description.
            val errorMessage = "BaseComponentWebViewClient.handleOtherUrlSchema(): URL \"$url\" is unsafe"
            e(this@BaseComponentWebViewClient, errorMessage)
            sendAnalyticsEvent(
                createAnalyticsEvent(
                    this@BaseComponentWebViewClient,
                    "movingFullscreenRejectedUnsecureUrl",
                    errorMessage
                ).addParam("url" to url)
                    .addWebViewPayload(
                        WebViewPayload.from(
                            view,
                            this@BaseComponentWebViewClient.commonSDKController?.getWebViewRole(view)?.getWebViewType()
                        )
                    )
            )
            // An insecure URL is refused outright and is never offered to other apps or the
            // sandbox browser.
            return false
        }

        // Order matters: other apps are tried first, and the sandbox browser only if none handled
        // the URL.
        return if (url != null && openExternalUrl(
                getContext(),
                this@BaseComponentWebViewClient,
                url,
                null,
                view,
                "externalActivityNotFound",
                "fullscreenLoadUriSyntaxException"
            )
        ) {
            // The URL was handled by another app
            true
        } else {
            // The URL was not handled by another app
            // it can be handled by our own opening methods for sharing urls that should be opened inside our applications views
            val activity = view?.findActivity()
            // Needs both a non-null URL and a view attached to an activity; otherwise the failure
            // event below is sent.
            if (url != null && activity != null && sandboxBrowserController?.openUrl(activity, url, true) == true) {
                true
            } else {
                // we failed to handle the url
                // send an analytics event notifying this
                sendAnalyticsEvent(
                    createAnalyticsEvent(
                        this,
                        "failedToResolveFullscreenUrl",
                        "Failed to resolve $url when overriding fullscreen url loading"
                    )
                )
                // did not open the url asked
                false
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Assumes the platform always passes a non-null view here; a null view throws, but only
        // when the controller is still referenced.
        commonSDKController?.onPageFinished(view!!)
    }

    /**
     * The debug manager only observes the request; the response always comes from the superclass.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val debugManager: DebugManager? = debugManager
        debugManager?.onInterceptRequest(request)
        return super.shouldInterceptRequest(view, request)
    }
}
