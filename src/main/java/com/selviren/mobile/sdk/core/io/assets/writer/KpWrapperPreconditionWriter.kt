package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * A writer for the kp-wrapper's Preconditions.
 */
internal class KpWrapperPreconditionWriter(
    parentComponent: SdkComponent?,
    assetParser: AssetParser<Precondition>,
    assetName: KlarnaAssetName
) : AssetWriter<Precondition>(parentComponent, assetParser, assetName) {

    /**
     * Message reported when persisting updated preconditions fails.
     */
    override val updateFailureMessage: String = "failedToUpdateKpWrapperPreconditions"
}
