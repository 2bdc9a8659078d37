package com.selviren.mobile.sdk.core.standalonewebview

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.selviren.mobile.sdk.api.standalonewebview.KlarnaStandaloneWebView
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaStandaloneWebViewClient
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaUserScript
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaUserScriptInjectionTime
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview.StandaloneWebViewClientCalledPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.buildAnalyticsEvent
import com.selviren.mobile.sdk.core.di.logAnalyticsEvent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.errorDescription
import com.selviren.mobile.sdk.core.util.platform.runJavascript
import com.selviren.mobile.sdk.core.webview.clients.BaseComponentWebChromeClient
import com.selviren.mobile.sdk.core.webview.clients.CardScanningWebViewClient

import kotlin.collections.joinToString

/**
 * Receives the callbacks that are triggered by the standalone WebView and passes them on to any external [KlarnaStandaloneWebViewClient] that was set by the user of this SDK.
 */
@Suppress("DEPRECATION")
internal class StandaloneWebViewClient(
    standaloneWebView: KlarnaStandaloneWebView,
    parentComponent: SdkComponent,
    merchantClient: KlarnaStandaloneWebViewClient?,
    commonSDKController: CommonSDKController
) : SdkComponent {

    /**
     * Parent [SdkComponent] of this component.
     */
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    /**
     * Internal reference to [KlarnaStandaloneWebView] for external client purposes.
     */
    internal val standaloneWebView: KlarnaStandaloneWebView? by WeakReferenceDelegate(standaloneWebView)

    /**
     * Internal reference to [KlarnaStandaloneWebViewClient] which holds the callbacks coming from this class, so that these events can be passed along to the merchant's client.
     */
    internal var merchantClient: KlarnaStandaloneWebViewClient? by WeakReferenceDelegate(merchantClient)

    /**
     * Internal reference to [CommonSDKController], notified when a page has finished loading in the standalone WebView.
     */
    internal val commonSDKController: CommonSDKController? by WeakReferenceDelegate(commonSDKController)

    /**
     * Internal instance of [WebViewClient] to be set with `webView.webViewClient = <value>`
     */
    internal val webViewClient: InternalStandaloneWebViewClient = InternalStandaloneWebViewClient(standaloneWebView.context)

    /**
     * Internal instance of [WebChromeClient] to be set with `webView.webChromeClient = <value>`
     */
    internal val webChromeClient: InternalStandaloneWebViewChromeClient = InternalStandaloneWebViewChromeClient()

    /**
     * A collection of [KlarnaUserScript] holding user scripts to be injected.
     */
    internal val userScriptsSet: MutableSet<KlarnaUserScript> = mutableSetOf()

    /**
     * Latest loading progress reported to the [webChromeClient].
     */
    internal val progress: Int
        get() = webChromeClient.progress

    /**
     * Internal instance of [WebViewClient] to set as `webView.webViewClient = <object>`
     */
    @Suppress("DEPRECATION")
    inner class InternalStandaloneWebViewClient(context: Context) : CardScanningWebViewClient(parentComponent, context) {
        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            // The merchant receives the weakly held standalone view, which may be null, instead of
            // the raw `view`. Every callback below follows this pattern.
            merchantClient?.doUpdateVisitedHistory(standaloneWebView, url, isReload)
            super.doUpdateVisitedHistory(view, url, isReload)
        }

        /**
         * Controller, then scripts, then merchant, then super: merchant code sees the page after
         * the finished-page scripts have run.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            // Notify the SDK controller and inject the scripts meant for a finished page.
            view?.let { webView ->
                commonSDKController?.notifyPageFinished(webView)

                // This only runs when the WebView is non-null, and always after the controller has
                // been notified. The whole set is filtered on every call, so it can hold scripts
                // for several injection times.
                userScriptsSet
                    .filter { it.injectionTime == KlarnaUserScriptInjectionTime.OnPageFinished }
                    .forEach { webView.runJavascript(it.script) }
            }
            merchantClient?.onPageFinished(standaloneWebView, url)
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // A null view skips every page-start script, but the merchant and super are still
            // called.
            userScriptsSet.filter { it.injectionTime == KlarnaUserScriptInjectionTime.OnPageStarted }
                .forEach { view?.runJavascript(it.script) }
            merchantClient?.onPageStarted(standaloneWebView, url, favicon)
            super.onPageStarted(view, url, favicon)
        }

        @Suppress("DEPRECATION")
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, url: String?) {
            // Order: merchant first, then analytics, then super. This legacy overload covers
            // devices below API 23.
            merchantClient?.onReceivedError(standaloneWebView, errorCode, description, url)
            logAnalyticsEvent(
                buildAnalyticsEvent(Analytics.Event.STANDALONE_WEB_VIEW_CLIENT_CALLED).addPayload(
                    StandaloneWebViewClientCalledPayload(
                        message = "onReceivedError",
                        url = url,
                        description = "Error code: $errorCode. Description: $description"
                    )
                )
            )
            super.onReceivedError(view, errorCode, description, url)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // Only forwarded to the merchant and super; HTTP errors are not logged to analytics.
            merchantClient?.onReceivedHttpError(standaloneWebView, request, errorResponse)
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // The merchant gets the same handler before super's default handling of the SSL error
            // runs.
            merchantClient?.onReceivedSslError(standaloneWebView, handler, error)
            logAnalyticsEvent(
                buildAnalyticsEvent(Analytics.Event.STANDALONE_WEB_VIEW_CLIENT_CALLED).addPayload(
                    StandaloneWebViewClientCalledPayload(
                        message = "onReceivedSslError",
                        url = error?.url,
                        description = "Error code: ${error?.primaryError}. Description: ${error?.errorDescription()}"
                    )
                )
            )
            super.onReceivedSslError(view, handler, error)
        }

        @Suppress("DEPRECATION")
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            merchantClient?.onRenderProcessGone(standaloneWebView, detail)
            val description = when {
                // `RenderProcessGoneDetail` accessors need API 26, so older devices log only the
                // callback name.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> "didCrash: ${detail?.didCrash()}, rendererPriorityAtExit: ${detail?.rendererPriorityAtExit()}"
                else -> "onRenderProcessGone"
            }
            logAnalyticsEvent(
                buildAnalyticsEvent(Analytics.Event.STANDALONE_WEB_VIEW_CLIENT_CALLED).addPayload(
                    StandaloneWebViewClientCalledPayload(
                        message = "onRenderProcessGone",
                        url = view?.url,
                        description = description
                    )
                )
            )

            // Returning true tells the WebView that the loss of the render process was handled, so
            // the app process is not killed. Super is not called and the merchant's own result is
            // ignored.
            return true
        }

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val clientResult = merchantClient?.shouldOverrideUrlLoading(standaloneWebView, url) ?: false
            // `or` evaluates both sides, so the base client always runs even when the merchant
            // already returned true. The load is overridden if either side claims it. A missing or
            // collected merchant client counts as false.
            return clientResult or super.shouldOverrideUrlLoading(view, url)
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val clientResult = merchantClient?.shouldOverrideUrlLoading(standaloneWebView, request) ?: false
            // Same rule as the URL-string overload: both handlers always run, and true from either
            // one overrides the load.
            return clientResult or super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * API 23+ variant; the analytics URL comes from the request, not from a separate
         * parameter.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Suppress("DEPRECATION")
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            merchantClient?.onReceivedError(standaloneWebView, request, error)
            logAnalyticsEvent(
                buildAnalyticsEvent(Analytics.Event.STANDALONE_WEB_VIEW_CLIENT_CALLED).addPayload(
                    StandaloneWebViewClientCalledPayload(
                        message = "onReceivedError",
                        url = request?.url?.toString(),
                        description = "Error code: ${error?.errorCode?.toString()}. Description: ${error?.description}"
                    )
                )
            )

            super.onReceivedError(view, request, error)
        }
    }

    /**
     * Internal instance of [WebChromeClient] to set as `webView.webChromeClient = <object>`
     */
    inner class InternalStandaloneWebViewChromeClient : BaseComponentWebChromeClient(parentComponent) {
        /**
         * Stays 0 until the first progress callback, and only this client can change it.
         */
        var progress = 0
            private set

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onPermissionRequest(request: PermissionRequest?) {
            // The merchant sees the request before the base chrome client handles it in super.
            merchantClient?.onPermissionRequest(standaloneWebView, request)
            logAnalyticsEvent(
                buildAnalyticsEvent(Analytics.Event.STANDALONE_WEB_VIEW_CLIENT_CALLED).addPayload(
                    StandaloneWebViewClientCalledPayload(
                        message = "onPermissionRequest",
                        url = request?.origin.toString(),
                        description = null,
                        resources = request?.resources?.joinToString(",")
                    )
                )
            )
            super.onPermissionRequest(request)
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onPermissionRequestCanceled(request: PermissionRequest?) {
            // Same order as the permission request: merchant, then analytics, then super.
            merchantClient?.onPermissionRequestCanceled(standaloneWebView, request)
            logAnalyticsEvent(
                buildAnalyticsEvent(Analytics.Event.STANDALONE_WEB_VIEW_CLIENT_CALLED).addPayload(
                    StandaloneWebViewClientCalledPayload(
                        message = "onPermissionRequestCanceled",
                        url = request?.origin.toString(),
                        description = null,
                        resources = request?.resources?.joinToString(",")
                    )
                )
            )
            super.onPermissionRequestCanceled(request)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // The value is stored before forwarding, so `progress` already matches the new value
            // while the merchant's callback runs.
            progress = newProgress
            merchantClient?.onProgressChanged(standaloneWebView, newProgress)
            super.onProgressChanged(view, newProgress)
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            val clientResult = merchantClient?.onShowFileChooser(standaloneWebView, filePathCallback, fileChooserParams)
                ?: false
            // Both the merchant and the base chrome client are always asked, and true from either
            // one keeps the chooser. With no merchant client, only the base client's answer
            // counts.
            return clientResult or super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }

}
