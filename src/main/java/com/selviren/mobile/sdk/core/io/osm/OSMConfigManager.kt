package com.selviren.mobile.sdk.core.io.osm

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import okhttp3.OkHttpClient

/**
 * The class for handling OSM configuration.
 * @param parentComponent the [SdkComponent] which initializes [OSMConfigManager]
 */
@Suppress("TooGenericExceptionCaught")
internal class OSMConfigManager(parentComponent: SdkComponent) : SdkComponent {

    /* parent component which is used for resolving dependencies */
    override var parentComponent: SdkComponent by WeakReferenceDelegate(parentComponent)

    /**
     * Key names and the region placeholder are kept as fixed strings so request building and URL
     * templating share one spelling.
     */
    private val clientIdKey = "client_id"
    private val placementKeyKey = "placement_key"
    private val channelKey = "channel"
    private val localeKey = "locale"
    private val purchaseAmountKey = "purchase_amount"
    private val regionPlaceholder = "{REGION}"

    /**
     * Lazy initialized OkHttpClient
     */
    private val okHttpClientLazy: Lazy<OkHttpClient> = lazy {
        // Falls back to a default client bound to this component when no network manager is
        // reachable, since the parent is held only weakly.
        networkManager?.okHttpClient ?: NetworkManager.defaultClient(this)
    }
}
