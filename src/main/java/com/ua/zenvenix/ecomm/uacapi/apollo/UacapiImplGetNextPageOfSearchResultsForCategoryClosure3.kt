package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.search.NoResult
import com.ua.zenvenix.ecomm.dto.search.SearchResult
import com.ua.zenvenix.ecomm.mapping.toSearchDTO
import com.ua.zenvenix.ecomm.uacapi.model.ProductSearchQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Same mapping as the non-category search page: missing data or searchProducts yields NoResult
 * instead of throwing, so callers must handle it.
 */
internal object UacapiImplGetNextPageOfSearchResultsForCategoryClosure3 :
    Function<Response<ProductSearchQuery.Data>, SearchResult> {
    override fun apply(it: Response<ProductSearchQuery.Data>): SearchResult =
        it.data?.searchProducts?.let { searchProducts ->
            searchProducts.toSearchDTO()
        } ?: NoResult
}
