package com.selviren.mobile.sdk.core.postpurchase

import debug.DebugManager
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseSDK
import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseSDKCallback
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController
import com.selviren.mobile.sdk.core.io.assets.controller.PostPurchaseAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Root component which controls the post-purchase SDK flow.
 * Subcomponents can be attached under this in the SDK Component tree.
 */
internal class PostPurchaseSDKController : RootComponent {

    /**
     * Each lateinit dependency must be assigned before it is first read. Reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var analyticsManager: AnalyticsManager
    override lateinit var optionsController: OptionsController
    override lateinit var configManager: ConfigManager
    override lateinit var debugManager: DebugManager
    /**
     * Held through a weak-reference delegate, so this can read null even after it was set.
     */
    override val klarnaComponent: KlarnaComponent? by WeakReferenceDelegate()
    override lateinit var networkManager: NetworkManager
    override lateinit var permissionsController: PermissionsController
    override lateinit var sandboxBrowserController: SandboxBrowserController
    override lateinit var experimentsManager: ExperimentsManager
    override lateinit var apiFeaturesManager: ApiFeaturesManager

    /**
     * This runs while the lateinit dependencies above are still unassigned, so
     * CommonSDKController's constructor must not read them through this.
     */
    private val commonSDKController = CommonSDKController(this)

    /**
     * The post-purchase flow has no assets controller of its own.
     */
    val postPurchaseAssetsController: PostPurchaseAssetsController?
        get() = null

    /**
     * This is always null, because postPurchaseAssetsController never returns anything else.
     */
    override val assetsController: AssetsController?
        get() = postPurchaseAssetsController

    /**
     * Reference to the outer post-purchase SDK.
     */
    internal var sdk: KlarnaPostPurchaseSDK? by WeakReferenceDelegate()

    /**
     * Returns a live reference to callback from the SDK through the weak reference.
     */
    val callback: KlarnaPostPurchaseSDKCallback?
        get() = sdk?.callback

    /**
     * Message delivery is handled entirely by the shared controller.
     */
    fun sendMessage(message: WebViewMessage) {
        commonSDKController.sendMessage(message)
    }
}
