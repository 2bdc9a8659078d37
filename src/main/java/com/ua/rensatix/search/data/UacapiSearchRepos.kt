package com.ua.rensatix.search.data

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
import com.ua.rensatix.search.SearchPagingSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

internal class UacapiSearchRepos(
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    private val scheduler: Scheduler = Schedulers.io(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SearchRepos {

    /**
     * Only search assigns this. applyFilterState, applySortOption and
     * clearSortOptionAndFilterState read it, so calling them before any search throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchInput: SearchInput

    // custom refinements of the last search
    private var customRefinements: List<CustomRefinementDTO> = emptyList()

    // publish sort options and refinements
    private val sortOptionsAndRefinementsSubject = BehaviorSubject.create<SearchSortOptionsAndRefinements>()
    /**
     * distinctUntilChanged drops values equal to the previous one, so subscribers only react to
     * real changes.
     */
    override val sortOptionsAndRefinementsObservable: Observable<SearchSortOptionsAndRefinements> =
        sortOptionsAndRefinementsSubject.distinctUntilChanged().subscribeOn(scheduler)

    // publish paging data
    private val pagingDataSubject = PublishSubject.create<PagingData<Product>>()
    private var pagingScope: CoroutineScope? = null
    override val pagingDataObservable: Observable<PagingData<Product>> = pagingDataSubject.subscribeOn(scheduler)

    override fun search(
        input: SearchInput,
        customRefinements: List<CustomRefinementDTO>
    ): Completable {
        // The input is stored before the request runs, so later filter or sort changes build on it
        // even if this request fails.
        this.searchInput = input
        this.customRefinements = customRefinements

        return uacapi.getSearchSortOptionsAndRefinementsV3(input, customRefinements)
            .doOnSuccess { it ->
                sortOptionsAndRefinementsSubject.onNext(it)
            }.flatMapObservable {
                // Each search builds a new Pager with pages of 20 items. cachedIn keeps loaded
                // pages on a scope backed by dispatcher, so a re-subscriber does not trigger
                // reloads.
                Pager(
                    config = PagingConfig(pageSize = UacapiConstants.GRID_PAGING_SIZE),
                    pagingSourceFactory = { SearchPagingSource(uacapi, scheduler, input, customRefinements) },
                ).observable.cachedIn(CoroutineScope(dispatcher).also { pagingScope?.cancel(); pagingScope = it })
            }.doOnNext {
                pagingDataSubject.onNext(it)
            }
            .subscribeOn(scheduler)
            .ignoreElements()
    }

    override fun applyFilterState(filterState: String?, preFilterExpression: SearchInput.SearchPreFilterExpression?): Completable {
        // The filter is applied to the last input, and a new search runs with the same custom
        // refinements.
        return search(
            input = searchInput.copy(filterState = filterState, preFilterExpression = preFilterExpression),
            customRefinements = customRefinements
        )
    }

    override fun applySortOption(sortOption: SearchSortOption?): Completable {
        return search(searchInput.copy(sortOption = sortOption), customRefinements)
    }

    override fun clearSortOptionAndFilterState(): Completable {
        // Both filterState and sortOption are reset.
        return search(searchInput.copy(filterState = null, sortOption = null), customRefinements)
    }

    override fun clear(): Completable {
        return Completable
            .fromAction {
                // An empty PagingData clears any list that is bound to the paging stream.
                pagingDataSubject.onNext(PagingData.empty())

                // A zero count and empty lists reset the sort and refinement state that
                // subscribers see.
                sortOptionsAndRefinementsSubject.onNext(SearchSortOptionsAndRefinements.LocalSearchSortOptionsAndRefinements(0, emptyList(), emptyList()))
            }
            .subscribeOn(scheduler)
    }
}
