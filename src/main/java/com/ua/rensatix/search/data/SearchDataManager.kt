package com.ua.rensatix.search.data

import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.search.NoResult
import com.ua.zenvenix.ecomm.dto.search.SearchResult
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.model.type.SearchRefinementInput
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Every request runs on the given scheduler, which is the RxJava IO pool unless another one is
 * passed in, for example in tests.
 */
class SearchDataManager(
    private val uacapi: Uacapi,
    private val scheduler: Scheduler = Schedulers.io(),
) {

    fun getSearchResultsForCategory(
        categoryId: String,
        customRefinements: List<CustomRefinementDTO>?,
        previousEndCursor: String?,
        filterState: String?,
    ): Single<SearchResult> {
        return uacapi.getSearchResultsForCategory(categoryId, customRefinements.orEmpty(), previousEndCursor.orEmpty(), filterState.orEmpty())
            .onErrorReturn {
                NoResult
            }
            .subscribeOn(scheduler)
            .doOnSubscribe {
                Timber.d("SearchDataManager.getSearchResultsForCategory:categoryId:$categoryId, previousEndCursor:$previousEndCursor, filterState:$filterState")
            }
    }


    fun getSearchSuggestions(
        phrase: String
    ): Single<List<String>> {
        return uacapi.getSearchSuggestions(phrase)
            .onErrorReturn {
                emptyList()
            }
            .subscribeOn(scheduler)
            .doOnSubscribe {
                Timber.d("SearchDataManager.getSearchSuggestions:$phrase")
            }
    }

    // The legacy search and grid screens' requests: their errors reach the caller.

    fun getSearchResults(term: String): Single<SearchResult> =
        uacapi.getSearchResults(term).subscribeOn(scheduler)

    fun getNextPageOfSearchResults(term: String, previousEndCursor: String, filterState: String?, sortOptionId: String): Single<SearchResult> =
        uacapi.getNextPageOfSearchResults(term, previousEndCursor, filterState.orEmpty(), sortOptionId).subscribeOn(scheduler)

    fun getSortedSearchResults(term: String, filterState: String?, sortOptionId: String): Single<SearchResult> =
        uacapi.getSortedResultsForSearchTerm(term, filterState.orEmpty(), sortOptionId).subscribeOn(scheduler)

    fun getSortedSearchResultsForCategory(categoryId: String, filterState: String?, sortOptionId: String,
                                          customRefinements: List<CustomRefinementDTO>?): Single<SearchResult> =
        uacapi.getSortedSearchResultsForCategory(categoryId, filterState.orEmpty(), sortOptionId, customRefinements.orEmpty()).subscribeOn(scheduler)

    /** The refinement's category and filter state (its attributes), sorted by the given option. */
    fun getFilteredSearchResultsForRefinement(refinement: SearchRefinementInput, sortOptionId: String): Single<SearchResult> =
        uacapi.getSearchResultsForRefinement(refinement.category.value.orEmpty(), refinement.attributes.value?.toString().orEmpty(), sortOptionId)
            .subscribeOn(scheduler)
}
