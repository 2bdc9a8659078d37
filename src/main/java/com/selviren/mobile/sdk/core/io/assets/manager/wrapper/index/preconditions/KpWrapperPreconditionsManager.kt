package com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.preconditions

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.parser.PreconditionParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.reader.KpWrapperPreconditionReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter
import com.selviren.mobile.sdk.core.io.assets.writer.KpWrapperPreconditionWriter

/**
 * A manager that is responsible for all communication with the kp-wrapper's preconditions.
 */
internal class KpWrapperPreconditionsManager private constructor(parentComponent: SdkComponent?) :
    AssetManager<Precondition>(parentComponent) {

    /**
     * Creates managers and keeps the first one created as the shared instance.
     */
    companion object {
        /**
         * Holds only the first manager ever created; later calls to create never replace it.
         */
        private var instance: KpWrapperPreconditionsManager? = null

        /**
         * Synchronized so two threads racing on create cannot both see null and both store
         * themselves.
         */
        @Synchronized
        fun create(parentComponent: SdkComponent?): KpWrapperPreconditionsManager {
            // Every call builds and returns a new manager, even when a shared instance already
            // exists, so each call also loads the asset again.
            return KpWrapperPreconditionsManager(parentComponent).also {
                if (instance == null) {
                    instance = it
                }
            }
        }
    }

    /**
     * The internal name of this asset.
     */
    override fun klarnaAssetName(): KlarnaAssetName = privateKlarnaAssetName

    /**
     * The parser responsible for parsing this asset.
     */
    override fun assetParser(): AssetParser<Precondition> = privateAssetParser

    /**
     * Declared before the writer and reader so it is already set when they call klarnaAssetName()
     * during construction.
     */
    private val privateKlarnaAssetName = KlarnaAssetName.KpWrapperPreconditions

    /**
     * Must be initialized before the writer and reader below, which call assetParser() while being
     * constructed.
     */
    private val privateAssetParser = PreconditionParser(this)

    /**
     * Passes this manager as parent, so the writer is built while the manager is still under
     * construction.
     */
    private val privateAssetWriter = KpWrapperPreconditionWriter(parentComponent = this,
        assetParser = assetParser(),
        assetName = klarnaAssetName()
    )

    override fun assetWriter(): AssetWriter<Precondition> = privateAssetWriter

    private val privateAssetReader = KpWrapperPreconditionReader(parentComponent = this,
        assetParser = assetParser(),
        assetName = klarnaAssetName()
    )

    override fun assetReader(): AssetReader<Precondition> = privateAssetReader

    override fun failureMessage() = "failedToLoadPersistedKpWrapperPrecondition"

    override fun successEvent(): Analytics.Event =
        Analytics.Event.LOADED_PERSISTED_KP_WRAPPER_PRECONDITION_SUCCESS

    /**
     * Placed after all property initializers so loadAsset runs with the parser, reader and writer
     * already assigned.
     */
    init {
        loadAsset()
    }
}
