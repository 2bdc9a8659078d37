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
object GridSearchRepositoryInstance : DelegateBrowseRepos {

    /**
     * A separate implementation from the For You repository, so clearing or filtering here leaves
     * that state untouched.
     */
    private val delegate = DelegateBrowseReposImpl()

    override fun clear(): Completable = delegate.clear()

    override val sortOptionsAndRefinementsObservable: Observable<SearchSortOptionsAndRefinements> get() = delegate.sortOptionsAndRefinementsObservable

    override val pagingDataObservable: Observable<PagingData<Product>> get() = delegate.pagingDataObservable

    override fun search(
        input: SearchInput,
        customRefinements: List<CustomRefinementDTO>,
    ): Completable = delegate.search(input, customRefinements)

    override fun clearSortOptionAndFilterState(): Completable = delegate.clearSortOptionAndFilterState()

    override fun applySortOption(sortOption: SearchSortOption?): Completable = delegate.applySortOption(sortOption)

    /**
     * Both the filter state and the pre-filter expression are optional and are handed on
     * unchanged.
     */
    override fun applyFilterState(filterState: String?, preFilterExpression: SearchInput.SearchPreFilterExpression?): Completable =
        delegate.applyFilterState(filterState, preFilterExpression)

}
