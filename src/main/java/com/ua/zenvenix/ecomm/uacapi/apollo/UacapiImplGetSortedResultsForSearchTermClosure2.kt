package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.search.NoResult
import com.ua.zenvenix.ecomm.dto.search.SearchResult
import com.ua.zenvenix.ecomm.mapping.toSearchDTO
import com.ua.zenvenix.ecomm.uacapi.model.ProductSearchQuery
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplGetSortedResultsForSearchTermClosure2 : Function<Response<ProductSearchQuery.Data>, SearchResult> {
    override fun apply(it: Response<ProductSearchQuery.Data>): SearchResult {
        // Null data or searchProducts maps to NoResult, so an empty response is not treated as a
        // failure.
        return it.data?.searchProducts?.let {
            it.toSearchDTO()
        } ?: NoResult
    }
}
