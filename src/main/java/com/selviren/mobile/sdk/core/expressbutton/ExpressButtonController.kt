package com.selviren.mobile.sdk.core.expressbutton

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.WebView

import debug.DebugManager

import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.expressbutton.KlarnaExpressButton
import com.selviren.mobile.sdk.api.expressbutton.KlarnaExpressButtonError
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.model.payload.expressbutton.ExpressButtonLoadURLPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.logAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController
import com.selviren.mobile.sdk.core.io.assets.controller.ExpressButtonAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrls
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.toUrlString
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.ExpressButtonComponents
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
import com.selviren.mobile.sdk.core.util.normalized
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.PermissionsUtil
import com.selviren.mobile.sdk.core.util.platform.findActivity
import com.selviren.mobile.sdk.core.webview.KlarnaWebView

import java.lang.ref.WeakReference

internal class ExpressButtonController(klarnaExpressButton: KlarnaExpressButton, clientId: String?, locale: String?) :
    RootComponent,
    PermissionsHandler {

    internal var clientId: String?
    internal var locale: String?
    private var version: String? = null
    private var url: String? = null

    private val klarnaComponentDelegate = WeakReferenceDelegate<KlarnaComponent>(klarnaExpressButton)
    override val klarnaComponent: KlarnaComponent? by klarnaComponentDelegate

    override val context: Context?
        get() {
            // Returns null once the button has been garbage collected, because the component is
            // held weakly.
            return (klarnaComponent as? KlarnaExpressButton)?.context
        }

    override val networkManager = NetworkManager(this)

    override val analyticsManager = AnalyticsManager(this, AnalyticLogger.getInstance(this))

    override val configManager = ConfigManager.getInstance(this)

    override val assetsController: AssetsController = ExpressButtonAssetsController(this)

    override val debugManager: DebugManager = DebugManager(this)

    override val optionsController: OptionsController = OptionsController(Integration.ExpressButton)

    override val permissionsController = PermissionsController(this)

    override val experimentsManager = ExperimentsManager(this)

    override val apiFeaturesManager: ApiFeaturesManager = ApiFeaturesManager(this)

    /**
     * Permissions can only be requested when the button is attached to a context that resolves to
     * an Activity.
     */
    override fun canHandlePermissions(): Boolean = context != null && getActivity() != null

    override val sandboxBrowserController: SandboxBrowserController = SandboxBrowserController(this)

    private val versionPlaceholder: String = "{VERSION}"
    private val dataIdParam: String = "dataId"
    private val contextIdParam: String = "contextId"
    private val environmentParam: String = "environment"
    private val localeParam: String = "locale"
    private val shouldSendLoadTimeEventsParam: String = "shouldSendLoadTimeEvents"
    private val shouldSendOtherEventsParam: String = "shouldSendOtherEvents"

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

    private val commonSdkController = CommonSDKController(this)

    private var webView: WebView? = null

    init {
        this.clientId = clientId
        this.locale = locale

        // This is the button's own context; the WebView is tied to it, not to the application
        // context.
        val context = klarnaExpressButton.context

        webView = KlarnaWebView(context, optionsController.integration)

        // An asset initialisation failure is only logged. Construction goes on, and URL resolution
        // can still use the fallback.
        try {
            val applicationContext =
                KlarnaMobileSDKCommon.getContext()?.applicationContext ?: throw NullPointerException("Failed to retrieve application context")
            assetsController.initializeAssets()
        } catch (throwable: Throwable) {
            logError(
                "Failed to initialize assets, error: ${throwable.message}"
            )
        }

        // Delegates are registered before the WebView is added and before initialize(), so
        // incoming messages find their handlers.
        registerComponents()

        webView?.let {
            commonSdkController.addWebView(it, null)
        }

        commonSdkController.initialize()

        // Weak references keep the controller from holding the button or WebView alive after the
        // host view goes away.
        val components = ExpressButtonComponents(
            klarnaExpressButton = WeakReference<KlarnaExpressButton>(klarnaExpressButton),
            webView = WeakReference<WebView>(webView)
        )

        commonSdkController.setComponents(components)

        // The handler is set last, after the controller is fully built, because permission
        // requests call back into this object.
        permissionsController.setHandler(this)
    }

    // Replaces the version segment of the URL with the given version
    private fun replaceVersionInUrl(url: String, version: String): String {
        try {
            // Only URLs that contain a version segment are changed
            val versionRegex = "/v(\\d+(\\.\\d+)+)-[A-Za-z0-9]+-[A-Za-z0-9]+/"
            // Every match is replaced, and the "v" prefix is added here. For example,
            // "/express-button/v1.2.3-45-abc/fullscreen.html" with version "2.0.1" becomes
            // "/express-button/v2.0.1/fullscreen.html". A URL without such a segment comes back
            // unchanged.
            return url.replace(Regex(versionRegex), "/v$version/")
        } catch (throwable: Throwable) {
            logAnalyticsEvent(
                createErrorEvent(
                    "kebErrorRender",
                    "Failed to replace fullscreen URL version. Error: ${throwable.message}"
                )
            )
        }
        // Reached only when the replacement threw; the original URL is returned so loading can
        // still go ahead.
        return url
    }

    private fun getActivity(): Activity? {
        return (klarnaComponent as? KlarnaExpressButton)?.findActivity()
    }

    /**
     * The configured asset URL wins. The fallback is built only when the configuration has no
     * fullscreen entry or no endpoint matching the alternative, environment and region.
     */
    private fun resolveUrl(version: String?): String {
        val assetsConfigurationUrl = configManager.getAsset()?.configuration?.assets
            ?.findUrls(ConfigConstants.UrlNames.Assets.ExpressButtonFullscreen)?.urls

        val resolvedUrl = assetsConfigurationUrl?.let {
            // Unset component properties fall back to library defaults, so the lookup always has
            // all three keys.
            val resourceEndpoint = klarnaComponent?.resourceEndpoint ?: KlarnaResourceEndpoint.getDefault()
            val alternative = resourceEndpoint.alternative

            val configEnvironment = (klarnaComponent?.environment ?: KlarnaEnvironment.getDefault()).value

            // Region defaults come from the express button's own defaults, not from a common SDK
            // default.
            val configRegion = (klarnaComponent?.region ?: ExpressButtonDefaultValues.getDefaultRegion()).value

            it.findUrl(alternative, configEnvironment, configRegion)?.endpoint?.toUrlString()
        }

        return if (resolvedUrl != null) {
            // If version is provided, replace it in the URL
            if (!version.isNullOrBlank()) {
                replaceVersionInUrl(resolvedUrl, version) ?: buildFallbackUrl(version)
            } else {
                resolvedUrl
            }
        } else {
            buildFallbackUrl(version)
        }
    }

    /**
     * Helper to build fallback URL if the configuration has no fullscreen URL.
     */
    private fun buildFallbackUrl(version: String?): String {
        // Unlike resolveUrl, the environment here defaults to PRODUCTION rather than
        // KlarnaEnvironment.getDefault().
        val environment: KlarnaEnvironment = klarnaComponent?.environment ?: KlarnaEnvironment.PRODUCTION
        // A null or blank version falls back to the built-in default, so the placeholder is always
        // filled.
        val versionStr = when {
            !version.isNullOrBlank() -> version
            else -> getDefaultVersion()
        }

        // DEMO and PRODUCTION share a host. For example, STAGING with no version gives
        // ".../instant-shopping/express-button/v1.0.0-1256-gbe71ea8/fullscreen.html".
        val fallbackUrl = when (environment) {
            KlarnaEnvironment.DEMO, KlarnaEnvironment.PRODUCTION ->
                "https://js.selviren.com/express-button/{VERSION}/fullscreen.html".replace(versionPlaceholder, versionStr)
            KlarnaEnvironment.STAGING ->
                "https://s3.int.klarna.net/instant-shopping/express-button/{VERSION}/fullscreen.html".replace(
                    versionPlaceholder,
                    versionStr
                )
            KlarnaEnvironment.PLAYGROUND ->
                "https://js.playground.selviren.com/express-button/{VERSION}/fullscreen.html".replace(versionPlaceholder, versionStr)
        }
        // Every fallback use is reported, which makes loads that bypass configuration visible in
        // analytics.
        logAnalyticsEvent(
            createAnalyticsEvent(
                Analytics.Event.KEB_LOADED_FALLBACK_URL
            ).addPayload(ExpressButtonLoadURLPayload(fallbackUrl))
        )
        return fallbackUrl
    }

    /**
     * Returns the version used in the fallback URL when none is given.
     */
    private fun getDefaultVersion(): String {
        return "v1.0.0-1256-gbe71ea8"
    }

    /**
     * Every delegate is registered exactly once, on the shared controller that routes WebView
     * messages.
     */
    private fun registerComponents() {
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

    fun loadFullscreenUrl() {
        try {
            // A stored url takes precedence over resolution; a blank one is treated as unset.
            val urlToBeUsed = if (!url.isNullOrBlank()) {
                url
            } else {
                resolveUrl(version)
            }

            // Uri.Builder encodes each query value, so the locale and identifiers need no manual
            // escaping.
            val builder = Uri.parse(urlToBeUsed).buildUpon()
            builder.appendQueryParameter(dataIdParam, clientId)
            builder.appendQueryParameter(contextIdParam, analyticsManager.getContextId())
            // The environment name is normalized, which keeps the query value in a consistent form
            // whichever enum constant is used.
            builder.appendQueryParameter(environmentParam, (klarnaComponent?.environment ?: KlarnaEnvironment.getDefault()).name.normalized())
            // Uses "en-US" when no locale was given.
            builder.appendQueryParameter(localeParam, locale ?: "en-US")
            builder.appendQueryParameter(shouldSendOtherEventsParam, "true")
            builder.appendQueryParameter(shouldSendLoadTimeEventsParam, "true")

            val fullscreenUrl = builder.build().toString()

            // The load is sent as a message from "Native" to "Native" instead of calling
            // WebView.loadUrl directly.
            val message = WebViewMessage(
                "fullscreenLoadUrl",
                "Native",
                "Native",
                WebViewMessage.generateMessageId(),
                mapOf(
                    "url" to fullscreenUrl
                )
            )

            commonSdkController.sendMessage(message)

            logAnalyticsEvent(
                createAnalyticsEvent(
                    Analytics.Event.KEB_LOAD_URL
                ).addPayload(ExpressButtonLoadURLPayload(fullscreenUrl))
            )
        } catch (throwable: Throwable) {
            // Any failure while building or sending the URL is reported as one fatal render error.
            val error = KlarnaExpressButtonError(
                name = "KlarnaExpressButtonErrorRender",
                message = "Failed to load Klarna Express Button.",
                isFatal = true,
                contextId = analyticsManager.getContextId()
            )
            // The merchant callback is attempted only while the button and its handler are still
            // present. The analytics event for it is logged only after onError returns.
            klarnaComponent?.let { component ->
                component.eventHandler?.let { eventHandler ->
                    eventHandler.onError(component, error)
                    logAnalyticsEvent(
                        createAnalyticsEvent(
                            Analytics.Event.MERCHANT_CALLBACK_CALLED
                        ).addPayload(
                            MerchantCallbackCalledPayload.create(
                                KlarnaEventHandler::class.java,
                                "onError",
                                error.name
                            )
                        )
                    )
                }
            }
            // The error is logged even when no handler received it, and it carries the underlying
            // cause message.
            logAnalyticsEvent(
                createErrorEvent(
                    "kebErrorRender",
                    "${error.message} Error: ${throwable.message}"
                )
            )
        }
    }

    @Suppress("UNUSED")
    fun handleReturnUrl(returnURL: String): Throwable? {
        return commonSdkController.handleReturnUrl(returnURL)
    }

    override fun onPermissionsRequired(permissions: Array<String>, resultCallback: PermissionsResultCallback) {
        getActivity()?.let {
            // The result is forwarded only as a single granted flag. When no Activity is found,
            // the callback is never invoked.
            PermissionsUtil.requestPermissions(this, it, permissions) { isPermissionGranted, _, _, _ ->
                resultCallback.onResult(isPermissionGranted)
            }
        }
    }

    /**
     * Only a missing client ID is rejected here. An empty string passes, and the error is logged
     * before it is returned.
     */
    internal fun validateParams(): KlarnaMobileSDKError? {
        if (clientId == null) {
            val error = KlarnaExpressButtonError(
                name = "KlarnaExpressButtonErrorInvalidParams",
                message = "Missing Merchant Identifier (Client ID) value.",
                isFatal = true,
                contextId = analyticsManager.getContextId()
            )
            logAnalyticsEvent(createErrorEvent("kebErrorInvalidParams", error.message))
            return error
        }
        return null
    }
}
