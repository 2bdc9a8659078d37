package com.selviren.mobile.sdk.core.checkout

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

import debug.DebugManager

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.checkout.KlarnaCheckoutView
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics.Event
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.model.payload.checkout.CheckoutApiSetSnippetPayload
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.analyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController
import com.selviren.mobile.sdk.core.io.assets.controller.CheckoutAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.log.logDebug
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.CheckoutComponents
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.delegates.ApiFeaturesDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ComponentStatusDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExperimentsDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExternalAppDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.HandshakeDelegate
import com.selviren.mobile.sdk.core.natives.delegates.HttpRequestDelegate
import com.selviren.mobile.sdk.core.natives.delegates.InternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.LoggingDelegate
import com.selviren.mobile.sdk.core.natives.delegates.MerchantEventDelegate
import com.selviren.mobile.sdk.core.natives.delegates.MerchantMessageDelegate
import com.selviren.mobile.sdk.core.natives.delegates.PersistenceDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SDKMovingFullscreenDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SandboxInternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SeparateFullscreenDelegate
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.toAnalyticsId
import com.selviren.mobile.sdk.core.webview.KlarnaWebView
import com.selviren.mobile.sdk.core.webview.clients.checkout.CheckoutWebChromeClient
import com.selviren.mobile.sdk.core.webview.clients.checkout.CheckoutWebViewClient
import com.selviren.mobile.sdk.core.webview.listeners.WebViewDownloadListener

import resources.StringResources

import java.lang.ref.WeakReference

internal class CheckoutSDKController(checkoutView: KlarnaCheckoutView, integration: Integration.Checkout) : RootComponent {

    /**
     * Held weakly so this controller never keeps the merchant's view alive after it is released.
     */
    private val klarnaComponentRef = WeakReferenceDelegate<KlarnaComponent>(checkoutView)

    override val networkManager = NetworkManager(this)

    override val analyticsManager = AnalyticsManager(this, AnalyticLogger.create(this))

    override val configManager = ConfigManager.getInstance(this)

    override val assetsController: AssetsController = CheckoutAssetsController(this)

    override val debugManager = DebugManager(this)

    override val optionsController = OptionsController(integration)

    override val permissionsController = PermissionsController(this)

    override val experimentsManager = ExperimentsManager(this)

    override val apiFeaturesManager = ApiFeaturesManager(this)

    override val sandboxBrowserController = SandboxBrowserController(this)

    // region Startup props

    private val checkoutViewRef = WeakReferenceDelegate(checkoutView)

    // endregion

    // region Runtime props

    private var snippet: String? = null

    /**
     * Time of the last snippet load, part of the base URL.
     */
    private var loadTimer: Long = 0

    // endregion

    // region computed props

    internal var checkoutView: KlarnaCheckoutView? by checkoutViewRef

    /**
     * Falls back to the WebView's context when the checkout view has been collected through its
     * weak reference.
     */
    val context: Context
        get() = checkoutView?.context ?: webView.context

    override val klarnaComponent by klarnaComponentRef

    // endregion
    // region Delegates

    private val commonController = CommonSDKController(this)

    private val checkoutWebViewClient = CheckoutWebViewClient(commonController, checkoutView)

    private val checkoutWebChromeClient = CheckoutWebChromeClient(this)

    private val externalAppDelegate = ExternalAppDelegate()

    private val handshakeDelegate = HandshakeDelegate()

    private val internalBrowserDelegate = InternalBrowserDelegate()

    private val sandboxInternalBrowserDelegate = SandboxInternalBrowserDelegate()

    private val externalBrowserDelegate = ExternalBrowserDelegate()

    private val persistenceDelegate = PersistenceDelegate()

    private val loggingDelegate = LoggingDelegate()

    private val sdkMovingFullscreenDelegate = SDKMovingFullscreenDelegate(true)

    private val separateFullscreenDelegate = SeparateFullscreenDelegate()

    private val experimentsDelegate = ExperimentsDelegate()

    private val apiFeaturesDelegate = ApiFeaturesDelegate()

    private val merchantMessageDelegate = MerchantMessageDelegate(null, this)

