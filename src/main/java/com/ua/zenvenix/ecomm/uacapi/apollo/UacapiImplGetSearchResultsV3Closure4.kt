package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.search.SearchResultV2
import com.ua.zenvenix.ecomm.mapping.toSearchResultsDTO
import com.ua.zenvenix.ecomm.uacapi.model.ProductSearchV2Query
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a search response to SearchResultV2, using SearchResultV2.None when the data or its
 * searchProducts field is null, so callers never see null.
 */
internal object UacapiImplGetSearchResultsV3Closure4 : Function<Response<ProductSearchV2Query.Data>, SearchResultV2> {
    override fun apply(it: Response<ProductSearchV2Query.Data>): SearchResultV2 {
        return it.data?.searchProducts?.let {
            it.toSearchResultsDTO()
        } ?: SearchResultV2.None
    }
}
