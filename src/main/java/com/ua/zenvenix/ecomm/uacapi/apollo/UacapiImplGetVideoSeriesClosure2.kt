package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.loyalty.VideoSeriesItem
import com.ua.zenvenix.ecomm.mapping.loyalty.toVideoSeriesItems
import com.ua.zenvenix.ecomm.uacapi.model.VideoSeriesContentAssetsQuery
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplGetVideoSeriesClosure2 : Function<Response<VideoSeriesContentAssetsQuery.Data>, List<VideoSeriesItem>> {
    override fun apply(it: Response<VideoSeriesContentAssetsQuery.Data>): List<VideoSeriesItem> {
        // A null data value is passed through, so the mapper decides what an empty response
        // yields.
        return it.data.toVideoSeriesItems()
    }
}
