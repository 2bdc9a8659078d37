package com.ua.rensatix.search.ui

import io.reactivex.rxjava3.disposables.Disposable

import android.util.LruCache

import com.ua.velsania.model.keywordzone.KeywordZone
import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import com.ua.zenvenix.ecomm.dto.search.SearchResult
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO
import com.ua.rensatix.common.log.LoggingAnalyticEvent
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.search.data.SearchDataManager

import io.reactivex.rxjava3.core.Single

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

@ActivityScope
class SearchPresenter @Inject constructor(
    private val uacapiSearchDataManager: SearchDataManager,
    lruCacheInstance: LruCache<Any, Any>
) {

    init {
        // The injected cache is stored in the shared companion field, so the most recently built
        // presenter decides which cache the keyword zone lookup reads.
        lruCache = lruCacheInstance
    }

    private var viewListener: SearchContract.View? = null

    companion object {
        /**
         * These live in the companion object, so the cursor state, search term and cache are
         * shared by every presenter instance, not kept per screen.
         */
        private var currentSearchNextEndCursor: String? = null
        private var lastFailedSearchNextEndCursor: String? = null
        internal var searchTerm: String? = null
        private var lruCache: LruCache<Any, Any>? = null // hold on to the reference

        private fun getKeywordZoneMatchForSearch(): KeywordZone? {
            // The cached value is cast without checking the map's type arguments; a missing entry
            // or a value that is not a Map yields null and no zone.
            val map = lruCache?.get("KeywordZones") as? Map<String?, KeywordZone>
            if (map != null && searchTerm != null && map.containsKey(
                    searchTerm?.lowercase(Locale.getDefault())
                )
            ) {
                // The term is lowercased with the default locale before lookup, so it matches only
                // keys stored in lowercase under that same locale.
                return map[searchTerm?.lowercase(Locale.getDefault())]
            }
            Timber.d(
                "KeywordZoneMap is not found in cache (or) keyword %s does not map to a zone.",
                searchTerm
            )
            return null
        }
    }

    private fun isNewUacapiNextSearch(endCursor: String?): Boolean {
        // A null current cursor means no next page has been requested since the last reset, so any
        // cursor counts as new.
        return currentSearchNextEndCursor == null || (currentSearchNextEndCursor != endCursor)
    }

    // True when the requested cursor is the one whose last page load failed.
    private fun isRetryingFailedUacapiNextSearch(endCursor: String?): Boolean {
        // All three must match: a failure is recorded, it belongs to the current cursor, and the
        // caller asks for that same cursor again.
        return currentSearchNextEndCursor != null && lastFailedSearchNextEndCursor != null && currentSearchNextEndCursor == lastFailedSearchNextEndCursor && currentSearchNextEndCursor == endCursor
    }

    private fun resetState() {
        currentSearchNextEndCursor = null
        lastFailedSearchNextEndCursor = null
    }

    private fun subscribeAndRelayResult(searchResults: Single<SearchResult>): Disposable {
        return searchResults.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("SearchPresenter.subscribeAndRelayResult: result: $it")
                viewListener?.onSearch(it as? SearchResultsDTO, getKeywordZoneMatchForSearch())
            }, {
                Timber.e(
                    it,
                    "SearchPresenter.subscribeAndRelayResults:"
                )
                Timber.e(
                    LoggingAnalyticEvent.SearchError(
                        ShopUtils.updateErrorMessage(
                            it,
                            StringBuilder("Error when executing Search API request")
                        ).toString()
                    )
                )
                viewListener?.onError()
            })
    }

    open fun bindView(view: SearchContract.View) {
        viewListener = view
        // Binding starts from empty paging state so cursors from an earlier view do not block the
        // first next page request.
        resetState()
    }

    open fun doSearch(term: String) {
        searchTerm = term
        // A new term starts a new result set, so paging state from the previous term is cleared.
        resetState()
        val searchResults = uacapiSearchDataManager.getSearchResults(term)
            .doOnError {
                Timber.e(it, "SearchPresenter.doSearch:${searchTerm}")
            }
            .doOnSubscribe {
                Timber.d("SearchPresenter.doSearch:${searchTerm}")
            }
        subscribeAndRelayResult(searchResults)
    }

    open fun doSearchNextPage(
        term: String,
        previousPageEndCursor: String,
        filterState: String?,
        sortOptionId: String
    ): Boolean {
        // A page is requested when its cursor differs from the last one requested, or when it is
        // the same cursor whose last load failed; a repeated request for an in-flight or loaded
        // cursor returns false and starts nothing.
        return if (isRetryingFailedUacapiNextSearch(previousPageEndCursor) || isNewUacapiNextSearch(previousPageEndCursor)) {
            // The cursor is marked before the request starts, so a second call with it while the
            // load is running is rejected.
            currentSearchNextEndCursor = previousPageEndCursor
            lastFailedSearchNextEndCursor = null
            uacapiSearchDataManager.getNextPageOfSearchResults(
                term,
                previousPageEndCursor,
                filterState,
                sortOptionId
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("SearchPresenter.doSearchNextPage:$it")
                    lastFailedSearchNextEndCursor = null
                    viewListener?.onSearch(
                        it as? SearchResultsDTO,
                        action = 0,
                        getKeywordZoneMatchForSearch()
                    )
                }, {
                    Timber.e(
                        it,
                        "SearchPresenter.getUacapiSearchNextPageSubscription:"
                    )
                    // Remembering the failed cursor lets the next call with that same cursor pass
                    // the retry check instead of being rejected as a duplicate.
                    currentSearchNextEndCursor?.let {
                        lastFailedSearchNextEndCursor = currentSearchNextEndCursor }

                    Timber.e(
                        LoggingAnalyticEvent.SearchError(
                            ShopUtils.updateErrorMessage(
                                it,
                                StringBuilder("Error when executing next page search: $lastFailedSearchNextEndCursor")
                            ).toString()
                        )
                    )
                    viewListener?.onNextError()
                })
            true
        } else {
            false
        }

    }

    open fun doSortedSearch(searchTerm: String, filterState: String?, sortOrderId: String) {
        val searchResults = uacapiSearchDataManager.getSortedSearchResults(searchTerm, filterState, sortOrderId)
            .doOnError {
                Timber.e(
                    it,
                    "SearchPresenter.doSortedSearch: searchTerm:$searchTerm,  sortOrderId:$sortOrderId, filterState:$filterState"
                )
            }
            .doOnSubscribe {
                Timber.d(
                    "SearchPresenter.doSortedSearch: searchTerm:$searchTerm,  sortOrderId:$sortOrderId, filterState:$filterState"
                )
            }
        subscribeAndRelayResult(searchResults)
    }

    open fun doSuggestedSearch(searchTerm: String) {
        uacapiSearchDataManager.getSearchSuggestions(searchTerm)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("SearchPresenter.doSuggestedSearch:$it")
                viewListener?.onSuggestedSearches(it)
            }, {
                Timber.e(
                    it,
                    "SearchPresenter.doSuggestedSearch:"
                )
                Timber.e(
                    LoggingAnalyticEvent.SearchError(
                        ShopUtils.updateErrorMessage(
                            it,
                            StringBuilder("Error when executing Search Suggestions API request")
                        ).toString()
                    )
                )
                viewListener?.onError()
            })
    }

    open fun unBindView() {
        resetState()
        viewListener = null
    }

    /**
     * Only the current cursor is cleared; a recorded failure stays, but any cursor then counts as
     * new anyway.
     */
    fun clearNextSearchCursor() {
        currentSearchNextEndCursor = null
    }
}
