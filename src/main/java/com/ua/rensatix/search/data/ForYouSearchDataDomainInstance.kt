package com.ua.rensatix.search.data

import androidx.paging.PagingData

import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.zenvenix.ecomm.dto.search.SearchSortOption
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.models.SearchInput

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Perform browse tasks
 */
object ForYouSearchDataDomainInstance : SearchDataDomain {

    /**
     * Bound to the For You repository singleton, so every caller shares one browse state; the grid
     * instance has its own, separate state.
     */
    private val delegate = DelegateBrowseDataDomainImpl(browseRepos = ForYouSearchRepositoryInstance)

    override fun clear(): Completable = delegate.clear()

    override val sortOptionsAndRefinementsObservable: Observable<SearchSortOptionsAndRefinements> get() = delegate.sortOptionsAndRefinementsObservable

    override val pagingDataObservable: Observable<PagingData<Product>> get() = delegate.pagingDataObservable

    override fun doSearch(
        input: SearchInput,
        customRefinements: List<CustomRefinementDTO>,
    ): Completable = delegate.doSearch(input, customRefinements)

    override fun clearSortOptionAndFilterState(): Completable = delegate.clearSortOptionAndFilterState()

    override fun applySortOption(sortOption: SearchSortOption?): Completable = delegate.applySortOption(sortOption)

    /**
     * The domain call takes only the filter string; no pre-filter expression is passed through at
     * this level.
     */
    override fun applyFilterState(filterState: String?): Completable = delegate.applyFilterState(filterState)

}
