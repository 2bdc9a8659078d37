package com.selviren.mobile.sdk.core.io.assets.manager.postpurchase

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.io.assets.base.RemoteAssetManager
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter

/**
 * The Post Purchase wrapper asset is the static HTML content which in turn loads into the WebView instance.
 */
internal class PostPurchaseWrapperManager protected constructor() :
    RemoteAssetManager<String>(null) {

    /**
     * Not available for this manager; throws [AbstractMethodError].
     */
    override val assetReader: AssetReader<String>
        get() = throw AbstractMethodError()

    /**
     * Not available for this manager; throws [AbstractMethodError].
     */
    override val assetWriter: AssetWriter<String>
        get() = throw AbstractMethodError()

    /**
     * Not available for this manager; throws [AbstractMethodError].
     */
    override val failedLoadPersistedMessage: String
        get() = throw AbstractMethodError()

    /**
     * Not available for this manager; throws [AbstractMethodError].
     */
    override val loadedPersistedEvent: Analytics.Event
        get() = throw AbstractMethodError()
}
