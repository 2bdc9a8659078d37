package com.ua.rensatix.search.data

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import suggestions.Article

/**
 * Provides access to recent searches.
 */
internal interface AutoCompleteRepos {

    /**
     * Triggers an emission on searchSuggestionObservable rather than returning results directly.
     */
    fun addSearchSuggestion(searchTerm: String): Completable
    fun saveSearchSuggestion(searchTerm: String): Completable
    /**
     * Shared stream of suggestion results for every add call.
     */
    val searchSuggestionObservable: Observable<Article>

    fun clear(): Completable
}
