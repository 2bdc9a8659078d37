package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.mapping.toSearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.uacapi.model.GetSearchSortOptionsAndRefinementsQuery
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplGetSearchSortOptionsAndRefinementsForCategoryClosure3 : Function<Response<GetSearchSortOptionsAndRefinementsQuery.Data>, SearchSortOptionsAndRefinements> {
    override fun apply(response: Response<GetSearchSortOptionsAndRefinementsQuery.Data>): SearchSortOptionsAndRefinements {
        val searchProducts = response.data?.searchProducts
        // A null data or searchProducts fails here with IllegalArgumentException rather than
        // producing an empty sort and refinement set.
        requireNotNull(searchProducts)
        return searchProducts.toSearchSortOptionsAndRefinements()
    }
}
