package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.uacapi.model.ContentAssetsQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a content-assets response to asset names. A missing data or asset list yields an empty
 * list; null assets, null names and empty names are dropped.
 */
internal object UacapiImplGetContentAssetsClosure2 : Function<Response<ContentAssetsQuery.Data>, List<String>> {
    override fun apply(it: Response<ContentAssetsQuery.Data>): List<String> =
        it.data?.contentAssets?.mapNotNull { asset ->
            asset?.name?.let { name -> if (name.isNotEmpty()) name else null }
        }
            ?: emptyList()
}
