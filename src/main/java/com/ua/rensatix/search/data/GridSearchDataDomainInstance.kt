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
object GridSearchDataDomainInstance : SearchDataDomain {

    /**
     * Bound to the grid repository singleton, so the grid keeps its browse state apart from the
     * For You instance.
     */
    private val delegate = DelegateBrowseDataDomainImpl(browseRepos = GridSearchRepositoryInstance)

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
     * Only the filter string crosses this layer; any pre-filter expression is left to the
     * delegate.
     */
    override fun applyFilterState(filterState: String?): Completable = delegate.applyFilterState(filterState)

}
