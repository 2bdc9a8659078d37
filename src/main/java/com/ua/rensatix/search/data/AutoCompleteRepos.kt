package com.ua.rensatix.search.data

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.search.dto.SuggestionsDto

/**
 * Provides access to recent searches.
 */
interface AutoCompleteRepos {

    /**
     * Triggers an emission on searchSuggestionObservable rather than returning results directly.
     */
    fun addSearchSuggestion(searchTerm: String): Completable
    fun saveSearchSuggestion(searchTerm: String): Completable
    /**
     * Shared stream of suggestion results for every add call.
     */
    val searchSuggestionObservable: Observable<SuggestionsDto>

    fun clear(): Completable
}
