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
import com.ua.ralmeno.data.source.SearchDataSource
import com.ua.ralmeno.data.source.SearchDataSourceImpl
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
import timber.log.Timber

/**
 * Holds the latest search input and refinements so filter and sort changes re-run the search from
 * them.
 */
internal class ConstructorBrowseRepos(
    private val constructorDataSource: SearchDataSource = SearchDataSourceImpl,
    private val scheduler: Scheduler = Schedulers.io(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : SearchRepos {

    /**
     * Set only by search; calling applyFilterState, applySortOption or
     * clearSortOptionAndFilterState before any search throws.
     */
    private lateinit var searchInput: SearchInput
    private lateinit var customRefinementsList: List<CustomRefinementDTO>

    val sortOptionsAndRefinementsSubject =
        BehaviorSubject.create<SearchSortOptionsAndRefinements>()

    /**
     * Consecutive equal sort-and-refinement values are dropped, since every loaded page pushes
     * them again.
     */
    override val sortOptionsAndRefinementsObservable: Observable<SearchSortOptionsAndRefinements> =
        sortOptionsAndRefinementsSubject
            .distinctUntilChanged()
            .subscribeOn(scheduler)

    private val pagingDataSubject =
        PublishSubject.create<PagingData<Product>>()
    private var pagingScope: CoroutineScope? = null

    override val pagingDataObservable: Observable<PagingData<Product>> =
        pagingDataSubject.subscribeOn(scheduler)

    override fun applyFilterState(
        filterState: String?,
        preFilterExpression: SearchInput.SearchPreFilterExpression?
    ): Completable = search(
        searchInput.copy(
            filterState = filterState,
            preFilterExpression = preFilterExpression
        ),
        customRefinements = customRefinementsList
    )

    override fun applySortOption(sortOption: SearchSortOption?): Completable =
        search(
            input = searchInput.copy(sortOption = sortOption),
            customRefinements = customRefinementsList
        )

    /**
     * Clears the sort option and the filters, and keeps the category's refinements.
     */
    override fun clearSortOptionAndFilterState(): Completable =
        search(searchInput.copy(sortOption = null, filterState = null, preFilterExpression = null), customRefinementsList)

    /**
     * Resets consumers to an empty list and a zero-count, empty sort-and-refinement state.
     */
    override fun clear(): Completable =
        Completable.fromAction {
            pagingDataSubject.onNext(PagingData.empty())
            sortOptionsAndRefinementsSubject.onNext(
                SearchSortOptionsAndRefinements.LocalSearchSortOptionsAndRefinements(
                    0,
                    emptyList(),
                    emptyList()
                )
            )
        }.subscribeOn(scheduler)

    override fun search(
        input: SearchInput,
        customRefinements: List<CustomRefinementDTO>
    ) = run {
        // Stored before the pager is built so later filter or sort calls start from this input.
        this.customRefinementsList = customRefinements
        this.searchInput = input
        // Page size is 20; the source factory captures this input, so a refresh reloads the same
        // query rather than any newer one.
        Pager(
            PagingConfig(
                pageSize = 20,
            ),
            pagingSourceFactory = {
                ConstructorBrowsePagingSource(
                    constructorDataSource, scheduler, input,
                    customRefinements
                ) { sortAndFilterOptions ->
                    sortOptionsAndRefinementsSubject.onNext(sortAndFilterOptions)
                }
            }
        ).observable
            .cachedIn(CoroutineScope(dispatcher).also { pagingScope?.cancel(); pagingScope = it })
            .doOnNext { pagingDataSubject.onNext(it) }
            .doOnError { Timber.e(it, "ConstructorBrowseRepos.search: ") }
            .subscribeOn(scheduler)
            .ignoreElements()
    }
}
