package com.ua.rensatix.search

import com.ua.rensatix.search.data.SearchSuggestionsViewData
import io.reactivex.rxjava3.functions.BiFunction
import kotlin.Pair

/**
 * Pairs the latest results-triggered flag with the latest suggestions so both reach one consumer
 * together.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x3x6 :
    BiFunction<Boolean, SearchSuggestionsViewData, Pair<Boolean, SearchSuggestionsViewData>> {
    override fun apply(
        isSearchResultsTriggered: Boolean,
        recentsDto: SearchSuggestionsViewData
    ) = Pair(isSearchResultsTriggered, recentsDto)
}
