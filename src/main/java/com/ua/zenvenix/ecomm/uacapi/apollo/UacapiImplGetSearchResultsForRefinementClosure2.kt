package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.search.NoResult
import com.ua.zenvenix.ecomm.dto.search.SearchResult
import com.ua.zenvenix.ecomm.mapping.toSearchDTO
import com.ua.zenvenix.ecomm.uacapi.model.ProductSearchQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Mapper to map the apollo response to [SearchResult]
 */
internal object UacapiImplGetSearchResultsForRefinementClosure2 : Function<Response<ProductSearchQuery.Data>, SearchResult> {
    /**
     * A null data or searchProducts yields NoResult, so a failed parse looks the same as an empty
     * search.
     */
    override fun apply(it: Response<ProductSearchQuery.Data>): SearchResult {
        return it.data?.searchProducts?.toSearchDTO() ?: NoResult
    }
}