    private val componentStatusDelegate = ComponentStatusDelegate()

    private val httpRequestDelegate = HttpRequestDelegate()

    private val merchantEventDelegate = MerchantEventDelegate()

    // endregion

    // region WebView

    val webView: WebView = KlarnaWebView(context)

    private fun refreshLayout(view: WebView) {
        // A WebView without params gets MATCH_PARENT in both directions so it fills the checkout
        // view.
        val layoutParams = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A WebView already inside a parent is removed and re-added so the parent applies the
        // resolved layout params.
        view.parent
            .let { it as? ViewGroup }
            ?.let {
                it.removeView(view)
                it.addView(view, layoutParams)
            }
            ?: run { view.layoutParams = layoutParams }
        view.requestLayout()
    }

    private fun configureWebView() {
        // Clients and the download listener are set before the layout refresh so they are in place
        // before any content loads.
        webView.webViewClient = checkoutWebViewClient
        webView.webChromeClient = checkoutWebChromeClient
        webView.setDownloadListener(WebViewDownloadListener(this, webView, false))
        refreshLayout(webView)
    }

    private fun registerDelegates() {
        commonController.registerDelegate(handshakeDelegate)
        commonController.registerDelegate(internalBrowserDelegate)
        commonController.registerDelegate(sandboxInternalBrowserDelegate)
        commonController.registerDelegate(externalAppDelegate)
        commonController.registerDelegate(persistenceDelegate)
        commonController.registerDelegate(externalBrowserDelegate)
        commonController.registerDelegate(loggingDelegate)
        commonController.registerDelegate(sdkMovingFullscreenDelegate)
        commonController.registerDelegate(separateFullscreenDelegate)
        commonController.registerDelegate(experimentsDelegate)
        commonController.registerDelegate(apiFeaturesDelegate)
        commonController.registerDelegate(merchantMessageDelegate)
        commonController.registerDelegate(componentStatusDelegate)
        commonController.registerDelegate(httpRequestDelegate)
        commonController.registerDelegate(merchantEventDelegate)
    }

    fun loadSnippet(snippet: String) {
        // The WebView is configured and attached only on the first load; later snippets reuse the
        // same attached view.
        if (webView.parent == null) {
            configureWebView()
            checkoutView?.addView(webView)
        }

        this.snippet = snippet
        // The current time goes into the base URL, so each load gets a distinct base URL even for
        // an identical snippet.
        loadTimer = System.currentTimeMillis()
        val baseUrl = context.getString(StringResources.checkout_base_url, loadTimer)
        // The base URL is also passed as the history URL, so back navigation returns to the same
        // origin.
        webView.loadDataWithBaseURL(baseUrl, snippet, "text/html", "utf-8", baseUrl)
        logDebug("Loaded snippet in webview")
        sendAnalyticsEvent(
            analyticsEvent(Event.KCO_API_SET_SNIPPET)
                .withPayload(CheckoutApiSetSnippetPayload(checkoutView?.toAnalyticsId()))
        )
    }

    /**
     * Delegated unchanged to the common controller.
     */
    fun handleReturnUrl(returnURL: String) = commonController.handleReturnUrl(returnURL)

    // endregion


    init {

        // Asset loading failures, including a missing application context, are logged and
        // swallowed so construction still completes.
        try {
            // Check context before initializing assets
            KlarnaMobileSDKCommon.appContext?.applicationContext?.let {
                assetsController.loadAssets()
            } ?: throw NullPointerException("Failed to retrieve application context")
        } catch (error: Throwable) {
            logError("Failed to initialize assets, error: ${error.message}")
        }

        sendAnalyticsEvent(analyticsEvent(Event.KCO_CONTROLLER_INITIALIZED).withView(checkoutView))

        // The WebView must be handed to the common controller before initialize so setup has a
        // view to attach to.
        commonController.setWebView(webView, null)
        commonController.initialize()

        commonController.setCheckoutComponents(
            CheckoutComponents(
                WeakReference<ViewGroup>(checkoutView),
                WeakReference<WebView>(webView)
            )
        )

        // Delegates are registered last, after the WebView and checkout components are set on the
        // common controller.
        registerDelegates()
    }

}
