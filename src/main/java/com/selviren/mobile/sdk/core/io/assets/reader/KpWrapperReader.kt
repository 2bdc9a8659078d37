package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * A reader for the kp-wrapper.
 */
internal class KpWrapperReader (
    parentComponent: SdkComponent?,
    parser: AssetParser<String>,
    assetName: KlarnaAssetName
) : AssetReader<String>(parentComponent = parentComponent, assetParser = parser, assetName = assetName) {

    /**
     * The asset name to be used for this asset reader.
     */
    private val assetName = assetName
    /**
     * Message used when reading the persisted kp-wrapper file fails.
     */
    override val readFileFailureMessage  = "failedToReadKpWrapperFile"
    /**
     * Message used when reading the bundled kp-wrapper asset fails, distinct from the file failure
     * message.
     */
    override val readAssetFailureMessage = "failedToReadKpWrapperAsset"
}
