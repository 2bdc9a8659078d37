package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.mapping.toSearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.uacapi.model.GetSearchSortOptionsAndRefinementsQuery
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplGetSearchSortOptionsAndRefinementsClosure2 : Function<Response<GetSearchSortOptionsAndRefinementsQuery.Data>, SearchSortOptionsAndRefinements> {
    override fun apply(response: Response<GetSearchSortOptionsAndRefinementsQuery.Data>): SearchSortOptionsAndRefinements {
        val searchProducts = response.data?.searchProducts
        // Throws IllegalArgumentException when the data or searchProducts is null, unlike the
        // search mappers that fall back to an empty result.
        requireNotNull(searchProducts)
        return searchProducts.toSearchSortOptionsAndRefinements()
    }
}
