package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * A reader for the kp-wrapper's preconditions.
 */
internal class KpWrapperPreconditionReader(
    parentComponent: SdkComponent?,
    assetParser: AssetParser<Precondition>,
    assetName: KlarnaAssetName
) : AssetReader<Precondition>(
    parentComponent = parentComponent,
    assetParser = assetParser,
    assetName = assetName) {

    /**
     * The asset name to be used for this asset reader.
     */
    private val assetName = assetName
    /**
     * Message used when reading the persisted preconditions file fails.
     */
    override val readFileFailureMessage  = "failedToReadKpWrapperPreconditionsFile"
    /**
     * Message used when reading the bundled preconditions asset fails, kept distinct from the file
     * failure so the two can be told apart.
     */
    override val readAssetFailureMessage = "failedToReadKpWrapperPreconditionsAsset"
}
