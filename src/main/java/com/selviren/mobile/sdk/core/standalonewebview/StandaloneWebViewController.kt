package com.selviren.mobile.sdk.core.standalonewebview

import android.app.Activity
import android.content.Context
import android.webkit.DownloadListener
import android.webkit.WebView
import debug.DebugManager
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaStandaloneWebView
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaStandaloneWebViewClient
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaUserScript
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController
import com.selviren.mobile.sdk.core.io.assets.controller.StandaloneWebViewAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.StandaloneWebViewComponents
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.delegates.ApiFeaturesDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ComponentStatusDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExperimentsDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExternalAppDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.FocusScrollingDelegate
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
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsHandler
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsResultCallback
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.PermissionsUtil
import com.selviren.mobile.sdk.core.util.platform.activityOf
import com.selviren.mobile.sdk.core.webview.KlarnaWebView
import java.lang.ref.WeakReference

/**
 * Root component for a KlarnaStandaloneWebView. It owns the SDK managers and builds the WebView
 * and its client. It wires the message delegates into commonSdkController and handles permission
 * requests for its component.
 */
internal class StandaloneWebViewController(
    standaloneWebView: KlarnaStandaloneWebView,
    merchantClient: KlarnaStandaloneWebViewClient?
) : RootComponent, PermissionsHandler {

    override val experimentsManager: ExperimentsManager

    override val sandboxBrowserController: SandboxBrowserController

    override val apiFeaturesManager: ApiFeaturesManager

    /**
     * Reference to weak [KlarnaComponent] which this controller is attached to.
     */
    override val klarnaComponent: KlarnaComponent? by WeakReferenceDelegate(standaloneWebView)

    /**
     * The [WebView] used for this [KlarnaComponent].
     */
    private var webView: WebView?

    private val messageHandlerNames = listOf("KlarnaNativeHookMessageHandler", "__KlarnaInAppSDKInfoGetter")

    private val standaloneWebViewClient: StandaloneWebViewClient

    private val apiFeaturesDelegate = ApiFeaturesDelegate()

    private val componentStatusDelegate = ComponentStatusDelegate()

    private val experimentsDelegate = ExperimentsDelegate()

    private val externalAppDelegate = ExternalAppDelegate()

    private val externalBrowserDelegate = ExternalBrowserDelegate()

    private val focusScrollingDelegate = FocusScrollingDelegate()

    private val handshakeDelegate = HandshakeDelegate()

    private val httpRequestDelegate = HttpRequestDelegate()

    private val internalBrowserDelegate = InternalBrowserDelegate()

    private val sandboxInternalBrowserDelegate = SandboxInternalBrowserDelegate()

    private val loggingDelegate = LoggingDelegate()

    private val merchantEventDelegate = MerchantEventDelegate()

    private val merchantMessageDelegate = MerchantMessageDelegate(null)

    private val sdkMovingFullscreenDelegate = SDKMovingFullscreenDelegate(false)

    private val persistenceDelegate = PersistenceDelegate()

    private val separateFullscreenDelegate = SeparateFullscreenDelegate()

    private val commonSdkController: CommonSDKController

    override val networkManager: NetworkManager

    override val optionsController: OptionsController

    override val configManager: ConfigManager

    override val assetsController: AssetsController

    override val permissionsController: PermissionsController

    override val analyticsManager: AnalyticsManager

    override val debugManager: DebugManager

    init {

        // Each manager below is given this controller as its parent while init is still running.
        // Properties assigned later in this block are not yet set when an earlier constructor
        // runs, so the order of these assignments matters.
        networkManager = NetworkManager(this)

        analyticsManager = AnalyticsManager(
            parentComponent = this,
            logger = AnalyticLogger.create(
                context = this
            )
        )

        // Unlike the other managers, this one is obtained through getInstance rather than
        // constructed here.
        configManager = ConfigManager.getInstance(
            parentComponent = this
        )

        assetsController = StandaloneWebViewAssetsController(
            parentComponent = this
        )

        debugManager = DebugManager(
            parentComponent = this
        )

        optionsController = OptionsController(
            integration = Integration.StandaloneWebView
        )

        permissionsController = PermissionsController(
            parentComponent = this
        )

        experimentsManager = ExperimentsManager(
            parentComponent = this
        )

        apiFeaturesManager = ApiFeaturesManager(
            parentComponent = this
        )

        sandboxBrowserController = SandboxBrowserController(parentComponent = this)

        commonSdkController = CommonSDKController(
            rootController = this
        )

        // Create the WebView
        val context = standaloneWebView.context
        // The integration comes from optionsController, so optionsController must be assigned
        // before the WebView is built.
        val integration = optionsController.getIntegration()
        webView = KlarnaWebView(context, integration)

        standaloneWebViewClient = StandaloneWebViewClient(
            standaloneWebView = standaloneWebView,
            parentComponent = this,
            merchantClient = merchantClient,
            commonSDKController = commonSdkController
        )

        // Initialize assets, this requires the application context
        try {
            // Asset setup needs the application context. A missing context is turned into an
            // exception so that it goes through the same logging path as any failure from
            // initialize(). Either way construction carries on without assets.
            val applicationContext = KlarnaMobileSDKCommon.getContext()?.applicationContext
            if (applicationContext != null) {
                assetsController.initialize()
            } else {
                throw NullPointerException("Failed to retrieve application context")
            }
        } catch (e: Throwable) {
            logError("Failed to initialize assets, error: ${e.message}")
        }
        // The initialization event carries the new WebView. It is sent whether or not asset
        // initialization succeeded.
        sendAnalyticsEvent(
            createAnalyticsEvent(Analytics.Event.STANDALONE_WEB_VIEW_INITIALIZED)
                .withWebView(webView)
        )

        // Delegates are registered before the WebView is bound and setup() runs, so every message
        // handler is in place before the page can talk to the SDK.
        registerDelegates()

        webView?.let { it.bindClients(standaloneWebViewClient) }
        // Only track the event if the client isn't null when creating the controller
        if (merchantClient != null) {
            sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.STANDALONE_WEB_VIEW_CLIENT_SET))
        }

        // The WebView is bound before setup(), and the components are handed over afterwards. Only
        // weak references to the views are passed on, so commonSdkController does not keep them
        // reachable.
        webView?.let { commonSdkController.bindWebView(it, null) }
        commonSdkController.setup()
        commonSdkController.setComponents(
            StandaloneWebViewComponents(
                standaloneWebView = WeakReference(standaloneWebView),
                webView = WeakReference(webView)
            )
        )

        // This controller registers as the permissions handler last, once everything it relies on
        // exists.
        permissionsController.registerHandler(this)
    }

    /**
     * This is derived from the weakly held component, so it becomes null once the view has been
     * collected.
     */
    override val context: Context?
        get() = (klarnaComponent as? KlarnaStandaloneWebView)?.context

    private fun findActivity(): Activity? {
        // Returns null if the component is gone or is not a KlarnaStandaloneWebView.
        val standaloneWebView: KlarnaStandaloneWebView = klarnaComponent as? KlarnaStandaloneWebView ?: return null
        return activityOf(standaloneWebView)
    }

    private fun registerDelegates() {
        commonSdkController.registerDelegate(apiFeaturesDelegate)
        commonSdkController.registerDelegate(componentStatusDelegate)
        commonSdkController.registerDelegate(experimentsDelegate)
        commonSdkController.registerDelegate(externalAppDelegate)
        commonSdkController.registerDelegate(externalBrowserDelegate)
        commonSdkController.registerDelegate(focusScrollingDelegate)
        commonSdkController.registerDelegate(handshakeDelegate)
        commonSdkController.registerDelegate(httpRequestDelegate)
        commonSdkController.registerDelegate(internalBrowserDelegate)
        commonSdkController.registerDelegate(sandboxInternalBrowserDelegate)
        commonSdkController.registerDelegate(loggingDelegate)
        commonSdkController.registerDelegate(merchantEventDelegate)
        commonSdkController.registerDelegate(merchantMessageDelegate)
        commonSdkController.registerDelegate(sdkMovingFullscreenDelegate)
        commonSdkController.registerDelegate(persistenceDelegate)
        commonSdkController.registerDelegate(separateFullscreenDelegate)
    }

    fun setBackgroundColor(color: Int) {
        webView?.setBackgroundColor(color)
    }

    fun setDownloadListener(listener: DownloadListener) {
        webView?.setDownloadListener(listener)
    }

    /**
     * Permissions can only be requested when both a context and an Activity are reachable.
     */
    override fun canHandlePermissions(): Boolean {
        return context != null && findActivity() != null
    }

    /**
     * Returns 0 when there is no WebView.
     */
    fun getContentHeight(): Int = webView?.contentHeight ?: 0

    fun getMerchantClient(): KlarnaStandaloneWebViewClient? {
        return standaloneWebViewClient.getMerchantClient()
    }

    fun setMerchantClient(value: KlarnaStandaloneWebViewClient?) {
        standaloneWebViewClient.setMerchantClient(value)
        // This event is sent on every call, including when the value is null. At construction it
        // is only sent when a client was supplied.
        sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.STANDALONE_WEB_VIEW_CLIENT_SET))
    }

    fun getNavigationIndex(): Int {
        // Returns the progress value reported by the client.
        return standaloneWebViewClient.getProgress()
    }

    fun getTitle(): String? {
        return webView?.title
    }

    fun getUrl(): String? {
        return webView?.url
    }

    fun getUserScripts(): List<KlarnaUserScript> {
        // toList() returns a new list, so callers get a snapshot that later script changes do not
        // affect.
        return standaloneWebViewClient.getUserScripts().toList()
    }

    override fun onPermissionsRequired(permissions: Array<String>, resultCallback: PermissionsResultCallback) {
        // With no reachable Activity the request is dropped, and resultCallback is never called.
        val activity = findActivity() ?: return
        // Only the granted flag is passed on; the other three result values are ignored.
        PermissionsUtil.requestPermissions(this, activity, permissions) { granted, _, _, _ ->
            resultCallback.onResult(granted)
        }
    }

    /**
     * Validates the given return URL.
     *
     * @param returnURL the returnURL to validate
     * @return a [Throwable] if the provided [returnURL] is invalid, null otherwise.
     */
    fun checkReturnUrl(returnURL: String): Throwable? {
        // Returns null when the URL is valid. Otherwise it returns the error describing why it is
        // not.
        return commonSdkController.validateReturnUrl(returnURL)
    }

    fun getWebView(): WebView? = webView

    /**
     * Destroys this [StandaloneWebViewController].
     */
    fun destroy() {
        // Teardown is delegated entirely to commonSdkController.
        commonSdkController.destroy()
    }
}
