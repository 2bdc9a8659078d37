package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * Persists the kp-wrapper text through the generic string writer.
 */
internal class KpWrapperWriter(
    parentComponent: SdkComponent?,
    parser: AssetParser<String>,
    assetName: KlarnaAssetName
) : AssetWriter<String>(parentComponent = parentComponent, assetParser = parser, assetName = assetName) {

    /**
     * Message reported when persisting an updated kp-wrapper fails.
     */
    override val updateFailureMessage: String = "failedToUpdateKpWrapper"
}
