package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.mapping.toSearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.uacapi.model.GetSearchSortOptionsAndRefinementsQuery
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplGetSearchSortOptionsAndRefinementsV3Closure4 : Function<Response<GetSearchSortOptionsAndRefinementsQuery.Data>, SearchSortOptionsAndRefinements> {
    override fun apply(response: Response<GetSearchSortOptionsAndRefinementsQuery.Data>): SearchSortOptionsAndRefinements {
        val searchProducts = response.data?.searchProducts
        // Null data or searchProducts throws IllegalArgumentException, so the stream errors
        // instead of emitting empty sort options or refinements.
        requireNotNull(searchProducts)
        return searchProducts.toSearchSortOptionsAndRefinements()
    }
}
