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

internal class ConstructorSearchRepos(
    private val constructorDataSource: SearchDataSource = SearchDataSourceImpl,
    private val scheduler: Scheduler = Schedulers.io(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : SearchRepos {

    private lateinit var searchInput: SearchInput
    /**
     * Values are pushed into the subject and read back as an observable.
     */
    internal val sortOptionsAndRefinementsSubject: BehaviorSubject<SearchSortOptionsAndRefinements> =
        BehaviorSubject.create()
    /**
     * Repeated identical sort and refinement sets, such as one per loaded page, reach subscribers
     * only once.
     */
    override val sortOptionsAndRefinementsObservable: Observable<SearchSortOptionsAndRefinements> =
        sortOptionsAndRefinementsSubject
            .distinctUntilChanged()
            .subscribeOn(scheduler)
    private val pagingDataSubject: PublishSubject<PagingData<Product>> = PublishSubject.create()
    private var pagingScope: CoroutineScope? = null
    override val pagingDataObservable: Observable<PagingData<Product>> =
        pagingDataSubject.subscribeOn(scheduler)

    /**
     * Reuses the input stored by the last search, so search must run first or the lateinit
     * property throws.
     */
    override fun applyFilterState(
        filterState: String?,
        preFilterExpression: SearchInput.SearchPreFilterExpression?,
    ): Completable {
        // Custom refinements are not carried over here, so the default list of search applies.
        return search(
            searchInput.copy(
                filterState = filterState,
                preFilterExpression = preFilterExpression
            )
        )
    }

    override fun applySortOption(sortOption: SearchSortOption?): Completable {
        return search(searchInput.copy(sortOption = sortOption))
    }

    override fun clear(): Completable {
        return Completable.fromAction {
            // Clearing resets results and publishes zero products with no sort options or
            // refinements.
            pagingDataSubject.onNext(PagingData.empty())
            sortOptionsAndRefinementsSubject.onNext(
                SearchSortOptionsAndRefinements.LocalSearchSortOptionsAndRefinements(
                    totalCount = 0,
                    sortOptions = emptyList(),
                    refinements = emptyList(),
                )
            )
        }.subscribeOn(scheduler)
    }

    override fun clearSortOptionAndFilterState(): Completable {
        return search(
            searchInput.copy(
                sortOption = null,
                filterState = null,
                preFilterExpression = null
            )
        )
    }

    override fun search(input: SearchInput, customRefinements: List<CustomRefinementDTO>): Completable {
        // Stored before paging starts so later filter and sort calls copy this input.
        searchInput = input
        // Every call builds a new Pager; earlier pagers keep pushing into the same subject while
        // subscribed.
        val pagerRx = Pager(
            config = PagingConfig(
                pageSize = 20,
            ),
            pagingSourceFactory = {
                ConstructorSearchPagingSource(
                    constructorDataSource,
                    scheduler,
                    input,
                    customRefinements
                ) { sortAndFilterOptions ->
                    sortOptionsAndRefinementsSubject.onNext(sortAndFilterOptions)
                }
            }
        )

        return pagerRx
            .observable
            .cachedIn(CoroutineScope(dispatcher).also { pagingScope?.cancel(); pagingScope = it })
            .doOnNext {
                pagingDataSubject.onNext(it)
            }.doOnError {
                Timber.e(it, "ConstructorSearchRepos.search: ")
            }
            .subscribeOn(scheduler)
            .ignoreElements()
    }
}
