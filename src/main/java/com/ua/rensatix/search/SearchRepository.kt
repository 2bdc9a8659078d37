package com.ua.rensatix.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava3.cachedIn
import androidx.paging.rxjava3.observable

import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.zenvenix.ecomm.dto.search.SearchSortOption
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.models.SearchInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiConstants
import com.ua.rensatix.common.app.ShopApplication

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel

class SearchRepository(
    private val uacapi: Uacapi = ShopApplication.applicationInstance
            .component().provideUacapi(),
    private val scheduler: Scheduler = Schedulers.io(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Set only by search(); applyFilterState, applySortOption and clearSortOptionAndFilterState
     * read it, so calling one of them before any search() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchInput: SearchInput

    private val _sortOptionsAndRefinementsSubject = BehaviorSubject.create<SearchSortOptionsAndRefinements>()

    private val _pagingDataSubject = PublishSubject.create<PagingData<Product>>()

    private var pagingScope: CoroutineScope? = null

    fun clear() {
        _pagingDataSubject.onNext(PagingData.empty())
        // Zero count with empty lists lets observers show an empty result after clear().
        _sortOptionsAndRefinementsSubject.onNext(SearchSortOptionsAndRefinements.LocalSearchSortOptionsAndRefinements(0, emptyList(), emptyList()))
    }

    fun getSortOptionsAndRefinementsObservable(): Observable<SearchSortOptionsAndRefinements> {
        // distinctUntilChanged drops a repeated equal result, so observers are not re-rendered for
        // it.
        return _sortOptionsAndRefinementsSubject.distinctUntilChanged().subscribeOn(scheduler)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun search(
        input: SearchInput,
        customRefinements: List<CustomRefinementDTO> = emptyList()
    ): Completable {
        // Stored before the request runs, so follow-up filter or sort calls build on this input
        // even if the request fails.
        searchInput = input

        return uacapi
            .getSearchSortOptionsAndRefinementsV3(input, customRefinements)
            .doOnSuccess { _sortOptionsAndRefinementsSubject.onNext(it) }
            // Each refinements result starts a fresh paging stream for the same query
            .flatMapObservable {
                // A new Pager is built per refinements emission, so paging always restarts from
                // its first page with the current input and refinements.
                pagingScope?.cancel()
                val scope = CoroutineScope(dispatcher).also { pagingScope = it }
                Pager(
                    PagingConfig(pageSize = UacapiConstants.GRID_PAGING_SIZE)) {
                    SearchPagingSource(uacapi, scheduler, input, customRefinements)}
                    .observable
                    .cachedIn(scope)
            }
            .doOnNext { _pagingDataSubject.onNext(it) }
            .subscribeOn(scheduler)
            .ignoreElements()
    }

    fun applyFilterState(filterState: String?): Completable {
        // Starts a full new search: refinements are fetched again and customRefinements fall back
        // to empty.
        return search(searchInput.copy(filterState = filterState))
    }

    fun applySortOption(sortOption: SearchSortOption?): Completable {
        return search(searchInput.copy(sortOption = sortOption))
    }

    fun clearSortOptionAndFilterState(): Completable {
        // Both filterState and sortOption are reset here.
        return search(searchInput.copy(filterState = null, sortOption = null))
    }

    fun getPagingDataObservable(): Observable<PagingData<Product>> {
        return _pagingDataSubject.subscribeOn(scheduler)
    }
}
