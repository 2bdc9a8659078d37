package com.ua.rensatix.search.data

import androidx.paging.PagingData
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.zenvenix.ecomm.dto.search.SearchSortOption
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.models.SearchInput
import io.reactivex.rxjava3.core.Observable

/**
 * Shared search domain backed by a single delegate over SearchRepositoryInstance. All callers
 * observe the same paging and refinement streams.
 */
object SearchDataDomainInstance : SearchDataDomain {
    private val delegate = DelegateBrowseDataDomainImpl(SearchRepositoryInstance)

    /**
     * Callers on this object's own type must pass customRefinements. The default value exists only
     * on the interface declaration.
     */
    override fun doSearch(
        input: SearchInput,
        customRefinements: List<CustomRefinementDTO>,
    ) = delegate.doSearch(input, customRefinements)

    override fun applySortOption(sortOption: SearchSortOption?) = delegate.applySortOption(sortOption)

    override fun applyFilterState(filterState: String?) = delegate.applyFilterState(filterState)

    override fun clearSortOptionAndFilterState() = delegate.clearSortOptionAndFilterState()

    override fun clear() = delegate.clear()

    override val pagingDataObservable: Observable<PagingData<Product>> get() = delegate.pagingDataObservable

    override val sortOptionsAndRefinementsObservable: Observable<SearchSortOptionsAndRefinements> get() =
        delegate.sortOptionsAndRefinementsObservable
}
