package com.selviren.mobile.sdk.core.io.assets.parser

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetData

/**
 * A generic parser for asset data.
 */
internal interface AssetParser<T: Any> : SdkComponent {

    /**
     * Converts a string to data of type [T].
     */
    fun parse(data: String): T?

    /**
     * Converts data of type [T] to asset data type.
     */
    fun toAssetData(data: T) = AssetData(value = data, text = toText(data))

    /**
     * Converts data of type [T] to string.
     */
    fun toText(data: T): String
}
