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
internal object UacapiImplGetSearchResultsForCategoryClosure3 : Function<Response<ProductSearchQuery.Data>, SearchResult> {
    /**
     * Missing data or searchProducts maps to NoResult instead of throwing, unlike the product
     * mappers.
     */
    override fun apply(it: Response<ProductSearchQuery.Data>): SearchResult {
        return it.data?.searchProducts?.toSearchDTO() ?: NoResult
    }
}
