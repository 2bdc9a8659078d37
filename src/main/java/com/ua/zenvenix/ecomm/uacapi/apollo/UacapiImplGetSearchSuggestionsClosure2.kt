package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.mapping.toList
import com.ua.zenvenix.ecomm.uacapi.model.SearchSuggestionQuery
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplGetSearchSuggestionsClosure2 : Function<Response<SearchSuggestionQuery.Data>, List<String>> {
    override fun apply(it: Response<SearchSuggestionQuery.Data>): List<String> {
        // Any null along the chain yields an empty list, so a missing suggestion block reads as no
        // suggestions.
        return it.data?.searchSuggestions?.phrases?.toList() ?: listOf()
    }
}
