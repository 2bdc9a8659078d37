package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.search.SearchResultV2
import com.ua.zenvenix.ecomm.mapping.toSearchResultsDTO
import com.ua.zenvenix.ecomm.uacapi.model.ProductSearchV2Query
import io.reactivex.rxjava3.functions.Function

/**
 * Mapper to map the apollo response to [SearchResultV2]
 */
internal object UacapiImplGetSearchResultsForCategoryV2Closure3 : Function<Response<ProductSearchV2Query.Data>, SearchResultV2> {
    /**
     * Missing data or searchProducts maps to SearchResultV2.None instead of throwing a parsing
     * exception.
     */
    override fun apply(it: Response<ProductSearchV2Query.Data>): SearchResultV2 {
        return it.data?.searchProducts?.toSearchResultsDTO() ?: SearchResultV2.None
    }
}
