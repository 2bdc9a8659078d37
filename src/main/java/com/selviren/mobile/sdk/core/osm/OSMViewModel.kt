package com.selviren.mobile.sdk.core.osm

import android.app.Activity
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.di.Dispatchers
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.io.assets.controller.OSMAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.osm.OSMConfigManager
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.natives.version.SDKVersionController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import debug.DebugManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

internal class OSMViewModel(klarnaComponent: KlarnaComponent) : CoroutineScope, RootComponent {

    /**
     * Held weakly so the view model does not keep the component alive; klarnaComponent reads back
     * as null once the component has been collected.
     */
    private val klarnaComponentDelegate = WeakReferenceDelegate(klarnaComponent)

    override val networkManager: NetworkManager = NetworkManager(parentComponent = this)

    override val analyticsManager: AnalyticsManager = AnalyticsManager(
        parentComponent = this,
        analyticLogger = AnalyticLogger.create(parentComponent = this)
    )

    override val configManager: ConfigManager = ConfigManager.getInstance(parentComponent = this)

    /**
     * This view model provides no experiments or API features manager, so callers reading them
     * through RootComponent get null.
     */
    override val experimentsManager: ExperimentsManager? = null

    override val assetsController: OSMAssetsController = OSMAssetsController(parentComponent = this)

    override val debugManager: DebugManager = DebugManager(parentComponent = this)

    override val apiFeaturesManager: ApiFeaturesManager? = null

    override val optionsController: OptionsController = OptionsController(Integration.OSM.integrationName)

    override val permissionsController: PermissionsController =
        PermissionsController(parentComponent = this)

    override val sandboxBrowserController: SandboxBrowserController =
        SandboxBrowserController(parentComponent = this)

    private val sdkVersionController: SDKVersionController = SDKVersionController(parentComponent = this)

    private val osmConfigManager: OSMConfigManager = OSMConfigManager(parentComponent = this)

    /**
     * Will be null when constructed, until it is set
     * */
    var hostActivity: Activity? by WeakReferenceDelegate()

    /**
     * A single job is shared by every coroutine started from this scope, so cancelling it cancels
     * all of them together.
     */
    private val job: Job = Job()

    /**
     * Only the locale is fixed here ("en-US"); region, environment and theme start from the
     * defaults, and the null fields stay unset until they are assigned.
     */
    val clientParams = OSMClientParams(
        null,
        null,
        "en-US",
        null,
        OSMDefaultValues.defaultEnvironment,
        OSMDefaultValues.defaultRegion,
        OSMDefaultValues.defaultTheme
    )

    init {
        // Setup Assets
        try {
            val applicationContext = KlarnaMobileSDKCommon.getApplicationContext()
            // Assets are only initialized once the SDK has an application context; otherwise the
            // thrown exception is caught below and only logged, so construction still succeeds.
            if (applicationContext?.applicationContext != null) {
                assetsController.initializeAssets()
            } else {
                throw NullPointerException("Failed to retrieve application context")
            }
        } catch (exception: Throwable) {
            // Any failure while setting up assets is swallowed here so that the view model can
            // still be created and the version controller below is still initialized.
            logError("Failed to initialize assets, error: ${exception.message}")
        }

        sdkVersionController.initialize()
    }

    override val klarnaComponent: KlarnaComponent? by klarnaComponentDelegate

    /**
     * Built on every read, so it always combines the current dispatcher with the same job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.dispatcher().plus(job)
}
