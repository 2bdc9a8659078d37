package com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.base.RemoteAssetManager
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.preconditions.KpWrapperPreconditionsManager
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.parser.StringParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.reader.KpWrapperReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter
import com.selviren.mobile.sdk.core.io.assets.writer.KpWrapperWriter
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrls
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.toUrlString
import com.selviren.mobile.sdk.core.log.e
import java.io.File

/**
 * The Kp wrapper asset is the static HTML content which in turn loads into the WebView instance.
 */
internal class KpWrapperManager private constructor(parentComponent: SdkComponent?) :
    RemoteAssetManager<String>(parentComponent = parentComponent) {

    /**
     * Name and filename used for the Asset Repository.
     */
    override var assetName: KlarnaAssetName = KlarnaAssetName.KpWrapper
    /**
     * Parser for the asset content.
     */
    override var parser: AssetParser<String> = StringParser(this)

    /**
     * Used for storing the asset.
     */
    override var assetWriter: AssetWriter<String> = KpWrapperWriter(this, parser, assetName)
    /**
     * Used for reading the asset.
     */
    override var assetReader: AssetReader<String> = KpWrapperReader(this, parser, assetName)
    /**
     * Preconditions checked for the asset.
     */
    override var preconditionsManager: AssetManager<Precondition> = KpWrapperPreconditionsManager.create(this)
    /**
     * Message used when loading the persisted asset fails.
     */
    override val failedLoadPersistedMessage: String = "failedToLoadPersistedKpWrapper"
    /**
     * Message used when fetching the asset fails.
     */
    override val failedFetchMessage: String = "failedToFetchKpWrapper"

    /**
     * Tracked on successful load from disk.
     */
    override val loadedPersistedEvent: Analytics.Event = Analytics.Event.LOADED_PERSISTED_KP_WRAPPER_SUCCESS
    /**
     * Tracked on successful network fetch.
     */
    override val fetchSuccessEvent: Analytics.Event = Analytics.Event.FETCH_KP_WRAPPER_SUCCESS
    /**
     * Tracked on successful asset update.
     */
    override val updateSuccessEvent: Analytics.Event = Analytics.Event.UPDATE_KP_WRAPPER_SUCCESS

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this must stay
     * below the properties above it. Anything with a backing field declared after it is still
     * unset when getAsset runs; the getter-only wrapperUrl is unaffected.
     */
    init {
        getAsset()
    }

    /**
     * The wrapper url taken from the configuration's asset urls, falling back to a default url.
     */
    override val wrapperUrl: String
        get() {
            // Without an injected configManager, the manager is obtained from ConfigManager.create
            // on each read.
            val manager = configManager ?: ConfigManager.create(parentComponent)
            // Any missing step in this chain falls back to the default url. That covers no loaded
            // config, no KpWrapper url entry, or no entry matching the alternative endpoint,
            // environment and region.
            return manager.getAsset()?.configuration?.assets
                ?.findUrls(ConfigConstants.UrlNames.Assets.KpWrapper)
                ?.urls
                ?.findUrl(
                    klarnaComponent?.resourceEndpoint?.alternative,
                    klarnaComponent?.environment?.value,
                    klarnaComponent?.region?.value
                )
                ?.endpoint
                ?.toUrlString()
                ?: "https://assets.cdn.example/mobile-sdk/payments-wrapper-v2/v1/index.html"
        }

    /**
     * Singleton holder instance for singleton access.
     */
    companion object {

        /**
         * Singleton instance reference.
         */
        private var instance: KpWrapperManager? = null

        /**
         * Creates a new instance and sets it as the singleton instance reference if none is set yet.
         *
         * @param parentComponent the parent component to inherit features and modules from.
         * @return new instance of the class.
         */
        @Synchronized
        fun create(parentComponent: SdkComponent?): KpWrapperManager {
            // A new instance is built and returned on every call. Only the first one ever created
            // is kept in instance, and later calls never replace it.
            val newInstance = KpWrapperManager(parentComponent)
            if (instance == null) {
                instance = newInstance
            }
            return newInstance
        }

        /**
         * Returns the absolute path of the persisted wrapper file, or null if it can't be resolved.
         */
        fun getWrapperFilePath(): String? {
            // Returns null when the SDK has no context, and any throwable is logged and also
            // yields null. Only the path under filesDir is resolved; the file is not checked for
            // existence.
            var path: String? = null
            try {
                val applicationContext = KlarnaMobileSDKCommon.getContext()?.applicationContext
                if (applicationContext != null) {
                    path = File(applicationContext.filesDir, KlarnaAssetName.KpWrapper.fileName).absolutePath
                }
            } catch (exception: Throwable) {
                e("Failed to open kp wrapper file, exception: " + exception.message)
            }
            return path
        }
    }

}
